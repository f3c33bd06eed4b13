/*
 * Builds the data for a paged, selectable table of targets and handles that table's paging, search
 * and selection events. The full Vector of TargetInfo objects and the TargetsList table model are
 * both cached in the HTTP session under TARGETS_LIST and TARGETS_UI_LIST, while the search filter
 * is kept as the page property ECM_TRACK_SEARCH_TARGET_NAME. Event handlers such as doGoTo and
 * searchTarget only move the cached table's start, switch preselection off and clear the selection
 * keys. getTargets then rebuilds the rows on each render, refetching targets through
 * CaptureDataInfo with the current filter, and a target name stored under SELECTED_TARGET makes it
 * jump to the page holding that target.
 */
package oracle.sysman.eml.ecm.track;

import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.capture.CaptureDataInfo;
import oracle.sysman.eml.ecm.track.capture.TargetInfo;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;

public class Targets implements Constants{

    private static final Category s_log = Category.getInstance(Targets.class.getName());

    /**
     * Returns a DictionaryData with row (the TargetsList), start (1-based), max and size for the
     * table, or the error data object built by EcmUtil if the repository lookup fails.
     */
    public static DataObject getTargets(RenderingContext context, String namespaceURI, String name){
        DictionaryData data = new DictionaryData();
        try{
            BajaContext baja = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
            TargetsList doList = null;
            int selectedIndex = -1;

            HttpSession session = baja.getServletRequest().getSession(true);
            String selectedTarget = (String)session.getAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET");
            //Get the ones set initially
            doList = getTargetsUIList(baja);

            // The selection path runs only when a target name is in session and the cached table
            // still has preselection on; doGoTo and searchTarget switch preselection off, so after
            // paging or searching this branch is skipped.
            if (selectedTarget != null && doList != null && (doList.doPreSelectItem())) {
                //selectedTarget is looked up from the targets list to find the index
                doList = selectTarget(baja, page, selectedTarget);
                session = baja.getServletRequest().getSession(true);
                Integer selectedObj = (Integer)session.getAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX");
                if (selectedObj != null) {
                    selectedIndex = selectedObj.intValue();
                }

                // A value of -1 here means selectTarget found no matching name and stored no
                // index, so control falls through to the default rebuild below.
                if (selectedIndex != -1 && doList != null) {
                    //Learn the starting index from the session
                    Integer startIdxObject = (Integer)session.getAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX");
                    int startIdx = startIdxObject.intValue();
                    doList.setStart(startIdx);
                    doList.preSelectItem(true);
                    data.put("selectedIndex", Integer.toString(selectedIndex));
                    data.put("row", doList);
                    // In this branch start is the stored 0-based start index plus 1, as in the
                    // default path below.
                    data.put("start", Integer.toString(startIdx+1)); //A starting point
                    data.put("max", Integer.toString(doList.getMax()));
                    data.put("size", Integer.toString(doList.getDefaultSize()));
                    return data;
                }
            }

            // Dropping the cached Vector and emptying the table's rows first is required, because
            // getTargetsList appends rows to the existing TargetsList and only refetches targets
            // when the Vector is absent.
            removeTargets(baja);
            doList = getTargetsUIList(baja);
            if (doList != null) {
                doList.removeAllElements();
            }
            doList = getTargetsList(baja, page);
            doList.preSelectItem(true);
            data.put("row", doList);
            data.put("start", Integer.toString(doList.getStart()+1));
            // Unlike the selection branch, which reports getMax(), this path reports the total
            // number of targets as max.
            data.put("max", Integer.toString(doList.getTotalElements()));
            data.put("size", Integer.toString(doList.getDefaultSize()));
            data.put("node", "okNode");
        } catch(RepositoryOperationException e) {
            data = EcmUtil.createErrorDataObject(e);
        }

        return data;
    }

    /**
     * Precondition: callers must clear the cached table's rows first, or each call appends a
     * second copy of every target to the table.
     */
    private static TargetsList getTargetsList(BajaContext baja, Page page)
        throws RepositoryOperationException {
        String target = null;
        page.getProperty("type");
        int row = 0;

        baja.getServletRequest().getSession(true);
        String sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";
        // The filter comes from the page property set by searchTarget; it is passed to
        // getAvailableTargets only when no Vector is cached in session.
        String searchBy = (String)page.getProperty(sessVal);

        Vector list = null;

        TargetsList doList = null;
        if ((list=getTargets(baja)) == null) {

            CaptureDataInfo ci = new CaptureDataInfo();
            TreeMap map = ci.getAvailableTargets(baja, searchBy);
            list = CaptureDataInfo.hashTableToVector(map);
            setTargetsList(baja,list);
        }
        doList = getTargetsUIList(baja);

        if (doList == null) {
            doList = new TargetsList();
            setTargetsUIList(baja,doList);
        }
        // Each row holds the TargetInfo itself under targetObject and its display name under
        // targetName, in the order of the Vector built from the TreeMap.
        doList.setTotalElements(list.size());
        if(list != null){
            for(int c=0; c<list.size(); c++){
                DictionaryData oneRow = new DictionaryData();

                TargetInfo targetInfo = (TargetInfo)list.elementAt(c);
                oneRow.put("targetObject", targetInfo);
                oneRow.put("targetName", targetInfo.getDisplayTargetName());

                if (row > (doList.getDefaultSize()-1))
                    row = 0;
                doList.addItem(oneRow);

            }
        }

        return doList;
    }

    private static void setTargetsList(BajaContext baja,  Vector list){
        HttpSession session = baja.getServletRequest().getSession(true);
        session.setAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST", list);
    }


