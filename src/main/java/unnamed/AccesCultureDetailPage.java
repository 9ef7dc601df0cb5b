package unnamed;

/**
 * Audio-described shows of one region of the Accès Culture season (argument = region index); each
 * show links to its description on the search page ("region,k" = k-th audio-described show).
 * With no argument, the list of regions.
 */
public final class AccesCultureDetailPage extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private int region = -1;

	public AccesCultureDetailPage() {
		pageInfo.label = CultureSource.ACCESCULTURE_DETAIL.code;
		pageInfo.subLabel = CultureSource.ACCESCULTURE.code;
		pageInfo.value = CultureSource.ACCESCULTURE_DETAIL.title + "\n";
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		// The region pairs (URL, name) are those of the search page.
		listBlock.urls = new AccesCultureSearchPage().listBlock.urls;
	}

	@Override
	public final void checkArguments(String[] args) {
		if (args.length > 0 && !args[0].trim().equals("")) {
			int idx = Integer.valueOf(args[0].trim());
			if (idx >= 0 && idx < listBlock.urls.size() / 2) {
				region = idx;
				pageInfo.value = pageInfo.getValue().trim() + ", " + listBlock.urls.get(2 * idx + 1) + "\n";
				listBlock.setUrl((String) listBlock.urls.get(2 * idx));
			}
		}
		super.checkArguments(args);
	}

	@Override
	public final void loadPage() throws ConnectionException {
		// With no region chosen nothing is fetched; the region list is built by getProperty.
		if (region >= 0) {
			super.loadPage();
			return;
		}
		saveStats();
		resultHtml = "*************************";
	}

	@Override
	public final String getProperty(String json) {
		if (region < 0)
			return buildPageCountMessage();
		// Same walk as the search page: a show starts at its "title" and is audio-described when
		// a following "name" field says so; each distinct title is counted once.
		JsonScanner scanner = new JsonScanner(json);
		String title = "";
		String counted = "";
		int showCount = 0;
		for (JsonField field = scanner.nextPair(); field != null; field = scanner.nextPair()) {
			if (field.key.equals("title")) {
				title = field.value.trim();
			} else if (field.key.equals("name") && field.value.equals("Audiodescription") && !title.equals(counted)) {
				showCount++;
				counted = title;
				addLink(title, region + "," + (showCount - 1));
			}
		}
		return renderWithLabels(showCount + " spectacle(s) en audiodescription", pageState.backUrl, pageState.backText);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
