/*
 * Callbacks a footer receives for loading more, no more data, an error and a network state.
 */
package com.evtetro.android.widget.footerView;

/**
 * description：FooterViewListener
 * <p>
 */
public interface FooterViewListener {

    void onLoadingMore();

    void onNoMore(CharSequence errMsg);

    void onError(CharSequence errMsg);

    void onNetChange(boolean bOK);
}
