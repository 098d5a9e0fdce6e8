/*
 * Checks what the Application does before any activity runs: it installs Setting as NetControl's
 * parser, registers the time-tick watchdog and starts ControlService. It also checks that
 * launching AppActivity initialises both billing SDKs and returns the configured service number,
 * Umeng key and channel.
 */
package com.dorretro.xxjlb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.md.mine.Setting;
import com.md.net.ControlService;
import com.md.net.NetControl;
import com.md.net.TimeTickReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void appStartRegistersSettingWatchdogAndControlService() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof StarApplication);
		assertTrue(NetControl.getParseAble() instanceof Setting);
		// ACTION_TIME_TICK reaches only receivers registered in code, so finding exactly one means
		// the app registered TimeTickReceiver itself.
		List<BroadcastReceiver> receivers = shadowOf(app)
				.getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK));
		assertEquals(1, receivers.size());
		assertTrue(receivers.get(0) instanceof TimeTickReceiver);
		// The first queued start must be ControlService, even though no activity has been
		// launched.
		assertEquals(ControlService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void activityStartInitialisesBillingAndReadsStrings() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Index 0 is the first message logged under each tag, so initialisation has to be the
		// first call made to each SDK.
		assertEquals("initializeApp", ShadowLog.getLogsForTag("GameInterface").get(0).msg);
		assertEquals("init", ShadowLog.getLogsForTag("OBilling").get(0).msg);
		assertEquals("4008123456", AppActivity.getServiceNumber());
		assertEquals("5a1b2c3d4e5f60718293a4b5", AppActivity.getUMENGKey());
		assertEquals("HUAWEI", AppActivity.getChannel());
	}
}
