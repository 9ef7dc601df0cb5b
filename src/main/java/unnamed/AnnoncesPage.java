/*
 * Shows a two-entry menu that reports whether bus and metro announcements are active for the
 * current host, and lets arguments change those two flags. The flags live in the fields busStatus
 * and metroStatus, which loadSettings fills from a per-host properties file and saveSettings
 * writes back. getResult reloads the file before building the menu. checkArguments loads, changes
 * one flag, then saves, so the other flag is kept as stored.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;
import java.util.Set;

public final class AnnoncesPage extends ListingPage implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private ServiceXmlBuilder menu = new ServiceXmlBuilder(Category.ANNONCES.code, "list");
	/**
	 * Only the value 1 is shown as inactive; 0 and any other number are shown as active.
	 */
	private int busStatus = 0;
	private int metroStatus = 0;

	public AnnoncesPage() {
		pageInfo.label = Category.ANNONCES.code;
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		listBlock.encoding = "utf-8";
	}

	@Override
	public final String getResult() {
		// Reloading on every request makes the menu match the file; if the file is missing or
		// unreadable, both fields keep their previous values.
		loadSettings(context.host);
		String textBus = "actif";
		String iconBus = "bus1";
		// For example, a stored value of 2 still shows "actif" with icon bus1, because only 1
		// switches the label and icon.
		if (busStatus == 1) {
			textBus = "inactif";
			iconBus = "bus0";
		}

		menu.title = Category.ANNONCES.label;
		menu.addLink("Annonces bus " + textBus, Category.ANNONCES.code, iconBus);
		String textMetro = "actif";
		String iconMetro = "metro1";
		if (metroStatus == 1) {
			textMetro = "inactif";
			iconMetro = "metro0";
		}

		menu.addLink("Annonces metro " + textMetro, Category.ANNONCES.code, iconMetro);
		return menu.buildPageXml();
	}

	private void loadSettings(String host) {
		Properties myif = new Properties();
		InputStream in = null;
		// The %1 placeholder is replaced by the host name to give one file per host.
		String fileName = "/home/localisateur/protect/gps/%1.txt";
		if (false)
			fileName = "c:/localisateur/protect/gps/%1.txt";
		// The folder is taken before the host is substituted, so it is the fixed directory and
		// cannot be shifted by the host value.
		String folder = new File(fileName).getParent();
		fileName = fileName.replace("%1", host);
		// A host such as "../x" normalizes to a path outside the folder, so the method returns and
		// leaves both fields unchanged.
		if (!staysInFolder(folder, fileName))
			return;
		try {
			in = new FileInputStream(fileName);
			myif.load(in);
			try {
				// A missing key falls back to "0", and a non-numeric value such as "yes" is caught
				// and also becomes 0.
				busStatus = Integer.valueOf(myif.getProperty("announcement.bus", "0"));
			} catch (Exception e) {
				busStatus = 0;
			}
			try {
				metroStatus = Integer.valueOf(myif.getProperty("announcement.metro", "0"));
			} catch (Exception e) {
				metroStatus = 0;
			}

		} catch (IOException ex) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex1) {
				}
			}
		}
	}

	private void saveSettings(String host) {
		// Hosts shorter than five characters are never saved.
		if (host.length() < 5)
			return;
		Properties myif = new Properties();
		InputStream in = null;
		OutputStream out = null;
		String fileName = "/home/localisateur/protect/gps/%1.txt";
		if (false)
			fileName = "c:/localisateur/protect/gps/%1.txt";
		String folder = new File(fileName).getParent();
		fileName = fileName.replace("%1", host);
		if (!staysInFolder(folder, fileName))
			return;
		// The existing properties are read first so that other keys in the file survive the
		// rewrite below.
		try {
			in = new FileInputStream(fileName);
			myif.load(in);
		} catch (IOException ex) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
				}
			}
		}
		File file = new File(fileName);
		if (!file.exists()) {
			file.setReadable(true, true);
			file.setWritable(true, true);
			file.setExecutable(true, true);
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
			Path path = Paths.get(fileName);
			Set<PosixFilePermission> perms = PosixFilePermissions.fromString("rwxrwxrwx");
			FileAttribute<Set<PosixFilePermission>> attr = PosixFilePermissions.asFileAttribute(perms);
			try {
				Files.createFile(path, attr);
			} catch (IOException e) {
			}
		}
		// Opening the output stream truncates the file, and store then writes back every loaded
		// property along with the two flags.
		try {
			out = new FileOutputStream(fileName);
			myif.setProperty("announcement.bus", String.valueOf(busStatus));
			myif.setProperty("announcement.metro", String.valueOf(metroStatus));
			myif.store(out, null);
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ex) {
				}
			}
		}
	}

	/**
	 * Returns true only when the normalized target lies strictly inside the normalized folder; the
	 * folder itself, escaping paths, and paths that fail to parse with a runtime exception all
	 * give false.
	 */
	private static boolean staysInFolder(String folder, String fileName) {
		try {
			Path base = Paths.get(folder).toAbsolutePath().normalize();
			Path target = Paths.get(fileName).toAbsolutePath().normalize();
			// For example, with base /a/b, /a/b/h.txt is accepted, but /a/b/../c.txt normalizes to
			// /a/c.txt and is rejected.
			return target.startsWith(base) && !target.equals(base);
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public final void checkArguments(String[] arguments) {
		if (arguments.length > 0) {
			// Trimming and lowercasing let " BUS1 " match the "bus" prefix.
			String argument = arguments[0].trim().toLowerCase();
			if (argument.startsWith("bus")) {
				// Loading first keeps the metro flag at its stored value when the file is
				// rewritten.
				loadSettings(context.host);
				try {
					// "bus1" gives substring "1" and sets the flag to 1, while a bare "bus" gives
					// an empty string, which throws and resets the flag to 0.
					busStatus = Integer.valueOf(argument.substring(3));
				} catch (NumberFormatException e) {
					busStatus = 0;
				}
				saveSettings(context.host);
			}
			if (argument.startsWith("metro")) {
				loadSettings(context.host);
				try {
					// "metro" is five characters, so "metro1" yields "1"; anything that does not
					// parse resets the flag to 0.
					metroStatus = Integer.valueOf(argument.substring(5));
				} catch (NumberFormatException e) {
					metroStatus = 0;
				}
				saveSettings(context.host);
			}
		}
		super.checkArguments(arguments);
	}
}
