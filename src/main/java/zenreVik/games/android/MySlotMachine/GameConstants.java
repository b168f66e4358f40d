/*
 * Shared statics: the running game and its platform services, filled in by GameControl.create, and
 * screen scale factors from a 480 by 750 layout, computed once when the class first loads.
 */
package zenreVik.games.android.MySlotMachine;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import zenreVik.games.android.MySlotMachine.ad.IActivityRequestHandler;
import zenreVik.games.android.MySlotMachine.ad.adsOffers;
import zenreVik.games.android.MySlotMachine.ad.rankOffers;

public class GameConstants {

	public static Game CURRENTGAME = null;
	public static adsOffers  AD_OFFER = null;
	public static IActivityRequestHandler myRequestHandler = null;
	public static rankOffers Rank_OFFER = null;
	public static  float  powerX =  Gdx.graphics.getWidth() / 480f;
	public static  float  powerY =  Gdx.graphics.getHeight() / 750f;
}
