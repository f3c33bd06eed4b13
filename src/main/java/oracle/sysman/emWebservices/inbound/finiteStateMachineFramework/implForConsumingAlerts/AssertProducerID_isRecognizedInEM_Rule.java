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
 * This rule checks the EM repository to see if the producerID in the Alert is recognizable by EM at all, i.e. whether any metric
 * author matches it. The result is cached in the execution context.
 * 
 */
public class AssertProducerID_isRecognizedInEM_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertProducerID_isRecognizedInEM_Rule");

	public AssertProducerID_isRecognizedInEM_Rule()
	{
		super("AssertProducerID_isRecognizedInEM_Rule");
	}

	@Override
	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		logCategory.debug("Entered AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context)");
		AlertInputEvent aie = (AlertInputEvent) input;
		Alert alert = aie.getAlert();

		String producerID = alert.getProducerID();
		// The producer ID is used as a LIKE pattern with a backslash escape. Escaping its
		// wildcards makes the query match the ID literally, as the author itself or with the
		// external author prefix an integrator's metrics are stored with.
		String sql = "select distinct author from mgmt_metrics where author like ? escape '\\' or author like ? escape '\\'";

		ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts) context;

		// The lookup runs at most once per context. Later calls return the cached answer.
		if (customEC.hasAlertProducerIDRecognizedInEMBeenSet() == false)
		{
			Connection conn = null;
			PreparedStatement statement = null;
			ResultSet rs = null;

			try
			{
				conn = getDatabaseConnection();
				statement = conn.prepareStatement(sql);
				statement.setString(1, escapeLikePattern(producerID));
				statement.setString(2, escapeLikePattern("$EXTERNAL$" + producerID.trim()));

				rs = statement.executeQuery();
				// One row is enough to show recognition, so the remaining rows are not read.
				if (rs.next() == true)
				{
					// Good. Resolves
					customEC.setHasAlertProducerIDRecognizedInEMBeenSet(true);
					customEC.setAlertProducerIDRecognizedInEM(true);
					logCategory
						.debug("Exiting AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with successful status.");
					return true;
				}
				else
				{
					// Doesn't resolve.
					customEC.setHasAlertProducerIDRecognizedInEMBeenSet(true);
					customEC.setAlertProducerIDRecognizedInEM(false);
					logCategory
						.debug("Exiting AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with failure status.");
					return false;
				}
			}
			catch (SQLException e)
			{
				throw new RuleEvaluationException(e);
			}
			finally
			{
				JDBCUtil.close(conn, statement, rs);
			}
		}
		else
		{
			return customEC.isAlertProducerIDRecognizedInEM();
		}
	}

	protected Connection getDatabaseConnection() throws SQLException
	{
		return ConnectionServiceWrapper.getConnection();
	}

	/**
	 * Backslashes are doubled first, so the escapes added afterwards are not escaped again. For
	 * example, "a_b%" becomes "a\_b\%". A null value is returned as null.
	 */
	private static String escapeLikePattern(String value)
	{
		if (value == null)
		{
			return null;
		}
		return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
	}
}
