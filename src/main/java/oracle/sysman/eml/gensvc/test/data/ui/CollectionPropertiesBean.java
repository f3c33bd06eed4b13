package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;
import oracle.sysman.eml.webapp.tmpl.data.VariableParser;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;

public class CollectionPropertiesBean extends TransactionDataBean {
  
  // KEYS USED IN BOUND DATA (DICTIONARY ENTRY) *************

  // Boolean showing if a property is setup 
  public static final String SHOW_PROPERTY_KEY = "showProperty";
  // Boolean which shows the remove icon button (some nodes do not need button)
  public static final String SHOW_REMOVE_KEY = "showRemove";
  // Used only when a input node is displayed. Shows a text input / password field
  public static final String SHOW_TEXT_INPUT_KEY = "showTextInput";
  // Used only for choice node types. Shows a combobox.
  public static final String SHOW_CHOICE_KEY = "showChoice";
  // Used to disable input components below a certain depth in the tree
  public static final String READ_ONLY_KEY = "readOnly";
  // Used for the current value of the node
  public static final String VALUE_KEY = "propertyValue";
  // List of choices for a choice node
  public static final String CHOICES_KEY = "choices";
  
  // SOL STUFF
  public static final String SELECTED_INDEX_KEY = "selectedIndex";
  public static final String ID_KEY = "propertiesHGrid";
  

  // TREE DATA
  public static final String TREE_DATA_KEY = "treeData";
  
  public static final String PROXY_KEY = "proxy";
  
  public static final String INSTRUCTION_TEXT_KEY = "instructionText";
  
  
  // Used when a txnCollection property is set up but the user doesn't want to use it
  public static final String REMOVE_ON_CLICK = "removeOnClick";
  
  // Used for overriding defaults
  public static final String OVERRIDE_ON_CLICK = "overrideOnClick";
  public static final String DEFAULT_ON_CLICK = "defaultOnClick";
  public static final String REMOVE_RESOURCE = "removeResource";
  public static final String OVERRIDE_RESOURCE = "overrideResource";
  public static final String DEFAULT_RESOURCE = "defaultResource";
  public static final String DEFAULT_HOVER_KEY = "defaultHoverKey";
  public static final String OVERRIDE_HOVER_KEY = "overrideHoverKey";
  public static final String REQUIRED_KEY = "requiredKey";
  
  public static final String SECRET_KEY = "secret";
  
  public static final String STYLE_CLASS_KEY = "styleClassKey";
  
  // EVENT KEYS
  // used for flash events on root node
  public static final String ADD_PROPERTY_EVENT = "addPropertyEvent";
  public static final String SPECIFY_BEACON_OVERRIDES_EVENT = "specifyBeaconOverridesEvent";
  
  // used as prefix for event names which link to event handlers of nodes
  public static final String REMOVE_EVENT = "removeProperty"; 
  
  public static final String OVERRIDE_EVENT = "overrideEvent";
  public static final String DEFAULT_EVENT = "defaultEvent";
  
  
  public static final String VIEW_BY_EVENT = "viewByEvent";
  public static final String VIEW_BEACONS_EVENT = "viewBeaconsEvent";
  public static final String ALL_BEACONS_KEY = "allBeacons";
  public static final String VIEW_BY_KEY = "viewBy";
  /**
   * The leading space is part of the key string.
   */
  public static final String VIEW_BEACONS_KEY = " viewBeacons";
  public static final String VIEW_BY_VALUE_KEY = "viewByValue";
  public static final String VIEW_BEACONS_VALUE_KEY = "viewBeaconsValue";
  
  public static final String VIEW_BY_BEACON = "Beacon";
  public static final String VIEW_BY_PROPERTY = "Property";
  
  private static final String PASSWORD_MASK="******";
    
 
  
  //***** END OF KEYS ***************************************

  
  protected TransactionData m_txnData;
  protected ClientStateHGridDataProxy m_proxy;
  
  // FOR NODE IDS
  protected String m_instanceID;
  // list of all the beacons
  protected Beacon[] m_allBeacons;
  // Filter variables
  private String m_filterBcnId = "";
  private String m_viewBy = VIEW_BY_PROPERTY;
  // metadata for the txn
  private TestPropertyReader m_reader;
  private TestProperty[] m_properties;
  // constant representing which monitor is being shown.
  // currently either TXN or APPL
  private String m_level = "TXN";
  private boolean isTemplateMode = false;
  private boolean doInit = true;
  
  
  

  public CollectionPropertiesBean(TransactionData txnData, String instanceID, Beacon[] allBeacons, TestProperty[] properties, TestPropertyReader reader)
  {
    super(txnData, instanceID, allBeacons);
    m_txnData   = txnData;
    m_instanceID = instanceID;
    m_allBeacons = allBeacons;
    m_reader    = reader;
    m_proxy = new ClientStateHGridDataProxy();
    m_proxy.setBreadCrumbsEnabled(false); // Ensure that this flag is set.
    m_properties = properties;
    setHGridProxy(m_proxy);
    // Put all the attributes
    put(VIEW_BY_KEY,instanceID+VIEW_BY_KEY);
    put(VIEW_BEACONS_KEY,instanceID+VIEW_BEACONS_KEY);
    put(VIEW_BY_VALUE_KEY,m_viewBy);
    put(VIEW_BEACONS_VALUE_KEY,m_filterBcnId);
    put(TREE_DATA_KEY,instanceID+TREE_DATA_KEY);
    put(VIEW_BY_EVENT,instanceID+VIEW_BY_EVENT);
    put(VIEW_BEACONS_EVENT,instanceID+VIEW_BEACONS_EVENT);
    put(ADD_PROPERTY_EVENT,instanceID+ADD_PROPERTY_EVENT);
    put("processBeaconEvent",instanceID+"processBeaconEvent");    
    put("processPropertyEvent",instanceID+"processPropertyEvent");
    put(REMOVE_EVENT, instanceID+REMOVE_EVENT);
    put(OVERRIDE_EVENT, instanceID+OVERRIDE_EVENT);
    put(DEFAULT_EVENT, instanceID+DEFAULT_EVENT);
    put(SPECIFY_BEACON_OVERRIDES_EVENT, instanceID+SPECIFY_BEACON_OVERRIDES_EVENT);
    
    // The selected index starts at 1. getSelectedIndex reports -1 if the stored value is ever not
    // an Integer.
    put(SELECTED_INDEX_KEY,new Integer(1));
    // top level. Should look like "nodes" : foo
    GroupEntry root = new GroupEntry(GensvcResourceBundle.class.getName(),"" );
    
    root.put("disabled",Boolean.TRUE);
    root.put(SHOW_REMOVE_KEY, Boolean.FALSE);
    // This replaces the id string stored under TREE_DATA_KEY a few lines above. From here on
    // getRoot reads the GroupEntry.
    put(TREE_DATA_KEY, (DictionaryData) root);
    
   
    // set the SOL component id
    put(ID_KEY, "propertiesHGrid");
    
  }


