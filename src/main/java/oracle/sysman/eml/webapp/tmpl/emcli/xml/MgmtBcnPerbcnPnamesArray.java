/*
 * Exposes the repeated child entries of the array element as an untyped List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnPerbcnPnamesArray {

    public List getMgmtBcnPerbcnPnames();
}
