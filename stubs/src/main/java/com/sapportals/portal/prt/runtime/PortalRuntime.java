// Stand-in for the portal runtime: deploys and finds services, and keeps its systems.
package com.sapportals.portal.prt.runtime;

import com.sapportals.portal.prt.service.IService;
import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.soap.SOAPService;

import java.util.*;

public class PortalRuntime {
	private static final PortalRuntime RESOURCES = new PortalRuntime();

	private final Map<String, Object> services = new HashMap<>();
	private final Properties systems = new Properties();

	private PortalRuntime() {
		services.put("com.sap.portal.runtime.application.soap.soap", new SOAPService());
	}

	public static PortalRuntime getRuntimeResources() {
		return RESOURCES;
	}

	public Object getService(String key) {
		return services.get(key);
	}

	public Properties getSystems() {
		return systems;
	}

	public void deploy(IService service, Properties profile) {
		service.init(new IServiceContext() {
			public Object getService(String key) {
				return services.get(key);
			}

			public Properties getServiceProfile() {
				return profile;
			}
		});
		service.afterInit();
		services.put(service.getKey(), service);
	}
}
