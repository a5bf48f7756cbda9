/*
 * Holds the ResultElement array of one search reply; the array is stored and returned as is, so it
 * is null until set.
 */
package com.tutorial.wsdl2service;

/**
 *  The GoogleSearchResult type of the WSDL.
 */
public class GoogleSearchResult {

	private ResultElement[] resultElements;

	public ResultElement[] getResultElements() {
		return resultElements;
	}

	public void setResultElements(ResultElement[] resultElements) {
		this.resultElements = resultElements;
	}
}
