// Stand-in for the portal's user context (sign-in is not rebuilt).
package com.sapportals.portal.prt.session;

public interface IUserContext {
}
