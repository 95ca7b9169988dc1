/*
 * Runs integer, sequence and prime operations through the shared window. Each factoring method is
 * then checked by multiplying the reported factors back together. Further tests cover the Mersenne
 * range mode, the time dialog after n!, n-bit prime generation, and the limit dialogs for Pépin
 * and the sieve.
 */
package lanteVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Ganzzahl-, Folgen- und Primzahljobs durch das Fenster: Eingaben, Operation, Berechne, Ergebnis.
 */
class GanzzahlJobsTest {

	/**
	 * Each row gives an operation, field inputs and text parts split by " ~ ". -7 div 2 = -3
	 * truncates toward zero, while -7 mod 3 = 2 stays non-negative. 12 & 10 = 8, 12 | 10 = 14 and
	 * 12 ^ 10 = 6 appear in binary. R5(3) = (3^5 - 1) / 2 = 121, and 65537 = 2^16 + 1 matches both
	 * forms. Rows whose text contains the pipe character are quoted with single quotes.
	 */
	@ParameterizedTest(name = "{0} mit {1}")
	@CsvSource(delimiter = '|', quoteCharacter = '\'', textBlock = """
		x + y             | x=123456789012345678901234567890;y=987654321098765432109876543210 | = 1111111110111111111011111111100
		x - y             | x=123456789012345678901234567890;y=987654321098765432109876543210 | = -864197532086419753208641975320
		x · y             | x=12345678901234567890;y=98765432109876543210 | = 1219326311370217952237463801111263526900
		[x] div [y]       | x=-7;y=2             | -7 div 2 = -3
		[x] mod [y]       | x=-7;y=3             | -7 mod 3 = 2
		[x] mod [y]       | x=7;y=0              | Fehler: [y] darf nicht 0 sein !
		[x] ^ [y] mod [z] | x=4;y=13;z=497       | 4^13 mod 497 = 445
		[x] ^ [y] mod [z] | x=4;y=13;z=0         | Fehler: [z] darf nicht 0 sein !
		xⁿ                | x=2;n=100            | 2^100 = 1267650600228229401496703205376
		nCr = n über k    | n=52;k=5             | = 2598960
		n Bits ↔ Digits   | n=10                 | Bitlänge = 10  →  Zeichenlänge = 3  bis  4 ~ Zeichenlänge = 10  →  Bitlänge = 30 bis 34
		[x] interne Darstellung | x=4294967297   | 00000000000000000000000000000001 00000000000000000000000000000001 ~ Signum: 1 ~ Bitlänge: 33
		[x]→Basis k (2..16) | x=-1;k=16          | FF ~ FFFF ~ FFFFFFFF ~ FFFFFFFFFFFFFFFF
		[x]→Basis k (2..16) | x=18446744073709551616;k=16 | Basis 16: 10000000000000000
		[x]→Basis k (2..16) | x=5;k=17           | k muss im Bereich [2 bis 16] liegen !
		'BitOps: [x] & | ^ [y]' | x=12;y=10      | '[x] & [y] = 1000 bin ~ [x] | [y] =   1110 bin ~ [x] ^ [y] =  110 bin'
		Rₙ = (10ⁿ - 1) / 9  | n=5                | R5 = 11111
		Rₙ(k) = (kⁿ - 1) / (k - 1) | n=5;k=3     | R5(3) = 121
		kⁿ ± 1            | n=10;k=2             | 2 ^ 10 + 1 = 1025 ~ 2 ^ 10 - 1 = 1023
		Mₙ = 2ⁿ - 1 Mersenne | n=7               | M7 = 2^7 - 1 = 127
		Fₙ = 2^(2ⁿ) + 1 Fermat | n=5             | F5 = 2^(2^5) + 1 = 4294967297
		'[x] = 2ⁿ±1  ∨ [x] = 2^(2ⁿ)+1 ?' | x=65537 | = 2^16 + 1 ~ = 2^(2^4) + 1 = F4
		'[x] = 2ⁿ±1  ∨ [x] = 2^(2ⁿ)+1 ?' | x=127   | keine 2ⁿ+1 - Zahl ~ = 2^7 - 1 = M7
		[x] = prim ? Miller-R. | x=2305843009213693951 | 2305843009213693951 ist prim !
		[x] = prim ? Miller-R. | x=18446744073709551617 | ist zerlegbar !
		2ⁿ - 1 = prim ? Lucas-L. | n=127         | 2^127 - 1 ist prim !
		2ⁿ - 1 = prim ? Lucas-L. | n=11          | 2^11 - 1 ist zerlegbar !
		2^(2ⁿ) + 1 = prim ? Pépin | n=4          | 2^(2^4) + 1 ist prim !
		2^(2ⁿ) + 1 = prim ? Pépin | n=5          | 2^(2^5) + 1 ist zerlegbar !
		Π p ^ ⌊lg(n)/lg(p)⌋ | n=10               | 2^3 · 3^2 · 5^1 · 7^1 = 2520
		'Π (2,3,5,7,11,13, .. , n)± 1' | n=13    | ) + 1 = 30031 ~ ) - 1 = 30029
		kgV(2,3,4,..,n)   | n=10                 | = 2520
		ggT_kgV([x];[y]) + Inverse y | x=10;y=7  | ggT=1     kgV=70 ~ sa = 5  sb = 3 ~ 3 ist das inverse Element von 7 mod 10
		ggT_kgV([x];[y];[z]) | x=12;y=18;z=30    | ggT=6 ~ kgV=180
		ggT_kgV(KBruch)   | kBruch=4 6 8         | ggT=2 ~ kgV=24
		Teilermenge [x]   | x=28                 | T(28) = 1 2 4 7  14  28
		Teilermenge [x]   | x=17179869184        | 1  2  4  8  16 ~ 8589934592  17179869184
		Primzahlsieb (2..n) | n=30               | 2  3  5  7 11 13 17 19 23 29 ~ insgesamt 10 Primzahlen
		Primfaktoren [x]  | x=2305843009213693951 | 2305843009213693951 ist prim !
		Primfaktoren [x]  | x=8616460800;methode=Fermat | x muss ungerade sein !!
		""")
	void ganzzahlJob(String operation, String eingaben, String erwartet) throws Exception {
		Fenster.job(operation, eingaben, erwartet);
	}

