/*
 * Defines the daily ephemeris podcast page: one feed URL/title pair goes to the list block, typed
 * as a text feed by FeedType.TEXT's ordinal.
 */
package unnamed;

import java.util.Arrays;

public final class EphemerideFeedService extends PodcastPage2 {

  private static final long serialVersionUID = 1L;

  private String[] feedData = {
      "http://radiofrance-podcast.net/podcast09/rss_13933.xml", "L'éphéméride",
  };

  public EphemerideFeedService() {
    super(Channel.JEPHEMERIDE.title, "#*L'éphéméride du jour sur France Bleu");
    info.label = Channel.JEPHEMERIDE.code;
    info.type = String.valueOf(FeedType.TEXT.ordinal());
    listBlock.urls = Arrays.asList(feedData);
  }

}
