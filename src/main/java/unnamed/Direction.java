/*
 * Travel direction; code is the letter placed in schedule URLs, A outbound and R return.
 */
package unnamed;

public enum Direction {
  ALLER("A"),RETOUR("R");
  
  String code = "A";
  Direction(String code) {
    this.code = code;
  }
}
