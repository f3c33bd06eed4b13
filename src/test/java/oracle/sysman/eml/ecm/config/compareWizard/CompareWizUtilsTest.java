/*
 * Checks that deleteSavedComparisons leaves the connection's auto-commit setting as it found it.
 * Proxies stand in for the Oracle connection and statement.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;

import org.junit.Test;

/**
 * The compare wizard's repository work.
 */
public class CompareWizUtilsTest
{
  @Test
  public void deletingASessionsSavedComparisonsLeavesTheConnectionCommittingAsItWas() throws Exception
  {
    // Auto-commit starts on and is tracked through the proxy's getAutoCommit and setAutoCommit.
    final boolean[] autoCommit = { true };
    // Methods of this statement that return int give 0; all others give null.
    final OraclePreparedStatement stmt = (OraclePreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { OraclePreparedStatement.class }, (p, m, a) -> m.getReturnType() == int.class ? 0 : null);
    OracleConnection conn = (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { OracleConnection.class }, (p, m, a) -> {
          if (m.getName().equals("getAutoCommit")) return autoCommit[0];
          if (m.getName().equals("setAutoCommit")) autoCommit[0] = (Boolean) a[0];
          if (m.getName().equals("prepareStatement")) return stmt;
          return null;
        });
    CompareWizUtils.deleteSavedComparisons(new RAW(new byte[] { 1 }), conn);
    // Whatever the method set auto-commit to while deleting, it must be true again afterwards.
    assertTrue(autoCommit[0]);
  }
}
