/*
 * Stand-in for the control server that ControlService polls, which can't be had here. It answers
 * .../service/GetGamePackageStatus, posted with the form field GameID, with that game's gift
 * switches from a data file of "GameID.PackageName=true|false" lines, read at each request; any
 * other path gets 404. Run alone:
 *   java stubs/control/ControlServer.java 8080 stubs/control/packages.properties
 */
package control;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class ControlServer {

	public static HttpServer start(int port, String file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, file));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, String file) throws IOException {
		if (!exchange.getRequestURI().getPath().endsWith("/service/GetGamePackageStatus")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String gameId = "";
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : form.split("&")) {
			if (field.startsWith("GameID=")) {
				gameId = field.substring("GameID=".length());
			}
		}
		Properties packages = new Properties();
		try (Reader in = Files.newBufferedReader(Paths.get(file))) {
			packages.load(in);
		}
		StringBuilder data = new StringBuilder();
		for (String key : packages.stringPropertyNames()) {
			if (key.startsWith(gameId + ".")) {
				data.append(data.length() == 0 ? "" : ",").append("{\"PackageName\":\"")
						.append(key.substring(gameId.length() + 1)).append("\",\"Status\":")
						.append(Boolean.parseBoolean(packages.getProperty(key))).append("}");
			}
		}
		byte[] body = ("{\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
