// Stand-in for the vendor XML binding's JaxbDatatypeConverter: XML Schema lexical forms of Java
// values, handed on to javax.xml.bind.DatatypeConverter. A missing value (null) reads as null,
// 0 or false.
package oracle.xml.jaxb;

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

/**
 * Parse methods trim surrounding whitespace before calling javax.xml.bind.DatatypeConverter,
 * except parseString and parseAnySimpleType, which keep the text as given; printString and
 * parseString return their argument unchanged.
 */
public class JaxbDatatypeConverter {

    public static String printString(String value) {
        return value;
    }

    public static String parseString(String lexval) {
        return lexval;
    }

    public static String printInteger(BigInteger value) {
        return value == null ? null : DatatypeConverter.printInteger(value);
    }

    public static BigInteger parseInteger(String lexval) {
        return lexval == null ? null : DatatypeConverter.parseInteger(lexval.trim());
    }

    public static String printInt(int value) {
        return DatatypeConverter.printInt(value);
    }

    public static int parseInt(String lexval) {
        return lexval == null ? 0 : DatatypeConverter.parseInt(lexval.trim());
    }

    public static String printBoolean(boolean value) {
        return DatatypeConverter.printBoolean(value);
    }

    public static boolean parseBoolean(String lexval) {
        return lexval != null && DatatypeConverter.parseBoolean(lexval.trim());
    }

    public static String printDouble(double value) {
        return DatatypeConverter.printDouble(value);
    }

    public static String printDate(Calendar value) {
        return value == null ? null : DatatypeConverter.printDate(value);
    }

    public static String printAnySimpleType(String value) {
        return value == null ? null : DatatypeConverter.printAnySimpleType(value);
    }

    public static double parseDouble(String lexval) {
        return lexval == null ? 0 : DatatypeConverter.parseDouble(lexval.trim());
    }

    public static Calendar parseDate(String lexval) {
        return lexval == null ? null : DatatypeConverter.parseDate(lexval.trim());
    }

    public static String parseAnySimpleType(String lexval) {
        return lexval == null ? null : DatatypeConverter.parseAnySimpleType(lexval);
    }
}
