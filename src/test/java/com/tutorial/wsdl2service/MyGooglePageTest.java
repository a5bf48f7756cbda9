/*
 * Drives the search page through a first empty request that must render the form, then through
 * posts that carry the query and the Search button's event, checking the links and escaped text.
 * It reuses MyGoogleServiceTest's deployed service and temp files, and the page field keeps its
 * state across service calls within a test.
 */
package com.tutorial.wsdl2service;

import static org.junit.Assert.*;

import com.sapportals.portal.prt.component.IPortalComponentInitContext;
import java.util.Map;
import org.junit.Test;

public class MyGooglePageTest {
	private final MyGooglePage page = new MyGooglePage();

	@Test
	public void firstViewShowsTheSearchForm() throws Exception {
		// Deploys the service over the three temp files before the page is used; deploy returns at
		// once if a server already runs.
		MyGoogleServiceTest.deploy();
		page.init(new IPortalComponentInitContext() {
		});
		String html = page.service(Map.of());
		assertTrue(html.contains("<legend>A DynPage using a portal service created from Googles WSDL</legend>"));
		assertTrue(html.contains("<label>Search for: </label><input type=\"text\" name=\"SearchInput\" value=\"\">"));
		assertTrue(html.contains("value=\"searchButtonClicked\">Search</button>"));
	}

	@Test
	public void searchShowsLinkSnippetAndSummaryPerResult() throws Exception {
		// Renders the first view first, because the page's first service call only initializes it
		// and ignores any parameters.
		firstViewShowsTheSearchForm();
		String html = page.service(Map.of("SearchInput", "hound", "event", "searchButtonClicked"));
		assertTrue(html.contains("value=\"hound\""));
		assertTrue(html.contains("<a href=\"" + MyGoogleServiceTest.folder.resolve("b.txt").toUri() + "\">b.txt</a>"));
		// b.txt's own markup stays escaped while the match gets real bold tags, and the newline
		// after hound has become a space.
		assertTrue(html.contains("A fox and a &lt;i&gt;<b>hound</b>&lt;/i&gt; in the forest."));
		// The summary is the first line, "A fox and a <i>hound</i>", escaped once.
		assertTrue(html.contains("Description:</font>A fox and a &lt;i&gt;hound&lt;/i&gt;"));
		html = page.service(Map.of("SearchInput", "zebra", "event", "searchButtonClicked"));
		assertTrue(html.contains("value=\"zebra\""));
		// No file holds zebra, so no result link is rendered.
		assertFalse(html.contains("<a href"));
	}
}
