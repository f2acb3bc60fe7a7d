// Stand-in for the billing SDK mm.purchasesdk, written from the game's own calls so the game
// builds and runs on Robolectric. It talks to no billing service: no real payment ever happens.
package mm.purchasesdk;

import java.util.HashMap;

/** Callbacks the billing SDK answers with. Only onInitFinish and onBillingFinish are ever called here. */
public interface OnPurchaseListener {
	void onUnsubscribeFinish(int code);

	void onQueryFinish(int code, HashMap info);

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);

	void onBeforeDownload();

	void onBeforeApply();

	void onAfterDownload();

	void onAfterApply();
}
