/*
 * Page handler for the available searches test page; it fetches the servlet request and then
 * leaves all data preparation to the inherited PageHandler behaviour.
 */
package oracle.sysman.eml.ecm.test.testAvailSrch;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class AvailableSearchesTestController extends PageHandler
{

	protected PageForward prepareData(PageInfo pageInfo)throws ServletException, IOException
	{
		pageInfo.getServletRequest();
		// The returned forward comes from the base class unchanged.
		return super.prepareData(pageInfo);
	}
}
