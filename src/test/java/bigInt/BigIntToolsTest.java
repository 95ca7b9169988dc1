/*
 * Checks the BigInteger helpers. Factorials and binomial coefficients are compared with a running
 * product and with Pascal's rule, and integer k-th roots with a brute-force range. Also checked
 * are power-of-two detection, parity and lcm with signs, and the grouped binary and per-type radix
 * strings.
 */
package bigInt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigIntToolsTest {

	@Test
	void fakultaetUndBinomialkoeffizient() {
		BigInteger produkt = BigInteger.ONE;
		// The running product starts at 1, so n = 0 checks 0! = 1.
		for (int n = 0; n <= 300; n++) {
			if (n > 0) produkt = produkt.multiply(BigInteger.valueOf(n));
			assertEquals(produkt, BigIntTools.nFakBigLuschny(n), "n = " + n);
		}
		for (int n = 1; n <= 60; n++) {		//  Pascal: C(n,k) = C(n-1,k-1) + C(n-1,k)
			for (int k = 1; k <= n; k++) {
				assertEquals(BigIntTools.nUeberKBig(n - 1, k - 1).add(BigIntTools.nUeberKBig(n - 1, k)), BigIntTools.nUeberKBig(n, k));
			}
		}
		assertEquals(BigInteger.ONE, BigIntTools.nUeberKBig(60, 0));
		// k > n gives 0 rather than an exception.
		assertEquals(BigInteger.ZERO, BigIntTools.nUeberKBig(5, 7));
	}

	@Test
	void ganzzahligeWurzel() {
		BigInteger zehnHoch30 = BigInteger.TEN.pow(30);
		assertEquals(BigInteger.TEN.pow(10), BigIntTools.ganzzahligeKteWurzelBig(zehnHoch30, 3));
		// The root is the floor: 10^30 - 1 lies just below (10^10)^3, so the result is 10^10 - 1.
		assertEquals(BigInteger.TEN.pow(10).subtract(BigInteger.ONE), BigIntTools.ganzzahligeKteWurzelBig(zehnHoch30.subtract(BigInteger.ONE), 3));
		for (int x = 0; x < 2000; x++) {
			for (int k = 1; k <= 5; k++) {
				BigInteger r = BigIntTools.ganzzahligeKteWurzelBig(BigInteger.valueOf(x), k);
				// r is correct when r^k ≤ x < (r+1)^k; intValue is enough here because (r+1)^k
				// peaks at 5^5 = 3125 for k = 5.
				assertEquals(true, r.pow(k).intValue() <= x && r.add(BigInteger.ONE).pow(k).intValue() > x, x + ", " + k);
			}
		}
		// Odd roots of negative numbers keep the sign; even roots of negative numbers and k = 0
		// throw ArithmeticException.
		assertEquals(BigInteger.valueOf(-3), BigIntTools.ganzzahligeKteWurzelBig(BigInteger.valueOf(-27), 3));
		assertThrows(ArithmeticException.class, () -> BigIntTools.ganzzahligeKteWurzelBig(BigInteger.valueOf(-4), 2));
		assertThrows(ArithmeticException.class, () -> BigIntTools.ganzzahligeKteWurzelBig(BigInteger.TEN, 0));
	}

	@Test
	void zweierpotenzenUndKgV() {
		assertEquals(0, BigIntTools.exponentZweierpotenzBig(BigInteger.ONE));
		assertEquals(64, BigIntTools.exponentZweierpotenzBig(BigInteger.ONE.shiftLeft(64)));
		// Only positive powers of two give their exponent; 12, 0 and -4 all give -1.
		assertEquals(-1, BigIntTools.exponentZweierpotenzBig(BigInteger.valueOf(12)));
		assertEquals(-1, BigIntTools.exponentZweierpotenzBig(BigInteger.ZERO));
		assertEquals(-1, BigIntTools.exponentZweierpotenzBig(BigInteger.valueOf(-4)));
		assertEquals(true, BigIntTools.istGeradeBig(BigInteger.valueOf(-4)));
		assertEquals(true, BigIntTools.istUngeradeBig(BigInteger.valueOf(-3)));
		// The lcm is positive even when an argument is negative, and 0 for 0 and 6.
		assertEquals(BigInteger.valueOf(12), BigIntTools.kgVBig(BigInteger.valueOf(-4), BigInteger.valueOf(6)));
		assertEquals(BigInteger.ZERO, BigIntTools.kgVBig(BigInteger.ZERO, BigInteger.valueOf(6)));
	}

	@Test
	void darstellungen() {
		// Digits are grouped in fours from the right, with the sign kept before the first group.
		assertEquals("101 1001", BigIntTools.sPaketFormat("1011001", 4));
		assertEquals("-1011 1001", BigIntTools.sPaketFormat("-10111001", 4));
		// -128 prints in two's complement per type; the first 39 characters cover just the byte
		// and short lines.
		assertEquals("byte:  10000000\nshort: 1111111110000000", BigIntTools.sBigIntegerZuBasisGAlleGanzzahlTypen(BigInteger.valueOf(-128), 2).substring(0, 39));
		String s = BigIntTools.sBigIntegerZuBasisGAlleGanzzahlTypen(BigInteger.valueOf(128), 10);
		// 128 does not fit in a byte, so that line is absent, and each value is padded with zeros
		// to a fixed width per type.
		assertEquals("short: 00128\nint:   0000000128\nlong:  00000000000000000128", s);
		String[] intern = BigIntTools.sBigIntegerIntern(BigInteger.ONE.shiftLeft(32).negate(), true);
		// -2^32 is shown as its magnitude in two 32-bit words, high word 1 and low word 0, then
		// signum -1 and 33, the bit count of 2^32.
		assertEquals("00000000000000000000000000000001 00000000000000000000000000000000", intern[0]);
		assertEquals("-1", intern[1]);
		assertEquals("33", intern[2]);
		// 257 is 1 0000 0001 in binary, written after the sign in groups of eight.
		assertEquals("-1 00000001", BigIntTools.sBigIntegerZuBin(BigInteger.valueOf(-257), true));
	}
}
