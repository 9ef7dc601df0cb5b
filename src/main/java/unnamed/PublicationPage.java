/*
 * Configures a page that fetches the address given as its argument and extracts song lyrics from
 * it. The constructor sets the content extraction to start at "<h1>" with the listed end markers,
 * gives itemFilter line-break tags, and turns the table and link markers into blockFilter rules.
 * No getProperty is overridden here, so rendering comes from BasePage2.
 */
package unnamed;

import java.io.Serializable;

/**
 * Extrait le texte d'une chanson à partir d'une page publiée sur LaCoccinelle
 *
 */
public final class PublicationPage extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String lineSeparator;
    private ContentExtractor contentFilter;
    private TagList breakFilter;
    private FilterRules tableFilter;

    public PublicationPage()
    {
        lineSeparator = MusicSource.PAROLESCHANSONS.title + "\n";
        contentFilter = new ContentExtractor(new String[]{"<h1>"}, new String[]{"!<div class=\"member", "!>Publié par ", "#<h3>"});
        breakFilter = new TagList(new String[]{"<br/>", "\n"});
        tableFilter = new FilterRules(new String[]{"<table", "<</table>", "<a ", "</a>"});

        pageInfo.label = MusicSource.PAROLESCHANSONS.code + "d";
        // the page fetched is the one given as argument
        listBlock.setUrl("%1");
        itemFilter.tags = breakFilter.tags;
        filterSet.copyFrom(contentFilter);
        pageInfo.value = lineSeparator;
        blockFilter.filters = tableFilter.applyFilters();
        textFilter.enabled = false;
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
