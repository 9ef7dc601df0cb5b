/*
 * Constant expression that also carries a public label taken from the given name.
 */
package unnamed;

public final class NamedConstant extends ConstantExpression {
    public String label;

    public NamedConstant(String name, double value) {
        super(value);
        label = name;
    }
}
