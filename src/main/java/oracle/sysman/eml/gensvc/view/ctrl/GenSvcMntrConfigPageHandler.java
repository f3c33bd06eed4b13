/*
 * Builds the monitoring configuration page of a service. It takes the admin links for the target
 * type from the ServiceConfigManager. It keeps every link except the business page link, which
 * stays only when the PL/SQL procedure gensvc.ALLOW_BUSINESS_PROMOTION returns a count above zero.
 * The kept links are rendered by category into the "mntrCfgLinks" request attribute. When the type
 * has no admin links at all, the database is never contacted and the base prepareData is skipped.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.util.CategorizedLinksRenderer;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Prepares the monitoring configuration links of a service.
 */
public class GenSvcMntrConfigPageHandler extends GenSvcViewBaseHandler {
    private static final Category m_log = Category.getInstance(GenSvcMntrConfigPageHandler.class);

    protected String getPageID() {
      return "VIEW_MNTR_CONFIG_PAGE_ID";
    }

    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // The link list depends only on the target type taken from the page properties.
        ArrayList adminLinks = getServiceAdminLinks(pageInfo);
        ArrayList customAdminLinks = new ArrayList();
        
        String targetName = GenSvcUtil.getTargetName (request);
        String targetType = GenSvcUtil.getTargetType (request);

        OracleConnection conn = null;
        // Stays false when the database call fails, so on error the business page link is left
        // out.
        boolean hasBusiness = false;
        // First check that there are any links at all, no need to bother the db if there are none
        if (adminLinks != null && adminLinks.size() != 0) {
            try {
                conn = GenSvcUtil.getConnection(request);
                hasBusiness = getHasServiceWithBusiness(conn, targetName, targetType);

            } catch (GenSvcException e) {
                // The exception is reported through GenSvcUtil but not logged, and link filtering
                // still goes ahead.
                GenSvcUtil.handleException(request, e);
            } finally {
                JDBCUtil.close(conn);
            }

            for (int i = 0; i < adminLinks.size(); i++) {
                Object link = adminLinks.get(i);
                if (!hasBusiness) {
                    // leave out the business page link
                    if (!(link instanceof ServiceUILinkDetail)
                            || !"BUSINESS_PAGE".equals(((ServiceUILinkDetail)link).getPageId())) {
                        customAdminLinks.add(link);
                    }
                }
                else {
                    // has business, include the business link
                    customAdminLinks.add(link);
                }
            }
                    
            // The kept links are grouped into a single UI node for the page.
            UINode node =
              CategorizedLinksRenderer.render(request, customAdminLinks);

            // When the renderer returns null, "mntrCfgLinks" is not set.
            if (node != null) {
              request.setAttribute("mntrCfgLinks", node);
            }
            
            return super.prepareData(pageInfo);
        }
        else {
            // With no links, null is returned without calling the base prepareData.
            return null;
        }
    }

    /**
     * Builds the gensvc/view/gensvcMntrConfig URL from the target, type and ctxType page
     * properties; a missing property goes into the map as null.
     */
    private String getCurrentURL(PageInfo pageInfo) {
      // The params to use in the target URL are target, type and context type
        Map properties = new HashMap(3);
        properties.put("target", pageInfo.getProperties().get("target"));        
        properties.put("type",   pageInfo.getProperties().get("type"));
        properties.put("ctxType",pageInfo.getProperties().get("ctxType"));
        
      return URLUtil.getURL(
        "gensvc/view/gensvcMntrConfig",
        properties);
    }    
    private ArrayList getServiceAdminLinks(
    PageInfo pageInfo) {
      ServiceConfigManager svcCfgMgr =
        GenSvcUtil.getServiceConfigManager
        (pageInfo.getServletRequest());
        
      // The type comes from the page properties rather than from GenSvcUtil.getTargetType.
      String targetType = (String)pageInfo.getProperties().get("type");
    ArrayList adminLinks =
        svcCfgMgr.getTypeAdminLinks(targetType);
    
      return adminLinks;
    }
    
    /**
     * Asks gensvc.ALLOW_BUSINESS_PROMOTION about the target through an integer OUT parameter; for
     * example, 0 gives false and 2 gives true.
     */
    private static boolean getHasServiceWithBusiness(OracleConnection conn, 
                                                     String targetName, 
                                                     String targetType)
            throws GenSvcException {
        boolean hasBusinessMembers = false;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(
               "BEGIN gensvc.ALLOW_BUSINESS_PROMOTION(?,?,?); END;");

            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);        
            stmt.registerOutParameter(3, java.sql.Types.INTEGER);
            
            stmt.execute();
            hasBusinessMembers = (stmt.getInt(3) > 0);
        } catch (SQLException e) {
            // SQL failures are wrapped in GenSvcException, so callers handle a single exception
            // type.
            throw new GenSvcException(e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return hasBusinessMembers;
    }

}
