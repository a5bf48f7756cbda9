// Stand-in for the portal's page-processor component: hands each request to its DynPage.
package com.sapportals.portal.htmlb.page;

import com.sapportals.htmlb.page.DynPage;
import com.sapportals.htmlb.page.PageException;
import com.sapportals.portal.prt.component.IPortalComponentInitContext;

import java.util.Map;

public abstract class PageProcessorComponent {
	private DynPage page;

	public abstract DynPage getPage();

	public abstract void init(IPortalComponentInitContext context);

	public String service(Map<String, String> params) throws PageException {
		if (page == null) {
			page = getPage();
		}
		return page.process(params);
	}
}
