/*
 * Runs the forms seeding against proxied database objects that record each array bound to a
 * statement, keyed by its SQL type name. It then checks that the total_time threshold's warning
 * equals the value in the test's promotion record.
 */
package oracle.sysman.eml.gensvc.test.forms;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

import org.junit.Test;

/**
 * The forms test type's seeded metadata.
 */
public class SeedFormsTest
{
  @Test
  public void theTotalTimeThresholdWarnsWhereItsPromotionDoes() throws Exception
  {
    final Map<String, ARRAY> bound = new HashMap<String, ARRAY>();
    final OracleCallableStatement stmt = (OracleCallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { OracleCallableStatement.class }, (p, m, a) -> {
          // setARRAY's second argument is the array; a later bind of the same type name replaces
          // an earlier one.
          if (m.getName().equals("setARRAY")) bound.put(((ARRAY) a[1]).getSQLTypeName(), (ARRAY) a[1]);
          // Where int or boolean is declared the proxy must return a value, because a null there
          // throws on unboxing.
          return m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == boolean.class ? (Object) false : null;
        });
    OracleConnection conn = (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { OracleConnection.class }, (p, m, a) -> m.getName().equals("prepareCall") ? stmt : null);

    SeedForms.insertTest(conn);

    Object[] promotion = ((STRUCT) ((Object[]) bound.get("SYSMAN.MGMT_TEST_PROMOTION_ARR").getArray())[0]).getAttributes();
    double thresholdWarning = 0;
    // Attribute 1 of each threshold names its metric and attribute 8 holds its warning; with
    // several total_time rows the last wins, and with none the warning stays 0.
    for (Object t : (Object[]) bound.get("SYSMAN.MGMT_TEST_THRESHOLDS_ARR").getArray())
      if ("total_time".equals(((STRUCT) t).getAttributes()[1]))
        thresholdWarning = ((Number) ((STRUCT) t).getAttributes()[8]).doubleValue();
    assertEquals(((Number) promotion[9]).doubleValue(), thresholdWarning, 0);
  }
}
