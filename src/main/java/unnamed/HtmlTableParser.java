/*
 * Cuts fragments out of HTML text with literal, case-sensitive indexOf searches. removeSections
 * deletes start-to-end marker spans, removeAllSections applies it for each marker pair in turn,
 * and stripTags builds on that to drop tags. extractBetween returns the first enclosed span, and
 * extractCells collects td cells. No state is shared between calls.
 */
package unnamed;

import java.util.ArrayList;

public final class HtmlTableParser {
    private static String TD_START = "<td";
    private static String TD_END = "</td>";

    
    /**
     * Edits sb in place and returns it. The end mark is sought only after the start mark. After
     * each deletion the search resumes at the old start, so following spans go too: "a<b>c<d>"
     * with "<" and ">" becomes "ac<d>", then "ac".
     */
    private static StringBuffer removeSections(StringBuffer sb, String startmark, String endmark) {
        int startindex = sb.indexOf(startmark);
        int endindex = sb.indexOf(endmark, startindex + startmark.length());
        
        while(startindex!=-1 && endindex!=-1) {
            sb = sb.delete(startindex, endindex + endmark.length());
            startindex = sb.indexOf(startmark, startindex);
            endindex = sb.indexOf(endmark, startindex + startmark.length());
        }
        return sb;
    }

    
    // marks holds consecutive (start, end) pairs
    public static String removeAllSections(String str, String[] marks) {
        StringBuffer sb = new StringBuffer(str);
        // marks must have an even length, because an odd count makes marks[++i] throw
        // ArrayIndexOutOfBoundsException. Pairs run in order, each on the text the earlier pairs
        // left.
        for (int i=0; i<marks.length; i++) {
            String startmark = marks[i];
            String endmark = marks[++i];
            sb = removeSections(sb, startmark, endmark);
        }
        return sb.toString();
    }

    
    /**
     * Returns "" unless both marks occur with the end after the start. For example, "x[ab]y" with
     * "[" and "]" gives start 1, end 4 and the result "ab". Only the first start mark counts, and
     * identical marks yield "".
     */
    public static String extractBetween(String str, String startmark, String endmark) {
        int startindex = str.indexOf(startmark);
        int endindex = str.indexOf(endmark, startindex);

        String between = "";
    
        if(startindex!=-1 && endindex!=-1 && startindex<endindex) {
            between = str.substring(startindex + startmark.length(), endindex);
        }
        return between;
    }

    /**
     * Returns a raw list of Strings, empty when no cell is found. Each entry is rebuilt with the
     * marks, so it keeps the opening tag's attributes: "<td a>1</td><td>2</td>" gives "<td
     * a>1</td>" and "<td>2</td>".
     */
    public static ArrayList extractCells(String html) {
        String point = html;
         String startstr = TD_START;
         String endstr = TD_END;
         String stopstr = "";

         ArrayList list = new ArrayList();
    
         int startindex = point.indexOf(startstr);
         int endindex = point.indexOf(endstr, startindex);

         while (startindex != -1 && endindex != -1 && startindex < endindex) {
             String cell = point.substring(startindex + startstr.length(), endindex);
            list.add(startstr + cell + endstr);
             
            if (stopstr.equals("")) {
                 // Searching on from just past the current "<td" reaches the next cell. When none
                 // is left, startindex is -1 and the loop ends.
                 startindex = point.indexOf(startstr, startindex + startstr.length());
                 endindex = point.indexOf(endstr, startindex + 1);
             } else {
                 startindex = point.indexOf(stopstr, startindex + startstr.length());
                 if (startindex != -1) {
                     startindex = point.indexOf(startstr, startindex);
                     endindex = point.indexOf(endstr, startindex + 1);
                 }
             }
         }
         
         return list;
     }	
	    
	/**
	 * Removes everything from each '<' to the next '>'. A '<' that is never closed is left in
	 * place, together with the text after it. Entities such as &amp; are not decoded.
	 */
	public static String stripTags(String str) {
	    return HtmlTableParser.removeAllSections(str, new String[]{"<", ">"});
	}

}
