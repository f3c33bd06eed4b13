/*
 * A page handler for a transaction's status history page. A TxnAvailViewBean is cached under a key
 * built from target name, target type, and txnName joined to txnType. getFromCache builds a new
 * bean when none is cached or a refresh is forced. handleEvent applies sort, goto and period
 * changes to the cached bean. prepareData then loads data over a database connection, except for
 * sort and goto events, and exposes the bean's data bean as "availData" and the bean as "UI_BEAN".
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TxnAvailViewBean;
import oracle.sysman.eml.chronos.util.TargetUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TxnAvailHandler extends PageHandler {


    /**
     * The key joins testName and testType by plain concatenation, e.g. "Login" and "HTTP" become
     * "LoginHTTP". A new bean gets the saved page properties loaded before it replaces any entry
     * under that key.
     */
    public TxnAvailViewBean getFromCache(PageInfo pageInfo, boolean forceRefresh) {
        String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
        String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
        String testName = (String)GenSvcUtil.getPropertyFromPageInfo("txnName", pageInfo);
        String testType = (String)GenSvcUtil.getPropertyFromPageInfo("txnType", pageInfo);
        String key = CacheHelper.getCachedObjectKey(targetName, targetType, 
			testName + testType, TxnAvailViewBean.class);
        TxnAvailViewBean viewBean = (TxnAvailViewBean)
            CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                        pageInfo.getServletRequest(),
                                        key);
        if (viewBean == null || forceRefresh) {
            viewBean = new TxnAvailViewBean(pageInfo);
                    viewBean.loadCachedPageProperties(pageInfo);
            CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), key, viewBean, 60 * 1000L, 1);
        }
        return viewBean;
    }

    /**
     * Keeps txnName and txnType as page properties alongside those the base filter keeps;
     * getFromCache reads these two to form its cache key.
     */
    @Override
    public Map filterPageProperties(String path, Map candidates)
            throws IllegalArgumentException {
        Map newProps = super.filterPageProperties(path, candidates);
        // Add in the extra properties we care about
        Object reqKeys[] = { 
                    "txnName",  "txnType"};
        keepSpecificPageProperties(candidates, newProps, reqKeys, true);
        return newProps;
    }

    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        // The cached bean is fetched first so that sort, goto and period changes act on the bean
        // prepareData will use later. "Refresh" swaps in a freshly built bean.
        TxnAvailViewBean ui_bean = getFromCache(pageInfo, false);
        if (event != null) {
            if (event.equals("Refresh")) {
                ui_bean = getFromCache(pageInfo, true);
            } else if (event.equals("sort") ||
                        event.equals("goto")) {
                if (ui_bean.getTable() != null) {
                    ui_bean.getTable().handleEvent(request);
                }
            }else if (event.equals("CHANGE_PERIOD")){
                // The new period comes from the "pageType" query parameter.
                String per = (String)GenSvcUtil.getQueryParamFromPageInfo("pageType",pageInfo);
                ui_bean.setPeriod(per);
            }
        }
        return super.handleEvent(pageInfo);
    }

    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext ctx = pageInfo.getServletContext();
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        ResourceBundle genSvc = ResourceBundle.getBundle(
	        GensvcResourceBundle.class.getName(),
	        NLSUtil.getClientLocale(request));
        Vector vect = new Vector();
        // Returns null unless both target and type parameters are present. Otherwise the path is
        // home, targets, preferences, the target's home link, and the status history link.
        if (targetName!=null && targetType!=null) {
            // Simulate Home navigator path
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));

            String dest = HomeUtil.getHomePageLink(pageInfo, targetName,
                                                   targetType);
            Link curLink = new Link();
           // The separator is prefixed to targetName before the type-name lookup, so both the
           // lookup and the link text use the prefixed name, shown after the type name.
           targetName = SvcCompAvailUIBean.SEPARATOR+targetName ;
             String typeName = TargetUtil.getTypeName(ctx, request,targetName,targetType);
            curLink.setText(typeName + targetName);
            curLink.setDestination(dest);
            curLink.setName("gensvc/view/gensvcHome");
            vect.addElement(curLink);
            //transaction link
            Link curLinkTwo = new Link();
            // STATUS_HISTORY is formatted with an empty string as its only argument. This last
            // link gets no destination.
            curLinkTwo.setText(MessageFormat.format(
                                 genSvc.getString("STATUS_HISTORY"),
				  ""));		 
            curLinkTwo.setName("monitoring/website/txn/txnAvailData");
            vect.addElement(curLinkTwo);
            Link path[] = new Link[vect.size()];
            vect.copyInto(path);
            return path;
        }
        return null;
    }
    
    @Override
    protected final PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        TxnAvailViewBean ui_bean = getFromCache(pageInfo,false);
        String event = request.getParameter("event");             
        // Sort and goto only reorder or page the already loaded table, so the database is queried
        // for any other event, or when there is no event at all.
        if (!"sort".equals(event) &&
            !"goto".equals(event)) {
            OracleConnection conn = null;
            try {
                conn = GenSvcUtil.getConnection(request);
                ui_bean.prepareData(pageInfo, conn);
                request.setAttribute("availData", ui_bean.getDataBean());
            } catch (GenSvcException e) {
                // A GenSvcException is reported on the request instead of being thrown, and the
                // finally block closes the connection in every case.
                GenSvcUtil.handleException(request, e);
            } finally {
                JDBCUtil.close(conn);
            }
        }
        // Page properties are saved on every request, including sort and goto, and the bean is
        // exposed as "UI_BEAN" even when loading failed.
        ui_bean.saveCachedPageProperties(pageInfo);
	request.setAttribute("UI_BEAN",ui_bean);
        GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
        return super.prepareData(pageInfo);
    }
}
