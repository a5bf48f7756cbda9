/*
 * Exposes three search-service SOAP operations (cached page, spelling suggestion, search) as plain
 * Java calls through the portal's SOAP service. The portal first calls init to store the service
 * context, then afterInit to look up the SOAP service; a do* call before afterInit hits a null
 * SOAP service, and that failure comes back wrapped as PRTFaultInternalError. Each do* method
 * packs its arguments into named SOAP parameters, picks the endpoint URL, and invokes the remote
 * method. A clone made by getSecurisedServiceConnection also passes a user context and a system
 * alias with every call.
 */
package com.tutorial.wsdl2service;

import com.sapportals.portal.prt.service.IServiceConfiguration;
import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.IPRTSOAPCall;
import com.sapportals.portal.prt.service.soap.ISOAPService;
import com.sapportals.portal.prt.service.soap.SOAPParameter;
import com.sapportals.portal.prt.service.soap.exception.PRTFault;
import com.sapportals.portal.prt.service.soap.exception.PRTFaultInternalError;
import com.sapportals.portal.prt.service.soap.types.Base64;
import com.sapportals.portal.prt.service.soap.util.XMLAttributeHandler;
import com.sapportals.portal.prt.session.IUserContext;

import java.util.HashMap;

import javax.xml.messaging.URLEndpoint;

/**
 *  Service implementation of IMyGoogleService, calling the Google search web service via SOAP.
 */
public class MyGoogleService implements IMyGoogleService {

	/**
	 * Namespace handed to getSOAPCallInstance; every invokeMethod call below passes the same
	 * literal separately.
	 */
	private String mm_namespaceURI = "urn:GoogleSearch";
	
private IServiceContext mm_serviceContext;
private ISOAPService mm_soapService =null;
/**
 * Null until setURLEndPoint runs, and null means each call uses the built-in default URL.
 */
private String mm_urlEndpoint = null;

	/**
	 * Read only when mm_isClone is true, so on the instance the portal creates this stays unused.
	 */
	public IUserContext mm_userCxt=null;
	public boolean mm_isClone=false;
  /**
   *  Returns the object's IServiceContext instance
   */ 
  public IServiceContext getContext() {
    return mm_serviceContext;
  }

  /**
   * Return the Key of the Endpoint-Instance
   */
  public String getKey() {
    // Matches the alias the page looks up through PortalRuntime and the name passed to every
    // getSOAPCallInstance call.
    return "com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService";
  }

  /**
   *  The afterInit method. This is called after all services have
   *  been inited and completes all service start dependencies.
   */
  public void afterInit() {
		// Has to run after init, because it reads the context that init stores.
		mm_soapService = (ISOAPService) mm_serviceContext.getService("com.sap.portal.runtime.application.soap.soap");
  }

  /**
   *  The configure method.
   *
   * @param config
   */
  public void configure(IServiceConfiguration config) {
  	
  }

  /**
   *  The destroy method.
   */
  public void destroy() {
  
  }

  /**
   *  The init method.
   *
   * @param context
   */
  public void init(IServiceContext context) {
  	mm_serviceContext=context;
  }

  /**
   *  The release method.
   */
  public void release() {
  
  }

  /** 
  * Sets an endpoint to the service
  */
  public void setURLEndPoint (URLEndpoint endPoint) {
  	// Only the URL string is kept, so getURLEndPoint returns a new URLEndpoint object rather than
  	// the one passed in; a null argument throws here.
  	mm_urlEndpoint = endPoint.getURL();
  }

  /**
  * gets the endpoint from the service
  */
  public URLEndpoint getURLEndPoint () {
  	return new URLEndpoint(mm_urlEndpoint);
  }
    
  /**
   * returns a SessionConnection
   */
  public IMyGoogleService getSecurisedServiceConnection(IUserContext userCTX) {
		// The clone shares this instance's service context but not mm_urlEndpoint, so it calls the
		// default URL unless its own setter is used.
		MyGoogleService mm_scv = new MyGoogleService();
		// Same order the portal uses, init then afterInit, so the clone has its own SOAP service
		// reference.
		mm_scv.init(mm_serviceContext);
		mm_scv.afterInit();
		// Switches the do* methods into the per-user branch that sends userCTX and the SystemAlias
		// profile property.
		mm_scv.mm_isClone=true;
		mm_scv.mm_userCxt=userCTX;
  	return mm_scv;
  }
  /**
   *  Performs the doGetCachedPage web service method.
   */
  public Base64 doGetCachedPage(java.lang.String key, java.lang.String url) {
		try {	  
	      HashMap httpheaders = new HashMap();	 	
	      // Header name and value are the same for all three operations.
	      httpheaders.put("soapaction", "urn:GoogleSearchAction");	 	
	      XMLAttributeHandler params = new XMLAttributeHandler();	 	
	      // Each parameter is named as the remote operation expects and typed by the Class given,
	      // here String.
	      params.addAttribute("key", new SOAPParameter(null, (String.class), key));	 	
	      params.addAttribute("url", new SOAPParameter(null, (String.class), url));	 	
	      String aUrl = "http://api.google.com/search/beta2"; 	
	      // An endpoint set through setURLEndPoint replaces the default for every later call on
	      // this instance.
	      if(mm_urlEndpoint != null) { 		  	
	     	aUrl = mm_urlEndpoint; 		   	
	      }
		  IUserContext aUser = null;
		  String systemAlias = null;
		  // Without a clone, both values stay null, so the call carries no user or alias.
		  if(mm_isClone==true) {
		  	aUser=mm_userCxt;
		  	// Read from the service profile on every call, so a profile change is seen without
		  	// rebuilding the clone.
		  	systemAlias=mm_serviceContext.getServiceProfile().getProperty("SystemAlias");
		  }	        	
	      IPRTSOAPCall mm_soapcall = mm_soapService.getSOAPCallInstance(httpheaders,aUrl,"com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService",mm_namespaceURI); 	
	      Base64 result = (Base64)mm_soapcall.invokeMethod("doGetCachedPage", params, "urn:GoogleSearch", aUser, systemAlias);
	      mm_soapcall = null;
	    return result;	  
		}	  
		catch (Exception soapex) {	  
		   if (soapex instanceof PRTFault) {	      
		   	throw (PRTFault ) soapex;	   
		   }	   
		   else {	      
		   	// Any other exception, including a runtime one such as a null SOAP service, is wrapped
		   	// so callers only ever see PRTFault types.
		   	throw new PRTFaultInternalError(this,soapex);	   
		   }	  
		}	  
   	
  }
  
