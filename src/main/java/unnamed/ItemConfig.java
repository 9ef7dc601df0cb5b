/*
 * Stores a list entry's label, sub-label, value, type and subtype as raw strings. Label, sub-label
 * and value are decoded through UrlCodec each time they are read. Types are FeedType ordinals kept
 * as strings, CUSTIMIZED by default, and the copyFrom overloads fill the entry from a source
 * object's code and title.
 */
package unnamed;

public final class ItemConfig extends ChannelCatalog {
	
	public String label = "";
	public String subLabel = "";
	public String value = "";
	public String type = String.valueOf(FeedType.CUSTIMIZED.ordinal()) ;
	public String subtype = String.valueOf(FeedType.SUBTYPE_NONE.ordinal());
	private UrlCodec textUtil = new UrlCodec();

	public  ItemConfig(){
		super();
	}
	/**
	 * The single argument becomes the type, not the value.
	 */
	public  ItemConfig(String value){
		super();
		this.type = value;
	}
	
	/**
	 * A null type keeps the default.
	 */
	public  ItemConfig(final String label, final String value, final String type1){
		super();
		this.label = label;
		this.value = value;
		if (null != type1) 
			this.type = type1;
	}
	public  ItemConfig(final String label, final String value){
		super();
		this.label = label;
		this.value = value;
		
	}
	
	public  ItemConfig(final String label, final String value, final String type1, final String subtype1){
		super();
		this.label = label;
		this.value = value;
		if (null != type1) 
			this.type = type1;
		if (null != subtype1) 
			this.subtype = subtype1;
	}
	
	public  ItemConfig(final String label, final String value, final String type1, final String subtype1, final String subLabel1){
		super();
		this.label = label;
		this.value = value;
		if (null != type1) 
			this.type = type1;
		this.subLabel=subLabel1;
	}
		
	//Récupère la valeur décodée
	public final String getValue() {
		// Decodes on every read, so the stored value stays in its encoded form.
		return this.textUtil.decodeText(this.value);
	}
	//enregistre la valeur
	public final void setValue(String value1, boolean trim) {
		// With trim, surrounding whitespace is removed and one newline is added, so '  a b ' is
		// stored as 'a b\n'.
		if (trim)
			value1 = value1.trim()+"\n";
		
		this.value = value1;
	}
	
	public final String getLabel() {
		return this.textUtil.decodeText(this.label);
	}
	public final String getSubLabel() {
		return this.textUtil.decodeText(this.subLabel);
	}
	public final void copyFrom(final PodcastSource source) {
		// The sub-label is the code with 'd' appended: code 'x' gives 'xd'.
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;
	}
	public final void copyFrom(final ShoppingSource source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;
	}
	 /**
	  * This overload and the Channel and HobbySource ones also force the list type; the
	  * CultureSource one resets to the customised type, and the others leave type unchanged.
	  */
	 public final void copyFrom(final BookSource source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;		 
		this.type = String.valueOf( FeedType.LIST_CUSTOM.ordinal());
	 }

	/**
	 * @param source
	 */
	public final void copyFrom(final Channel source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;		 
		this.type = String.valueOf( FeedType.LIST_CUSTOM.ordinal());
		
	}
	public final void copyFrom(final HobbySource source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;		 
		this.type = String.valueOf( FeedType.LIST_CUSTOM.ordinal());
	}
	public final void copyFrom(final CultureSource source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;		 
		this.type = String.valueOf( FeedType.CUSTIMIZED.ordinal());
	}
 
	public final void copyFrom(final MusicSource source) {
		this.label = source.code;
		this.subLabel = source.code +"d";
		this.value = source.title;	 
	}
	
	/**
	 * Stores the value untrimmed.
	 */
	public final void setValue(String value1) {
		setValue(value1, false);
	}
	/**
	 * Setters store raw text, which the getters decode when it is read.
	 */
	public final void setLabel(String label1) {
		this.label = label1;
	}
	public final void setSubLabel(String subLabel1) {
		this.subLabel = subLabel1;
	}
	public final String getType() {
		return this.type;
	}
	public final void setType(String type1) {
		this.type = type1;
	}
}
