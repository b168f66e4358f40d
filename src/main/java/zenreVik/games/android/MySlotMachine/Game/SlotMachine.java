/*
 * Runs a betting game screen in which the player spreads points over eight bet counters (apple
 * through bar), presses GO to send a light round 24 cells, and is paid through PA.Prize for the
 * cell where it stops. show builds the stage, loads every texture and sound from the AssetManager
 * and wires the buttons, and it must run before render, which needs GT, PA, BE and stage. The
 * button listeners and render share state through plain fields here and on PA, BE and GT, with no
 * locking. Each frame, render reads the GT counters and uses them to advance the spin, spotlight,
 * train, doubling and big-prize phases. Banked points plus pending winnings are written to
 * Points.txt when BACK is held and on dispose.
 */
package zenreVik.games.android.MySlotMachine.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zenreVik.games.android.MySlotMachine.GameConstants;
import zenreVik.games.android.MySlotMachine.GameThread.GameThread;
import zenreVik.games.android.MySlotMachine.Logo;

public class SlotMachine implements Screen {

	/**
	 * Comes from the constructor and must already hold the atlas and every sound that show asks
	 * for. dispose clears and disposes it, so one instance belongs to a single screen lifetime.
	 */
	AssetManager manager;
	Stage stage;
	TextureAtlas atlas;
	/**
	 * Null is the atlas region "null", used as the picture for the three tap targets imgNull1 to
	 * imgNull3.
	 */
	TextureRegion slotmachineRegion, Null;

	PointsActor PA;
	private Image imgSlotMachine = null, imgNull1 = null, imgNull2 = null,
			imgNull3 = null;
	private ImageButton ibDe = null, ibAdd = null, ibSmall = null, ibBig = null,
			ibGo = null, ibB1 = null, ibB2 = null, ibB3 = null, ibB4 = null,
			ibB5 = null, ibB6 = null, ibB7 = null, ibB8 = null;
	/**
	 * Each position and size is written in a 480 by 750 layout and multiplied by these factors.
	 * For example, the background is set to 480 * X by 750 * Y.
	 */
	private float X = GameConstants.powerX, Y = GameConstants.powerY;
	Sound Sopen, Ss1, Ss2, Ss3, Ss4, Ss5, Ss6, Ss7, Ss8, Sbutton, Sbs, Sbswin,
			Schidiao, Sdiu, Sdiudiu, Sdd;
	/**
	 * Edge latches, so Sdd and Sdiu play once when their timer enters its phase rather than on
	 * every frame that it stays there.
	 */
	boolean ddPlay = true, diuPlay = true;
	/**
	 * Set by a bet button's longPress and cleared by its touchUp. While one is set, render adds
	 * one unit to that bet on every frame, under the same rule as a tap: TotalPoints above 0 and
	 * the bet below 99.
	 */
	boolean barLong = false, sevenLong = false, starLong = false,
			melonLong = false, bellLong = false, lemonLong = false,
			orangeLong = false, appleLong = false;
	/**
	 * Both files are written but never read in this class. Points.txt gets GetPoints +
	 * TotalPoints, and Sound.txt gets "on" or "off" from PA.isPlaySound.
	 */
	FileHandle filePoints = Gdx.files.local("Points.txt");
	FileHandle fileSound = Gdx.files.local("Sound.txt");
	
	BoxEffect BE;
	GameThread GT;

	/**
	 * Only stores the manager. All loading and actor setup waits for show, so render must not run
	 * before show.
	 */
	public SlotMachine(AssetManager assetManager) {
		manager = assetManager;
	}

