/*
 * Builds the stream view for one item from the page's first two arguments. loadPage only records
 * statistics and sets a fixed placeholder result. The actual markup comes from getProperty, which
 * escapes both arguments before use. It emits a service XML document when isMenuDisplay is true
 * and an HTML video element otherwise.
 */
package unnamed;

import java.text.MessageFormat;

public final class DeezerDetail extends BasePage2 implements ProviderInfo {


	private static final long serialVersionUID = 1L;

	public DeezerDetail() {
		new UrlCodec();

		this.pageInfo.label = MusicSource.DEEZER_DETAIL.code;
		this.pageInfo.type = String.valueOf(FeedType.STREAM.ordinal());
		this.pageInfo.value = MusicSource.DEEZER.title;
		this.listBlock.mode = 1;
	}

	@Override
	public final void loadPage() {
		this.saveStats();
		this.resultHtml = "Dynamic page generated for stream";
	}

	/**
	 * The field argument is ignored, and arguments must hold at least two entries. A null entry
	 * appears as the text null in either form of output.
	 */
	@Override
	public final String getProperty(String field) {
		String page;
		String info;

		String type = escapeMarkup(this.arguments[0]);
		String typeStream = escapeMarkup(this.arguments[1]);

		if (isMenuDisplay()) {
			// The pattern contains no apostrophes; adding one would need doubling, because
			// MessageFormat treats single quotes as quoting.
			String serviceXml = MessageFormat.format(
					"<localisateurService>\n<view>deezer</view>\n<title>Ecoute Deezer</title>\n<deezer>\n<url>{0}</url>\n<desc>Deezer</desc>\n<type>{1}</type>\n</deezer>\n</localisateurService>",
					type, typeStream);

			page = serviceXml;
		} else {
			info = "<video data-able-player id=\"video1\" autoplay preload=\"auto\" data-youtube-id=\"" + type
					+ "\"/>\"></video>";

			page = info;
		}
		return page;
	}

	/**
	 * Replaces the five markup-significant characters in a single pass; for example a<b&"c becomes
	 * a&lt;b&amp;&quot;c, and null stays null.
	 */
	private static String escapeMarkup(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
