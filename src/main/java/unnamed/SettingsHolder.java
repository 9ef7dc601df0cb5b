/*
 * Holds one private flag, false by default, with no accessors.
 */
package unnamed;

public final class SettingsHolder {

	private boolean enabled = false;
}
