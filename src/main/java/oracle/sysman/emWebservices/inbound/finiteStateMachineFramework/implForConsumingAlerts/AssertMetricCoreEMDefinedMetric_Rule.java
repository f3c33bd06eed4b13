/*
 * Succeeds only when the alert names a metric that exists for its target and whose repository
 * author is "ORACLE", ignoring case. Each evaluate call opens a connection via
 * getDatabaseConnection and looks the metric up in a join of mgmt_targets and mgmt_metrics. The
 * lookup uses the alert's trimmed target type, target name, category and metric name, and finally
 * closes everything. Unlike the integrator and generic-metric rules, it stores nothing in the
 * execution context, so it queries again on every call.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This rule checks that the metric that the alert is modeled after is one of the core EM metrics. This rule produces an answer based on the contents of
 * the AlertInputEvent.
 * 
 */
public class AssertMetricCoreEMDefinedMetric_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertMetricCoreEMDefinedMetric_Rule");

	public AssertMetricCoreEMDefinedMetric_Rule()
	{
		super("AssertMetricCoreEMDefinedMetric_Rule");
	}

	@Override
	public boolean evaluate(InputEvent ie, ExecutionContext ec) throws RuleEvaluationException
	{
		logCategory
			.debug("Entered AssertMetricCoreEMDefinedMetric_Rule::evaluate(InputEvent ie, ExecutionContext ec)");

		Connection conn = null;
		PreparedStatement statement = null;
		ResultSet rs = null;

		try
		{
			conn = getDatabaseConnection();
			AlertInputEvent aie = (AlertInputEvent) ie;
			Alert alert = aie.getAlert();
			// All four alert fields are trimmed before binding, so surrounding spaces don't
			// prevent a match; a null field throws NullPointerException here.
			String category = alert.getCategory().trim();
			String metricName = alert.getMetricName().trim();
			String targetType = alert.getTargetType().trim();
			String targetName = alert.getTargetName().trim();

			// Target type and type_meta_ver must match the target, and each category property must
			// equal the target's or be a single space.
			String sql = 
						" SELECT m.author " +
						"FROM mgmt_targets t, mgmt_metrics m " +
						"WHERE t.target_type = ?  " +
						"\tAND t.target_name = ? " +
						"AND m.target_type = ? " +
						"AND m.metric_name = ?  " +
						"\tAND m.metric_column = ? " +
						"AND m.type_meta_ver = t.type_meta_ver  " +
						"\tAND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
						"\tAND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
						"\tAND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
						"\tAND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
						"\tAND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ') ";

			statement = conn.prepareStatement(sql);
			statement.setString(1, targetType);
			statement.setString(2, targetName);
			statement.setString(3, targetType);
			// The alert's category is bound to m.metric_name and its metric name to
			// m.metric_column.
			statement.setString(4, category);
			statement.setString(5, metricName);

			rs = statement.executeQuery();

			String author = "";
			boolean metricExists = false;
			// Only the last matching row's author is kept, so if rows with different authors
			// match, the row order the database returns decides the result.
			while (rs.next() == true)
			{
				author = rs.getString(1);
				metricExists = true;
			}
			author = author.trim();

			// Go check and see what we got
			if (metricExists == true)
			{
				// Metric exists
				if (author.equalsIgnoreCase("ORACLE") == true)
				{
					// Made by Oracle. Success!
					logCategory
						.debug("Exiting AssertMetricCoreEMDefinedMetric_Rule::evaluate(InputEvent ie, ExecutionContext ec) with successful status");
					// The comparison ignores case, so an author stored as "oracle" also passes.
					return true;
				}
				else
				{
					// Not made by oracle
					logCategory
						.debug("Exiting AssertMetricCoreEMDefinedMetric_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
					// Any other author, for example one beginning with "$EXTERNAL$", fails this
					// rule.
					return false;
				}
			}
			else
			{
				// Metric does not exist
				logCategory
					.debug("Exiting AssertMetricCoreEMDefinedMetric_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
				// No row matched this target and metric.
				return false;
			}
		}
		catch (SQLException e)
		{
			// Database errors reach the caller as RuleEvaluationException rather than as a false
			// result.
			throw new RuleEvaluationException(e);
		}
		finally
		{
			JDBCUtil.close(conn, statement, rs);
		}
	}

	/**
	 * Protected so a subclass can swap the connection source.
	 */
	protected Connection getDatabaseConnection() throws SQLException
	{
		return ConnectionServiceWrapper.getConnection();
	}
}
