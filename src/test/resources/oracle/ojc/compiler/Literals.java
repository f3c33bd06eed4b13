/**
 * Prints literals in decimal, hex, octal, escape, float and exponent forms, plus an unsigned
 * shift.
 */
public class Literals {
    public static void main(String[] args) {
        System.out.println(-2147483648 + " " + 0x7fffffffffffffffL + " " + 017 + " " + 0xFF);
        System.out.println('\101' + "\u0042" + '\t' + "\"" + 1.5f + " " + .5e1 + " " + (-16 >>> 28));
    }
}
