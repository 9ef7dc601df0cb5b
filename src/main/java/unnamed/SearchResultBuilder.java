/*
 * Turns a fetched source page into the result for one request, in one of three display modes held
 * in displayMode: "a" plain text, "h" HTML and "m" menu XML, which nearly every method checks.
 * loadPage fills resultHtml with the fetched page, a protected cached copy or a menu input form.
 * getResult then runs buildContent, whose saveIpCounterText pipeline extracts, strips, decodes and
 * reformats the text; getResult appends footers and turns the exceptions raised on the way into
 * error pages. Page-specific data such as getRequest, getSelectors, getTags and getTitle comes
 * through the ProviderInfo interface. displayState collects links for the render methods, and
 * pageState decides whether back links point to a stored return page. loadPage reads context and
 * arguments, so setContext and checkArguments run before it, and getResult reads what loadPage
 * stored.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localisateur.LocalisateurMessages;
import localisateur.SourceParameter;

import lombok.SneakyThrows;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Base class turning a fetched source page into a result page.
 */
public abstract class SearchResultBuilder implements ProviderInfo, Serializable
{
	private static final long serialVersionUID = 1L;

    /** Command arguments present in the request */
	public String[] arguments;
	public String[] extraArgs;

    /** Raw source information and currently fetched URL */
	public SourceParameter source = new SourceParameter();

    /** Page context used for links and connection */
	public PageBuilder context = new PageBuilder();

    /** Back link state */
	public ReturnState pageState = new ReturnState();

	private String cachedUrl = null;
    /** Current page number, -1 when unknown */
	private int pageIndex = -1;

    /** Raw HTML content retrieved for the request */
	public String resultHtml = "";

    /** Optional secondary page content */
    private String redirectUrl = null;

    /** Result page being built */
    public ResultPage displayState 	= new ResultPage();

    /** Filter applied to list entries */
	public String query = "";

    /** Passed to the list parser */
	public boolean showAll = false;

    /** Passed to the list parser */
	public boolean showCount = false;

    /** Number of results found after parsing */
	public int resultCount = 0;

    /** Output rendering mode ("a", "h", "m") */
    public	String displayMode = "a";

    public boolean showHeader = true;

    /** Access localized error messages. */
    private LocalisateurMessages messages = LocalisateurMessages.getInstance();

    /** Set once an error page was built */
    private boolean errorShown = false;

    /**
     * Tags kept when removing blocks in html mode
     */
  	private static final String[] htmlTags  = 	{
                                             "<h1", "</h1>",
                                             "<h2", "</h2>",
                                             "<h3", "</h3>",
                                             "<h4", "</h4>",
                                             "<p", "</p>",
                                             "<li>", "<li ", "</li>",
                                             "<ul", "</ul>",
                                             "<ol", "</ol>",
                                             "<br />"
                                               };

	private UrlCodec urlCodec = new UrlCodec();

    /** Set when an input form replaces the page */
    public boolean listMode = false;

    /** When true, statistics are not recorded */
    public boolean fetched = false;

    public boolean hasError = false;

    /** Configure the initial result page state */
    public SearchResultBuilder()
	{
		// Starts the result page in the default "a" mode; later mode changes go through
		// setDisplayMode, which updates both fields together.
		displayState.mode = displayMode;
    }

    /**
     * Remove a block of HTML (or plain text) delimited by the given tags.
     */
    private StringBuffer removeBlocks(StringBuffer buf, StringBuffer startTag, StringBuffer endTag)
    {
        // skip processing if this page requires it
        if (skipProcessing())
        {
            return buf;
        }

        // The end tag is searched only after the start tag, so a closing tag placed before the
        // first opening one is never paired. When startIdx is -1 the loop simply does not run.
        int startIdx = buf.indexOf(new String(startTag));
        int endIdx = buf.indexOf(new String(endTag), startIdx + startTag.length());
        // Blocks do not nest: the first end tag after a start closes it. With "<" and ">" on
        // "x<b>y</b>z", the first pass deletes "<b>" leaving "xy</b>z", the rescan from index 1
        // finds "</b>" and deletes it, giving "xyz".
        while (startIdx != -1 && endIdx != -1)
        {
            if (isHtmlMode())
            {
                // delete only if tag is not in predefined list (ex: '<br />', etc ...)
                String str = buf.substring(startIdx, endIdx + endTag.length());
                boolean isHtmlTag = false;
                // Kept tags are matched by prefix, so "<p" also keeps "<pre>" and "<param>".
                for (int i = 0; isHtmlTag == false && i < htmlTags.length; i++)
                {
                    if (str.startsWith(htmlTags[i]))
                    {
                        isHtmlTag = true;
                    }
                }

                if (isHtmlTag == false)
                {
                    // The rescan starts at the same startIdx because the deletion shifted the
                    // following text left onto that index.
                    buf = buf.delete(startIdx, endIdx + endTag.length());
                    startIdx = buf.indexOf(new String(startTag), startIdx);
                    endIdx = buf.indexOf(new String(endTag), startIdx + startTag.length());
                }
                else
                {
                    // search for next occurrence of start tag
                    startIdx = buf.indexOf(new String(startTag), startIdx + 1);
                    // A kept block stays in the buffer, so the search moves past its start;
                    // otherwise the loop would find the same block again and never end.
                    endIdx = buf.indexOf(new String(endTag), startIdx + startTag.length() + 1);
                }
            }
            else
            {
                // Outside HTML mode every matched block goes, including the ones htmlTags would
                // keep.
                buf = buf.delete(startIdx, endIdx + endTag.length());
                startIdx = buf.indexOf(new String(startTag), startIdx);
                endIdx = buf.indexOf(new String(endTag), startIdx + startTag.length());
            }
        }  // End while
        return buf;
    }

    /**
     * Remove every tag from the text.
	 */
	public final String stripTags(String txt)
	{
		// In HTML mode the tags listed in htmlTags survive, because removeBlocks consults
		// isHtmlMode; only the other angle-bracket spans are removed before trimming.
		String result = applyReplacements(txt, Arrays.asList(new String[]{"<", ">"}));
		result = result.trim();
		return result;
	}

	/**
	 * Remove blocks of text with specific start and end tags
	 *
	 */
	public final String applyReplacements(String txt, List replacements)
	{
		// Entries are read as start/end pairs, so an odd-length list makes get(j + 1) throw
		// IndexOutOfBoundsException at its last entry; an empty list returns the text unchanged.
		if (replacements.size() == 0)
		{
			return txt;
		}

		StringBuffer result= new StringBuffer(txt);

		for (int j = 0; j < replacements.size(); j += 2)
		{
			String start = (String) replacements.get(j);
			String end = (String) replacements.get(j + 1);
			// Pairs run in list order on the same buffer, so an earlier pair can remove text a
			// later pair would have matched; "<!--" before "<script" removes a commented-out
			// script whole.
			result = removeBlocks(result, new StringBuffer(start), new StringBuffer(end));
		}
		return result.toString();
	}

	/**
	 * Replace each string of the list with the string following it
	 *
	 */
	private static String applyReplacementsPlain(String txt, List replaceStrings)
	{
		// Literal substitution rather than block deletion: each even entry is replaced everywhere
		// by the entry after it, and a later pair sees the output of the earlier ones.
		if (replaceStrings.size() == 0)
		{
			return txt;
		}

		String result = txt;
		for (int j = 0; j < replaceStrings.size(); j += 2)
		{
			String start = (String) replaceStrings.get(j);
			String end = (String) replaceStrings.get(j + 1);
			result = result.replace(start, end);
		}
		return result;
	}

	/**
	 * Remove undesirable characters from file names
	 */
	public static String normalizeTitle(String txt)
	{
		String result = txt;

		// Entities are decoded before the forbidden characters are removed, so "&lt;" and "&#58;"
		// cannot reappear as "<" or ":" in the file name.
		result = decodeEntities(result);
		// A single pass, so three spaces become two rather than one.
		result = result.replace("  ", " ");
		// Drops the characters ? * : < > | / and backslash; "Titre: partie 1?" becomes "Titre
		// partie 1".
		result = result.replaceAll("(\\?)|(\\*)|(:)|<|>|(\\|)|(/)|(\\\\)", "");
		// Every remaining whitespace character, such as a tab or line break, becomes one plain
		// space; runs are not merged here.
		result = result.replaceAll("\\s", " ");
		result = result.trim();

		return result;
	}


