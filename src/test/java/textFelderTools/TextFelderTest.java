/*
 * Tests fraction parsing into a numerator, denominator and error-flag triple, and a natural-number
 * text field that keeps its value within its bounds.
 */
package textFelderTools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class TextFelderTest {

	/**
	 * The third entry is 0 for a parsed fraction and 1 for rejected text, where numerator and
	 * denominator are both 0.
	 */
	static BigInteger[] feld(long zae, long nen, long kennung) {
		return new BigInteger[] {BigInteger.valueOf(zae), BigInteger.valueOf(nen), BigInteger.valueOf(kennung)};
	}

	@Test
	void bruchTexte() {
		assertArrayEquals(feld(67, 29, 0), BruchLongBigIntTextFeld.sBruchZuBigBruch(" 67 / 29 "));
		assertArrayEquals(feld(-1, 8, 0), BruchLongBigIntTextFeld.sBruchZuBigBruch("-1/8"));
		assertArrayEquals(feld(5, 1, 0), BruchLongBigIntTextFeld.sBruchZuBigBruch("5"));
		for (String falsch : new String[] {"5/", "1/2/3", "a/b", "3/0", ""}) {
			assertArrayEquals(feld(0, 0, 1), BruchLongBigIntTextFeld.sBruchZuBigBruch(falsch), falsch);
		}
	}

	@Test
	void natzahlFeldHaeltSeineGrenzen() {
		MeinNatzahlTextFeld tf = new MeinNatzahlTextFeld("50", "1", "2_000_000");
		assertEquals(50, tf.getValue());
		// A value above the upper bound is clamped to it and the text is rewritten, so 99999999999
		// becomes 2000000.
		tf.setText("99999999999");
		assertEquals(2000000, tf.getValue());
		assertEquals("2000000", tf.getText());
		// Empty, negative and non-numeric text all fall back to the lower bound 1.
		for (String text : new String[] {"", "-3", "12abc"}) {
			tf.setText(text);
			assertEquals(1, tf.getValue(), text);
			assertEquals("1", tf.getText());
		}
		tf.setValue(0);
		assertEquals("1", tf.getText());
		// Given only a start text, the field still accepts Integer.MAX_VALUE.
		MeinNatzahlTextFeld n = new MeinNatzahlTextFeld("7");
		n.setValue(Integer.MAX_VALUE);
		assertEquals(Integer.MAX_VALUE, n.getValue());
	}
}
