package unnamed;

/**
 * Leaf of an expression: a fixed value.
 */
public class ConstantExpression {
    public final double value;

    public ConstantExpression(double value) {
        this.value = value;
    }

    public double evaluate() {
        return value;
    }
}
