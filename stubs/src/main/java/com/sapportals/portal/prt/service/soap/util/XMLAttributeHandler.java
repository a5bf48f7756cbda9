// Stand-in for the portal's ordered SOAP call parameters.
package com.sapportals.portal.prt.service.soap.util;

import java.util.LinkedHashMap;

public class XMLAttributeHandler extends LinkedHashMap<String, Object> {
	public void addAttribute(String name, Object value) {
		put(name, value);
	}
}
