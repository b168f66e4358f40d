package com.adwo.adsdk;

/**
 * Stand-in for the ad SDK's full-screen listener (the real SDK is not served by any registry):
 * only the callbacks MainActivity implements.
 */
public interface FullScreenAdListener {

	void onReceiveAd();

	void onFailedToReceiveAd(ErrorCode errorCode);

	void onLoadAdComplete();

	void onAdDismiss();
}
