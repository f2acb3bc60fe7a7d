// Stand-in for the billing SDK mm.purchasesdk, written from the game's own calls so the game
// builds and runs on Robolectric. It talks to no billing service: no real payment ever happens,
// and every order is answered as not paid unless a test says otherwise (see setOrderAnswer).
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** One shared billing entry point. Every answer comes later, posted to the main looper. */
public class Purchase {
	/** The game treats these two order codes as paid. */
	public static final int ORDER_OK = 102;
	public static final int ORDER_OK_ALREADY = 104;
	/** The answer to every order unless a test has set another: not paid. */
	public static final int ORDER_NOT_PAID = 401;
	/** The answer to init. */
	public static final int INIT_OK = 100;
	/** Key of the paycode in the map that onBillingFinish receives. */
	public static final String PAYCODE = "Paycode";

	private static final Purchase INSTANCE = new Purchase();

	/**
	 * These four values are stored and never read in this stub, whereas the real SDK sends the app
	 * id and key to its billing service and applies the timeouts there.
	 */
	private String appId;
	private String appKey;
	private int connectTimeout;
	private int readTimeout;
	private int orderAnswer = ORDER_NOT_PAID;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void setTimeout(int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/** Answers onInitFinish(INIT_OK) later on the main looper, never inside this call. */
	public void init(Context context, final OnPurchaseListener listener) {
		post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		order(context, paycode, 1, listener);
	}

	/**
	 * Answers onBillingFinish later on the main looper with the current order answer (ORDER_NOT_PAID
	 * unless a test set another) and a map holding the paycode under PAYCODE.
	 */
	public void order(Context context, String paycode, int count, final OnPurchaseListener listener) {
		// count is ignored here; every order answers once with a single code.
		final int code = orderAnswer;
		final HashMap<String, String> info = new HashMap<String, String>();
		info.put(PAYCODE, paycode);
		post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, info);
			}
		});
	}

	/**
	 * For tests only: sets the code that the following orders answer with, e.g. ORDER_OK to
	 * pretend a payment went through. Call it with ORDER_NOT_PAID to return to the default.
	 */
	public void setOrderAnswer(int code) {
		orderAnswer = code;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
