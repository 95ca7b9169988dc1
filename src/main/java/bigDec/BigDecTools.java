/*
 * Arbitrary-precision elementary functions on BigDecimal, each computed with guard digits and
 * rounded to the requested significant digits at the end. Roots come from Newton iteration seeded
 * by a double estimate, ln from Newton iteration on expBig, exp from halving, a Taylor series and
 * repeated squaring, and sine from reduction modulo 2π, division by a power of 3 and the
 * triple-angle formula. 2π is taken as 8·arctan(1) from arctanBig0. The Stirling methods combine
 * lnBig, arctanBig0 and expBig to print factorials and binomials as mantissa times a power of ten.
 */
package bigDec;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Funktionen für BigDecimal: Potenzen, Wurzeln, ln, exp, sin, arctan, Stirling.
 * Bei (p, digits) wird mit max(p, digits) Stellen plus Schutzstellen gerechnet.
 */
public class BigDecTools {

	public static final BigDecimal BIGDEC1 = BigDecimal.ONE;
	public static final BigDecimal BIGDEC2 = BigDecimal.valueOf(2);
	public static final BigDecimal BIGDEC5 = BigDecimal.valueOf(5);

	public static boolean istGanzZahl(BigDecimal x) {
		// Zero passes directly whatever its scale; 2.00 strips to scale 0 and 1E+2 has scale -2,
		// both integers, while 2.50 strips to 2.5 with scale 1.
		return x.signum() == 0 || x.stripTrailingZeros().scale() <= 0;
	}

	public static String sGanzZahlBigDec(BigDecimal x) {
		return x.toBigInteger().toString();
	}

	//  Nachkommaanteil als "0.…"
	public static String sFracZahlBigDec(BigDecimal x) {
		// The sign is kept: -2.75 gives -0.75.
		return x.subtract(new BigDecimal(x.toBigInteger())).toPlainString();
	}

	//  {Mantisse "d.ddd", Zehnerexponent}
	public static String[] sBigDecMantisseExponent(BigDecimal x) {
		if (x.signum() == 0) return new String[] {"0", "0"};
		// e is the position of the leading digit: 1234.5 has precision 5 and scale 1, so e = 3 and
		// the mantissa is 1.2345; 0.00123 has precision 3 and scale 5, so e = -3.
		int e = x.precision() - x.scale() - 1;
		return new String[] {x.movePointLeft(e).toPlainString(), String.valueOf(e)};
	}

	public static String sAusgabeBigDec(BigDecimal x, int n) {
		return x.round(new MathContext(n)).toPlainString();
	}

	public static BigDecimal relFehler(BigDecimal x, BigDecimal approx, int digits) {
		// With x = 0 no relative error exists, so the absolute error |approx| is returned.
		if (x.signum() == 0) return approx.abs();
		return x.subtract(approx).abs().divide(x.abs(), new MathContext(digits));
	}

	public static BigDecimal quadratBigDec(BigDecimal x, int p) {
		return x.multiply(x, new MathContext(p));
	}

	public static BigDecimal xHochNBigDecAc(BigDecimal x, int n, int p) {
		// The positive power carries 3 guard digits before the reciprocal is rounded to p.
		if (n < 0) return reziprokBigDec(xHochNBigDecAc(x, -n, p + 3), p);
		return x.pow(n, new MathContext(p + 3)).round(new MathContext(p));
	}

	public static BigDecimal reziprokBigDec(BigDecimal x, int p) {
		if (x.signum() == 0) throw new ArithmeticException("Fehler: Division durch 0 !");
		return BigDecimal.ONE.divide(x, new MathContext(p));
	}

	public static BigDecimal sqrtBigDec(BigDecimal x, int p) {
		return nteWurzelBigDec(x, 2, p);
	}

