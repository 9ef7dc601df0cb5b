package unnamed;

/**
 * Display modes. SUBTYPE_NONE and SUBTYPE_NOREFRESH sit in the same enum as the main modes.
 */
public enum FeedType 
{
	CUSTIMIZED,
	TEXT,
	TEXT_NEWS,
	TEXT_LIST,
	NEWS,
	FLASH,
	LIST, 
	LIST_CUSTOM,
	RSS,
	PODCAST,
	JSON,
	JSON_GOOGLEMAP,
	TREE,
	STREAM,
	SUBTYPE_NONE,
	SUBTYPE_NOREFRESH,
	YOUTUBE_CHANNEL,
	WIKI,

}
