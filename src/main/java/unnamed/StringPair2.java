/*
 * Holds two strings, both empty unless set by the constructor.
 */
package unnamed;

/** Paire de chaînes. */
public final class StringPair2
{
	String first="",second="";
	
	public StringPair2(){}
	
	public StringPair2(String p1, String p2)
	{
		first=p1; second=p2;
	}
}
