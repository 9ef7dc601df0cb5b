package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The <code>GtfsScheduleLoader</code> is a class that parses GTFS stops files and
 * formats the stops closest to a position.
 * 
 */

public final class GtfsScheduleLoader {
	private static String windowsPath = "c:/geofinder/protect/gtfs/geofinder/";
	private static String linuxPath = "file:////home/geofinder/protect/gtfs/geofinder/";
	/** Origin latitude and longitude. */
	public String originLat, originLon;
	public List<TransitDeparture> stops;
	public String routeName;
	private boolean mergeDuplicates;
	
	
	public GtfsScheduleLoader() {
		this.stops = new ArrayList( 1 );
		this.routeName = "";
		this.mergeDuplicates = true;
	}
	
	
	/**
	 * Constructs a GTFS parser for the specified position.
	 */
	public GtfsScheduleLoader( String lat, String lon ) {
		// Loading happens in the constructor, so the stops are ready once it returns.
		this();
		this.originLat = lat;
		this.originLon = lon;
		File path = defaultDirectory();
		loadFiles( path );
	}
	
	
	/**
	 * Constructs a GTFS parser for the specified position.
	 */
	public GtfsScheduleLoader( String lat, String lon, boolean mergeDuplicates ) {
		this();
		this.originLat = lat;
		this.originLon = lon;
		this.mergeDuplicates = mergeDuplicates;
		File path = defaultDirectory();
		loadFiles( path );
	}

	
	/**
	 * The Linux path is always chosen; null is returned only if its URI cannot be parsed.
	 */
	public static File defaultDirectory() {
		File path;
		boolean linuxTarget = true;
		
		if( linuxTarget ) {
			try {
				path = new File(  new URI( linuxPath )  );
			} catch( URISyntaxException e1 ) {
				return null;
			}
		}  else {
			path = new File( windowsPath );
		}
		return path;
	}
	
	
	/**
	 * Parses all the GTFS stops files contained into the specified directory, to
	 * determine stops closest to the set latitude and longitude. Parses files until
	 * data are found.
	 */
	public void loadFiles( File path ) {
		// Stops at the first file that yields any stop; a missing directory yields no stops.
		File[] filesList = path.listFiles();
		
		if( filesList != null ) {
			for( int i = 0; this.stops.size() == 0 && i < filesList.length; i++ ) {
				parseStopsFile( filesList[i] );
			}
		}
	}
	
	
	/**
	 * Parses a single GTFS stops file, keeping the stops within 1200 meters.
	 */
	private List parseStopsFile( File file ) {
		FileInputStream stream;
		InputStreamReader reader = null;
		BufferedReader buffer = null;
		String line;

		try {
			stream = new FileInputStream( file );
			reader = new InputStreamReader( stream, "utf-8" );
			buffer = new BufferedReader( reader );
			line = buffer.readLine();
			double cumulated = 0;

			// Reading ends at end of file or once a line lies 70 km or more away, assuming rows
			// are roughly ordered by distance.
			while( line != null && cumulated < 70000 ) {
				String[] cells = line.split( ";" );
				// Rows need cells 0 to 4 for the distance and cell 5 to be kept as a stop.
				if( cells.length >= 5 ) {
					double m = distanceMeters( this.originLat, this.originLon, cells[2], cells[3] );
					cumulated = m;
					if( m <= 1200 && cells.length >= 6 ) {
						String label = cells[4];
						if( this.mergeDuplicates ) {
							// Stops within 1200 m are kept, with the distance truncated to whole
							// meters.
							TransitDeparture ts = new TransitDeparture( cells[0], cells[2], cells[3], label, cells[5], ( int )m );
							addStop( this.stops, ts, label );
						}  else {
							TransitDeparture ts = new TransitDeparture( cells[0], cells[2], cells[3], label, cells[5], ( int )m );
							// Bus times starting with "N" are dropped in both branches.
							if( ts.isBus() == false || !ts.time.startsWith( "N" ) ) {
								this.stops.add( ts );
							}
						}
					}
				}
				line = buffer.readLine();
			} 
		} catch( Exception e ) {
		} finally {
			try {
				if( buffer != null ) {
					buffer.close();
					reader.close();
				}
			} catch( Exception e2 ) {
			}
		}
		// The route name is the file name up to its first dot, for example "lyon.txt" gives
		// "lyon".
		this.routeName = file.getName();
		int delim = this.routeName.indexOf( "." );
		if( delim != -1 ) {
			this.routeName = this.routeName.substring( 0, delim );
		}
		return this.stops;
	}
	
	
	/**
	 * Formats the parsed GTFS stops into a collection of address strings.
	 * @param sortByType : true to sort again with TransportSorter after the distance sort.
	 */
	public ItineraryResult buildItinerary( boolean sortByType ) {
		ItineraryResult result = new ItineraryResult();
		// Distance sort first; the type sort is applied afterwards if requested.
		Collections.sort( this.stops, new StopOrderComparator( this, ( byte )0 ) );
		if( sortByType ) {
			Collections.sort( this.stops, new TransportSorter( this, ( byte )0 ) );
		}
		String pattern = "{0},{1},{2},{3}";
		
		for( int i = 0; i < this.stops.size(); i++ ) {
			TransitDeparture stop = this.stops.get( i );
			String mode = stop.getModeLabel();
			String[] schedules = stop.time.split( "," );
			// Builds text like "Bus Gare ligne 12:00, 12:10, A 250 mètres, ".
			String address = mode + " " + stop.stationName.replace( "...", "" ) + " ligne";

			for( int n = 0; n < schedules.length; n++ ) {
				address += " " + schedules[n].trim();
				if( n < schedules.length - 1 ) {
					address += ",";
				}
			}
			address += ", A " + stop.position + " mètres, ";
			result.addUnique( address, MessageFormat.format( pattern, this.originLat, this.originLon, stop.lineName, stop.direction ) );
		}
		return result;
	}

	
	/**
	 * Adds a stop to the list, skipping duplicates and merging the times of stops
	 * at the same station. 
	*/
	private static void addStop( List stops, TransitDeparture item, String type ) {
		boolean add = true;
		if( item.isBus() && item.time.startsWith( "N" ) ) {
			return;
		}

		// An exact repeat of line, direction and time is discarded.
		for( int i = 0; add == true && i < stops.size(); i++ ) {
			TransitDeparture check = ( TransitDeparture )stops.get( i );
			if( check.lineName.equals( item.lineName ) 
			&& check.direction.equals( item.direction ) 
			&& check.time.equals( item.time ) ) {
				add = false;
			}
		}
		if( add ) {
			for( int i = 0; add == true && i < stops.size(); i++ ) {
				TransitDeparture check = ( TransitDeparture )stops.get( i );
				// Station names match ignoring hyphens and case, and the mode must match; a new
				// time is appended once.
				if( check.stationName.replace( "-", "" ).equalsIgnoreCase( item.stationName.replace( "-", "" ) ) && check.getModeLabel().equals( item.getModeLabel() ) ) {
					String time = item.time;

					String[] schedules = check.time.split( "," );
					boolean isUniqueTime = true;
					for( int n = 0; n < schedules.length; n++ ) {
						if( schedules[n].trim().equals( time ) ) {
							isUniqueTime = false;
						}
					}
					if( isUniqueTime ) {
						check.time += ", " + time;
					}

					// Keep only one hit per station, except for lines "2".
					if( !type.equals( "2" ) ) {
						add = false;
					}
				}
			}
			if( add ) {
				stops.add( item );
			}
		}
	}

	
	
