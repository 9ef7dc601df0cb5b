package unnamed;

public final class Subtraction extends BinaryOperator {
    public Subtraction() { super("-", "Soustraction"); }

    @Override
    public final double apply(double left, double right) {
        return left - right;
    }

    @Override
    public final boolean isNonCommutative() {
        return true;
    }
}
