/*
 * Ad-offer balance operations, with each outcome reported through the given callback.
 */
package zenreVik.games.android.MySlotMachine.ad;

public interface adsOffers {

	void getAmount(adsOffersCallBack notify);
	
	void spendAmount(float spendAmount , adsOffersCallBack notify);
	
	void showadsOffer();
}
