/*
 * Holds the description of one target config page: its id, resource bundle name, title resource id
 * and ordered page segment types. Values come either from a ServiceUIPageDetail or from explicit
 * arguments and are only read afterwards through getters.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;

/**
 * Represents the target config page data.
 */
public class PageData
{

  private String pageId;

  private String resourceBundle;

  private String titleResId;

  private String pageMode;

  private String[] pageSegmentTypes;

  /**
   * A null detail leaves every field null, so getNumberOfPageSegments returns 0.
   */
  public PageData(ServiceUIPageDetail svcPageData)
  {
    if (null == svcPageData)
    {
      return;
    }
    this.pageId = svcPageData.getPageId();
    this.titleResId = svcPageData.getTitleResId();
    this.resourceBundle = svcPageData.getResourceBundle();
    this.pageSegmentTypes = svcPageData.getPageSegmentTypes();
  }
  
  public PageData(String pageId,String resourceBundle,String titleResId, String[] psTypes)
  {
    this(resourceBundle,titleResId,psTypes);
    this.pageId = pageId;
  }

  /**
   * Copies psTypes element by element, so later changes to the caller's array do not reach this
   * object; a null array leaves the segment list null.
   */
  public PageData(String resourceBundle, String titleResId, String[] psTypes)
  {
    this.pageId = this.pageId;
    this.titleResId = titleResId;
    this.resourceBundle = resourceBundle;
    if (psTypes != null)
    {
      int length = psTypes.length;
      this.pageSegmentTypes = new String[length];
      for (int i=0; i<length; i++)
      {
        this.pageSegmentTypes[i] = psTypes[i];
      }
    }
  }

  public String getPageId()
  {
    return pageId;
  }

  public String getPageMode()
  {
    return pageMode;
  }
  
  /**
   * Throws NullPointerException when there are no segments and ArrayIndexOutOfBoundsException for
   * an index outside 0 to getNumberOfPageSegments() - 1.
   */
  public String getPageSegmentType(int index)
  {
    return pageSegmentTypes[index];
  }
  
  public int getNumberOfPageSegments()
  {
    if (pageSegmentTypes == null)
    {
      return 0;
    }
    else
    {
      return pageSegmentTypes.length;
    }
  }

  public String getResourceBundle()
  {
    return resourceBundle;
  }

  public String getTitleResId()
  {
    return titleResId;
  }
}
