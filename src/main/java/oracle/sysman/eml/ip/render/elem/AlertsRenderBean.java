/*
 * Produces the rows of the alerts table. validateParameters refuses to render without targets
 * unless the all-targets option is set. getColumnNames and getColumnTypeNames describe five
 * columns, and processResultSet fetches open alerts through IPRepository, turning each metric of
 * each returned target into one row. The severity filter and element time zone come from the
 * element's parameter map. The arrays of these methods line up by position, so a column added or
 * moved must be changed in all three together.
 */
package oracle.sysman.eml.ip.render.elem;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.reg.AlertsTarget;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.MetricColumnData;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 *   render bean for the alerts element object
 */

public class AlertsRenderBean extends TableRenderBean
{

	public AlertsRenderBean(HttpServletRequest request, String name )
	{
		super( name ) ;
	}

    private boolean getShowAllTargets(HashMap params)
	{
        boolean bShowAll = false ;
        String targetsOption =
      (String)params.get("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride");
        // Only this exact option value means all targets; an absent key or any other value keeps
        // the element's own target list.
        if ((targetsOption != null)
			&& (targetsOption.equals("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseAllTargets")))
			bShowAll = true ;
        return bShowAll ;
    }

	protected boolean
    validateParameters(ServletContext context,
                                 HttpServletRequest request, HashMap params,
                                 IPTarget[] targets)
    {

        // For example, an empty target array with the all-targets option passes, while a null
        // array without it sets the WARN_MISSING_TARGETS message at level "info" and returns
        // false.
        if ( ( targets != null && targets.length != 0) ||
             getShowAllTargets( params ) )
	        return true ;
        ResourceBundle rb =
           NLSUtil.getBundle( IPMsg.class.getName(), request ) ;
        setErrorWithString( request, rb.getString( "WARN_MISSING_TARGETS" ), "info" ) ;
        return false ;
    }

    protected String[] getColumnNames( HttpServletRequest request, ResultSet result,
                                       HashMap params )
		throws SQLException
	{
		// AlertsRenderController refers to SEVERITY and OPEN_SINCE by these exact strings.
		return( new String[]
				{ 
                  "TARGET",
                  "TYPE",
                  "SEVERITY",
                  "OPEN_SINCE",
                  "MESSAGE"} ) ;
    }

	protected String[] getColumnTypeNames( HttpServletRequest request, ResultSet result,
                                           HashMap params )
		throws SQLException
	{
		return( new String[]
				{"STRING", "STRING", "NUMBER", "DATE", "STRING"} ) ;
	}


    /**
     * The passed ResultSet and column arrays are not read; rows come from
     * IPRepository.getAlertsInfo instead.
     */
    protected ArrayList processResultSet(HttpServletRequest request, ResultSet result,
                                         String[] colNames, String[] colTypeNames, HashMap params) throws SQLException
	{
        String sevStr =
            (String) params.get(AlertsParamBean.ALERTS_PARAM_SEVERITY);
        Vector severities = new Vector() ;
        // The severity filter is the token string that AlertsParamController saved under
        // ALERTS_PARAM_SEVERITY.
        ElemUtil.parseTokensToVector(severities, sevStr);
        IPTarget[] tmpTgts = getTargets() ;
		// A null target array is how the all-targets choice is passed to the repository.
		if ( getShowAllTargets(params) )
            tmpTgts = null ;
        ServletContext context = request.getSession().getServletContext();
		String elementTZ = ElemUtil.getElementTimeZone( params ) ;
        HashMap targetsData =
                IPRepository.getAlertsInfo(context, request, tmpTgts, severities,elementTZ);
        ArrayList  retval = new ArrayList();
        // The returned map is walked in its own key order, so rows are unordered here; sorting is
        // left to the table, which AlertsRenderController starts on OPEN_SINCE descending.
        Set s = targetsData.keySet() ;
        Iterator it = s.iterator() ;
        while ( it.hasNext() )
		{
            String tguid = (String)it.next()   ;
            AlertsTarget tgt = (AlertsTarget)targetsData.get( tguid ) ;
			Set sm = tgt.getMetrics().keySet() ;
            Iterator itm = sm.iterator() ;
            while ( itm.hasNext() )
			{
                String mkey = (String)itm.next()  ;
                MetricColumnData mcd = tgt.getMetric( mkey ) ;
				// Metrics whose key maps to null are skipped rather than producing an empty row.
				if ( mcd != null )
				{
                    // Fallback text: metric display name "Load" and column display name "CPU" give
                    // "Load : CPU". The alert message replaces it unless that message is null,
                    // blank or the literal text "null".
                    String tmpmsg = mcd.getMetricDisplayName() + " : " + mcd.getDisplayName() ;
					if ( mcd.getMessage() != null  && !mcd.getMessage().trim().equals( "null" ) &&
						 !mcd.getMessage().trim().equals( "" ) )
						tmpmsg = mcd.getMessage() ;
                    // Values follow getColumnNames order; severity is boxed as an Integer to match
                    // its NUMBER type, and the type code is shown as its localized label.
                    retval.add( new Object[] {tgt.getName(),
                                                          TargetMetricUtil.getLocalizedTargetTypeLabel( request,
                                                                          tgt.getType()),
                                                          new Integer( mcd.getCurStatus()),
                                                          mcd.getTimestamp(),
                                                          tmpmsg });
				}
			}
		}
		return retval;

    }

	private static final String TABLE_DATA = "tableData";
	private static final String NUM_ROWS_TO_SHOW = "numRowsToShow";
	private static final String TARGET_NAME_KEY = "targetName";
	private static final String TARGET_TYPE_KEY = "targetType";
	private static final String SEV_ICON_KEY = "sevIcon"    ;
    private static final String SEV_SHORT_DESC_KEY =
       "sevShotDesc"   ;
    private static final String SEV_STATUS_KEY = "sevStatus"  ;
	private static final String MESSAGE_KEY = "message"  ;
    private static final String DATE_KEY = "date" ;


	private static Category s_log =
        Category.getInstance(AlertsRenderBean.class);

} // class
