package zenreVik.games.android.MySlotMachine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The start, the host's part of the stand-ins: runs the game as a player starts it, with
 * Robolectric as the phone. MainActivity is created, started and resumed, the GPU stand-in gives
 * libGDX its surface and frames, and the main looper is idled so callbacks posted to it run. The
 * game's log is printed. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public GpuThread gpu;

	public MainActivity launch() {
		ShadowLog.stream = System.out;
		// Robolectric's MediaPlayer plays only sources it has media info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
		activity = controller.get();
		gpu = new GpuThread((AndroidGraphics) activity.getGraphics());
		gpu.start();
		return activity;
	}

	/**
	 * Lets the game run for millis, idling the main looper all the while; its clock goes on with
	 * the real one.
	 */
	public void play(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (gpu.failure != null) {
				throw new AssertionError("the renderer failed", gpu.failure);
			}
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * Leaves as a player does: the activity finishes and is paused, stopped and destroyed while
	 * frames still run, then the GPU stand-in stops.
	 */
	public void stop() throws InterruptedException {
		activity.finish();
		controller.pause().stop().destroy();
		gpu.finish();
	}

	@Test
	public void start() throws InterruptedException {
		launch();
		play(15000);
		stop();
	}
}
