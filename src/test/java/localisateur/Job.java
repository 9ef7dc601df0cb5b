package localisateur;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test harness: runs localisateur.Main in a fresh JVM whose every HTTP request goes to the stand-in
 * web server (stubs/web/StandInWebServer.java), started once per test JVM.
 *
 * The stand-in serves, in this order, the pages written by {@link #page} and {@link #cfg} (a folder
 * emptied by {@link #reset}) and the maker's server data in stubs/web/root; it runs with the test
 * class path, so the placeholders of the default configuration text are resolved.
 */
public final class Job {

	/** Longest run of one command. */
	private static final long TIMEOUT_SECONDS = 180;

	private static final Path BASE = Paths.get(System.getProperty("basedir", System.getProperty("user.dir"))).toAbsolutePath();
	private static final Path WORK = BASE.resolve("target/standin");
	private static final Path PAGES = WORK.resolve("pages");
	private static final Path LOG = PAGES.resolve("requests.log");
	private static final Path BROWSED = PAGES.resolve("browsed.txt");
	private static final Path STDERR = WORK.resolve("stderr.txt");
	private static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();

	private static Process server;
	private static int port;

	private Job() {
	}

	/** Writes a page the stand-in serves for this test: host, path with an optional ?query, content (UTF-8). */
	public static void page(String host, String pathAndQuery, String content) {
		String name = pathAndQuery.startsWith("/") ? pathAndQuery.substring(1) : pathAndQuery;
		// as the stand-in does, a path ending in "/" (before any ?query) is index.html
		int query = name.indexOf('?') == -1 ? name.length() : name.indexOf('?');
		if (query == 0 || name.charAt(query - 1) == '/') {
			name = name.substring(0, query) + "index.html" + name.substring(query);
		}
		Path file = PAGES.resolve(host).resolve(name);
		try {
			Files.createDirectories(file.getParent());
			Files.write(file, content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("page " + file, e);
		}
	}

	/** Writes a page the stand-in serves at a full http or https address (user and port left out of the host). */
	public static void pageAt(String url, String content) {
		String rest = url.replaceFirst("^https?://", "");
		int slash = rest.indexOf('/') == -1 ? rest.length() : rest.indexOf('/');
		String authority = rest.substring(0, slash);
		String host = authority.substring(authority.lastIndexOf('@') + 1).replaceFirst(":\\d+$", "");
		page(host, slash == rest.length() ? "/" : rest.substring(slash), content);
	}

	/** The folder from which the stand-in serves the pages of a host for this test. */
	public static Path folder(String host) {
		return PAGES.resolve(host);
	}

	/** Fails unless the output holds every part, naming the first part it lacks. */
	public static void assertContainsAll(String output, String... parts) {
		for (String part : parts) {
			org.junit.jupiter.api.Assertions.assertTrue(output.contains(part), "« " + part + " » manque dans :\n" + output);
		}
	}

	/** Sets the configuration text served at http://locator.example/app/rest/html/cfg/ for this test. */
	public static void cfg(String text) {
		page("locator.example", "/app/rest/html/cfg/", text);
	}

	/**
	 * Runs localisateur.Main with the given arguments in a fresh JVM, mode a, h or m, and returns its
	 * standard output (its standard error goes to target/standin/stderr.txt).
	 */
	public static String run(String mode, String... args) {
		return main(true, mode, args);
	}

	/**
	 * Runs localisateur.Main as {@link #run} does, but not headless: on the X display named by DISPLAY
	 * and in a D-Bus session of its own (java.awt.Desktop needs both to open a browser). The browser
	 * it opens is a stand-in that writes each address to the list {@link #browsed} returns.
	 */
	public static String runOnDisplay(String mode, String... args) {
		return main(false, mode, args);
	}

	/** The addresses the stand-in browser of {@link #runOnDisplay} was asked to open since {@link #reset}. */
	public static List<String> browsed() {
		try {
			return Files.exists(BROWSED) ? Files.readAllLines(BROWSED, StandardCharsets.UTF_8) : Collections.emptyList();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String main(boolean headless, String mode, String... args) {
		start();
		List<String> command = new ArrayList<>(Arrays.asList(JAVA,
				"-Dfile.encoding=UTF-8",
				"-Dsun.stdout.encoding=UTF-8",
				"-Djava.awt.headless=" + headless,
				"-Djdk.net.hosts.file=" + BASE.resolve("stubs/web/hosts"),
				"-Dhttp.proxyHost=127.0.0.1",
				"-Dhttp.proxyPort=" + port,
				"-Dlocalisateur.mode=" + mode,
				"-cp", System.getProperty("java.class.path"),
				"localisateur.Main"));
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).directory(BASE.toFile());
		if (!headless) {
			desktop(builder);
		}
		builder.redirectError(STDERR.toFile());
		try {
			Process process = builder.start();
			process.getOutputStream().close();
			byte[][] out = new byte[1][];
			Thread reader = new Thread(() -> {
				try (InputStream in = process.getInputStream()) {
					out[0] = in.readAllBytes();
				} catch (IOException e) {
					out[0] = new byte[0];
				}
			});
			reader.start();
			if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				process.destroyForcibly();
				throw new IllegalStateException("localisateur.Main " + String.join(" ", args) + " : plus de " + TIMEOUT_SECONDS + " s");
			}
			reader.join();
			return new String(out[0], StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	/** What the last run of Main wrote on its standard error: the pages' own traces. */
	public static String stderr() {
		try {
			return Files.readString(STDERR, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The request lines ("GET http://host/path?query") the stand-in logged since {@link #reset}, each
	 * followed by its request body, if any, indented by two spaces.
	 */
	public static List<String> requests() {
		try {
			return Files.exists(LOG) ? Files.readAllLines(LOG, StandardCharsets.UTF_8) : Collections.emptyList();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Forgets the pages, the cfg and the request log of the previous test, and the history and
	 * favourites the runs stored for the default client (protect/user/127.0.0.1.txt).
	 */
	public static void reset() {
		try {
			if (Files.exists(PAGES)) {
				try (Stream<Path> walk = Files.walk(PAGES)) {
					walk.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(PAGES)).forEach(p -> p.toFile().delete());
				}
			}
			Files.createDirectories(PAGES);
			new File("/home/localisateur/protect/user/127.0.0.1.txt").delete();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The desktop of a display run: a D-Bus session (gvfs then lets the GTK desktop peer open http
	 * addresses) and, as the default browser of an XDG data folder, a script that logs the address.
	 */
	private static void desktop(ProcessBuilder builder) {
		Path xdg = WORK.resolve("xdg");
		Path script = xdg.resolve("browser.sh");
		try {
			Files.createDirectories(xdg.resolve("applications"));
			Files.writeString(script, "#!/bin/sh\necho \"$1\" >> '" + BROWSED + "'\n");
			Files.writeString(xdg.resolve("applications/standin-browser.desktop"), "[Desktop Entry]\nType=Application\n"
					+ "Name=Navigateur de remplacement\nExec=/bin/sh " + script + " %u\nMimeType=x-scheme-handler/http;x-scheme-handler/https;\n");
			Files.writeString(xdg.resolve("applications/mimeapps.list"), "[Default Applications]\n"
					+ "x-scheme-handler/http=standin-browser.desktop\nx-scheme-handler/https=standin-browser.desktop\n");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		builder.environment().put("XDG_DATA_HOME", xdg.toString());
		builder.environment().put("XDG_CONFIG_HOME", xdg.toString());
		builder.command().addAll(0, Arrays.asList("dbus-run-session", "--"));
	}

	private static synchronized void start() {
		if (server != null && server.isAlive()) {
			return;
		}
		try {
			Files.createDirectories(PAGES);
			Path out = WORK.resolve("server.txt");
			Files.deleteIfExists(out);
			// the program's classes on its class path let it resolve the {code:...} placeholders
			ProcessBuilder builder = new ProcessBuilder(JAVA, "-Dfile.encoding=UTF-8",
					"-cp", System.getProperty("java.class.path"), BASE.resolve("stubs/web/StandInWebServer.java").toString(), "0",
					PAGES.toString(), BASE.resolve("stubs/web/root").toString());
			builder.redirectErrorStream(true).redirectOutput(out.toFile());
			server = builder.start();
			Process started = server;
			Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
			long end = System.currentTimeMillis() + 60000;
			while (System.currentTimeMillis() < end) {
				String first = Files.exists(out) ? Files.readString(out) : "";
				int eol = first.indexOf('\n');
				if (eol > 0 && first.startsWith("Serveur de remplacement sur le port ")) {
					port = Integer.parseInt(first.substring("Serveur de remplacement sur le port ".length(), eol).trim());
					return;
				}
				if (!server.isAlive()) {
					break;
				}
				Thread.sleep(100);
			}
			throw new IllegalStateException("le serveur de remplacement n'a pas démarré : " + (Files.exists(out) ? Files.readString(out) : ""));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}
}
