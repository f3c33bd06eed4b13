/*
 * Gives a result set a query and a proxied connection that records each prepared statement's SQL
 * and answers every query with one row. It then asks for the first block and checks that the last
 * SQL prepared contains the given query. It also checks that the block holds the single row that
 * was returned.
 */
package oracle.sysman.eml.page.lov.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;

import org.junit.Test;

/**
 * RangeAccessResultSet given its query when made: a page of rows asked for runs that query.
 */
public class RangeAccessResultSetTest
{
  @Test
  public void thePageAskedForHoldsTheRowsOfTheQueryItWasMadeWith() throws Exception
  {
    final List<String> run = new ArrayList<String>();
    // a connection whose statements each give one row: the count 1 for the count query, "dbhost1" for the page's
    OracleConnection conn = (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { OracleConnection.class }, (c, m, a) -> {
        if (!m.getName().equals("prepareStatement"))
          return null;
        final String sql = (String) a[0];
        run.add(sql);
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { PreparedStatement.class }, (s, sm, sa) -> {
          if (!sm.getName().equals("executeQuery"))
            return null;
          // Each result set has its own counter, so next is true once and then false, giving one
          // row per query; getInt answers 1 for any column and getString answers dbhost1.
          final int[] read = { 0 };
          return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ResultSet.class }, (r, rm, ra) ->
            rm.getName().equals("next") ? Boolean.valueOf(read[0]++ == 0)
            : rm.getName().equals("getInt") ? Integer.valueOf(1)
            : rm.getName().equals("getString") ? "dbhost1" : null);
        });
      });

    RangeAccessResultSet rs = new RangeAccessResultSet(conn, "select target_name from mgmt_targets", null, 1);
    List rows = rs.getBlockResultSet(1);
    // Only the last prepared SQL is checked, so statements prepared before the page query do not
    // fail the test.
    assertTrue(run.toString(), run.size() > 0 && run.get(run.size() - 1).contains("select target_name from mgmt_targets"));
    assertEquals(1, rows.size());
    assertEquals("dbhost1", ((String[]) rows.get(0))[0]);
  }
}
