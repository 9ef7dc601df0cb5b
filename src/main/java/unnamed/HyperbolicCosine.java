/*
 * Hyperbolic cosine of the first argument, at least 1 for any finite input; the second argument is
 * ignored.
 */
package unnamed;

public final class HyperbolicCosine extends SimpleProvider {
    public HyperbolicCosine() {
        super("cosh", "Cosinus hyperbolique");
    }

    @Override
    public final double apply(double arg, double unused) {
        return Math.cosh(arg);
    }
}
