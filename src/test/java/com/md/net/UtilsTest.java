/*
 * Checks Utils' GET and POST helpers against a local ControlServer, and that parseJson fills each
 * @Parse-annotated boxed field from a JSON object.
 */
package com.md.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import control.ControlServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	/**
	 * parse and exit do nothing, because only parseJson's work on the annotated fields is under
	 * test.
	 */
	static class Fields implements ParseAble {
		@Parse("b") Boolean b;
		@Parse("s") String s;
		@Parse("i") Integer i;
		@Parse("l") Long l;
		@Parse("d") Double d;
		/**
		 * The JSON gives p as true, yet the test expects false, so parseJson leaves this primitive
		 * field unset.
		 */
		@Parse("p") boolean p;

		public void parse(String data) {
		}

		public void exit() {
		}
	}

	@Test
	public void getPostAndParseJson() throws Exception {
		Path data = Files.createTempFile("packages", ".properties");
		Files.write(data, Arrays.asList("1001.openGold=true"));
		HttpServer server = ControlServer.start(0, data.toString());
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// A GET sends no form, so GameID is empty, no key starts with ".", and the data list comes
		// back empty.
		assertEquals("{\"data\":[]}", Utils.getUrl(base + "/service/GetGamePackageStatus"));
		// A 404 comes back as an empty string, not as an exception.
		assertEquals("", Utils.getUrl(base + "/missing"));
		assertEquals("", Utils.PostUrl(new HashMap<String, String>(), base + "/service/GetGamePackageStatus"));
		server.stop(0);

		Fields fields = (Fields) Utils.parseJson(
				"{\"b\":true,\"s\":\"x\",\"i\":3,\"l\":4000000000,\"d\":1.5,\"p\":true}", new Fields());
		assertEquals(Boolean.TRUE, fields.b);
		assertEquals("x", fields.s);
		assertEquals(Integer.valueOf(3), fields.i);
		// 4000000000 is beyond int range, which shows the long field is read as a long without
		// narrowing.
		assertEquals(Long.valueOf(4000000000L), fields.l);
		assertEquals(Double.valueOf(1.5), fields.d);
		assertFalse(fields.p);
	}
}
