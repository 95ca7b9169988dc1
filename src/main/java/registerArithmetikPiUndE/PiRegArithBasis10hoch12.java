package registerArithmetikPiUndE;

/**
 * Pi nach Machin: pi = 16·arctan(1/5) - 4·arctan(1/239), in Registerarithmetik.
 * Register: long[] mit Ziffernbloecken zur Basis 10^12, Festkomma, reg[0] = ganzzahliger Teil.
 */
public class PiRegArithBasis10hoch12 {

	static final long BASIS	= 1_000_000_000_000L;	// 10^12
	static final long MIO	= 1_000_000L;			// 10^6, halber Block
	static final long GRENZE = Long.MAX_VALUE / BASIS;	// bis hierher passt rest·10^12 in long

	static long[] regPi;		// Ergebnis der letzten Berechnung
	static int stellenPi;		// Nachkommastellen dazu

	/**
	 * Berechnet pi mit stellen Nachkommastellen, Ergebnis bleibt in regPi.
	 * Reichen die Schutzbloecke nicht fuer eine sichere Abschneidung, wird mit mehr gerechnet.
	 */
	public static void piMachinBerechnung(int stellen) {
		int n = 1 + (stellen + 11) / 12 + 2;	// ganzer Teil + Nachkommabloecke + 2 Schutzbloecke
		while (true) {
			long[] sum = new long[n];
			arctanAddieren(sum, 16, 5, 1);
			arctanAddieren(sum, 4, 239, -1);
			// Fehlerschranke in Einheiten des letzten Blocks: knapp 2 je Reihenglied
			long fehler = 64L * n;
			long[] unten = sum.clone(), oben = sum.clone();
			unten[n - 1] -= fehler;
			oben[n - 1] += fehler;
			normieren(unten, BASIS);
			normieren(oben, BASIS);
			if (gleichBis(unten, oben, stellen, 12)) {
				regPi = sum;
				stellenPi = stellen;
				return;
			}
			n += 2;		// Folge von 0en oder 9en an der Schnittstelle: genauer rechnen
		}
	}

	/**
	 * pi als "3.1415..." mit stellenPi Nachkommastellen (abgeschnitten);
	 * bloecke = true: Nachkommastellen in 10er-Bloecken, getrennt durch Leerzeichen.
	 */
	public static String ausgabePiString(boolean bloecke) {
		return regPi == null ? "" : sRegister(regPi, 12, stellenPi, bloecke);
	}

	/**
	 * Register mit ziffern Dezimalen je Block als "g.ddd..." mit stellen Nachkommastellen
	 * (abgeschnitten, hoechstens so viele wie reg hat); bloecke = true: in 10er-Bloecken.
	 */
	static String sRegister(long[] reg, int ziffern, int stellen, boolean bloecke) {
		StringBuilder nachkomma = new StringBuilder(reg.length * ziffern);
		for (int i = 1; i < reg.length; i++) {
			String s = Long.toString(reg[i]);
			nachkomma.append("0".repeat(ziffern - s.length())).append(s);
		}
		stellen = Math.min(stellen, nachkomma.length());
		if (stellen <= 0) return Long.toString(reg[0]);
		StringBuilder erg = new StringBuilder(stellen + stellen / 10 + 32);
		erg.append(reg[0]).append('.');
		for (int i = 0; i < stellen; i += 10) {
			if (bloecke && i > 0) erg.append(' ');
			erg.append(nachkomma, i, Math.min(i + 10, stellen));
		}
		return erg.toString();
	}

	/** sum += vz·faktor·arctan(1/x), Reihe faktor/x - faktor/(3x^3) + ... (sum danach normiert) */
	private static void arctanAddieren(long[] sum, long faktor, long x, int vz) {
		int n = sum.length;
		long[] glied = new long[n];
		glied[0] = faktor;
		teilen(glied, x, 0, null, 0);		// faktor / x
		long xx = x * x;
		int ab = 0;							// erster Block != 0 von glied
		for (long k = 1; ; k += 2) {
			while (ab < n && glied[ab] == 0) ab++;
			if (ab == n) break;
			teilen(glied, k, ab, sum, vz);		// sum += vz·glied/k, unnormiert
			teilen(glied, xx, ab, null, 0);	// glied /= x^2
			vz = -vz;
			// Bloecke von sum wachsen je Glied um < 10^12: rechtzeitig normieren
			if ((k & 127) == 1) normieren(sum, BASIS);
		}
		normieren(sum, BASIS);
	}

	/**
	 * r / d ab Block ab (Rest wird verworfen). ziel == null: Quotient nach r,
	 * sonst vz·Quotient zu ziel addiert (ohne Uebertrag), r bleibt.
	 */
	private static void teilen(long[] r, long d, int ab, long[] ziel, int vz) {
		long rest = 0, q;
		for (int i = ab; i < r.length; i++) {
			if (d <= GRENZE) {
				long t = rest * BASIS + r[i];
				q = t / d;
				rest = t - q * d;
			}
			else {	// grosses d: in zwei halben Bloecken zu 10^6, rest·10^6 passt noch
				long t = rest * MIO + r[i] / MIO;
				long q1 = t / d;
				rest = t - q1 * d;
				t = rest * MIO + r[i] % MIO;
				q = t / d;
				rest = t - q * d;
				q += q1 * MIO;
			}
			if (ziel == null) r[i] = q;
			else ziel[i] += vz * q;
		}
	}

	/** Uebertraege verteilen: alle Bloecke nach [0, basis), Rest in reg[0] */
	static void normieren(long[] reg, long basis) {
		for (int i = reg.length - 1; i > 0; i--) {
			long ue = Math.floorDiv(reg[i], basis);
			reg[i] -= ue * basis;
			reg[i - 1] += ue;
		}
	}

	/** true, wenn a und b (ziffern Dezimalen je Block) in Ganzteil und den ersten stellen Nachkommastellen uebereinstimmen */
	static boolean gleichBis(long[] a, long[] b, int stellen, int ziffern) {
		int voll = stellen / ziffern;
		for (int i = 0; i <= voll; i++) if (a[i] != b[i]) return false;
		long teiler = (long) Math.pow(10, ziffern - stellen % ziffern);
		return a[voll + 1] / teiler == b[voll + 1] / teiler;
	}
}