	/**
	 * Replace HTML entities and unicode and other characters
	 */
	public static String decodeEntities(String txt)
	{
		String result = txt;

		// Each row of three holds the replacement first, then two encoded forms that are both
		// replaced by it, and a row may repeat the same form. Forms written with a doubled
		// backslash match the six literal characters backslash, u and four hex digits in the text,
		// while a single-backslash form is the character itself. Rows whose replacement is empty
		// delete their forms.
		String[] replaceChars = {
			"®", "&reg;", "\\u00a9",
			"\"", "&#34;", "&quot;",                       "\"", "&rdquo;", "&ldquo;",
			"\"", "&#x00AB;", "&#x00BB",
			"'", "&#39;",  "&apos;",                       "'", "&#8217;", "&lsquo;",
		    "'", "&#039;", "&rsquo;",                      "'", "&#39;", "\u2019",
		   "'", "&#x27;", "&#x2019;",
			"\"", "&#8220;", "&#8221;",
			"", "&#8211;", "&#8230;",                       "", "\\u0301", "\\u0301",
			"&", "&#38;", "&amp;",                         "&", "&#038;", "&amp;",
			"<", "&#60;", "&lt;",                           "<", "\\u003c", "\\u003c",
			">", "&#62;", "&gt;",                           ">", "\\u003e", "\\u003e",
			"euros", "&euro;", "&euro;",
			"-", "&mdash;", "&mdash;",
			" ", "&#160;", "&nbsp;",                        " ", "&thinsp;", "&#xA0;",
			" ", "&#x20;", "&#x20;",
			"\u00A1", "&#161;", "&iexcl;",
	        "\u00A2", "&#162;", "&cent;",
			"\u00A3", "&#163;", "&pound;",
			"\u00A4", "&#164;", "&curren;",
			"\u00A5", "&#165;", "&yen;",
			"\u00A6", "&#166;", "&brvbar;",
			"\u00A7", "&#167;", "&sect;",
			"\u00A8", "&#168;", "&uml;",
			"\u00A9", "&#169;", "&copy;",
			"", "&#170;", "&ordf;",
			"\u00AB", "&#171;", "&laquo;",
			"\u00AC", "&#172;", "&not;",
	  "\u00AD\u00AD", "&#173;", "&shy;",
			"\u00AE", "&#174;", "&reg;",
			"\u00AF", "&#175;", "&macr;",
			"\u00B0", "&#176;", "&deg;",
			"\u00B1", "&#177;", "&plusmn;",
			"\u00B2", "&#178;", "&sup2;",
			"\u00B3", "&#179;", "&sup3;",
			"\u00B4", "&#180;", "&acute;",
			"\u00B5", "&#181;", "&micro;",
			"\u00B6", "&#182;", "&para;",
			"\u00B7", "&#183;", "&middot;",
			"\u00B8", "&#184;", "&cedil;",
			"\u00B9", "&#185;", "&sup1;",
			"\u00BA", "&#186;", "&ordm;",
			"\u00BB", "&#187;", "&raquo;",
			"\u00BC", "&#188;", "&frac14;",
			"\u00BD", "&#189;", "&frac12;",
			"\u00BE", "&#190;", "&frac34;",
			"\u00BF", "&#191;", "&iquest;",
			"\u00D7", "&#215;", "&times;",
			"\u00F7", "&#247;", "&divide;",
			"\u00C0", "&#192;", "&Agrave;",
			"\u00E0", "&#xE0;", "&Agrave;",
			"!", "&#x21;", "&#x21;",
			":", "&#x3A;", "&#x3A;",
			"(", "&#x28;", "&#x28;",
			")", "&#x29;", "&#x29;",
			"oe", "&oelig;", "&oelig;",
			"\u00C1", "&#193;", "&Aacute;",
			"\u00C2", "&#194;", "&Acirc;",
			"\u00E2", "&#xE2;", "&#xe2;",
			"oe", "&#x153;", "&#x153;",
			"\u00F9", "&#xF9;", "&#xF9;",
			"\u00C3", "&#195;", "&Atilde;",
			"\u00C4", "&#196;", "&Auml;",
			"\u00C5", "&#197;", "&Aring;",
			"\u00C6", "&#198;", "&AElig;",
			"\u00C7", "&#199;", "&Ccedil;",
			"\u00C8", "&#200;", "&Egrave;",
			"\u00E8", "&#xE8;", "&egrave;",
			"\u00E8", "&#x00E8;", "&#x00E8;",
			"\u00C9", "&#201;", "&Eacute;",
			"\u00E9", "&#xE9;", "\\u00c9",
			"\u00E9", "&#x00E9;", "&#x00E9;",
			"\u00CA", "&#202;", "&Ecirc;",
			"\u00EA", "&#xEA;", "&#x00EA;",
			"\u00CB", "&#203;", "&Euml;",
			"\u00CC", "&#204;", "&Igrave;",
			"\u00CD", "&#205;", "&Iacute;",
			"\u00CE", "&#206;", "&Icirc;",
			"\u00EE", "&#xEE;", "&Icirc;",
			"\u00CF", "&#207;", "&Iuml;",
			"\u00D0", "&#208;", "&ETH;",
			"\u00D1", "&#209;", "&Ntilde;",
			"\u00D2", "&#210;", "&Ograve;",
			"\u00D3", "&#211;", "&Oacute;",
			"\u00D4", "&#212;", "&Ocirc;",
			"\u00F4", "&#x00F4;", "&#x00F4;",
			"\u00D5", "&#213;", "&Otilde;",
			"\u00D6", "&#214;", "&Ouml;",
			"\u00D8", "&#216;", "&Oslash;",
			"\u00D9", "&#217;", "&Ugrave;",
			"\u00DA", "&#218;", "&Uacute;",
			"\u00DB", "&#219;", "&Ucirc;",
			"\u00FB", "&#xFB;", "&ucirc;",
			"A", "&#xC0;", "&#0xC0;",
			"\u00DC", "&#220;", "&Uuml;",
			"\u00DD", "&#221;", "&Yacute;",
			"\u00DE", "&#222;", "&THORN;",
			"\u00DF", "&#223;", "&szlig;",
			"\u00E0", "&#224;", "&agrave;",
			"\u00E0", "&#x00E0;", "&#x00E0;",
			"\u00E1", "&#225;", "&aacute;",
			"\u00E2", "&#226;", "&acirc;",
			"\u00E2", "\\u00e2", "&acirc;",
			"\u00E3", "&#227;", "&atilde;",
			"\u00E4", "&#228;", "&auml;",
			"\u00E5", "&#229;", "&aring;",
			"\u00E6", "&#230;", "&aelig;",
			"\u00E7", "&#231;", "&ccedil;",
			"\u00E7", "&#xE7;", "\\u00e7",
			"\u00E8", "&#232;", "&egrave;",
			"\u00E8", "\\u00e8", "\\u00E8",
			"\u00E9", "&#233;", "&eacute;",
			"\u00E9", "\\u00e9", "&eacute;",
			"\u00E9", "%e9", "%E9",
			"\u00E8", "%e8", "%E8",
			" ", "%20", "%20",
			"\u00EA", "&#234;", "&ecirc;",
			"\u00EB", "&#235;", "&euml;",
			"\u00EC", "&#236;", "&igrave;",
			"\u00ED", "&#237;", "&iacute;",
			"\u00EE", "&#238;", "&icirc;",
			"\u00EF", "&#239;", "&iuml;",
			"\u00EF", "&#xEF;", "&iuml;",
			"\u00EF", "&#239;", "&iuml;",
			"\u00F0", "&#240;", "&eth;",
			"\u00F1", "&#241;", "&ntilde;",
			"\u00F2", "&#242;", "&ograve;",
			"\u00F3", "&#243;", "&oacute;",
			"\u00F4", "&#244;", "&ocirc;",
			"\u00F4", "\\u00f4", "&#xF4;",
			"\u00F5", "&#245;", "&otilde;",
			"\u00F6", "&#246;", "&ouml;",
			"\u00F8", "&#248;", "&oslash;",
			"\u00F9", "&#249;", "&ugrave;",
			"\u00FA", "&#250;", "&uacute;",
			"\u00FB", "&#251;", "&ucirc;",
			"\u00FC", "&#252;", "&uuml;",
			"\u00FD", "&#253;", "&yacute;",
			"\u00FE", "&#254;", "&thorn;",
			"\u00FF", "&#255;", "&yuml;"};

		// Groups are applied from top to bottom. "&amp;" is decoded early, so "&amp;lt;" turns
		// into "<" here, not into "&lt;". Moving the "&" rows to the end would change that result.
		for (int i = 0; i < replaceChars.length; i += 3)
		{
			if (result.indexOf(replaceChars[i + 1]) != -1)
			{
				result = result.replace(replaceChars[i + 1], replaceChars[i]);
			}

			if (result.indexOf(replaceChars[i + 2]) != -1)
			{
				result = result.replace(replaceChars[i + 2], replaceChars[i]);
			}
		}
		// remove non breaking space
		StringBuilder  nbsp = new StringBuilder();
		// Removes U+00A0 that is already in the text, and also the ones produced by the table rows
		// that decode "&nbsp;"-like forms to non-breaking spaces.
		nbsp.insert(0, '\u00A0');
		result = result.replace(nbsp, " ");

		return result;
	}

	/**
	 * Extract the selected content from the page
	 */
	private String parseResponse(String inputPage) throws PageDisplayException
	{
		// extract content from page
		ContentExtractor extractor = getSelectors();
		try
		{
			// Any failure of the extractor, whatever its cause, is reported with the generic
			// errorMessage text, so the original exception message never reaches the page.
			inputPage = extractor.extract(inputPage);
		}
		catch (Exception e)
		{
			throw new PageDisplayException(errorMessage());
		}
		return inputPage;
	}

	private String buildContent()
		throws ConfigException, PageDisplayException, ConnectionException
	{
		// extract text from primary html
		String headerText = saveIpCounterText(resultHtml);

		// add text from secondary page content
		if (redirectUrl != null)
		{
			// redirectUrl holds page content from the fetcher's secondaryResult, not an address,
			// and goes through the same pipeline; any failure there is dropped so the primary text
			// is still returned.
			try
			{
				String secondaryPage = saveIpCounterText(redirectUrl);
				headerText += secondaryPage;
			}
			catch (Exception e)
			{
			}
		}

        if (isMenuDisplay())
        {
        	ServiceXmlBuilder builder = new ServiceXmlBuilder();
            // Menu mode wraps the processed text into the service XML document, with createEncoder
            // built from the request label.
            headerText = builder.buildTextXml(headerText, getRequest(), createEncoder());
        }
        else
        if (isHtmlDisplay())
        {
        	 // Line breaks next to tags are removed first so only breaks inside text turn into
        	 // "<br>": "<p>\nA\nB" becomes "<p>A\n<br>B".
        	 headerText = headerText.replace(">\n", ">");
        	 headerText = headerText.replace("\n<", "<");
        	 headerText = headerText.replace("\n", "\n<br>");
        	 // One pass only, so "<br><br><br>" becomes "<br><br>".
        	 headerText = headerText.replace("<br><br>", "<br>");
        }

        return  headerText;
    }

	public MobileCategory createEncoder()
	{
		// Used by buildContent and buildListResult whenever they build menu XML for the request
		// label.
		return new MobileCategory(getRequest().getLabel());
	}

