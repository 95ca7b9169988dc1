/*
 * Checks both digit generators against reference digit files by comparing their truncated output
 * with prefixes of those files, then checks the grouped layout at 25 digits. The pi class works in
 * two calls, computing first and formatting afterwards, so each assertion reads what the
 * computation just before it left.
 */
package registerArithmetikPiUndE;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * π und e gegen bekannte 1000 Dezimalen; abgeschnitten, auch an Stellen mit 0- oder 9-Folgen.
 */
class PiEulerTest {

	/**
	 * The path is resolved against the working directory, so the tests must run from the project
	 * root; trim drops a trailing newline.
	 */
	static String bekannt(String datei) throws Exception {
		return Files.readString(Path.of("src/test/resources", datei)).trim();
	}

	@Test
	void piAbgeschnittenUndInBloecken() throws Exception {
		String pi = bekannt("pi1000.txt");
		for (int stellen : new int[] {0, 1, 11, 12, 13, 761, 762, 767, 1000}) {
			PiRegArithBasis10hoch12.piMachinBerechnung(stellen);
			// The prefix holds the digits plus two characters for the leading 3 and the point,
			// e.g. 11 gives "3.14159265358"; with 0 digits only "3" is expected, with no point.
			assertEquals(pi.substring(0, stellen == 0 ? 1 : stellen + 2), PiRegArithBasis10hoch12.ausgabePiString(false), "stellen = " + stellen);
		}
		PiRegArithBasis10hoch12.piMachinBerechnung(25);
		assertEquals("3.1415926535 8979323846 26433", PiRegArithBasis10hoch12.ausgabePiString(true));
	}

	@Test
	void eulerAbgeschnittenUndInBloecken() throws Exception {
		String e = bekannt("e1000.txt");
		for (int stellen : new int[] {1, 9, 10, 11, 999, 1000}) {
			assertEquals(e.substring(0, stellen + 2), EulerLangzahl10h10.sEulerZahl(stellen, EulerLangzahl10h10.eBerechnung(stellen), false), "stellen = " + stellen);
		}
		assertEquals("2.7182818284 5904523536 02874", EulerLangzahl10h10.sEulerZahl(25, EulerLangzahl10h10.eBerechnung(25), true));
	}
}
