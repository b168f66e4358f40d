/*
 * Calls PointsActor and SlotMachine directly on the game thread, or sets their state there and
 * lets frames run, so the board's rules are checked without relying on random spins. A bet of 1 on
 * every fruit makes each cell pay its PAY_ONES entry.
 */
package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zenreVik.games.android.MySlotMachine.Game.Board.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules the board's jobs rest on: the prize table, where a spin stops, the small/big settle,
 * and what happens to bets and points that can no longer be covered.
 */
public class RulesTest extends BoardCase {

	void betOnes(PointsActor pa) {
		pa.apple = pa.orange = pa.lemon = pa.bell = pa.melon = pa.star = pa.seven = pa.bar = 1;
	}

	@Test
	public void prizeTablePaysEachCellAndOffersAnAdOnTheSeventhCall() throws Exception {
		b.open();
		int[] paid = new int[24];
		boolean[] spotlight = new boolean[24];
		long[] requests = new long[2];
		// All 24 Prize calls run in one game-thread task, so no frame can bank or change GetPoints
		// between them.
		b.onGl(() -> {
			PointsActor pa = b.sm.PA;
			betOnes(pa);
			for (int cell = 0; cell < 24; cell++) {
				pa.GetPoints = 0;
				pa.Prize(cell);
				paid[cell] = pa.GetPoints;
				spotlight[cell] = pa.SheDeng;
				pa.SheDeng = false;
				// The request count is sampled right after the 6th and the 7th calls.
				if (cell == 5 || cell == 6) {
					requests[cell - 5] = logs("AdDisplayer", "requested");
				}
			}
			pa.GetPoints = 0;
		});
		assertArrayEquals(PAY_ONES, paid);
		for (int cell = 0; cell < 24; cell++) {
			assertEquals(cell == 9 || cell == 21, spotlight[cell]);
		}
		// One request came at board open; the 7th call adds one, then every 8th.
		assertEquals(1, requests[0]);
		assertEquals(2, requests[1]);
		// Over 24 calls, the 7th, 15th and 23rd each add a request, so the count is 1 + 3 = 4.
		assertEquals(4, logs("AdDisplayer", "requested"));
	}

	@Test
	public void prizeClearsBetsThatCanNoLongerBeCovered() throws Exception {
		b.open();
		int[] bets = new int[2];
		b.onGl(() -> {
			PointsActor pa = b.sm.PA;
			pa.TotalPoints = 2;
			pa.apple = 5;
			// Cell 4 leaves the apple bet of 5 in place; cell 14 pays nothing on apple, so 2 + 0
			// can't cover 5 and the bet is cleared.
			pa.Prize(4);
			bets[0] = pa.apple;
			pa.GetPoints = 0;
			pa.Prize(14);
			bets[1] = pa.apple;
		});
		assertEquals(5, bets[0]);
		assertEquals(0, bets[1]);
	}

	@Test
	public void spinFromBelowAndAbove18StopsOnAListedCell() throws Exception {
		b.open();
		List<Integer> cells = Arrays.asList(5, 8, 11, 14, 17, 20, 23, 0, 4, 10, 12, 6, 18, 1, 13,
				7, 15, 19, 2, 3);
		// One apple bet lets GO spin, and GetPoints is zeroed before each GO so that GO spins
		// instead of banking.
		b.tap(FRUIT_X[0], FRUIT_Y);
		for (int start : new int[] { 5, 20 }) {
			b.onGl(() -> {
				b.sm.BE.PrizeNum = start;
				b.sm.PA.GetPoints = 0;
			});
			b.tap(GO_X, BUTTON_Y);
			int steps = b.sm.rotateNum;
			assertTrue(steps >= 79);
			// Each spin goes at least 79 steps, and its stop cell, start + steps modulo 24, must
			// be one of the listed cells.
			assertTrue(cells.contains((start + steps) % 24));
			b.until(() -> !b.sm.GT.Rotate, 20000);
			assertEquals((start + steps) % 24, b.sm.BE.PrizeNum);
		}
	}

	@Test
	public void spinThatLeavesNoPointsGivesAHundred() throws Exception {
		b.open();
		b.onGl(() -> {
			b.sm.PA.TotalPoints = 1;
		});
		b.tap(FRUIT_X[0], FRUIT_Y);
		b.tap(GO_X, BUTTON_Y);
		// The lamp is sent to cell 14, which pays nothing on apple.
		b.onGl(() -> b.sm.rotateNum += (38 - b.sm.BE.PrizeNum - b.sm.rotateNum % 24) % 24);
		b.until(() -> !b.sm.GT.Rotate, 20000);
		assertEquals(14, b.sm.BE.PrizeNum);
		assertEquals(0, b.sm.PA.GetPoints);
		// The spin left 0 points and won nothing, so the total is refilled to 100.
		assertEquals(100, b.sm.PA.TotalPoints);
	}

	@Test
	public void goRepeatsOnlyBetsThatTheTotalCovers() throws Exception {
		b.open();
		b.onGl(() -> {
			b.sm.PA.apple = 5;
			b.sm.PA.TotalPoints = 4;
		});
		b.tap(GO_X, BUTTON_Y);
		// A bet of 5 against a total of 4 is not repeated and nothing is charged; with a total of
		// 5 the spin starts and takes all 5.
		assertFalse(b.sm.GT.Rotate);
		assertEquals(4, b.sm.PA.TotalPoints);
		b.onGl(() -> b.sm.PA.TotalPoints = 5);
		b.tap(GO_X, BUTTON_Y);
		assertTrue(b.sm.GT.Rotate);
		assertEquals(0, b.sm.PA.TotalPoints);
	}

	@Test
	public void smallAndBigSettleAtTheSevenEightBorder() throws Exception {
		b.open();
		// drawn, small or big, winnings after
		int[][] cases = { { 7, 1, 20 }, { 8, 0, 20 }, { 8, 1, 0 }, { 7, 0, 0 } };
		for (int[] c : cases) {
			b.onGl(() -> {
				b.sm.PA.GetPoints = 10;
				b.sm.PA.apple = 50;
				b.sm.PA.TotalPoints = 40;
				b.sm.PA.BS = c[0];
				b.sm.small = c[1] == 1;
				b.sm.big = c[1] == 0;
				// Puts the game in the state of a round that has drawn its fifteen times, so the
				// next frames settle it with the given draw.
				b.sm.BSshowTimes = 15;
				b.sm.GT.BSTime = 0;
				b.sm.GT.BS = true;
			});
			b.until(() -> !b.sm.GT.BS, 5000);
			// 7 counts as small and 8 as big; a right call doubles 10 to 20, and a wrong one
			// clears it.
			assertEquals(c[2], b.sm.PA.GetPoints);
			// 40 + 0 can't cover a bet of 50 any more; 40 + 20 can.
			assertEquals(c[2] > 0 ? 50 : 0, b.sm.PA.apple);
			assertFalse(b.sm.small || b.sm.big);
		}
	}
}
