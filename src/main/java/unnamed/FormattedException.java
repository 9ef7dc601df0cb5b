/*
 * An exception whose two-argument constructor replaces every "{0}" in the format with the
 * parameter.
 */
package unnamed;

public class FormattedException extends Exception {
  private static final long serialVersionUID = 1L;

  public FormattedException(String message) {
    super(message);
  }
  public FormattedException(String format, String param) {
    super(format.replace("{0}", param));
  }
}
