/*
 * Builds the data for a service's root cause analysis settings page: a mode label with a toggle
 * button, the service and system names, and a sortable table of the system's key components.
 * prepareData drives each request. It first picks the labels from the service's current performRCA
 * flag. It then runs a one-time table setup and a data fill that runs again only after
 * setDoPopulateData(true). Last, it sets the localized column headers. The fill also saves the
 * starting performRCA value, so isPerformRCAChanged can later compare it with whatever
 * setPerformRCA stored on the shared service data.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.SystemMemberTargetData;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Page bean for the root cause analysis configuration of a service.
 */
public class RCAConfigBean extends PageViewBean
{  
  public static final String PERFORM_RCA_OPTION_KEY  = "performRCAOption"; 

  // Column keys
  public static final String KEY_COMPONENTS_KEY       = "RCAConfigBean.keyComps" ;
  /**
   * Keys for each row's entries. The name, type and test keys also name the fields the column
   * comparators sort on.
   */
  public static final String KEY_COMPONENT_NAME       = "RCAConfigBean.keyCompName"; 
  public static final String KEY_COMPONENT_TYPE       = "RCAConfigBean.keyCompType"; 
  public static final String KEY_COMPONENT_TEST       = "RCAConfigBean.keyCompTest"; 
  public static final String KEY_COMPONENT_TEST_LINK  = "RCAConfigBean.keyCompTestLink"; 

  // Other page keys
  public static final String SERVICE_NAME_KEY         = "RCAConfigBean.serviceName";
  public static final String SYSTEM_NAME_KEY          = "RCAConfigBean.systemName";

  /**
   * Page keys for the current mode label, the toggle button label and the value the toggle
   * submits.
   */
  public static final String AUTO_RCA_SETTING_KEY     = "RCAConfigBean.autoRcaSetting";
  public static final String AUTO_RCA_BUTTON_KEY      = "RCAConfigBean.autoRcaButton";
  public static final String AUTO_RCA_VALUE_KEY       = "RCAConfigBean.autoRcaValue";
  
  /**
   * Toggle values: "disable" is offered while analysis is automatic, "enable" while it is manual.
   */
  public static final String AUTO_RCA_ENABLE          = "enable";
  public static final String AUTO_RCA_DISABLE         = "disable";
  
  /**
   * Shared service data. The mode flag is read from it and written back to it; when it is null
   * most page values are skipped.
   */
  private GenServiceTargetConfigData m_service;
  
  /**
   * Row list built once. prepareInit stores this same object under "tableData", so later refills
   * show up there without a new put.
   */
  private GenDataObjectList m_keyComps; 
  
  /**
   * One-shot flags for prepareInit and populateData. Both start true and each method clears its
   * own flag after it runs.
   */
  private boolean m_doInit;
  private boolean m_doPopulateData;

  /**
   * Snapshot of performRCA taken by the last populateData run. It stays false if no service was
   * present.
   */
  private boolean m_origPerformRCA;

  public RCAConfigBean(GenServiceTargetConfigData serviceData)
  {
    m_service = serviceData;
    m_keyComps = new GenDataObjectList();
    m_doInit = true;
    m_doPopulateData = true;
    
  }
  // Get a reference to the associated service data
  public GenServiceTargetConfigData getServiceData()
  {
    return m_service;
  }

  public void validate(HttpServletRequest  request)
  {
     // nothing to validate
  }

