package oracle.sysman.emSDK.tgt.svc;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.util.jdk.EMException;

import org.apache.log4j.Category;

/**
 * Every field is required and set once in the constructor; there are no setters, so the fields do
 * not change after construction.
 */
public class ServiceUILinkDetail
{
  // Logging
  private static final Category m_log = Category.getInstance(ServiceConfigManager.LOG_CATEGORY);

  private String pageId; // Id of the page on which the link appears
  private URLGenerator urlGenerator; // Generates the URL for this link
  private String resourceBundle; // Resource bundle to get the localized string
                                 // for the link
  private String titleResId; // The resrc id for the link
  private String defaultLinkDisplayName; // Will be used if a resource bundles
                                         // is not found
  private String pageName;

  /**
   * Creates a link detail object which represents the Link on the product UI
   * 
   * @param pageId
   *          Resource id of the page on which the link appears
   * @param rscBundle
   *          resource bundle name for getting the localized string for the link
   */
  public ServiceUILinkDetail(String pageId,
                             String rscBundle,
                             String titleResId,
                             String defulatLinkDisplayName,
                             String pageName,
                             URLGenerator urlGenerator) throws EMException
  {
    // Every argument must be non-null, but empty strings are accepted.
    if(pageId == null || rscBundle == null || titleResId == null
      || defulatLinkDisplayName == null || urlGenerator == null || pageName == null)
    {
      throw new EMException("Invalid argument exception");
    }
    this.pageId = pageId;
    this.resourceBundle = rscBundle;
    this.titleResId = titleResId;
    this.urlGenerator = urlGenerator;
    this.pageName = pageName;
    this.defaultLinkDisplayName = defulatLinkDisplayName;

  } // end of ServiceUILinkDetail(...)

  public String getPageId()
  {
    return this.pageId;
  }

  public URLGenerator getURLGenerator()
  {
    return this.urlGenerator;
  }

  public String getResourceBundle()
  {
    return this.resourceBundle;
  }

  public String getTitleResId()
  {
    return this.titleResId;
  }

  public String getDefaultLinkDisplayName()
  {
    return this.defaultLinkDisplayName;
  }

  public String getPageName()
  {
    return this.pageName;
  }

} // end of class ServiceUILinkDetail
