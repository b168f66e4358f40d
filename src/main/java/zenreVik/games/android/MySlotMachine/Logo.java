package zenreVik.games.android.MySlotMachine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Calendar;

import zenreVik.games.android.MySlotMachine.Game.SlotMachine;

/**
 * First screen: records the device's date, shows the logo while every asset of the game screen
 * loads into one AssetManager, then hands that manager to SlotMachine.
 */
public class Logo implements Screen {

	/**
	 * The date the game was started on; Mymonth runs 1-12 and Myhour 0-23.
	 */
	public static int Myyear, Mymonth, Mydate, Myhour;

	AssetManager manager;
	SpriteBatch batch;
	Texture logo;
	float X = GameConstants.powerX, Y = GameConstants.powerY;

	@Override
	public void show() {
		Calendar calendar = Calendar.getInstance();
		Myyear = calendar.get(Calendar.YEAR);
		Mymonth = calendar.get(Calendar.MONTH) + 1;
		Mydate = calendar.get(Calendar.DAY_OF_MONTH);
		Myhour = calendar.get(Calendar.HOUR_OF_DAY);

		batch = new SpriteBatch();
		logo = new Texture(Gdx.files.internal("data/images/logo.png"));

		manager = new AssetManager();
		manager.load("data/images/slotmachine.pack", TextureAtlas.class);
		String[] sounds = { "open", "s1", "s2", "s3", "s4", "s5", "s6", "s7",
				"s8", "button", "bs", "bswin", "chidiao", "diu", "diudiu", "dd" };
		for (String name : sounds) {
			manager.load("data/sounds/" + name + ".mp3", Sound.class);
		}
		// 中奖音乐
		for (int i = 1; i <= 9; i++) {
			manager.load("data/sounds/w" + i + ".mp3", Music.class);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(logo, 112 * X, 247 * Y, 256 * X, 256 * Y);
		batch.end();
		// update() loads a little more each frame and is true once everything is in.
		if (manager.update()) {
			GameConstants.CURRENTGAME.setScreen(new SlotMachine(manager));
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		batch.dispose();
		logo.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
