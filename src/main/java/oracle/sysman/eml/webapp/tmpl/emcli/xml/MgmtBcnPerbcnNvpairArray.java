/*
 * Contract exposing the property entries of a perbcn nvpair array element as a List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnPerbcnNvpairArray {

    public List getProperty();
}
