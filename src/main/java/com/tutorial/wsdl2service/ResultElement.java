/*
 * Bean for one search hit, with its URL, title, snippet and summary, each filled through its
 * setter.
 */
package com.tutorial.wsdl2service;

/**
 *  The ResultElement type of the WSDL: one page found.
 */
public class ResultElement {

	/**
	 * Named URL so that a reply element named URL maps to setURL, because decoding capitalizes
	 * only the first letter of an element's name.
	 */
	private String URL;
	private String title;
	private String snippet;
	private String summary;

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
