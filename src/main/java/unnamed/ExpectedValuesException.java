/*
 * Reports a wrong number of values. The int constructor puts the expected count into the message.
 */
package unnamed;

public final class ExpectedValuesException extends FormattedException {

  private static final long serialVersionUID = 1L;

  public ExpectedValuesException(int expectedValuesCount) {
    super("{0} Valeur(s) attendue(s)",String.valueOf(expectedValuesCount));
  }

  public ExpectedValuesException(String message) {
    super(message);
  }

}
