/*
 * Runs fraction and continued-fraction operations through the shared window and checks that the
 * result area contains each expected part, then checks the dialogs for bad fraction input.
 */
package lanteVo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Bruch- und Kettenbruchjobs durch das Fenster.
 */
class BruchJobsTest {

	/**
	 * The pipe delimiter lets inputs and results keep decimal commas. Each row names an operation
	 * button, sets fields from name=value pairs, and lists the expected text parts split by " ~ ".
	 * 6/9 shows up reduced as 2 / 3, and 3,14159 cut to three terms gives 333 / 106.
	 */
	@ParameterizedTest(name = "{0} mit {1}")
	@CsvSource(delimiter = '|', quoteCharacter = '\'', textBlock = """
		Bruch + Bruch2 | bruch=67 / 29;bruch2=-1/8 | 67 / 29 + -1 / 8 = 507 / 232
		Bruch - Bruch2 | bruch=67 / 29;bruch2=-1/8 | 67 / 29 - -1 / 8 = 565 / 232
		Bruch · Bruch2 | bruch=67 / 29;bruch2=-1/8 | 67 / 29 · -1 / 8 = -67 / 232
		Bruch / Bruch2 | bruch=67 / 29;bruch2=-1/8 | 67 / 29 / -1 / 8 = -536 / 29
		Bruch^n        | bruch=6/9;n=3              | 2 / 3 ^ 3 = 8 / 27
		x^Bruch        | x=2;bruch=1/2;precision=30 | 2 ^ (1/2) = 1,41421356237309504880168872421
		Bruch→KB→dezimal | bruch=67 / 29;digits=30  | 67 / 29 = ~ [2; 3, 4, 2] = ~ 2,31034482758620689655172413793
		KB→Bruch→dezimal | kBruch=0 8 13717421;digits=30 | 13717421 / 109739369 = ~ 0,124999998860937500014238281250
		x→KB→Bruch     | x=3,14159;k=3;digits=30     | [3; 7, 15] = ~ 333 / 106 ~ Relativer Fehler:  0,0000256449
		x→ApproxBruch  | x=0,333333333333333314829616256247 | [0; 3] = ~ 1 / 3 = 0,3333333333333333 (double)
		x→ApproxBruch  | x=5                         | Beste Approximation: x = 5
		""")
	void bruchJob(String operation, String eingaben, String erwartet) throws Exception {
		Fenster.job(operation, eingaben, erwartet);
	}

	@Test
	void falscheEingabenZeigenDialog() throws Exception {
		Fenster.eingaben("bruch=67 / x");
		assertEquals("falsche Eingabe", Fenster.schliesseDialog());
		Fenster.eingaben("bruch=67 / 29;bruch2=1/0");
		assertEquals("falsche Eingabe", Fenster.schliesseDialog());
		// bruch2 is given a valid value again before the continued fraction is read; the message
		// quotes the bad term.
		Fenster.eingaben("bruch2=-1/8;kBruch=0 8 x");
		Fenster.berechne("KB→Bruch→dezimal");
		assertEquals("Kettenbruchglied \"x\" ist keine ganze Zahl !", Fenster.schliesseDialog());
		// Waits for the calculation started by Berechne to end, so the next test finds the window
		// idle.
		Fenster.ende();
	}
}
