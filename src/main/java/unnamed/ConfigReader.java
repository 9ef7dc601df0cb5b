/*
 * Holds the configuration as lines in a static array, loaded once when the class initializes.
 * `lines` has no initializer, so the value set by the constructor survives static initialization.
 * The text always comes from RemoteClient. getConfigValue scans for a header line "cfg->
 * <section>". It returns the lines that follow, up to a blank line or the next line starting with
 * "cfg".
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class ConfigReader {

  private static final ConfigReader instance = new ConfigReader();
  private static String[] lines;

  public static final ConfigReader getInstance() {
    return instance;
  }

  protected ConfigReader() {

    String content = null;
    
    // the configuration is always fetched remotely; the local file branch is unused
    if (true) {
      content = new RemoteClient().fetchConfig();
    } else {
      content = readConfigFile();
    }
    
    lines = content.split("\n");
  }

  public static String getConfigValue(String section) {

    String result = "";
    boolean found = false;
    int i, idx = -1;
    String line;

    // A trailing "d" is dropped, so "xyzd" looks for the header "cfg-> xyz". Matching is by
    // prefix, and the first header that matches wins.
    if (section.endsWith("d")) {
      section = section.substring(0, section.length() - 1);
    }

    i = 0;
    while (idx == -1 && i < lines.length) {
      line = lines[i];
      if (line.startsWith("cfg-> " + section)) {
        idx = i;
      }
      i++;
    }

    i = idx + 1;

    while (!found && i < lines.length) {
      line = lines[i];
      if (line.equals("") || line.startsWith("cfg")) {
        found = true;
      } else {
        result += line + "\n";
      }
      i++;
    }

    return result.trim();

  }

  /**
   * Reads the file as ISO-8859-1 and trims every line. Any exception is printed, and whatever was
   * read so far is returned, possibly an empty string.
   */
  private static String readConfigFile() {

    StringBuffer buffer = new StringBuffer();

    FileInputStream input;
    String line;
    BufferedReader reader = null;
    InputStreamReader inputStreamReader = null;

    try {
      File fileCfg = new File("c:/localisateur/protect/cfg.txt");
      input = new FileInputStream(fileCfg);

      inputStreamReader = new InputStreamReader(input, "iso-8859-1");
      reader = new BufferedReader(inputStreamReader);

      line = reader.readLine();

      while (line != null) {
        buffer.append(line.trim()).append("\n");
        line = reader.readLine();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
          inputStreamReader.close();
        }
      } catch (Exception e) {}
    }

    return buffer.toString().trim();

  }

}
