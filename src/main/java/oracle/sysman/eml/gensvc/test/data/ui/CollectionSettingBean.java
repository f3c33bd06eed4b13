package oracle.sysman.eml.gensvc.test.data.ui;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;

/**
 * Bean Class for Collection Setting UI contained by MonitorConfigBean
 */
public class CollectionSettingBean extends TransactionDataBean
{
  public static final String COLLECTION_SETTING_BEAN_ID_KEY        = "collectionSetting";
  public static final String ALL_BEACONS_KEY                       = "frequencyAllBeacons";
  public static final String INSTRUCTION_TEXT_KEY                  = "instructionText";
  public static final String SPECIFY_BEACON_OVERRIDES_EVENT        = "specifyBeaconOverrides";
  public static final String REMOVE_COLLECTION_FREQUENCY_EVENT     = "removeCollectionFrequencyEvent";


  private   static final String COLLECTION_FREQUENCY_TABLE         = "frequencyTable";

  /**
   * Rows are rebuilt from scratch on every prepareData; setShowAll(true) in the constructor keeps
   * every row visible, so the table is not paged.
   */
  private   GenDataObjectList collectionFrequencyTableData  = new GenDataObjectList();
  /**
   * Keys are beacon ids, plus the empty string for the default interval; values are Integer when
   * loaded from txnData and trimmed String once the user has edited them, so readers must handle
   * both types.
   */
  private   Map           beaconId2Interval      = new HashMap();


  /**
   * Creates a new CollectionSettingBean object.
   *
   * @param   txnData       Transaction Data
   * @param   instanceID    Instance ID
   * @param   allBeacons    All beacons
   */
  public CollectionSettingBean(TransactionData txnData, String instanceID, Beacon[] allBeacons)
  {
    super(txnData, instanceID, allBeacons);

    // Initialize beaconId2Interval for table update and initiation later.
    int n = allBeacons.length;

    for (int i=0; i<n; i++) {
      // The false argument asks only for a beacon's own override; beacons without one get no key,
      // which is what keeps them out of the per-beacon rows.
      Integer   interval = txnData.getCollectionInterval(allBeacons[i].getId(), false);

      if (interval != null) {
        beaconId2Interval.put(allBeacons[i].getId(), interval);
      }
    }

    // Get default collection interval value
    beaconId2Interval.put("", txnData.getCollectionInterval());

    collectionFrequencyTableData.setShowAll(true);

    /**
     * Initialize (override) couple of events
     */
    put("processBeaconEvent",   instanceID + "processBeaconEvent");
    // Prefixing the instance id keeps this bean's event names apart from those of sibling beans
    // sharing the same page, for example "3:specifyBeaconOverrides".
    put(SPECIFY_BEACON_OVERRIDES_EVENT,   instanceID + SPECIFY_BEACON_OVERRIDES_EVENT);
  }


  /**
   * Update the form based on table content.
   * That is if a value is changed from previous value, submit
   * the new value.
   *
   * @param request
   */
  public void updateForm(HttpServletRequest   request)
  {
    ServletRequestDataSet         dataSet;
    int                           len;

    dataSet = new ServletRequestDataSet(request, COLLECTION_FREQUENCY_TABLE);

    len = dataSet.getLength();

    // An empty or absent table submission leaves both the map and txnData unchanged.
    if (len < 1) {
      return;
    }

    Locale                        locale = NLSUtil.getClientLocale(request);

    for (int i=0; i<len; i++) {
      // Each row's fields arrive under names of the form "frequencyTable:beaconId:2"; the index i
      // must line up with the row order the table was rendered with.
      String    id = (String)request.getParameter(COLLECTION_FREQUENCY_TABLE + ":" + "beaconId" + ":" + i);
      String    interval = (String)request.getParameter(COLLECTION_FREQUENCY_TABLE + ":" + "frequency" + ":" + i);

      if ((interval != null) && (id != null)) {
        String[] args = {interval};
        // An empty id means the default row, matching the "" key used in beaconId2Interval.
        if (id.length()==0) { // if the id is empty set interval
          if (setCollectionInterval(locale, interval) == false) {
            // A failed parse or a rejected value still leaves the raw text in the map, so the page
            // shows what the user typed next to the error.
            GenSvcUtil.showError(request, GensvcStr.getMessage(request, "VALIDATOR_RANGE_INTERVAL", args));
          }
        } else {   // otherwise set interval by beacon
          if (setCollectionInterval(locale, id, interval) == false) {
            GenSvcUtil.showError(request, GensvcStr.getMessage(request, "VALIDATOR_RANGE_INTERVAL", args));
          }
        }
      }
    }
  }


