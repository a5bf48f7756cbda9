// Stand-in for the portal's SOAP service: SOAP 1.1 rpc calls over HTTP through SAAJ.
package com.sapportals.portal.prt.service.soap;

import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.soap.exception.PRTFault;
import com.sapportals.portal.prt.service.soap.types.Base64;
import jakarta.xml.soap.*;
import java.lang.reflect.*;
import java.util.*;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPService implements ISOAPService {
	public IPRTSOAPCall getSOAPCallInstance(Map<?, ?> headers, String url, String serviceKey, String namespace) {
		return (method, params, ns, user, systemAlias) -> {
			SOAPMessage request = MessageFactory.newInstance().createMessage();
			request.getSOAPPart().getEnvelope().addNamespaceDeclaration("xsd", XMLConstants.W3C_XML_SCHEMA_NS_URI);
			SOAPElement call = request.getSOAPBody().addChildElement(method, "ns1", ns);
			for (Map.Entry<String, Object> param : params.entrySet()) {
				SOAPParameter p = (SOAPParameter) param.getValue();
				call.addChildElement(param.getKey()).addAttribute(new QName(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type", "xsi"),
						"xsd:" + (p.type == String.class ? "string" : p.type.getName())).addTextNode(String.valueOf(p.value));
			}
			request.getMimeHeaders().setHeader("SOAPAction", (String) headers.get("soapaction"));
			String target = systemAlias == null ? url : PortalRuntime.getRuntimeResources().getSystems().getProperty(systemAlias);
			SOAPBody body = SOAPConnectionFactory.newInstance().createConnection().call(request, target).getSOAPBody();
			if (body.hasFault()) {
				throw new PRTFault(body.getFault().getFaultString());
			}
			String pkg = PortalRuntime.getRuntimeResources().getService(serviceKey).getClass().getPackageName();
			return read(children(children(body).get(0)).get(0), pkg);
		};
	}

	private static Object read(Element e, String pkg) throws Exception {
		String type = e.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type").replaceAll(".*:", "");
		String text = e.getTextContent();
		switch (type) {
		case "string":
			return text;
		case "int":
			return Integer.valueOf(text);
		case "boolean":
			return Boolean.valueOf(text);
		case "base64Binary":
			return new Base64(java.util.Base64.getMimeDecoder().decode(text));
		case "Array":
			String arrayType = e.getAttributeNS(SOAPConstants.URI_NS_SOAP_ENCODING, "arrayType").replaceAll(".*:|\\[.*", "");
			List<Element> items = children(e);
			Object array = Array.newInstance(Class.forName(pkg + "." + arrayType), items.size());
			for (int i = 0; i < items.size(); i++) {
				Array.set(array, i, read(items.get(i), pkg));
			}
			return array;
		}
		Object bean = Class.forName(pkg + "." + type).getConstructor().newInstance();
		for (Element child : children(e)) {
			String name = child.getLocalName();
			for (Method m : bean.getClass().getMethods()) {
				if (m.getName().equals("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1))) {
					m.invoke(bean, read(child, pkg));
				}
			}
		}
		return bean;
	}

	private static List<Element> children(Node node) {
		List<Element> elements = new ArrayList<>();
		for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				elements.add((Element) n);
			}
		}
		return elements;
	}
}
