/*
 * Launches AppActivity before each test. It checks, through the GameInterface and game log tags,
 * that buy, exit and more-games reach the billing SDK and that only paid results are passed to the
 * game.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.dorretro.xxjlb.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPayActivityTest {

	@Before
	public void launch() {
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	/**
	 * paid is static, so it is reset after each test to keep the later tests unpaid.
	 */
	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void buyTellsTheGameOnlyOfPaidItems() {
		AppActivity.buy(2);
		// buy(2) bills LEASE_PAYCODE[2], "003"; an unpaid result reaches no native callback, so
		// the game tag stays empty.
		assertTrue(logs("GameInterface").contains("doBilling 003 0000000001 unpaid"));
		assertTrue(logs("game").isEmpty());

		GameInterface.setPaid(true);
		AppActivity.buy(2);
		AppActivity.buy(5);
		assertTrue(logs("GameInterface").contains("doBilling 006 0000000001 paid"));
		// The game receives the buy id itself together with result 1, the paid code that
		// GameInterface reports.
		assertEquals(Arrays.asList("nativeBillingResult 2 1", "nativeBillingResult 5 1"), logs("game"));
	}

	@Test
	public void exitTellsTheGame() {
		AppActivity.exit();
		assertTrue(logs("GameInterface").contains("exit"));
		assertEquals(Arrays.asList("exitGame"), logs("game"));
	}

	@Test
	public void moreGamesOpensTheList() {
		SdkPayActivity.fmoreGame();
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
	}
}
