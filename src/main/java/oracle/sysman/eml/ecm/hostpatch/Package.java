package oracle.sysman.eml.ecm.hostpatch;

import java.util.StringTokenizer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A package name with architecture and version, matched against comma-separated name lists that
 * may use wildcards.
 */
public class Package {
    // Instance variables
    private String m_name = null;
    private String m_arch = null;
    private PackageVersion m_version = null;



    // Constructor
    public Package( final String pkgName,
		    final String pkgArch,
		    final PackageVersion pkgVersion) {
	m_name = pkgName;
	m_arch = pkgArch;
	m_version = pkgVersion;
    }

    // Instance methods
    public String getName() {
	return m_name;
    }

    public String getArch() {
	return m_arch;
    }

    public PackageVersion getVersion() {
	return m_version;
    }

    /**
     * Return true if this package needs an operating system reboot to complete installation. Otherwise, return false.
     *
     * @param needRebootPkgsList A comma-separated list of package expressions. A package expression can include * and ?
     *                           wildcards.
     */
    public boolean needsReboot( final String needRebootPkgsList) throws PatternSyntaxException {
	return isInList( needRebootPkgsList);
    }

    /**
     * Returns true if this package is present in the input package list. Otherwise, return false.
     *
     * @param pkgList A comma-separated list of package expressions. A package expression can include * and ?
     *                wildcards.
     */
    public boolean isInList( String pkgList) throws PatternSyntaxException {
	boolean retVal = false;

	if ( pkgList != null) {
	    pkgList = pkgList.trim();

	    if ( pkgList.equals("")) {
		retVal = false;
	    }

	    else {
		// pkgList consists of comma-separated list of package expressions.
		// Each package expression can contain * and ? wildcards.
		final StringTokenizer st = new StringTokenizer( pkgList, ",");

		// Stops at the first expression that matches.
		while( st.hasMoreTokens()) {
		    String anExpr = st.nextToken().trim();
		    anExpr = Pattern.quote(anExpr).replace("*", "\\E.*\\Q"); // Match zero or more characters
		    anExpr = anExpr.replace("?", "\\E.?\\Q"); // Match zero or one character

		    retVal = Pattern.matches(anExpr, m_name);

		    if ( retVal == true) {
			break;
		    }
		}
	    }
	}

	return retVal;
    }
}
