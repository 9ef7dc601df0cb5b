/*
 * Keeps per-client cookie lists, keyed by path, in a Properties file named after the client IP,
 * each list stored as one comma-joined "cookie.<path>" property. The read methods call loadCookies
 * first, which fills the shared cookies map from the file. It returns false when the IP is too
 * short, is not a single plain file name, or the file can't be read. addCookieValue keeps each
 * list most-recent-first and capped at maxEntries, then calls saveCookies, which rewrites the file
 * from the whole map. mergePodcastCookie filters another IP's podcast list and can copy it into
 * this client's file.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.output.FileWriterWithEncoding;

public final class UserCookies implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId = "";
	
	public String ip = "";
	/**
	 * Being a ConcurrentHashMap, it cannot hold null keys or values; each value is a List of
	 * String entries, most recent first.
	 */
	public Map cookies = new ConcurrentHashMap<String, List>(); // <path, [values]>
		
	/**
	 * This is the cap on each list when a new value is inserted at the front.
	 */
	public int maxEntries = 5;
	
	public UserCookies(String cookieHeader, String newIp) {
		ip = newIp;
		
		if (1==0) {
			System.out.println("ip cookies " + ip);			
		}
		
		// A header beginning "user,201" keeps what follows "user," without semicolons as the id,
		// so "user,2015;" gives "2015". Any other header leaves the id empty, and getKey then
		// returns "".
		if (cookieHeader.startsWith("user,201")) {
			userId = cookieHeader.substring(5);
			userId = userId.replace(";", "");
		}
	}
	
	/**
	 * Podcasts without '|' are rejected; other values (news read, weather towns) are kept whole.
	 * Text from the first '+' after the '|' onward is cut off, so "a|b+c" is stored as "a|b".
	 * Returns true only when a new value was added, not when an existing one was moved.
	 */
	public final boolean addCookieValue(String path, String value) {
		int idx = value.indexOf("|");
		if (idx == -1 && path.equals("user.podcast")) {
			return false;
		}
		
		boolean foundAdd = false;
		
		// With no '|', idx is -1, and indexOf treats a negative start as 0, so the cut happens at
		// the first '+' anywhere.
		int idx2 = value.indexOf("+", idx);
		if (idx2 != -1) {
			value = value.substring(0, idx2);
		}
		
		// A '+' before the '|' survives the cut and becomes a space, so "a+b|c" becomes "a b|c".
		// loadCookies drops any entry that still holds a '+'.
		value = value.replace("+", " ");
		
		// A failed load still lets the add go on when the IP is a usable file name, which covers a
		// client with no file yet; saveCookies then creates it.
		if (! loadCookies() && (ip.length() < 5 || !isFileName(ip))) {
			return false;
		}
		
		List curList = new ArrayList<String>(1);
		boolean found = false;
		
		if (cookies.size() == 0 || !cookies.containsKey(path)) {
			// simple add
			curList.add(value);
			cookies.put(path, curList);
			found = true;
			foundAdd = true;
		} else {
			// check existing entries
			List entries = (List)cookies.get(path);			
			int offset = -1;
			// The loop stops at the first exact match, so offset is the value's current position
			// or -1.
			for (int i = 0; offset == -1 && i < entries.size(); i++) {
				String entry = (String)entries.get(i);
				if (! entry.equals(value)) {
					continue;
				}							
				offset = i;
			}
			if (offset == -1) {
				// add
				curList.addAll(entries);				
				curList.add(0, value);
				
				// Only the entry at index maxEntries is removed, so with five stored entries and
				// maxEntries 5, the old fifth entry is dropped after the insert.
				if (curList.size() > maxEntries) {
					curList.remove(maxEntries);
				}
				
				cookies.put(path, curList);
				found = true;
				foundAdd = true;
			} else if (offset != 0) {
				// move existing entry to the top
				curList.addAll(entries);
				curList.remove(offset);
				curList.add(0, value);
				cookies.put(path, curList);
				found = true;
			}
		}
		
		// When the value is already first, found stays false and the file is not rewritten.
		if (found) {
			this.saveCookies();
		}
		
		return foundAdd;
	}
	
	public final boolean hasCookieValue(String path, String value) {
		// Only values with '|' are checked. The text after the first '|' is matched as a substring
		// of each stored entry, so "x|abc" matches a stored "y|abcd".
		int idx = value.indexOf("|");
		if (idx == -1) {
			return false;
		}
		
		if (! loadCookies()) {
			return false;
		}
		
		if (cookies.size() == 0 || !cookies.containsKey(path)) {		
			return false;
		} else {
			// check existing entries
			List entries = (List)cookies.get(path);
			
			String url = value.split("\\|")[1];
			
			for(int i = 0; i < entries.size(); i++) {
				String entry = (String)entries.get(i);
				
				if (entry.contains(url)) {
					return true;
				}
			}			
		}
		
		return false;
	}
	
	public final String getKey() {
		// The key joins the IP and the user id with '-'.
		if (userId.equals("")) {
			return "";
		}
		
		return ip + "-" + userId;		
	}
	
	public final List getCookieValues(String path) {
		
		// Returns the live list held in the map, not a copy, and returns null both when loading
		// fails and when the path is absent.
		if (! loadCookies()) {
			return null;
		}
		
		if (cookies.containsKey(path)) {
			return (List)cookies.get(path);			
		}
				
		return null;
	}
	
	public final List resolveEntries(String path) {
		
		// The result is a flat list of pairs, each stored entry followed by its resolved text.
		List entries = new ArrayList<String>(2);
		
		if (! loadCookies()) {
			return entries;
		}
		
		if (cookies.containsKey(path)) {
			List curList = (List)cookies.get(path);
			
			for (int i = 0; i < curList.size(); i++) {
				String entry = (String)curList.get(i);
								
				int pos = entry.indexOf(".");
				if (pos == -1) {					
					int id = 0;
					try {
						id = Integer.valueOf(entry);
						
						CommandLineArgs args = new CommandLineArgs(new String[] { path });						
						List urlPairs = args.source.getConfig().getUrls();
						
						entries.add(entry);
						// The element read is 1 + 2*id, so id 3 reads index 7; the list is taken
						// as alternating pairs.
						entries.add((String)urlPairs.get(1 + (id << 1)));
					} catch (Exception ex) {
						// A non-numeric entry or a bad index ends the loop, so earlier pairs are
						// still returned but later entries are not.
						break;
					}
					
				} else {
					try {
						String[] parts = entry.split("\\.");
						
						// The prefix is kept in its own variable, so later entries in the loop
						// still see the original path.
						String prefix = parts[0];
						
						CommandLineArgs args = new CommandLineArgs(
								new String[] { prefix, parts[0], parts[1] });						
						SearchResultBuilder output = args.source;
						
						int id = Integer.valueOf(parts[1]);
						
						List urlPairs = output.getConfig().getUrls();
						
						entries.add(entry);
						entries.add(output.getRequest().getValue() + " " + (String)urlPairs.get(1 + (id << 1)));
						
					} catch (Exception ex) {
						ex.printStackTrace();
						// As in the plain branch, a failure ends the loop after printing the trace
						// and keeps the pairs already built.
						break;
					}
				}				
			}
		}
		
		return entries;		
	}
	
	public final boolean loadCookies() {
		
		 if (ip.equals("") && 1==0) {
			 ip = "127.0.0.1";
		 }
		
		// The IP becomes the file name; isFileName requires it to form a single relative name
		// element.
		if (ip.length() < 5 || !isFileName(ip)) {
			return false;
		}
				
		Properties props = new Properties();
		
        String filePath = "/home/localisateur/protect/user/%1.txt";
        if (1==0) {
        	filePath = "c:/localisateur/protect/user/%1.txt"; 
        }
        
		Path path = Paths.get(filePath.replace("%1", ip));
		
        // ISO-8859-1 matches the encoding saveCookies writes with, and the one Properties uses for
        // the stream-based load and store in mergePodcastCookie.
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.ISO_8859_1)) {
            props.load(reader);
            
            Enumeration keys = props.propertyNames();
            while(keys.hasMoreElements()) {
            	String key = (String)keys.nextElement();

            	if (key.startsWith("cookie.")) {
            		String value = props.getProperty(key);
            		String[] values = value.split(",");
            		
            		if (values.length > 0) {
            			// Dropping the 7 characters of "cookie." maps "cookie.user.podcast" to the
            			// path "user.podcast".
            			String customKey = key.substring(7);
            			
            			List entries = new ArrayList<String>(1);
            			
            			for (int i = 0; i < values.length; i++) {
            				// Items holding '+' are dropped on load, so "a,b+c" loads as [a].
            				if (values[i].indexOf("+") == -1) {
            					entries.add(values[i]);
            				}
            			}
            			            			
            			// The map is only added to, so paths held in memory but absent from the
            			// file stay as they are.
            			cookies.put(customKey, entries);            					
            		}
            	}
                            
            }
            
        } catch (IOException ex) {
        	// Any read failure, including a missing file, returns false before the map is touched.
        	return false;
        }
        
        return true;
	}
	
	public final void saveCookies() {
		
		if (ip.length() < 5 || !isFileName(ip)) {
			return;
		}
		
		Properties props = new Properties();
		
        String filePath = "/home/localisateur/protect/user/%1.txt";
        if (1==0) {
        	filePath = "c:/localisateur/protect/user/%1.txt"; 
        }    
        
		Path path = Paths.get(filePath.replace("%1", ip));
		
        // The file is loaded first so that properties outside the map are written back unchanged;
        // a read failure is only logged, and the save goes on with the map alone.
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.ISO_8859_1)) {
            props.load(reader);                        
        } catch (IOException ex) {
        	writeLog(ex.getMessage());
        }
        // the file is written where it was read, under the client's name
        filePath = path.toString();
              
        createFileIfMissing(filePath);
        
    	try (FileWriterWithEncoding writer = new FileWriterWithEncoding(filePath, StandardCharsets.ISO_8859_1);) {
    		
    		Set<String> keys = cookies.keySet();
    		for (String key : keys) {
        		List entries = (List)cookies.get(key);
        		if (entries.size() > 0) {
        			String value = (String)entries.get(0);
        			for(int i = 1; i < entries.size(); i++) {
        				value = value + "," + entries.get(i);
        			}
        			
	            	props.setProperty("cookie." + key, value);
        		} else {        			
        			// An empty list is written as an empty value, and loadCookies reads that back
        			// as a list holding one empty entry.
        			props.setProperty("cookie." + key, "");
        		}
            }
    		
    		props.store(writer, null);    		
            
    	} catch (IOException ex) {
    		writeLog(ex.getMessage());
    	}        
	}

    /**
     * The name plus ".txt" must parse with no root and exactly one name element, so "a/b" or an
     * absolute path gives false, as does an InvalidPathException.
     */
    private static boolean isFileName(String name) {
        try {
            Path p = Paths.get(name + ".txt");
            return p.getRoot() == null && p.getNameCount() == 1;
        } catch (InvalidPathException ex) {
            return false;
        }
    }

    /**
     * Returns at once when the file exists and swallows every creation error, so callers go on to
     * open the file for writing either way.
     */
    private static void createFileIfMissing(String filePath) {
    	
    	if (1==0) {
    		return;
    	}
    	
        File file = new File(filePath);
        if (file.exists()) {
        	return;
        }

        file.setReadable(true, true);
        file.setWritable(true, true);
        file.setExecutable(true, true);

        try {
            file.createNewFile();
        } catch (IOException e) {
        }

        // ------------------- Get file PosixFilePermission -------------------
        Path path = Paths.get(filePath);

        // rwx rwx rwx -> 777
        // rw- rw- rw- -> 666
        // r=4
        // w=2
        // x=1
        Set<PosixFilePermission> filePermissions
                = PosixFilePermissions.fromString("rwxrwxrwx");

        // Convert Set<PosixFilePermission> to FileAttribute
        FileAttribute<Set<PosixFilePermission>> fileAttribute = PosixFilePermissions.asFileAttribute(filePermissions);

        // ------------------- Set file PosixFilePermission -------------------
        try {
            Files.createFile(path, fileAttribute);
        } catch (Exception ex) {
            // Ignore
        }
    }
    
    /**
     * Appends one line per call to a fixed log file and ignores any error.
     */
    private static void writeLog(String log) {
    	
    	if (1==0) {
    		return;
    	}
    	
    	try (PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(
                new File(new URI("file:////home/localisateur/protect/log.txt")), true)));) {
		    out.write(log + "\n");
		} catch (Exception ex) {
		}
    }
	
	/**
	 * Reads "cookie.user.podcast" from the file of userIp and keeps only the entries without '+'.
	 * It returns them joined, each followed by a comma. Only when some entry contained '+' does it
	 * also write that string into this client's file.
	 */
	public final String mergePodcastCookie(String userIp) {
		
		if (userIp.length() < 5 || !isFileName(userIp)) {
			return "";
		}
		
		Properties props = new Properties();
		InputStream is = null;
		
        String filePath = "/home/localisateur/protect/user/%1.txt";
        if (1==0) {
        	filePath = "c:/localisateur/protect/user/%1.txt"; 
        }
        filePath = filePath.replace("%1", userIp);
                
        String mergedValue = "";
        
       	boolean found = false;
		List cookieValues = new ArrayList<String>(1);
                          
		try {
            is = new FileInputStream(filePath);
            props.load(is);
            
            String value = props.getProperty("cookie.user.podcast");
            if (value != null) {
	    		List entries = new ArrayList<String>(1);	    		
	    		List remote = Arrays.asList(value.split("\\,"));
	    		
	    		for(int i = 0; i < remote.size(); i++) {
	    			if (((String)remote.get(i)).indexOf("+") == -1) {
	    				String cur = null;
	    				String curValue = ((String)remote.get(i));
	    				
	    				if (curValue.startsWith("http")) {
	    					for(int k = 0; k < entries.size(); k=k+2) {
	        					
	        					if (curValue.startsWith((String)entries.get(k))) {
	        						curValue = (String)entries.get(k + 1) + "|" + (String)entries.get(k);
	        					}
	        					
	        					found = true;
	        				}
	    				}
	    				
	    				cur = curValue;
	    				
	    				cookieValues.add(cur);
	    			} else {
	    				found = true;
	    			}
	    		}
	    	}
	        	        
	        for (int i = 0; i < cookieValues.size(); i++) {
	        	// "a,b+c,d" gives "a,d,", and the trailing comma is harmless because String.split
	        	// drops trailing empty items when loadCookies reads it.
	        	mergedValue = mergedValue + (String)cookieValues.get(i) + ",";
	        }
            
        } catch (IOException ex) {
        	// A missing or unreadable userIp file returns "" and leaves this client's file
        	// untouched.
        	return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) { }
            }
        }     
        
        if (found)  {
        	
        	// store the cleaned value in this user's file
        	if (ip.length() < 5 || !isFileName(ip)) {
        		// When this client's IP can't form a file name, the merged value is returned
        		// without saving.
        		return mergedValue;
        	}
    		
    		Properties customProps = new Properties();
    		
            String customFilePath = "/home/localisateur/protect/user/%1.txt";
            if (1==0) {
            	customFilePath = "c:/localisateur/protect/user/%1.txt"; 
            }
            customFilePath = customFilePath.replace("%1", ip);
                    
            InputStream cis = null;
    		try {
                // Loading the client's file first keeps its other properties when it is rewritten
                // below; a missing file is only logged.
                cis = new FileInputStream(customFilePath);
                customProps.load(cis);
            } catch (IOException ex) {	
            	writeLog(ex.getMessage());
            } finally {
                if (cis != null) {
                    try {
                        cis.close();
                    } catch (IOException ignored) { }
                }
            }            
            
            createFileIfMissing(customFilePath);
            
        	OutputStream os = null;
    		try {
                os = new FileOutputStream(customFilePath);
                
                // Only the podcast property is replaced in the file; the cookies map is not
                // updated here, and read methods see the change because each calls loadCookies
                // first.
                customProps.setProperty("cookie." + "user.podcast", mergedValue);
                
                customProps.store(os, null);
                
            } catch (IOException ex) {
            	
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) { }
                }
            }
        	
        	return mergedValue;
        }
		
		return mergedValue;
	}
}
