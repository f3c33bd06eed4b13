package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Class that is modeled after the "metric" element of the metric documents: a named metric and
 * its columns, keyed by column name.
 */
public class Metric
{
  public Metric( String metricName )
  {
    m_metricName = metricName;
  }

  public String getMetricName() { return( m_metricName ); }

  /**
   * Add a column; a column of the same name is replaced.
   */
  public void addColumn( Column c )
  {
    if ( m_columns == null )
      m_columns = new HashMap();
    m_columns.put( c.getColumnName(), c );
  }

  public Column getColumn( String columnName )
  {
    if ( m_columns == null )
      return( null );
    return( (Column) m_columns.get( columnName ) );
  }

  /**
   * The columns keyed by name, or null when none was added.
   */
  public HashMap getColumns() { return( m_columns ); }

  /**
   * Add the samples of the given column to the column of the same name, or add the column when
   * this metric has none of that name.
   */
  public void mergeColumn( Column c )
  {
    Column old = getColumn( c.getColumnName() );
    if ( old == null )
    {
      addColumn( c );
      return;
    }
    HashMap values = c.getAllColumnValues();
    if ( values == null )
      return;
    Iterator granIter = values.keySet().iterator();
    while ( granIter.hasNext() )
    {
      Integer gran = (Integer) granIter.next();
      ArrayList samples = (ArrayList) values.get( gran );
      for ( int i = 0; i < samples.size(); i++ )
        old.addColumnValue( gran, (Sample) samples.get( i ) );
    }
  }

  private String m_metricName;
  private HashMap m_columns = null;
}
