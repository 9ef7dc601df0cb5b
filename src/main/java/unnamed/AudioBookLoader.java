/*
 * Downloads a fixed, hard-coded list of MP3 files into a local directory when the page is loaded,
 * then reports a section title as its result. loadPage prepares the shared fetcher and calls
 * downloadMp3 once per address, in the order written. Each call derives a file name from the
 * address, prints a running number beside it and hands the transfer to the fetcher. Downloads run
 * one after another on the calling thread. A failure on one file is printed and skipped, so the
 * remaining addresses are still tried.
 */
package unnamed;

import localisateur.SourceParameter;

public final class AudioBookLoader extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;
	/**
	 * Single fetcher reused for every download; loadPage must assign its source parameter before
	 * the first downloadMp3 call.
	 */
	private PageFetcher fetcher = new PageFetcher();

	/**
	 * Running number printed beside each file name. It starts at 1 and, being an instance field,
	 * keeps counting across repeated loadPage calls on the same object rather than restarting.
	 */
	private int count = 1;

	@Override
	public final void loadPage() {
		// A fresh parameter object is built on every load and assigned to the fetcher before any
		// download starts.
		SourceParameter sp = new SourceParameter();
		sp.value = "";

		fetcher.sourceParameter = sp;

		// Addresses are grouped by work, but each call is independent of the others; the order
		// only decides the printed numbering.
		downloadMp3("http://www.litteratureaudio.org/mp3/Bible_Hebraique_-_Genese_chap01_a_chap05_La_Creation.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Bible_Hebraique_-_Genese_chap06_a_chap10_Noe.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Bible_Hebraique_-_Genese_chap11_a_chap24_Abraham.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Bible_Hebraique_-_Genese_chap25_a_chap36_Isaac_et_Jacob.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Bible_Hebraique_-_Genese_chap37_a_chap50_Joseph.mp3");

		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien__testament_Exode_chap01-Livre1.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap02_Livres2_6_Moise.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap03_Livres7_13_Les_plaies_d_Egypte.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap04_Livres14_15_La_sortie_d_Egypte.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap05_Livres16_a_18_Le_desert.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap06_Livres_19_20_Le_decalogue.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap07_Livres21_a_31_L_alliance.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap08_Le_veau_d_or.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap09_Livre34_Renouvellement_de_l_alliance.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Ancien_testament_Exode_chap10_Livres_35_a_40_Le_sanctuaire.mp3");

		downloadMp3("http://www.litteratureaudio.org/mp3/Alphonse_Daudet_-_Fragment_d_une_lettre_de_femme.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/00_DAUDET_e_Le_miroir.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/1_DAUDET_-_Leidernier_livre.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Alphonse_Daudet_-_La_comtesse_Irma_V2.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/05_DAUDET_-_AVEC__TROIS__CENT_MILLE.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/ADAUDET_-_Arthur.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Alphonse_Daudet_-_La_chevre_de_M_Seguin.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/DAUDET_-_Une_maison_au_bord_de_la_mer.mp3");

		downloadMp3("http://www.litteratureaudio.org/mp3/04_MAUPASSANT_-_MORTE.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Magnetisme_V2.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Un_Fils.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Des_vers_P01.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Des_vers_P02.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Des_vers_P03.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Des_vers_P04.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Guy_de_Maupassant_-_Le_Port_V2(2).mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Maupassant_-_Le_marche_aux_cochons__v2.mp3");

		downloadMp3("http://www.litteratureaudio.org/mp3/Freres_Grimm_-_Blanche_neige_V2.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Grimm_Freres_-_Blancheneige_et_Rougerose.mp3");
		// A few entries use a different host. The target name still comes from the last path
		// segment, so only the text after the final slash must differ to keep two downloads from
		// sharing one target path.
		downloadMp3("http://www.litteratureaudio.net/mp3/Les_freres_Grimm_-_Cendrillon.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_Frerot_et_Soeurette.mp3");
		downloadMp3("http://www.litteratureaudio.net/mp3/Jacob_et_Wilhelm_Grimm_-_l_eau_de_la_vie.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-__L_Homme_a_la_Peau_d_Ours.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Grimm_freres_-_L_ondine_de_l_etang.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Jacob_et_Wilhelm_Grimm_-_La_Belle_au_Bois_dormant.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_La_Chouette.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_La_Dame_Holle.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_La_Douce_Bouillie.mp3");
		downloadMp3("http://www.litteratureaudio.net/mp3/Contes_de_Grimm_-_Le_diable_aux_trois_cheveux_d_or.mp3");
		downloadMp3("http://www.litteratureaudio.net/mp3/Les_freres_Grimm_-_Le_loup_et_les_sept_chevreaux.mp3");
		downloadMp3("http://www.litteratureaudio.net/mp3/Les_freres_Grimm_-_Le_petit_chaperon_rouge.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_Le_Renard_et_les_Oies.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_Le_Roi_Grive.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Les_Freres_Grimm_-_Le_Soleil_qui_rend_temoignage.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/Grimm_Freres_-_Les_aventures_du_coq_Chanteclair_et_de_la_poule_Pondeuse.mp3");
		downloadMp3("http://www.litteratureaudio.org/mp3/GRIMM_Conte_des_six_Cygnes_avec_musique_Moldau_Smetana_.mp3");
		downloadMp3("http://www.litteratureaudio.net/mp3/Les_freres_Grimm_-_Tom_Pouce.mp3");
		// Set only after the last download call returns, so the result shows the section title
		// whatever happened to individual files.
		resultHtml = Section.DOWNLOADLITTERATUREAUDIO.title;
	}

	/**
	 * Takes the target name from the text after the last slash and saves it under the fixed
	 * protect/mp3 directory; for example an address ending in /mp3/Story.mp3 is saved as
	 * Story.mp3.
	 */
	private void downloadMp3(String url) {
		// Fallback used when the address contains no slash; every such address would then write to
		// the same file.
		String fileName = "error";
		int i;
		if ((i = url.lastIndexOf("/")) != -1)
			fileName = url.substring(i + 1);

		// Post-increment prints the current number and then advances it, so the first file shows
		// 1.
		System.out.println(count++ + " " + fileName);

		try {
			// Exceptions are caught per file, so one failed transfer does not stop loadPage from
			// reaching the remaining addresses.
			fetcher.downloadFile(null, url, "c:/localisateur/protect/mp3/" + fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
