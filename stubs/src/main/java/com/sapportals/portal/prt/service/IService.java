// Stand-in for the portal runtime's service interface.
package com.sapportals.portal.prt.service;

public interface IService {
	void init(IServiceContext context);

	void afterInit();

	void configure(IServiceConfiguration config);

	void destroy();

	void release();

	IServiceContext getContext();

	String getKey();
}
