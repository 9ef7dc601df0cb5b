/*
 * Turns raw feed fields for one entry into display text: a title, a link, a duration, a date with
 * French day and month names, and a description. The parsing constructors pass each raw field
 * through extractCdata, which keeps the text between the first '[' after "DATA[" and the next ']'
 * and turns whitespace into spaces. The description then goes through stripMarkup and the date
 * through parseDate, which looks names up in the dateNames pair table. Getters do further cleanup
 * on each call: getTitle drops date-like digit runs and title tags, getDuration strips markup and
 * a French label, and getFullText joins a tag-free title with the date.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DrugNotice{
    /**
     * Title after CDATA extraction only; getTitle and getFullText clean it further on every call
     * instead of changing the stored value.
     */
    private   String title         = "";
    public    String description   = "";
    public    String url           = "";
    /**
     * Duration after CDATA extraction; any markup inside it stays until getDuration strips it.
     */
    private   String durationText  = "";
    /**
     * Date as rewritten by parseDate; it stays empty for the first two constructors and when the
     * raw date has no '>'.
     */
    private   String date          = "";
    public    boolean flagged      = false;
    private   SettingsHolder settings = new SettingsHolder();   // 設定
    /**
     * Defaults to "a" and is replaced only by the seven-argument constructor.
     */
    private   String kind = "a";
    /**
     * English names sit at even indices, each followed by its French form at the next odd index;
     * translateDayName scans only the even slots and returns the slot after a hit, so pairs must
     * stay adjacent. Its 38 slots are 7 days plus 12 months, times two.
     */
    private   String[] dateNames;

    /**
     * Leaves every field at its initial value: empty strings, flagged false, kind "a" and a new
     * SettingsHolder.
     */
    public DrugNotice(){
        this.dateNames = new String[38];
        this.dateNames[0] = "Monday";           this.dateNames[1] = "Lundi";
        this.dateNames[2] = "Tuesday";          this.dateNames[3] = "Mardi";
        this.dateNames[4] = "Wednesday";        this.dateNames[5] = "Mercredi";
        this.dateNames[6] = "Thursday";         this.dateNames[7] = "Jeudi";
        this.dateNames[8] = "Friday";           this.dateNames[9] = "Vendredi";
        this.dateNames[10] = "Saturday";        this.dateNames[11] = "Samedi";
        this.dateNames[12] = "Sunday";          this.dateNames[13] = "Dimanche";
        this.dateNames[14] = "January";         this.dateNames[15] = "Janvier";
        this.dateNames[16] = "February";        this.dateNames[17] = "F\u00e9vrier";
        this.dateNames[18] = "March";           this.dateNames[19] = "Mars";
        this.dateNames[20] = "April";           this.dateNames[21] = "Avril";
        this.dateNames[22] = "May";             this.dateNames[23] = "Mai";
        this.dateNames[24] = "June";            this.dateNames[25] = "Juin";
        this.dateNames[26] = "July";            this.dateNames[27] = "Juillet";
        this.dateNames[28] = "August";          this.dateNames[29] = "Ao\u00fbt";
        this.dateNames[30] = "September";       this.dateNames[31] = "Septembre";
        this.dateNames[32] = "October";         this.dateNames[33] = "Octobre";
        this.dateNames[34] = "November";        this.dateNames[35] = "Novembre";
        this.dateNames[36] = "December";        this.dateNames[37] = "D\u00e9cembre";
    }

    /**
     * Stores title and url exactly as given, with no CDATA or markup cleanup, so date stays empty.
     */
    public DrugNotice(String title, String url){
        this.dateNames = new String[38];
        this.dateNames[0] = "Monday";           this.dateNames[1] = "Lundi";
        this.dateNames[2] = "Tuesday";          this.dateNames[3] = "Mardi";
        this.dateNames[4] = "Wednesday";        this.dateNames[5] = "Mercredi";
        this.dateNames[6] = "Thursday";         this.dateNames[7] = "Jeudi";
        this.dateNames[8] = "Friday";           this.dateNames[9] = "Vendredi";
        this.dateNames[10] = "Saturday";        this.dateNames[11] = "Samedi";
        this.dateNames[12] = "Sunday";          this.dateNames[13] = "Dimanche";
        this.dateNames[14] = "January";         this.dateNames[15] = "Janvier";
        this.dateNames[16] = "February";        this.dateNames[17] = "F\u00e9vrier";
        this.dateNames[18] = "March";           this.dateNames[19] = "Mars";
        this.dateNames[20] = "April";           this.dateNames[21] = "Avril";
        this.dateNames[22] = "May";             this.dateNames[23] = "Mai";
        this.dateNames[24] = "June";            this.dateNames[25] = "Juin";
        this.dateNames[26] = "July";            this.dateNames[27] = "Juillet";
        this.dateNames[28] = "August";          this.dateNames[29] = "Ao\u00fbt";
        this.dateNames[30] = "September";       this.dateNames[31] = "Septembre";
        this.dateNames[32] = "October";         this.dateNames[33] = "Octobre";
        this.dateNames[34] = "November";        this.dateNames[35] = "Novembre";
        this.dateNames[36] = "December";        this.dateNames[37] = "D\u00e9cembre";
        this.title = title;
        this.url = url;
    }

    /**
     * Parses a full raw entry; rawLink supplies the url, and every other raw argument goes through
     * extractCdata first, so a null one throws NullPointerException.
     */
    public DrugNotice(String rawTitle, String rawLink, String rawDuration, String rawDate, String rawDescription, SettingsHolder settings){
        this.dateNames = new String[38];
        this.dateNames[0] = "Monday";           this.dateNames[1] = "Lundi";
        this.dateNames[2] = "Tuesday";          this.dateNames[3] = "Mardi";
        this.dateNames[4] = "Wednesday";        this.dateNames[5] = "Mercredi";
        this.dateNames[6] = "Thursday";         this.dateNames[7] = "Jeudi";
        this.dateNames[8] = "Friday";           this.dateNames[9] = "Vendredi";
        this.dateNames[10] = "Saturday";        this.dateNames[11] = "Samedi";
        this.dateNames[12] = "Sunday";          this.dateNames[13] = "Dimanche";
        this.dateNames[14] = "January";         this.dateNames[15] = "Janvier";
        this.dateNames[16] = "February";        this.dateNames[17] = "F\u00e9vrier";
        this.dateNames[18] = "March";           this.dateNames[19] = "Mars";
        this.dateNames[20] = "April";           this.dateNames[21] = "Avril";
        this.dateNames[22] = "May";             this.dateNames[23] = "Mai";
        this.dateNames[24] = "June";            this.dateNames[25] = "Juin";
        this.dateNames[26] = "July";            this.dateNames[27] = "Juillet";
        this.dateNames[28] = "August";          this.dateNames[29] = "Ao\u00fbt";
        this.dateNames[30] = "September";       this.dateNames[31] = "Septembre";
        this.dateNames[32] = "October";         this.dateNames[33] = "Octobre";
        this.dateNames[34] = "November";        this.dateNames[35] = "Novembre";
        this.dateNames[36] = "December";        this.dateNames[37] = "D\u00e9cembre";

        String cleanTitle = extractCdata(rawTitle);
        this.title = cleanTitle;

        // url: text between the first two quotes after "url"
        int closeQuote = 0;
        int openQuote = 0;
        String linkText = rawLink;
        String key = "url";
        int keyIndex = 0;
        // When "url" is absent both indexes stay 0, so the openQuote < closeQuote check below
        // fails and url becomes null; a missing first or second quote leaves -1 in an index, with
        // the same result.
        if((keyIndex = linkText.indexOf(key)) >= 0){
            openQuote = linkText.indexOf("\"", keyIndex);
            if(openQuote >= 0){
                int next = linkText.indexOf("\"", openQuote + 1);
                closeQuote = next;
            }
        }
        String foundUrl = null;
        // Example: for a link containing url="abc", openQuote is the quote before abc and
        // closeQuote the one after it, so url is "abc".
        if(openQuote != -1 && closeQuote != -1 && openQuote < closeQuote)
            foundUrl = linkText.substring(openQuote + 1, closeQuote);
        this.url = foundUrl;

        this.durationText = extractCdata(rawDuration);
        // parseDate reads dateNames, so it can only run after the table has been filled above.
        String parsedDate = parseDate(rawDate);
        this.date = parsedDate;
        // CDATA is unwrapped before markup is stripped, so tags that were inside the CDATA section
        // are removed as well.
        String cleanDescription = stripMarkup(extractCdata(rawDescription));
        this.description = cleanDescription;
        this.settings = settings;
    }

    /**
     * Same cleanup as the six-argument constructor but without a link, so url keeps its initial
     * empty string.
     */
    public DrugNotice(String rawTitle, String rawDuration, String rawDate, String rawDescription, SettingsHolder settings){
        this.dateNames = new String[38];
        this.dateNames[0] = "Monday";           this.dateNames[1] = "Lundi";
        this.dateNames[2] = "Tuesday";          this.dateNames[3] = "Mardi";
        this.dateNames[4] = "Wednesday";        this.dateNames[5] = "Mercredi";
        this.dateNames[6] = "Thursday";         this.dateNames[7] = "Jeudi";
        this.dateNames[8] = "Friday";           this.dateNames[9] = "Vendredi";
        this.dateNames[10] = "Saturday";        this.dateNames[11] = "Samedi";
        this.dateNames[12] = "Sunday";          this.dateNames[13] = "Dimanche";
        this.dateNames[14] = "January";         this.dateNames[15] = "Janvier";
        this.dateNames[16] = "February";        this.dateNames[17] = "F\u00e9vrier";
        this.dateNames[18] = "March";           this.dateNames[19] = "Mars";
        this.dateNames[20] = "April";           this.dateNames[21] = "Avril";
        this.dateNames[22] = "May";             this.dateNames[23] = "Mai";
        this.dateNames[24] = "June";            this.dateNames[25] = "Juin";
        this.dateNames[26] = "July";            this.dateNames[27] = "Juillet";
        this.dateNames[28] = "August";          this.dateNames[29] = "Ao\u00fbt";
        this.dateNames[30] = "September";       this.dateNames[31] = "Septembre";
        this.dateNames[32] = "October";         this.dateNames[33] = "Octobre";
        this.dateNames[34] = "November";        this.dateNames[35] = "Novembre";
        this.dateNames[36] = "December";        this.dateNames[37] = "D\u00e9cembre";

        String cleanTitle = extractCdata(rawTitle);
        this.title = cleanTitle;
        String cleanDuration = extractCdata(rawDuration);
        this.durationText = cleanDuration;
        String parsedDate = parseDate(rawDate);
        this.date = parsedDate;
        String cleanDescription = stripMarkup(extractCdata(rawDescription));
        this.description = cleanDescription;
        this.settings = settings;
    }

    /**
     * Same cleanup as the five-argument constructor; it also sets flagged to true and stores kind.
     */
    public DrugNotice(String rawTitle, String rawDuration, String rawDate, String rawDescription, boolean flag, SettingsHolder settings, String kind){
        this.dateNames = new String[38];
        this.dateNames[0] = "Monday";           this.dateNames[1] = "Lundi";
        this.dateNames[2] = "Tuesday";          this.dateNames[3] = "Mardi";
        this.dateNames[4] = "Wednesday";        this.dateNames[5] = "Mercredi";
        this.dateNames[6] = "Thursday";         this.dateNames[7] = "Jeudi";
        this.dateNames[8] = "Friday";           this.dateNames[9] = "Vendredi";
        this.dateNames[10] = "Saturday";        this.dateNames[11] = "Samedi";
        this.dateNames[12] = "Sunday";          this.dateNames[13] = "Dimanche";
        this.dateNames[14] = "January";         this.dateNames[15] = "Janvier";
        this.dateNames[16] = "February";        this.dateNames[17] = "F\u00e9vrier";
        this.dateNames[18] = "March";           this.dateNames[19] = "Mars";
        this.dateNames[20] = "April";           this.dateNames[21] = "Avril";
        this.dateNames[22] = "May";             this.dateNames[23] = "Mai";
        this.dateNames[24] = "June";            this.dateNames[25] = "Juin";
        this.dateNames[26] = "July";            this.dateNames[27] = "Juillet";
        this.dateNames[28] = "August";          this.dateNames[29] = "Ao\u00fbt";
        this.dateNames[30] = "September";       this.dateNames[31] = "Septembre";
        this.dateNames[32] = "October";         this.dateNames[33] = "Octobre";
        this.dateNames[34] = "November";        this.dateNames[35] = "Novembre";
        this.dateNames[36] = "December";        this.dateNames[37] = "D\u00e9cembre";

        String cleanTitle = extractCdata(rawTitle);
        this.title = cleanTitle;
        String cleanDuration = extractCdata(rawDuration);
        this.durationText = cleanDuration;
        String parsedDate = parseDate(rawDate);
        this.date = parsedDate;
        String cleanDescription = stripMarkup(extractCdata(rawDescription));
        this.description = cleanDescription;
        this.flagged = true;
        this.settings = settings;
        this.kind = kind;
    }

    /**
     * Removes "##", then every "<...>" range, then every "&lt;...&gt;" range, and trims.
     * Delimiters are read as start/end pairs, so the array length must stay even.
     */
    private String stripMarkup(String s){
        String tagOpen = new String("<");
        String tagClose = new String(">");
        String entityOpen = new String("&lt;");
        String entityClose = new String("&gt;");
        String[] delimiters = { tagOpen, tagClose, entityOpen, entityClose };
        List list = Arrays.asList(delimiters);
        String withoutHashes = s.replace("##", "");
        StringBuffer stringBuffer = new StringBuffer(withoutHashes);

        // Tag ranges go before escaped ranges; for example "a<b>c &lt;i&gt;d" becomes "ac
        // &lt;i&gt;d" and then "ac d".
        for(int i = 0; i < list.size(); i += 2){
            String start = (String)list.get(i);
            String end = (String)list.get(i + 1);
            stringBuffer = removeRanges(stringBuffer, start, end);
        }

        String result = stringBuffer.toString();
        String trimmed = result.trim();
        s = trimmed;
        return s;
    }

    /**
     * Deletes each start...end span, both delimiters included, left to right, and resumes the
     * search at the point of deletion. Spans do not nest: "<a<b>>" loses "<a<b>" at the first '>'
     * and keeps the final ">". A start with no later end stops the loop and stays in the text.
     */
    private static StringBuffer removeRanges(StringBuffer stringBuffer, String start, String end){
        int i = stringBuffer.indexOf(start);

        // The end is looked for only after the start delimiter, so the two cannot overlap; if
        // start is missing, i is -1 and the loop exits on its first check.
        int l = stringBuffer.indexOf(end, i + start.length());

        int endIndex = l;
        int startIndex = i;
        do{
            if((startIndex == -1) || (endIndex == -1))
                break;
            StringBuffer shortened = stringBuffer.delete(startIndex, endIndex + end.length());
            stringBuffer = shortened;
            i = stringBuffer.indexOf(start, startIndex);
            int nextEnd = stringBuffer.indexOf(end, i + start.length());
            endIndex = nextEnd;
            startIndex = i;
        } while(true);
        return stringBuffer;
    }

    // Cdataの分離
    private static String extractCdata(String s){
        String content = s;
        // Input with no "DATA[" or no closing ']' is kept whole and only gets the whitespace and
        // pipe cleanup below.
        int i = s.indexOf("DATA[");
        if(i != -1){
            int j;
            // Example: "<![CDATA[Hello]]>" finds "DATA[" at 4, the += 4 moves to the '[' at 8, the
            // first ']' is at 14, and substring(9, 14) gives "Hello".
            if((j = content.indexOf("]", i += 4)) != -1)
                content = s.substring(i + 1, j);
        }
        // Each whitespace character becomes one space without collapsing runs, so a CR LF pair
        // turns into two spaces; every '|' is then deleted.
        String spaced = content.replaceAll("\\s", " ");
        String withoutPipes = spaced.replace("|", "");
        content = withoutPipes;
        return content;
    }

    /**
     * Strips markup, removes the French "durée : " label and turns " - " into ". ", so "durée : 2
     * h - 3 fois" reads "2 h. 3 fois".
     */
    public final String getDuration(){
        String stripped = stripMarkup(durationText);
        String withoutLabel = stripped.replace("dur\u00e9e : ", "");
        return withoutLabel.replace(" - ", ". ");
    }

    public final String getTitle(){
        String s = title;

        try{
            // The unescaped '.' in each (/|.) group matches any character, so the pattern is two
            // digits, any separator, two digits, any separator, four digits.
            String datePattern = "\\d\\d(/|.)\\d\\d(/|.)\\d\\d\\d\\d";
            Pattern pattern = Pattern.compile(datePattern);
            Matcher matcher = pattern.matcher(s);

            // Each match is cut out, and the text on both sides is trimmed and joined with no
            // space, so "A 11x22x3333 B" becomes "AB"; the matcher is rebuilt on the new string
            // after every removal.
            for(; matcher.find(); matcher = pattern.matcher(s)) s = (new StringBuilder(String.valueOf(s.substring(0, matcher.start()).trim()))).append(s.substring(matcher.end()).trim()).toString();
        }
        catch(Exception exception){
            // On any failure the title is restored untouched before the tag removal below.
            s = title;
        }

        s = s.replace("<title>", "");

        String closeTag = "</title>";
        String empty = "";
        String withoutClose = s.replace(closeTag, empty);
        String titleWord = "title";
        // Any remaining lowercase "title" is removed too, even inside words, so "subtitles"
        // becomes "subs".
        s = withoutClose.replace(titleWord, empty);
        // When the text lacks "202", ". " and the stored date are appended; with an empty date the
        // result ends in ". ".
        if(s.indexOf("202") == -1){
            s = new StringBuilder(String.valueOf(s)).append(". ").append(date).toString();
        }
        return s;
    }

    /**
     * Returns the text between the first '>' and the next '<' (or the end), with commas removed
     * and, when the first word has three letters, the first and third words translated to French
     * names.
     */
    private String parseDate(String s){
        String text;
        int i = (text = extractCdata(s)).indexOf(">");
        if(i == -1){
            return "";
        }
        int j = text.indexOf("<", i);
        String date;
        // The += 1 steps past the '>'; tail is used only when no '<' follows.
        String tail = text.substring(i += 1);
        if(j != -1)
            date = text.substring(i, j);
        else
        {
            date = tail;
        }
        String withoutCommas = date.replaceAll(",", "");
        // This is a single pass: three spaces shrink to two, and the split below then yields an
        // empty word that shifts every later position.
        date = withoutCommas.replaceAll("  ", " ");
        String[] parts = date.split(" ");
        String result;
        try{
            // A three-letter first word marks the short form: "Mon, 05 Jan" plus a fourth word
            // becomes "Lundi 05 Janvier" plus that word; any other text keeps its first four words
            // as they are.
            boolean shortName = parts[0].length() == 3;
            StringBuilder builder;
            if(shortName)
            {
                String first = translateDayName(parts[0]);
                builder = new StringBuilder(String.valueOf(first)).append(" ");
                builder = builder.append(parts[1]).append(" ");
                String third = translateDayName(parts[2]);
                builder = builder.append(third).append(" ");
                result = builder.append(parts[3]).toString();
            }
            else
            {
                builder = new StringBuilder(String.valueOf(parts[0])).append(" ");
                builder = builder.append(parts[1]).append(" ");
                builder = builder.append(parts[2]).append(" ");
                result = builder.append(parts[3]).toString();
            }
            if(parts.length > 4){
                parts[4].split(":");
            }
        }
        catch(Exception exception){
            result = parts[0];
            int k;
            if((k = result.indexOf("T")) != -1)
            {
                result = result.substring(0, k);
            }
        }
        return result;
    }

    /**
     * Case-insensitive prefix match against the English names in table order, days before months,
     * returning the French partner; "aug" gives "Août", and a word matching nothing gives an empty
     * string.
     */
    private String translateDayName(String s){
        String lower = s.toLowerCase();
        for(int i = 0; i < dateNames.length; i += 2){
            String name = dateNames[i].toLowerCase();
            if(name.startsWith(lower))
                return dateNames[i + 1];
        }
        return "";
    }

    @Override
    public final String toString(){
        // Joins the stored title, duration, date and description with newlines, without the
        // cleanup the getters apply.
        StringBuilder stringbuilder = new StringBuilder(String.valueOf(title));
        String s = "\n";
        stringbuilder = stringbuilder.append(s);
        s = durationText;
        stringbuilder = stringbuilder.append(s).append("\n").append(date).append("\n").append(description);
        String result = stringbuilder.toString();
        return result;
    }

    /**
     * Same span removal as removeRanges, taking the delimiters as StringBuffers and converting
     * them to String for every search.
     */
    private static StringBuffer removeDelimitedRanges(
              StringBuffer stringbuffer, StringBuffer startBuffer, StringBuffer endBuffer)
    {
        int i = stringbuffer.indexOf(new String(startBuffer));
        int j = stringbuffer.indexOf(new String(endBuffer), i + startBuffer.length());
        while(i != -1 && j != -1){
                stringbuffer = stringbuffer.delete(i, j + endBuffer.length());
                i = stringbuffer.indexOf(new String(startBuffer), i);
                j = stringbuffer.indexOf(new String(endBuffer), i + startBuffer.length());
        }
        return stringbuffer;
    }

    /**
     * Unlike getTitle, only "<...>" spans are removed, so date-like runs and "title" words stay;
     * the trimmed title and trimmed date are joined by one space, which leaves a trailing space
     * when the date is empty.
     */
    public final String getFullText(){
        String tagOpen = "<";
        String tagClose = ">";
        String title = this.title;
        String[] delimiters = { tagOpen, tagClose };
        List<String> list = Arrays.asList(delimiters);
        if(list.size() != 0){
            StringBuffer newstr = new StringBuffer(title);
            for(int index = 0; index < list.size(); index += 2){
                String start = list.get(index);
                String end = list.get(index + 1);
                newstr = removeDelimitedRanges(newstr, new StringBuffer(start), new StringBuffer(end));
            }
            title = newstr.toString();
        }
        String trimmedTitle = title.trim();
        StringBuilder stringbuilder = new StringBuilder(String.valueOf(trimmedTitle));
        String separator = " ";
        stringbuilder = stringbuilder.append(separator).append(date.trim());
        String result = stringbuilder.toString();
        if(flagged){
            kind.equals("a");
        }
        return result;
    }
}
