package com.adwo.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad SDK's full-screen displayer. It uses no network and shows nothing: a
 * request is answered as received and a preload as complete, each through the listener on the
 * main thread, and a display is only logged. After dismissDisplayer it answers nothing more.
 */
public class AdDisplayer {

	private static AdDisplayer instance;
	private final Handler main = new Handler(Looper.getMainLooper());
	private FullScreenAdListener listener;

	private AdDisplayer() {
	}

	public static AdDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new AdDisplayer();
		}
		return instance;
	}

	public void initParems(String publisherId, boolean testMode, FullScreenAdListener listener) {
		this.listener = listener;
	}

	public void setDesireAdForm(byte form) {
	}

	public void setDesireAdType(byte type) {
	}

	public void requestFullScreenAd() {
		Log.i("AdDisplayer", "full-screen ad requested");
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onReceiveAd();
				}
			}
		});
	}

	public void preLoadFullScreenAd() {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onLoadAdComplete();
				}
			}
		});
	}

	public void displayFullScreenAd(View view) {
		Log.i("AdDisplayer", "full-screen ad displayed in " + view.getClass().getName());
	}

	public void dismissDisplayer() {
		listener = null;
		instance = null;
	}
}