	//  Newton: y = ((n-1)·y + x / y^(n-1)) / n, Stellenzahl je Schritt verdoppelt
	public static BigDecimal nteWurzelBigDec(BigDecimal x, int n, int p) {
		if (n < 1 || (x.signum() < 0 && n % 2 == 0)) throw new ArithmeticException("Fehler: keine reelle " + n + "-te Wurzel !");
		if (x.signum() == 0 || n == 1) return x.round(new MathContext(p));
		BigDecimal a = x.abs();
		int e = a.precision() - a.scale() - 1, q = Math.floorDiv(e, n);		//  a = m·10^e
		//  Startwert (double) = (m·10^(e - q·n))^(1/n) · 10^q
		BigDecimal y = new BigDecimal(Math.exp((Math.log(a.movePointLeft(e).doubleValue()) + (e - q * n) * Math.log(10)) / n)).scaleByPowerOfTen(q);
		int lgN = (int) Math.log10(n) + 1, w = 14, ziel = p + 5;		//  w: gültige Stellen
		do {
			// The double start holds about 14 digits and each step roughly doubles them, less the
			// digits of n; for p = 50 the targets are 27, 53, then the cap 55.
			w = Math.min(2 * w - lgN, ziel);
			MathContext mc = new MathContext(w + 3);
			y = y.multiply(BigDecimal.valueOf(n - 1)).add(a.divide(y.pow(n - 1, mc), mc)).divide(BigDecimal.valueOf(n), mc);
		} while (w < ziel);
		return (x.signum() < 0 ? y.negate() : y).round(new MathContext(p));
	}

	//  x^(zae/nen): erst Wurzel, dann Potenz (Fehler wächst mit zae)
	public static BigDecimal xHochBruchBigDec(BigDecimal x, int zae, int nen, int p) {
		// The root gets 3 extra digits plus the digit count of zae, since the zae-th power
		// multiplies relative error by |zae|; the long cast keeps Math.abs right for
		// Integer.MIN_VALUE.
		return xHochNBigDecAc(nteWurzelBigDec(x, nen, p + 3 + String.valueOf(Math.abs((long) zae)).length()), zae, p);
	}

	//  1 / n-te Wurzel(x^(n-1)) = x^((1-n)/n)
	public static BigDecimal EinsDurchNteWurzelaHochnminus1BigDec(BigDecimal x, int n, int p, boolean mitAusgabe) {
		BigDecimal erg = xHochBruchBigDec(x, 1 - n, n, p);
		if (mitAusgabe) System.out.println("1 / " + n + "-te Wurzel(" + x + "^" + (n - 1) + ") = " + x + "^(" + (1 - n) + "/" + n + ") = " + erg);
		return erg;
	}

	//  x^y = exp(y·ln(x)), ganzes y exakt
	public static BigDecimal xHochyBigDec(BigDecimal x, BigDecimal y, int p, int digits) {
		int stellen = Math.max(p, digits);
		// intValueExact throws if an integral y lies outside the int range.
		if (istGanzZahl(y)) return xHochNBigDecAc(x, y.intValueExact(), stellen);
		if (x.signum() <= 0) throw new ArithmeticException("Fehler: x muss > 0 sein, wenn y nicht ganz ist !");
		BigDecimal yLnx = y.multiply(lnBig(x, 20, 0));		//  Größenordnung von y·ln(x)
		// ganz counts integer digits of y·ln(x); ln gets that many more, since exp turns absolute
		// error of its argument into relative error.
		int ganz = Math.max(0, yLnx.precision() - yLnx.scale());
		return expBig(y.multiply(lnBig(x, stellen + ganz + 5, 0)), stellen + 3, 0).round(new MathContext(stellen));
	}

	//  Newton für e^y = x:  y = y - 1 + x·e^(-y)
	public static BigDecimal lnBig(BigDecimal x, int p, int digits) {
		if (x.signum() <= 0) throw new ArithmeticException("Fehler: ln(x) nur f\u00fcr x > 0 !");
		int e = x.precision() - x.scale() - 1;		//  x = m·10^e
		BigDecimal y = new BigDecimal(Math.log(x.movePointLeft(e).doubleValue()) + e * Math.log(10));
		BigDecimal d = x.subtract(BigDecimal.ONE);		//  x nahe 1: so viele Stellen mehr, wie x - 1 führende Nullen hat
		// Near x = 1, ln(x) ≈ x - 1 is tiny: for 1.0001, d has precision 1 and scale 4, giving lz
		// = 3 extra digits.
		int lz = d.signum() == 0 ? 0 : Math.max(0, d.scale() - d.precision());
		int ganz = Math.max(0, y.precision() - y.scale()), ziel = Math.max(p, digits) + 5 + lz, w = Math.max(2, 14 - ganz);	//  w: gültige Nachkommastellen
		do {
			w = Math.min(2 * w, ziel);
			MathContext mc = new MathContext(w + ganz + 3);
			// Newton step for e^y = x, written as y + (x·e^(-y) - 1); correct digits roughly
			// double per pass up to ziel.
			y = y.add(x.multiply(expBig(y.negate(), w + 3, 0), mc).subtract(BigDecimal.ONE), mc);
		} while (w < ziel);
		return y.round(new MathContext(Math.max(p, digits)));
	}

