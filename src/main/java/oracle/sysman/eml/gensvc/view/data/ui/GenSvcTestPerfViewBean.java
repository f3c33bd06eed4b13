/*
 * Page model for the test performance view that holds a list of reference IDs, and reports that no
 * test is defined when that list is null or empty.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.util.ArrayList;

import oracle.sysman.emSDK.svlt.PageInfo;

public class GenSvcTestPerfViewBean extends GenSvcHomepageModel
{
  public static String UPPER_PAGE_SEGMENT = "gensvc/view/GenSvcKeyTest";
  private ArrayList refIDs;

  public GenSvcTestPerfViewBean(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  public void setRefIDs(ArrayList refIDs)
  {
    this.refIDs = refIDs;
  }

  public boolean getNoTestDefined()
  {
    return ((this.refIDs == null) || (this.refIDs.isEmpty()));
  }

  public ArrayList getRefIDs()
  {
    return this.refIDs;
  }
}
