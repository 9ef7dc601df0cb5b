package unnamed;

public final class Power extends BinaryOperator {
    public Power() { super("^", "Puissance"); }

    @Override
    public final double apply(double left, double right) {
        return Math.pow(left, right);
    }

    @Override
    public final boolean isNonCommutative() {
        return true;
    }
}
