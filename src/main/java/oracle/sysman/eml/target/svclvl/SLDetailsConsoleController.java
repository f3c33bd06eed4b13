/*
 * Handles the details console page: validate accepts every request, and prepareData names
 * slDetailsConsole.jsp as the page file before handing over to the base handler's own preparation.
 */
package oracle.sysman.eml.target.svclvl;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class SLDetailsConsoleController
  extends PageHandler
{
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return null;
  }

  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    pageInfo.setFileName("/target/svclvl/slDetailsConsole.jsp");
    return super.prepareData(pageInfo);
  }
}
