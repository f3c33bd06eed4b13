/*
 * Serves the samples' top-level page by pointing the page info at the index JSP, then letting the
 * inherited render run.
 */
package oracle.sysman.emSDKsamples.uifwk;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class TopLevelController extends PageHandler
{
  private static final Category log =
    Category.getInstance(TopLevelController.class);

  @Override
  protected void render(PageInfo pageInfo) throws IOException, ServletException
  {
    // This must be set before super.render() so that the inherited render uses this file.
    pageInfo.setFileName("uifwksamples/index.jsp");
    super.render(pageInfo);
  }
}
