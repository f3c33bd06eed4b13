package oracle.sysman.eml.admin.rep.blackout;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class BlackoutData
{
    private static final Category m_log = Category.getInstance(oracle.sysman.eml.admin.rep.blackout.BlackoutData.class);

    static DictionaryData updateCheckBoxValues(BajaContext bajaContext, DictionaryData rootNode, HashMap selTargets, DictionaryData cacheData, int step)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        boolean compFullNoOperatorTip = false;
        boolean compMemberNoOperatorTip = false;
        boolean hostFullNoOperatorTip = false;
        boolean hostMemberNoOperatorTip = false;
        if(rootNode == null)
            return rootNode;
        String isForwardReq = (String)request.getAttribute("requestForward");
        // Only a request without the "requestForward" attribute may clear blackout flags in
        // propogateBlackoutSelection; a forwarded request keeps them.
        boolean samePageRequest = isForwardReq == null;
        HashMap nodeList = (HashMap)rootNode.selectValue(null, "nodeList");
        if(nodeList == null)
            return rootNode;
        HashMap changedNodes = new HashMap();
        String lengthStr = request.getParameter("flatComps:length");
        int length = getIntValue(lengthStr, -1);
        // Row 0 is never read. A missing or non-numeric length gives -1, so no rows are processed
        // and only the tip flags below are written.
        for(int i = 1; i < length; i++)
        {
            String rowId = request.getParameter("flatComps:rowId:" + String.valueOf(i));
            if(rowId == null || "ignore".equals(rowId))
                continue;
            // Rows already reached by a cascade from an earlier top row in this request are
            // skipped, so their own checkboxes cannot undo that cascade.
            if(changedNodes.get(rowId) != null)
                continue;
            DictionaryData selNode = (DictionaryData)nodeList.get(rowId);
            if(selNode == null)
                continue;
            String levelStr = (String)selNode.selectValue(null, "level");
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Processing - selection for node: " + i + ":" + rowId);
                m_log.debug("Level for:" + rowId + " - " + levelStr);
            }
            if("top".equals(levelStr))
            {
                String selStr = request.getParameter("flatComps:selChoice:" + String.valueOf(i));
                if(m_log.isDebugEnabled())
                    m_log.debug("selchoice for: " + rowId + " - " + selStr);
                if(selStr == null)
                    continue;
                selNode.put("selChoice", selStr);
                if(step == 2)
                {
                    if(selStr.equals("propTargets"))
                        compFullNoOperatorTip = true;
                    else
                        compMemberNoOperatorTip = true;
                } else
                if(step == 3)
                    if(selStr.equals("propTargets"))
                        hostFullNoOperatorTip = true;
                    else
                        hostMemberNoOperatorTip = true;
                propogateBlackoutSelection(selNode, changedNodes, selStr, samePageRequest, selTargets, cacheData);
                if("selTargets".equals(selStr))
                    selNode.put("expandable", "expanded");
                // selTargets records the choice per top row: "yes" for propTargets, "no" for
                // selTargets or curTargets, "na" for any other value.
                if("propTargets".equals(selStr))
                    selTargets.put(rowId, "yes");
                else
                if(!"selTargets".equals(selStr) && !"curTargets".equals(selStr))
                    selTargets.put(rowId, "na");
                else
                    selTargets.put(rowId, "no");
                continue;
            }
            if(!"child".equals(levelStr))
                continue;
            String blkStr = request.getParameter("flatComps:blkChoice:" + String.valueOf(i));
            if(m_log.isDebugEnabled())
                m_log.debug("blackout choice: " + blkStr);
            // An unchecked checkbox is absent from the request, so a missing value means "off". It
            // clears the flag only when disableSelection is explicitly false; a null flag leaves
            // blackout as it was.
            if(blkStr != null && "on".equals(blkStr))
            {
                selNode.put("blackout", "true");
                continue;
            }
            Boolean disSel = (Boolean)selNode.selectValue(null, "disableSelection");
            if(disSel != null && !disSel.booleanValue())
                selNode.put("blackout", "false");
        }

        // Any step other than 2 writes the host flags. A flag stays false unless a top row sent a
        // non-null choice on that step.
        if(step == 2)
        {
            cacheData.put("compFullNoOperatorTip", compFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
            cacheData.put("compMemberNoOperatorTip", compMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
        } else
        {
            cacheData.put("hostFullNoOperatorTip", hostFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
            cacheData.put("hostMemberNoOperatorTip", hostMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
        }
        return rootNode;
    }

    /**
     * Applies a top row's choice to the node and its whole subtree; cascaded node IDs are added to
     * changedNodes.
     */
    static void propogateBlackoutSelection(DictionaryData node, HashMap changedNodes, String selStr, boolean samePageRequest, HashMap selTargets, DictionaryData cacheData)
    {
        if(node == null)
            return;
        // Only propTargets and curTargets cascade to descendants; other choices clear them and
        // leave them selectable.
        boolean cascade = "propTargets".equals(selStr) || "curTargets".equals(selStr);
        String levelStr = (String)node.selectValue(null, "level");
        String selectedID = (String)node.selectValue(null, "selectedID");
        // A node marked "ignore" cuts off its subtree, except at "main" level, which still
        // recurses.
        if("ignore".equals(selectedID) && !"main".equals(levelStr))
            return;
        if("repeat".equals(levelStr) || "agent".equals(levelStr) || "main".equals(levelStr))
        {
            // Agent rows are reset on every pass and blacked out only for propTargets when they
            // carry a hostID.
            if("agent".equals(levelStr))
            {
                node.put("blackout", "false");
                if("propTargets".equals(selStr))
                {
                    String hostID = (String)node.selectValue(null, "hostID");
                    if(hostID != null)
                        node.put("blackout", "true");
                }
            }
        } else
        {
            Boolean noOperPriv = (Boolean)node.selectValue(null, "noOperPriv");
            // A null noOperPriv matches neither branch, so the node is left unchanged while its
            // children are still visited.
            if(Boolean.FALSE.equals(noOperPriv))
            {
                if(cascade)
                {
                    node.put("blackout", "true");
                    changedNodes.put(selectedID, selectedID);
                } else
                if(!cascade && samePageRequest)
                {
                    node.put("blackout", "false");
                    if(!"top".equals(levelStr) && selTargets.containsKey(selectedID))
                    {
                        selTargets.remove(selectedID);
                        cacheData.put("selTargets", selTargets);
                    }
                }
                node.put("disableSelection", new Boolean(cascade));
            } else
            if(Boolean.TRUE.equals(noOperPriv))
            {
                // Nodes without operator privilege are always locked, and are blacked out only
                // under propTargets, not curTargets.
                node.put("disableSelection", Boolean.TRUE);
                if("propTargets".equals(selStr))
                {
                    node.put("blackout", "true");
                    changedNodes.put(selectedID, selectedID);
                } else
                {
                    node.put("blackout", "false");
                }
            }
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                propogateBlackoutSelection(cNode, changedNodes, selStr, samePageRequest, selTargets, cacheData);
            }

        }
    }

    /**
     * Sets disableSelection on every selectable node in the subtree. Repeat, agent and main rows
     * are left alone but still recursed into.
     */
    static void propogateDisableSelection(DictionaryData node, boolean disableSelection)
    {
        if(node == null)
            return;
        String levelStr = (String)node.selectValue(null, "level");
        String selectedID = (String)node.selectValue(null, "selectedID");
        if("ignore".equals(selectedID) && !"main".equals(levelStr))
            return;
        if(!"repeat".equals(levelStr) && !"agent".equals(levelStr) && !"main".equals(levelStr))
        {
            node.put("disableSelection", new Boolean(disableSelection));
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                propogateDisableSelection(cNode, disableSelection);
            }

        }
    }

    /**
     * Collects selectedIDs from the subtree: top rows as "no", child rows as "na". With
     * checkForBlackout, a child counts only if its blackout is "true".
     */
    static void getAllChildrenForBlackout(DictionaryData node, HashMap selNodes, boolean checkForBlackout)
    {
        if(node == null)
            return;
        String selectedID = (String)node.selectValue(null, "selectedID");
        // An ID already collected stops the walk, so a subtree that appears twice is visited once.
        // Children left out by checkForBlackout are not recorded and can be revisited.
        if(selNodes.get(selectedID) != null)
            return;
        String level = (String)node.selectValue(null, "level");
        if("top".equals(level))
        {
            selNodes.put(selectedID, "no");
        } else
        if("child".equals(level))
        {
            if(checkForBlackout)
            {
                String blkout = (String)node.selectValue(null, "blackout");
                if("true".equals(blkout))
                    selNodes.put(selectedID, "na");
            } else
            {
                selNodes.put(selectedID, "na");
            }
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                if(cNode != null)
                    getAllChildrenForBlackout(cNode, selNodes, checkForBlackout);
            }

        }
    }

    public static DataObject getBlackoutViewData(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        new ArrayMap(1, 1);
        String blkName = page.getProperty("blkName");
        String blkCreator = page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        // The cache is built only on the first call; later calls reuse it and skip the details
        // lookup.
        if(cacheData == null)
        {
            cacheData = new DictionaryData();
            if(blkCreatedThru != null && blkCreatedThru.length() > 0)
            {
                cacheData.put("blkCreatedThru", blkCreatedThru);
                cacheData.put("showCreatedThru", Boolean.TRUE);
            }
            cacheData.put("viewContext", "config");
            // The view context is "target" only when both target and type are non-blank; otherwise
            // it stays "config".
            if(target != null && target.trim().length() > 0 && type != null && type.trim().length() > 0)
                cacheData.put("viewContext", "target");
            //intializing the RefreshDestination
            Hashtable propMap = new Hashtable();
            propMap.put("blkName", blkName);
            propMap.put("blkCreator", blkCreator);
            if(blkCreatedThru != null)
                propMap.put("createdThru", blkCreatedThru);
            if(target != null)
                propMap.put("target", target);
            if(type != null)
                propMap.put("type", type);
            Hashtable eventMap = new Hashtable();
            eventMap.put("event", "Refresh");
            cacheData.put("refreshDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"), propMap, eventMap));
            //formatting strings
            ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle.class.getName(), request);
            String headerText = MessageFormat.format(rb.getString("VIEW_BLACKOUT_HDR"), new Object[] {
                blkName
            });
            cacheData.put("headerText", headerText);
            cacheData.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
            cacheData.put("mode", "view");
            getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru, cacheData, true, "view");
        }
        //copy the cached data into the returned data object
        copyFromDictionaryData(data, cacheData);
        processSummaryDetails(bajaContext, page, data, cacheData);
        // Style 1 is DateFormat.LONG for both date and time, in the request locale.
        String currInstance = DateFormat.getDateTimeInstance(1, 1, request.getLocale()).format(new Date());
        data.put("timestamp", currInstance);
        setBlkCache(bajaContext, page, data, false);
        return data;
    }

}
