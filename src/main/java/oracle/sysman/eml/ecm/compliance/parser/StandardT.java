/*
 * Declares paired getters and setters for the descriptive fields of a configuration standard, such
 * as name, author and lifecycle status. It also covers four structured children: a keyword list, a
 * parameter list, a reusable query list and a body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

public interface StandardT {

  public void setName(String value);
  public String getName();

  public void setDisplayName(String value);
  public String getDisplayName();

  public void setTargetType(String value);
  public String getTargetType();

  public void setAuthor(String value);
  public String getAuthor();

  /**
   * Version is the only numeric field, and it is typed as an unbounded BigInteger rather than a
   * string.
   */
  public void setVersion(BigInteger value);
  public BigInteger getVersion();

  public void setLifeCycleStatus(String value);
  public String getLifeCycleStatus();

  public void setUsageType(String value);
  public String getUsageType();

  /**
   * IsHidden is carried as a String, not a boolean.
   */
  public void setIsHidden(String value);
  public String getIsHidden();

  public void setDescription(String value);
  public String getDescription();

  public void setKeywordList(KeywordListT value);
  public KeywordListT getKeywordList();

  public void setReferenceURL(String value);
  public String getReferenceURL();

  public void setFrontMatter(String value);
  public String getFrontMatter();

  public void setRearMatter(String value);
  public String getRearMatter();

  public void setNotice(String value);
  public String getNotice();

  public void setParameterList(ParameterListT value);
  public ParameterListT getParameterList();

  public void setReusableQueryList(ReusableQueryListT value);
  public ReusableQueryListT getReusableQueryList();

  public void setBody(BodyT value);
  public BodyT getBody();
}
