/*
 * Fetches a verb's conjugation page and reduces it to plain text split by "#2" and "#3" section
 * markers. That text is cached in a per-verb file, and the method returns a list of links, one per
 * tense. If the cache file already exists, loadPage skips the fetch and sets cached, which makes
 * getProperty skip rebuilding and rewriting the file. In both cases getProperty builds the links
 * as "verb!!n".
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.output.FileWriterWithEncoding;

public final class ConjugationPage extends BasePage2 {

    private static final long serialVersionUID = 1L;

    private String encodedPayload;
    private ContentExtractor verbExtractor;
    private FilterRules filterRules;
    private TagList sectionTags;
    /**
     * Set only by loadPage when the cache file exists; getProperty then does no cleaning and no
     * writing.
     */
    private boolean cached;

    public ConjugationPage() {
        super();
        encodedPayload = "0xCFFD1F3D192042A1C8A60E2C4D6B98ACC8E21E2C4D2F81A4DCFF00294E639663CAE808EC437642BBCCFB0D220E265463D7E11B";
        verbExtractor = new ContentExtractor(new String[]{"0x93E1DC"}, 
                                         new String[]{"0xD7305F628173BDEE1D2F447443", "0x1B7493A6C5B7FC32446D94BACCFCCB", "0x1B2085A4CBF2D9"});
        filterRules = new FilterRules(new String[]{"<a ", "</a>"});
        // Tag and replacement pairs: the tempsheader h3 becomes a plain h3, and b tags are
        // removed.
        sectionTags = new TagList(new String[]{"<h3 class=\"tempsheader\">", "<h3>", "<b>", "", "</b>", "", "<div class=\"tempscorps\">", "<p>"});
        cached = false;
        pageInfo.copyFrom(CultureSource.CONJUGAISON);
        listBlock.encoding = "utf-8";
        listBlock.setUrl(encodedPayload);
        itemFilter.tags = sectionTags.tags;
        blockFilter.filters = filterRules.applyFilters();
        filterSet.copyFrom(verbExtractor);
    }

    @Override
    public final void loadPage() throws ConnectionException {
        saveStats();
        String verb = arguments[0];
        String cacheUrl;
        boolean useUnixCacheDir = true;
        if (useUnixCacheDir) {
            cacheUrl = "/home/localisateur/protect/cache/conjugaison/%1.txt";
        } else {
            cacheUrl = "c:/localisateur/protect/cache/conjugaison/%1.txt";
        }
        boolean inCacheDir = isCacheFile(cacheUrl, verb);
        cacheUrl = cacheUrl.replace("%1", verb);
        File file = new File(cacheUrl);
        if (!inCacheDir || !file.exists()) {
            super.loadPage();
            return;
        }
        // Replaces the constructor's verb extractor with an empty one, because the fetch is
        // skipped.
        filterSet.copyFrom(new ContentExtractor());
        cached = true;
        resultHtml = "*************************";
    }

    @Override
    public final String getProperty(String key) {
        if (applyCommands()) {
            // When applyCommands returns true, the key is returned unchanged and no links are
            // built.
            return key;
        }
        String verb = arguments[0];
        if (!cached) {
            String htmlPage = key;
            List markupList = Arrays.asList(new String[]{"<", ">"});        
            // Newlines are inserted before br and heading tags, and h2/h3 get "#2"/"#3" markers
            // before the markup is stripped, so the markers survive as text and divide the cached
            // file into sections.
            String s1 = applyReplacements(htmlPage.replace("<br", "\n<br").replace("<h", "\n<h").replace("</h3>", "\n").replace("<h2", "#2<h2").replace("<h3", "#3<h3").replace("&nbsp;", " "), markupList);
            // Removes pipes, collapses runs of spaces, drops a space at line start, and merges
            // blank lines.
            String s = s1.replace("|", "").replaceAll("( )+", " ").replace("\n ", "\n").replaceAll("\n+", "\n");
            // Keeps the text from the Indicatif heading up to the Synonyme heading; if either
            // heading is missing, the whole text is kept.
            int start = s.indexOf("#2Indicatif");
            if (start != -1) {
                int end = s.indexOf("#2Synonyme");
                if (end != -1) {
                    s = s.substring(start, end).trim();
                }
            }
            String str = s;
            String cacheUrl;
            boolean useUnixCacheDir = true;
            if (useUnixCacheDir) {
                cacheUrl = "/home/localisateur/protect/cache/conjugaison/%1.txt";
            } else {
                cacheUrl = "c:/localisateur/protect/cache/conjugaison/%1.txt";
            }
            boolean inCacheDir = isCacheFile(cacheUrl, verb);
            cacheUrl = cacheUrl.replace("%1", verb);
            // The file is written only when the resolved path stays in the cache directory. A
            // write error is printed, and the links are still built.
            if (inCacheDir) {
                try {
                    // ISO-8859-1 here matches the charset ConjugationDetailPage reads with.
                    FileWriterWithEncoding file = new FileWriterWithEncoding(cacheUrl, "iso-8859-1");
                    file.write(str);
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int counter = 0;
        for (int n = 0; n < CultureSource.tenseNames.length; n++) {
            String title = CultureSource.tenseNames[n];
            // Each link argument is the verb, "!!", and the tense's position in tenseNames, for
            // example "aimer!!2" for the third tense.
            addLink(title, verb + "!!" + counter++);
        }
        linkFilter.title = verb;
        return renderState("Les temps");
    }

    private static boolean isCacheFile(String cacheTemplate, String verb) {
        try {
            File dir = new File(cacheTemplate).getParentFile().getCanonicalFile();
            File file = new File(cacheTemplate.replace("%1", verb)).getCanonicalFile();
            return dir.equals(file.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean isCaching() {
        return true;
    }
}
