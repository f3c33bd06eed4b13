package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.test.data.PendingChangesData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Page view bean for PendingChanges.
 * Builds the table of pending or past beacon update jobs.
 */
public class PendingChangesBean extends PageViewBean 
{
    // registered ids for this bean
    public static final String ID_KEY = "pendingChanges";

    public static final String ACTION_KEY = "actionKey";
    public static final String BEACON_KEY = "beaconKey";
    public static final String TRANSACTIONS_KEY = "transactionsKey";
    public static final String MESSAGE_KEY = "messageKey";
    public static final String SUBMIT_TIME_KEY = "submitTimeKey";
    public static final String LAST_TRY_KEY = "lastTryKey";

    public static final String SUBMIT_TIME_TS_KEY = "submitTimeKeyTS";
    public static final String LAST_TRY_TS_KEY = "lastTryKeyTS";

    public static final String STATUS_KEY = "statusKey";

    public static final String SHOW_PAST_CHANGES_KEY = "showPastChanges";
    public static final String SHOW_STATUS_KEY = "showStatus";
    public static final String SHOW_BEACONS_KEY = "showBeacons";

    public static final String USER_KEY = "userKey";

    /**
     * Column layout and comparators are built only once, on the first prepareInit; later calls
     * only refresh the labels.
     */
    private boolean m_doInit = true;
    private String m_formName;

    private Map m_pendingChanges = null; //< list of future or pendingChanges
    private boolean m_showPastChanges = false;
    private boolean m_showBeacons = true;
    private GenDataObjectList m_tableData = new GenDataObjectList();
    private String targetName = null;
    private String targetType = null;
    private boolean m_doPopulateData;


/**
 * Constructor for the PendingChangesBean. The target name and type are used
 * to load the data when no changes are passed in. Also, we need to know if we
 * are displaying future changes or past changes.
 * @param pendingChanges a map of BeaconUpdateJobData objects, or null to load them
 * @param showPastChanges if true then the list represents past changes, else it is a list of 
 * future changes.
 *
 */
    public PendingChangesBean(String tgt, String type,
                              HashMap pendingChanges, boolean showPastChanges)
    {
        targetName = tgt;
        targetType = type;

        // When null, the first populateData call loads the jobs for this target through grabData.
        m_pendingChanges = pendingChanges;
        m_doPopulateData = true;
        setShowPastChanges(showPastChanges);
    }

/**
 * set the form name.
 * @param formName name of the form
 */
    public void setFormName(String formName)
    {
        m_formName = formName;
    }

/**
 * method to set the state of showPastChanges boolean
 */
    public void setShowPastChanges(boolean inShowPAstChanges)
    {
        m_showPastChanges=inShowPAstChanges;
    }

/**
 * getter for the state of showPastChanges boolean
 */
    public boolean getShowPastChanges()
    {
        return m_showPastChanges;
    }

    /**
     * @param value whether the beacon column is shown
     */
    public void setShowBeacons(boolean value) {
        this.m_showBeacons = value;
    }
/**
 * method to return the state of showPastChanges boolean as a string
 */
    public String getShowPastChangesStr()
    {
        if (m_showPastChanges)
            return "true";
        else
            return "false";
    }
/**
 * remove self from cache.
 */
    public void removeFromCache(HttpServletRequest request)
    {
        GenSvcUtil.clearPageViewBean(request, PendingChangesBean.class.getName());
    }
    
/**
 * Validate().
 */
    @Override
    public void validate(HttpServletRequest request)
    {
    }

/**
 * to prepare the data bean.
 **/
    @Override
    public void prepareData(HttpServletRequest request)
   {
        prepareInit(request);
        populateData(request);
    }

    private void prepareInit(HttpServletRequest request)
    {

        // The same index walks the column arrays in both passes, so the beacon column must be
        // skipped identically in each.
        int i=0;
        if (m_doInit)
        {

           /**
            * Make the columns
            * column is a dictionary data handed to UIXTable
            */
           ArrayList columnFormatsData = new ArrayList();
           DictionaryData column=null;

           // --1 column to display action
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","9%");
           columnFormatsData.add(column);

           if (m_showBeacons) {
                // --2 column to display beacon
               column = new DictionaryData();
               column.put("columnDataFormat","textFormat");
               column.put("width","9%");
               columnFormatsData.add(column);
           }


           // --3 column to display service tests
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","19%");
           columnFormatsData.add(column);

           // --4 column to display status
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","6%");
           columnFormatsData.add(column);

           //--5 column to display message
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","18%");
           columnFormatsData.add(column);

            //--6 column to display submitTimeKey
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","15%");
           columnFormatsData.add(column);

            //--7 column to display lastTryKey
           column = new DictionaryData();
           column.put("columnDataFormat","textFormat");
           column.put("width","15%");
           columnFormatsData.add(column);

            // The owner column has no beacon dependence, so there are always seven columns plus
            // one for the beacon.
            column = new DictionaryData(); //USER
            column.put("columnDataFormat","textFormat");
            column.put("width","10%");
            columnFormatsData.add(column);

           put("columnFormatsData", columnFormatsData);

           //--setup comparators for the tables.
           ColumnInfo[] columnInfoArray = null;
           // Seven fixed columns; the beacon column makes eight, matching the format list built
           // above.
           int size = 7;
            //if beacon is added
          if (m_showBeacons)
              size++;

          columnInfoArray = new ColumnInfo[size];

             // Comparator order must match the column format order, since a column is sorted by
             // its index.
             columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(ACTION_KEY),true);

            //if beacon is added
            if (m_showBeacons)
                columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(BEACON_KEY),true);

             columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(TRANSACTIONS_KEY),true);
             columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(STATUS_KEY),true);
             columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(MESSAGE_KEY),true);
             // Time columns sort on the raw timestamp keys, not the formatted strings, so the
             // order is chronological rather than alphabetical.
             columnInfoArray[i++] = new ColumnInfo("",new TimestampComparator(SUBMIT_TIME_TS_KEY),true);
             columnInfoArray[i++] = new ColumnInfo("",new TimestampComparator(LAST_TRY_TS_KEY),true);
             columnInfoArray[i++] = new ColumnInfo("",new NamedStringComparator(USER_KEY),true);

          m_tableData.setColumnInfo(columnInfoArray);


            m_doInit = false;
        }// uiObjectsInitialized

        ResourceBundle grb =
             NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
        // Labels are re-read on every request so they follow the client's locale, while the column
        // objects stay cached.
        i=0;
       // These are the arrays built above, so their length and beacon slot depend on m_showBeacons
       // at that time.
       ColumnInfo[] columnInfoArray = m_tableData.getColumnInfo( );
        columnInfoArray[i++].label = grb.getString("ACTION");

        if (m_showBeacons) columnInfoArray[i++].label = grb.getString("BEACON");

        columnInfoArray[i++].label = grb.getString("SERVICE_TESTS");
        columnInfoArray[i++].label = grb.getString("STATUS");
        columnInfoArray[i++].label = grb.getString("MESSAGE");
        columnInfoArray[i++].label = grb.getString("SUBMIT_TIME");
        columnInfoArray[i++].label = grb.getString("LAST_TRIED_TIME");
        columnInfoArray[i++].label = grb.getString("JOB_OWNER");


        /** set the alternatetext for this table beacon */
        put("alternateText",(m_showPastChanges==true) ? grb.getString("NO_PAST_CHANGES")
                                                      : grb.getString("NO_PENDING_CHANGES"));

        put("summaryText", (m_showPastChanges==true) ? grb.getString("PAST_CHANGES")
                                                     : grb.getString("PENDING_CHANGES"));

    }

    /**
     * Clearing the cached map forces the next populateData to reload from the database.
     */
    public void setPopulateData(boolean value) {
        m_doPopulateData = value;
        m_pendingChanges = null;
    }
    /**
     * Returns null when loading fails; the error is passed to the request handler, and the
     * connection is closed on every path.
     */
    private Map grabData(HttpServletRequest request)
    {
        OracleConnection conn = null;
        try {
            //--Grab the data
            conn = GenSvcUtil.getConnection(request);
            PendingChangesData pendingChangesData = new PendingChangesData();
            return pendingChangesData.getBeaconUpdateJobDetails(conn, this.targetName,
                                                                this.targetType);
        }
        catch (GenSvcException ex) {
            GenSvcUtil.handleException(request, ex);
            return null;
        }
        finally {
            JDBCUtil.close(conn);
        }
    }

