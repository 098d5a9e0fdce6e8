/*
 * Holds two gift switches that are restored from the "gift" preferences when built, overwritten by
 * server responses given to parse, and written back by exit. parse matches each entry's
 * PackageName against the @Parse value on the fields and assigns the entry's Status by reflection,
 * so a new annotated boolean field is picked up with no other change. The instance is registered
 * with NetControl and fetched back through getSetting.
 */
package com.md.mine;

import android.util.Log;

import com.md.net.NetControl;
import com.md.net.Parse;
import com.md.net.ParseAble;
import com.md.net.Utils;
import com.dorretro.xxjlb.StarApplication;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class Setting implements ParseAble {

	private static final String OPENDAOJU = "openDaoju";
	private static final String OPENGOLD = "openGold";

	/**
	 * volatile because parse runs on the polling service's thread while readers may be on other
	 * threads.
	 */
	@Parse(OPENDAOJU)
	private volatile boolean daojuGiftOpen = false;//道具

	@Parse(OPENGOLD)
	private volatile boolean goldGiftOpen = false;//金币

	/**
	 * Reads staCtx, so the application's onCreate must have set it first; a missing key gives
	 * false.
	 */
	public Setting() {
		daojuGiftOpen = Utils.getSharePreference(StarApplication.staCtx,
				OPENDAOJU, Boolean.class, false);
		goldGiftOpen = Utils.getSharePreference(StarApplication.staCtx,
				OPENGOLD, Boolean.class, false);
	}

	@Override
	public void parse(String data) {
		Log.e(getClass().getCanonicalName(), data);
		try {
			JSONObject object = new JSONObject(data);
			JSONArray datas = object.getJSONArray("data");
			if (datas != null) {
				// org.json's isNull is true past the end of the array, so this walks entries until
				// the end or the first null element.
				for (int i = 0; !datas.isNull(i); i++) {
					object = datas.getJSONObject(i);
					// A missing PackageName or Status throws and ends the loop, so later entries
					// are not applied.
					String giftName = object.getString("PackageName");
					boolean status = object.getBoolean("Status");
					// For {"PackageName":"openGold","Status":true} the field annotated openGold,
					// goldGiftOpen, becomes true; names with no matching field are ignored.
					for (Field f : getClass().getDeclaredFields()) {
						Parse p = f.getAnnotation(Parse.class);
						if (p == null) {
							continue;
						}
						if (p.value().equals(giftName)) {
							f.setAccessible(true);
							f.set(this, status);
							break;
						}
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Setting getSetting() {
		// Throws NullPointerException before NetControl.init, and ClassCastException if a
		// different ParseAble was registered.
		return (Setting) NetControl.getParseAble();
	}

	public boolean isDaojuGiftOpen() {
		return daojuGiftOpen;
	}

	public void setDaojuGiftOpen(boolean daojuGiftOpen) {
		this.daojuGiftOpen = daojuGiftOpen;
	}

	public boolean isGoldGiftOpen() {
		return goldGiftOpen;
	}

	public void setGoldGiftOpen(boolean goldGiftOpen) {
		this.goldGiftOpen = goldGiftOpen;
	}

	@Override
	public void exit() {
		// Saves under the same keys the constructor reads, so the flags carry over to the next
		// launch.
		Utils.saveSharePreference(StarApplication.staCtx, OPENDAOJU,
				Boolean.class, daojuGiftOpen);
		Utils.saveSharePreference(StarApplication.staCtx, OPENGOLD,
				Boolean.class, goldGiftOpen);

	}
}
