/*
 * A scene2d actor that draws the slot machine's number readouts from digit images: a two-digit
 * countdown, the two-digit BS value, eight-digit total and won points, a two-digit bet per fruit,
 * and a sound on/mute button. The constructor must run after the AssetManager has loaded the atlas
 * and the nine win clips. It reads the saved total from a local file, seeding it with 100 on first
 * launch, and the sound setting from a second file. Prize adds the win for a prize number, clears
 * bets the points cannot cover, may play a random clip and counts calls between ad offers.
 */
package zenreVik.games.android.MySlotMachine.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

import zenreVik.games.android.MySlotMachine.GameConstants;

public class PointsActor extends Actor implements Disposable {

	// 获得分位上的数值
	int getPointsDigit1, getPointsDigit2, getPointsDigit3, getPointsDigit4,
			getPointsDigit5, getPointsDigit6, getPointsDigit7,
			getPointsDigit8, totalPointsDigit1, totalPointsDigit2,
			totalPointsDigit3, totalPointsDigit4, totalPointsDigit5,
			totalPointsDigit6, totalPointsDigit7, totalPointsDigit8;
	/**
	 * Scratch digits recomputed on every draw from the values they split, so they keep no state
	 * between frames.
	 */
	int appleTens, orangeTens, lemonTens, bellTens, melonTens, starTens,
			sevenTens, barTens, appleOnes, orangeOnes, lemonOnes, bellOnes,
			melonOnes, starOnes, sevenOnes, barOnes, bsTens, bsOnes,
			daojishiTens, daojishiOnes;

	// 数字图片
	TextureRegion[] RedPoints = new TextureRegion[10];
	/**
	 * Indexed directly by a decimal digit 0 to 9; RedPoints is filled the same way from the
	 * regions "points0" to "points9".
	 */
	TextureRegion[] BluePoints = new TextureRegion[10];
	/**
	 * Index 0 is the sound-on image and index 1 the mute image, chosen at draw time by soundStyle.
	 */
	TextureRegion[] soundButton = new TextureRegion[2];
	/**
	 * Scale factors applied to every layout coordinate and size, so the layout is written in one
	 * fixed base resolution.
	 */
	float X = GameConstants.powerX;
	float Y = GameConstants.powerY;

	// 各水果的押注
	int apple = 0, orange = 0, lemon = 0, bell = 0, melon = 0, star = 0,
			seven = 0, bar = 0;
	// 出广告接口的频率
	int ad = 1;
	/**
	 * When true, Prize plays no win clip even if sound is on.
	 */
	boolean noPlay = false;
	Random ran = new Random();

	// 获得点数
	int GetPoints = 0;
	// 倒计时
	int daojishi = 30;
	/**
	 * Drawn as two red digits; values over 99 show only their last two digits, for example 123
	 * gives tens (12 % 10) = 2 and ones 3, shown as 23.
	 */
	int BS = 0;

	/**
	 * Set by Prize for prize numbers 9 and 21; nothing in this class clears it.
	 */
	boolean SheDeng = false;

	/**
	 * Both files are checked for existence once, when the actor is built, so a file created later
	 * is not noticed.
	 */
	FileHandle filePoints = Gdx.files.local("Points.txt");
	boolean NotFirstOpenGame = Gdx.files.local("Points.txt").exists();

	FileHandle fileSound = Gdx.files.local("Sound.txt");
	boolean soundSaved = Gdx.files.local("Sound.txt").exists();

	AssetManager manager;
	TextureAtlas atlas;

