/*
 * A FlashPage2 built from the CUISINEAZ_TREE code and title, with the RAYONS_CUISINEAZ entries
 * passed as a list.
 */
package unnamed;

import java.util.Arrays;

public final class CuisineazCategorySource extends FlashPage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  public CuisineazCategorySource() {
    super(HobbySource.CUISINEAZ_TREE.code, HobbySource.CUISINEAZ_TREE.title, Arrays
        .asList(HobbySource.RAYONS_CUISINEAZ.entries));
  }

}