  // Sets the mode to template u are working in. Called externally.
  void setIsTemplateMode(boolean value)
  {
    isTemplateMode = value;
  }
  
  private void prepareInit()
  {
    // The bean is reused across requests. doInit stops the viewBy action from being rebuilt for
    // each monitor rendered.
    if (doInit) // Should only do init code once. Will not do again if user opens another independent SOL monitor.
    {
      String[] targets = { "propertiesHGrid", "gensvcMessageBox" };
      String viewByEvent = (String)get(VIEW_BY_EVENT);
       
      put("viewByAction",new FirePartialAction(viewByEvent,true, targets));

      // don't do it again!
      doInit = false;
    }
  }
  
  @Override
  public void prepareData(HttpServletRequest request)
  {
    prepareInit();
    // Populate the initial tree
    GroupEntry root = getRoot();
    String viewBy = (String)get(VIEW_BY_VALUE_KEY);
    
    ArrayList columnFormats =null;
    ArrayList columnHeaderData = null;
    
    
        
    columnHeaderData = new ArrayList();
    columnFormats = new ArrayList();
    
    ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
    ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

    //****************
    // VIEW BEACONS BY (BEACON CHOICE LIST)
    //****************
    ArrayList beaconList = new ArrayList();
    Beacon[] beacons = m_allBeacons;
    // add the All entry
    DictionaryData allEntry = new DictionaryData();
    allEntry.put("value","");
    allEntry.put("text",wrb.getString("ALL"));
    beaconList.add(allEntry);
    // add all the beacons
    for (int i = 0; i < beacons.length; i++)
    {
      Beacon beacon = beacons[i];
      DictionaryData beaconEntry = new DictionaryData();
      beaconEntry.put("value",beacon.getId());
      beaconEntry.put("text",MonitorConfigUtil.getBeaconDisplayName(request, beacon));
      beaconList.add(beaconEntry);    
    }
     
    put(ALL_BEACONS_KEY, m_allBeacons);
    
    // The recursive pass prepares every node before the mode-specific root text is set below.
    prepareData(request, getRoot());
    
    // Set labels and such depending on the mode.
    DictionaryData column = null;
    
    // Each view defines its own column order. A viewBy that matches neither mode leaves both
    // column lists empty.
    if (VIEW_BY_PROPERTY.equals(viewBy))
    {
      put(INSTRUCTION_TEXT_KEY,grb.getString("COLLECTION_PROPERTY_VIEW_BY_PROPERTY_TEXT1"));
      column = new DictionaryData();
      column.put("text",crb.getString("VALUE"));
      columnHeaderData.add(column);
      column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width","30%");
      columnFormats.add(column);
    
      // show remove column
      column = new DictionaryData();
      column.put("text",crb.getString("REMOVE"));
      columnHeaderData.add(column);
      column = new DictionaryData();
      column.put("columnDataFormat","iconButtonFormat");
      column.put("width","10%");
      columnFormats.add(column);

      root.put("text",grb.getString("BEACONS_BY_PROPERTY"));
    }
    else if (VIEW_BY_BEACON.equals(viewBy))
    {
      put(INSTRUCTION_TEXT_KEY,grb.getString("COLLECTION_PROPERTY_VIEW_BY_BEACON_TEXT1"));
           
      column = new DictionaryData();
      column.put("text",grb.getString("SHOW_DEFAULT"));
      columnHeaderData.add(column);
      column = new DictionaryData();
      column.put("columnDataFormat","iconButtonFormat");
      column.put("width","10%");
      columnFormats.add(column);

      column = new DictionaryData();
      column.put("text",crb.getString("VALUE"));
      columnHeaderData.add(column);
      column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      column.put("width","30%");
      columnFormats.add(column);

      
      root.put("text",grb.getString("PROPERTIES_BY_BEACON"));
    }
    put("columnFormats",columnFormats);
    put("columnHeaderData",columnHeaderData);
  

  }
  
  protected TestMetadata getTestMetadata()
  {
    return m_reader;
  }
  
  protected void prepareData(HttpServletRequest request, Entry entry)
  {
    // put local settings like the label text into the bound data
    entry.prepareData(request);
    // Only nodes under the "nodes" key are visited. Nodes without children end the recursion.
    ListDataObjectList children = (ListDataObjectList) entry.selectValue(null,"nodes");
    if (children != null)
    {
      for (int i = 0; i < children.getLength(); i++ )
      {
        Entry child = (Entry) children.getItem(i);
        prepareData(request, child);
      }
    }      
    
  }
  
  public void setHGridProxy(ClientStateHGridDataProxy proxy)
  {
    if (proxy != null)
    {
      m_proxy = proxy;
      put( "proxy",(Object)proxy);
    }
  }  
  
  public void removeEntry(String propertyName, String beaconId)
  {
    // remove the PropertyEntry, as well as each of its
    // children which match the beaconId.
    // If the beaconId is null, then remove everything
    
    if (propertyName == null)
      return;
    
    ListDataObjectList properties = getRoot().getChildrenList();
    
    for (int i = 0; i < properties.getLength(); i++)
    {
      Object item = properties.getItem(i);
      if (item instanceof PropertyEntry)
      {
        PropertyEntry entry = (PropertyEntry) item;         
        if (propertyName.equals( (entry.getProperty() ).getPropertyName()))
        {
          if (beaconId != null)
          {
            // just remove the necessary properties
            removeEntry(entry, beaconId);
            // there should only be one property
            return;
          }
          else
          {
            // remove it also from the txndata
            removeEntry(entry, beaconId);
            // With no beacon id, the property is removed from the per-beacon values and from the
            // transaction-wide values, then from the tree.
            m_txnData.removeProperty(propertyName);
            properties.removeItem(i);
            getRoot().adjust();
            return;
          }
        }
      }
    }
  }
  
