/*
 * Drives MainActivity through Board and checks what it does around the game. The BACK test saves
 * points and sound to files in the activity's files directory, then opens a second Board so that a
 * fresh launch reads them back. The dialog test answers both buttons, and the ad tests count log
 * lines by tag through BoardCase.logs and read MainActivity's static displayer field by
 * reflection.
 */
package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenreVik.games.android.MySlotMachine.Game.Board.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.adwo.adsdk.ErrorCode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import zenreVik.games.android.MySlotMachine.Logo;
import zenreVik.games.android.MySlotMachine.MainActivity;

/**
 * What MainActivity does around the game: saving on BACK, the exit dialog, the volume keys and
 * the ads.
 */
public class ActivityTest extends BoardCase {

	/**
	 * Reads a whole file the game saved in the activity's files directory, decoded with the
	 * platform's default charset.
	 */
	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(b.host.activity.getFilesDir(), name).toPath()));
	}

	@Test
	public void backSavesPointsAndSoundAndTheNextLaunchRestoresThem() throws Exception {
		b.open();
		b.onGl(() -> {
			// These are set on the game thread so no frame runs halfway through the change; 150
			// banked plus 7 won gives the 157 expected in Points.txt.
			b.sm.PA.TotalPoints = 150;
			b.sm.PA.GetPoints = 7;
		});
		b.tap(SOUND_X, SOUND_Y);
		b.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		b.frames();
		b.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertEquals("157", read("Points.txt"));
		assertEquals("off", read("Sound.txt"));
		b.close();

		// A new Board launches a new activity, and the files written above are still there, so
		// this launch must read 157 and sound off from them.
		b = new Board();
		b.open();
		assertEquals(157, b.sm.PA.TotalPoints);
		assertFalse(b.sm.PA.isPlaySound);
		assertEquals(1, b.sm.PA.soundStyle);
	}

	@Test
	public void backAsksBeforeLeavingAndVolumeKeysMoveTheMusicStream() throws Exception {
		b.open();
		MainActivity activity = b.host.activity;
		b.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		b.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		// NEGATIVE keeps the game: once the looper has run, the dialog is gone, the activity is
		// not finishing and a fruit tap still places a bet.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		b.host.play(50);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		b.tap(FRUIT_X[0], FRUIT_Y);
		assertEquals(1, b.sm.PA.apple);

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 7, so one step each way lands on 8 and then back on 7.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		b.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		b.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MENU)));

		b.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// POSITIVE is expected to finish the activity and also kill the process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		b.host.play(50);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void adIsRequestedShownInPortraitAndDismissedOnDestroy() throws Exception {
		b.open();
		// The display arrives through posted callbacks, so the test polls for its log line instead
		// of checking for it at once.
		b.until(() -> logs("AdDisplayer", "displayed") == 1, 5000);
		assertEquals(1, logs("AdDisplayer", "requested"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				b.host.activity.getRequestedOrientation());
		b.host.activity.onFailedToReceiveAd(new ErrorCode());
		assertEquals(1, logs("shibai", "failed"));

		// displayer is a static field of MainActivity, read by reflection; closing the board must
		// leave it null.
		Field displayer = MainActivity.class.getDeclaredField("displayer");
		displayer.setAccessible(true);
		assertNotNull(displayer.get(null));
		b.close();
		assertNull(displayer.get(null));
	}

	@Test
	public void noAdOfferAtBoardOpenOn31October2013Before8pm() throws Exception {
		b.open();
		Logo.Myyear = 2013;
		Logo.Mymonth = 10;
		Logo.Mydate = 31;
		for (int hour : new int[] { 19, 20 }) {
			// onGl blocks until the new screen is built, so each SlotMachine sees the hour set
			// just before it; passing the board's manager means the assets are not loaded again.
			Logo.Myhour = hour;
			b.onGl(() -> b.game().setScreen(new SlotMachine(b.sm.manager)));
		}
		// one at launch, none at 19:00, one at 20:00
		assertEquals(2, logs("AdDisplayer", "requested"));
	}
}
