/*
 * Declares access to a simple test, made up of an all-or-any combinator string and its list of
 * conditions.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public  interface SimpleTestT {

  public void setAllOrAny(String value);
  public String getAllOrAny();

  public List getCondition();
}
