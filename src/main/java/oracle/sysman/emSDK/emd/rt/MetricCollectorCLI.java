/*
 * Drives a metric collector target by hand during development. main splits a comma-separated
 * credential string into four slots and checks that a database target got all four. It then builds
 * a MetricCollectorCLI, which obtains the target from MetricCollectorTargetFactory. collect asks
 * the target for one metric 100 times, 30 seconds apart, and logs each row. The special metric
 * "TEST_QUERY" also triggers a follow-up detail query for every row.
 */
package oracle.sysman.emSDK.emd.rt;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

/**
 * Used during development to test a metric collector target and the ability to
 * manually query it.
 *
 */
public class MetricCollectorCLI
{
  /**
   * Main method to test a Metric collector.
   *
   * @param   args  command line arguments (not used; built-in defaults apply)
   */
  public static void main( String args[] )
  {
    if( args != null && args.length < 5 )
    {
        // Set defaults for testing
    }
    String targetName = "emd";
    String targetType = "oracle_database";
    // The fields are, in order, username, password, connect-as and service, the order the error
    // message below expects.
    String rawCreds =
         "system,<password>,normal,dbhost.example:1521:ora817";
    String metricId = "sp_sysstat";
    int numColumns = 16;

    // Split up the raw credentials
    String[] credentials = new String[ 4 ];
    StringTokenizer tok = new StringTokenizer( rawCreds, "," );
    int credCount = 0;
    while( tok.hasMoreTokens() )
    {
        credentials[ credCount ] = tok.nextToken();
        credCount++;
    }

    // Make sure we got 4 tokens back
    if( credCount < 4 &&
        targetType.compareTo( "oracle_database" ) == 0 )
    {
        m_log.error( "Insufficient credentials in parameter # 3, expecting \"username,password,connectas,service\"" );
        System.exit( 1 );
    }

    try
    {
      MetricCollectorCLI cli =
        new MetricCollectorCLI( targetName, targetType, credentials, metricId, numColumns);
      cli.collect();
    }
    catch( Exception e )
    {
      m_log.error( "Error in CLI: " + e.toString() );
    }

    // The process exits with status 1 whether collect finishes or throws.
    System.exit( 1 );
  }

  public MetricCollectorCLI( String targetName, String targetType,
                             String[] credentials, String id, int num )
    throws Exception
  {
    // A null servlet context is passed, so the factory is used outside any web container.
    target = MetricCollectorTargetFactory.getFactory( ( ServletContext )null )
      .getTarget( null, targetName, targetType, credentials );

    metricId = id;
    numColumns = num;
  }

  public synchronized void collect()
    throws Exception
  {
    // 100 passes with a 30-second wait after each come to about 50 minutes of polling.
    for( int i=0; i<100; i++ )
    {
      MetricResult result = target.getMetricResult( session, metricId );
      if( result == null )
      {
        m_log.debug( "No MetricResult available..." );
      }
      else
      {
        TypeHeader t_header = result.getTypeHdr();
        Vector col_types = null;
        if( t_header != null)
        {
            col_types = t_header.getColTypes();
        }
        Vector rows = result.getValueRows();
        if( rows != null )
        {
          for( int j=0; j<rows.size(); j++ )
          {
            ValueRow row = ( ValueRow )rows.elementAt( j );
            StringBuffer met = new StringBuffer( "\n*** " + metricId + ": " );

            int k = 0;
            // Columns are read until getValue returns null. k is incremented inside the append, so
            // each column is read once, and the header needs a column type for each non-null
            // value.
            while( row.getValue( k )!=null )
            {
                if( t_header != null )
                {
                    met.append( " " +
                            MetricCached.getFormattedValue( t_header, row,
                          ( ( ColType )col_types.elementAt( k++ ) ).getName() ) +
                          " " );
                }
                else
                {
                    met.append( " " + row.getValue( k++ ) + " " );
                }
            }
            m_log.info( met.toString() );
            if( metricId.compareTo( "TEST_QUERY" ) == 0 )
            {
              // The first column is parsed as a double and truncated to an int session id, so
              // "42.0" gives 42. That id is the context for the "TEST_QUERY_DETAILS" query, and
              // only the first detail row is logged.
              int sid = ( new Double( row.getValue( 0 ) ) ).intValue();
              MetricResult details =
                target.getMetricResult( session, "TEST_QUERY_DETAILS",
                                        new Integer( sid ) );
              Vector detailRows = details.getValueRows();
              ValueRow sessio = ( ValueRow )detailRows.elementAt( 0 );
              StringBuffer io = new StringBuffer( "***     V$SESS_IO for SID(" +
                                                  sid + ") = " );
              io.append( " " + sessio.getValue( "block_gets" ) );
              io.append( " " + sessio.getValue( "consistent_gets" ) );
              io.append( " " + sessio.getValue( "physical_reads" ) );
              io.append( " " + sessio.getValue( "block_changes" ) );
              io.append( " " + sessio.getValue( "consistent_changes" ) );
              m_log.info( io.toString() );
            }
          }
        }
      }
      // wait needs this object's monitor, which the synchronized collect holds. The monitor is
      // released during the wait, which returns after 30 seconds unless the object is notified
      // first.
      this.wait( 30000 );
    }
  }

  private MetricCollectorTarget target;
  private MetricCollectorSession session = new MetricCollectorSession( null );
  private String metricId;
  private int numColumns;

  private static Category m_log =
    Category.getInstance( MetricCollectorCLI.class );
}
