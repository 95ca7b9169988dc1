package lanteVo;

import bigInt.BigIntTools;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.JOptionPane;

public class TextfeldParserBigInt {
   
   /**
    * pos is the index of the operator in s. Both sides must be plain integers for BigInteger,
    * otherwise NumberFormatException reaches the caller. After a reported error the unchanged s is
    * returned, so the field keeps its content.
    */
   public static String sErgOpBig(String s, String sOp, int pos) { // String s ist der Inhalt des JTextfeldes  z.B. 1986·12344563
      String sVor = s.substring(0, pos);   // sVor = 1986
      String sNach = s.substring(pos+1);   // sNach = 12344563
      BigInteger zahlVorOpBig = new BigInteger(sVor);    // Übergabe als String
      BigInteger zahlNachOpBig = new BigInteger(sNach);  // Übergabe als String
      BigInteger maxInt = BigInteger.valueOf(Integer.MAX_VALUE);
      // compareTo yields -1, 0 or 1, so exponents above Integer.MAX_VALUE are stopped here before
      // Integer.parseInt below sees them.
      if (sOp.equals("^") && zahlNachOpBig.compareTo(maxInt) == 1) {  // der Wert des maximalen Integers wird überschritten
         fehlerMeldung("Der Exponent ist größer als 2147483647", "Bereichsüberschreitung");    // Methode wird abgebrochen 
         return s;                     
      }
      int zahlNachInt = sOp.equals("^") ? Integer.parseInt(sNach) : 0;  // nur ein Exponent wird in int umgewandelt
      String sErg = null;            // String für das Ergebnis
      // An operator not listed leaves sErg null, and null is returned.
      switch (sOp) {
         case "+":
            sErg = zahlVorOpBig.add(zahlNachOpBig).toString(); // Addition der früheren Zahl mit der nächsten Zahl
            break; 
         case "-":
            sErg = zahlVorOpBig.subtract(zahlNachOpBig).toString();  // Subtraktion der nächsten von der früheren Zahl
            break; 
         case "*":
         case "·":                                            // Multiplikation der früheren mit der nächsten Zahl
            sErg = zahlVorOpBig.multiply(zahlNachOpBig).toString(); 
            break; 
         case "/":
            // BigInteger division truncates toward zero, e.g. -7/2 gives -3; a zero divisor throws
            // ArithmeticException to the caller.
            sErg = zahlVorOpBig.divide(zahlNachOpBig).toString();  // Division 
            break; 
         case "^":
            try {
               sErg = BigIntTools.xHochNBig(zahlVorOpBig, zahlNachInt).toString();  // Potenzierung
            }
            catch (Exception e) {                                            // Überlauf der Methode BigIntTools.xHochNBig muss abgefangen werden
               // Any exception, not only overflow, ends here and leaves the input unchanged.
               fehlerMeldung("Das Ergebnis der Potenzierung ist zu groß", "Bereichsüberschreitung");
               return s;
            }
            break;
         case "E":
            sErg = expoBigIntStringZuGleitkommaString(s);  // Potenzeingabe der Zahlen wird verarbeitet
            break;
      }
      return sErg;
   }
   
   public static String expoBigIntStringZuGleitkommaString(String s) {  // diese Methode erzeugt z.B. aus -9E-20 einen Dezimalstring ohne Exponent
      if (s.toUpperCase().indexOf("E") < 0) {    // ist im String kein E enthalten, wird er unverändert zurückgegeben
         return s;
      }
      // Only a leading minus counts as sign; the minus of the exponent stays in sFeld[1].
      boolean negativ = s.indexOf('-') == 0;  // bei einem negativen Vorzeichen wird das Vorzeichen zunächst entfernt
      if (negativ)
         s = s.substring(1);
      String[] sFeld = s.toUpperCase().split("E");      // der String wird in das links und rechts vom E befindliche aufgeteilt
      int exponent = 0;               // z.B. 9E-20 -> sFeld[0] = 9; sFeld[1] = -20;
      try {                    // parsen muss als Versuch durchgeführt werden, wegen der Fehlerbehandlung
         exponent = Integer.parseInt(sFeld[1]);  // der Exponent wird in Ganzzahl umgewandelt
      }
      catch (Exception e) {
         // Also reached when the exponent is missing, since "9E" splits into one element only.
         // The sign split off above goes back in front.
         return negativ ? "-" + s : s;
      }
      String sNullen = "";
      // Builds exponent-1 zeros for a positive exponent; exponent 0 leaves the mantissa as it is.
      for (int i = 1; i < exponent; i++) {      // Aus der Anzahl der Exponenten wird die Anzahl der Nullen errechnet
         sNullen = sNullen + "0";
      }
      String sMantisse = sFeld[0];
      // "9E3" gives "9000"; "9E-20" gives "0." followed by 19 zeros and then 9. A negative
      // exponent moves the point over all digits of the mantissa: "12E-2" gives "0.12".
      if (exponent > 0) {
         sMantisse += "0" + sNullen;
      }
      else if (exponent < 0) {
         sMantisse = new BigDecimal(sMantisse.replace(',', '.')).movePointLeft(-exponent).toPlainString();
      }
      if (negativ) 
         sMantisse = "-" + sMantisse;
      return sMantisse.replace(',', '.');  // der String sMantisse wird ausgegeben
   }
   
   public static void fehlerMeldung(String fehlertext, String titel)  {
      JOptionPane.showMessageDialog(null, fehlertext, titel, JOptionPane.ERROR_MESSAGE);
   } 
   
   public static void main(String[] args) {
      String sErg = sErgOpBig("-9E-20", "E", 2);
      System.out.println(sErg);
   }
   
}
