/*
 * Exposes the repeated step_name children of the array as an untyped List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnStepNameArray {

    public List getStepName();
}
