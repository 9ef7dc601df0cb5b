/*
 * Division operator that fails with a fixed message when the divisor is zero and reports itself
 * non-commutative.
 */
package unnamed;

public final class Division extends BinaryOperator {
    public Division() {
        super("/", "Division");
    }

    @Override
    public final double apply(double left, double right)
        throws EvaluationException {
        // -0.0 also compares equal to 0.0, so a negative zero divisor is rejected as well.
        if (right == 0.0D) {
            throw new EvaluationException("Erreur : division par 0");
        }

        return left / right;
    }

    @Override
    public final boolean isNonCommutative() {
        return true;
    }
}
