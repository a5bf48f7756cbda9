// Stand-in for the portal's internal SOAP error.
package com.sapportals.portal.prt.service.soap.exception;

public class PRTFaultInternalError extends RuntimeException {
	public PRTFaultInternalError(Object source, Exception cause) {
		super(cause);
	}
}
