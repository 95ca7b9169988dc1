/*
 * Checks the big-number fraction type against exact expected strings: reduction and sign handling,
 * exact arithmetic, conversion to and from continued fractions, and decimal and double values.
 */
package bigBruch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class BigBruchTest {

	static BigBruch br(long zae, long nen) {
		return new BigBruch(BigInteger.valueOf(zae), BigInteger.valueOf(nen));
	}

	@Test
	void gekuerztMitVorzeichenImZaehler() {
		// 6/-9 is reduced by 3 and the sign moves to the numerator; 0/-5 becomes 0 / 1, and a zero
		// denominator or a division by zero throws ArithmeticException.
		assertEquals("-2 / 3", br(6, -9).brZuString());
		assertEquals("0 / 1", br(0, -5).toString());
		assertEquals("1 / 1", br(-2, 3).brDiv(br(-2, 3)).toString());
		assertThrows(ArithmeticException.class, () -> br(1, 0));
		assertThrows(ArithmeticException.class, () -> br(1, 2).brDiv(br(0, 1)));
		assertEquals("1 / 4", br(-1, 2).brHoch(2).toString());
	}

	@Test
	void kettenbruecheHinUndZurueck() {
		// Trace for -67/29: the floor is -3 with remainder 20, then 29/20 gives 1, 20/9 gives 2,
		// 9/2 gives 4 and 2/1 gives 2; with a limit of 2, 67/29 stops at [2; 3].
		ArrayList<BigInteger> kb = BigBruch.bruchBigZuKBruchBigkMax(br(-67, 29), 100);
		assertEquals("[-3; 1, 2, 4, 2]", BigBruch.sKBListBigZuString(kb));
		assertEquals("-67 / 29", BigBruch.kBruchBigZuBruchBig(kb).toString());
		assertEquals("[2; 3]", BigBruch.sKBListBigZuString(BigBruch.bruchBigZuKBruchBigkMax(br(67, 29), 2)));
		assertEquals("[3; 7, 15, 1, 25, 1, 7, 4]", BigBruch.sKBListBigZuString(BigBruch.dezZahlZuKBruchBig("3.14159", 100)));
		assertEquals("[1000]", BigBruch.sKBListBigZuString(BigBruch.dezZahlZuKBruchBig("1E+3", 100)));
		// Terms are split on runs of blanks, and 1/(8 + 1/13717421) = 13717421 / 109739369.
		assertEquals("13717421 / 109739369", BigBruch.kBruchBigZuBruchBig(BigBruch.sKBStringZuKBListeBig(" 0  8 13717421 ")).toString());
		NumberFormatException nfe = assertThrows(NumberFormatException.class, () -> BigBruch.sKBStringZuKBListeBig("0 8,5 1"));
		assertEquals("Kettenbruchglied \"8,5\" ist keine ganze Zahl !", nfe.getMessage());
	}

	@Test
	void dezimalUndDoubleWerte() {
		assertEquals("0.14285714285714285714", br(1, 7).sBrBigDecWert(20));
		BigInteger riesig = BigInteger.TEN.pow(400);
		// Numerator and denominator both exceed the largest double, yet the quotient must still
		// come out as the double nearest 1/3.
		assertEquals(1.0 / 3, new BigBruch(riesig.add(BigInteger.ONE), riesig.multiply(BigInteger.valueOf(3))).brDoubleWert());
		// The BigDecimal holds the exact binary value of Math.PI, and the fraction found must
		// convert back to that same double.
		BigBruch piBruch = BigBruch.approxBruchBigMaschGenau(new java.math.BigDecimal(Math.PI).toString());
		assertEquals(Math.PI, piBruch.brDoubleWert());
		assertEquals("245850922 / 78256779", piBruch.toString());
		assertEquals("3 / 2", BigBruch.approxBruchBigMaschGenau("1.5").toString());
	}
}
