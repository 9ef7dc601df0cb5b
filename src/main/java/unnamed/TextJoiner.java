package unnamed;

/**
 * Concatenates strings.
 */
public final class TextJoiner {
	public final String join(String[] strings) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; strings != null && i < strings.length; i++)
			sb.append(strings[i]);
		return sb.toString();
	}
}