  // We know the property name matches
  private void removeEntry(PropertyEntry propertyEntry, String bcnId)
  {
    ListDataObjectList bcnProperties = propertyEntry.getChildrenList();
    for (int j = 0; j < bcnProperties.getLength(); j++)
    {
      Object bcnItem = bcnProperties.getItem(j);
      
      if (bcnItem instanceof BeaconPropertyEntry)
      {
        BeaconPropertyEntry bcnEntry = (BeaconPropertyEntry) bcnItem;
        if ((bcnId == null) || (bcnId.equals(bcnEntry.getBeaconId() ) ) )
        {
          // remove the item from txnData
          m_txnData.removeProperty( bcnEntry.getBeaconId(), propertyEntry.getProperty().getPropertyName() );
          // After a removal the next item shifts into index j, so with a null bcnId j is stepped
          // back below to look at it next.
          bcnProperties.removeItem(j);
          
          // if there is not any beacons left in therep,
          // remove the others entry
          if (bcnProperties.getLength()==1)
          {
            Object item = bcnProperties.getItem(0);
            if (item instanceof OtherBeaconsEntry)
              bcnProperties.clear();        
          }
          
          propertyEntry.adjust();
          
          // For a specific beacon only one entry can match, so the method stops after the first
          // removal.
          if (bcnId != null)
          {
            return;
          }
          j--;
        }
      }
    }   
  }
  
  
  // called based on selected item. If an update is needed to all children
  // of the thing, it is done here.
  public void addBeacon(int index, String bcnId) throws ThresholdException
  {
    // A null beacon id is rejected with code 2 before any lookup.
    if (bcnId == null)
    {
      throw new ThresholdException(2);
    }
    // get item at the index and determine if it is a propertyEntry subclass
    Entry entry =  getEntry(index);  
    
    // Only property rows may take beacon children. All other rows, including group rows and a null
    // entry, give code 18.
    if (entry instanceof PropertyEntry)
    {
      // this is the only one right now.
      addBeacon((PropertyEntry)entry, bcnId);
    }
    else if (entry instanceof GroupEntry)
    {
      // a group entry is not allowed to have a beacon child.
      throw new ThresholdException(18);
    }
    else
    {
      throw new ThresholdException(18);
    }
      
  }
  
  protected void addBeacon(PropertyEntry entry, String bcnId) throws ThresholdException
  {

    ListDataObjectList children = entry.getChildrenList();
    // check to see if the beacon has already been added
    boolean addOther = false;
    // The first beacon added under a property, when no filter is set, needs no duplicate check
    // because the list is empty.
    if ((children.getLength()==0) && (m_filterBcnId.equals("")))
    {
      addOther = true;
    }
    else
    {
      // it has already been added, throw an exception
      for (int j = 0; j < children.getLength(); j++)
      {
        // This cast assumes every child is a BeaconPropertyEntry. OtherBeaconsEntry extends it,
        // and its null beacon id never equals a non-null bcnId.
        BeaconPropertyEntry myBeacon = (BeaconPropertyEntry) children.getItem(j);
        if (bcnId.equals(myBeacon.getBeaconId()))
        { 
          throw new ThresholdException(4);
        }
      }
    }
    
    // at this point, we aren't returning,
    // so we must add the new beacon to the list
    // remove the "other" thing fromm the list if it is there:
    // b/c it is always the last entry
    if ((children.getLength() != 0) && m_filterBcnId.equals(""))
    {
      // While all beacons are shown, the OtherBeaconsEntry is always the last child. It is dropped
      // here and added again after the new beacon, so it stays last.
      children.removeItem(children.getLength() -1);
    }
    
    TestProperty property = entry.getProperty();
    Object defaultValue = m_txnData.getProperty(property.getPropertyName());
    // In template mode, we are not going to bring over password defaults.
    if (isTemplateMode && property.getIsPassword())
    {
      // Template password defaults are not copied to the beacon. An empty string is stored
      // instead, so the template text does not show on the new beacon.
      if (defaultValue instanceof TransactionData.TemplateString)
        defaultValue = "";
    }

    // setProperty must accept the copied default before the tree changes. If it refuses, or there
    // is no default, ThresholdException(19) is raised and the trailing OtherBeaconsEntry stays
    // removed.
    if ((defaultValue != null) && (m_txnData.setProperty(bcnId, property.getPropertyName(), defaultValue)))
    {     
      Beacon beacon = getBeacon(bcnId);
      // check in metadata
      if (beacon != null)
      {
        children.addItem(new BeaconPropertyEntry(property, beacon));
        
        if (m_filterBcnId.equals(""))
        {          
          children.addItem(new OtherBeaconsEntry(property));
        }
      }
    }
    else
    {
      // the default value could not be set for the beacon
      throw new ThresholdException(19);
    }
    entry.adjust();
  }
  
  // Called when a new property is selected to be added.  
  public void addProperty(int index, TestProperty property) throws ThresholdException
  {
    ListDataObjectList parentList = getRoot().getChildrenList();
    
    // check if the item is already in
    if (m_txnData.getProperty(property.getPropertyName()) == null)
    {
      // add it. set default value
      PropertyEntry propertyEntry = new PropertyEntry(property);
      
      m_txnData.setProperty(property.getPropertyName(), property.getDefaultValue());
      
      parentList.addItem(propertyEntry);
      // if we are only in a single beacon view, only
      // add that guy.
      if (!m_filterBcnId.equals(""))
      {
        Beacon beacon = getBeacon(m_filterBcnId);
        if (beacon != null)
        {
          BeaconPropertyEntry beaconEntry = new BeaconPropertyEntry(property, beacon);
          // In a filtered view the new beacon row starts read-only because the beacon has no value
          // of its own yet.
          beaconEntry.put(SHOW_PROPERTY_KEY, "readOnly");
          propertyEntry.getChildrenList().addItem(beaconEntry);       
          propertyEntry.adjust();
        }
      }
      getRoot().adjust();
    }
    
  }
  

  @Override
  public String getTargetName() {
    if (m_txnData != null) {
      return m_txnData.getTargetName();
    }
    return null;
  }
  
  @Override
  public String getTargetType() {
    if (m_txnData != null) {
      return m_txnData.getTargetType();
    }
    return null;
  }
  
  // called when the beacon filter it changed
  public void setFilter(String bcnId)
  {
    // A null filter is ignored. The empty string means all beacons.
    if (bcnId != null)
    {
      m_filterBcnId = bcnId;
      put(VIEW_BEACONS_VALUE_KEY, m_filterBcnId);

      populate(m_viewBy, m_filterBcnId);      
    }
  }

  // called when u change viewBy Property to Beacon/vice versa
  public void setViewBy(String viewBy)
  {
    // Any other value is ignored and keeps the current view.
    if (VIEW_BY_BEACON.equals(viewBy))
    {
      m_viewBy = VIEW_BY_BEACON;
      put(VIEW_BY_VALUE_KEY, m_viewBy);
      populate(m_viewBy,m_filterBcnId);
    }
    else if (VIEW_BY_PROPERTY.equals(viewBy))
    {
      m_viewBy = VIEW_BY_PROPERTY;
      put(VIEW_BY_VALUE_KEY, m_viewBy);
      populate(m_viewBy,m_filterBcnId);
    }
  }
  
