package localisateur;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import unnamed.ConfigReader2;
import unnamed.MailAuthenticator;

/**
 * Envoi d'un courriel par SMTP. Le serveur et le compte sont lus dans
 * /home/localisateur/protect/localisateur.txt : mail.smtp.host, mail.smtp.port, mail.user, mail.pwd.
 */
public final class ServiceSendMail {

	public final void send(String subject, String text, String from, String to) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", ConfigReader2.loadProperty("mail.smtp.host", "localhost"));
		props.put("mail.smtp.port", ConfigReader2.loadProperty("mail.smtp.port", "25"));
		String user = ConfigReader2.loadProperty("mail.user", "");
		String pwd = ConfigReader2.loadProperty("mail.pwd", "");
		props.put("mail.smtp.auth", String.valueOf(!user.equals("")));
		Session session = Session.getInstance(props, new MailAuthenticator(this, user, pwd));
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		message.setSubject(subject, "UTF-8");
		message.setText(text, "UTF-8");
		Transport.send(message);
	}
}
