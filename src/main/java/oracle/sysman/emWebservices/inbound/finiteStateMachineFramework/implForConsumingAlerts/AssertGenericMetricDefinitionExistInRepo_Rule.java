/*
 * Checks whether the repository holds a metric definition for the fixed generic category and name
 * on the alert's target, and caches the answer in the consuming-alerts execution context. On the
 * first call for a context, evaluate opens a connection through getDatabaseConnection and runs a
 * join of mgmt_targets and mgmt_metrics. It then records both the evaluated flag and the result,
 * so later calls on the same context return the stored answer without using the database. The
 * connection source and the two generic names are protected methods, so a subclass can replace
 * them.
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
 * This rule verifies that the core metric definition corresponding to the Generic Alert metric exists in the repository.
 * 
 */
public class AssertGenericMetricDefinitionExistInRepo_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertGenericMetricDefinitionExistInRepo_Rule");

	public AssertGenericMetricDefinitionExistInRepo_Rule()
	{
		super("AssertGenericMetricDefinitionExistInRepo_Rule");
	}


	/**
	 * This rule first checks to see if the result has been evaluated or not. If not, it will query the database to see if the Generic metric definition
	 * exists for the target.
	 * 
	 * @throws RuleEvaluationException
	 */
	@Override
	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		logCategory
			.debug("Entered AssertGenericMetricDefinitionExistInRepo_Rule::evaluate(InputEvent ie, ExecutionContext ec)");

		// The cast assumes the state machine runs this rule with
		// ExecutionContext_ForConsumingAlerts; any other context type fails with
		// ClassCastException.
		ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts) context;

		// The flag is set true only after a query completes, so a SQLException leaves it false and
		// the next call queries again.
		if (customEC.hasDoesGenericMetricDefExistInRepoBeenEvaluated == false)
		{
			Connection conn = null;
			PreparedStatement statement = null;
			ResultSet rs = null;

			try
			{
				conn = getDatabaseConnection();
				AlertInputEvent aie = (AlertInputEvent) input;
				Alert alert = aie.getAlert();

				// The alert's own category and metric name are not used here; only the target
				// comes from the alert, and the metric is always the fixed generic pair.
				String category = getGenericMetricCategory();
				String metricName = getGenericMetricName();
				String targetType = alert.getTargetType().trim();
				String targetName = alert.getTargetName().trim();

				// The join keeps metric rows whose target type and type_meta_ver match the named
				// target, and whose five category properties each equal the target's or hold a
				// single space.
				String sql =
					" SELECT m.author "
						+ "FROM mgmt_targets t, mgmt_metrics m "
						+ "WHERE t.target_type = ?  "
						+ "\tAND t.target_name = ? "
						+ "AND m.target_type = ? "
						+ "AND m.metric_name = ?  "
						+ "\tAND m.metric_column = ? "
						+ "AND m.type_meta_ver = t.type_meta_ver  "
						+ "\tAND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  "
						+ "\tAND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  "
						+ "\tAND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  "
						+ "\tAND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  "
						+ "\tAND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ') ";

				statement = conn.prepareStatement(sql);
				statement.setString(1, targetType);
				statement.setString(2, targetName);
				statement.setString(3, targetType);
				// Parameter 4 is compared with m.metric_name and parameter 5 with m.metric_column,
				// so "GenericExternalAlertMetric" is matched as the metric name and "Alert" as the
				// column.
				statement.setString(4, category);
				statement.setString(5, metricName);

				rs = statement.executeQuery();

				String author = "";
				boolean metricExists = false;
				// Any row makes metricExists true; with several rows, author ends up holding the
				// last one, but the author plays no part in the result.
				while (rs.next() == true)
				{
					author = rs.getString(1);
					metricExists = true;
				}
				author.trim();

				// Go check and see what we got
				if (metricExists == true)
				{
					// Metric exists
					logCategory
						.debug("Exiting AssertGenericMetricDefinitionExistInRepo_Rule::evaluate(InputEvent ie, ExecutionContext ec) with successful status");
					// Both flags are written so a later evaluate on this context returns this
					// answer from the else branch.
					customEC.setHasDoesGenericMetricDefExistInRepoBeenEvaluated(true);
					customEC.setDoesGenericMetricDefinitionExistInRepo(true);
					return true;
				}
				else
				{
					// Metric does not exist
					logCategory
						.debug("Exiting AssertGenericMetricDefinitionExistInRepo_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
					customEC.setHasDoesGenericMetricDefExistInRepoBeenEvaluated(true);
					customEC.setDoesGenericMetricDefinitionExistInRepo(false);
					return false;
				}

			}
			catch (SQLException e)
			{
				// SQL failures reach the caller as RuleEvaluationException, and no cache flag is
				// set on this path.
				throw new RuleEvaluationException(e);
			}
			finally
			{
				// Runs after either return or the throw; resources not yet opened when an early
				// step failed are still null when passed here.
				JDBCUtil.close(conn, statement, rs);
			}
		}
		else
		{
			return customEC.doesGenericMetricDefinitionExistInRepo();
		}

	}

	/**
	 * Protected so a subclass can supply the connection; the finally block closes whatever it
	 * returns.
	 */
	protected Connection getDatabaseConnection() throws SQLException
	{
		return ConnectionServiceWrapper.getConnection();
	}

	/**
	 * Bound as m.metric_name in the query.
	 */
	protected String getGenericMetricCategory()
	{
		return "GenericExternalAlertMetric";
	}

	/**
	 * Bound as m.metric_column in the query.
	 */
	protected String getGenericMetricName()
	{
		return "Alert";
	}
}
