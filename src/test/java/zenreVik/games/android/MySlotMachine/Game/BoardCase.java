package zenreVik.games.android.MySlotMachine.Game;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A test that plays the game on a board of its own, closed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoardCase {

	Board b = new Board();

	@After
	public void close() throws Exception {
		b.close();
	}

	static long logs(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}
}
