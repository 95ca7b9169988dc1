/*
 * A Swing window for exact and arbitrary-precision arithmetic, fractions and continued fractions,
 * and prime and factorization tasks on numbers with hundreds of digits. Leaving the x, y or z
 * field runs tfBigCheck, which parses the text, evaluating one operator if present, into a
 * BigDecimal and its integer part. The Berechne button starts a Berechne SwingWorker; its worker
 * thread runs berechneErgebnis for the selected radio button, and that method writes its output
 * into the shared fields sTextZuErgebnis, sErgebnis, ergebnisBigDec and floatErgebnis.
 * Berechne.done later reads those fields on the event thread and appends one formatted line to the
 * result area. While the worker runs, a ZeitThread refreshes the elapsed-time label, and the
 * Escape key, caught by a global dispatcher, stops both threads. A prime list sieved once at
 * construction feeds the prime combo box, trial division, the Lehman method and the sieve output.
 */
package lanteVo;

import bigBruch.BigBruch;

import bigDec.BigDecTools;

import bigInt.BigIntPrimTools;
import bigInt.BigIntTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import registerArithmetikPiUndE.EulerLangzahl10h10;
import registerArithmetikPiUndE.PiRegArithBasis10hoch12;

import textFelderTools.BruchLongBigIntTextFeld;
import textFelderTools.MeinNatzahlTextFeld;

/*    
 * Langzahlrechner
 * Diese Klasse enthält die folgenden Klassen:
 *nested class
	 * ZeitThread
	 * GlobalKeyListener
	 *subclass of SwingWorker
	 * Berechne
 */
public class DecLangZahlGUI extends JFrame {
	/**
	 * Appended to the window title in the constructor, which is the only place this class reads
	 * it.
	 */
	private static final String VERSION = "V4.50  \u00A9 M.Beispiel 01-2013 bis 04-2025";
	/**
	 * Launchen das Fensters
	 */
	public static void main(String[] args) {
		// Construction and display of the frame are posted to the Swing event thread. An exception
		// thrown by the constructor is only printed, and then no window appears.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					DecLangZahlGUI frame = new DecLangZahlGUI();
					frame.setVisible(true);
					frame.setLocationRelativeTo(null);  // Find window in the centre of the screen
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}   //  Ende main()
	//--------------------------------------------------------------------------------------------
	final String sQUADWURZEL="\u221A";
	/**
	 * Symbol strings used to build button labels and result text. For example, sMAL is the middle
	 * dot placed between printed factors, and sRU_PFEIL follows the integer root in the square and
	 * nth root results.
	 */
	final String sKUBWURZEL="\u221B";
	final String sPHI = "\u03C6";
	final String sHOCH_N = "\u207F";
	final String sTIEF_N = "\u2099";
	final String sHOCH_MINUS_N = "\u207B\u207F";
	final String sNTE_WURZEL ="\u207F\u221A";
	final String sPI="\u03C0";
	final String sPIG="\u03A0";
	final String sSIGMAG="\u03A3";
	final String sMAL="\u00B7";
	final String sTIEF_X = "\u2093";
	final String sR_PFEIL="\u2192";
	final String sRU_PFEIL="\u2193";
	final String sD_PFEIL="\u2194";
	final String sLOESCHE = "\u2717";
	final String sOK = "\u2714";
	final String sUHR ="\uF0B7";
	final String sUNGEFAEHRGLEICH="\u2248";
	final String sPLUSMINUS= "\u00B1";
	final String sKONGRUENT_MODULO="\u2261";
	final String sLEFT_FLOOR = "\u230A";
	final String sRIGHT_FLOOR = "\u230B";
	final String sODER = "\u2228";
	final String sUND = "\u2227";
	//--------------------------------------------------------------------------------------------
	Color purple=new Color(128,0,128);
	/**
	 * Named RGB colors for panel backgrounds and border titles. Several panels share each one, so
	 * changing a value recolors all of them; cornsilk, for example, is used by every input row.
	 */
	Color fuchsia=new Color(255,0,255);
	Color maroon=new Color(128,0,0);
	Color honeydew=new Color(240,255,240);
	Color mintcream=new Color(245,255,250);
	Color aliceblue=new Color(240,248,255);
	Color cornsilk=new Color(255,248,220);
	Color lavenderblush=new Color(255, 240, 245);
	//--------------------------------------------------------------------------------------------
	String cZerlegungsZahl = "18446744073709551617";    // Fermat-Zahl F6 = 2^64+1
	/**
	 * Instance field initializers run in textual order. These three fields must therefore be
	 * declared before xKette, yKette and zKette, which read their starting text. After
	 * construction, only tfBigCheck replaces the BigDecimal and BigInteger values derived from
	 * these strings.
	 */
	private final JTextField tfxBig = new JTextField(cZerlegungsZahl);
	private final JTextField tfyBig = new JTextField("53605");
	private final JTextField tfzBig = new JTextField("1234567890");
	private String xKette=tfxBig.getText();
	private String yKette=tfyBig.getText();
	private String zKette=tfzBig.getText();
	private BigDecimal xBigDec = new BigDecimal(xKette);
	private BigDecimal yBigDec = new BigDecimal(yKette);
	private BigDecimal zBigDec = new BigDecimal(zKette);
	/**
	 * Each input is kept in two forms: the exact decimal value, used by float operations, and its
	 * integer part, used by the [x] operations. toBigInteger truncates toward zero, so 2.9 gives 2
	 * and -2.9 gives -2.
	 */
	BigInteger xBigInt = xBigDec.toBigInteger();
	BigInteger yBigInt = yBigDec.toBigInteger();
	BigInteger zBigInt = zBigDec.toBigInteger();
	/**
	 * These result slots are written on the worker thread by berechneErgebnis and read by
	 * Berechne.done on the event thread. done() prints ergebnisBigDec, rounded, when floatErgebnis
	 * is true; otherwise it prints the string in sErgebnis.
	 */
	BigInteger ergebnisBigInt;
	BigDecimal ergebnisBigDec;
	BigDecimal ergebnisBigDec0;
	boolean floatErgebnis=false;         // true bei Ausgabe als BigDec, ansonsten als BigInt
	//--------------------------------------------------------------------------------------------
	private final JTextField tfBruch = new JTextField("67 / 29");
	private final JTextField tfBruch2 = new JTextField("-1 / 8");
	/**
	 * Continued fraction terms a0 a1 a2 ... separated by single spaces. The KB operations and
	 * ggT_kgV(KBruch) trim the text and remove every minus sign before parsing it, and they write
	 * the cleaned text back into the field.
	 */
	private final JTextField tfKBruch = new JTextField("0 8 13717421");
	BigInteger[] bruchBig;
	BigInteger[] bruch2Big;
	BigBruch bigBr1;
	BigBruch bigBr2;
	BigBruch bigBrErg;
	/**
	 * berechneErgebnis reads n and k again from these fields at the start of every run. The int
	 * copies below only hold the values from construction until the first computation.
	 */
	private final MeinNatzahlTextFeld tfn = new MeinNatzahlTextFeld("100");
	private final MeinNatzahlTextFeld tfk = new MeinNatzahlTextFeld("50");
	int n = tfn.getValue();
	int k = tfk.getValue();
	/**
	 * Largest n for which the n! operation computes the exact value. For larger n it prints only
	 * the approximation.
	 */
	int nFakMax =2000000;
	/**
	 * Scratch limits. Each of the Mersenne, Fermat and sieve operations sets one of them just
	 * before its own range check.
	 */
	int nGrenze;
	int kGrenze;
	//--------------------------------------------------------------------------------------------
	// ComboBox zum Einfügen von Primzahlen in die n-Eingabe
	private final JComboBox<Integer> comboBoxPrimzahlen = new JComboBox<>();
	/**
	 * Number of primes copied from primZahlenListe into the prime combo box. The loop reads
	 * indices 0 to 1229, so the sieved list must contain at least this many primes.
	 */
	int comboBoxPrimLen = 1230;
	/**
	 * Free heap is read immediately before and after the sieve. Because field initializers run in
	 * order, the two readings bracket the construction of the prime list.
	 */
	long startRAM = Runtime.getRuntime().freeMemory();
	/**
	 * Upper bound for the sieve. It also limits n in the Primzahlsieb operation, and
	 * primzahlenListeLen bases its memory estimate on it.
	 */
	int primGrenze = 300000000;         // inkl. dieser Zahl
	/**
	 * Built once while the frame is being constructed, so the window can appear only after the
	 * sieve up to primGrenze has finished. The same list serves the prime combo box, trial
	 * division, the Lehman method, the Gesamtlösung path and the sieve output.
	 */
	private final ArrayList<Integer> primZahlenListe = BigIntPrimTools.eratosthenesListeSpecial(primGrenze);
	long endeRAM = Runtime.getRuntime().freeMemory();

	/**
	 * Holds the operation radio buttons. The constructor sets a five-column grid on it before
	 * erzeugeRadioButtons adds the buttons.
	 */
	JPanel pnlOperationen = new JPanel();

	// für die ComboBox über den Faktorisierungsmethoden
	private final JComboBox<String> cmbBoxFaktorisierungsMethode = new JComboBox<>();     
	
	// für die ComboBox über den allgemeinen Faktorisierungsbeispielen
	private final JComboBox<String> cmbBoxFaktorisierungsBsps = new JComboBox<>();
	/**
	 * Entries for the example combo box above x. Lines starting with // are the prompt or
	 * descriptions of factors, and the listener skips them; every other entry is a decimal integer
	 * that is copied into x. The number in parentheses in a description is the digit count of the
	 * number above it, and some descriptions run over two lines.
	 */
	String[] sFaktorisierungsBspsListe= {
			"//  Zerlegbare Zahl in x einf\u00fcgen :",
			"8616460799",
			"//(10)   = 89681\u00b7 96079   ( \u201eJEVONs\u201c Zahl )", 
			"239812014798221",
			"//(15)   = 15485863\u00b7 15485867",
			"1001001000000007",
			"//(16)   = 64513\u00b7 15516268039",
			"8115469396070122309",
			"//(19)   = 3013189513\u00b7 2693315293   19 Zeichen;  < max_LONG !!",
			"18446744073709551617",
			"//(20)   = 274177\u00b7 67280421310721  Fermat F6 = 2^64+1  zerlegt von Clausen 1855; unver\u00f6ffentlicht", 
			"662835905978993515936337",
			"//(24)   = 724170440549\u00b7 915303730813", 
			"11111111111111111111111111",
			"//(26)   = R26 = 11\u00b753\u00b779\u00b7859\u00b7265371653\u00b71058313049  Probediv. !", 
			"5679148659138759837165981543",
			"//(28)   = 3\u00b73\u00b73\u00b7466932157\u00b7450469808245315337",   
			"316912650057057350374175801343",
			"//(30)   = M98 =  = 3\u00b743\u00b7127\u00b74432676798593\u00b74363953127297",
			"803139658456252208731940796721",
			"//(30)   = 878529705721751\u00b7 914186114852471", 
			"11111111111111111111111111111111",
			"//(32)   = R32 = 11\u00b717\u00b773\u00b7101\u00b7137\u00b7353\u00b7449\u00b7641\u00b71409\u00b769857\u00b75882353",  
			"79798272259984334113870248395353",
			"//(32)   = 1303\u00b76763\u00b710627\u00b716927\u00b729947\u00b7157543\u00b710670053",   
			"125339984708521865560332401639447",
			"//(33)   = 422650073734453\u00b7296557347313446299",  
			"100000000000000000000000000000001",
			"//(33)   = 19841\u00b7976193\u00b76187457\u00b7834427406578561",    
			"1240819002867598361280210027487189",
			"//(34)   = 538119463428139\u00b72305843009213693951",  
			"1010101010101010101010101010101010101",
			"//(37)   = 909090909090909091\u00b7 1111111111111111111", 
			"2310000000000000000000000000000000000",
			"//(37)   = 2^34\u00b73\u00b75^34\u00b77\u00b711",  
			"11111111111111111111111111111111111111",
			"//(38)   = R38 = 11\u00b71111111111111111111\u00b7909090909090909091",  
			"340282366920938463463374607431768211457",
			"//(39)   = 59649589127497217\u00b7 5704689200685129054721 Fermat F7 = 2^128+1 zerlegt von Morrison & Brillhart; 1970",
			"232862364358497360900063316880507363069",
			"//(39)   = 2990092035859\u00b777877992237653703381046191  2\u00b73\u00b75\u00b77\u00b7 ... \u00b7101 -1", 
			"100000000000000000000000000000000000000001",
			"//(42)   = 10^41+1 = 11\u00b7 2670502781396266997\u00b7 3404193829806058997303", 
			"174224571863520493293247799005065324265471",
			"//(42)   = M137 = 32032215596496435569\u00b75439042183600204290159  42 Stellen",   
			"178405961588244985132285746181186892047843327",
			"//(45)   = M147 = 73\u00b7127\u00b7337\u00b74432676798593\u00b72741672362528725535068727", 
			"1427247692705959880439315947500961989719490561",
			"//(46)   = 2305843009213693951\u00b7 618970019642690137449562111 =  M61\u00b7 M89", 
			"11111111111111111111111111111111111111111111111",
			"//(47)   = R47 = 35121409\u00b7316362908763458525001406154038726382279",
			"182687704666362864775460604089535377456991567871",
			"//(48)   = M157 = 852133201\u00b760726444167\u00b71654058017289\u00b72134387368610417",
			"8577912293265445403162361462162997220043102876199",
			"//(49)   = 12764787846358441471\u00b7 671998030559713968361666935769",
			"54924524576914518357355679148659138759837165981543",
			"//(50)   = 35261619058033\u00b71557629117554716582307318666440656471",
			"11111111111111111111111111111111111111111111111111111",   
			"//(53)   = R53 = 107\u00b71659431\u00b71325815267337711173\u00b747198858799491425660200071", 
			"6750622348964143051956305469326962117763788889781985387",
			"//(55)   = 7\u00b797\u00b7997\u00b79973\u00b799991\u00b7999983\u00b79999991\u00b799999989\u00b7999999937\u00b79999999967",
			"//       das Produkt der jeweils gr\u00f6\u00dften ein-, zwei-, drei- bis zehnstelligen Primzahlen",
			"51699450037524709995750988867030176334120333671575927812501",
			"//(59)   = (5^91-1)/78124 = 305175781\u00b7 9680647790568589086355559\u00b7 17499733663152976533452519",
			"100433627766186892221372630609062766858404681029709092356097",
			"//(60)   = M89\u00b7M107 = 618970019642690137449562111\u00b7162259276829213363391578010288127",
			"6144241054174865034884365675826746342992712683812666934323861",
			"//(61)   = (2^214+1)/4285 = 843589\u00b7 8174912477117\u00b7 23528569104401\u00b7 37866809061660057264219253397",
			"24284712165828060817808704394685584572191120513988451223045457718339",
			"//(68)   = 29996224275833\u00b2\u00b7 29996224275851\u00b3",
			"231584178474632390847141970017375815706539969331281128078915168015826259279871",
			"//(78)   = M257 = 535006138814359\u00b71155685395246619182673033\u00b7374550598501810936581776630096313181393",
			"115792089237316195423570985008687907853269984665640564039457584007913129639937",
			"//(78)   = 1238926361552897\u00b7 93461639715357977769163558199606896584051237541638188580280321",
			"//       = Fermat F8 = 2^256+1  zerlegt von Brent & Pollard; 1980",
			"239861366259560524858651487354129588233291513639276243463271308438360307895855921843",
			"//(84)   = 489756435648946347624324859824637632984391\u00b7 489756435648946347624324859824637632984373", 
			"//         Progr.\u201eFermat\u201c l\u00f6st das in 0,03s !!",
			"2037035976334486086268445688409378161051468393665936250636140449354381299763336706183397375",
			"//(91)   = M300 = 3\u00b73\u00b75\u00b75\u00b75\u00b77\u00b711\u00b713\u00b731\u00b741\u00b761\u00b7101\u00b7151\u00b7251\u00b7331\u00b7601\u00b71201\u00b71321\u00b71801\u00b74051\u00b78101\u00b763901\u00b7100801\u00b7268501\u00b710567201\u00b713334701\u00b71182468601\u00b71133836730401",
			"4374501449566023848745004454235242730706338861786424872851541212819905998398751846447026354046107647",
			"//(100)  = M331 = 16937389168607\u00b7 865118802936559\u00b7 298542624980197463613767215333569428005686468835821253721796682625551919   brent 14s",
			"75289067747285954780371294177942590728738437441263130496745624009386810848192838457979116663350729035052125",
			"//(107)   = R100(12) = 5\u00b7 5\u00b7 5\u00b7 13\u00b7 29\u00b7 101\u00b7 1201\u00b7 1951\u00b7 19141\u00b7 22621\u00b7 60601\u00b7 73951\u00b7 303551\u00b7 85403261\u00b7 438472201\u00b7",
			"//          700936801\u00b7 2334798291701\u00b7 14807687049800501\u00b7 12629757106815551   brent: 24s",
			"1424842450293704631855941378617365082792870362961939468399779353800137802539831394422161828003733369548864158809441716321",
			"//(121)  = 523\u00b71523\u00b72417\u00b74639\u00b711491\u00b732497\u00b748397\u00b7100673\u00b7196717\u00b7489553\u00b7993683\u00b71126847\u00b72299159\u00b77504421\u00b79316273\u00b717094767\u00b7295927736890352646460708259452997597221 ; brent 0,05s",
			"78886090522101180541172856528278622967320643510902300477027893066406249999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999999",
			"//(170)  = 50^100-1 = 3\u00b77\u00b77\u00b711\u00b717\u00b741\u00b761\u00b7101\u00b7151\u00b7251\u00b762801\u00b7535151\u00b7557041\u00b75122541\u00b76377551\u00b77622561\u00b710946101\u00b7 389204401\u00b710226070591601\u00b7",
			"//         8903411298923101\u00b710604434965481801\u00b7303227829337007801\u00b73715502667772555651\u00b713874227772299098146101 ;  Ac brent 676s",
			"11111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111111", 
			"//(200)   = R200 = 11\u00b741\u00b773\u00b7101\u00b7137\u00b7251\u00b7271\u00b7401\u00b71201\u00b71601\u00b73541\u00b75051\u00b79091\u00b721401\u00b725601\u00b727961\u00b760101\u00b71676321\u00b77019801\u00b75964848081\u00b7182521213001\u00b7",
			"//          14103673319201\u00b778875943472201\u00b71680588011350901\u00b7129694419029057750551385771184564274499075700947656757821537291527196801 ; brent 88s"
	};     // Ende sFaktorisierungsBspsListe

