/*
 * Drives the deployment errors page. prepareData puts an ErrorsTableBean on the request under
 * m_tableBean. On a sort or goto event it reuses the bean cached under that name; on any other
 * request it builds a new one and replaces the cache. handleEvent sends sort and goto to the
 * cached bean so that its table state carries over, and getNavigatorPath adds a deployment-results
 * crumb before this page.
 */
package oracle.sysman.emx.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;

import org.apache.log4j.Category;

public class ErrorsController extends PageHandler
{
    private static final Category m_log = Category.getInstance(ErrorsController.class);

    // name of the request attribute holding the errors table bean
    public static String TABLE_BEAN = "deployErrors";
    /**
     * Used both as the request attribute name for the view and as the cache key, so the two always
     * match.
     */
    protected String m_tableBean = TABLE_BEAN;


    protected PageForward prepareData(PageInfo pageInfo)
	throws ServletException, IOException
    {
	HttpServletRequest request = pageInfo.getServletRequest();

	//
        // get hold of table and add it to the request
        //
	String event = request.getParameter("event");
	ErrorsTableBean etb = null;
	// Sort and goto must act on the table already shown; rebuilding it here would reload the data
	// and drop the current sort order and position.
	if (event != null &&
	    (event.equals("sort") ||
	     event.equals("goto")))
	    {
		etb = getErrorsTableBean(pageInfo);
	    }
	else
	    {
		etb = new ErrorsTableBean(pageInfo);
		// Any other request reloads the errors and overwrites the cached bean, so a later sort
		// works on this fresh table.
		MPUtil.setCachedObject(pageInfo, m_tableBean, etb);
	    }
        request.setAttribute(m_tableBean, etb);

        //
        // set up setupLinks for view's include
        //
        Link[] links = AdminData.getSetupTabs(request);
        request.setAttribute("setupLinks", links);

	// Set the help topic for the current page
	HelpUtil.setPageHelpTopic( pageInfo );

        return super.prepareData(pageInfo);
    }


    protected String getPageHeader( PageInfo pageInfo )
    {
        // get resource bundle using the request's locale
        ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(),
                                                  pageInfo.getServletRequest());
        // The same key is read by ErrorsTableBean for its own header.
        return bundle.getString("DEPLOY_ERRORS_TITLE");
    }


    protected PageForward handleEvent( PageInfo pageInfo ) throws ServletException,
								  IOException
    {
	HttpServletRequest request = pageInfo.getServletRequest();
	String event = request.getParameter("event");
	if (event != null)
	    {
		if (event.equals("sort"))
		{
		    // Events other than sort and goto, and a missing event, go to the base handler.
		    return handleSortEvent(pageInfo);
		}
		else if (event.equals("goto"))
		{
		    return handleGotoEvent(pageInfo);
		}
	    }
	return super.handleEvent(pageInfo);
    }


    private PageForward handleSortEvent(PageInfo pageInfo)
    {
	ErrorsTableBean bean = getErrorsTableBean(pageInfo);
	HttpServletRequest request = pageInfo.getServletRequest();
	// Selection is applied before sorting, both from the same request.
	bean.handleSelection(request);
	bean.handleSort(request);
	return null;
    }

    private PageForward handleGotoEvent(PageInfo pageInfo)
    {
	HttpServletRequest request = pageInfo.getServletRequest();
	ErrorsTableBean bean = getErrorsTableBean(pageInfo);
	bean.handleGoto( request );
	return null;
    }


    /**
     * On a cache miss the new bean is stored at once, so the next sort or goto finds it.
     */
    private ErrorsTableBean getErrorsTableBean(PageInfo pageInfo)
    {
        ErrorsTableBean bean;
        bean = (ErrorsTableBean)MPUtil.getCachedObject(pageInfo, m_tableBean);
        if (bean == null)
        {
	    bean = new ErrorsTableBean(pageInfo);
	    MPUtil.setCachedObject(pageInfo, m_tableBean, bean);
        }
        return bean;
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
	// The result always has five slots, filled from index 0 by toArray.
	Link[] links = new Link[5];
        ArrayList l = new ArrayList(Arrays.asList(MPUtil.getBreadcrumbBase(pageInfo)));
	HttpServletRequest request = pageInfo.getServletRequest();
	ResourceBundle bundle =  NLSUtil.getBundle(MPMsg.class.getName(), request);
	Link resPage = new Link();
	resPage.setText(bundle.getString("DEPLOY_RESULTS_TITLE"));
	// The deployment-results crumb links back to "deploymentStatus"; the errors crumb that follows
	// has only text.
	resPage.setDestination("deploymentStatus");
	l.add(resPage);

        Link errPage = new Link();
        errPage.setText(getPageHeader(pageInfo));
        l.add(errPage);
        l.toArray(links);
	return links;
    }
}
