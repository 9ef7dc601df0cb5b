package unnamed;

/**
 * One search hit: link text, url, description and author.
 */
public final class SearchResult {
	public String title;
	public String url;
	public String description;
	public String author;

	public SearchResult(String title, String url, String description, String author) {
		this.title = title;
		this.url = url;
		this.description = description;
		this.author = author;
	}
}
