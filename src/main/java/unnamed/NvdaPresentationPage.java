/*
 * Configures a content-extraction page. The constructor sets its label and a header line, points
 * the list at a bare "%1" URL template and copies into filterSet a section extractor bounded by a
 * div whose id starts with descart and by "</div>". Output is non-HTML and cached.
 */
package unnamed;

import java.io.Serializable;

public final class NvdaPresentationPage extends BasePage2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private ContentExtractor sectionParser;
    private String header = ServiceSource.NVDA.title + "\n";
    private String pageUrl = "%1";

    public NvdaPresentationPage() {
        this.sectionParser = new ContentExtractor(new String[]{"<div id=\"descart"}, new String[]{"</div>"});
        this.pageInfo.label = ServiceSource.NVDA_PRESENTATION.code;
        this.pageInfo.value = this.header;

        this.listBlock.setUrl(this.pageUrl);
        this.filterSet.copyFrom(this.sectionParser);
    }

    @Override
    public final boolean isHtmlMode() {
        return false;
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
