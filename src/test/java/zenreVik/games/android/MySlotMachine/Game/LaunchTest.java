/*
 * Checks the launch end to end: Logo stored the current year, month and day, every asset Logo
 * queued is loaded, and the board opens with 100 points, GT running and one ad request.
 */
package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import zenreVik.games.android.MySlotMachine.Logo;

public class LaunchTest extends BoardCase {

	@Test
	public void launchShowsLogoThenTheBoardWithEveryAssetLoaded() throws Exception {
		b.open();
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), Logo.Myyear);
		assertEquals(now.get(Calendar.MONTH) + 1, Logo.Mymonth);
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Logo.Mydate);

		// the atlas and its page, 16 sounds and 9 tunes
		assertEquals(27, b.sm.manager.getLoadedAssets());
		assertEquals(100, b.sm.PA.TotalPoints);
		assertTrue(b.sm.GT.isAlive());
		assertEquals(1, logs("AdDisplayer", "requested"));
	}
}
