package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SMTP stand-in for the mail jobs: answers HELO/EHLO, MAIL, RCPT, DATA and QUIT on a free local
 * port and keeps each message (envelope lines and data). While it is open, the SMTP port of the
 * program's settings file points at it.
 */
final class SmtpSink implements AutoCloseable {

	private static final Path SETTINGS = Paths.get("/home/localisateur/protect/localisateur.txt");

	final List<String> messages = new CopyOnWriteArrayList<>();
	private final ServerSocket server;
	private final byte[] settings;

	SmtpSink() throws Exception {
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		settings = Files.readAllBytes(SETTINGS);
		String text = new String(settings, StandardCharsets.ISO_8859_1).replaceAll("(?m)^mail\\.smtp\\.(host|port)=.*\\n?", "");
		Files.write(SETTINGS, (text + "\nmail.smtp.host=127.0.0.1\nmail.smtp.port=" + server.getLocalPort() + "\n").getBytes(StandardCharsets.ISO_8859_1));
		Thread thread = new Thread(this::serve);
		thread.setDaemon(true);
		thread.start();
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				OutputStream out = socket.getOutputStream();
				reply(out, "220 sink");
				StringBuilder message = new StringBuilder();
				String line;
				while ((line = in.readLine()) != null) {
					String verb = line.length() < 4 ? line : line.substring(0, 4).toUpperCase();
					if (verb.equals("DATA")) {
						reply(out, "354 go");
						while ((line = in.readLine()) != null && !line.equals(".")) {
							message.append(line).append('\n');
						}
						messages.add(message.toString());
						message.setLength(0);
						reply(out, "250 ok");
					} else if (verb.equals("QUIT")) {
						reply(out, "221 bye");
						break;
					} else {
						message.append(line).append('\n');
						reply(out, "250 ok");
					}
				}
			} catch (Exception e) {
				// closed
			}
		}
	}

	private static void reply(OutputStream out, String line) throws Exception {
		out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
		out.flush();
	}

	@Override
	public void close() throws Exception {
		server.close();
		Files.write(SETTINGS, settings);
	}
}
