package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;

/**
 * EmChartMetricHistoryDataSourceBean - Can be used to create chart which displays metric history
 * for a list of targets.
 * <p>
 * <b> Tag:</b> metricHistoryDataSource <br>
 * <p>
 * <b>Tag Body Content:</b> EMPTY <br>
 * <p>
 * <b>Example:</b>
 * <pre>
 * &nbsp;  <emchart:metricHistoryDataSource targetList=targetList timeContext=timeCtx groupByTarget="true" />
 * </pre>
 *
 * 
 * <p><u>Required Attributes:</u></p>
 * <table border="1" >
 * <tr >
 * <td width="10%">Tag</td>
 * <td width="20%">Attiribute Name</td>
 * <td width="70%">Description</td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b>metricHistoryDataSource:</b><br></td>
 * <td ALIGN="LEFT"><i>targetList:</i><br></td>
 * <td><font SIZE="-1">
 * targetList is the list of targets to be charted.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><i></i>&nbsp;</td>
 * <td ALIGN="LEFT"><i>timeContext:</i><br></td>
 * <td><font SIZE="-1">
 * timeContext indicates the time period for which the chart data should be retreived
 * Following values are supprted: by2hr, byDay, byWeek, byMonth, current.
 * </font></td>
 * </tr>
 * </table>
 * <p>
 * <u>Optional Attributes:</u></p>
 * <table  border="1" >
 * <tr valign="top"> 
 * <td width="30%"><b>Attiribute Name</b></td>
 * <td width="70%"><b>Description</b></td>
 * </tr>
 * 
 * <tr valign="top"> 
 * <td>groupByTarget (default - false): </td>
 * <td width="70%"><font SIZE="-1">
 * If groupByTarget is set to true then the metric series are grouped by target.
 * </font></td>
 * </tr>
 * </table>
 * 
 * @see oracle.sysman.emSDK.chart.MetricHistoryDataSource
 */
public class EmChartMetricHistoryDataSourceBean extends EmChartDataSourceBean
{
  private RenderingContext m_rCtx = null;
    
  /**
   * Constructs an instance  of this class.
   */
  public EmChartMetricHistoryDataSourceBean() throws Exception
  {
    super("metricHistoryDataSource");
  }

  /**
   * Validates the attributes, then builds a MetricHistoryDataSource from them and sets it on the
   * chart.
   */
  @Override
  public void initDataSource(
	RenderingContext       rCtx)
                             throws Exception
  {
	// try-finally is used here to ensure that members of this class are not alive once
	// we exit the method
	try {
		// Capture RenderingCOntext so that attributes could be returned
		m_rCtx = rCtx;
		
	    // Validate attributes.
	  	if ( (getTarget() == null) && (getTargetType() == null) && (getTargetList() == null))
	  	  throw new IllegalArgumentException("target");
	  	
	  	String timeContext = getTimeContext();
	  	// An unset time context has already been defaulted to "byDay", so only values that are set
	  	// and not in the list are rejected. The check is case-sensitive.
	  	if ( !"by2hr".equals(timeContext) &&
	  		 !"byDay".equals(timeContext) && 
	  		 !"byWeek".equals(timeContext) && 
			 !"byMonth".equals(timeContext) && 
			 !"current".equals(timeContext))
	  	  throw new IllegalArgumentException("timeContext");
	  	  
	  	// Create the data source and place it into the chart
	  	MetricHistoryDataSource dataSource = new MetricHistoryDataSource(getTargetList(), getTimeContext(), isGroupByTarget());
	  	setChartDataSource(dataSource);
	} finally {
		// Release the rendering context once the data source is created
		m_rCtx = null;
	}
  }
  
  public void setTargetList(
    ArrayList                val)
  {
    setAttributeValue(TARGETLIST_ATTR, val);
  }

  public ArrayList getTargetList()
  {
    // find target and target type if a targetList is not found.
    Object value = getAttributeValue(m_rCtx, TARGETLIST_ATTR);
    // An explicit target list takes precedence. Otherwise the target and target type, when both
    // are set, are wrapped in a new one-element list on every call.
    if (value instanceof java.util.ArrayList )
    	return (java.util.ArrayList) value;
    else if (getTarget() != null &&  getTargetType() != null) {
        java.util.ArrayList targetInfo = new java.util.ArrayList();
        
        targetInfo.add(new ChartTarget(getTarget(), getTargetType()));
        return targetInfo;
    }
    else
      return null;
  }
  
  public void setTimeContext(
    String                   val)
  {
    setAttributeValue(TIMECONTEXT_ATTR, val);
  }

  public String getTimeContext()
  {
    String timeCtx = (String) getAttributeValue(m_rCtx, TIMECONTEXT_ATTR);

    if (timeCtx == null)
      timeCtx = "byDay";
    
    return timeCtx;
  }
  
  public void setGroupByTarget(
    String                   val)
  {
    setAttributeValue(GROUPBYTARGET_ATTR, val);
  }

  public boolean isGroupByTarget()
  {
	String grpTgt = (String) getAttributeValue(m_rCtx, GROUPBYTARGET_ATTR);

	if (grpTgt == null)
	  return false;

	// Only a case-insensitive "true" gives true; any other text gives false.
	return Boolean.valueOf(grpTgt).booleanValue();
  }
}
