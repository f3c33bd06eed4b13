package oracle.sysman.eml.gensvc.view.data.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.view.data.GenSvcTestPerfData;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdk.Version;

public class GenSvcKeyTestViewBean extends TableDescriptor
{

    private String targetName;
    private String targetType;
    private GenSvcTestPerfData data_bean;

    private javax.servlet.http.HttpServletRequest m_request;

    private ResourceBundle gensvcRB;
    private ResourceBundle mntrRB;

    private boolean existKeyTests = true;
    
    /**
     * name of the test choice box
     */
    public static String TESTS_CHOICE_BOX = "TESTS_CHOICE_BOX";

    private oracle.sysman.emSDK.testMetadata.MetricOut metric;
    private String availMetricColGuid;
    private String availMetricName;
    private oracle.sysman.emSDK.testMetadata.MetricColumnOut chartMetric;
    private ArrayList keyTests = null;
    
    private GenSvcTestPerfData.Test selectedTest = null;
    private String selectedTestGuid;
    private boolean refreshRequired = true;
    private TableUtils table;
    
    /** 
     * Default constructor
     * @param psc The page segment context of the page containing this page segment
     */
    public GenSvcKeyTestViewBean(PageSegmentContext psc){
        javax.servlet.http.HttpServletRequest request = psc.getHttpServletRequest();   
        targetName = request.getParameter("target");
        targetType = request.getParameter("type");
        m_request = request;
    }
    
    /**
     * Returns the link to the status page for a given transaction beacon.
     * @param request The HttpRequest from the page containing this page segment
     * @return the link for the status page for this transaction beacon's current
     *         status
     */
    public static String getStatusLink(javax.servlet.http.HttpServletRequest request,
            String keyVal, String targetName, String targetType, String availMetricName,
            String availMetricCol, String pageType)
    {
        java.util.HashMap params = new java.util.HashMap();
        params.put("target",targetName);
        params.put("type", targetType);
        params.put("metric",availMetricName);
        params.put("metricColumn", availMetricCol);
        params.put("pageType", pageType);
        params.put("keyValue", keyVal);
        
        java.util.HashMap props = new java.util.HashMap();
        props.put("event","doLoad");
        return HomeUtil.getDestination(request, "monitoring/metricDetail", params, props);
    }
    
    /**
     * Returns the link to the status page for a given transaction beacon,
     * using the "byDay" page type.
     * @param request The HttpRequest from the page containing this page segment
     * @return the link for the status page for this transaction beacon's current
     *         status
     */
    public static String getStatusLink(javax.servlet.http.HttpServletRequest request,
            String keyVal, String targetName, String targetType, String availMetricName,
            String availMetricCol)
    {
        java.util.HashMap params = new java.util.HashMap();
        params.put("target",targetName);
        params.put("type", targetType);
        params.put("metric",availMetricName);
        params.put("metricColumn", availMetricCol);
        params.put("pageType", "byDay");
        params.put("keyValue", keyVal);
        
        java.util.HashMap props = new java.util.HashMap();
        props.put("event","doLoad");
        return HomeUtil.getDestination(request, "monitoring/metricDetail", params, props);
    }
    
    /**
     * returns the context root of the EM console.
     */
    public String getContextPath()
    {
        return m_request.getContextPath();
    }
    
    /**
     * gets the locale of the current request
     */
    public Locale getLocale()
    {
        return NLSUtil.getClientLocale(m_request);
    }

    public String getTableID(){
        return "KEY_TEST_TABLE";
    }
    
    /**
     * @return the tableBean
     */
    public oracle.cabo.ui.UINode getTableBean()
    {
        if(table != null)
        {
            return table.getTableBean();
        }
        else
        {
            return null;
        }
    }
    
    /**
     * @return the table
     */
    public oracle.sysman.eml.gensvc.view.data.ui.TableUtils getTable()
    {
        return table;
    }
    
