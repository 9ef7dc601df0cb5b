/*
 * Base-10 logarithm of the first argument; the second is ignored.
 */
package unnamed;

public final class DecimalLogarithm extends SimpleProvider {
    public DecimalLogarithm() {
        super("log10", "Logarithme d\u00e9cimale");
    }

    @Override
    public final double apply(double arg, double unused)
        throws EvaluationException {
        // log10 of zero or a negative number is not finite, so raise an error carrying the symbol
        // and the value.
        if (arg <= 0.0D) {
            throw new EvaluationException(getSymbol(), arg);
        }

        return Math.log10(arg);
    }
}
