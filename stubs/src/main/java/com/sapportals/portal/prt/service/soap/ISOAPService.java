// Stand-in for the portal's SOAP service.
package com.sapportals.portal.prt.service.soap;

import java.util.Map;

public interface ISOAPService {
	IPRTSOAPCall getSOAPCallInstance(Map<?, ?> headers, String url, String serviceKey, String namespace);
}
