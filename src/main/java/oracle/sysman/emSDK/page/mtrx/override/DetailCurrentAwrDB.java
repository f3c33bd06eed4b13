package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;

import org.apache.log4j.Category;

/**
 * Current detail databean: raw AWR points for one key over the last hour, one row per point.
 */
public class DetailCurrentAwrDB extends DetailCurrentBaseDB
{
  private static final Category m_log =
    Category.getInstance(DetailCurrentAwrDB.class);

  String m_keyValue;
  String m_metricName;
  String m_metricColumn;

  AWRAgentQuery m_agent;
  public void init( ServletContext servletContext,
                                   HttpServletRequest request,
                                   String targetName,
                                   String targetType,
                                   String metricName,
                                   String metricColumn,
                                   String keyValue )
  {
    // The base class is set up first; the key is kept so only that key's rows are queried.
    super.init(servletContext, request, targetName, targetType,
      metricName, metricColumn, keyValue);

    // create and initialize the metric agent for aquiring data
    m_agent = new AWRAgentQuery( servletContext,
                                 request,
                                 targetName,
                                 targetType );

    // add information for agent
    m_keyValue = keyValue;
    m_metricName = metricName;
    m_metricColumn = metricColumn;
  }

  /**
   * Query the metric data of the last hour from AWR.
   *
   * @throws GetDataException
   */
  public boolean populate() throws GetDataException
  {
    if( m_log.isDebugEnabled() )
    {
       m_log.debug( "Populating databean from AWR" );
    }
    boolean bSucc = false;

    try
    {
      super.populate();

      // now query data
      m_agent.executeQuery( m_metricName,
                            m_metricColumn,
                            m_keyValue,
                            "AWR_HOUR" );

      bSucc = true;
    }
    catch( NoSuchTargetException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( NoSuchMetricException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( MetricGetException e )
    {
      setException( e );
      throw new GetDataException( e );
    }
    catch( CommException e )
    {
      setException( e );
      throw new GetDataException( e );
    }

    return bSucc;
  }

  /**
   * close connection and query objects associated with this object
  */
  public void close()
  {
    super.close();
    m_agent.close();
  }

  /**
   * return a point data object
   *
  */
  public DetailCurrentBaseDB.PointData getPointData()
  {
    // A new PointData each call, starting before the first point.
    return new DetailCurrentAwrDB.PointData(this);
  }
  /**
   * inner class for iterating over the queried data points
   *
  */
  public class PointData extends DetailCurrentBaseDB.PointData
  {
    // record of data initilization
    DetailCurrentAwrDB  m_parent;
    int                 m_rowPos;

    /**
     * constructor
     *
    */
    public PointData( DetailCurrentAwrDB parent )
    {
      super();
      m_parent = parent;
      m_rowPos = -1;
    }

    /**
     * move to next row in key data
     *
     * @returns true if data exists, false if no more data
    */
    public boolean nextNumeric()
    {
      // The first call moves to row 0; getters are only valid after a call that returned true.
      m_rowPos++;
      return m_rowPos < m_agent.numRows();
    }

    /**
     * get the metric value for the row in query data
     *
     * @returns metric value
    */
    public String getNumericValue()
    {
      return m_agent.getMetricValue(m_rowPos);
    }

    /**
     * get the timestamp value for the row in query data
     *
     * @returns timestamp value
    */
    public Timestamp getNumericTimestamp()
    {
      return m_agent.getTimeValue(m_rowPos);
    }

    /**
     * ERROR.  we don't support string in historical pages
     *
     * @returns false and log as error.
    */
    public boolean nextString()
    {
      m_log.error( "AWR does not support String data" );
      return false;
    }
    /**
     * ERROR.  we don't support string in historical pages
     *
     * @returns null string
    */
    public String getStringValue()
    {
      m_log.error( "AWR does not support String data" );
      return null;
    }

    /**
     * ERROR.  we don't support string in historical pages
     *
     * @returns null string
    */
    public Timestamp getStringTimestamp()
    {
      m_log.error( "AWR does not support String data" );
      return null;
    }

    /**
     * close the PointData
    */
    public void close()
    {
      // Closes the parent's shared agent.
      m_agent.close();
    }
  }
}
