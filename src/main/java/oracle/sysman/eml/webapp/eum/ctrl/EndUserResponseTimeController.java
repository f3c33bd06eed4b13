/*
 * Serves the end-user response time page by handing each request to the page handler registered
 * for "webapp/analyze". The "addwatchlistitem" event is the exception: it instead builds a forward
 * to the watch list page carrying the selected table row's comp1 value. getEndUserResponseLink
 * gives the console URL of this page.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;

import org.apache.log4j.Category;

public class EndUserResponseTimeController extends PageHandler {

    private static final Category m_log =
            Category.getInstance("console.apm.eum");
    public static final String  ORIGINAL_HANDLER                 = "originalPageHandler";

    public EndUserResponseTimeController() {
        super();
    }

    /**
     * Looks up PageHandlerManager as a service from the servlet context. The manager is only
     * needed for the delegation path.
     */
    public PageForward handleEvent( PageInfo pageInfo )
        throws IOException, ServletException
    {
        PageHandlerManager lfm = null;

        lfm =
               (PageHandlerManager)ServiceUtil.getService( pageInfo.getServletContext(),
                       "oracle.sysman.emSDK.svlt.PageHandlerManager" );

       String event = (String)pageInfo.getQueryParams().get("event");
       if(event != null && event.equals("addwatchlistitem")) {
               Hashtable params = new Hashtable();
               // The watch list link carries a byDay latency view, with both type and ctxType set
               // to the target's type property.
               params.put("pageType", "byDay");
               params.put("metric", "latency");
               params.put("type", pageInfo.getProperties().get("type"));
               params.put("ctxType", pageInfo.getProperties().get("type"));
               params.put("target", pageInfo.getProperties().get("target"));
               // The selected row index picks the matching comp1 field; for example, "3" reads
               // "endUserUrlTableId:comp1:3". A missing or non-numeric index throws out of
               // handleEvent.
               int compm1Index = Integer.parseInt(pageInfo.getQueryParams().get("endUserUrlTableId:selected").toString());
               String comp1 = (String)pageInfo.getQueryParams().get("endUserUrlTableId:comp1:" + compm1Index);
               String addWatchListUrl = HomeUtil.getUIXPageLink("monitoring/watchlistmain", pageInfo, params, null);
               // The query string is appended to the link after it is built, with the row value
               // encoded.
               addWatchListUrl += "?event="+(String)pageInfo.getQueryParams().get("event") + "&watchListUrl="+URLEncoder.encode(String.valueOf(comp1), "UTF-8");
               PageForward forward = new PageForward(addWatchListUrl,true);

               return forward;
           }

        // Runs the other handler's full handleRequest with this request's properties, query
        // parameters, context, request and response, and returns its forward unchanged.
        String path = "webapp/analyze";
        PageHandler ph = lfm.getPageHandler(path);
        PageForward forward = ph.handleRequest(path, pageInfo.getProperties(), pageInfo.getQueryParams(), pageInfo.getServletContext(), pageInfo.getServletRequest(),pageInfo.getServletResponse());

        return forward;
       
    }
    
    public static String getEndUserResponseLink(ServletContext ctx) {
        // Appends the page path to the console servlet path; "/em/console" gives
        // "/em/console/webapp/endUserResponseTime".
        return  EMServletUtil.getConsoleServletPath( ctx ) + "/" + "webapp/endUserResponseTime";
    }
}
