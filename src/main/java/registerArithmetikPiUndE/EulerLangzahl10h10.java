package registerArithmetikPiUndE;

/**
 * Eulersche Zahl e = 1/0! + 1/1! + 1/2! + ... in Registerarithmetik.
 * Register: long[] mit Ziffernbloecken zur Basis 10^10, Festkomma, reg[0] = ganzzahliger Teil.
 */
public class EulerLangzahl10h10 {

	static final long BASIS = 10_000_000_000L;	// 10^10

	/**
	 * e mit mindestens stellen sicheren Nachkommastellen (abgeschnitten) als Register.
	 * Alle Glieder werden abgerundet, also liegt e zwischen sum und sum + Fehlerschranke;
	 * stimmen beide bis stellen ueberein, ist die Abschneidung sicher, sonst genauer rechnen.
	 */
	public static long[] eBerechnung(int stellen) {
		int n = 1 + (stellen + 9) / 10 + 2;		// ganzer Teil + Nachkommabloecke + 2 Schutzbloecke
		while (true) {
			long[] sum = new long[n], glied = new long[n];
			sum[0] = 1;		// 1/0!
			glied[0] = 1;
			int ab = 0;		// erster Block != 0 von glied
			long k = 1;
			for ( ; ; k++) {
				while (ab < n && glied[ab] == 0) ab++;
				if (ab == n) break;
				// glied /= k, sum += glied (ohne Uebertrag; k < 9·10^8, rest·10^10 passt in long)
				long rest = 0;
				for (int i = ab; i < n; i++) {
					long t = rest * BASIS + glied[i];
					long q = t / k;
					rest = t - q * k;
					glied[i] = q;
					sum[i] += q;
				}
			}
			PiRegArithBasis10hoch12.normieren(sum, BASIS);
			long[] oben = sum.clone();
			oben[n - 1] += 2 * k + 2;	// je Glied < 2 Einheiten Abschneidefehler
			PiRegArithBasis10hoch12.normieren(oben, BASIS);
			if (PiRegArithBasis10hoch12.gleichBis(sum, oben, stellen, 10)) return sum;
			n += 2;
		}
	}

	/**
	 * e als "2.71828..." mit stellen Nachkommastellen (abgeschnitten, hoechstens so viele wie reg hat);
	 * bloecke = true: Nachkommastellen in 10er-Bloecken, getrennt durch Leerzeichen.
	 */
	public static String sEulerZahl(int stellen, long[] reg, boolean bloecke) {
		return PiRegArithBasis10hoch12.sRegister(reg, 10, stellen, bloecke);
	}
}
