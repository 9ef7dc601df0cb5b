/*
 * Task whose loadPage records statistics, then extracts the ZIP archive named by its first
 * argument into its source's unzip directory, throwing ConnectionException when extraction fails.
 * The remaining overrides hand out configuration objects that start empty, and getProperty always
 * returns a fixed completion message.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import localisateur.SourceParameter;

public final class UnzipTask extends SearchResultBuilder implements ProviderInfo {

	private static final long serialVersionUID = 1L;
	private ItemConfig item = new ItemConfig("unzip","",null);
	private UrlSource listConfig = new UrlSource("","4",null);
	private ContentExtractor contentExtractor = new ContentExtractor();
	private FilterRules filterConfig = new FilterRules();
	private TagList mediaConfig = new TagList();
	private ResultMessage messageConfig = new ResultMessage();
	private ResultBuilder linkConfig = new ResultBuilder();
	private UrlFilters urlFilters = new UrlFilters();

	/**
	 * Constructor
	 */
	public UnzipTask() {
		super();
	}
	/**
	 * getTitle returns the list config's URL and getUrl returns its source id; getSections runs
	 * the filter rules on each call.
	 */
	@Override
	public final String getTitle() {
		return this.listConfig.getUrl();
	}
	@Override
	public final List getItems() {
		return this.listConfig.params;
	}
	@Override
	public final String getUrl() {
		return this.listConfig.sourceId;
	}
	@Override
	public final List getSections() {
		return this.filterConfig.applyFilters();
	}
	@Override
	public final List getLabels() {
		return this.mediaConfig.tags;
	}
	@Override
	public final List getTags() {
		return this.messageConfig.items;
	}
	@Override
	public final String getDescription() {
		return this.linkConfig.serialize();
	}
	@Override
	public final void loadPage() throws ConnectionException {
		this.saveStats();
		
		SourceParameter source = this.source;
		// A failed extraction ends on its own message, not on the output of a success.
		if (!unzipFile(super.arguments[0], source.unzipDirectory))
			throw new ConnectionException("Unzip \u00e9chou\u00e9");
	}
	
	/**
	 * @param zipFile
	 * @param dest
	 * @return
	 */
	private static boolean unzipFile(final String zipFile, final String dest) {
	     // Entries are copied through this 1024-byte buffer, and entry names are read as
	     // ISO-8859-1.
	     byte[] buffer = new byte[1024];
	     try{
	    	 ZipInputStream zis =  new ZipInputStream(new FileInputStream(zipFile), 
	    			 Charset.forName("iso-8859-1"));
	    	 ZipEntry ze;
	    	 File base = new File(dest + File.separator);

	    	// Any exception, including one thrown by isInside, ends the whole extraction with
	    	// false, and files already written stay on disk.
	    	while((ze = zis.getNextEntry()) != null){

	    	   String fileName = ze.getName();
	    	   if (ze.isDirectory()) {
	    		   File dir = new File(dest + File.separator+ze.getName());
	    		   // A directory entry is created only when its resolved path lies under the
	    		   // destination; otherwise it is skipped.
	    		   if (isInside(base, dir))
	    			   dir.mkdirs();
	    		   continue;
	    	   }
	    	   
	    	   // Uses the entry name as already decoded by the stream, so the file name matches
	    	   // ze.getName().
	    	   String start =  fileName;
	           File newFile = new File(dest + File.separator + start);
	           // File entries that resolve outside the destination, for example through '..', are
	           // skipped without error.
	           if (!isInside(base, newFile))
	        	   continue;

	    	   // Parent directories come from the part of the name before the last '/', so
	    	   // 'a/b/c.txt' creates dest/a/b.
	    	   int startPos  = start.lastIndexOf("/");
	    	   if (startPos != -1)
	    		   new File(dest + File.separator + ze.getName().substring(0,startPos)).mkdirs();

	           FileOutputStream fos = new FileOutputStream(newFile);             

	           int len;
	           // read stops at the end of the current entry, so each file receives only its own
	           // bytes.
	           while ((len = zis.read(buffer)) > 0) {
	       		fos.write(buffer, 0, len);
	           }

	           fos.close();   
	    	}

	        zis.closeEntry();
	    	zis.close();


	      return true;
	     }
	     	catch(Exception e){
	      e.printStackTrace();
	      return false;
	     }
	}

	/**
	 * Compares canonical paths, with a trailing separator added to the base. For base /tmp/out,
	 * '../x' resolving to /tmp/x and '../outer/y' resolving to /tmp/outer/y both fail, since
	 * neither starts with '/tmp/out/'. The base directory itself does not count as inside.
	 */
	private static boolean isInside(final File base, final File target) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		return target.getCanonicalPath().startsWith(basePath);
	}
	@Override
	public final String getProperty(final String args) {
		return "Unzip termin\u00e9";
	}
	@Override
	public final ItemConfig getRequest() {
		return this.item;
	}
	@Override
	public final ContentExtractor getSelectors() {
		return this.contentExtractor;
	}
	@Override
	public final UrlFilters getParser() {
		return this.urlFilters;
	}
	@Override
	public final ResultMessage getHeaders() {
		return this.messageConfig;
	}
	@Override
	public final UrlSource getConfig() {
		return this.listConfig;
	}
	@Override
	public final ResultBuilder getFilter() {
		return this.linkConfig;
	}
}
