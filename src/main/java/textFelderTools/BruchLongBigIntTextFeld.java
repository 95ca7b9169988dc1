package textFelderTools;

import java.math.BigInteger;

/**
 * Liest einen Bruch "zae / nen" (oder eine ganze Zahl) aus dem Text eines Bruchfeldes.
 */
public class BruchLongBigIntTextFeld {

	/**
	 * Ergebnis {Zaehler, Nenner, Fehlerkennung}: "67 / 29", "-1/8", "5" (Nenner 1) -> Kennung 0;
	 * fehlerhafter Text oder Nenner 0 -> Kennung 1 und Nenner 0.
	 */
	public static BigInteger[] sBruchZuBigBruch(String s) {
		String[] teile = s.split("/", -1);	//  -1: "5/" bleibt fehlerhaft
		try {
			BigInteger zae = new BigInteger(teile[0].trim());
			BigInteger nen = BigInteger.ONE;
			if (teile.length == 2) nen = new BigInteger(teile[1].trim());
			else if (teile.length > 2) throw new NumberFormatException();
			if (nen.signum() != 0) return new BigInteger[] {zae, nen, BigInteger.ZERO};
		}
		catch (NumberFormatException ex) {
			//  weiter mit Fehlerkennung
		}
		return new BigInteger[] {BigInteger.ZERO, BigInteger.ZERO, BigInteger.ONE};
	}
}
