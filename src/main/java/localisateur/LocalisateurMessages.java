package localisateur;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Textes de l'application (localisateur/messages.properties). getString lève
 * MissingResourceException pour une clé absente : les appelants s'en servent pour savoir si un
 * message existe.
 */
public final class LocalisateurMessages implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final LocalisateurMessages instance = new LocalisateurMessages();
	private static ResourceBundle bundle;

	static {
		try {
			bundle = ResourceBundle.getBundle("localisateur.messages");
		} catch (MissingResourceException e) {
			bundle = null;
		}
	}

	private LocalisateurMessages() {
	}

	public static LocalisateurMessages getInstance() {
		return instance;
	}

	public String getString(String key) {
		if (bundle == null) {
			throw new MissingResourceException("messages absents", "localisateur.messages", key);
		}
		return bundle.getString(key);
	}
}
