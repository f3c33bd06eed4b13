/*
 * Contract exposing the property entries of an nvpair array element as a List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnNvpairArray {

    public List getProperty();
}
