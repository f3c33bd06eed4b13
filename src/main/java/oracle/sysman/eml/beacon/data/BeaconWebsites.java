/*
 * Fills a three-column table from one call to EMD_BCN_GET_BCN_WEBSITES for the current target name
 * and type. The call returns two cursors. The first is a set of target names that may be linked.
 * The second gives rows of an availability flag, a name, a type and a display name. Each row
 * becomes a display name, linked to its home page only when the name is in the first set, followed
 * by a type display name and a read-only checkbox. Errors from the procedure's code or from JDBC
 * go to setErrorMsg. populateBcnWebsites must run before getBcnWebsitesTbl returns any rows.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emx.ui.StringComparator;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconWebsites extends MetricBaseObject
{
  /*
   * Private Variables
   */
  private static final Category m_log = Category.getInstance( "console.csm.beacon" );
  /**
   * Three entries, as many as the columns named in setupTableColumns and filled for each row.
   */
  private static final int bcnWebsitesTypes[] =
  {
    100,
    0,
    108
  };

  private TableUIDataSourceImpl bcnWebsitesTbl;
  private int totalMonitoredTargets;
  private boolean showMonitoredTargets;
  private String bcnTxnHttpRspStmt = null;
  
  // Constructor
  public BeaconWebsites()
  {
    // The table starts empty; column names and comparators are only added when populateBcnWebsites
    // runs.
    bcnWebsitesTbl = new TableUIDataSourceImpl(bcnWebsitesTypes);
  } // end constructor

  /**
   * Takes the first two column names from the beacon bundle and the third from the gensvc bundle.
   * Only columns 0 and 1 get comparators; the checkbox column has none.
   */
  private void setupTableColumns()
  {
    /* Define table columns */
    String websitesColNames[] =
    {
      getString("TARGET"),
      getString("TYPE"),
      getGensvcString("KEY_BEACON")
    };
    bcnWebsitesTbl.setColumnNames(websitesColNames);
    bcnWebsitesTbl.setComparator(0, new StringComparator(0));
    bcnWebsitesTbl.setComparator(1, new StringComparator(1));
  }

  //------------------------------------------------------------------------//
  public void populateBcnWebsites( ServletContext ctx, HttpServletRequest request, 
    OracleConnection conn )
  {
    // Columns are set up on every call, before any row is added.
    setupTableColumns();
    OracleCallableStatement cStmt = null;
    ResultSet bcnWebsitesData = null;
    ResultSet allowedWebsites = null;
    HashSet websitesAllowed = new HashSet();
    try
    {
      // Binds count from 1: name at 1 and type at 2, which leaves iBind at 3 for the out
      // parameters.
      int iBind = 1;
      String procString = "BEGIN EMD_BCNTXN.EMD_BCN_GET_BCN_WEBSITES(?,?,?,?,?,?); END;";
      if (m_log.isDebugEnabled()) m_log.debug(procString);
      cStmt = (OracleCallableStatement) conn.prepareCall(procString);
      cStmt.clearParameters();

      if (m_log.isDebugEnabled()) m_log.debug("Target Name: "+getTargetName());
      cStmt.setString(iBind++, getTargetName());
      if (m_log.isDebugEnabled()) m_log.debug("Target Type: "+getTargetType());
      cStmt.setString(iBind++, getTargetType());

      int firstOutParam     = iBind;
      // The post-increments give allowed cursor 3, websites cursor 4, error code 5 and error
      // message 6, matching the six placeholders. iBind itself ends at 6, not 7.
      int allowedParam      = iBind++;
      int bcnWebsitesParam  = iBind++;
      int errCodeParam      = iBind++;
      int errMsgParam       = iBind;


      cStmt.registerOutParameter(bcnWebsitesParam, OracleTypes.CURSOR);
      cStmt.registerOutParameter(allowedParam, OracleTypes.CURSOR);
      cStmt.registerOutParameter(errCodeParam, Types.INTEGER);
      cStmt.registerOutParameter(errMsgParam, Types.VARCHAR);
  
      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("PL/SQL stmt EMD_BCN_GET_BCN_WEBSITES:");
      }

      // execute the call
      cStmt.execute();


      if (m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        // Milliseconds divided by 1000, so 1500 ms logs as 1.5 seconds.
        float iElapsed = ((float)(dateEnd.getTime() - dateStart.getTime()))/1000f;
        m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
        m_log.info("==================================");
      }
      

      // Now grab the appropriate data
      if (m_log.isDebugEnabled()) m_log.debug("iBind is: "+iBind);
      // Reads position 6 and then 5 by counting iBind down, so this works only while iBind still
      // equals errMsgParam. Adding a bind above shifts both reads.
      String errMsg = cStmt.getString(iBind--);

      int errCode = cStmt.getInt(iBind--);

      // A nonzero code is turned into a localized message, but both cursors are still read below.
      if (errCode != 0)
      {
        setErrorMsg(BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(), errCode));
      }
      else
      {
        if (m_log.isDebugEnabled()) m_log.debug("No error code from DB API.");
      }
      
      // Grab the websites cursor and the cursor of targets that may be linked
      bcnWebsitesData = cStmt.getCursor(bcnWebsitesParam);
      allowedWebsites = cStmt.getCursor(allowedParam);
      
      int row = 0;
      // Collects target names that may carry a link. The set makes each per-row lookup a hash
      // check and merges duplicates.
      while (allowedWebsites != null && allowedWebsites.next())
      {
        // Just add each row to Set. No column necessary.
        websitesAllowed.add(allowedWebsites.getString(1));
      }  


      /* Fetch query results */
      if (bcnWebsitesData != null)
      {
        while(bcnWebsitesData.next())
        {
          // 4 columns
          String defAvail = bcnWebsitesData.getString(1);
          String tgt = bcnWebsitesData.getString(2);
          String type = bcnWebsitesData.getString(3);

          // Display name of the target
          String tgtDispName = bcnWebsitesData.getString(4);
          // row counts the rows added, so the writes after each addRows(1) land on the new row's
          // index.
          bcnWebsitesTbl.addRows(1);

          String tgtLink = null;

          // Link the target only if it is among the allowed ones.
          if (websitesAllowed.contains(tgt))
          {
            // Names not in the allowed set keep a null link and show as plain text.
            tgtLink = HomeUtil.getHomePageLink(
                  new PageInfo("", null, null, ctx, request, null), tgt, type);
          }

          
          // Now get the type display name.
          String typeDisplayName = TargetUtil.getTypeName(ctx, request, tgt, type);

          bcnWebsitesTbl.setDataAt(row, 0, tgtDispName);
          bcnWebsitesTbl.setUrlAt(tgtLink, row, 0);

          bcnWebsitesTbl.setDataAt(row, 1, typeDisplayName);

          CheckBoxBean cb = new CheckBoxBean();
          // The checkbox is ticked when the first column is "Y" in any letter case.
          cb.setChecked(defAvail.equalsIgnoreCase("Y"));
          cb.setReadOnly(true);

          bcnWebsitesTbl.setDataAt(row, 2, cb);

          row++;
        }
      }
    } // try block

    catch (SQLException ex)
    {
      // A SQL failure keeps the rows already added and reports the driver's localized message.
      m_log.error("SQLException", ex);
      setErrorMsg(ex.getLocalizedMessage());
    }
    finally
    {
      // Both cursors are closed before the statement. The connection passed in also goes to the
      // close helper, so callers should not use it after this call.
      JDBCUtil.close(bcnWebsitesData);
      JDBCUtil.close(allowedWebsites);
      JDBCUtil.close(conn, cStmt);
    }
    if (m_log.isDebugEnabled()) m_log.debug("Leaving populateBcnWebsites()");
  }
  //----------------------------------------------------------------------------//

  public String getString(String key)
  {
    // Looks keys up in the beacon bundle through the superclass's two-argument lookup.
    return super.getString(BeaconResourceBundle.class.getName(), key);
  } // end getString()

  public String getGensvcString(String key)
  {
    return super.getString(GensvcResourceBundle.class.getName(), key);
  } // end getGensvcString()
  
  public TableUIDataSourceImpl getBcnWebsitesTbl()
  {
    return bcnWebsitesTbl;
  } // end getBcnWebsitesTbl()

  public String getMsgTotMonitoredTargets()
  {
    return getString("NUM_MON_TGTS");
  } // end getMsgTotMonitoredTargets()
  
  public String getHeader()
  {
    return getString("WEBSITES_HEADER");
  } // end getHeader()

  public String getTitle()
  {
    // Joins EM_TITLE, " - " and the header text, e.g. "<title> - <header>".
    return getString("EM_TITLE") + " - " + getHeader();
  } // end getTitle()

  public String getNoDataText()
  {
    // Reads from the website bundle directly instead of going through getString.
    return getString(WebsiteResourceBundle.class.getName(), "NO_DATA_TEXT");
  } // end getNoDataText()

 
  public Hashtable getErrors()
  {
    // Returns the error table kept by the superclass.
    return errHashTable;
  } // end getErrors()


}
