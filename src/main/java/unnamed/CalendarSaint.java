/*
 * Turns a day and month argument into a French line with weekday, day, month and year. The saint's
 * name follows, read by readSaintLine from a text file per month.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.Locale;

import org.joda.time.DateTime;

/**
* Affiche le jour de la semaine et le saint d'une date.
*/
public final class CalendarSaint extends BasePage2 implements ProviderInfo{
	private static final long serialVersionUID = 1L;
	
	public CalendarSaint(){
		pageInfo.type = String.valueOf(FeedType.TEXT.ordinal());
		pageInfo.label = ServiceSource.QUELJOUR.code;
		pageInfo.value = ServiceSource.QUELJOUR.description+"\n";
		listBlock.mode = 0;
	}
	
	@Override
	public final String getProperty(String filtered){
		// In list mode the filtered text is returned untouched and no date is parsed.
		if( listMode ){
			return filtered;
		}
		String date = arguments[0];
		String extractedDate = wrapParagraph("Erreur de format, format attendu, jjmmaaaa ou jjmm");
		if( date.matches("[+]*[-]*{0,1}[0-9]+[.]{0,1}[.]{0,1}[0-9]*") ){
			// Four characters are read as ddmm with the current year; eight as ddmmyyyy, with the
			// year taken from index 4 on.
			if( date.length() == 4 || date.length() == 8){
				try{
				String day= date.substring(0, 2);
				String month = date.substring(2,4);
				String year = ""+new DateTime().getYear();
				if(date.length() == 8 ) year = date.substring(4);
				// The parts are joined into an ISO yyyy-mm-dd string, so a day or month outside
				// its range throws at this point.
				DateTime dateTime = new DateTime(year+"-"+month+"-"+day);
				String quelJour=	
					dateTime.dayOfWeek().getAsText(Locale.FRENCH)+" "+
					dateTime.dayOfMonth().getAsText()+" "+
					dateTime.monthOfYear().getAsText(Locale.FRENCH)+" "+
					dateTime.getYear();
				// Joda-Time gives the French weekday in lower case, so only the first letter is
				// raised.
				quelJour= quelJour.substring(0, 1).toUpperCase()+quelJour.substring(1);
				String saint = readSaintLine(month, Integer.valueOf(day));
				saint = "Saint "+saint;
				extractedDate =	wrapParagraph(quelJour)+wrapParagraph(saint);
				}catch(IllegalArgumentException e){
					// Date invalide : le message d'erreur de format est conservé.
				}
			}
		}
		return wrapSpan(extractedDate);
	}
	
	// Lit la ligne du jour dans le fichier des saints du mois.
	private static String readSaintLine(String month, int day){
		RandomAccessFile file = null;
		String line = "";
		try{
			File f = null;
			boolean eole = true;
			if( eole )
				f = new File(new URI("file:////home/localisateur/protect/page/calendrier/"+month+"saint.txt"));
			else
				f = new File("c:/localisateur/protect/page/calendrier/"+month+"saint.txt");
			file = new RandomAccessFile(f, "r");
			line = file.readLine();
			// Line n belongs to day n. The first line is read before the loop and each pass reads
			// one more until i equals day; if the file ends first, line is null.
			for(int i = 1 ; line != null && i != day; i++){
				line = file.readLine();
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
			if( file != null ) file.close();
			}catch(Exception e){}
		}
		return line;
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
	
	@Override
	public final boolean keepMarkup(){
		return true;
	}
}
