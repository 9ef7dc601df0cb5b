/*
 * Stand-in FTP server. It stands for the FTP account to which the OCR of a local file
 * (OcrFileConverter.uploadFile) sends the file, before the conversion service reads it over the web
 * at http://webuser.example/temp/<name>. It is an Apache FtpServer with one user, who may write,
 * whose home is the folder given at start; with that folder at the stand-in web server's folder for
 * webuser.example (for example target/pages/webuser.example), an uploaded /temp/<name> is served at
 * http://webuser.example/temp/<name>. It listens on 127.0.0.1 only; passive data ports are free
 * ports. The settings ftp.host, ftp.port, ftp.user and ftp.pwd of localisateur.txt point the
 * program at it.
 *
 * Start (Apache FtpServer is a test dependency, on the class path written by
 * mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt):
 *   java -cp $(cat target/cp.txt) stubs/ftp/StandInFtpServer.java PORT HOME USER PASSWORD
 * (PORT 0 picks a free port; the first line printed gives the port.)
 */
import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class StandInFtpServer {

	public static void main(String[] args) throws Exception {
		if (args.length != 4) {
			System.err.println("usage: java -cp $(cat target/cp.txt) StandInFtpServer.java PORT HOME USER PASSWORD");
			System.exit(2);
		}
		File home = new File(args[1]).getAbsoluteFile();
		home.mkdirs();
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName(args[2]);
		user.setPassword(args[3]);
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		users.save(user);

		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(Integer.parseInt(args[0]));
		FtpServerFactory factory = new FtpServerFactory();
		factory.addListener("default", listener.createListener());
		factory.setUserManager(users);
		FtpServer server = factory.createServer();
		server.start();
		System.out.println("Serveur FTP de remplacement sur le port " + factory.getListener("default").getPort() + ", dossier " + home);
		System.out.flush();
	}
}
