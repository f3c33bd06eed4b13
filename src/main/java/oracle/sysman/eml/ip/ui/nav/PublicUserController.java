/*
 * Handles events on the public user reports page and points each request at ip/nav/publicUser.jsp.
 * handleEvent marks the session with applicationMode 'true', then applies goto, doTitleFilter,
 * sort and refresh events to a PublicUserUIBean, which rebuilds its table data. The bean comes
 * from getRenderBean, stored through IPCacheManager under 'public' or 'console' depending on
 * whether the public servlet serves the request, and prepareData and getPageHeader expose it to
 * the JSP as request attributes.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.eml.ip.render.util.TimestampBean;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
	 Controller class which supports the public user reports page: paging,
	 title filtering, sorting and refreshing of the reports table.
 */
public class PublicUserController extends PageHandler
{
	private static Category m_log = Category.getInstance(PublicUserController.class);

	/**
		 Does nothing.
	 */
	public void PublicUserController()
	{

	}

	/**
	 * The event comes from the 'event' parameter, else the request attribute. applicationMode is
	 * set before the null-event check, so even a first visit makes IPPublishedController build its
	 * 'simple' cache keys for the rest of the session.
	 */
	protected PageForward handleEvent(PageInfo p) throws IOException, ServletException
	{
		HttpServletRequest request = p.getServletRequest();
		PageForward pageForward = null;
		String newPage = null;
		String dest = null;

		Hashtable pageParam = new Hashtable();
		Hashtable errors = new Hashtable();

		ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);

		String eventName = request.getParameter("event");
		if(eventName == null || eventName.length() == 0)
		{
			eventName = (String)request.getAttribute("event");
		}

		String tableName = "publicUserTable";

		String pageName = p.getFileName();

		ServletContext context = p.getServletContext();
		HttpSession session = request.getSession();
		session.setAttribute("applicationMode", "true");

		if(eventName == null)
		{
			newPage = "ip/nav/publicUser.jsp";
			p.setFileName(newPage);
			return null;
		}

		PageForward pforward = null;
		Hashtable tableForward = new Hashtable();
		ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

		try
		{
			PublicUserUIBean bean = getRenderBean(p);
			if(eventName.equals("goto"))
			{
				try
				{
					String value = request.getParameter("value");
					int page = -1;
					// 'all' turns on show-all. Any other value must parse as an int, e.g. '3' sets
					// start value 3, while 0 or a negative number turns off show-all but keeps the
					// old start value. A missing or non-numeric value throws before
					// updateTableData and is only logged.
					if(value.equals("all"))
					{
						bean.setShowAll(true);
					}
					else
					{
						bean.setShowAll(false);
						page = Integer.parseInt(value);
						if(page > 0)
						{
							bean.setStartValue(page);
						}
					}
					bean.updateTableData();
				}
				catch(Exception excp)
				{
					this.m_log.error("Error in PublicUserController.handleEvent : GOTO event", excp);
				}
			}

			if(eventName.equals("doTitleFilter"))
			{
				bean.setTitleFilter( (String)p.getQueryParams().get("title"));
				// Always reset to first page otherwise GOTO will be messed up.
				bean.setStartValue(1);
				bean.updateTableData();
			}

			if(eventName.equals("sort"))
			{
				String key = request.getParameter("value");
				String state = request.getParameter("state");
				// Clicking the current sort key again flips the order; a new key starts with order
				// true. The key is stored only after this comparison, which needs the old key. A
				// missing value parameter throws here and is logged by the outer catch.
				if(key.equals(bean.getSortKey()))
				{
					bean.setSortOrder(!bean.getSortOrder());
				}
				else
				{
					bean.setSortOrder(true);
				}
				bean.setSortKey(key);
				bean.updateTableData();
			}

			if(eventName.equals("refresh"))
			{
				// refresh reloads the table data, then the title query parameter is set again as
				// the filter.
				refresh(p);
				bean.setTitleFilter((String)p.getQueryParams().get("title"));
			}
		}
		catch(Throwable e)
		{
			this.m_log.error("Error in PublicUserController.handleEvent", e);
		}

		newPage = "ip/nav/publicUser.jsp";
		p.setFileName(newPage);

		if(dest != null)
		{
			String destPage = ServletUtil.getServletContextPath(request, dest);
			pforward = new PageForward(destPage, true);
		}
		return pforward;
	}

	/**
	 * Resets the page timestamp in two steps, clearing it and then storing what getTime() returns
	 * afterwards, then reloads the table data.
	 */
	private void refresh(PageInfo p)
	{
		PublicUserUIBean renderBean = getRenderBean(p);
		TimestampBean timestamp = renderBean.getTimestampBean();
		timestamp.setTime(null);
		timestamp.setTime(timestamp.getTime());
		renderBean.refreshTableData(p);
	}


	protected PageForward validate(PageInfo p) throws IOException, ServletException
	{
		return super.validate(p);
	}

	/**
	 * Sets the same navigation attributes as the published page, apart from breadcrumbs, and adds
	 * the bean's TimestampBean for the JSP.
	 */
	protected PageForward prepareData(PageInfo p) throws IOException, ServletException
	{
		HttpServletRequest request = p.getServletRequest();
		ServletContext context = p.getServletContext();
		p.getServletResponse();
		PageForward pf = super.prepareData(p);

		PublicUserUIBean renderBean = getRenderBean(p);

		// Add TimestampBean to request
		request.setAttribute("oracle_sysman_eml_ip_render_util_TimestampBean",renderBean.getTimestampBean());

		//set the buttons, tabs
		request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalButtons", renderBean.getGlobalButtons());
		request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalTabs", renderBean.getGlobalTabs());
		request.setAttribute("oracle_sysman_emSDK_eml_nav_ProductBranding", renderBean.getProductBranding());

		// Remove about link if necessary
		if(renderBean.getShowAboutLink() != true)
		{
			request.setAttribute("oracle_sysman_emSDK_eml_nav_AboutApplication", null);
		}

		// Set pack info flag in request
		if(renderBean.getShowPackInfo() != true)
		{
			request.setAttribute("showPackInfo", null);
		}

		IPHelp.setIPPageHelpTopic(p);
		return pf;
	}

	protected String getPageHeader(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();

		PublicUserUIBean bean  = getRenderBean(p);
		// Unlike the published page, no data refresh happens here; table data changes only through
		// the events in handleEvent.
		request.setAttribute("publicUserUIBean",bean);
		return bean.getHeader();
	}

	protected PublicUserUIBean getRenderBean(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();
		PublicUserUIBean bean = getCachedRenderBean(p);

		if(bean == null)
		{
			String reportID = (String)request.getAttribute("reportID");
			String cacheKey = getRenderBeanCacheKey(p);
			bean = new PublicUserUIBean(p);
			IPCacheManager.setCachedObject(request,cacheKey,bean);
		}
		return bean;
	}

	/**
	 * There are two keys, 'public' and 'console', so each mode shares one bean whatever report
	 * parameters the request carries.
	 */
	private static String getRenderBeanCacheKey(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();
		String appMode = EMServletUtil.isPublicServlet(request) ? "public" : "console";
		return appMode;
	}

	private static PublicUserUIBean getCachedRenderBean(PageInfo p)
	{
		// Get per-request bean from IPCacheManager.
		String cacheKey = getRenderBeanCacheKey(p);
		PublicUserUIBean bean = (PublicUserUIBean)IPCacheManager.getCachedObject(p, cacheKey);
		return bean;
	}

	protected void render(PageInfo p) throws IOException, ServletException
	{
		super.render(p);
	}
}
