package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The handler a <code>BasicQuery</code> starts with: each row becomes an array of its column
 * values, in select order.
 */
public class DefaultQueryResultHandler implements QueryResultHandler
{
  public Object[] handleResult( ResultSet rset ) throws SQLException
  {
    int cols = rset.getMetaData().getColumnCount();
    ArrayList rows = new ArrayList();
    while ( rset.next() )
    {
      Object row[] = new Object[cols];
      for ( int i = 0; i < cols; i++ )
        row[i] = rset.getObject( i + 1 );
      rows.add( row );
    }

    // Like the other handlers, no rows gives null
    if ( rows.size() == 0 )
      return( null );
    return( rows.toArray() );
  }
}
