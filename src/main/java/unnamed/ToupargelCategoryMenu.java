/*
 * Builds a menu page of category links for one store section, chosen by a numeric index taken from
 * the URL. Each section is a flat String array of alternating label and address entries, and
 * currentCategories points at the one in use, starting with the promotions array. checkArguments
 * turns the first URL part into an index, builds the page title from the matching pair in
 * ShoppingSource's section table, and points currentCategories at the array for the same index.
 * getProperty then walks that array two entries at a time, adds one link per pair plus a final
 * tree link, and renders the list under the title. Because the choice is held in instance state,
 * checkArguments has to run before getProperty for any section other than promotions to appear.
 */
package unnamed;

/**
 * Contains only menu (category) pages
 */
public final class ToupargelCategoryMenu extends BasePage2 {

	/**
	 * Fixed version number that Java serialization checks when reading a serialized instance back.
	 * Changing it makes forms written under the old number fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Root address passed to listBlock in the constructor.
	 */
	private String baseUrl = "https://toupargel.fr";

	/**
	 * RAYON TOUPARGEL
	 */
	private String[] promotionCategories = new String[] { "Promotions surgelés", "https://www.toupargel.fr/C-40598-promotions-surgelees", //
			"Promotions produits frais", "https://www.toupargel.fr/C-40593-promotions-produits-frais", //
			"Promotions épicerie", "https://www.toupargel.fr/C-40594-promotions-epicerie", //
			"Promotions eaux et boissons", "https://www.toupargel.fr/C-40595-promotions-eaux-et-boissons", //
			"Promotions hygiène, beauté et bébé", "https://www.toupargel.fr/C-40596-promotions-hygiene-beaute-et-bebe", //
	};


	/**
	 * RAYON TOUPARGEL GLACES
	 */
	private String[] iceCreamCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40871-glaces-bio", //
			"Bâtonnets", "https://www.toupargel.fr/C-40785-batonnets", //
			"Cônes et cornets", "https://www.toupargel.fr/C-40786-cones-et-cornets", //
			"Barres glacées et snacking", "https://www.toupargel.fr/C-40787-barres-glacees-et-snacking", //
			"Bacs crèmes glacées", "https://www.toupargel.fr/C-40788-bacs-cremes-glacees", //
			"Bacs sorbets", "https://www.toupargel.fr/C-40789-bacs-sorbets", //
			"Pots de glace", "https://www.toupargel.fr/C-40790-pots-de-glace", //
			"Desserts glacés individuels", "https://www.toupargel.fr/C-41527-desserts-glaces-individuels", //
			"Desserts glacés à partager", "https://www.toupargel.fr/C-40791-desserts-glaces-a-partager", //
			"Glaces pour enfants", "https://www.toupargel.fr/C-40792-glaces-pour-enfants", //
			"Sauces, coulis et fruits surgelés", "https://www.toupargel.fr/C-40793-sauces-coulis-et-fruits-surgeles", //
			"Marque Magnum", "https://www.toupargel.fr/C-40794-marque-magnum", //
			"Marque Carte d'Or", "https://www.toupargel.fr/C-40795-marque-carte-d-or", //
			"Marque Häagen-Dazs", "https://www.toupargel.fr/C-40796-marque-haagen-dazs", //

