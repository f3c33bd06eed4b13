/*
 * Redirects requests for the webapp/analyze page to webapp/analyzeReports. It copies target, type
 * and context type from the page properties and derives the report component and axis from the
 * submitted query parameters. prepareData calls populatePageForward, which finds the selected row
 * key and asks getComponentAxis for an axis, and then records this handler's class name on the
 * request. Two static helpers build links that start analysis: one to webapp/analyze with a fixed
 * context type, one to the advanced reports page.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class AnalyzeLinksController extends PageHandler

{

    
    private final static Category m_log = Category.getInstance("console.apm.eum");

    /**
     * key to lookup the class name of the original page handler who set off the request.
     */
    public final static String ORIGINAL_HANDLER = "originalPageHandler";

    /**
     * Overrides the handleEvent and delegates to the base class.
     */
    
    public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        return super.handleEvent(pageInfo);
    }
    
    /**
     * prepareData : Overrides the base class method to forward by property value
     * to the reports jsp directly.
     * @throws ServletException
     */
    public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String path = pageInfo.getPath();

        // Any other path falls back to the base handling; only webapp/analyze is redirected.
        if (!path.equals("webapp/analyze"))
        {
            return super.prepareData(pageInfo);
        }
        PageForward ret = new PageForward();

        populatePageForward(pageInfo, ret );
        
        // Records this class's fully qualified name under ORIGINAL_HANDLER on the request, after
        // the forward has been populated.
        request.setAttribute(ORIGINAL_HANDLER, AnalyzeLinksController.class.getName()); 
        return ret;
    }
    
    /**
     * populatePageForward : Set the pageforward
     * 
     */
    private void populatePageForward(PageInfo pageInfo, PageForward pageForward)
    {
    	pageForward.setPath("webapp/analyzeReports");
        
    	Map params = pageInfo.getQueryParams();
        Map props  = pageInfo.getProperties();
                
    	if ((props.get("target")) != null)
        {
            pageForward.setForwardProperty("target",(String)props.get("target"));
        }    		
    	if ((props.get("type")) != null)
        {
            pageForward.setForwardProperty("type",(String)props.get("type"));
        }    		
    	
    	if ((props.get("ctxType")) != null)
        {
            pageForward.setForwardProperty("ctxType",(String)props.get("ctxType"));
        } 	
        // A missing returnURL is forwarded as an empty string, so the reports page always receives
        // the parameter.
        if ((params.get("returnURL")) != null)
        {
            pageForward.setForwardQueryParam("returnURL",(String)params.get("returnURL"));
        }
        else 
        {
            pageForward.setForwardQueryParam("returnURL","");
        }
        
        String selectedIndex = null, keysPrefix = null;
        String key;
        // set inital reporting level
        pageForward.setForwardQueryParam("reportingLevel",  "1");
        
        Set keySet = params.keySet();
        Object[]  keys = keySet.toArray();
        
        // find the selected index
        for (int i=0; i<keys.length; i++)
        {
            // The first key in the map's key order that ends with :selected wins. Its value is the
            // row index, and the text before the suffix is the prefix for that row's other fields;
            // for example, tbl:selected=2 gives prefix tbl and index 2.
            key = (String)keys[i];
            if (key.endsWith(":selected"))
            {
                selectedIndex = (String)params.get(key);
                keysPrefix = key.substring(0, key.lastIndexOf(":selected"));
                break;
            }
        }
        
        // Row-scoped key for the chosen component, for example tbl:comp1:2; comp1 is forwarded
        // only when that key is present.
        String compKey = keysPrefix + ":" + "comp1" + ":" + selectedIndex;
        if ((params.get(compKey)) != null)
            pageForward.setForwardQueryParam("comp1", (String)params.get(compKey));
        
        String componentAxis = getComponentAxis(params, keysPrefix, selectedIndex);
        // When no axis can be determined, neither compAxis1 nor reportsBy is forwarded.
        if (componentAxis != null)
        {
            pageForward.setForwardQueryParam("compAxis1", componentAxis);
            pageForward.setForwardQueryParam("reportsBy", componentAxis);
        }
        
    }
    
    /**
     * Picks the component axis in priority order. It tries the per-row visible field
     * prefix:compAxis1:index first, then a plain compAxis1 parameter, then a fixed mapping of the
     * objType drop-down value (byDom gives domain). Any other objType, or none, yields null.
     */
    private String getComponentAxis(Map params, String keysPrefix, String selectedIndex)
    {
           String compAxisKey = keysPrefix + ":" + "compAxis1" + ":" + selectedIndex;
           
           //get the visible componentaxis
           if ((params.get(compAxisKey)) != null)
               return (String)params.get(compAxisKey);
           
           //get the hidden componentaxis for buttons
           if ((params.get("compAxis1")) != null)
               return (String)params.get("compAxis1");
           
           // get the primary component set in drop down
             if ((params.get("objType")) != null){
                 
                 String objType = (String)params.get("objType");
                 
                 if (objType.equals("byUrl"))
                    {
                        return "url";
                    }
                    else if (objType.equals("byDom"))
                    {
                        return "domain";
                    }
                    else if (objType.equals("byIp"))
                    {
                        return "visitor";
                    }
                    else if (objType.equals("byReg"))
                    {
                        return "region";
                    }
                    else if (objType.equals("byWebserver"))
                    {
                        return "webcache";
                    }
             }           
            
            return null;
        
    }
    
    /**
     * getAnalyzeLink : 
     * @param target
     * @param type
     * @return URL of points the the reports nav menu
     */
    public static String getAnalyzeLink( ServletContext ctx, String target, String type )
    {
        // Hashtable rejects null values, so target and type must be non-null or put throws
        // NullPointerException.
        Hashtable params = new Hashtable();
        params.put("ctxType", "Web Applications");
        params.put("target", target);
        params.put("type", type);
        params.put("startAnalyze", "true");
        
        // The link goes to webapp/analyze under the console servlet path, which prepareData above
        // turns into a forward to the reports page.
        String path = EMServletUtil.getConsoleServletPath(ctx)+"/"+"webapp/analyze";
        
        return PageUtil.getDestination(path, null, params);
    }

    public static String getAdvAnalyzeLink(PageInfo pageInfo)
    {
        // Only startAnalyze is passed explicitly; the rest of the link comes from
        // HomeUtil.getPageLink with the current pageInfo.
        HashMap advParams=new HashMap(1);
        advParams.put("startAnalyze", String.valueOf(true));
        return HomeUtil.getPageLink("webapp/analyzeReportsAdvanced",pageInfo,advParams);
    }
}
