package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class that is modeled after the "col" element in all of the metric documents.
 */
public class Column 
{

  /**
   * Construct a new Column with the column name of the constructor.
   */
  public Column( String columnName )
  {
    super();
    setColumnName( columnName );
  }

  /**
   * Set/get the name of the column.  This is the attribute "name".
   */
  public void setColumnName( String cn )
  {
    m_columnName = cn;
  }
  public String getColumnName()
  {
    return( m_columnName );
  }

  /**
   * Set/get the display name of the column.  This is the attribute 
   * "display_name".
   */
  public void setColumnDisplayName( String cn )
  {
    m_columnDispName = cn;
  }
  public String getColumnDisplayName()
  {
    return( m_columnDispName );
  }

  /**
   * Add/get the next value of the column, including the timestamp.  This 
   * returns a "sample" record per row of data.
   */
  public void addColumnValue( Integer gran, Sample s )
  {
    if ( m_values == null )
      m_values = new HashMap();

    // Samples are grouped by granularity and stay in the order they were added.
    ArrayList al = (ArrayList) m_values.get( gran );
    if ( al == null )
      al = new ArrayList();
    al.add( s );
    m_values.put( gran, al );
  }
  public Sample[] getColumnValues( Integer gran )
  {
    if ( m_values == null )
      return( null );

    ArrayList samples = 
        (ArrayList) m_values.get( gran );
    if ( samples == null )
      return( null );

    // A granularity with no samples returns null, not an empty array.
    Sample s[] = new Sample[samples.size()];
    return( (Sample[]) samples.toArray( s ) );
  }
  public HashMap getAllColumnValues()
  {
    return( m_values );
  }

  /**
   * Private data
   */

  /* Column information */
  private HashMap m_values = null;
  private String m_columnName;
  private String m_columnDispName;
}
