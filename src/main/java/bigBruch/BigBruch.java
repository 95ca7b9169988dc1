/*
 * Exact rational arithmetic on BigInteger pairs, with conversion to and from continued fractions.
 * Every value passes through the constructor, which reduces by the gcd and moves the sign into the
 * numerator, so the arithmetic methods only form unreduced cross products. Decimal strings become
 * exact fractions, Euclid's algorithm turns a fraction into terms, and the convergent recurrence
 * turns terms back into a fraction; approxBruchBigMaschGenau chains all three.
 */
package bigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;

/**
 * Bruch zae / nen aus zwei BigIntegers, stets gekuerzt, Vorzeichen im Zaehler.
 * Dazu Kettenbrueche [a0; a1, a2, ...] als ArrayList<BigInteger>.
 */
public class BigBruch {

	private final BigInteger zae;	//  Zaehler, traegt das Vorzeichen
	private final BigInteger nen;	//  Nenner > 0

	public BigBruch(BigInteger zae, BigInteger nen) {
		if (nen.signum() == 0) throw new ArithmeticException("Nenner = 0 !");
		BigInteger ggT = zae.gcd(nen);
		// Negating the divisor flips both signs, e.g. 4 / -6: gcd 2 becomes -2, giving -2 / 3. A
		// zero numerator has gcd |nen| and becomes 0 / 1.
		if (nen.signum() < 0) ggT = ggT.negate();	//  Vorzeichen in den Zaehler
		this.zae = zae.divide(ggT);
		this.nen = nen.divide(ggT);
	}

	public BigBruch brAdd(BigBruch b) {
		return new BigBruch(zae.multiply(b.nen).add(b.zae.multiply(nen)), nen.multiply(b.nen));
	}

	public BigBruch brSub(BigBruch b) {
		return new BigBruch(zae.multiply(b.nen).subtract(b.zae.multiply(nen)), nen.multiply(b.nen));
	}

	public BigBruch brMul(BigBruch b) {
		return new BigBruch(zae.multiply(b.zae), nen.multiply(b.nen));
	}

	public BigBruch brDiv(BigBruch b) {	//  b = 0 -> ArithmeticException
		return new BigBruch(zae.multiply(b.nen), nen.multiply(b.zae));
	}

	public BigBruch brHoch(int n) {
		return new BigBruch(zae.pow(n), nen.pow(n));
	}

	public String brZuString() {
		return zae + " / " + nen;
	}

	@Override
	public String toString() {
		return brZuString();
	}

	public BigDecimal brBigDecWert1(int digits) {	//  auf digits gueltige Stellen
		// MathContext rounds half-up to digits significant digits; digits = 0 demands an exact
		// quotient and throws ArithmeticException for values such as 1 / 3.
		return new BigDecimal(zae).divide(new BigDecimal(nen), new MathContext(digits));
	}

	public String sBrBigDecWert(int digits) {
		return brBigDecWert1(digits).toPlainString();
	}

	public double brDoubleWert() {	//  auch fuer riesige zae, nen (kein Infinity / Infinity)
		return new BigDecimal(zae).divide(new BigDecimal(nen), MathContext.DECIMAL128).doubleValue();
	}

	// Kettenbrueche *****************************************************************************

	public static ArrayList<BigInteger> bruchBigZuKBruchBigkMax(BigBruch br, int kMax) {
		ArrayList<BigInteger> kbListe = new ArrayList<BigInteger>();
		BigInteger z = br.zae;
		BigInteger n = br.nen;
		while (n.signum() != 0 && kbListe.size() < kMax) {	//  Euklid
			BigInteger[] qr = z.divideAndRemainder(n);
			// divideAndRemainder truncates toward zero, so -7 / 3 gives -2 rem -1; the correction
			// makes it -3 rem 2, and the terms go on as [-3; 1, 2]. Later remainders are never
			// negative, and the loop ends at remainder zero or after kMax terms.
			if (qr[1].signum() < 0) {	//  a0 = floor auch bei negativem Bruch
				qr[0] = qr[0].subtract(BigInteger.ONE);
				qr[1] = qr[1].add(n);
			}
			kbListe.add(qr[0]);
			z = n;
			n = qr[1];
		}
		return kbListe;
	}

	public static BigBruch kBruchBigZuBruchBig(ArrayList<BigInteger> kbListe) {
		// These seeds let p_k = a_k·p_(k-1) + p_(k-2) start at once: [2; 3] yields 2/1, then 7/3.
		// An empty list leaves q1 = 0, so the constructor throws.
		BigInteger p0 = BigInteger.ZERO, p1 = BigInteger.ONE;	//  Naeherungsbrueche p/q
		BigInteger q0 = BigInteger.ONE, q1 = BigInteger.ZERO;
		for (BigInteger a : kbListe) {
			BigInteger p = a.multiply(p1).add(p0);
			BigInteger q = a.multiply(q1).add(q0);
			p0 = p1; p1 = p;
			q0 = q1; q1 = q;
		}
		return new BigBruch(p1, q1);
	}

	public static String sKBListBigZuString(ArrayList<BigInteger> kbListe) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < kbListe.size(); i++) {
			if (i == 1) sb.append("; ");
			else if (i > 1) sb.append(", ");
			sb.append(kbListe.get(i));
		}
		return sb.append("]").toString();
	}

	public static ArrayList<BigInteger> sKBStringZuKBListeBig(String s) {	//  "0 8 13717421"
		ArrayList<BigInteger> kbListe = new ArrayList<BigInteger>();
		// A blank string splits into one empty part, which fails the parse and raises the
		// rewrapped NumberFormatException.
		for (String sGlied : s.trim().split("\\s+")) {
			try {
				kbListe.add(new BigInteger(sGlied));
			}
			catch (NumberFormatException ex) {
				throw new NumberFormatException("Kettenbruchglied \"" + sGlied + "\" ist keine ganze Zahl !");
			}
		}
		return kbListe;
	}

	public static ArrayList<BigInteger> dezZahlZuKBruchBig(String dez, int kMax) {
		return bruchBigZuKBruchBigkMax(dezZahlZuBruchBig(dez), kMax);
	}

	public static BigBruch approxBruchBigMaschGenau(String dez) {
		double x = new BigDecimal(dez).doubleValue();
		ArrayList<BigInteger> kbListe = bruchBigZuKBruchBigkMax(dezZahlZuBruchBig(dez), Integer.MAX_VALUE);
		// The exact fraction has a positive denominator, so the list has at least one term and
		// this null is always replaced.
		BigBruch naeherung = null;
		for (int i = 1; i <= kbListe.size(); i++) {	//  erster Naeherungsbruch mit gleichem double
			// subList is a List view, so it is copied to match the ArrayList parameter.
			naeherung = kBruchBigZuBruchBig(new ArrayList<BigInteger>(kbListe.subList(0, i)));
			if (naeherung.brDoubleWert() == x) break;
		}
		return naeherung;	//  sonst der letzte = exakte Bruch
	}

	private static BigBruch dezZahlZuBruchBig(String dez) {	//  exakt: unscaled / 10^scale
		BigDecimal x = new BigDecimal(dez);
		// 1.25 has unscaled 125 and scale 2, giving 125/100 = 5/4; a negative scale, as in 1E+3,
		// scales the numerator: 1000/1.
		if (x.scale() >= 0) return new BigBruch(x.unscaledValue(), BigInteger.TEN.pow(x.scale()));
		return new BigBruch(x.unscaledValue().multiply(BigInteger.TEN.pow(-x.scale())), BigInteger.ONE);
	}
}
