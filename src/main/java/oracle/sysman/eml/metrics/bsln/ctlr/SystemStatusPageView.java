/*
 * Builds the data behind a metric-baseline status page on top of BaselinePageView: the baseline
 * type, the active and static baselines, the choice lists of moving-window sizes and subdivisions,
 * and localized accumulation and retention text. A controller fills it through the setters, and
 * the page then reads values through getters whose property names match the ATTR_ constants. The
 * active-baseline view and the static-baselines view are linked, because each of setActiveBaseline
 * and addStaticBaselines sets the static view's added-empty value depending on whether the active
 * baseline is static. URLs are built only through an injected EmBaselineURLGenerator, and every
 * URL method returns null until one is set.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.eml.BaselineMsg;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinesView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class SystemStatusPageView extends BaselinePageView
{
  /**************************************************************************/
  /***                                                                    ***/
  /***   I n s t a n c e   F i e l d s   &   P r o c e d u r e s          ***/
  /***                                                                    ***/
  /**************************************************************************/

  /**
   ** SystemStatusPageView constructor.
   **
   ** @param resultData   The input data
   ** @param appState     The application state.
   ** @param locale       The applicable locale.
   ** @param resourcePath Resource path to supply to the superclass
   **/

  public SystemStatusPageView(MessageData resultData, DataObject appState, Locale locale, String resourcePath)
  {
    // Passes the EmBaselineMsg class name to the superclass as its message bundle;
    // getMovingIntervals, getSubdividedBys, getAccumulation and getRetention load BaselineMsg
    // themselves instead.
    super(resultData, appState, EmBaselineMsg.class.getName(), locale, resourcePath);
  } // End SystemStatusPageView()


  public SystemStatusPageView()
  {
    // Builds a view with empty result data, an empty dictionary as application state, the JVM
    // default locale and "em/" as the resource path.
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  } // End SystemStatusPageView()


  public void setURLGenerator(EmBaselineURLGenerator urlGenerator)
  {
    // Both getURL methods go through this generator and return null while it is unset.
    m_bug = urlGenerator;
  }


  public String getType()
  {
    // "X" is returned when baselining is off, or when the results carry no "bltp" value or an
    // empty one.
    String type = "X";

    if (getBaseliningEnabled() == true)
    {
      String resultType = (String)getResults().selectValue(null, "bltp");

      if ((resultType != null) && (resultType.length() > 0))
      {
        type = resultType;
      }
    }

    return type;
  } // End getType()


  public BaselineView getActiveBaseline()
  {
    return m_activeBaselineView;
  } // End getActiveBaseline()


  public void setActiveBaseline(Baseline baseline)
  {
    // A view is built only for a non-null baseline, so hasActiveBaseline reports false otherwise.
    // getMovingIntervals and addStaticBaselines then call getBaseline() on it.
    m_activeBaselineView = (baseline != null) ? new BaselineView(this, baseline) : null;

    // The -1 goes to whatever static view exists now, so if addStaticBaselines runs after this it
    // replaces that view and the setting is lost. A null baseline leaves the static view's setting
    // unchanged.
    if ((baseline != null) && (baseline.isStatic() == true))
    {
      m_staticBaselinesView.setAddedEmpty(-1);
    }
  } // End setActiveBaseline()


  public Boolean hasActiveBaseline()
  {
    // Wraps the answer in a Boolean object, not a primitive boolean.
    return new Boolean(m_activeBaselineView != null);
  } // End hasActiveBaseline()


  public BaselinesView getStaticBaselines()
  {
    return m_staticBaselinesView;
  } // End getStaticBaselines()


  public void addStaticBaselines(Baseline[] staticBaselines)
  {
    // The new view replaces the one from the field initializer or an earlier call, so any
    // setAddedEmpty value set on the old view is lost.
    m_staticBaselinesView = new BaselinesView(this, staticBaselines);

    // Only a non-static active baseline, or no active baseline, sets the added-empty value to 0; a
    // static active baseline leaves the new view at its default.
    if ((m_activeBaselineView == null) ||
        (m_activeBaselineView.getBaseline().isStatic() == false))
    {
      m_staticBaselinesView.setAddedEmpty(0);
    }
  } // End addStaticBaselines()


  public DataObjectList getMovingIntervals()
  {
    ListDataObjectList movingIntervals = new ListDataObjectList();
    ResourceBundle     msgs= ResourceBundle.getBundle(BaselineMsg.class.getName(), getLocale());

    // With no active baseline or a static one, the list starts with an empty entry ahead of the
    // interval choices.
    if ((m_activeBaselineView == null) ||
        (m_activeBaselineView.getBaseline().isStatic() == true))
    {
      movingIntervals.addItem(new DictionaryData());
    }

    String fmt    = msgs.getString("ATTRVALFMT_NAMEMOVING");
    int    _IVAL_C= _MOVING_INTERVALS.length;

    for (int ivalI = 0; ivalI < _IVAL_C; ivalI++)
    {
      // Only windows no longer than the retention are offered. With retention 30 the entries are 7
      // and 21 days, and with the default retention of 0 only the optional empty entry is left.
      if (_MOVING_INTERVALS[ivalI] <= m_retention)
      {
        Object args[]     = new Object[1];
        args[0]           = new Integer(_MOVING_INTERVALS[ivalI]);
        DictionaryData interval= new DictionaryData();

        // "bsln" holds the localized label and "ivdy" holds the day count as a string.
        interval.put("bsln", MessageFormat.format(fmt, args));
        interval.put("ivdy", Integer.toString(_MOVING_INTERVALS[ivalI]));
        movingIntervals.addItem(interval);
      }
    }

    return movingIntervals;
  } // End getMovingIntervals()


  public DataObjectList getSubdividedBys()
  {
    ListDataObjectList subdividedBys = new ListDataObjectList();
    ResourceBundle     msgs= ResourceBundle.getBundle(BaselineMsg.class.getName(), getLocale());
    String             intervalDays = (String)getResults().selectValue(null, "ivdy");

    // Because && binds tighter than ||, this reads as (a non-static active baseline) or (a
    // non-empty "ivdy" in the results). Either one gives subdivision choices.
    if ((m_activeBaselineView != null) &&
        (m_activeBaselineView.getBaseline().isStatic() == false) ||
        (intervalDays != null) && (intervalDays.length() != 0))
    {
      // Needs setSubintervalKeys to have been called first, because the field has no initial
      // value.
      int _SIVK_C= m_subintervalKeys.length;

      for (int sivkI= 0; sivkI < _SIVK_C; sivkI++)
      {
        DictionaryData subdividedBy= new DictionaryData();

        subdividedBy.put("name", BaselineView.getSubdividedByLabel(m_subintervalKeys[sivkI], msgs));
        subdividedBy.put("subdividedBy", m_subintervalKeys[sivkI]);
        subdividedBys.addItem(subdividedBy);
      }
    }
    else
    {
      // Otherwise the list holds one "bsln" entry with the not-applicable text.
      subdividedBys.addItem(new DictionaryData("bsln", msgs.getString("ATTRVAL_NOTAPPLICABLE")));
    }

    return subdividedBys;
  } // End getSubdividedBys()


  public void setSubintervalKeys(String[] subintervalKeys)
  {
    if (subintervalKeys == null)
    {
      // A null argument becomes an empty array, so getSubdividedBys then adds no subdivision
      // choices in its first branch.
      m_subintervalKeys = new String[0];
    }
    else
    {
      // Stores the caller's array reference as it is, without copying it.
      m_subintervalKeys = subintervalKeys;
    }
  } // End setSubintervalKeys()


  public String getAccumulation()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(BaselineMsg.class.getName(), getLocale());
    String pattern = bundle.getString("ATTRVAL_ACCUMULATION");
    Integer days = new Integer(m_accumulation);

    return MessageFormat.format(pattern, days);
  } // End getAccumulation()


  public String getRetention()
  {
    String retention= null;

    // Retention text appears only when retention exceeds accumulation. Accumulation 7 with
    // retention 7 returns null, and retention 30 returns the formatted pattern for 30 days.
    if (m_retention > m_accumulation)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(BaselineMsg.class.getName(), getLocale());
      String pattern = bundle.getString("ATTRVAL_RETENTION");
      Integer days = new Integer(m_retention);

      retention = MessageFormat.format(pattern, days);
    }

    return retention;
  } // End getRetention()


  /* Set the accumulation and retention values; A negative value indicates not to set this */
  public void setAccumulationAndRetention(int accumulation,
                                          int retention)
  {
    // For example, (-1, 30) updates only the retention.
    if (accumulation >= 0)
    {
      m_accumulation = accumulation;
    }

    if (retention >= 0)
    {
      m_retention = retention;
    }
  } // End setAccumulationAndRetention()


  public boolean getTargetGranularity()
  {
    // True exactly when an enable-baselining URI has been set.
    return m_enableBaseliningURI != null;
  } // End getTargetGranularity()


  public String getEnableBaseliningAction()
  {
    // Shows the enable action while collection is disabled and the disable action otherwise, with
    // text taken from the superclass bundle.
    return getBundle().getString(m_baseliningDisabled ? "ACTION_ENABLECOLLECTION" :
        "ACTION_DISABLECOLLECTION");
  } // End getEnableBaseliningAction()


  public String getEnableBaseliningURI()
  {
    return m_enableBaseliningURI;
  } // End getEnableBaseliningURI()


  public void setEnableBaseliningURI(String enableBaseliningURI)
  {
    m_enableBaseliningURI = enableBaseliningURI;
  } // End setEnableBaseliningURI()


  public String getRetentionURI()
  {
    return m_retentionURI;
  } // End getRetentionURI()


  public void setRetentionURI(String retentionURI)
  {
    m_retentionURI = retentionURI;
  }


  public boolean getDataSourceGranularity()
  {
    // True exactly when a data-source registration URI has been set.
    return m_registerDataSourcesURI != null;
  } // End getDataSourceGranularity()


  public String getRegisterDataSourcesURI()
  {
    return m_registerDataSourcesURI;
  } // End getRegisterDataSourcesURI()


  public void setRegisterDataSourcesURI(String registerDataSourcesURI)
  {
    m_registerDataSourcesURI = registerDataSourcesURI;
  }


  public String getBaselineThresholdsURI()
  {
    return m_thresholdsURI;
  } // End getBaselineThresholdsURI()


  public void setBaselineThresholdsURI(String baselineThresholdsURI)
  {
    m_thresholdsURI = baselineThresholdsURI;
  } // End setBaselineThresholdsURI()


  public String getCancelURI()
  {
    return m_cancelURI;
  }


  public void setCancelURI(String cancelURI)
  {
    m_cancelURI = cancelURI;
  }


  public String getURL(String action, String otherNavActions[], String params[])
  {
    String newURL = null;

    if (m_bug != null)
    {
      // Passes the current results along with the action, so the generator can build the URL from
      // page data.
      newURL = m_bug.getURL(action, m_results, otherNavActions, params);
    }

    return newURL;
  }


  public String getURL(String action, Map params)
  {
    String newURL = null;

    if (m_bug != null)
    {
      newURL = m_bug.getURL(action, params);
    }

    return newURL;
  }


  protected void _initialize()
  {
    // Tolerates null results, which then get the generic help topic. Only a "type" of
    // "oracle_database" selects the database topic.
    Object targetType = (m_results != null) ? m_results.selectValue(null, "type") : null;
    m_helpTopic     = "oracle_database".equals(targetType) ?
        "oemdba_consens_metric_baselines_page" : "generic_service_gc_cs_metric-baselines";
  } // End _initialize()


  int _getMaximumInterval()
  {
    int _IVAL_C= _MOVING_INTERVALS.length;
    // Scans from the largest window down to index 1 and stops at the first window that fits the
    // retention. Index 0 is never tested, so the result is at least 7. Retention 30: 91 and 35 are
    // skipped and 21 is returned; retention 5 returns 7.
    int ivalI; for (ivalI= _IVAL_C - 1; ivalI >= 1 && _MOVING_INTERVALS[ivalI] > m_retention; ivalI--);

    return _MOVING_INTERVALS[ivalI];
  } // End _getMaximumInterval()


  /**************************************************************************/
  /***                                                                    ***/
  /***   I n s t a n c e   F i e l d s   &   P r o c e d u r e s          ***/
  /***                                                                    ***/
  /**************************************************************************/

  static final int    _MOVING_INTERVALS[]= { 7, 21, 35, 91 };

  /**
   * The value of each constant is the property name of a getter in this class, such as "type" for
   * getType.
   */
  public static final String  ATTR_TYPE                 ="type";
  public static final String  ATTR_ACTIVEBASELINE       ="activeBaseline";
  public static final String  ATTR_STATICBASELINES      ="staticBaselines";
  public static final String  ATTR_MOVINGINTERVALS      ="movingIntervals";
  public static final String  ATTR_SUBDIVIDEDBYS        ="subdividedBys";
  public static final String  ATTR_ACCUMULATION         ="accumulation";
  public static final String  ATTR_RETENTION            ="retention";
  public static final String  ATTR_TARGETGRANULARITY    ="targetGranularity";
  public static final String  ATTR_ENABLEBASELININGACTION="enableBaseliningAction";
  public static final String  ATTR_ENABLEBASELININGURI  ="enableBaseliningURI";
  public static final String  ATTR_AWRRETENTIONURI      ="retentionURI";
  public static final String  ATTR_DATASOURCEGRANULARITY="dataSourceGranularity";
  public static final String  ATTR_REGISTERDATASOURCESURI="registerDataSourcesURI";
  public static final String  ATTR_THRESHOLDSURI        ="baselineThresholdsURI";
  public static final String  ATTR_CANCELURI = "cancelURI";

  protected EmBaselineURLGenerator
                               m_bug                    = null;

  /**
   * Both start at 0, so until they are set the moving-interval list has no windows and
   * getRetention returns null.
   */
  protected int                m_accumulation           = 0;
  protected int                m_retention              = 0;
  protected String            []
                               m_subintervalKeys;

  protected BaselineView       m_activeBaselineView    = null;
  /**
   * Starts as an empty view so that setActiveBaseline and getStaticBaselines work before
   * addStaticBaselines is called.
   */
  protected BaselinesView      m_staticBaselinesView = new BaselinesView(this, new Baseline[0]);
  protected String             m_enableBaseliningURI   = null;
  protected String             m_retentionURI = null;
  protected String             m_registerDataSourcesURI= null;
  /**
   * These two URIs default to "" rather than null, so their getters return an empty string when
   * unset.
   */
  protected String             m_thresholdsURI         = "";
  protected String             m_cancelURI = "";
} // End class SystemStatusPageView
