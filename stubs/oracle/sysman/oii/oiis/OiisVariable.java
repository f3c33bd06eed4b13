// Stand-in for the installer's OiisVariable: a variable of an installer session (e.g. one set when
// a home is cloned). Nothing here reads the installer's inventory (see
// oracle.sysman.oii.oiic.OiicStandardInventorySession), so no instance is made.
package oracle.sysman.oii.oiis;

import java.util.Locale;

public abstract class OiisVariable {
    public static final int STRING = 1;
    public static final int STRINGLIST = 2;

    /** The name of a variable type. */
    public static String getTypeString(int type) {
        return type == STRING ? "String" : type == STRINGLIST ? "StringList" : "Unknown";
    }

    public abstract String getName();

    public abstract int getType();

    public abstract String getValueAsString();

    public abstract boolean isSecure();

    public abstract String getCloneDescription(Locale locale);
}
