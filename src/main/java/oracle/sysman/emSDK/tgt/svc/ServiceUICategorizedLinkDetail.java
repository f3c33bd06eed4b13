package oracle.sysman.emSDK.tgt.svc;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.util.jdk.EMException;

/**
 * A link that also carries a resource bundle and id for its category display string.
 */
public class  ServiceUICategorizedLinkDetail extends ServiceUILinkDetail
{

  private String categoryResourceBundle; // Resource bundle for get the category display string
  private String categoryResourceId;     // Resource ID for the category

  /**
   * Creates a categorized link detail object which represents the Link on the product UI
   * @param pageId   Resource id of the page on which the link appears
   * @param rscBundle   resource bundle name for getting the localized string for the link
   */
  public ServiceUICategorizedLinkDetail(String pageId,
                                        String rscBundle,
                                        String titleResId,
                                        String defulatLinkDisplayName,
                                        String pageName,
                                        URLGenerator urlGenerator,
                                        String categoryResourceBundle,
                                        String categoryResourceId) throws EMException
  {
    super(pageId, rscBundle, titleResId, defulatLinkDisplayName, pageName, urlGenerator);

    // The category fields are checked only after the parent constructor has checked its own
    // arguments, so a bad base argument throws first.
    if(categoryResourceBundle == null || categoryResourceId == null)
    {
      throw new EMException("Invalid argument exception");
    }
    this.categoryResourceBundle = categoryResourceBundle;
    this.categoryResourceId = categoryResourceId;

  } // end of ServiceUICategorizedLinkDetail(...)

  public String getCategoryResourceBundle()
  {
    return this.categoryResourceBundle;
  }

  public String getCategoryResourceId()
  {
    return this.categoryResourceId;
  }

} // end of class ServiceUICategorizedLinkDetail
