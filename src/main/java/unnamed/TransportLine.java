/*
 * Holds a transport line's number, name and type code, and maps the code to a mode name.
 */
package unnamed;

public final class TransportLine {
   String lineName = "";
   String lineNumber = "";
   private String typeCode = "";

   public TransportLine(String lineNumber, String lineName, String typeCode) {
      this.lineName = lineName;
      this.lineNumber = lineNumber;
      this.typeCode = typeCode;
   }

   /**
    * Codes "0" to "3" map to Tram, Métro, Rer and Bus; any other code comes back unchanged, so "7"
    * gives "7".
    */
   public final String getModeName() {
      return this.typeCode.equals("3") ? "Bus" : (this.typeCode.equals("1") ? "Métro" : (this.typeCode.equals("0") ? "Tram" : (this.typeCode.equals("2") ? "Rer" : this.typeCode)));
   }
}
