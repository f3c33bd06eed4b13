package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class for OS command based notification implementation.
 *
 * Data for the OS command notification comes from the notification device,
 * the actual message, and from the bound device parameters defined for the device
 * (which represent command line arguments).
 */
public class OSCommandContent extends NotificationContent
{
  /**
   * Stays null when the device has no matching parameters or the query fails, so callers must
   * handle a null array rather than an empty one.
   */
  private String[] m_cmdLineArgs;

  // getter methods
  public String[] getCommandLineArgs() { return m_cmdLineArgs; }

  /**
   * Loads the command line args of the notification device (parameters
   * not starting with '$'), ordered by their position.
   */
  public void setCommandLineArgs(Connection conn, Notification n)
  {
    OraclePreparedStatement    stmt = null;
    ResultSet                  rs = null;
    String sql =
     "SELECT parameter, position FROM MGMT_NOTIFY_DEVICE_PARAMS WHERE device_name = ? " +
     "AND profile_name = ? AND parameter NOT LIKE ? ORDER BY position ASC";
    ArrayList  cmdline_args = new ArrayList();

  try
  {
    stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
    stmt.setString(1, n.getDeviceName());
    stmt.setString(2, n.getDeviceOwner());
    // The pattern "$%" excludes every parameter whose name starts with '$', so only plain command
    // line arguments are returned.
    stmt.setString(3, "$%");

     // Execute the query
    rs = stmt.executeQuery();
    // Rows arrive in ascending position order, so list order equals argument order on the command
    // line.
    while (rs.next())
    {
      cmdline_args.add(rs.getString(1));
    }

    // build a string array from arraylist object
    int nargs = cmdline_args.size();
    // With zero rows no array is built and any array set by an earlier call is kept.
    if (nargs > 0)
    {
      m_cmdLineArgs = new String[nargs];
      Object[] argValues = cmdline_args.toArray();
      for (int i = 0; i < nargs; i++)
      {
        m_cmdLineArgs[i] = (String) argValues[i];

      }
    }
  }
  catch(SQLException e)
  {
    // A database error clears the arguments and is reported to the caller.
    m_cmdLineArgs = null;
    throw new IllegalStateException("Failed to load command line arguments: " + e.getMessage(), e);
  }
  finally
  {
      // Closing happens on success and failure alike; result set before
      // statement.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
  }
  }
}
