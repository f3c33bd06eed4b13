/*
 * Serves the textual topology segment of a group, where each table row pairs a source target with
 * an associated target. handleEvent reacts only to "goto" and "sort" events, writing the requested
 * page start or sort column and direction into a per-session cache entry. The entry's name is
 * TOPO_TEXT_CACHE plus the "target" request parameter. prepareData builds a new
 * GroupsTopoTextViewSegBean, which loads the table from that cache for goto and sort, or from the
 * database otherwise. It then sets the column headers and stores an instruction message node on
 * the request. The handler and the bean share state only through that HashMap, under the keys
 * "row", "value" and "state".
 */
package oracle.sysman.eml.target.grps;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * Provides implementation for handling the <code> events </code> such as sort/Goto/Go
 * for generating the topoView Sorting based on source or destination or both columns.
 */
public class GroupsTopoTextViewSegHandler extends PageSegmentHandler
{
    private final static Category m_log = Category
            .getInstance(GroupsTopoViewSegHandler.class);

    /**
     * This must equal the bean's own prefix, because both sides form the cache name as this prefix
     * plus the "target" parameter; if they differ, sort and paging changes land in an entry the
     * bean never reads.
     */
    private static final String TOPO_TEXT_CACHE = "TOPO_TEXT_CACHE";

    /**
     * Request attribute key under which setInstructionMessage stores the message node.
     */
    private static final String MESSAGE_NODE_REF_ID = "oracle_sysman_eml_target_grps_GroupsTopoTextViewSegHandler_message_node_ref_ID";

    /**
     * Overriden method invoked when the pageSegment is prepared.
     * 
     * @param psc <code> PageSegmentContext </code> The SegmentContext object.
     * @return <code> PageForward </code> The PageForward object.
     */
    @Override
    protected PageForward prepareData(PageSegmentContext psc)
    {
        PageSegmentContext pageSegmentContext = (PageSegmentContext) psc;
        HttpServletRequest request = (HttpServletRequest) pageSegmentContext
                .getHttpServletRequest();

        // The bean applies searchType and searchName only when this event is "Go"; for other
        // events they are ignored.
        String eventName = request.getParameter("event");

        String searchType = request.getParameter("searchType");
        String searchName = request.getParameter("searchName");

        GroupsTopoTextViewSegBean groupsTopoViewSegBean = null;
        // A new bean is made for each request, so any state carried between requests comes from
        // the session cache, not from the bean.
        groupsTopoViewSegBean = new GroupsTopoTextViewSegBean();

        // This must run before setColumnHeaderData, which reads the table data stored here; if
        // loading stopped early, the table data stays null and the headers come from an empty
        // list.
        groupsTopoViewSegBean.getAvailableTargets(eventName, searchName,
                searchType, request);

        groupsTopoViewSegBean.setColumnHeaderData(request);

        // The message is built from the request alone and does not depend on the table data loaded
        // above.
        this.setInstructionMessage(request);

        pageSegmentContext.setAttribute("groupsTopoViewSegBean",
                groupsTopoViewSegBean);

        pageSegmentContext.setFileName("/target/groups/topoTextViewSegment.jsp");

        return super.prepareData(pageSegmentContext);
    }

    /**
     * Overriden method invoked when the event is fired. Calls the associated goto and
     * sort portion.
     * 
     * @param pageSegmentContext <code> PageSegmentContext </code> The SegmentContext object.
     * @return <code> PageForward </code> The PageForward object.
     */
    @Override
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = (HttpServletRequest) pageSegmentContext
                .getHttpServletRequest();

        String eventName = request.getParameter("event");

        GenDataObjectList targetList = null;

        // Only these two events change anything, and they change only cached values, not the row
        // list's contents.
        if ("goto".equals(eventName))
        {
            handleGoto(request);
        } else if ("sort".equals(eventName))
        {
            handleSort(request);

        }

