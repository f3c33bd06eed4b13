// Stand-in for the database tool's Translate: hands back a label's text (no translation tables here).
package oracle.dbtools.raptor.utils;

public class Translate {
    public static String translate(String text) {
        return text;
    }
}
