/*
 * Supplies and prepares the general-properties page segment for one target, identified by the
 * request's "target" and "type" parameters. getPageSegmentBean reuses a GenPropsSgmntBean held in
 * the session cache or builds a new one. updateForm copies posted table rows into that bean.
 * prepareData renders the bean's data, picks the JSP, stores the bean back in the cache and
 * exposes it as a request attribute. The lookup and the store both use the key from
 * getCacheObjName, so a bean saved by prepareData is found again by a later request in the same
 * session for the same target and type.
 */
package oracle.sysman.eml.target.properties.controllers;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.target.properties.data.GenPropsSgmntBean;

import org.apache.log4j.Category;

public class GenPropsSgmntCont extends PageSegmentHandler {
    public GenPropsSgmntCont() {
        super();
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#getPageSegmentBean(oracle.sysman.emSDK.page.seg.PageSegmentContext, boolean)
     */
    protected Object getPageSegmentBean(PageSegmentContext psc,
                                        boolean usePrivateCache) {
        m_log.debug("getPageSegmentBean() called!");
        HttpServletRequest request = psc.getHttpServletRequest();
        String tgtName = request.getParameter("target");
        String tgtType = request.getParameter("type");
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        GenPropsSgmntBean sgmnt =
            (GenPropsSgmntBean)cacheMgr.getCachedObject(session, getCacheObjName(tgtName, tgtType));
        // On a miss a new bean is built from the request, but it is not cached here; only
        // prepareData puts it into the session cache.
        if (sgmnt == null) {
            sgmnt = new GenPropsSgmntBean(tgtName, tgtType, request);
        } else {
            // Clear any error messages that may have been logged.
            sgmnt.reset();
        }
        return sgmnt;
    }

    /**
     * Key is the bean class name, target and type joined by colons, e.g. target "db1" and type
     * "oracle_database" give
     * "oracle.sysman.eml.target.properties.data.GenPropsSgmntBean:db1:oracle_database". A missing
     * parameter is concatenated as "null".
     */
    private String getCacheObjName(String tgtName, String tgtType) {
        return GenPropsSgmntBean.class.getName() + ":" + tgtName + ":" +
            tgtType;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#updateForm(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    protected void updateForm(PageSegmentContext psc) {
        m_log.debug("updateForm() called!");
        
        HttpServletRequest request = psc.getHttpServletRequest();
        
        String tableLength = request.getParameter(
                      GenPropsSgmntBean.TABLE_ID + ":length");
        
        //Table is not displayed when error page is rendered
        if (tableLength != null) 
        {
        	// The bean's table is only updated when the form posted the table's length field;
        	// otherwise the bean keeps its rows and only the base class's form handling runs.
        	GenPropsSgmntBean sgmntBean = (GenPropsSgmntBean)psc.getPageSegmentBean();           
        	sgmntBean.updateTable(request);
        }
        super.updateForm(psc);
    }

    protected PageForward handleEvent(PageSegmentContext psc) {
        m_log.debug("handleEvent() called!");
        return super.handleEvent(psc);
    }

    protected PageForward prepareData(PageSegmentContext psc) {
        m_log.debug("prepareData() called!");
        HttpServletRequest request = psc.getHttpServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        
        String tgtName = request.getParameter("target");
        String tgtType = request.getParameter("type");
        
        GenPropsSgmntBean sgmntBean = (GenPropsSgmntBean)psc.getPageSegmentBean();
        // Data is rendered before caching, so the cached bean carries the state the JSP shows.
        sgmntBean.renderData(psc.getHttpServletRequest());
        psc.setFileName("/properties/genPropsSgmnt.jsp");
        
        // Cache page segment bean
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Uses the same target/type key as getPageSegmentBean, which lets the next request in this
        // session pick the bean up instead of building a new one.
        cacheMgr.setCachedObject(session, getCacheObjName(tgtName, tgtType), sgmntBean);
        
        request.setAttribute("genPropsSgmntBean", sgmntBean);

        return super.prepareData(psc);
    }
    
    private static final Category m_log = Category.getInstance(GenPropsSgmntCont.class);
}
