/*
 * Page that adds the podcast given in its first argument to the connection's "user.podcast" cookie
 * list and returns a French confirmation message. loadPage only records stats and leaves a
 * placeholder result, so the text shown comes from getProperty.
 */
package unnamed;

/**
 * Adds a podcast to the user's podcast list
 *
 */
public final class AddPodcastPlugin extends BasePage2 {

    private static final long serialVersionUID = 1L;

    public AddPodcastPlugin() {
        super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        super.pageInfo.label = Section.ADD_COOKIE.code;

        listBlock.mode = 1;
    }

    @Override
    public final void loadPage() {
        saveStats();
        resultHtml = "***** no xml is needed *****";
    }

    @Override
    public final boolean keepMarkup() {
        return true;
    }

    @Override
    public final boolean isListOnly() {
        return false;
    }

    @Override
    public final String getProperty(String result) {
        boolean isadded = false;
        if (context.connection != null) {
            context.connection.maxEntries = 40;
            isadded = context.connection.addCookieValue("user.podcast", decodeValue(arguments[0]));
        }
        // With no connection isadded stays false, so the user sees the "already in your list"
        // message although nothing was added or checked.
        String msg = (isadded) ? "Le podcast a été ajouté à la liste de vos podcasts."
                : "Le podcast est dans la liste de vos podcasts.";
        // Anchor displays get an extra line telling the user how to go back to the list.
        if (isAnchorDisplay()) {
            msg += "\nFaites Entrer pour revenir à la liste";
        }
        return msg;
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
