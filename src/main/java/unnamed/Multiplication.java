package unnamed;

public final class Multiplication extends BinaryOperator {
    public Multiplication() { super("*", "Multiplication"); }

    @Override
    public final double apply(double left, double right) {
        return left * right;
    }

    @Override
    public final boolean isNonCommutative() {
        return false;
    }
}
