/*
 * e raised to the first argument; the second is ignored, and very large inputs give infinity.
 */
package unnamed;

public final class Exponential extends SimpleProvider {
    public Exponential() {
        super("exp", "Exponentielle");
    }

    @Override
    public final double apply(double arg, double unused) {
        return Math.exp(arg);
    }
}
