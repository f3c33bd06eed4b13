/*
 * Backs the end-to-end parameter page with the values it shows: a minimum hit count, a row limit,
 * the selected view type and the list of view types offered. The constructor fills that list from
 * localized labels for the request's locale, and the two key constants name where the controllers
 * keep minimum hits and view type in the element's parameter map.
 */
package oracle.sysman.eml.ip.render.elem.webapps.e2e;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

public class E2EParamBean implements WebappConstants
{
    private static org.apache.log4j.Category s_log =
        org.apache.log4j.Category.getInstance(
           oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EParamBean.class);

    //=========================================================================
    /**
     * Constructor (HttpServletRequest)
     *
     */
    public E2EParamBean (HttpServletRequest request)
    {
    	ResourceBundle bundle = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    	
        viewTypesList = new GenDataObjectList();
        // Labels and values are paired by index, and the loop runs to labels.length, so both
        // arrays must keep the same length and the same order.
        String[] labels = {bundle.getString("SERVLET_TIME"), bundle.getString("JSP_TIME"), 
        		bundle.getString("EJB_TIME"), bundle.getString("JDBC_TIME"), 
        		bundle.getString("TOTAL_TIME"),
        		bundle.getString("HITS")
        		};
        String[] values = {"servlet", "jsp", "ejb", "jdbc", "uri", "hits"};
        
        for (int i = 0; i < labels.length; i++)
        {
        	// Each entry carries the shown text under textKey and the stored value under valueKey;
        	// the first, for example, pairs the SERVLET_TIME label with "servlet".
        	DictionaryData dd = new DictionaryData();
        	dd.put("textKey", labels[i]);
        	dd.put("valueKey", values[i]);
        	viewTypesList.addItem(dd);
        }
    }

    public void setMinHits(String s) { m_minHits = s; }
    public String getMinHits() { return m_minHits; }
    /**
     * Defaults apply until prepareData in a controller copies in a stored value: at least 0 hits
     * and at most 50 rows.
     */
    private String m_minHits = new String("0");
    private String m_maxRows = new String("50");

    /**
     * The default "uri" matches one of the six values in the list, so a fresh page has a valid
     * selection.
     */
    private String currViewType = "uri";

    private GenDataObjectList viewTypesList;

    /**
     * These keys are shared with the parameter controller and the slowest-URL render controller,
     * which read and write the same map entries.
     */
    public final static String MIN_HITS   = "oracle.sysman.eml.ip.render.elem.e2e.minHits";
    public final static String VIEW_BY      = "oracle.sysman.eml.ip.render.elem.e2e.viewBy";


	public void setCurrViewType(String currViewType)
	{
		this.currViewType = currViewType;
	}

	public String getCurrViewType()
	{
		return currViewType;
	}

	public void setViewTypesList(GenDataObjectList viewTypesList)
	{
		this.viewTypesList = viewTypesList;
	}

	public GenDataObjectList getViewTypesList()
	{
		return viewTypesList;
	}

	public void setMaxRows (String s)
	{
		m_maxRows = s;
	} // setMaxRows ()


    /**
     * getMaxRows
     *
     * @return   String
     */
    public String getMaxRows ()
    {
        return m_maxRows;
    }

} // E2EParamBean ()
