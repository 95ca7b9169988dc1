/*
 * Runs decimal operations through the shared window with 30 output digits, setting the
 * float-precision checkbox per row. It also compares π with the 1000-digit reference file, both
 * with and without that checkbox.
 */
package lanteVo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Dezimaljobs durch das Fenster; die erwarteten Werte sind bekannte Konstanten (√2, ln 2, e, π …).
 * precision=… hakt FloatPräzision an und setzt das Feld, sonst bleibt der Haken weg.
 */
class DezimalJobsTest {

	/**
	 * aufEdt makes the change on the event thread and waits for it, so the box is set before the
	 * next input is typed.
	 */
	static void floatPraezision(boolean an) throws Exception {
		JCheckBox box = Fenster.feld("chkBxSetFloatPrecision");
		Fenster.aufEdt(() -> box.setSelected(an));
	}

	/**
	 * Rows check error texts as well as results: division by zero, a remainder by zero, a negative
	 * base with a fractional exponent, ln of 0, and Fermat numbers beyond n = 64 each put a
	 * message into the result text.
	 */
	@ParameterizedTest(name = "{0} mit {1}")
	@CsvSource(delimiter = '|', quoteCharacter = '\'', textBlock = """
		x + y       | x=1,5;y=2,25         | 1,5 + 2,25 = 3,75
		x - y       | x=1,5;y=2,25         | 1,5 - 2,25 = -0,75
		x · y       | x=1,5;y=2,25         | 1,5·2,25 = 3,375
		x / y       | x=1;y=3              | 1 / 3 = 0,333333333333333333333333333333
		x / y       | x=1;y=0              | Fehler: y darf nicht 0 sein !
		x % y       | x=7,5;y=2            | 7,5 % 2 = 1,5
		x % y       | x=7;y=0              | 7 % 0 = Division by zero
		x ^ y       | x=2;y=0,5            | 2 ^ 0,5 = 1,41421356237309504880168872421
		x ^ y       | x=2;y=-2             | 2 ^ -2 = 0,25
		x ^ y       | x=-8;y=0,5           | x muss > 0 sein
		x²          | x=1,5                | 1,5² = 2,25
		xⁿ          | x=1,5;n=3            | 1,5^3 = 3,375
		1/x         | x=8                  | 1/8 = 0,125
		1/x         | x=0                  | Fehler: Division durch 0 !
		√(x) ;  [√(x)] | x=2;precision=30  | √(2) = 1,41421356237309504880168872421 ~ [√(2)] = 1 ↓ ~ Rest: 1
		√(x) ;  [√(x)] | x=-4              | Negative BigInteger
		ⁿ√(x) ;  [ⁿ√(x)] | x=30;n=3;precision=30 | ⁿ√(30) = 3,10723250595385886687766242752 ~ [ⁿ√(30)] = 3 ↓ ~ Rest: 3
		ln(x)  lg(x)  ld(x) | x=2          | ln(2) = 0,693147180559945309417232121458 ~ lg(2) = 0,301029995663981195213738894724 ~ ld(2) = 1
		ln(x)  lg(x)  ld(x) | x=0,1        | ln(0,1) = -2,30258509299404568401799145468 ~ lg(0,1) = -1 ~ ld(0,1) = -3,32192809488736234787031942949
		ln(x)  lg(x)  ld(x) | x=0          | ln(x) nur für x > 0
		e^x         | x=1                  | e^(1) = 2,718281828459045235360287471353
		arctan(x)   | x=0,5                | arctan(0,5) = 0,4636476090008061162142562314612
		arctan(x)   | x=2                  | arctan(2) = 1,107148717794090503017065460178
		k·arctan(1/z) | k=4;z=1            | 4·arctan(1/1) = 3,141592653589793238462643383279
		sin(x)      | x=1                  | sin(1) = 0,8414709848078965066525023216303
		Fₙ = 2^(2ⁿ) + 1 Fermat | n=30       | Näherungswert für 2^(2^30)+1 = 4,1971574329 ~ ·10^323228496
		Fₙ = 2^(2ⁿ) + 1 Fermat | n=65       | Fn kann mittels Logarithmen nur bis n=64 approximiert werden !
		nCr = n über k | n=52;k=5          | = 2598960 ~ ≈ 2,64303144955731195801581435239·10^6 (Stirling-Näherung)
		""")
	void dezimalJob(String operation, String eingaben, String erwartet) throws Exception {
		// The checkbox follows each row's own input, so a row without precision= does not inherit
		// the setting from an earlier row.
		floatPraezision(eingaben.contains("precision="));
		// digits=30 is set first, so a later pair in the row could still override it.
		Fenster.job(operation, "digits=30;" + eingaben, erwartet);
	}

	@Test
	void piAufTausendStellen() throws Exception {
		// The output uses a decimal comma, so the reference is converted the same way.
		String pi = Files.readString(Path.of("src/test/resources/pi1000.txt")).trim().replace('.', ',');
		floatPraezision(false);
		Fenster.eingaben("digits=30;precision=30");
		// With the box clear and 30 output digits, the result is "3," plus 30 decimals, which is
		// the first 32 characters of the reference.
		assertEquals("π = " + pi.substring(0, 32) + "\n", Fenster.berechne("π"));
		floatPraezision(true);
		Fenster.eingaben("precision=1000");
		// With the box set and precision 1000, the whole reference must appear.
		assertEquals("π = " + pi + "\n", Fenster.berechne("π"));
		// The window is shared, so the box is cleared for later tests.
		floatPraezision(false);
	}
}
