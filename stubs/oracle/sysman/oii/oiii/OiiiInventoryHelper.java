// Stand-in for the installer inventory's OiiiInventoryHelper: the rule for software home names
// (letters, digits and underscores, at most 128 characters).
package oracle.sysman.oii.oiii;

public class OiiiInventoryHelper {

    public static boolean isValidHomeName(String name) {
        return name != null && name.matches("[A-Za-z0-9_]{1,128}");
    }
}
