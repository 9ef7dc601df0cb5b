package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Fallback of PageFetcher.unzip for a downloaded file that holds no zip entry: the file is not an
 * archive, so it is placed unchanged in the unzip directory, under its own name.
 */
final class ExpressionParser {
	ExpressionParser(String file, String destDir) throws IOException {
		File source = new File(file);
		FileUtils.copyFileToDirectory(source, new File(destDir));
	}
}
