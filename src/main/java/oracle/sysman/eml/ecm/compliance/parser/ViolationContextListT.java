/*
 * Exposes a list-valued accessor for a repeated Column element.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public interface ViolationContextListT {

    public List getColumn();
}
