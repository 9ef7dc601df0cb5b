package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the FTP stand-in (stubs/ftp/StandInFtpServer.java) on a free local port, its one user's
 * home at the given folder. While it runs, the FTP settings of the program's settings file point at
 * it.
 */
final class FtpStandIn implements AutoCloseable {

	private static final Path SETTINGS = Paths.get("/home/localisateur/protect/localisateur.txt");
	private static final String READY = "Serveur FTP de remplacement sur le port ";

	private final Process server;
	private final byte[] settings;

	FtpStandIn(Path home) throws Exception {
		Path base = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")));
		server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), base.resolve("stubs/ftp/StandInFtpServer.java").toString(),
				"0", home.toString(), "utilisateur-ftp", "mot-de-passe-ftp").redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		String line;
		while ((line = out.readLine()) != null && !line.startsWith(READY)) {
			// SLF4J's notice that it logs nothing
		}
		if (line == null) {
			throw new IllegalStateException("le serveur FTP de remplacement n'a pas démarré");
		}
		String port = line.substring(READY.length(), line.indexOf(','));
		settings = Files.readAllBytes(SETTINGS);
		String text = new String(settings, StandardCharsets.ISO_8859_1).replaceAll("(?m)^ftp\\.(host|port|user|pwd)=.*\\n?", "");
		Files.write(SETTINGS, (text + "\nftp.host=127.0.0.1\nftp.port=" + port + "\nftp.user=utilisateur-ftp\nftp.pwd=mot-de-passe-ftp\n")
				.getBytes(StandardCharsets.ISO_8859_1));
	}

	@Override
	public void close() throws Exception {
		server.destroy();
		server.waitFor();
		Files.write(SETTINGS, settings);
	}
}
