/*
 * Contract for a single rule. It holds text properties such as display name, importance,
 * rationale, fix text and warning, plus typed sub-objects for fix links, the change-advisor tag,
 * violation contexts, event settings, a test and a simple test.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface RuleT {
  public void setName(String  name);
  public String getName();

  public void setDisplayName(String  displayName);
  public String getDisplayName();

  public void setDescription(String  description);
  public String getDescription();

  public void setReferenceURL(String  value);
  public String getReferenceURL();

  public void setImportance(String  value);
  public String getImportance();

  public void setRationale(String  value);
  public String getRationale();

  public void setFixText(String  value);
  public String getFixText();

  public void setWarning(String  value);
  public String getWarning();

  public void setFixLinkList(FixLinkListT  value);
  public FixLinkListT getFixLinkList();

  public void setChangeAdvisorTag(ChangeAdvisorTagT  value);
  public ChangeAdvisorTagT getChangeAdvisorTag();

  public void setViolationContextList(ViolationContextListT  value);
  public ViolationContextListT getViolationContextList();

  public void setEventSettings(EventSettingsT  value);
  public EventSettingsT getEventSettings();

  /**
   * Both a TestT and a SimpleTestT accessor pair are declared; the interface states no rule on
   * whether one or both are set.
   */
  public void setTest(TestT  value);
  public TestT getTest();

  public void setSimpleTest(SimpleTestT  value);
  public SimpleTestT getSimpleTest();
}
