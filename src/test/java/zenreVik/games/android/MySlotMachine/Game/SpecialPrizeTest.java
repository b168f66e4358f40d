package zenreVik.games.android.MySlotMachine.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zenreVik.games.android.MySlotMachine.Game.Board.*;

import java.util.stream.IntStream;

import org.junit.Test;

/**
 * The spotlight on the target spin, the big prize after it and the special prize it draws.
 */
public class SpecialPrizeTest extends BoardCase {

	/** The cells each special prize pays, by BoxEffect.SpecialPrize; 4 is the train. */
	static final int[][] CELLS = { {}, { 4, 10, 16, 22 }, { 1, 12, 18 }, { 7, 15, 19 }, null,
			{ 2, 5, 8, 11, 14, 17, 20, 23 },
			IntStream.range(0, 24).filter(i -> i != 9 && i != 21).toArray() };

	/** What the train pays when its front car stands on cell front (24-27 fold onto 0-3). */
	static int trainPay(int front) {
		return IntStream.range(front - 3, front + 1).filter(c -> c != 9 && c != 21)
				.map(c -> PAY_ONES[c % 24]).sum();
	}

	@Test
	public void targetSpinLightsTheSpotlightThenPaysOneSpecialPrize() throws Exception {
		b.open();
		for (float x : FRUIT_X) {
			b.tap(x, FRUIT_Y);
		}
		b.onGl(() -> b.sm.SDNum = b.sm.SDNumTarget - 1);
		b.tap(GO_X, BUTTON_Y);
		b.until(() -> !b.sm.GT.Rotate, 20000);
		assertEquals(21, b.sm.BE.PrizeNum);
		assertEquals(0, b.sm.PA.GetPoints);
		// the next spin counts its own bet fruits
		assertEquals(0, b.sm.yafenNum);
		b.until(() -> b.sm.GT.WinBigPrize, 5000);
		assertTrue(b.sm.BE.showFlicker);
		b.until(() -> !b.sm.GT.unshow, 8000);
		b.frames();
		assertTrue(b.sm.BE.ShowPrize);
		int kind = b.sm.BE.SpecialPrize;
		if (kind == 4) {
			b.until(() -> b.sm.BE.TrainEnd, 20000);
			assertEquals(trainPay(b.sm.BE.PHCNum), b.sm.PA.GetPoints);
		} else {
			assertEquals(IntStream.of(CELLS[kind]).map(c -> PAY_ONES[c]).sum(), b.sm.PA.GetPoints);
		}
	}

	@Test
	public void trainPaysTheFourCellsItStopsOnButNine() throws Exception {
		b.open();
		// front car from, to; 8 to 12 passes the spotlight, 22 to 27 folds onto the top row
		for (int[] run : new int[][] { { 8, 12 }, { 22, 27 } }) {
			b.onGl(() -> {
				b.sm.PA.apple = b.sm.PA.orange = b.sm.PA.lemon = b.sm.PA.bell = 1;
				b.sm.PA.melon = b.sm.PA.star = b.sm.PA.seven = b.sm.PA.bar = 1;
				b.sm.PA.GetPoints = 0;
				b.sm.BE.TrainEnd = false;
				// as SpecialPrize starts it, once the big prize has ended
				b.sm.GT.unshow = false;
				b.sm.GT.phc = true;
				b.sm.BE.SpecialPrize = 4;
				b.sm.BE.PHCNum = run[0];
				b.sm.TrainStep = run[0];
				b.sm.TrainNum = run[1];
			});
			b.until(() -> b.sm.BE.TrainEnd, 10000);
			assertEquals(trainPay(run[1]), b.sm.PA.GetPoints);
		}
		assertEquals(18, trainPay(12));
		assertEquals(195, trainPay(27));

		// GO is locked while the train runs. Hidden, as any other press leaves it, the train is no
		// longer folded back onto the ring: at 94 it stands on 22 to 19, and 21 starts no spotlight.
		b.onGl(() -> {
			b.sm.PA.GetPoints = 0;
			b.sm.BE.TrainEnd = false;
			b.sm.GT.unshow = false;
			b.sm.GT.phc = true;
			b.sm.BE.PHCNum = 8;
			b.sm.TrainStep = 8;
			b.sm.TrainNum = 94;
		});
		b.tap(GO_X, BUTTON_Y);
		assertTrue(b.sm.BE.ShowPrize);
		assertFalse(b.sm.GT.Rotate);
		b.onGl(() -> {
			b.sm.GT.unshow = true;
			b.sm.BE.ShowPrize = false;
		});
		b.until(() -> b.sm.BE.TrainEnd, 20000);
		assertEquals(94, b.sm.BE.PHCNum);
		assertEquals(trainPay(94), b.sm.PA.GetPoints);
		assertFalse(b.sm.PA.SheDeng);
	}
}
