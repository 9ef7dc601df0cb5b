package unnamed;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

import localisateur.ServiceSendMail;

// classe pour s'identifier aux services de messagerie lors de l'envoi d'un courriel
public final class MailAuthenticator extends Authenticator {
	
	private final String userName;
	private final String password;

	/**
	 * The parent argument is not stored; the authenticator keeps only the credentials.
	 */
	public MailAuthenticator(ServiceSendMail parent, String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		
		return new PasswordAuthentication(userName, password);
	}
}