    private static Vector getTargets(BajaContext bajaContext){
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        return (Vector)session.getAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
    }

    private static void removeTargets(BajaContext bajaContext){
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
    }

    private static void removeTargetsUIList(BajaContext bajaContext){
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");
    }
    private static void setTargetsUIList(BajaContext baja,  TargetsList list){
        HttpSession session = baja.getServletRequest().getSession(true);
        session.setAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST", list);

    }

    /**
     * Returns null when no table has been stored in the session yet.
     */
    public static TargetsList getTargetsUIList(BajaContext bajaContext){
        HttpSession session = bajaContext.getServletRequest().getSession(true);
        return (TargetsList)session.getAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");
    }

    /**
     * Requires a table already stored in session. The request value is 1-based, so a value of 11
     * sets the 0-based start to 10.
     */
    public static EventResult doGoTo(BajaContext baja, Page page, PageEvent event)
        throws Exception{
        TargetsList doList = getTargetsUIList(baja);

        int start = Integer.parseInt(event.getParameter("value")); //note 0-based for bean, 1-based here
        doList.setStart(start - 1);
        doList.preSelectItem(false);
        // Clearing the selection keys, along with the preselection flag, keeps the next render
        // from jumping back to the selected target's page.
        removeSelectionAttributes(baja);
        return new EventResult(page);


    }

    /**
     * Returns the selected row parsed from targetListTable:selected, or -1 when the event or that
     * parameter is null; a non-numeric value throws NumberFormatException.
     */
    public static int getSelectedIndex(PageEvent event) {
        if (event != null) {
            String select = event.getParameter("targetListTable:selected");
            if (select != null) {
                return (new Integer(select)).intValue();
            }
        }
        return -1;
    }

    /**
     * Stores the search text on the page and resets the table to its first page; the next
     * getTargets call refetches targets with this filter because the default path drops the cached
     * Vector.
     */
    public static EventResult searchTarget(BajaContext context, Page page, PageEvent event){
        UIEventResult res = null;

        context.getServletRequest().getSession(true);
        String filterBy = event.getParameter("searchName");
        String  sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";
        page.setProperty(sessVal, filterBy);

        TargetsList list = getTargetsUIList(context);
        if (list != null) {
            list.setStart(0);
            list.preSelectItem(false);
        }
        removeSelectionAttributes(context);
        OnlineHelp.setHelpTopic(context, page);
        res = new UIEventResult(page);
        return res;

    }

    private static void removeSearchAttribute(BajaContext context) {
        HttpSession session = context.getServletRequest().getSession(true);
        String  sessVal = "ECM_TRACK_SEARCH_TARGET_NAME";
        session.removeAttribute(sessVal);

    }


    /**
     * Both getStartIndex and getMaxSize fall back to 0 when no table is in session.
     */
    public static int getStartIndex(BajaContext baja){
        TargetsList list = getTargetsUIList(baja);
        if(list != null){
            return list.getStart();
        }else{
            return 0;
        }
    }

    public static int getMaxSize(BajaContext baja){
        TargetsList list = getTargetsUIList(baja);
        if(list != null){
            return list.getMax();
        }else{
            return 0;
        }
    }

    /**
     * Rebuilds the table and scans the fresh target Vector for a matching internal target name,
     * not the display name. On a match it stores the row within its page and that page's 0-based
     * start in session. With defaultSize 10, a match at position 23 stores index 3 and start 20.
     * With no match, nothing is stored and the rebuilt table is returned.
     */
    private static TargetsList selectTarget(BajaContext baja, Page page, String target)
        throws RepositoryOperationException{

        HttpSession session = baja.getServletRequest().getSession(true);
        int selectedIndex=0;
        int startIdx=0;
        TargetsList list = null;
        // Same clearing as in getTargets, needed because getTargetsList appends rows and refetches
        // only when the Vector is absent.
        removeTargets(baja);
        list = getTargetsUIList(baja);
        if (list != null) {
            list.removeAllElements();
        }
        list = getTargetsList(baja, page);
        int defaultSize = list.getDefaultSize();
        list.getMax();

        String listtargetName="";

        Vector vector = getTargets(baja);

        for(int count=0; count<vector.size(); count++){
            TargetInfo targetInfo = (TargetInfo)vector.elementAt(count);
            listtargetName = targetInfo.getTargetName();
            if(target.equals(listtargetName)){
                session.setAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX", new Integer(selectedIndex));
                session.setAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX", new Integer(startIdx));
                return list;
            }
            // Counts the matched row's position within a page and the page start. With defaultSize
            // 10, selectedIndex runs from 0 to 9 before it wraps, and each wrap adds 10 to
            // startIdx.
            if((selectedIndex) >= defaultSize-1){
                selectedIndex=0;
                startIdx = startIdx+defaultSize;
            }else
                selectedIndex++;
        }
        return list;
    }

    /**
     * Clears the selected name together with its stored row index and page start, so getTargets
     * stops preselecting a target.
     */
    public static void removeSelectionAttributes(BajaContext baja){
        HttpSession session = baja.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET");
        session.removeAttribute("oracle.sysman.eml.ecm.track.FIRST_SELECTED_TARGET_IDX");
        session.removeAttribute("oracle.sysman.eml.ecm.track.SELECTED_TARGET_STARTIDX");

    }

    /**
     * Removes both cached lists; the next getTargetsList call then refetches targets and creates a
     * new table.
     */
    public static void removeListAttributes(BajaContext baja){
        HttpSession session = baja.getServletRequest().getSession(true);
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_LIST");
        session.removeAttribute("oracle.sysman.eml.ecm.track.TARGETS_UI_LIST");

    }
}
