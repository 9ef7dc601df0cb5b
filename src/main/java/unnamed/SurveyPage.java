/*
 * Browser launch page that opens the survey form address under the ENQUETE section code.
 */
package unnamed;

/**
 * la page du sondage
 */
public final class SurveyPage extends BrowserLaunchPage
{
    private static final long serialVersionUID = 1L;
    public SurveyPage() 
    {
        super(Section.ENQUETE.code, "https://docs.google.com/forms/d/e/" + "FORM_ID/viewform");
    }
}