/**
 * populated the data model from Bean
 */

    private void populateData(HttpServletRequest request)
    {
        //--check if user has changed the filter criteria or showPastChanges=true
        if (m_doPopulateData)
        {
            // Rows are rebuilt from scratch, so repeated populates never duplicate entries.
            m_tableData.clear();
            if (m_pendingChanges == null)// have not populated--see if this
                                         // handles sort etc correctly
            m_pendingChanges = grabData(request);

            if (m_pendingChanges != null)
            {
            Iterator iter = m_pendingChanges.values().iterator();
            DictionaryData row = null;
            PendingChangesData.BeaconUpdateJobData beaconUpJobData= null;
            String rsc= GensvcResourceBundle.class.getName();

            while ( iter.hasNext() ) {
                row = new DictionaryData();
                beaconUpJobData = (PendingChangesData.BeaconUpdateJobData)iter.next();
                 // Past view drops pending jobs; pending view drops past jobs. A job that is
                 // neither past nor pending shows in both views, and null entries are skipped.
                 if ( beaconUpJobData != null
                     && ((m_showPastChanges == true
                          || beaconUpJobData.isPastJob() == false)
                         && (m_showPastChanges == false
                                 || beaconUpJobData.isPendingJob() == false)))
                 {
                    //--action: check if we need to localize.
                    String value = beaconUpJobData.getActionNLSID();
                    value = GenSvcUtil.getLocalizedString(request, value, rsc,
                                                          beaconUpJobData.getAction());
                    putData(row, ACTION_KEY, value);

                    //--beacon
                    String name = beaconUpJobData.getBeaconName();
                    if (beaconUpJobData.isLocal())
                        name +=GenSvcUtil.getLocalizedString(request, "LOCAL_BCN_APPEND", rsc, null);

                    putData(row, BEACON_KEY, name);

                    //service tests
                    ArrayList testData = beaconUpJobData.getTestCollectionDetails();
                    if (testData != null)
                    {
                        StringBuffer strBuf = new StringBuffer( );
                        // Test names are joined with ", " and no trailing separator, e.g. "A, B,
                        // C".
                        for( int i = 0; i < testData.size(); i ++)
                        {
                            PendingChangesData.TestCollectionDetails testDetails =
                                    (PendingChangesData.TestCollectionDetails) testData.get(i);
                            strBuf.append(testDetails.getTestName());
                            if (i!=testData.size() -1)
                                strBuf.append(", ");
                        }

                        putData(row, TRANSACTIONS_KEY, strBuf.toString());
                    }

                    //status
                    //use job status or beacon status depending upon existence
                    int jobStatus = beaconUpJobData.getJobStatus();
                    // A job status of 0 is treated as absent, so the beacon's own status is shown
                    // instead.
                    if (jobStatus != 0)
                        value = 
                              SchedulableEntity.getNLSStatus(request,jobStatus);
                    else  
                        value = GenSvcUtil.getLocalizedString(request, beaconUpJobData.getBeaconStatusNLSID(), rsc,
                                                              beaconUpJobData.getBeaconStatusStr());
                    
                    putData(row, STATUS_KEY, value);

                    //--message
                    putData(row, MESSAGE_KEY,beaconUpJobData.getErrorMessage());

                    //submitTime
                    if ( beaconUpJobData.getSubmitTime() != null)
                    row.put(SUBMIT_TIME_TS_KEY, beaconUpJobData.getSubmitTime());
                    // The display key is always set, as an empty string when the time is null; the
                    // TS key is set only when a time exists.
                    putData(row, SUBMIT_TIME_KEY, NLSUtil.getFormattedDate(NLSUtil.getClientLocale(request), beaconUpJobData.getSubmitTime()));

                    //lastTryTime
                    
                    if (beaconUpJobData.getLastTryTime() != null)
                    row.put(LAST_TRY_TS_KEY,beaconUpJobData.getLastTryTime());
                    putData(row, LAST_TRY_KEY, NLSUtil.getFormattedDate(NLSUtil.getClientLocale(request), beaconUpJobData.getLastTryTime()));
                    
                    putData(row, USER_KEY,beaconUpJobData.getUsername());
                    
                    m_tableData.addItem(row);
                 }
            }
            put("tableData", m_tableData);
            // Data is marked as loaded only once a map was obtained; after a failed load the next
            // request tries again.
            m_doPopulateData = false;
            // sort on the submit time column, whose index shifts
            // when the beacon column is shown
            int sortIndex = 4;
            if (m_showBeacons)
                sortIndex++;

            // Sorting by action first, then by submit time descending, so rows with equal times
            // keep the order of the first sort, provided that sort is stable.
            m_tableData.sort(0, false);
            m_tableData.sort(sortIndex, false);
            }
        }//doPopulateData

        request.setAttribute(SHOW_STATUS_KEY, Boolean.TRUE);
        request.setAttribute(SHOW_BEACONS_KEY, m_showBeacons ? Boolean.TRUE : Boolean.FALSE);
        // The table is paged 25 rows at a time; this runs even when no data was loaded.
        prepareTableData(m_tableData, 25);

    }//end populate data

    /**
     * Null values become "" so every row has each key; null row or key is ignored.
     */
    private void putData(DictionaryData data, String key, Object val){
        if ( data == null || key == null)
            return;

        if (val==null){
            data.put(key, "");
        }
        else
        {
            data.put(key, val);
        }
    }

    /**
     * @return the m_tableData
     */
    public GenDataObjectList getTableData() {
        return m_tableData;
    }

}
