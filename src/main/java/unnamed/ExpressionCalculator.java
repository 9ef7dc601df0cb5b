package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates an arithmetic expression typed by the user, such as "2 + 3 * (4 - 1) ^ 2" or
 * "cos(pi)". Precedence from loosest to tightest: + and -, then * and /, then unary minus, then ^
 * (right-associative), then numbers, parentheses, constants and functions. A decimal comma is
 * read as a decimal point.
 */
public final class ExpressionCalculator {
    private final Map<String, BinaryOperator> operators = new HashMap<String, BinaryOperator>();
    private final Map<String, BinaryOperator> functions = new HashMap<String, BinaryOperator>();
    private final Map<String, NamedConstant> constants = new HashMap<String, NamedConstant>();

    private String text;
    private int pos;

    public ExpressionCalculator() {
        for (BinaryOperator op : new BinaryOperator[] {new Addition(), new Subtraction(),
                new Multiplication(), new Division(), new Power()})
            operators.put(op.getSymbol(), op);
        for (BinaryOperator f : new BinaryOperator[] {new AbsoluteValueOperator(), new ArcCosine(),
                new ArcSine(), new ArcTangent(), new Cosine(), new HyperbolicCosine(),
                new Exponential(), new DecimalLogarithm()})
            functions.put(f.getSymbol(), f);
        constants.put("pi", new NamedConstant("pi", Math.PI));
        constants.put("e", new NamedConstant("e", Math.E));
    }

    /**
     * Returns "expression = value", or the message of the error met (division by zero, value out
     * of a function's domain, missing operand, unknown symbol).
     */
    public String calculate(String expression) {
        text = expression.trim();
        pos = 0;
        try {
            double value = sum();
            skipSpaces();
            if (pos < text.length())
                throw unknown();
            return text + " = " + format(value);
        } catch (FormattedException e) {
            return e.getMessage();
        }
    }

    private double sum() throws FormattedException {
        double value = term();
        while (next("+") || next("-")) {
            BinaryOperator op = operators.get(String.valueOf(text.charAt(pos - 1)));
            value = op.apply(value, term());
        }
        return value;
    }

    private double term() throws FormattedException {
        double value = unary();
        while (next("*") || next("/")) {
            BinaryOperator op = operators.get(String.valueOf(text.charAt(pos - 1)));
            value = op.apply(value, unary());
        }
        return value;
    }

    private double unary() throws FormattedException {
        if (next("-"))
            return -unary();
        if (next("+"))
            return unary();
        return power();
    }

    private double power() throws FormattedException {
        double value = atom();
        if (next("^"))
            return operators.get("^").apply(value, unary());
        return value;
    }

    private double atom() throws FormattedException {
        skipSpaces();
        if (pos >= text.length() || text.charAt(pos) == ')')
            throw new ExpectedValuesException(1);
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            double value = sum();
            if (!next(")"))
                throw new EvaluationException("Erreur : parenth\u00e8se fermante attendue");
            return value;
        }
        if (Character.isDigit(c) || c == '.' || c == ',') {
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos))
                    || text.charAt(pos) == '.' || text.charAt(pos) == ','))
                pos++;
            try {
                return Double.parseDouble(text.substring(start, pos).replace(',', '.'));
            } catch (NumberFormatException e) {
                pos = start;
                throw unknown();
            }
        }
        if (Character.isLetter(c)) {
            int start = pos;
            while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos)))
                pos++;
            String name = text.substring(start, pos).toLowerCase();
            if (constants.containsKey(name))
                return constants.get(name).evaluate();
            if (functions.containsKey(name))
                return functions.get(name).apply(atom(), 0);
            pos = start;
        }
        throw unknown();
    }

    private EvaluationException unknown() {
        return new EvaluationException("Erreur : symbole inconnu \u00ab " + text.substring(pos) + " \u00bb");
    }

    private boolean next(String symbol) {
        skipSpaces();
        if (text.startsWith(symbol, pos)) {
            pos += symbol.length();
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
    }

    /** Whole numbers are shown without a decimal part. */
    private static String format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }
}
