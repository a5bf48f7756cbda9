// Stand-in for the portal's SOAP fault.
package com.sapportals.portal.prt.service.soap.exception;

public class PRTFault extends RuntimeException {
	public PRTFault(String message) {
		super(message);
	}
}
