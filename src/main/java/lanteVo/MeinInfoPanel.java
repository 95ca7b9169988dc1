package lanteVo;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel mit Infozeilen: je Nummer ein JLabel, das bei Bedarf angelegt wird.
 */
public class MeinInfoPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private final ArrayList<JLabel> infoZeilen = new ArrayList<>();

	public void setInfoTextNr(int nr, String text) {
		while (infoZeilen.size() <= nr) {
			JLabel lblInfo = new JLabel();
			infoZeilen.add(lblInfo);
			add(lblInfo);
		}
		infoZeilen.get(nr).setText(text);
	}
}
