package oracle.sysman.emSDK.targetData;

/**
 * The part of a metric request about one column.
 */
public class MetricColumnRequest
{
  public MetricColumnRequest( String columnName )
  {
    m_columnName = columnName;
  }

  public String getColumnName() { return( m_columnName ); }

  private String m_columnName;
}