  public String getViewBy()
  {
    return m_viewBy;
  }
  
  
  
  
  // called when a new root node should be computed
  protected void populate(String viewBy, String bcnId)
  {
    if (VIEW_BY_BEACON.equals(viewBy))
    {
      populateByBeacon(getRoot(),bcnId);
    }
    else if (VIEW_BY_PROPERTY.equals(viewBy))
    {    
      populateByProperty(getRoot(),bcnId);
    }
  }
  
 
  
  // Populate in this way: Show one label:
  // Properties by beacon.
  // In the foreach loop, show the label.
  // then if the property has been set, show the properties
  protected void populateByBeacon(GroupEntry groupEntry, String bcnId)
  {
    ListDataObjectList parentList = groupEntry.getChildrenList();
    // clear the list
    parentList.clear();
    
    boolean doAll = false;
    // compute in all stuff if bcnid == ""
    if (bcnId.equals(""))
      doAll = true;
    
    String mode = getMode();
    
    // for every beacon. Show the beacon name
    for (int i = 0; i < m_allBeacons.length; i++)
    {
      String beaconId = m_allBeacons[i].getId();
      if (beaconId.equals(bcnId) || doAll)
      {
        BeaconLabel beaconLabel = new BeaconLabel(m_allBeacons[i]);
        ListDataObjectList children = beaconLabel.getChildrenList();
        // we've now created the label node. compute the
        // entries under it, adjust the nodes and then return        
        // for each property
        if( m_properties != null )
        {
          for (int k = 0; k < m_properties.length; k++)
          {
            TestProperty testProperty = m_properties[k];
            if( testProperty == null ) continue;

            boolean perBeacon = true;
            // show it if the property has been set
            String propertyName = testProperty.getPropertyName();
            if( propertyName == null ) continue;
            if (testProperty.getVariesPerBeacon() && !testProperty.getHidden())
            {
              Object value =  m_txnData.getProperty(beaconId, propertyName, false);          
          
              if (value == null)
              {
                // No per-beacon value was found, so the inherited default is shown read-only.
                // Properties with neither value are left out.
                perBeacon = false;
                value = m_txnData.getProperty(propertyName);
                if (value == null)
                  continue;
              }             
              // build a DictionaryData object for this entry
              PropertyByBeaconEntry entry = new PropertyByBeaconEntry(testProperty, m_allBeacons[i]);
              // Read only if the value is inherited from the default, or in view mode.
              if (!perBeacon || mode == "viewMode")
                entry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
              children.addItem(entry);
            }
          }

          beaconLabel.adjust();
          parentList.addItem(beaconLabel);
        }
      }
    }
    
    groupEntry.adjust();
    
  } // end of populateByBeacon
  
  // Populate in this way: Show one node per property,
  // with the beacon specific values below it.
  //
  // 1. we view all beacons
  //     a. property node
  //     b. beacons with a value under it, followed by the "other beacons" node.
  // 2. if beacon is not all
  //     a. property node
  //     b. the filtered beacon under it.
  
  protected void populateByProperty(GroupEntry groupEntry, String bcnId)
  {
    
    ListDataObjectList parentList = groupEntry.getChildrenList();
    // clear the list
    parentList.clear();
    
    boolean doAll = false;
    // compute in all stuff if bcnid == ""
    if (bcnId.equals(""))
      doAll = true;
    Beacon[] beacons = m_allBeacons;
    
    String mode = getMode();
    // show it if the property has been set
    if( m_properties != null )
    {
      for (int j = 0; j < m_properties.length; j++)
      {
        TestProperty testProperty = m_properties[j];
        // Unlike populateByBeacon, this loop does not skip null array elements.
        String propertyName = testProperty.getPropertyName();
        if( propertyName ==null )
        {
          continue;
        }
        if (!testProperty.getVariesPerBeacon() || testProperty.getHidden())
        {
          continue;
        }

        PropertyEntry propertyEntry = null;
        ListDataObjectList children = null;

        // if property exists, create one

        Object propValue = m_txnData.getProperty( propertyName );
        if( propValue != null )
        {
          propertyEntry = new PropertyEntry( testProperty );
          children = propertyEntry.getChildrenList();
        }
        for( int  k = 0 ; k <  beacons.length ; k++ )
        {
          String beaconId = beacons[k].getId();
          // only do it if the beacon gets through the filter
          if( beaconId.equals(bcnId) || doAll )
          {
            Object value = m_txnData.getProperty(beaconId, propertyName, false);
            if( value != null )
            {
              // if there is value, see if u need to make a propertyEntry
              // and if so, add the Beacon Property entry to it
              if (propertyEntry == null)
              {
                // create it
                propertyEntry = new PropertyEntry(testProperty);
                children = propertyEntry.getChildrenList();
              }

              BeaconPropertyEntry entry = new BeaconPropertyEntry( testProperty, beacons[k]);
              children.addItem( entry );
              // In viewMode all these would be set to readonly
              if (mode == "viewMode")
              {
                entry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
              }
            }
            else if (!doAll)
            {
              // This part ensures that we display entries in the case of view only mode
              // even if the value isn't set for a filtered beacon.
              if (children != null)
              {
                BeaconPropertyEntry beaconEntry = new BeaconPropertyEntry(testProperty,beacons[k]);
                beaconEntry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
                beaconEntry.put(SHOW_REMOVE_KEY, Boolean.FALSE);
                children.addItem(beaconEntry);
                if (mode == "viewMode")
                {
                  beaconEntry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
                }
              }
            }
          }
        }

        // add the "Other beacons" node if there are
        // children
        if( doAll  && (children != null))
        {
          if (children.getLength() > 0) {
            OtherBeaconsEntry entry = new OtherBeaconsEntry(testProperty);
            children.addItem(entry);
          // In viewMode all these would be set to readonly
            if (mode == "viewMode")
            {
              entry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
            }
          }
        }

        if( propertyEntry != null )
        {
          propertyEntry.adjust();
          parentList.addItem( propertyEntry );
        }
      } // j loop
    } // properties != null
    
    groupEntry.adjust();
    
  } // end of populateByProperty
  
  
  
  
  // LINKS TO CONFIG STUFF
  // *******************************************************************
  @Override
  public String getTransactionId()
  {
    if (m_txnData != null)
      return m_txnData.getId();
    
    return null;
  }
  
  @Override
  public String getTransactionName()
  {
    if (m_txnData != null)
      return m_txnData.getName();
    
    return null;
  }

  
  // ***********HELPER METHODS FOR INTERACTING
  // WITH THE TREE DATA
  

  
  
