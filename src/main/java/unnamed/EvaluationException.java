package unnamed;

/**
 * Error met while evaluating an expression; its message is shown to the user.
 */
public class EvaluationException extends FormattedException {
    private static final long serialVersionUID = 1L;

    public EvaluationException(String message) {
        super(message);
    }

    /**
     * The argument lies outside the domain of the function named by symbol.
     */
    public EvaluationException(String symbol, double arg) {
        super("Erreur : valeur hors domaine pour " + symbol + " ({0})", String.valueOf(arg));
    }
}
