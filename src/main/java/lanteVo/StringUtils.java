package lanteVo;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class StringUtils {
   
   static String sMAL = "·"; 
   
    public static String deziApprox(String s, int nkStellen) {
      // Approximation im Dezimalformat: z.B. bei nkStellen = 5
      // 3.04E8 -> 3,04·10^8
      // negative Zahlen bleiben negativ
      try {
         // Only checks that the text parses as a double once commas become points; anything
         // unparsable yields an empty string.
         Double.parseDouble(s.replace(",","."));
      }
      catch (NumberFormatException ex) { 
         return "";
      }
      
      s = s.replace(".",",");
      boolean negativ = s.startsWith("-");
      if (negativ)
         s = s.substring(1);
      // Without a comma or exponent the digits are one integer: "304000000" with nkStellen 5
      // gives "3,04000·10^8". Surplus digits are cut, not rounded.
      if (s.indexOf(",") < 0 && s.toUpperCase().indexOf("E") < 0) {  // ohne Komma waren es ganze Zahlen
                                 // und da keine Exponentialschreibweise
                                 // bleibt nur:
         int len = s.length();
         s = s.substring(0,1) + (len > 1 ? "," : "") 
                              + s.substring(1,Math.min(len,nkStellen+1)) 
                              + sMAL + "10^" + (len-1);
         if (negativ)
            s = "-" + s;
         return s;
      }
      // es ist bestimmt eine Kommazahl oder eine Zahl mit Exponent, z.B. 1E+5 -> 1·10^5
      // o.k. dann mal los:
      // evtl. vorhanden Potenz analysieren
      // z.B. -6.03E-12 --> -6,03·10^-12
      s = s.replace(sMAL + "10^","E");
      long expo = 0;
      int posE = s.toUpperCase().indexOf("E");
      if (posE > -1) {
         expo = Long.parseLong(s.substring(posE+1));
         s = s.substring(0,posE);
      }
      // evtl. vorhandes Komma eliminieren und Exponent dabei anpassen:
      // z.B. -45,098 -> -4,5098 mit Exponent 1
      int posK = s.indexOf(",");
      // Moves the comma behind the first digit and raises the exponent to match: "45,098" gives
      // exponent 1, "450,9E2" gives 2+2=4.
      if (posK < 0)
         expo += s.length()-1;
      else if (posK > 1)
         expo += posK-1;
      s = s.replace(",","");   // Kommazahl ist ganzzahlig gemacht
      // Cuts after nkStellen digits without rounding: "45,098" with nkStellen 2 gives "4,50·10^1".
      s = s.substring(0,1) + (s.length() > 1 ? "," : "") + s.substring(1,Math.min(s.length(),nkStellen+1)) 
                           + sMAL + "10^" + expo;
      if (negativ)
         s = "-" + s;
      return s;
   }
   
   public static String ohneAnfangsnullen(String s) {
      // At least one character always stays, so "000" becomes "0".
      while (s.startsWith("0") && s.length() > 1) {
         s = s.substring(1);    
      }
      if (s.equals(""))
         s += "0";
      return s;
   }
   
   public static String ohneEndnullen(String s) {
      String tmp = s.replace(".",",");
      int len;
      // Trailing zeros are only stripped after a separator, so "1200" stays while "1,500" becomes
      // "1,5" and "3,000" becomes "3". The result always uses a comma.
      if (tmp.indexOf(",") > -1) {
         while (tmp.endsWith("0")) {
           len = tmp.length();      
           tmp = tmp.substring(0,len-1); 
         }
      }
      else
         return tmp;
      len = tmp.length();      
      if (len > 1 && tmp.endsWith(","))
         tmp = tmp.substring(0,len-1); 
      return tmp;
   }
   
   public static String vomClipBoard() {
      String clpText = "";
      Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
      Transferable inhaltClp = clipBoard.getContents(null);
      // An empty string comes back when the clipboard holds no text or reading fails; the failure
      // only goes to stderr.
      if (inhaltClp != null) {
         DataFlavor stringTyp = DataFlavor.stringFlavor;
         if (inhaltClp.isDataFlavorSupported(stringTyp)) {
            try {
               clpText = (String) inhaltClp.getTransferData(stringTyp);
            } 
            catch (Exception ex) {
               System.err.println(ex);
            }
         }
      }
      return clpText;
   }  
}
