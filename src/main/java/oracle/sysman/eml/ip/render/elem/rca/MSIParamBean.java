/*
 * Holds the view-type choice for a parameter form: a localized list of two options (impact count
 * or outage duration) and the option currently selected. The constructor builds the list from the
 * request's resource bundle. MSIParamController sets the selected value from the shared element
 * parameter map. Until that happens the selection stays on the impacts value.
 */
package oracle.sysman.eml.ip.render.elem.rca;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class MSIParamBean 
{
    /**
     * Builds one DictionaryData per option, pairing a localized label under "textKey" with a fixed
     * value under "valueKey". The range and values arrays are matched by index, so they must keep
     * the same length and order.
     */
    public MSIParamBean(HttpServletRequest request)
    {
        ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
        viewTypesList = new GenDataObjectList();
        String[] range = 
        {
	    rb.getString("IMPACTS"), 
	    rb.getString("IMPACT_DURATION")
        };
        String[] values = 
	{
	    IMPACTS, 
	    IMPACT_DURATION
	};
        for(int i = 0; i < range.length; i++)
        {
            DictionaryData data = new DictionaryData();
            data.put("textKey", range[i]);
            data.put("valueKey", values[i]);
            viewTypesList.addItem(data);
        }
    }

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

    private String currViewType;
    private GenDataObjectList viewTypesList;
    /**
     * Key for the selected view type in the element parameter map. The controllers in this package
     * write and read the same literal string rather than this constant.
     */
    public static final String VIEW_BY = "oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type";
    public static final String IMPACTS = "Impacts";
    /**
     * The duration option is stored as "Outage". MostSignificantImpacts treats any value other
     * than "Impacts" as the duration view.
     */
    public static final String IMPACT_DURATION = "Outage";
    private static Category s_log = Category.getInstance(MSIParamBean.class);

{
    // This instance initializer runs before the constructor body, so a new bean reports the
    // impacts view until prepareData overrides it.
    currViewType = IMPACTS;
}
}
