/*
 * Plays the board only through taps and keys on the libGDX view, then reads the result from
 * SlotMachine's PA, GT and BE fields. Each test starts from a fresh launch with 100 points, so
 * every expected total is counted from 100.
 */
package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zenreVik.games.android.MySlotMachine.Game.Board.*;

import android.view.MotionEvent;

import org.junit.Test;

/**
 * Board play by taps: bet, spin, bank half, double, small/big, sound and the countdown.
 */
public class BoardTest extends BoardCase {

	/**
	 * Sums the eight fruit bets; bets are taken from TotalPoints, so TotalPoints plus this sum
	 * stays at 100 while nothing is won.
	 */
	int bets() {
		PointsActor pa = b.sm.PA;
		return pa.apple + pa.orange + pa.lemon + pa.bell + pa.melon + pa.star + pa.seven + pa.bar;
	}

	@Test
	public void tapsAndALongPressBet() throws Exception {
		b.open();
		b.tap(FRUIT_X[0], FRUIT_Y);
		b.tap(FRUIT_X[0], FRUIT_Y);
		assertEquals(2, b.sm.PA.apple);
		assertEquals(98, b.sm.PA.TotalPoints);

		b.touch(MotionEvent.ACTION_DOWN, FRUIT_X[7], FRUIT_Y);
		// Holding bar keeps adding bets; the wait ends once at least ten are on it, whatever the
		// exact count.
		b.until(() -> b.sm.PA.bar >= 10, 5000);
		b.touch(MotionEvent.ACTION_UP, FRUIT_X[7], FRUIT_Y);
		b.frames();
		int bar = b.sm.PA.bar;
		// Nothing may be added after the release: 300 ms of frames leave bar unchanged.
		b.host.play(300);
		assertEquals(bar, b.sm.PA.bar);
		assertEquals(2, b.sm.PA.apple);
		assertEquals(100, b.sm.PA.TotalPoints + bets());
	}

	@Test
	public void spinStopsWhereRotateSaidAndPaysThatCell() throws Exception {
		b.open();
		for (float x : FRUIT_X) {
			b.tap(x, FRUIT_Y);
		}
		// Eight taps put 1 on each fruit, which leaves 100 - 8 = 92.
		int start = b.sm.BE.PrizeNum;
		b.tap(GO_X, BUTTON_Y);
		assertTrue(b.sm.GT.Rotate);
		int steps = b.sm.rotateNum;
		b.tap(FRUIT_X[0], FRUIT_Y);
		assertEquals(1, b.sm.PA.apple);
		// A long press is ignored during the spin too.
		b.touch(MotionEvent.ACTION_DOWN, FRUIT_X[7], FRUIT_Y);
		b.host.play(1600);
		b.touch(MotionEvent.ACTION_UP, FRUIT_X[7], FRUIT_Y);
		b.frames();
		assertTrue(b.sm.GT.Rotate);
		assertEquals(1, b.sm.PA.bar);
		b.until(() -> !b.sm.GT.Rotate, 20000);
		// The lamp moves steps cells round the 24-cell ring; for example, start 3 with 85 steps
		// stops on 88 % 24 = 16, which pays PAY_ONES[16] = 5. The winnings stay in GetPoints, so
		// TotalPoints is still 92.
		int cell = (start + steps) % 24;
		assertEquals(cell, b.sm.BE.PrizeNum);
		assertEquals(PAY_ONES[cell], b.sm.PA.GetPoints);
		assertEquals(92, b.sm.PA.TotalPoints);

		// GO with winnings banks them; GO with none spins the same bets again, charged anew.
		b.tap(GO_X, BUTTON_Y);
		assertEquals(0, b.sm.PA.GetPoints);
		int total = 92 + PAY_ONES[cell];
		// A cell that pays 0 leaves nothing to bank, so the first GO already spins; otherwise a
		// second GO is needed to spin.
		if (PAY_ONES[cell] > 0) {
			assertFalse(b.sm.GT.Rotate);
			assertEquals(total, b.sm.PA.TotalPoints);
			b.tap(GO_X, BUTTON_Y);
		}
		assertTrue(b.sm.GT.Rotate);
		assertEquals(total - 8, b.sm.PA.TotalPoints);
		assertEquals(8, bets());
		b.until(() -> !b.sm.GT.Rotate, 20000);

		// The first fruit tap after a spin clears the bets and banks the winnings.
		int won = b.sm.PA.GetPoints;
		b.tap(FRUIT_X[1], FRUIT_Y);
		assertEquals(1, bets());
		assertEquals(1, b.sm.PA.orange);
		assertEquals(0, b.sm.PA.GetPoints);
		assertEquals(total - 8 + won - 1, b.sm.PA.TotalPoints);
	}

