package bigInt;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Punkt (x, y) mit BigInteger-Koordinaten für die elliptischen Kurven der ECM.
 * Der Standardpunkt (0, 0) dient als Nullpunkt pktO; Vergleich über die Werte.
 */
public class Punkt2DBigAc {

	private final BigInteger xBig;
	private final BigInteger yBig;

	public Punkt2DBigAc(BigInteger xBig, BigInteger yBig) {
		this.xBig = xBig;
		this.yBig = yBig;
	}

	public Punkt2DBigAc() {			//  Nullpunkt (0, 0)
		this(BigInteger.ZERO, BigInteger.ZERO);
	}

	public BigInteger getX() {
		return xBig;
	}

	public BigInteger getY() {
		return yBig;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Punkt2DBigAc)) return false;
		Punkt2DBigAc pkt = (Punkt2DBigAc) obj;
		return xBig.equals(pkt.xBig) && yBig.equals(pkt.yBig);
	}

	@Override
	public int hashCode() {
		return Objects.hash(xBig, yBig);
	}
}//Punkt2DBigAc
