/*
 * Backs the metric statistics page. It uses the baselining message bundle and a fixed help topic,
 * and it reads and replaces its data sources through the current baseline view, when there is one.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourcesView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

/** 
 * Provides a view of metric statistics.
 */
public class MetricStatisticsPageView extends BaselinePageView
{

  // ----- constructors -------------------------------------------------------------------//

  public MetricStatisticsPageView (MessageData results,
                                   DataObject state,
                                   Locale locale,
                                   String contextPath)
  {
    super(results,
          state,
          EmBaselineMsg.class.getName(),
          locale,
          contextPath);
    // The view starts with no baseline view, so getDataSources returns null and setDataSources
    // does nothing until one is assigned.
    m_baselineView = null;
  }

  public MetricStatisticsPageView ()
  {
    // The defaults are empty results and state, the JVM default locale and context path "em/".
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  // ----- accessors ----------------------------------------------------------------------//

  public DataSourcesView getDataSources()
  {
    DataSourcesView dataSrcsView = null;
    if (m_baselineView != null)
      dataSrcsView = m_baselineView.getDataSources();
    return dataSrcsView;
  }

  public void setDataSources (DataSource[] dataSrcs)
  {
    // The sources are replaced by building a new BaselineView around the same baseline, with null
    // turned into an empty array.
    if (m_baselineView != null)
      m_baselineView = new BaselineView(this, m_baselineView.getBaseline(), (dataSrcs == null ? (new DataSource[0]) : dataSrcs));
  }

  // ----- helpers ------------------------------------------------------------------------//

  /*
   * Overrides BaselinePageView::_initialize()
   */
  protected void _initialize()
  {
    m_helpTopic = "generic_service_gc_cs_metric_baselines_statistics_visualization";
  }

}
