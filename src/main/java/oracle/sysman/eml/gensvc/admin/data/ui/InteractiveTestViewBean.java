package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.InteractiveTestData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.view.data.ui.TableUtils;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Class used to hold references to any information that is to be displayed  on the test management page.
 */
public class InteractiveTestViewBean
{
    /** id for the results table */
    public static String RESULTS_TABLE_ID = "RESULTS_TABLE";
    /** id for the test list */
    public static String TEST_LIST = "TEST_LIST";
    /** id for beacon list in the output table */
    public static String BCN_LIST = "BCN_LIST";
    /** id for beacon list that is displayed in the input list */
    public static String BCN_INPUT_LIST = "BCN_INPUT_LIST";
    /** id for data being displayed */
    public static String TEST_DATA = "TEST_DATA";
    /**
     * Stands for a test whose transaction id is null in the select list; prepareResults turns it
     * back into null, which means the current test.
     */
    public static String NULL_ID = "NULL";
    public static String TYPE_META_VER = "TYPE_META_VER" ;
    private Locale m_locale;
    private PageInfo m_pageInfo;
    private TableUtils resultsTable;
    private InteractiveTestData dataBean;
    private ArrayList beacons;
    private ArrayList tests;
    private HashMap beaconNameToBeaconMap;
    /**
     * Holds beacon names, not Beacon objects; names are turned into beacons through
     * beaconNameToBeaconMap.
     */
    private HashSet selectedBeacons = new HashSet();
    private String selectedTest;

    public InteractiveTestViewBean(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    /**
     * Prepare data for display in results table.
     * @param pageInfo page info holding the servlet request.
     * @param conn the database connection.
     * @param performTest Set to true to perform test.
     * @throws GenSvcException if an error occurs while performing test.
     */
    public void prepareResults(PageInfo pageInfo, OracleConnection conn,
                               boolean performTest) throws GenSvcException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        m_locale = NLSUtil.getClientLocale(request);

        // At least one beacon must be selected before any test is run.
        if (selectedBeacons.isEmpty())
        {
           throw new GenSvcException(20233);
        }
        Iterator it = selectedBeacons.iterator();
        Beacon[] bcns = new Beacon[selectedBeacons.size()];
        int i = 0;
        while (it.hasNext())
        {
            // A selected name missing from the current data bean is rejected with error 19 instead
            // of passing a null beacon to the table.
            bcns[i] = (Beacon)beaconNameToBeaconMap.get(it.next());
            if(bcns[i] == null)
            {
                throw new GenSvcException(19);
            }
            i++;
        }

        String localSelectedTest = null;
        if (!NULL_ID.equals(selectedTest))
        {
            localSelectedTest = selectedTest;
        }

        InteractiveTestTable newTable =
                new InteractiveTestTable(performTest, dataBean, pageInfo, bcns,
                                         localSelectedTest, conn);

        if(resultsTable == null)
        {
            resultsTable = new TableUtils();
        }
        // The table is prepared before the beacon error is thrown, so the results of beacons that
        // succeeded still show alongside the error.
        resultsTable.prepTableData(newTable);
        if(newTable.ex!=null)
            throw newTable.ex;
    }

    public ArrayList getBeaconList()
    {
        ArrayList beaconList = new ArrayList();
        ResourceBundle rb = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), m_locale);
        for (int i = 0; i < beacons.size(); i++)
        {
            Beacon currbeacon = (Beacon)beacons.get(i);
            DictionaryData newbeacon = new DictionaryData();
            String name = currbeacon.getName();
            if(currbeacon.isLocal())
            {
               name += rb.getString("LOCAL_BCN_APPEND");
            }
            newbeacon.put("text", name);
            newbeacon.put("value", currbeacon.getName());
            // Matching is by beacon name, while the displayed text may carry the local suffix.
            newbeacon.put("selected", new Boolean(selectedBeacons.contains(currbeacon.getName())));
            beaconList.add(newbeacon);
        }
        return beaconList;
    }

    /**
     * getter for the test list
     * @return list of tests for this service.
     */
    public ArrayList getTestList()
    {
        ArrayList testList = new ArrayList();
        for (int i = 0; i < tests.size(); i++)
        {
            Test currTest = (Test)tests.get(i);
            DictionaryData newTest = new DictionaryData();
            String name = currTest.getName();
            String id = currTest.getTransactionId();
            newTest.put("text", name);
            if (id == null)
            {
                id = NULL_ID;
            }
            newTest.put("value", id);
            newTest.put("selected", new Boolean(id.equals(selectedTest)));
            testList.add(newTest);
        }
        return testList;
    }

    private void setDefaultTest()
    {
        // getCurrentTest must not return null here, or this call fails with a
        // NullPointerException.
        if (dataBean != null && dataBean.getCurrentTest().txnId != null)
        {
            selectedTest = dataBean.getCurrentTest().txnId;
        }
    }

    private void setDefaultBeacon()
    {
        if (beacons != null && beacons.size() > 0)
        {
            selectedBeacons.add(((Beacon)beacons.get(0)).getName());
        }
    }

    public void setSelectedTest(Object testSelection)
    {
        if (testSelection == null)
        {
            setDefaultTest();
        }
        else if (testSelection instanceof String[])
        {
            // Only the first value of a multi-valued request parameter is used.
            selectedTest = ((String[])testSelection)[0];
        }
        else
        {
           setDefaultTest();
        }
    }

    /**
     * Any earlier selection is always cleared first; if the value is null or of an unexpected
     * type, only the first beacon is selected.
     */
    public void setSelectedBeacons(Object beacons)
    {
        selectedBeacons.clear();
        if (beacons == null)
        {
           setDefaultBeacon();
        }
        else if (beacons instanceof String)
        {
            selectedBeacons.add(beacons);
        }
        else if (beacons instanceof String[])
        {
            String[] bcn_array = (String[])beacons;
            for (int i = 0; i < bcn_array.length; i++)
            {
                selectedBeacons.add(bcn_array[i]);
            }
        }
        else
        {
            setDefaultBeacon();
        }
    }

    public void setLocale(Locale m_l)
    {
        m_locale = m_l;
    }

    /**
     * setter for the data bean.  Resets all parts of this viewBean.
     * @param dataBean the data for this page
     */
    public void setDataBean(InteractiveTestData dataBean)
    {

        this.dataBean = dataBean;

        beacons = dataBean.getBeacons();
        tests = dataBean.getTests();
        beaconNameToBeaconMap = new HashMap();
        for (int i = 0; i < beacons.size(); i++)
        {
            beaconNameToBeaconMap.put(((Beacon)beacons.get(i)).getName(),
                                      beacons.get(i));
        }
        // Defaults are applied only while no test has been selected, so a later data bean keeps
        // the user's choices.
        if (selectedTest == null)
        {
            setDefaultTest();
            setDefaultBeacon();
        }
    }

    public InteractiveTestData getDataBean()
    {
        return dataBean;
    }

    /**
     * Get the results table.
     */
    public TableUtils getResultsTable()
    {
        return resultsTable;
    }

    /**
     * retrieves the UI node containing the bean that can be displayed directly on the JSPX.
     * @return the UI node for this table.
     */
    public UINode getTable()
    {
        if (resultsTable != null)
        {
            return resultsTable.getTableBean();
        }
        return null;
    }
}
