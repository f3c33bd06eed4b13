/*
 * Backs a page that edits one metric's source: the metric and column, the aggregate function and
 * the set of dependency targets. The constructor takes the metric's MetricSource, and most setters
 * write straight through to it while mirroring the chosen values into the inherited properties map
 * under the keys declared here. prepareInit seeds those properties once from the source's
 * aggregate function and dependencies. Dependencies change by row index into tableData, whose rows
 * hold a TargetData under "data", or by matching a label against depList rows. prepareData sets
 * table paging and builds the localized aggregate function choices.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.MetricSource;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public abstract class MetricSourcePageViewBean extends PageViewBean
{
  public static final String PAGE_TEXT_KEY = "pageText";

  public static final String METRIC_KEY = "metricColumn";

  public static final String METRIC_VALUE_KEY = "metricColumnValue";

  public static final String SINGLE_OR_MULTIPLE_KEY = "singleOrMulti";

  public static final String USE_SINGLE_KEY = "useSingle";

  public static final String USE_MULTIPLE_KEY = "useMultiple";

  public static final String SINGLE_DEP_KEY = "singleDep";

  public static final String SINGLE_DEP_VALUE_KEY = "singleDepValue";

  public static final String AGGREGATE_FUNCTION_KEY = "aggFunction";

  public static final String AGGREGATE_FUNCTION_VALUE_KEY = "aggFunctionValue";

  public static final String METRIC_SEP = "|";

  public static final String DEPS_KEY = "deps";
  
  /**
   * Rows are DictionaryData entries holding the TargetData under "data"; add/removeDepFromTable
   * flip their "selected" flag, and clearDeps empties the list.
   */
  protected GenDataObjectList tableData = new GenDataObjectList();
  
  /**
   * Drop-down rows; addDepFromDropDown matches a label against each row's "text" value and uses
   * its "data" value.
   */
  protected ArrayList depList = new ArrayList();
  
  protected ArrayList columnFormatsData = new ArrayList();
  
  private MetricSource data;
  
  private Metric metric;
  
  /**
   * Keyed by metric column value; setMetricValue copies the matching label and NLS id into the
   * source when the value changes.
   */
  protected Map metricNameColumn2Label    = new HashMap();
  protected Map metricNameColumn2NLSId     = new HashMap();
  /**
   * Last accepted metric value, kept so setMetricValue skips a repeat of the same value.
   */
  protected String metricValue;
  protected GenServiceTargetConfigData service;
  
  // to set the default value
  private boolean m_doInit;
  
  /**
   * metric must be non-null, since its source is read at once; m_doInit starts true so the first
   * prepareInit seeds the properties, and setMode fills the mode flags.
   */
  public MetricSourcePageViewBean(Metric metric,
                                  GenServiceTargetConfigData service,
                                  String pageDisplayMode)
  {
    this.metric = metric;
    data = metric.getMetricSource();
    this.service = service;
    m_doInit = true;
    setMode(pageDisplayMode);
  }
  
  public Metric getMetric()
  {
    return metric;
  }

  /**
   * Runs its body only once per bean: after the first call m_doInit is false and later calls
   * change nothing. Aggregate index 4 marks single-dependency use; any other index is copied to
   * AGGREGATE_FUNCTION_VALUE_KEY and multiple use is chosen.
   */
  protected void prepareInit (HttpServletRequest request) throws GenSvcException
  {
    if (m_doInit)
    {
      int aggFunctionIndex = data.getAggFunction();
      Set selDeps = data.getCopyOfDeps();
      // aggregate function index 4 means a single dependency is used
      if (aggFunctionIndex == 4) 
      {
        data.setIsSingleSelected(true);
        if (selDeps.size() ==1)
        {
          Iterator iterator = selDeps.iterator();
          TargetData member = (TargetData)iterator.next();
          // Only with exactly one dependency is its target name preselected; with zero or several,
          // SINGLE_DEP_VALUE_KEY keeps any earlier value.
          put(SINGLE_DEP_VALUE_KEY, member.getTargetName());
        }
        put(SINGLE_OR_MULTIPLE_KEY, USE_SINGLE_KEY);
        int aggFunctionDefault;
        // Index 4 is never written to the aggregate drop-down value; instead it gets 1 for the
        // "Performance" category and 2 for any other.
        if ("Performance".equals(getMetricCategory()))
        {
          aggFunctionDefault = 1;
        }
        else
        {
          aggFunctionDefault = 2;
        }
        put(AGGREGATE_FUNCTION_VALUE_KEY, new Integer(aggFunctionDefault));
      }
      else 
      {
        data.setIsSingleSelected(false);
        put(SINGLE_OR_MULTIPLE_KEY, USE_MULTIPLE_KEY);
        put(AGGREGATE_FUNCTION_VALUE_KEY, new Integer(aggFunctionIndex));
      }
      // Cleared so later requests keep the user's edits instead of re-seeding from the stored
      // source.
      m_doInit = false;
    }
  }
    
  public void validate(HttpServletRequest request) throws GenSvcException
  {
    // Validation is delegated to the MetricSource; with no source nothing is checked.
    if (data != null)
    data.validate();
  }
  
  public void setIsSingleSelected(boolean isSingleSelected)
  {
    data.setIsSingleSelected(isSingleSelected);
    // Only the flag and this property change; getIsSingleSelected reads the aggregate function,
    // not this flag.
    put(SINGLE_OR_MULTIPLE_KEY, isSingleSelected? USE_SINGLE_KEY : USE_MULTIPLE_KEY ); 
  }
  
  
  /**
   * The source always receives the value, but the drop-down property is updated only for an index
   * inside aggFunctionNames; for example -1 is stored in the source while the shown choice stays
   * as before.
   */
  public void setAggregateFunction(int aggFunction)
  {
    data.setAggFunction(aggFunction);
    if (aggFunction>=0 && aggFunction < MetricSource.aggFunctionNames.length)
    {
      put(AGGREGATE_FUNCTION_VALUE_KEY, new Integer(aggFunction));
    }
  }

  /**
   * True only when the source's aggregate function is index 4, whatever setIsSingleSelected last
   * recorded.
   */
  public boolean getIsSingleSelected()
  {
    return data.getAggFunction() == 4;
  }

  public abstract String getTargetType();

  public void setMetricName(String metricName)
  {
    data.setMetricName(metricName);
  }
  
  public void setMetricColumn(String metricColumn)
  {
    data.setMetricColumn(metricColumn);
  }
  
  /**
   * A null value is ignored and an unchanged value does nothing. A value missing from the two maps
   * gives null label and NLS id, which are still passed to the source.
   */
  public void setMetricValue(HttpServletRequest request, String metricValue)            
  {
    if (metricValue == null)
    {
      return;
    }
    if (!metricValue.equals(this.metricValue))
    {
      this.metricValue = metricValue;
      put(METRIC_VALUE_KEY, metricValue);
    
      data.setMetricColumnLabel((String) metricNameColumn2Label.get(metricValue));
      data.setMetricColumnNLSId((String) metricNameColumn2NLSId.get(metricValue));
    }
  }
  
  /**
   * An out-of-range index or a null row is ignored; otherwise the row's target joins the source's
   * dependencies and the row is marked selected.
   */
  public void addDepFromTable(int index)
  {
    if ((0 <= index) && (index < tableData.getLength()))
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      if (row != null)
      {
        TargetData member = (TargetData) row.selectValue(null,"data");
        data.addDep(member);
        row.put("selected",Boolean.TRUE);
      }
    }
  }
  
  public void removeDepFromTable(int index)
  {
    if ((0 <= index) && (index < tableData.getLength()))
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      if (row != null)
      {
        TargetData member = (TargetData) row.selectValue(null,"data");
        data.removeDep(member);
        row.put("selected",Boolean.FALSE);
      }
    }
  }
  
  /**
   * Returns null for an out-of-range index or a null row.
   */
  public TargetData getTargetFromTable(int index)
  {
    if ((0 <= index) && (index < tableData.getLength()))
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      if (row != null)
      {
        TargetData member = (TargetData) row.selectValue(null,"data");
        return member;
      }
    }
    return null;
  }
  
  /**
   * Empties the source's dependencies and both row lists, so the table and drop-down must be
   * rebuilt before index or label lookups find anything.
   */
  public void clearDeps()
  {
    data.clearDeps();
    tableData.clear();
    depList.clear();
  }
  
  public String getMetricName()
  {
    return data.getMetricName();
  }

  public String getMetricColumn()
  {
    return data.getMetricColumn();
  }
  
  public GenDataObjectList getTableData()
  {
    return tableData;
  }
  
  /**
   * Replaces the dependencies with the target of every row whose text equals the label; rows
   * sharing a label are all added, and no match leaves the set empty. A null label leaves the
   * current dependencies untouched.
   */
  public void addDepFromDropDown(String label)
  {
    if (label == null)
    {
      return;
    }
    data.clearDeps();
    for (int i=0; i<depList.size(); i++)
    {
      DictionaryData row = (DictionaryData) depList.get(i);
      if ((row != null) && label.equals(row.selectValue(null, "text")))
      {
        TargetData member = (TargetData) row.selectValue(null,"data");
        data.addDep(member);
      }
    }
  }
  
  /**
   * put drops nulls, so passing null keeps the previous selection.
   */
  public void setSingleDepSelection(String value)
  {
    put(SINGLE_DEP_VALUE_KEY, value);
  }

  public String getSingleDepSelection()
  {
    return (String)get(SINGLE_DEP_VALUE_KEY);
  }
  
  /**
   * Pages tableData with the default block size, then builds one choice per display name whose
   * value is its array index. Each display name must exist as a key in the bundle, or getString
   * throws MissingResourceException.
   */
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),request);
    prepareTableData(tableData);
    ArrayList aggFunctions = new ArrayList();
    for (int i=0; i<MetricSource.aggFunctionDisplayNames.length; i++)
    {
      DictionaryData row = new DictionaryData();
      String aggFunctionLabelID = MetricSource.aggFunctionDisplayNames[i];
      String label = rb.getString(aggFunctionLabelID);
      row.put("text",label);
      row.put("value",new Integer(i));
      aggFunctions.add(row);
    }
    put(AGGREGATE_FUNCTION_KEY, aggFunctions);
  }
  protected String getMetricCategory()
  {
    return metric.getMetricCategory();
  }

}
