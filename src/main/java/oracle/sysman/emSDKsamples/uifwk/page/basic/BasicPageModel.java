package oracle.sysman.emSDKsamples.uifwk.page.basic;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.track.capture.TargetInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Basic Page Domain Model object
 *
 * Stores the model data in an arraylist in Java
 *
 */
public class BasicPageModel {
  // Data Members

  // Basic Page has targets list for demonstrating sort || paging
  private ArrayList targetsList;

  /**
   * initialized becomes true only after a complete successful query; after a SQL failure it stays
   * false and the list may hold partial rows.
   */
  boolean initialized = false; // true if model data has been initialized


  // SQL
  private final static String getTargetsListSQL = "SELECT target_name, target_type FROM mgmt_targets";

  private static final Category m_log = Category.getInstance(BasicPageModel.class);

  // Constants
  private final static String COLUMN_TARGET_TYPE = "targetType";
  private final static String COLUMN_TARGET_NAME = "targetName";

  /**
   * Constructor
   */
  public BasicPageModel()
  {
  }


  /**
   * Fetch data from the Target Repository (assumes that the Model Data is not in a cache)
   */
  public void fetchModelDataFromDataSource(Connection conn)
  {
    TargetInfo newTarget;

    PreparedStatement stmt = null;
    ResultSet result = null;

    // The existing list is reused, so anyone already holding a reference to it sees the new
    // contents.
    if (targetsList != null)
      targetsList.clear();
    else
      targetsList= new ArrayList();

    // get the targets list from mgmt_targets
    try {
      stmt =
          conn.prepareStatement(getTargetsListSQL);
      result = stmt.executeQuery();
      while (result.next()) {
        newTarget = new TargetInfo();
        newTarget.setTargetName(result.getString("target_name"));
        newTarget.setTargetType(result.getString("target_type"));
        targetsList.add(newTarget);
      }

      initialized = true; // model data now initialized (ie. targetsList)
    } catch (SQLException e) {
      m_log.error("Error fetching targets list: " + e.getMessage());
    } finally {
      // Closes the connection too; the caller's connection cannot be used after this method
      // returns.
      JDBCUtil.close(conn, stmt, result);
    }
  }

  /**
   * Gets The target list
   *
   * @return ArrayList of TargetInfo, the target list
   */
  public ArrayList getTargetsList()
  {
    return targetsList;
  }

  /**
   * Clear the model data (targetsList) from storage (Java ArrayList) and mark the model as not initialized
   */
  public void clear()
  {
    // The list is emptied rather than dropped, so getTargetsList keeps returning the same
    // instance.
    if (targetsList != null)
    {
      targetsList.clear();
    }
    initialized = false;
  }

  /**
   * Is this model initialized (ie. has target repository data been fetched into storage
   * @return boolean
   */

  public boolean isInitialized()
  {
    return initialized;
  }
}
