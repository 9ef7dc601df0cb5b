/*
 * Base for two-operand operations, holding a symbol and a description set by the constructor; each
 * subclass supplies apply and says whether operand order matters.
 */
package unnamed;

public abstract class BinaryOperator {
    String symbol;
    String description;

    public abstract double apply(double left, double right)
    throws EvaluationException;

    public String getSymbol() {
        return symbol;
    }

    public String getDescription() {
        return description;
    }

    /**
     * True when swapping the operands can change the result, as with division.
     */
    public abstract boolean isNonCommutative();

    public BinaryOperator(String symbol, String description) {
        this.symbol = symbol;
        this.description = description;
    }
}
