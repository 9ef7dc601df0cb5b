/*
 * Builds and sends a registration request by mail. Subclasses set recipientEmail in their
 * constructors, and they fill senderName and senderEmail from exactly two arguments. loadPage
 * checks both addresses, formats the request text and sends it through ServiceSendMail. getResult
 * returns a copy of the sent text or a failure notice.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;

import localisateur.ServiceSendMail;

/** Envoyer un message pour une inscription */
public class RegistrationMail extends BasePage2 implements Serializable {
  private final static long serialVersionUID = 1L;

  String senderEmail = "";
  String recipientEmail = "";
  String senderName = "";
  private String resultMessage = "";

  public RegistrationMail() {
    listBlock.mode = 2;
  }

  @Override
  public final String getProperty(final String htmlContent) {
    return htmlContent;
  }

  @Override
  public final String getResult() {
    return resultMessage;
  }
  
  @Override
  public final void loadPage() throws ConnectionException {
    saveStats();
    // If either address is empty, this throws before any text is built, and resultMessage keeps
    // its previous value.
    if (recipientEmail.equals("") || senderEmail.equals("")) {
      throw new ConnectionException("Le courriel n'a pas été envoyé, vérifiez vos paramètres");
    }
    String subject = "Inscription";
    // In MessageFormat, a doubled '' stands for one apostrophe, and {0} and {1} take the sender's
    // name and email.
    String text = MessageFormat.format("Bonjour,\nJe souhaiterais m''inscrire à la bibliothèque, pourriez-vous m''indiquer la marche à suivre.\nCordialement,\n{0}, {1}\nLe Localisateur {2}", senderName, senderEmail, "8.0.0");
    // The confirmation is set before sending, and any exception from the mail service replaces it
    // with the warning.
    resultMessage = "Le texte suivant a été envoyé à\n" + recipientEmail + "\n" + text;
    try {
      new ServiceSendMail().send(subject, text, senderEmail, recipientEmail);
    } catch (Exception e) {
      resultMessage = "Attention, le message n'a pas été envoyé ! \nVérifiez votre email.";
    }
  }

  /** La page peut être mise en cache */
  @Override
  public final boolean isCaching() {
    return true;
  }

}
