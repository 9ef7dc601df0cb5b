/*
 * Page that points its list block at a fixed survey URL, titles itself with the survey section,
 * and allows caching.
 */
package unnamed;

public final class SurveyPage2 extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private String surveyUrl = "http://survey.example/app/sondage.html";

	public SurveyPage2() {
		listBlock.setUrl(surveyUrl);
		pageInfo.label = Section.SONDAGE.code;
		pageInfo.value = Section.SONDAGE.title + "\n";

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
