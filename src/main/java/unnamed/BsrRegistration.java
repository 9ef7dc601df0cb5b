package unnamed;

import java.io.Serializable;

/** Envoyer un message pour une inscription */
final public class BsrRegistration extends RegistrationMail implements Serializable {
  private final static long serialVersionUID = 1L;

  public BsrRegistration() {
    pageInfo.label = BookSource.BSRINSCRIPTION.code;//label du menu
    pageInfo.value = BookSource.BSRINSCRIPTION.description;//description dans la page
    recipientEmail = "pret@bibliothequesonore.ch";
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
