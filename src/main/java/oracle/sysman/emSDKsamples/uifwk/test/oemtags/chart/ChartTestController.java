package oracle.sysman.emSDKsamples.uifwk.test.oemtags.chart;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDKsamples.uifwk.test.UiFwkTestIntg;

/**
 * Page handler of the chart tag test pages: the index of the chart tests.
 */
public class ChartTestController extends PageHandler
{
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Set up the title in the header
    pageInfo.getServletRequest().setAttribute("title", "UI Framework SDK Chart Tag Test Page");
    return super.prepareData(pageInfo);
  }

  protected void render(PageInfo pageInfo) throws IOException, ServletException
  {
    pageInfo.setFileName(UiFwkTestIntg.CHARTTESTDIR + "/index.jsp");
    super.render(pageInfo);
  }
}
