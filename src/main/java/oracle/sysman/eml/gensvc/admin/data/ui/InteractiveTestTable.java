package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.InteractiveTestData;
import oracle.sysman.eml.gensvc.test.dhtml.DHTMLTxnCollGeneratorV1;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

/**
 * Result table for servicetest management page.  Performs service tests as a side effect.
 */

public class InteractiveTestTable extends TableDescriptor
{
    /**
     * Logger shared by all instances of this table.
     */
    private static final Category m_log = Category.getInstance(InteractiveTestTable.class);

    private MetricColumnOut[] metricColumns;
    private String availMetricColGuid;
    private TransactionData txnData;
    private Beacon[] beacons;
    private int numCols;
    private PageInfo m_pageInfo;
    private CollectionDescriptor colDesc;
    private Object[][] rawTblData;
    /**
     * Holds the last per-beacon failure from the constructor; callers check it after building the
     * table, because one beacon failing does not stop the others.
     */
    public GenSvcException ex= null;

    ResourceBundle gensvcRB = null;

    /**
     * Converts a list of beacons to an array.
     * @param bcns the list of beacons.
     * @return the beacon array, or null if the list is null.
     */

    public static Beacon[] convertToBeaconArray(ArrayList bcns)
    {
        // A null list gives null, not an empty array.
        if(bcns == null)
        {
            return null;
        }
        Beacon [] newArray = new Beacon[bcns.size()];
        bcns.toArray(newArray);
        return newArray;
    }