	@Test
	public void bankHalfAndDoubleTheStake() throws Exception {
		b.open();
		b.onGl(() -> b.sm.PA.GetPoints = 7);
		b.tap(DE_X, BUTTON_Y);
		// Of 7 won, DE banks 4 and keeps 3, so the total is 100 + 4 = 104; ADD then doubles 3 to 6
		// and pays the extra 3 from the total, 104 - 3 = 101.
		assertEquals(104, b.sm.PA.TotalPoints);
		assertEquals(3, b.sm.PA.GetPoints);
		b.tap(ADD_X, BUTTON_Y);
		assertEquals(101, b.sm.PA.TotalPoints);
		assertEquals(6, b.sm.PA.GetPoints);

		b.onGl(() -> b.sm.PA.GetPoints = 1);
		// With only 1 won, nothing is split off and both values stay as they were.
		b.tap(DE_X, BUTTON_Y);
		assertEquals(101, b.sm.PA.TotalPoints);
		assertEquals(1, b.sm.PA.GetPoints);
		// Doubling needs TotalPoints strictly above the winnings.
		b.onGl(() -> b.sm.PA.GetPoints = 101);
		b.tap(ADD_X, BUTTON_Y);
		assertEquals(101, b.sm.PA.TotalPoints);
		assertEquals(101, b.sm.PA.GetPoints);
	}

	@Test
	public void smallRoundDrawsFifteenTimesThenDoublesOrClears() throws Exception {
		b.open();
		b.onGl(() -> b.sm.PA.GetPoints = 10);
		b.tap(SMALL_X, BUTTON_Y);
		assertTrue(b.sm.GT.BS);
		// BIG pressed after SMALL, while the round is running, is ignored.
		b.tap(BIG_X, BUTTON_Y);
		assertFalse(b.sm.big);
		b.until(() -> !b.sm.GT.BS, 10000);
		int drawn = b.sm.PA.BS;
		assertTrue(1 <= drawn && drawn <= 14);
		// Draws from 1 to 7 count as small, so the 10 staked doubles to 20; a big draw loses it.
		assertEquals(drawn <= 7 ? 20 : 0, b.sm.PA.GetPoints);
		assertEquals(0, b.sm.BSshowTimes);
		assertTrue(b.sm.BSoperate);
	}

	@Test
	public void soundButtonFlipsSoundAndItsIcon() throws Exception {
		b.open();
		// A first launch writes "on" and plays with sound.
		assertTrue(b.sm.PA.isPlaySound);
		assertEquals(0, b.sm.PA.soundStyle);
		b.tap(SOUND_X, SOUND_Y);
		assertFalse(b.sm.PA.isPlaySound);
		assertEquals(1, b.sm.PA.soundStyle);
		b.tap(SOUND_X, SOUND_Y);
		assertTrue(b.sm.PA.isPlaySound);
		assertEquals(0, b.sm.PA.soundStyle);
	}

	@Test
	public void countdownReachingZeroGivesTenPointsOnce() throws Exception {
		b.open();
		b.onGl(() -> b.sm.GT.CountDown = 1);
		b.until(() -> b.sm.PA.daojishi == 0, 5000);
		b.until(() -> b.sm.GT.CountDown == 30, 5000);
		// One more frame after the reset shows the 10 points are not paid a second time: 100 + 10
		// = 110.
		b.frames();
		assertEquals(30, b.sm.PA.daojishi);
		assertEquals(110, b.sm.PA.TotalPoints);
	}
}
