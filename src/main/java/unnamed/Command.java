package unnamed;

/**
 * The other name under which some pages read {@link ServiceSource} constants; each field is that constant.
 */
public final class Command {

	public static final ServiceSource CALC = ServiceSource.CALC;
	public static final ServiceSource CS = ServiceSource.CS;
	public static final ServiceSource CS1 = ServiceSource.CS1;
	public static final ServiceSource GOOGLESEARCH = ServiceSource.GOOGLESEARCH;

	private Command() {
	}

}