        return null;
    }

    /**
     * Helper method to sort the table.
     * 
     * @param request <code> HttpServletRequest </code> The request object.
     */
    private void handleSort(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        ServletContext context = request.getSession(true).getServletContext();

        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");

        if (m_log.isDebugEnabled())
            m_log.debug("sortValue:" + sortValue + " -- sortState: " + sortState);

        // get cached object
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        HashMap cacheData = null;
        cacheData = (HashMap) cacheManager.getCachedObject(session,
                TOPO_TEXT_CACHE + request.getParameter("target"));

        // Without a cache entry (no list built yet for this target in the session), the sort
        // request is dropped; for example, value "3" with state "ascending" later makes the bean
        // call sort(3, false).
        if (cacheData != null)
        {
            // A blank value is stored as null, so the bean falls back to sorting by the first
            // column.
            if (sortValue != null && sortValue.trim().length() > 0)
                cacheData.put("value", sortValue);
            else
                cacheData.put("value", null);

            // A blank state is stored as null, so the bean calls sort(columnIndex) without
            // choosing a direction.
            if (sortState != null && sortState.trim().length() > 0)
                cacheData.put("state", sortState);
            else
                cacheData.put("state", null);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("handleSort: OUT");
    }

    /**
     * Helper method to do events related to the pagination by goto.
     * 
     * @param request <code> HttpServletRequest </code> The request object.
     */
    private void handleGoto(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        ServletContext context = request.getSession(true).getServletContext();

        String value = null;
        int start = 0;
        boolean showAll = false;

        value = request.getParameter("value");

        // "all" shows every row; any other value is read as a 1-based row start, and a null or
        // non-numeric value gives 0, which leaves paging unchanged below.
        if (value != null && value.equals("all"))
            showAll = true;
        else
        {
            try
            {
                start = Integer.parseInt(value);
            } catch (NumberFormatException ex)
            {
                start = 0;
            }
        }

        // get cached object
        GenDataObjectList targetList = null;
        String availableTargetsCacheName = TOPO_TEXT_CACHE
                + request.getParameter("target");

        HashMap cacheData = null;
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        cacheData = (HashMap) cacheManager.getCachedObject(session,
                availableTargetsCacheName);

        targetList = null;
        if (cacheData != null)
        {
            targetList = (GenDataObjectList) cacheData.get("row");
            targetList.setBlockSize(25);
            // Only positive starts or the "all" value change paging.
            if (targetList != null && (start > 0 || showAll))
            {
                if (m_log.isDebugEnabled())
                {
                    m_log
                            .debug("targetList.getBlockSize(): "
                                    + targetList.getBlockSize());
                    m_log.debug("list.getMax(): " + targetList.getMax());
                    m_log.debug("list.getStart(): " + targetList.getStart());
                    m_log.debug("list.getLength(): " + targetList.getLength());
                }

                if (start > 0)
                {
                    // The value is 1-based while the list start is 0-based: value "26" sets start
                    // 25, the second block of 25 rows, and the bean's getValue reports 25 + 1 = 26
                    // back.
                    targetList.setStart(start - 1);
                    targetList.setPieceMeal(true);
                } else if (showAll)
                {
                    // Reached only for "all", since start stays 0 whenever showAll is set.
                    targetList.setShowAll(true);
                }

                cacheData.put("row", targetList);
            }
        }

    }// handleGoto.

    /**
     * Builds the page's alternative message from the rendering case chosen by TopoUtil and the
     * TEXTUAL_TOPOLOGY_MSG text, and stores it on the request under MESSAGE_NODE_REF_ID.
     */
    private void setInstructionMessage(ServletRequest request)
    {
        ResourceBundle grpRB = NLSUtil.getBundle(GroupsMsg.class.getName(),
                (HttpServletRequest) request);

        int renderingCase = TopoUtil.getRenderingCase(request);

        String customMsg = grpRB.getString("TEXTUAL_TOPOLOGY_MSG");

        UINode msgNode = TopoUtil
                .getAlternativePageMessageNode(request,
                        renderingCase, customMsg);

        request.setAttribute(MESSAGE_NODE_REF_ID, msgNode);
    }

}// GroupsTopoTextViewSegHandler.