	/**
	 * Process result text based on user request
	 *
	 * @param inputText page source code
	 * @return processed page source code
	 */
	private String saveIpCounterText(String inputText)
		throws ConfigException, PageDisplayException, ConnectionException
	{
		// A null page means the fetch produced nothing and is reported as a connection failure;
		// text under 10 characters is treated as an unusable page.
		if (inputText == null)
		{
			throw new ConnectionException();
		}
		// throw error message if text is too short
		if (inputText.length() < 10)
		{
			throw new PageDisplayException(errorMessage());
		}

		// stop processing if error message is present
		for (int i = 0; i < getTags().size(); i++, i++)
		{
			// getTags holds pairs of marker text and message. The first marker found in the raw
			// page clears the filter list and aborts with its paired message before any other step
			// runs.
			if (inputText.indexOf((String)getTags().get(i)) != -1)
			{
				getFilter().list = null;
				throw new ConfigException((String) getTags().get(i + 1));
			}
		}

		// STREAM pages return straight from getProperty and skip every later step, including tag
		// stripping, entity decoding, marker conversion and finalizeOutput.
		if (getRequest().type.equals(String.valueOf(FeedType.STREAM.ordinal())))
		{
			return getProperty(inputText);
		}

	    // filterContent sees the raw page, and its result is prepended only at the decoding step
	    // below, so it is never tag-stripped.
	    String filteredText = filterContent(inputText);
	    String inputPage = inputText;

	    // RSS, PODCAST, JSON and JSON_GOOGLEMAP pages keep the whole page; every other type is cut
	    // down by the selectors first.
	    if(!getRequest().type.equals(String.valueOf(FeedType.RSS.ordinal())) &&
	       !getRequest().type.equals(String.valueOf(FeedType.PODCAST.ordinal()))&&
	     !getRequest().type.equals(String.valueOf(FeedType.JSON.ordinal()))&&
	     !getRequest().type.equals(String.valueOf(FeedType.JSON_GOOGLEMAP.ordinal())))
	    {
	    	inputPage = parseResponse(inputText);
	    }

		// The getLabels replacements run before any block removal, so they can rewrite the tags
		// that the later steps look for.
		inputPage = applyReplacementsPlain(inputPage, getLabels());

		// NEWS pages always lose styles, scripts and C-style comments; other types lose these and
		// HTML comments only when the selectors include something.
		if (getRequest().type.equals(String.valueOf(FeedType.NEWS.ordinal())))
		{
			// remove css and scripts
			inputPage = applyReplacements(inputPage,
	    		 Arrays.asList(new String[]{"<style", "</style>", "<script", "</script>", "/*", "*/"}));
		}
		else
		{
			// remove css, comments and scripts from selected content
			ContentExtractor extractor = getSelectors();
			boolean isSelectedContent = (extractor.includes != null && extractor.includes.size() != 0);

			if (isSelectedContent)
			{
			   inputPage = applyReplacements(inputPage, Arrays.asList(
				   				new String[]{"<style", "</style>", "<!--","-->", "/*", "*/", "<script", "</script>"}));
			}
		}

		// getSections supplies extra start/end pairs for applyReplacements; null means none.
		List additionalSections = getSections();
		if (additionalSections != null)
		{
			inputPage = applyReplacements(inputPage, additionalSections);
		}

		// set request sub label as default value
    	getFilter().list = getRequest().getSubLabel();

        // create clickable list to open another page
		String headerText;
		boolean optionMode = false;
    	// LIST pages become a rendered link list through buildListResult; every other type keeps
    	// its text from getProperty.
    	if (getRequest().type.equals(String.valueOf(FeedType.LIST.ordinal())))
    	{
    		headerText = buildListResult(inputPage);
    	}

        else
        {
        		headerText = getProperty(inputPage);
        		// optionMode, which later enables formatDocument, holds only when the filter has
        		// no list and isListOnly is true, which by default means anchor mode.
        		if (!getFilter().hasList()) optionMode = isListOnly();
        		ResultMessage rm = getHeaders();
        		String message = rm.title;
				if (displayMode.equals("a"))
				{
					// In anchor mode the headers' title is put in front on its own line, unless
					// the text already contains " Résultat".
					if(message != null && (headerText.indexOf(" Résultat")==-1))  headerText = " " + message + "\n" + headerText;
				}

        }

    	// check that page text is present
    	if (headerText.equals("")) throw new ConfigException(errorMessage());
   		List tags = Arrays.asList(new String[]{"<", ">"});

   		// Anchor mode always strips tags. HTML and menu modes strip them unless keepMarkup or a
   		// filter list asks to keep them, and menu text that already starts as a service document
   		// is left whole.
   		if (isAnchorDisplay())
   		{
   			headerText = applyReplacements(headerText, tags);
   		}
   		else
   		if (isHtmlDisplay() ||
   				(isMenuDisplay() && !headerText.startsWith("<localisateurService")))
   		{
   			boolean keepMarkup = keepMarkup();
   			if (getFilter().hasList()) keepMarkup = true;
   			if (!keepMarkup)
 	   		{
   				headerText = applyReplacements(headerText, tags);
 	   		}
   		}

   		// Entities are decoded after tag stripping. An encoded "&lt;b&gt;" therefore survives as
   		// the visible text "<b>" and is not removed as a tag.
   		headerText = decodeEntities(filteredText + headerText);

        // Normalize text line-breaks
        headerText = normalizeLineBreaks(headerText);

	    // The pattern is two hashes, one whitespace character and two hashes, so "## ##" merges
	    // into a single "##" marker.
	    headerText = headerText.replaceAll("##[\\s]##", "##");

		// get rid of uneeded characters
		if (!errorShown && optionMode) headerText = formatDocument(headerText);

	    // convert markers to text or html
		if (displayMode.equals("a"))
		{
			 // In anchor mode "#*" becomes a line break and the heading and list markers vanish;
			 // "##" is not in this list and stays. The list-item marker includes its trailing
			 // space.
			 List markers = Arrays.asList(new String[]{"#*", "\n", "#h1", "", "#h2", "", "#h3", "", "#/h1", "", "#/h2", "", "#/h3", "", "#ul", "","#/ul", "", "#li ", "", "#/li", ""});
			 headerText = applyReplacementsPlain(headerText, markers);
		}
		else
		{

			// direct replacement
	        List markers = Arrays.asList(new String[]{"#*", "<br>", "#h1", "<h1>", "#h2", "<h2>", "#h3", "<h3>", "#/h1", "</h1>", "#/h2", "</h2>", "#/h3", "</h3>", "##", "","#ul", "<ul>", "#/ul", "</ul>", "#li ", "<li>", "#/li", "</li>"});
	        // Outside anchor mode the same markers become the matching HTML tags, "#*" becomes
	        // "<br>" and "##" is dropped.
	        headerText = applyReplacementsPlain(headerText, markers);
		}
		// execute last to allow template override
		headerText = finalizeOutput(headerText);

		return headerText;
	}

	/**
	 * Adjust the result text view
	 */
	private String formatDocument(String headerText)
	{
		 headerText = headerText.trim();

		 // remove leading ##
		 if (headerText.startsWith("##"))
		 {
		     // A leading "##" turns into a line break, and a trailing one is cut.
		     headerText = headerText.substring(2);
    		 headerText = "\n" + headerText;
		 }

		 // remove trailing ##
         if (headerText.endsWith("##"))
		 {
		     headerText = headerText.substring(0, headerText.length()-2);
		 }

		 // mark original line breaks
		 headerText = headerText.replace("#*", "\r");

         // split lines
		 String[] lines  = headerText.split("\r");
		 // Lines are split on carriage returns, which normalizeLineBreaks wrote for every break,
		 // and on any "#*" still present.
		 List newLines = new ArrayList(1);
         for (int i = 0; i < lines.length; i++)
        {
        	    String line = lines[i];

    		    // Lines starting with "#" are markers and are never wrapped; any other line over
    		    // 80 characters is split by wrapLines.
    		    boolean marker = (line.indexOf("#") == 0);
        	    if (marker || line.length() <= 80)
        	    {
        	    		newLines.add(new StringBuffer(line));
        	    }
        	    else
        	    {
        	    	 // wrap line
     	   	 List wrappedLines = wrapLines(line);
     	   	 for (int j = 0; j < wrappedLines.size(); j++)
               {
             	    newLines.add(((StringBuffer) wrappedLines.get(j)));
               }

         	  }
        }

         // get rid of uneeded characters and rebuild the text
         StringBuffer newText = new StringBuffer();
		 String textLine;
		 // count numbers the lines since the last kept "##" line. A "##" line at position one or
		 // two of that run loses its marker, while at position three or later it keeps it and
		 // restarts the count: "a","##b" give "a","b", but "a","b","##c" keep "##c".
		 int count = 0;
		 for (int i = 0; i < newLines.size(); i++)
         {
			 textLine = ((StringBuffer) newLines.get(i)).toString();
             count++;

			    if (textLine.startsWith("##"))
			    {

					if (count < 3)
					{
						textLine = textLine.substring(2);
					}
					  else count = 0;
			    }

				// Every line, the last included, ends with "\n", so the carriage returns used for
				// splitting come out as newlines.
				textLine = textLine + "\n";
				newText.append(textLine);
          }
		  headerText = newText.toString();

		  return headerText;
	}

	/**
	 * Split a long line at the last space before the 80th character
	 */
	private static List wrapLines(String longText)
	{
		List newLines = new ArrayList(1);
		StringBuffer allText = new StringBuffer(longText);
		StringBuffer line = new StringBuffer();

		// split text every 80 characters
		while (allText.length() > 80)
		{
			// The break is the last space from index 79 down to 61; with none there the line is
			// cut hard at 80. For 100 characters with that space at index 70, the first line is
			// characters 0 to 69 trimmed and the remaining 30 form the last line.
			int j = 80;
			for (int k = 79; k > 60; k--)
			{
				if (allText.charAt(k) == ' ') { j = k; break;}
			}

			line = new StringBuffer(allText.substring(0, j).trim());
			allText = new StringBuffer(allText.substring(j));
			// Trimming the remainder drops the space at the break, so the next line does not start
			// with it.
			allText = new StringBuffer(allText.toString().trim());
			newLines.add(line);
		}
		newLines.add(allText);

		return newLines;
	}


