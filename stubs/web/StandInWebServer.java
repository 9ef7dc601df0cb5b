/*
 * Stand-in web server. It stands for every web site the program calls (news sites, transport
 * operators, shops, libraries...) and for the program maker's own servers (the configuration text
 * at locator.example/app/rest/html/cfg/, update-server.example/app/update.ini, the statistics
 * endpoint stats.example/localisateur/access.php). The program reaches it as an HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT); https requests arrive in clear.
 *
 * It serves files from the folders named on the command line, keyed <folder>/<host>/<path>:
 * <path>?<query> is served when such a file exists, else <path>; a path ending in "/" is served
 * from index.html. The first folder holding the file wins. GET and POST are answered alike (a POST
 * body is read, not used to choose the file). Anything else gets 404 with the body "Page
 * introuvable"; it never answers 401 or 403. Each request line is printed and appended to
 * <first folder>/requests.log, followed by the request body, if any, on a line indented by two spaces.
 * In a served file, a placeholder {code:Enum.CONSTANT} (e.g. {code:PodcastSource.PCRFI}) is replaced
 * by unnamed.Enum.CONSTANT.getCode(), read by reflection from the program's classes, so the
 * configuration text can name sections whose code is hidden in the program; without those classes
 * on the class path the placeholder is served as it is.
 *
 * Start: java -cp target/classes stubs/web/StandInWebServer.java PORT DIR... (PORT 0 picks a free
 * port; the first line printed gives the port).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInWebServer {

	private final List<Path> folders = new ArrayList<>();
	private final Path log;

	StandInWebServer(List<Path> folders) {
		this.folders.addAll(folders);
		this.log = folders.get(0).resolve("requests.log");
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: java -cp target/classes StandInWebServer.java PORT DIR...");
			System.exit(2);
		}
		List<Path> folders = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			folders.add(Paths.get(args[i]).toAbsolutePath());
		}
		Files.createDirectories(folders.get(0));
		StandInWebServer standIn = new StandInWebServer(folders);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 50);
		server.createContext("/", standIn::handle);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.start();
		System.out.println("Serveur de remplacement sur le port " + server.getAddress().getPort());
		System.out.flush();
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] posted;
		try (InputStream in = exchange.getRequestBody()) {
			posted = in.readAllBytes();
		}
		URI uri = exchange.getRequestURI();
		String line = exchange.getRequestMethod() + " " + uri.toString();
		logLine(posted.length == 0 ? line : line + "\n  " + new String(posted, StandardCharsets.UTF_8));
		String host = uri.getHost();
		if (host == null) {
			host = exchange.getRequestHeaders().getFirst("Host");
			if (host == null) host = "localhost";
			host = host.replaceFirst(":\\d+$", "");
		}
		Path file = find(host, uri.getRawPath(), uri.getRawQuery());
		if (file == null) {
			// also try the decoded form of the path and query
			file = find(host, uri.getPath(), uri.getQuery());
		}
		byte[] body;
		int status;
		if (file != null && ("GET".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod()))) {
			body = resolveCodes(Files.readAllBytes(file));
			status = 200;
		} else {
			body = "Page introuvable".getBytes(StandardCharsets.UTF_8);
			status = 404;
		}
		exchange.getResponseHeaders().set("Content-Type", contentType(file));
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Path find(String host, String path, String query) {
		if (path == null || path.isEmpty()) path = "/";
		if (path.endsWith("/")) path = path + "index.html";
		for (Path folder : folders) {
			try {
				Path base = folder.resolve(host);
				if (query != null) {
					Path withQuery = base.resolve(path.substring(1) + "?" + query).normalize();
					if (withQuery.startsWith(folder) && Files.isRegularFile(withQuery)) return withQuery;
				}
				Path plain = base.resolve(path.substring(1)).normalize();
				if (plain.startsWith(folder) && Files.isRegularFile(plain)) return plain;
			} catch (RuntimeException e) {
				// a query or path that cannot be a file name is simply not found
			}
		}
		return null;
	}

	private static final Pattern CODE = Pattern.compile("\\{code:(\\w+)\\.(\\w+)\\}");

	/** Replaces each {code:Enum.CONSTANT} by unnamed.Enum.CONSTANT.getCode(); other bytes are kept. */
	private static byte[] resolveCodes(byte[] body) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		if (!text.contains("{code:")) return body;
		Matcher m = CODE.matcher(text);
		StringBuilder out = new StringBuilder();
		while (m.find()) {
			String code = m.group();
			try {
				Class<?> type = Class.forName("unnamed." + m.group(1));
				Object constant = type.getField(m.group(2)).get(null);
				code = new String(((String) type.getMethod("getCode").invoke(constant)).getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
			} catch (ReflectiveOperationException | LinkageError e) {
				// the program's classes are not on the class path: the placeholder stays
			}
			m.appendReplacement(out, Matcher.quoteReplacement(code));
		}
		m.appendTail(out);
		return out.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	private static String contentType(Path file) {
		String name = file == null ? "" : file.getFileName().toString();
		if (name.endsWith(".xml") || name.contains(".xml?") || name.contains("rss")) return "text/xml";
		if (name.endsWith(".json") || name.contains(".json?")) return "application/json";
		if (name.endsWith(".ini") || name.endsWith(".txt")) return "text/plain";
		return "text/html";
	}

	private synchronized void logLine(String line) {
		System.out.println(line);
		System.out.flush();
		try {
			Files.write(log, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			System.err.println("journal : " + e.getMessage());
		}
	}
}
