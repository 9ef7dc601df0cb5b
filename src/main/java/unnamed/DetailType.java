package unnamed;

/**
 * The other name under which some pages read {@link MusicSource} constants; each field is that constant.
 */
public final class DetailType {

	public static final MusicSource DAILYMOTION = MusicSource.DAILYMOTION;
	public static final MusicSource DAILYMOTION_DETAIL = MusicSource.DAILYMOTION_DETAIL;
	public static final MusicSource DEEZER = MusicSource.DEEZER;
	public static final MusicSource DEEZER_DETAIL = MusicSource.DEEZER_DETAIL;
	public static final MusicSource INA = MusicSource.INA;
	public static final MusicSource INA_DETAIL = MusicSource.INA_DETAIL;
	public static final MusicSource YOUTUBE_DETAIL = MusicSource.YOUTUBE_DETAIL;

	private DetailType() {
	}

}