	/**
	 * Build list of categories/feeds from page HTML source
	 *
	 * @param textInput html source code with feed addresses
	 * @return result page
	 */
	public String buildListResult(String textInput)
	{
		// listMode means resultHtml is already the input form built by applyCommands, so it is
		// passed on without parsing.
		if (listMode) return textInput;

		HtmlPageParser extractor = new HtmlPageParser(textInput, getParser(), getTitle());

		// limit results when specified
		extractor.maxResults = getPageIndex();

		// The parser takes its own sizeLimit back as maxResults through getPageIndex, and showAll
		// and showCount reach it as sawEpisode and keepRawText.
		extractor.deezerMode = getParser().enabled;
		extractor.allowWildcard = isPaging();
		extractor.sawEpisode = showAll;
		extractor.keepRawText = showCount;

		ArrayList list = extractor.extractLinks();

		int count = 0;
		int displayIndex = 1;
		String location = "";
		for (int i = 0; i < list.size(); i++)
    	{
    		Item e = (Item) list.get(i);
    		location = ((Item) list.get(i)).logo;
    		// The logo is the default location; the url replaces it only when it is longer and
    		// does not start with "Cliquez".
    		if (e.url != null && e.url.length() > location.length() && !e.url.startsWith("Cliquez"))
    		{
        		location = e.url;
    		}

	    	String title = ((Item) list.get(i)).label;
	    	title = title.trim();

	    	boolean tokenFound = false;

 			// An empty query keeps every item; otherwise an item is kept when its location
 			// contains the query, so "a" keeps both "abc" and "bac".
 			if (query.equals("")) tokenFound = true;
 			else
 			if (query.length() == 1 && location.startsWith(query)) tokenFound = true;
 			else
 			if (location.indexOf(query) != -1)
 			{
 				tokenFound = true;
	   		}

 			// add url to link list
 			if (tokenFound)
 			{
 				// print number next to URL
 				if (isSearchEnabled() && !title.equals("*"))
	 			{
 					// Numbers run only over kept items, so filtered-out entries leave no gap, and
 					// "*" titles get no number.
 					location = displayIndex++ + " " + location;
	 			}

				addLinkWithTarget(location, title, e.getVerifiedMarker());

				 // do not count error messages
				if (!title.equals("*"))
				{
					// Items titled "*" still get a link but are left out of the result count.
					count++;
				}
 			}
    	}

    	// update number of results
    	resultCount = count;
	    String message = "";
	    if (count != 0)
		{
	    	String s = (count == 1)? "":"s";
	    	// The count and a plural suffix fill the pattern's {0} and {1}: with a pattern "{0}
	    	// lien{1}", one item gives "1 lien" and three give "3 liens".
	    	message = MessageFormat.format(countMessage(), new Object[] { Integer.valueOf(count), s });

	    	if (!isAnchorDisplay())
			{
				message = getRequest().getValue() + " - " + message;
			}

	    	// pageState.done, set by setBackLink, makes the list page carry the stored return
	    	// link.
	    	if (pageState.done)
			{
				message = renderWithLabels(message, pageState.backUrl, pageState.backText);
			}
			else
			{
				message = renderState(message);
			}
		}

		else
		{
			// With no items the headers' html becomes the page, wrapped as XML in menu mode, and
			// the filter list is cleared.
			ResultMessage rm = getHeaders();
			message = rm.html;
			if (isMenuDisplay())
			{
				ServiceXmlBuilder builder = new ServiceXmlBuilder();
    	    	MobileCategory encoder = createEncoder();

    	    	message = builder.buildTextXml(message, getRequest(), encoder);
			}

       		getFilter().list = null;
		}

        return  message;
    }

	public final void addLink(String label, String url)
	{
		addEntry(label, url, "", "");
	}

	public final void addLinkWithTarget(String label, String url, String target)
	{
		addEntry(label, url, target, "");
	}

	public final void addEntry(String label, String url, String target, String extra)
	{
		// An empty extra means the request sub label fills the last argument of the page link.
		if (extra.equals(""))
		{
			displayState.addLink(label, url, target, getRequest().getSubLabel());
		}
		else
		{
			displayState.addLink(label, url, target, extra);
		}
	}

	public final void addNextPage(String url)
	{
		displayState.addNextPage(url, getRequest().getLabel());
	}

	public final void addRetryLink(String label, String url)
	{
		// The retry label is prefixed with the localized "msg.page.next" text and tagged with the
		// request label.
		displayState.addLink(displayState.getMessage("msg.page.next") + " " + label, url, "", getRequest().getLabel());
	}

	public final void addPriorPage(String url)
	{
		displayState.addPriorPage(url, getRequest().getLabel());
	}

	public final String renderState(String title)
	{
		// A null title keeps the heading already set; settings and page title are refreshed before
		// each render so they follow the current context.
		if (title != null) displayState.heading = title;
		displayState.settings = context;
		displayState.setPageTitle(getRequest().getLabel());

		return displayState.renderList("", "");
	}

	public final String renderCurrentState()
	{
		// Same as renderState but never touches the heading, and renders without a back link.
		displayState.settings = context;
		displayState.setPageTitle(getRequest().getLabel());

		return displayState.renderList("", "");
	}

	public final String renderWithLabels(String title, String backUrl, String backText)
	{
		if (title != null) displayState.heading = title;
		displayState.settings = context;
		displayState.setPageTitle(getRequest().getLabel());

		return displayState.renderList(backUrl, backText);
	}

    /**
     * Collapse blanks and line breaks of the result text
     *
     */
    private static String normalizeLineBreaks(String inputText)
    {
    	String outputText = inputText;

    	outputText = outputText.replace("#*", "\n");
    	// This replace is a single pass, so three newlines become two; the loop below merges what
    	// remains.
    	outputText = outputText.replace("\n\n", "\n");

        StringBuffer sandbox = new StringBuffer();
        // previousChar starts at 0, so a leading blank is kept as one space.
        char previousChar = 0;
        for (int i = 0; i < outputText.length(); i++)
        {
        	char c = outputText.charAt(i);
	        // skip blanks
	        if(c == ' ' || c == '\t')
	        {
	        	// Runs of blanks shrink to one space, and blanks right after a line break are
	        	// dropped entirely.
	        	if ( ' ' != previousChar && previousChar != '\r' && previousChar != '\n')
	        	{
	        		sandbox.append(' ');
		        	previousChar = ' ';
	        	}
	        	continue;
     		}
 	        // cr
	        if (c == '\r')
	        {
	        	// CR and LF both come out as one CR and runs of breaks collapse: "a  \n\n b"
	        	// becomes "a \rb".
	        	if (previousChar == '\r') continue;
	            sandbox.append('\r');
	            previousChar = c;
	            continue;
	        }
	        // lf
	        if (c == '\n')
	        {
	        	if (previousChar == '\r') continue;
	            sandbox.append('\r');
	            previousChar = '\r';
	            continue;
	        }

            sandbox.append(c);
	        previousChar = c;
        }

        outputText = sandbox.toString();
        return outputText;
    }

    public static String joinStrings(String[] strings)
    {
       return new TextJoiner().join(strings);
    }

