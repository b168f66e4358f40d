/*
 * Lets game code ask the host to show or hide ads.
 */
package zenreVik.games.android.MySlotMachine.ad;

public interface IActivityRequestHandler 
{
	void showAds(boolean show);
}
