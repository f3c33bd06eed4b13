package oracle.sysman.eml.bam.ui;

import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Provides the data for the table of data hub servers.
 **/

public class BamServerData implements RepConstants {
    private static final Category m_log =
        Category.getInstance(BamServerData.class);

    /**
       * Provide the title for the table pages.  This method uses the 
       * <code>java.util.ResourceBundle</code> provided by the NLSUtil helper class.
       * It also provides the message set by <code>BamServerEvents</code>, if any.
       * 
       * @param context        The <code>RenderingContext</code> for this page.
       * @param namespaceURI   The namespace URI for the element.
       * @param name           The name of the element being processed.
       * @return               A <code>DictionaryData</code> object containing the
       *                       table title.
       */
     public static DataObject getTitleData( RenderingContext context,
                                             String namespaceURI,
                                             String name )
              {
                // Recover the Baja context
                BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
                // The help topic is set while the title is built, so it applies to the page that
                // shows this table.
                Help.setHelpTopic(bajaContext, "exchange_gc_cs_data_exchange_hub");
                // Recover the Page object                                                     
                Page page = BajaRenderingContext.getPage( context );
                page.getName();
                // Create a Data Dictionary
                DictionaryData data = new DictionaryData();
        
                // Obtain the page title from the Resource Bundle.  Add this 
                // value to the Data Dictionary
                
                ResourceBundle rb = 
                    NLSUtil.getBundle(BamMsg.class.getName(), 
                                        bajaContext.getServletRequest());
                String header = rb.getString("SERVER_HEADER");
                data.put( "serverTitle",
                          MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),
                                                         header));
          
                // The message is kept in the user's session; it is shown once and then cleared.
                Object message = bajaContext.getServletRequest().getSession().getAttribute(BamServerEvents.MESSAGE_ATTR);
                if (message != null )
                    {
                    // "render" is put only when there is a message; the page reads its absence as
                    // no message to show.
                    data.put("render", Boolean.TRUE);
                    data.put( "message" , message);
                    }
                //Reset the message variable       
                bajaContext.getServletRequest().getSession().removeAttribute(BamServerEvents.MESSAGE_ATTR);
                return data;
         }

    /**
       * Processor for the sort event.  This event processing
       * method toggles the column state between ascending and descending, and provides
       * the column value used for select a <code>DataObject</code> instance when sorting
       * the data source.
       *
       * @param bc           The <code>BajaContext</code> that describes the current
       *                     request.
       * @param page         The <code>Page</code> on which the event ocurred.
       * @param event        The <code>PageEvent</code> representing the event.
     * @return      The <code>EventResult</code> with properties <i>value</i> and <i>state</i>.
       */

     public static EventResult doSortEvent( BajaContext bc, Page page, PageEvent event )
    {
        // Keeps the clicked column key in "value" so the header and the comparator can tell which
        // column is sorted.
        EventResult result = new EventResult( page );
        result.setProperty( "value", event.getParameter( "value" ) );

        Object state = event.getParameter( "state" );
        // A missing or non-"ascending" state becomes "ascending", so the first click on a column
        // always sorts ascending.
        result.setProperty( "state",
                             "ascending".equals( state ) ? "descending" : "ascending" );
        return result;
    }
    
    /**
       * Provides the column header for a sorted table.  This method provides the sort state only
       * for the column that was most recently the argument of a sort event.
       */                                

     public static DataObject getSortedColumnHeader( RenderingContext rc,
                                             String namespace,
                                             String name )
     {
        return _SORT_COLUMN_HEADER;
     }
    
     /**
      * One shared stateless instance; the sort state is read from the current request's
      * EventResult on each call, so nothing per-request is held here.
      */
     private static final DataObject _SORT_COLUMN_HEADER =
            new DataObject()
            {
                public Object selectValue( RenderingContext rc, Object key )
                {
                    BajaContext bc = BajaRenderingContext.getBajaContext( rc );
                    EventResult er = EventResult.getEventResult( bc );
                    // Only the column that matches the last sort event gets a state; every other
                    // column returns null and shows as unsorted.
                    if( er != null && key.equals( er.getProperty( "value" ) ) )
                        return er.getProperty( "state" );
                    return null;
                }
            };

    /** 
       * Use a <code>DataObject</code> instance as the data model for the table 
       * in this page. 
       * 
       * @param rc             The <code>RenderingContext</code> for this page.
       * @param namespace      The namespace URI for the element.
       * @param name           The name of the element being processed.
       * @return               A <code>DataObject</code> based data model. 
       */
     public static DataObject getTableData( RenderingContext rc, String namespace, String name )
     {
        BajaContext bc = BajaRenderingContext.getBajaContext( rc );
        
        // The table is rebuilt from the repository on every render and kept in the static
        // _TABLE_DATA, which getExampleData returns afterwards.
        _TABLE_DATA =  _sCreateTableData( bc );
        
        return new ArrayDataSet( _TABLE_DATA );

    }

     public static DataObject getSortedTableData( RenderingContext rc, String namespace, String name )
    {
        BajaContext  bc     = BajaRenderingContext.getBajaContext( rc );
        EventResult  er     = EventResult.getEventResult( bc );
        
        DataObject[] tableData =  _sCreateTableData(bc);
        _TABLE_DATA = tableData;
        
        DataObject[] data;
        
        if( er != null )
        {
            // The sort works on a copy so the rows as built keep repository order.
            data = tableData.clone();
            
            Object state      = er.getProperty( "state" );
            Object key        = er.getProperty( "value" );
            // The state stored by doSortEvent is the one now shown, so "ascending" there means
            // this render sorts ascending.
            Comparator comp   = new DataObjectComparator( rc, key, "ascending".equals( state ) );
            
            Arrays.sort( data, comp );
        }
        else
            data = tableData;

        return new ArrayDataSet( data );
    }

    private static DataObject[] _TABLE_DATA= null;
    public static DataObject[] getExampleData()
     {
        return _TABLE_DATA;
    }
     

	   
