// Stand-in for the portal's component init context.
package com.sapportals.portal.prt.component;

public interface IPortalComponentInitContext {
}
