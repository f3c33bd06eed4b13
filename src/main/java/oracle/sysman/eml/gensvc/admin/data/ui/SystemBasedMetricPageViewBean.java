package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.SystemMemberTargetData;
import oracle.sysman.eml.gensvc.admin.data.SystemMetricSource;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.admin.util.KeySelectorUIIntgUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;

/** This class is the View Bean for a SystemBased Metric Select
 * page (e.g. predefined metric select page, userdefined metric select 
 * page). It controls the presentation of such page.
 * 
 */
public class SystemBasedMetricPageViewBean extends MetricSourcePageViewBean
{
  public static final String SYSTEM_NAME_KEY        = "systemName";
  public static final String TARGET_TYPE_VALUE_KEY  = "targetTypeValue";
  public static final String METRIC_DISPLAY_VALUE_KEY  = "metricDisplayValue";
  public static final String TARGET_TYPE_KEY        = "aggTargetType";
  public static final String COMPONENTS_FILTER_KEY  = "componentsFilter";
  public static final String COMPONENTS_FILTER_VALUE_KEY  = "componentsFilterValue";
  public static final String KEY_COMPONENTS_ONLY_KEY  = "keyComponetsOnly";
  public static final String ALL_COMPONENTS_KEY     = "allComponents";
  public static final String OBJECTS_KEY            = "objects";
  public static final String OBJECTS_ONCLICK_KEY    = "objectsOnClick";
  public static final String SELECTED_TARGETS       = "selectedTargets";
  public static final String TARGET_TYPE_CHANGED_EVENT = "targetTypeChanged";
  public static final String COMPONENTS_FILTER_CHANGED_EVENT = "componentsFilterChanged";
  public static final String METRIC_CHANGED_EVENT         = "metricChanged";
  public static final String SHOW_OBJECTS_KEY  = "showObjects"; 
  public static final String PROCESS_SELECTED_METRICS_EVENT = "processSelectedMetrics";
  
  /** The MetricSource this page manages
   * 
   */
  private SystemMetricSource data;

  /** This flag is a marker for <code>prepareInit</code>. <code>prepareInit</code>
   * should do its work only once. The flag is set to <code>true</code> by the
   * constructor and reset to <code>false</code> at the end of <code>prepareInit</code>,
   * which skips its body when the flag is <code>false</code>.
   * 
   * It is handy for calling the same method multiple times, like controller 
   * always calls a <code>prepareData</code> method after every event is processed to
   * pre-process the view data, yet the view data must have been initialized before 
   * any event ever happened.
   */
  private boolean m_doInit;

  /** This hashtale stores all the possible drop down entries user
   * can select from the drop down menu.
   * 
   */
  private Map metricDropDownKeys2Entries = new HashMap();
  
  /** This array list holds the metric drop down entries.
   * 
   */
  private ArrayList metricColumns = new ArrayList();

  /** This Map tells whether a specific metricName|metricColumn pair is transposed.
   *  Populated from the call to GET_INFO_FOR_SYS_METRIC_PROM.
   */
  private Map metricNameColumn2IsTransposed = new HashMap ();
 
  /** The constructor to use.
   * 
   * @param aMetric           The Metric Object for this page to manage.
   * @param aService          The GenServiceTargetConfigData Object 
   *                          from which this page belongs.
   */
  public SystemBasedMetricPageViewBean(Metric aMetric, GenServiceTargetConfigData aService, String pageDisplayMode)
  {
    super(aMetric, aService, pageDisplayMode);
    if (null == aMetric) throw new IllegalArgumentException("The input Metric is null");
    if (null == aService) throw new IllegalArgumentException("The input GenServiceTargetConfigData is null");
    if (aMetric.getMetricSource() instanceof SystemMetricSource)
    {
      data = (SystemMetricSource)aMetric.getMetricSource();
      m_doInit  = true;
    }
    else 
    {
      throw new IllegalArgumentException("The input Metric Source is not a SystemMetricSource");
    }  
  }
  
  /* The method extends the super class method and firstly calls the 
   * super class method
   * 
   * @see oracle.sysman.eml.gensvc.admin.data.ui.MetricSourcePageViewBean#prepareInit(javax.servlet.http.HttpServletRequest)
   */
  protected void prepareInit(HttpServletRequest request) throws GenSvcException
  {
    if (m_doInit) 
    {
      super.prepareInit(request);
      SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
      
      if (system != null)
      {
        put(SYSTEM_NAME_KEY, system.getTargetName());
      }
      put("singleDep", depList);
      put("tableData", tableData);
      
      ColumnInfo[] columnInfoArray = new ColumnInfo[2];
      columnInfoArray[0] = new ColumnInfo("", null, true);
      columnInfoArray[1] = new ColumnInfo("", null, true);
      tableData.setColumnInfo(columnInfoArray);
      
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "50%");
      columnFormatsData.add(column);
  
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "50%");
      columnFormatsData.add(column);
      put("columnFormatsData", columnFormatsData);
      
