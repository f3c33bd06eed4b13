/*
 * Contract for a rule folder: name, display name, description, reference URL, and a List of body
 * elements that has no setter.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public interface RuleFolderT {
  public void setName(String  name);
  public String getName();

  public void setDisplayName(String  displayName);
  public String getDisplayName();

  public void setDescription(String  description);
  public String getDescription();

  public void setReferenceURL(String  referenceURL);
  public String getReferenceURL();

  public List getBodyElement();
}