	/**
	 * Build an input form when the command is called without argument
	 */
	public final boolean applyCommands()
	{
		listMode = false;

		// Only menu mode builds input forms; other modes return false at once.
		if (isMenuDisplay() == false)
		{
			return listMode;
		}

		// configure input text page for next request
		for (Portal p : Portal.values())
		{
			// Each branch needs a Portal with flag M whose url equals the request label, a
			// matching sourceId and exactly one argument, "0" or "blank". The loop goes on after a
			// match, so a later matching Portal overwrites resultHtml.
			if (p.hasFlagM() && getRequest().getLabel().equals(p.url) &&
				(p.sourceId.equals("1") || p.sourceId.equals("eole")) &&
			 	 (arguments != null && arguments.length == 1 && (arguments[0].equals("0") || arguments[0].equals("blank"))))
			{

				listMode = true;
				ServiceXmlBuilder b = new ServiceXmlBuilder();

		        String rimButton = getMessage("submit." + p.url);
		        b.submitLabel = (rimButton != "") ? rimButton : "Rechercher";

				resultHtml = b.buildInputXml(getRequest());
				continue;
			}

			if (p.hasFlagM() && getRequest().getLabel().equals(p.url) &&
				p.sourceId.equals("2") &&
				(arguments != null && arguments.length == 1 && (arguments[0].equals("0") || arguments[0].equals("blank"))))
			{
				listMode = true;
				ServiceXmlBuilder b = new ServiceXmlBuilder();
				ItemConfig request = getRequest();

				String service = ServiceXmlBuilder.serviceBaseUrl();
				String site = request.getValue();
				// The entry found for the request value supplies the form labels and the back link
				// url and text.
				DetailedSourceRecord entry = b.findEntry(site);

	  	        String username = entry.getUrlPrefix();
		  	    String password = entry.getPathPrefix();

				// Two required text inputs labelled by the entry's url and path prefixes, posted
				// to the service base url followed by the site.
				String credentials = "<localisateurService>\n" +
					                 "<view>input</view>\n" +
									 "\n<bak>\n<url>"+ entry.note + "</url>\n<desc>" +  entry.subtitle + "</desc>\n</bak>\n" +
									 "<title>"  + request.getLabel().trim() + "</title>\n" +
									 "<post>" + service + site + "</post>\n" +

									 "<submit>Rechercher</submit>\n" +

					                 "<input>\n<label>" + username +"</label>\n" +
									 "<type>text</type>\n<id>edit1</id>\n<require>1</require>\n</input>\n" +

									 "<input>\n<label>" + password +"</label>\n<type>text</type>\n" +
									 "<id>edit2</id>\n<require>1</require>\n</input>\n" +

									 "</localisateurService>";

				resultHtml = credentials;
				continue;
			}

			if (p.hasFlagM() && getRequest().getLabel().equals(p.url) &&
                (p.sourceId.equals("vs") || p.sourceId.equals("4")) &&
         	 (arguments != null && arguments.length == 1 &&  (arguments[0].equals("0") || arguments[0].equals("blank"))))
			{
				listMode = true;
				ServiceXmlBuilder b = new ServiceXmlBuilder();
				ItemConfig request = getRequest();
				String service = ServiceXmlBuilder.serviceBaseUrl();

				String site = request.getValue();
				DetailedSourceRecord entry = b.findEntry(site);
		        // The first field's placeholder uses the url segment as is, with no "!!" parsing.
		        String prefix0 = ServiceXmlBuilder.wrapPlaceholder(entry.getUrlSegment());
		        int intDebut = -1;
		        int intFin = -1;

		        String prefix1 =  entry.path;
                // The placeholder is the text between the first "!!" and the next one, or to the
                // end when there is no second; null or no "!!" gives "". "Label!!default!!x" gives
                // "default". intDebut and intFin are reused by each of these expressions.
                prefix1 = prefix1 != null && (intDebut = prefix1.indexOf("!!")) != -1 ?
						   (intFin = prefix1.indexOf("!!", intDebut+2)) != -1 ? // 2nd !!
                           prefix1.substring(intDebut+2, intFin) : prefix1.substring(intDebut+2) :
						   "";

				prefix1 = ServiceXmlBuilder.wrapPlaceholder(prefix1);

		        String prefix2 =  entry.title;
                prefix2 = prefix2 != null && (intDebut = prefix2.indexOf("!!")) != -1 ?
						   (intFin = prefix2.indexOf("!!", intDebut+2)) != -1 ? // 2nd !!
                           prefix2.substring(intDebut+2, intFin) :  prefix2.substring(intDebut+2) :
						   "";

				prefix2 = ServiceXmlBuilder.wrapPlaceholder(prefix2);

		        String prefix3 =  entry.kind;
                prefix3 = prefix3 != null && (intDebut = prefix3.indexOf("!!")) != -1 ?
						   (intFin = prefix3.indexOf("!!", intDebut+2)) != -1 ? // 2nd !!
                           prefix3.substring(intDebut+2, intFin) :  prefix3.substring(intDebut+2) :
						   "";

				prefix3 = ServiceXmlBuilder.wrapPlaceholder(prefix3);

				// Four required inputs; the third and fourth are numbers labelled by the part of
				// title and kind before their first "!!".
				String credentials =  "<localisateurService>\n" +
					                   "<view>input</view>\n" +
									   "\n<bak>\n<url>"+ entry.note + "</url>\n<desc>" +  entry.subtitle + "</desc>\n</bak>\n" +
									   "<title>"  + request.getLabel().trim() + "</title>\n" +
									   "<post>" + service + site + "</post>\n" +

									   "<submit>Rechercher</submit>\n" +

									   "<help>" + entry.extra +
									   "</help>\n" +

					                   "<input>\n<label>" + entry.getUrlPrefix() +"</label>\n" +
									   "<type>text</type>\n<id>edit1</id>\n" + prefix0 + "<require>1</require>\n</input>\n" +

									   "<input>\n<label>" + entry.getPathPrefix() +"</label>\n<type>text</type>\n" +
									   "<id>edit2</id>\n" + prefix1 + "<require>1</require>\n</input>\n" +

									   "<input>\n<label>" +
									    (entry.title != null && (intDebut = entry.title.indexOf("!!")) != -1 ?
				                         entry.title.substring(0, intDebut) :  entry.title)  + "</label>\n<type>number</type>\n" +
									   "<id>edit3</id>\n" + prefix2 + "<require>1</require>\n</input>\n" +

									   "<input>\n<label>" +
									    (entry.kind != null &&  (intDebut = entry.kind.indexOf("!!")) != -1 ?
				                         entry.kind.substring(0, intDebut) :  entry.kind) + "</label>\n<type>number</type>\n" +
									   "<id>edit4</id>\n" + prefix3 + "<require>1</require>\n</input>\n" +
									   "</localisateurService>";

				resultHtml = credentials;
				continue;
			}
		}

		return listMode;
    }

	/**
	 * Fetch the source page, or build an input form when the command asks for one
	 */
	public void loadPage() throws ConnectionException
	{
		if (applyCommands())
		{
			// Selector includes and excludes are cleared so the generated form is not cut down by
			// page selectors.
			listMode = true;
			getSelectors().includes = null;
			getSelectors().excludes = null;

			return;
		}

		ConfigFile cache = new ConfigFile(getTitle());
		// A protected cache entry replaces the fetch, and in that case no statistics are recorded.
		if (cache.isProtected)
		{
			resultHtml = cache.readContent();
			return;
		}

		// Statistics are recorded before the fetch, so failed fetches are counted too.
		saveStats();

		PageFetcher fetcher = new PageFetcher();
		fetcher.clientIp = context.host;
		fetcher.sourceParameter = source;
		fetcher.userAgent = getUserAgent();

		String requestUrl = getTitle();
        // With the proxy setting the title address is passed to a proxy script as its url
        // parameter.
        if (getConfig().proxy)
        {
        	requestUrl = "http://proxy.example/localisateur/proxy.php?url=" + requestUrl;
        }
   		fetcher.process(requestUrl, getProxyUrl(), getUrl(), getItems(), arguments, getConfig().encoding);

		// source.url takes the address the fetcher reports, which getSourceUrl and extractIntParam
		// read afterwards.
		source.url = fetcher.url;
    	resultHtml =  fetcher.result;
    	redirectUrl =  fetcher.secondaryResult;
    }

	public static String mapCategory(String value)
	{
		// Codes not starting with 0, 7, 8 or 9 lose a trailing "dd" or one trailing suffix character,
		// "d" or a digit from 0 to 4, so "123dd" and "123d" become "123". Codes starting with those
		// digits are cut to four characters, and shorter ones fall through to the lookup.
		if  (!value.startsWith("0") && !value.startsWith("7") && !value.startsWith("8") && !value.startsWith("9"))
		{
	   	 	   if (value.endsWith("dd"))
		       {
		    	   value = value.substring(0, value.length()-2);
		       }

	   	 	   else if (value.endsWith("d") || value.endsWith("0") || value.endsWith("1") || value.endsWith("2") || value.endsWith("3") || value.endsWith("4"))
		       {
		    	   value = value.substring(0, value.length()-1);
		       }
		}
		else if (value.length() >= 4)
		{
	   	 	return value.substring(0, 4);
		}

		// Looks up the first 540 entries of ChannelCatalog.CHANNELS as 270 code/name pairs,
		// ignoring case; an unknown code comes back as trimmed above. "5678d" becomes "5678" and
		// is then looked up.
		for (int i = 0; i < 540; i += 2)
		{
			if (value.equalsIgnoreCase(ChannelCatalog.CHANNELS[i]))
			{
			    return ChannelCatalog.CHANNELS[i + 1];
			}
		}
		return value;
 	}
	/**
	 * Count the requests of the current host
	 */
	 public final void saveIpCounter()
	 {
	     String counterFile = "/home/localisateur/protect/user/%1.txt";
		 boolean isWindows = (1 == 0);
	 	 if (isWindows) counterFile = "c:/localisateur/protect/user/%1.txt";

		 boolean appendFile = true;
         // The host goes into the file name, giving one counter file per host; fetchUrl appends an
         // "ip.count" entry with value "1".
         counterFile = counterFile.replace("%1", context.host);
         fetchUrl(counterFile, "ip.count", "1", appendFile);
	  }

	 /**
	 * Record statistics for the source and the day
	 */
	 public final void saveStats()
	  {
         // fetched set to true skips every record, the per-host counter included.
         if (fetched)
         {
        	 return;
         }

	     saveIpCounter();

	  	String category = getSourceCode();

		if (isEnabled())
	    {
	  		   String statFile = "/home/localisateur/protect/stat/%1.txt";

		 	   if (1 == 0) statFile = "c:/localisateur/protect/stat/%1.txt";

       	   // A mapped code of one character or less gets no per-code file.
       	   if (mapCategory(category).length()> 1) fetchUrl(statFile.replace("%1", mapCategory(category)), "stat", "1", true);
	       DateTimeFormatter dft = DateTimeFormat.forPattern("yyyy-MM-dd");
           // A second file per day, named by the date in year-month-day form, counts every request
           // of that day.
           fetchUrl(statFile.replace("%1", dft.print(new DateTime())), "stat", "1", true);

	    }

        if (isEnabled())
        {
        	String trackingId = mapCategory(getSourceCode());
  	        // The TrackerRequest is only constructed, with the mapped code and the host; no
  	        // reference to it is kept.
  	        new TrackerRequest(trackingId, context.host);
        }
     }

