package com.evtetro.android.banner.listener;

/**
 * Told which banner page (0-based, in setImages order) was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
