/*
 * Deletes a cached patch that was picked on the delete confirmation page. doDelete gets a database
 * connection through ConnectionService and reads deleteMethod and deleteObjHandle from the event.
 * For "deletePatch" it passes them to deletePatch, which looks up the CachePatchData stored in the
 * HTTP session under the handle, removes that patch from the cache by its ARU id and redirects to
 * the patch cache table. Failures become an error-message result built from PatchResourceBundle
 * strings.
 */
package oracle.sysman.eml.ecm;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.CachePatchData;
import oracle.sysman.eml.ecm.patch.PatchCache;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;

public class DeleteHandler
{
    /**
     * doDelete deletes the object selected on the confirmation page,
     * according to the delete method passed in. Currently only cached
     * patches ("deletePatch") are handled.
     * 
     */
    public static EventResult doDelete(BajaContext context, Page page,
            PageEvent event)
    {
        
        EventResult res = null;
        Connection conn = null;

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

        // A failure to get a connection only sets an error result, and the method carries on. A
        // "deletePatch" request then replaces res with the outcome of deletePatch, which is given
        // a null connection.
        try
        {
            ConnectionService connSrv = (ConnectionService) ServiceUtil
                    .getService(context, ConnectionService.class.getName());
            /* get the connection from connectionService */
            conn = connSrv.getConnection(context.getServletRequest());
            if (conn == null)
            {
                Trace.diagnostic("DB connection is null");
            }
        }
        catch (Throwable t)
        {
            t.getMessage();
            ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context
                    .getServletRequest());
            String msg = rb.getString("ERRMSG_DELFAILED");

            res = EcmSessionUtil.createErrorMessage(page, 
                    "", rb.getString("ERRHDR_DELFAILED"), msg, t);
        }

        /* retrieves Delete Name, method and object passed in from previous page */
        event.getParameter("deleteName");

        String deleteMethod = event.getParameter("deleteMethod");

        String deleteObjHandle = event
                .getParameter("deleteObjHandle");

        // Any other method leaves res as set above: null, or the connection error. A missing
        // deleteMethod parameter makes equals throw outside any try block.
        if (deleteMethod.equals("deletePatch"))
        {

            res = deletePatch(context, page, event, httpSess, conn,
                    deleteObjHandle);
        }

        return res;
    }

    public static EventResult deletePatch(BajaContext context, Page page,
            PageEvent event, HttpSession httpSess, Connection conn,
            String delObj)
    {
        EventResult res = null;

        // The handle is the session attribute name under which the CachePatchData was stored. If
        // nothing is stored there, ps is null and getAruId throws into the catch below.
        CachePatchData ps = (CachePatchData) httpSess.getAttribute(delObj);

        try
        {
            PatchCache.deletePatch(conn, Long.toString(ps.getAruId()));

            // After the delete, the session copy of the table under PATCH_CacheTable is removed,
            // and the redirect page is marked with INIT=true.
            String sessVal = "PATCH_CacheTable";
            httpSess.removeAttribute(sessVal);
            // Redirect to PATCH_Cachetable

            String pageName = "ecm/patch/patchCacheTable";
            Page newPage = new Page(pageName);
            newPage.setProperty("INIT", "true");
            res = new UIEventResult(newPage);

        }
        catch (Throwable t)
        {
            t.getMessage();
            ResourceBundle rb = 
                NLSUtil.getBundle(PatchResourceBundle.class.getName(), 
                        context.getServletRequest());
            String msg = rb.getString("ERRMSG_DELFAILED");

            res = EcmSessionUtil.createErrorMessage(page, 
                    "", rb.getString("ERRHDR_DELFAILED"), msg, t);
        }
        return res;
    }

}
