/*
 * Exposes the repeated transaction entries of a container as a raw List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

public interface MgmtBcnTransactionArray {
    public List getMgmtBcnTransaction();
}
