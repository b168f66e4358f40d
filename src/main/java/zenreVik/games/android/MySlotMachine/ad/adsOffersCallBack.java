/*
 * Receives adsOffers outcomes: the balance or an error message on fetch, and success or an error
 * message on spend.
 */
package zenreVik.games.android.MySlotMachine.ad;

public interface adsOffersCallBack {
	
	void getOffersAmountSuccess(float adsAmount);
	
	void getOffersAmountError(String message);
	
	void spendOffersAmountSuccess();
	
	void spendOffersAmountError(String message);
 
}