	/**
	 * Each row names a factoring method, the number x and the expected prime factors in ascending
	 * order.
	 */
	@ParameterizedTest(name = "{0} zerlegt {1}")
	@CsvSource(delimiter = '|', textBlock = """
		Probedivision          | 11111111111111111111111111 | 11·53·79·859·265371653·1058313049
		Fermat                 | 8616460799           | 89681·96079
		Lehman                 | 8616460799           | 89681·96079
		Pollard p-1 2 Faktoren | 18446744073709551617 | 274177·67280421310721
		Pollard p-1            | 18446744073709551617 | 274177·67280421310721
		Rho Brent 2 Faktoren   | 8616460799           | 89681·96079
		Rho Brent              | 1001001000000007     | 64513·15516268039
		ECM 2 Faktoren         | 18446744073709551617 | 274177·67280421310721
		ECM                    | 8616460799           | 89681·96079
		Gesamtlösung           | 11111111111111111111111111 | 11·53·79·859·265371653·1058313049
		""")
	void primfaktorenJeMethode(String methode, String x, String faktoren) throws Exception {
		Fenster.eingaben("x=" + x + ";methode=" + methode);
		// Of all lines that begin with x followed by " = ", the last one supplies the factor list.
		String ergebnis = Fenster.berechne("Primfaktoren [x]"), zeile = "";
		for (String z : ergebnis.split("\n")) {
			if (z.startsWith(x + " = ")) zeile = z.substring(x.length() + 3).trim();
		}
		assertTrue(!zeile.isEmpty(), ergebnis);
		ArrayList<BigInteger> gefunden = new ArrayList<>();
		BigInteger produkt = BigInteger.ONE;
		// Factors may be joined by either of two middle-dot characters, so the split accepts both.
		for (String f : zeile.split("[·∙]")) {
			gefunden.add(new BigInteger(f.trim()));
			produkt = produkt.multiply(gefunden.get(gefunden.size() - 1));
		}
		assertEquals(new BigInteger(x), produkt);		//  Probe: Faktoren zurückmultipliziert
		// Sorting makes the comparison independent of the order in which a method reports its
		// factors.
		Collections.sort(gefunden);
		assertEquals(faktoren, gefunden.stream().map(BigInteger::toString).collect(Collectors.joining("·")));
	}

	@Test
	void mersenneZerlegungLaesstXStehen() throws Exception {
		// This mode factors M11 = 2047 and M12 = 4095, taken from k and n, and must leave x
		// untouched, which the following sum checks.
		Fenster.job("Primfaktoren [x]", "x=8616460799;k=11;n=12;methode=Zerlege Mk bis Mn", "M11 = 2047 = 23∙89 ~ M12 = 4095 = 3∙3∙5∙7∙13");
		Fenster.job("x + y", "y=1", "8616460799 + 1 = 8616460800");
	}

	@Test
	void nFakultaetExaktMitZeitDialog() throws Exception {
		Fenster.eingaben("n=20;digits=30");
		String ergebnis = Fenster.berechne("n!");
		// Exact n! opens a dialog with the pure calculation time in ms; its title is checked while
		// it is still open, then it is closed.
		assertEquals("Reine Rechenzeit (ohne Ausgabe): ", Fenster.offenerDialog().getTitle());
		assertTrue(Fenster.schliesseDialog().endsWith(" ms"));
		//  Stirling: √(2π·20)·(20/e)^20 = 2,42278684676113…·10^18
		Fenster.pruefe(ergebnis, "20 !  = 2432902008176640000 ~ ≈ 2,4227868467611 ~ ·10^18 (Stirling-Näherung)");
	}

	@Test
	void nBitPrimzahl() throws Exception {
		Fenster.eingaben("n=64");
		String ergebnis = Fenster.berechne("Erzeuge n-Bit-Primzahl");
		// The prime is read from the text after the first "= ".
		BigInteger prim = new BigInteger(ergebnis.substring(ergebnis.indexOf("= ") + 2).trim());
		// The generated prime must have exactly 64 bits and pass a probabilistic test with
		// certainty 50.
		assertEquals(64, prim.bitLength());
		assertTrue(prim.isProbablePrime(50));
	}

	@Test
	void eingabefehlerZeigenDialog() throws Exception {
		// n = 33 is over the Pépin limit, and the sieve rejects n above 3·10^8; after each dialog,
		// ende waits for the calculation to finish before the next input.
		Fenster.eingaben("n=33");
		Fenster.berechne("2^(2ⁿ) + 1 = prim ? Pépin");
		assertEquals("n muss < 33 sein !", Fenster.schliesseDialog());
		Fenster.ende();
		Fenster.eingaben("n=300000001");
		Fenster.berechne("Primzahlsieb (2..n)");
		assertEquals("n muss <= 300000000 = 3*10^8 sein !", Fenster.schliesseDialog());
		Fenster.ende();
	}
}
