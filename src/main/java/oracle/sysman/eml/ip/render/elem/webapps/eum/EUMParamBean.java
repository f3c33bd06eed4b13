/*
 * Holds the options and the current choice for the EUM element's parameter form: five localized
 * entries with values "1" to "5", and a selected value that starts at "3".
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
 * Data for EUMParam page.
 */
public class EUMParamBean
{
    private static Category s_log = Category.getInstance(EUMParamBean.class);

    /**
     * The list is built first, then eluVal is applied through setEUMVal, so passing null keeps the
     * default "3".
     */
    public EUMParamBean(HttpServletRequest request, String eluVal)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
                
        list = new ArrayList();
        HashMap hash = new HashMap();
        hash.put("text", rb.getString("TOP_10_SLOWEST_PAGES"));  
        hash.put("val", "1");
        list.add(hash);
        hash = new HashMap();  
        hash.put("text", rb.getString("URL_WATCHLIST"));  
        hash.put("val", "2");
        list.add(hash);
        hash = new HashMap();
        hash.put("text", rb.getString("TOP_10_MOST_POPULAR_PAGES")); 
        hash.put("val", "3");    
        list.add(hash);
        hash = new HashMap();
        hash.put("text", rb.getString("TOP_5_SLOWEST_VISITOR_REGIONS"));
        hash.put("val", "4");
        list.add(hash);
        hash = new HashMap();
        hash.put("text", rb.getString("TOP_5_MOST_ACTIVE_REGIONS"));
        hash.put("val", "5");
        list.add(hash);
        setEUMVal(eluVal);
    }

    private ArrayList list = null;

    public ArrayList getEUMTypeList()
    {
        return list;
    }

    public void setEUMVal(String pageTypeVal)
    {
        // Only null and a single space are rejected; an empty string is stored. For example,
        // setEUMVal(" ") keeps the previous value, while setEUMVal("") sets it to "".
        if ((pageTypeVal != null) && !pageTypeVal.equals(" "))
        {
            this.eumValue = pageTypeVal;
        }
    }

    public String getEUMVal()
    {
        return eumValue;
    }

    /**
     * The default "3" matches the TOP_10_MOST_POPULAR_PAGES entry in the list.
     */
    private String eumValue    = "3";
}
