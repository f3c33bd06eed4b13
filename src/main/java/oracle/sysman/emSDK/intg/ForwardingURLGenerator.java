/*
 * A URLGenerator that resolves its URL by calling IntegrationManager.getPageURL with the page type
 * fixed at construction, so a link or page type can forward to whatever generator is registered
 * for another page type.
 */
package oracle.sysman.emSDK.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

public class ForwardingURLGenerator extends URLGenerator {

  private String pageType;

  private ForwardingURLGenerator() {
  }

  public ForwardingURLGenerator(String pageType) {
    super();
    this.pageType = pageType;
  }

  public String getURL(ServletContext context,
                       ServletRequest request,
                       Map properties)
  {
    return IntegrationManager.getPageURL(context,
                                         request,
                                         pageType,
                                         properties);
  }
}
