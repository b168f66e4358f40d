/*
 * Accepts a player's integer score for ranking.
 */
package zenreVik.games.android.MySlotMachine.ad;

public interface rankOffers {
	
	void submitScore( int score );

}
