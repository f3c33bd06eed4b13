package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Category;

/**
 * This class stores and represents the traces fetched from multiple addresses
 * for a given ECID.
 */
public class TraceResults {
    
    private static final Category m_log = Category.getInstance( "console.csm.target" );  

    // FIELDS
    private ArrayList urlList = null;
    private ArrayList incompleteUrlList = null;
    private ArrayList browserDataList = null;
    private String ECID = null;
    
    private long totalResponseTime = 0;
    private long maxResponseTime = 0;
    private long avgResponseTime = 0;
    private long totalServerTime = 0;
    private long totalSvltJSPTime = 0;
    private long totalEJBTime = 0;
    private long totalJDBCTime = 0; 
    private long totalOtherTime = 0;
    private long totalNWTime = 0;
 
    //This flag decides if the data fetched from middleware is invalid.
    private boolean isInvalidData = false;
    
    //This flag indicates if the data fetched reached max limits and truncated.
    private boolean isTruncatedData = false;
    
    //This flag decides if the aggregate values are computed.
    private boolean isAggComputed = false;
    
    private HashMap sqlHash = null;

    // METHODS
    /**
     * Sets the ECID of this traceResults object. The ECID uniquely identifies this transaction
     * and hence all components participating in this transaction will use the same ECID. By
     * collecting data from all these points and collating it we will be able to create a 
     * computer - end user transaction view.
     */
    public void setECID( String inEcid ) {
        ECID = inEcid;
    }

    /**
     * Gets the ECID of this object.
     */
    public String getECID( ) {
        return ECID;
    }

    /**
     * Accessor method to return the URLList which is a collection of various URLItems
     * collected from different sources/servers.
     */
    public ArrayList getURLList( ) {
        return urlList;
    }

    /**
     * Adds the given inUrlData to this object.
     */
    public void addURLItem( URLDataItem inUrlData ) {
        if ( inUrlData == null ) {
            return;
        }
        if ( urlList == null ) {
            urlList = new ArrayList();
        }
        urlList.add( inUrlData );
    }

    /**
    * Removes last URLItem in the url list.
    */
    public void removeLastURLItem() {
       if ( urlList == null || urlList.isEmpty() ) {
          return;
      }
      
      urlList.remove(urlList.size()-1);
    }
    
    /**
     * Sets whether the data fetched from middleware is invalid.
     * @param inIsInvalid
     */
    public void setIsInvalidData( boolean inIsInvalid ) {
       this.isInvalidData = inIsInvalid;
       return;
    }
    
    /**
     * Returns true if the fetched data is invalid.
     */
    public boolean getIsInvalidData() {
       return this.isInvalidData;
    }
    
    /**
     * Sets whether the data fetched from middleware is truncated.
     * @param inIsTruncated
     */
    public void setTraceTruncated( boolean inIsTruncated ) {
       this.isTruncatedData = inIsTruncated;
       return;
    }
    
    /**
     * return true if max record limits are reached while fetching the data from
     * the middleware
     */
    public boolean getIsTraceTruncated() {
       return this.isTruncatedData;
    }
    
    /**
     * add the given data item to incompleteURLList and removes the record from
     * urlList.
     * @param inUrlData
     */
    public void addToIncompleteURLList( URLDataItem inUrlData ) {
        if ( inUrlData == null ) {
            return;
        }
        if (m_log.isDebugEnabled()){
        m_log.debug("URLList Size before addToIncompleteURLList " + urlList.size());
        }
        if ( incompleteUrlList == null ) {
            incompleteUrlList = new ArrayList();
        }
        incompleteUrlList.add( inUrlData );
        urlList.remove(inUrlData);

        if (m_log.isDebugEnabled()){
           m_log.debug("URLList Size after addToIncompleteURLList " + urlList.size());
           }

    }

    /**
     * Accessor method to return the incompleted records in the URLList
     */
    public ArrayList getIncompleteURLList( ) {
        return incompleteUrlList;
    }

    /**
     * Sets the list of browser data.
     */
    public void setBrowserData( ArrayList inBrowserData ) {
        this.browserDataList = inBrowserData;
        return;
    }

    /**
     * Sums the per-URL times once. Network time is totalResponseTime minus server time, so set the
     * response total first: 1000 total with 700 server gives 300. Later changes to urlList or to
     * the response total are not picked up.
     */
    public void computeResponseAgg(){
 
       if (isAggComputed)
          return;
       
       long value = 0;
       URLDataItem urldata = null;
       // size() is never negative, so only a null list returns early. An empty list still marks
       // the aggregates as computed.
       if ( urlList == null || urlList.size() < 0 ) {
          return;
      }
       
       //compute all aggregates.
       for(int i=0;i< urlList.size();i++){
          urldata = (URLDataItem) urlList.get(i);

          value = urldata.getTotalServerTime();
          totalServerTime += value;

          value = urldata.getTotalSvltJSPTime();
          totalSvltJSPTime += value ;

          value = urldata.getTotalEJBTime();
          totalEJBTime += value;

          value = urldata.getTotalJDBCTime();
          totalJDBCTime += value;

          value = urldata.getTotalOtherTime();
          totalOtherTime += value;

       }
       
       totalNWTime = totalResponseTime -  totalServerTime;
       
       isAggComputed = true;
       return;
    }
    