    /**
     * Fills row i of rawTblData from one beacon: column 0 is the beacon name and columns 1..n are
     * the metric values in metricColumns order. Only the first value row of the result is used.
     */
    private void getTestDataFromSingleQuery(int i, MetricQuery query, Beacon bcn, ResourceBundle rb)
            throws GenSvcException
    {
        String msg;
        try
        {
            // perform collection from this beacon

            EMDClient currClient = EMDClient.createRemoteEMDClient(
                        bcn.getEmdUrl());
            MetricResult currRes = currClient.getMetric(query, false);
            Vector valueRows = currRes.getValueRows();
            // A missing or empty result is reported as error 29, like a null first row.
            if (valueRows == null || valueRows.isEmpty())
                {
                    throw new GenSvcException(29);
                }
            ValueRow row = (ValueRow)valueRows.elementAt(0);
            if (null == row)
                {
                    throw new GenSvcException(29);
                }

            String name = bcn.getName();
            if(bcn.isLocal())
            {
                // Local beacons get a localized suffix on their displayed name. Only the display
                // text changes, not the beacon itself.
                name+=rb.getString("LOCAL_BCN_APPEND");
            }
            rawTblData[i][0] = name;

            for (int j = 0; j < metricColumns.length; j++)
                {
                    rawTblData[i][j + 1] = row.getValue(
                            metricColumns[j].getMetricColumn());
                    // numeric metric values are converted to Double
                    if ( metricColumns[j].getMetricType() == 0 )
                    {
                        try
                        {
                            // Numeric metric values that cannot be parsed, or are null, stay as
                            // they were returned; the error is ignored on purpose so that one bad
                            // value does not fail the row.
                            rawTblData[i][j+1] = new Double((String) rawTblData[i][j+1]);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
        }
        catch (NoSuchTargetException e)
        {
            m_log.error(e.getMessage(), e);
            msg=rb.getString("AGENT_NO_TGT_FOUND_EXCEPTION_MSG");
            msg+=e.getMessage();
            // Code 0 marks a message-only error; the constructor uses it to prefix the beacon name
            // to the text instead of looking up a coded message.
            throw new GenSvcException(msg,0);
        }
        catch (NoSuchMetricException e)
        {
            m_log.error(e.getMessage(), e);
            throw new GenSvcException(5);
        }
        catch (MetricGetException e)
        {
            m_log.error(e.getMessage(), e);
            throw new GenSvcException(e.getMessage(),0);
        }
        catch (CommException e)
        {
            m_log.error(e.getMessage(), e);
            throw new GenSvcException(42);
        }
    }

    /**
     * retrieves the context path for the app
     * @return the context path for this app.
     */
    @Override
    public String getContextPath()
    {
        return m_pageInfo.getServletRequest().getContextPath();
    }

    /**
     * override for default width
     * @return the width of this table, currently 100%
     */
    @Override
    public String getWidth()
    {
        return "100%";
    }

    /**
     * getter for the locale.
     * @return the client locale
     */
    @Override
    public Locale getLocale()
    {
        return NLSUtil.getClientLocale(m_pageInfo.getServletRequest());
    }

    /**
     * convenience method for ensuring uniqueness of tables on page.
     * @return the table id.
     */
    @Override
    public String getTableID()
    {
        return "INTERACTIVE_TEST_TABLE";
    }

    /**
     * getter for the table header
     * @return table header
     */
    @Override
    public String getTableHeader()
    {
        return gensvcRB.getString("RESULTS");
    }

    /**
     * getter for text displayed when table is empty.
     * @return text for empty table
     */
    @Override
    public String getAlternateText()
    {
        return gensvcRB.getString("NO_TEST_PERFORMED");
    }

    /**
     * public constructor.
     * @param performTest set this to true to perform the test specified in this table.
     * Otherwise, this is simply a skeleton constructor that initializes instance variables
     * @param data the data for the servicetest page.  If null, then the data
     * is from this page is regenerated.
     * @param pageInfo page info holding the servlet request.
     * @param beaconList beacons against which to perform test.  Could be null.
     * @param txnId the transaction to perform.  Set to null for the current transaction.
     * @param conn the database connection.
     * @throws GenSvcException if an error occurs
     */
    public InteractiveTestTable(boolean performTest,
                                InteractiveTestData data,
                                PageInfo pageInfo,
                                Beacon[] beaconList,
                                String txnId,
                                OracleConnection conn)
            throws GenSvcException
    {
        try
        {
            //construct the data bean if one was not passed in.
            if(data == null)
            {
                data = new InteractiveTestData(pageInfo, conn);
            }
	    InteractiveTestData.TransactionMetricData txnMtrData = null;
            if(txnId != null)
            {
		txnMtrData =data.getTest(txnId, conn);
            }
            else
            {
                txnMtrData = data.getCurrentTest();
            }
            if (txnMtrData == null)
            {
                //no tests defined.
                throw new GenSvcException(0);
            }

            txnData = txnMtrData.txnData;
            metricColumns = txnMtrData.metricCols;
            availMetricColGuid =
                    txnMtrData.availMetricColumn;
            if (beaconList == null)
            {
                //use all of em'
                beacons = convertToBeaconArray(data.getBeacons());
            }
            else
            {
                beacons = beaconList;
            }
            m_pageInfo = pageInfo;
            //the number of columns (beacon name + data)
            numCols = metricColumns.length + 1;

            // Get the test collection descriptor for this transaction
            colDesc = TestMetadataUtil.readCollectionDescriptor(txnData.getType(),
                    conn);

            gensvcRB =
                    ResourceBundle.getBundle(GensvcResourceBundle.class.getName(),
                    getLocale());
            if (!performTest)
            {
                rawTblData = null;
                return;
            }

            // One row per beacon. If performTest is false this array stays null and getData
            // returns null, so the table shows its alternate text.
            rawTblData = new Object[beacons.length][numCols];

            // Get col. descriptor and execute collection for each beacon

            MetricQuery[] queries = colDesc.generateInteractiveCollection
                    (beacons, txnData, conn);

            // Iterate thru all beacons
            for (int i = 0; i < queries.length; i++)
            {
                Beacon curr = beacons[i];
                MetricQuery currQuery = queries[i];
                try
                {
                    // A DHTML transaction with no query for this beacon cannot be run there and
                    // needs to be recorded again, so this is reported as a message-only error.
                    if ("DHTML".equals(txnData.getType()) &&
                        currQuery == null ){
                        // This is a DHTML transaction, re-recording the transaction is needed. 
                        throw new GenSvcException(
                         DHTMLTxnCollGeneratorV1.getBeaconCompatText1(getLocale()) );
                    }
                    getTestDataFromSingleQuery(i, currQuery, curr, gensvcRB);
                }
                catch (GenSvcException e)
                {
                   // Only the last failing beacon is kept in ex; earlier failures are replaced.
                   // Code 0 errors carry their text, with the beacon name as a prefix; other
                   // errors keep their code and take the beacon name as the message argument.
                   switch(e.getErrorCode())
                    {
                        case 0:
                            ex = new GenSvcException( beacons[i].getName() + ": " + e.getMessage() );
                            break;
                        default :
                            ex = new GenSvcException(beacons[i].getName(),
                                             e.getErrorCode());
                            break;
                    }
                }
            }
        }
        catch (TestMetadataException e)
        {
            throw new GenSvcException(e);
        }
        catch (SQLException e)
        {
            throw new GenSvcException(e);
        }
        catch (InvalidArgumentException e)
        {
            throw new GenSvcException(e.getMessage());
        }


    }

    /**
     * returns the postprocessed data in the result table.
     * Availability values are converted to Integer status codes.
     * @return the data for this table
     */
    @Override
    public Object[][] getData()
    {

        if (rawTblData == null)
        {
            return null;
        }
        // Only the first column that matches the availability column is converted, then the loop
        // stops.
        for (int i = 0; i < metricColumns.length; i++)
        {
            if (metricColumns[i].getMetricColumn().equals(availMetricColGuid))
            {
                //do post processing for availability.
                for (int j = 0; j < beacons.length; j++)
                {
                    // Turns the availability Double into an Integer status code, and a null value
                    // into 6. This changes rawTblData in place, so a second call would fail the
                    // Double cast on values that are already Integer.
                    if ((Double)rawTblData[j][i + 1] != null)
                    {
                        rawTblData[j][i + 1] = new Integer((int)((Double)rawTblData[j][i + 1]).
                                                           intValue());
                    }
                    else
                    {
                        rawTblData[j][i + 1] = new Integer(6);
                    }
                }
                break;
            }
        }
        return rawTblData;
    }

    /**
     * getter for the column labels for the result table.
     * @return column labels for result table.
     */
    @Override
    public String[] getColLabels()

    {
        // Column 0 is the beacon name and the rest follow metricColumns, matching the layout of
        // the rows built in getTestDataFromSingleQuery.
        String[] retThis = new String[numCols];
        Locale local = NLSUtil.getClientLocale(m_pageInfo.getServletRequest());
        ResourceBundle genRB =
                ResourceBundle.getBundle(GensvcResourceBundle.class.getName(),
                                         local);
        retThis[0] = genRB.getString("BEACON");

        for (int i = 0; i < metricColumns.length; i++)
        {
            retThis[i + 1] =
                    TargetMetricUtil.getLocalizedLabel(m_pageInfo.getServletRequest(),
                                                       txnData.getTargetType(), 
                                                       metricColumns[i].getShortNameResolved(), 
                                                       metricColumns[i].getShortNameIdResolved());
        }
        return retThis;
    }

    /**
     * getter for the column types for this result table.
     * @return column types for each column.
     */
    @Override
    public int[] getColTypes()
    {
        int[] retThis = new int[numCols];

        retThis[0] = 0;
        for (int i = 0; i < metricColumns.length; i++)
        {
            // Type 5 marks the availability column. Metric type 0 maps to 1 and metric type 1 maps
            // to 0; any other metric type keeps 4.
            int type = 4;
            if (metricColumns[i].getMetricColumn().equals(availMetricColGuid))
            {
                // availability column
                type = 5;
            }
            else
            {
                if ( metricColumns[i].getMetricType() == 0 )
                {
                    type = 1;
                }
                else if ( metricColumns[i].getMetricType() == 1 )
                {
                    type = 0;
                }
            }
            retThis[i + 1] = type;
        }
        return retThis;
    }
}
