/*
 * Base for BinaryOperator subclasses built from a key and value, always reported as
 * non-commutative.
 */
package unnamed;

abstract class SimpleProvider extends BinaryOperator
{
    public SimpleProvider(String stringKey, String stringValue)
    {
        super(stringKey, stringValue);
    }

    @Override
    public boolean isNonCommutative()
    {
        return true;
    }
}
