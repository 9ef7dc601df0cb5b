/*
 * Cosine of the first argument, taken in radians; the second argument is ignored.
 */
package unnamed;

public final class Cosine extends SimpleProvider {
    public Cosine() {
        super("cos", "Cosinus");
    }

    @Override
    public final double apply(double arg, double unused) {
        return Math.cos(arg);
    }
}
