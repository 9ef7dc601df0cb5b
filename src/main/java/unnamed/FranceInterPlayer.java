package unnamed;

/**
 * France Inter episode player page
 */
public final class FranceInterPlayer extends FranceCulturePodcastPlugin {

    private static final long serialVersionUID = 1L;

    public FranceInterPlayer() {
        super(PodcastSource.REPLAY_FRANCEINTER_PLAYER, PodcastSource.REPLAY_FRANCEINTER, PodcastSource.PCFI,
                PodcastSource.REPLAY_);
    }
}