	public PointsActor(AssetManager manager) {

		this.manager = manager;
		atlas = manager.get("data/images/slotmachine.pack",
				TextureAtlas.class);

		// Each digit's region comes from the same atlas, so setting the filter applies to the
		// shared page texture.
		for (int i = 0; i <= 9; i++) {
			this.RedPoints[i] = this.atlas.findRegion("points" + i);
			this.BluePoints[i] = this.atlas.findRegion("num" + i);

			this.RedPoints[i].getTexture().setFilter(
					Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			this.BluePoints[i].getTexture().setFilter(
					Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		// On first launch the total starts at 100; the file is overwritten, not appended.
		if (!NotFirstOpenGame) {
			filePoints.writeString("100", false);
		}

		// The file must hold only an integer, or parseInt throws NumberFormatException and
		// construction fails.
		TotalPoints = Integer.parseInt(filePoints.readString());

		// A missing file is created holding "on", and soundStyle keeps its default 0. Any saved
		// text other than exactly "on" counts as muted.
		if (!soundSaved) {
			fileSound.writeString("on", false);
			isPlaySound = true;
		} else {
			if (fileSound.readString().equals("on")) {
				isPlaySound = true;
				soundStyle = 0;
			} else {
				isPlaySound = false;
				soundStyle = 1;
			}
		}

		soundButton[0] = atlas.findRegion("sound_on");
		soundButton[1] = atlas.findRegion("sound_mute");

		getPointsButton = atlas.findRegion("getPoints");
		rankRegion = atlas.findRegion("rank");

		// Each clip loops, so once played it repeats until stop is called on it.
		Sw1 = manager.get("data/sounds/w1.mp3", Music.class);
		Sw1.setLooping(true);
		Sw1.setVolume(7.0f);

		Sw2 = manager.get("data/sounds/w2.mp3", Music.class);
		Sw2.setLooping(true);
		Sw2.setVolume(7.0f);

		Sw3 = manager.get("data/sounds/w3.mp3", Music.class);
		Sw3.setLooping(true);
		Sw3.setVolume(7.0f);

		Sw4 = manager.get("data/sounds/w4.mp3", Music.class);
		Sw4.setLooping(true);
		Sw4.setVolume(7.0f);

		Sw5 = manager.get("data/sounds/w5.mp3", Music.class);
		Sw5.setLooping(true);
		Sw5.setVolume(7.0f);

		Sw6 = manager.get("data/sounds/w6.mp3", Music.class);
		Sw6.setLooping(true);
		Sw6.setVolume(7.0f);

		Sw7 = manager.get("data/sounds/w7.mp3", Music.class);
		Sw7.setLooping(true);
		Sw7.setVolume(7.0f);

		Sw8 = manager.get("data/sounds/w8.mp3", Music.class);
		Sw8.setLooping(true);
		Sw8.setVolume(7.0f);

		Sw9 = manager.get("data/sounds/w9.mp3", Music.class);
		Sw9.setLooping(true);
		Sw9.setVolume(7.0f);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sound button is drawn after the digits, so it lies on top of them where they
		// overlap.
		super.draw(batch, parentAlpha);
		DrawPoints(batch);
		this.DrawButton(soundStyle, batch);
	}

	@Override
	public void dispose() {
		// AssetManager.clear unloads every asset the manager holds, including ones other actors
		// fetched from it.
		manager.clear();
		manager.dispose();
		atlas.dispose();
	}

	private void DrawButton(int index, SpriteBatch batch) {
		batch.draw(soundButton[index], this.X * 40, this.Y * 288, 32 * this.X,
				32 * this.Y);
	}

	/**
	 * 画出数字
	 */
	private void DrawPoints(SpriteBatch batch) {

		/**
		 * 计时器
		 */
		daojishiTens = (this.daojishi / 10) % 10;
		// A countdown of 30 gives tens 3 and ones 0. The value must not be negative, because a
		// negative remainder would be used as an array index.
		daojishiOnes = this.daojishi % 10;

		batch.draw(this.BluePoints[this.daojishiTens], 338 * X, 645 * Y, 18 * X, 25 * Y);
		batch.draw(this.BluePoints[this.daojishiOnes], 356 * X, 645 * Y, 18 * X, 25 * Y);
		
		bsTens = (this.BS / 10) % 10;
		bsOnes = this.BS % 10;

		batch.draw(this.RedPoints[bsTens], 217 * X, 433 * Y, 22 * X, 31 * Y);
		batch.draw(this.RedPoints[bsOnes], 242 * X, 433 * Y, 22 * X, 31 * Y);

		// The total is capped at eight digits before it is split. For example, 100 gives the
		// digits 0,0,0,0,0,1,0,0, so leading zeros are drawn.
		if (TotalPoints > 99999999)
			TotalPoints = 99999999;

		totalPointsDigit1 = (TotalPoints / 10000000) % 10;
		totalPointsDigit2 = (TotalPoints / 1000000) % 10;
		totalPointsDigit3 = (TotalPoints / 100000) % 10;
		totalPointsDigit4 = (TotalPoints / 10000) % 10;
		totalPointsDigit5 = (TotalPoints / 1000) % 10;
		totalPointsDigit6 = (TotalPoints / 100) % 10;
		totalPointsDigit7 = (TotalPoints / 10) % 10;
		totalPointsDigit8 = (TotalPoints / 1) % 10;

		batch.draw(this.RedPoints[totalPointsDigit1], 267 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit2], 287 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit3], 307 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit4], 327 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit5], 347 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit6], 367 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit7], 387 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[totalPointsDigit8], 407 * X, 253 * Y,
				20 * X, 26 * Y);

		// Won points use the same eight-digit split and are drawn in the left column, 20 units
		// apart starting at x = 52.
		if (GetPoints > 99999999) GetPoints = 99999999;

		getPointsDigit1 = (GetPoints / 10000000) % 10;
		getPointsDigit2 = (GetPoints / 1000000) % 10;
		getPointsDigit3 = (GetPoints / 100000) % 10;
		getPointsDigit4 = (GetPoints / 10000) % 10;
		getPointsDigit5 = (GetPoints / 1000) % 10;
		getPointsDigit6 = (GetPoints / 100) % 10;
		getPointsDigit7 = (GetPoints / 10) % 10;
		getPointsDigit8 = (GetPoints / 1) % 10;

		batch.draw(this.RedPoints[getPointsDigit1], 52 * X, 253 * Y, 20 * X,
				26 * Y);
		batch.draw(this.RedPoints[getPointsDigit2], 72 * X, 253 * Y, 20 * X,
				26 * Y);
		batch.draw(this.RedPoints[getPointsDigit3], 92 * X, 253 * Y, 20 * X,
				26 * Y);
		batch.draw(this.RedPoints[getPointsDigit4], 112 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[getPointsDigit5], 132 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[getPointsDigit6], 152 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[getPointsDigit7], 172 * X, 253 * Y,
				20 * X, 26 * Y);
		batch.draw(this.RedPoints[getPointsDigit8], 192 * X, 253 * Y,
				20 * X, 26 * Y);

		// Each bet is capped at 99 in its field, not just on screen, so drawing also changes the
		// bet that Prize later pays on.
		if (apple > 99) apple = 99;

		appleTens = (apple / 10) % 10;
		appleOnes = apple % 10;

		batch.draw(this.BluePoints[appleTens], 412 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[appleOnes], 429 * X, 144 * Y, 18 * X,
				25 * Y);

		if (orange > 99) orange = 99;

		orangeTens = (orange / 10) % 10;
		orangeOnes = orange % 10;

		batch.draw(this.BluePoints[orangeTens], 360 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[orangeOnes], 377 * X, 144 * Y, 18 * X,
				25 * Y);

		if (lemon > 99) lemon = 99;

		lemonTens = (lemon / 10) % 10;
		lemonOnes = lemon % 10;

		batch.draw(this.BluePoints[lemonTens], 307 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[lemonOnes], 324 * X, 144 * Y, 18 * X,
				25 * Y);

		if (bell > 99) bell = 99;

		bellTens = (bell / 10) % 10;
		bellOnes = bell % 10;

		batch.draw(this.BluePoints[bellTens], 254 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[bellOnes], 271 * X, 144 * Y, 18 * X,
				25 * Y);

		if (melon > 99) melon = 99;

		melonTens = (melon / 10) % 10;
		melonOnes = melon % 10;

		batch.draw(this.BluePoints[melonTens], 192 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[melonOnes], 209 * X, 144 * Y, 18 * X,
				25 * Y);

		if (star > 99) star = 99;

		starTens = (star / 10) % 10;
		starOnes = star % 10;

		batch.draw(this.BluePoints[starTens], 138 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[starOnes], 155 * X, 144 * Y, 18 * X,
				25 * Y);

		if (seven > 99) seven = 99;

		sevenTens = (seven / 10) % 10;
		sevenOnes = seven % 10;

		batch.draw(this.BluePoints[sevenTens], 87 * X, 144 * Y, 18 * X,
				25 * Y);
		batch.draw(this.BluePoints[sevenOnes], 104 * X, 144 * Y, 18 * X,
				25 * Y);

		if (bar > 99) bar = 99;

		barTens = (bar / 10) % 10;
		barOnes = bar % 10;

		batch.draw(this.BluePoints[barTens], 34 * X, 144 * Y, 18 * X, 25 * Y);
		batch.draw(this.BluePoints[barOnes], 51 * X, 144 * Y, 18 * X, 25 * Y);
	}

	/**
	 * 计算奖励得分
	 * 
	 * @param prizeNum
	 *            奖励的编号
	 */
	public void Prize(int prizeNum) {
		// 橙子
		if (prizeNum == 0 || prizeNum == 12)
			GetPoints += orange * 10;
		else if (prizeNum == 11)
			GetPoints += orange * 3;
		else if (prizeNum == 1 || prizeNum == 13)
			GetPoints += bell * 5 * 3;
		else if (prizeNum == 23)
			GetPoints += bell * 3;
		else if (prizeNum == 3)
			GetPoints += bar * 30 * 4;
		// Payouts are spread over three if-chains, but each prize number appears in only one
		// branch, so at most one payout is added per call. Integer division truncates: with bar =
		// 2, prize 2 adds 2 * 30 * 5 / 3 = 100, prize 3 adds 240, and prize 20 adds star * 3.
		// Other numbers add nothing.
		if (prizeNum == 2)
			GetPoints += bar * 30 * 5 / 3;
		// 苹果*5
		else if (prizeNum == 4 || prizeNum == 10 || prizeNum == 16
				|| prizeNum == 22)
			GetPoints += apple * 5;
		// 苹果*3
		else if (prizeNum == 5)
			GetPoints += apple * 3;
		// 柠檬
		else if (prizeNum == 6 || prizeNum == 18)
			GetPoints += lemon * 10;
		else if (prizeNum == 17)
			GetPoints += lemon * 3;
		// 西瓜
		if (prizeNum == 7)
			GetPoints += melon * 20;
		else if (prizeNum == 8)
			GetPoints += melon * 3;
		// 星
		else if (prizeNum == 19)
			GetPoints += star * 30;
		else if (prizeNum == 20)
			GetPoints += star * 30 / 10;
		// 七
		else if (prizeNum == 15)
			GetPoints += seven * 40;
		else if (prizeNum == 14)
			GetPoints += seven * 3;

		// 射灯
		else if (prizeNum == 9 || prizeNum == 21)
			SheDeng = true;

		// If the points on hand cannot cover the bets, all bets are cleared. For example, total 5,
		// won 0, apple 3 and orange 4 sum to 7, which is more than 5, so every bet resets to 0.
		if ((TotalPoints + GetPoints) < (apple + orange + lemon + bell
				+ melon + star + seven + bar)) {
			apple = 0;
			orange = 0;
			lemon = 0;
			bell = 0;
			melon = 0;
			star = 0;
			seven = 0;
			bar = 0;
		}

		// GetPoints is not reset here, so after any win it stays above zero and later calls keep
		// playing clips. nextInt(9) + 1 gives 1 to 9, picking one of Sw1 to Sw9.
		if (!this.noPlay) {
			if (this.isPlaySound && GetPoints > 0) {
				int s = ran.nextInt(9) + 1;

				if (s == 1)
					Sw1.play();
				else if (s == 2)
					Sw2.play();
				else if (s == 3)
					Sw3.play();
				else if (s == 4)
					Sw4.play();
				else if (s == 5)
					Sw5.play();
				else if (s == 6)
					Sw6.play();
				else if (s == 7)
					Sw7.play();
				else if (s == 8)
					Sw8.play();
				else if (s == 9)
					Sw9.play();
			}
		}

		// The counter starts at 1, so the first ad offer comes on the 7th call. After it resets to
		// 0, later offers come every 8th call.
		ad++;
		if (ad == 8) {
			ad = 0;
			GameConstants.AD_OFFER.showadsOffer();
		}
	}

	TextureRegion getPointsButton;
	TextureRegion rankRegion;

	/**
	 * 声音
	 */
	Music Sw1, Sw2, Sw3, Sw4, Sw5, Sw6, Sw7, Sw8, Sw9;
	/**
	 * 声音控制
	 */
	boolean isPlaySound;
	/**
	 * Index into soundButton: 0 when sound is on, 1 when it is muted.
	 */
	int soundStyle;
	
	/**
	 * Loaded from the points file in the constructor and capped at 99999999 each time it is drawn.
	 */
	int TotalPoints;
}