	/**
	 * Default version of the help used for all commands
     * can be replaced with a specific version depending on the page type
	 */
	protected String footerHelp()
	{
		// With showsFooter false no mode gets help; HTML mode gets back links instead of shortcut
		// text.
		if (!showsFooter()) return "";

		if (isHtmlDisplay())
		{
			return backLinks();
		}

		String help = "";
		String code = getRequest().getLabel();
        // The "sa" and CALC codes get no help and no header line.
        if (code.equals("sa") || code.equals(ServiceSource.CALC.code)) return "";

		help += "\nBas de page - Le Localisateur 8.0.0";

		// The four detail book sources get the download shortcuts; every other label gets
		// shortcuts chosen by feed type.
		if (!(code.equals(BookSource.EOLEDETAIL.code) ||
		      code.equals(BookSource.VESINET_DETAIL.code) ||
		      code.equals(BookSource.BSRDETAIL.code) ||
		      code.equals(BookSource.BNFA_DETAIL.code)))
		{
		    if (getRequest().type.equals(String.valueOf(FeedType.TEXT_NEWS.ordinal())))
		    {
		    		help += "\nEntrer : retour sur la liste des articles" +
		                        "\nAlt+P : retour sur la liste des pages" +
		                        "\nAlt+S : retour sur la liste des sources" +
		                        "\nCtrl+n : lecture dans le bloc notes de Windows" +
		                        "\nAlt+R : ajout de la source aux Favoris" +
		                        "\nCtrl+M : envoi de l'article par email" +
		                        "\nAlt+C : retour sur la liste des catégories";
		    }

		    else
	        if (getRequest().type.equals(String.valueOf(FeedType.TEXT_LIST.ordinal())))
	        {
	        		if (getFilter().enabled)
	        		{
	        			help += "\nCtrl+T : Ouvre le navigateur sur la page" +
        				        "\nEntrer : retour sur la liste" +
        				        "\nAlt+S : retour sur la liste des sources" +
	                            "\nAlt+C : retour sur la liste des catégories";
	        		}
	        		else
	        		{
	        			help += "\nEntrer : retour sur la liste" +
	        					"\nAlt+S : retour sur la liste des sources" +
	                            "\nAlt+C : retour sur la liste des catégories";
	        		}
	        }

	        else
	        if (getRequest().type.equals(String.valueOf(FeedType.TREE.ordinal())))
	        {

	        	if (getRequest().subtype.equals(String.valueOf(FeedType.SUBTYPE_NOREFRESH.ordinal())))
	        	{
		        		help += "\nAlt+P : retour sur la liste des pages" +
		                        "\nAlt+S : retour sur la liste des sources" +
                                "\nAlt+R : ajout de la source aux Favoris" +
                                "\nAlt+C : retour sur la liste des catégories";
	        	}
	        	else
	        	{
	        		help += "\nEntrer : rafraichir la page" +
		        			"\nAlt+P : retour sur la liste des pages" +
		                    "\nAlt+S : retour sur la liste des sources" +
                            "\nAlt+R : ajout de la source aux Favoris" +
                            "\nAlt+C : retour sur la liste des catégories";
	        	}
	        }

            else
	        if (getRequest().type.equals(String.valueOf(FeedType.FLASH.ordinal())))
	        {
	        		help += "\nAlt+S : retour sur la liste des sources" +
                            "\nAlt+C : retour sur la liste des catégories" +
	        		        "\nAlt+R : ajout ou suppression des Favoris";
	        }

	        else
	        if (getRequest().type.equals(String.valueOf(FeedType.LIST_CUSTOM.ordinal())) ||
	        	   getRequest().type.equals(String.valueOf(FeedType.WIKI.ordinal())))
	        {
                    // LIST_CUSTOM and WIKI return "" and drop the header line; any type not listed
                    // keeps only the header line.
                    return "";
                }

		}
		else
		{
                    help += "\nCtrl+T : Téléchargement de l'ouvrage" +
			        "\nEntrer : retour sur la liste" +
			        "\nAlt+S : retour sur la liste des sources" +
                                   "\nAlt+C : retour sur la liste des catégories";
		}
		return help;
	}

    /**
	 * Back links of the html page
	 *
	 * @return current back link, '' if empty
	 */
    public final String backLinks()
	{
		String code = getRequest().getLabel();
		// The "sa" code gets no back links at all.
		if (code.equals("sa")) return "";

    	PageBuilder back = context;
    	String startLink = back.buildNav();

    	if (pageState.done)
    	{
    		// Any "Retour " already in backLabel is removed before it is added again, so the
    		// "Retour x" stored by setBackLink does not show as "Retour Retour x".
    		String more = PageBuilder.backLink(pageState.url, "Retour " + pageState.backLabel.replace("Retour ", ""));
    		more += back.buildBackLink();

    		String home = PageBuilder.backLink("accueil", "Retour Accueil");
    		startLink = PageBuilder.navBar(PageBuilder.tableRow(more + home));

    		return startLink;
    	}

    	startLink = back.buildNav();

    	if (getRequest().type.equals(String.valueOf(FeedType.JSON_GOOGLEMAP.ordinal())))
    	{
    		String home = PageBuilder.backLink("accueil", "Retour Accueil");
    		startLink = PageBuilder.navBar(PageBuilder.tableRow(home));

    		return startLink;
    	}

        if (getRequest().type.equals(String.valueOf(FeedType.TEXT_NEWS.ordinal())))
        {
        	String link = getRequest().getLabel();
        	int number = getPageNumber();

        	// A trailing "d" is cut from the label, so with label "12d" and page number 3 the
        	// article link targets "12.3". pageIndex starts at -1 and this class never assigns it,
        	// so the article link appears only when getPageNumber is overridden.
        	if (link.endsWith("d")) link = link.substring(0, link.length()-1);
        	String extra = "";
        	if (number != -1)
        	{
        		extra = PageBuilder.backLink(link + "." + number, "Retour aux articles");
        	}
        	String pageCode = PageBuilder.toCategoryName(link);

        	// Without a category name the link goes back through the browser history instead.
        	String prior = "<td><a href=\"#null\" onclick=\"javascript:history.back();\">Retour page précédente</a></td>";
    		if (!pageCode.equals(""))
    		{
    			prior = PageBuilder.backLink(link, "Retour " + pageCode);
    		}

    		extra += prior;

    		String home = PageBuilder.backLink("accueil", "Retour Accueil");
    		startLink = PageBuilder.navBar(PageBuilder.tableRow(extra + home));

        	return startLink;
        }

         else

        if (getRequest().type.equals(String.valueOf(FeedType.TEXT_LIST.ordinal())) ||
        	   getRequest().type.equals(String.valueOf(FeedType.STREAM.ordinal())) ||
        	   getRequest().type.equals(String.valueOf(FeedType.TREE.ordinal())) ||
               getRequest().type.equals(String.valueOf(FeedType.FLASH.ordinal())) ||
        	   getRequest().type.equals(String.valueOf(FeedType.NEWS.ordinal())) ||
               getRequest().type.equals(String.valueOf(FeedType.RSS.ordinal()))
            )
        {
        	// The listed feed types use the previous-page navigation; any other type keeps the
        	// buildNav result.
        	startLink = context.buildPreviousNav();
        }

        return startLink;
    }

    /**
     * Adjust command output for the type of device
     */
    public String getResult()
    {
    	String sources = getRequest().getLabel();
    	// The tracker source produces no output at all and returns null.
    	if  (sources.equals(Section.TRACKER.code))
    	{
        	 return null;
    	}

    	String output ="";
    	try
    	{
    	   if  (displayMode.equals("a"))
    	   {
    	      output = buildContent();
    	      // In anchor mode the request value is placed in front of the text.
    	      output = getRequest().getValue() + output;
    	   }
    	   else
    	   {
    	       output = buildContent();
    	   }
    	}
		catch (PageDisplayException t)
		{
			if (1 == 0) System.out.println("xmlParser exception " + t.getMessage());
    		// Page-display errors: menu mode returns them as XML alone. Otherwise the request
    		// value leads, and when the filter is enabled its url is set and the description goes
    		// first, with footer help last.
    		String message = (isMenuDisplay())? wrapErrorMessage(t.getMessage()) :
    			getRequest().getValue() + "\n" + t.getMessage();
    		if (isMenuDisplay()) return message;

            if (getFilter().enabled)
            {
            	getFilter().url = getSourceUrl();
            	message = getDescription() + message + footerHelp();
            }
            else
            {
                message += footerHelp();
            }

			return message;
		}
		catch (ConnectionException e)
		{
			if (1 == 0) System.out.println("connection exception");

    		// Connection errors always carry footer help outside menu mode, without a description.
    		String message = (isMenuDisplay())? wrapErrorMessage(e.getMessage()) :
				getRequest().getValue() + "\n" + e.getMessage() + footerHelp();

			return message;
		}
		catch (ConfigException m)
		{
			if (1 == 0) System.out.println("searchParser exception");

			// Config errors get footer help outside menu mode but no description, even with the
			// filter enabled.
			String message = (isMenuDisplay())? wrapErrorMessage(m.getMessage()) :
				getRequest().getValue() + "\n" + m.getMessage();
			if (isMenuDisplay()) return message;

            message += footerHelp();

			return message;
		}
		catch (Exception e)
		{
			if (1 == 0) System.out.println("exception");

			String message = (isMenuDisplay())? wrapErrorMessage(e.getMessage()) :
				getRequest().getValue() + "\n" + e.getMessage() + footerHelp();

			return message;
		}

        if (getFilter().enabled)
        {
        	getFilter().url = getSourceUrl();
        }

        // CALC output is trimmed in every mode.
        if (getRequest().getLabel().equals(ServiceSource.CALC.code)) {output = output.trim();}
        if (isMenuDisplay())
        {
			return output;
		}
        else
        if (isHtmlDisplay())
        {
        	// HTML mode: the source link comes before footer help when the filter is enabled.
        	if (getFilter().enabled) output += sourceFooter();
        	output += footerHelp();

        	return output;
		}
		else
		{
			// add source url and extra action message
			if (getFilter().enabled) output += sourceFooter();
			// The description goes in front only when showsFooter holds; otherwise footerHelp
			// returns "" too.
			if (showsFooter())
			{
				output = getDescription() + output + footerHelp();
			}
			else
			{
					output += footerHelp();
			}
       }

		return output;
    }

    /**
	 * Filters a source page
	 *
	 * @param inputText source code
	 * @return text placed before the processed page
	 */
    protected String filterContent(String inputText)
    {
    	return "";
    }