  /**
   * Init data for rendering.
   *
   * @param request  Http Servlet Request
   *
   * @see oracle.sysman.eml.gensvc.test.data.ui.TransactionDataBean#prepareData(javax.servlet.http.HttpServletRequest)
   */
  @Override
  public void prepareData(HttpServletRequest  request)
  {
    // The table must be rebuilt before the data is published, since the put calls below hand out
    // the rebuilt header and row lists.
    initCollectionFrequencyTable(request);

    put(COLLECTION_FREQUENCY_TABLE + "ColumnHeaderData",
         getColumnHeaderData());
    put(COLLECTION_FREQUENCY_TABLE + "Data",
         getCollectionFrequencyTableData());

    ResourceBundle    rbGensvc = (ResourceBundle)NLSUtil.getBundle(
                                                      GensvcResourceBundle.class.getName(),
                                                      request);

    put(INSTRUCTION_TEXT_KEY,
         rbGensvc.getString("COLLECTION_FREQUENCY_TEXT1"));
  }


  /**
   * Method to update default collection interval value.
   *
   * @param locale
   * @param value
   *
   * @return boolean
   */
  private boolean setCollectionInterval(Locale locale, String value)
  {
    if (value != null) {

      value = value.trim();

      // Update Map first
      beaconId2Interval.put("", value);

      try {
        // Then, update txnData
        return txnData.setCollectionInterval(GenSvcUtil.parseInteger(locale, value));
      } catch (ParseException ex) {
        // Unparseable input is reported as false, the same as a value txnData rejects, and
        // updateForm shows one range message for both.
        return false;
      }
    } else {
      return false;
    }
  }


  /**
   * Method to update beacon specific collection interval value.
   *
   * @param beaconId beacon id
   * @param locale
   * @param value
   *
   * @return boolean
   */
  private boolean setCollectionInterval(Locale locale, String beaconId, String value)
  {
    if ((beaconId != null) && (value != null)) {

      value = value.trim();

      // Update Map first
      beaconId2Interval.put(beaconId, value);

      try {
        // Then, update txnData
        return txnData.setCollectionInterval(beaconId, GenSvcUtil.parseInteger(locale, value));
      } catch (ParseException ex) {
        return false;
      }
    } else {
      return false;
    }
  }


  /**
   * Handle adding a new collection inteval for a beacon.
   *
   * @param beaconId beacon id
   */
  public void addCollectionInterval(String beaconId)
  {
    if (beaconId!=null) {
      Integer     defaultInterval;

      defaultInterval = txnData.getCollectionInterval();
      // A new override starts from the current default interval, so adding a beacon does not
      // change its effective interval until the user edits it.
      beaconId2Interval.put(beaconId, defaultInterval);

      txnData.setCollectionInterval(beaconId, defaultInterval);
    }
  }


  /**
   * Handle removing collection interval for a beacon.
   *
   * @param beaconId beacon id
   */
  public void removeCollectionInterval(String beaconId)
  {
    if (beaconId!=null) {
      // The map and txnData must both drop the beacon; if only one did, the row would show or
      // vanish out of step with the saved data.
      beaconId2Interval.remove(beaconId);
      txnData.removeCollectionInterval(beaconId);
    }
  }


  /**
   * Init Save Frequency Table.
   *
   * @param   request               Http Request
   */
  private void initCollectionFrequencyTable(HttpServletRequest   request)
  {
    // Init Source Obj List
    collectionFrequencyTableData.clear();

    // Init Column Header Data
    populateColHeaderData(request, collectionFrequencyTableData);

    // Init table data
    populateFrequencyData(request, txnData);

    // Init beacon list data
    populateBeaconList(request);
  }


