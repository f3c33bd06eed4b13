/*
 * Collects the trace data for one requested URL: its start and stop times, time totals by
 * component category, the root of its component tree and per-category lists of the components
 * seen. addJ2EEComponent makes the first component the root. It sorts each later one into a
 * category list by the type code that J2EEComponent.getType gives for its type string. The entries
 * of a category list are groups of occurrences that share name and type string. Codes 1, 2, 3 or
 * 4, and 5 map to servlet/JSP, EJB, connection and JDBC statement, and any other code maps to
 * other; updateTotalTime uses the same mapping for the time totals. getJ2EEComponentList creates
 * each list on first request, and dump and dumpList log everything at debug level.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

/**
 * This is the data store for each of the requested URL.
 *
 */

public class URLDataItem
{

  private static final Category m_log =
                                  Category.getInstance("console.csm.target");

	// URL
    private String		URL = null;

    // startTime
    private long		startTime = 0;

    // stopTime
    private long		stopTime = 0;

    // Total server time
    private long		totalServerTime = 0;

    // Total statement time
    private long		totalStmtTime = 0;

    // Total ejb time
    private long		totalEJBTime  = 0;

    // total Servlet/JSP
    private long		totalSvltJSPTime = 0;

    // total              Other
    private long		totalOtherTime  = 0;

    // is the data availble
    private boolean		isTraceDataAvail = false;
    /**
     * Connection time, kept apart from statement time; getTotalJDBCTime adds the two together.
     */
    private long	totalConnectionTime	= 0;

    /**
     * Each of these lists holds groups, and each group is an ArrayList of components with equal
     * name and type string, kept in the order they were added.
     */
    private ArrayList connItemList	= null;
    private ArrayList jdbcItemList	= null;
    private ArrayList ejbItemList	= null;
    private ArrayList svltJSPItemList	= null;
    private ArrayList otherItemList	= null;
    
    // root J2EEComponent object
    private J2EEComponent rootJ2EEComponent = null;

    /**
     * Set by callers for invalid or truncated traces; this class only stores and returns them.
     */
    private boolean isInvalidData = false;
    private boolean isTruncatedData = false;

    // ECID
    private String ECID = null;

	// traceContext
    private String traceContext;

	// jvmId
    private int jvmId = 0;


    // package-private constructor for data initialisation
    URLDataItem() 
    {}

    // set JVMID
    public void setJVMID(int inJvmId) 
    {
      jvmId = inJvmId;
    }
    
    // Get JVMID
    public int getJVMID()
    {
      return jvmId;
    }    
    public void setECID( String inEcid)
    {
        ECID = inEcid;
    }

    public void setURL( String inUrl)
    {
        URL = inUrl;
    }
    
    public String getURL()
    {
       return URL;
    }    

    public void  setIsInvalidData(boolean inIsInvalid)
    {
        isInvalidData = inIsInvalid ;
    }
    public boolean getIsInvalidData()
    {
        return isInvalidData;
    }
    public void  setTraceTruncated( boolean inIsTruncated)
    {
        isTruncatedData = inIsTruncated ;
    }
    public boolean getIsTraceTruncated()
    {
        return isTruncatedData;
    }


    public int getTotalNumberOfConn()
    {
        // Counts distinct connection groups, not occurrences, so three uses of the same connection
        // name and type count as one.
        if( connItemList == null )
            return 0;

        return connItemList.size();
    }

    public boolean getIsTraceDataAvail()
    {
        return isTraceDataAvail;
    }

    public void setStartTime( long  inTime)
    {
        startTime = inTime;
        // Setting any start time is what marks the URL as having trace data.
        isTraceDataAvail = true;
    }


    public void setStopTime( long  inTime) throws Exception

    {

        // cannot accept this time as stop time
        // as this is less than the start time
        if( inTime < startTime )
        {
            throw new Exception("Invalid Stop Time for this URL" + URL ) ; 
        }

        stopTime = inTime;
        // Equal times are accepted and give zero; for example, start 1000 and stop 1350 give a
        // server time of 350.
        totalServerTime = stopTime - startTime;
    
    }

    public long getTotalServerTime()
    {
        return totalServerTime;
    }
    public long  getTotalSvltJSPTime()
    {
        return totalSvltJSPTime;
    }
    public long  getTotalEJBTime()
    {
        return totalEJBTime;
    }
    public long  getTotalJDBCTime()
    {
        // For example, statement time 40 and connection time 15 give 55.
        return totalStmtTime + totalConnectionTime;
    }

    public long  getTotalOtherTime()
    {
        return totalOtherTime;
    }

    public void setRootJ2EEComponent( J2EEComponent inEvent)
    {
        rootJ2EEComponent = inEvent;
    }

    public J2EEComponent getRootJ2EEComponent()
    {
        return rootJ2EEComponent;
    }
    

