/*
 * Sets up a SimpleSite page whose info label is the PCADD_DETAIL podcast source code.
 */
package unnamed;

import java.io.Serializable;

public final class AddDetailSource extends SimpleSite implements Serializable {

	private static final long serialVersionUID = 1L;

	public AddDetailSource()  {
		super();
		info.label = PodcastSource.PCADD_DETAIL.code;
	}
	
}