    /**
     * Check for extra command parameters on request string
     *
     * @param args command arguments (ex: 12314d 3)
     */
    @SneakyThrows
    public void checkArguments(String[] args)
    {
    	// args must not be null. They are stored before validation, so applyCommands and
    	// errorMessage see them even when the check throws.
    	this.arguments = args;
    	// The expected count comes from the config mode, and 0 accepts any count.
    	int expectedArgumentCount = getConfig().mode;

    	int argumentCount = args.length;
    	// A single blank argument counts as none: mode 1 with [""] gives 0, which differs from 1
    	// and throws, while mode 2 with ["a","b"] passes.
    	if (argumentCount == 1 && args[0].trim().equals("")) argumentCount = 0;

    	// mode 4 without '%' in the url expects no argument
    	if (getConfig().sourceId.equals("4") && getConfig().getUrl().indexOf("%") == -1)
    	{
    		expectedArgumentCount = 0;
    	}

    	if (expectedArgumentCount !=0 &&
    			expectedArgumentCount != argumentCount)
		{
    		String message = "error." + getRequest().getLabel();
    		if (hasMessage(message))
    		{
    		   // When an "error." message exists for the label, the exception carries the page
    		   // from buildErrorPage, which also sets errorShown.
    		   throw new ExpectedValuesException(buildErrorPage(message));
    		}

			// Without a specific message the exception carries only the expected count;
			// @SneakyThrows lets either exception leave without a throws clause.
			throw new ExpectedValuesException(expectedArgumentCount);
		}
    }


    /**
     * Full link to source code
     *
     * @return server/path/qualified origin url
     */
    public String sourceFooter()
    {
    	if (isHtmlDisplay())
    	{
    		String url = getSourceUrl();
    		return "<p><a href=\"" + url + "\" target=_blank>Ouvrir la page originale sur le site</a></p>";
    	}
    	
    	if (isAnchorDisplay())
    	{
    		return "\nSource " + getRequest().getValue().trim() + ", ctrl+t lance le navigateur sur la page originale";
    	}
    	// Menu mode gets no source footer.
    	return "";
    }

    /**
     * Returns the current working url
     *
     * @return url
     */
    public String getSourceUrl()
    {
    	return source.url;
    }

    /**
     * Returns advanced proxy configuration if required
     */
    protected String getProxyUrl() { return null;}

    /**
     * Build help message when no command argument was specified
     *
     */
    public final String buildPageCountMessage()
    {
   		List urls = getConfig().getUrls();

   		// The sub label is set to the label, so each addLink entry gets the label as its extra
   		// through addEntry.
   		getRequest().subLabel = getRequest().getLabel();
    	for (int i = 0; i < urls.size(); i+=2)
    	{
    		// getUrls holds pairs; the second of each pair is the link text and the target is the
    		// pair's index as text, so [u0, t0, u1, t1] gives "t0" to "0" and "t1" to "1".
    		addLink((String) urls.get(i+1), i/2 + "");
    	}

    	// Four entries give "2 pages", two give "1 page".
    	int pages = urls.size()/2;
    	String pageCount = "";
    	if (pages > 1) pageCount = "s";

    	getRequest().subLabel = getRequest().getLabel();
        String message = pages + " page" + pageCount;
        if (isMenuDisplay())
        {
        	message = getRequest().getValue().trim() + " - " + message;
        }

        return renderWithLabels(message, pageState.backUrl, pageState.backText);
    }

	/**
	 * Error message
     *
     * @return plain text or html error message
	 */
	protected String errorMessage()
    {
        // In menu mode with no arguments the page list is shown instead of an error, so a bare
        // menu command offers its choices.
        if (isMenuDisplay() && (arguments == null || (arguments != null && arguments.length == 0)))
        {
        	return buildPageCountMessage();
        }

        String sourceCode = getRequest().getLabel();
		// A message specific to the source comes first; the generic fallback is wrapped in "<h1>"
		// outside anchor mode.
		String message = getMessage("msg.error." + sourceCode);

		if (isAnchorDisplay())
		{
			if (!message.equals("")) return message;

			return getMessage("msg.error.text.notfound");
		}


		if (!message.equals("")) return message;
		return "<h1>" +
			         getMessage("msg.error.text.notfound") +
                      "</h1>";
    }

    /**
     * Error report for menu mode
     *
     * @return error page
     */
	private String wrapErrorMessage(String errorMessage)
    {
       	ServiceXmlBuilder builder = new ServiceXmlBuilder();
		// The page list errorMessage gives without a value is already a service document.
		if (errorMessage.startsWith("<localisateurService>")) return errorMessage;
		// wrapParagraph adds a leading "#*" and the replace removes it along with any others, so
		// the message has no marker left.
		String message = wrapSpan(wrapParagraph(errorMessage)).replace("#*", "");

		ItemConfig request = getRequest();
		// The encoder carries the stored back url and text, so the error page links back to the
		// return page.
		MobileCategory encoder = new MobileCategory( pageState.backUrl,  pageState.backText);
        message = builder.buildTextXml(message, request, encoder);

        return message;
	}

    /**
     * Localized result count message, specific to the source when available
     *
     * @return message pattern
     */
	public String countMessage()
    {
        String nick = getRequest().getLabel();
        String code = "msg.list.countresult." + nick;
        // A count pattern specific to the source wins over the generic one.
        String message = getMessage(code);

        if (!message.equals("")) return message;
        return getMessage("msg.list.countresult");
    }

    /**
     * Keep known html tags when removing blocks
     */
    public boolean isHtmlMode() {return isHtmlDisplay();}

    /**
     * Skip processing for special pages
     */
    public boolean skipProcessing() {return false;}

    /**
     * Hyperlink list input mode
     */
    public boolean isListOnly() {return isAnchorDisplay();}

    /**
     * keep original markup in line numbered list
     */
    public boolean keepMarkup() {return false;}

    /**
     * Display mode selected by the user
     */
    public final boolean isHtmlDisplay()
    {
      return displayMode.equals("h");
    }

    public final boolean isAnchorDisplay()
    {
      return displayMode.equals("a");
    }

    public final boolean isMenuDisplay()
    {
      return displayMode.equals("m");
    }

    public final void setDisplayMode(String s)
    {
    	// Use this rather than assigning displayMode, so displayState.mode follows the change.
    	displayMode = s;
    	displayState.mode = s;
    }
	public final String getMessage(String code)
	{
		String message = "";

		// A missing key, a thrown exception and a null value all give "", which callers test for.
		try
		{
			message = messages.getString(code);
		}

		catch (Exception ex)
		{
			message = "";
   		}
   		if (message == null) message = "";

   		return message;
	}

    public final String buildErrorPage(String message)
    {
    	// errorShown makes saveIpCounterText skip formatDocument later on.
    	errorShown = true;
    	String result = getMessage(message);
    	if (displayMode.equals("a")) return result;

    	// "#*" separates list items: "a#*b" gives "<ul><li>a</li><li>b</li></ul>".
    	return "<h1>Erreur !</h1>" +
    	   "<ul><li>" + result.replace("#*", "</li><li>") + "</li></ul>";
    }

    private boolean hasMessage(String code)
    {
    	boolean result = true;
		// Only a thrown exception counts as missing; a key that yields null or "" counts as
		// present.
		try
		{
			messages.getString(code);
		}
		catch (Exception ex)
		{
		       result = false;
   		}

   		return result;
	}

    /**
     * Result limit configured for the parser
     *
     */
    public final int getPageIndex()
    {
    	// The parser's result limit, used as maxResults in buildListResult, not a page number.
    	return getParser().sizeLimit;
    }

    /**
     * Configure the runtime environment for the request
     *
     * @param context attached to the current filter
     */
    public final void setContext(PageBuilder context)
    {
        // A context without a connection gets one for the source IP, or for the context host when
        // the source IP is empty; an existing connection reloads its cookies instead.
        if (context.connection == null)
        {
        	java.lang.String connectionString =  source.getIp();

        	if (!connectionString.equals("")) context.setConnection("", connectionString);
        	else context.setConnection("", context.host);
        }
        else
        {
        	context.connection.loadCookies();
        }

        this.context = context;
    }

    /**
     * Hook applied to the processed text before it is returned
     *
     * @param sourceCode
     * @return processed text
     */
    protected String finalizeOutput(String sourceCode){ return sourceCode; }

    /**
     * Enables statistics recording
     *
     */
    public boolean isEnabled() {return true;}

    /**
     * Number the list entries
     */
    public boolean isSearchEnabled() {return true;}

    /**
     * Option passed to the list parser
     *
     */
    public boolean isPaging() {return false;}

    public boolean isCaching() {return false;}

    /**
     * Whether footer help and header are added to the result
     *
     */
    public boolean showsFooter() { return true;}

    public void setFlag(boolean query) {}

    /**
     * Code used for statistics
     *
     * @return category
     */
    public String getSourceCode() { return getRequest().getLabel(); }

    /**
     * User agent used to fetch the source page
     *
     * @return user agent
     */
    public String getUserAgent()  {return "Mozilla/5.0 (Linux; Android 7.0; SM-A320FL Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.87 Mobile Safari/537.36";}

    public final void setState(ItemConfig request)
    {
    	pageState.setFromItem(request);
    }

    public final void setBackLink(String url, String label, String oldLabel)
    {
    	ReturnState state = pageState;
    	// url is where backLinks returns to, label becomes the backUrl used by list renders, and
    	// both texts are "Retour " plus the trimmed old label; done makes buildListResult and
    	// backLinks use these values.
    	state.url = url;
    	state.backLabel = "Retour " + oldLabel.trim();
    	state.backUrl = label;
    	state.backText = "Retour " + oldLabel.trim();
    	state.done = true;
    }

    public final String encodeValue(String query)
	{
    	return urlCodec.encodeText(query);
	}

    public final String decodeValue(String query)
	{
    	return urlCodec.decodeText(query);
	}

