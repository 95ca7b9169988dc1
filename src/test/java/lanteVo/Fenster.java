package lanteVo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

/**
 * Testhilfe: ein Fenster für alle Tests (das Primzahlsieb dauert), bedient wie von Hand.
 */
class Fenster {
	static DecLangZahlGUI gui;

	static synchronized DecLangZahlGUI gui() throws Exception {
		if (gui == null) EventQueue.invokeAndWait(() -> {
			gui = new DecLangZahlGUI();
			gui.setVisible(true);
		});
		return gui;
	}

	@SuppressWarnings("unchecked")
	static <T> T feld(String name) throws Exception {
		Field f = DecLangZahlGUI.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(gui());
	}

	/** führt r auf dem EDT aus; kehrt zurück, wenn r fertig ist oder ein Dialog offen steht */
	static void aufEdt(Runnable r) throws Exception {
		AtomicBoolean fertig = new AtomicBoolean();
		EventQueue.invokeLater(() -> {
			r.run();
			fertig.set(true);
		});
		warte(fertig::get);
	}

	static void warte(BooleanSupplier bedingung) throws Exception {
		long ende = System.currentTimeMillis() + 120000;
		while (!bedingung.getAsBoolean() && offenerDialog() == null) {
			if (System.currentTimeMillis() > ende) throw new AssertionError("Zeitüberschreitung");
			Thread.sleep(20);
		}
	}

	/** Text eingeben und das Feld verlassen */
	static void eingabe(String name, String text) throws Exception {
		JTextField tf = feld(name);
		aufEdt(() -> {
			tf.setText(text);
			for (FocusListener l : tf.getFocusListeners()) l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
		});
	}

	static void klick(String name) throws Exception {
		AbstractButton b = feld(name);
		aufEdt(b::doClick);
	}

	static String ergebnisText() throws Exception {
		return ((JTextArea) feld("taErgebnis")).getText();
	}

	static int laenge;

	/** Eingaben wie "x=7;y=3;n=10": x y z n k bruch bruch2 kBruch, methode = Faktorisierungsmethode */
	static void eingaben(String eingaben) throws Exception {
		if (eingaben == null) return;
		for (String paar : eingaben.split(";")) {
			String name = paar.substring(0, paar.indexOf('=')), wert = paar.substring(paar.indexOf('=') + 1);
			if (name.equals("methode")) {
				JComboBox<?> cmb = feld("cmbBoxFaktorisierungsMethode");
				aufEdt(() -> cmb.setSelectedItem(wert));
			}
			else if (name.length() == 1) eingabe("xyz".contains(name) ? "tf" + name + "Big" : "tf" + name, wert);
			else eingabe("tf" + Character.toUpperCase(name.charAt(0)) + name.substring(1), wert);
		}
	}

	static void waehle(String operation) throws Exception {
		for (JRadioButton rb : (JRadioButton[]) feld("rdbtn")) {
			if (rb.getText().equals(operation)) aufEdt(() -> rb.setSelected(true));
		}
	}

	/** Operation wählen, Berechne drücken; liefert den neuen Text im Ergebnisfeld */
	static String berechne(String operation) throws Exception {
		waehle(operation);
		laenge = ergebnisText().length();
		AbstractButton btnBerechne = feld("btnBerechne");
		aufEdt(() -> btnBerechne.setText(""));		//  erst done() setzt wieder "Berechne"
		klick("btnBerechne");
		return ende();
	}

	/** wartet auf das Ende der Rechnung (oder einen Dialog); liefert den neuen Text */
	static String ende() throws Exception {
		SwingWorker<?, ?> worker = feld("berechneThread");
		AbstractButton btnBerechne = feld("btnBerechne");
		warte(() -> worker.isDone() && btnBerechne.getText().equals("Berechne"));
		if (offenerDialog() == null) EventQueue.invokeAndWait(() -> { });
		return ergebnisText().substring(laenge);
	}

	/** ein Job wie von Hand: Eingaben, Operation, Berechne; jeder Teil von erwartet steht im Ergebnis */
	static void job(String operation, String eingaben, String erwartet) throws Exception {
		eingaben(eingaben);
		pruefe(berechne(operation), erwartet);
	}

	/** jeder Teil von erwartet (getrennt durch " ~ ") steht im Ergebnis */
	static void pruefe(String ergebnis, String erwartet) {
		for (String teil : erwartet.split(" ~ ")) {
			assertTrue(ergebnis.contains(teil.trim()), () -> "erwartet \"" + teil + "\" in:\n" + ergebnis);
		}
	}

	static JDialog offenerDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
		}
		return null;
	}

	/** schließt den offenen Dialog und liefert seine Meldung */
	static String schliesseDialog() throws Exception {
		warte(() -> false);
		JDialog dialog = offenerDialog();
		JOptionPane op = suche(dialog, JOptionPane.class);
		EventQueue.invokeAndWait(dialog::dispose);
		return String.valueOf(op.getMessage());
	}

	/** erste Komponente des Typs (mit diesem Text, falls angegeben) unter c */
	static <T> T suche(Container c, Class<T> typ, String... text) {
		for (Component k : c.getComponents()) {
			if (typ.isInstance(k) && (text.length == 0 || text[0].equals(((AbstractButton) k).getText()))) return typ.cast(k);
			if (k instanceof Container) {
				T t = suche((Container) k, typ, text);
				if (t != null) return t;
			}
		}
		return null;
	}
}
