/*
 * Checks that parse sets only the switches named in the response, keeps earlier values on empty or
 * truncated input, and that exit writes them to the "gift" preferences, which a new Setting reads
 * back.
 */
package com.md.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void parseSetsMatchingSwitchesAndExitSavesThem() {
		Setting setting = new Setting();
		// openVip matches no switch and openDaoju is absent, so daoju stays false.
		setting.parse("{\"data\":[{\"PackageName\":\"openVip\",\"Status\":true},"
				+ "{\"PackageName\":\"openGold\",\"Status\":true}]}");
		assertTrue(setting.isGoldGiftOpen());
		assertFalse(setting.isDaojuGiftOpen());

		setting.parse("");
		setting.parse("{\"data\":");
		assertTrue(setting.isGoldGiftOpen());
		assertFalse(setting.isDaojuGiftOpen());

		setting.exit();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("gift", Context.MODE_PRIVATE)
				.getBoolean("openGold", false));
		Setting restored = new Setting();
		assertTrue(restored.isGoldGiftOpen());
		assertFalse(restored.isDaojuGiftOpen());
	}
}
