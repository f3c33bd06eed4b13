/*
 * generate turns a parsed target type definition into a list of parameterised INSERT statements
 * held in memory. execute then runs that list against a JDBC connection in the order it was built.
 * Each call to generate clears the previous list, so it replaces the pending statements rather
 * than adding to them, and execute runs nothing until generate has been called. Each entry is an
 * array with the SQL text first and its bind values after it, bound by position starting at 1.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.emd.GUIDGen;

/**
 * Makes the repository rows that register a target type definition: the target type with its
 * label (once), the type version and one metric row per metric column (a metric without columns
 * gets one row with an empty column).
 */
public class SqlGenerator
{
  /**
   * Inserts the type row only when no row for that type exists, so registering another version of
   * the same type keeps the existing label. The third bind repeats the type for the NOT EXISTS
   * check.
   */
  private static final String INSERT_TYPE_SQL =
    "INSERT INTO mgmt_target_types (target_type, type_display_name) SELECT ?, ? FROM dual "
    + "WHERE NOT EXISTS (SELECT 1 FROM mgmt_target_types WHERE target_type = ?)";

  private static final String INSERT_TYPE_VERSION_SQL =
    "INSERT INTO mgmt_target_type_versions (target_type, type_meta_ver) VALUES (?, ?)";

  /**
   * is_repository is fixed at 0 in the SQL text, so there are seven binds for eight columns.
   */
  private static final String INSERT_METRIC_SQL =
    "INSERT INTO mgmt_metrics (target_type, type_meta_ver, metric_name, metric_column, "
    + "metric_guid, metric_type, key_order, is_repository) VALUES (?, ?, ?, ?, ?, ?, ?, 0)";

  /** generated statements: each is {sql, param1, param2, ...} */
  private final List m_statements = new ArrayList();

  public SqlGenerator()
  {
  }

  public void generate(TargetMetadata metadata)
  {
    m_statements.clear();
    String type = metadata.getTargetType();
    String ver = metadata.getMetaVer();
    // The type appears twice: once as the inserted value and once in the NOT EXISTS filter.
    m_statements.add(new Object[] {INSERT_TYPE_SQL, type, metadata.getDisplayLabel(), type});
    m_statements.add(new Object[] {INSERT_TYPE_VERSION_SQL, type, ver});
    Vector metrics = metadata.getMetrics();
    for (int i = 0; i < metrics.size(); i++)
    {
      Metric m = (Metric)metrics.elementAt(i);
      // getColDescs returns null for an empty list, so this null covers both a missing descriptor
      // and a descriptor with no columns.
      Vector cols = (m.getTblDesc() == null) ? null : m.getTblDesc().getColDescs();
      if (cols == null)
      {
        // A metric without columns gets one row whose column is a single space and whose key order
        // is 0. Its GUID is seeded from the type and the metric name only.
        m_statements.add(new Object[] {INSERT_METRIC_SQL, type, ver, m.getMetricId(), " ",
                                       GUIDGen.generateGUID(type + ";" + m.getMetricId()),
                                       new Integer(m.getTypeId()), new Integer(0)});
        continue;
      }
      // Key columns are numbered from 1 in column order, and non-key columns get 0. For example,
      // columns [k1 key, v, k2 key] give 1, 0, 2.
      int keyOrder = 0;
      for (int j = 0; j < cols.size(); j++)
      {
        ColumnDescriptor c = (ColumnDescriptor)cols.elementAt(j);
        // The GUID seed joins type, metric and column with semicolons, for example "t;m;c", so
        // each column row gets its own seed.
        m_statements.add(new Object[] {INSERT_METRIC_SQL, type, ver, m.getMetricId(), c.getName(),
                                       GUIDGen.generateGUID(type + ";" + m.getMetricId() + ";" + c.getName()),
                                       new Integer(c.getType()),
                                       new Integer(c.isKey() ? ++keyOrder : 0)});
      }
    }
  }

  /**
   * Runs the generated statements; the caller commits.
   */
  public void execute(Connection conn) throws SQLException
  {
    for (int i = 0; i < m_statements.size(); i++)
    {
      Object[] st = (Object[])m_statements.get(i);
      // Each statement is prepared anew and closed in the finally block, even when binding or the
      // update fails. A failure stops the loop at that statement, and the inserts already run are
      // not undone here.
      PreparedStatement ps = conn.prepareStatement((String)st[0]);
      try
      {
        for (int p = 1; p < st.length; p++)
          ps.setObject(p, st[p]);
        ps.executeUpdate();
      }
      finally
      {
        ps.close();
      }
    }
  }
}