  /**
   * Method to populate collection frequency table heading data.
   *
   * @param request
   * @param collectionFrequencyTableData
   */
  private void populateColHeaderData(  HttpServletRequest   request,
                                       GenDataObjectList    collectionFrequencyTableData)
  {
    // Set up column headers.
    ResourceBundle rbGensvc = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),
                                               request);

    ResourceBundle rb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                                                request);
        
    // Column order is name, interval, remove; it must match the row keys the table renders.
    String[]  colNames = {rb.getString("NAME"),
                          rbGensvc.getString("COLLECTION_INTERVAL_LABEL"),
                          rb.getString("REMOVE")};
    ColumnInfo[] columnInfoArray = new ColumnInfo[colNames.length];

    for (int i = 0; i < colNames.length; i++) {
    	columnInfoArray[i] = new ColumnInfo(colNames[i], null, false);
    }
    collectionFrequencyTableData.setColumnInfo(columnInfoArray);
  }


  /**
   * Method to populate beacon list metap-data
   *
   * @param request
   */
  private void populateBeaconList(HttpServletRequest   request)
  {
    ResourceBundle    wrb;

    ArrayList         beaconList = new ArrayList();
    // The local copy hides the field of the same name; both refer to the same array.
    Beacon            allBeacons[] = this.allBeacons;
    DictionaryData    allEntry;

    wrb = (ResourceBundle)NLSUtil.getBundle(WebsiteResourceBundle.class.getName(),
                                                   request);

    // The first entry is for "All beacons", which
    // has special meaning as an UI entry
    allEntry = new DictionaryData();
    // The empty value makes "All" select the default interval, matching the "" map key.
    allEntry.put("value", "");
    allEntry.put("text", wrb.getString("ALL"));
    beaconList.add(allEntry);

    // Only the beacon array is exposed to the request; beaconList, with its "All" entry, is built
    // but not stored anywhere.
    request.setAttribute(ALL_BEACONS_KEY, allBeacons);
  }


  /**
   * Method to populate collection frequency table row data
   *
   * @param request
   * @param txnData
   */
  private void populateFrequencyData(HttpServletRequest   request,
                                     TransactionData   txnData)
  {
    // Prepare Number Format
    NumberFormat integerFormat = NumberFormat.getIntegerInstance(
                                                          NLSUtil.getClientLocale(request));
    // No grouping for integer, to avoid exception while parsing.
    integerFormat.setGroupingUsed(false);

    // Per-beacon rows are added first, so the default row always comes last and its label depends
    // on how many rows are already there.
    populateCollectionIntervalPerBeacon(collectionFrequencyTableData,
                                                      txnData,
                                                      allBeacons,
                                                      request,
                                                      integerFormat);

    // handle default frequency
    Object    collectionInterval = beaconId2Interval.get("");

    // Integer values loaded from txnData are formatted for the client locale; String values are
    // user input and are shown exactly as typed.
    if (collectionInterval instanceof Number) {
      collectionInterval = integerFormat.format(collectionInterval);
    }

    if (collectionInterval != null) {
      DictionaryData rowData = new DictionaryData();

      collectionFrequencyTableData.addItem(rowData);

      ResourceBundle    grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),
                                                          request);

      // Length 1 means the default row is the only row, so no beacon has an override and the
      // default applies to all beacons.
      if (collectionFrequencyTableData.getLength()==1) {
        rowData.put("beaconName", grb.getString("ALL_BEACONS"));
      } else {
        rowData.put("beaconName", grb.getString("ALL_OTHER_BEACONS"));
      }

      rowData.put("frequency",    collectionInterval.toString());
      rowData.put("beaconId", "");
    }
  }


  /**
   * Returns column header data for CollectionFrequencyTable
   *
   * @return anObjectList  DataObjectList to need to be rendered.
   */
  public DataObjectList getColumnHeaderData()
  {
    return collectionFrequencyTableData.getColumnData();
  }


  /**
   * Returns data for CollectionFrequencyTable
   *
   * @return data to be rendered.
   */
  public DataObjectList getCollectionFrequencyTableData()
  {
    return collectionFrequencyTableData;
  }


  /**
   * Return an instance of FirePartialAction with provided event
   * and beaconId. TheBeacon id needs to be attached to the action 
   * for creating an "id" that could be later on used for deciding 
   * ths corresponding beacon and collection interval. 
   * 
   * @param event  Partial Action Event
   * @param bcnId  Beacon Id
   * 
   * @return Partial Action.
   */
  private FirePartialAction constructPartialAction(String    event,
                                                   String    bcnId)
  {
    // The beacon id is appended to the event, for example "removeCollectionFrequencyEvent_b1", so
    // the handler can tell which row's remove was clicked.
    FirePartialAction action = new FirePartialAction(event + "_" + bcnId,
                                                     true,
                                                     new String[] {
                                                       "gensvcMessageBox",
                                                       COLLECTION_FREQUENCY_TABLE});

    // Unvalidated so that removing a row does not fail on invalid interval text in other rows.
    action.setUnvalidated(true);

    return action;
  }


  /**
   * Adds a table row for each beacon that has its own collection interval.
   *
   * @param collectionFrequencyTableData  table to add the rows to
   * @param txnData
   * @param allBeacons
   * @param request
   * @param integerFormat
   * 
   * @return true if at least one beacon has its own collection interval
   */
  private boolean populateCollectionIntervalPerBeacon(GenDataObjectList   collectionFrequencyTableData, 
                                                          TransactionData   txnData, 
                                                          Beacon[]          allBeacons, 
                                                          HttpServletRequest   request, 
                                                          NumberFormat      integerFormat)
  {
    // An empty beacon array or a missing txnData produces no rows; allBeacons itself must not be
    // null.
    if ((txnData==null) || (allBeacons.length < 1)) {
      return false;
    }

    // Populate collection interval for each beacon
    int        size = allBeacons.length;
    boolean   perBeaconIntervalExist = false;
    String    removeImagePath = request.getContextPath() + "/" +
                          "images/remove_enabled.gif";

    // Rows follow the order of allBeacons; beacons without a map entry are skipped.
    for (int i=0; i<size; i++) {
      String    bcnId = allBeacons[i].getId();

      Object    perBeaconCollectionInterval = beaconId2Interval.get(bcnId);

      if (perBeaconCollectionInterval instanceof Number) {
        perBeaconCollectionInterval = integerFormat.format(perBeaconCollectionInterval);
      }

      if (perBeaconCollectionInterval != null) {
        perBeaconIntervalExist = true;
        DictionaryData rowData = new DictionaryData();
        collectionFrequencyTableData.addItem(rowData);
        
        String label = MonitorConfigUtil.getBeaconDisplayName(request, allBeacons[i]);        
        rowData.put("beaconName", label);         
        rowData.put("frequency",    perBeaconCollectionInterval);

        // Handle Removing Property
        rowData.put("removeSource", removeImagePath);
        rowData.put("beaconId", bcnId);        
        rowData.put("removeAction",
                     constructPartialAction(REMOVE_COLLECTION_FREQUENCY_EVENT, bcnId));
      }
    }

    return perBeaconIntervalExist;
  }


  /**
   * Return beacons which don't have overrides.
   *
   * @return Array of Beacon
   */
  public Beacon[] getRemainingBeacons()
  {
    ArrayList      remainingBeacons = new ArrayList();
    Integer        collectionInterval = null;

    for (int i=0; i<allBeacons.length; i++) {
      Beacon      b = allBeacons[i];

      // This reads txnData rather than the map, so a beacon whose typed value was rejected still
      // counts as having an override here only if txnData accepted it.
      collectionInterval = txnData.getCollectionInterval(b.getId(), false);

      if (collectionInterval == null) {
        remainingBeacons.add(b);
      }
    }

    return (Beacon[])remainingBeacons.toArray(new Beacon[remainingBeacons.size()]);
  }
}
