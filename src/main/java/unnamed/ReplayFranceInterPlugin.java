/*
 * Replay day list for France Inter, using the shared ReplayDayPlugin behaviour.
 */
package unnamed;

/**
 * France Inter plugin
 * 
 */
public final class ReplayFranceInterPlugin extends ReplayDayPlugin {

    private static final long serialVersionUID = 1L;

    public ReplayFranceInterPlugin() {
        super(PodcastSource.REPLAY_FRANCEINTER);
    }
}
