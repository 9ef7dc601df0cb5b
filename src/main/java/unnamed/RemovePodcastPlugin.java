/*
 * Removes a podcast from the "user.podcast" cookie list and then defers to
 * UserListPage.getProperty for the rendered page. The argument must contain '|'; the part after it
 * is matched by substring against the stored entries, and the first entry that matches is removed
 * and saved.
 */
package unnamed;

import java.util.List;

/**
 * Remove a podcast from user's preferences
 * 
 */
public final class RemovePodcastPlugin extends UserListPage {

    private static final long serialVersionUID = 1L;

    @Override
    public final String getProperty(String result) {

        UserCookies session = context.connection;
        if (session != null) {
            String song = decodeValue(arguments[0]);
            String key = "user.podcast";
            if (song.indexOf("|") != -1 && session.loadCookies()
                    && (session.cookies.size() != 0 && session.cookies.containsKey(key))) {
                List list = (List) session.cookies.get(key);
                int found = -1;
                // the podcast id is the part after the '|'
                String podcastId = song.split("\\|")[1];
                // The loop stops at the first entry containing the id, so later entries that also
                // contain it stay in the list.
                for (int i = 0; found == -1 && i < list.size(); i++) {
                    if (((String) list.get(i)).contains(podcastId)) {
                        found = i;
                    }
                }
                if (found != -1) {
                    list.remove(found);
                    session.cookies.put(key, list);
                    session.saveCookies();
                }
            }
        }
        return super.getProperty(result);
    }
}
