/*
 * Deploys the search service into the portal runtime against a local SearchServer over three temp
 * files, then checks each remote operation, the connection for a user context and how faults
 * surface. Folder, server and service are static and shared by every test here and by
 * MyGooglePageTest. failuresReachTheCaller points the endpoint at a closed port and restores it
 * afterwards, so later tests still reach the server.
 */
package com.tutorial.wsdl2service;

import static org.junit.Assert.*;

import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.soap.exception.*;
import com.sapportals.portal.prt.session.IUserContext;
import java.net.ServerSocket;
import java.nio.file.*;
import java.util.Properties;
import javax.xml.messaging.URLEndpoint;
import org.junit.*;
import stubs.SearchServer;

public class MyGoogleServiceTest {
	static Path folder;
	static SearchServer server;
	static IMyGoogleService service;

	@BeforeClass
	public static void deploy() throws Exception {
		// Lets MyGooglePageTest call deploy directly without starting a second server or writing
		// the files again.
		if (server != null) {
			return;
		}
		folder = Files.createTempDirectory("search");
		Files.writeString(folder.resolve("a.txt"), "The quick brown fox\njumps over the lazy dog.");
		Files.writeString(folder.resolve("b.txt"), "A fox and a <i>hound</i>\nin the forest.");
		Files.writeString(folder.resolve("c.txt"), "Bread and salt.");
		server = new SearchServer(folder);
		Properties profile = new Properties();
		profile.setProperty("SystemAlias", "SEARCH");
		// The profile names the system SEARCH and the runtime maps SEARCH to the server's URL,
		// which the user-context connection test depends on.
		PortalRuntime.getRuntimeResources().getSystems().setProperty("SEARCH", server.getURL());
		PortalRuntime.getRuntimeResources().deploy(new MyGoogleService(), profile);
		service = (IMyGoogleService) PortalRuntime.getRuntimeResources().getService(new MyGoogleService().getKey());
		// deployedServiceCallsItsEndpoint checks that the getter returns this same URL.
		service.setURLEndPoint(new URLEndpoint(server.getURL()));
	}

	static ResultElement[] search(IMyGoogleService service, String q, int start, int maxResults) {
		// The non-empty key passes the server's key check; false and empty strings fill the
		// options the server ignores.
		return service.doGoogleSearch("key", q, start, maxResults, false, "", false, "", "", "").getResultElements();
	}

	@Test
	public void deployedServiceCallsItsEndpoint() {
		assertEquals(server.getURL(), service.getURLEndPoint().getURL());
		assertEquals("fox", service.doSpellingSuggestion("key", "fox"));
	}

	@Test
	public void searchReturnsOneElementPerMatchingFile() {
		ResultElement[] results = search(service, "FOX", 0, 10);
		// a.txt and b.txt hold fox; words are lowercased before comparing, so FOX matches both.
		// c.txt has none, and results come in file-name order.
		assertEquals(2, results.length);
		assertEquals(folder.resolve("a.txt").toUri().toString(), results[0].getURL());
		assertEquals("a.txt", results[0].getTitle());
		// a.txt is shorter than the 40 characters kept on each side of the match, so the snippet
		// is the whole text with the newline collapsed to a space.
		assertEquals("The quick brown <b>fox</b> jumps over the lazy dog.", results[0].getSnippet());
		assertEquals("The quick brown fox", results[0].getSummary());
		// With two hits, start 1 and maxResults 1 give the window from min(1, 2) to min(2, 2),
		// which is only b.txt.
		assertEquals("b.txt", search(service, "fox", 1, 1)[0].getTitle());
		assertEquals(0, search(service, "zebra", 0, 10).length);
	}

	@Test
	public void spellingSuggestionCorrectsUnknownWords() {
		// Each word becomes the closest known word within two edits: quikc and forset are two
		// edits from quick and forest, and brown is already known.
		assertEquals("quick brown forest", service.doSpellingSuggestion("key", "quikc brown forset"));
	}

	@Test
	public void cachedPageHoldsTheFilesBytes() throws Exception {
		Path file = folder.resolve("b.txt");
		// The server sends the bytes base64-encoded; they must come back decoded and unchanged.
		assertArrayEquals(Files.readAllBytes(file), service.doGetCachedPage("key", file.toUri().toString()).getBytes());
	}

	@Test
	public void securisedConnectionReachesTheProfilesSystem() {
		// Only b.txt contains hound, so one result shows that the connection returned for an empty
		// user context reaches the server.
		assertEquals(1, search(service.getSecurisedServiceConnection(new IUserContext() {
		}), "hound", 0, 10).length);
	}

	@Test
	public void failuresReachTheCaller() throws Exception {
		try {
			// An empty key makes the server answer with a Client fault, which must arrive as a
			// PRTFault carrying the fault string.
			service.doSpellingSuggestion("", "fox");
			fail();
		} catch (PRTFault e) {
			assertEquals("Invalid authorization key", e.getMessage());
		}
		// Port 0 picks a free port; once the socket is closed nothing listens there, so the next
		// call cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			service.setURLEndPoint(new URLEndpoint("http://localhost:" + socket.getLocalPort() + "/"));
		}
		try {
			service.doSpellingSuggestion("key", "fox");
			// A connection failure must surface as PRTFaultInternalError.
			fail();
		} catch (PRTFaultInternalError e) {
		} finally {
			// Restores the server's endpoint even when an assertion fails, since service is shared
			// with the other tests.
			service.setURLEndPoint(new URLEndpoint(server.getURL()));
		}
	}
}
