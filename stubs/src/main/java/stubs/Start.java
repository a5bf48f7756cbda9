// Stand-in for the portal host: starts SearchServer, deploys the service and serves the page.
package stubs;

import com.sapportals.portal.prt.component.IPortalComponentInitContext;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sun.net.httpserver.HttpServer;
import com.tutorial.wsdl2service.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.Paths;
import java.util.*;
import javax.xml.messaging.URLEndpoint;

public class Start {
	public static void main(String[] args) throws Exception {
		SearchServer search = new SearchServer(Paths.get(args[0]));
		MyGoogleService service = new MyGoogleService();
		PortalRuntime.getRuntimeResources().deploy(service, new Properties());
		service.setURLEndPoint(new URLEndpoint(search.getURL()));
		MyGooglePage page = new MyGooglePage();
		page.init(new IPortalComponentInitContext() {
		});
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> params = new HashMap<>();
			// Only form fields posted in the body become parameters here and the query string is
			// ignored, unlike a servlet request, whose parameters also include the query string.
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				String[] nameValue = pair.split("=", 2);
				if (nameValue.length == 2) {
					params.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
				}
			}
			try (exchange) {
				byte[] html = ("<html><body>" + page.service(params) + "</body></html>").getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				exchange.sendResponseHeaders(200, html.length);
				exchange.getResponseBody().write(html);
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		server.start();
		System.out.println("http://localhost:" + port + "/");
	}
}
