/*
 * Decides whether the alert's metric was defined by the integrator that sent the alert, and
 * records the outcome and the definition's key count in the consuming-alerts context. On the first
 * evaluate for a context, it looks up the metric by the alert's target, category and metric name,
 * reading author and num_keys. A missing metric or an "ORACLE" author fails; otherwise the author
 * must equal "$EXTERNAL$" followed by the trimmed producer ID. Every completed query sets the
 * evaluated flag, so later calls return the stored answer, and AssertMetricAlertKeysMatch_Rule
 * compares against the key count saved here.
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
 * This rule checks to see if the integrator chose to model the metric associated with the alert
 * carried by the input event.
 * 
 */
public class AssertMetricIntegratorDefined_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertMetricIntegratorDefined_Rule");

	public AssertMetricIntegratorDefined_Rule()
	{
		super("AssertMetricIntegratorDefined_Rule");
	}

	@Override
	public boolean evaluate(InputEvent ie, ExecutionContext ec)
		throws RuleEvaluationException
	{

		logCategory
			.debug("Entered AssertMetricIntegratorDefined_Rule::evaluate(InputEvent ie, ExecutionContext ec)");
		ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts) ec;

		// Checked before any database work; once the flag is set, the query branch is skipped for
		// the rest of this context's use.
		if (customEC.hasIsMetricIntegratorDefinedBeenEvaluated == false)
		{

			Connection conn = null;
			PreparedStatement statement = null;
			ResultSet rs = null;

			try
			{
				conn = getDatabaseConnection();
				AlertInputEvent aie = (AlertInputEvent) ie;
				Alert alert = aie.getAlert();
				String category = alert.getCategory().trim();
				String metricName = alert.getMetricName().trim();
				String targetType = alert.getTargetType().trim();
				String targetName = alert.getTargetName().trim();

				// Same join as the core-metric rule, with m.num_keys added so the key count comes
				// back in the same query.
				String sql = 
							" SELECT m.author, m.num_keys " +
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
				statement.setString(4, category);
				// The category goes to m.metric_name and the metric name to m.metric_column.
				statement.setString(5, metricName);

				rs = statement.executeQuery();

				String author = "";
				int numKeys = 0;
				boolean metricExists = false;
				// With several matching rows, author and numKeys both come from the last one, so
				// they always belong to the same row.
				while (rs.next() == true)
				{
					author = rs.getString(1);
					numKeys = rs.getInt(2);
					metricExists = true;
				}
				author = author.trim();

				// Go check and see what we got
				if (metricExists == true)
				{
					// Metric exists
					if (author.equalsIgnoreCase("ORACLE") == true)
					{
						// Made by Oracle
						logCategory
							.debug("Exiting AssertMetricIntegratorDefined_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
						// Oracle-authored metrics are never treated as integrator-defined, and
						// numKeys is not saved on this path.
						customEC.setHasIsMetricIntegratorDefinedBeenEvaluated(true);
						customEC.setMetricIntegratorDefined(false);
						return false;
					}
					else
					{
						// Not made by Oracle.
						// Get the producer ID from the Alert
						String currentAuthor = "$EXTERNAL$" + alert.getProducerID().trim();

						// The comparison ignores case: producer ID " acme " gives
						// "$EXTERNAL$acme", which matches a stored "$EXTERNAL$ACME".
						if (author.equalsIgnoreCase(currentAuthor) == true)
						{
							// Match
							logCategory
								.debug("Exiting AssertMetricIntegratorDefined_Rule::evaluate(InputEvent ie, ExecutionContext ec) with successful status");
							customEC.setHasIsMetricIntegratorDefinedBeenEvaluated(true);
							customEC.setMetricIntegratorDefined(true);
							// Only this success path stores the key count that the key-matching
							// rule later reads.
							customEC.setNumKeysInMetricDefinition(numKeys);
							return true;

						}
						else
						{
							// Don't match
							logCategory
								.debug("Exiting AssertMetricIntegratorDefined_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
							// The author is an external one but carries a different producer ID.
							customEC.setHasIsMetricIntegratorDefinedBeenEvaluated(true);
							customEC.setMetricIntegratorDefined(false);
							return false;
						}

					}
				}
				else
				{
					// Metric does not exist
					logCategory
						.debug("Exiting AssertMetricIntegratorDefined_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status");
					// No row matched, so the result is false and is cached like the other
					// outcomes.
					customEC.setHasIsMetricIntegratorDefinedBeenEvaluated(true);
					customEC.setMetricIntegratorDefined(false);
					return false;
				}

			}
			catch (SQLException e)
			{
				// Wrapped without setting the flag, so a later call queries again.
				throw new RuleEvaluationException(e);
			}
			finally
			{
				// Closes the resources after every return and after the throw.
				JDBCUtil.close(conn, statement, rs);
			}
		}
		else
		{
			// Cached answer; any key count stored earlier stays in the context.
			return customEC.isMetricIntegratorDefined();
		}

	}

	/**
	 * Protected hook for the connection source.
	 */
	protected Connection getDatabaseConnection() throws SQLException
	{
		return ConnectionServiceWrapper.getConnection();
	}
}
