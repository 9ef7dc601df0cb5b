/*
 * Lists the three postal rate pages under one cached page label.
 */
package unnamed;

import java.util.Arrays;

/**
* Arborescence des tarifs postaux.
*/
public final class TreeRates extends BasePage2 implements ProviderInfo{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each key is followed by its label, giving six strings that become listBlock.urls unchanged.
	 */
	private String[] labels = {
		"0", ServiceSource.TARIFSPOSTAUXFRANCE.description,
		"1", ServiceSource.TARIFSPOSTAUXINTERNATIONAL.description,
		"2", ServiceSource.TARIFSPOSTAUXCOLISSIMO.description
	};
	
	public TreeRates(){
		this.pageInfo.label = ServiceSource.TARIFSPOSTAUXTREE.code;
		this.listBlock.urls = Arrays.asList(this.labels);
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
