/*
 * Holds the state of the alerts parameter page: a fixed list of five severity options (each a map
 * with text, icon, value and selected flag), a legend flag and a row count. The constructor builds
 * the options and preselects the one valued "25". setParameters then overwrites the selection,
 * legend flag and row count from a saved parameter map, and any key missing from that map leaves
 * the current value untouched. The same parameter keys are written by AlertsParamController, so
 * these constants tie the two classes together.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;

import org.apache.log4j.Category;

/**
 *  Bean for the element parameter page for underlying element object
 */

public class AlertsParamBean
{
	public AlertsParamBean(HttpServletRequest request)
	{
		initSeverities(request);
	}

    // set the parameter info on the bean
    public void setParameters(ServletContext context,  HttpServletRequest request,
	                   IPTarget [] targets, HashMap params )
    {
        String selectedSeverities =
          (String) params.get(ALERTS_PARAM_SEVERITY);
        // A null value means no severity was saved, and it keeps the constructor's default
        // selection instead of clearing it.
        selectSeverties(selectedSeverities);

		setShowLegend((String)params.get(ALERTS_PARAM_SHOW_LEGEND));

		setNumRowsToShow((String)params.get(ALERTS_PARAM_NUM_ROWS_TO_SHOW));

    }


    public String getCtlCBShowLegend()
	{
        // Must equal the request parameter name that AlertsParamController reads for the legend
        // checkbox (its CTL_SHOW_LEGEND); changing one without the other loses the setting.
        return "cbShowLegend";
    }
    public String getCtlNumVisibleRows()
	{
        // Must equal AlertsParamController's CTL_NUM_VISIBLE_ROWS, or the row count typed on the
        // form is never read.
        return "textInputNumVisibleRows";
    }
    private void initSeverities(HttpServletRequest request)
	{
		// The order of these calls is the order of the options in getSeverities.
		addSeverity(request,
                            25);
        addSeverity(request,
                            20);
        addSeverity(request,
                            225);
        addSeverity(request,
                            125);
        addSeverity(request,
                            325);

        // Default selection; options must already be in the list, because selection only flips the
        // flags of existing options.
        selectSeverties("25");
    }
    /**
     * Builds one option map; the icon and the stored value always come from the given number,
     * while the label source depends on it.
     */
    private void addSeverity(HttpServletRequest request, int iSeverity)
	{
        HashMap hm = new HashMap() ;
        String label ;
		// availability severities use the availability label instead of the severity label
		if (iSeverity == 225)
		{
            label =
               MetricUtil.getAvailabilityLabel(request,
                5) ;
        }
		else if (iSeverity == 125)
		{

			label =
             MetricUtil.getAvailabilityLabel(request,
                4) ;
        }

		else if (iSeverity == 325)
		{
            label =
             MetricUtil.getAvailabilityLabel(request,
                2) ;
        }
		else
		{
            label =
               MetricUtil.getSeverityLabel(request,
                                                        iSeverity) ;
        }
        hm.put("text", label);
        hm.put("imageDest",
                                MetricUtil.getSeverityIconDest(request,
                                                               iSeverity));
        hm.put("value", String.valueOf(iSeverity));
        hm.put("selected", Boolean.FALSE);
        m_lSeverities.add(hm);
    }
    private void selectSeverties(String selectedSeverities)
	{

        // Null leaves both the token vector and the flags as they were; a non-null string replaces
        // the whole selection, so any option not named in it becomes unselected.
        if (selectedSeverities != null)
		{
            // build a vector from the separated list of severities

			m_vSelectedSeverities.clear();
            ElemUtil.parseTokensToVector(m_vSelectedSeverities,
                                         selectedSeverities);
			for (int i = 0; i < m_lSeverities.size(); i++)
			{
                HashMap sevHM = (HashMap) m_lSeverities.get(i);
                String sevVal = (String) sevHM.get("value");
				// Matching compares strings, so tokens must be written exactly as String.valueOf
				// produced the option values, with no padding or leading zeros.
				if (m_vSelectedSeverities.contains(sevVal))
				{
                    sevHM.put("selected",
                                              Boolean.TRUE);
                }
				else
				{
                    sevHM.put("selected",
                                              Boolean.FALSE);
                }
            }

        }
    }
    // list of severity option maps
    public  ArrayList getSeverities() {return m_lSeverities;}

	//  num of rows to show
	public String getNumRowsToShow()
    {
        return m_numRowsToShow;
    }
	public void setNumRowsToShow( String s )
    {
        // A null argument keeps the previous count (default "10"); a non-null value is stored as
        // given, without checking that it is a number.
        if ( s != null )
            m_numRowsToShow = s;
    }
	// define whether the legend should be shown
	public void setShowLegend( String s )
    {
        if ( s == null )
            return ;
        // Any non-null string other than exactly "true" turns the legend off, for example "TRUE"
        // or "on" both give false.
        if ( s.equals( "true" ) )
            m_bShowLegend = true;
        else
            m_bShowLegend = false;
    }
    public boolean getShowLegend()
    {
        return m_bShowLegend;
    }
   private Vector m_vSelectedSeverities = new Vector() ;

    private ArrayList m_lSeverities = new ArrayList() ;

	private String m_numRowsToShow = "10" ;
	private boolean m_bShowLegend = false ;

    public static final String ALERTS_PARAM_NUM_ROWS_TO_SHOW =  "oracle.sysman.eml.ip.render.elem.AlertsParaBean.numRowsToShow";

    public final static String ALERTS_PARAM_SEVERITY = "oracle.sysman.eml.ip.render.elem.AlertsParaBean.severity";
    public final static String ALERTS_PARAM_SHOW_LEGEND = "oracle.sysman.eml.ip.render.elem.AlertsParaBean.showLegend";

    private static Category s_log =
		Category.getInstance(AlertsParamBean.class);

} // /class