    public void addJ2EEComponent( J2EEComponent inJ2EEComp )
    {


      ArrayList j2eeCompList = null;
      ArrayList j2eeRefList  = null;

      int type = 0;
      String typeStr = null;

      try
      {

        // is the arg null?
        if( inJ2EEComp == null)
        {
          return;
        }

        // set it as the root
        // if the root is null
        if( rootJ2EEComponent == null)
        {
          // The root is kept only as the tree root and is not entered into any category list, so
          // the lists and counts leave it out.
          rootJ2EEComponent = inJ2EEComp;
          return;
        }

        // get the j2ee component type string
        typeStr = inJ2EEComp.getTypeString();

        // get the type
        type = J2EEComponent.getType(typeStr);

        // get the j2ee component type reference list
        j2eeCompList = getJ2EEComponentList(type);

        // is the refernce list valid ?
        if( j2eeCompList == null )
        {
          if( m_log.isDebugEnabled() )
            m_log.debug("Invalid list ");
          return;
        }

        // get the reference list for this component
        j2eeRefList =  getJ2EERefList( j2eeCompList, inJ2EEComp);


        // A new group is appended to the category list and then receives the component, so every
        // group holds at least one element; dumpList relies on this when it reads each group's
        // first element.
        if( j2eeRefList == null  )
        {

          // no reference list yet for this component, create a new one
          j2eeRefList     = new ArrayList();

          // add it to the j2ee component type list
          j2eeCompList.add( j2eeRefList);

        }

        // Now that the proper j2eerefelist is assigned,
        // add the j2eecomponent to this refernece list
        j2eeRefList.add( inJ2EEComp) ;


      }
      catch( Exception e)
      {
        // Any exception raised while classifying or grouping is logged, and the component is then
        // not recorded in a category list.
        m_log.error( "Unable to add the J2EEComponent to URLDataItem. Beacuse " +
                    e.getMessage());
      }
    }

    private ArrayList
    getJ2EERefList(ArrayList j2eeCompList, J2EEComponent inJ2EEComp )
    {

      J2EEComponent j2eeComp ;
      ArrayList j2eeRefList ;

      // is the array list itself valid ?
      if( j2eeCompList == null || j2eeCompList.size() == 0 )
          return null;
    
      if( inJ2EEComp == null )
        return null;
    

      // Loop through all the references of j2eeCImp
      for( int  i = 0 ; i < j2eeCompList.size() ;  i++ )
      { 
        // Groups are matched by their first element only, since all members share name and type
        // string; null or empty groups are skipped.
        j2eeRefList  = ( ArrayList )j2eeCompList.get(i);

        // is the this reference valid?
        if( j2eeRefList == null || j2eeRefList.size() <= 0  )
          continue;

        // get the first element
        j2eeComp = (J2EEComponent) j2eeRefList.get(0);  

        // The comparison is exact and case-sensitive on both values, so "login"/"Servlet" and
        // "Login"/"Servlet" form separate groups.
        if( j2eeComp.getName().equals( inJ2EEComp.getName()) &&
            j2eeComp.getTypeString().equals( inJ2EEComp.getTypeString()))
        {
        // we found it
          return     j2eeRefList ;  
        } 
      }                                

      
      // Ok, no reference is there, send null
      return null;
    }
    


    /**
     * Adds the time to the total for the category of the code: 3 and 4 both count as connection
     * time, and any unlisted code goes to other.
     */
    public void updateTotalTime(int type, String sensor, long time)
    {
        switch(type)
        {
          case 1: // servlet/JSP
              totalSvltJSPTime+= time;
              break;

          case 2: // EJB
              totalEJBTime += time;
              break;

          case 3: // connection
          case 4:
                  totalConnectionTime += time;
              break;

          case 5: // JDBC statement
              totalStmtTime += time;
              break;

          default:
              totalOtherTime += time;
        


        }
    }


   
    /**
     * Creates the list for a category on first request, so the result is never null and repeated
     * calls return the same list; codes 3 and 4 share one list.
     */
    public ArrayList getJ2EEComponentList( int type)
    {
        switch(type) 
        {
        case 1: // servlet/JSP

            if( svltJSPItemList == null )
                svltJSPItemList = new ArrayList();
            
            return svltJSPItemList;

        case 2: // EJB

            if( ejbItemList == null )
                ejbItemList = new ArrayList();
            return ejbItemList;

        case 3: // connection
        case 4:

            if( connItemList == null )
                connItemList = new ArrayList();
            return connItemList;

        case 5: // JDBC statement

            if( jdbcItemList == null )
                jdbcItemList = new ArrayList();
            return jdbcItemList;

        default:

            if( otherItemList == null )
                otherItemList = new ArrayList();
            return otherItemList;


        }

    }

	public void  setTraceContext( String ctx )
		{ traceContext = ctx; }

