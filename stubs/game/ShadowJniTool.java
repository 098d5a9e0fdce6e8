/*
 * Stand-in for the game's native library ("game"), which is not available here: a Robolectric
 * shadow that takes JniTool's native callbacks and logs them.
 */
package game;

import android.util.Log;

import com.dorretro.xxjlb.JniTool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniTool.class)
public class ShadowJniTool {
	private static final String TAG = "game";

	@Implementation
	protected static void nativeBillingResult(int payPointId, int payResult) {
		Log.i(TAG, "nativeBillingResult " + payPointId + " " + payResult);
	}

	@Implementation
	protected static void exitGame() {
		Log.i(TAG, "exitGame");
	}
}
