package oracle.sysman.emSDK.chart;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.eml.mntr.util.EMDLocator;

/**
 * Bean representation of EM chart data source.
 */

public class EmChartEMDDataSourceBean extends EmChartDataSourceBean
{
  public EmChartEMDDataSourceBean() throws Exception
  {
    super("emdChartDataSource");
  }

  // rendering context, set only while the data source is being initialized
  private RenderingContext m_rCtx;

  public void initDataSource (RenderingContext context) throws Exception
  {
    try
    {
      // Lets the getters below resolve bound attribute values with this context; the finally block
      // clears it again even if setup throws.
      m_rCtx = context;

      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

      String emdUrl = getEmdUrl();
      if (emdUrl == null || emdUrl.length() == 0)
      {
        String emdLoc = getEmdLocation();
        if (emdLoc != null && emdLoc.length() > 0)
          emdUrl = "http://" + emdLoc + "/emd/main/";
      }
      if (emdUrl == null || emdUrl.length() == 0)
        emdUrl = EMDLocator.locateEMD(bajaContext, getTarget(context), getTargetType(context));

      EMDChartTarget target = new EMDChartTarget(getTarget(context), getTargetType(context), emdUrl,true);

      EMDChartDataSource dataSource = new EMDChartDataSource(target, getMetricId());
      setChartDataSource(dataSource);
    }
    finally
    {
      m_rCtx = null;
    }
  }

  public void setMetricId(String metric)
  {
    setAttributeValue(METRICID_ATTR, metric);
  }

  /**
   * Resolves through m_rCtx, so bound values are seen only while initDataSource is running.
   */
  public String getMetricId()
  {
    return (String)getAttributeValue(m_rCtx, METRICID_ATTR);
  }

  public void setEmdUrl(String url)
  {
    setAttributeValue(EMDURL_ATTR, url);
  }

  public String getEmdUrl()
  {
    return (String)getAttributeValue(m_rCtx, EMDURL_ATTR);
  }

  public void setEmdLocation(String url)
  {
    setAttributeValue(EMDLOCATION_ATTR, url);
  }

  public String getEmdLocation()
  {
    return (String)getAttributeValue(m_rCtx, EMDLOCATION_ATTR);
  }
}
