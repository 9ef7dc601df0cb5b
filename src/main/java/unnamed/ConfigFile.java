/*
 * Reads a text file under a fixed base directory and updates single keys in a properties file,
 * optionally adding to a stored integer. Only a relative path that starts with protect/ is kept;
 * any other path leaves the object with an empty path and isProtected false.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.Properties;

public final class ConfigFile {

	private String path = "";
	public boolean isProtected = false;

	public ConfigFile() {

	}

	public ConfigFile(String path) {
		if (path.startsWith("protect/")) {
			this.isProtected = true;
			this.path = path;
		}
	}

	/**
	 * Read failures, including a malformed URI, are swallowed and yield an empty string, so a
	 * caller cannot tell a missing file from an empty one.
	 */
	public final String readContent() {
		String content = "";
		try {
			File file;
			// the home directory layout is always selected
			if (true)
				file = new File(new URI("file:////home/localisateur/" + this.path));
			else
				file = new File("c:/localisateur/" + this.path);
			content = readFile(file);
		} catch (Exception e) {
		}
		return content;
	}

	/**
	 * Rebuilds the text line by line, appending a newline after each line, so a final line without
	 * a terminator still gains one. RandomAccessFile.readLine maps each byte to one char, so
	 * multi-byte characters are not decoded.
	 */
	private static String readFile(File file) {
		String content = "";
		RandomAccessFile lineReader = null;
		// logging is always disabled
		if (false)
			System.out.println("FileUtils() Loading file " + file.getAbsolutePath());
		try {
			lineReader = new RandomAccessFile(file, "r");
			String str = lineReader.readLine();
			while (str != null) {
				content += str + "\n";
				str = lineReader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (lineReader != null)
					lineReader.close();
			} catch (Exception e) {
			}
		}
		return content;
	}

	/**
	 * Loads the file, computes the value, then rewrites the whole file; synchronized only
	 * serializes callers that share this instance. With increment set and a stored 3, a null value
	 * becomes 1 and the result is 4. A non-numeric stored or given value leaves value as it was.
	 * If the file cannot be read, a null value becomes 1 and a file holding just this key is
	 * written.
	 */
	public synchronized final void saveProperty(String path, String key, String value, boolean increment) {
		Properties prop = new Properties();
		InputStream input = null;
		try {
			input = new FileInputStream(path);
			prop.load(input);
			if (increment) {
				if (value == null)
					value = "1";
				try {
					String str = prop.getProperty(key, "0");
					value = String.valueOf(Integer.valueOf(str) + Integer.valueOf(value));
				} catch (Exception e) {
				}
			}
		} catch (IOException e) {
			if (value == null)
				value = "1";
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}

		OutputStream output = null;
		try {
			output = new FileOutputStream(path);
			// The key is lowercased and trimmed before it is stored; errors while writing are
			// ignored.
			prop.setProperty(key.toLowerCase().trim(), value);
			prop.store(output, null);
		} catch (IOException io) {
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