    public long getTotalResponseTime(){
       return totalResponseTime;  
    }
    
    public void setTotalResponseTime(long respTime){
       totalResponseTime = respTime;
       return;
    }
    
    public long getMaxResponseTime(){
       return maxResponseTime;  
    }

    public void setMaxResponseTime(long maxTime){
       maxResponseTime = maxTime;
       return;
    }

    public long getAvgResponseTime(){
       return avgResponseTime;  
    }

    public void setAvgResponseTime(long avgTime){
       avgResponseTime = avgTime;
       return;
    }

    
    public long getTotalServerTime(){
       return totalServerTime;  
    }
    
    public long getTotalSvltJSPTime(){
       return totalSvltJSPTime;  
    }

    public long getTotalEJBTime(){
       return totalEJBTime;  
    }

    public long getTotalJDBCTime(){
       return totalJDBCTime;  
    }

    public long getTotalOtherTime(){
       return totalOtherTime;  
    }

    public long getTotalNetworkTime(){
       return totalNWTime;  
    }
    
    /**
     * Entries with a null key or value are dropped. A repeated key replaces the earlier statement.
     */
    public void addSQLStmt(String key,String val){
       if ( !(key != null &&  val != null) ){
          return;
       }
      if ( m_log.isDebugEnabled() )
         m_log.debug(key+"="+val);
       if ( sqlHash == null )
          sqlHash =  new HashMap();
       
       sqlHash.put(key, val);
       
       return;
    }
    
    /**
     * Returns null for a null key, when nothing has been stored yet, or when the key is unknown.
     */
    public String getSQLStmt(String key){
       if ( !(key != null && this.sqlHash != null) ){
          return null;
       }
       String value = (String)this.sqlHash.get(key);
       if ( m_log.isDebugEnabled() )
          m_log.debug(key+"="+value);
       return value;
    }
/**
 * This is for debugging purposes. It gives the entire structure in (pretty) readable format.
 */
    public void dump( Category log ) {
       // A null log falls back to this class's category. Nothing is written unless debug is
       // enabled on the log that is used.
       if ( log == null ) {
          log = m_log;
       }

        if (log.isDebugEnabled()){
           
        log.debug( "Trade Results for ECID " + ECID );
        if ( urlList != null ) {
         URLDataItem urlItem = null;
            log.debug( "URL list size = " + urlList.size() );
            for ( int i = 0; i < urlList.size(); i++ ) {
                urlItem = (URLDataItem) urlList.get( i );
                urlItem.dump( log );
            }
            log.debug( "Server URL dump done " );
        } else {
            log.debug( "Server URL list is NULL" );
        }
        if ( browserDataList != null ) {
           BrowserResults brUrlData = null;
           log.debug( "Browser list size = " + browserDataList.size() );
           for ( int i = 0; i <browserDataList.size(); i++ ) {
              brUrlData = (BrowserResults)browserDataList.get( i );
              brUrlData.dump(log);
           }
           log.debug( "Browser URL dump done" );
        } else {
            log.debug( "Browser URL List is NULL" );
        }
        if(sqlHash != null){
           String key = null;
           Iterator iter = sqlHash.keySet().iterator();
           log.debug("SQL Hash Size = " + sqlHash.size());
           while(iter.hasNext()){
              key = (String)iter.next();
              log.debug(key + " = " + (String)sqlHash.get(key));
           }
        }else{
           log.debug("SQL Hash is NULL");
        }

        log.debug("Total Response Time = " + totalResponseTime);
        log.debug("Max Response Time = " + maxResponseTime);
        log.debug("Avg Response Time = " + avgResponseTime);
        log.debug("Total Server Time = " + totalServerTime);
        log.debug("Total Servlet/JSP Time = " + totalSvltJSPTime);
        log.debug("Total EJB Time = " + totalEJBTime);
        log.debug("Total JDBC Time = " + totalJDBCTime);
        log.debug("Total Other Time = " + totalOtherTime);
        log.debug("Total Network Time = " + totalNWTime);
        log.debug("Is Invalid data = " + isInvalidData);
        log.debug("Is Truncated data = " + isTruncatedData);
        log.debug("Is AggComputed = " + isAggComputed);

        }
        return;
    }
}
