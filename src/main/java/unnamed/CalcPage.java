/*
 * Evaluates an arithmetic expression taken from the first argument with ExpressionCalculator and
 * returns the result wrapped in a paragraph inside a span. The constructor fills pageInfo and
 * listBlock, and loadPage records stats and sets the title text.
 */
package unnamed;

public final class CalcPage extends BasePage2 {
	private static final long serialVersionUID = 1L;

	public CalcPage() {
		pageInfo.label = ServiceSource.CALC.code;
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		listBlock.mode = 0;
	}

	@Override
	public final void loadPage() {
		saveStats();
		if (!isAnchorDisplay())
			pageInfo.value = ServiceSource.CALC.title;
		resultHtml = ServiceSource.CALC.title;
	}

	@Override
	public final String getProperty(String pg) {
		if (applyCommands())
			return resultHtml;
		String expr = arguments[0].trim();
		// If calculate throws, result keeps the pg value passed in, so the caller's own input
		// comes back wrapped instead of an error.
		String result = pg;
		try {
			ExpressionCalculator calc = new ExpressionCalculator();
			result = calc.calculate(expr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wrapSpan(wrapParagraph(result));
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final boolean keepMarkup() {
		return true;
	}
}
