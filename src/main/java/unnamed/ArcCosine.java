/*
 * Arc cosine of the first argument, returned in radians; the second argument is ignored.
 */
package unnamed;

public final class ArcCosine extends SimpleProvider {
    public ArcCosine() {
        super("acos", "Arc cosinus");
    }

    @Override
    public final double apply(double arg, double unused)
        throws EvaluationException {
        // acos is only defined on [-1, 1], so other values fail with the symbol and the value; NaN
        // fails both tests and passes through.
        if ((arg > 1.0D) || (arg < -1.0D)) {
            throw new EvaluationException(getSymbol(), arg);
        }

        return Math.acos(arg);
    }
}
