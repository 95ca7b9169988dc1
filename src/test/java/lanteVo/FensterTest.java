/*
 * Tests the window itself through the single instance that Fenster creates. Covered are the
 * operations panel at start, expression parsing in the x, y and z fields, the n and k helpers and
 * the example list. Also covered are the buttons that move and format text in the result area,
 * float precision, and a background calculation cancelled with Escape. Field and result-area
 * contents persist from step to step, so later checks depend on what earlier steps left.
 */
package lanteVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Das Fenster selbst: Start, Eingabefelder, Steuerung des Ergebnisfeldes, Rechnen im Hintergrund.
 */
class FensterTest {

	/**
	 * Reads a private text field of the window by name through Fenster.feld.
	 */
	static String text(String feld) throws Exception {
		return ((JTextField) Fenster.feld(feld)).getText();
	}

	@Test
	void startZeigtFensterMitAllenOperationen() throws Exception {
		// The first call creates and shows the window on the event thread; later tests reuse it.
		DecLangZahlGUI gui = Fenster.gui();
		assertTrue(gui.isShowing());
		assertTrue(gui.getTitle().startsWith("Langzahl- und PrimzahlRechner   V4.50"));
		JPanel pnlOperationen = gui.pnlOperationen;
		// The panel is expected to hold 55 components with a radio button last, and the button at
		// index 42 carries the Miller-Rabin tooltip.
		assertEquals(55, pnlOperationen.getComponentCount());
		assertTrue(pnlOperationen.getComponent(54) instanceof JRadioButton);
		assertTrue(((JLabel) Fenster.feld("lblAbbruch")).getIcon() != null);
		assertEquals("Miller-Rabin-Test", ((JRadioButton) pnlOperationen.getComponent(42)).getToolTipText());
	}

	@Test
	void xyzFelderRechnenAusdrueckeAus() throws Exception {
		// Each field evaluates its text when focus is lost: 2^64 and -5+3 are replaced by their
		// values, and 1E-5 by its plain decimal form.
		Fenster.eingaben("x=2^64;y=-5+3;z=1E-5");
		assertEquals("18446744073709551616", text("tfxBig"));
		assertEquals("-2", text("tfyBig"));
		assertEquals("0.00001", text("tfzBig"));
		Fenster.pruefe(Fenster.berechne("x + y"), "18446744073709551616 + -2 = 18446744073709551614");
		// Text that does not parse leaves the old x in place, as the sum still shows 2^64.
		Fenster.eingaben("x=keine Zahl;y=1,5");
		Fenster.pruefe(Fenster.berechne("x + y"), "18446744073709551616 + 1,5 = 18446744073709551617,5");
		// 1+99999999999 becomes 100000000000, and 12E-2 becomes 0.12.
		Fenster.eingaben("x=1+99999999999;z=12E-2");
		assertEquals("100000000000", text("tfxBig"));
		assertEquals("0.12", text("tfzBig"));
	}

	@Test
	void nUndKFelder() throws Exception {
		// The MaxInt button is found by its label and fills n with 2147483647.
		AbstractButton maxInt = Fenster.suche(Fenster.gui().getContentPane(), AbstractButton.class, "MaxInt");
		Fenster.aufEdt(maxInt::doClick);
		assertEquals("2147483647", text("tfn"));
		JComboBox<?> primzahlen = Fenster.feld("comboBoxPrimzahlen");
		Fenster.aufEdt(() -> primzahlen.setSelectedIndex(5));
		assertEquals("13", text("tfn"));
		// Both texts are invalid, and the result 0 ^ 0 + 1 = 2 shows both values taken as 0.
		Fenster.eingaben("n=-7;k=12abc");
		Fenster.pruefe(Fenster.berechne("kⁿ ± 1"), "0 ^ 0 + 1 = 2");
	}

	@Test
	void beispieleLandenInX() throws Exception {
		JComboBox<?> beispiele = Fenster.feld("cmbBoxFaktorisierungsBsps");
		// Choosing an example writes it into x; index 0 leaves x as it was.
		Fenster.aufEdt(() -> beispiele.setSelectedIndex(1));
		assertEquals("8616460799", text("tfxBig"));
		Fenster.eingaben("x=5");
		Fenster.aufEdt(() -> beispiele.setSelectedIndex(0));
		assertEquals("5", text("tfxBig"));
	}