    /**
     * Gets the actual data for the test table to be displayed: one row per
     * beacon with its name, the test specific metric values, the status and
     * the collection time.
     */
    public Object[][] getData(){
        if(data_bean == null){
            return null;
        }
        
        if(selectedTest == null)
        {
            return null;
        }
        
        if(metric == null)
        {
            return null;
        }
        
        // getTestSpecificColumns is called the same way in getData, getColLabels and getColTypes.
        // All three must filter columns identically, or the cells will not line up with their
        // headers.
        MetricColumnOut metricColumns[] = GenSvcKeyTestViewBean.getTestSpecificColumns(metric, selectedTest.testtype);
        TreeMap rawData = selectedTest.beacons;
        if((rawData == null) || rawData.isEmpty())
        {
            return null;
        }
        java.util.Iterator beacons = rawData.keySet().iterator();
        
        // Each row holds the beacon name, one cell per test-specific column except the
        // availability column, then status and collection time. Sizing it with
        // metricColumns.length + 2 leaves one trailing null cell whenever the availability column
        // is among those columns, because that column is skipped below while the name cell is not
        // counted in the +2.
        Object retThis[][] = new Object[rawData.size()][(metricColumns.length) +2];
        int i =0;
        while((beacons!= null) && beacons.hasNext())
        {
            GenSvcTestPerfData.TestXBeacon currBcn = (GenSvcTestPerfData.TestXBeacon)
                    (rawData.get(beacons.next()));
            
            java.util.HashMap metricResults = currBcn.metricResults;
		        
            int k=0;//the num col to fill
	        String name = currBcn.bcnName;
            if(currBcn.isLocal)
            {
                name = name + gensvcRB.getString("LOCAL_BCN_APPEND");
            }
	        retThis[i][k++] = name;
            
            for(int j =0; j<metricColumns.length; j++)
            {
                // The availability column is left out here, in getColLabels and in getColTypes
                // alike, so labels, types and data cells keep the same positions. A change to the
                // skip rule has to be made in all three places.
                if(metricColumns[j].getMetricColumn().equals(availMetricColGuid))
                {
                    //erase from existence
                    continue;
                }
                String mtrCol = metricColumns[j].getMetricColumn();
                // A metric with no collected value for this beacon gives a null cell rather than a
                // DictionaryData, so the renderer for these columns has to accept null.
                if((metricResults.get(mtrCol) != null))
                {
                    DictionaryData temp = new DictionaryData();
                    temp.put("DATA", metricResults.get(mtrCol));
                    String dest = GenSvcTestHGridViewBean.getTestPerfPageLink(m_request,
                            this.selectedTest, mtrCol, currBcn.bcnGuid);
                    if(dest != null)
                    {
                        temp.put("DEST", dest);
                    }
                    retThis[i][k++] = temp;
                }
                else
                {
                    retThis[i][k++] = null;
                }
            }
            
            // The cast assumes the availability value is stored as a Double, and any other type
            // throws ClassCastException. Only the integer part is kept, so 1.0 becomes status 1.
            Double txnBcnStatus = (Double)metricResults.get(availMetricColGuid);
            String statusLink = getStatusLink(m_request, currBcn.keyVal, targetName, targetType, availMetricName, availMetricColGuid);     
            DictionaryData temp = new DictionaryData();
            temp.put("DEST", statusLink);
            if(txnBcnStatus != null)
            {
                int status = txnBcnStatus.intValue();
                temp.put("DATA", new Integer(status));
            }
            else
            {
                // no status collected
                temp.put("DATA", new Integer(6));
            }
            retThis[i][k++]= temp;
 
            retThis[i][k++] = currBcn.collectionTime;
            
             i++;
        }
        
        return retThis;
    }//end getData()
    
    
    /**
     * gets the chart data in a format the chart API is expecting (tons of series)
     */
    public SimpleChartDataSource getChartData()
    {
        SimpleChartDataSource emptySource =null;
        try{
            // This empty source is returned for every case with nothing to show. It stays null
            // only if this constructor throws, and the empty catch hides that.
            emptySource = new SimpleChartDataSource(new java.util.ArrayList());
        }
        catch(Exception e){}//this constructor won't fail with this data
        // The chart needs both data rows and the beacon list. If either is missing, the empty
        // chart is returned.
        if((data_bean == null)||(data_bean.getChartData() == null)){
            return emptySource;
        }
        java.util.ArrayList chartData = (java.util.ArrayList)data_bean.getChartData();
        java.util.ArrayList displayChartData = new java.util.ArrayList();
        //maps beacon ids to display names
        java.util.HashMap bcnConversion = new java.util.HashMap();
        //do this so we can write local beacons into the "bcnName" column
        //without having to add another column
        oracle.sysman.eml.beacon.data.Beacon allBeacons[] = data_bean.getAllBeacons();
        if(allBeacons == null || allBeacons.length == 0)
        {
            return emptySource;
        }
        //do the conversion
        for(int i = 0; i < allBeacons.length; i++)
        {
            oracle.sysman.eml.beacon.data.Beacon curr = allBeacons[i];
            // Local beacons get the LOCAL_BCN_APPEND suffix in their name here, the same suffix
            // getData adds. Chart and table therefore show the same label without an extra column.
            if(curr.isLocal())
            {
                bcnConversion.put(curr.getId(),curr.getName()
                    +gensvcRB.getString("LOCAL_BCN_APPEND"));
            }
            else
            {
                bcnConversion.put(curr.getId(),curr.getName());
            }
        }
        for (int i = 0; i < chartData.size(); i++){
            // Each chart row is read as beacon id, then two values that are copied through
            // unchanged. Only the id in row[0] is replaced by its display name.
            Object[] row =  (Object[])chartData.get(i);
            String bcn_id = (String)row[0];
            String bcn_name = (String)bcnConversion.get(bcn_id);
            // A single row whose beacon id is not in getAllBeacons discards the whole chart and
            // returns the empty source, rather than skipping that row.
            if(bcn_name == null)
            {
                return emptySource;
            }
            Object newrow[] = new Object[3];
            newrow[0] = bcn_name;
            newrow[1] = row[1];
            newrow[2] = row[2];
            displayChartData.add(newrow);            
        }
        
        try{
            return new SimpleChartDataSource(displayChartData);
        }
        catch(Exception e)
        {
            return emptySource;
        }
    }
    
