/*
 * English variant that adds nothing beyond ComplianceMsg; its constructor only calls super.
 */
package oracle.sysman.eml.ecm.compliance;

public class ComplianceMsg_en extends ComplianceMsg
{

  public ComplianceMsg_en()
  {
    super();
  }

}
