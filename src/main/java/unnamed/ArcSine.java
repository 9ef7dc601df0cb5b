/*
 * Arc sine of the first argument, returned in radians; the second argument is ignored.
 */
package unnamed;

public final class ArcSine extends SimpleProvider {
    public ArcSine() {
        super("asin", "Arc sinus");
    }

    @Override
    public final double apply(double arg, double unused)
        throws EvaluationException {
        // asin is only defined on [-1, 1], so other values fail with the symbol and the value; NaN
        // fails both tests and passes through.
        if ((arg > 1.0D) || (arg < -1.0D)) {
            throw new EvaluationException(getSymbol(), arg);
        }

        return Math.asin(arg);
    }
}
