// Stand-in for the portal runtime's service context: other services and the service's profile.
package com.sapportals.portal.prt.service;

import java.util.Properties;

public interface IServiceContext {
	Object getService(String key);

	Properties getServiceProfile();
}
