// Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.4): a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