	public String  getTraceContext( )
		{ return traceContext; }

    /**
     * Searches every occurrence list for a connection whose name equals inNoun. If none matches,
     * null is returned.
     */
    public JDBCConnection getConnectionItem( String inNoun)
    {

        JDBCConnection  connItem = null; 
        if( inNoun == null || connItemList == null || connItemList.size() == 0 )
            return null;

        for( int i = 0 ; i < connItemList.size(); i++)
        {
            ArrayList connRefList = (ArrayList)connItemList.get(i);

            if( connRefList != null &&
                connRefList.size() != 0 )
            {
                for(int j = 0; j < connRefList.size() ; j++)
                {
                    // Each member of a connection group is cast to JDBCConnection, and the first
                    // whose name equals inNoun is returned; the type string is not compared.
                    connItem =  (JDBCConnection) connRefList.get( j );

                    if( ( connItem != null) &&
                        ( connItem.getName().equals( inNoun) ) )
                    {
                        return connItem;
                    }
                }
            }
        }

        // not found
        return null ;
    }


    public void dump ( Category log)
    {

        if( log == null )
          log = m_log;

        // Nothing is logged unless debug is enabled for the chosen category.
        if( !log.isDebugEnabled() )
          return;

        log.debug( " URL Details Start" );
        log.debug( " URL = " + URL          );
        log.debug( " ECID = " + ECID );
        log.debug( " startTime = " + startTime);
        log.debug( " stopTime = " + stopTime );
        log.debug( " totalServerTime = " + totalServerTime);
        log.debug( " totalStmtTime = " + totalStmtTime);
        log.debug( " totalEJBTime = " + totalEJBTime );
        log.debug( " totalSvltJSPTime = " + totalSvltJSPTime);
        log.debug( " totalOtherTime = " + totalOtherTime);
        log.debug( " isTraceDataAvail = " + isTraceDataAvail);
        log.debug( " totalNumberOfConn = " + getTotalNumberOfConn());
        log.debug( " totalConnectionTime = " + totalConnectionTime);

        // dump the lists done 
        log.debug( " Dumping J2EEComponent Lists Start" );

        log.debug( " Dumping Servlet JSP List" );
        dumpList( log, 1 );
        
        log.debug( " Dumping EJB List");
        dumpList( log,  2 );
        
        log.debug( " Dumping JDBC List" );
        dumpList( log,  5 );
        
        log.debug( " Dumping Connection List " );
        // Code 4 reaches the shared connection list and code 6 falls to the default branch, giving
        // the other list; because lists are created on request, dumping can leave empty lists
        // behind.
        dumpList( log,  4 );
        
        log.debug( " Dumping Other List" );
        dumpList( log,  6 );
        
        log.debug( " Dumping J2EEComponent Lists End" );

        if( rootJ2EEComponent != null)
        {
            log.debug( " Dumping J2EEComponent Tree" );
            // The component tree is dumped starting at level 1.
            rootJ2EEComponent.dump( log, 1);
            log.debug( " Dumping J2EEComponent Tree End" );
        }
        else
            log.debug( " Root J2EEComponent is null " );
        
        log.debug( " URL Details End" );
        


        return ;
    }

    public void dumpList( Category log, int type)
    {
      J2EEComponent j2eeComp = null;
      ArrayList j2eeCompList = null;
      JDBCStatement stmt ;

      if( log == null )
        log = m_log;
      
      if( !log.isDebugEnabled() )
      {
        log.debug( " List is NULL" );
        return;
      }


      // get the list
      ArrayList list = getJ2EEComponentList(type);  
       
      if( list == null )
        return;

      // The size is the number of groups, and each group's line then reports how many occurrences
      // it holds.
      log.debug( " List size = " + list.size());

      for( int i = 0 ; i < list.size() ; i++)
      {
        j2eeCompList = (ArrayList) list.get( i );

        if( j2eeCompList != null )
        {
          log.debug( " Number of Occurences of " +                              
                     ((J2EEComponent)j2eeCompList.get(0)).getName() + ", " +
                     ((J2EEComponent)j2eeCompList.get(0)).getTypeString() + 
                     " are: " +
                     j2eeCompList.size());

          for( int j = 0 ; j < j2eeCompList.size(); j++)
          {
            log.debug( " Occurence " + ( j + 1 ) );

            j2eeComp = (J2EEComponent)j2eeCompList.get( j);

            // JDBC statement
            if( J2EEComponent.getType( j2eeComp.getTypeString() ) == 5 )
            {
                    stmt = (JDBCStatement)j2eeComp;

                    log.debug( " FETCH TIME " + stmt.getTotalFetchTime());
                    log.debug( " EXECUTE TIME " + stmt.getTotalSQLTime());
            }
                  
          }

        }
      }   

    } // end of method

}
