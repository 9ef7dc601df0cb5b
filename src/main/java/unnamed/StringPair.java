/*
 * Holds two strings exactly as given, with no checks.
 */
package unnamed;

public final class StringPair {
	public String first = "";
	public String second = "";

	public StringPair(String a, String b) {
		first = a;
		second = b;
	}
}
