// Stand-in for the search web service: a SOAP endpoint on localhost over the text files of one folder.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import jakarta.xml.soap.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import org.apache.commons.text.similarity.LevenshteinDistance;
import org.w3c.dom.Node;

public class SearchServer {
	private final Map<Path, String> files = new TreeMap<>();
	private final HttpServer server;

	public SearchServer(Path folder) throws IOException {
		for (Path file : Files.newDirectoryStream(folder, Files::isRegularFile)) {
			files.put(file, Files.readString(file));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getURL() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	private void handle(HttpExchange exchange) throws IOException {
		try (exchange) {
			MessageFactory factory = MessageFactory.newInstance();
			Node call = factory.createMessage(null, exchange.getRequestBody()).getSOAPBody().getFirstChild();
			Map<String, String> args = new HashMap<>();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				args.put(n.getLocalName(), n.getTextContent());
			}
			SOAPMessage reply = factory.createMessage();
			SOAPEnvelope envelope = reply.getSOAPPart().getEnvelope();
			envelope.addNamespaceDeclaration("xsd", XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// Any non-empty key is accepted here, whereas the real search service accepts only
			// keys it issued.
			if (args.get("key").isEmpty()) {
				reply.getSOAPBody().addFault(new QName(envelope.getNamespaceURI(), "Client"), "Invalid authorization key");
			} else {
				String method = call.getLocalName();
				SOAPElement result = reply.getSOAPBody().addChildElement(method + "Response", "ns1", call.getNamespaceURI()).addChildElement("return");
				if (method.equals("doGoogleSearch")) {
					// Only q, start and maxResults shape the answer here: filter, restrict,
					// safeSearch and lr are ignored, and maxResults is not capped at the real
					// service's limit of 10.
					search(typed(result, "ns1:GoogleSearchResult").addChildElement("resultElements"), args.get("q"),
							Integer.parseInt(args.get("start")), Integer.parseInt(args.get("maxResults")));
				} else if (method.equals("doSpellingSuggestion")) {
					typed(result, "xsd:string").addTextNode(suggest(args.get("phrase")));
				} else {
					// The cached page comes from the local file whose URI matches, or is empty
					// when none does, instead of the search engine's stored copy.
					byte[] page = {};
					for (Path file : files.keySet()) {
						if (file.toUri().toString().equals(args.get("url"))) {
							page = Files.readAllBytes(file);
						}
					}
					typed(result, "xsd:base64Binary").addTextNode(Base64.getEncoder().encodeToString(page));
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			reply.writeTo(out);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(reply.getSOAPBody().hasFault() ? 500 : 200, out.size());
			out.writeTo(exchange.getResponseBody());
		} catch (SOAPException e) {
			throw new IOException(e);
		}
	}

	private void search(SOAPElement array, String q, int start, int maxResults) throws SOAPException {
		List<String> words = words(q);
		List<Path> hits = new ArrayList<>();
		for (Path file : files.keySet()) {
			if (!words.isEmpty() && words(files.get(file)).containsAll(words)) {
				hits.add(file);
			}
		}
		hits = hits.subList(Math.min(start, hits.size()), Math.min(start + maxResults, hits.size()));
		typed(array, "SOAP-ENC:Array").addAttribute(new QName(SOAPConstants.URI_NS_SOAP_ENCODING, "arrayType", "SOAP-ENC"), "ns1:ResultElement[" + hits.size() + "]");
		for (Path file : hits) {
			String text = files.get(file);
			Matcher m = Pattern.compile("(?U)\\b" + Pattern.quote(words.get(0)) + "\\b", Pattern.CASE_INSENSITIVE).matcher(text);
			m.find();
			String snippet = html(text.substring(Math.max(0, m.start() - 40), m.start())) + "<b>" + m.group() + "</b>"
					+ html(text.substring(m.end(), Math.min(text.length(), m.end() + 40)));
			SOAPElement item = typed(array.addChildElement("item"), "ns1:ResultElement");
			String[] fields = {"URL", file.toUri().toString(), "title", file.getFileName().toString(),
					"snippet", snippet.replaceAll("\\s+", " "), "summary", text.split("\\R", 2)[0]};
			for (int i = 0; i < fields.length; i += 2) {
				typed(item.addChildElement(fields[i]), "xsd:string").addTextNode(fields[i + 1]);
			}
		}
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private String suggest(String phrase) {
		List<String> known = words(String.join(" ", files.values()));
		LevenshteinDistance distance = new LevenshteinDistance(2);
		StringJoiner suggestion = new StringJoiner(" ");
		for (String word : words(phrase)) {
			suggestion.add(known.stream().filter(k -> distance.apply(word, k) >= 0)
					.min(Comparator.comparingInt(k -> distance.apply(word, k))).orElse(word));
		}
		return suggestion.toString();
	}

	private static List<String> words(String text) {
		List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase().split("(?U)\\W+")));
		words.remove("");
		return words;
	}

	private static SOAPElement typed(SOAPElement e, String type) throws SOAPException {
		return e.addAttribute(new QName(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type", "xsi"), type);
	}
}
