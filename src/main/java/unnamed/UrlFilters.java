/*
 * Collects URL filter lists (includes, excludes, paths, files, extra includes and extra excludes),
 * plus a size limit of 1700 and two flags. The longer constructors seed the extra excludes with
 * built-in defaults before appending the given ones; the two-array constructor does not. Each list
 * getter decodes its entries in place through UrlCodec and returns the stored list itself.
 * copyFrom uses those getters, so both objects end up sharing the same lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UrlFilters {
	public List includes = new ArrayList();
	public List excludes = new ArrayList();
	public List files = new ArrayList();
	public List paths = new ArrayList();
	private String[] defaultExcludes = new String[] {".pdf", ".ico", ".jpg", "timestamp", ".blogs.", ".blog"};
	public List otherExcludes = new ArrayList();
	public int sizeLimit = 1700;
	public List otherIncludes = new ArrayList();
	public boolean enabled = false;
	public boolean strict = false;
	private UrlCodec textUtil = new UrlCodec();
	public UrlFilters(){}
	/**
	 * includes and excludes must be non-null, since Arrays.asList rejects a null array.
	 */
	public UrlFilters(final String[] includes, final String[] excludes){
		this.includes.addAll(Arrays.asList(includes));
		this.excludes.addAll(Arrays.asList(excludes));
	}
	public UrlFilters(final String[] includes, final String[] excludes, final String[] paths1, final String[] otherExclude1) {
		this.includes.addAll(Arrays.asList(includes));
		this.excludes.addAll(Arrays.asList(excludes));
		if (null !=  paths1) {
			this.paths.addAll(Arrays.asList(paths1));
		}
		// Defaults go in first, so the given extra excludes follow them in order.
		this.otherExcludes.addAll(Arrays.asList(this.defaultExcludes));
		if (null !=  otherExclude1) {
			this.otherExcludes.addAll(Arrays.asList(otherExclude1));
		}
	}
	public UrlFilters(final String[] includes, final String[] excludes, final String[] paths1, final String[] otherExclude1, final String[] otherInclude1) {
		this.includes.addAll(Arrays.asList(includes));
		this.excludes.addAll(Arrays.asList(excludes));
		if (null !=  paths1) {
			this.paths.addAll(Arrays.asList(paths1));
		}
		this.otherExcludes.addAll(Arrays.asList(this.defaultExcludes));
		if (null !=  otherExclude1) {
			this.otherExcludes.addAll(Arrays.asList(otherExclude1));
		}
		if (null !=  otherInclude1) {
			this.otherIncludes.addAll(Arrays.asList(otherInclude1));
		}
	}
	
	/**
	 * Backslashes are kept, unlike in ContentExtractor, and each call decodes the stored entries
	 * again.
	 */
	public final List getIncludes() {
		for (int i=0; null != this.includes && i< this.includes.size(); i++) {
			this.includes.set(i,this.textUtil.decodeText((String)this.includes.get(i)));
		}
		return this.includes;
	}
	public final List getExcludes(){
		for (int i=0; null != this.excludes && i< this.excludes.size(); i++) {
			this.excludes.set(i,this.textUtil.decodeText((String)this.excludes.get(i)));
		}
		return this.excludes;
	}
	
	/**
	 * Decodes and returns paths, the list that the constructors fill.
	 */
	public final List getFiles() {
		for (int i=0; null != this.paths && i< this.paths.size(); i++) {
			this.paths.set(i,this.textUtil.decodeText((String)this.paths.get(i)));
		}
		return this.paths;
	}
	
	/**
	 * Decodes and returns files, a list that no constructor fills.
	 */
	public final List getPaths(){
		for (int i=0; null != this.files && i< this.files.size(); i++) {
			this.files.set(i,this.textUtil.decodeText((String)this.files.get(i)));
		}
		return this.files;
	}

	public final List getOtherIncludes() {
		for (int i=0; null != this.otherIncludes && i< this.otherIncludes.size(); i++) {
			this.otherIncludes.set(i,this.textUtil.decodeText((String)this.otherIncludes.get(i)));
		}
		return this.otherIncludes;
	}
	public final List getOtherExcludes(){
		for (int i=0; null != this.otherExcludes && i< this.otherExcludes.size(); i++) {
			this.otherExcludes.set(i,this.textUtil.decodeText((String)this.otherExcludes.get(i)));
		}
		return this.otherExcludes;
	}
	/**
	 * @param excludesEntries
	 */
	public final void addEntries(final List excludesEntries) {
		// Appends the entries without decoding them; the next getOtherExcludes call decodes them.
		this.otherExcludes.addAll(excludesEntries);
	}
	/**
	 * @param parser
	 */
	public final void copyFrom(final UrlFilters parser) {
		// The other object's lists are decoded in place and then shared by reference. A null list
		// from getFiles, getOtherExcludes or getOtherIncludes keeps this object's own list, and
		// files, sizeLimit and the flags are not copied.
		this.includes = parser.getIncludes();
		this.excludes = parser.getExcludes();
		if (null !=  parser.getFiles()) {
			this.paths = parser.getFiles();
		}
		if (null !=  parser.getOtherExcludes()) {
			this.otherExcludes = parser.getOtherExcludes();
		}
		if (null !=  parser.getOtherIncludes()) {
			this.otherIncludes = parser.getOtherIncludes();
		}
	}
	public final void setIncludes(final List includes) {
		this.includes = includes;
	}
	public final void setExcludes(final List excludes) {
		this.excludes = excludes;
	}
}
