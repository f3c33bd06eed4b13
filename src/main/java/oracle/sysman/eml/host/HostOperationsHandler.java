package oracle.sysman.eml.host;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.eml.target.MultiTargetUtil;

import org.apache.log4j.Category;

/**
 * Host operations page segment handler.
 * Displays the related links for the host operations such as Execute Host Command.
 */
public class HostOperationsHandler extends PageSegmentHandler
{

	/**
	 * constant for page segment request attribute for host operations header
	 */
	public static final String HOST_OPERATIONS_HEADER = "hostOperationsHeader";

	/**
	 * log4j category for debug logging.
	 */
	private static final Category m_log = Category.getInstance(HostOperationsHandler.class);

	/**
	 * Rebuilt on every prepareData call and shared through the request; built under the handler's
	 * lock so concurrent requests on one handler instance do not interleave.
	 */
	private LinkedList m_links;

	/**
	 * key for related links name 
	 */
	private static final String RELATED_NAME_KEY = "name";

	/**
	 * key for related links description
	 */
	private static final String RELATED_DESC_KEY = "desc";

	/**
	 * key for related links URL
	 */
	private static final String RELATED_LINK_KEY = "link";

	/**
	 * Method that prepares data.
	 * @return forwards to /command/target/hostOperationsSegment.jsp
	 */
	protected PageForward prepareData(PageSegmentContext pageSegmentContext)
	{

		HttpServletRequest req = pageSegmentContext.getHttpServletRequest();

		String targetName = req.getParameter("target");
		String targetType = req.getParameter("type");

		//target name and target type parameters must be present in the request
		if (!(targetName == null || targetType == null))
		{
			ResourceBundle hrb = NLSUtil.getBundle(HostResourceBundle.class.getName(), req);

			pageSegmentContext.setAttribute(HOST_OPERATIONS_HEADER, hrb.getString("HOST_OPERATIONS"));

			synchronized (this)
			{
				m_links = new LinkedList();

				ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);

				//related links for each host operations
				addRelatedLink(mtrb.getString("EXECUTE_CMD_CRUMB"), mtrb.getString("EXECUTE_CMD_CRUMB"), MultiTargetUtil.getExecuteHostCommandURL(req, targetName, targetType, "Hosts"));


				// The JSP reads each entry as a map keyed by "name", "desc" and "link".
				req.setAttribute("relatedLinks", m_links);
			}

			pageSegmentContext.setFileName("/command/target/hostOperationsSegment.jsp");

			return super.prepareData(pageSegmentContext);
		}
		else
		{
			throw new IllegalArgumentException("Database Operations segment exception: target name and target type parameters must be present in request.");
		}

	}

	private void addRelatedLink(String name, String desc, String dest)
	{
		HashMap m = new HashMap();
		m.put(RELATED_NAME_KEY, name);
		m.put(RELATED_DESC_KEY, desc);
		m.put(RELATED_LINK_KEY, dest);
		// Requires m_links to be created first; prepareData does this before any call.
		m_links.add(m);
	}
}
