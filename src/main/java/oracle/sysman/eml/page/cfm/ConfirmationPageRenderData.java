/*
 * Wraps a ConfirmationPageData and forwards its question and post-question text; both getters
 * dereference it unchecked, so setCpData must run first with a non-null value.
 */
package oracle.sysman.eml.page.cfm;

import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;

public class ConfirmationPageRenderData
{

  private ConfirmationPageData cpData;

  public void setCpData(ConfirmationPageData cpData)
  {
    this.cpData = cpData;
  }

  public String getQuestionText()
  {
    return cpData.getQuestionText();
  }

  public String getPostQuestionText()
  {
    return cpData.getPostQuestionText();
  }

}
