/*
 * Holds the two option lists and choices for the pages-by-axis parameter form. The page-type list
 * has two localized entries with values "1" and "2". The axis list has domain, region, visitor and
 * web server with values "1" to "4". Both choices default to "1" and change only through setters
 * that ignore null and empty input.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 * Data for PagesByAxisParam page.
 */
public class PagesByAxisParamBean
{
    private static Category s_log = Category.getInstance(PagesByAxisParamBean.class);

    public PagesByAxisParamBean(HttpServletRequest request)
    {
        // Each option is a map with the keys "text" (the localized label) and "val" (its value
        // string).
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
                
        list = new ArrayList();
        HashMap hash = new HashMap();
        hash.put("text", rb.getString("TOP_5_MOST_POPULAR_PAGES")); 
        hash.put("val", "1");
        list.add(hash);
        hash = new HashMap();  
        hash.put("text", rb.getString("SLOWEST_5_PAGES"));  
        hash.put("val", "2");
        list.add(hash);
        // setup the second per axis 
        axisList = new ArrayList();
        hash = new HashMap();
        hash.put("text", rb.getString("DOMAIN"));  
        hash.put("val", "1");
        axisList.add(hash);
        hash = new HashMap();  
        hash.put("text", rb.getString("REGION"));  
        hash.put("val", "2");
        axisList.add(hash);
        hash = new HashMap();  
        hash.put("text", rb.getString("VISITOR"));  
        hash.put("val", "3");
        axisList.add(hash);
        hash = new HashMap();  
        hash.put("text", rb.getString("WEB_SERVER"));  
        hash.put("val", "4");
        axisList.add(hash);
    }

    private ArrayList list = null;
    private ArrayList axisList;

    public ArrayList getPageTypeList()
    {
        return list;
    }

    /**
     * The matching setter is named setPageVal, not setPageTypeVal.
     */
    public String getPageTypeVal()
    {
        return pageTypeVal;
    }  

    public void setPageVal(String pageTypeVal)
    {
        // Null and "" are ignored, but a whitespace-only value is stored.
        if ((pageTypeVal != null) && !pageTypeVal.equals(""))
        {
            this.pageTypeVal = pageTypeVal;
        }
    }

    public ArrayList getAxisList()
    {
        return axisList;
    }

    public String getAxisVal()  
    {
        return axisVal;
    }
      
    public void setAxisVal(String axisVal)
    {
        if ((axisVal != null) && !axisVal.equals(""))  
        {
            this.axisVal = axisVal;
        }
        
    }
  
    /**
     * Both defaults of "1" select the first entry of each list: most popular pages, per domain.
     */
    private String pageTypeVal = "1";
    private String axisVal = "1";  
}