	public static BigDecimal lgBig(BigDecimal x, int p, int digits) {
		int stellen = Math.max(p, digits);
		return lnBig(x, stellen + 3, 0).divide(lnBig(BigDecimal.TEN, stellen + 3, 0), new MathContext(stellen));
	}

	//  x / 2^m, Taylorreihe, dann m-mal quadrieren
	public static BigDecimal expBig(BigDecimal x, int p, int digits) {
		int stellen = Math.max(p, digits), ganz = Math.max(0, x.precision() - x.scale());
		// ganz·10/3 adds about 3.3 halvings per integer digit, as 10 ≈ 2^3.3. For stellen = 50 and
		// x = 5: m = 7 + 3 + 1 = 11, r = 5/2048.
		int m = (int) Math.sqrt(stellen) + ganz * 10 / 3 + 1;		//  |x| / 2^m < 2^-sqrt(stellen)
		// Each squaring doubles relative error, so m squarings cost about 0.3·m digits; the
		// example runs at 50 + 5 + 1 + 3 = 59 digits.
		MathContext mc = new MathContext(stellen + 5 + ganz + m * 3 / 10);
		BigDecimal r = x.divide(BIGDEC2.pow(m), mc), t = BigDecimal.ONE, s = BigDecimal.ONE, eps = BigDecimal.ONE.movePointLeft(mc.getPrecision());
		int i = 0;
		do {
			t = t.multiply(r, mc).divide(BigDecimal.valueOf(++i), mc);
			s = s.add(t, mc);
		} while (t.abs().compareTo(eps) > 0);
		for (i = 0; i < m; i++) s = s.multiply(s, mc);
		return s.round(new MathContext(stellen));
	}

	public static BigDecimal sinBig0(BigDecimal x, int p, int digits) {
		int stellen = Math.max(p, digits);
		BigDecimal s = sin(x, stellen + 5);
		//  nahe einer Nullstelle (x ≈ k·π): mit so vielen Stellen mehr, wie s führende Nullen hat, bis das reicht
		for (int mehr = 0; s.signum() != 0 && s.scale() - s.precision() > mehr; s = sin(x, stellen + 5 + mehr)) mehr = s.scale() - s.precision();
		return s.round(new MathContext(stellen));
	}

	//  x mod 2π, durch 3^j teilen, Taylorreihe, dann j-mal sin(3r) = sin(r)·(3 - 4·sin²(r))
	private static BigDecimal sin(BigDecimal x, int stellen) {
		// For stellen = 50: j = 7·2/3 + 1 = 5, so r is divided by 3^5 = 243.
		int ganz = Math.max(0, x.precision() - x.scale()), j = (int) Math.sqrt(stellen) * 2 / 3 + 1;
		MathContext mc = new MathContext(stellen + j / 2 + 3);
		// arctanBig0(1, 8, ...) is 8·arctan(1) = 2π, given ganz more digits since the remainder
		// cancels the integer digits of x; the remainder keeps the sign of x.
		BigDecimal r = x.remainder(arctanBig0(BIGDEC1, 8, stellen + ganz + 3, 0)).divide(BigDecimal.valueOf(3).pow(j), mc);
		BigDecimal r2 = r.multiply(r, mc).negate(), t = r, s = r, eps = r.abs().movePointLeft(mc.getPrecision());
		for (long i = 2; t.abs().compareTo(eps) > 0; i += 2) {
			// Dividing by i·(i + 1) = 2·3, 4·5, ... with the negated r² gives the terms r, -r³/6,
			// r^5/120.
			t = t.multiply(r2, mc).divide(BigDecimal.valueOf(i * (i + 1)), mc);
			s = s.add(t, mc);
		}
		for (int i = 0; i < j; i++) s = s.multiply(BigDecimal.valueOf(3).subtract(s.multiply(s, mc).multiply(BigDecimal.valueOf(4))), mc);
		return s;
	}

