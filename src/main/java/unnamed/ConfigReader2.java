/*
 * Reads one key from a fixed properties file, opening and closing the file on each call. If the
 * file cannot be read, the error is printed and the result stays an empty string. If the key is
 * absent from a readable file, the result is null. The two-argument form turns both null and empty
 * into the caller's default.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ConfigReader2 {

    // Reads a property from the protected configuration file

    public static String loadProperty(String prop) {
        String value = "";
        final String path;
        // FLAG is a constant true, so the first path is the one always used.
        final boolean FLAG = true;
        if (FLAG) {
            path = "/home/localisateur/protect/localisateur.txt";
        } else {
            path = "c:/localisateur/protect/localisateur.txt";
        }

        Properties propres = new Properties();
        InputStream input = null;
        try {
            if (FLAG) {
                input = new FileInputStream(path);
            } else {
                input = new FileInputStream(path);
            }
            propres.load(input);
            // getProperty returns null for a missing key, which replaces the empty-string default.
            value = propres.getProperty(prop);
        } catch (IOException ie) {
            ie.printStackTrace();
        } finally {
            // input is still null when opening the file failed, so only a stream that was actually
            // opened gets closed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return value;
    }

    // The property, or the given value when it is missing or empty
    public static String loadProperty(String prop, String defaultValue) {
        String value = loadProperty(prop);
        return (value == null || value.equals("")) ? defaultValue : value;
    }

}