    /**
     * gets the label to use for the y Axis of the chart
     */
    public String getYAxis()
    {
        return oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedLabel(m_request,
                targetType, chartMetric.getShortNameResolved(),chartMetric.getShortNameIdResolved());
    }
    
    public void prepareData(PageSegmentContext psc,oracle.jdbc.OracleConnection conn
    ,String selectedTestIn)throws GenSvcException
    {
        javax.servlet.http.HttpServletRequest request = psc.getHttpServletRequest();
        m_request = request;
        
        // The bundles are loaded for each request's locale before any check that can throw. Later
        // getters read gensvcRB and mntrRB, which are still null if prepareData was never called.
        Locale locale = NLSUtil.getClientLocale(m_request);
        gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
        mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(),locale);

        // The target name and type come from the request that was given to the constructor, not
        // from psc. A missing parameter fails here with its own code.
        if(targetName == null)
        {
            throw new GenSvcException(2);
        }
        
        if(targetType == null)
        {
            throw new GenSvcException(3);
        }
        
        if(conn == null)
        {
            throw new GenSvcException(9);
        }
        
        // The data bean is created once and then reused for the life of this view bean. A bean
        // passed in through setDataBean is kept as well.
        if(data_bean == null)
        {
            data_bean = new GenSvcTestPerfData(targetName,targetType,conn);
        }

        //if they haven't selected a different test
        //then use ours, because we take care of setting the default
        //we don't use the default, so you don't "miss" pages if the db
        //gives us a different default next time
        keyTests = data_bean.getKeyTests();
        // With no key tests, only the flag is set and the method returns before table and chart
        // data are read. metric and selectedTest may then still be null.
        if((keyTests == null) || keyTests.isEmpty())
        {
            existKeyTests = false;
            return;
        }
        else if(selectedTestIn == null)
        {
            // The order of choice is: a test passed in explicitly, then the test remembered from
            // an earlier call, then the first key test.
            if(selectedTestGuid == null)
            {
                setDefaultTest(conn);
            }//endif
            else
            {
                setSelectedTest(selectedTestGuid,conn);
            }//endelse
        }
        else
        {
            setSelectedTest(selectedTestIn,conn);
        }
        
        // This assumes a test was actually selected. setSelectedTest(String, ...) silently keeps
        // the earlier selection when no guid matches, and falls back to the first key test when
        // no test was selected before.
        data_bean.grabTableInfo(conn,this.selectedTest.testtype,this.metric.getColumnNames(),metric.getMetricName());
        // The chart is read for a single column of the selected test, identified by
        // selectedTestGuid as set by setSelectedTest.
        data_bean.grabChartInfo(conn,new String[] {this.chartMetric.getMetricColumn()}, 
                                                new String[] {selectedTestGuid},metric.getMetricName());

