/*
 * Validates the cluster clone destination rows held in a CloneHomeObject before a clone runs,
 * adding at most one localized message to the caller's error list per call.
 * doClusterDestValidations first requires a destination location and home, then a non-zero row
 * count, then walks the destination table applying per-row checks in a fixed order: missing
 * fields, host known to the repository, destination differing from an installed source, and host
 * not already used by an earlier row. The first failure ends the scan. Each helper returns a
 * formatted bundle message, or null when its check passes.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * A DestinationValidator checks the cluster clone destinations stored
 * in the <code>CloneHomeObject</code> before cloning.
 * 
 */

public class DestinationValidator
{
  /**
   * Returns 0 when every row passes, 5 when the destination location or home is empty, and 2 for
   * an empty table or any row error. Each failure appends exactly one message to errors. The
   * connection is used only for the repository host lookup.
   */
  static public int doClusterDestValidations( CloneHomeObject cho,
                                              ArrayList errors,
                                              Locale locale,
                                              Connection conn )
  {
    String errorMsg = null;
    int retcode  = 0;

    ResourceBundle rb = null;
    rb = ResourceBundle.getBundle(CloneHomeResourceBundle.class.getName(),locale);

    // Hosts of rows that passed every check, in table order; the duplicate check compares each
    // later host against this list.
    ArrayList cmprHost = new ArrayList();

    // get home info from cho
    String destLoc =  cho.getCloneToLoc();
    String destHome = cho.getCloneToHome();

    // Checked before the table is read, so code 5 always means missing home information rather
    // than a row problem.
    if( destLoc.length() == 0 || destHome.length() == 0 )
    {
      errorMsg  = rb.getString("MSG_MISSING_HOMEINFO");
      errors.add(errorMsg);
      return 5;
    }

    TableDOL tableDOL = cho.getRacCloneDestTableDOL();
    int rowCnt = cho.getRacCloneDestRowCount();

    if( rowCnt ==0 )
    {
      errorMsg  = rb.getString("ERRMSG_NODEST");
      errors.add(errorMsg);
      return 2;
    }

    // The loop bound comes from the table itself; rowCnt is used only to reject an empty table
    // above.
    for(int i= 0; i < tableDOL.getMax(); i++)
    {
      // get the items from the row
      DataObject dO = (DataObject) tableDOL.getItem(i);
      // Each column value is cast to String and trimmed, so every row must hold non-null String
      // values for all four keys, including pvtIC and vip on non-CRS homes.
      String host = ((String)dO.selectValue(null, "host")).trim();
      String node  = ((String) dO.selectValue(null, "node")).trim();
      String pvtIC = ((String)dO.selectValue(null, "pvtIC")).trim();
      String vip = ((String)dO.selectValue(null, "vip")).trim();

      // The missing-data check runs on every row, including rows that the condition below then
      // treats as blank.
      errorMsg = checkRacMissingData(rb, i, host, node, pvtIC, vip, cho.getIsCrsHome());
      if (errorMsg != null)
        break;

      // check to see if this row contains all missing data. If so,  skip it.
      // everything else is ok
      if( !host.equals("") ||
          !node.equals("") ||
          (cho.getIsCrsHome() && 
           !pvtIC.equals("")) ||
          (cho.getIsCrsHome() && !vip.equals("")) )
      {
        errorMsg = hostExists(conn,rb,host);
        if (errorMsg != null)
          break;

        // The source-equality check applies only to an "InstalledHome" source, whose host and
        // location come from the CloneFromObject.
        if (cho.getSourceType().equals("InstalledHome"))
        {
          errorMsg = destSameAsSource(rb, cho, host, destLoc);
          if (errorMsg != null)
            break;
        }

        errorMsg = compareHostsforDuplicate(rb, cmprHost, host);
        if (errorMsg != null)
          break;

        // A host is recorded only after its own checks succeed, so it is never compared against
        // itself.
        cmprHost.add(host);
      }
    } // rows in table

    if (errorMsg != null)
    {
      errors.add(errorMsg);
      return 2;
    }

    return retcode;
  }

    
  /**
   * Check to see if dest info is valid. If any is not filled out,
   * error
   */
  static public String checkRacMissingData(ResourceBundle rb,
                                           int row,
                                           String host,
                                           String node,
                                           String pvtIC,
                                           String vip,
                                           boolean isCRS)
  {
    String errMsg = null;

    // A message is built only when CloneValidator flags the row. It lists each empty field, and
    // pvtIC and vip count only for a CRS home. Example: row 0 on a non-CRS home with an empty host
    // and node gives the HDR_HOST text plus ";" plus the HDR_NODE text plus ";", with the row
    // shown as 1.
    if( CloneValidator.checkRacDestMissingData(host, node, pvtIC,
                                               vip, isCRS) )
    {
      String missingMsg = "";
      String rowStr = Integer.toString(row);

      if( host.length() == 0 )
        missingMsg += (rb.getString("HDR_HOST") + ";");

      if( node.length() == 0 )
        missingMsg += (rb.getString("HDR_NODE") + ";");

      if (isCRS && pvtIC.length() == 0)
        missingMsg += (rb.getString("HDR_PVTIC") + ";");

      if (isCRS && vip.length() == 0)
        missingMsg += (rb.getString("HDR_VIP") + ";");

      // If the row is flagged but none of the listed fields is empty, null is returned.
      if (missingMsg.length() > 0)
      {
        // row is zero-based, and the message shows it one-based.
        String rowSel = Integer.toString(row+1);
        Object[] arg = {rowSel,missingMsg};
        String msg      = rb.getString("ERRMSG_MISSINGDATA");
        errMsg     = MessageFormat.format(msg,arg);
      }
    }

    return errMsg;
  }

