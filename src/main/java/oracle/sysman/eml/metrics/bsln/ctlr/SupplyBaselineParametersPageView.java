/*
 * Backs the page where missing baseline thresholds are supplied. _initialize normalises the
 * results first. When no "mthd" is present, it chooses the SIGLVL method and writes default
 * levels, percentages and occurrence counts. Any "idta" value other than UNSET or PRESERVE becomes
 * UNSET. The getters then read "mthd" and "idta" to report the selected method and threshold
 * action, both as booleans and as "true"/"false" strings, and they build the labels for the two
 * method choices.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

import org.apache.log4j.Priority;

/** 
 * Provides a view for supplying missing baseline parameters.
 * <p>
 * It provides information about the baselineable metrics for which
 * baseline and threshold values are not available.
 */
public class SupplyBaselineParametersPageView extends BaselinePageView
{

  // ----- constructors ---------------------------------------------------------------//

  public SupplyBaselineParametersPageView (MessageData results,
                                           DataObject state,
                                           Locale locale,
                                           String contextPath)
  {
    super(results,
          state,
          EmBaselineMsg.class.getName(),
          locale,
          contextPath);
  }

  public SupplyBaselineParametersPageView()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  // ----- accessors ------------------------------------------------------------------//

  public void setDataSources (DataSource[] dataSrcs)
  {
    // The new BaselineView keeps the same baseline, with null sources turned into an empty array.
    if (m_baselineView != null)
      m_baselineView = new BaselineView(this, m_baselineView.getBaseline(), (dataSrcs == null ? (new DataSource[0]) : dataSrcs));
  }

  public String getChooseSiglvlText()
  {
    String text = "";
    try
    {
      // The label is the CHOICE_SETTHRESHOLDS pattern with the baseline view's ATTRVAL_SIGLVL text
      // as {0}. Any failure, such as a missing key or a null m_baselineView, is logged at ERROR
      // and yields "".
      text = MessageFormat.format(getBundle().getString("CHOICE_SETTHRESHOLDS"),
                                  m_baselineView.getBundle().getString("ATTRVAL_SIGLVL"));
    }
    catch (Exception x)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(x.getMessage());
    }
    return text;
  }

  public String getChoosePctmaxText()
  {
    String text = "";
    try
    {
      // This is the same as getChooseSiglvlText, but it uses the ATTRVAL_PCTMAX text.
      text = MessageFormat.format(getBundle().getString("CHOICE_SETTHRESHOLDS"),
                                  m_baselineView.getBundle().getString("ATTRVAL_PCTMAX"));
    }
    catch (Exception x)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(x.getMessage());
    }
    return text;
  }

  public boolean isSiglvlChosen()
  {
    // The method codes are "SIGLVL", "PCTMAX" and "NULL" (clear). A missing "mthd" makes all three
    // checks false.
    return ("SIGLVL".equals((String)(m_results.selectValue(null, "mthd"))));
  }

  public String getSiglvlChosen()
  {
    // This is the "true" or "false" string form of isSiglvlChosen, behind the siglvlChosen
    // attribute.
    return (new Boolean(isSiglvlChosen()).toString());
  }

  public boolean isPctmaxChosen()
  {
    return ("PCTMAX".equals((String)(m_results.selectValue(null, "mthd"))));
  }

  public String getPctmaxChosen()
  {
    return (new Boolean(isPctmaxChosen()).toString());
  }

  public boolean isClearChosen()
  {
    return ("NULL".equals((String)(m_results.selectValue(null, "mthd"))));
  }

  public String getClearChosen()
  {
    return (new Boolean(isClearChosen()).toString());
  }

  public boolean isLeaveThresholdsSelected()
  {
    // Once _initialize has run, exactly one of the PRESERVE and UNSET checks is true, because any
    // other value was replaced by UNSET.
    return ("PRESERVE".equals((String)(m_results.selectValue(null, "idta"))));
  }

  public boolean isClearThresholdsSelected()
  {
    return ("UNSET".equals((String)(m_results.selectValue(null, "idta"))));
  }

  // ----- Helpers --------------------------------------------------------------------//

  /*
   * Overrides BaselinePageView::_initialize()
   */
  protected void _initialize()
  {
    m_helpTopic = "generic_service_gc_cs_metric_baselines_adapt_thres_configure";
    // normalize the method
    String mthd = (String) m_results.selectValue(null, "mthd");
    // The defaults apply only when mthd is null or empty, and then all six values are overwritten
    // together. For example, a request carrying wlvl but no mthd loses its wlvl.
    if (mthd == null || mthd.length() == 0)
    {
      m_results.put("mthd", _DEFAULT_THRESHOLD_METHOD);
      m_results.put("wlvl", _DEFAULT_WARNING_LVL);    
      m_results.put("clvl", _DEFAULT_CRITICAL_LVL);   
      // Both occurrence counts share the default of 2.
      m_results.put("olvl", _DEFAULT_OCCURRENCES);    
      m_results.put("wpct", _DEFAULT_WARNING_PCT);    
      m_results.put("cpct", _DEFAULT_CRITICAL_PCT);   
      m_results.put("opct", _DEFAULT_OCCURRENCES);    
    }
    // normalize the threshold action
    String thresholdAction = (String) m_results.selectValue(null, "idta");
    // A null, empty or unrecognised action is normalised to UNSET. UNSET and PRESERVE are kept.
    if (thresholdAction == null ||
        (!"UNSET".equals(thresholdAction) && !"PRESERVE".equals(thresholdAction)))
    {
      m_results.put("idta", _DEFAULT_THRESHOLD_ACTION);
    }
  }

  // ----- data -----------------------------------------------------------------------//

  private static final String _DEFAULT_THRESHOLD_METHOD = "SIGLVL";
  /**
   * The significance levels are fractions, 0.99 for warning and 0.999 for critical. The percent
   * values for the PCTMAX method are 110 and 150.
   */
  private static final Float   _DEFAULT_WARNING_LVL      = new Float(0.99F);
  private static final Float   _DEFAULT_CRITICAL_LVL     = new Float(0.999F);
  private static final Integer _DEFAULT_WARNING_PCT      = new Integer(110);
  private static final Integer _DEFAULT_CRITICAL_PCT     = new Integer(150);
  private static final Integer _DEFAULT_OCCURRENCES      = new Integer(2);
  private static final String  _DEFAULT_THRESHOLD_ACTION = "UNSET";
  
  /**
   * These attribute names match the getters, for example chooseSiglvlText for getChooseSiglvlText
   * and clearChosen for getClearChosen.
   */
  public static final String ATTR_CHOOSESIGLVLTEXT = "chooseSiglvlText";
  public static final String ATTR_CHOOSEPCTMAXTEXT = "choosePctmaxText";
  public static final String ATTR_SIGLVLCHOSEN     = "siglvlChosen";
  public static final String ATTR_PCTMAXCHOSEN     = "pctmaxChosen";
  public static final String ATTR_CLEARCHOSEN      = "clearChosen";
}
