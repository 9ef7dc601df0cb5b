/*
 * Specializes the person search for business entries, reporting type "business" and the PRO118712
 * parser.
 */
package unnamed;

public final class BusinessProduct extends PersonSearch {
	private static final long serialVersionUID=1L;
	@Override
	public final String getPersonType(){
		return "business";
	}
	@Override
	public final ParticulierSource getSearchParser(){
		return ParticulierSource.PRO118712;
	}
}
