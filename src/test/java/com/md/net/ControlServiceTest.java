/*
 * Runs ControlService against a local ControlServer fed from a temp data file. It waits for the
 * polled switches to reach Setting, then stops the polling thread and checks that it ends.
 */
package com.md.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.md.mine.Setting;
import com.sun.net.httpserver.HttpServer;

import control.ControlServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlServiceTest {

	/**
	 * The polling thread is taken to be any thread with a ControlService frame on its stack; null
	 * is returned when no such thread exists.
	 */
	private static Thread poller() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().equals(ControlService.class.getName())) {
					return thread.getKey();
				}
			}
		}
		return null;
	}

	@Test
	public void pollingSetsTheSwitchesUntilStopped() throws Exception {
		Path data = Files.createTempFile("packages", ".properties");
		// The assertions hold only if the service asks for game 1001, because the 1002 line would
		// turn openDaoju on.
		Files.write(data, Arrays.asList("1001.openGold=true", "1001.openDaoju=false", "1002.openDaoju=true"));
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		HttpServer server = ControlServer.start(0, data.toString());
		// The property is cleared at the end so that later tests in the same JVM don't see it.
		System.setProperty("control.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).clearStartedServices();
		ControlService.setRun(true);

		Robolectric.buildService(ControlService.class).create().startCommand(0, 1);
		Setting setting = Setting.getSetting();
		// The test waits up to 50 × 100 ms, about 5 s, because the switches are set on the polling
		// thread, not this one.
		for (int i = 0; i < 50 && !setting.isGoldGiftOpen(); i++) {
			Thread.sleep(100);
		}
		assertTrue(setting.isGoldGiftOpen());
		assertFalse(setting.isDaojuGiftOpen());
		assertEquals(DemonService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		Thread poller = poller();
		// Clearing the run flag ends the loop; the interrupt cuts short any sleep or wait, so join
		// need not sit out a whole interval.
		ControlService.setRun(false);
		poller.interrupt();
		poller.join(5000);
		assertFalse(poller.isAlive());
		server.stop(0);
		System.clearProperty("control.baseUrl");
	}
}