  /**
   * Gets the tree entry at the specified index.
   *
   * @param i The index of the entry in the tree.
   *
   * @return The entry if found. Null otherwise.
   */
  public Entry getEntry(int i)
  {
    if (m_proxy == null)
    {
      return null;
    }
    GroupEntry root = getRoot();
    try{
      
      // Errors from the proxy lookup, such as an index out of range, are turned into null.
      Entry node = (Entry) m_proxy.getTreeNode(null,root,i);
      return node;
    }catch(Exception ex)
    {
      return null;
    }
 
  }
  
  protected GroupEntry getRoot()
  {
    return (GroupEntry) get ( TREE_DATA_KEY);
  }
  
  
  /**
   * Updates the value of the tree entry at the specified index in the txn data.
   * @param index Index of the entry that is being updated.
   * @param valString The new value.
   */
  public void updateEntry(int index, String valString) throws ThresholdException {
    // An update with no proxy, a negative index or a null value is ignored without error.
    if( (m_proxy == null) || (index < 0) || (valString == null) )
    {
      // nothing to update
    }
    else
    {
      Entry item = getEntry(index);
      //get the item
      if( item instanceof BasePropertyEntry )
      {
        BasePropertyEntry entry = (BasePropertyEntry) item;
        TestProperty property =  entry.getProperty() ;
        String propertyName =  property.getPropertyName() ;
        

        // The subclass order matters: PropertyByBeaconEntry and OtherBeaconsEntry extend
        // BeaconPropertyEntry, so they are tested before it. OtherBeaconsEntry writes the
        // transaction-wide value.
        if( item instanceof PropertyEntry )
        {
          m_txnData.setProperty(propertyName, valString);
        }
        else if( item instanceof PropertyByBeaconEntry )
        {
          PropertyByBeaconEntry propEntry = (PropertyByBeaconEntry)item;
          String bcnId = propEntry.getBeaconId();
          m_txnData.setProperty(bcnId, propertyName, valString);
        }
        else if( item instanceof OtherBeaconsEntry )
        {
          m_txnData.setProperty(propertyName, valString);
        }
        else if( item instanceof BeaconPropertyEntry )
        {
          BeaconPropertyEntry propEntry = (BeaconPropertyEntry)item;
          String bcnId = propEntry.getBeaconId();
          m_txnData.setProperty(bcnId, propertyName, valString);
        }

      }
    }
  }
  
  /**
   * Override an entry
   * @param propertyName Property name.
   * @param bcn beacon id.
   */
  public void setOverrideEntry(HttpServletRequest request, String propertyName, String bcn) throws ThresholdException
  {
    setDefOverrideEntry(request, propertyName,bcn, true);
  }
  
  /**
   * set default entry. This fn will remove the entry from the beacon specific properties in txnData
   * It will also ensure that the value field in the BeaconPropertyEntry in the tree data is
   * updated to the default value.
   * @param propertyName Property name.
   * @param bcn beacon id.
   */
  public void setDefaultEntry(HttpServletRequest request, String propertyName, String bcn) throws ThresholdException
  {
    setDefOverrideEntry(request, propertyName, bcn, false);
  }
  
  // 1. on the override, show up the real node.
  //    it's value setting methods should set in txndata, not in some pmap
  //    make sure the default value is set when u do that.
  // 2. on the default, do the reverse. 
  private void setDefOverrideEntry(HttpServletRequest request, String propertyName, String bcnId, boolean isOverride) throws ThresholdException {
    // Only the beacon view builds BeaconLabel nodes, so in the property view no node matches and
    // nothing changes.
    if ((bcnId == null) || (propertyName == null))
    {
      return;
    }
    ListDataObjectList beacons = getRoot().getChildrenList();
    
    for (int i = 0 ; i < beacons.getLength(); i++)
    {
      Object item = beacons.getItem(i);
      if (item instanceof BeaconLabel)
      {
        BeaconLabel entry = (BeaconLabel) item;
        if (bcnId.equals(entry.getBeaconId()))
        {
          // now go thru the properties in this one and update
          // the necessary property.
          ListDataObjectList properties = entry.getChildrenList();
          for (int j = 0 ; j < properties.getLength(); j++)
          {
            Object propItem = properties.getItem(j);
            if (propItem instanceof PropertyByBeaconEntry)
            {
              PropertyByBeaconEntry propertyEntry = (PropertyByBeaconEntry) propItem;
              if (propertyName.equals(propertyEntry.getProperty().getPropertyName()))
              {
                // now that we've found the property that matches, set the value
                // to either editable or read only. Set the property in the txndata
                // at the right place too.
                if (isOverride)
                {
                  propertyEntry.put(SHOW_PROPERTY_KEY,Boolean.TRUE);
                  // on an override, just set the beaconid specific property to the value shown
                  Object value = m_txnData.getProperty(propertyName);
                  if (value != null)
                    m_txnData.setProperty(bcnId, propertyName, value);
                }
                else
                {
                  // on a default, remove the property from the txn data set.
                  // (if it exists).
                  // set the value in the property to be the default one & set the display to eb readonly
                  m_txnData.removeProperty(bcnId, propertyName);
                  propertyEntry.put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
                  Object defaultValue = m_txnData.getProperty(propertyName);
                  if (defaultValue != null)
                  {
                    propertyEntry.prepareValueData(request,defaultValue);
                  }
                }
                // property hit. exit both loops
                return;
              }
            }
          }
          // entry hit. one the matching bcn is found, it is ok to exit.
          return;
        }
      }
    }
       
  }
  
  /**
   * Set synchronizing tree selected index
   * @param i int
   */  
  public void setSelectedIndex(int i)
  {
     put(SELECTED_INDEX_KEY,new Integer(i));
  }

  /**
   * obtain current tree selected index
   * @return selected index value
   */  
  public int getSelectedIndex()
  {
     Object obj = get(SELECTED_INDEX_KEY);

     if (obj instanceof Integer)
        return ((Integer) obj).intValue();
     else
        return -1;
  }

  
  
  // ***********INNER CLASSES THAT DESCRIBE THE TREE STRUCTURE*****
  // ENTIRE TREE IS A SUBCLASS OF A DATA STRUCTURE
  
  
  public class Entry extends DictionaryData
  {
    public Entry()
    {
      put(SHOW_PROPERTY_KEY, Boolean.FALSE);
      // default for most nodes
      put(SHOW_REMOVE_KEY, Boolean.FALSE);
    }
    
