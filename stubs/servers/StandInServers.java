package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the stand-ins for the game's servers (not the real ones) on 127.0.0.1: port 80, and port
 * 443 for the https hosts (api.example, offers.example, graph.facebook.com, api.twitter.com,
 * api.vk.com) with the certificate in servers/standin.p12 on the class path. Each
 * request goes to the stand-in for its Host. The hosts file (src/test/resources/hosts, given with
 * -Djdk.net.hosts.file) points the code's host names here; the client trusts the certificate through
 * -Djavax.net.ssl.trustStore. The static accessors of each stand-in show what it holds.
 */
public final class StandInServers implements HttpHandler {
	static final String KEYSTORE = "/servers/standin.p12";
	static final char[] PASSWORD = "standin".toCharArray();
	private static HttpServer http;
	private static HttpsServer https;

	public static synchronized void start() throws IOException {
		if (http != null)
			return;
		InetAddress local = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		http.createContext("/", new StandInServers());
		http.start();
		InputStream keys = StandInServers.class.getResourceAsStream(KEYSTORE);
		if (keys == null)
			return;
		try {
			KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
			store.load(keys, PASSWORD);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(store, PASSWORD);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(tls));
			https.createContext("/", new StandInServers());
			https.start();
		} catch (Exception e) {
			throw new IOException("https stand-in: " + e, e);
		} finally {
			keys.close();
		}
	}

	/** Stops the servers and forgets what they hold. */
	public static synchronized void stop() {
		if (http != null)
			http.stop(0);
		if (https != null)
			https.stop(0);
		http = null;
		https = null;
		SocialServer.clear();
		StatsServer.clear();
		SlotServer.clear();
		OfferServer.clear();
		BlogServer.clear();
		PingServer.clear();
		FacebookServer.clear();
		TwitterServer.clear();
		VkServer.clear();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
		String path = ex.getRequestURI().getPath();
		try {
			if (host.equals("game-api.example") && path.equals("/ep.php"))
				SocialServer.handle(ex);
			else if (host.equals("stats.example") && path.equals("/stat.php"))
				StatsServer.handle(ex);
			else if (host.equals("api.example") && path.equals("/ep.php"))
				SlotServer.handle(ex);
			else if (host.equals("offers.example") && ((path.equals("/di.php") && ex instanceof HttpsExchange) || path.equals("/moregames.php")))
				OfferServer.handle(ex);
			else if (host.equals("blog.example") && path.equals("/blog.php"))
				BlogServer.handle(ex);
			else if ((host.equals("soma.smaato.net") && path.equals("/oapi/dl.jsp")) || (host.equals("ctr.zestadz.com") && path.equals("/conversion/image")))
				PingServer.handle(ex, host);
			else if (host.equals("graph.facebook.com"))
				FacebookServer.handle(ex);
			else if (host.equals("api.twitter.com"))
				TwitterServer.handle(ex);
			else if (host.equals("api.vk.com"))
				VkServer.handle(ex);
			else
				Envelope.send(ex, 404, "text/plain", "no stand-in for " + host + path);
		} catch (RuntimeException e) {
			e.printStackTrace();
			Envelope.send(ex, 500, "text/plain", String.valueOf(e));
		}
	}
}
