/*
 * Accepts a file name only when it begins with the prefix given at construction, whatever the
 * directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFileFilter implements FilenameFilter {

	private final String prefix;

	PrefixFileFilter(PlurimediaGuide current, String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final boolean accept(File dir, String filename) {
		if (filename.startsWith(prefix))
			return true;
		else
			return false;
	}

}
