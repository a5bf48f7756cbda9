// Stand-in for the portal's SOAP base64Binary type.
package com.sapportals.portal.prt.service.soap.types;

public class Base64 {
	private final byte[] bytes;

	public Base64(byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
