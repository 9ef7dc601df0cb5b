package unnamed;

import java.util.Arrays;

/**
 * Le podcast pour écouter l'audio du tutoriel local   
 */
public final class  TutorialPage extends PodcastPage2 
{
    private static final long serialVersionUID = 1L;
    // le fichier du podcast et son titre
    private String[] tutorialFiles = new String[]{
        "protect/page/localisateur.xml",
        "Le Localisateur"
    };
    public TutorialPage() 
    {
    	// un tronçon de podcast
        super(Section.TUTORIEL.title, "#*Ecoute d'un tutoriel sur Le Localisateur" );
        pageInfo.label = Section.TUTORIEL.code;
        pageInfo.type = String.valueOf(FeedType.TEXT.ordinal());
        // The list holds the podcast file followed by its title.
        listBlock.urls = Arrays.asList(tutorialFiles);
    }
}
