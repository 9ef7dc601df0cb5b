/*
 * Arc tangent of the first argument in radians; it is defined for every input, so it never throws.
 */
package unnamed;

public final class ArcTangent extends SimpleProvider {
    public ArcTangent() {
        super("atan", "Arc tangente");
    }

    @Override
    public final double apply(double arg, double unused) {
        return Math.atan(arg);
    }
}
