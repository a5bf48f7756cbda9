// Stand-in for JAXM's URLEndpoint.
package javax.xml.messaging;

public class URLEndpoint {
	private final String url;

	public URLEndpoint(String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}
}
