/*
 * Stand-in for the Wabo SDK's ad service (no ad network is reached): ads are ready unless a
 * test's own call to setAdsAvailable(false) says otherwise, and showing one reports to the
 * latest listener set what a real ad would, at once.
 */
package com.wabosdk.waboandroidsdk;

import android.os.Handler;
import android.os.Looper;

import com.wabosdk.base.wabosdkad.WaboAdCallbackInfo;
import com.wabosdk.base.wabosdkad.WaboSDKAppOpenAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKBannerAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKInterstitialAdListener;
import com.wabosdk.base.wabosdkad.WaboSDKRewardedVideoListener;

public class WaboAd {
    public volatile WaboSDKRewardedVideoListener rewardedVideoListener;
    public volatile WaboSDKInterstitialAdListener interstitialAdListener;
    public volatile WaboSDKBannerAdListener bannerAdListener;
    public volatile WaboSDKAppOpenAdListener appOpenAdListener;
    public boolean bannerShowing;
    public float[] bannerRect;
    private boolean adsAvailable = true;

    public void setAdsAvailable(boolean adsAvailable) {
        this.adsAvailable = adsAvailable;
    }

    public void setWaboSDKRewardedVideoListener(WaboSDKRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public void setWaboSDKInterstitialAdListener(WaboSDKInterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public void setWaboSDKBannerAdListener(WaboSDKBannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void setWaboSDKAppOpenAdListener(WaboSDKAppOpenAdListener listener) {
        appOpenAdListener = listener;
    }

    public boolean hasReward(String placementId) {
        return adsAvailable;
    }

    public boolean hasInterstitial(String placementId) {
        return adsAvailable;
    }

    public void showReward(String placementId) {
        WaboAdCallbackInfo info = new WaboAdCallbackInfo(placementId, "rewarded_video");
        rewardedVideoListener.onRewardedVideoAdPlayStart(placementId, info);
        rewardedVideoListener.onReward(placementId, info);
        rewardedVideoListener.onRewardedVideoAdPlayClosed(placementId, info);
    }

    public void showInterstitial(String placementId) {
        WaboAdCallbackInfo info = new WaboAdCallbackInfo(placementId, "interstitial");
        interstitialAdListener.onInterstitialAdShow(placementId, info);
        interstitialAdListener.onInterstitialAdClose(placementId, info);
    }

    public void showOrReShowBanner(int placement) {
        bannerShowing = true;
        String placementId = String.valueOf(placement);
        bannerAdListener.onAdImpress(placementId, new WaboAdCallbackInfo(placementId, "banner"));
    }

    public void hideBanner() {
        bannerShowing = false;
    }

    public void setBannerRect(float width, float height, float x, float y) {
        bannerRect = new float[] {width, height, x, y};
    }

    public void showAppOpenWithTimeout(float timeoutSeconds) {
        final WaboSDKAppOpenAdListener listener = appOpenAdListener;
        if (adsAvailable) {
            WaboAdCallbackInfo info = new WaboAdCallbackInfo("", "app_open");
            listener.onAppOpenAdShow("", info);
            listener.onAppOpenAdClose("", info);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAppOpenAdTimeout("");
                }
            }, (long) (timeoutSeconds * 1000));
        }
    }
}