  /**
   * Each call reapplies the mode labels and column headers. The column setup and the row fill run
   * only while their flags allow.
   */
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {   
    ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),
                                          request);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                                          request);
      
    if (m_service != null )
    {
      // key for automatic or not
      boolean performRCA = m_service.getPerformRCA(); 
      // get the proper setting and button labels
      if (performRCA)
      {
        // When analysis is automatic, the button offers a switch to manual, so the submitted value
        // is "disable".
        put(AUTO_RCA_SETTING_KEY, grb.getString("RCA_MODE_AUTOMATIC"));     
        put(AUTO_RCA_BUTTON_KEY, grb.getString("RCA_MODE_TO_MANUAL"));     
        put(AUTO_RCA_VALUE_KEY, AUTO_RCA_DISABLE);     
      }
      else 
      {
        // When analysis is manual, the button offers a switch to automatic and submits "enable".
        put(AUTO_RCA_SETTING_KEY, grb.getString("RCA_MODE_MANUAL"));     
        put(AUTO_RCA_BUTTON_KEY, grb.getString("RCA_MODE_TO_AUTOMATIC"));     
        put(AUTO_RCA_VALUE_KEY, AUTO_RCA_ENABLE); 
      }
        
    }
    
    // init the columns/ info
    prepareInit();    
    // populate the data 
    this.populateData(request);
    
    // set column labels
    ColumnInfo[] columnInfoArray = m_keyComps.getColumnInfo();
    // Indices 0 to 2 match the three ColumnInfo entries made in prepareInit. prepareInit must run
    // before this line, or the array would not exist yet.
    columnInfoArray[0].label = grb.getString("KEY_COMPONENT");    
    columnInfoArray[1].label = crb.getString("TYPE");    
    columnInfoArray[2].label = grb.getString("RCA_CONFIG_COMPONENT_TESTS");    
    // Prepare the table data
    prepareTableData(m_keyComps, 10);         
  }
  
  //Set the PerformRCA
  public void setPerformRCA(boolean value)
  {
    // With no service data the new value is dropped silently.
    if (m_service != null)
      m_service.setPerformRCA(value);     
  }
  
  // checks if the performRCA value was changed
  public boolean isPerformRCAChanged()
  {
    // Compares the live flag with the snapshot from populateData. For example, loaded as false and
    // then set to true gives true. Without service data the result is false.
    if (m_service != null)
      return (m_service.getPerformRCA() != m_origPerformRCA);     
      
    return false;
  }

  /**
   * Sets up the three columns once per bean. Name and type sort as strings, and the test column
   * sorts by its integer count. The widths are 40%, 30% and 30%.
   */
  private void prepareInit()
  {
    if (m_doInit)
    {  
      ArrayList columnFormatsData = new ArrayList();

      DictionaryData column = null;
      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "40%");
      columnFormatsData.add(column);       
 
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "30%");
      columnFormatsData.add(column);       

      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "30%"); 
      columnFormatsData.add(column);   
      
      // Labels start empty here; prepareData fills them from the resource bundles on every call.
      ColumnInfo[] columnInfoArray = null;
      columnInfoArray = new ColumnInfo[3];
      columnInfoArray[0] = new ColumnInfo("", new NamedStringComparator(KEY_COMPONENT_NAME), true);
      columnInfoArray[1] = new ColumnInfo("", new NamedStringComparator(KEY_COMPONENT_TYPE), true);
      columnInfoArray[2] = new ColumnInfo("", new NamedIntValueComparator(KEY_COMPONENT_TEST), true);
      m_keyComps.setColumnInfo(columnInfoArray);
       
      // go the initial value to put in dataMap table
      put("tableData", m_keyComps);    
      put("columnFormatsData", columnFormatsData);              

      // Clearing the flag keeps later calls from replacing the column info or the stored table
      // entries.
      m_doInit= false;
    }
  }

  /**
   * Setting this to true makes the next prepareData reload the names, the performRCA snapshot and
   * the rows from the service data.
   */
  public void setDoPopulateData(boolean value)
  {
    m_doPopulateData = value;
  }

  private void populateData(HttpServletRequest  request)
  {
    ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),
                                          request);

    // The flag is cleared at the end even when there is no service or system, so nothing is
    // retried until setDoPopulateData(true) is called.
    if (m_doPopulateData)
    {  
      if (m_service != null)
      {
        // service name
        put(SERVICE_NAME_KEY, m_service.getTargetName());
        // This resets the baseline that isPerformRCAChanged compares against.
        m_origPerformRCA = m_service.getPerformRCA();
        
        // get the Systemassoc for the service
        SystemServiceAssoc system = m_service.getSystemServiceAssoc();
        // Without a system association, the system name and rows are left as they were before.
        if (system != null)
        {

          // system name
          if ((system.getTargetName() != null) && (system.getTargetName().length() > 0))
            put(SYSTEM_NAME_KEY, system.getTargetName());
          else
            put(SYSTEM_NAME_KEY, grb.getString("NO_SYSTEM_SELECTED"));

          // now set the key component data
          ArrayList keyTargets= system.getKeyTargets();
                  
          // A null key list keeps the earlier rows. An empty list clears them and adds none.
          if ( keyTargets != null )
          { 
            // some stuff to be reused in loop
            String name;
            String type;
            String label;
            DictionaryData entry;
            // set some stuff for the link/url
            String serviceName;
            String serviceType;
            String ctxType;
            SystemMemberTargetData keyTarget;
            
            // One map serves every row. It is cleared at the top of each pass, so no key from an
            // earlier target carries over.
            Map linkProps = new HashMap(5);
            serviceName = m_service.getTargetName();
            serviceType = m_service.getTargetType();
            // keep the context
            ctxType = (String)  request.getParameter("ctxType");
            String url;
            
            // now set the key component data to the table
            m_keyComps.clear();      
            
            int n = keyTargets.size();
            for (int i=0; i< n; i++)
            {                
              keyTarget = ( SystemMemberTargetData )  keyTargets.get(i);   
   
              entry = new DictionaryData();
              // key columns               
              name = keyTarget.getTargetName();
              // get type here, DB, Host, etc
              type= keyTarget.getTargetType();//oracle_database
              // The type column shows the localized label. It falls back to the raw type code only
              // when no label is found; if both are null, the entry is omitted.
              label= TargetMetricUtil.getLocalizedTargetTypeLabel(request, keyTarget.getTargetType());
              if ( name != null) 
                entry.put(KEY_COMPONENT_NAME, name);
               
              if ( label != null) 
                entry.put(KEY_COMPONENT_TYPE, label);
              else if( type != null) 
                entry.put(KEY_COMPONENT_TYPE, type);
              
              // Stored as an Integer so NamedIntValueComparator can sort this column by number.
              entry.put(KEY_COMPONENT_TEST, new Integer(keyTarget.getFaultTestCount()));             
              // target data is service name,target type is service-type,
              // depTarget is the name of the key component, dependent target type
              linkProps.clear();
              // Each link names the service as the target and the key component as the dependent
              // target.
              linkProps.put("target",serviceName);             
              linkProps.put("type",serviceType);             
              linkProps.put("depTarget",name);             
              linkProps.put("depType",type);           
              if (ctxType != null)
                linkProps.put("ctxType",ctxType);         
               
              // The link is the console servlet path, a slash, then what URLUtil.getURL builds
              // from "rca/defineFaultTests" and the link properties.
              url = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())
              +"/"+URLUtil.getURL("rca/defineFaultTests",linkProps);
              
              if (url != null)
                entry.put(KEY_COMPONENT_TEST_LINK, url);
              // add dictionadata to key component list     
              m_keyComps.addItem(entry);                
                             
            }
          }// if there are key comps
          
        }//system
        
      }//service
      
      m_doPopulateData = false;
    }
  }

  /**
   * Returns the same list object that is stored under "tableData".
   */
  public GenDataObjectList getTableData()
  {    
    return m_keyComps;
  }
}