  /**
   * Validate that the host name exists in the repository.
   */

  static public String hostExists(Connection conn, ResourceBundle rb, String host)
  {
    String errMsg = null;

    if( !CloneValidator.checkIfNullEmpty(host) )
    {
      errMsg = rb.getString("ERRMSG_HOSTREQD");
      return errMsg;
    }

    // A null result means the repository does not know the host. The message echoes the host as
    // given.
    String hostName = CloneHomeSql.getHostExists(conn,host);
    if( hostName == null )
    {
      Object[] arg = {host};
      String msg = rb.getString("ERRMSG_UNKNOWNHOST");
      errMsg = MessageFormat.format(msg,arg);
    }

    return errMsg;
  }

  /**
   * Check dest is not the same as source.
   */
  static public String destSameAsSource(ResourceBundle rb,
                                 CloneHomeObject cho, String destHost, String destLoc)
  {

    String errorMsg = null;
    CloneFromObject cfo = cho.getCloneFrom();
    String srcHost = cfo.getHost();
    String srcLoc = cfo.getLocation();

    if (CloneValidator.destSameAsSource(destHost, srcHost, destLoc, srcLoc))
    {
      // Both variants take the destination host and location as arguments 0 and 1. The bundle key
      // is chosen from the clustered flag and RAC mode.
      if (CloneValidator.noHomeChange (cho.getIsClustered(), cho.getRacMode()))
      {
        Object[] arg = {destHost,destLoc};
        String errmsg = rb.getString("ERRMSG_DESTSAME_EX");
        errorMsg = MessageFormat.format(errmsg,arg);        
      }
      else
      {
        Object[] arg = {destHost,destLoc};
        String errmsg = rb.getString("ERRMSG_DESTSAME");
        errorMsg = MessageFormat.format(errmsg,arg);        
      }
    }

    return errorMsg;
  }



  /**
   * Compare each incoming dest host with what has been placed in
   * the cmprHosts array list.
   */

  static public String compareHostsforDuplicate(ResourceBundle rb,
                                         ArrayList cmprHost, String host)
  {
    String msg = null;

    // A match against any host already accepted yields ERRMSG_ONEHOMEPERHOST with the host as
    // argument 0.
    if( CloneValidator.compareHostsForDuplicate(cmprHost, host) )
    {
      Object[] arg = {host};
      String errMsg = rb.getString("ERRMSG_ONEHOMEPERHOST");
      msg = MessageFormat.format(errMsg,arg);
    }

    return msg;
  }
}
