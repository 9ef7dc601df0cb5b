package unnamed;

import java.io.Serializable;

/** Envoyer un message pour une inscription */
final public class VesinetRegistration extends RegistrationMail implements Serializable {
  private final static long serialVersionUID = 1L;

  public VesinetRegistration() {
    pageInfo.label = BookSource.VESINETINSCRIPTION.code;//label du menu
    pageInfo.value = BookSource.VESINETINSCRIPTION.description;//description dans la page
    recipientEmail = "inscription@bsvesinet.fr";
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
