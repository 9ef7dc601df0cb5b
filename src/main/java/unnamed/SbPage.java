/*
 * Browser-launch page for "sb"; a single argument replaces the URL before the base class checks
 * the arguments.
 */
package unnamed;

public final class SbPage extends BrowserLaunchPage {
	private static final long serialVersionUID = 1L;

	public SbPage() {
		super("sb");

	}

	@Override
	public final void checkArguments(String[] arguments) {
		// With zero or several arguments, the URL keeps its previous value.
		if (arguments.length == 1) {
			url = arguments[0];
		}
		super.checkArguments(arguments);
	}
}
