package oracle.sysman.eml.ip.render.elem.webapps;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ChartRenderBean;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

/**
 * Chart render bean for time series charts of web application reports.
 * It keeps a short description, a subtitle, warning and critical thresholds and
 * the legend setting along with the chart data, and can run an optional chart
 * callback processor over the result data.
 */

public class TimeSeriesChartRenderBean extends ChartRenderBean
{
  public static final String WARNING_THRESOLD = "TimeSeriesChartRenderBean.WARNING_THRESOLD"; //$NON-NLS-1$

  public static final String CRITICAL_THRESOLD = "TimeSeriesChartRenderBean.CRITICAL_THRESOLD"; //$NON-NLS-1$

  private String shortDesc = null;

  private String subtitle = null;

  private boolean useKeys = false;

  // This the index of the sub chart column which should be used for sub chart.
  private String m_subchartColumnIndex;

  private Double warningThreshold;

  private Double criticalThreshold;

  private String showlegend;

  /** The following method is the constructor of this class */
  public TimeSeriesChartRenderBean(HttpServletRequest request)
  {
    super(request);
  }

  /**
   * Stored as a map so that fields of the parent bean and this bean can be restored by key in
   * setDataFromStore.
   */
  public Serializable getDataToStore()
  {
    HashMap elemData = new HashMap();
    Object data = super.getDataToStore();
    elemData.put("mainChartData", data);
    elemData.put("shortDesc", shortDesc);
    elemData.put("warningThreshold", warningThreshold);
    elemData.put("criticalThreshold", criticalThreshold);
    elemData.put("showlegend", showlegend);

    elemData.put("subtitle", subtitle);
    return elemData;
  }

  /**
   * Anything other than a map is ignored and leaves all fields unchanged.
   */
  public void setDataFromStore(Object obj, String savingOMSTimezone)
  {
    HashMap elemData = null;
    if (obj instanceof HashMap)
    {
      elemData = (HashMap) obj;
      // A blank, non-null time zone is replaced by the server default, and a null one is passed on
      // as null.
      if (savingOMSTimezone != null && savingOMSTimezone.trim().length() == 0)
      {
        // for a moment just treat it as server time zone
        savingOMSTimezone = TimeZone.getDefault().getID();
      }
      super.setDataFromStore(elemData.get("mainChartData"), savingOMSTimezone);
      shortDesc = (String) elemData.get("shortDesc");

      subtitle = (String) elemData.get("subtitle");

      warningThreshold = (Double) elemData.get("warningThreshold");
      criticalThreshold = (Double) elemData.get("criticalThreshold");
      showlegend = (String) elemData.get("showlegend");
    }
  }

  public String getSubtitle()
  {
    return subtitle;
  }

  public void setUseKeys(boolean useKeys)
  {
    this.useKeys = useKeys;
  }

  public void setShortDesc(String desc)
  {
    shortDesc = desc;
  }

  public String getShortDesc()
  {
    return shortDesc;
  }

  /**
   * Title and subtitle are stored swapped: the subtitle argument becomes the chart title and the
   * title argument is kept as the subtitle.
   */
  public void setParameters(HttpServletRequest request, HashMap params, String title, String subchartCol,
          String subtitle, boolean useKeys)
  {
    setSubChartColumn(subchartCol);
    setTitle(subtitle); // This is the selected Indicator thing
    this.subtitle = title; // This is parametrs selected used
    this.useKeys = useKeys;
    setParameters(request.getSession().getServletContext(), request, params);
  }

  // set the sub chart column
  public void setSubChartColumn(String subchartCol)
  {
    m_subchartColumnIndex = subchartCol;
  }

  public String getSubchartColumnIndex()
  {
    return m_subchartColumnIndex;
  }

  protected ArrayList processColumnData(Connection conn, ResultSetMetaData rsmd)
          throws SQLException
  {
    ArrayList columnData = super.processColumnData(conn, rsmd);
    // Without keys, column 0 is marked as the time column and not a key, column 1 is marked as not
    // a time column, and every column is labelled with its database name.
    if (!useKeys)
    {
      for (int i = 0; i < rsmd.getColumnCount(); i++)
      {
        HashMap col = (HashMap) columnData.get(i);
        if (i == 0)
        {
          col.put("isKey", "false");
          col.put("isTimeColumn", "true");
        }
        if (i == 1)
        {
          col.put("isTimeColumn", "false");
        }
        // use the database column names as labels
        String colName = rsmd.getColumnName(i + 1);
        col.put("displayLabel", colName);
      }

    }
    return columnData;
  }

  // This is a hook to call the data processor for this result set
  // In this case it is a chart call back
  protected ArrayList processResultSet(HttpServletRequest request, ResultSet result,
          ArrayList columnData, HashMap params)
          throws SQLException
  {
    ArrayList data = super.processResultSet(request, result, columnData, params);
    // The callback names a Processor class that has a no-argument constructor; if the class cannot
    // be loaded or created, the failure is ignored and the unprocessed data is returned.
    Object callBackClassName = params.get(WebappReportsConstants.CHART_CALL_BACK);
    if (callBackClassName != null)
    {
      Processor processor = null;
      try
      {
        Class dataProcessorClass = Class.forName((String) callBackClassName);
        processor = (Processor) dataProcessorClass.newInstance();
      }
      catch (Throwable th)
      {
      }
      if (processor != null)
      {
        data = processor.processData(request, params, data, columnData);
      }
    }
    return data;
  }

  public Double getWarningThreshold()
  {
    return warningThreshold;
  }

  public Double getCriticalThreshold()
  {
    return criticalThreshold;
  }

  public void setWarningThreshold(Double thr)
  {
    warningThreshold = thr;
  }

  public void setCriticalThreshold(Double thr)
  {
    criticalThreshold = thr;
  }

  public boolean validateTargets(HttpServletRequest request, HashMap params, IPTarget[] targets)
  {
    boolean valid = true;
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    if (targets == null || targets.length == 0)
    {
      setErrorWithString(request, rb.getString("IP_PARAMETERS_ERROR"), "error");
      valid = false;
    }
    else
    {
      // Only the first target's type is checked.
      String targetType = targets[0].getType();
      if (!(WebappReportsConstants.WEBSITE.equals(targetType) || WebappReportsConstants.FORMSAPP.equals(targetType)))
      {
        // only website and forms application targets are supported
        ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
        String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                WebappReportsConstants.WEBSITE) + ", "
                               + TargetMetricUtil.getLocalizedTargetTypeLabel(request, WebappReportsConstants.FORMSAPP)
                               + "'";
        String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),
                allowedTargetTypesString);
        setErrorWithString(request, error, "error");
        valid = false;
      }
    }
    return valid;
  }

  public String getShowLegend()
  {
    return this.showlegend;
  }

  /**
   * The legend setting is stored as the string "true" or "false" so it is kept as a string in the
   * stored map.
   */
  public void setShowlegend(boolean flag)
  {
    if (flag)
    {
      this.showlegend = "true";
    }
    else
    {
      this.showlegend = "false";
    }
  }
}
