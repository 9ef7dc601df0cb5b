/*
 * Back-navigation state filled from an item's decoded label and value.
 */
package unnamed;

import java.io.Serializable;

public final class ReturnState implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	public String url = "";
	public String backLabel = "";
	public String backUrl = "";
	public String backText = "";
	public boolean done = false;
	public ReturnState(){}
	
	/**
	 * For label 'news' and value ' Actus\n' this sets url 'news', backUrl 'news/blank' and both
	 * back texts to 'Retour Actus', then marks the state done.
	 */
	public final void setFromItem(final ItemConfig sumup) {
		
		this.url = sumup.getLabel();
		this.backLabel = "Retour "+sumup.getValue().trim();
		this.backUrl = sumup.getLabel()+"/blank";
		this.backText = "Retour "+sumup.getValue().trim();
		this.done =true;
	}
}
