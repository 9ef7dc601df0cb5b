/*
 * Replay day list for France Culture, built entirely by ReplayDayPlugin from its source.
 */
package unnamed;

/**
 * France Culture plugin
 * 
 */
public final class ReplayFranceCulturePlugin extends ReplayDayPlugin {

    private static final long serialVersionUID = 1L;

    public ReplayFranceCulturePlugin() {
        super(PodcastSource.REPLAY_FRANCECULTURE);
    }
}