      OracleConnection conn = null;
      try
      {
        conn = GenSvcUtil.getConnection(request);
        String targetType = this.getTargetType();
        Set targetTypes = getAllTargetTypes(conn);
        if (null == targetType || targetType.length() == 0)
        {
          // Get the default target type if none is stored yet
          if (system != null)
          {
            // Pick the target type which have key component as its member.
            ArrayList systemComponents = system.getMemberTargets();
            for (int i = 0;i < systemComponents.size(); i++)
            {
              SystemMemberTargetData component = (SystemMemberTargetData) systemComponents.get(i);
              if (component.getIsCritical())
              {
                if(targetTypes.contains(component.getTargetType()))
                {
                  targetType = component.getTargetType();
                  break;
                }
              }
            }
            // Select a non-key component when no key component target type is found.
            if (targetType == null)
            {
              for (int i = 0;i < systemComponents.size(); i++)
              {
                SystemMemberTargetData component = (SystemMemberTargetData) systemComponents.get(i);
                if(targetTypes.contains(component.getTargetType()))
                {                
                  targetType = component.getTargetType();
                  break;
                }
              }
            }
          }
        }
        else
        {
          // Keep the target type if it can be found in the targetTypes.
          if (!targetTypes.contains(targetType))
          {
          }
        }
        
        // Populated target type drop down list.
        if ("createMode".equals(getMode()))
        {
          // Set target Type label
          if (system  != null)
            prepareTargetTypes(request, (ArrayList)system.getMemberTargets(),  targetTypes);      
        }
        else
        {
          String label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType); 
          if (label != null)
          {
            put(TARGET_TYPE_KEY, label);
            put(TARGET_TYPE_VALUE_KEY,  targetType);
          }
          else if (targetType != null)
          { 
            put(TARGET_TYPE_KEY, targetType);
            put(TARGET_TYPE_VALUE_KEY,  targetType);
          }
        }
        // Populate dependencies
        if (targetType != null)
        {
      	  selectTargetType(request,conn,targetType, false);
        }
      }
      catch (SQLException ex)
      {
        throw new GenSvcException(ex);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
      m_doInit  = false;
    }
  }
  
  public void updateForm(HttpServletRequest request)
  {
    String targetType = request.getParameter(TARGET_TYPE_KEY);
    if (null != targetType) 
    {
      setTargetType(targetType);
    }
    
    String singleOrMulti = request.getParameter("singleOrMulti");

    // metricValue is the drop-down key for the current metric. A transposed entry carries a single
    // fixed key value, and that value replaces whatever objects the user typed for each selected
    // target.
    MetricDropDownEntry metricEntry = (MetricDropDownEntry) metricDropDownKeys2Entries.get(metricValue); 
    String transposedKeyValue = null;
    if (metricEntry instanceof TransposedMetricDropDownEntry)
      transposedKeyValue = ((TransposedMetricDropDownEntry)metricEntry).getMetricKeyValue();

    if (singleOrMulti != null)
    {
      if ("useSingle".equals(singleOrMulti))
      {
        String keyValues = request.getParameter(OBJECTS_KEY);
        this.data.removeAllKeyValues();  // only a single one allowed
  
        String label = request.getParameter("singleDep");
        for (int i = 0; i<this.depList.size(); ++i)
        {
          DictionaryData row = (DictionaryData) this.depList.get(i);
          // label comes straight from the "singleDep" request parameter and is dereferenced here.
          // The useSingle branch therefore requires that parameter whenever depList is non-empty.
          if (null != row && label.equals(row.selectValue(null, "text")))
          {
            TargetData member = (TargetData) row.selectValue(null, "data");
            if (transposedKeyValue != null)
            {
              this.data.addKeyValue(member, transposedKeyValue);
            }
            else
            {              
              if (null != keyValues && keyValues.trim().length()>0)
              {          
                StringTokenizer st = new StringTokenizer(keyValues, ",");
                while (st.hasMoreTokens())
                {
                  String key = st.nextToken();
                  this.data.addKeyValue(member, key);
                }
                // The break sits only on the path where key values were typed. The transposed and
                // empty paths keep scanning the remaining rows.
                break;  // select only 1 and return
              }
              else
              {
                this.data.removeAllKeyValues();
              }
            }
          }
        }
      } 
      else   // process when thru the table controller on change to multiselect
      {           
        String sLength = (String)request.getParameter("deps:length");
        if (null != sLength)
        {
          // parseInt throws NumberFormatException on a non-numeric "deps:length". The index bounds
          // for each row are checked later in addKeyValueFromTable and removeKeyValueFromTable.
          int length = Integer.parseInt(sLength);
          String targetPrefix = "deps:objects:";
          for (int i = 0; i<length; ++i)
          {
            if(transposedKeyValue != null)
            {
              addKeyValueFromTable(i, transposedKeyValue);
            }
            else
            {
              String keyValues = (String)request.getParameter(targetPrefix+i);
              if (keyValues != null)
              {
                // Old key values of this row are removed first, so the posted comma list replaces
                // them rather than adding to them.
                removeKeyValueFromTable(i);
                StringTokenizer st = new StringTokenizer(keyValues, ",");
                while (st.hasMoreTokens())
                {
                  String key = st.nextToken();
                  addKeyValueFromTable(i, key);
                }
              }
              else
              {
                removeKeyValueFromTable(i);
              }
            }// remove non-selected values
          }
        }
      }
    }
  }

  /** Remove a key value from a given row in the table
   * 
   */
  private void removeKeyValueFromTable(int index)
  {
    // Indexes outside the table are ignored silently, so a stale or oversized posted length cannot
    // reach getItem.
    if (0<=index && index<this.tableData.getLength())
    {
      DictionaryData entry = (DictionaryData) this.tableData.getItem(index);
      if (null!=entry)
      {
        TargetData target =  (TargetData) entry.selectValue(null, "data");
        data.removeKeyValues(target);
      }
    }
  }
  
  /** Add a key value to a given row in the table
   * 
   */
  private void addKeyValueFromTable(int index, String key)
  {
    if (0<=index && index<this.tableData.getLength())
    {
      DictionaryData entry = (DictionaryData) this.tableData.getItem(index);
      if (null!=entry)
      {
        TargetData target =  (TargetData) entry.selectValue(null, "data");
        data.addKeyValue(target, key);
      }
    }
  }
  
  /** This method basically will prepare the components filter's drop down 
   *  list and set its selected value in the view bean.
   * @param targetType
   * @param isChangeTargetType
   */
  private void prepareComponentsFilterDropDown(String targetType, boolean isChangeTargetType)
  {
    // when a non-key component of this type is already selected,
    // current filter is set to allComponents.
    if (!isChangeTargetType)
    {
      // On a normal page load the filter defaults to key components only. It switches to all
      // components when a non-key member of this type is already among the selected deps, so that
      // member stays visible in the table.
      boolean showAll = false;
      Set selDeps = this.data.getCopyOfDeps();
      Iterator iterator = selDeps.iterator();
      while(iterator.hasNext())
      {
        SystemMemberTargetData member = (SystemMemberTargetData) iterator.next();
        if (!member.getIsCritical() && targetType.equals(member.getTargetType()))
        {
          showAll = true;
          break;
        }
      }

      put(COMPONENTS_FILTER_VALUE_KEY, showAll?ALL_COMPONENTS_KEY:KEY_COMPONENTS_ONLY_KEY);
    }
    else // when change on system member target type
    {
        // when chnaged to a type with only non-key components, current filter is 
        // set to allComponents, else current filter is set to keyComponentsOnly
        SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
        if (system != null)
        { 
          ArrayList systemMembers = (ArrayList)system.getMemberTargets();
          // After a type change the filter is shown as all components unless at least one key
          // member has this type. A type with only non-key members would otherwise show an empty
          // table.
          boolean showAll = true; // assume to be showAll
          for (int i = 0, n=systemMembers.size(); i<n; ++i)
          {
            SystemMemberTargetData member = (SystemMemberTargetData)systemMembers.get(i);
            if(member.getIsCritical() && targetType.equals(member.getTargetType())) // meet a key component
            {
              showAll = false; // not to be showAll
              break;
            }
          }
          put(COMPONENTS_FILTER_VALUE_KEY, showAll?ALL_COMPONENTS_KEY:KEY_COMPONENTS_ONLY_KEY);
        }
    }
  }

  /** Make the target type selection took effect.
   * 
   */
  public void selectTargetType(HttpServletRequest request, OracleConnection connection, String targetType, boolean isChangeTargetType)
      throws GenSvcException
  {
    // Error code 3 is raised for a missing target type. prepareInit never reaches this point with
    // a null type.
    if (targetType == null)
    {
      throw new GenSvcException(3);
    }
    try
    {
      setTargetType(targetType);
      if ("createMode".equals(this.getMode()))
      {
        // In create mode a type change drops the chosen metric, because the old metric name and
        // column belong to the previous type's metric list.
        if (isChangeTargetType && data != null)  // change in target operation
        {
          data.setMetricName(null);
          data.setMetricColumn(null); 
        }
      }

      // Always clear key value i.e. no object has been selected yet
      // when target type selection changes.
      if (isChangeTargetType)
      {
        data.removeAllKeyValues();
        // Clearing metricValue makes the next setMetricValue treat any value as changed, even if
        // it equals the old key.
        metricValue = null;
      }
      // Order matters here. The metric entries must be rebuilt before the filter and the deps,
      // because populateSelectedDeps looks up the current metricValue in
      // metricDropDownKeys2Entries.
      populateMetricColumns(request, connection, targetType);  // populate metric collections on changing metric type
      prepareComponentsFilterDropDown(targetType, isChangeTargetType);
      if ("createMode".equals(this.getMode()))
      {
        //Populate dependency target list when create SystemBasedMetricPage
        //Select all targets by default in SystemBasedMetricPage
        populateSelectedDeps(request, targetType, isChangeTargetType);
      }
      else
      {
        // Outside create mode existing selections are kept, so rows are marked from
        // data.containsDep rather than all selected.
        populateSelectedDeps(request, targetType, false);
      }
    }
    catch (SQLException ex)
    {
      throw new GenSvcException(ex);
    }
  }
  
  
  /** Get the showObjects flag, if there is a key value column associated with 
   *  the metric column, ( metric name should always be the one associated with 
   *  the metric column) then this method returns true, otherwise, it returns 
   *  false. 
   * 
   * @param metricNameColumn
   */
  private boolean getShowObjects(String metricNameColumn)
  {
    Object entry = this.metricDropDownKeys2Entries.get(metricNameColumn);
    // A transposed metric is already tied to one key value, so no object selector is shown for it.
    if (null != entry && entry instanceof TransposedMetricDropDownEntry)
      return false;

    if (null != entry && entry instanceof NormalMetricDropDownEntry)
    {
      String keyCol = ((NormalMetricDropDownEntry)entry).getMetricKeyColumn();
      if (null != keyCol && keyCol.trim().length()>0)
      {
        return true;
      }  
    }
    return false;
  }
  
  /** When metric is selected from the drop down menu, there are additional stuff
   *  for this page view bean to do.
   *  e.g. If there is the key value then the view should display 
   *  keys instead of labels, and then process the key value meta data...
   */
  public void setMetricValue(HttpServletRequest request, String inValue)
  {
    // change the view
    setMetricValue(request, inValue,true);
  }
  
  /** When metric is selected from the drop down menu, there are additional stuff
   *  for this page view bean to do.
   *  e.g. When load a page from an existing SystemMetric or user create 
   *  a new SystemMetric, there is no need to change from existing selection.
   *  Hence flag 'isChangeMetric' is false when called while populating the 
   *  drop down, so deps are not changed. 
   *  User can change targets selection manually.
   */
  private void setMetricValue(HttpServletRequest request, String inValue, boolean isChangeMetric)
  {
    // A null value leaves the current selection untouched.
    if (null == inValue) return;
    
    // optimization to process on change of values only
    if (!inValue.equals(metricValue))
    {
      super.setMetricValue(request, inValue);  
      // getShowObjects must see the incoming value, not metricValue. Otherwise the key-value
      // requirement would be computed for the previous metric.
      boolean showObjectSelector = getShowObjects(inValue);  // note, need to use the value passed in
      this.data.setIsKeyValueRequired(showObjectSelector);
        
      if (isChangeMetric)  // change in metric operation
      {
        // Always clear key value in order to change to another metric, 
        // i.e selected objects on previous metric may be invlaid on current metric.
        data.removeAllKeyValues(); 
        // Passing true reselects every possible target of the new metric and rebuilds the table
        // from the empty key-value state.
        populateSelectedDeps(request, getTargetType(), true); // need to clear the existing table data and populate the selected elements
      }
    }
  }
  
  /** Select a component filter value.
   * 
   */
  public void selectComponentFilter(HttpServletRequest request, String value)
  {
    if (KEY_COMPONENTS_ONLY_KEY.equals(value))  // only add the key ones
    {
      put(COMPONENTS_FILTER_VALUE_KEY, value);
      populateSelectedDeps(request, getTargetType(), false);
    }
    else if (ALL_COMPONENTS_KEY.equals(value))
    {
      put(COMPONENTS_FILTER_VALUE_KEY, value);
      populateSelectedDeps(request, getTargetType(), false);
    }
    // Returning to the first block avoids showing a start offset beyond the length of the newly
    // filtered table.
    this.tableData.setStart(0);
  }
  
  /** Prpare the Target Type drop down list, which is targetType selectivity of new SystemMetric
   * 
   *
   */
  private void prepareTargetTypes (HttpServletRequest request, ArrayList systemComponents, Set targetTypes)
  {
    Map targetTypeEntries = new HashMap();
    if (systemComponents != null  &&  targetTypes != null)
    {
      for (int i=0;i<systemComponents.size(); ++i)
      {
        SystemMemberTargetData component = (SystemMemberTargetData)systemComponents.get(i);
        String targetType = component.getTargetType();
        // Each target type yields one entry, keyed by type, however many members share it. Because
        // entries go into a HashMap, the order of the resulting list is unspecified.
        if (!targetTypeEntries.containsKey(targetType))
        {
          String label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType); 
          DictionaryData entry = new DictionaryData();
          if (label != null)
          {                       
            entry.put("text", label);
            entry.put("value",  targetType);            
          }
          else if (targetType != null)
          {
            entry.put("text", targetType);
            entry.put("value", targetType);              
          }      
          // When both the label and the type are null, the entry stays empty, with no text or
          // value.
          targetTypeEntries.put(component.getTargetType(), entry);
        }
      }
    }
    java.util.ArrayList types = new java.util.ArrayList();
    types.addAll(targetTypeEntries.values());
    put(TARGET_TYPE_KEY, types);
  }
  
  /** Get the target type of the current collection
   * @return String 
   */
   public String getTargetType()
   {
     return data.getTargetType();
   }
  
  /** check whether a dep should be included according current component filter selection
   * 
   * @param member
   * @return
   */
  private boolean showDep(TargetData member)
  {
    String filter = (String)get(COMPONENTS_FILTER_VALUE_KEY);
    boolean showAll = false;
    // A missing or unknown filter value acts like key components only, so only critical members
    // are shown.
    if (KEY_COMPONENTS_ONLY_KEY.equals(filter))
    {
      showAll = false;
    }
    else if (ALL_COMPONENTS_KEY.equals(filter))
    {
      showAll = true;
    }
    // The cast requires every member passed in to be a SystemMemberTargetData.
    if (((SystemMemberTargetData)member).getIsCritical() || showAll)
    {
      return true;
    }
    return false;
  }
    
  /** Compose the dependency list when load page when change the target type or switch page between
   * existing SystemMetric edit pages.
   * 
   *
   */
  private void populateSelectedDeps(HttpServletRequest request, String targetType, boolean selectAll)
  {
    if (targetType == null)
    {
      return;
    }
    MetricDropDownEntry metricEntry = (MetricDropDownEntry) metricDropDownKeys2Entries.get(metricValue);
    SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
    if (system == null) 
      return;
    ArrayList memberTargets =(ArrayList) system.getMemberTargets();
    // Nothing is rebuilt when metricValue has no entry. In that case the previous depList and
    // table are kept as they are.
    if (metricEntry != null)
    {
      populateSelectedDeps(request, memberTargets, metricEntry.getTargets(), targetType, selectAll);
    }    
  }
  
  /** Compose the dependency list when load page 
   * 
   * @param allMemberDeps
   * @param allPossibleDeps
   * @param targetType
   * @param selectAll
   */
  private void populateSelectedDeps(HttpServletRequest request, ArrayList allMemberDeps, Set allPossibleDeps, String targetType, boolean selectAll)
  {
    if (targetType == null)
    {
      return;
    }    
    boolean showInTable = true;
    // Both lists are rebuilt from scratch. depList keeps every possible member for the
    // single-select list, while tableData holds only the members that pass the component filter.
    this.depList.clear();
    this.tableData.clear();
    int j = 0;
    for (int i = 0; i<allMemberDeps.size(); ++i)
    {
      TargetData member = (TargetData) allMemberDeps.get(i);
      // A member that the current metric cannot be collected for is removed from the stored deps,
      // so stale selections do not survive a metric or type change.
      if (allPossibleDeps.contains(member))
      {
        DictionaryData row = new DictionaryData();
        row.put("text", member.getTargetName());
        row.put("data", member);
        
        // showInTable is always true here, so every row gets a "selected" flag.
        if (showInTable)
        {
          if (selectAll)
          {
            row.put("selected", Boolean.TRUE);
          }
          else
          {
            row.put("selected", this.data.containsDep(member) ? Boolean.TRUE : Boolean.FALSE);
          }          
        }
        
        String keyValues = this.data.getKeyValues(member);
        if (null!=keyValues) row.put(OBJECTS_KEY, keyValues);
        // build key selector
        StringBuffer onClickString = new StringBuffer();
        onClickString.append("showMetrics(");
        onClickString.append("'");
        // The LOV id uses the row position within the current table block (j modulo the block
        // size), not the absolute index, so it matches the "deps:objects:N" parameter names the
        // table posts for its visible rows. j counts only rows added to tableData. With a block
        // size of 10, the 13th shown row gets "deps:objects:2".
        onClickString.append("deps:objects:"+j%this.tableData.getBlockSize());
        onClickString.append("'");
        onClickString.append(", ");
        onClickString.append("'");
        onClickString.append(member.getTargetName());
        onClickString.append("'");
        onClickString.append(", ");
        onClickString.append("false");
        onClickString.append(")");

        row.put(OBJECTS_ONCLICK_KEY, onClickString.toString());
        if (showDep(member))
        {
          this.tableData.addItem(row);
          ++j;
        }
        this.depList.add(row);
      }
      else
      {
        //member is no longer possible for device for now
        data.removeDep(member);        
      }
    }
    if (selectAll)
    {
      // When everything is preselected, a single candidate switches the page to single-select
      // mode, and two or more switch it to multi-select.
      if (depList.size() > 1)
      {
        this.setIsSingleSelected(false);
      }
      else  // only 1 object, change to single
      {
        this.setIsSingleSelected(true);   
      }           
    }
    this.tableData.setStart(0);
  }

  
  /** Populate dependency target list and drop down entry on change from metric df type. 
   * 
   * @param request
   * @param conn
   * @param targetType
   * @throws SQLException
   */
  private void populateMetricColumns(HttpServletRequest request, OracleConnection conn, String targetType) throws SQLException
  {

    if (targetType == null) return;
    if (conn == null) return ;

    SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();

    if (system == null) return;

    ArrayList allPossibleDeps = (ArrayList)system.getMemberTargets();
    ArrayList targets = new ArrayList();

    // Generate targetName --> TargetData mapping of the members of this target type,
    // used for adding targets to the drop down entries
    Map targetName2TargetData = new HashMap();
    // Only members of the chosen type are sent to the procedure. The name-to-data map lets cursor
    // rows, which carry target names, be turned back into TargetData.
    for (int i=0; i<allPossibleDeps.size(); ++i)
    {
      TargetData entry = (TargetData)allPossibleDeps.get(i);
      String targetName = entry.getTargetName();
      if (targetType.equals(entry.getTargetType()))
      {
        targets.add(targetName);
        targetName2TargetData.put(targetName, entry); 
      }	
    }

    ResultSet metricColumnCursor = null;
    ResultSet metricKeyColumnCursor = null;
    OracleCallableStatement stmt = null;

    try
    {
      String procedure =
          "BEGIN GENSVC.GET_INFO_FOR_SYS_METRIC_PROM(?,?,?,?,?,?); END;";
      stmt = (OracleCallableStatement) conn.prepareCall(procedure);
      stmt.clearParameters();
      int iBind = 1;

      /* Pass a null array when there are no targets */
      if (targets != null  &&  targets.size() != 0)
      {
        Object[] targetsArray = targets.toArray();
        ArrayDescriptor arrayDesc =
            ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        stmt.setARRAY(iBind++, new ARRAY(arrayDesc, conn, targetsArray));
      }
      else
        stmt.setNull(iBind++, Types.ARRAY, "SMP_EMD_STRING_ARRAY");

      stmt.setString(iBind++, targetType);
      stmt.setString(iBind++, this.getMetricCategory());
      // only when we are in create mode, we show only enabled metrics.
      boolean showEnabledOnly = "createMode".equals(getMode()); 
      // Only create mode restricts the list to enabled metrics ("Y"). Edit mode passes "N", so an
      // existing metric is still listed.
      stmt.setString(iBind++, showEnabledOnly ? "Y" : "N");

      // The two OUT cursors follow the four IN binds, at positions 5 and 6. The same positions are
      // used to read them back after execute.
      int iFirstOut = iBind;
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.execute();

      metricColumnCursor = stmt.getCursor(iFirstOut++);
      metricKeyColumnCursor = stmt.getCursor(iFirstOut++);
      
      ArrayList metricsInfo = new ArrayList();
            
      // The mappings are cleared only when a cursor came back. With no cursor, entries from the
      // previous type remain.
      if (metricColumnCursor != null)
      {
        // clear the previous mapping if existing
        this.metricNameColumn2Label.clear();
        this.metricNameColumn2NLSId.clear();
        this.metricDropDownKeys2Entries.clear();

        while (metricColumnCursor.next())
        {
          int i = 1;
          String metricName = metricColumnCursor.getString(i++);
          String metricColumn = metricColumnCursor.getString(i++);
          String metricLabel = metricColumnCursor.getString(i++);
          String metricNLSId = metricColumnCursor.getString(i++);
          String metricColumnLabel = metricColumnCursor.getString(i++);
          String metricColumnNLSId = metricColumnCursor.getString(i++);
          String metricKeyColumn = metricColumnCursor.getString(i++);
          String isTransposed = metricColumnCursor.getString(i++);
          String keyValue = metricColumnCursor.getString(i++);
          // This column is read only to advance the index. The target name is the next column.
          metricColumnCursor.getString(i++);
          String targetName = metricColumnCursor.getString(i++);  
          int isRenderable =  metricColumnCursor.getInt(i++);
          // A transposed metric gets one entry per non-blank key value, keyed as
          // name|column|keyValue, for example "m|c|sda". A non-transposed metric gets one entry
          // per name|column, and only if it has a non-blank column label.
          if ("1".equals(isTransposed))
          {
            if (keyValue == null)
            {
              continue;
            }
            keyValue = keyValue.trim();
            if (keyValue.length() == 0)
            {
              continue;
            }            
            String key = metricName + "|" + metricColumn+"|"+keyValue;
            MetricDropDownEntry metricEntry = (MetricDropDownEntry) metricDropDownKeys2Entries.get(key);
            if (null == metricEntry) // add a new entry when none is found
            {              
              metricEntry = new TransposedMetricDropDownEntry(metricName, metricLabel, metricNLSId, metricColumn, metricColumnLabel,metricColumnNLSId,keyValue);
              metricDropDownKeys2Entries.put(key, metricEntry);                        
            }
            // Several cursor rows with the same key add their target names to one entry. A name
            // outside this type maps to null, and that null is added as a target.
            metricEntry.addTarget((TargetData)targetName2TargetData.get(targetName));      
          }
          else
          {
            if (metricColumnLabel == null)
            {
              continue;
            }            
            metricColumnLabel = metricColumnLabel.trim();
            if (metricColumnLabel.length() == 0)
            {
              continue;
            }            
            String key = metricName + "|" + metricColumn;
            MetricDropDownEntry metricEntry = (MetricDropDownEntry) metricDropDownKeys2Entries.get(key);
            if (null == metricEntry) // add a new entry when none is found
            {
              metricEntry = new NormalMetricDropDownEntry(metricName,metricLabel,metricNLSId,metricColumn,metricColumnLabel, metricColumnNLSId, metricKeyColumn);
              metricDropDownKeys2Entries.put(key, metricEntry);            
              // Key-selector info is recorded once per non-transposed entry. Transposed metrics do
              // not feed the key selector.
              KeySelectorUIIntgUtil.MetricInfo metricInfo = new KeySelectorUIIntgUtil.MetricInfo(metricName, metricColumn, metricColumnLabel,metricKeyColumn, isRenderable);
              metricsInfo.add(metricInfo);
            }
            metricEntry.addTarget((TargetData)targetName2TargetData.get(targetName));               
          }
          // The transposed flag is stored per name|column, and edit mode uses it to rebuild the
          // full key including the key value.
          this.metricNameColumn2IsTransposed.put(metricName+"|"+metricColumn,isTransposed);
        }
      }
      
      if (metricKeyColumnCursor != null)
      {
      
        while (metricKeyColumnCursor.next())
        {
          int i = 1;
          String metricName = metricKeyColumnCursor.getString(i++);
          String metricColumn = metricKeyColumnCursor.getString(i++);
          String metricColumnLabel= metricKeyColumnCursor.getString(i++);
          String metricColumnNLSId = metricKeyColumnCursor.getString(i++); 
          int isRenderable = metricKeyColumnCursor.getInt(i++);
          metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricColumnLabel,metricColumnNLSId);
          // Key columns are passed with their own column name as both value and key column, and
          // their labels are localized here instead of in prepareData.
          KeySelectorUIIntgUtil.MetricInfo metricInfo = new KeySelectorUIIntgUtil.MetricInfo(metricName, metricColumn, metricColumnLabel,metricColumn,  isRenderable);
          metricsInfo.add(metricInfo);
        }
      }
      
      this.metricColumns.clear();
      for (Iterator itr = this.metricDropDownKeys2Entries.entrySet().iterator(); itr.hasNext();)
      {
        Map.Entry entry = (Map.Entry) itr.next();
        MetricDropDownEntry metricEntry = (MetricDropDownEntry) entry.getValue();
        this.metricColumns.add(metricEntry);
      }
      
      // select the first one when data comes back
      if ("createMode".equals(getMode()))
      {
        // When no metrics are found, a placeholder entry with the empty key is added, so the
        // drop-down has something to select and prepareData can show a warning.
        if (metricColumns.size() == 0)
        {
          NoMetricDropDownEntry metricEntry = new NoMetricDropDownEntry();
          metricColumns.add(metricEntry);
          metricDropDownKeys2Entries.put("", metricEntry); // empty string key for the placeholder entry
        }

        if (metricColumns.size()>0)
        {
          MetricDropDownEntry entry = (MetricDropDownEntry) this.metricColumns.get(0);
          // The first entry comes from HashMap order, not sorted order. Passing false keeps the
          // existing deps instead of reselecting all targets.
          setMetricValue(request, entry.getMetricValue(), false);
        }
      }
      else if ("editMode".equals(getMode()))
      {
        // The stored metric is rebuilt into its drop-down key. For a transposed metric, the key
        // value of the first dep is appended, since each dep of such a metric holds that one key
        // value.
        String metricValue = this.data.getMetricName() + "|" + this.data.getMetricColumn();
        if ("1".equals(this.metricNameColumn2IsTransposed.get(metricValue)))
        {
          Set deps = data.getCopyOfDeps();
          if (deps.size()>0)
          {
            TargetData dep = (TargetData)deps.iterator().next();
            String keyValue = data.getKeyValues(dep);
            setMetricValue(request, metricValue+"|"+keyValue, false);
          }
        }
        else
        {
          setMetricValue(request, metricValue, false);
        }
      }
      
      KeySelectorUIIntgUtil.prepareCacheObjectForKeySelector(request, targets, targetType, metricsInfo);
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(metricColumnCursor);
      JDBCUtil.close(metricKeyColumnCursor);
      JDBCUtil.close(stmt);
    }  
  }
  
  /** Set the target type in the underlying data and view 
   *  whenever a target type is selected from the view's
   *  drop down menu. This method is called both when user
   *  interacts with the view and when user just loadup this
   *  page and there is no interaction.
   */
  public void setTargetType(String inType)
  {
    data.setTargetType(inType);
    put(TARGET_TYPE_VALUE_KEY, inType);
  }
  
  /** Prepare the necessary data after select a list of target.
   *  When the view has single device to be selected, prepare
   *  additional key value.
   * 
   */
  private void prepareDependentKeyValue()
  {
    Set selDeps = this.data.getCopyOfDeps();
    if (this.data.getIsSingleSelected() && selDeps.size() == 1)
    {
      Iterator iterator = selDeps.iterator();
      TargetData member = (TargetData) iterator.next();
      String keyValues = this.data.getKeyValues(member);
      if (null != keyValues)
      {
        put(OBJECTS_KEY, keyValues);
      }
      else
      {
        put(OBJECTS_KEY, "");
      }     
    }
  }
  
  private void prepareDependentKeyValueInTableData()
  {
    for (int i = 0; i<this.tableData.getLength(); ++i)
    {
      DictionaryData row = (DictionaryData) this.tableData.getItem(i);
      if (null != row)
      {
        TargetData member = (TargetData) row.selectValue(null, "data");      
        String keyValues = this.data.getKeyValues(member);
        if (null != keyValues)
        {
          row.put("objects", keyValues);
          if (keyValues.length()>0)
            row.put("selected", Boolean.TRUE);
        }
      }
    }
  }
  
  /** This method is called by the controller whenever receives an event from
   *  the page. The request object always contains the form data. The listener 
   *  can simply get them or we(controller) can take all the data out from the 
   *  request object and pass them as arguments in this method so that the listener 
   *  or the controller does not have to know any of the internal parameter names 
   *  when retrieving these data from the request object hence make the system 
   *  less prone to errors and easy to maintain.
   */
  public void processSelectedMetrics(String lovId, String selectedKeyValues)
  {
    if (null == lovId || null == selectedKeyValues) return;
    String targetPrefix = "deps:objects:";
    
    if (lovId.startsWith(targetPrefix))  // multi-selection
    {
      setIsSingleSelected(false);
      String index = lovId.substring(targetPrefix.length());
      int i;
      try { i = Integer.parseInt(index); }
      catch (NumberFormatException e) { i = -1; }
      
      // An index that does not parse becomes -1 and the selection is ignored. An index that parses
      // is passed to tableData.getItem without a range check.
      if (i != -1)
      {
        DictionaryData row = (DictionaryData) this.tableData.getItem(i);
        if (null != row)
        {
          TargetData member = (TargetData) row.selectValue(null, "data");      
          data.removeKeyValues(member);
          
          StringTokenizer st = new StringTokenizer(selectedKeyValues, ",");
          while (st.hasMoreTokens())
          {
            String key = st.nextToken();
            data.addKeyValue(member, key);
          }
        } 
      }
    } 
    else if (lovId.equals(OBJECTS_KEY)) // single device
    {
      setIsSingleSelected(true);
      // This reads "singleDepValue" from the view data and calls equals on it. The loop needs that
      // value to be present, otherwise a NullPointerException is thrown.
      String singleSelection = (String) get("singleDepValue");
      for (int i = 0; i<depList.size(); ++i)
      {
        DictionaryData row = (DictionaryData) depList.get(i);
        if (null != row &&
              singleSelection.equals(row.selectValue(null, "text")))
        {
          TargetData member = (TargetData) row.selectValue(null, "data");
          data.removeKeyValues(member);
          data.clearDeps();
          data.addDep(member);
          
          StringTokenizer st = new StringTokenizer(selectedKeyValues, ",");
          while (st.hasMoreTokens())
          {
            String key = st.nextToken();
            data.addKeyValue(member, key);
          }        
          break;
        }
      }
    }
  }
  

  
  /** This method is called by the controller before rendering a page 
   *  to pre-process the view bean.
   */
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {
    // prepareInit runs its body only on the first call, because m_doInit is cleared at its end.
    // Later calls from the controller after each event skip straight to the locale-dependent
    // labels and the metric drop-down processing.
    prepareInit(request);
    // set title, label, button, etc. based on the locale
    
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
    ColumnInfo[] columnInfoArray = tableData.getColumnInfo();
    columnInfoArray[0].label = rb.getString("TARGET");
    columnInfoArray[1].label = rb.getString("OBJECT");

    if ("Performance".equals(getMetricCategory()))
    {
      put("pageText", rb.getString("PERF_SYSTEM_BASED_METRIC_PAGE_TEXT1"));
    }
    else if ("Usage".equals(getMetricCategory()))
    {
      put("pageText", rb.getString("USAGE_SYSTEM_BASED_METRIC_PAGE_TEXT1"));
    }

    // process the metrics show in the datagrid in detail
    if ("createMode".equals(getMode()))
    {
      for (int i = 0, n = metricColumns.size(); i<n; ++i)
      {
        MetricDropDownEntry entry = (MetricDropDownEntry) metricColumns.get(i);
        entry.prepareData(request);

        if (entry instanceof NoMetricDropDownEntry)
        {
          String[] typeArgs = new String[]{TargetMetricUtil.getLocalizedTargetTypeLabel(request, this.getTargetType())}; 
          GenSvcUtil.showWarning(request, GensvcStr.getMessage(request, "NO_METRICS_COLLECTED_FOR_TARGET_TYPE", typeArgs));
        }
      }
      // Entries are sorted by their localized text. That text exists only after prepareData, which
      // is why prepareData runs on every entry first.
      Collections.sort(metricColumns, new NamedStringComparator("text"));

      // identify repeating labels and add the names accordingly
      MetricDropDownEntry previousEntry = null;
      boolean textChanged = false;
      for (int i = 0, n = metricColumns.size(); i<n; ++i)
      {
        MetricDropDownEntry entry = (MetricDropDownEntry) metricColumns.get(i);
        if (null != previousEntry)
        {
          // Adjacent entries with the same text get the metric group label appended, for example
          // "CPU [Load]" and "CPU [Host]". This check works only because the list is already
          // sorted.
          if (entry.selectValue(null, "text").equals(previousEntry.selectValue(null, "text")))
          {
            // modify the first one if it has not been done
            if (!previousEntry.getShowMetricLabel())
            {
              previousEntry.setShowMetricLabel(true);
              previousEntry.prepareData(request);
            }
            // modify the current one 
            entry.setShowMetricLabel(true);
            entry.prepareData(request);
            // mark that we have modified the text
            textChanged = true;
          }
        }
        previousEntry = entry;
      }

      // if we have modified the text, do another sort
      if (textChanged) Collections.sort(metricColumns, new NamedStringComparator("text"));
      
      put("metricColumn", metricColumns);
    }
    else if ("editMode".equals(getMode()))
    {
      MetricDropDownEntry metricEntry = (MetricDropDownEntry) metricDropDownKeys2Entries.get(metricValue); 
      if (null != metricEntry)
      {
        metricEntry.prepareData(request);
        put(METRIC_DISPLAY_VALUE_KEY, metricEntry.selectValue(null, "text"));
      }
    }

    // This is recomputed on every render from the current metricValue. An unknown value hides the
    // object selector.
    boolean showObjectSelector = getShowObjects(this.metricValue);
    request.setAttribute(SHOW_OBJECTS_KEY, Boolean.valueOf(showObjectSelector));
    if (showObjectSelector)
    {
      prepareDependentKeyValue();
      prepareDependentKeyValueInTableData();
    }
    super.prepareData(request);
  }
  
  /**
   * To get all the possible target types.
   * @param conn
   * @throws SQLException
   */
  protected Set getAllTargetTypes(OracleConnection conn) 
              throws SQLException
  {
    Set result = new HashSet();
    // For the "Business" category, candidate types come from a database procedure, where column 2
    // of the cursor is the type. For other categories they come from the system's member list.
    if ("Business".equals(getMetricCategory()))
    {
      ResultSet memTargetsCursor = null;   
      OracleCallableStatement stmt = null;
     
      try 
      {
        String procedure = "BEGIN GENSVC.GET_BUSINESS_SYS_MEMBERS(?,?,?); END;"; 
        stmt = (OracleCallableStatement) conn.prepareCall(procedure);     
     
        stmt.clearParameters();   
        int iBind = 1;
     
        stmt.setString(iBind++, service.getTargetName());     
        stmt.setString(iBind++, service.getTargetType());    
     
        int iFirstOut = iBind;
        stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            
        stmt.execute();  
                
        memTargetsCursor = stmt.getCursor(iFirstOut++);       
      
        while (memTargetsCursor.next())
        {
          String targetType = memTargetsCursor.getString( 2);
          result.add(targetType);
        }
      }
      finally
      {
        JDBCUtil.close(memTargetsCursor);  
        JDBCUtil.close(stmt);
      }
    }
    else
    {
      SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
      if (system != null)
      {
        ArrayList systemComponents = system.getMemberTargets();
        for (int i = 0;i < systemComponents.size(); i++)
        {
          SystemMemberTargetData component = (SystemMemberTargetData)systemComponents.get(i);
          result.add(component.getTargetType());
        }
      }
    }
    return result;
  }

  
  /** This is the abstract base class of all the entries displayed in the drop down
   *  menu. Basically when an instance is created, it should add its text you want 
   *  to display to the <code>DictionaryData</code> with the key "text", and 
   *  add its value with the key "value".
   * 
   */
  protected abstract class MetricDropDownEntry extends DictionaryData
  {
    /** This hold a target collection for which these columns apply.
       */
    private Set targets;
    
    /** Localized metric group related data.
     * 
     */
    protected String metricLabel;
    protected String metricLabelNLSId;

    /** Metric name format.
       */
    protected String metricName;

      
    /** Localized metric column related data.
     * 
     */
    protected String metricColumnLabel;
    protected String metricColumnNLSId;  
    
    /** Metric column format.
       */
    protected String metricColumn;   
    
    /** Metrics columns under same group name to be recognized by the labels. 
     * 
     */
    protected boolean showMetricLabel = false;
    
    
    /** Prepare the localized dropped down text 
     * @param request
     */
    protected abstract void prepareData(HttpServletRequest request);
    
    /** metricName is used by both TransposedMetricDropDownEntry class
     * and NormalMetricDropDownEntry Class, should be of the same value. 
     * 
     * @param metricName
     * @param metricLabel
     * @param metricLabelNLSId
     * @param metricColumn
     * @param metricColumnLabel
     * @param metricColumnNLSId
     */
    protected MetricDropDownEntry(String metricName, String metricLabel, String metricLabelNLSId, String metricColumn,String metricColumnLabel,String metricColumnNLSId)
    {
      this.metricLabel = metricLabel;
      this.metricLabelNLSId = metricLabelNLSId;
      
      this.metricName = metricName;
      this.metricColumn = metricColumn;
      
      this.metricColumnLabel = metricColumnLabel;
      this.metricColumnNLSId = metricColumnNLSId;
    }
    
    protected void addTarget(TargetData targetData)
    {
      // The set is created lazily. An entry that never received a target returns an empty set from
      // getTargets.
      if (null==targets) targets = new HashSet();
      targets.add(targetData);
    }
    
    protected Set getTargets()
    {
      Set result = new HashSet();
      if (null==targets) return result;
      SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
      if (system == null) return result;
      ArrayList memberTargets =(ArrayList) system.getMemberTargets();
      // Only targets that are still members of the system are returned, so targets removed from
      // the system drop out without rebuilding entries.
      for (int i=0, n=memberTargets.size(); i<n; ++i)
      {
        TargetData target = (TargetData) memberTargets.get(i);
        if (targets.contains(target))
        {
          result.add(target);
        }
      }      
      return result;
    }
    
    protected String getMetricValue()
    {
      // This throws a NullPointerException if the subclass never put a "value". All three
      // subclasses put one in their constructors.
      return selectValue(null, "value").toString();
    }
    
    protected void setShowMetricLabel(boolean value)
    {
      this.showMetricLabel = value;
    }
    
    protected boolean getShowMetricLabel()
    {
      return this.showMetricLabel;
    }
  }

  /** This class represent the dropdown entry for a
   *  <metricName, metricColumn> combination that is not transposed.
   *  It displays the localized metricColumnLabel, followed by
   *  " [metricLabel]" when labels repeat.
   */
  protected class NormalMetricDropDownEntry extends MetricDropDownEntry
  {
    /** The key column of the metric, if any.
    */
    protected String metricKeyColumn;

    
    protected NormalMetricDropDownEntry(String metricName,String metricLabel,String metricLabelNLSId,String metricColumn,String metricColumnLabel, String metricColumnNLSId,String metricKeyColumn)
    {
      super(metricName, metricLabel, metricLabelNLSId, metricColumn, metricColumnLabel, metricColumnNLSId);
      this.metricKeyColumn = metricKeyColumn;
      String metricValue = metricName + "|" + metricColumn;
      put("value", metricValue);
      // Registering the label and NLS id in the outer maps is a side effect of construction. Entries built
      // for a type populate the shared label and NLS maps that were cleared before rebuilding (prepareData
      // localizes the label), so the entry first chosen has its label before the page is drawn.
      metricNameColumn2Label.put(metricValue, metricColumnLabel);
      metricNameColumn2NLSId.put(metricValue, metricColumnNLSId);
    }

    protected String getMetricKeyColumn()
    {
      return metricKeyColumn;
    }
    
    protected void prepareData(HttpServletRequest request)
    {
      String key = metricName + "|" + metricColumn;

      // A null localized label is not stored, and it still becomes the displayed text.
      String label = TargetMetricUtil.getLocalizedLabel(request, getTargetType(),  metricColumnLabel, metricColumnNLSId);
      if (null != label)
      {
        metricNameColumn2Label.put(key, label);
      }
      if (showMetricLabel)
      {
        StringBuffer output = new StringBuffer();
        output.append(label);
        output.append(" [");
        output.append(TargetMetricUtil.getLocalizedLabel(request,getTargetType(),  metricLabel, metricLabelNLSId));
        output.append("]");
        put("text", output.toString());
      }
      else
      {
        put("text", label);
      }
    }
  }

  /** This class represent the dropdown entry when there is no metric to display. This
   *  occurs when system target type has no collected metrics so we need a place 
   *  holder on the drop down correspondingly.
   */
  protected class NoMetricDropDownEntry extends MetricDropDownEntry
  {
    private NoMetricDropDownEntry()
    {
      // The empty value matches the "" key under which this placeholder is registered in
      // metricDropDownKeys2Entries.
      super(null,null,null,null,null,null);
      put("value", "");
    }
    
    protected void prepareData(HttpServletRequest request)
    {
      put("text", GensvcStr.getMessage(request, "NO_METRIC_FOUND"));
    }
    
    /**
     * With no metric, every member of the current type is offered, so the deps table is not left
     * empty.
     */
    protected Set getTargets()
    {
      Set result = new HashSet();
      String targetType = getTargetType();
      if (targetType == null)
      {
        return result;
      }
      SystemServiceAssoc system = (SystemServiceAssoc)service.getSystemServiceAssoc();
      if (system == null) return result;
      ArrayList memberTargets =(ArrayList) system.getMemberTargets();
      for (int i=0, n=memberTargets.size(); i<n; ++i)
      {
        TargetData target = (TargetData) memberTargets.get(i);
        if (targetType.equals(target.getTargetType()))
        {
          result.add(target);
        }
      }      
      return result;
    }
  }

  /** This class represent the dropdown entry of a transposed metric, one per
   *  <metricName, metricColumn, keyValue> combination.
   *  It displays the keyValue, followed by " [metricLabel]" when labels repeat.
   */
  protected class TransposedMetricDropDownEntry extends MetricDropDownEntry
  {
    private String keyValue;
    
    protected TransposedMetricDropDownEntry(String metricName,String metricLabel, String metricLabelNLSId,String metricColumn,String metricColumnLabel, String metricColumnNLSId,String keyValue)
    {
      super(metricName, metricLabel, metricLabelNLSId, metricColumn, metricColumnLabel, metricColumnNLSId);     
      String expandFormat = metricName + "|" + metricColumn+"|" + keyValue;
      put("value",expandFormat);
      // For a transposed entry the raw key value serves as its label, and it has an empty NLS id
      // because key values are not localized.
      metricNameColumn2Label.put(expandFormat, keyValue);
      metricNameColumn2NLSId.put(expandFormat, "");
      this.keyValue = keyValue;
    }

    protected String getMetricKeyValue()
    {
      return keyValue;
    }
    
    protected void prepareData(HttpServletRequest request)
    {
      if (showMetricLabel)
      {
        StringBuffer output = new StringBuffer();
        output.append(keyValue);
        output.append(" [");
        output.append(TargetMetricUtil.getLocalizedLabel(request,getTargetType(),  metricLabel, metricLabelNLSId));
        // Unlike the normal entry, a trailing space follows the closing bracket. Such text sorts
        // after an otherwise equal string that lacks it.
        output.append("] ");
        put("text", output.toString());
      }
      else
      {
        put("text", keyValue);
      }
    }
  }

    
}