	//  k·arctan(x); j-mal arctan(x) = 2·arctan(x / (1 + √(1 + x²))), dann Taylorreihe
	public static BigDecimal arctanBig0(BigDecimal x, int k, int digits, int p) {
		int stellen = Math.max(digits, p), j = (int) Math.sqrt(stellen);
		MathContext mc = new MathContext(stellen + 8);
		// For x = 1 the first pass gives 1/(1 + √2) ≈ 0.4142, which is tan(π/8).
		for (int i = 0; i < j; i++) x = x.divide(BigDecimal.ONE.add(sqrtBigDec(BigDecimal.ONE.add(x.multiply(x, mc), mc), stellen + 8), mc), mc);
		BigDecimal x2 = x.multiply(x, mc).negate(), pot = x, t = x, s = x, eps = x.abs().movePointLeft(mc.getPrecision());
		for (long i = 3; t.abs().compareTo(eps) > 0; i += 2) {
			pot = pot.multiply(x2, mc);
			t = pot.divide(BigDecimal.valueOf(i), mc);
			s = s.add(t, mc);
		}
		// The factor 2^j undoes the j halvings.
		return s.multiply(BigDecimal.valueOf(k).multiply(BIGDEC2.pow(j))).round(new MathContext(stellen));
	}

	//  k·arctan(1/z)
	public static BigDecimal faktorMalArctan1durchZBig(BigInteger z, int k, int digits, int p) {
		int stellen = Math.max(digits, p);
		return arctanBig0(BigDecimal.ONE.divide(new BigDecimal(z), new MathContext(stellen + 5)), k, stellen, 0);
	}

	public static BigDecimal zweiHochNBigDec(int n, int digits) {
		return BIGDEC2.pow(n, new MathContext(digits));
	}

	//  Stirling: n! ≈ √(2πn)·(n/e)^n
	public static String sFaknStirling(int n, int digits) {
		// The 25 guard digits cover the integer digits of ln(n!); for n = 5 the value is about
		// 118.02, shown as 1,18...*10^2.
		return sZehnHoch(lnStirling(n, digits + 25), digits);
	}

	public static String sNUeberKStirling(int n, int k, int digits) {
		if (k > n) return "0";
		// For k = 0 or k = n the logarithms cancel, since lnStirling(0) is 0, so the result is 1
		// times 10^0.
		return sZehnHoch(lnStirling(n, digits + 25).subtract(lnStirling(k, digits + 25)).subtract(lnStirling(n - k, digits + 25)), digits);
	}

	//  ln(√(2πm)·(m/e)^m) = ln(2πm) / 2 + m·(ln(m) - 1);  0! = 1
	private static BigDecimal lnStirling(int m, int stellen) {
		if (m == 0) return BigDecimal.ZERO;
		BigDecimal mBig = BigDecimal.valueOf(m);
		// Halving with divide(BIGDEC2) is exact, so it needs no MathContext.
		return lnBig(arctanBig0(BIGDEC1, 8, stellen, 0).multiply(mBig), stellen, 0).divide(BIGDEC2).add(mBig.multiply(lnBig(mBig, stellen, 0).subtract(BIGDEC1)));
	}

	//  e^ln als "m,mmm*10^e" mit digits Stellen
	private static String sZehnHoch(BigDecimal ln, int digits) {
		BigDecimal ln10 = lnBig(BigDecimal.TEN, digits + 25, 0), lg = ln.divide(ln10, new MathContext(digits + 25));
		// e = floor(lg), so 10^(lg - e) lies in [1, 10); for lg = -0.5, e = -1 and m ≈ 3.16.
		BigDecimal e = lg.setScale(0, RoundingMode.FLOOR), m = expBig(lg.subtract(e).multiply(ln10), digits, 0);
		// Rounding to digits can carry 9.9999 up to 10.00; the mantissa is then shifted and the
		// exponent raised.
		if (m.compareTo(BigDecimal.TEN) >= 0) {
			m = m.movePointLeft(1);
			e = e.add(BIGDEC1);
		}
		return m.toPlainString().replace('.', ',') + "*10^" + e.toPlainString();
	}
}
