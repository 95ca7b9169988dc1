/*
 * Times intervals in shared static fields: start() must run first, then stopp() or zeitAngabe()
 * measure from it, and zeitAngabe() adds a minute or hour breakdown.
 */
package lanteVo;

import java.text.DecimalFormat;

public class ZeitStopperMillis {
   
   static long startZeit, rechenZeit;
   
   public static void start() {
      startZeit = System.currentTimeMillis();
   }
   public static void stopp() {
      rechenZeit = System.currentTimeMillis()- startZeit;
   } 
   
   public static String rundeString(double x, int nk) {
      // The pattern gets nk decimals, e.g. nk 3 gives "0.000", while nk below 2 still keeps one.
      String s = "0.0";
      for (int i=1; i<nk; i++) 
         s = s + "0";
      DecimalFormat df = new DecimalFormat(s); 
      return df.format(x);
   }
   
   public static String zeitAngabe() {
      // Overwrites the value stopp() stored and measures up to now instead.
      rechenZeit = System.currentTimeMillis()- startZeit;
      String sRechenZeit = rundeString(rechenZeit/1000.0, 3) + " s";
      // rechenZeit is then cut to whole seconds, so 3725000 ms gives 1 h 2 min 5 s.
      if (rechenZeit >= 3600000) {
         rechenZeit = rechenZeit/1000;
         long stunden = rechenZeit / 3600;
         long sekundenNachStunden = rechenZeit % 3600;
         long restminuten = sekundenNachStunden / 60;
         long restsekunden = sekundenNachStunden % 60;
         sRechenZeit = sRechenZeit + " = " + stunden + " h " 
                                           + restminuten + " min "
                                           + restsekunden + " s";
      } 
      else if (rechenZeit >= 60000) {
         rechenZeit = rechenZeit/1000;
         long minuten = rechenZeit / 60;
         long restsekunden = rechenZeit % 60;
         sRechenZeit = sRechenZeit  + " = " + minuten + " min "
                                            + restsekunden + " s";
      } 
      return sRechenZeit;
   }
}
