/*
 * Decides whether an alert's target is up by reading its availability from the repository.
 * evaluate casts the input to AlertInputEvent and calls getTargetStatus. That method queries by
 * the alert's target name and type, stores the hex target GUID in the
 * ExecutionContext_ForConsumingAlerts and returns the status. evaluate then compares that status
 * with Constants.G_STATUS_UP. The GUID is stored whether or not the target is up, and
 * ReturnAlertGUID_State later reads it from the context.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emWebservices.inbound.constants.Constants;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This rule checks the repository to see if the alert's target is up. The
 * target's GUID is recorded in the execution context.
 */
public class AssertTargetUp_Rule extends Rule
{
	private static Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertTargetUp_Rule");

	/**
	 * Joins each target to its current availability row. RAWTOHEX gives the GUID as a hex string,
	 * the form ReturnAlertGUID_State turns back with HEXTORAW.
	 */
	private static final String SELECT_TARGET_STATUS =
		"SELECT RAWTOHEX(t.TARGET_GUID), a.CURRENT_STATUS FROM MGMT_TARGETS t, MGMT_CURRENT_AVAILABILITY a " +
		"WHERE t.TARGET_NAME = ? AND t.TARGET_TYPE = ? AND a.TARGET_GUID = t.TARGET_GUID";

	public AssertTargetUp_Rule()
	{
		super("AssertTargetUp_Rule");
	}

	/**
	 * Lets a subclass run under its own rule ID while reusing the same lookup.
	 */
	protected AssertTargetUp_Rule(String id)
	{
		super(id);
	}

	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		logCategory.debug("Entered AssertTargetUp_Rule::evaluate(InputEvent input, ExecutionContext context)");
		return getTargetStatus(input, context) == Constants.G_STATUS_UP;
	}

	/**
	 * The current availability status of the alert's target (Constants.G_STATUS_*); the target's
	 * GUID goes into the context.
	 */
	protected int getTargetStatus(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		Alert alert = ((AlertInputEvent) input).getAlert();
		Connection conn = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try
		{
			conn = getDatabaseConnection();
			statement = conn.prepareStatement(SELECT_TARGET_STATUS);
			statement.setString(1, alert.getTargetName());
			statement.setString(2, alert.getTargetType());
			rs = statement.executeQuery();
			// Only the first row is read. A target with no availability row fails the evaluation
			// instead of counting as down.
			if (!rs.next())
			{
				throw new RuleEvaluationException("No availability is known for target " + alert.getTargetName()
					+ " of type " + alert.getTargetType());
			}
			((ExecutionContext_ForConsumingAlerts) context).setTargetGUID(rs.getString(1));
			int status = rs.getInt(2);
			logCategory.debug("AssertTargetUp_Rule::getTargetStatus >> Target status is " + status);
			return status;
		}
		catch (SQLException e)
		{
			throw new RuleEvaluationException(e);
		}
		finally
		{
			// Hands the connection, statement and result set to JDBCUtil.close on every exit,
			// including both throws above.
			JDBCUtil.close(conn, statement, rs);
		}
	}

	/**
	 * Kept apart from getTargetStatus so that a subclass can override where the connection comes
	 * from.
	 */
	protected Connection getDatabaseConnection() throws SQLException
	{
		return ConnectionServiceWrapper.getConnection();
	}
}
