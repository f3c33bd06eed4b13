/*
 * Wraps a ConfirmationPageData so a page can show its question text as the message; setCpData must
 * be called before getMessageText.
 */
package oracle.sysman.eml.ecm.config;

import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;

public class ConfirmationPageBean 
{
  private ConfirmationPageData cpData;
  
  public void setCpData(ConfirmationPageData d)
  {
    cpData = d;
  }

  public String getMessageText()
  {
    return cpData.getQuestionText();
  }
}