    public ListDataObjectList getChildrenList()
    {
      ListDataObjectList children = (ListDataObjectList) selectValue(null,"nodes");
      if (children == null)
      {
        children = new ListDataObjectList();
        put("nodes",children);       
      }
      return children;
    }
    
    protected void adjust()
    {
      ListDataObjectList children = (ListDataObjectList) selectValue(null,"nodes");
      if ((children != null) && (children.getLength() > 0) )
      {
        put("expandable","expanded");
        put("expandAll",Boolean.FALSE);
      }
      else
      {
        put("expandable","no");
        put("expandAll",Boolean.FALSE);
      }
    }   
    
    
    protected void prepareData(HttpServletRequest request)
    {
      
    }
  } // end of Entry
  
  // use this for all nodes whose children are not fixed
  public class GroupEntry extends Entry
  {
    String resourceName;
    String NLSId;
    
    public GroupEntry(String resourceName, String NLSId)
    {
      super();
      this.resourceName = resourceName;
      this.NLSId = NLSId;
      
      // These repeat the Entry defaults. Group rows are also disabled and start expanded.
      put(SHOW_PROPERTY_KEY, Boolean.FALSE);
      put(SHOW_REMOVE_KEY, Boolean.FALSE);
      put("disabled",Boolean.TRUE);
      put("expandable", "expanded");
      put("expandAll", Boolean.FALSE);
    }
    
    
    @Override
    protected void prepareData(HttpServletRequest request)
    {
      super.prepareData(request);
      // The text is the NLS id as given, not a looked-up string. For the root, prepareData
      // replaces it afterwards.
      put("text", NLSId);
    }
    
   
  } // Group entry
  
      
  
  // abstract class representing common behaviour of
    // property entries
    public abstract class BasePropertyEntry extends Entry
    {
      protected abstract FirePartialAction constructPartialAction(String event);

      protected TestProperty m_property;
      
      // Make sure you do any filling in of the combobox
      // prepareData.
      protected BasePropertyEntry(TestProperty property)
      {
        super();
        m_property = property;
        put(SHOW_PROPERTY_KEY, Boolean.TRUE);
        put(SHOW_REMOVE_KEY, Boolean.TRUE);
      }
      
      public TestProperty getProperty()
      {
        return m_property;
      }
      
      abstract protected Object getPropertyValue();
      
      // do the properties by default
      @Override
      protected void adjust()
      {
        // if a property entry has choice nodes underneath it, do not show it
        
        ListDataObjectList children = (ListDataObjectList) selectValue(null,"nodes");
        // A property with beacon children shows no editor on its own row. The per-beacon children
        // carry the values.
        if ((children != null) && (children.getLength() > 0) ){
          put(SHOW_PROPERTY_KEY, Boolean.FALSE);
        }
        else 
        {
          // If adding in view only mode, then show a label with the value otherwise show the spinner 
          String mode = getMode();
          // Identity comparison with the "viewMode" literal; see populateByBeacon.
          if (mode == "viewMode")
          {
            put(SHOW_PROPERTY_KEY, READ_ONLY_KEY);
          }
          else
          {
            put(SHOW_PROPERTY_KEY, Boolean.TRUE);
          }
        }      
        
        super.adjust();
        
      } 
      
      
      @Override
      protected void prepareData(HttpServletRequest request)
      {
        super.prepareData(request);
        
        //  if it is a multipick/singlepick, show a dropdown
        
        TestPropertyChoice[] choices = m_property.getChoices();
        // This is read before subclasses set their own SHOW_PROPERTY_KEY. A choice value is shown
        // as its label only when the entry was already read-only.
        Object showProperty = selectValue(null, "showProperty");
        
        
        if ((choices == null) || (choices.length==0))
        {
          // in template mode the value is never masked
          if (isTemplateMode)
            put(SECRET_KEY,Boolean.FALSE);
          else
            put(SECRET_KEY, m_property.getIsPassword()?Boolean.TRUE:Boolean.FALSE);
          put(SHOW_CHOICE_KEY, Boolean.FALSE);
          put(SHOW_TEXT_INPUT_KEY, Boolean.TRUE);
          
          int propertyType =  m_property.getPropertyType() ;
          // Property types 2 and 3 are the numeric types that getValueDataForDisplay formats with
          // the client locale.
          if (2 == propertyType || 3 == propertyType)
          {
            put(STYLE_CLASS_KEY, "OraFieldNumber");
          }
          else
          {
            put(STYLE_CLASS_KEY, "OraFieldText");
          }
        }
        else
        {
          put(SHOW_CHOICE_KEY, Boolean.TRUE);
          put(SHOW_TEXT_INPUT_KEY, Boolean.FALSE);

          Object value = getPropertyValue();
          ArrayList choiceDropdown = new ArrayList();
          for (int i = 0; i < choices.length; i++)
          {
            TestPropertyChoice choice = choices[i];
            DictionaryData row  = new DictionaryData();
            String displayLabel =
              GenSvcUtil.getLocalizedString(request,
                                            choice.getDisplayID(),
                                            getTestMetadata().getResourceBundle(),
                                            choice.getDisplayName());
            row.put("text", displayLabel);
            String choiceValue  = choice.getChoiceValue();
            if (choiceValue != null)
            {
              row.put("value",choiceValue);
            }
            choiceDropdown.add(row);
            // VALUE_KEY is set only when a choice matches the current value. Otherwise it keeps
            // any earlier value or stays unset.
            if ((choiceValue != null) && (choiceValue.equals(value)))
            {
              
              // 3 modes:
              // property Entry, beaconPropertyEntry and properyEntryClass
              if (READ_ONLY_KEY.equals(showProperty))
              {
                // currently viewing mode OR in the case of a view only mode for the property view. show the label only.
                put(VALUE_KEY, displayLabel);
              }
              else
              {
                put(VALUE_KEY, choiceValue);
              }
            }
          }
          put(CHOICES_KEY,choiceDropdown);
          
        }
        String contextPath = request.getContextPath();
        put("removeAction",constructPartialAction((String) CollectionPropertiesBean.this.get(REMOVE_EVENT)));        
        put(REMOVE_RESOURCE, contextPath + "/" +"images/remove_enabled.gif");
        
      }
      
      
      // turn it to a string, formatting numbers for the client locale,
      // for the display case if the value is set.
      protected String getValueDataForDisplay(HttpServletRequest request, Object value)
      {
        if (value != null)
        {
          if (m_property.getIsPassword())
          {
             // If we are in the template mode, then we don't
             // need to mask the templates
             if (isTemplateMode)
             {
               // In template mode, a password is shown only when it is exactly one template
               // variable. A literal password is shown as empty and never revealed.
               if (VariableParser.definesOneVariable(value.toString()))
               {
                 return value.toString();
               }
               else
               {
                 return "";
               }
             }
             else
             {
               return PASSWORD_MASK;
             }
          }
          else if( (m_property.getPropertyType() == 2) 
                   && value instanceof Number
                   )
          {
            Number trueValue = (Number)value;
            Locale locale = NLSUtil.getClientLocale(request);
            return GenSvcUtil.formatInteger(locale, trueValue, false);
          }
          else if( (m_property.getPropertyType() == 3) 
                   && value instanceof Number
                   )
          {
            Number trueValue = (Number)value;
            Locale locale = NLSUtil.getClientLocale(request);
            return GenSvcUtil.formatInteger(locale, trueValue, false);
          }
          else
            return value.toString();
        }
        else
        {
          return null;
        }
      }
      
