/*
 * Shows one tense of a verb's conjugation, taken from a per-verb cache text file. loadPage checks
 * that the file exists and lies inside the cache directory, then fills resultHtml with the file
 * contents or a placeholder. getProperty rereads the file, skips to the section chosen by the
 * second argument, and wraps that section's lines in HTML under the tense name. The verb and the
 * section number come from the inherited arguments array.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ConjugationDetailPage extends BasePage2 {

    private static final long serialVersionUID = 1L;
    private String pageTitleText;
    private String fallbackPayload;

    public ConjugationDetailPage() {
        super();
        pageTitleText = CultureSource.CONJUGAISON.title + ", l'Obs\n";
        fallbackPayload = "0xCFFD1F3D192042A1C8A60E2C4D6B98ACC8E21E2C4D2F81A4DCFF00294E639663CAE808EC437642BBCCFB0D220E265463D7E11B";
        pageInfo.label = CultureSource.CONJUGAISON_DETAIL.code;
        pageInfo.value = pageTitleText;
        listBlock.encoding = "utf-8";
        listBlock.setUrl(fallbackPayload);
        listBlock.mode = 2;
        textFilter.enabled = false;
    }

    @Override
    public final void loadPage() {
        saveStats();
        String verb = arguments[0];
        String cacheUrl;
        // The flag is a local set to true, so only the Unix path is ever used.
        boolean useUnixCacheDir = true;
        if (useUnixCacheDir) {
            cacheUrl = "/home/localisateur/protect/cache/conjugaison/%1.txt";
        } else {
            cacheUrl = "c:/localisateur/protect/cache/conjugaison/%1.txt";
        }
        // The check runs on the template while "%1" is still present, because isCacheFile does the
        // substitution itself.
        boolean inCacheDir = isCacheFile(cacheUrl, verb);
        cacheUrl = cacheUrl.replace("%1", verb);
        File file = new File(cacheUrl);
        // A verb that resolves outside the directory, or a missing file, gets the placeholder
        // instead of file contents.
        if (!inCacheDir || !file.exists()) {
            resultHtml = "*************************";
            return;
        }
        String contents = parseResponse(verb);
        if (contents == null) {
            resultHtml = "*************************";
            return;
        }
        resultHtml = contents;
    }

    @Override
    public final String getProperty(String arguments) {
        // The parameter is shadowed; the verb comes from the inherited this.arguments.
        String verb = this.arguments[0];
        // parseResponse returns null when there is no cache file, so nothing is returned in that
        // case.
        String contents = parseResponse(verb);
        if (contents == null) {
            return "";
        }
        String command = this.arguments[1];
        int seasonIndx;
        try {
            // A non-numeric second argument falls back to section 0.
            seasonIndx = Integer.valueOf(command);
        } catch (Exception e) {
            seasonIndx = 0;
        }
        // Example: seasonIndx 2 finds the first "#3", then moves on two more times to the third.
        // The section ends at the next "#" of any marker, and the substring keeps the "#3" header
        // line.
        int start = contents.indexOf("#3");
        int counter = 0;
        while (counter < seasonIndx && start != -1) {
            start = contents.indexOf("#3", start + 1);
            counter++;
        }
        if (start == -1) {
            return "";
        }
        int end = contents.indexOf("#", start + 1);
        if (end == -1) {
            return "";
        }
        String timeText = contents.substring(start, end);
        if (isAnchorDisplay()) {
            // In anchor display, each "<" gets a "#*" prefix.
            timeText = timeText.replace("<", "#*<");
        }
        String[] lines = timeText.split("\n");
        if (lines.length > 0) {
            String text = "";
            // Starting at 1 skips the header line. Each later line is wrapped in its own br
            // element.
            for (int n = 1; n < lines.length; n++) {
                text = text + "<br>" + lines[n] + "</br>\n";
            }
            text = text.trim();
            // The tense name uses the same index, so this relies on the file's sections coming in
            // the order of CultureSource.tenseNames.
            return "<p>" + CultureSource.tenseNames[seasonIndx] + "</p>\n<p>" + text + "</p>";
        }
        return timeText;
    }

    /**
     * Reads the whole file as ISO-8859-1 and adds "\n" after every line. Returns null when the
     * file is outside the directory or missing; on a read error, it returns whatever was read
     * before the error.
     */
    private static String parseResponse(String verb) {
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
            return null;
        }
        String text = "";
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            String temp;
            is = new FileInputStream(cacheUrl);
            isr = new InputStreamReader(is, "iso-8859-1");
            reader = new BufferedReader(isr);
            for (temp = reader.readLine(); temp != null; temp = reader.readLine()) {
                text = text + temp + "\n";
            }
            reader.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the reader again; any exception from this second close is
            // ignored.
            try {
                if (reader != null) {
                    reader.close();
                    isr.close();
                }
            } catch (Exception exception) {
            }
        }
        return text;
    }

    /**
     * Compares the canonical cache directory with the canonical parent of the resolved file.
     * "aimer" gives true, while "../x" or "a/b" give false because the file's parent differs. An
     * IOException counts as false.
     */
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

    @Override
    public final boolean keepMarkup() {
        return true;
    }
}
