package bigInt;

import java.math.BigInteger;

/**
 * Hilfsmethoden für BigInteger: Potenzen, Wurzeln, Fakultät, Binomialkoeffizient und
 * Darstellungen in anderen Basen.
 */
public class BigIntTools {

	public static final BigInteger BIGINT0	= BigInteger.ZERO;
	public static final BigInteger BIGINT1	= BigInteger.ONE;
	public static final BigInteger BIGINT2	= BigInteger.TWO;
	public static final BigInteger BIGINT10	= BigInteger.TEN;


	public static boolean istGeradeBig(BigInteger xBig) {
		return !xBig.testBit(0);		//  Zweierkomplement: Bit 0 gibt auch bei x < 0 die Parität
	}

	public static boolean istUngeradeBig(BigInteger xBig) {
		return xBig.testBit(0);
	}

	public static boolean istPotenzVon2(int n) {		//  1 = 2^0 zählt mit
		return n > 0 && (n & (n - 1)) == 0;
	}


	/**
	 * Liefert e mit x = 2^e, sonst -1; z.B. 65536 ergibt 16, 1 ergibt 0, 0 und 12 ergeben -1.
	 */
	public static int exponentZweierpotenzBig(BigInteger xBig) {
		if (xBig.signum() > 0 && xBig.bitCount() == 1) return xBig.getLowestSetBit();
		return -1;
	}//exponentZweierpotenzBig


	/**
	 * Ganzzahliger Anteil der k-ten Wurzel. Bei negativem x und ungeradem k wird die Wurzel von |x|
	 * negiert, z.B. k = 3: 30 ergibt 3, -30 ergibt -3. Newton-Verfahren von einem Startwert oberhalb
	 * der Wurzel, bis der Wert nicht mehr fällt.
	 */
	public static BigInteger ganzzahligeKteWurzelBig(BigInteger xBig, int k) throws ArithmeticException {
		if (k < 1) throw new ArithmeticException("Fehler: Wurzelexponent k < 1");
		if (xBig.signum() < 0) {
			if (k % 2 == 0) throw new ArithmeticException("Fehler: gerade Wurzel aus negativer Zahl");
			return ganzzahligeKteWurzelBig(xBig.negate(), k).negate();
		}
		if (k == 1) return xBig;
		int bitLen = xBig.bitLength();
		if (bitLen <= k) return xBig.signum() == 0 ? BIGINT0 : BIGINT1;	//  x < 2^k: Wurzel 0 oder 1
		BigInteger kBig		= BigInteger.valueOf(k);
		BigInteger km1Big	= BigInteger.valueOf(k - 1);
		BigInteger rBig 	= BIGINT1.shiftLeft((bitLen + k - 1) / k);	//  2^ceil(bitLen/k) > Wurzel
		while (true) {
			BigInteger neuBig = rBig.multiply(km1Big).add(xBig.divide(rBig.pow(k - 1))).divide(kBig);  //  r = ((k-1)r + x/r^(k-1)) / k
			if (neuBig.compareTo(rBig) >= 0) return rBig;
			rBig = neuBig;
		}//while
	}//ganzzahligeKteWurzelBig


	//  BigInteger.pow wirft selbst ArithmeticException bei negativem oder zu großem Exponenten
	public static BigInteger xHochNBig(BigInteger xBig, int n) throws ArithmeticException {
		return xBig.pow(n);
	}

	public static BigInteger kHochNBig(int k, int n) throws ArithmeticException {
		return BigInteger.valueOf(k).pow(n);
	}


	public static BigInteger kgVBig(BigInteger xBig, BigInteger yBig) {	//  kleinstes gemeinsames Vielfaches
		if (xBig.signum() == 0 || yBig.signum() == 0) return BIGINT0;
		return xBig.divide(xBig.gcd(yBig)).multiply(yBig).abs();
	}//kgVBig


	/**
	 * Produkt von anzahl Faktoren von, von + schritt, ...; rekursiv halbiert, damit etwa gleich
	 * große Zahlen multipliziert werden. Die Faktoren müssen kleiner als 2^31 sein.
	 */
	private static BigInteger produkt(long von, long anzahl, long schritt) {
		if (anzahl <= 0) return BIGINT1;
		if (anzahl == 1) return BigInteger.valueOf(von);
		if (anzahl == 2) return BigInteger.valueOf(von * (von + schritt));	//  < 2^62
		long haelfte = anzahl / 2;
		return produkt(von, haelfte, schritt).multiply(produkt(von + haelfte * schritt, anzahl - haelfte, schritt));
	}//produkt