			"Marque Extrême", "https://www.toupargel.fr/C-40797-marque-extreme", //
	};

	/**
	 * RAYON TOUPARGEL LEGUMES
	 */
	private String[] vegetableCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40865-legumes-surgeles-bio", //
			"Légumes natures surgelés", "https://www.toupargel.fr/C-40700-legumes-surgeles-natures", //
			"Mélanges de légumes surgelés", "https://www.toupargel.fr/C-41333-melanges-de-legumes-surgeles", //
			"Frites surgelées", "https://www.toupargel.fr/C-40701-frites-surgelees", //
			"Pommes de terres surgelées", "https://www.toupargel.fr/C-41334-pommes-de-terre-surgelees", //
			"Poêlées de légumes surgelées", "https://www.toupargel.fr/C-41335-poelees-de-legumes-surgelees", //
			"Gratins de légumes surgelés", "https://www.toupargel.fr/C-41336-gratins-de-legumes-surgeles", //
			"Légumes cuisinés surgelés", "https://www.toupargel.fr/C-40702-legumes-cuisines-surgeles", //

			"Purées surgelées", "https://www.toupargel.fr/C-41337-purees-surgelees", //
			"Soupes et potages surgelés", "https://www.toupargel.fr/C-41338-soupes-et-potages-surgeles", //
			"Fruits surgelés", "https://www.toupargel.fr/C-40704-fruits-surgeles", //
			"Herbes aromatiques", "https://www.toupargel.fr/C-40705-herbes-aromatiques-surgelees", //
	};

	/**
	 * RAYON TOUPARGEL VIANDES ET VOLAILLE
	 */
	private String[] meatCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40708-viandes-volailles-bio", //
			"Poulet surgelé", "https://www.toupargel.fr/C-41339-poulet-surgele", //
			"Autres volailles surgelées", "https://www.toupargel.fr/C-40709-autres-volailles-surgelees", //
			"Volailles cuisinées surgelées", "https://www.toupargel.fr/C-40710-volailles-cuisinees-surgelees", //
			"Volailles Casher surgelées", "https://www.toupargel.fr/C-41340-volailles-casher-surgelees", //
			"Steaks hachés surgelés", "https://www.toupargel.fr/C-40711-steaks-haches-surgeles", //
			"Boeuf surgelé", "https://www.toupargel.fr/C-40713-boeuf-surgele", //
			"Veau surgelé", "https://www.toupargel.fr/C-40714-veau-surgele", //
			"Porc surgelé", "https://www.toupargel.fr/C-40715-porc-surgele", //
			"Agneau surgelé", "https://www.toupargel.fr/C-40716-agneau-surgele", //
			"Canard et foie gras surgelés", "https://www.toupargel.fr/C-40717-canard-et-foie-gras-surgeles", //
			"Gibier surgelé", "https://www.toupargel.fr/C-40718-gibier-surgele", //
			"Viandes d'exception surgelées", "https://www.toupargel.fr/C-40719-viandes-d-exception-surgelees", //
			"Viandes barbecue surgelées", "https://www.toupargel.fr/C-40720-viandes-surgelees-a-griller", //
			"Viandes Casher surgelées", "https://www.toupargel.fr/C-40721-viandes-casher-surgelees", //
			"Viandes Halal surgelées", "https://www.toupargel.fr/C-40722-viandes-halal-surgelees", //
			"Sauces surgelées viandes et volailles", "https://www.toupargel.fr/C-41341-sauces-surgelees-viandes-et-volailles", //
	};

	/**
	 * RAYON TOUPARGEL POISSONS CRUSTACES ET FRUITS DE MER
	 */
	private String[] seafoodCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40869-produits-de-la-mer-surgeles-bio", //
			"Poissons panés et meunières surgelés", "https://www.toupargel.fr/C-40725-poissons-panes-surgeles", //
			"Saumon surgelé", "https://www.toupargel.fr/C-40727-saumon-surgele", //
			"Cabillaud surgelé", "https://www.toupargel.fr/C-40728-cabillaud-surgele", //
			"Colin surgelé", "https://www.toupargel.fr/C-40729-colin-surgele", //
			"Merlu et lieu surgelés", "https://www.toupargel.fr/C-41342-merlu-et-lieu-surgeles", //
			"Autres poissons surgelés", "https://www.toupargel.fr/C-40730-poissons-surgeles-a-cuisiner", //
			"Sauces pour poissons surgelées", "https://www.toupargel.fr/C-41398-sauces-pour-poissons-surgelees", //
			"Crevettes surgelées", "https://www.toupargel.fr/C-40731-crevettes-surgelees", //
			"Coquilles Saint Jacques surgelées", "https://www.toupargel.fr/C-40732-saint-jacques-surgelees", //
			"Moules surgelées", "https://www.toupargel.fr/C-40733-moules-surgelees", //
			"Autres fruits de mer surgelés", "https://www.toupargel.fr/C-40734-fruits-de-mer-surgeles", //
			"Grenouilles surgelées", "https://www.toupargel.fr/C-41401-grenouilles-surgelees", //
			"Poissons sans arrêtes", "https://www.toupargel.fr/C-40735-poissons-sans-arretes", //
			"Pêche responsable", "https://www.toupargel.fr/C-40736-poissons-crustaces-peche-responsable", //
	};

	/**
	 * RAYON TOUPARGEL PIZZAS QUICHES ET TARTES
	 */
	private String[] pizzaCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40867-pizzas-quiches-et-tartes-surgeles-bio", //
			"Pizzas surgelées", "https://www.toupargel.fr/C-40766-pizzas-surgelees", //
			"Quiches lorraine surgelées", "https://www.toupargel.fr/C-40767-quiches-lorraine-surgelees", //
			"Tartes et tourtes surgelées", "https://www.toupargel.fr/C-40768-tartes-et-tourtes-surgelees", //
			"Flammekueches", "https://www.toupargel.fr/C-40769-flammekueches", //
			"Les individuelles", "https://www.toupargel.fr/C-40770-les-individuelles", //
			"Végétarien", "https://www.toupargel.fr/C-40771-vegetarien", //
			"Sans gluten", "https://www.toupargel.fr/C-40772-Pizzas-quiches-et-tartes-surgelees-sans-gluten", //
	};

	/**
	 * RAYON TOUPARGEL PLATS CUISINES ET MENUS
	 */
	private String[] readyMealCategories = new String[] { //
			"Plats individuels à moins de 3 euros", "https://www.toupargel.fr/C-40739-plats-individuels-a-moins-de-3-euros", //
			"Plats individuels gourmets", "https://www.toupargel.fr/C-40740-plats-individuels-gourmets", //
			"Plats cuisinés à partager", "https://www.toupargel.fr/C-40741-plats-cuisines-surgeles-a-partager", //
			"Cuisine du monde surgelée", "https://www.toupargel.fr/C-40742-cuisine-du-monde-surgelee", //
			"Pâtes et lasagnes surgelées", "https://www.toupargel.fr/C-40743-pates-et-lasagnes-surgelees", //
			"Poêlées cuisinées surgelées", "https://www.toupargel.fr/C-40744-poelees-cuisinees-surgelees", //
			"Spécialités régionales", "https://www.toupargel.fr/C-40745-specialites-regionales", //
			"Plats pour bébé surgelés Yooji", "https://www.toupargel.fr/C-40746-plats-pour-bebe-surgeles-yooji", //
			"Weight Watchers surgelés", "https://www.toupargel.fr/C-40747-weight-watchers-surgeles", //
	};

	/**
	 * RAYON TOUPARGEL APERITIFS ET ENTREES
	 */
	private String[] appetizerCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40866-aperitifs-et-entrees-surgeles-bio", //
			"Feuilletés et paniers surgelés", "https://www.toupargel.fr/C-40750-feuilletes-et-paniers-surgeles", //
			"Crêpes et galettes surgelées", "https://www.toupargel.fr/C-40751-crepes-et-galettes-surgelees", //
			"Soupes et potages surgelées", "https://www.toupargel.fr/C-40752-soupes-et-potages-surgelees", //
			"Tartes et quiches surgelées", "https://www.toupargel.fr/C-40753-tartes-et-quiches-surgelees", //
			"Quenelles et gnocchis surgelés", "https://www.toupargel.fr/C-40754-quenelles-surgelees", //
			"Salades surgelées", "https://www.toupargel.fr/C-40755-salades-surgelees", //
			"Snacking surgelé", "https://www.toupargel.fr/C-40756-snacking-surgele", //
			"Coquilles Saint Jacques gratinées", "https://www.toupargel.fr/C-40757-coquilles-saint-jacques-surgelees-gratinees", //
			"Autres coquilles gratinées", "https://www.toupargel.fr/C-40758-autres-coquilles-surgelees-gratinees", //
			"Escargots surgelés", "https://www.toupargel.fr/C-40759-escargots-surgeles", //
			"Coquillages farcis surgelés", "https://www.toupargel.fr/C-41343-coquillages-farcis-surgeles", //
			"Saumon fumé surgelé", "https://www.toupargel.fr/C-40760-saumon-fume-surgele", //
			"Cassolettes surgelées", "https://www.toupargel.fr/C-40761-cassolettes-surgelees", //
			"Entrées surgelées au foie gras", "https://www.toupargel.fr/C-40762-entrees-surgelees-au-foie-gras", //
			"Autres spécialités", "https://www.toupargel.fr/C-40763-autres-specialites", //
	};

	/**
	 * RAYON TOUPARGEL COCKTAILS ET APERITIFS
	 */
	private String[] cocktailCategories = new String[] { //
			"Pains surprises surgelés", "https://www.toupargel.fr/C-40774-pains-surprises-surgeles", //
			"Verrines surgelées", "https://www.toupargel.fr/C-40775-verrines-surgelees", //
			"Canapés surgelés", "https://www.toupargel.fr/C-41344-canapes-surgeles", //
			"Cakes et mini-feuilletés surgelés", "https://www.toupargel.fr/C-40776-cakes-et-mini-feuilletes-surgeles", //
			"Apéritifs surgelés côté mer", "https://www.toupargel.fr/C-40777-aperitifs-surgeles-cote-mer", //
			"Apéritifs surgelés du monde", "https://www.toupargel.fr/C-40778-aperitifs-surgeles-du-monde", //
			"Autres apéritifs surgelés", "https://www.toupargel.fr/C-40779-autres-aperitifs-surgeles", //
			"Apéritifs à servir chaud", "https://www.toupargel.fr/C-40780-aperitifs-a-servir-chaud", //
			"Apéritifs à servir froid", "https://www.toupargel.fr/C-40781-aperitifs-a-servir-froid", //
			"Cocktails sucrés surgelés", "https://www.toupargel.fr/C-40782-cocktails-sucres-surgeles", //
	};

	/**
	 * RAYON TOUPARGEL GOURMANDISES
	 */
	private String[] pastryCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-41332-patisseries-surgelees-bio", //
			"Petits fours surgelés", "https://www.toupargel.fr/C-40800-petits-fours-surgeles", //
			"Macarons surgelés", "https://www.toupargel.fr/C-41399-macarons-surgeles", //
			"Tartes et tartelettes surgelées", "https://www.toupargel.fr/C-40801-tartes-et-tartelettes-surgelees", //
			"Saveur chocolat", "https://www.toupargel.fr/C-40802-saveur-chocolat", //
			"Desserts pâtissiers et entremets surgelés", "https://www.toupargel.fr/C-40803-desserts-patissiers-et-entremets-surgeles", //
			"Spécialités régionales surgelées", "https://www.toupargel.fr/C-40804-specialites-regionales-surgelees", //
			"Pâtisseries individuelles surgelées", "https://www.toupargel.fr/C-40805-patisseries-individuelles-surgelees", //
			"Sauces et coulis surgelés", "https://www.toupargel.fr/C-40806-sauces-et-coulis-surgeles", //
			"Sans gluten", "https://www.toupargel.fr/C-40807-patisseries-surgelees-sans-gluten", //
			"Beurre surgelé", "https://www.toupargel.fr/C-41345-beurre-surgele", //
	};

	/**
	 * RAYON TOUPARGEL PAINS ET PATES A TARTE
	 */
	private String[] breadCategories = new String[] { //
			"Bio", "https://www.toupargel.fr/C-40870-pains-surgeles-bio", //
			"Sans gluten", "https://www.toupargel.fr/C-41244-pains-et-viennoiseries-surgeles-sans-gluten", //
			"Pains surgelés", "https://www.toupargel.fr/C-40810-pains-surgeles", //
			"Viennoiseries surgelées", "https://www.toupargel.fr/C-40811-viennoiseries-surgelees", //
			"Beignets, gaufres et crêpes surgelés", "https://www.toupargel.fr/C-40812-beignets-gaufres-et-crepes-surgeles", //
			"Brioches surgelées", "https://www.toupargel.fr/C-40813-brioches-surgelees", //
			"Pâtes à tarte et pizza surgelées", "https://www.toupargel.fr/C-40814-pates-a-tarte-et-pizza-surgelees", //
	};

	/**
	 * RAYON TOUPARGEL EPICERIE SALEE
	 */
	private String[] groceryCategories = new String[] { //
			"Epicerie salée", "*", "Bio", "*", //
			"Conserves de légumes bio", "https://www.toupargel.fr/C-40834-conserves-de-legumes-bio", //
			"Conserves de poissons bio", "https://www.toupargel.fr/C-40835-conserves-de-poissons-bio", //
			"Terrines et pâtés bio", "https://www.toupargel.fr/C-40836-terrines-et-pates-bio", //
			"Tartinades de légumes bio", "https://www.toupargel.fr/C-41326-tartinades-de-legumes-bio", //
			"Pâtes bio", "https://www.toupargel.fr/C-40837-pates-bio", //
			"Riz bio", "https://www.toupargel.fr/C-41327-riz-bio", //
			"Semoules, céréales et purées bio", "https://www.toupargel.fr/C-40838-semoules-cereales-et-purees-bio", //
			"Légumes secs et graines bio", "https://www.toupargel.fr/C-40821-fruits-secs-bio", //
			"Plats cuisinés bio", "https://www.toupargel.fr/C-40840-plats-cuisines-bio", //
			"Soupes et croûtons bio", "https://www.toupargel.fr/C-40841-soupes-bio", //
			"Biscuits apéritif et chips bio", "https://www.toupargel.fr/C-40842-aperitifs-bio", //
			"Sauces et aides à la cuisine bio", "https://www.toupargel.fr/C-40843-sauces-et-condiments-bio", //
			"Huiles et vinaigres bio", "https://www.toupargel.fr/C-40844-huiles-et-vinaigres-bio", //
			"Sels, poivres et épices bio", "https://www.toupargel.fr/C-40845-sel-poivre-et-epices-bio", //
			"Moutarde, mayonnaise et ketchup bio", "https://www.toupargel.fr/C-40846-moutarde-mayonnaise-et-ketchup-bio", //
			"Cornichons, olives et câpres bio", "https://www.toupargel.fr/C-40847-cornichons-olives-et-capres-bio", //
			"Epicerie salée sans gluten", "https://www.toupargel.fr/C-40848-epicerie-salee-bio-sans-gluten", //

			// Epicerie salee
			"Pâtes", "https://www.toupargel.fr/C-41025-pates", //
			"Riz", "https://www.toupargel.fr/C-41026-riz", //
			"Sauces pour pâtes et riz", "https://www.toupargel.fr/C-41027-sauces-pour-pates-et-riz", //
			"Purées et polenta", "https://www.toupargel.fr/C-41028-purees-et-polenta", //
			"Semoule et céréales", "https://www.toupargel.fr/C-41029-semoule-et-cereales", //
			"Légumes secs", "https://www.toupargel.fr/C-41030-legumes-secs", //
			"Conserves de légumes", "https://www.toupargel.fr/C-41032-conserves-de-legumes", //
			"Conserves de poissons", "https://www.toupargel.fr/C-41033-conserves-de-poissons", //
			"Terrines et pâtés", "https://www.toupargel.fr/C-41034-terrines-et-pates", //
			"Chips", "https://www.toupargel.fr/C-41037-chips", //
			"Biscuits apéritifs", "https://www.toupargel.fr/C-41038-biscuits-aperitifs", //
			"Cacahuètes, pistaches et mélanges", "https://www.toupargel.fr/C-41039-cacahuetes-pistaches-et-melanges", //
			"Soupes en brique", "https://www.toupargel.fr/C-41041-soupes-en-brique", //
			"Soupes instantanées", "https://www.toupargel.fr/C-41042-soupes-instantanees", //
			"Soupes déshydratées", "https://www.toupargel.fr/C-41043-soupes-deshydratees", //
			"Soupes de poisson et bisques", "https://www.toupargel.fr/C-41044-soupes-de-poisson-et-bisques", //
			"Croûtons", "https://www.toupargel.fr/C-41045-croutons", //
			"Huiles", "https://www.toupargel.fr/C-41047-huiles", //
			"Vinaigres", "https://www.toupargel.fr/C-41367-vinaigres", //
			"Sels, poivres et épices", "https://www.toupargel.fr/C-41048-sels-poivres-et-epices", //
			"Moutarde, mayonnaise et ketchup", "https://www.toupargel.fr/C-41049-moutarde-mayonnaise-et-ketchup", //
			"Cornichons, olives et câpres", "https://www.toupargel.fr/C-41050-cornichons-olives-et-capres", //
			"Bouillons et fonds de sauces", "https://www.toupargel.fr/C-41052-bouillons-et-fonds-de-sauces", //
			"Sauces et concentrés", "https://www.toupargel.fr/C-41053-sauces-et-concentres", //
			"Crèmes en briques", "https://www.toupargel.fr/C-41054-cremes-en-briques", //
			"Maïzena, chapelures et farines", "https://www.toupargel.fr/C-41055-maizena-chapelures-et-farines", //
	};

	/**
	 * RAYON TOUPARGEL EPICERIE SUCREE
	 */
	private String[] sweetGroceryCategories = new String[] { //
			"Café et boissons chocolatées bio", "https://www.toupargel.fr/C-40850-cafe-et-boissons-chocolatees-bio", //
			"Chicorées et substituts café bio", "https://www.toupargel.fr/C-40851-chicorees-et-substituts-cafe-bio", //
			"Thés et infusions bio", "https://www.toupargel.fr/C-40852-thes-et-infusions-bio", //
			"Biscuits, cookies et sablés bio", "https://www.toupargel.fr/C-40853-biscuits-cookies-et-sables-bio", //
			"Cakes, madeleines et crêpes bio", "https://www.toupargel.fr/C-40854-cakes-madeleines-et-crepes-bio", //
			"Fruits secs bio", "https://www.toupargel.fr/C-40821-fruits-secs-bio", //
			"Chocolats bio", "https://www.toupargel.fr/C-40856-chocolats-et-confiseries-bio", //
			"Biscottes, pains grillés et galettes bio", "https://www.toupargel.fr/C-40857-biscottes-pains-grilles-et-galettes-bio", //
			"Viennoiseries et brioches bio", "https://www.toupargel.fr/C-41068-viennoiseries-et-brioches-bio", //
			"Confitures bio", "https://www.toupargel.fr/C-40859-confitures-bio", //
			"Miels bio", "https://www.toupargel.fr/C-41328-miel-bio", //
			"Pâte à tartiner bio", "https://www.toupargel.fr/C-41329-pate-a-tartiner-bio", //
			"Céréales bio", "https://www.toupargel.fr/C-40860-cereales-bio", //
			"Compotes, fruits sirop et flans bio", "https://www.toupargel.fr/C-40861-compotes-bio", //
			"Sucres, farines et levures bio", "https://www.toupargel.fr/C-40862-sucre-et-farine-bio", //
			"Epicerie sucrée sans gluten", "https://www.toupargel.fr/C-40863-sans-gluten", //

			// Epicerie sucree
			"Cafés moulus", "https://www.toupargel.fr/C-41072-cafes-moulus", //
			"Cafés solubles et chicorées", "https://www.toupargel.fr/C-41073-cafes-solubles-et-chicorees", //
			"Compatibles Nespresso", "https://www.toupargel.fr/C-41074-compatibles-nespresso", //
			"Compatibles Senseo", "https://www.toupargel.fr/C-41075-compatibles-senseo", //
			"Filtres à café", "https://www.toupargel.fr/C-41076-filtres-a-cafe", //
			"Chocolat en poudre", "https://www.toupargel.fr/C-41078-chocolat-en-poudre", //
			"Thés", "https://www.toupargel.fr/C-41079-thes", //
			"Infusions", "https://www.toupargel.fr/C-41080-infusions", //
			"Laits en poudre et concentrés", "https://www.toupargel.fr/C-40946-laits-en-poudre-et-concentre", //
			"Pain de mie", "https://www.toupargel.fr/C-41083-pain-de-mie", //
			"Pains grillés et biscottes", "https://www.toupargel.fr/C-41084-pains-grilles-et-biscottes", //
			"Céréales", "https://www.toupargel.fr/C-41085-cereales", //
			"Viennoiseries et brioches", "https://www.toupargel.fr/C-41103-viennoiseries-et-brioches", //
			"Biscuits petit déjeuner", "https://www.toupargel.fr/C-41087-biscuits-petit-dejeuner", //
			"Confitures", "https://www.toupargel.fr/C-41088-confitures", //
			"Miels et pâtes à tartiner", "https://www.toupargel.fr/C-41089-miels-et-pates-a-tartiner", //
			"Fruits secs", "https://www.toupargel.fr/C-40914-fruits-secs", //
			"Galettes et sablés", "https://www.toupargel.fr/C-41092-galettes-et-sables", //
			"Biscuits au chocolat et cookies", "https://www.toupargel.fr/C-41093-biscuits-au-chocolat-et-cookies", //
			"Palmiers et gaufrettes", "https://www.toupargel.fr/C-41094-palmiers-et-gaufrettes", //
			"Biscuits saveurs fruits", "https://www.toupargel.fr/C-41095-biscuits-saveurs-fruits", //
			"Petits beurre et accompagnements", "https://www.toupargel.fr/C-41096-petits-beurre-et-accompagnements", //
			"Biscuits sans gluten", "https://www.toupargel.fr/C-41097-biscuits-sans-gluten", //
			"Biscuits diététiques", "https://www.toupargel.fr/C-41125-biscuits-di%C3%A9tetiques", //
			"Biscuits petit déjeuner", "https://www.toupargel.fr/C-41087-biscuits-petit-dejeuner", //
			"Madeleines", "https://www.toupargel.fr/C-41101-madeleines", //
			"Cakes, pains d'épice", "https://www.toupargel.fr/C-41102-cakes-pains-d-epice", //
			"Viennoiseries et brioches", "https://www.toupargel.fr/C-41103-viennoiseries-et-brioches", //
			"Spécialités gourmandes", "https://www.toupargel.fr/C-41104-specialites-gourmandes", //
			"Crêpes, pancakes et gaufres", "https://www.toupargel.fr/C-41105-crepes-pancakes-et-gaufres", //
			"Goûters pour enfants", "https://www.toupargel.fr/C-41106-gouters-pour-enfants", //
			"Barres au chocolat", "https://www.toupargel.fr/C-41108-barres-au-chocolat", //
			"Tablettes chocolat noir", "https://www.toupargel.fr/C-41109-tablettes-chocolat-noir", //
			"Tablettes chocolat lait et blanc", "https://www.toupargel.fr/C-41110-tablettes-chocolat-lait-et-blanc", //
			"Chocolat pâtissier", "https://www.toupargel.fr/C-41111-chocolat-patissier", //
			"Assortiments de chocolats", "https://www.toupargel.fr/C-41112-assortiments-de-chocolats", //
			"Bonbons", "https://www.toupargel.fr/C-41403-bonbons", //
			"Bonbons à sucer", "https://www.toupargel.fr/C-41114-bonbons-a-sucer", //
			"Caramels", "https://www.toupargel.fr/C-41113-caramels", //
			"Nougats", "https://www.toupargel.fr/C-41404-nougats", //
			"Compotes de fruits", "https://www.toupargel.fr/C-41116-compotes-de-fruits", //
			"Fruits au sirop", "https://www.toupargel.fr/C-41117-fruits-au-sirop", //
			"Sucres et édulcorants", "https://www.toupargel.fr/C-41119-sucres-et-edulcorants", //
			"Farines", "https://www.toupargel.fr/C-41120-farines", //
			"Aides pâtissières", "https://www.toupargel.fr/C-41121-aides-patissieres", //
			"Sans gluten", "https://www.toupargel.fr/C-41122-sucres-et-farines-sans-gluten", //
			"Infusions et cafés diététiques", "https://www.toupargel.fr/C-41124-infusions-et-cafes-dietetiques", //
			"Biscuits diététiques", "https://www.toupargel.fr/C-41125-biscuits-dietetiques", //
	};

	// label/URL pairs of the selected section
	private String[] currentCategories = promotionCategories;

	/**
	 * Sets the page identity before any arguments arrive. pageInfo.value starts as the bare store
	 * code, and checkArguments replaces it once a section index is given. The display type is
	 * stored as the ordinal of LIST_CUSTOM turned into text, so reordering FeedType constants
	 * changes this stored value.
	 */
	public ToupargelCategoryMenu() {
		// label and subLabel are set only here. checkArguments never touches them, so they stay
		// the same whatever section index the URL carries.
		pageInfo.label = ShoppingSource.TOUPARGEL.code;
		pageInfo.subLabel = ShoppingSource.TOUPARGEL_RAYON.code;
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		// This reads the title field of the store's ShoppingSource constant, not its code. The
		// value is what getProperty renders when checkArguments receives null or empty urlParts,
		// because that path leaves pageInfo.value untouched.
		pageInfo.value = ShoppingSource.TOUPARGEL.title;

		// Set once per instance. No method below changes it, so every section index shares this
		// root address.
		listBlock.setUrl(baseUrl);
	}

	/**
	 * Produces no content from the selected section. It only fills resultHtml, and the links are
	 * built later from the arrays in getProperty.
	 */
	@Override
	public final void loadPage() {
		// The same fixed string is stored whatever index checkArguments chose, so this method's
		// output never varies between sections.
		resultHtml = "*********************";
	}

	/**
	 * The result depends entirely on which array currentCategories points at when this runs.
	 * Calling it before checkArguments, or after checkArguments with no URL parts, renders the
	 * promotions links under the plain store title.
	 */
	@Override
	public final String getProperty(String parm) {
		// Steps by two because each array is laid out as label, address, label, address, so i is
		// always even and points at a label. An array of odd length would make
		// currentCategories[i+1] throw ArrayIndexOutOfBoundsException on its last entry, so
		// entries must be added in pairs. For example, breadCategories holds 14 entries, so i runs
		// 0, 2, ..., 12 and seven links are added.
		for (int i = 0; i < currentCategories.length; i += 2) {
			// Pairs are added in array order with no check for repeated labels or addresses, so a
			// pair listed twice gives two links. Entries whose address slot holds "*" are passed
			// through unchanged like any other address.
			addLink(currentCategories[i], currentCategories[i+1]);
		}

		// The tree link is added after the section links, so it always ends up last in the list.
		// Its path is built as Category.COMMERCE.code, then "/", then the TOUPARGELTREE label.
		addLinkWithTarget(ShoppingSource.TOUPARGELTREE.code, Category.COMMERCE.code + "/" + ShoppingSource.TOUPARGELTREE.code, ShoppingSource.TOUPARGELTREE.title);

		// The heading is pageInfo's value: the plain store title by default, or "section label -
		// store title" once checkArguments has parsed an index. The back link's address and text
		// come unchanged from pageState.
		return renderWithLabels(pageInfo.getValue(), pageState.backUrl, pageState.backText);
	}

	/**
	 * Picks the section from the first URL part only; later parts are not read here. An unusable
	 * index never throws out of this method, because every bad value falls back to section 0.
	 */
	@Override
	public final void checkArguments(String[] urlParts) {
		// With null or empty urlParts nothing here changes. The page keeps the promotions array
		// and the plain store title, and the base class is still called below.
		if (urlParts != null && urlParts.length != 0) {
			// Starts at 0 so that both failure paths below end on the promotions section.
			int ix = 0;
			// Despite its name, this holds the store's title, which becomes the right-hand part of
			// the page heading.
			String storeCode = ShoppingSource.TOUPARGEL.title;

			try {
				// Integer.valueOf accepts an optional sign and decimal digits, e.g. "3" gives 3
				// and "+3" also gives 3. Text such as "abc", " 3" with a space, or "99999999999",
				// which exceeds the int range, throws NumberFormatException instead.
				ix = Integer.valueOf(urlParts[0]);
				// The table stores two entries per section, so half its length is the section
				// count. For example, a table of 26 entries describes 13 sections and accepts 0 to
				// 12. An input of -1 or 13 would then be reset to 0 rather than failing.
				if (ix < 0 || ix >= ShoppingSource.RAYONS_TOUPARGEL.entries.length/2) {
					ix = 0;
				}
			}
			catch (NumberFormatException e) {
				// Unparsable or overflowing text lands here and selects section 0, the same result
				// as an out-of-range number.
				ix = 0;
			}

			// Takes the second entry of pair ix in the section table. For example, urlParts {"2"}
			// gives ix 2, so entries[5] is joined to the store title as "entries[5] - title".
			// Since ix has already been clamped to the table's pair count, ix*2 + 1 always stays
			// inside the table.
			pageInfo.value = ShoppingSource.RAYONS_TOUPARGEL.entries[ix*2 + 1] + " - " + storeCode;

			// The numbers in these branches must follow the order of the pairs in
			// ShoppingSource.RAYONS_TOUPARGEL. The title above and the array chosen here both come from
			// the same ix, so reordering only one side would show one section's title over another
			// section's links.
			if (ix == 0) {
				// Index 0 is both the first section and the fallback for null, out-of-range or
				// unparsable input, so it selects the array the field already starts with.
				currentCategories = promotionCategories;
			}
			else if (ix == 1) {
				// Each branch only swaps the reference. The arrays themselves are never modified,
				// so switching sections repeatedly on one instance always shows the same lists.
				currentCategories = iceCreamCategories;
			}
			else if (ix == 2) {
				currentCategories = vegetableCategories;
			}
			else if (ix == 3) {
				currentCategories = meatCategories;
			}
			else if (ix == 4) {
				currentCategories = seafoodCategories;
			}
			else if (ix == 5) {
				currentCategories = pizzaCategories;
			}
			else if (ix == 6) {
				currentCategories = readyMealCategories;
			}
			else if (ix == 7) {
				currentCategories = appetizerCategories;
			}
			else if (ix == 8) {
				currentCategories = cocktailCategories;
			}
			else if (ix == 9) {
				currentCategories = pastryCategories;
			}
			else if (ix == 10) {
				currentCategories = breadCategories;
			}
			else if (ix == 11) {
				// This array opens with two pairs whose address slot is "*". getProperty still
				// adds them as links in order, ahead of the rest of the section.
				currentCategories = groceryCategories;
			}
			else if (ix == 12) {
				// Index 12 is the last section this chain knows. Adding a section means adding an
				// array, a branch here, and a pair at the same position in ShoppingSource's
				// section table.
				currentCategories = sweetGroceryCategories;
			}
		}

		// Called last and on every path, including null or empty urlParts. The section and title
		// are therefore already set when the base class handles the same arguments.
		super.checkArguments(urlParts);
	}

	/**
	 * Answers true for every instance, whatever section index was chosen.
	 */
	@Override
	public final boolean isCaching() {
		// The value does not depend on currentCategories or pageInfo, so it is the same before and
		// after checkArguments runs.
		return true;
	}
	
}