        if(table == null)
        {
            table = new TableUtils();
        }
        // The table is built only after the table and chart data have been fetched, since
        // prepTableData reads from this bean.
        table.prepTableData(this);
    }

    /**
     * Whether there are key tests to show in the table.
     */
    public boolean getShowKeyTests()
    {
        // This is true until prepareData finds no key tests, and it is never set back to true
        // afterwards.
        return existKeyTests;
    }

    /**
     * If there are no key tests, displays an error message.
     */
    public boolean getShowNoKeyTests()
    {
        return !existKeyTests;
    }
    
    /**
     * sets the selected test by looking for the key test with the matching guid
     */
    private void setSelectedTest(String testGuid, oracle.jdbc.OracleConnection conn)
        throws GenSvcException
    {
        // Error code 7 is thrown for a null guid or an empty list. A guid that matches no test is
        // not an error.
        if((testGuid == null) || (this.keyTests == null) || (keyTests.size() == 0))
        {
            throw new GenSvcException(7);
        }
        for(int i = 0; i < keyTests.size(); i++)
        {
            GenSvcTestPerfData.Test curr = (GenSvcTestPerfData.Test)(keyTests.get(i));
            if(curr.testguid.equals(testGuid))
            {
                setSelectedTest(curr,conn);
                break;
            }
        }
        if(selectedTest == null)
        {
            setDefaultTest(conn);
        }
    }
    
    /**
     * Sets the selected test to the one we're given and reads its metric
     * metadata.
     */
    private void setSelectedTest(GenSvcTestPerfData.Test test, 
            oracle.jdbc.OracleConnection conn) throws GenSvcException
    {
        if(test == null)
        {
            throw new GenSvcException(7);
        }
        selectedTest = test;
        selectedTestGuid = test.testguid;
        String testType = test.testtype;
        
        //set the metricOut and availMetricColGuid fields
        try {
            
            Version version = TargetData.readTypeMetaVer(targetName, targetType,
                    conn);
            TestTargetMetrics mtr = TestMetadataUtil.readMetricColumns(testType,
                    targetType, version, conn);
            MetricOut[] metrics = mtr.getMetrics();
                       
            // The name of the availability metric picks which metric this test uses. If no metric
            // has that name, metric stays as it was.
            availMetricName = mtr.getAvailabilityMetric();
            availMetricColGuid = mtr.getAvailabilityMetricColumn();

            // The chart column is chosen in this order: the RepresentativeMetricColumn qualifier,
            // then the first default promotion marked as default chart, then the availability
            // column.
            String chartMetricStr = mtr.getQualifierValueAsString("RepresentativeMetricColumn");
            if(chartMetricStr == null)
            {
                DefaultPromotion[] proms = mtr.getDefaultPromotions();
                for(int pidx =0; ((proms != null) && pidx < proms.length); pidx++)
                {
                    DefaultPromotion prom = proms[pidx];
                    
                    if(prom.getIsDefaultChart())
                    {
                        chartMetricStr = prom.getSrcMetricColumn();
                        break;
                    }
                }
            }
            
            if(chartMetricStr==null)
            {
                chartMetricStr = availMetricColGuid;
            }
            
            for(int i = 0; i <metrics.length; i++){
                if(availMetricName.equals(metrics[i].getMetricName()))
                {
                    metric = metrics[i];
                    //got it so save it
                    MetricColumnOut metCols[] = metric.getMetricColumns();
                    chartMetric = null;
                    for(int j = 0; j < metCols.length; j++)
                    {
                        if(chartMetricStr.equals
                                (metCols[j].getMetricColumn()))
                        {
                            chartMetric = metCols[j];
                            break;
                        }
                    }
                    // chartMetric is reset for each test, and the metCols[0] fallback is used when
                    // the chosen column is not among this metric's columns. An empty column array
                    // throws here.
                    if(chartMetric == null)
                    {
                        chartMetric = metCols[0];
                    }
                    break;
                }
            }
                
                availMetricColGuid = mtr.getAvailabilityMetricColumn();
        } catch (oracle.sysman.emSDK.testMetadata.TestMetadataException e) {
            throw new GenSvcException(e);
        } catch (SQLException e) {
            throw new GenSvcException(e);
        }
    }
    
    /**
     * For certain types only a subset of the metric columns is displayed.
     * Currently HTTP is the only type which does this.  The original metric
     * still contains the full column list, hence we have to provide the columns
     * and use this method to get the ones to show.
     */
    public static MetricColumnOut[] getTestSpecificColumns(MetricOut original, String testType)
    {
        // A null test type, or any type other than HTTP, shows every column. For HTTP only the
        // four named columns are kept, in the metric's own order, and a column missing from the
        // metric is simply absent.
        if(testType == null)
        {
            return original.getMetricColumns();
        }
        else if(testType.equals("HTTP"))
        {
            java.util.HashSet includedColumns = new java.util.HashSet();
            includedColumns.add("max_response_time");
            includedColumns.add("avg_response_time");
            includedColumns.add("timing");
            includedColumns.add("status");
            MetricColumnOut cols[] = original.getMetricColumns();
            ArrayList newCols = new ArrayList();
            int order = 1;
            for(int i = 0; i < cols.length; i++)
            {
                if(includedColumns.contains(cols[i].getMetricColumn()))
                {
                    newCols.add(cols[i]);
                }
            }
            return (MetricColumnOut[])newCols.toArray(new MetricColumnOut[newCols.size()]);
        }
        else
        {
            return original.getMetricColumns();
        }
    }
    
    /**
     * sets the default test which should be chosen to the top test in the list
     */
    private void setDefaultTest(oracle.jdbc.OracleConnection conn) throws GenSvcException
    {
        if((keyTests== null) || keyTests.isEmpty())
        {
            throw new GenSvcException(7);
        }
        setSelectedTest((GenSvcTestPerfData.Test)keyTests.get(0),conn);
    }//end setDefaultTest(Connection conn)
    
    /**
     * gets the table column labels
     */
    public String[] getColLabels()
    {
        ArrayList labels = new ArrayList();
        Locale locale = NLSUtil.getClientLocale(m_request);
        if(metric == null)
        {
            return null;
        }
        
        labels.add(gensvcRB.getString("BEACON"));
        
        // This assumes selectedTest is set whenever metric is, which is the case when both come
        // from setSelectedTest.
        MetricColumnOut metricColumns[] = GenSvcKeyTestViewBean.getTestSpecificColumns(metric, selectedTest.testtype);
        for(int i = 0; i < metricColumns.length; i++)
        {
            if(metricColumns[i].getMetricColumn().equals(availMetricColGuid))
            {
                //erase from existence
                continue;
            }
            labels.add(oracle.sysman.emSDK.util.mtrx.TargetMetricUtil.getLocalizedLabel(m_request,
                targetType, metricColumns[i].getShortNameResolved(),
                metricColumns[i].getShortNameIdResolved()));
        }
        labels.add(mntrRB.getString("STATUS"));
        labels.add(mntrRB.getString("COLLECTION_TIMESTAMP"));
        String retThis[] = new String[labels.size()];
        labels.toArray(retThis);
        return retThis;
    }//end getColLabels
   
    /**
     * gets the table column types
     */    
    public int[] getColTypes()
    {
        ArrayList types = new ArrayList();
        if(metric == null ){
            return null;
        }
        MetricColumnOut metricColumns[] = GenSvcKeyTestViewBean.getTestSpecificColumns(metric, selectedTest.testtype);

        types.add(new Integer(0));//beacon name
        for(int i = 0; i <metricColumns.length ; i++)
        {
            // These codes must match what the table renderer expects. Metric type 0 maps to 1,
            // type 1 maps to 0, and every other type keeps 4. Status uses 5 and collection time
            // uses 3, in the same positions as getData.
            int type = 4;//until proven otherwise
            if(metricColumns[i].getMetricColumn().equals(availMetricColGuid))
            {
                //erase from existence
                continue;
            }
            if(metricColumns[i].getMetricType() == 0)
            {
                type = 1;
            }
            else if(metricColumns[i].getMetricType() == 1)
            {
                type = 0;
            }
            types.add(new Integer(type));
        }
        types.add(new Integer(5));//status
        types.add(new Integer(3));//collection time
        int retThis[] = new int[types.size()];
        for(int i = 0; i <types.size(); i++)
        {
            retThis[i] = ((Integer)types.get(i)).intValue();
        }
        return retThis;
    }//end getColTypes    
    
    
    public void setDataBean(GenSvcTestPerfData data_bean) 
    {
	this.data_bean = data_bean;
    }

    /**
     * grabs the selected test guid so that it can be put into a hidden field
     */
    public String getSelectedTestGuid()
    {
        return this.selectedTestGuid;
    }
    
    /**
     * converts the key tests into a list of text/value maps so that the JSP
     * can iterate through them all
     */
    public ArrayList getDisplayedTests()
    {
        if((keyTests == null) || keyTests.isEmpty())
        {
            return null;
        }
        ArrayList list = new ArrayList();
        for(int i = 0; i < keyTests.size(); i++)
        {
            GenSvcTestPerfData.Test currTest = (GenSvcTestPerfData.Test)keyTests.get(i);
            java.util.HashMap map = new java.util.HashMap();
            map.put("text", currTest.testname);
            map.put("value",currTest.testguid);
            list.add(map);
        }
        return list;
    }
    
    public void setRequest(HttpServletRequest request)
    {
        this.m_request = request;
    }
    
    public String getSummaryText()
    {
        return gensvcRB.getString("CURRENT_PERF");
    }

}
