/*
 * Splits an HTML string into blocks that lie between configurable start and end tokens, then turns
 * those blocks into link records, option value/text pairs, or feed URLs. splitBlocks drives both
 * extractLinks and extractOptions. It walks the html field with findNextToken, which reports each
 * match length through a shared field. extractLinks runs each block through href extraction,
 * include/exclude filters, title and text heuristics and URL clean-up before building items. The
 * token lists must be non-empty before splitBlocks runs, so the one-argument constructor needs
 * addStartTag and addEndTag (or extractOptions) first.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class HtmlPageParser {

	/**
	 * Leaves the token and filter lists empty, so the include and exclude checks pass everything
	 * and blocks cannot be split until tokens are added.
	 */
	public HtmlPageParser(String htmlToParse) {
		html = htmlToParse;
		pendingUrl = null;
	}

	/**
	 * Takes the token and filter lists from uFilter as they are, and sets the minimum link-text
	 * length to 3.
	 */
	public HtmlPageParser(String htmlToParse, UrlFilters uFilter, String url) {
		html = htmlToParse;
		startTokens = uFilter.getIncludes();
		endTokens = uFilter.getExcludes();
		includeFilters = uFilter.getFiles();
		excludeFilters = uFilter.getOtherExcludes();
		excludeWords = uFilter.getPaths();
		urlKeywords = uFilter.getOtherIncludes();
		deezerMode = uFilter.enabled;
		sawEpisode = uFilter.strict;
		minTextLength = 3;

		int i = url.indexOf("/", 10);
		if (i != -1)
			baseUrl = url.substring(0, i);
		pendingUrl = null;
	}

	/**
	 * Searches every token from startPos and keeps the earliest hit; on a tie the token listed
	 * first wins. The chosen token's length goes to matchLength, which callers read right after
	 * the call. For html "x<td><tr>" with tokens ["<tr", "<td"] from 0 it returns 1 and sets
	 * matchLength to 3. The list must hold at least one token.
	 */
	private int findNextToken(List tokens, int startPos)
	{ // returns where the next of the given tokens can be found in our text.
		String tok = ((String) tokens.get(0));
		int pos = html.indexOf(tok, startPos);
		matchLength = tok.length();

		for (int i = 1; i < tokens.size(); i++) {
			tok = ((String) tokens.get(i));
			int newpos = html.indexOf(tok, startPos);
			if (pos == -1 || (newpos != -1 && newpos < pos)) {
				pos = newpos;
				matchLength = tok.length();
			}
		}
		return pos;
	}

	/**
	 * Each block yields at most one item; a block is dropped when no usable URL, filter match or
	 * long enough text is found.
	 */
	public final ArrayList extractLinks()
	{ // returns list of Items for the links found in the page
		ArrayList input = splitBlocks();
		// The local extractor is this instance, so the calls below use its own fields, not the
		// SettingsHolder field of the same name.
		HtmlPageParser extractor = this;
		ArrayList retVal = new ArrayList(1);
		String prevUrl = "";
		String[] replaceVal = { "<", ">" };

		for (int i = 0; i < input.size(); i++) {

			String originalText = ((PositionedString) input.get(i)).value;
			int startPos = ((PositionedString) input.get(i)).index;

			String currentLink = originalText;

			// Normalizes the block so the searches below see one line, with spacing variants fixed
			// and entity spaces, abbreviation tags and span sections removed.
			currentLink = currentLink.replace("\n", "");
			currentLink = currentLink.replace("|", "");
			String yahooCurrent = currentLink.replace("<ahref", "<a href");
			yahooCurrent = yahooCurrent.replace("title =", "title=");
			String href = yahooCurrent.trim();
			href = href.replace("&nbsp;", " ");
			href = href.replaceAll("<abbr title=\".*\">", " ");
			href = href.replace("</abbr>", "");
			href = HtmlTableParser.removeAllSections(href, new String[] { "<spa", ">", "</span>", "" });

			String url = extractor.extractHref(href);
			// A lone "#" counts as no link; a missing link becomes the wildcard "*" when
			// allowWildcard is set, and links ending in ".jpg" are dropped.
			if (url != null && url.equals("#"))
				url = null;
			if ((url == null || url.equals("")) && extractor.allowWildcard)
				url = "*";
			if (url != null && url.endsWith(".jpg"))
				url = null;

			// Include filters test the URL, while exclude filters test the whole normalized block
			// text.
			if (url != null && extractor.matchesIncludeFilters(url) && !extractor.matchesExcludeUrl(href)) {
				href = href.replace("<strong>", "");
				href = href.replace("</strong>", "");
				String anchorTitle = getAttributeValue(href, "title");
				String anchorAlt = getAttributeValue(href, "alt");

				String result = null;
				String startTag = "<h";

				String endTag = "</h";

				// The title attribute is replaced by the trimmed text after the first tag starting
				// with "<h" up to the next '<', and then by alt when alt is longer.
				int sPos = 0;
				int ePos = 0;
				String temp = href;

				sPos = temp.indexOf(startTag);
				if (sPos >= 0) {
					sPos = temp.indexOf(">", sPos);
					if (sPos > 0)
						ePos = temp.indexOf("<", sPos + 1);
				}

				if (sPos != -1 && ePos != -1 && sPos < ePos) {
					result = temp.substring(sPos + 1, ePos);
					result = result.trim();
				}

				if (result != null && !result.equals(""))
					anchorTitle = result;

				if (!anchorAlt.equals("")) {
					if (anchorTitle == null || anchorAlt.length() > anchorTitle.length())
						anchorTitle = anchorAlt;
				}

				String innerTxt = href;

				// For these URLs the text comes from the URL slug instead;
				// "x-saison-2/ep-3-le-titre.html" gives "3 le titre". sawEpisode is a field, so
				// once set, later blocks in this call also skip the anchor-text step below.
				if (url.indexOf("france-") != -1 && url.indexOf(".html") != -1) {
					String tempUrl;
					int fIndex = url.indexOf("emission-du-");
					if (fIndex != -1) {
						tempUrl = url.substring(fIndex);
						int toIndex = tempUrl.indexOf(".html");
						tempUrl = tempUrl.substring(0, toIndex);
						innerTxt = tempUrl.replace("-", " ");
						extractor.sawEpisode = true;
					} else {
						fIndex = url.indexOf("-saison-");
						if (fIndex != -1) {
							tempUrl = url.substring(fIndex);
							int p = tempUrl.indexOf("/");
							if (p != -1) {
								tempUrl = tempUrl.substring(p + 1);
								fIndex = tempUrl.indexOf("-");
								if (fIndex != -1)
									tempUrl = tempUrl.substring(fIndex + 1);
								int toIndex = tempUrl.indexOf(".html");
								tempUrl = tempUrl.substring(0, toIndex);
								innerTxt = tempUrl.replace("-", " ");
								extractor.sawEpisode = true;
							}
						}
					}
				}

				// Anchor text is what lies between the first '>' after "href" and the next
				// tagOpen, with tags removed; if that is empty the title is used, or "" when there
				// is none.
				if (!extractor.sawEpisode) {
					innerTxt = "";
					int hrefPos = href.indexOf("href");
					if (hrefPos == -1)
						hrefPos = 0;
					int outerStart = href.indexOf(">", hrefPos);
					if (outerStart != -1) {
						int outerEnd = href.indexOf(extractor.tagOpen, outerStart + 1);
						if (outerEnd == -1)
							outerEnd = href.length();
						if (outerEnd != -1) {
							innerTxt = href.substring(outerStart + 1, outerEnd);
							innerTxt = innerTxt.trim();
							innerTxt = HtmlTableParser.removeAllSections(innerTxt, replaceVal);
							if (innerTxt.length() == 0) {
								innerTxt = anchorTitle;
								if (anchorTitle == null || innerTxt.length() == 0)
									innerTxt = "";
							}
						}
					}
				}

				// Text still containing "><" triggers a second pass: the whole block is stripped
				// of spans and tags, runs of spaces are collapsed, and the result is capped at 100
				// characters.
				if (innerTxt.indexOf("><") != -1) {
					temp = href;
					temp = HtmlTableParser.removeAllSections(temp, new String[] { "<span", "</span>", "<", ">" });
					temp = temp.trim();
					temp = temp.replaceAll("( )+", " ");
					if (temp.length() > 100)
						temp = temp.substring(0, 100);
					innerTxt = temp;
				}

				// containsExcludedWord returns true when a listed word is present or the list is
				// empty, so text without any listed word is discarded here.
				if (innerTxt != null && !extractor.containsExcludedWord(innerTxt))
					innerTxt = null;

				if (innerTxt != null && innerTxt.length() <= 0)
					innerTxt = null;
				// Text that is only a bare URL without spaces is not kept as link text.
				if (innerTxt != null) {
					if (innerTxt.startsWith("http") && innerTxt.indexOf(" ") == -1)
						innerTxt = null;
				}

				// keepRawText replaces whatever text was found with the whole block, even text
				// discarded above.
				if (extractor.keepRawText)
					innerTxt = href;

				if (innerTxt != null) {
					innerTxt = innerTxt.trim();
					innerTxt = innerTxt.replace(new StringBuilder().append('\u00a0').toString(), "");

				}

				if (innerTxt != null && innerTxt.startsWith("class=")) {
					innerTxt = "";
				}

				// As a last resort, the text between the first "<h" tag's '>' and the following
				// "</h" is used; it may stay null.
				if (innerTxt == null || (innerTxt != null && innerTxt.equals(""))) {
					temp = href;

					result = null;
					startTag = "<h";

					endTag = "</h";

					sPos = 0;
					ePos = 0;

					sPos = temp.indexOf(startTag);
					if (sPos >= 0) {
						sPos = temp.indexOf(">", sPos);
						if (sPos > 0)
							ePos = temp.indexOf(endTag, sPos + 1);
					}

					if (sPos != -1 && ePos != -1 && sPos < ePos) {
						result = temp.substring(sPos + 1, ePos);
						result = result.trim();
					}

					innerTxt = result;
				}

				// Length is measured on the tag-free text, so markup alone cannot satisfy
				// minTextLength; a non-empty alt replaces text that is only markup.
				String testText = "";
				if (innerTxt != null) {
					testText = HtmlTableParser.removeAllSections(innerTxt, replaceVal).trim();
					if (testText.equals("") && !anchorAlt.equals("")) {
						innerTxt = anchorAlt;
						testText = anchorAlt;
					}
				}

				if (innerTxt == null || testText.length() < extractor.minTextLength)
					continue;

				String anchorText = innerTxt;

				// Line breaks become spaces, double quotes become single quotes and a space after
				// a single quote is dropped; the URL loses entity ampersands, double quotes and
				// wrapping single quotes.
				anchorText = anchorText.replace("\n", " ");
				anchorText = anchorText.replace("\r", " ");
				anchorText = anchorText.replace("\"", "'");
				anchorText = anchorText.replace("' ", "'");
				anchorText = anchorText.trim();
				url = url.replace("&amp;", "&");
				url = url.replace("\"", "");
				if (url.startsWith("'")) {
					url = url.substring(1);
					if (url.endsWith("'"))
						url = url.substring(0, url.length() - 1);
				}

				// In deezerMode the URL is cut at the first '&', and URLs on the host checked here
				// get an autoplay parameter appended.
				if (extractor.deezerMode) {
					int i1;
					if ((i1 = url.indexOf("&")) != -1)
						url = url.substring(0, i1);
					if ((i1 = url.indexOf("deezer.com")) != -1)
						url += "?autoplay=1";
				}

				url = url.trim();

				boolean isPath = url.equals("*") || (url.length() > 1);
				// This parses as (wildcard) or (not "#" and different from the previous URL), so
				// "*" always passes, while a URL equal to the one from the directly preceding
				// accepted block is skipped.
				if (isPath && url.equals("*") || (!url.equals("#") && !prevUrl.equals(url))) {
					// Only URLs holding a keyword are marked accepted and have a "/url?q="
					// redirect unwrapped.
					boolean accept = extractor.containsUrlKeyword(url);
					if (accept)
						url = unwrapRedirect(url);

					// Text starting with '>' is replaced by alt; if the result still starts with
					// '>', no item is added but prevUrl is still updated.
					if (anchorText.startsWith(">") && anchorAlt != null)
						anchorText = anchorAlt;

					if (!anchorText.startsWith(">")) {

						int fPos;
						// The URL is cut at its first single quote.
						if ((fPos = url.indexOf("'")) != -1)
							url = url.substring(0, fPos);

						// A wildcard link whose text is exactly "Coordonnées" is skipped;
						// root-relative URLs are made absolute with baseUrl before the duplicate
						// check.
						if (!anchorText.equals("Coordonnées") || !url.equals("*")) {
							if (url.startsWith("/"))
								url = extractor.baseUrl + url;
							if (url.equals("*") || !url.equals(prevUrl))
								retVal.add(new Item(url, anchorTitle, anchorText.trim(), href, accept, originalText,
										startPos));
						}

					}

					// prevUrl holds the final form of the last URL that passed the check above,
					// including any baseUrl prefix.
					prevUrl = url;
				}
			}

		}
		return (retVal);

	}

	public final ArrayList findFeedUrls()
	{ // returns list of feed urls found in the page
		// path is baseUrl, or only its part from a slash at index 10 or later.
		String path = baseUrl;
		int k = path.indexOf("/", 10);
		if (k != -1) {
			path = path.substring(k);
		}
		html = html.replace("href=\"/", new StringBuilder().append("href=\"").append(path).append("/").toString());
		ArrayList Urls = new ArrayList(1);
		String prevText = "";
		int pos = html.indexOf("http");

		int j = pos;

		String endText = ".xml";
		String endText1 = "feed/podcasts/";

		while (pos != -1 && j != -1) {
			j = html.indexOf(endText, pos);
			int len = endText.length();
			if (j == -1) {
				j = html.indexOf(endText1, pos);
				len = endText1.length();
				if (j == -1) {
					j = html.indexOf("\"", pos);
					if (j == -1)
						j = html.indexOf("'", pos);
					len = 0;
					if (j != -1) {
						String temp = html.substring(pos, j);
						if (temp.indexOf("/feed/") == -1)
							j = pos;
					}
				}
			}

			if (j != -1) {
				// On a rejected span the search resumes one character further; on a match it
				// resumes at the end marker.
				if (pos != j && (j - pos) < 150) {
					String match = html.substring(pos, j + len);
					if (!match.equals(prevText))
						Urls.add(match);
					prevText = match;
					pos = j;
				} else
					pos++;
				pos = html.indexOf("http", pos);
			}

		}
		return (Urls);

	}

	/**
	 * Any one filter may match; a filter with commas needs every comma-separated token present, so
	 * "news,audio" needs both substrings. An empty list accepts everything.
	 */
	private boolean matchesIncludeFilters(String text) {
		if (includeFilters.size() == 0)
			return true;
		for (int i = 0; i < includeFilters.size(); i++) {
			String phrase = ((String) includeFilters.get(i));
			boolean found = true;
			if (phrase.indexOf(",") != -1) {
				String[] tokens = phrase.split(",");
				for (int j = 0; j < tokens.length; j++) {
					String token = tokens[j];
					if (text.indexOf(token) == -1) {
						found = false;
						break;
					}
				}
			} else
				found = (text.indexOf(phrase) != -1);
			if (found)
				return true;
		}
		return false;
	}

	/**
	 * Lowercase accented letters are folded and apostrophes become "%27" before the text is
	 * lowercased, so listed words must be lowercase and unaccented to match.
	 */
	private boolean containsExcludedWord(String text) {
		if (excludeWords.size() == 0)
			return true;
		boolean bFound = false;
		int i;
		// accented letters are folded before matching the words
		String[] accentMap = { "ï", "i", "é", "e", "ê", "e", "è", "e", "ë", "e", "à", "a", "â", "a", "û", "u", "ü", "u",
				"ù", "u", "ô", "o", "ö", "o", "ç", "c", "'", "%27" };
		// 28 is the array's length, covering all 14 pairs.
		for (i = 0; i < 28; i += 2) {
			text = text.replace(accentMap[i], accentMap[i + 1]);
		}
		for (i = 0; !bFound && i < excludeWords.size(); i++) {
			String word = ((String) excludeWords.get(i));
			if ((text.toLowerCase().indexOf(word) != -1))
				bFound = true;
		}

		return bFound;
	}

	/**
	 * A filter ending in '#' must match the end of the text, so "/page#" matches text ending in
	 * "/page"; other filters match anywhere. An empty list matches nothing.
	 */
	private boolean matchesExcludeUrl(String url) {
		if (excludeFilters.size() == 0)
			return false;
		boolean match = false;
		for (int i = 0; !match && i < excludeFilters.size(); i++) {
			String filter = ((String) excludeFilters.get(i));
			if (filter.endsWith("#")) {
				String url1 = url + "#";
				if (url1.endsWith(filter))
					match = true;
			} else if (url.indexOf(filter) != -1)
				match = true;
		}

		return match;
	}

	private static String unwrapRedirect(String url) {
		String result = url;
		String prefix = "/url?q=";
		if (result.startsWith(prefix)) {
			String encoded = result.substring(prefix.length());
			try {
				result = URLDecoder.decode(encoded, "UTF-8");
			} catch (Exception e) {
				result = url;
			}
		}
		return result;
	}

	/**
	 * The URL is lowercased but keywords are not, so keywords must be lowercase; an empty list
	 * marks nothing accepted.
	 */
	public final boolean containsUrlKeyword(String url) {
		url = url.toLowerCase();
		if (urlKeywords.size() == 0)
			return false;
		boolean sawKeyword = false;

		for (int i = 0; !sawKeyword && i < urlKeywords.size(); i++) {

			String s = ((String) urlKeywords.get(i));
			if ((url.indexOf(s) != -1))
				sawKeyword = true;
		}

		return sawKeyword;
	}

	/**
	 * Tries the " href" attribute, whose leading space keeps "data-href" from matching, then
	 * "data-href" and "data-ah" decoded as URL-safe Base64 with the platform charset, then the raw
	 * text from the '=' after "href" up to the next '>'. A failed decode moves on to the next
	 * source; the result may be null or empty.
	 */
	private String extractHref(String originalText)
	{
		String result = getAttributeValue(originalText, " href");
		if (result == null || result.equals("")) {
			result = getAttributeValue(originalText, "data-href");
			if (!result.equals("")) {
				try {
					Base64 base64 = new Base64(true);
					byte[] buffer = base64.decode(result);
					result = new String(buffer);
				} catch (Exception e) {
					result = null;
				}
			}
		}
		if (result == null || result.equals("")) {
			result = getAttributeValue(originalText, "data-ah");
			if (!result.equals("")) {
				try {
					Base64 base64 = new Base64(true);
					byte[] buffer = base64.decode(result);
					result = new String(buffer);
				} catch (Exception e) {
					result = null;
				}
			}
		}
		if (result == null || result.equals("")) {
			String temp = originalText;
			String startTag = "href";

			String endTag = "=";

			int sPos = 0;
			int ePos = 0;

			sPos = temp.indexOf(startTag);
			if (sPos >= 0) {
				sPos = temp.indexOf(endTag, sPos);
				if (sPos > 0)
					ePos = temp.indexOf(">", sPos + 1);
			}

			if (sPos != -1 && ePos != -1 && sPos < ePos)
				result = temp.substring(sPos + 1, ePos);
		}

		return result;
	}

	/**
	 * replacements holds start/end marker pairs; each span from a start marker through the next
	 * end marker is deleted, so ["<", ">"] turns "a<b>c<d>e" into "ace". The list size must be
	 * even.
	 */
	private String applyReplacements(String text, List replacements)
	{
		StringBuffer buffer = new StringBuffer(text);
		for (int i = 0; i < replacements.size(); i += 2) {
			String s1 = (String) replacements.get(i);
			String s2 = (String) replacements.get(i + 1);
			buffer = removeBetween(buffer, new StringBuffer(s1), new StringBuffer(s2));
		}
		return (buffer.toString());
	}

	/**
	 * After each deletion the search restarts at the deletion point, so text that slid into place
	 * is checked again.
	 */
	private static StringBuffer removeBetween(StringBuffer sb, StringBuffer tagstart, StringBuffer tagend)
	{
		int start = sb.indexOf(new String(tagstart));
		int end = sb.indexOf(new String(tagend), start + (tagstart.length()));

		while (start != -1 && end != -1) {
			sb = sb.delete(start, end + (tagend.length()));
			start = sb.indexOf(new String(tagstart), start);
			end = sb.indexOf(new String(tagend), start + (tagstart.length()));
		}
		return sb;
	}

	/**
	 * Adds the option tokens to the existing token lists for good and forces includeDelimiters, so
	 * each block is a whole option element; value comes from its value attribute and text is its
	 * tag-free content.
	 */
	public final ArrayList extractOptions()
	{ // returns array of ({value, text}) for options
		ArrayList result = new ArrayList(1);

		addStartTag("<option");
		addEndTag("</option>");

		HtmlPageParser extractor = this;

		extractor.includeDelimiters = true;

		ArrayList values = extractor.splitBlocks();

		List replaceVal = Arrays.asList(new String[] { "<", ">" });

		for (int i = 0; i < values.size(); i++) {
			String value = ((PositionedString) values.get(i)).value;
			value = getAttributeValue(value, "value");

			String text = extractor.applyReplacements(((PositionedString) values.get(i)).value, replaceVal);

			result.add(new StringPair(value, text));
		}

		return (result);

	}

	/**
	 * A block runs from a start token to the first end token after it; the next start is searched
	 * right after the current start token, so blocks can overlap. The loop stops at maxResults
	 * blocks or when either token is missing.
	 */
	public final ArrayList splitBlocks()
	{ // returns the blocks found between the start and end tokens, with their positions
		ArrayList retVal = new ArrayList(1);

		int start = findNextToken(startTokens, 0);
		int startLen = matchLength;
		int end = findNextToken(endTokens, start + 1);
		int endLen = matchLength;

		while (retVal.size() < maxResults && start != -1 && end != -1 && start < end) {
			String htmlSection = null;

			// With delimiters the block keeps both tokens, and one starting with "class=" is
			// widened back to the nearest '<'. Without delimiters, one character after the start
			// token and one before the end token are also dropped.
			if (includeDelimiters) {
				htmlSection = html.substring(start, end + endLen);
				if (htmlSection.startsWith("class=")) {
					int sPos = start;
					while (sPos >= 0) {
						char prevChar = html.charAt(sPos);
						if (prevChar == '<')
							break;
						sPos--;
					}
					htmlSection = html.substring(sPos, end + endLen);
				}
			} else {
				htmlSection = html.substring(start + startLen + 1, end - 1);
			}

			// The recorded position is the start token's index, even when the text was widened
			// backwards.
			int sPos = start;
			if (splitblocksStripComments) {
				htmlSection = HtmlTableParser.removeAllSections(htmlSection, new String[] { "<!--", "-->", "<", ">" });
				htmlSection = htmlSection.replace("&gt;", "");
				htmlSection = htmlSection.trim();
			}
			htmlSection = htmlSection.replaceAll("\t", " ");
			htmlSection = htmlSection.replaceAll("\r", "");
			htmlSection = htmlSection.trim();

			retVal.add(new PositionedString(htmlSection, sPos));
			start = findNextToken(startTokens, start + startLen);
			startLen = matchLength;
			end = findNextToken(endTokens, start + 1);
			endLen = matchLength;
		}

		return (retVal);

	}

	/**
	 * Checks the second character after the keyword, past the '='. A quote means the value lies
	 * between that quote and the next, so " href" on '<a href="x.html">' gives "x.html"; '>' means
	 * text from six past the keyword start to the next '<'; otherwise the unquoted value runs to
	 * the next '>'. Returns "" when the keyword is missing.
	 */
	private static String getAttributeValue(String tagsegment, String keyword)
	{
		int sPos = 0;
		int ePos = 0;
		String result = "";

		sPos = tagsegment.indexOf(keyword);
		if (sPos >= 0) {
			String c = tagsegment.substring(sPos + keyword.length() + 1, sPos + keyword.length() + 2);
			if (c.equals("\"") || c.equals("'")) {
				sPos = tagsegment.indexOf(c, sPos + 1);
				if (sPos >= 0)
					ePos = tagsegment.indexOf(c, sPos + 1);
			} else {
				if (c.equals(">")) {
					sPos = sPos + 6;
					ePos = tagsegment.indexOf("<", sPos + 1);
				} else {
					sPos = sPos + keyword.length();
					ePos = tagsegment.indexOf(">", sPos + 1);
				}
			}
		}

		if (sPos != -1 && ePos != -1 && sPos < ePos)
			result = tagsegment.substring(sPos + 1, ePos);

		return result;
	}

	/**
	 * On equal positions, tokens added earlier win in findNextToken.
	 */
	public final void addStartTag(String s) {
		startTokens.add(s);
	}

	public final void addEndTag(String s) {
		endTokens.add(s);
	}

	/**
	 * Rewritten in place by findFeedUrls.
	 */
	public String html = "";
	private String pendingUrl = null;
	List startTokens = new ArrayList(1);
	List endTokens = new ArrayList(1);
	/**
	 * Set by findNextToken and valid only right after each call.
	 */
	private int matchLength = 0;
	public boolean includeDelimiters = true;
	private boolean debug = false;
	/**
	 * Once set it stays set for later blocks and later calls.
	 */
	public boolean sawEpisode = false;
	public boolean keepRawText = false;
	public boolean allowWildcard = true;
	/**
	 * Minimum tag-free length of link text; 0 unless set, 3 with the filtering constructor.
	 */
	public int minTextLength = 0;
	public List includeFilters = new ArrayList(1);
	public List excludeFilters = new ArrayList(1);
	public List excludeWords = new ArrayList(1);
	public List urlKeywords = new ArrayList(1);
	public boolean deezerMode = false;
	public String baseUrl = "";
	/**
	 * Marks where anchor text ends.
	 */
	private String tagOpen = "<";
	boolean splitblocksStripComments = false;
	public SettingsHolder extractor = new SettingsHolder();

	/**
	 * Upper bound on blocks returned by one splitBlocks call.
	 */
	public int maxResults = 1700;

}
