/*
 * Shows a podcast bank list whose URL comes straight from the first argument. checkArguments
 * strips a "+suffix". When the name carries "#n", it asks a PodcastBankPage for entry n's URL to
 * build the back link, then passes the arguments on.
 */
package unnamed;

public final class PodcastBankListPage extends EnumSite {

    private static final long serialVersionUID = 1L;

    private String urlTemplate;

    public PodcastBankListPage() {
        this.urlTemplate = "%1";
        this.info.copyFrom(PodcastSource.PCBANKLIST);
        this.listing.setUrl(this.urlTemplate);
        this.hideResults = true;
        this.selectable = true;
    }

    @Override
    public final void checkArguments(String[] args) {
        if (args.length > 0) {
            String listFileName = args[0];
            String[] listArgs = listFileName.split("\\+");
            // Only a split into exactly two parts is trimmed: "a#3+b" gives "a#3", while "a+b+c"
            // is kept whole.
            if (listArgs.length == 2) {
                listFileName = listArgs[0];
            }
            this.listing.setUrl(listFileName);

            int idx = listFileName.indexOf("#");
            if (idx != -1) {
                String index = listFileName.substring(idx + 1);
                try {
                    int scanIndex = Integer.valueOf(index).intValue();
                    PodcastBankPage fake = new PodcastBankPage();
                    SearchResultBuilder pageArgs = fake;
                    String[] arguments = {index};
                    // The helper page gets its arguments set before checkArguments runs on it.
                    pageArgs.arguments = arguments;
                    try {
                        fake.checkArguments(new String[]{index});
                        // URLs sit at odd positions, so index 3 reads element 7.
                        String url = (String) fake.getConfig().getUrls().get((scanIndex << 1) + 1);
                        super.setBackLink(PodcastSource.PCBANK.code + "." + index, PodcastSource.PCBANK.code + "/" + index, url);
                    } catch (Exception e) { // ExpectedValuesException, thrown unchecked by checkArguments
                        e.printStackTrace();
                    }
                } catch (NumberFormatException nfe) {
                    //nothing to do
                }
            }
            // url keeps the raw first argument, including any "+" suffix.
            this.url = args[0];
        }
        super.checkArguments(args);
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
