package localisateur;

import java.io.Serializable;

/**
 * Paramètres de la ligne de commande transmis à la page et au chargeur (-ip, -dd, -dp, -dz, -u, -UP)
 * et url de la page chargée. Toutes les valeurs valent "" par défaut.
 */
public class SourceParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/** url de la page chargée */
	public String url = "";
	/** nom du fichier téléchargé (-UP) */
	public String title = "";
	/** répertoire des téléchargements (-dd) */
	public String downloadDirectory = "";
	/** répertoire du programme et des exécutables de synthèse vocale (-dp) */
	public String programDirectory = "";
	/** répertoire où les archives sont décompressées (-dz) */
	public String unzipDirectory = "";
	/** identifiant de l'utilisateur (-u) */
	public String uValue = "";
	public String value = "";
	public String c = "";
	/** adresse du client (-ip) */
	private String ip = "";

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
