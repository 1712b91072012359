/*
 * View binding for the conversation_item layout. inflate always inflates the layout without
 * attaching it, adds the root to the parent itself if asked, and passes the root to bind. bind
 * looks up the two required children by ID in a fixed order and stops at the first one missing. It
 * then throws a NullPointerException that names the missing ID's resource.
 */
package com.evtetro.hawaer.qasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetro.hawaer.qasdk.R;
import com.evtetro.hawaer.qasdk.ui.view.LoadingView;

public final class ConversationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLoadingProgress;

    @NonNull
    public final LoadingView loadingView;

    private ConversationItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLoadingProgress, @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.llLoadingProgress = llLoadingProgress;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params; the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false together with the parent lets the parent supply layout params without
        // attaching the view; attaching happens on the next line, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.conversation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the return to the error path, with
        // id still holding the ID that failed.
        missingId: {
            id = R.id.ll_loading_progress;
            LinearLayout llLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root would throw a
            // ClassCastException here instead of the missing-view error.
            return new ConversationItemBinding((LinearLayout) rootView, llLoadingProgress,
                    loadingView);
        }
        // getResourceName turns the numeric ID into its full resource name; if loading_view is
        // missing, the message names loading_view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
