/*
 * Binary operator that adds its two operands and reports itself commutative, so swapping the
 * operands never changes the result.
 */
package unnamed;

public final class Addition extends BinaryOperator {
    static {
        new Addition(); }
    public Addition() { super("+", "Addition"); }

    @Override
    public final double apply(double left, double right) {
        return left + right;
    }

    @Override
    public final boolean isNonCommutative() {
        return false;
    }
}