      // Sets the value in the bound data object based on the property, if the value is not null
      protected void prepareValueData(HttpServletRequest request, Object value)
      {
        TestPropertyChoice[] choices = m_property.getChoices();
        
        if((choices == null) || (choices.length==0))
        {
          // otherwise already taken care of
          if (value != null)
          {
            put(VALUE_KEY, getValueDataForDisplay(request,value));
          }
        }
        // Set the show property in template mode if the prop entry was a password &&
        // the value was a template string
        if (isTemplateMode && m_property.getIsPassword() && (value instanceof TransactionData.TemplateString))
        {
          put(SHOW_PROPERTY_KEY,READ_ONLY_KEY);
        }
      }
      
    } // BasePropertyEntry
    
    
  
    public class PropertyEntry extends BasePropertyEntry
    {
      
      /**
       * constructs the FirePartialAction to post an event for removing a property.
       * Note: this is the overridden version of the abstract method in the
       * BasePropertyEntry class.
       */
      @Override
      protected FirePartialAction constructPartialAction(String event)
      {
        // The event name is the remove prefix plus the property name, so the handler can recover
        // which property to remove.
        FirePartialAction action = 
          new FirePartialAction(
          event + m_property.getPropertyName(),
          true,
          new String[] {"gensvcMessageBox", "propertiesHGrid" });
        // Unvalidated so that a removal still posts while other fields hold invalid input.
        action.setUnvalidated(true);
        return action;
      }
      
      protected PropertyEntry(TestProperty property)
      {   
         super(property);
      }
      
      // this entry is a property based entry
      @Override
      protected void prepareData(HttpServletRequest request)
      {
        super.prepareData(request);
        
        String displayLabel =  
            GenSvcUtil.getLocalizedString(request, m_property.getDisplayID(), 
                                          getTestMetadata().getResourceBundle(),
                                          m_property.getDisplayName());
        // Hide the remove button if the property is not optional at this level.
        if (!m_property.getIsOptional(m_level))
        {
            put(SHOW_REMOVE_KEY, Boolean.FALSE);
        }
        
        // it is always marked as required.
        put(REQUIRED_KEY,"yes");
        // and get the display levels
        put("text", displayLabel);
        
        prepareValueData(request, getPropertyValue());
               
      }
    
      @Override
      protected Object getPropertyValue()
      {
        return m_txnData.getProperty(m_property.getPropertyName());
      }
        
    } // PropertyEntry
    
    // in this object, get the beacon name. Also there is a remove button to remove this specific
    // beacon
    public class BeaconPropertyEntry extends BasePropertyEntry
    {
     
      // construct an FirePartialAction used to remove a beacon 
      // for a specific property
      @Override
      protected FirePartialAction constructPartialAction(String event)
      {
        // The event name is prefix + property + "_" + beacon id. For OtherBeaconsEntry the beacon
        // id part is the string "null".
        FirePartialAction action = 
          new FirePartialAction(
          event + m_property.getPropertyName()+"_"+getBeaconId(),
          true,
          new String[] {"gensvcMessageBox", "propertiesHGrid"});
        action.setUnvalidated(true);
        return action;
      }
     
      private Beacon m_beacon;
      public BeaconPropertyEntry(TestProperty property, Beacon beacon)
      {
        super(property);
       
        m_beacon = beacon;
        
        put("disabled",Boolean.TRUE);
        
        // Built here, while PropertyEntry builds its remove action in prepareData, because the
        // beacon id must already be known.
        put("removeAction", constructPartialAction((String) CollectionPropertiesBean.this.get(REMOVE_EVENT)));
        
      }
      
      public String getBeaconId()
      {
        if (m_beacon != null)
          return m_beacon.getId();
        
        return null;
      }
      
      public String getBeaconDisplayName(HttpServletRequest request)
      {
        if (m_beacon != null)
          return MonitorConfigUtil.getBeaconDisplayName( request, m_beacon);
        else
          return "";
      }
      
      @Override
      protected void prepareData(HttpServletRequest request)
      {
        super.prepareData(request);
        prepareValueData(request, getPropertyValue());
        // it is always marked as required.
        put(REQUIRED_KEY,"yes");
        put("text", getBeaconDisplayName(request));
        
      }
      
      @Override
      protected Object getPropertyValue()
      {
        // The last argument, false, is used on every per-beacon read in this class.
        return m_txnData.getProperty(getBeaconId(), m_property.getPropertyName(), false);
      } // getPropertyValue
      
    } // BeaconPropertyEntry 
   
    // this entry is of type Property based Entry
    public class PropertyByBeaconEntry extends BeaconPropertyEntry
    {
      
      public PropertyByBeaconEntry(TestProperty property, Beacon beacon)
      {
        super(property,beacon);
        
        put("defaultAction",constructPartialAction((String) CollectionPropertiesBean.this.get(DEFAULT_EVENT)));        
        put("overrideAction",constructPartialAction((String) CollectionPropertiesBean.this.get(OVERRIDE_EVENT)));
        
      }
      

