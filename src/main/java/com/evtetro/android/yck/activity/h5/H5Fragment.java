/*
 * Shows one web page in a fragment whose whole view is a WebView built in code. onCreateView reads
 * the routerUrl argument and loads it, and onDestroyView destroys the WebView before the base
 * class tears down the view.
 */
package com.evtetro.android.yck.activity.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.android.fragment.BaseFragment;

/**
 * A web page: loads the argument {@code routerUrl}, and follows its links in place.
 */
public class H5Fragment extends BaseFragment {
    private WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        // A plain WebViewClient makes taps on links load inside this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // If there are no arguments or routerUrl is empty, nothing is loaded and the page stays
        // blank.
        String url = getArguments() == null ? null : getArguments().getString("routerUrl");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        mRootView = mWebView;
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        mWebView.destroy();
        super.onDestroyView();
    }
}
