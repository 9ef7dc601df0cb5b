/*
 * Turns a calculator request into a page: the constructor registers the page's label, feed type
 * and description, and loadPage records statistics and sets the description as the raw result.
 * getProperty evaluates the first argument with ExpressionCalculator and wraps the trimmed answer
 * in a paragraph; if evaluation throws, the content passed in is shown instead. finalizeOutput
 * appends a heading, a GET form and a help block built from the ICALC source record and the page
 * builder's messages.
 */
package unnamed;

import java.text.MessageFormat;

public final class CalculatorPage extends BasePage2
{
    private static final long serialVersionUID = 1L;

	public CalculatorPage() {
        this.pageInfo.label = ServiceSource.CALC.code;
        // The feed type is stored as the enum ordinal in string form, not as the constant name.
        this.pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        this.pageInfo.value = ServiceSource.CALC.description;
    }
    
    @Override
    public final void loadPage() {
        this.saveStats();
        this.resultHtml = ServiceSource.CALC.description;
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        // Precondition: arguments holds at least one entry, since it is read before the try block.
        final String expression = this.arguments[0];
        String result;
        try {
            final ExpressionCalculator calculator = new ExpressionCalculator();
            result = calculator.calculate(expression);
        }
        catch (Exception e) {
            // On any failure the incoming content becomes the result, so a paragraph is still
            // produced.
            result = htmlContent;
            e.printStackTrace();
        }
        return new StringBuilder("<p>").append(result.trim()).append("</p>").toString();
    }
    
    @Override
    protected final String finalizeOutput(final String htmlContent) {
        // The form settings come from the ICALC record looked up with key "h", while the heading
        // is this page's own value.
        final SourceRecord result = Portal.findSource(ServiceSource.ICALC.code, "h");
        final String title = ServiceSource.ICALC.code;
        final String heading = this.pageInfo.getValue();
        final String endPointPrefix = result.getUrlPrefix();
        final String segment = result.getUrlSegment();
        final PageBuilder2 builder = new PageBuilder2(title, heading, endPointPrefix, segment, ServiceSource.ICALC.options);
        final String btnHelp = builder.getMessage(new StringBuilder("submit.").append(builder.sourceName).toString());
        // An empty submit message for this source falls back to the generic search label.
        final String btnHelpText = btnHelp.equals("") ? builder.getMessage("msg.connect.search") : btnHelp;
        // Slots 0 to 7 are the title, the source name in hidden field s, the label, the input
        // type, the placeholder, the submit text, the reset text and the help list, which gets the
        // id "help".
        return new StringBuilder(String.valueOf(htmlContent)).append(MessageFormat.format("<h1>{0}</h1><form name=\"lsearch\" action=\"/ilocalisateur/rest/html\" method=\"get\"><input name=\"a\" type=\"hidden\" value=\"e\" /><input name=\"s\" type=\"hidden\" value=\"{1}\" /><label for=\"id1\">{2}</label><input id=\"id1\" name=\"p\" type=\"{3}\" value=\"\" required placeholder=\"{4}\"><input type=\"submit\" value=\"{5}\" /><input type=\"reset\" value=\"{6}\" /> </form><article><div id=\"help\">{7}</div></article>", builder.title, builder.sourceName, builder.label, builder.inputType, builder.placeholder, btnHelpText, builder.getMessage("msg.connect.reset"), builder.help.replace("<ul>", "<ul id=\"help\">"))).toString();
    }
    
    @Override
    public final boolean isCaching() {
        return true;
    }
}
