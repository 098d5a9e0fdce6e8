/*
 * Stand-in for the cmgame billing SDK, which is not available here. Every purchase answers unpaid
 * unless a test's own call to setPaid(true) says otherwise; exit always confirms. It logs what it
 * is asked.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static final int PAID = 1;
	private static final int UNPAID = 2;
	private static boolean paid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** For tests only: no project code calls it. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Context ctx, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + " " + cpParam + (paid ? " paid" : " unpaid"));
		callback.onResult(paid ? PAID : UNPAID, billingIndex, null);
	}

	public static void exit(Context ctx, GameExitCallback callback) {
		Log.i(TAG, "exit");
		callback.onConfirmExit();
	}

	public static void viewMoreGames(Context ctx) {
		Log.i(TAG, "viewMoreGames");
	}
}
