/*
 * Android host that starts the game with libGDX, passing itself as the ad, request and rank
 * services, and manages full-screen ads from the ad SDK. showadsOffer requests an ad. The SDK's
 * callbacks then preload it in onReceiveAd and show it over the game view in onLoadAdComplete.
 * onKeyDown handles the back and volume keys itself.
 */
package zenreVik.games.android.MySlotMachine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.adwo.adsdk.AdDisplayer;
import com.adwo.adsdk.ErrorCode;
import com.adwo.adsdk.FullScreenAdListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import zenreVik.games.android.MySlotMachine.ad.IActivityRequestHandler;
import zenreVik.games.android.MySlotMachine.ad.adsOffers;
import zenreVik.games.android.MySlotMachine.ad.adsOffersCallBack;
import zenreVik.games.android.MySlotMachine.ad.rankOffers;

public class MainActivity extends AndroidApplication implements adsOffers,IActivityRequestHandler,rankOffers,
	FullScreenAdListener {
	/**
	 * Static, so it outlives a single activity instance. onDestroy dismisses it and clears the
	 * field.
	 */
	private static AdDisplayer displayer;
	private View layout;	
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		initialize(new GameControl(this,this,this),cfg);
		
		displayer = AdDisplayer.getInstance(this);
		displayer.initParems("YOUR_ADWO_PUBLISHER_ID", false, this);
		displayer.setDesireAdForm((byte) 0);
		displayer.setDesireAdType((byte) 2);
		// graphics is created by initialize, so this must come after that call. The view is where
		// full-screen ads are shown.
		layout = graphics.getView();		
	}	
	
	@Override
	public void showadsOffer() {
		displayer.setDesireAdForm((byte) 0);
		displayer.setDesireAdType((byte) 2);
		displayer.requestFullScreenAd();		
	}

	@Override
	public void getAmount(adsOffersCallBack adsOffersCallBack) {		
	}

	@Override
	public void spendAmount(float points, adsOffersCallBack callBack) {		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so no key reaches the default handling. The back key asks
		// for confirmation before exiting.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			new AlertDialog.Builder(this)
			 .setTitle("提示")
			 .setMessage("是否确认退出欢乐水果机？")
			 .setCancelable(false)
			 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					MainActivity.this.finish();
					// Besides finishing the activity, this kills the process so the app exits
					// entirely.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			})
			.show();
		}		 
		else if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))
		{
			// Volume keys adjust the music stream and show the system volume panel, because
			// returning true stops the default volume handling.
			AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
		}
		else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP))
		{
			AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
		}
		return true;
	}

	private final int SHOW_ADS = 1;			//显示广告
	private final int HIDE_ADS = 0;			//隐藏广告
	
	@Override
	public void showAds(boolean show) {
		 // Posts the request to the handler created with the activity on the UI thread, so the
		 // message is handled there whatever thread calls this.
		 handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);		
	}

	//广告消息处理器，目前不处理任何消息
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//释放AdDisplayer
		Log.d("WiYun", "onDestroy");
		// Setting the static field to null after dismissing keeps a later onDestroy from
		// dismissing the same displayer twice.
		if(displayer != null){
			displayer.dismissDisplayer();
			displayer = null;
		}
	}
	@Override
	public void submitScore(int Score) {
	}
	
	

	@Override
	public void onLoadAdComplete() {
		//显示全屏广告
		displayer.displayFullScreenAd(layout);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 		
	}
    @Override
    public void onAdDismiss() {
    }
    
    //广告接口回调
	@Override
	public void onReceiveAd() {
		//预加载全屏广告
		displayer.preLoadFullScreenAd();		
	}
	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
		//广告获取失败
		Log.e("shibai","onFailedToReceiveAd downloading resources failed.");		
	}
}
