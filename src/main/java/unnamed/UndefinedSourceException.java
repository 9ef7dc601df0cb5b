/*
 * Reports a source that could not be built. The message has no "{0}", so the given name never
 * appears in it.
 */
package unnamed;

public final class UndefinedSourceException extends FormattedException {
  private static final long serialVersionUID = 1L;

  public UndefinedSourceException(String name) {
    super("Source non définie", name);
  }
}
