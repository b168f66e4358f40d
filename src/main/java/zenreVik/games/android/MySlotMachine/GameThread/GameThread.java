/*
 * Runs a background loop that ticks every 100 ms while ThreadStart is true and advances animation
 * counters that other code reads and toggles through the public fields. Each flag drives its own
 * counter, which wraps at a fixed period. Flicker, Rotate and intro also zero their counters when
 * the flag is off. The big-prize phase ends itself.
 */
package zenreVik.games.android.MySlotMachine.GameThread;

public class GameThread extends Thread {

	public boolean ThreadStart = true; // Thread start
	public boolean Flicker = false; // 闪光，显示三条连线时
	public int FlickerTime = 0;
	public boolean WinBigPrize = false; // 中大奖
	public int winTime;
	public int HalfofFlickerTime = 0;
	public boolean unshow = true; // 一开始，不显示元宝
	public boolean Rotate = false; // 转动元宝时间
	public int RotateTime = 0;
	public boolean intro = false; // 过场动画时间
	public int introTime = 0;

	public boolean BS = false;
	public int BSTime = 0;

	public boolean Isshedeng = false;
	public int SDTime = 0;

	int CountDownTime = 10;
	public int CountDown = 30;

	public boolean phc = false;
	public int phcTime = 0;

	public boolean showTitle = false;
	public int titleTime = 0;

	public int shanTime = 0;

	public void run() {
		try {
			while (ThreadStart) {
				if (showTitle) {
					titleTime++;
					if (titleTime == 11) {
						titleTime = 0;
					}

				}

				// CountDownTime runs from 10 to -1, so CountDown drops once every 11 ticks (about
				// 1.1 s) and cycles from 30 to 0 before wrapping.
				CountDownTime--;
				if (CountDownTime == -1) {
					CountDownTime = 10;
					CountDown--;

					if (CountDown == -1) {
						CountDown = 30;
					}
				}
				if (Flicker) {
					FlickerTime++;
					if (FlickerTime == 9) {
						FlickerTime = 0;
					}
				} else {
					FlickerTime = 0;
				}
				if (WinBigPrize) {
					winTime++;
					shanTime++;
					if (shanTime == 2) {
						shanTime = 0;
					}

					// HalfofFlickerTime advances every third tick. After 9 steps (27 ticks, about
					// 2.7 s) the phase clears WinBigPrize, FlickerTime and unshow.
					if (winTime == 3) {
						winTime = 0;
						HalfofFlickerTime++;

						if (HalfofFlickerTime == 9) {
							HalfofFlickerTime = 0;
							FlickerTime = 0;
							WinBigPrize = false;
							unshow = false;
						}
					}

				}
				if (Rotate) {
					RotateTime++;
					if (RotateTime == 5) {
						RotateTime = 0;
					}
				} else {
					RotateTime = 0;
				}

				if (BS) {
					BSTime++;
					if (BSTime == 11) {
						BSTime = 0;

					}
				}

				if (Isshedeng) // 射灯
				{

					SDTime++;
				}
				// 年图
				if (intro) {
					introTime++;
					if (introTime == 9) {
						introTime = 0;
					}
				} else {
					introTime = 0;
				}
				if (phc) {
					phcTime++;
					// Unlike the other counters, phcTime does not wrap: it stops at 18 while phc
					// stays set.
					if (phcTime > 17) {
						phcTime = 18;
					}
				}

				sleep(100);
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
