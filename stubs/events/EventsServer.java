// Stand-in for the game's events server: answers every start event with the versions and
// directoryExit given on its command line, and prints what each event sent.
// Usage: EventsServer <port> <newest version> <lowest allowed version> <directoryExit true|false>
package events;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class EventsServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), Boolean.parseBoolean(args[3]));
		System.out.println("events server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/** Listens on this machine only; port 0 picks a free port. */
	public static HttpServer start(int port, int newestVersion, int lowestVersion, boolean directoryExit)
			throws IOException {
		final String reply = "{\"version\":" + newestVersion + ",\"forced\":" + lowestVersion
				+ ",\"directoryExit\":" + directoryExit + "}";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
				}
			}
			System.out.println("event: udid=" + form.get("udid") + " model=" + form.get("model")
					+ " version=" + form.get("version"));
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}
}