	@Test
	void ergebnisFeldSteuerung() throws Exception {
		JTextArea ta = Fenster.feld("taErgebnis");
		JComboBox<?> hoehe = Fenster.feld("comboBoxTextHoehe");
		// Index 7 of the height list sets a 17-point font.
		Fenster.aufEdt(() -> hoehe.setSelectedIndex(7));
		assertEquals(17, ta.getFont().getSize());
		Fenster.klick("btnLoescheTextArea");
		assertEquals("", Fenster.ergebnisText());
		// The product is normalised and copied into x and y; then y is replaced and swapped with
		// x.
		Fenster.eingaben("x=304;y=1000000;gleitkommaDezimalen=10");
		Fenster.berechne("x · y");
		Fenster.klick("btnNormalisieren");
		Fenster.klick("btnErgebnisNachX");
		Fenster.klick("btnErgebnisNachY");
		assertEquals("304000000", text("tfxBig"));
		assertEquals("304000000", text("tfyBig"));
		Fenster.eingaben("y=7");
		Fenster.klick("btnVertauscheXmitY");
		assertEquals("7", text("tfxBig"));
		assertEquals("304000000", text("tfyBig"));
		// x goes back into the result area, and normalising with nothing selected writes "nichts
		// markiert".
		Fenster.klick("btnXnachErgebnis");
		Fenster.klick("btnNormalisiereMarkierung");
		assertEquals("304·1000000 = 304000000\n3,04000000·10^8\n7\nnichts markiert\n", Fenster.ergebnisText());
		// Characters 0 to 3 are "304"; their count is checked only at the end, in the line "Länge
		// der Markierung = 3".
		Fenster.aufEdt(() -> ta.select(0, 3));
		Fenster.klick("btnMarkierteZeichenZaehlen");
		Fenster.aufEdt(() -> ta.select(0, 3));
		Fenster.klick("btnSelectionNachX");
		assertEquals("304", text("tfxBig"));
		// Characters 4 to 11 are "1000000", which pass through the clipboard into x.
		Fenster.aufEdt(() -> ta.select(4, 11));
		Fenster.klick("btnInZwischenablage");
		Fenster.klick("btnClipbrdNachX");
		assertEquals("1000000", text("tfxBig"));
		// Going to position 6 selects the single character there, a 0.
		Fenster.eingaben("geheZuPos=6");
		Fenster.klick("btnGeheZuPos");
		assertEquals("0", ta.getSelectedText());
		// A position past the end is clamped to the text length and written back into the field.
		Fenster.eingaben("geheZuPos=99999");
		Fenster.klick("btnGeheZuPos");
		assertEquals(Integer.toString(ta.getDocument().getLength()), text("tfGeheZuPos"));
		Fenster.aufEdt(() -> ta.select(4, 11));
		Fenster.eingaben("gleitkommaDezimalen=3");
		// The selected 1000000 is normalised with 3 decimals to 1,000·10^6.
		Fenster.klick("btnNormalisiereMarkierung");
		Fenster.pruefe(Fenster.ergebnisText(), "Länge der Markierung = 3\n1,000·10^6\n");
	}

	@Test
	void floatPraezisionUndAusgabeDezimalen() throws Exception {
		JCheckBox box = Fenster.feld("chkBxSetFloatPrecision");
		Fenster.eingaben("x=10;y=3;digits=5");
		// With the box clear, the 5 output digits apply; with it set, precision 3 gives 3
		// significant digits even though digits is 30.
		assertEquals("10 / 3 = 3,33333\n", Fenster.berechne("x / y"));
		Fenster.aufEdt(() -> box.setSelected(true));
		Fenster.eingaben("precision=3;digits=30");
		assertEquals("10 / 3 = 3,33\n", Fenster.berechne("x / y"));
		Fenster.aufEdt(() -> box.setSelected(false));
		Fenster.eingaben("gleitkommaDezimalen=2");
		Fenster.klick("btnNormalisieren");
		assertTrue(Fenster.ergebnisText().endsWith("3,33·10^0\n"));
		Fenster.eingaben("x=1;y=0,00001");
		// 1 / 0,00001 is printed as 1E+5 and normalises to 1·10^5.
		assertEquals("1 / 0,00001 = 1E+5\n", Fenster.berechne("x / y"));
		Fenster.klick("btnNormalisieren");
		assertTrue(Fenster.ergebnisText().endsWith("1·10^5\n"));
	}

	@Test
	void berechneImHintergrundMitAbbruchUndTon() throws Exception {
		DecLangZahlGUI gui = Fenster.gui();
		AbstractButton berechne = Fenster.feld("btnBerechne");
		Fenster.klick("chckbxAkustischesSignal");
		// The checkbox toggles the window's akustischesSignal field.
		assertTrue(gui.akustischesSignal);
		// 500000! runs long enough to observe the running state: the button is disabled and reads
		// "Ich rechne ...", and after 300 ms the time label ends in seconds.
		Fenster.eingaben("n=500000");
		Fenster.waehle("n!");
		Fenster.klick("btnBerechne");
		Fenster.warte(() -> !berechne.isEnabled());
		assertEquals("Ich rechne ...", berechne.getText());
		Thread.sleep(300);
		assertTrue(((JLabel) Fenster.feld("lblRechenzeit")).getText().endsWith(" s"));
		// Escape is sent through the focus manager; cancelling must print "Programm abgebrochen !"
		// and restore the button.
		EventQueue.invokeAndWait(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
				new KeyEvent(gui, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		assertEquals("Programm abgebrochen !\n", Fenster.ergebnisText());
		assertTrue(berechne.isEnabled());
		assertEquals("Berechne", berechne.getText());
		Fenster.klick("chckbxAkustischesSignal");
		assertFalse(gui.akustischesSignal);
		//  die abgebrochene Rechnung läuft noch zu Ende, bevor der nächste Test rechnet
		Fenster.warte(() -> Thread.getAllStackTraces().values().stream()
				.noneMatch(st -> Arrays.stream(st).anyMatch(f -> f.getMethodName().equals("berechneErgebnis"))));
	}

	@Test
	void parserMainDruecktDezimalzahl() {
		// main prints to System.out, so output goes into a buffer; finally restores the stream
		// even if main throws.
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aus));
		try {
			TextfeldParserBigInt.main(new String[0]);
		}
		finally {
			System.setOut(alt);
		}
		assertEquals("-0.00000000000000000009", aus.toString().trim());
	}
}