// A data object that represents a server
     private static final class BamServerObject implements DataObject
     {
         private final String _serverName;
         private final String _jndiProvider;
         private final String _destURL;

         public BamServerObject( String serverName,
                        String jndiProvider,
                        String destURL )
         {
             _serverName = serverName;
             _jndiProvider = jndiProvider;
             _destURL = destURL;
         }

         public Object selectValue( RenderingContext context, Object key )
         {
             if( "serverName".equals( key ) ) return _serverName;
             else if( "jndiProvider".equals( key ) ) return _jndiProvider;
             else if( "destURL".equals( key ) ) return _destURL;
             return null;
         }
     }
        

     private static final class DataObjectComparator implements Comparator
     {
      private final RenderingContext _context;
      private final Object _key;
      private final boolean _ascending;

      public DataObjectComparator( RenderingContext context,
             Object key,
             boolean ascending )
      {
          _context = context;
          _key = key;
          _ascending = ascending;
      }

      public int compare( Object o1, Object o2 )
      {
         // Cast the data objects and extract the values to compare.
         // We assume the values implement the Comparable interface.
         DataObject dob1 = (DataObject) o1;
         DataObject dob2 = (DataObject) o2;

         // Only the first value is cast to Comparable; a null value on the left side throws, and
         // the right value must be of a type the left one accepts.
         Comparable val1 = (Comparable) dob1.selectValue( _context, _key );
         Object     val2 = dob2.selectValue( _context, _key );

         // Compare the values
         int comp = val1.compareTo( val2 );

         // The comparison needs reversing if descending
         return _ascending ? comp : -comp;
       }
     }

     /**
      * Builds one row per data hub in the repository. On any failure, only the rows built before
      * it are returned, so the result may be empty but is never null.
      */
     private static DataObject[] _sCreateTableData( BajaContext bc )
     {
     //Read the server names and store them in a DataObject
     ServletContext servletContext =
         (ServletContext) bc.getService(ServletContext.class, null);                      
     HttpServletRequest request = bc.getServletRequest();
     
        ConnectionService  connSrv 
                =  (ConnectionService )
                    ServiceUtil.getService(servletContext, ConnectionService.class.getName());
        OracleConnection  conn  =  null;
        Statement         stmt  =  null;
        DataObject[]  data= null;
        int           i =0;

              try{
      
                    // A failure to get the connection is only logged; conn stays null and is
                    // passed on to the repository read.
                    conn = (OracleConnection) connSrv.getConnection(request);
                }
              catch(Exception e)
               {
            	  m_log.error(e,e);
               }

              try  {
                    List servers = DataHub.getDataHubListfromRepo(conn, false);
                    data = new DataObject[servers.size()];
               // The isEmpty check is redundant with the bound on i; the loop stops at the list
               // size.
               while (!servers.isEmpty() && i < servers.size()) {
                    DataHub server = (DataHub) servers.get(i);
                     String.valueOf(i);
                     String serverName = server.getName();
                     String jndiProvider = server.getJndiProviderURL();

                     // Determine the destination for the drill-down pages
                     int ind = "bam/dataHubView".indexOf('/');
                     String url = "bam/dataHubView".substring(ind + 1);
                     Page newPage = new Page( url );
                       newPage.setProperty("operation", "view");
                     newPage.setProperty("serverName", serverName);
                     // Each row links to the view page for its own hub, passed as the "serverName"
                     // property.
                     String destURL = PageUtil.getDestination(newPage);
        
                    data[i]  = new BamServerObject(serverName, jndiProvider, destURL);
                    i++;
               }
              }catch(Exception e)
              {
            	  m_log.error(e,e);
              }
              // Keep only the entries filled before any failure
              DataObject[]  result = new DataObject[i];
              for(int j=0;j<i;j++)
                  result[j]=  data[j];
              return result;
     }
}
