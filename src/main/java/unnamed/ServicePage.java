/*
 * Service listing page; the inherited getResult lists sources tagged service, or sends a selection
 * to this parseResponse.
 */
package unnamed;

import java.util.List;

public final class ServicePage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    public ServicePage() {
        super(Category.SERVICE.code, Category.SERVICE.label, "service", Category.SERVICE.label);
    }

    /**
     * Same steps as the ListingPage version, but the page id is fixed to the service code. The
     * page is built with buildMobileXml, whose footer returns to the service blank view.
     */
    @Override
    public final String parseResponse(String response) {
        boolean debug = false;
        if (debug) {
            System.out.println("list pages services id " + Category.SERVICE.code);
        }
        ServiceXmlBuilder builder = new ServiceXmlBuilder(Category.SERVICE.code, "list");
        String[] parameters = new String[]{response};
        String refValue;
        try {
            CommandLineArgs cmdArgs = new CommandLineArgs(parameters);
            SearchResultBuilder contentReader = cmdArgs.source;
            contentReader.setDisplayMode("m");
            contentReader.getRequest();
            contentReader.loadPage();
            refValue = contentReader.getRequest().getValue();
            builder.title = refValue;
            List cachedValues = contentReader.getConfig().getUrls();
            // Labels sit at odd positions of the URL list, and pair number j / 2 is the link
            // parameter.
            for (int j = 0; j < cachedValues.size(); j += 2) {
                int value = j / 2;
                String label = (String) cachedValues.get(j + 1);
                label = label.replace("&", "");
                builder.addLink(label, response, String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.extraHtml = response;
        return builder.buildMobileXml(Category.SERVICE.code + "/blank", "Retour Service");
    }

}