    // The page address, which getTitle() returns.
    public final String getPageUrl() { return getTitle(); }
    public final void setQuery(String query) { this.query = query; }

	/**
	 * Distance in meters between two latitudes and longitudes (spherical law of cosines); 10000
	 * if a value does not parse.
	 */
	protected static double distanceMeters(String lat1, String lon1, String lat2, String lon2) {
		try {
			// Quotes are removed before parsing, so quoted numbers are accepted.
			double la1 = Math.toRadians(Double.valueOf(lat1.replace("\"", "")));
			double la2 = Math.toRadians(Double.valueOf(lat2.replace("\"", "")));
			double theta = Math.toRadians(Double.valueOf(lon1.replace("\"", "")) - Double.valueOf(lon2.replace("\"", "")));
			double angle = Math.acos(Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(theta));
			// The central angle in radians is turned into degrees, times 60 × 1.1515 miles per
			// degree, × 1.609344 km per mile and × 1000 m per km; one degree of latitude gives
			// about 111190 m.
			return angle * 180 / Math.PI * 60 * 1.1515 * 1.609344 * 1000;
		} catch (Exception e) {
			// Any parse failure, null input included, gives 10000.
			return 10000;
		}
	}

    public final String parseJsonResults(String docxt)
 	{
 		VideoJsonScanner videoDecoder = new VideoJsonScanner(docxt, getSourceUrl());
 		JsonField firstField;
 		JsonField lastField;
 		String queryText;

 		boolean ascendingParsing = false;
 		int offsetValue = 0;
		int youtubeCode;
 		int counter = 1;

 		try
		{
 			firstField = videoDecoder.readTitle();
 			// When no field is found, the page type flag is flipped and the search is tried once
 			// more. A second null skips the loop, so the page ends on its no-result message.
 			if (firstField == null)
 			{
 	 			videoDecoder.fromWatchPage = !videoDecoder.fromWatchPage;
 	 			firstField = videoDecoder.readTitle();
 			}


	 	 	lastField = videoDecoder.readVideoId();
	 	 	// ascendingParsing records whether the first title comes before the first id; later
	 	 	// pairs must keep that order.
	 	 	ascendingParsing = (firstField != null && firstField.position < lastField.position);

	 		while (firstField != null)
	  		{
	 	 		offsetValue = firstField.position;
	 	 		videoDecoder.cursor =  offsetValue;

		 		// A length is read after the title; when present, the "label" text replaces it,
		 		// but it is cleared when it lies beyond the next "title", since it belongs to a
		 		// later entry.
		 		queryText = videoDecoder.readQuoted("\"lengthText\"");
				if (!queryText.equals(""))
				{
					queryText = videoDecoder.readQuoted("\"label\"");

					youtubeCode = videoDecoder.cursor;
					videoDecoder.cursor =  offsetValue;
					videoDecoder.readQuoted("\"title\"");
					if (youtubeCode > videoDecoder.cursor) queryText = "";
				}
				videoDecoder.cursor =  offsetValue;

				queryText = firstField.value + " " + queryText;
				String queryLabel = lastField.value;

	 	 	 	// With the first title at 100 and its id at 150, any later pair whose id lies
	 	 	 	// before its title is skipped.
	 	 	 	boolean sortingOrder = !((!ascendingParsing && lastField.position  > firstField.position) ||
	 	 	 	                       (ascendingParsing && lastField.position  < firstField.position));

	    		// Entries with an empty id, or with text starting with "Playlist" or "Vidéos \",
	    		// are skipped and get no number.
	    		if (sortingOrder && queryLabel.equals("")==false &&
	    				!queryText.startsWith("Playlist") && !queryText.startsWith("Vidéos \\"))
	    		{
	    			queryText = queryText.replace("|", "").replace("]", "").trim();

	    			if (isHtmlDisplay())
	    			{
	    				addLinkWithTarget(counter++ + " " + queryText, queryLabel, "");
	    			}
	    			else if (isMenuDisplay())
	    			{
	    				// Menu entries carry the detail source code as extra; anchor links join
	    				// the id to the catalog base url.
	    				addEntry(counter++ + " " + queryText, queryLabel, "", MusicSource.YOUTUBE_DETAIL.code);
	    			}
	    			else
	    			{
	    				addLinkWithTarget(counter++ + " " + queryText, ChannelCatalog.BASE_URL + queryLabel, "v");
		    		}
	    		}

	 	 		// The cursor moves past the pair just read, to the title when descending and to
	 	 		// the id when ascending, so the next reads find the next pair.
	 	 		videoDecoder.cursor =  (!ascendingParsing)?  firstField.position:
	 	 			lastField.position;

	 	 		firstField = videoDecoder.readTitle();
	 	 	 			lastField = videoDecoder.readVideoId();
	     	}

 	 	}
		catch (JsonParseException j)
 	 		{
 	 			// A parse error ends the loop; links already added are still counted and rendered.
 	 			j.printStackTrace();
 	 		}

 			// show how many results were found
 			counter--;
 			String responseText;
 			// counter starts at 1 and is post-incremented per link, so three links leave 4, which
 			// becomes 3 and renders as "3 Résultats".
 			if (counter != 0)
 			{
 				String s = (counter == 1)? "":"s";
 				MessageFormat FORMAT = new MessageFormat("{0} Résultat{1}");
 				String message = FORMAT.format(new Object[] { Integer.valueOf(counter), s });
 				responseText = renderWithLabels(message, pageState.backUrl, pageState.backText);
 			}
 			else
 			{
 				// No results: the headers' html is the page, and the filter is cleared and
 				// disabled so getResult adds no source footer.
 				ResultMessage rm = getHeaders();
 				responseText = rm.html;
 				getFilter().list = null;
 				getFilter().enabled = false;
 			}
		 	return responseText;
 	 }


	/**
	 * Read an integer parameter from the source url
	 */
	public final int extractIntParam(String param)
	{
		String url = source.url;

	    int beginIndex;
	    int endIndex;
	    int pageIndex = 0;
		// The parameter is matched as plain text and the characters after it up to "&" are parsed.
		// With "?p=12&x=1", "p=" gives 12, while "p" gives "=12", which fails and gives 0; an
		// absent parameter also gives 0.
		if ((beginIndex = url.indexOf(param)) != -1)
		{
				try
				{
	    			String t = url.substring(beginIndex + param.length());
	    			if ((endIndex = t.indexOf("&")) != -1)
	    			{
	    				t = t.substring(0, endIndex);
	    			}

	    			pageIndex = Integer.valueOf(t).intValue();
				}
				catch (Exception e)
				{
					pageIndex = 0;
				}
		}

		return pageIndex;
	}

	public final void writeLog(String message)
	{
	   	if (1 == 0)
		{
        	System.out.println("log " +message);
        	return;
		}
    	String logFile = "file:////home/localisateur/protect/log.txt";

		PrintWriter out = null;
		try
		{
            URI uri = new URI(logFile);
			File targetFile = new File(uri);
		    // The log file is opened in append mode.
		    FileWriter fstream = new FileWriter(targetFile, true);
		    out = new PrintWriter(new BufferedWriter(fstream));
			// Each entry is the request label on one line followed by the message.
			String logLine = getRequest().getLabel() +"\n" + message;

			out.write(logLine + "\n");
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Any failure above is ignored; the writer is closed whenever it was created.
			if (out != null) out.close();
		}
    }

	public static void writeFile(String filePath, StringBuffer text)
	{
	     PrintWriter out = null;
		 File targetFile = new File(filePath);
		 try
        {
			 // The file is overwritten, not appended.
			 out = new PrintWriter(new BufferedWriter(new FileWriter(targetFile, false)));
			 out.write(text.toString());
   		}
   		catch (IOException e)
   		{
           // Write errors are printed and not passed to the caller.
           e.printStackTrace();
   		}
   		finally
   		{
			 if (out != null) out.close();
   		 }
     }


	/**
	 * Get current page number
	 *
	 */
	public int getPageNumber()
	{
         return pageIndex;
    }

	/**
	 * The lock is on this builder, so it orders calls made through the same instance only.
	 */
	public final synchronized void fetchUrl(String path, String url, String value, boolean append)
	{
		ConfigFile logfile = new ConfigFile();
		logfile.saveProperty(path, url, value, append);
	}


	// html formatting
	public static String wrapParagraph(String message)
   	{
        // An empty message stays empty, so no empty paragraph is produced.
        if (message.equals("")) return "";
        return "#*<p>" + message + "</p>"; // #* is line break
   	}

    public static String wrapSpan(String message)
   	{
    	return "<span style=\"font-size: larger ;\">" + message + "</span>";
   	}

	// text formatting
	public static String initialLetterPrefix(String label)
	{
	    String labelUpper = label.toUpperCase();
		String number = "";
	    // Skips a leading French article and returns the next letter in capitals plus a space:
	    // "L'arbre" gives "A ", "Les chats" gives "C ". An empty label, or one that is only an
	    // article such as "LE ", makes substring throw StringIndexOutOfBoundsException.
	    if (labelUpper.startsWith("L'"))
	    {
			number = labelUpper.substring(2, 3) + " ";
	    }
	    else
	    if (labelUpper.startsWith("LE ") || labelUpper.startsWith("UN ")|| labelUpper.startsWith("LA "))
	    {
		   number = labelUpper.substring(3, 4) + " ";
	    }
	    else
	    if (labelUpper.startsWith("LES ") || labelUpper.startsWith("DES "))
	    {
		    number = labelUpper.substring(4, 5) + " ";
	    }
	    else
	    {
		    number = label.substring(0, 1) + " ";
	    }
		// Lowercasing first lets ç, à and é map to plain capitals, so "Été" gives "E "; other
		// accented letters are only uppercased.
		return number.toLowerCase().replace("ç", "C").replace("à", "A").replace("é", "E").toUpperCase();
   	}

}
