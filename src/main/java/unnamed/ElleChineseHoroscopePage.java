package unnamed;

/**
 * Chinese horoscope of the sign given by its index (0 = Rat); with no argument, the list of signs.
 */
public final class ElleChineseHoroscopePage extends ElleHoroscopePage {
	private static final long serialVersionUID = 1L;

	public ElleChineseHoroscopePage() {
		super(Channel.HOROSCOPECHINOIS, new String[]{"https://www.elle.fr/Astro/Horoscope-chinois/Rat", "Rat",
				"https://www.elle.fr/Astro/Horoscope-chinois/Buffle", "Buffle",
				"https://www.elle.fr/Astro/Horoscope-chinois/Tigre", "Tigre",
				"https://www.elle.fr/Astro/Horoscope-chinois/Lapin", "Lapin",
				"https://www.elle.fr/Astro/Horoscope-chinois/Dragon", "Dragon",
				"https://www.elle.fr/Astro/Horoscope-chinois/Serpent", "Serpent",
				"https://www.elle.fr/Astro/Horoscope-chinois/Cheval", "Cheval",
				"https://www.elle.fr/Astro/Horoscope-chinois/Chevre", "Chèvre",
				"https://www.elle.fr/Astro/Horoscope-chinois/Singe", "Singe",
				"https://www.elle.fr/Astro/Horoscope-chinois/Coq", "Coq",
				"https://www.elle.fr/Astro/Horoscope-chinois/Chien", "Chien",
				"https://www.elle.fr/Astro/Horoscope-chinois/Cochon", "Cochon"});
	}
}
