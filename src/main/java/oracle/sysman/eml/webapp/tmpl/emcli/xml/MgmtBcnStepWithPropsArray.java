/*
 * Exposes the repeated mgmt_bcn_step_with_props children as an untyped List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnStepWithPropsArray {

    public List getMgmtBcnStepWithProps();
}
