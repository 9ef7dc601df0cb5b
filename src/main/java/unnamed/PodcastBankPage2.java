/*
 * Pins the podcast bank page to index 2, ignoring any passed arguments.
 */
package unnamed;

public final class PodcastBankPage2 extends PodcastBankPage {

    private static final long serialVersionUID = 1L;

    @Override
    public final void checkArguments(String[] args) {
        super.checkArguments(new String[]{"2"});
    }

}
