// Stand-in for the vendor UI share library's IntegerUtils: Integer objects and decimal strings of
// ints, the small ones shared.
package oracle.bali.share.util;

public class IntegerUtils {
    private static final String[] s_strings = new String[256];

    static {
        for (int i = 0; i < s_strings.length; i++)
            s_strings[i] = String.valueOf(i);
    }

    public static Integer getInteger(int i) {
        return Integer.valueOf(i);
    }

    public static String getString(int i) {
        return i >= 0 && i < s_strings.length ? s_strings[i] : String.valueOf(i);
    }
}
