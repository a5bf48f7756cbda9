// Stand-in for the htmlb page exception.
package com.sapportals.htmlb.page;

public class PageException extends Exception {
	public PageException(Throwable cause) {
		super(cause);
	}
}