	/**
	 * Called once per frame. The blocks run in a fixed order: bet auto-repeat, idle flicker, spin,
	 * spotlight, train, doubling game, big-prize display, prize display and countdown bonus. Each
	 * block acts only when its GT flag is set, and one block may set a flag that a later block or
	 * frame picks up. Finally the stage acts and draws.
	 */
	@Override
	public void render(float delta) {
		// The save runs on every frame the key is held, not once, and overwrites the file each
		// time with the same total.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			filePoints.writeString(// 写入我们分的点数
					String.valueOf(PA.GetPoints + PA.TotalPoints), false);
			if (PA.isPlaySound)
				fileSound.writeString("on", false);
			else
				fileSound.writeString("off", false);
		}
		// The long-press auto-repeat for all eight bets. Each held button costs one point per
		// frame. At TotalPoints 3 with bar held, bar rises by 3 over three frames and then stops.
		if (barLong && PA.TotalPoints > 0 && PA.bar < 99) {
			PA.bar++;
			PA.TotalPoints--;
		}
		if (sevenLong && PA.TotalPoints > 0 && PA.seven < 99) {
			PA.seven++;
			PA.TotalPoints--;
		}
		if (starLong && PA.TotalPoints > 0 && PA.star < 99) {
			PA.star++;
			PA.TotalPoints--;
		}
		if (melonLong && PA.TotalPoints > 0 && PA.melon < 99) {
			PA.melon++;
			PA.TotalPoints--;
		}
		if (bellLong && PA.TotalPoints > 0 && PA.bell < 99) {
			PA.bell++;
			PA.TotalPoints--;
		}
		if (lemonLong && PA.TotalPoints > 0 && PA.lemon < 99) {
			PA.lemon++;
			PA.TotalPoints--;
		}
		if (orangeLong && PA.TotalPoints > 0 && PA.orange < 99) {
			PA.orange++;
			PA.TotalPoints--;
		}
		if (appleLong && PA.TotalPoints > 0 && PA.apple < 99) {
			PA.apple++;
			PA.TotalPoints--;
		}
		// Idle blink: the box is hidden while GT.FlickerTime is above 4 and shown otherwise. When
		// GT.Flicker is off, BE.showBox is left as it is.
		if (GT.Flicker) {
			if (GT.FlickerTime > 4) {
				BE.showBox = false;
			} else {
				BE.showBox = true;
			}
		}

		// Spin animation. moveNum drives the start: the first steps wait for GT.RotateTime to reach
		// 4, 3, 2, 1 and 1, so the light speeds up. After that (moveNum 5) it steps every second
		// frame until rotateNum is 4. It then waits 1, 2, 3 and 4 for the last steps, and 4 more
		// before stopping. Each step adds one to BE.PrizeNum and uses up one of rotateNum.
		if (GT.Rotate) {
			// Locks the eight bet buttons for the whole spin. Their listeners check ButtonOperate,
			// and the stop step below sets it back to true.
			ButtonOperate = false;
			if (moveNum == 0) {
				if (GT.RotateTime == 4) {
					BE.PrizeNum++;
					moveNum++;
					rotateNum--;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss1.play();
				}
			} else if (moveNum == 1) {
				if (GT.RotateTime == 3) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss2.play();
				}
			} else if (moveNum == 2) {
				if (GT.RotateTime == 2) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss3.play();
				}
			} else if (moveNum == 3) {
				if (GT.RotateTime == 1) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss4.play();
				}
			} else if (moveNum == 4) {
				if (GT.RotateTime == 1) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
				}
			} else if (rotateNum > 4) {
				speed++;
				if (speed == 2) {
					speed = 0;
					BE.PrizeNum++;
					rotateNum--;
				}
				if (GT.RotateTime == 1) {
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Sdiudiu.play();
				}
			}
			// This chain runs in the same frame as the one above. With BE.PrizeNum from 0 to 23,
			// Rotate() yields at least 79 steps, so the two chains do not meet at the start.
			if (rotateNum == 4) {
				if (GT.RotateTime == 1) {
					BE.PrizeNum++;
					moveNum++;
					rotateNum--;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss4.play();
				}
			} else if (rotateNum == 3) {
				if (GT.RotateTime == 2) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss3.play();
				}
			} else if (rotateNum == 2) {
				if (GT.RotateTime == 3) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss2.play();
				}
			} else if (rotateNum == 1) {
				if (GT.RotateTime == 4) {
					BE.PrizeNum++;
					rotateNum--;
					moveNum++;
					GT.RotateTime = 0;
					if (PA.isPlaySound)
						Ss1.play();
				}
			} else if (rotateNum == 0) {
				// After the last step the light waits 4 more ticks and then settles the spin:
				// flicker resumes, PA.Prize pays the stop cell, and GO and the bet buttons unlock.
				if (GT.RotateTime == 4) {
					GT.RotateTime = 0;
					GT.Rotate = false;
					GT.Flicker = true;
					Gdx.app.log("获奖值", String.valueOf(BE.PrizeNum));
					PA.Prize(BE.PrizeNum);
					// Clearing dePress makes the first bet press after a spin wipe all bets and
					// bank the winnings, instead of adding to the bets of the spin that just
					// ended.
					dePress = false;
					GoOperate = true;
					ButtonOperate = true;
					// A player left with no banked points and no winnings gets 100 points, so the
					// game can always continue.
					if (PA.GetPoints == 0 && PA.TotalPoints == 0)
						PA.TotalPoints = 100;
				}
			}
		}
		// Spotlight phase, started when PA.SheDeng is set. The box shows on even GT.SDTime values
		// and hides on odd ones, with one Sdd per even phase. At SDTime 15 it hands over to the
		// big-prize display and sets isRandomSpecial, so SpecialPrize runs once.
		if (PA.SheDeng) {
			GT.Isshedeng = true;
			GT.Flicker = false;
			if (GT.SDTime % 2 == 0) {
				BE.showBox = true;
				if (ddPlay) {
					ddPlay = false;
					if (PA.isPlaySound)
						Sdd.play();
				}
			} else {
				ddPlay = true;
				BE.showBox = false;
			}
			if (GT.SDTime == 15) {
				GT.SDTime = 0;
				GT.Isshedeng = false;
				PA.SheDeng = false;
				GT.WinBigPrize = true;
				isRandomSpecial = true;
			}
		}
		// Train round: cars appear at phcTime 0, 5, 10 and 15. From 18 on, the train moves one
		// cell every second frame until TrainStep reaches TrainNum. Buttons stay locked meanwhile.
		if (GT.phc) {
			// Locks GO and the bet buttons until the train stops. The release further down sets
			// both back to true in the same frame that the payout is made.
			GoOperate = false;
			ButtonOperate = false;
			BE.trainshow1 = true;
			if (GT.phcTime == 5) {
				BE.trainshow2 = true;
			} else if (GT.phcTime == 10) {
				BE.trainshow3 = true;
			} else if (GT.phcTime == 15) {
				BE.trainshow4 = true;
			} else if (GT.phcTime > 17) {
				speed++;
				if (speed == 2) {
					speed = 0;
					BE.PHCNum++;
					TrainStep++;
				}
				// TrainStep and BE.PHCNum start equal and rise together. While the train is shown,
				// BoxEffect folds BE.PHCNum back from 27 to 3; hidden, it ends equal to TrainNum (90
				// to 99). So each cell is reduced modulo 24 before 9 and 21 are left out: with
				// BE.PHCNum 92 the cells paid are 20, 19, 18 and 17.
				if (TrainStep == TrainNum) {
					// Ending order: TrainEnd and the GT flags are set, PA.noPlay is raised, the
					// four cells are paid, and then playSound plays one win sound and clears
					// PA.noPlay again.
					BE.TrainEnd = true;
					GT.phc = false;
					GT.phcTime = 0;
					PA.noPlay = true;
					if (!((BE.PHCNum % 24 == 9) || (BE.PHCNum % 24 == 21)))
						PA.Prize(BE.PHCNum % 24);
					if (!(((BE.PHCNum - 1) % 24 == 9) || ((BE.PHCNum - 1) % 24 == 21)))
						PA.Prize((BE.PHCNum - 1) % 24);
					if (!(((BE.PHCNum - 2) % 24 == 9) || ((BE.PHCNum - 2) % 24 == 21)))
						PA.Prize((BE.PHCNum - 2) % 24);
					if (!(((BE.PHCNum - 3) % 24 == 9) || ((BE.PHCNum - 3) % 24 == 21)))
						PA.Prize((BE.PHCNum - 3) % 24);
					GoOperate = true;
					ButtonOperate = true;
					if (PA.isPlaySound)
						playSound();
				}
			}
		}
		// Doubling game. GuessBS shows a value from 1 to 14 on each GT.BSTime tick for the first
		// 11 draws. The gaps then grow to 2, 4, 6 and 8 ticks for draws 12 to 15, and the result
		// is settled 4 ticks after the fifteenth draw.
		if (GT.BS) {
			if (BSshowTimes <= 10) {
				if (GT.BSTime == 1) {
					GuessBS();
					GT.BSTime = 0;
				}
			} else if (BSshowTimes == 11) {
				if (GT.BSTime == 2) {
					GuessBS();
					GT.BSTime = 0;
				}
			} else if (BSshowTimes == 12) {
				if (GT.BSTime == 4) {
					GuessBS();
					GT.BSTime = 0;
				}
			} else if (BSshowTimes == 13) {
				if (GT.BSTime == 6) {
					GuessBS();
					GT.BSTime = 0;
				}
			} else if (BSshowTimes == 14) {
				if (GT.BSTime == 8) {
					GuessBS();
					GT.BSTime = 0;
				}
			} else if (BSshowTimes == 15) {
				if (GT.BSTime == 4) {
					GT.BS = false;
					// small wins on 1 to 7 and big wins on 8 to 14, and a win doubles GetPoints.
					// Example: GetPoints 30 with small and a last draw of 5 gives 60, while a last
					// draw of 9 gives 0.
					if (small && (1 <= PA.BS && PA.BS <= 7)) {
						PA.GetPoints = PA.GetPoints * 2;
						if(PA.isPlaySound) Sbswin.play();
					} else if (big && (8 <= PA.BS && PA.BS <= 14)) {
						PA.GetPoints = PA.GetPoints * 2;
						if(PA.isPlaySound) Sbswin.play();
					} else {
						PA.GetPoints = 0;
						if(PA.isPlaySound) Schidiao.play();
					}
					small = false;
					big = false;
					BSoperate = true;
					BSshowTimes = 0;
					// Bets kept from the last spin are dropped once TotalPoints + GetPoints cannot
					// cover their sum. Example: bets summing to 40 with 10 banked and 0 winnings
					// after a loss reset all eight bets to 0.
					if (PA.TotalPoints + PA.GetPoints < PA.apple + PA.orange
							+ PA.lemon + PA.bell + PA.melon + PA.star + PA.seven
							+ PA.bar) {
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
					}
					if (PA.GetPoints == 0 && PA.TotalPoints == 0)
						PA.TotalPoints = 100;
				}
			}
		}
		// Big-prize display. BE.showFlicker replaces the box, Sdiu plays once each time
		// GT.shanTime returns to 1, and BE.purple is on while GT.winTime is 0 or 1.
		if (GT.WinBigPrize) {
			BE.showBox = false;
			BE.showFlicker = true;
			if (GT.shanTime == 1) {
				if (diuPlay) {
					diuPlay = false;
					if (PA.isPlaySound)
						Sdiu.play();
				}
			} else {
				diuPlay = true;
			}
			if (GT.winTime > 1) {
				BE.purple = false;
			} else {
				BE.purple = true;
			}
		}
		// Runs every frame until hideSpecialPrize sets GT.unshow; isRandomSpecial makes
		// SpecialPrize run only once in that span. GO stays locked while a spin or the train runs.
		if (!GT.unshow) {
			if (isRandomSpecial) {
				isRandomSpecial = false;
				SpecialPrize();
			}
			BE.showFlicker = false;
			// Recomputed every frame in this span, so GO unlocks again as soon as neither a spin
			// nor the train is running.
			GoOperate = !GT.Rotate && !GT.phc;
			BE.ShowPrize = true;
			GT.intro = true;
			// BE.introduce is off while GT.introTime is 4 or less and on above that.
			if (GT.introTime <= 4) {
				BE.introduce = false;
			} else {
				BE.introduce = true;
			}
		}
		// Countdown bonus. When GT.CountDown reaches 0, 10 points are added once. addPoints then
		// blocks further adds until the count is nonzero again, so a zero that lasts many frames
		// still pays only 10.
		PA.daojishi = GT.CountDown;
		if (PA.daojishi == 0) {
			if (addPoints) {
				addPoints = false;
				PA.TotalPoints += 10;
			}
		} else {
			addPoints = true;
		}
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Sets up the screen. It restarts GT, picks the first spotlight target and fills the cell
	 * lists. It then loads the atlas and sounds, and builds the stage in drawing order:
	 * background, PA, the three tap targets, BE and the buttons. Every listener is attached here
	 * and reads the fields that render also changes.
	 */
	@Override
	public void show() {

		if(!((Logo.Myyear==2013)&&(Logo.Mymonth==10)&&(Logo.Mydate==31)&&(Logo.Myhour<20))){
		    GameConstants.AD_OFFER.showadsOffer();
		}

		// Started before the assets are read, with flicker on for the idle board. A thread from an
		// earlier show is stopped first.
		if (GT != null)
			GT.ThreadStart = false;
		GT = new GameThread();
		GT.start();
		GT.Flicker = true;
		// Must run before any GO press, because Rotate reads smallPrizeCells and prizeCells.
		AllList();
		// The forced stop cell comes on a spin chosen from 7 to 10; see Rotate().
		SDNumTarget = R.nextInt(4) + 7;
		Gdx.app.log("射灯", String.valueOf(SDNumTarget));

		// AssetManager.get fails if the pack is not yet loaded, so the loading screen has to
		// finish before this screen is shown.
		atlas = manager.get("data/images/slotmachine.pack",
				TextureAtlas.class);
		slotmachineRegion = atlas.findRegion("slotmachine");
		// Linear filtering on the atlas texture smooths the image when X and Y scale it away from
		// its 480 by 750 layout.
		slotmachineRegion.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Null = atlas.findRegion("null");
		Sopen = manager.get("data/sounds/open.mp3", Sound.class);
		Sopen.setLooping(0, false);
		Sopen.setVolume(0, 0.3f);
		Ss1 = manager.get("data/sounds/s1.mp3", Sound.class);
		Ss1.setLooping(1, false);
		Ss1.setVolume(1, 0.3f);
		Ss2 = manager.get("data/sounds/s2.mp3", Sound.class);
		Ss2.setLooping(2, false);
		Ss2.setVolume(2, 0.3f);
		Ss3 = manager.get("data/sounds/s3.mp3", Sound.class);
		Ss3.setLooping(3, false);
		Ss3.setVolume(3, 0.3f);
		Ss4 = manager.get("data/sounds/s4.mp3", Sound.class);
		Ss4.setLooping(4, false);
		Ss4.setVolume(4, 0.3f);
		Ss5 = manager.get("data/sounds/s5.mp3", Sound.class);
		Ss5.setLooping(5, false);
		Ss5.setVolume(5, 0.3f);
		Ss6 = manager.get("data/sounds/s6.mp3", Sound.class);
		Ss6.setLooping(6, false);
		Ss6.setVolume(6, 0.3f);
		Ss7 = manager.get("data/sounds/s7.mp3", Sound.class);
		Ss7.setLooping(7, false);
		Ss7.setVolume(7, 0.3f);
		Ss8 = manager.get("data/sounds/s8.mp3", Sound.class);
		Ss8.setLooping(8, false);
		Ss8.setVolume(8, 0.3f);
		Sbutton = manager.get("data/sounds/button.mp3", Sound.class);
		Sbutton.setLooping(18, false);
		Sbutton.setVolume(18, 0.3f);
		Sbs = manager.get("data/sounds/bs.mp3", Sound.class);
		Sbs.setLooping(19, false);
		Sbs.setVolume(19, 0.3f);
		Sbswin = manager.get("data/sounds/bswin.mp3", Sound.class);
		Sbswin.setLooping(20, false);
		Sbswin.setVolume(20, 0.3f);
		Schidiao = manager.get("data/sounds/chidiao.mp3", Sound.class);
		Schidiao.setLooping(21, false);
		Schidiao.setVolume(21, 1.0f);
		Sdiu = manager.get("data/sounds/diu.mp3", Sound.class);
		Sdiu.setLooping(22, false);
		Sdiu.setVolume(22, 1.0f);
		Sdiudiu = manager.get("data/sounds/diudiu.mp3", Sound.class);
		Sdiudiu.setLooping(23, false);
		Sdiudiu.setVolume(23, 1.0f);
		Sdd = manager.get("data/sounds/dd.mp3", Sound.class);
		Sdd.setLooping(24, false);
		Sdd.setVolume(24, 1.0f);
		// A new Stage is made on each show and becomes the input processor, so the listeners below
		// receive the touches. stage is replaced without being disposed.
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);

		imgSlotMachine = new Image(slotmachineRegion);
		imgSlotMachine.setPosition(0, 0);
		imgSlotMachine.setSize(480 * X, 750 * Y);
		stage.addActor(imgSlotMachine);

		// PA has to exist before the Sopen check below and before any listener that reads PA
		// fields.
		PA = new PointsActor(manager);
		stage.addActor(PA);
		if (PA.isPlaySound)
			Sopen.play();
		imgNull1 = new Image(Null);
		imgNull1.setPosition(40 * X, 288 * Y);
		imgNull1.setSize(32 * X, 32 * Y);
		// Toggles the sound on touch-down. soundStyle becomes 1 when muted and 0 when sound is on,
		// and isPlaySound gates every play call in this class.
		imgNull1.addListener(new ActorGestureListener() {

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				Gdx.app.log("声音", "按下");
				if (PA.isPlaySound) {
					PA.isPlaySound = false;
					PA.soundStyle = 1;
				} else {
					PA.isPlaySound = true;
					PA.soundStyle = 0;
				}
			}
			
		});
		stage.addActor(imgNull1);
		imgNull2 = new Image(Null);
		imgNull2.setPosition(410 * X, 288 * Y);
		imgNull2.setSize(32 * X, 32 * Y);
		imgNull2.addListener(new ChangeListener(){

			@Override
			public void changed(ChangeEvent event, Actor actor) {
			}
			
		});
		stage.addActor(imgNull2);
		imgNull3 = new Image(Null);
		imgNull3.setPosition(375 * X, 288 * Y);
		imgNull3.setSize(32 * X, 32 * Y);
		// Sends banked points plus pending winnings as one score to GameConstants.Rank_OFFER on
		// each touch.
		imgNull3.addListener(new ActorGestureListener() {

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				GameConstants.Rank_OFFER.submitScore(PA.TotalPoints
						+ PA.GetPoints);
			}

		});
		stage.addActor(imgNull3);

		// Added after the background, PA and the tap targets, so the stage draws BE over them. The
		// buttons that follow are drawn over BE.
		BE = new BoxEffect(manager);
		stage.addActor(BE);

		// Each style pairs a normal image with a pressed image from the same atlas, named with a
		// "_p" or "p" suffix.
		ImageButtonStyle ibsDe = new ImageButtonStyle();
		ibsDe.imageUp = new TextureRegionDrawable(atlas.findRegion("de"));
		ibsDe.imageDown = new TextureRegionDrawable(atlas.findRegion("de_p"));

		ImageButtonStyle ibsAdd = new ImageButtonStyle();
		ibsAdd.imageUp = new TextureRegionDrawable(atlas.findRegion("add"));
		ibsAdd.imageDown = new TextureRegionDrawable(atlas.findRegion("add_p"));

		ImageButtonStyle ibsSmall = new ImageButtonStyle();
		ibsSmall.imageUp = new TextureRegionDrawable(atlas.findRegion("small"));
		ibsSmall.imageDown = new TextureRegionDrawable(atlas
				.findRegion("small_p"));

		ImageButtonStyle ibsBig = new ImageButtonStyle();
		ibsBig.imageUp = new TextureRegionDrawable(atlas.findRegion("big"));
		ibsBig.imageDown = new TextureRegionDrawable(atlas.findRegion("big_p"));

		ImageButtonStyle ibsGo = new ImageButtonStyle();
		ibsGo.imageUp = new TextureRegionDrawable(atlas.findRegion("go"));
		ibsGo.imageDown = new TextureRegionDrawable(atlas.findRegion("go_p"));

		ImageButtonStyle ibsB1 = new ImageButtonStyle();
		ibsB1.imageUp = new TextureRegionDrawable(atlas.findRegion("b1"));
		ibsB1.imageDown = new TextureRegionDrawable(atlas.findRegion("b1p"));

		ImageButtonStyle ibsB2 = new ImageButtonStyle();
		ibsB2.imageUp = new TextureRegionDrawable(atlas.findRegion("b2"));
		ibsB2.imageDown = new TextureRegionDrawable(atlas.findRegion("b2p"));

		ImageButtonStyle ibsB3 = new ImageButtonStyle();
		ibsB3.imageUp = new TextureRegionDrawable(atlas.findRegion("b3"));
		ibsB3.imageDown = new TextureRegionDrawable(atlas.findRegion("b3p"));

		ImageButtonStyle ibsB4 = new ImageButtonStyle();
		ibsB4.imageUp = new TextureRegionDrawable(atlas.findRegion("b4"));
		ibsB4.imageDown = new TextureRegionDrawable(atlas.findRegion("b4p"));

		ImageButtonStyle ibsB5 = new ImageButtonStyle();
		ibsB5.imageUp = new TextureRegionDrawable(atlas.findRegion("b5"));
		ibsB5.imageDown = new TextureRegionDrawable(atlas.findRegion("b5p"));

		ImageButtonStyle ibsB6 = new ImageButtonStyle();
		ibsB6.imageUp = new TextureRegionDrawable(atlas.findRegion("b6"));
		ibsB6.imageDown = new TextureRegionDrawable(atlas.findRegion("b6p"));

		ImageButtonStyle ibsB7 = new ImageButtonStyle();
		ibsB7.imageUp = new TextureRegionDrawable(atlas.findRegion("b7"));
		ibsB7.imageDown = new TextureRegionDrawable(atlas.findRegion("b7p"));

		ImageButtonStyle ibsB8 = new ImageButtonStyle();
		ibsB8.imageUp = new TextureRegionDrawable(atlas.findRegion("b8"));
		ibsB8.imageDown = new TextureRegionDrawable(atlas.findRegion("b8p"));

		ibDe = new ImageButton(ibsDe);
		ibDe.setPosition(30 * X, 180 * Y);
		ibDe.setSize(95 * X, 49 * Y);
		// Banks half of the winnings, rounding the banked half up. Example: GetPoints 7 adds 4 to
		// TotalPoints and leaves 3. With GetPoints 1, only the hide, stop and click steps run.
		ibDe.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (PA.GetPoints > 0) {
					hideSpecialPrize();//隐藏这些特殊奖励
					StopSounds();//停止播放所有声音
					if (PA.isPlaySound)//----->声音
						Sbutton.play();
					if (PA.GetPoints > 1) {
						if (PA.GetPoints % 2 == 0) {
							PA.TotalPoints += PA.GetPoints / 2;
						} else {// 奇数
							PA.TotalPoints += ((PA.GetPoints / 2) + 1);
						}
						PA.GetPoints = PA.GetPoints / 2;
					}
				}
			}

		});
		stage.addActor(ibDe);

		ibAdd = new ImageButton(ibsAdd);
		ibAdd.setPosition(116 * X, 180 * Y);
		ibAdd.setSize(95 * X, 49 * Y);
		// Doubles the winnings by moving GetPoints from the bank. Example: Total 50 and Get 20
		// become Total 30 and Get 40. It only acts when TotalPoints is strictly greater, so Total
		// 20 and Get 20 stay as they are.
		ibAdd.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (PA.GetPoints > 0) {
					hideSpecialPrize();
					StopSounds();
					if (PA.isPlaySound)
						Sbutton.play();
					if ((PA.TotalPoints - PA.GetPoints) >= 0) {
						if (PA.TotalPoints > PA.GetPoints) {
							PA.TotalPoints -= PA.GetPoints;
							PA.GetPoints = PA.GetPoints * 2;
						}
					}
				}
			}

		});
		stage.addActor(ibAdd);
		ibSmall = new ImageButton(ibsSmall);
		ibSmall.setPosition(228 * X, 178 * Y);
		ibSmall.setSize(61 * X, 53 * Y);
		// Starts the doubling game betting on small; BSoperate blocks a second start until the
		// round settles.
		ibSmall.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (PA.GetPoints > 0) {
					if (BSoperate) {
						hideSpecialPrize();
						StopSounds();
						if (PA.isPlaySound)
							Sbs.play();
						BSoperate = false;
						GT.BS = true;
						small = true;
					}
				}
			}

		});
		stage.addActor(ibSmall);
		ibBig = new ImageButton(ibsBig);
		ibBig.setPosition(293 * X, 178 * Y);
		ibBig.setSize(59 * X, 53 * Y);
		// The same as the small button, but it sets big, so render's settle step pays on a final
		// value from 8 to 14.
		ibBig.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (PA.GetPoints > 0) {
					if (BSoperate) {
						hideSpecialPrize();
						StopSounds();
						if (PA.isPlaySound)
							Sbs.play();
						BSoperate = false;
						GT.BS = true;
						big = true;
					}
				}
			}

		});
		stage.addActor(ibBig);
		ibGo = new ImageButton(ibsGo);
		ibGo.setPosition(363 * X, 179 * Y);
		ibGo.setSize(95 * X, 49 * Y);
		// Go with no bets banks the winnings. With bets and winnings it also only banks them, so a
		// spin needs GetPoints at 0, and bets not yet charged need TotalPoints to cover them.
		ibGo.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (GoOperate) {
					hideSpecialPrize();
					StopSounds();
					if (PA.isPlaySound)// ----->声音
						Sbutton.play();
					// With no bets, GO only banks any winnings and no spin starts.
					if ((PA.apple <= 0) && (PA.orange <= 0) && (PA.lemon <= 0)
							&& (PA.bell <= 0) && (PA.melon <= 0)
							&& (PA.star <= 0) && (PA.seven <= 0)
							&& (PA.bar <= 0)) {// ----->没有押分
						if (PA.GetPoints != 0) {// ----->有游戏分
							PA.TotalPoints += PA.GetPoints;
							PA.GetPoints = 0;
						}
					} else {// ----->有押分
						// When dePress is set, the bets were already paid one point at a time as
						// they were placed. Otherwise the bets kept from the last spin are charged
						// here in full. Example: bets summing to 10 with 5 banked and dePress
						// false bank the winnings instead of spinning.
						if (PA.GetPoints == 0 && (dePress || PA.TotalPoints >= PA.apple
								+ PA.orange + PA.lemon + PA.bell + PA.melon + PA.star
								+ PA.seven + PA.bar)) {// ----->没有游戏分
							GoOperate = false;
							GT.Flicker = false;
							GT.FlickerTime = 0;
							PA.BS = 0;
							// Rotate must run before GT.Rotate is set, because render starts
							// stepping from rotateNum. moveNum returns to 0 so the start chain
							// begins with its slowest step.
							Rotate();// ---->判断要执行什么灯光
							moveNum = 0;
							GT.Rotate = true;
							if (!dePress) {
								PA.TotalPoints -= PA.apple + PA.orange + PA.lemon
										+ PA.bell + PA.melon + PA.star
										+ PA.seven + PA.bar;
							}
						} else {
							PA.TotalPoints += PA.GetPoints;
							PA.GetPoints = 0;
						}
					}
				}
			}

		});
		stage.addActor(ibGo);
		ibB8 = new ImageButton(ibsB8);
		ibB8.setPosition(8 * X, 64 * Y);
		ibB8.setSize(68 * X, 77 * Y);
		// Bar bet. A long press is ignored while ButtonOperate is false. Otherwise it sets barLong
		// for render's auto-repeat, and if dePress is false it first zeroes all bets and banks the
		// winnings. touchUp always clears barLong and, when unlocked, adds one unit. It also fires
		// after a long press, so releasing adds one more.
		ibB8.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				barLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				barLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss1.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.bar < 99) {
						PA.bar++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB8);
		ibB7 = new ImageButton(ibsB7);
		ibB7.setPosition(64 * X, 64 * Y);
		ibB7.setSize(68 * X, 77 * Y);
		// Seven bet, following the same pattern as the bar button, with Ss2 as its tap sound.
		ibB7.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				sevenLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sevenLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss2.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.seven < 99) {
						PA.seven++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB7);
		ibB6 = new ImageButton(ibsB6);
		ibB6.setPosition(119 * X, 64 * Y);
		ibB6.setSize(68 * X, 77 * Y);
		// Star bet, following the same pattern as the bar button, with Ss3 as its tap sound.
		ibB6.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				starLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				starLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss3.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.star < 99) {
						PA.star++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB6);
		ibB5 = new ImageButton(ibsB5);
		ibB5.setPosition(175 * X, 64 * Y);
		ibB5.setSize(68 * X, 77 * Y);
		// Melon bet, following the same pattern as the bar button, with Ss4 as its tap sound.
		ibB5.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				melonLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				melonLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss4.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.melon < 99) {
						PA.melon++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB5);
		ibB4 = new ImageButton(ibsB4);
		ibB4.setPosition(243 * X, 64 * Y);
		ibB4.setSize(68 * X, 77 * Y);
		// Bell bet, following the same pattern as the bar button, with Ss5 as its tap sound.
		ibB4.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				bellLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bellLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss5.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.bell < 99) {
						PA.bell++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB4);
		ibB3 = new ImageButton(ibsB3);
		ibB3.setPosition(297 * X, 64 * Y);
		ibB3.setSize(68 * X, 77 * Y);
		// Lemon bet, following the same pattern as the bar button, with Ss6 as its tap sound.
		ibB3.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				lemonLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				lemonLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss6.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.lemon < 99) {
						PA.lemon++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB3);
		ibB2 = new ImageButton(ibsB2);
		ibB2.setPosition(351 * X, 64 * Y);
		ibB2.setSize(68 * X, 77 * Y);
		// Orange bet, following the same pattern as the bar button, with Ss7 as its tap sound.
		ibB2.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				orangeLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				orangeLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss7.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.orange < 99) {
						PA.orange++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB2);
		ibB1 = new ImageButton(ibsB1);
		ibB1.setPosition(405 * X, 64 * Y);
		ibB1.setSize(68 * X, 77 * Y);
		// Apple bet, following the same pattern as the bar button, with Ss8 as its tap sound.
		ibB1.addListener(new ActorGestureListener() {

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if (!ButtonOperate)
					return super.longPress(actor, x, y);
				appleLong = true;
				if (!dePress) {
					hideSpecialPrize();
					StopSounds();
					PA.apple = 0;
					PA.orange = 0;
					PA.lemon = 0;
					PA.bell = 0;
					PA.melon = 0;
					PA.star = 0;
					PA.seven = 0;
					PA.bar = 0;
					PA.TotalPoints += PA.GetPoints;
					PA.GetPoints = 0;
				}
				dePress = true;
				return super.longPress(actor, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				appleLong = false;
				if (ButtonOperate) {
					if (PA.isPlaySound)
						Ss8.play();
					if (!dePress) {
						hideSpecialPrize();
						StopSounds();
						PA.apple = 0;
						PA.orange = 0;
						PA.lemon = 0;
						PA.bell = 0;
						PA.melon = 0;
						PA.star = 0;
						PA.seven = 0;
						PA.bar = 0;
						PA.TotalPoints += PA.GetPoints;
						PA.GetPoints = 0;
					}
					dePress = true;
					PA.BS = 0;
					if (PA.TotalPoints > 0 && PA.apple < 99) {
						PA.apple++;
						PA.TotalPoints--;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		stage.addActor(ibB1);
	}

	/**
	 * Set at the end of the spotlight phase and cleared on first use, so SpecialPrize runs only
	 * once per prize display.
	 */
	boolean isRandomSpecial = false;
	/**
	 * Counts spins since the last forced stop. SDNumTarget is the spin count, from 7 to 10, on
	 * which the next forced stop comes.
	 */
	int SDNum = 0;
	int SDNumTarget;

	List<String> smallPrizeCells, prizeCells;

	/**
	 * Every smallPrizeCells entry satisfies (i + 1) % 3 == 0. prizeCells is read only by prefix:
	 * the first 3, 6, 12 or all 17 entries, depending on how many fruits carry a bet. So its order
	 * matters, and a repeated entry makes that cell more likely.
	 */
	private void AllList() {
		// The cells are kept as strings and turned back into numbers with Integer.parseInt in
		// Rotate.
		smallPrizeCells = new ArrayList<String>();
		smallPrizeCells.add("5");
		smallPrizeCells.add("8");
		smallPrizeCells.add("11");
		smallPrizeCells.add("14");
		smallPrizeCells.add("17");
		smallPrizeCells.add("20");
		smallPrizeCells.add("23");
		prizeCells = new ArrayList<String>();
		prizeCells.add("0");
		prizeCells.add("4");
		prizeCells.add("10");
		prizeCells.add("12");
		prizeCells.add("6");
		prizeCells.add("18");
		prizeCells.add("1");
		prizeCells.add("13");
		prizeCells.add("7");
		prizeCells.add("15");
		prizeCells.add("19");
		prizeCells.add("13");
		prizeCells.add("2");
		prizeCells.add("3");
		prizeCells.add("2");
		prizeCells.add("19");
		prizeCells.add("7");
	}

	int rotateNum;// 滚动轴，决定要执行多久灯光
	Random R = new Random();
	/**
	 * Holds the eight bets as strings. It is only read to count how many of them are above 0.
	 */
	List<String> listallfruit;

	/**
	 * Sets rotateNum, the number of steps the light takes. The base (24 - BE.PrizeNum) + 72 (or +
	 * 96 from cell 18 up) brings the light back to cell 0 after whole laps, so the added offset is
	 * the stop cell. Example: BE.PrizeNum 5 and offset 11 give 19 + 72 + 11 = 102 steps, and 5 +
	 * 102 = 107, which is 11 modulo 24.
	 */
	private void Rotate() {// 这里是求出执行多少灯光
		listallfruit = new ArrayList<String>();
		listallfruit.add(String.valueOf(PA.apple));
		listallfruit.add(String.valueOf(PA.orange));
		listallfruit.add(String.valueOf(PA.lemon));
		listallfruit.add(String.valueOf(PA.bell));
		listallfruit.add(String.valueOf(PA.melon));
		listallfruit.add(String.valueOf(PA.star));
		listallfruit.add(String.valueOf(PA.seven));
		listallfruit.add(String.valueOf(PA.bar));

		Random random = new Random();
		SDNum++;
		// yafenNum is a field, not a local, so each branch below resets it to 0 to keep the count
		// from carrying into the next spin.
		for (int i = 0; i <= 7; i++) {
			if (Integer.parseInt(listallfruit.get(i)) > 0) {
				yafenNum++;
			}
		}
		// Forced stop: cell 9 from BE.PrizeNum 18 up, and cell 21 below that. Example: BE.PrizeNum
		// 20 gives 4 + 96 + 9 = 109, and 20 + 109 = 129, which is 9 modulo 24. BE.PrizeNum 5 gives
		// 19 + 72 + 21 = 112, and 117 is 21 modulo 24.
		if (SDNum == SDNumTarget) {
			if (BE.PrizeNum >= 18) {
				rotateNum = (24 - BE.PrizeNum) + 96 + 9;
			} else {
				rotateNum = (24 - BE.PrizeNum) + 72 + 21;
			}
			yafenNum = 0;
			SDNum = 0;
			SDNumTarget = R.nextInt(4) + 7;
			Gdx.app.log("射灯", String.valueOf(SDNumTarget));
		} else {
			if (yafenNum >= 7) {
				Gdx.app.log("执行", "大于7");
				yafenNum = 0;
				// The smallPrizeCells pool is chosen 20 in 30 times with 7 or more fruits bet, 14 in
				// 30 with 6, 10 in 30 with 5, and 6 in 30 with 4 or fewer.
				int ranNum1 = random.nextInt(30);
				if (ranNum1 > 9) {
					int number = random.nextInt(7);
					if (BE.PrizeNum >= 18) {
						rotateNum = (24 - BE.PrizeNum) + 96
								+ (Integer.parseInt(smallPrizeCells.get(number)));
					} else {
						rotateNum = (24 - BE.PrizeNum) + 72
								+ (Integer.parseInt(smallPrizeCells.get(number)));
					}
				} else {
					int number = random.nextInt(3);
					if (BE.PrizeNum >= 18) {
						rotateNum = (24 - BE.PrizeNum) + 96
								+ (Integer.parseInt(prizeCells.get(number)));
					} else {
						rotateNum = (24 - BE.PrizeNum) + 72
								+ (Integer.parseInt(prizeCells.get(number)));
					}
				}
			} else {
				if (yafenNum == 6) {
					Gdx.app.log("执行", "6");
					yafenNum = 0;
					int ranNum1 = random.nextInt(30);
					if (ranNum1 > 15) {
						int number = random.nextInt(7);
						if (BE.PrizeNum >= 18) {
							rotateNum = (24 - BE.PrizeNum) + 96
									+ (Integer.parseInt(smallPrizeCells.get(number)));
						} else {
							rotateNum = (24 - BE.PrizeNum) + 72
									+ (Integer.parseInt(smallPrizeCells.get(number)));
						}
					} else {
						// Example: with 6 bets and ranNum1 10, which is not above 15, the stop
						// cell is drawn from the first six prizeCells entries: 0, 4, 10, 12, 6 and
						// 18.
						int number = random.nextInt(6);
						if (BE.PrizeNum >= 18) {
							rotateNum = (24 - BE.PrizeNum) + 96
									+ (Integer.parseInt(prizeCells.get(number)));
						} else {
							rotateNum = (24 - BE.PrizeNum) + 72
									+ (Integer.parseInt(prizeCells.get(number)));
						}
					}
				} else {
					if (yafenNum == 5) {
						Gdx.app.log("执行", "5");
						yafenNum = 0;
						int ranNum1 = random.nextInt(30);
						if (ranNum1 > 19) {// 33%
							int number = random.nextInt(7);
							if (BE.PrizeNum >= 18) {
								rotateNum = (24 - BE.PrizeNum) + 96
										+ (Integer.parseInt(smallPrizeCells.get(number)));
							} else {
								rotateNum = (24 - BE.PrizeNum) + 72
										+ (Integer.parseInt(smallPrizeCells.get(number)));
							}
						} else {// 67%
							int number = random.nextInt(12);
							if (BE.PrizeNum >= 18) {
								rotateNum = (24 - BE.PrizeNum) + 96
										+ (Integer.parseInt(prizeCells.get(number)));
							} else {
								rotateNum = (24 - BE.PrizeNum) + 72
										+ (Integer.parseInt(prizeCells.get(number)));
							}
						}
					} else {
						// Counts of 7 or more, 6 and 5 were handled above, so this test always
						// holds here and rotateNum is set on every path.
						if (yafenNum <= 4) {
							Gdx.app.log("执行", "小于4");
							yafenNum = 0;
							int ranNum1 = random.nextInt(30);
							if (ranNum1 > 23) {
								int number = random.nextInt(7);
								if (BE.PrizeNum >= 18) {
									rotateNum = (24 - BE.PrizeNum) + 96
											+ (Integer.parseInt(smallPrizeCells
													.get(number)));
								} else {
									rotateNum = (24 - BE.PrizeNum) + 72
											+ (Integer.parseInt(smallPrizeCells
													.get(number)));
								}
							} else {
								int number = random.nextInt(17);
								if (BE.PrizeNum >= 18) {
									rotateNum = (24 - BE.PrizeNum) + 96
											+ (Integer.parseInt(prizeCells
													.get(number)));
								} else {
									rotateNum = (24 - BE.PrizeNum) + 72
											+ (Integer.parseInt(prizeCells
													.get(number)));
								}
							}
						}
					}
				}
			}
		}
		Gdx.app.log("随机值", String.valueOf(rotateNum));
	}

	/**
	 * moveNum paces the start chain in render. The stop chain also increments it, but only values
	 * 0 to 4 matter. speed counts frames in both the fast spin phase and the train.
	 */
	int moveNum = 0, speed = 0;
	/**
	 * dePress is true once a bet was placed by hand since the last spin, which means those points
	 * were already charged. It is cleared when a spin stops.
	 */
	boolean dePress = false;
	/**
	 * GoOperate gates the GO button and ButtonOperate gates the eight bet buttons. render clears
	 * both while a spin or the train runs.
	 */
	boolean GoOperate = true;
	boolean ButtonOperate = true;

	/**
	 * BSshowTimes is the number of draws made so far in the doubling game. BSoperate blocks a
	 * second small or big press until render settles the round.
	 */
	int BSshowTimes = 0;
	boolean BSoperate = true, small = false, big = false;

	boolean addPoints = false;

	/**
	 * Random.nextInt(14) gives 0 to 13, so the shown value runs from 1 to 14. That splits into the
	 * seven small values and the seven big values that render checks.
	 */
	private void GuessBS() {
		PA.BS = R.nextInt(14) + 1;
		BSshowTimes++;
	}

	/**
	 * TrainNum is the end value for TrainStep, from 90 to 99. TrainStep starts at BE.PHCNum and
	 * rises by one every second frame of the train phase.
	 */
	int yafenNum = 0, TrainNum, TrainStep;

	/**
	 * Picks one of 20 equally likely outcomes: 4 in 20 clear the winnings; 4 in 20 pay cells 4,
	 * 10, 16 and 22; 3 in 20 each pay cells 1, 12 and 18, or 7, 15 and 19; 3 in 20 start the
	 * train; 2 in 20 pay every third cell; and 1 in 20 pays every cell but 9 and 21.
	 */
	private void SpecialPrize() {
		PA.noPlay = true;
		int randomprize = new Random().nextInt(20);
		Gdx.app.log("随机值", String.valueOf(randomprize));
		if (0 <= randomprize && randomprize <= 3) {
			BE.SpecialPrize = 0;
			PA.GetPoints = 0;
			if (PA.isPlaySound)
				Schidiao.play();
		} else if (4 <= randomprize && randomprize <= 7) {
			BE.SpecialPrize = 1;
			PA.Prize(4);
			PA.Prize(10);
			PA.Prize(16);
			PA.Prize(22);
		} else if (8 <= randomprize && randomprize <= 10) {
			BE.SpecialPrize = 2;
			PA.Prize(1);
			PA.Prize(12);
			PA.Prize(18);
		} else if (11 <= randomprize && randomprize <= 13) {
			BE.SpecialPrize = 3;
			PA.Prize(7);
			PA.Prize(15);
			PA.Prize(19);
		} else if (14 <= randomprize && randomprize <= 16) {
			GT.phc = true;
			BE.SpecialPrize = 4;
			BE.PHCNum = R.nextInt(24);
			// The start stays between 3 and 23, always below TrainNum, so TrainStep is sure to
			// reach it and the train stops.
			if (0 <= BE.PHCNum && BE.PHCNum <= 3)
				BE.PHCNum = 3;
			TrainStep = BE.PHCNum;
			TrainNum = R.nextInt(10) + 90;
		} else if (17 <= randomprize && randomprize <= 18) {
			BE.SpecialPrize = 5;
			// (i + 1) % 3 == 0 selects 2, 5, 8, 11, 14, 17, 20 and 23, which is smallPrizeCells
			// plus cell 2, so eight cells are paid.
			for (int i = 0; i <= 23; i++) {
				if ((i + 1) % 3 == 0) {
					PA.Prize(i);
				}
			}
		} else if (randomprize == 19) {
			BE.SpecialPrize = 6;
			for (int i = 0; i <= 23; i++) {
				if (i != 9 && i != 21) {
					PA.Prize(i);
				}
			}
		}
		// This also runs for the train outcome, before any train cell is paid. Its sound is then
		// based on the winnings held at that moment.
		playSound();
	}

	/**
	 * Random.nextInt(9) + 1 gives 1 to 9, so exactly one of PA's nine win sounds plays when sound
	 * is on and winnings are above 0. PA.noPlay is cleared either way.
	 */
	private void playSound() {
		if (PA.isPlaySound && PA.GetPoints > 0) {
			int k = PA.ran.nextInt(9) + 1;
			if (k == 1) {
				PA.Sw1.play();
			} else if (k == 2) {
				PA.Sw2.play();
			} else if (k == 3) {
				PA.Sw3.play();
			} else if (k == 4) {
				PA.Sw4.play();
			} else if (k == 5) {
				PA.Sw5.play();
			} else if (k == 6) {
				PA.Sw6.play();
			} else if (k == 7) {
				PA.Sw7.play();
			} else if (k == 8) {
				PA.Sw8.play();
			} else if (k == 9) {
				PA.Sw9.play();
			}
		}
		PA.noPlay = false;
	}

	/**
	 * Returns the board to its idle blinking state. Setting GT.unshow stops render's prize-display
	 * block from turning the prize back on. Every money button and bet button calls this before
	 * acting.
	 */
	private void hideSpecialPrize() {
		BE.TrainEnd = false;
		GT.WinBigPrize = false;

		GT.intro = false;
		BE.ShowPrize = false;

		BE.showBox = true;
		GT.Flicker = true;
		GT.unshow = true;

		BE.trainshow1 = false;
		BE.trainshow2 = false;
		BE.trainshow3 = false;
		BE.trainshow4 = false;
	}

	/**
	 * Stops only PA's nine win sounds. The spin, button and doubling sounds of this class keep
	 * playing.
	 */
	private void StopSounds() {
		PA.Sw1.stop();
		PA.Sw2.stop();
		PA.Sw3.stop();
		PA.Sw4.stop();
		PA.Sw5.stop();
		PA.Sw6.stop();
		PA.Sw7.stop();
		PA.Sw8.stop();
		PA.Sw9.stop();
	}

	/**
	 * Left empty, so GT keeps running after the screen is hidden. Only a later show or dispose
	 * clears its ThreadStart.
	 */
	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Releases the assets, the actors and the stage, then saves banked points plus winnings as the
	 * BACK key does. Last, it clears GT.ThreadStart, the same flag that show clears on an earlier
	 * thread.
	 */
	@Override
	public void dispose() {
		manager.clear();
		manager.dispose();
		atlas.dispose();
		BE.dispose();
		PA.dispose();
		Sopen.dispose();
		stage.dispose();
		filePoints.writeString(// 写入我们分的点数
				String.valueOf(PA.GetPoints + PA.TotalPoints), false);
		GT.ThreadStart = false;
	}
}