  /**
   *  Performs the doSpellingSuggestion web service method.
   */
  public java.lang.String doSpellingSuggestion(java.lang.String key, java.lang.String phrase) {
		try {	  
	      HashMap httpheaders = new HashMap();	 	
	      httpheaders.put("soapaction", "urn:GoogleSearchAction");	 	
	      XMLAttributeHandler params = new XMLAttributeHandler();	 	
	      params.addAttribute("key", new SOAPParameter(null, (String.class), key));	 	
	      params.addAttribute("phrase", new SOAPParameter(null, (String.class), phrase));	 	
	      String aUrl = "http://api.google.com/search/beta2"; 	
	      if(mm_urlEndpoint != null) { 		  	
	     	aUrl = mm_urlEndpoint; 		   	
	      }
		  IUserContext aUser = null;
		  String systemAlias = null;
		  if(mm_isClone==true) {
		  	aUser=mm_userCxt;
		  	systemAlias=mm_serviceContext.getServiceProfile().getProperty("SystemAlias");
		  }	        	
	      IPRTSOAPCall mm_soapcall = mm_soapService.getSOAPCallInstance(httpheaders,aUrl,"com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService",mm_namespaceURI); 	
	      // The cast assumes the remote returns a string; any other type throws
	      // ClassCastException, which the catch below wraps.
	      String result = (java.lang.String)mm_soapcall.invokeMethod("doSpellingSuggestion", params, "urn:GoogleSearch", aUser, systemAlias);
	      mm_soapcall = null;
	    return result;	  
		}
			catch (Exception soapex) {	  
			if (soapex instanceof PRTFault) {	      
				throw (PRTFault ) soapex;	   
			}	   
			else {	      
				throw new PRTFaultInternalError(this,soapex);	   
			}	  
		}	  
   	
  }
  
  /**
   *  Performs the doGoogleSearch web service method.
   */
  public GoogleSearchResult doGoogleSearch(java.lang.String key, java.lang.String q, int start, int maxResults, boolean filter, java.lang.String restrict, boolean safeSearch, java.lang.String lr, java.lang.String ie, java.lang.String oe) {
		try {	  
	      HashMap httpheaders = new HashMap();	 	
	      httpheaders.put("soapaction", "urn:GoogleSearchAction");	 	
	      XMLAttributeHandler params = new XMLAttributeHandler();	 	
	      params.addAttribute("key", new SOAPParameter(null, (String.class), key));	 	
	      params.addAttribute("q", new SOAPParameter(null, (String.class), q));	 	
	      // Primitive arguments are boxed, but declared as int.class and boolean.class so they go
	      // out as primitive SOAP types.
	      params.addAttribute("start", new SOAPParameter(null, int.class, new Integer(start)));	 	
	      params.addAttribute("maxResults", new SOAPParameter(null, int.class, new Integer(maxResults)));	 	
	      params.addAttribute("filter", new SOAPParameter(null, boolean.class, new Boolean(filter)));	 	
	      // Empty strings from the page, as in the call with "", are still sent as parameters
	      // rather than left out.
	      params.addAttribute("restrict", new SOAPParameter(null, (String.class), restrict));	 	
	      params.addAttribute("safeSearch", new SOAPParameter(null, boolean.class, new Boolean(safeSearch)));	 	
	      params.addAttribute("lr", new SOAPParameter(null, (String.class), lr));	 	
	      params.addAttribute("ie", new SOAPParameter(null, (String.class), ie));	 	
	      params.addAttribute("oe", new SOAPParameter(null, (String.class), oe));	 	
	      String aUrl = "http://api.google.com/search/beta2"; 	
	      if(mm_urlEndpoint != null) { 		  	
	     	aUrl = mm_urlEndpoint; 		   	
	      }
		  IUserContext aUser = null;
		  String systemAlias = null;
		  if(mm_isClone==true) {
		  	aUser=mm_userCxt;
		  	systemAlias=mm_serviceContext.getServiceProfile().getProperty("SystemAlias");
		  }	        	
	      IPRTSOAPCall mm_soapcall = mm_soapService.getSOAPCallInstance(httpheaders,aUrl,"com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService",mm_namespaceURI); 	
	      // Unlike the two methods above, the result here is a structured GoogleSearchResult,
	      // which the page reads through getResultElements.
	      GoogleSearchResult result = (GoogleSearchResult)mm_soapcall.invokeMethod("doGoogleSearch", params, "urn:GoogleSearch", aUser, systemAlias);
	      mm_soapcall = null;
	    return result;	  
		}	  
		catch (Exception soapex) {	  
			// A PRTFault from the remote call is rethrown as it is, so its fault details reach the
			// caller unchanged.
			if (soapex instanceof PRTFault) {	      
				throw (PRTFault ) soapex;	   
			}	   
			else {	      
				throw new PRTFaultInternalError(this,soapex);	   
			}	  
		}	  
  }
  
}
