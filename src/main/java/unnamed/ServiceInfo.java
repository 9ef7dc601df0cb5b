/*
 * Plain record of a service's name, URL, label, icon and order, all set together by the
 * constructor and readable only within the package.
 */
package unnamed;

import java.io.Serializable;

public final class ServiceInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	String name = ""; 
	String url ="";
	String label = "";
	String icon = "";
	int order = 0;
	
	
	/**
	 * Constructor
	 */
	public ServiceInfo(String name1,String url1, String label1,String icon1, int order1) {
		super();
		this.name = name1; 
		this.url = url1;
		this.label = label1;
		this.icon = icon1;
		this.order = order1;
	}

}
