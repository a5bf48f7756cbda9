// Stand-in for the portal's SOAP call.
package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.service.soap.util.XMLAttributeHandler;
import com.sapportals.portal.prt.session.IUserContext;

public interface IPRTSOAPCall {
	Object invokeMethod(String method, XMLAttributeHandler params, String namespace, IUserContext user, String systemAlias) throws Exception;
}
