/*
 * Checks the BigDecimal functions to a given number of digits. π comes from arctan series and is
 * compared with a 1000-digit reference file; exp and ln are checked as inverses, along with roots,
 * powers, logarithms and sine after period reduction. The file also covers the exceptions for
 * inputs outside each domain, plus the string helpers and Stirling approximations. Most numeric
 * checks go through nahe, with a tolerance a few digits below the working precision.
 */
package bigDec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class BigDecToolsTest {

	static final MathContext MC1000 = new MathContext(1000);

	/** |a - b| < 10^-stellen */
	static void nahe(BigDecimal a, BigDecimal b, int stellen) {
		assertTrue(a.subtract(b).abs().compareTo(BigDecimal.ONE.movePointLeft(stellen)) < 0, a + " \u2260 " + b);
	}

	@Test
	void tausendStellenPiUndUmkehrungen() throws Exception {
		// pi1000.txt holds π as a decimal string; trim drops surrounding whitespace such as a
		// final line break.
		BigDecimal pi = new BigDecimal(Files.readString(Path.of("src/test/resources/pi1000.txt")).trim());
		// 4·arctan(1) = π; the tolerance of 10^-998 leaves two of the 1000 digits for rounding.
		nahe(BigDecTools.arctanBig0(BigDecimal.ONE, 4, 1000, 0), pi, 998);
		// Machin's formula: 16·arctan(1/5) - 4·arctan(1/239) = π.
		BigDecimal machin = BigDecTools.faktorMalArctan1durchZBig(BigInteger.valueOf(5), 16, 1000, 0)
				.subtract(BigDecTools.faktorMalArctan1durchZBig(BigInteger.valueOf(239), 4, 1000, 0));
		nahe(machin, pi, 997);
		BigDecimal x = new BigDecimal("7.25");
		// exp(ln x) must give back x = 7.25.
		nahe(BigDecTools.expBig(BigDecTools.lnBig(x, 1000, 0), 1000, 0), x, 995);
		BigDecimal w = BigDecTools.sqrtBigDec(new BigDecimal(2), 1000);
		nahe(w.multiply(w), new BigDecimal(2), 997);
		nahe(BigDecTools.arctanBig0(new BigDecimal("-1E60"), 2, 50, 0), pi.negate(), 48);		//  2·arctan(-x) = -π + 2/x
	}

	@Test
	void sinusNachReduktionUndNaheNull() throws Exception {
		BigDecimal pi = new BigDecimal(Files.readString(Path.of("src/test/resources/pi1000.txt")).trim());
		BigDecimal piSechstel = pi.divide(new BigDecimal(6), MC1000);
		nahe(BigDecTools.sinBig0(piSechstel, 50, 0), new BigDecimal("0.5"), 49);
		// Adding 2000π, that is 1000 full periods, must leave the sine unchanged; the looser
		// 10^-45 allows for digits lost when the large argument is reduced.
		nahe(BigDecTools.sinBig0(piSechstel.add(pi.multiply(new BigDecimal(2000))), 50, 0), new BigDecimal("0.5"), 45);
		BigDecimal s = BigDecTools.sinBig0(pi.round(new MathContext(60)), 30, 0);	//  sin(π - d) ≈ d
		// π rounded to 60 digits differs from π by d, below 10^-59, so sin(d) and d differ only
		// far below 10^-170 and their first 25 significant digits must agree.
		BigDecimal d = pi.subtract(pi.round(new MathContext(60)));
		assertEquals(d.round(new MathContext(25)), s.round(new MathContext(25)));
	}

	@Test
	void wurzelnPotenzenUndLogarithmen() {
		// Odd roots of negative numbers keep the sign, so the cube root of -8 is -2.
		assertEquals(new BigDecimal(-2), BigDecTools.nteWurzelBigDec(new BigDecimal(-8), 3, 30).stripTrailingZeros());
		assertEquals(new BigDecimal("0.25"), BigDecTools.xHochyBigDec(new BigDecimal(2), new BigDecimal(-2), 10, 10).stripTrailingZeros());
		// (-8)^(-2/3) = ((-8)^(1/3))^-2 = (-2)^-2 = 0.25.
		assertEquals(new BigDecimal("0.25"), BigDecTools.xHochBruchBigDec(new BigDecimal(-8), -2, 3, 20).stripTrailingZeros());
		nahe(BigDecTools.xHochyBigDec(new BigDecimal(10), new BigDecimal("0.5"), 30, 0), BigDecTools.sqrtBigDec(BigDecimal.TEN, 40), 28);
		// ln(1 + 10^-30) is 10^-30 minus about 10^-60/2, so after shifting 30 places it is 1 to
		// about 28 digits.
		nahe(BigDecTools.lnBig(new BigDecimal("1.000000000000000000000000000001"), 30, 0).movePointRight(30), BigDecimal.ONE, 28);
		nahe(BigDecTools.lgBig(new BigDecimal("1E300"), 30, 0), new BigDecimal(300), 26);
		// 2^100 has 31 digits, so 31 digits of precision give it exactly, within the tolerance of
		// 1.
		nahe(BigDecTools.zweiHochNBigDec(100, 31), new BigDecimal("1267650600228229401496703205376"), 0);
		assertEquals(new BigDecimal("3.375"), BigDecTools.xHochNBigDecAc(new BigDecimal("1.5"), 3, 10).stripTrailingZeros());
	}

	@Test
	void fehlerfaelle() {
		assertThrows(ArithmeticException.class, () -> BigDecTools.lnBig(BigDecimal.ZERO, 10, 10));
		assertThrows(ArithmeticException.class, () -> BigDecTools.lnBig(new BigDecimal(-1), 10, 10));
		assertThrows(ArithmeticException.class, () -> BigDecTools.sqrtBigDec(new BigDecimal(-2), 10));
		assertThrows(ArithmeticException.class, () -> BigDecTools.nteWurzelBigDec(BigDecimal.TEN, 0, 10));
		assertThrows(ArithmeticException.class, () -> BigDecTools.reziprokBigDec(BigDecimal.ZERO, 10));
		// A negative base with a fractional exponent throws, like ln of zero or of a negative
		// number, the square root of a negative number, a 0th root and the reciprocal of 0.
		assertThrows(ArithmeticException.class, () -> BigDecTools.xHochyBigDec(new BigDecimal(-2), new BigDecimal("0.5"), 10, 10));
	}

	@Test
	void zerlegenUndStirling() {
		// 12345.6 = 1.23456·10^4 and 0.00123 = 1.23·10^-3; zero splits into "0" and "0".
		assertArrayEquals(new String[] {"1.23456", "4"}, BigDecTools.sBigDecMantisseExponent(new BigDecimal("12345.6")));
		assertArrayEquals(new String[] {"1.23", "-3"}, BigDecTools.sBigDecMantisseExponent(new BigDecimal("0.00123")));
		assertArrayEquals(new String[] {"0", "0"}, BigDecTools.sBigDecMantisseExponent(BigDecimal.ZERO));
		// 2.000 counts as an integer whatever its scale.
		assertTrue(BigDecTools.istGanzZahl(new BigDecimal("2.000")));
		assertTrue(!BigDecTools.istGanzZahl(new BigDecimal("2.5")));
		assertEquals("12", BigDecTools.sGanzZahlBigDec(new BigDecimal("12.375")));
		assertEquals("0.375", BigDecTools.sFracZahlBigDec(new BigDecimal("12.375")));
		// |100 - 99| / 100 = 0.01, so the error is taken relative to the first argument.
		assertEquals("0.01", BigDecTools.relFehler(new BigDecimal(100), new BigDecimal(99), 10).toPlainString());
		assertEquals("1,0000*10^0", BigDecTools.sFaknStirling(0, 5));
		// k = 5 greater than n = 3 gives "0".
		assertEquals("0", BigDecTools.sNUeberKStirling(3, 5, 10));
		//  ln(n!) ≈ n·ln(n) - n: die Stirling-Zahl für 10^6! hat 5565709 Stellen
		assertTrue(BigDecTools.sFaknStirling(1000000, 10).endsWith("*10^5565708"));
		// 10! = 3628800, and the Stirling value √(20π)·(10/e)^10 lies slightly below it.
		assertEquals("3,598695619*10^6", BigDecTools.sFaknStirling(10, 10));
	}
}