      // this overrides beaconpropertyentry to include more complicated info
      @Override
      protected void prepareData(HttpServletRequest request)
      {  
        super.prepareData(request);
        
        // get the resources for the header of this guy
        String displayLabel = GenSvcUtil.getLocalizedString(request, m_property.getDisplayID(),
            getTestMetadata().getResourceBundle(),
            m_property.getDisplayName());
        
        put("text", displayLabel);
 
        // put the pictures
        String contextPath = request.getContextPath();
        put(OVERRIDE_RESOURCE, contextPath + "/" + "images/local.gif");
        put(DEFAULT_RESOURCE, contextPath + "/" + "images/inherited.gif");
        // get all the resources for the choices incase it's set
        TestPropertyChoice[] choices = m_property.getChoices();
        // The inherited value is rendered only when the beacon has no value of its own. An
        // overriding value was already rendered by BeaconPropertyEntry.prepareData.
        Object obj = m_txnData.getProperty(getBeaconId(), m_property.getPropertyName(), false);
        if (obj == null)
        {
          obj = m_txnData.getProperty(m_property.getPropertyName());
          prepareValueData(request, obj);
        }
        
        // The default hover text always describes the transaction-wide value, even when this
        // beacon has its own override.
        obj = m_txnData.getProperty(m_property.getPropertyName());
        if (obj != null)
        {
          String[] args = new String[1];
          args[0] = getValueDataForDisplay(request, obj);
          
          String t = GensvcStr.getMessage(request, "PROPERTY_DEFAULT_BTN_DESC", args);
          put(DEFAULT_HOVER_KEY, t);
        }
        // override is identical no matter what
        put(OVERRIDE_HOVER_KEY, GensvcStr.getMessage(request, "PROPERTY_OVERRIDE_BTN_DESC"));
        
        
        Object showProperty = selectValue(null, SHOW_PROPERTY_KEY);
        // showProperty can be Boolean.TRUE, Boolean.FALSE or the READ_ONLY_KEY string, so the
        // state is compared as a string. Only READ_ONLY_KEY switches the value cell to the
        // localized choice label.
        String state = showProperty.toString();
        
        if ((choices != null) && (choices.length >0))
        {
          
          obj = m_txnData.getProperty(getBeaconId(), m_property.getPropertyName(), false);
          if (obj == null)
          {
            obj = m_txnData.getProperty(m_property.getPropertyName());
          }
          if (READ_ONLY_KEY.equals(state))
          {
            for (int i = 0; i < choices.length; i++)
            {
              TestPropertyChoice choice = choices[i];
              String choiceValue = choice.getChoiceValue();
              if ((choiceValue != null) && (choiceValue.equals(obj)))
              {
                String choiceLabel = GenSvcUtil.getLocalizedString(request, choice.getDisplayID(),
                    getTestMetadata().getResourceBundle(),
                    choice.getDisplayName());
                // supply the value
                put(VALUE_KEY, choiceLabel);
                break;
              }
            }
          }
          
          
          obj = m_txnData.getProperty(m_property.getPropertyName());
          if (obj != null)
          {
            for (int i = 0; i < choices.length; i++)
            {
              
              TestPropertyChoice choice = choices[i];
              String choiceValue = choice.getChoiceValue();
              if ((choiceValue != null) && (choiceValue.equals(obj)))
              {
                String choiceLabel = GenSvcUtil.getLocalizedString(request, choice.getDisplayID(),
                    getTestMetadata().getResourceBundle(),
                    choice.getDisplayName());
                
                String[] args = new String[1];
                args[0] = choiceLabel;
                
                String t = GensvcStr.getMessage(request, "PROPERTY_DEFAULT_BTN_DESC", args);
                put(DEFAULT_HOVER_KEY, t);
                break;
              }
            }
          }
        }
      }
      
    } // PropertyByBeaconEntry
  
  
  
    // System beacons
    public class OtherBeaconsEntry extends BeaconPropertyEntry
    {
      
      // Does not need a beacon, so pass null
      public OtherBeaconsEntry(TestProperty property)
      {
        // A null beacon makes getBeaconId return null, so removeEntry and addBeacon never match
        // this entry to a real beacon.
        super(property, null);
        put(SHOW_REMOVE_KEY, Boolean.FALSE);
      }
      
      @Override
      protected Object getPropertyValue()
      {
        // This node edits the transaction-wide default used by all beacons without their own
        // value.
        return m_txnData.getProperty(m_property.getPropertyName());
      }
      
      // overridden from superclass
      @Override
      protected void prepareData(HttpServletRequest request)
      {
        super.prepareData(request);
                          
        // check if this property is optional at the TXN level to determine if
        // required
        if (m_property.getIsOptional(m_level))
          put(REQUIRED_KEY,"no");
        else
          put(REQUIRED_KEY,"yes");
        
        // grab resources
        ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);  
        // remove button is n/a here
        put(SHOW_REMOVE_KEY, Boolean.FALSE);
        // set the text to be All OTHER BEACONS
        put("text", rb.getString("ALL_OTHER_BEACONS"));
        
        prepareValueData(request, getPropertyValue());
      }
      
    } // OtherBeaconsEntry
    
    // represents a label in the tree containing a beacon entry
    public class BeaconLabel extends Entry
    {

      private Beacon m_beacon;
 
      public BeaconLabel(Beacon beacon)
      {
        super();
        m_beacon = beacon;
      }
      
      
      @Override
      protected void prepareData(HttpServletRequest request)
      {
        super.prepareData(request);
        if (m_beacon!= null)
        {
          put("text", MonitorConfigUtil.getBeaconDisplayName(request, m_beacon) );
        }
        
               
      }
      
    
      public String getBeaconId()
      {
        if (m_beacon != null)
          return m_beacon.getId();
        
        return null;
      }
        
    } // BeaconLabel
    
// ***********END OF EXCLUSIVE TREE STRUCTURE*****   
    
  
  
  
  
  private Beacon getBeacon(String bcnId)
  {
    if (bcnId == null)
    {      
      return null;
    }
    
    for (int i =0; i < m_allBeacons.length; i++)
    {
      if (bcnId.equals(m_allBeacons[i].getId()))
      {
        return m_allBeacons[i];
      }
    }
    return null;
  }
  
  // Returns the properties that are not yet set in the txn data.
  public Object[] getRemainingProperties() {
     Map props =  m_txnData.getPropertiesMap() ;
     if (props != null) {
         Set existingProps = (Set)props.keySet();
         ArrayList allProps = new ArrayList();
         int n = m_properties.length;
         for (int i = 0; i < n; i++) {
            TestProperty prop = m_properties[i];
            // Properties already keyed in the transaction data are left out. A null map returns an
            // empty array.
            if (!existingProps.contains(prop.getPropertyName()) )
               allProps.add(prop);
         }
         return allProps.toArray();
     }
     return new TestProperty[0];
  }
    
  // Returns the beacons that do not yet have a value for the property.
  public Beacon[] getRemainingBeacons(String propertyName)
  {
    ArrayList remainingBeacons = new ArrayList();
    int n = m_allBeacons.length;
    for (int i = 0; i < n; i++) 
    {
      Beacon beacon = m_allBeacons[i];
      // Beacons that already hold a value for the property are left out of the returned list.
      if (!m_txnData.containsProperty(beacon.getId(),propertyName))
        remainingBeacons.add(beacon);
    }
    return (Beacon[])remainingBeacons.toArray(new Beacon[remainingBeacons.size()]);
  }
  
  
  
  
}
