package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import zenreVik.games.android.MySlotMachine.Start;

/**
 * Plays the game as a player does, through the start: MainActivity under Robolectric, frames
 * from the GPU stand-in, taps and keys dispatched to libGDX's view and the activity. Points are
 * in SlotMachine's layout, y from the bottom, on the 480 x 750 surface.
 */
class Board {

	/** Centres of the fruit buttons, apple (b1) to bar (b8), and of the other controls. */
	static final float[] FRUIT_X = { 439, 385, 331, 277, 209, 153, 98, 42 };
	static final float FRUIT_Y = 102, BUTTON_Y = 204, GO_X = 410, DE_X = 77, ADD_X = 163,
			SMALL_X = 258, BIG_X = 322, SOUND_X = 56, SOUND_Y = 304;
	/** What each cell pays with a bet of 1 on every fruit; 9 and 21 are the spotlight. */
	static final int[] PAY_ONES = { 10, 15, 50, 120, 5, 3, 10, 20, 3, 0, 5, 3, 10, 15, 3, 40, 5,
			3, 10, 30, 3, 0, 5, 3 };

	final Start host = new Start();
	SlotMachine sm;

	void open() throws InterruptedException {
		host.launch();
		until(() -> game().getScreen() instanceof SlotMachine, 30000);
		sm = (SlotMachine) game().getScreen();
	}

	Game game() {
		return (Game) host.activity.getApplicationListener();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 750 - y, 0);
		((AndroidGraphics) host.activity.getGraphics()).getView().dispatchTouchEvent(event);
	}

	void tap(float x, float y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames();
	}

	void key(int action, int code) throws InterruptedException {
		host.activity.dispatchKeyEvent(new KeyEvent(action, code));
		frames();
	}

	/**
	 * Waits until a whole frame has run after this call, so input queued before it is handled.
	 */
	void frames() throws InterruptedException {
		onGl(() -> {
		});
		onGl(() -> {
		});
	}

	/**
	 * Runs r on the game's thread before the next frame and waits until it has run.
	 */
	void onGl(Runnable r) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		host.activity.postRunnable(() -> {
			r.run();
			done.countDown();
		});
		poll(() -> done.getCount() == 0, 5000);
	}

	/**
	 * Waits until condition holds, then until the frame that made it hold has ended.
	 */
	void until(BooleanSupplier condition, long millis) throws InterruptedException {
		poll(condition, millis);
		frames();
	}

	private void poll(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			host.play(20);
		}
	}

	/**
	 * Leaves as a player does, unless the renderer failed: libGDX's pause would wait for it forever.
	 */
	void close() throws InterruptedException {
		if (host.activity != null && !host.activity.isDestroyed() && host.gpu.failure == null) {
			host.stop();
		}
	}
}