	long[] regEuler;
	/**
	 * Shared scratch value for bit lengths, set by the bit-length, base conversion and prime
	 * generation operations.
	 */
	int bitLen;

	/**
	 * Its enabled state and text show whether a computation is running. berechneAlsThread,
	 * Berechne and the Escape handler all change both.
	 */
	private final JButton btnBerechne = new JButton("Berechne");
	private final JLabel lblAbbruch = new JLabel(" = Abbruch  ");

	/**
	 * Non-editable field that shows only the sUHR symbol, at 30 points, next to the elapsed-time
	 * label.
	 */
	private final JTextField tfUhr = new JTextField(sUHR);
	
	/**
	 * ZeitThread updates this label every 100 ms while a computation runs, and Berechne.done sets
	 * it once more with the final time.
	 */
	private JLabel lblRechenzeit = new JLabel(" 0 s");
	String sRechenZeit;
	/**
	 * Mirrors the check box through its change listener. done() beeps only when this is true.
	 */
	boolean akustischesSignal;
	JCheckBox chckbxAkustischesSignal;
	Toolkit awtToolKit = Toolkit.getDefaultToolkit();     // für den Beep

	private final JComboBox<Integer> comboBoxTextHoehe = new JComboBox<>();
	JCheckBox chkBxSetFloatPrecision;
	/**
	 * Significant digits for float operations. Unless chkBxSetFloatPrecision is checked,
	 * floatErgPrecision overwrites this field with its own estimate, so the field shows the
	 * precision used by the last float computation.
	 */
	private final MeinNatzahlTextFeld tfPrecision = new MeinNatzahlTextFeld("50", "0", "2_000_000");
    /**
     * Number of digits in printed float results. done() rounds ergebnisBigDec to one more
     * significant digit than this value; for example, 30 gives 31 significant digits.
     */
    private final MeinNatzahlTextFeld tfDigits = new MeinNatzahlTextFeld("30", "0", "100_000_000");
    int digits = tfDigits.getValue();
    private final JButton btnVertauscheXmitY = new JButton("x \u2194 y");
	private final JButton btnXnachErgebnis = new JButton("x \u2192 Erg");
	private final JButton btnMarkierteZeichenZaehlen = new JButton("Anzahl Sel = ");
	private final JButton btnErgebnisNachX = new JButton("Erg \u2192 x");
	private final JButton btnSelectionNachX = new JButton("Sel \u2192 x");
	private final JButton btnErgebnisNachY = new JButton("Erg \u2192 y");
	private final JButton btnClipbrdNachX = new JButton("ClpBrd \u2192 x");
	private final JButton btnInZwischenablage = new JButton("Sel \u2192 ClpBrd");
	private final JButton btnLoescheTextArea = new JButton(sLOESCHE);
	private final JButton btnNormalisieren = new JButton("Normiere Erg");
	private final JButton btnNormalisiereMarkierung = new JButton("Normiere Sel");
	/**
	 * Decimal places that the two Normiere buttons pass to StringUtils.deziApprox.
	 */
	private final MeinNatzahlTextFeld tfGleitkommaDezimalen = new MeinNatzahlTextFeld("10", "1", "100");
	private final JButton btnGeheZuPos = new JButton("Gehe zu pos");
	/**
	 * One-based character position for the Gehe zu pos button. The button lowers this value to the
	 * text length when it is too large.
	 */
	private final MeinNatzahlTextFeld tfGeheZuPos = new MeinNatzahlTextFeld("100", "1", "10000000");
	private final JTextArea taErgebnis = new JTextArea();
	/**
	 * Two info panels in the bottom row. Both start with an empty text in slot 0.
	 */
	private final MeinInfoPanel pnlMausInfo = new MeinInfoPanel();
	private final MeinInfoPanel pnlDateiInfo = new MeinInfoPanel();
	/**
	 * Set by primzahlenListeLen as a byte estimate for the prime list.
	 */
	long primLen;
	/**
	 * Milliseconds taken by the exact n! or nCr call alone, without output. It is measured around
	 * that call only, and done() shows it in a dialog after n!.
	 */
	long tZeit_nFaknCr;
	// ---------------------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * Konstruktor: DecLangZahlGUI
	 */
	public DecLangZahlGUI() {
		// The constructor builds every panel and wires its listeners, then fills the factorization
		// combo box and the operation buttons. It ends by parsing both fraction fields.
		setTitle("Langzahl- und PrimzahlRechner   " + VERSION);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1150, 830);
		setMinimumSize(new Dimension(1060, 820));
		// The content pane holds a vertical stack of panels at the top (inputs, operations, run
		// controls, result-area controls), the scrollable result area in the centre, where it
		// takes all extra height, and an info row at the bottom.
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(2, 2, 2, 2));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		JPanel pnlOrganisation = new JPanel();
		pnlOrganisation.setMinimumSize(new Dimension(10, 600));
		pnlOrganisation.setBackground(Color.WHITE);
		pnlOrganisation.setPreferredSize(new Dimension(800, 580));
		pnlOrganisation.setLayout(new BoxLayout(pnlOrganisation, BoxLayout.Y_AXIS));
		contentPane.add(pnlOrganisation, BorderLayout.NORTH);
		final JScrollPane scrollPaneAusgabe = new JScrollPane(taErgebnis);
		scrollPaneAusgabe.setPreferredSize(new Dimension(800, 100));
		contentPane.add(scrollPaneAusgabe, BorderLayout.CENTER);
		scrollPaneAusgabe.setViewportBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)),
				"  Ergebnisse:  ", TitledBorder.LEADING, TitledBorder.TOP, null, purple));
		taErgebnis.setFont(new Font("Courier New", Font.PLAIN, 13));
		// Results are often single digit strings thousands of characters long. Line wrapping keeps
		// them readable without horizontal scrolling.
		taErgebnis.setLineWrap(true);
		taErgebnis.setText("");
		// --------------------------------------------------------------------------------------------------------------------------------
		final JPanel pnlInfos = new JPanel();
		pnlInfos.setBackground(new Color(245, 245, 220));
		pnlInfos.setPreferredSize(new Dimension(800, 20));
		pnlInfos.setLayout(new BoxLayout(pnlInfos, BoxLayout.X_AXIS));
		contentPane.add(pnlInfos, BorderLayout.SOUTH);
		// --------------------------------------------------------------------------------------------------------------------------------
		final JPanel pnlEingaben = new JPanel();
		pnlEingaben.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "   Eingaben   ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(220, 20, 60)));
		pnlEingaben.setBackground(cornsilk);
		pnlEingaben.setLayout(new BoxLayout(pnlEingaben, BoxLayout.Y_AXIS));
		pnlEingaben.setPreferredSize(new Dimension(800, 150));
		pnlEingaben.setMaximumSize(new Dimension(5000, 170));
		pnlOrganisation.add(pnlEingaben);
		// --------------------------------------------------------------------------------------------------------------------------------
		pnlOperationen.setMaximumSize(new Dimension(2000, 240));
		pnlOperationen.setPreferredSize(new Dimension(800, 270));
		pnlOperationen.setBackground(aliceblue);
		// Five columns with as many rows as needed; the 55 entries of sOpNamen fill eleven rows.
		pnlOperationen.setLayout(new GridLayout(0, 5, 3, 2));
		pnlOperationen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "   Operationen   ", TitledBorder.LEADING, TitledBorder.TOP, null,
				Color.BLUE));
		pnlOrganisation.add(pnlOperationen);
		// --------------------------------------------------------------------------------------------------
		JPanel pnlAusfuehren = new JPanel();
		pnlAusfuehren.setBackground(Color.WHITE);
		pnlAusfuehren.setPreferredSize(new Dimension(800, 40));
		// Three equal cells, from left to right: the factorization method, the run button with the
		// Escape hint, and the timer.
		pnlAusfuehren.setLayout(new GridLayout(0, 3, 2, 2));
		pnlOrganisation.add(pnlAusfuehren);
		JPanel pnlFaktorisierungsmethode = new JPanel();
		//---------------comboBox Faktorisierungsmethode-----------------------------------
		pnlFaktorisierungsmethode.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "   Faktorisierungsmethode / Primfaktorzerlegung   ",
				TitledBorder.CENTER, TitledBorder.TOP, null, Color.BLUE));
		pnlFaktorisierungsmethode.setPreferredSize(new Dimension(1500, 90));
		pnlFaktorisierungsmethode.setBackground(aliceblue);
		pnlFaktorisierungsmethode.add(cmbBoxFaktorisierungsMethode);
		pnlAusfuehren.add(pnlFaktorisierungsmethode);
		JPanel pnlBerechnung = new JPanel();
		pnlBerechnung.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "   gew\u00e4hlte Operation ausf\u00fchren   ",
				TitledBorder.CENTER, TitledBorder.TOP, null, fuchsia));
		pnlBerechnung.setMinimumSize(new Dimension(1500, 50));
		pnlBerechnung.setBackground(honeydew);
		pnlBerechnung.setLayout(new BoxLayout(pnlBerechnung, BoxLayout.X_AXIS));
		pnlAusfuehren.add(pnlBerechnung);
		JPanel pnlZeitmessung = new JPanel();
		pnlZeitmessung.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)), "     Zeitmessung   ",
				TitledBorder.CENTER, TitledBorder.TOP, null, fuchsia));
		pnlZeitmessung.setMinimumSize(new Dimension(1500, 50));
		pnlZeitmessung.setBackground(mintcream);
		pnlZeitmessung.setLayout(new BoxLayout(pnlZeitmessung, BoxLayout.X_AXIS));
		pnlAusfuehren.add(pnlZeitmessung);
		// ---------------------------------------------------------------------------------------------------
		final JPanel pnlTextAreaSteuerung = new JPanel();
		pnlTextAreaSteuerung.setMinimumSize(new Dimension(800, 100));
		pnlTextAreaSteuerung.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.WHITE, new Color(160, 160, 160)),
				"   Steuerung des Ergebnisfeldes   ", TitledBorder.LEADING, TitledBorder.TOP, null, maroon));
		pnlTextAreaSteuerung.setPreferredSize(new Dimension(800, 70));
		pnlTextAreaSteuerung.setBackground(lavenderblush);
		// Two rows: the first holds text size, precision and normalisation controls, the second
		// holds the transfer buttons.
		pnlTextAreaSteuerung.setLayout(new GridLayout(2, 0, 0, 0));
		pnlOrganisation.add(pnlTextAreaSteuerung);
		final JPanel pnlTextAreaSteuerung1 = new JPanel();
		pnlTextAreaSteuerung1.setPreferredSize(new Dimension(800, 40));
		pnlTextAreaSteuerung1.setOpaque(false);
		pnlTextAreaSteuerung.add(pnlTextAreaSteuerung1);
		final JPanel pnlTextAreaSteuerung2 = new JPanel();
		pnlTextAreaSteuerung2.setPreferredSize(new Dimension(800, 40));
		pnlTextAreaSteuerung2.setOpaque(false);
		pnlTextAreaSteuerung.add(pnlTextAreaSteuerung2);
		// Infotext-Panel für pnlMausInfo
		pnlMausInfo.setInfoTextNr(0, "");
		pnlMausInfo.setPreferredSize(new Dimension(200, 30));
		pnlInfos.add(pnlMausInfo);
		// Infotext-Panel für pnlDateiInfo
		pnlDateiInfo.setInfoTextNr(0, "");
		pnlDateiInfo.setPreferredSize(new Dimension(200, 25));
		pnlInfos.add(pnlDateiInfo);
		final JLabel lblErweitern = new JLabel();
		// The path starts with a slash, so it is resolved from the class path root, not relative
		// to the package.
		lblErweitern.setIcon(new ImageIcon(DecLangZahlGUI.class.getResource("/lanteVo/icons/erweitereAreaWeiss.png")));
		lblErweitern.setHorizontalAlignment(SwingConstants.RIGHT);
		pnlInfos.add(lblErweitern);
		// ---------------------------------------------------------------------------------------------------
		final JPanel pnlx = new JPanel();
		pnlx.setBackground(cornsilk);
		pnlx.setPreferredSize(new Dimension(800, 25));
		pnlx.setLayout(new BoxLayout(pnlx, BoxLayout.X_AXIS));
		pnlEingaben.add(pnlx);
		JLabel lblx = new JLabel("  x =  ");
		lblx.setBackground(cornsilk);
		pnlx.add(lblx);
		tfxBig.setPreferredSize(new Dimension(800, 25));
		tfxBig.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfxBig.setFont(new Font("SansSerif", Font.BOLD, 13));
		// Leaving x re-parses its text with tfBigCheck, which also evaluates one operator, as in
		// 2^64. Pressing Berechne takes focus away from the field first, so a freshly typed value
		// is parsed before the computation reads it.
		tfxBig.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				tfBigCheck(tfxBig, "x");
			}
			@Override
			public void focusGained(final FocusEvent e) {
				// Selecting everything on focus makes typing replace the whole number instead of
				// inserting digits into it.
				tfxBig.selectAll();
			}
		});
		tfxBig.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				// The length is computed again each time the mouse enters, so the tooltip follows
				// edits. A 20-digit number shows "20 Zeichen".
				tfxBig.setToolTipText(tfxBig.getText().length() + " Zeichen");
			}
		});
		pnlx.add(tfxBig);
		JPanel pnly = new JPanel();
		pnly.setBackground(cornsilk);
		pnly.setPreferredSize(new Dimension(800, 25));
		pnly.setLayout(new BoxLayout(pnly, BoxLayout.X_AXIS));
		pnlEingaben.add(pnly);
		JLabel lbly = new JLabel("  y =  ");
		pnly.add(lbly);
		tfyBig.setPreferredSize(new Dimension(800, 25));
		tfyBig.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfyBig.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfyBig.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				// Same parsing rule as for x; the result goes to yBigDec and yBigInt.
				tfBigCheck(tfyBig, "y");
			}
			@Override
			public void focusGained(final FocusEvent e) {
				tfyBig.selectAll();
			}
		});
		tfyBig.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				tfyBig.setToolTipText(tfyBig.getText().length() + " Zeichen");
			}
		});
		pnly.add(tfyBig);
		JLabel lblz = new JLabel("  z =  ");
		pnly.add(lblz);
		tfzBig.setPreferredSize(new Dimension(800, 25));
		tfzBig.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfzBig.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfzBig.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				// Same parsing rule as for x; the result goes to zBigDec and zBigInt, which the
				// modPow, arctan and three-value ggT operations read.
				tfBigCheck(tfzBig, "z");
			}
			@Override
			public void focusGained(final FocusEvent e) {
				tfzBig.selectAll();
			}
		});
		tfzBig.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				tfzBig.setToolTipText(tfzBig.getText().length() + " Zeichen");
			}
		});
		pnly.add(tfzBig);
		// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		/** 
		 * Im BoxLayout können nur Komponenten mit der exakt gleichen 
		 * X-Ausrichtung nebeneinander angeordnet werden.
		 */
		// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		// PANEL BruchKB_n_k
		//   = enthält         n_k_etc-Panel: enthält n_k_combo-Panel
		//                    + BruchKB-Panel: enthält Bruch-Panel
		//                                              + KettenBruch-Panel
		final JPanel pnlBruchKB_n_k = new JPanel();
		pnlBruchKB_n_k.setPreferredSize(new Dimension(800, 60));
		pnlBruchKB_n_k.setBackground(cornsilk);
		pnlBruchKB_n_k.setOpaque(true);
		pnlBruchKB_n_k.setLayout(new BoxLayout(pnlBruchKB_n_k, BoxLayout.X_AXIS));
		pnlEingaben.add(pnlBruchKB_n_k);
		JPanel pnl_n_k_etc = new JPanel();    // enthält     n_k_combo-Panel
		pnl_n_k_etc.setOpaque(false);
		pnl_n_k_etc.setLayout(new BoxLayout(pnl_n_k_etc, BoxLayout.X_AXIS));
		pnlBruchKB_n_k.add(pnl_n_k_etc);
		JPanel pnlBruchKB = new JPanel();
		pnlBruchKB.setPreferredSize(new Dimension(800, 50));
		pnlBruchKB.setMaximumSize(new Dimension(4000, 50));
		pnlBruchKB.setOpaque(false);
		pnlBruchKB.setLayout(new BoxLayout(pnlBruchKB, BoxLayout.Y_AXIS));
		pnlBruchKB_n_k.add(pnlBruchKB);
		// ------------------------------------------------------------------------------------------------------------------------------------
		JPanel pnlBruch = new JPanel();                                            // ++++++++++++++++++++++++++++++++++++++++++++++                       
		pnlBruch.setPreferredSize(new Dimension(800, 25));                         // +         enthält: Bruch  und Bruch2              +
		pnlBruch.setBackground(cornsilk);                                            // ++++++++++++++++++++++++++++++++++++++++++++++                       
		pnlBruch.setOpaque(true);
		pnlBruch.setLayout(new BoxLayout(pnlBruch, BoxLayout.X_AXIS));
		pnlBruchKB.add(pnlBruch);
		JLabel lblBruch = new JLabel("        Bruch =  ");
		pnlBruch.add(lblBruch);
		tfBruch.setToolTipText("beliebig gro\u00dfe Br\u00fcche mit \"/\" eingeben");
		tfBruch.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfBruch.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfBruch.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				// Parses the fraction into bruchBig and bigBr1. On malformed input, tfBruchCheck
				// shows a dialog and returns focus to this field.
				tfBruchCheck(tfBruch);
			}
			@Override
			public void focusGained(final FocusEvent e) {
				tfBruch.selectAll();
			}
		});
		pnlBruch.add(tfBruch);
		JLabel lblBruch2 = new JLabel("        Bruch2 =  ");
		pnlBruch.add(lblBruch2);
		tfBruch2.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfBruch2.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfBruch2.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				// Parses into bruch2Big and bigBr2, the second operand of the fraction operations.
				tfBruchCheck(tfBruch2);
			}
			@Override
			public void focusGained(final FocusEvent e) {
				tfBruch2.selectAll();
			}
		});
		pnlBruch.add(tfBruch2);
		// ------------------------------------------------------------------------------------------------------------------------------------
		JPanel pnlKBruch = new JPanel();
		pnlKBruch.setPreferredSize(new Dimension(800, 25));
		pnlKBruch.setOpaque(true);
		pnlKBruch.setBackground(cornsilk);
		pnlKBruch.setLayout(new BoxLayout(pnlKBruch, BoxLayout.X_AXIS));
		pnlBruchKB.add(pnlKBruch);
		JLabel lblKBruch = new JLabel("      KBruch =  ");
		pnlKBruch.add(lblKBruch);
		// This field has no focus listener. The operations that use it read and clean its text
		// only when they run.
		tfKBruch.setToolTipText("Kettenbruch a0 a1 a2 ... eingeben");
		tfKBruch.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
		tfKBruch.setFont(new Font("SansSerif", Font.PLAIN, 13));
		pnlKBruch.add(tfKBruch);
		// ------------------------------------------------------------------------------------------------------------------------------------
		String sIntBereich = "0 .. 2147483647";    // = max. int
		JPanel pnl_n_k_combo = new JPanel();
		pnl_n_k_combo.setPreferredSize(new Dimension(200, 50));
		pnl_n_k_combo.setMaximumSize(new Dimension(200, 50));
		pnl_n_k_combo.setOpaque(false);
		pnl_n_k_combo.setLayout(new GridLayout(2, 0, 2, 2));
		pnl_n_k_etc.add(pnl_n_k_combo);
		JPanel pnln = new JPanel();
		pnln.setLayout(new BoxLayout(pnln, BoxLayout.X_AXIS));
		pnln.setOpaque(false);
		pnl_n_k_combo.add(pnln);
		JPanel pnlk = new JPanel();
		pnlk.setLayout(new BoxLayout(pnlk, BoxLayout.X_AXIS));
		pnlk.setOpaque(false);
		pnl_n_k_combo.add(pnlk);
		JLabel lbln = new JLabel("  n =  ");
		lbln.setHorizontalAlignment(SwingConstants.LEFT);
		pnln.add(lbln);
		tfn.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfn.setPreferredSize(new Dimension(80, 22));
		tfn.setMinimumSize(new Dimension(80, 22));
		tfn.setToolTipText(sIntBereich);
		// Leaving n always moves focus to k, whichever component the user clicked.
		tfn.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(final FocusEvent e) {
				tfk.requestFocus();
			}
		});
		pnln.add(tfn);
		JLabel lblk = new JLabel("  k =  ");
		lblk.setMinimumSize(new Dimension(29, 14));
		lblk.setHorizontalAlignment(SwingConstants.LEFT);
		lblk.setPreferredSize(new Dimension(31, 14));
		lblk.setMaximumSize(new Dimension(29, 14));
		pnlk.add(lblk);
		tfk.setBounds(new Rectangle(3, 0, 0, 0));
		tfk.setAlignmentX(Component.LEFT_ALIGNMENT);
		tfk.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfk.setPreferredSize(new Dimension(70, 22));
		tfk.setMinimumSize(new Dimension(80, 22));
		tfk.setToolTipText(sIntBereich);
		pnlk.add(tfk);
		// Anfang: ComboBox mit Primzahlen
		comboBoxPrimzahlen.setFont(new Font("SansSerif", Font.PLAIN, 12));
		comboBoxPrimzahlen.setBackground(new Color(255, 255, 224));
		comboBoxPrimzahlen.setToolTipText("Primzahl in n einf\u00fcgen");
		comboBoxPrimzahlen.setPreferredSize(new Dimension(60, 23));
		comboBoxPrimzahlen.setMinimumSize(new Dimension(60, 23));
		comboBoxPrimzahlen.setMaximumRowCount(20);
		// The first 1230 primes of the sieve fill the combo box, so the list must contain at least
		// that many.
		for (int i = 0; i < comboBoxPrimLen; i++) {
			comboBoxPrimzahlen.addItem(primZahlenListe.get(i));
		}
		comboBoxPrimzahlen.setSelectedIndex(0);
		// Swing fires this listener for both the deselection and the selection. Both calls read
		// the newly selected item, so n ends up with the chosen prime.
		comboBoxPrimzahlen.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				tfn.setValue((Integer) comboBoxPrimzahlen.getSelectedItem());
			}
		});
		pnlk.add(comboBoxPrimzahlen);
		// Ende: ComboBox mit Primzahlen
		final JButton btnErzeugeMaxInt_in_n = new JButton("MaxInt");
		btnErzeugeMaxInt_in_n.setPreferredSize(new Dimension(65, 23));
		btnErzeugeMaxInt_in_n.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Sets n to 2147483647, the largest value an int can hold.
				tfn.setValue(Integer.MAX_VALUE);
			}
		});
		btnErzeugeMaxInt_in_n.setMinimumSize(new Dimension(10, 23));
		btnErzeugeMaxInt_in_n.setToolTipText("n = MaxInteger");
		btnErzeugeMaxInt_in_n.setForeground(Color.BLUE);
		btnErzeugeMaxInt_in_n.setFont(new Font("SansSerif", Font.BOLD, 10));
		pnln.add(btnErzeugeMaxInt_in_n);
		// ----------------------------------------------------------------------------------------------------------------------------------------------------
		// Panel für Faktorisierungsbeispiele
		JPanel pnlFaktorisierungsBsps = new JPanel();
		pnlFaktorisierungsBsps.setPreferredSize(new Dimension(800, 25));
		pnlFaktorisierungsBsps.setBackground(mintcream);
		pnlFaktorisierungsBsps.setOpaque(true);
		pnlFaktorisierungsBsps.setLayout(new BoxLayout(pnlFaktorisierungsBsps, BoxLayout.X_AXIS));
		pnlEingaben.add(pnlFaktorisierungsBsps);
		//---------------comboBox-Einfügen von Zahlen zum Faktorisieren in x-------------------------
		cmbBoxFaktorisierungsBsps.setFont(new Font("SansSerif", Font.PLAIN, 12));
		cmbBoxFaktorisierungsBsps.setBackground(mintcream);
		cmbBoxFaktorisierungsBsps.setPreferredSize(new Dimension(60, 23));
		cmbBoxFaktorisierungsBsps.setMinimumSize(new Dimension(60, 23));
		cmbBoxFaktorisierungsBsps.setMaximumRowCount(20);
		for (int i = 0; i < sFaktorisierungsBspsListe.length; i++) {
			cmbBoxFaktorisierungsBsps.addItem(sFaktorisierungsBspsListe[i]);
		}
		cmbBoxFaktorisierungsBsps.setSelectedIndex(0);
		// Lines starting with // are not copied into x, so choosing a description leaves x
		// unchanged.
		cmbBoxFaktorisierungsBsps.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// The prompt line and the description lines (starting with //) are ignored so they
				// never land in x.
				if (((String) cmbBoxFaktorisierungsBsps.getSelectedItem()).startsWith("//")) {
					return; 
				}
				tfxBig.setText((String) cmbBoxFaktorisierungsBsps.getSelectedItem());
				// Parsing is done right away, because choosing an entry in the combo box does not
				// take focus away from x.
				tfBigCheck(tfxBig, "x");
			}
		});
		pnlFaktorisierungsBsps.add(cmbBoxFaktorisierungsBsps);
		// ComboBox TextHoehe
		final String sTextFamilie = "Courier New";
		comboBoxTextHoehe.setFont(new Font(sTextFamilie, Font.PLAIN, 13));
		comboBoxTextHoehe.setBackground(new Color(255, 255, 224));
		comboBoxTextHoehe.setToolTipText("Texth\u00f6he der Ergebnisse");
		comboBoxTextHoehe.setMaximumRowCount(11);
		// Heights from 10 to 20 points. The item at index i has height 10 + i, and the listener
		// uses that relation instead of reading the item.
		for (int hoehe = 10; hoehe < 21; hoehe++) {
			comboBoxTextHoehe.addItem(hoehe);
		}
		final int textHoehe = 13;
		taErgebnis.setFont(new Font(sTextFamilie, Font.PLAIN, textHoehe));
		// Index 13 - 10 = 3 selects the entry 13. This happens before the listener is added, so it
		// fires nothing.
		comboBoxTextHoehe.setSelectedIndex(textHoehe - 10);
		comboBoxTextHoehe.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				taErgebnis.setFont(new Font(sTextFamilie, Font.PLAIN, 10 + comboBoxTextHoehe.getSelectedIndex()));
			}
		});
		pnlTextAreaSteuerung1.add(comboBoxTextHoehe);
		// -----------------------------------------------------------------------
		JLabel lblTexthoehe = new JLabel("= Texth\u00f6he       ");
		pnlTextAreaSteuerung1.add(lblTexthoehe);
		lblTexthoehe.setFont(new Font("SansSerif", Font.BOLD, 11));
		chkBxSetFloatPrecision = new JCheckBox("FloatPr\u00e4zision");
		chkBxSetFloatPrecision.setFont(new Font("SansSerif", Font.BOLD, 11));
		chkBxSetFloatPrecision.setOpaque(false);
		pnlTextAreaSteuerung1.add(chkBxSetFloatPrecision);
		tfPrecision.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfPrecision.setColumns(7);
		tfPrecision.setHorizontalAlignment(SwingConstants.LEFT); 
		pnlTextAreaSteuerung1.add(tfPrecision);
		JLabel lblAusgabeDezimalen = new JLabel("     FloatAusgabe: ");
		lblAusgabeDezimalen.setFont(new Font("SansSerif", Font.BOLD, 11));
		pnlTextAreaSteuerung1.add(lblAusgabeDezimalen);
		tfDigits.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfDigits.setColumns(4);
		tfDigits.setHorizontalAlignment(SwingConstants.LEFT); 
		pnlTextAreaSteuerung1.add(tfDigits);
		JLabel lblDigits = new JLabel(" Dezimalen         ");
		lblDigits.setFont(new Font("SansSerif", Font.BOLD, 11));
		pnlTextAreaSteuerung1.add(lblDigits);
		btnNormalisieren.setForeground(Color.BLUE);
		btnNormalisieren.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnNormalisieren.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Normalises sErgebnis, the last raw result with decimal points, rather than the
				// text area, where done() has turned points into commas.
				taErgebnis.append(StringUtils.deziApprox(sErgebnis, tfGleitkommaDezimalen.getValue()) + "\n");
			}
		});
		pnlTextAreaSteuerung1.add(btnNormalisieren);
		btnNormalisiereMarkierung.setForeground(Color.BLUE);
		btnNormalisiereMarkierung.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnNormalisiereMarkierung.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// getSelectedText returns null when nothing is selected; that case prints a note
				// instead of calling deziApprox.
				if (taErgebnis.getSelectedText() != null) {
					taErgebnis.append(StringUtils.deziApprox(taErgebnis.getSelectedText(), tfGleitkommaDezimalen.getValue()) + "\n");
					// Replacing the selection with its own text leaves the content unchanged. This
					// call comes after the append, so it still finds the original selection.
					taErgebnis.replaceSelection(taErgebnis.getSelectedText());
				}
				else {
					taErgebnis.append("nichts markiert\n");
				}
			}
		});
		pnlTextAreaSteuerung1.add(btnNormalisiereMarkierung);
		tfGleitkommaDezimalen.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfGleitkommaDezimalen.setColumns(3);
		pnlTextAreaSteuerung1.add(tfGleitkommaDezimalen);
		JLabel lblnkStellen = new JLabel("Dezimalen         ");
		lblnkStellen.setFont(new Font("SansSerif", Font.BOLD, 11));
		pnlTextAreaSteuerung1.add(lblnkStellen);
		btnVertauscheXmitY.setToolTipText("vertausche x mit y");
		btnVertauscheXmitY.setForeground(Color.BLUE);
		btnVertauscheXmitY.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnVertauscheXmitY.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Both fields are re-parsed after the swap, so the BigDecimal and BigInteger
				// values follow the exchanged texts.
				String sTmp = tfxBig.getText();
				tfxBig.setText(tfyBig.getText());
				tfyBig.setText(sTmp);
				tfBigCheck(tfxBig, "x");
				tfBigCheck(tfyBig, "y");
			}
		});
		pnlTextAreaSteuerung2.add(btnVertauscheXmitY);
		btnErgebnisNachX.setToolTipText("letztes Ergebnis nach x");
		btnErgebnisNachX.setForeground(Color.BLUE);
		btnErgebnisNachX.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnErgebnisNachX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Takes the last result from sErgebnis, which keeps its decimal point, and removes
				// trailing zeros first. The caret is moved to the start so the leading digits are
				// visible.
				tfxBig.setText(StringUtils.ohneEndnullen(sErgebnis));
				tfxBig.setCaretPosition(0);
				tfBigCheck(tfxBig, "x");
			}
		});
		pnlTextAreaSteuerung2.add(btnErgebnisNachX);
		btnErgebnisNachY.setToolTipText("letztes Ergebnis nach y");
		btnErgebnisNachY.setForeground(Color.BLUE);
		btnErgebnisNachY.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnErgebnisNachY.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same as the button above, but the result goes to y.
				tfyBig.setText(StringUtils.ohneEndnullen(sErgebnis));
				tfyBig.setCaretPosition(0);
				tfBigCheck(tfyBig, "y");
			}
		});
		pnlTextAreaSteuerung2.add(btnErgebnisNachY);
		btnSelectionNachX.setToolTipText("markierten Text nach x");
		btnSelectionNachX.setForeground(Color.BLUE);
		btnSelectionNachX.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnSelectionNachX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// When nothing is selected, setText(null) clears x, and tfBigCheck then turns the
				// empty text into 0. A selected comma decimal works, because tfBigCheck replaces
				// the first comma with a point.
				tfxBig.setText(taErgebnis.getSelectedText());
				tfxBig.setCaretPosition(0);
				tfBigCheck(tfxBig, "x");
			}
		});
		pnlTextAreaSteuerung2.add(btnSelectionNachX);
		btnXnachErgebnis.setToolTipText("x ins Ergebnisfeld");
		btnXnachErgebnis.setForeground(Color.BLUE);
		btnXnachErgebnis.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnXnachErgebnis.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Appends x exactly as typed, without parsing it.
				taErgebnis.append(tfxBig.getText() + "\n");
			}
		});
		pnlTextAreaSteuerung2.add(btnXnachErgebnis);
		btnInZwischenablage.setToolTipText("markierten Text in die Zwischenablage");
		btnInZwischenablage.setForeground(new Color(0, 128, 128));
		btnInZwischenablage.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnInZwischenablage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Copies the selection to the system clipboard, then replaces the selection with
				// its own text, which leaves the content as it was.
				taErgebnis.copy();
				taErgebnis.replaceSelection(taErgebnis.getSelectedText());
			}
		});
		pnlTextAreaSteuerung2.add(btnInZwischenablage);
		btnClipbrdNachX.setToolTipText("Zwischenablage nach x");
		btnClipbrdNachX.setForeground(new Color(0, 128, 128));
		btnClipbrdNachX.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnClipbrdNachX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clipboard text goes into x with trailing zeros removed and is parsed at once.
				tfxBig.setText(StringUtils.ohneEndnullen(StringUtils.vomClipBoard()));
				tfxBig.setCaretPosition(0);
				tfBigCheck(tfxBig, "x");
			}
		});
		pnlTextAreaSteuerung2.add(btnClipbrdNachX);
		btnMarkierteZeichenZaehlen.setForeground(Color.BLUE);
		btnMarkierteZeichenZaehlen.setToolTipText("z\u00e4hle markierte Zeichen");
		btnMarkierteZeichenZaehlen.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnMarkierteZeichenZaehlen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (taErgebnis.getSelectedText() != null) {
					// Reports the length in characters, which counts the digits of a selected
					// number as well as any spaces or commas in it.
					taErgebnis.append("L\u00e4nge der Markierung = " + taErgebnis.getSelectedText().length() + "\n");
					taErgebnis.replaceSelection(taErgebnis.getSelectedText());
				}
				else {
					taErgebnis.append("nichts markiert\n");
				}
			}
		});
		pnlTextAreaSteuerung2.add(btnMarkierteZeichenZaehlen);
		btnGeheZuPos.setToolTipText("Cursor springt zum Zeiche Nr.");
		btnGeheZuPos.setForeground(Color.BLUE);
		btnGeheZuPos.setFont(new Font("SansSerif", Font.BOLD, 11));
		btnGeheZuPos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Selects the single character just before position pos, counted from 1. For
				// example, pos 1 selects the first character. A pos greater than the text length
				// is first lowered to that length.
				int taLen = taErgebnis.getDocument().getLength();
				int pos = tfGeheZuPos.getValue();
				if (pos > taLen) {
					tfGeheZuPos.setValue(taLen);
					pos = tfGeheZuPos.getValue();
				}
				taErgebnis.setSelectionStart(pos - 1);
				taErgebnis.setSelectionEnd(pos);
				taErgebnis.getCaret().setSelectionVisible(true);
			}
		});
		pnlTextAreaSteuerung2.add(btnGeheZuPos);
		tfGeheZuPos.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfGeheZuPos.setColumns(5);
		pnlTextAreaSteuerung2.add(tfGeheZuPos);
		btnLoescheTextArea.setForeground(new Color(165, 42, 42));
		btnLoescheTextArea.setFont(new Font("Serif", Font.BOLD, 13));
		btnLoescheTextArea.setToolTipText("Ergebnisfeld l\u00f6schen");
		btnLoescheTextArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears only the displayed text; sErgebnis keeps the last result for the transfer
				// buttons.
				taErgebnis.setText("");
			}
		});
		pnlTextAreaSteuerung2.add(btnLoescheTextArea);
		//------------------------------------------------- Akustisches Signal ?
		chckbxAkustischesSignal = new JCheckBox("Ton");
		chckbxAkustischesSignal.setForeground(Color.MAGENTA);
		chckbxAkustischesSignal.setOpaque(false);
		chckbxAkustischesSignal.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// A change listener also fires on hover and press, but it reads the current
				// selection state each time, so akustischesSignal always matches the box.
				akustischesSignal = chckbxAkustischesSignal.isSelected();
			}
		});
		pnlBerechnung.add(chckbxAkustischesSignal);
		JLabel lblDummyBerechnung0 = new JLabel("       ");
		pnlBerechnung.add(lblDummyBerechnung0);
		// BerechneButton
		btnBerechne.setForeground(new Color(165, 42, 42));
		btnBerechne.setFont(new Font("SansSerif", Font.BOLD, 15));
		btnBerechne.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// All work happens in berechneAlsThread, which disables this button immediately.
				berechneAlsThread();
			}
		});
		pnlBerechnung.add(btnBerechne);
		JLabel lblDummyBerechnung1 = new JLabel("         ");
		pnlBerechnung.add(lblDummyBerechnung1);
		lblAbbruch.setFont(new Font("SansSerif", Font.BOLD, 13));
		lblAbbruch.setIcon(new ImageIcon(DecLangZahlGUI.class.getResource("/lanteVo/icons/EscTaste.png")));
		lblAbbruch.setForeground(Color.BLUE);
		pnlBerechnung.add(lblAbbruch);
		// The dispatcher is registered with the focus manager, so it sees the Escape key in every
		// window of the application before any component does.
		KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		manager.addKeyEventDispatcher(new GlobalKeyListener());
		// Start: Uhr 
		tfUhr.setPreferredSize(new Dimension(30, 30));
		tfUhr.setMaximumSize(new Dimension(35, 30));
		JLabel lblDummyZeit0 = new JLabel("    ");
		pnlZeitmessung.add(lblDummyZeit0);
		tfUhr.setBackground(new Color(255, 255, 224));
		tfUhr.setForeground(Color.RED);
		tfUhr.setEditable(false);
		tfUhr.setFont(new Font("Serif", Font.PLAIN, 30));
		pnlZeitmessung.add(tfUhr);
		JLabel lblDummyZeit1 = new JLabel("   ");
		pnlZeitmessung.add(lblDummyZeit1);
		lblRechenzeit.setForeground(Color.RED);
		lblRechenzeit.setFont(new Font("Serif", Font.BOLD, 14));
		pnlZeitmessung.add(lblRechenzeit);
		//	End: Uhr
		erzeugeComboBoxFaktorisierung();
		erzeugeRadioButtons();
		//-----------prüfe Brüche-------------------
		tfBruchCheck(tfBruch);
		tfBruchCheck(tfBruch2);
	}  //   Ende Konstruktor
	
	/**
	 * Global Key Listener: ESC bricht die laufende Berechnung ab
	 */
	private class GlobalKeyListener implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {
			// Only a key press of Escape is handled. Returning true consumes the event, so no
			// component ever receives Escape; every other key event is passed on by returning
			// false.
			if ((e.getID() == KeyEvent.KEY_PRESSED) && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				if (zeitThread != null) {
					// Ends the timer thread so the elapsed-time label stops changing.
					zeitThread.interrupt();   // Zeitanzeige beenden
				}
				if (berechneThread != null) {
					// cancel(true) interrupts the worker thread. Whether the computation stops
					// depends on the running code; done() still runs at once and returns early
					// because isCancelled is true, so no result is appended.
					berechneThread.cancel(true);
					if (berechneThread.isCancelled()) {
						taErgebnis.setText("Programm abgebrochen !\n");
					}
					// The button is enabled again right away, so a new computation can start while
					// an interrupted one may still be running.
					btnBerechne.setEnabled(true);
					btnBerechne.setText("Berechne");
				}
				return true;
			}
			else {
				return false;
			}
		}
	}   // Ende Klasse GlobalKeyListener
	
	/**
	 * The long constant 8L makes the product long: 8·300000000 = 2400000000 is larger than
	 * Integer.MAX_VALUE, and int arithmetic would overflow.
	 */
	public long primzahlenListeLen() {
		// 8 Bytes pro Integerwert  ==> *8   // Overhead 32 Bytes
		primLen = 8L*primGrenze + 32;
		return primLen;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------
	final String sOpNamen[] = { "x + y", "x - y", "x \u00B7 y", "x / y", "x % y", "[x] div [y]", "[x] mod [y]", "[x] ^ [y] mod [z]", "x ^ y", "x\u00B2", "x\u207F", "1/x", "\u221A(x) ;  [\u221A(x)]",
			"\u207F\u221A(x) ;  [\u207F\u221A(x)]", "ln(x)  lg(x)  ld(x)", "e^x", "\u03C0", "arctan(x)", "k\u00B7arctan(1/z)", "sin(x)", "Bruch^n", "x^Bruch", "Bruch + Bruch2",
			"Bruch - Bruch2", "Bruch \u00B7 Bruch2", "Bruch / Bruch2", "Bruch\u2192KB\u2192dezimal", "KB\u2192Bruch\u2192dezimal", "x\u2192KB\u2192Bruch"
			, "x\u2192ApproxBruch", "n!", "nCr = n \u00FCber k", "n Bits \u2194 Digits", "[x] interne Darstellung", 
			"[x]\u2192Basis k (2..16)", "BitOps: [x] & | ^ [y]", "R\u2099 = (10\u207F - 1) / 9", "R\u2099(k) = (k\u207F - 1) / (k - 1)", "k\u207F \u00B1 1", 
			"M\u2099 = 2\u207F - 1 Mersenne", "F\u2099 = 2^(2\u207F) + 1 Fermat", 
			"[x] = 2\u207f\u00b11  \u2228 [x] = 2^(2\u207f)+1 ?", "[x] = prim ? Miller-R.", "2\u207F - 1 = prim ? Lucas-L.", "2^(2\u207F) + 1 = prim ? P\u00E9pin", 
			"\u03A0 p ^ \u230Alg(n)/lg(p)\u230B", "\u03A0 (2,3,5,7,11,13, .. , n)\u00B1 1", "kgV(2,3,4,..,n)", "ggT_kgV([x];[y]) + Inverse y",
			"ggT_kgV([x];[y];[z])", "ggT_kgV(KBruch)", "Teilermenge [x]", "Erzeuge n-Bit-Primzahl", "Primzahlsieb (2..n)", "Primfaktoren [x]" };
	/**
	 * These texts serve as the case keys of the inner switch in the Primfaktoren [x] operation, so
	 * each entry must match its case exactly.
	 */
	final String[] faktorisierungsMethodenFeld = { "Probedivision", "Fermat", "Lehman", "Pollard p-1 2 Faktoren", "Pollard p-1", "Rho Brent 2 Faktoren", "Rho Brent",
			"ECM 2 Faktoren", "ECM", "Gesamtl\u00f6sung", "Zerlege Mk bis Mn" };
	int opsAnzahl = sOpNamen.length;             // Anzahl der Operationen bzw. radiobuttons
	/**
	 * One radio button per label, all in one ButtonGroup, so at most one is selected at a time.
	 */
	private JRadioButton rdbtn[] = new JRadioButton[opsAnzahl];
	private final ButtonGroup rdbtnGruppe = new ButtonGroup();
	/**
	 * Static, so shared by all frames. berechneErgebnis fills both fields, and done() joins them
	 * into one output line, with the heading part first.
	 */
	private static String sErgebnis = "";
	private static String sTextZuErgebnis = "";
	/**
	 * Erzeuge Radiobuttons für verschiedene Rechenoperationen
	 */
	void erzeugeRadioButtons() {
		// Creates the buttons in label order, so button i shows sOpNamen[i], the key that
		// berechneErgebnis switches on.
		for (int i = 0; i < opsAnzahl; i++) {
			rdbtn[i] = new JRadioButton(sOpNamen[i]);
			rdbtn[i].setPreferredSize(new Dimension(250, 20));
			rdbtn[i].setFont(new Font("SERIF", Font.PLAIN, 15));
			rdbtn[i].setForeground(Color.BLACK);
			rdbtn[i].setBackground(aliceblue);
			pnlOperationen.add(rdbtn[i]);
			rdbtnGruppe.add(rdbtn[i]);
		}
		rdbtn[0].setSelected(true);   // Erst-Zustand
		// Tooltips are attached by position. The offsets from opsAnzahl count from the end of
		// sOpNamen; each points at the label its text describes.
		rdbtn[8].setToolTipText("Vorsicht vor hohen Zahlen:  Endlosrechnung m\u00f6glich !!");
		rdbtn[opsAnzahl - 2].setToolTipText("Sieb des Eratosthenes (bis n)");
		rdbtn[opsAnzahl - 3].setToolTipText("erzeugt eine Zufallsprimzahl der Bitl\u00e4nge n");
		rdbtn[opsAnzahl - 7].setToolTipText("Erw. = erweiterter Euklidscher Alg.");
		rdbtn[opsAnzahl - 11].setToolTipText("P\u00e9pin-Test f\u00fcr Fermatzahlen !");
		rdbtn[opsAnzahl - 12].setToolTipText("Lucas-Lehmer-Test f\u00fcr Mersennezahlen !");
		rdbtn[opsAnzahl - 13].setToolTipText("Miller-Rabin-Test");
		rdbtn[opsAnzahl - 18].setToolTipText("Erzeugt eine (verallgemeinerte) RepUnit Zahl Rn(k)");
		rdbtn[opsAnzahl - 19].setToolTipText("Erzeugt eine RepUnit Zahl Rn");
		rdbtn[opsAnzahl - 23].setToolTipText("Vergleich zwischen Bitl\u00e4nge n und Zeichenl\u00e4nge n");
	}     // Ende erzeugeRadioButtons()
	void erzeugeComboBoxFaktorisierung() {
		// Fills the method combo box and selects the first entry. The selected text decides the
		// path inside Primfaktoren [x].
		cmbBoxFaktorisierungsMethode.setBackground(cornsilk);
		cmbBoxFaktorisierungsMethode.setFont(new Font("SansSerif", Font.PLAIN, 12));
		cmbBoxFaktorisierungsMethode.setMaximumRowCount(12);
		cmbBoxFaktorisierungsMethode.setPreferredSize(new Dimension(170, 25));
		cmbBoxFaktorisierungsMethode.setMaximumSize(new Dimension(170, 25));
		for (int i = 0; i < faktorisierungsMethodenFeld.length; i++) {
			cmbBoxFaktorisierungsMethode.addItem(faktorisierungsMethodenFeld[i]);
		}
		cmbBoxFaktorisierungsMethode.setSelectedIndex(0);
	}
	/**
	 * Finds the index of the selected operation by scanning from 1. If none of those is selected,
	 * it returns 0, which is x + y. done() calls it again for its n! check, so changing the
	 * selection during a run changes what done() tests.
	 */
	int aktiverRadioButton() {
		int nr = 0;
		for (int i = 1; i < opsAnzahl; i++) {
			if (rdbtn[i].isSelected()) {
				nr = i;
				break;
			}
		}
		return nr;
	}
	
	/**
	 * Liefert die erwartete Anzahl der Ziffern des Ergebnisses
	 * @param sOp		Operationszeichen
	 * @param xBD		x
	 * @param yBD		y
	 * @return 			erwartete Anzahl der Stellen
	 */
	int floatErgPrecision(String sOp, BigDecimal xBD, BigDecimal yBD) {
		int anzZiffern = 1;
		int xPrecision = xBD.precision();
		int yPrecision = yBD.precision();
		
		switch (sOp) {
		case "*":{
			// The precision of a product never exceeds the sum of the factor precisions. For
			// example, 1.25 (3 digits) times 2.5 (2 digits) gives 3.125, which fits in the
			// estimate of 5 digits.
			anzZiffern = xPrecision + yPrecision;
			break;
		}
		/*                   Quotient                    */
		case "/": {
			// At least 30 digits, because quotients such as 1/3 have no finite expansion. x = 12
			// (2 digits) and y = 7 (1 digit) give max(3, 30) = 30.
			anzZiffern = Math.max(xPrecision + yPrecision, 30);
			break;
		}
		case "1/x": {
			anzZiffern = Math.max(xPrecision, 30);
			break;
		}
		case"x\u00B2": {
			anzZiffern = xPrecision * 2;
			break;
		}
		case"x^n": {
			// Digits of x times the exponent n: x = 1.5 and n = 10 give 2·10 = 20, and 1.5^10 =
			// 57.6650390625 needs 12 of them.
			anzZiffern = xPrecision * tfn.getValue();
			break;
		}
		case "(x\u207f\u207b\u00b9)": {   // 1 / nte_Wurzel(x^(n-1))
			anzZiffern = xPrecision;
			break;
		}
		case "^": {   //   x ^ y 
			// y times the digit count of x, truncated by intValue. x = 1.5 and y = 2.5 give 2·2.5
			// = 5.
			anzZiffern = yBD.multiply(BigDecimal.valueOf(xPrecision)).intValue();
			break;
		}
		case "\u221A": {
			anzZiffern = xPrecision;
			break;
		}
		case "\u207F\u221A": {
			anzZiffern = xPrecision;
			break;
		}
		case "ln": {    //  ln
			String[] sME = BigDecTools.sBigDecMantisseExponent(xBigDec);   // = x
			double mantisse = Double.parseDouble(sME[0]);
			int exponent = Integer.parseInt(sME[1]);
				// The value is the integer part of |ln(x)| plus one, taken from mantissa and decimal
				// exponent. With mantissa 1 and exponent 100, ln(1) + ln(10)·100 ≈ 230.26, so 231.
				anzZiffern =  (int) Math.abs(Math.log(mantisse) + Math.log(10) * exponent) + 1;
			break;
		}
		case "exp": {    // e^x
				// Number of integer digits of e^|x|, i.e. |x|·log10(e) plus one. For x = 100,
				// 43.43 gives 44, and e^100 is about 2.69·10^43.
				double exact = Math.log10(Math.E) *  xBigInt.abs().longValue();    // = x
				anzZiffern = (int) exact + 1;
			break;
		}
		case "sin": {   //  sin(x)
			anzZiffern = xPrecision;
			break;
		}
		} // Ende switch (typ)
		// The check comes after the switch, so the estimate is computed even when the fixed
		// precision is returned, and tfPrecision then keeps the user's value.
		if (chkBxSetFloatPrecision.isSelected()) {
			return tfPrecision.getValue();
		}
		tfPrecision.setValue(anzZiffern);
		return anzZiffern;
	}
	/**
	 * Im folgenden werden die Rechenoperationen ausgefuehrt; Ergebnis --> sErgebnis
	 * @param rdbtnNr : int Nr. des radiobuttons
	 */
	void berechneErgebnis(int rdbtnNr) {
		digits = tfDigits.getValue();     // int
		this.n = tfn.getValue();
		this.k = tfk.getValue();
		int precision = tfPrecision.getValue();   // int;
		// Reset for every run, so a float result from an earlier run is never printed in place of
		// a string result.
		floatErgebnis =false;
		// The switch uses the label text of the selected button, so each case label must equal its
		// entry in sOpNamen.
		switch (sOpNamen[rdbtnNr]) {
		/*                  x \u00B1 y                     */
		case "x + y": {		                        // plus
			sTextZuErgebnis = sAusgabe(xBigDec) + " + " + sAusgabe(yBigDec) + " = ";
			// Whole inputs are added as BigIntegers, giving a result with no fraction part.
			// Otherwise the BigDecimal sum is exact and keeps the larger scale: 1.5 + 2.25 = 3.75.
			if (BigDecTools.istGanzZahl(xBigDec) && BigDecTools.istGanzZahl(yBigDec)) {
				sErgebnis = xBigInt.add(yBigInt).toString();
			}
			else {
				sErgebnis = xBigDec.add(yBigDec).toString();
			}
			break;
		}
		case "x - y": {	                      // minus
			sTextZuErgebnis = sAusgabe(xBigDec) + " - " + sAusgabe(yBigDec) + " = ";
			if (BigDecTools.istGanzZahl(xBigDec) && BigDecTools.istGanzZahl(yBigDec)) {
				sErgebnis = xBigInt.subtract(yBigInt).toString();
			}
			else {
				sErgebnis = xBigDec.subtract(yBigDec).toString();
			}
			break;
		}
		case "x \u00B7 y": {		                        // mal
			int floatErgPrecision = floatErgPrecision("*", xBigDec, yBigDec);
			sTextZuErgebnis = sAusgabe(xBigDec) + "\u00B7" + sAusgabe(yBigDec) + " = ";
			if (BigDecTools.istGanzZahl(xBigDec) && BigDecTools.istGanzZahl(yBigDec)) {
				sErgebnis = xBigInt.multiply(yBigInt).toString();
			}
			else {
				// Unlike the sum, a non-integer product is rounded to the estimated precision.
				sErgebnis = xBigDec.multiply(yBigDec, new MathContext(floatErgPrecision)).toString();
			}
			break;
		}
		/*                   Quotient                    */
		case "x / y": {	                        // durch
			int floatErgPrecision = floatErgPrecision("/", xBigDec, yBigDec);
			sTextZuErgebnis = sAusgabe(xBigDec) + " / " + sAusgabe(yBigDec) + " = ";
			// A zero divisor returns an error text instead of letting divide throw an
			// ArithmeticException.
			if (yBigDec.signum() == 0) {
				sErgebnis = "Fehler: y darf nicht 0 sein !";
				break;
			}
			// A zero x skips the division, and the result is plain 0 whatever the scale of y.
			if (xBigDec.signum() == 0) ergebnisBigDec = BigDecimal.ZERO;
			else ergebnisBigDec = xBigDec.divide(yBigDec, new MathContext(floatErgPrecision));
			floatErgebnis = true;
			break;
		}
		case "x % y": {   // REST
			int floatErgPrecision = floatErgPrecision("/", xBigDec, yBigDec);
			sTextZuErgebnis = sAusgabe(xBigDec) + " % " + sAusgabe(yBigDec) + " = ";
			// The sign of the remainder follows x: -7 % 3 = -1. A zero y makes remainder throw,
			// and done() then shows the exception message.
			ergebnisBigDec = xBigDec.remainder(yBigDec, new MathContext(floatErgPrecision));
			floatErgebnis = true;
			break;
		}
		case "[x] mod [y]": {   // mod
			sTextZuErgebnis = xBigInt.toString() + " mod " + yBigInt.toString() + " = ";
			if (yBigInt.signum() == 0) {
				sErgebnis = "Fehler: [y] darf nicht 0 sein !";
				break;
			}
			// BigInteger.mod always gives a non-negative result: -7 mod 3 = 2. A negative [y]
			// makes it throw, and done() shows the message.
			sErgebnis = xBigInt.mod(yBigInt).toString();
			break;
		}
		case "[x] div [y]": {   // Ganzzahldivision
			sTextZuErgebnis = xBigInt.toString() + " div " + yBigInt.toString() + " = ";
			if (yBigInt.signum() == 0) {
				sErgebnis = "Fehler: [y] darf nicht 0 sein !";
				break;
			}
			// BigInteger.divide truncates toward zero: -7 div 2 = -3, not -4.
			sErgebnis = xBigInt.divide(yBigInt).toString();
			break;
		}
		case "[x] ^ [y] mod [z]": {   // x hoch y modulo z
			sTextZuErgebnis = xBigInt.toString() + "^" + yBigInt.toString() + " mod " + zBigInt.toString() + " = ";
			if (zBigInt.signum() == 0) {
				sErgebnis = "Fehler: [z] darf nicht 0 sein !";
				break;
			}
			// For example, 3^4 mod 5 = 81 mod 5 = 1. A negative [z] throws, and so does a negative
			// [y] when [x] has no inverse modulo [z].
			sErgebnis = xBigInt.modPow(yBigInt, zBigInt).toString();
			break;
		}
		/*                   Potenz                        */
		case "x ^ y": {	   // x hoch y
			int floatErgPrecision = floatErgPrecision("^", xBigDec, yBigDec);
			sTextZuErgebnis = sAusgabe(xBigDec) + " ^ " + sAusgabe(yBigDec) + " = ";
			try {
				// The exponent may be fractional. An ArithmeticException message from the helper
				// becomes the printed result instead of a number.
				ergebnisBigDec = BigDecTools.xHochyBigDec(xBigDec, yBigDec, floatErgPrecision, digits);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				floatErgebnis = false;
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "x\u00B2": {   // x hoch 2
			int floatErgPrecision = floatErgPrecision("x\u00B2", xBigDec, yBigDec);
			sTextZuErgebnis = sAusgabe(xBigDec) + "\u00B2 = ";
			// Whole x is squared exactly as a BigInteger; other values go through the rounded
			// BigDecimal square.
			if (BigDecTools.istGanzZahl(xBigDec)) sErgebnis = xBigInt.multiply(xBigInt).toString();
			else {
				ergebnisBigDec = BigDecTools.quadratBigDec(xBigDec, floatErgPrecision);
				floatErgebnis = true;
			}
			break;
		}
		case "x\u207F": {   // x hoch n
			int floatErgPrecision = floatErgPrecision("x^n", xBigDec, yBigDec);
			if (xBigDec.signum() < 0) {
				sTextZuErgebnis = "(" + sAusgabe(xBigDec) + ")^" + tfn.getText() + " = ";
			}
			else {
				sTextZuErgebnis = sAusgabe(xBigDec) + "^" + tfn.getText() + " = ";
			}
			try {
				// Whole x uses an exact integer power; other values use a rounded BigDecimal power
				// with the estimated precision.
				if (BigDecTools.istGanzZahl(xBigDec)) sErgebnis = BigIntTools.xHochNBig(xBigInt, tfn.getValue()).toString();
				else {
					ergebnisBigDec = BigDecTools.xHochNBigDecAc(xBigDec, tfn.getValue(), floatErgPrecision);
					floatErgebnis = true;
				}
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "[x]\u207F": {   // [x] hoch n (ganzzahlig)
			try {
				ergebnisBigInt = BigIntTools.xHochNBig(xBigInt, tfn.getValue());
				sTextZuErgebnis = xBigInt.toString() + " ^ " + tfn.getValue() + " = ";
				sErgebnis = ergebnisBigInt.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "1/x": {   // 1/x
			int floatErgPrecision = floatErgPrecision("1/x", xBigDec, yBigDec);
			sTextZuErgebnis = "1/" + sAusgabe(xBigDec) + " = ";
			try {
				ergebnisBigDec = BigDecTools.reziprokBigDec(xBigDec, floatErgPrecision);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		// Wurzeln *************************************************************************************
		case "\u221A(x) ;  [\u221A(x)]": {	 // Quadratwurzel    \u221A(x)
			int floatErgPrecision = floatErgPrecision("\u221A", xBigDec, yBigDec);
			sTextZuErgebnis = "\u221A(" + sAusgabe(xBigDec) + ") = ";
			try {    // Ergebnis als BigDec
				// The decimal root is printed with its full computed precision here, because
				// floatErgebnis stays false and done() does not round it.
				ergebnisBigDec = BigDecTools.sqrtBigDec(xBigDec, floatErgPrecision);
				sErgebnis = ergebnisBigDec.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			sErgebnis += "\n[\u221A(" + sAusgabe(xBigDec) + ")] = ";
			try {    // Ermittle ganzzahligen Anteil
				// sqrtAndRemainder returns the floor root and the rest: 10 gives 3 and 1. A
				// negative [x] throws, and the message then replaces the whole text, including the
				// decimal root.
				final BigInteger[] wurzelUndRestBig = xBigInt.sqrtAndRemainder();
				sErgebnis += wurzelUndRestBig[0].toString() + " " + sRU_PFEIL + "\n Rest: " + wurzelUndRestBig[1].toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "\u207F\u221A(x) ;  [\u207F\u221A(x)]": {	//  Wurzel n-ten Grades
			int floatErgPrecision = floatErgPrecision("\u207F\u221A", xBigDec, yBigDec);
			sTextZuErgebnis = "\u207F\u221A(" + sAusgabe(xBigDec) + ") = ";
			try {
				ergebnisBigDec = BigDecTools.nteWurzelBigDec(xBigDec, tfn.getValue(), floatErgPrecision);
				sErgebnis = ergebnisBigDec.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			sErgebnis += "\n[\u207F\u221A(" + sAusgabe(xBigDec) + ")] = ";
			try {
				BigInteger wurzelBig = BigIntTools.ganzzahligeKteWurzelBig(xBigInt, tfn.getValue());
				// The rest is x minus root^n. For x = 30 and n = 3, a root of 3 gives a rest of 30
				// - 27 = 3.
				BigInteger restBig = xBigInt.subtract(wurzelBig.pow(tfn.getValue()));
				sErgebnis += wurzelBig.toString() + " " + sRU_PFEIL + "\n Rest: " + restBig.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "1 / \u207f\u221a(x\u207f\u207b\u00b9)": {	//  1 / n-te Wurzel aus x^(n-1)
			int floatErgPrecision = floatErgPrecision("(x\u207f\u207b\u00b9)", xBigDec, yBigDec);
			sTextZuErgebnis = "1 /\u207f\u221a(" + sAusgabe(xBigDec) + "^" + (tfn.getValue() - 1) + ") = ";
			try {
				ergebnisBigDec = BigDecTools.EinsDurchNteWurzelaHochnminus1BigDec(xBigDec, tfn.getValue(), floatErgPrecision, false);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		// logarithmische und trigonometrische Funktionen ---------------------------------------------------------------------------------------------------------------------------
		case "\u03C0": {   // PI
			sTextZuErgebnis = "\u03C0 = ";
			// π is computed to the larger of the output digits and tfPrecision, which was read at
			// the start of this method.
			PiRegArithBasis10hoch12.piMachinBerechnung(Math.max(digits, precision));
			sErgebnis = PiRegArithBasis10hoch12.ausgabePiString(false);
			break;
		}
		case "e": {    // e = e^1
			sTextZuErgebnis = "e = ";
			regEuler = EulerLangzahl10h10.eBerechnung(digits);
			sErgebnis = EulerLangzahl10h10.sEulerZahl(digits, regEuler, true);
			break;
		}
		case "\u03A6 = (1+\u221A5)/2": {    // 1,618 golden
			sTextZuErgebnis = "\u03A6 = (1 + \u221A5) / 2 = ";
			try {
				BigDecimal ergBigDec = BigDecTools.sqrtBigDec(BigDecTools.BIGDEC5, tfDigits.getValue()). add(BigDecTools.BIGDEC1, new MathContext(20)).divide(BigDecTools.BIGDEC2, new MathContext(20));
				sErgebnis = ergBigDec.round(new MathContext(digits)).toString();
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "ln(x)  lg(x)  ld(x)": {
			sTextZuErgebnis = "ln(" + sAusgabe(xBigDec) + ") = ";
			int floatErgPrecision = floatErgPrecision("ln", xBigDec, yBigDec);
			// ln, and ln 10 and ln 2 for lg and ld, are computed with twice the larger of digits and
			// the estimate, then rounded to digits significant digits for output.
			int stellen = 2*Math.max(digits, floatErgPrecision);
			try {
				// The ln result is rounded to digits significant digits for printing, while the
				// unrounded value is kept for lg and ld.
				ergebnisBigDec0 = BigDecTools.lnBig(xBigDec, stellen, 3 + digits);
				sErgebnis = ergebnisBigDec0.round(new MathContext(digits)).toString() + "\n";
				// lg
				ergebnisBigDec = ergebnisBigDec0.divide(BigDecTools.lnBig(BigDecimal.TEN, stellen, digits), new MathContext(stellen));
				sErgebnis += "lg(" + sAusgabe(xBigDec) + ") = " + ergebnisBigDec.round(new MathContext(digits)).toString() + "\n";
				// ld
				ergebnisBigDec = ergebnisBigDec0.divide(BigDecTools.lnBig(new BigDecimal("2"), stellen, digits), new MathContext(stellen));
				sErgebnis += "ld(" + sAusgabe(xBigDec) + ") = " + ergebnisBigDec.round(new MathContext(digits)).toString() + "\n";
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "e^x": {    // e^x
			int floatErgPrecision = floatErgPrecision("exp", xBigDec, yBigDec);
			sTextZuErgebnis = "e^(" + sAusgabe(xBigDec) + ") = ";
			try {
				// Uses the larger of the output digits and the estimate from floatErgPrecision, so
				// a large x gets enough digits for its integer part.
				ergebnisBigDec = BigDecTools.expBig(xBigDec, Math.max(digits, floatErgPrecision), 3 + digits);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "arctan(x)": {            // arctan(x)            arcusTangens
			sTextZuErgebnis = "arctan(" + sAusgabe(xBigDec) + ") = ";
			try {
				ergebnisBigDec = BigDecTools.arctanBig0(xBigDec, 1, digits, 3 + digits);
				// Rounded down to 1 + digits significant digits here; floatErgebnis stays false,
				// so done() prints this string as it is.
				sErgebnis = ergebnisBigDec.round(new MathContext(1 + digits, RoundingMode.DOWN)).toString() + "\n";
			}
			catch (ArithmeticException ae0) {
				sErgebnis = ae0.getMessage();
			}
			break;
		}
		case "k\u00B7arctan(1/z)": {            //  k*arctan(1/z)
			sTextZuErgebnis = tfk.getText() + "\u00B7arctan(1/" + sAusgabe(zBigDec) + ") = ";
			try {
				// k is the field read from tfk at the start of this method, and z is taken as an
				// integer.
				ergebnisBigDec = BigDecTools.faktorMalArctan1durchZBig(zBigInt, k, digits, 3 + digits);
				sErgebnis = ergebnisBigDec.round(new MathContext(1 + digits, RoundingMode.DOWN)).toString() + "\n";
			}
			catch (ArithmeticException ae0) {
				sErgebnis = ae0.getMessage();
			}
			break;
		}
		case "sin(x)": {        //  sin(x)
			int floatErgPrecision = floatErgPrecision("sin", xBigDec, yBigDec);
			System.out.println("precision: " + floatErgPrecision);
			sTextZuErgebnis = "sin(" + sAusgabe(xBigDec) + ") = ";
			try {
				// The working precision is the larger of digits and the estimate; done() rounds
				// the result for output.
				ergebnisBigDec = BigDecTools.sinBig0(xBigDec, Math.max(digits, floatErgPrecision), 3 + digits);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		// Brueche ************************************************************************************************************
		case "Bruch + Bruch2": {    // Bruch_1 + Bruch_2
			// The fraction operations parse both fields again here, so they use the current text
			// even when no focus change has happened.
			bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			bruch2Big = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch2.getText());
			bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			bigBr2 = new BigBruch(bruch2Big[0], bruch2Big[1]);
			bigBrErg = bigBr1.brAdd(bigBr2);
			sTextZuErgebnis = bigBr1.brZuString() + " + " + bigBr2.brZuString() + " = ";
			sErgebnis = bigBrErg.brZuString();
			break;
		}
		case "Bruch - Bruch2": {    // Bruch_1 - Bruch_2
			bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			bruch2Big = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch2.getText());
			bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			bigBr2 = new BigBruch(bruch2Big[0], bruch2Big[1]);
			bigBrErg = bigBr1.brSub(bigBr2);
			sTextZuErgebnis = bigBr1.brZuString() + " - " + bigBr2.brZuString() + " = ";
			sErgebnis = bigBrErg.brZuString();
			break;
		}
		case "Bruch \u00B7 Bruch2": {    // Bruch_1 * Bruch_2
			bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			bruch2Big = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch2.getText());
			bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			bigBr2 = new BigBruch(bruch2Big[0], bruch2Big[1]);
			bigBrErg = bigBr1.brMul(bigBr2);
			sTextZuErgebnis = bigBr1.brZuString() + " \u00B7 " + bigBr2.brZuString() + " = ";
			sErgebnis = bigBrErg.brZuString();
			break;
		}
		case "Bruch / Bruch2": {    // Bruch_1 / Bruch_2
			bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			bruch2Big = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch2.getText());
			bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			bigBr2 = new BigBruch(bruch2Big[0], bruch2Big[1]);
			bigBrErg = bigBr1.brDiv(bigBr2);
			sTextZuErgebnis = bigBr1.brZuString() + " / " + bigBr2.brZuString() + " = ";
			sErgebnis = bigBrErg.brZuString();
			break;
		}
		case "Bruch^n": {    // Bruch^n
			bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			bigBrErg = bigBr1.brHoch(tfn.getValue());
			sTextZuErgebnis = bigBr1.brZuString() + " ^ " + tfn.getText() + " = ";
			sErgebnis = bigBrErg.brZuString();
			break;
		}
		case "x^Bruch": {    // x^Bruch
			// This case reads bruchBig as last set by tfBruchCheck instead of parsing the field
			// again. Numerator and denominator must fit in an int, because the helper takes int
			// arguments.
			if (bruchBig[0].compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0
					|| bruchBig[1].compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0) {
				fehlerMeldung("Bruch br zu gro\u00df (Integer\u00fcberlauf) !", "Fehlermeldung");
				sTextZuErgebnis = "";
				sErgebnis = "";
				break;
			}
			int zae = bruchBig[0].intValue();
			int nen = bruchBig[1].intValue();
			if (xBigDec.signum() < 0) {
				sTextZuErgebnis = "(" + sAusgabe(xBigDec) + ") ^ (" + zae + "/" + nen + ") = ";
			}
			else {
				sTextZuErgebnis = sAusgabe(xBigDec) + " ^ (" + zae + "/" + nen + ") = ";
			}
			try {
				ergebnisBigDec = BigDecTools.xHochBruchBigDec(xBigDec, zae, nen, precision);
				floatErgebnis = true;
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		case "Bruch\u2192KB\u2192dezimal": {    // Bruch in Kettenbruch und Dezimalzahl umwandeln
			final BigInteger[] feldBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBruch.getText());
			// The third array element flags a parse error when it is ONE. The other cases here
			// read only the first two elements.
			if (feldBig[2].equals(BigInteger.ONE)) {    // Fehlerkennung
				fehlerMeldung("Bruch br fehlerhaft !", "Fehlermeldung");
				sTextZuErgebnis = "";
				sErgebnis = "";
			}
			else {
				BigBruch brBruch = new BigBruch(feldBig[0], feldBig[1]);
				// The continued fraction is built with the limit argument 100, and the decimal
				// value is printed with tfDigits digits.
				ArrayList<BigInteger> brKBListe = BigBruch.bruchBigZuKBruchBigkMax(brBruch, 100);
				sTextZuErgebnis = brBruch.toString() + " = " + "\n";
				sErgebnis = BigBruch.sKBListBigZuString(brKBListe) + " =\n" + brBruch.sBrBigDecWert(tfDigits.getValue()) + "\n";
			}
			break;
		}
		case "KB\u2192Bruch\u2192dezimal": {    // Kettenbruch in Bruch und Dezimalzahl umwandeln
			// Leading and trailing blanks and every minus sign are removed, and the cleaned text
			// is written back into the field.
			tfKBruch.setText(tfKBruch.getText().trim().replace("-", ""));  // vorlaufende und nachlaufende Leerzeichen entfernen - ebenso werden negative Zahlen verhindert
			ArrayList<BigInteger> kbListe;
			try {
				kbListe = BigBruch.sKBStringZuKBListeBig(tfKBruch.getText());
			}
			catch (NumberFormatException ex) {
				fehlerMeldung(ex.getMessage(), "Fehler");
				sTextZuErgebnis = "";
				sErgebnis = "\n";
				break;
			}
			BigBruch brBig = BigBruch.kBruchBigZuBruchBig(kbListe);
			BigDecimal brDezimal = brBig.brBigDecWert1(tfDigits.getValue());
			sTextZuErgebnis = tfKBruch.getText() + " = " + "\n" + brBig.brZuString() + " = " + "\n";
			sErgebnis = brDezimal + " \n";
			break;
		}
		case "x\u2192KB\u2192Bruch": {    // Dezimalzahl nach KBruch, Bruch und dann dezimal
			int kMax = tfk.getValue();
			// k is passed as the limit for the continued fraction of x. The relative error shows
			// how far the rebuilt fraction is from x.
			ArrayList<BigInteger> kBruchListe = BigBruch.dezZahlZuKBruchBig(xBigDec.toString(), kMax);
			BigBruch bruch = BigBruch.kBruchBigZuBruchBig(kBruchListe);
			BigDecimal brDez = bruch.brBigDecWert1(tfDigits.getValue());
			BigDecimal relFehler = BigDecTools.relFehler(xBigDec, brDez, tfDigits.getValue());
			sTextZuErgebnis = sAusgabe(xBigDec) + " = " + "\n" + BigBruch.sKBListBigZuString(kBruchListe) + " = " + "\n";
			sErgebnis = bruch.brZuString() + " \nRelativer Fehler:  " + relFehler;
			break;
		}
		case "x\u2192ApproxBruch": {    // Dezimalzahl nach Approximationsbruch
			sTextZuErgebnis = "Beste Approximation: x = ";
			BigBruch approxBrBig = null;
			// A whole x is printed as an integer. Any other x gets an approximating fraction, its
			// continued fraction and its double value.
			if (BigDecTools.istGanzZahl(xBigDec)) {
				sErgebnis = BigDecTools.sGanzZahlBigDec(xBigDec);
			}
			else {
				approxBrBig = BigBruch.approxBruchBigMaschGenau(xBigDec.toString());
				ArrayList<BigInteger> brKBListe = BigBruch.bruchBigZuKBruchBigkMax(approxBrBig, Integer.MAX_VALUE);
				sErgebnis = BigBruch.sKBListBigZuString(brKBListe) + " = " + "\n" + approxBrBig.toString() + " = " + approxBrBig.brDoubleWert() + " (double)\n";
			}
			break;
		}
		/*                   BitOperationen                    */
		case "n Bits \u2194 Digits": {   // Bits - Digits - Umrechnung
			bitLen = tfn.getValue();
			// The first line uses n as a bit length: the smallest n-bit number 2^(n-1) gives the
			// digit count and one more.
			BigInteger minBig = (BigInteger.ONE).shiftLeft(bitLen - 1);
			int zchnLen = BigIntTools.zchnLenBig(minBig);
			sTextZuErgebnis = "Bitl\u00e4nge = " + bitLen + "  " + sR_PFEIL + "  Zeichenl\u00e4nge = " + zchnLen + "  bis  " + (zchnLen + 1) + "\n";
			zchnLen = tfn.getValue();
			sErgebnis = "Zeichenl\u00e4nge = " + zchnLen + "  " + sR_PFEIL + "  ";
			// The second line uses n as a digit count. For n = 3, 100 has 7 bits and 999 has 10,
			// so the output is "Bitlänge = 7 bis 10".
			minBig = new BigInteger("1" + "0".repeat(zchnLen - 1));
			sErgebnis += "Bitl\u00e4nge = " + minBig.bitLength() + " bis ";
			sErgebnis += new BigInteger("9".repeat(zchnLen)).bitLength();
			break;
		}
		case "[x] interne Darstellung": {    // [x]
			sTextZuErgebnis = xBigInt.toString() + " (" + BigIntTools.zchnLenBig(xBigInt) + " Zeichen) :";
			String[] sIntern = BigIntTools.sBigIntegerIntern(xBigInt, true);
			String sDual = sIntern[0];
			String sSignum = sIntern[1];
			String sBitLen = sIntern[2];
			sErgebnis = "\n" + sDual + "  (interne Darstellung von x)    " + "Signum: " + sSignum + "    "
					+ "Bitl\u00e4nge: " + sBitLen;
			break;
		}
		case "[x]\u2192bin": {   // [x] binär
			bitLen = xBigInt.bitLength();
			sTextZuErgebnis = xBigInt.toString() + "  Bitl\u00e4nge von |x| : " + bitLen;
			// Values below 64 bits use a helper that formats the binary form; longer values print
			// toString(2) in groups of 8 digits.
			if (bitLen < 64) sErgebnis = "\n" + BigIntTools.sBigIntegerZuBin(xBigInt, true);
			else {
				sErgebnis = "\nBasis 2: " + BigIntTools.sPaketFormat(xBigInt.toString(2), 8);
			}
			break;
		}
		case "[x]\u2192Basis k (2..16)": {   // [x] in verschiedenen Basen darstellen
			bitLen = xBigInt.bitLength();
			sTextZuErgebnis = xBigInt.toString() + "  Bitl\u00e4nge " + bitLen + " :";
			// k must be a valid radix from 2 to 16, because the digits go up to F. For example,
			// 255 in base 16 prints FF.
			if ((tfk.getValue() > 16) || (tfk.getValue() < 2)) {
				sErgebnis = "  k muss im Bereich [2 bis 16] liegen !";
				break;
			}
			if (bitLen < 64) {
				sErgebnis = "\nBasis" + tfk.getText() + ":\n" + BigIntTools.sBigIntegerZuBasisGAlleGanzzahlTypen(xBigInt, tfk.getValue());
			}
			else {
				sErgebnis = "\nBasis " + tfk.getText() + ": " + xBigInt.toString(tfk.getValue()).toUpperCase();
			}
			break;
		}
		case "BitOps: [x] & | ^ [y]": {	   // BitOperationen
			// The bitwise operations use BigInteger two's complement rules, and toString(2) drops
			// leading zeros. For 12 (1100) and 10 (1010), & gives 1000, | gives 1110 and ^ gives
			// 110.
			sTextZuErgebnis = "[x] =         " + xBigInt.toString(2) + " bin";
			sTextZuErgebnis += "\n[y] =         " + yBigInt.toString(2) + " bin";
			sTextZuErgebnis += "\n[x] & [y] = " + xBigInt.and(yBigInt).toString(2) + " bin";
			sTextZuErgebnis += "\n[x] | [y] =   " + xBigInt.or(yBigInt).toString(2) + " bin";
			sTextZuErgebnis += "\n[x] ^ [y] =  " + xBigInt.xor(yBigInt).toString(2) + " bin";
			sErgebnis = "";
			break;
		}
		/*           Folgen, Primzahlen und Faktorisierungen             */	
		case "R\u2099 = (10\u207F - 1) / 9": {    //RepUnit Repeating Number   Rn = (10^n -1)/9
			sTextZuErgebnis = "R" + this.n + " = ";
			// For n = 3, (1000 - 1) / 9 = 111, the number with n ones.
			BigInteger repUnitBig = (BigInteger.TEN).pow(this.n).subtract(BigInteger.ONE).divide(new BigInteger("9"));
			sErgebnis = repUnitBig.toString();
			break;
		}
		case "R\u2099(k) = (k\u207F - 1) / (k - 1)": {    //RepUnit Repeating Number   Rn = (k^n -1)/(k-1)
			sTextZuErgebnis = "R" + this.n + "("+ k + ")" + " = ";
			// For k = 2 and n = 5, (32 - 1) / 1 = 31. k = 1 makes the divisor zero, and the
			// ArithmeticException reaches done().
			BigInteger repUnitBig = BigIntTools.kHochNBig(k, this.n ).subtract(BigInteger.ONE)
					.divide((BigInteger.valueOf(k)).subtract(BigInteger.ONE));
			sErgebnis = repUnitBig.toString();
			break;
		}
		case "M\u2099 = 2\u207F - 1 Mersenne": {    // Mersenne
			// n comes from an int field, so only Integer.MAX_VALUE fails this check.
			nGrenze = Integer.MAX_VALUE - 1;
			if (this.n > nGrenze) {
				fehlerMeldung("n darf maximal " + nGrenze + " sein !", "Fehler");
				sErgebnis = "";
				sTextZuErgebnis = "";
				break;
			}
			try {
				ergebnisBigInt = BigIntPrimTools.erzeugeMersenneZahl(this.n);
				sTextZuErgebnis = "Mersennezahl M" + tfn.getText() + " = 2^" + tfn.getText() + " - 1 = ";
				sErgebnis = ergebnisBigInt.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		
		case "2\u207F-1 faktorisieren": {    // Mersenne-Faktorisieren
			BigInteger nBig = BigIntPrimTools.erzeugeMersenneZahl(tfn.getValue());
			BigInteger faktorBig = BigIntPrimTools.rhoMersenneZahlen0(tfn.getValue());
			sErgebnis = nBig.toString()+ " = " + BigIntPrimTools.sZweiFaktoren(nBig, faktorBig);
			break;
		}
		case "F\u2099 = 2^(2\u207F) + 1 Fermat": {    // Fermat  exakt nur bis n = 26
			nGrenze = 26;
			// Up to n = 26 the number is built exactly. From 27 to 64 a logarithmic approximation
			// is printed instead, and above 64 only a notice.
			if (this.n <= nGrenze) {
				try {                  
					ergebnisBigInt = BigIntPrimTools.erzeugeFermatZahl(this.n);
					sTextZuErgebnis = "Fermatzahl F" + tfn.getText() + " = 2^(2^" + tfn.getText() + ") + 1 = ";
					sErgebnis = ergebnisBigInt.toString();
				}
				catch (ArithmeticException ae) {
					sErgebnis = ae.getMessage();
				}
			}
			else {            // ab n > 26 nur Näherung
				if (this.n < 65) {
					BigDecimal zweiHochNBigDec = BigDecTools.zweiHochNBigDec(this.n, digits);        
					// lg(Fn) is about 2^n·lg 2, whose integer part is the decimal exponent and
					// whose fraction f gives the mantissa 10^f. With 2^n = 32, 32·0.30103 = 9.633
					// gives exponent 9 and mantissa 10^0.633 ≈ 4.29, and 2^32 = 4294967296.
					BigDecimal lgWertBigDec = zweiHochNBigDec.multiply(BigDecTools.lgBig(BigDecTools.BIGDEC2,20, digits), new MathContext(20));    
					String sExpo = BigDecTools.sGanzZahlBigDec(lgWertBigDec);
					BigDecimal fracBigDec = new BigDecimal(BigDecTools.sFracZahlBigDec(lgWertBigDec));
					BigDecimal mantisseBigDec = BigDecTools.xHochyBigDec(BigDecimal.TEN, fracBigDec, 2, digits);
					String sMantisseBigDec = BigDecTools.sAusgabeBigDec(mantisseBigDec, 30);
					sTextZuErgebnis = "n darf maximal " + nGrenze + " sein (wegen langer Rechenzeiten) !\n" + 
							"N\u00e4herungswert f\u00fcr 2^(2^" + this.n + ")+1 = " + sMantisseBigDec + "\u00b710^" + sExpo;
				}
				else {
					sTextZuErgebnis = "Fn kann mittels Logarithmen nur bis n=64 approximiert werden !\n";
				}
				sErgebnis = "";
			}
			break;
		}
		case "E\u2099 = n\u00B2 + n + 41 Euler": {    // Euler-Polynom
			try {
				ergebnisBigInt = ((BigInteger.valueOf(tfn.getValue())).pow(2)).add(BigInteger.valueOf(tfn.getValue())).add(new BigInteger("41"));
				sTextZuErgebnis = "Eulerzahl E" + tfn.getText() + " = " + tfn.getText() + "\u00B2 + " + tfn.getText() + " + 41 = ";
				sErgebnis = ergebnisBigInt.toString();
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		
		//--------------------------------------------------------------------------------------------
		case "ggT_kgV([x];[y]) + Inverse y": {    // erweiterter Euklidscher Algorithmus
			sTextZuErgebnis = "ggT(" + xBigInt + ";" + yBigInt + ") und  kgV(" + xBigInt + ";" + yBigInt + ") :\n";
			// The plain gcd is printed, and the extended result supplies sa and sb with sa·x +
			// sb·y equal to that gcd.
			final BigInteger ggT = xBigInt.gcd(yBigInt);
			final BigInteger[] ggTerweitert = BigIntPrimTools.ggTBigErweitert(xBigInt, yBigInt);
			sErgebnis = "ggT=" + ggT.toString() + "     kgV=" + BigIntTools.kgVBig(xBigInt, yBigInt).toString() + "\n";
			sErgebnis += "sa = " + ggTerweitert[1] + "  sb = " + ggTerweitert[2] + "\n";
			sErgebnis += "Es gilt:  sa*x + sb*y = " + ggTerweitert[1]+"*"+xBigInt + " + "  + ggTerweitert[2]+"*"+yBigInt + "  " + sKONGRUENT_MODULO
					+ "  " + ggT.toString() + " mod " + xBigInt + "\n";
			// When the gcd is 1, sb is the inverse of y modulo x. For x = 7 and y = 3, any sb with
			// 3·sb ≡ 1 (mod 7), such as 5 or -2.
			if ( ggT.equals(BigInteger.ONE) )  sErgebnis +=  ggTerweitert[2] + " ist das inverse Element von " + yBigInt + " mod " + xBigInt + "\n";
			break;
		}
		case "ggT_kgV([x];[y];[z])": {    // ggT und kgV von x;y;z
			sTextZuErgebnis = "ggT(x , y, z)  und  kgV(x, y, z) :\n";
 			// The helper returns gcd and lcm of all three values in one array: element 0 is the
 			// gcd, element 1 the lcm.
 			final BigInteger[] ggTkgV = BigIntPrimTools.ggT_kgvBig(xBigInt,yBigInt, zBigInt);
			sErgebnis = "ggT=" + ggTkgV[0].toString() + "\nkgV=" + ggTkgV[1].toString();
			break;
		}
		case "ggT_kgV(KBruch)": {    // ggT und kgV des KettenBruchFeldes
			sTextZuErgebnis = "ggT(KBruchFeld)  und  kgV(KBruchFeld) :\n";
			tfKBruch.setText(tfKBruch.getText().trim().replace("-", ""));  // vorlaufende und nachlaufende Leerzeichen entfernen - ebenso werden negative Zahlen verhindert
			// Terms are split on single spaces. Two spaces in a row give an empty element, new
			// BigInteger then throws, and done() shows the exception message.
			String[] sElemente = tfKBruch.getText().split(" ");
			int len = sElemente.length;
			BigInteger[] elemBig = new BigInteger[len];
			for (int i=0; i<len; i++) elemBig[i] = new BigInteger(sElemente[i]);
			BigInteger[] ggTkgV = BigIntPrimTools.ggT_kgvBig(elemBig);
			sErgebnis = "ggT=" + ggTkgV[0].toString() + "\nkgV=" + ggTkgV[1].toString();
			break;
		}
		case "kgV(2,3,4,..,n)": {    // kgV(2,3,4,...,n)
			sTextZuErgebnis = "kgV(2,3,4, \u2219\u2219\u2219 , " + tfn.getValue() + ") = ";
			// The lcm of 2 to n comes from the helper; for n = 10 the lcm of 2 to 10 is 2520.
			sErgebnis = BigIntPrimTools.kgVbisZu(tfn.getValue()).toString() + "\n";
			break;
		}
		case "Teilermenge [x]": {    // Teilermenge [x]
			sTextZuErgebnis = "T(" + xBigInt.toString() + ") = ";
			sErgebnis = BigIntPrimTools.sTeilerMengeBig(xBigInt);
			break;
		}		
		case "Erzeuge n-Bit-Primzahl": {    // Erzeuge n-Bit-Primzahl
			bitLen = tfn.getValue();
			// bitLen is taken from n; the text also shows how many decimal digits the result has.
			BigInteger zufBig =  BigIntPrimTools.zufallsBig(bitLen);
			sTextZuErgebnis = "Primzahl (Bitl\u00e4nge " + bitLen + " ; " + BigIntTools.zchnLenBig(zufBig) + " Zeichen) = ";
			sErgebnis = zufBig.toString();
			break;
		}
		case "Primfaktoren [x]": {    // Zerlege x in seine Primfaktoren = Primfaktorzerlegung
			sTextZuErgebnis = "";
			// A probable prime is reported immediately, so none of the methods ever receives a
			// prime.
			if (xBigInt.isProbablePrime(25)) {   // certainty: 25
				sErgebnis = xBigInt.toString() + " ist prim !";
				taErgebnis.append("Ergebnis:\n");
				break;
			}
			switch ((String) cmbBoxFaktorisierungsMethode.getSelectedItem()) {
			case "Probedivision": {
				sErgebnis = "Probedivision:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sPrimfaktorenAbdividieren(xBigInt, primZahlenListe);
				break;
			}
			case "Fermat": {
				sErgebnis = "Fermat-Methode:\n" + xBigInt.toString();
				// The Fermat method runs only on odd x; even x gets a notice instead.
				if (BigIntTools.istUngeradeBig(xBigInt)) {
					BigInteger[] ergFeldBig = BigIntPrimTools.faktorZerlegungFermat(xBigInt);
					sErgebnis += " = " + ergFeldBig[0].toString() + sMAL + ergFeldBig[1].toString();
				}
				else {
					sErgebnis += " Voraussetzung f\u00fcr Fermat-Methode nicht erf\u00fcllt; x muss ungerade sein !!";
				}
				break;
			}
			case "Lehman": {
				sErgebnis = "Lehman-Methode:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sFaktorZerlegungLehman(xBigInt, primZahlenListe);
				break;
			}
			case "Pollard p-1 2 Faktoren": {
				sErgebnis = "Pollard p-1 2Faktoren:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sZweiFaktoren(xBigInt, BigIntPrimTools.pollardPMinus1(xBigInt));
				break;
			}
			case "Pollard p-1": {
				sErgebnis = "Pollard p-1:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sPrimfaktorZerlegungBig(xBigInt, "Pollard p-1");
				break;
			}
			case "Rho Brent 2 Faktoren": {
				sErgebnis = "Pollard/Brent Rho 2Faktoren:" + "\n" + xBigInt.toString() + " = " + BigIntPrimTools.sZweiFaktoren(xBigInt, BigIntPrimTools.pollardBrentRho0(xBigInt));
				break;
			}
			case "Rho Brent": {
				sErgebnis = "Pollard/Brent Rho:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sPrimfaktorZerlegungBig(xBigInt, "RhoBrent");
				break;
			}
			case "ECM 2 Faktoren": {
				sErgebnis = "ECM 2Faktoren:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sZweiFaktoren(xBigInt, BigIntPrimTools.zwei_Faktoren_BigECM(xBigInt));
				break;
			}
			case "ECM": {
				sErgebnis = "ECM:\n" + xBigInt.toString() + " = " + BigIntPrimTools.sPrimfaktorZerlegungBig(xBigInt, "ECM");
				break;
			}
			case "Gesamtl\u00f6sung": {
				taErgebnis.append("Gesamtl\u00f6sung:  " + xBigInt.toString() + " = ...\n");
				taErgebnis.append("   Verwende ProbeDivision und RhoBrent\n");
				taErgebnis.append("ProbeDivision:\n");
				// The trial-division text is shown first. If it contains "?", the code takes the
				// remaining factor from two characters after the "?" to three characters before
				// the end and factors it with Rho Brent.
				sErgebnis = BigIntPrimTools.sPrimfaktorenAbdividieren(xBigInt, primZahlenListe);
				taErgebnis.append(sErgebnis + "\n");
				int pos1 = sErgebnis.indexOf("?");
				if ( pos1 > -1) {
					int pos2 = sErgebnis.length() - 3;
					String sLetzterFaktor = sErgebnis.substring(pos1 + 2, pos2);
					sErgebnis = sErgebnis.substring(0, (pos1));
					BigInteger restBig = new BigInteger(sLetzterFaktor);
					taErgebnis.append("RhoBrent:\n");
					sErgebnis = xBigInt.toString() + " = " + sErgebnis + BigIntPrimTools.sPrimfaktorZerlegungBig(restBig, "RhoBrent");
				}
				else {
					sErgebnis = xBigInt.toString() + " = " + sErgebnis;
				}
				taErgebnis.append("Ergebnis:\n");
				break;
			}
			case "Zerlege Mk bis Mn": {
				taErgebnis.append("Zerlegung der Mersennezahlen von M" + k + " bis M" + n + "\n");
				String sZerlegung;
				// These locals hide the fields k and n, but the heading above read the fields,
				// which were loaded from the same text fields at the start of this method.
				int k = tfk.getValue();
				int n = tfn.getValue();
				for (int i = k; i <= n; i++) {
					// This local hides the field xBigInt, so [x] keeps the value of the x field.
					BigInteger xBigInt = BigIntPrimTools.erzeugeMersenneZahl(i);
					// Exponents whose Mersenne number passes the Lucas-Lehmer test are skipped, so
					// only composite numbers are printed.
					if (BigIntPrimTools.istPrimMersenneZLucasLehmer(i)) continue; 
					sZerlegung = BigIntPrimTools.sPrimfaktorZerlegungBig(xBigInt, "RhoBrent");
					taErgebnis.append("\nM" + i + " = " + xBigInt.toString() + " = " + sZerlegung);
				}
				sErgebnis = "";
				break;				
			}  
			default:
				System.out.println("Fehler");
			} // Ende switch()
			break;
		}
		case "Primzahlsieb (2..n)": {	//  Primzahlsieb  <= primGrenze
			// The field n is loaded again here; the sieve list includes primGrenze itself, so n
			// may equal it.
			n = tfn.getValue();
			nGrenze = primGrenze;   // inkl.
			if (n > nGrenze) {
				fehlerMeldung("n muss <= " + nGrenze + " = 3*10^8 sein !", "Eingabefehler:");
				sTextZuErgebnis = "";
				sErgebnis = "";
				break;
			}
			sTextZuErgebnis = "Primzahlen bis zur oberen Grenze " + n + ":\n";
			// Every prime is right-aligned to the width of n plus one blank. For n = 100 the width
			// is 3, so 7 gets three leading blanks and 97 gets two.
			final int maxZiffernAnzahl = Integer.toString(n).length();
			int primAnzahl = 0;
			int primzahl = 0;  // Wert der erzeugten Primzahlen
			int feldIndex = 0;
			int anzLeerzeichen;
			final StringBuilder sB = new StringBuilder();
			// The loop stops at the first prime greater than n, or after a prime equal to n. For n
			// = 0 or 1 it adds nothing and reports 0 primes.
			while (primzahl < n) {
				primzahl = primZahlenListe.get(feldIndex);
				if (primzahl > n) break;
				anzLeerzeichen = 1 + maxZiffernAnzahl - Integer.toString(primzahl).length();
				for (int i = 1; i <= anzLeerzeichen; i++) {
					sB.append(" ");
				}
				sB.append(primzahl);
				feldIndex++;
				primAnzahl++;
			}
			sErgebnis = sB.toString() + "\ninsgesamt " + primAnzahl + " Primzahlen";
			break;
		}
		case "n!": {   // Fakultät 
			sTextZuErgebnis = tfn.getValue() + " ! ";
			// The exact value is computed only up to nFakMax; the Stirling approximation is always
			// appended.
			if (tfn.getValue() <= nFakMax) {
				long tStart = System.currentTimeMillis();
				ergebnisBigInt = BigIntTools.nFakBigLuschny(tfn.getValue());
				tZeit_nFaknCr = System.currentTimeMillis() - tStart;   
				sTextZuErgebnis += " = " + ergebnisBigInt.toString() + "\n";
			}
			String sFak = BigDecTools.sFaknStirling(tfn.getValue(), tfDigits.getValue());
			sTextZuErgebnis += sUNGEFAEHRGLEICH + " " + sFak + " (Stirling-N\u00e4herung)";
			sErgebnis = "";
			break;
		}
		case "nCr = n \u00FCber k": {   // Binomialkoeffizient
			sTextZuErgebnis = "nCr(" + tfn.getValue() + ";" + tfk.getValue() + ") ";
			String snCr = BigDecTools.sNUeberKStirling(tfn.getValue(), tfk.getValue(), tfDigits.getValue()); 
			// The Stirling text has a comma decimal and "*10^": "1,2345*10^29" becomes
			// "1.2345E29", which BigDecimal can parse.
			String snCr2 = snCr.replace(",", ".");
			BigDecimal nCrDec = new BigDecimal(snCr2.replace("*10^", "E"));
			// The estimate decides whether the exact coefficient is computed; above 10^301027 only
			// the approximation is printed.
			if (nCrDec.compareTo(new BigDecimal("1E301027")) <= 0) {   // obere Grenze für die exakte Berechnung
				try {
					long tStart = System.currentTimeMillis();
					ergebnisBigInt = BigIntTools.nUeberKBig(tfn.getValue(), tfk.getValue()); 
					tZeit_nFaknCr = System.currentTimeMillis() - tStart;   
					sTextZuErgebnis += " = " + ergebnisBigInt.toString() + "\n";
				}
				catch (ArithmeticException ae) {
					sTextZuErgebnis += " :   " + ae.getMessage();
				}
			}
			else {
				fehlerMeldung("Ergebnis zu gro\u00df", "Fehler");
			}
			sTextZuErgebnis += sUNGEFAEHRGLEICH + " " + snCr2 + " (Stirling-N\u00e4herung)";
			sErgebnis = "";
			break;   // nCr		
		}
		
		//--------------------------------------------------------------------------------------
		case "k\u207F \u00B1 1": {    // k^n+-1
			sTextZuErgebnis = tfk.getText() + " ^ " + tfn.getText() + " + 1 = ";
			try {							
				// One power gives both values: for k = 2 and n = 3 the heading carries "2 ^ 3 + 1
				// = 9", and sErgebnis holds 7 for the minus line.
				ergebnisBigInt = BigIntTools.kHochNBig(tfk.getValue(), tfn.getValue());
				sErgebnis = ergebnisBigInt.subtract(BigInteger.ONE).toString();
				sTextZuErgebnis += ergebnisBigInt.add(BigInteger.ONE) + "\n" + tfk.getText() + " ^ " + tfn.getText() + " - 1 = ";
			}
			catch (ArithmeticException ae) {
				sErgebnis = ae.getMessage();
			}
			break;
		}
		//+++++++++++++++++++++++ für Faktorisierungsmethoden ++++++++++++++++++++++++++++++++++++++++++++++++++++
		case "[x] = 2\u207f\u00b11  \u2228 [x] = 2^(2\u207f)+1 ?": {    //  ist 2^n+-1    oder F(n)=2^(2^n)+1?
			sTextZuErgebnis = xBigInt.toString() + " :\n";
			// The three checks run one after another and each adds its own line, so one number can
			// match several forms. 3 = 2^1 + 1 and 2^2 - 1 both hold, for example.
			if (!BigIntPrimTools.ist2HochNplus1Zahl(xBigInt)) sErgebnis = "keine 2\u207F+1 - Zahl ! \n";
			else {
				int exponent = BigIntTools.exponentZweierpotenzBig(xBigInt.subtract(BigInteger.ONE));
				sErgebnis = " = 2^" + Integer.toString(exponent) + " + 1 \n";
			}
			if (!BigIntPrimTools.istMersenneZahl(xBigInt)) sErgebnis += "keine 2\u207F-1 - Zahl (Mersenne) ! \n";
			else {
				int exponent = BigIntTools.exponentZweierpotenzBig(xBigInt.add(BigInteger.ONE));
				sErgebnis += " = 2^" + Integer.toString(exponent) + " - 1 = M" + Integer.toString(exponent) + "\n";
			}
			if (!BigIntPrimTools.istFermatZahl(xBigInt)) sErgebnis += "keine 2^(2\u207F)+1 - Zahl (Fermat) ! \n";
			else {
				int exponent = BigIntTools.exponentZweierpotenzBig(xBigInt.subtract(BigInteger.ONE));
				exponent = BigIntTools.exponentZweierpotenzBig(BigInteger.valueOf(exponent));
				sErgebnis += " = 2^(2^" + Integer.toString(exponent) + ") + 1 = F" + Integer.toString(exponent) + "\n";
			}
			break;
		}
		case "[x] = prim ? Miller-R.": {    // Miller Rabin
			sTextZuErgebnis = "";
			// Certainty 25 means a composite number passes with probability at most 2^-25.
			if (xBigInt.isProbablePrime(25)) {
				sErgebnis = xBigInt.toString() + " ist prim !";
			}
			else {
				sErgebnis = xBigInt.toString() + " ist zerlegbar !"; 
			}
			break;
		}
		case "2\u207F - 1 = prim ? Lucas-L.": {    // M = 2^n-1  prim ?   Lucas-Lehmer
			sTextZuErgebnis = "";
			String s0 = "2^" + tfn.getText() + " - 1 ist ";  
			try {				
				if (BigIntPrimTools.istPrimMersenneZLucasLehmer(tfn.getValue())) sErgebnis = s0 + "prim !";
				else sErgebnis = s0 + "zerlegbar !";  
			}
			catch (Exception e) {
				sErgebnis = "";
				// An exception message "gerade" means even n; any other exception is reported as n
				// below 3.
				if (e.getMessage().equals("gerade")) fehlerMeldung("n muss ungerade sein !", "Eingabefehler:");
				else fehlerMeldung("n muss >= 3 sein !", "Eingabefehler:");
			}
			break;
		}
		case "2^(2\u207F) + 1 = prim ? P\u00E9pin": {    //  Pépin-Test (nur Fermat)
			sTextZuErgebnis = "";
			String s0 = "2^(2^" + tfn.getText() + ") + 1 ist ";  
			// n above 32 is rejected before the test runs.
			if (tfn.getValue() > 32) {
				fehlerMeldung("n muss < 33 sein !", "Eingabefehler:");
				sErgebnis = "";
				break;
			}
			try {
				if (BigIntPrimTools.istPrimFermatZPepin(tfn.getValue())) sErgebnis = s0 + "prim !";
				else sErgebnis = s0 + "zerlegbar !";
			}
			catch (Exception e) {
				sErgebnis = "";
			}
			break;
		}
		case "2^(2\u207F) + 1 faktorisieren": {    // Fermat-Faktorisieren
			BigInteger nBig = BigIntPrimTools.erzeugeFermatZahl(tfn.getValue());   // Fn = 2^(2^n) + 1
			BigInteger faktorBig = BigIntPrimTools.rhoFermatZahlen0(tfn.getValue());
			sErgebnis = nBig.toString() + " = " + BigIntPrimTools.sZweiFaktoren(nBig, faktorBig);
			break;
		}
		case "\u03A0 p ^ \u230Alg(n)/lg(p)\u230B": {    // ProdPrimFloorPotenzen
			sTextZuErgebnis = "\u03A0 p ^ \u230Alg(n)/lg(p)\u230B = ";
			// The helper returns the prime powers followed by their product. An array of length 4,
			// [a, b, c, R], prints "a · b · c = R".
			final String[] sFaktoren = BigIntPrimTools.sProdPrimzFloorPotenzen(tfn.getValue());
			int primLen = sFaktoren.length;
			sErgebnis = "";
			for (int i=0; i<primLen-2; i++) {
				sErgebnis +=  sFaktoren[i] + " " + sMAL + " ";
			}
			sErgebnis +=  sFaktoren[primLen-2] + " = " + sFaktoren[primLen-1];                   // letztes Element ist Ergebnis
			break;
		}
		case "\u03A0 (2,3,5,7,11,13, .. , n)\u00B1 1": {    // Primzahlprodukt bis n, +-1
			sTextZuErgebnis = "\u03A0 (2,3,5,7, \u2219\u2219\u2219 , " + tfn.getValue() + ") + 1 = ";
			// The helper is called once for the product plus 1 and once for the product minus 1.
			sErgebnis = BigIntPrimTools.prodPrimzPlus1(tfn.getValue()).toString() + "\n";
			sErgebnis += "\u03A0 (2,3,5,7, \u2219\u2219\u2219 , " + tfn.getValue() + ") - 1 = " + BigIntPrimTools.prodPrimzMinus1(tfn.getValue()).toString() + "\n";
			break;
		}
		//--------------------------------------------------------------------------------------------
		default:
			break;
		}  // Ende switch(rbNr)
	}  // Ende berechneErgebnis(int rdbtnNr)
	/**
	 * Turns scientific notation into plain decimal notation by padding the mantissa with
	 * |exponent| zeros and moving the point. Text without E is returned unchanged, and an exponent
	 * that cannot be parsed returns the string as processed so far.
	 */
	static String expoStringZuGleitkommaString(String s) {	// wandelt z.B.   4.0000E+2  in 400  oder  2.02E-12 in 0.00000000000202  um
		s = s.toUpperCase();
		if (s.indexOf("E") < 0) return s;
		boolean negativ = false;
		// The minus sign is removed first and added back at the end, so its position doesn't
		// affect the index arithmetic.
		if (s.indexOf('-') == 0) {
			negativ = true;
			s = s.substring(1);
		}
		s = s.replace(',', '.');
		String[] sFeld = s.split("E");
		int exponent;
		try {
			// parseInt accepts a leading plus sign, so "+2" gives 2.
			exponent = Integer.parseInt(sFeld[1]);
		}
		catch (Exception e) {
			return s;
		}
		String sNullen = "";
		// sNullen holds |exponent| zeros. They pad the mantissa so the point can move that many
		// places without running off either end.
		for (int i = 0; i < Math.abs(exponent); i++) sNullen += "0";
		String sMantisse = sFeld[0];
		int posVz = sMantisse.indexOf(".");          // Komma-Position
		// A mantissa without a point gets ".0", so the point index exists: 5E+3 becomes 5.0E+3.
		if (posVz < 0) {
			sMantisse += ".0";
			posVz = sMantisse.indexOf(".");
		}
		if (exponent > 0) {   // positiv
			sMantisse += sNullen;
			// For 4.0000E+2 the padded mantissa is 4.000000; "4", then two digits "00", then ".",
			// then characters 4 to length-2 give 400.000. The dropped last character is always one
			// of the padding zeros.
			sMantisse = sMantisse.substring(0, posVz) + sMantisse.substring(posVz + 1, posVz + 1 + exponent) + "." + sMantisse.substring(posVz + 1 + exponent, sMantisse.length() - 1);
		}
		else {                // negativ
			// The zeros are added in front, so the original point moves to index posVz - exponent,
			// which the substring calls skip.
			sMantisse = sNullen + sMantisse;
			int pos = posVz-1;
			// With fewer places to shift than integer digits, the cut starts at the shift. For
			// 123.4E-1, padding gives 0123.4, pos = 1, and the result is 12.34.
			if (-exponent < posVz) pos = -exponent;
			// For 2.02E-12, pos = 0 and the result is "0", ".", eleven zeros with the 2, then
			// "02", i.e. 0.00000000000202.
			sMantisse = sMantisse.substring(pos, posVz) + "."
					+ sMantisse.substring(posVz, posVz - exponent) + sMantisse.substring(posVz - exponent + 1, sMantisse.length());
		}
		if (sMantisse.indexOf(".") >= 0) sMantisse = StringUtils.ohneEndnullen(sMantisse);
		// If stripping trailing zeros leaves a bare point, a 0 is added, so the result never ends
		// in ".".
		if (sMantisse.endsWith(".")) sMantisse += "0";
		if (negativ) sMantisse = "-" + sMantisse;
		return sMantisse.replace(',', '.');
	}
	private static boolean itesZeichenInKette(String sZchn, int i, String s) {
		// True when the i-th character of sZchn occurs anywhere in s.
		if (s.indexOf(sZchn.charAt(i))  >= 0) {
			return true;
		}
		return false;
	}
	/**
	 * True only when the text parses as a BigDecimal and contains a point. A plain integer such as
	 * 17 returns false and goes through the operator path in tfBigCheck.
	 */
	static boolean istBigDecimal(String s) {
		try {
			new BigDecimal(s);
		} catch (Exception e) {
			return false;
		}
		if (s.indexOf('.') < 0) return false;
		return true;  // true, wenn gültige Dezimalzahl mit Punkt
	}
	/**
	 * Untersucht Textfeldwert auf Zahl oder Zeichen.
	 * Zahl:            korrekte Umwandlung in String, BigInteger und BigDecimal.
	 * Zeichen gefunden: Bearbeitung der mathematischen Ausdruck, danach neue Bewertung
	 * @param tfBig     TextFeld in x, y oder z
	 * 
	 */
	public void tfBigCheck(JTextField tfBig, String sxyz) {
		// The first comma becomes a point, so a comma decimal, including one copied from the
		// result area, parses as a decimal value.
		final String s = tfBig.getText().replaceFirst(",", ".");    // ersetze Dezimalkomma durch Punkt
		// Values with a point go straight into the fields for x, y or z, and the field text is
		// left as typed.
		if (istBigDecimal(s)) {
			switch (sxyz) {
			case "x": xBigDec = new BigDecimal(s);
			xBigInt = xBigDec.toBigInteger();
			break;
			case "y" : yBigDec = new BigDecimal(s);
			yBigInt = yBigDec.toBigInteger();
			break;
			case "z": zBigDec = new BigDecimal(s);
			zBigInt = zBigDec.toBigInteger();
			break;
			}
			return;
		}
		// An empty field becomes 0 before charAt(0) is read, so the index is always valid.
		if ((tfBig.getText()).equals("")) tfBig.setText("0");
		// Untersuche den Textinhalt auf die Art der Zeichen im Text und bearbeite sie 
		String sKette = tfBig.getText();                                   // Text
		// A leading minus is removed before the search so that it is not taken for subtraction. It
		// is restored before the value is built.
		boolean negativ = sKette.charAt(0) == '-';
		if (negativ) {
			sKette = sKette.substring(1);
			System.out.println("Zahl ist negativ");
		}
		
		try {
			// The first symbol of this list that occurs anywhere in the text is chosen, not the
			// leftmost one. In 3-2*4, "-" comes before "*" in the list, so "-" is the operator.
			String sOpSymbole = "E^+-*\u00B7/";				   			   // mögliche Operationszeichen
			int anzSymbole = sOpSymbole.length();                      	   // Anzahl der Symbole  
			boolean opGefunden = false;
			String sOp = "E";						   
			for (int i = 0; i < anzSymbole; i++) {                                  
				if (itesZeichenInKette(sOpSymbole, i, sKette)) {  // welche Art des Zeichens ?
					sOp = sOpSymbole.substring(i, i + 1);
					opGefunden = true;
					break;
				}
			}
				// Without an operator, the text is parsed directly: "17" goes straight to new
				// BigDecimal("17").
				if (opGefunden) {
					int pos = sKette.indexOf(sOp);
					System.out.println("das Zeichen " + sOp + " ist an der Stelle " + pos);
					// The sign goes back on before evaluation; pos moves by one to stay on the
					// operator, and negativ is cleared so the sign is not added again further
					// down.
					if ( negativ) {
						sKette = "-" + sKette;
						pos += 1;
						negativ = false;
					}
					// The evaluated result replaces the text, shown with comma decimals for a
					// moment before the final setText.
					sKette = TextfeldParserBigInt.sErgOpBig(sKette, sOp, pos);
					tfBig.setText(sKette.replace(".", ","));
				}
				if (negativ) sKette = "-" + sKette;
				// The evaluated or plain text becomes the new BigDecimal and its truncated
				// BigInteger, like the fast path above.
				switch (sxyz) {
				case "x": xBigDec = new BigDecimal(sKette);
				xBigInt = xBigDec.toBigInteger();
				break;
				case "y" : yBigDec = new BigDecimal(sKette);
				yBigInt = yBigDec.toBigInteger();
				break;
				case "z": zBigDec = new BigDecimal(sKette);
				zBigInt = zBigDec.toBigInteger();
				break;
				}
			} catch (NumberFormatException nfe) {
			// An unparsable result returns focus to the field; the stored BigDecimal and
			// BigInteger keep their previous values.
			tfBig.requestFocus();
		} 
		// Runs in every case except the fast path and writes the text back with points, the form
		// that istBigDecimal accepts next time.
		tfBig.setText(sKette.replace(",", "."));
	} // Ende tfBigCheck()
	/**
	 * Untersucht: Text im TextFeld Bruch oder Bruch2
	 * 
	 * @param tfBigBruch BigBruch im JTextField tfBruch oder tfBruch2
	 */
	public void tfBruchCheck(JTextField tfBigBruch) {
		// Field identity decides whether the parsed fraction goes to bruchBig and bigBr1 or to
		// bruch2Big and bigBr2. A parse or arithmetic error leaves the previous values in place
		// and shows a dialog.
		try {
			if (tfBigBruch.equals(tfBruch)) {
				bruchBig = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBigBruch.getText());
				bigBr1 = new BigBruch(bruchBig[0], bruchBig[1]);
			}
			else {
				bruch2Big = BruchLongBigIntTextFeld.sBruchZuBigBruch(tfBigBruch.getText());
				bigBr2 = new BigBruch(bruch2Big[0], bruch2Big[1]);
			}
		}
		catch (NumberFormatException nfe) {
			fehlerMeldung("falsche Eingabe", "Fehler");
			tfBigBruch.requestFocus();
		}
		catch (ArithmeticException ae) {
			fehlerMeldung("falsche Eingabe", "Fehler");
			tfBigBruch.requestFocus();
		}
	}   // Ende tfBruchCheck
	String sAusgabe(BigDecimal aBigDec) {
		// BigDecimal.toString uses E notation for very small values, where 0.0000001 gives 1E-7,
		// so text is converted to plain decimals and trailing zeros are dropped.
		return StringUtils.ohneEndnullen(expoStringZuGleitkommaString(aBigDec.toString()));
	}
	/**
	 * Es wird ein Fehlermeldung ausgegeben.
	 * 
	 * @param fehlertext  Text des Fehlers
	 * @param titel       Titel des Fehlers
	 */
	public void fehlerMeldung(String fehlertext, String titel) {
		// With a null parent the dialog is not tied to this frame; it blocks until the user closes
		// it.
		JOptionPane.showMessageDialog(null, fehlertext, titel, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Berechne als Swing Worker
		 * cancel = ESC
	 */
	private SwingWorker<Void, Void> berechneThread;
	/**
	 * Each click creates a new worker, because a SwingWorker can run only once. The field keeps
	 * the newest worker for the Escape handler.
	 */
	public void berechneAlsThread() {
		btnBerechne.setEnabled(false);	//  sofort, damit ein zweiter Klick keine zweite Rechnung startet
		berechneThread = new Berechne();
		berechneThread.execute();	
	}
	/** 
	 * Aktualisiert alle 0,1 s die Anzeige der Rechenzeit,
	 * solange der Swing-Worker rechnet.
	 */
	
	private Thread zeitThread;
	/**
	 * A new thread is created for each computation; the Escape handler and done() stop it through
	 * interrupt.
	 */
	public class ZeitThread extends Thread {   // wird bei jeder Berechnung neu erzeugt
		@Override
		public void run() {
			// An interrupt during sleep ends the loop through the catch; an interrupt between
			// sleeps is caught by this check.
			while (! isInterrupted()) {
				try {
					sleep(100);
				} 
				catch (InterruptedException ie) { 
					return;
				}
				// Reads the elapsed time from ZeitStopperMillis, which doInBackground starts at
				// the beginning of each computation.
				sRechenZeit = ZeitStopperMillis.zeitAngabe();
				lblRechenzeit.setText(sRechenZeit);
			}
		}
	}   //  Ende ZeitThread
	/**
	 * SwingWorker = erzeugt einen separaten Arbeitsthread für die Methode berechneErgebnis(...)
	 * und aktualisiert abschließend die GUI
	 */
	private class Berechne extends SwingWorker<Void, Void> {
		//-------------------------
		@Override
		protected Void doInBackground() throws Exception {	
			// The timer thread starts before the stopwatch, so the first tick may still show the
			// time of the previous run.
			zeitThread = new ZeitThread();
			zeitThread.start();
			btnBerechne.setEnabled(false);
			btnBerechne.setText("Ich rechne ...");
			ZeitStopperMillis.start();
			// The operation is chosen from the selection at this moment; changing it later does
			// not affect this run.
			berechneErgebnis(aktiverRadioButton());
			return null;
		}
		@Override
		protected void done() {
			// Runs on the event thread once the work finishes or is cancelled. The timer stops and
			// the button resets before the cancel check, so both happen in every case.
			zeitThread.interrupt();   // Zeitanzeige beenden
			sRechenZeit = ZeitStopperMillis.zeitAngabe();
			lblRechenzeit.setText(sRechenZeit);
			btnBerechne.setEnabled(true);
			btnBerechne.setText("Berechne");
			// After Escape nothing is appended, because the Escape handler has already written its
			// message.
			if (isCancelled()) return;       // Thread wurde abgebrochen
			try {
				get();
			}
			catch (ExecutionException e) {
				// An exception of the computation is shown as its result, not the previous one.
				floatErgebnis = false;
				sErgebnis = e.getCause().getMessage();
			}
			catch (InterruptedException e) {	//  kommt nicht vor, die Rechnung ist fertig
				Thread.currentThread().interrupt();
			}
			// Erst jetzt wird die GUI aktualisiert:
			if (akustischesSignal) awtToolKit.beep();
			// Float results are rounded here to 1 + digits significant digits; all other cases
			// have already set sErgebnis.
			if (floatErgebnis) sErgebnis = ergebnisBigDec.round(new MathContext(1 + digits)).toString();
			taErgebnis.append(sTextZuErgebnis + sErgebnis + "\n");	  
			// Both replacements act on the whole text area, so earlier results are also shown with
			// middle dots and comma decimals. sErgebnis keeps its points, which the transfer
			// buttons rely on.
			taErgebnis.setText(taErgebnis.getText().replace("*","\u00B7"));
			taErgebnis.setText(taErgebnis.getText().replace(".", ","));		
			// The pure computation time measured in the n! case is shown in a dialog after the
			// output.
			if (sOpNamen[aktiverRadioButton()].equals("n!")) JOptionPane.showMessageDialog(null, tZeit_nFaknCr + " ms", "Reine Rechenzeit (ohne Ausgabe): ", JOptionPane.ERROR_MESSAGE);
		}  // ende done()
	}  // ende SwingWorker
}   //  Ende Klasse DecLangZahlGUI
