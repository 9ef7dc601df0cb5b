/*
 * Wraps the AWT system clipboard for plain text: copyToClipboard places a string on it and
 * pasteFromClipboard reads text back, both through Toolkit's system clipboard, which throws
 * HeadlessException when no display is available.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public final class ClipboardUtil {

	/**
	 * @param string text
	 */
	public static void copyToClipboard(final String string) {
		// A null argument is ignored and the clipboard is left as it was; the same StringSelection
		// serves as both contents and owner.
		if(string != null) {
			StringSelection stringSelection = new StringSelection(string);
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(stringSelection, stringSelection);
		}
	}

	/**
	 * @return clipboard text
	 */
	public static String pasteFromClipboard() {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable transferable = clipboard.getContents(null);
		// The empty string is returned when the clipboard is empty, holds no string flavor, or
		// reading it throws, so callers never get null.
		String result = "";
		if (transferable != null &&  transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {result = (String) transferable.getTransferData(DataFlavor.stringFlavor);}
			catch (UnsupportedFlavorException  e) {}
			catch (IOException e) {}
		}
		return result;
	}
}
