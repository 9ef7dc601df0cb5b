package unnamed;

import java.util.Arrays;

public final class RtlHoroscopePodcast extends PodcastPage2 {

  private static final long serialVersionUID = 1L;

  // The feed address is not given anywhere in the code: this one is an assumption.
  private String[] feedData = {
      "http://www.rtl.fr/podcast/horoscope.xml", "Horoscope du jour",
  };

  public RtlHoroscopePodcast() {
    super("Horoscope du jour", "#*Horoscope du jour sur RTL");
    info.label = Channel.JOUR.code;
    info.type = String.valueOf(FeedType.TEXT.ordinal());
    listBlock.urls = Arrays.asList(feedData);
  }

}
