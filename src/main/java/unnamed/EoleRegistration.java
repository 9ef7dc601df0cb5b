package unnamed;

import java.io.Serializable;

/** Envoyer un message pour une inscription */
final public class EoleRegistration extends RegistrationMail implements Serializable {
  private final static long serialVersionUID = 1L;

  public EoleRegistration() {
    pageInfo.label = BookSource.EOLEINSCRIPTION.code;//label du menu
    pageInfo.value = BookSource.EOLEINSCRIPTION.description;//description dans la page
    recipientEmail = "mediatheque@avh.asso.fr";
  }

  @Override
  public final void checkArguments(final String[] args) {
    // Only a name and email pair fills the sender. Other counts keep the earlier values, so
    // loadPage may refuse to send.
    if (args.length == 2) {
      senderName = args[0];
      senderEmail = args[1];
    }
    super.checkArguments(args);
  }
}