	/**
	 * Computes the distance in meters between two latitudes and longitudes. Returns
	 * 10000m if a parsing error occurs.
	 */
	private double distanceMeters( String lat1, String lon1, String lat2, String lon2 ) {
        double angle;

        try {
            // Spherical law of cosines; quotes are stripped before parsing. The arc in degrees
            // times 60 times 1.1515 gives miles, then times 1609.344 gives meters.
            angle = Math.acos( Math.sin( toRadians( Double.valueOf( lat1.replace( "\"", "" ) ) ) ) * Math.sin( toRadians( Double.valueOf( lat2.replace( "\"", "" ) ) ) ) + Math.cos( toRadians( Double.valueOf( lat1.replace( "\"", "" ) ) ) ) * Math.cos( toRadians( Double.valueOf( lat2.replace( "\"", "" ) ) ) ) * Math.cos( toRadians( Double.valueOf( lon1.replace( "\"", "" ) ) - Double.valueOf( lon2.replace( "\"", "" ) ) ) ) );
            angle = angle * 180 / Math.PI;
            double dist = angle * 60 * 1.1515;
            String unit = "m";
            if( unit.equals( "K" ) ) {
                dist = dist * 1.609344;
            } else if( unit.equals( "m" ) ) {
                dist = dist * 1.609344 * 1000;
            } else if( unit.equals( "N" ) ) {
                dist = dist * 0.8684;
            }
            return dist;
        } catch( Exception e ) {
        	// A parse failure yields 10000 m, beyond the 1200 m cut but under the 70000 m stop.
        	return 10000;
        }
    }

	
	private static double toRadians( double deg ) {
        return deg * Math.PI / 180;
    }
	
	
}
