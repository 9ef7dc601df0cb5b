/*
 * Operator whose apply returns the absolute value of a and ignores b; getInstance returns one
 * shared instance created when the class loads.
 */
package unnamed;

public final class AbsoluteValueOperator extends SimpleProvider {

    private static final SimpleProvider instance = new AbsoluteValueOperator();

    public AbsoluteValueOperator() {
        super( "abs", "Valeur absolue");
    }

    @Override
    public double apply( final double a, final double b ) {
        return Math.abs( a );
    }

    public static SimpleProvider getInstance() {
        return instance;
        
    }
}
