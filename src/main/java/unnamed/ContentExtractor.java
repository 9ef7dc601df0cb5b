/*
 * Cuts a section out of page text between start and end markers, optionally followed by a second
 * section found with its own marker lists. The constructors or configure fill the marker lists.
 * extract checks that they are usable, calls extractBetween once for the main lists and once for
 * the inner lists, and joins the pieces after the header and footer. Stored markers are decoded
 * and stripped of backslashes when configure adds them, and again on every getIncludes or
 * getExcludes call, because those getters rewrite the lists in place.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContentExtractor implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final boolean DEBUG = false;
	/**
	 * Public and replaceable through setIncludes or copyFrom, so this list may be the same object
	 * as another extractor's.
	 */
	public List includes = new ArrayList();
	/**
	 * Start markers for the optional second section; only configure fills this list.
	 */
	private List innerIncludes = new ArrayList();
	public List excludes = new ArrayList();
	private List innerExcludes = new ArrayList();
	/**
	 * Stays empty unless configure gets a non-empty header, which is then stored wrapped in an h1
	 * element.
	 */
	private String header = "";
	private String footer = "";
	private boolean strict = true;
	private UrlCodec textUtil = new UrlCodec();//encoder
	
	public ContentExtractor(){}
	
	public ContentExtractor(final String[] includes, final String[] excludes){
		if (null != this.includes)
			this.includes.addAll(Arrays.asList(includes));
		if (null != this.excludes)
		this.excludes.addAll(Arrays.asList(excludes));
		
	}
	
	/**
	 * Decodes every entry in place and removes backslashes, so each call rewrites the stored list
	 * and returns that same list object.
	 */
	public final List getIncludes() {
		for (int i=0; null != this.includes && i< this.includes.size(); i++) {
			this.includes.set(i,this.textUtil.decodeText((String)this.includes.get(i)).replace("\\", ""));
		}
		return this.includes;
	}
	
	public final String extract(String text) throws PageDisplayException {
		// nothing to extract without includes, or with an empty exclude list
		if (this.includes == null || this.includes.size() == 0 || (null != this.excludes && this.excludes.size() == 0) ){
			if (DEBUG)
				System.out.println("parserTop null");
			return text;
		}
		String result;
		try {
			// we parse both sections on the original text
			result = this.header+ this.extractBetween(text, this.getIncludes() , this.getExcludes());
			
			// A failure in the second section is swallowed, so the main section is still returned
			// on its own.
			if (this.innerIncludes != null && this.innerIncludes.size() != 0)
				try {
					result += this.footer +this.extractBetween(text, this.innerIncludes , this.innerExcludes);
				}catch(Exception e){} 
		}catch(Exception e){
			// Any failure of the main section, unchecked exceptions included, becomes a
			// PageDisplayException.
			throw new PageDisplayException();	
		}
		// An empty combined result falls back to the unmodified input text.
		if (result.equals(""))
			return text;
		else
			return result;
	}
	
	/**
	 * @param text
	 * @param tops
	 * @param bottoms
	 * @throws PageDisplayException 
	 */
	private String extractBetween(String text, final List tops,final List bottoms) throws PageDisplayException {
		// Finds the start offset by walking the start markers, then the end offset by walking the
		// end markers from there, and returns the text between them. One FlagParser serves every
		// marker, and its flags are read right after each parseFlags call.
		int top = 0 ;
		
		FlagParser parserTop = new FlagParser();
		boolean foundTop = false;
		
		if (DEBUG)
			System.out.println("parserTop "+tops.size());
		for (int i = 0; i< tops.size();i++) {
			String top2 = parserTop.parseFlags((String)tops.get (i));
			if (DEBUG)
				System.out.println("top "+ top2);
			// An entry with ampFlag set is tried only after an earlier start marker matched.
			if (!parserTop.ampFlag || foundTop) {
				int topX = -1;
				// With hashFlag the last occurrence anywhere in the text is used. Otherwise the
				// search begins one past the current start, so markers must appear in list order,
				// and the first plain search never finds a marker at offset 0.
				if (parserTop.hashFlag)
					topX = text.lastIndexOf(top2);
				else
					topX = text.indexOf(top2, top +1);

				if (topX == -1) {
					foundTop = false;
					// A missing marker is fatal only when the active flag is set; otherwise the
					// start stays where the last match left it.
					if (parserTop.active) {
						if (DEBUG)
							System.out.println("Error parsing top");
						throw new PageDisplayException();
					}
				}
				else {
					foundTop = true;
					top =topX;
					// A marker that is not a tag moves the start past the end of its enclosing
					// tag. In '<div id="main">Hi' the marker 'id="main"' matches at 5 and the next
					// '>' is at 14, so the section starts at 15, on 'Hi'. With no later '>',
					// indexOf gives -1 and the start falls back to 0.
					if (!top2.startsWith("<")) {
						top = text.indexOf(">",top)+1;
					}
					// A negated marker ends the start search at its first match.
					if (parserTop.negated)
						break;
				}
			}
		}

		if (DEBUG)         			
			System.out.println("top : "+top+ " "+foundTop);

		// The end search begins at the start offset, so if no end marker is accepted, bottom
		// equals top and the check below throws.
		int bottom = top ;
		boolean foundBottom= false;
		for (int i = 0; i< bottoms.size();i++) {
			String bottom2 = parserTop.parseFlags((String)bottoms.get (i));
			if (DEBUG)   
				System.out.println(i+" "+bottom2);
			// An empty marker means the section runs to the end of the text.
			if (bottom2.equals("")) {
				bottom = text.length();
				foundBottom= true;
				break;
			}
			// An ampFlag end marker is tried only after the previous one matched; otherwise the
			// loop stops.
			if (parserTop.ampFlag && !foundBottom)
				break;
			parserTop.negated = this.strict;
			
			int bottomX = -1;
			if (parserTop.hashFlag)
				bottomX = text.lastIndexOf(bottom2);
			else
				bottomX = text.indexOf(bottom2,bottom);

			if (DEBUG)
				System.out.println(top+" "+ bottomX + " "+bottom);
			// A match lying before the start is treated as a miss.
			if (bottomX != -1 && bottomX >= top) {
				foundBottom= true;
				bottom= bottomX;
				// For a marker starting with '>' the end moves to the next '<' after the match. If
				// there is none, bottom becomes -1 and the check below throws.
				if (bottom2.startsWith(">")){
					bottom = text.indexOf("<",bottom);
				}
				else if (!parserTop.plusFlag && bottom2.indexOf("<") == -1 && bottom2.indexOf(">") == -1) {
					// plain text marker: step back to just after the previous tag
					while (bottom >= 0 && text.charAt (bottom) != '>') {
						bottom --;
					}
					// Example: in '<p>x</p><i>the end' the marker 'end' matches at 15. The walk
					// back stops on the '>' at 10, and this step makes the end 11, so the section
					// stops before the text of the i element.
					bottom ++;
					if (bottom == -1){
						if (DEBUG)         			
							System.out.println("Erreur parsing bottoms"+bottom2);
						throw new PageDisplayException();
					}
				}
				else if (bottom2.startsWith("<"))
					while (bottom <= text.length()&& text.charAt (bottom) != '<') {
						// For a marker starting with '<', the match itself begins with '<', so the
						// end stays on the matched tag and that tag is left out of the section.
						bottom ++;
					}
				else bottom += bottom2.length();
				// Other markers, or plus-flagged text, move the end past the marker so that it is
				// included. With defaultFlag the first accepted match ends the search; otherwise
				// later markers can move the end further.
				if (parserTop.defaultFlag)
					break;
			}
			else 
				foundBottom = false;
			
		}
		
		if (DEBUG)
			System.out.println(foundBottom+" "+top+" "+bottom);
		// Reached when no end marker was accepted, when a '>' marker had no later '<', or when the
		// end does not lie after the start.
		if ( bottom == -1 || bottom <= top) {
			throw new PageDisplayException();
		}
		return text.substring(top , Math.min(bottom, text.length()));
		
	}
	
	/**
	 * Same in-place decoding as getIncludes, applied to the end markers.
	 */
	public final List getExcludes(){
		for (int i=0; null != this.excludes && i< this.excludes.size(); i++) {
			this.excludes.set(i,this.textUtil.decodeText((String)this.excludes.get(i)).replace("\\", ""));
		}
		return this.excludes;
	}
	
	/**
	 * Appends to the existing lists rather than replacing them, so calling it twice doubles the
	 * markers. Header and footer must be non-null, and an empty one leaves the previous value in
	 * place.
	 */
	public final void configure(final String header , 
			final String[] includes, 
			final String[] excludes, 
			final String footer, 
			final String[] includes2, 
			final String[] excludes2) {
		if (!header.equals("")) {
			this.header = "<h1>"+header+"</h1>";
		}
		if (!footer.equals("")) {
			this.footer = "<h1>"+footer+"</h1>"; 	
		}
		for (int i = 0 ;includes != null  &&  i < includes.length ;i++) {
			this.includes.add(this.textUtil.decodeText(includes[i]).replace("\\", ""));
		}
		
		for (int i = 0 ;includes2 != null &&  i < includes2.length ;i++) {
			this.innerIncludes.add(this.textUtil.decodeText(includes2[i]).replace("\\", ""));
		}
		for (int i = 0 ;excludes != null &&  i < excludes.length ;i++) {
			this.excludes.add(this.textUtil.decodeText(excludes[i]).replace("\\", ""));
		}
		for (int i = 0 ;excludes2 != null &&  i < excludes2.length ;i++) {
			this.innerExcludes.add(this.textUtil.decodeText(excludes2[i]).replace("\\", ""));
		}
	}
	/**
	 * @param parser
	 */
	public final void copyFrom(final ContentExtractor parser) {
		// Takes the other extractor's lists by reference after decoding them in place, so later
		// changes to either list show in both. Inner lists, header and footer are not copied.
		this.includes = parser.getIncludes();
		this.excludes = parser.getExcludes();
	}
	public final void setIncludes(final List includes) {
		this.includes = includes;
	}
	public final void setExcludes(final List excludes) {
		this.excludes = excludes;
	}
}
