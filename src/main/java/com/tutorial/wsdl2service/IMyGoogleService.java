/*
 * Declares the calls to the search web service: an endpoint that can be set and read back, a
 * connection for a given user context, and three remote operations, each taking the authorization
 * key first.
 */
package com.tutorial.wsdl2service;

import com.sapportals.portal.prt.service.IService;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.session.IUserContext;

import javax.xml.messaging.URLEndpoint;

/**
 *  Portal service interface created from the search web service's WSDL.
 */
public interface IMyGoogleService extends IService {

	void setURLEndPoint(URLEndpoint endPoint);

	URLEndpoint getURLEndPoint();

	IMyGoogleService getSecurisedServiceConnection(IUserContext userCTX);

	Base64 doGetCachedPage(String key, String url);

	String doSpellingSuggestion(String key, String phrase);

	/**
	 * start and maxResults pick a window of the matches; the test server ignores filter, restrict,
	 * safeSearch, lr, ie and oe.
	 */
	GoogleSearchResult doGoogleSearch(String key, String q, int start, int maxResults, boolean filter, String restrict, boolean safeSearch, String lr, String ie, String oe);
}
