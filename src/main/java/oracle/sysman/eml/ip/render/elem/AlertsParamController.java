/*
 * Drives the alerts parameter page. getPageSegmentBean creates a fresh AlertsParamBean,
 * prepareData copies the element's saved parameter map onto it before the page at PAGE_PATH is
 * rendered, and updateForm reads the submitted form back into that same map. When no
 * ElemRenderContext is found, updateForm stores nothing and prepareData loads nothing. Severity
 * values, and the "false" default for an unchecked legend box, are written only when the request
 * carries an event other than "doLoad".
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 *  Parameter controller for the alerts element object
 */

public class AlertsParamController extends ParamController
{
    private static final String PAGE_PATH =
		"/ip/render/elem/alertsParam.jsp";

    /**
     * These names must match the control names the bean hands out through getCtlCBShowLegend and
     * getCtlNumVisibleRows.
     */
    protected static final String CTL_SHOW_LEGEND = "cbShowLegend" ;
    protected static final String CTL_NUM_VISIBLE_ROWS =
       "textInputNumVisibleRows" ;
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
			  						 boolean bScratch )
	{
        HttpServletRequest request =
                    pageSegmentContext.getHttpServletRequest();
        return( new AlertsParamBean(request ) );
    }
    public void updateForm(PageSegmentContext pageSegmentContext)
    {

        ElemRenderContext renderCtx =
               ElemRenderContext.getElemRenderContext(pageSegmentContext);
        // The cast assumes the segment bean is the AlertsParamBean made by getPageSegmentBean; its
        // option list supplies the severity values to look for in the request.
        AlertsParamBean bean =
             (AlertsParamBean)pageSegmentContext.getPageSegmentBean() ;
        if ( renderCtx == null )
            return ;
        HttpServletRequest request =
                    pageSegmentContext.getHttpServletRequest() ;
		// num rows to show
        String numRowsToShow =
           (String)pageSegmentContext.getHttpServletRequest().getParameter(CTL_NUM_VISIBLE_ROWS)    ;
		// A blank field keeps the saved row count; a non-blank value is stored untrimmed and
		// unchecked, whatever the event.
		if ((numRowsToShow != null) && (numRowsToShow.trim().length() > 0) )
        {
			renderCtx.getParameters().put(AlertsParamBean.ALERTS_PARAM_NUM_ROWS_TO_SHOW,
                                          numRowsToShow);
        }
        String event = request.getParameter("event");
        if ((event != null) && (!event.equals("doLoad")))
        {

            Vector vSeverities = new Vector() ;
            // With alertsParam equal to "true", the selection is stored even when no box is
            // checked; without it, an empty selection leaves the saved value unchanged.
            boolean sevOnRequest =
                ("true".equals(request.getParameter("alertsParam")));

            for (int i = 0; i < bean.getSeverities().size(); i++)
            {
                HashMap sd =
                    (HashMap)bean.getSeverities().get(i) ;
                String value = (String) sd.get("value");
				// Each checkbox is named by its severity value, so the box for option "20" arrives
				// as request parameter "20"; only its presence counts, not its value.
				String severity = (String)request.getParameter(value);
                if (severity != null)
                {
                    vSeverities.addElement(value);
                    sevOnRequest = true;
                }
			}

            String selectedSeverities =
                                 ElemUtil.parseVectorToTokens(vSeverities);

            if ( (selectedSeverities != null) && sevOnRequest)
              renderCtx.getParameters().put(AlertsParamBean.ALERTS_PARAM_SEVERITY,
                                                                 selectedSeverities);
		}
		// define whether the legend should be shown
        String showLegend =
            pageSegmentContext.getHttpServletRequest().getParameter(CTL_SHOW_LEGEND);

		// An unchecked HTML checkbox sends no parameter, so on a real submit an absent or blank
		// value is saved as "false"; on "doLoad" or with no event, the saved legend setting is
		// kept.
		if ((showLegend != null) && (showLegend.trim().length() > 0) )
            renderCtx.getParameters().put(AlertsParamBean.ALERTS_PARAM_SHOW_LEGEND,
                                          showLegend);
		else if ((event != null) && (!event.equals("doLoad")))
            renderCtx.getParameters().put(AlertsParamBean.ALERTS_PARAM_SHOW_LEGEND,
                                          "false");
	}
	// Sets the help topic and loads the current parameters onto the bean before the JSP is rendered.
	
	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{

        IPHelp.setHelpTopic( pageSegmentContext,
                             "info_pub_gc_cs_params_alerts" ) ;

		ElemRenderContext renderCtx =
                        ElemRenderContext.getElemRenderContext(pageSegmentContext);
        AlertsParamBean bean =
               (AlertsParamBean)pageSegmentContext.getPageSegmentBean();
		if ( renderCtx != null )
		{

            // Passes the live parameter map, so the bean shows exactly what updateForm last
            // stored.
            bean.setParameters( pageSegmentContext.getHttpServletRequest().getSession().getServletContext(),
                                pageSegmentContext.getHttpServletRequest(),
                                renderCtx.getTargets(),
                                renderCtx.getParameters() );
		}
		return null ;

	}

	public void saveCurrentParameterSettings(
		PageSegmentContext pageSegmentContext)
	{
		   // Saving reuses the form-reading logic, so the same event and blank-field rules apply.
		   updateForm( pageSegmentContext ) ;
	}
	
	// Defines the path for the JSP or HTML page used for this page segment.  Use a complete path
	// rather than a relative to the current page.
	public String getPagePath()
	{
		return(PAGE_PATH);
	}

	private static Category s_log =
		Category.getInstance(AlertsParamController.class);
} // class
