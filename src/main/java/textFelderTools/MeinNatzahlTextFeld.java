package textFelderTools;

import java.math.BigInteger;

import javax.swing.JTextField;

/**
 * Textfeld für eine natürliche Zahl zwischen min und max (inkl.).
 * Grenzen dürfen mit "_" geschrieben werden, z.B. "2_000_000".
 */
public class MeinNatzahlTextFeld extends JTextField {
	private static final long serialVersionUID = 1L;
	private final int min;
	private final int max;

	public MeinNatzahlTextFeld(String wert) {
		this(wert, "0", Integer.toString(Integer.MAX_VALUE));
	}

	public MeinNatzahlTextFeld(String wert, String min, String max) {
		super(wert);
		this.min = Integer.parseInt(min.replace("_", ""));
		this.max = Integer.parseInt(max.replace("_", ""));
	}

	/**
	 * Liefert die Zahl im Feld; leerer, nicht numerischer Text ergibt min, eine Zahl außerhalb
	 * der Grenzen die nächste Grenze. Das Feld zeigt danach den gelieferten Wert.
	 */
	public int getValue() {
		int wert;
		try {
			BigInteger wertBig = new BigInteger(getText().trim());
			wert = wertBig.max(BigInteger.valueOf(min)).min(BigInteger.valueOf(max)).intValue();
		}
		catch (NumberFormatException nfe) {   // auch leerer Text
			wert = min;
		}
		if (!getText().equals(Integer.toString(wert))) setText(Integer.toString(wert));
		return wert;
	}

	public void setValue(int wert) {
		setText(Integer.toString(Math.max(min, Math.min(max, wert))));
	}
}
