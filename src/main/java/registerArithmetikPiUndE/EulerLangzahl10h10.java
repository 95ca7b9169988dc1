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
			normieren(sum);
			long[] oben = sum.clone();
			oben[n - 1] += 2 * k + 2;	// je Glied < 2 Einheiten Abschneidefehler
			normieren(oben);
			if (gleichBis(sum, oben, stellen)) return sum;
			n += 2;
		}
	}

	/**
	 * e als "2.71828..." mit stellen Nachkommastellen (abgeschnitten, hoechstens so viele wie reg hat);
	 * bloecke = true: Nachkommastellen in 10er-Bloecken, getrennt durch Leerzeichen.
	 */
	public static String sEulerZahl(int stellen, long[] reg, boolean bloecke) {
		stellen = Math.min(stellen, 10 * (reg.length - 1));
		if (stellen <= 0) return Long.toString(reg[0]);
		StringBuilder erg = new StringBuilder(stellen + stellen / 10 + 32);
		erg.append(reg[0]).append('.');
		for (int i = 1; (i - 1) * 10 < stellen; i++) {
			if (bloecke && i > 1) erg.append(' ');
			String s = Long.toString(reg[i]);
			s = "0000000000".substring(s.length()) + s;
			erg.append(s, 0, Math.min(10, stellen - (i - 1) * 10));
		}
		return erg.toString();
	}

	/** Uebertraege verteilen: alle Bloecke nach [0, 10^10) */
	private static void normieren(long[] reg) {
		for (int i = reg.length - 1; i > 0; i--) {
			reg[i - 1] += reg[i] / BASIS;
			reg[i] %= BASIS;
		}
	}

	/** true, wenn a und b in Ganzteil und den ersten stellen Nachkommastellen uebereinstimmen */
	private static boolean gleichBis(long[] a, long[] b, int stellen) {
		int voll = stellen / 10;
		for (int i = 0; i <= voll; i++) if (a[i] != b[i]) return false;
		long teiler = (long) Math.pow(10, 10 - stellen % 10);
		return a[voll + 1] / teiler == b[voll + 1] / teiler;
	}
}
