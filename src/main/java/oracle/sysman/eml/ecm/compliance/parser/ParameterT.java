/*
 * Contract for a configurable parameter: name, description, datatype, value, change-prohibition
 * flag, choice list and integer bounds. In ParameterTImpl, getDatatype falls back to "Number" and
 * getProhibitChanges falls back to "false" when the parsed element value is null.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

public interface ParameterT {
  public void setName(String  name);
  public String getName();

  public void setDescription(String  description);
  public String getDescription();

  public void setDatatype(String  type);
  public String getDatatype();

  public void setValue(String  value);
  public String getValue();

  public void setProhibitChanges(String  type);
  public String getProhibitChanges();

  public void setChoiceList(ChoiceListT  obj);
  public ChoiceListT getChoiceList();

  public void setLowerBound(BigInteger  numeric);
  public BigInteger getLowerBound();

  public void setUpperBound(BigInteger  numeric);
  public BigInteger getUpperBound();
}
