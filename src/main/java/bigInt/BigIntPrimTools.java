package bigInt;

import bigDec.BigDecTools;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class BigIntPrimTools {

	final static String sMAL = "\u00b7"; //  Multiplikationszeichen = Punkt
	
	public static BigInteger nullBig			= BigInteger.ZERO;
	public static BigInteger einsBig			= BigInteger.ONE;
	public static BigInteger zweiBig			= BigInteger.TWO;
	public static BigInteger dreiBig 			= new BigInteger("3");
	public static BigInteger vierBig 			= new BigInteger("4");
	public static BigInteger siebenundzwanzigBig= new BigInteger("27");
	public static BigInteger fuenfBig 			= new BigInteger("5");
	public static BigInteger elfBig				= new BigInteger("11");
	public static BigInteger sechsBig 			= new BigInteger("6");
	public static BigInteger minus6Big 			= BigIntPrimTools.sechsBig.negate();
	public static BigInteger minus1Big 			= BigIntPrimTools.einsBig.negate();
	public static BigInteger minus2Big 			= BigIntPrimTools.zweiBig.negate();

	
	
	 /**
	  * Seeded from the clock, so calls within the same millisecond return the same number. The
	  * constructor gives a probable prime of exactly bitLen bits and needs bitLen >= 2.
	  */
	 public static BigInteger zufallsBig(int bitLen) {
		    Random rnd = new Random(System.currentTimeMillis());
		    return new BigInteger(bitLen, 20, rnd);
		  }

	 
	 public static ArrayList<Integer> eratosthenesListe(int nmax) {
			// Raising nmax makes nmax itself a valid index, so the bound is inclusive; e.g. nmax =
			// 10 yields 2, 3, 5, 7.
			nmax += 1;
			int maxprim = (int) Math.sqrt(nmax) + 2;
			boolean[] boolFeld = new boolean[nmax];
			// Index 1 is also set true but is never listed, because output starts at 3.
			for (int i = 1; i < nmax; i++) boolFeld[i] = i % 2 == 1;	//  gerade Zahlen sind keine Primzahlen
			for (int prim = 3; prim < maxprim; prim += 2) {	//  nur ungerade Zahlen weiter bearbeiten
				if (boolFeld[prim]) {
					for (int i = prim; i <= nmax / prim; i++) {
						int zahl = i*prim;
						if (zahl  < nmax ) boolFeld[zahl] = false;
					}//for
				}//if
			}//for
			ArrayList<Integer> primZahlenListe = new ArrayList<Integer>();
			primZahlenListe.add(2);
			for (int i = 3; i <  nmax; i++) if (boolFeld[i]) primZahlenListe.add(i);
			return primZahlenListe;
		}//Erathostenes

	 
	 /**
	  * A set bit means composite. Only odd x are stored: each int covers 64 consecutive numbers,
	  * x/64 picks the int and (x>>1)&31 picks one of its 32 odd slots; e.g. x = 67 maps to int 1,
	  * bit 1. An even x shares its slot with x+1, so only odd x may be passed.
	  */
	 static int ifnotPrime(int[] prime,int x) {
         return prime[x/64] & (1 << (x>>1 & ((1 << 5)-1)));
      }

	  /**
	   * Marks odd x as composite in the same layout that ifnotPrime reads.
	   */
	  static void makeComposite(int[] prime,int x){
         prime[x/64] |= (1 << (x>>1 & ((1 << 5)-1)));
      }
	 
	 public static ArrayList<Integer> eratosthenesListeSpecial(int nmax) {
	
				int[] prime = new int[ nmax/64 + 1];	//  ein Bit je ungerader Zahl
				
				// Sieving stops once i*i exceeds nmax, since an odd composite up to nmax has an
				// odd prime factor no larger than its square root.
				for ( int i = 3; i*i <= nmax; i += 2 )
					if ( ifnotPrime(prime,i)==0 ) {
						// Stepping by 2i from i*i hits only odd multiples; smaller ones were
						// already marked by smaller primes.
						int k = i<<1;
						for(int j = i*i; j <= nmax; j += k )
							makeComposite(prime,j);
					}//if

				ArrayList<Integer> primZahlenListe = new ArrayList<Integer>();
				// 2 is always listed, even for nmax < 2.
				primZahlenListe.add(2);
				for (int i = 3; i <=  nmax; i = i + 2)
					if (  ifnotPrime(prime,i)==0  ) 
						primZahlenListe.add(i);
				
				return primZahlenListe;
	 }//Erathostenes
	 
	 
	 public static String sPrimfaktorenAbdividieren(BigInteger nBig, ArrayList<Integer> primZahlenListe) {
		 // A probable prime comes back as its own decimal string with no '*'.
		 // sFaktorZerlegungLehman runs its own search whenever the result has no '*'.
		 if (nBig.isProbablePrime(25)) return nBig.toString();
		 String s = "";							
		 int  lenPrimZListe 	= primZahlenListe.size();				//  Anzahl der Primzahlen
		 BigInteger teilerMaxBig = BigInteger.valueOf(primZahlenListe.get(lenPrimZListe - 1));   
		 BigInteger wurzelBig = nBig.sqrt();
		 if (wurzelBig.compareTo(teilerMaxBig) == -1)	//  max. Teilerwert ist die Wurzel von n
			teilerMaxBig = wurzelBig;
		 for (int i = 0; i < lenPrimZListe; i++) {
			BigInteger teilerBig = BigInteger.valueOf(primZahlenListe.get(i));
			while (nBig.mod(teilerBig).equals(nullBig)) {
				 s = s + teilerBig.toString() + "*";
				 nBig  = nBig.divide(teilerBig);
			}//while
			if (nBig.equals(einsBig)) 							break;		//  fertig
			else if (teilerBig.multiply(teilerBig).compareTo(nBig)  == 1)  {			   
				 	s =  s + nBig.toString() + " "; 
				 	break;	    //  fertig
			}//else 
			else if (teilerBig.compareTo(teilerMaxBig) >= 0) {
				if (nBig.isProbablePrime(25)) s = s+ nBig.toString();// ist Primzahl
				else 		s = s + " ? " + nBig.toString() + " ? ";    //  möglichst nicht eintreten lassen !
			}//else if			    
		}//for
		if ( s.endsWith("*") )  s = s.substring(0, (s.length() - 1)); //  letztes Malzeichen entfernen
		return s;
	 }//sPrimfaktorenAbdividieren
	
	 
	 public static boolean istEvtlQuadratischBig(BigInteger nBig) {
		 // Squares are 0, 1 or 4 mod 8, and odd squares are always 1. False rules out a square;
		 // true only permits one. BigInteger.mod is never negative. Example: 21 is 5 mod 8, so
		 // false.
		 BigInteger restBig = nBig.mod(new BigInteger("8"));   //  Quadratreste modulo 8
		 if (nBig.testBit(0)) 		return (  restBig.equals(einsBig)  );
		 else if (restBig.equals(nullBig)||restBig.equals(einsBig)||restBig.equals(vierBig))
			 return true;
		 else return false;

	 }//istEvtlQuadratischBig
	 
	 
	 
	 
	 /**
	  * Looks for x with x^2 - n = y^2, giving n = (x - y)(x + y). Returns {0, 0} if none is found.
	  */
	 public static BigInteger[] faktorZerlegungFermat(BigInteger nBig) {       				//   Fermat  (fuer n ungerade)
		 BigInteger vonBig = nBig.sqrt();    //  unterer Wert    
		 // Starts at floor(sqrt(n)) + 1, so an exact square n starts above its root. Example: n =
		 // 15 starts at x = 4, where 16 - 15 = 1 gives {3, 5}.
		 if (vonBig.multiply(vonBig).compareTo(nBig) < 1) vonBig = vonBig.add(einsBig);
		 // (n + 9) / 6 is the x for the split n = 3·(n/3), the largest x needed when 3 is the
		 // smallest factor; for n = 15 it is 4.
		 BigInteger bisBig = (nBig.add(new BigInteger("9")) ).divide(sechsBig);
		 BigInteger xBig = vonBig;
		 while (xBig.compareTo(bisBig) < 1) {
			 BigInteger zBig = xBig.multiply(xBig).subtract(nBig);
			 if (istEvtlQuadratischBig(zBig)) {
					BigInteger [] wurzBig = zBig.sqrtAndRemainder();
					if ( wurzBig[1].equals(nullBig) ) 	return new BigInteger[]{ (xBig.subtract(wurzBig[0])),  (xBig.add(wurzBig[0]))};
				}//if evtl. quadratisch
		  xBig = xBig.add(einsBig);
	   }//while	  
	  return new BigInteger[]{nullBig, nullBig};	// Lösung nicht gefunden
   }//faktorZerlegungFermat


	 
	 
	 /**
	  * Lehman: after trial division, for each k from 1 to the integer cube root of n, x runs from
	  * just above sqrt(4kn) to sqrt(4kn) + n^(1/6) / (4·sqrt(k)) + 1, looking for x^2 - 4kn = y^2.
	  * Returns "" if nothing is found.
	  */
	 public static String sFaktorZerlegungLehman(BigInteger nBig, ArrayList<Integer> primZahlenListe) {       				//   nach  Lehman 
		 BigInteger grenzeBig = BigIntTools.ganzzahligeKteWurzelBig(nBig , 3); //  ganzzahlige dritte Wurzel von n 
		 String s = sPrimfaktorenAbdividieren(nBig, primZahlenListe);
		 if (s.indexOf('*') != -1)		return s;
		 else s = "";
		 int nBigLen			= BigIntTools.zchnLenBig(nBig);    // Anzahl der Zeichen von n
		 // Precision is five digits above the digit count of n, so sqrt(4kn), with about half as
		 // many integer digits, keeps a fractional part.
		 int digits 		    = nBigLen + 5;
		 MathContext mContext 	= new MathContext(digits);
		 BigInteger zBig 		= nullBig;
		 BigInteger xBig		= nullBig;
		 BigDecimal nBigDec		= new BigDecimal(nBig);
		 BigDecimal nHoch1sechstelBigDec		= BigDecTools.xHochBruchBigDec(nBigDec, 1, 6, digits);
		 
		 BigInteger kBig		= einsBig;
		 
		 while(kBig.compareTo(grenzeBig) < 1) {
			 BigInteger b4knBig 			= vierBig.multiply(kBig).multiply(nBig);
			 BigDecimal b4knBigDec 	 		= new BigDecimal(b4knBig);
			 BigDecimal wurzel4knBigDec 	= b4knBigDec.sqrt(mContext);
			 BigInteger xStartBig			= wurzel4knBigDec.toBigInteger().add(einsBig);
			 BigDecimal bruchBigDec	 		= nHoch1sechstelBigDec.divide(BigDecTools.sqrtBigDec(new BigDecimal(kBig), 2), mContext).divide(new BigDecimal("4"), mContext);
			 BigDecimal obergrenzeBigDec	= wurzel4knBigDec.add(bruchBigDec, mContext); 
			 BigInteger xEndeBig			= obergrenzeBigDec.toBigInteger().add(einsBig);
			 xBig 							= xStartBig;
			 while ( xBig.compareTo(xEndeBig) < 1) {
				 zBig = xBig.multiply(xBig).subtract(b4knBig);
				 if (istEvtlQuadratischBig(zBig)) {
						BigInteger [] wurzelzBig = zBig.sqrtAndRemainder();
						if (  wurzelzBig[1].equals(nullBig)  ) {
							  // x^2 - y^2 = 4kn, so gcd(x - y, n) and gcd(x + y, n) give the two
							  // parts, joined with sMAL.
							  BigInteger ergBig = xBig.subtract(wurzelzBig[0]).gcd(nBig);	//  erster Faktor
							  s = s + ergBig.toString();
							  ergBig = xBig.add(wurzelzBig[0]).gcd(nBig);			// zweiter Faktor
							  return s + sMAL + ergBig.toString();
						}//if
				  }//if evtl. quadratisch
				 xBig = xBig.add(einsBig);
			 }	//  innere while - Schleife
			 kBig = kBig.add(einsBig);
		 }	// while außen
	  return s;	// Lösung nicht gefunden
 }//sFaktorZerlegungLehman

	
	 
	 
	 
	 public static String sZweiFaktoren(BigInteger nBig, BigInteger teilerBig) {     //  nBig / teiler ergibt coTeiler
		   String s = "";
		   // A divisor of 1 is reported as no split. Each part that fails the primality test is
		   // wrapped in " ? ".
		   if ( teilerBig.equals(einsBig)) return "keine Zerlegung gefunden !";
		   if (teilerBig.isProbablePrime(25)) s = s + teilerBig.toString() + "*";  //  Primzahl
		   else 	s = s +" ? " +teilerBig.toString() + " ? *";
		   BigInteger coTeilerBig = nBig.divide(teilerBig);	
		   if (coTeilerBig.isProbablePrime(25))  s = s + coTeilerBig.toString();  //  Primzahl
		   else s = s + " ? " +coTeilerBig.toString() + " ? " ;
		 return s;
	   }//sZweiFaktoren
	  
	 
	 
	 /**
	  * Floyd cycle search on x -> x^2 + c mod n. An even n returns 2 at once. The loop ends on the
	  * first gcd other than 1, which can be n itself when x and xx meet, and that value is
	  * returned as it is.
	  */
	 public static BigInteger pollardRho0(BigInteger nBig) {  
		 	if (BigIntTools.istGeradeBig(nBig)) return BigIntTools.BIGINT2;
		    SecureRandom random = new SecureRandom();
		    int bitLenN = nBig.bitLength();
		    BigInteger cBig = new BigInteger(bitLenN, random);
		    while (cBig.compareTo(nBig) >= 0) cBig = cBig.subtract(nBig);	//  cBig < nBig sicherstellen
		    BigInteger xBig = new BigInteger(bitLenN, random);
		    System.out.println("cBig = " + cBig + "  xBig = " + xBig);	
		    while (xBig.compareTo(nBig) >= 0) xBig = xBig.subtract(nBig);				//  xBig < nBig sicherstellen
	    	BigInteger xxBig = xBig; 			//  xxBig läuft doppelt so schnell wie xBig
		    BigInteger teilerBig;
		      do {
		    	  xBig 		= xBig.multiply(xBig).add(cBig).mod(nBig);    //  x = x*x+c mod n
		    	  xxBig 	= xxBig.multiply(xxBig).add(cBig).mod(nBig);				//   xx=xx*xx+c mod n
		    	  xxBig 	= xxBig.multiply(xxBig).add(cBig).mod(nBig);      //    xx=xx*xx+c mod n
		    	  teilerBig = xBig.subtract(xxBig).gcd(nBig);				//  teiler = gcd(x-xx, n)  
		      } while(teilerBig.compareTo(BigIntTools.BIGINT1) == 0);	
		      System.out.println("Teiler = " + teilerBig.toString());
		      return teilerBig;		
	 }//pollardRho0
	 
	  
		        /**
		         * a and b must be below N. The sum is then below 2N, and one subtraction brings it
		         * into [0, N).
		         */
		        private static BigInteger addModN(BigInteger a, BigInteger b, BigInteger N) { //  für Pollards Rho-Methode nach Brent
		            BigInteger sum = a.add(b);
		            return (sum.compareTo(N) < 0) ? sum : sum.subtract(N);
		        }
		         
		        /**
		         * Brent's variant: y runs r steps ahead, and r doubles each round. The products of
		         * |x - y| are collected in q, so one gcd covers up to m = 100 steps. N is expected
		         * to be composite; primfaktorenListe tests primality before calling.
		         */
		        public static BigInteger pollardBrentRho0(BigInteger N) {			//   Rho-Methode nach Brent
		            BigInteger divisor;
		            BigInteger c, x, y, ys;
		            SecureRandom RNG = new SecureRandom();	  
		            int bitLength =  N.bitLength ( );
		            do {							    //  neuer Versuch, falls nur N selbst gefunden wurde
		                c = new BigInteger(bitLength, RNG);
		                if (c.compareTo(N) >= 0) c = c.subtract(N);		// c kleiner N
		                x = new BigInteger(bitLength, RNG);
		                while (x.compareTo(N) >= 0) 		{
		                    x= x.subtract(N);
		                }
		                y = x;
		                int m = 100;	//  Anzahl der Schritte je ggT-Berechnung
		                int r = 1;	//  muss 2er Potenz sein
		                BigInteger q = einsBig;
		                do {
		                    x = y;
		                    for (int i = 1; i <= r; i++) {
		                        y = addModN(y.multiply(y).mod(N), c, N);
		                    }
		                    int k = 0;
		                    do {
		                        ys = y;
		                        // min(m, r - k) ends the batch at exactly r steps. ys keeps the y
		                        // from before the batch for stepping back.
		                        for (int i = 1,  iMax =  Math.min(m, (r - k));  i <= iMax; i++) {
		                            y = addModN(y.multiply(y).mod(N), c, N);
		                            q = x.subtract(y).abs().multiply(q).mod(N);
		                        }
		                        divisor = q.gcd(N);
		                        k += m;
		                    } while (k < r && divisor.equals(einsBig));   //  (r - k) bleibt größer als 0
		                    r <<= 1;
		                } while (divisor.equals(einsBig));
		                // A gcd of N means several factors entered q together. Stepping forward
		                // again from ys, with a fresh gcd at each step, finds the first step that
		                // hit a factor.
		                if (divisor.equals(N)) {		//  schrittweise zurückrechnen
		                    do {
		                        ys = addModN(ys.multiply(ys).mod(N), c, N);
		                        divisor = x.subtract(ys).abs().gcd(N);
		                    } while (divisor.equals(einsBig));
		                }
		            } while (divisor.equals(N));
		            return  divisor;
		        }//Brent
	 
	 
	 
	 
	 
	 
	 /**
	  * Needs at least two arguments, and n[0] and n[1] must not both be 0, or the first division
	  * throws. Example (4, 6, 10): ggT 2, kgV 12, then 12·10 / gcd(12, 10) = 60.
	  */
	 public static BigInteger[] ggT_kgvBig(BigInteger ... n) { // Berechnung von ggT und kgV von n[0],n[1],...,n[k-1]
		    //  kgv = kleinstes gemeinsames Vielfaches, ggT = größter gemeinsamer Teiler,
		    //   außerdem gilt :   ggt(ggT(a,b), c) = ggt( a, ggt(b, c))
		    //  und  weiter  kgv(kgv(a,b),c) = kgv( a, kgv(b, c))
		    BigInteger ggTBig = n[0].gcd(n[1]);
		    BigInteger kgVBig = ( n[0].multiply(n[1]) ).divide(ggTBig);
		    for (int i = 2; i < n.length; i++) {
		      ggTBig = ggTBig.gcd(n[i]);
		      kgVBig = ( kgVBig.multiply(n[i]) ).divide(kgVBig.gcd(n[i]));
		    }
		    return new BigInteger[]{ggTBig, kgVBig};
		  }//ggT_kgvBig
	 
	 
	 /**
	  * k must be at least 2 for ggT_kgvBig. For 1..k the ggT is always 1.
	  */
	 public static BigInteger ggTbisZu(int k){     // fuer Mengen bis zur Zahl k
		 BigInteger[] feldBig = new BigInteger[k];
		    for (int i = 1; i <= k; i++) {
		    	feldBig[i - 1] = BigInteger.valueOf(i);
		    }
		    return ggT_kgvBig(feldBig)[0];
	 }//ggTbisZu   fuer Mengen bis k
	 
	 
	 
	 /**
	  * k must be at least 2. Example: kgVbisZu(5) = 60 and kgVbisZu(10) = 2520.
	  */
	 public static BigInteger kgVbisZu(int k){     //  kgV fuer Mengen bis zur  Zahl k
		 BigInteger[] feldBig = new BigInteger[k];
		    for (int i = 1; i <= k; i++) {
		    	feldBig[i - 1] = BigInteger.valueOf(i);
		    }
		    return ggT_kgvBig(feldBig)[1];
	 }//kgVbisZu
	 
	 
	 /**
	  * Example: prodPrimz(7) = 2·3·5·7 = 210, so the Minus1 and Plus1 variants give 209 and 211.
	  */
	 public static BigInteger prodPrimz(int grenzeN) {	// Produkt aller Primzahlen primz bis einschließlich zur  grenzeN
			 BigInteger prod_pBig = BigInteger.ONE;
			 ArrayList<Integer> primzListe = eratosthenesListe (grenzeN);
			 for ( int i = 0; i < primzListe.size(); i++)		prod_pBig = prod_pBig.multiply(   BigInteger.valueOf( primzListe.get(i)) );
		 return prod_pBig;
	}//prodPrimz
	 
	
	 public static BigInteger prodPrimzMinus1(int grenzeN) {	// Produkt aller Primzahlen primz bis einschließlich zur  grenzeN  MINUS 1
		 return prodPrimz(grenzeN).subtract(BigInteger.ONE);
	}//prodPrimzMinus1
	 
	 public static BigInteger prodPrimzPlus1(int grenzeN) {	// Produkt aller Primzahlen primz bis einschließlich zur  grenzeN  PLUS 1
		 return prodPrimz(grenzeN).add(BigInteger.ONE);
	}//prodPrimzPlus1
	 
 
	 /**
	  * Each prime p <= B gets the largest e with p^e <= B, so k is divisible by every prime power
	  * up to B. Example: B = 10 gives 2^3·3^2·5·7 = 2520.
	  */
	 public static BigInteger prodPrimzFloorPotenzen(int grenzeB) { //  	k = Prod pi^(floor(ln(B)/ln(pi)))
		 ArrayList<Integer> primzListe = eratosthenesListeSpecial (grenzeB);
		 BigInteger prod_pHochFloor = BigInteger.ONE;
		
		 for (int i = 0; i < primzListe.size(); i++) {		
			 int floorLog = (int) ( Math.log(grenzeB) / Math.log(  primzListe.get(i) ) ) ;
			 if (BigInteger.valueOf(primzListe.get(i)).pow(floorLog + 1).compareTo(BigInteger.valueOf(grenzeB)) <= 0) floorLog++;	//  Quotient knapp unter ganzer Zahl
			 BigInteger pHochFloor = BigInteger.valueOf(primzListe.get(i)).pow(floorLog);
			 prod_pHochFloor = prod_pHochFloor.multiply(pHochFloor);	
		 }//for
		 return prod_pHochFloor;
	 }//prodPrimzFloorPotenzen
	 
	 
 	 
	 /**
	  * Same product as prodPrimzFloorPotenzen, returned as "p^e" strings followed by the product;
	  * e.g. B = 10 gives "2^3", "3^2", "5^1", "7^1", "2520".
	  */
	 public static String [] sProdPrimzFloorPotenzen(int grenzeB) { //  	k = Prod pi^(floor(ln(B)/ln(pi)))
		 ArrayList<Integer> primzListe = eratosthenesListe (grenzeB);
		 int primListLength = primzListe.size();
		
		 String  [] potenzenPrimzListe = new String[primListLength + 1] ;
		 BigInteger prod_pHochFloor = BigInteger.ONE;
		
		 for (int i = 0; i < primzListe.size(); i++) {
			 int floorLog = (int) ( Math.log(grenzeB) / Math.log(  primzListe.get(i) ) ) ;
			 if (BigInteger.valueOf(primzListe.get(i)).pow(floorLog + 1).compareTo(BigInteger.valueOf(grenzeB)) <= 0) floorLog++;	//  Quotient knapp unter ganzer Zahl
			 potenzenPrimzListe[i] = primzListe.get(i).toString() +   "^" + Integer.toString(floorLog) ; 
			 BigInteger pHochFloor = BigInteger.valueOf(primzListe.get(i)).pow(floorLog);
			 prod_pHochFloor = prod_pHochFloor.multiply(pHochFloor);	
		 }//for
		 potenzenPrimzListe[primzListe.size()] = prod_pHochFloor.toString();
		 return potenzenPrimzListe;
	 }//sProdPrimzFloorPotenzen
	 
	 
	 
	 
	 /**
	  * B runs 5, 15, 45, ..., tripling each time. The break comes after the pass with B = 885735,
	  * the first value at or above Bmax. A gcd of n moves to the next base a and starts B at 5
	  * again. A gcd of 1 after the last B returns 0.
	  */
	 public static BigInteger pollardPMinus1_(BigInteger nBig) {
		    BigInteger aBig 	= BigInteger.TWO;
		    BigInteger dBig;
		    int Bmax			= 300000;
			    do {
					int B = 5;
					do{
			             BigInteger kBig 		= kgVbisZu( B );
			             BigInteger xBig		= aBig.modPow(kBig, nBig); 
			             dBig 		= nBig.gcd(xBig.subtract(BigInteger.ONE));	
			             if (dBig.compareTo(BigInteger.ONE) > 0 && dBig.compareTo(nBig) < 0) {
			            	 System.out.println("B = " + B +  "   a = " + aBig.toString() + "   d = " + dBig.toString());
			            	 return dBig;
			             }	//  dBig ist Faktor in nBig
			             if (B >= Bmax) break;
			             B *= 3;
					}	while(dBig.equals(BigInteger.ONE));
					aBig = aBig.add(BigInteger.ONE);
			    }	while(dBig.equals(nBig));			//  dBig = nBig: neue Basis a
		    return BigInteger.ZERO;
	}//pollardPMinus1_
	 
	 
	 
	 /**
	  * k = lcm(1..B). B triples while the gcd is 1, and a gcd of n moves to the next base and
	  * restarts at B0. The last B tried is 885735; the next value, 2657205, ends the loop, and 1
	  * is returned, which sZweiFaktoren reports as no split.
	  */
	 public static BigInteger pollardPMinus1(BigInteger nBig) {
		  int  B0	 	= 5;
		  int Bmax		= 900000;
		  BigInteger aBig 		= BigInteger.TWO; 		//  Basis
		  int B 		= B0;
		  BigInteger dBig;
		  BigInteger kBig;
		  do {
			   kBig 		= kgVbisZu(B);
	           BigInteger xBig		= aBig.modPow(kBig, nBig); 
	           dBig 		= nBig.gcd(xBig.subtract(BigInteger.ONE));	
		       System.out.println("B = " + B +  "   a = " + aBig.toString() +  "   x = " + xBig.toString() +  "   d = " + dBig.toString());
	           if (dBig.compareTo(BigInteger.ONE) > 0 && dBig.compareTo(nBig) < 0) {
	            	 System.out.println("Erfolg !");
	            	 return dBig;
	           }//wenn Teilerwert gefunden        			          
	           if ( dBig.equals(BigInteger.ONE) ) B *= 3;   //   B erhöhen, wenn noch kein d gefunden
	           else {
	        	   aBig = aBig.add(BigInteger.ONE);				//   sonst neue Basis a
	        	   B = B0;   			//   mit neuer Basis a wieder mit B0 beginnen
	           }
		  }	while(B < Bmax);
		  return BigInteger.ONE;	//  nicht erfolgreich
	}//  pollardPMinus1
	 
	
	 
	 
	 
	 
  /**
   * Compared with equals in ecmAdd, where it acts as the neutral element.
   */
  public static  Punkt2DBigAc pktO = new Punkt2DBigAc();   //  PktO ist der Nullpunkt !
	  
	   
	   	/**
	   	 * b must not be 0, because the first divideAndRemainder divides by it.
	   	 */
	   	public static BigInteger[] ggTBigErweitert(BigInteger aBig, BigInteger bBig) {     // erweiterter Euklidischer Algorithmus  (Bigversion)  fuer ecm
		  aBig = aBig.abs();
		  bBig = bBig.abs();
		  
		  BigInteger[] feldBig = new BigInteger[3]; 			
		    BigInteger ggT = aBig, n = bBig, sa = BigInteger.ONE, sb = BigInteger.ZERO,  u = BigInteger.ZERO, v = BigInteger.ONE;
		    // Each pass keeps ggT = sa·|a| + sb·|b| and n = u·|a| + v·|b|, so the last nonzero
		    // remainder ends with its coefficients in sa and sb.
		    do {
		      BigInteger[] quotientUndRestBig = ggT.divideAndRemainder(n);
		      BigInteger q = quotientUndRestBig[0], r = quotientUndRestBig[1];
		      ggT = n;
		      n = r;
		      BigInteger uSt = sa.subtract(q.multiply(u)), vSt = sb.subtract(q.multiply(v));
		      sa = u; sb = v; u = uSt; v = vSt;
		    } while(n.signum() > 0);
	   feldBig[0] = ggT;
		    if (sa.signum() < 0) sa = sa.add(bBig);		//  negative Koeffizienten positiv machen
		    feldBig[1] = sa;
		    if (sb.signum() < 0) sb = sb.add(aBig);	
		    feldBig[2] = sb;		
		    return feldBig;
	  } 	//   ggTBigErweitert
			  

	   
	/**
	 * Affine addition on y^2 = x^3 + a·x + b mod n. If the slope denominator shares a factor with
	 * n, a marker comes back instead of a point: y = -1 with a proper divisor in x, or y = -2 with
	 * x = n. Real coordinates are reduced mod n and never negative, so a marker cannot be mistaken
	 * for a point.
	 */
	public static Punkt2DBigAc ecmAdd(BigInteger nBig, BigInteger aBig, Punkt2DBigAc pktPBig, Punkt2DBigAc pktQBig) {
		  BigInteger xsBig = null, ysBig = null;
		  
		  if(  pktPBig.equals(pktO) ) return pktQBig;   	//  Nullpunkt ist neutrales Element
		  if(  pktQBig.equals(pktO) )  return pktPBig;
		  
		  //  Addition zweier Punkte   :    Xs = m hoch2 - x1 - x2   Ys = m(x1 - xs) - y1
		  BigInteger  zaeBig 		= pktPBig.getY().subtract(pktQBig.getY()).mod(nBig);
		  // For P = Q or P = -Q this difference is 0, gcd(n, 0) = n, and the result is the -2
		  // marker, so doubling must go through ecmDup.
		  BigInteger  nenBig 		= pktPBig.getX().subtract(pktQBig.getX()).mod(nBig);
		  BigInteger dBig			= nBig.gcd(nenBig); 
		  if (dBig.equals(einsBig) ) {          //  Nenner invertierbar
			  BigInteger invNenBig = nenBig.modInverse(nBig);
			  BigInteger mBig 	= zaeBig.multiply(invNenBig).mod(nBig);  //		m = zae / nen
			  xsBig 	= mBig.multiply(mBig).subtract(pktPBig.getX().add(pktQBig.getX())).mod(nBig);		//  Xs = m hoch2 - x1 - x2
			  ysBig		= mBig.multiply(pktPBig.getX().subtract(xsBig)).subtract(pktPBig.getY()).mod(nBig);    //Ys = m(x1 - xs) - y1
			  return 	new Punkt2DBigAc(xsBig, ysBig);		// Erfolg
		   }
		  else if ( dBig.equals(nBig) ) return 		 new Punkt2DBigAc(dBig, minus2Big);		// ggT = n
		  else return new Punkt2DBigAc(dBig, minus1Big);		// Teiler von n gefunden
  }//ecmAdd
  
  
  
  
   /**
    * Tangent slope (3x^2 + a) / (2y), with the same markers as ecmAdd. A point with y = 0 gives
    * gcd n and the -2 marker.
    */
   public static Punkt2DBigAc  ecmDup(BigInteger nBig, BigInteger aBig, Punkt2DBigAc pktPBig) {  //  dupliziere einen Punkt
	  BigInteger xsBig = null, ysBig = null;
	   //  Verdopplung p+p = 2*p   :   Xs = m hoch2 - 2*x   Ys = m(x - xs) - y
	   
	   BigInteger  zaeBig 		=   dreiBig.multiply(pktPBig.getX()).multiply(pktPBig.getX()).add(aBig).mod(nBig);
	   BigInteger  nenBig 		=  ( zweiBig.multiply(pktPBig.getY()) ).mod(nBig);
	   BigInteger dBig			= nBig.gcd(nenBig); 
	   if (dBig.equals(einsBig) ) {          //  Nenner invertierbar
		   
		   BigInteger invNenBig = nenBig.modInverse(nBig);
			  BigInteger mBig 	= zaeBig.multiply(invNenBig).mod(nBig);  //		m = zae / nen
			  xsBig 	= mBig.multiply(mBig).subtract( zweiBig.multiply(pktPBig.getX()) ).mod(nBig);		//  Xs = m hoch2 - 2*x
			  ysBig		= mBig.multiply(pktPBig.getX().subtract(xsBig)).subtract(pktPBig.getY()).mod(nBig);    //Ys = m(x - xs) - y
	    
		   
		  return 	new Punkt2DBigAc(xsBig, ysBig);		// Erfolg
		   }
		  else if ( dBig.equals(nBig) ) return new Punkt2DBigAc(dBig, minus2Big);		// ggT = n
		  else return new Punkt2DBigAc(dBig, minus1Big);		// Teiler von n gefunden
   }//ecmDup
   
   
	/**
	 * Right-to-left binary method: pktPBig is doubled before bit m is tested, so at that point it
	 * holds 2^m·P. Bit 0 is never read; k from prodPrimzFloorPotenzen with B >= 2 is even, so that
	 * bit is 0 there. Example k = 6: 2P is added at m = 1 and 4P at m = 2, giving 6P. A marker
	 * point is returned as soon as one appears.
	 */
	public static Punkt2DBigAc k_mal_P(BigInteger nBig, BigInteger aBig, BigInteger kBig, Punkt2DBigAc pktPBig) {   //   berechne  k * P
		int m = 1;
		// Starts from a default-constructed point, built the same way as pktO.
		Punkt2DBigAc pktAddBig =  new Punkt2DBigAc();
		while (einsBig.shiftLeft(m).compareTo(kBig)  < 1) {	//  solange 2^m <= k
			  pktPBig = ecmDup( nBig,  aBig,  pktPBig);
			  if( pktPBig.getY().equals(minus1Big) ) return pktPBig;			// Teiler gefunden --> sofort zurück
			  else if( pktPBig.getY().equals(minus2Big) )   return pktPBig;	//   ggT = n --> nächste Kurve
			  if (  kBig.testBit(m)   ) {
				   pktAddBig =  ecmAdd(nBig, aBig, pktAddBig, pktPBig);
				   if( pktAddBig.getY().equals(minus1Big) ) return pktAddBig;			// Teiler gefunden --> sofort zurück
				   else if( pktAddBig.getY().equals(minus2Big) )   return pktAddBig;	//  ggT = n --> nächste Kurve		
			  }// bitSet
			  m++;
		}//while
		 return pktAddBig;
	}//k_mal_P
   
  
   
   /**
    * Tries random curves until a divisor appears or the curve budget is used up. The fallback
    * return is 1 or n from the last curve, never a proper divisor, so the result must be checked.
    */
   public static BigInteger ecmFaktorisierung(BigInteger nBig, int schrankeB, int anzahlIter) {  
	     BigInteger dBig= null; 
	     SecureRandom random = new SecureRandom();
		 int bitLenN = nBig.bitLength();
		 System.out.println("Schranke B = " + schrankeB); 
		 System.out.println("max. Anzahl der Kurven = " + anzahlIter); 
		 BigInteger kBig 		= prodPrimzFloorPotenzen( schrankeB );  // kBig wird mit Begrenzung erzeugt
		 System.out.println("Bitlänge von kBig = " + kBig.bitLength());
	     int j = 0;
	      do {
	    	    BigInteger xBig 	= new BigInteger(bitLenN, random);
			    BigInteger yBig 	= new BigInteger(bitLenN, random);
			    // b is chosen so that (x, y) lies on the curve, so no square root mod n is needed
			    // to find a point.
			    BigInteger aBig 	= new BigInteger(bitLenN, random);
			    BigInteger bBig 	= ( (yBig.multiply(yBig)).subtract( (xBig.multiply(xBig)).multiply(xBig))
			        .subtract(aBig.multiply(xBig)) ).mod(nBig);
			    //  b = y^2 - x^3 - a*x  mod n
			    BigInteger diskriminanteBig	= (vierBig.multiply(aBig).multiply(aBig).multiply(aBig)).add( ( bBig.multiply(bBig)	).multiply(siebenundzwanzigBig) ).mod(nBig);
			    // 4a^3 + 27b^2 is the discriminant term. A gcd of n means the curve is singular
			    // mod n, and it is drawn again without being counted. A gcd strictly between 1 and
			    // n is already a divisor.
			    dBig 	= diskriminanteBig.gcd(nBig); 
			    if ( !dBig.equals(nBig) ) {		//   ungleich
			    	if (dBig.compareTo(einsBig) > 0) {	// ggT ist ein echter Teiler
			    		 return dBig;
			    	}
			    	else {
					    Punkt2DBigAc pktPBig = new 	Punkt2DBigAc(xBig, yBig);
					    Punkt2DBigAc pktQBig = k_mal_P(nBig, aBig, kBig, pktPBig); //  Q= k x P   mod nBig
					    if( pktQBig.getY().equals(minus1Big) ) return pktQBig.getX();								
					    else if( pktQBig.getY().equals(minus2Big) )   dBig = nBig;
					    else dBig = einsBig;
					    j += 1;
					    // One curve before the budget runs out, B and the curve count both triple
					    // while B is below 100000. k is then rebuilt and the count restarts; e.g.
					    // B = 2000 with 25 curves becomes 6000 with 75.
					    if (j == anzahlIter-1 && schrankeB < 100000  ) { // wenn maximale Anzahl an Kurven fast erreicht
					    	schrankeB *= 3; anzahlIter *= 3;
					    	System.out.println("Schranke B = " + schrankeB); 
					    	System.out.println("max. Anzahl der Kurven = " + anzahlIter); 
					    	kBig 		= prodPrimzFloorPotenzen( schrankeB );
					    	System.out.println("Bitlänge von kBig = " + kBig.bitLength());
					    	j = 0;
					    }//if neue Berechnungen notwendig
					   if (j >= anzahlIter) {
						  System.out.println("keine Lösung gefunden !"); 
						  return dBig;	 
					   } 		// keine Lösung innerhalb der vorgegebenen Grenzen
			    	}
			    }
	      }  while ( true); 	//  nächste Kurve
	}//ecmFaktorisierung
	   
	   
	/**
	 * The factor's digit count is guessed as 40% of the digits of n. The ifs must stay in
	 * descending order, since each smaller threshold overrides the ones above. Example: a 60-digit
	 * n gives 24, so B = 50000 with 300 curves. Returns {B, curves, estimate}.
	 */
	public static int[]   schranken(BigInteger nBig) {
		 int pAnzDezimalen = (int)  (0.4 * nBig.toString().length());  //   grober Schätzwert der Dezimalen von p
		    int schrankeB = 260000000, anzahlIter = 124000;
		    if (pAnzDezimalen < 55) { schrankeB = 110000000; anzahlIter = 49000;}
		    if (pAnzDezimalen < 50) { schrankeB = 43000000; anzahlIter = 19300;}
		    if (pAnzDezimalen < 45) { schrankeB = 11000000; anzahlIter = 10600;}
		    if (pAnzDezimalen < 40) { schrankeB = 3000000;   anzahlIter = 5100;}
		    if (pAnzDezimalen < 35) { schrankeB = 1000000;   anzahlIter = 1800;}
		    if (pAnzDezimalen < 30) {schrankeB = 250000;   anzahlIter = 700;}
		    if (pAnzDezimalen < 25) {schrankeB =   50000;  anzahlIter = 300;}
		    if (pAnzDezimalen < 20) {schrankeB =  11000;    anzahlIter = 90;}
		    if (pAnzDezimalen < 15) {schrankeB =    2000;     anzahlIter = 25;} 

	  return new int[] {schrankeB, anzahlIter, pAnzDezimalen};
	}//   schranken
    
	   
	   
	   public static BigInteger zwei_Faktoren_BigECM(BigInteger nBig ) {
		   int [] vorBerechnungen = schranken(nBig);
		   int B = vorBerechnungen[0], anz = vorBerechnungen[1], pAnzDezi = vorBerechnungen[2];
		   System.out.println("geschätzte Anzahl der Dezimalen von p = " + pAnzDezi); 
		   return ecmFaktorisierung(nBig, B, anz);    // Faktorisierung nach ECM
	   }//zwei_Faktoren_BigECM
	   
	   
	   
	   
	   /**
	    * ZerlegungsMethode must be one of the four case labels. Returns [1] for n = 1 and [n] for
	    * a prime. Otherwise each divisor found is split further until prime, stored and divided
	    * out, until the rest is prime. The result is sorted, so repeated primes sit next to each
	    * other, which sTeilerMengeBig relies on. If p-1 or ECM gives up with 1, an
	    * ArithmeticException says so.
	    */
	   public static ArrayList<BigInteger> primfaktorenListe(BigInteger n, String ZerlegungsMethode){    
		   ArrayList<BigInteger> liste = new ArrayList<BigInteger>();
		   if(n.compareTo(BigIntTools.BIGINT1) == 0) liste.add(BigIntTools.BIGINT1);	
		   else if (n.isProbablePrime(25))	liste.add(n);
		   else {
			   BigInteger teiler = BigIntTools.BIGINT1;
			   do {
				   switch ( ZerlegungsMethode){
					case "RhoBrent":	     teiler = pollardBrentRho0(n);	break;
					case "Rho":          teiler = pollardRho0(n);	break;
					case "ECM":          teiler = zwei_Faktoren_BigECM(n);	break;
					// This is the last case, so the missing break falls into no other label.
					case "Pollard p-1":  teiler = pollardPMinus1(n);
										System.out.println("1.Teiler = " +  teiler.toString()  );
					}//switch
				   while (!teiler.isProbablePrime(25)) {	//  zusammengesetzten Teiler weiter zerlegen
					   // 1 is the fallback of p-1 and ECM when no divisor was found; it cannot be split.
					   if (teiler.equals(BigIntTools.BIGINT1)) throw new ArithmeticException("keine Zerlegung gefunden !");
					   switch ( ZerlegungsMethode){
						    case "RhoBrent":	     teiler = pollardBrentRho0(teiler);	break;
						    case "Rho":          teiler = pollardRho0(teiler);	break;
						    case "ECM":          teiler = zwei_Faktoren_BigECM(teiler);	break;
						    case "Pollard p-1":  teiler = pollardPMinus1(teiler);
						    					System.out.println("weitere Teiler = " +  teiler.toString() );
					   		}//switch
				   }//while
				   liste.add(teiler);
				   n = n.divide(teiler);   		
				   if (n.isProbablePrime(25)){
					   liste.add(n);
					   Collections.sort(liste);
					   return liste;
				   }
			   }	while (true);	//  bis der Rest prim ist
		   }//else 
		  return liste;
		}//primfaktorenListe
			   
		 public static String sPrimfaktorZerlegungBig(BigInteger n, String ZerlegungsMethode)	{
			 String s = "";
			 ArrayList<BigInteger> liste = null;
			 
			 switch (ZerlegungsMethode) {
				case "Pollard p-1": 	 liste = primfaktorenListe(n, "Pollard p-1");	break;
				case "ECM":          	 liste = primfaktorenListe(n, "ECM");	break;
				case "RhoBrent":	     liste = primfaktorenListe(n, "RhoBrent");	break;
				case "Rho":     		 liste = primfaktorenListe(n, "Rho");	break;
			}//switch
			 // The trailing separator character is cut off.
			 for (int i = 0; i < liste.size(); i++)	s = s + liste.get(i) + "\u2219";
			 return s.substring(0, s.length()-1);
		}//sPrimfaktorZerlegungBig
			   
		   
		/**
		 * Iterates x -> x^(2^(k+2)) + 1 mod F_k from x = 3 with Floyd's two-speed scheme. Prime
		 * factors of F_k for k >= 2 have the form j·2^(k+2) + 1, which is why this exponent is
		 * used. A gcd equal to F_k does not end the loop.
		 */
		public static BigInteger rhoFermatZahlen0(int k) {
		    BigInteger Fk = erzeugeFermatZahl(k);
		    System.out.println("\nZu faktorisierende Zahl:  Fk = 2^(2^" + k + ")+1 = " + Fk.toString());
		    BigInteger xi = dreiBig; 		//  initialisiere xi
		    xi = xi.remainder(Fk);
		    System.out.println("xi = " + xi.toString());
		    BigInteger x2i = xi;
		    BigInteger divisor = BigInteger.ONE;  
		    // Shift binds more loosely than +, so this is 1 << (k + 2); e.g. k = 5 gives 128.
		    int  gxHoch = 1 << k+2;			//   Exponent 2^(k+2) bei x
		    int zae = 0;
		        do {
		        	zae++;
		        	xi	= xi.modPow(BigInteger.valueOf( gxHoch ), Fk).add(BigInteger.ONE);			//  addiere Eins dazu
		        	x2i	= x2i.modPow(BigInteger.valueOf( gxHoch ), Fk).add(BigInteger.ONE);			//   1.Durchlauf
		        	x2i	= x2i.modPow(BigInteger.valueOf( gxHoch ), Fk).add(BigInteger.ONE);			//    2.DurchLauf
		        	divisor = Fk.gcd( xi.subtract(x2i).abs() );   //   Test auf gemeinsame Faktoren
		        } while (divisor.equals(BigInteger.ONE) || divisor.equals(Fk));
		          System.out.println( zae + " Durchläufe");
		        return divisor;
		}//rhoFermatZahlen0
		   
	  
		
		/**
		 * Same scheme for M_k = 2^k - 1, with x -> x^(k+2) - 1 mod M_k.
		 */
		public static BigInteger	rhoMersenneZahlen0(int k) {
		     BigInteger Mk = erzeugeMersenneZahl(k);
		    System.out.println("\nZu faktorisierende Zahl:  Mk = 2^" + k + "-1 = " + Mk.toString());
			BigInteger xi = dreiBig; 		//  initialisiere xi
			xi = xi.remainder(Mk);
			System.out.println("xi = " + xi.toString());
		    BigInteger x2i = xi;
		    BigInteger divisor = BigInteger.ONE;  
		    int  fxHoch = k +2 ;			//    Exponent bei x  
		    int zae = 0;
		        do {
		        	zae++;
		        	xi	= xi.modPow(BigInteger.valueOf( fxHoch ), Mk).subtract(BigInteger.ONE);				//  subtr Eins
		        	x2i	= x2i.modPow(BigInteger.valueOf( fxHoch ), Mk).subtract(BigInteger.ONE);				//   1.Durchlauf
		        	x2i	= x2i.modPow(BigInteger.valueOf( fxHoch ), Mk).subtract(BigInteger.ONE);				//    2.DurchLauf
		        	divisor = Mk.gcd( xi.subtract(x2i).abs() );   //  Test auf gemeinsame Faktoren
		        } while (divisor.equals(BigInteger.ONE) || divisor.equals(Mk));
		        
		        System.out.println( zae + " Durchläufe");
		        return divisor;
		}//rhoMersenneZahlen0
		   
		      
		 /**
		  * The first divisor comes from rhoFermatZahlen0, each later one from pollardBrentRho0 on the
		  * remaining cofactor. Prime divisors are divided out until the cofactor is prime, and the
		  * factors are joined with '*'. A composite divisor is not stored.
		  */
		 public static String sPrimfaktorZerlegungRhoFermatBig(int k) {  
			   ArrayList<BigInteger> liste = new ArrayList<BigInteger>();
			   BigInteger  teiler = BigInteger.ONE;
			   BigInteger Fk = erzeugeFermatZahl(k);
			   if(Fk. isProbablePrime(25)){
				   liste.add(Fk);
			   }
			   else {
				   do{
					  teiler = teiler.equals(BigInteger.ONE) ? rhoFermatZahlen0(k) : pollardBrentRho0(Fk);   //  Erzeuge Teiler der FermatZahl, danach des Restes
					  if (teiler.isProbablePrime(25)) {
						  liste.add(teiler);				//  ist prim
						  Fk = Fk.divide(teiler);
					  }
				   } while(  ! (Fk.isProbablePrime(25)));
				   liste.add(Fk);
				   Collections.sort(liste);
			   }
			 String s = "";
			 for (int i = 0; i < liste.size(); i++)	s += liste.get(i) +  "*";
			 return s.substring(0, s.length()-1);
		 }//sPrimfaktorZerlegungRhoFermatBig
		   
		 
		 /**
		  * Accepts k from 1 to Integer.MAX_VALUE - 1. Example: k = 5 gives 31.
		  */
		 public static BigInteger erzeugeMersenneZahl(int k) throws ArithmeticException {
			    if (k <= 0) throw new ArithmeticException("Fehler:  Exponent <= 0");
			    if (k == Integer.MAX_VALUE) throw new ArithmeticException("Fehler:  Exponent > 2147483646");
			    return BigInteger.ONE.shiftLeft(k).subtract(BigInteger.ONE);
			}//erzeugeMersenneZahl

		 
		 /**
		  * k is limited to 0..30 so that 1 << k stays a positive int. 2^(2^k) has bit 0 clear, so
		  * flipBit(0) adds 1; e.g. k = 2 gives 16 + 1 = 17.
		  */
		 public static BigInteger erzeugeFermatZahl(int k) throws ArithmeticException {     //  2^(2^k) + 1
			    if (k < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
			    if (k > 30) throw new ArithmeticException("Fehler:  Exponent > 30");
			    int zweiHochK =  1 << k;
			    return BigInteger.ONE.shiftLeft(zweiHochK).flipBit(0);		//   LSB 1 setzen
			}//erzeugeFermatZahl
		 

		//  prüft, ob x - 1 eine Zweierpotenz mit positivem Exponenten ist
		public static boolean ist2HochNplus1Zahl(BigInteger xBig) { 	 
			   int exponent = BigIntTools.exponentZweierpotenzBig(xBig.subtract(BigInteger.ONE));
			    if (exponent > 0 )	return true;
			    else return false;
		  }//   ist2HochNplus1Zahl
			   
  
		 
		 /**
		  * True when every bit below bitLength is set, i.e. x = 2^m - 1; e.g. 7 gives true and 5
		  * gives false. 0 has bitLength 0 and returns true.
		  */
		 public static boolean istMersenneZahl(BigInteger xBig){  
				 int i =0;
			     while (i<xBig.bitLength()) 
				 	if (  !xBig.testBit(i++)  )	return false;
				 return true;
		}   //istMersenneZahl
		 
		 
			 public static boolean istFermatZahl(BigInteger xBig){  
				 int exponentK = BigIntTools.exponentZweierpotenzBig(xBig.subtract(BigInteger.ONE));
				 if (exponentK <= 0)	return false;
				 return BigIntTools.istPotenzVon2(exponentK);		 //     2 hoch 2 hoch k  
		 }   //istFermatZahl

		 
		 /**
		  * 2 and 3 are accepted directly; other even n and n < 3 are rejected. The loop does n - 2
		  * squarings from s = 4. For odd prime n, M_n is prime exactly when s ends at 0. Example n
		  * = 5: 4, 14, 8, 0 mod 31, so true.
		  */
		 public static boolean istPrimMersenneZLucasLehmer(int n) { 
		  if (n == 2 || n == 3) return true;      
		  else if (n % 2 == 0 || n < 3) return false;
		  else {
				int k = 2;
				BigInteger mersenneBig = erzeugeMersenneZahl(n);
				BigInteger sBig = vierBig;
				while (k<n) {     												// k = 2..n-1
					  // mod keeps s in [0, M), even when s^2 - 2 is negative.
					  sBig = sBig.multiply(sBig).subtract(BigInteger.TWO).mod(mersenneBig);  //   s = s^2 - 2 mod M
					  k++;
				}  //klassisch
				if (sBig.equals( BigInteger.ZERO	)) return true;
				else return false;
		  } //else
		}//istPrimMersenneZLucasLehmer
   
 
		 /**
		  * n up to 30 keeps 2^n - 1 within int. Example n = 1: F_1 = 5 and 3^2 = 9 = 4 mod 5,
		  * which is F_1 - 1, so true.
		  */
		 public static boolean istPrimFermatZPepin(int n) {   // Die Fermatzahl Fn ist genau dann prim, wenn 3 hoch (Fn-1)/2 = -1 mod Fn
			 int zweiHochNm1= (1 << n) -1;   //   2^n-1
			 BigInteger Fnm1h = BigInteger.ONE.shiftLeft(zweiHochNm1);  // 2^(2^n-1)  = (F_n - 1) / 2
			 BigInteger Fn= Fnm1h.shiftLeft(1).add(BigInteger.ONE);   //  2^2^n + 1
			 BigInteger Erg = dreiBig.modPow(Fnm1h, Fn);
			if ( (Erg.equals(Fn.subtract(BigInteger.ONE))  ) || (Erg.equals(minus1Big)) )	return true;
			else    return false;
		}//istPrimFermatZPepin
			  
		  
		     
		  /**
		   * Returns all positive divisors of |n| as text. An |n| of at most 1, including 0, gives
		   * "1", and a prime gives "1  n".
		   */
		  public static String sTeilerMengeBig(BigInteger n) { 
				n = n.abs();
				if (n.compareTo(BigIntTools.BIGINT1) < 1)  return "1";
				String s = BigIntTools.BIGINT1.toString() + "  "	+ n.toString();
				if ( !(n.isProbablePrime(20)) ) {
				   if(n.compareTo(BigIntTools.BIGINT10.pow(10)) > 0) {
					   ArrayList<BigInteger> liste = primfaktorenListe(n, "RhoBrent");    //  erst ab 10^10  RhoBrent anwenden
					int len = liste.size();
					ArrayList<BigInteger> liste2= new ArrayList<BigInteger>();	//  alle Teiler
					liste2.add(BigIntTools.BIGINT1);
					int neuAb = 0;		//  Beginn der im letzten Schritt hinzugekommenen Teiler
				    for (int i = 0; i < len; i++) {
		        		BigInteger pBig = liste.get(i);
		        		int size = liste2.size();
		        		//  bei wiederholtem Primfaktor nur die zuletzt erzeugten Teiler weiter multiplizieren
		        		int von = (i > 0 && pBig.equals(liste.get(i - 1))) ? neuAb : 0;
		        		for (int k = von; k < size; k++) {
		        			liste2.add(liste2.get(k).multiply(pBig));
		        		}//for
		        		neuAb = size;
		        	}//for
		        	Collections.sort(liste2);
		        	// The list is sorted first because loescheDuplikate compares neighbours only.
		        	liste2 =  loescheDuplikate(liste2);
		        	s = kettePlusLeerzeichen(liste2);
		        	return s;
				   }//if
				   else{
					   s = BigIntTools.BIGINT1.toString() + " ";		// einfache Probedivision
				   		String s2 = n.toString();
				   		BigInteger iBig = BigIntTools.BIGINT2;
				   		// Small divisors go into s in ascending order, and their cofactors are put
				   		// in front of s2, so the joined text stays ascending. A square-root
				   		// divisor is written once. Example n = 12: "1 2 3 " followed by "4  6
				   		// 12".
				   		while (  iBig.multiply(iBig). compareTo(n) < 1) {
				   			if(  n.remainder(iBig). equals(BigIntTools.BIGINT0)) {
				   				s += iBig.toString() +  " ";
				   				if ( !(iBig.multiply(iBig).equals(n) )  ) s2  =  n.divide(iBig).toString() + "  " + s2;
				   			}//if
				   			iBig = iBig.add(BigIntTools.BIGINT1);
				   		}//while
				   		s +=  s2;
				 }//else
				}//if
				return s;
			}//   sTeilerMengeBig
			     
			   
		  public static String kettePlusLeerzeichen(ArrayList<BigInteger> liste) {
			   String s ="";
			   for (int i = 0; i < liste.size(); i++)  s = s + liste.get(i) + "  ";
			   return s;
			  }//kettePlusLeerzeichen
			   
		
		
		 /**
		  * Expects a sorted list with at least two elements: only neighbours are compared, and the
		  * do-while reads index 1 before it checks the size.
		  */
		 public static ArrayList<BigInteger>  loescheDuplikate(ArrayList<BigInteger> liste) {
			   ArrayList<BigInteger>  neueListe = new ArrayList<BigInteger> ();
			   neueListe.add(liste.get(0));
			   int i = 1;
			   do{
				   if (  !(liste.get(i).equals( liste.get(i-1))  )  ) neueListe.add(liste.get(i)); 
				   i++;
			   }while(i < liste.size() );
			   return neueListe;
			  }//loescheDuplikate
	   
}//class
