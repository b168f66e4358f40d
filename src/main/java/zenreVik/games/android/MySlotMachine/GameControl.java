/*
 * Game entry point that takes the platform services at construction. When libGDX calls create, it
 * publishes them through GameConstants and then shows the first Logo screen. The statics are set
 * first, so they are already in place when the Logo screen is constructed.
 */
package zenreVik.games.android.MySlotMachine;

import com.badlogic.gdx.Game;

import zenreVik.games.android.MySlotMachine.ad.IActivityRequestHandler;
import zenreVik.games.android.MySlotMachine.ad.adsOffers;
import zenreVik.games.android.MySlotMachine.ad.rankOffers;

public class GameControl extends Game{

	private adsOffers ads = null;
	private IActivityRequestHandler  myRequestHandler = null;
	private rankOffers rank = null;
	
	public GameControl(adsOffers ads,IActivityRequestHandler myRequestHandler,rankOffers rank){
		this.ads = ads;
		this.myRequestHandler = myRequestHandler;
		this.rank = rank;
	}
	
	@Override
	public void create() {
		GameConstants.CURRENTGAME = this;
		GameConstants.AD_OFFER = this.ads;
		GameConstants.myRequestHandler = this.myRequestHandler;
		GameConstants.Rank_OFFER = this.rank;
		GameConstants.CURRENTGAME.setScreen(new Logo());
	}
}
