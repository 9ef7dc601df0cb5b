package unnamed;

/**
 * France Inter programs plugin (same page layout assumed as France Culture)
 * 
 */
public final class FranceInterProgramPlugin extends FranceCultureProgramPlugin {

    private static final long serialVersionUID = 1L;

    public FranceInterProgramPlugin() {
        super("https://www.franceinter.fr/programmes/", PodcastSource.REPLAY_, PodcastSource.REPLAY_FRANCEINTER_PLAYER,
                PodcastSource.REPLAY_FRANCEINTER, PodcastSource.PCFI);
    }
}
