package unnamed;

import java.util.Arrays;

public final class RtlWeatherPodcast extends PodcastPage2 {

  private static final long serialVersionUID = 1L;

  // The feed address is not given anywhere in the code: this one is an assumption.
  private String[] feedData = {
      "http://www.rtl.fr/podcast/meteo.xml", "Météo, quel temps sur la France",
  };

  public RtlWeatherPodcast() {
    super("Météo, quel temps sur la France", "#*Météo, quel temps sur la France sur RTL");
    info.label = Channel.JOUR.code;
    info.type = String.valueOf(FeedType.TEXT.ordinal());
    listBlock.urls = Arrays.asList(feedData);
  }

}
