// Stand-in for the portal's SOAP call parameter.
package com.sapportals.portal.prt.service.soap;

public class SOAPParameter {
	final Class<?> type;
	final Object value;

	public SOAPParameter(String name, Class<?> type, Object value) {
		this.type = type;
		this.value = value;
	}
}
