// Stand-in for the portal runtime's service configuration.
package com.sapportals.portal.prt.service;

public interface IServiceConfiguration {
}