	/**
	 * n! nach Luschny: n! = 2^(n - Quersumme_2(n)) · Π u(n >> i), wobei u(m) das Produkt aller
	 * ungeraden Zahlen bis m ist. p wächst von oben nach unten (i fallend) um die neuen ungeraden
	 * Faktoren und wird in jeder Stufe in den ungeraden Teil multipliziert. Beispiel n = 5:
	 * u(1)·u(2)·u(5) = 15, mal 2^3 ergibt 120.
	 */
	public static BigInteger nFakBigLuschny(int n) {
		BigInteger ungeradeTeilBig	= BIGINT1;
		BigInteger pBig 			= BIGINT1;		//  u(n >> i)
		long obenAlt 				= 1;			//  größter ungerader Faktor in pBig
		for (int i = 31 - Integer.numberOfLeadingZeros(n); i >= 0; i--) {
			long oben = ((n >> i) - 1) | 1;			//  größte ungerade Zahl <= n >> i
			if (oben > obenAlt) pBig = pBig.multiply(produkt(obenAlt + 2, (oben - obenAlt) / 2, 2));
			obenAlt = oben;
			ungeradeTeilBig = ungeradeTeilBig.multiply(pBig);
		}//for
		return ungeradeTeilBig.shiftLeft(n - Integer.bitCount(n));	//  Zweierpotenz anhängen
	}//nFakBigLuschny


	/**
	 * n über k = (n-k+1)···n / k!, mit k <= n/2 gerechnet; 0 für k > n.
	 */
	public static BigInteger nUeberKBig(int n, int k) {
		if (k > n) return BIGINT0;
		k = Math.min(k, n - k);
		return produkt(n - k + 1L, k, 1).divide(nFakBigLuschny(k));
	}//nUeberKBig


	public static int zchnLenBig(BigInteger xBig) {		//  Anzahl der Dezimalziffern von |x|
		return xBig.abs().toString().length();
	}


	/**
	 * Betrag in den 32-Bit-Worten, die BigInteger intern hält (höchstes Wort zuerst), dazu Signum und
	 * Bitlänge des Betrags. Mit trennen stehen die Worte durch Leerzeichen getrennt. Die Null
	 * (intern ohne Worte) erscheint als "0".
	 */
	public static String[] sBigIntegerIntern(BigInteger xBig, boolean trennen) {
		BigInteger betragBig = xBig.abs();
		String sDual = betragBig.toString(2);
		int anzahlWorte = (betragBig.bitLength() + 31) / 32;
		sDual = "0".repeat(Math.max(0, 32 * anzahlWorte - sDual.length())) + sDual;	//  auf volle Worte auffüllen
		if (trennen) sDual = sPaketFormat(sDual, 32);
		return new String[]{sDual, Integer.toString(xBig.signum()), Integer.toString(betragBig.bitLength())};
	}//sBigIntegerIntern


	/**
	 * Für x unter 64 Bit: je eine Zeile für byte, short, int und long, sofern x hineinpasst, mit dem
	 * Bitmuster von x im Zweierkomplement dieser Breite, in Basis g geschrieben und mit Nullen auf
	 * die Stellenzahl des Typs aufgefüllt; z.B. -1, g = 16: byte FF, short FFFF, ...
	 */
	public static String sBigIntegerZuBasisGAlleGanzzahlTypen(BigInteger xBig, int g) {
		String[] typen 	= {"byte", "short", "int", "long"};
		int[] breiten 	= {8, 16, 32, 64};
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < typen.length; i++) {
			if (xBig.bitLength() >= breiten[i]) continue;		//  passt nicht in den Typ
			BigInteger maskeBig = BIGINT1.shiftLeft(breiten[i]).subtract(BIGINT1);
			String sMuster = xBig.and(maskeBig).toString(g).toUpperCase();	//  Zweierkomplement mit breiten[i] Bit
			int stellen = maskeBig.toString(g).length();
			if (sb.length() > 0) sb.append("\n");
			sb.append(String.format("%-7s", typen[i] + ":")).append("0".repeat(stellen - sMuster.length())).append(sMuster);
		}//for
		return sb.toString();
	}//sBigIntegerZuBasisGAlleGanzzahlTypen


	/**
	 * s in Blöcken zu len Zeichen, von rechts gezählt und durch Leerzeichen getrennt; ein
	 * führendes Minus bleibt am ersten Block, z.B. ("-1011001", 4) ergibt "-101 1001".
	 */
	public static String sPaketFormat(String s, int len) {
		StringBuilder sb = new StringBuilder();
		if (s.startsWith("-")) {
			sb.append('-');
			s = s.substring(1);
		}
		int erst = (s.length() - 1) % len + 1;		//  Länge des ersten Blocks
		sb.append(s, 0, erst);
		for (int i = erst; i < s.length(); i += len) sb.append(' ').append(s, i, i + len);
		return sb.toString();
	}//sPaketFormat


	public static String sBigIntegerZuBin(BigInteger xBig, boolean achterBloecke) {	//  x binär, Vorzeichen und Betrag
		String sBin = xBig.toString(2);
		return achterBloecke ? sPaketFormat(sBin, 8) : sBin;
	}//sBigIntegerZuBin

}//BigIntTools
