/*
 * Exposes the reusable queries of a list element as a List, with no setter.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public interface ReusableQueryListT {
  public List getReusableQuery();
}
