/*
 * Base for element controllers that render through a JSP page segment and can save an element's
 * data to, or restore it from, a MGMT_IP_STORED_REPORT row keyed by report, element and version
 * GUIDs. Subclasses supply a default page path and the getDataToStore/setDataFromStore pair.
 * transformToStoredData inserts a row with an empty BLOB, then locks it and writes the
 * Java-serialized data, committing only after the write succeeds. transformFromStoredData reads
 * the row back, records the saved version info on the report and render context, and deserializes
 * the BLOB into setDataFromStore. Both read the ElemRenderContext already stored in the segment
 * context, collect failures as messages and throw IPControllerException at the end.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.ip.render.IPRenderController;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPVersion;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>Base class for all IP Render Element Controllers to extend subclass in order to
 * participate in a controlled rendering of the element plugin clients.</p>
 */
public abstract class ElemController  extends PageSegmentHandler 
{

  public static final String EMPTY_ELEMENT_DATA = "emptyElementData";

  public abstract String getPagePath();

  /**
   *  An element can override this to return a specific jsp,
   *  based on element data in page segment context.
   */
  public String getPagePath(PageSegmentContext pageSegmentContext)
  {
    // Returning null makes render fall back to the fixed getPagePath().
    return null;
  }
      
  public abstract Serializable getDataToStore(PageSegmentContext pageSegmentContext);

  public abstract void setDataFromStore(PageSegmentContext pageSegmentContext, Object data);

  /**
     If element has defined a page path in getPagePath(pageSegmentContext), that 
     will be used. 
     Else the default page path from getPagePath() is used.
  **/
  public void render(PageSegmentContext pageSegmentContext)
    throws IOException, ServletException
  {

    // A path from the per-context overload takes precedence over the fixed default path.
    String pagePath = this.getPagePath(pageSegmentContext);

    if (pagePath == null)
      {
        pagePath = getPagePath();
      }
    pageSegmentContext.setFileName(pagePath); 

    super.render(pageSegmentContext);
  }



  /**
   * <p>transforms dynamic data into serializable data</p>
   */

  public StringBuffer transformToStoredData(PageSegmentContext  pageSegmentContext) 
    throws IPControllerException 
  {
     // Filled with the "wrote object" message only after the serialized object has been written;
     // this is what the caller receives on success.
     StringBuffer successMsg = new StringBuffer();

    ConnectionService connSrv = null;
    Connection  conn = null;
    PreparedStatement stmt1 = null;
    PreparedStatement stmt2 = null;
    ResultSet result  = null;
    StringBuffer errMsg = new StringBuffer();
    // Starts true and is cleared only after the object is fully written. Any earlier failure
    // leaves it true, so the finally block rolls back the inserted row.
    boolean rollback = true;
    int iBind = 0;
    OutputStream outstream =  null;
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

    try         
      {
        if ( s_log.isDebugEnabled() )
          {
            s_log.debug("Attempting to save version ID :" + renderCtx.getVersionID()  +
                          ":  element ID :" + renderCtx.getElementID() + 
                          ": report ID :" + renderCtx.getReportID() + ":");
          }

        connSrv = (ConnectionService)
          ServiceUtil.getService(pageSegmentContext.getHttpServletRequest().
                                 getSession().getServletContext(),
                                 ConnectionService.class.getName());
           
        conn =  connSrv.getConnection(pageSegmentContext.getHttpServletRequest());

        Object elemData = null;
        try 
          {
            // A failure here is recorded but the save goes on with an empty-string payload. That
            // row may still be committed, yet the method then throws because errMsg is non-empty.
            elemData = getDataToStore(pageSegmentContext);
          }
        catch (Exception e)
          {
            errMsg.append("Error getting data to store from: for reportID :" + 
                          renderCtx.getReportID()  + ": elementID :" +
                          renderCtx.getElementID() + ":");
          }

        // If data to save is empty or not defined, save a string
        if (elemData == null)
        {
          if(s_log.isDebugEnabled())
          {
            s_log.debug("Empty data  transformed to empty string");
          }
          // Null data is stored as an empty string so a serialized object always exists;
          // transformFromStoredData treats a restored "" as a restore error.
          elemData = new String("");
        }


        try       
          {

            // The same text is written to the STATUS column and, on success, returned as the
            // success message.
            String sMsg = "wrote object :" + 
              (elemData != null ? elemData.getClass().getName() : "(null)")+
              ": for reportID :" +  renderCtx.getReportID()  + ": elementID :" +
              renderCtx.getElementID() + ":";
            // First insert an empty blob placeholder for the stored data

            StringBuffer ins = new StringBuffer(1000);
            ins.append("INSERT INTO ");
            ins.append("MGMT_IP_STORED_REPORT");
            ins.append(" (REPORT_GUID, ");
            ins.append(" ELEMENT_GUID, ");
            ins.append(" VERSION_GUID, ");
            ins.append(" GENERATED_DATE_UTC, ");
            ins.append(" GENERATED_OMS_TZ, ");
            ins.append(" STATUS, ");
            ins.append(" ELEMENT_OBJECT) ");

            // The row is created with an empty BLOB locator first; the serialized bytes are
            // streamed into it afterwards. hextoraw turns the hex ID strings into RAW GUID values.
            ins.append(" VALUES (hextoraw(?), hextoraw(?), hextoraw(?), ?, ?, ?, empty_blob())");

            stmt1 = conn.prepareStatement(ins.toString());
        
            stmt1.clearParameters();

            // Binds follow the column order of the INSERT: report, element, version, timestamp,
            // timezone, status.
            iBind = 1;

            //// important: binding must be in same order as it is query !!!
            stmt1.setString(iBind, renderCtx.getReportID());
            iBind++;
            stmt1.setString(iBind,  renderCtx.getElementID());
            iBind++;

            IPVersion vi = renderCtx.getVersionInfo();
            stmt1.setString(iBind, vi.getVersionID());
            iBind++;

            // The generation time and OMS timezone come from the render context's version info.
            stmt1.setTimestamp(iBind, vi.getTimestampUTC());
            iBind++;

            stmt1.setString(iBind, vi.getOMSTimezone());
            iBind++;

            stmt1.setString(iBind, sMsg);
            iBind++;

            stmt1.execute();
            

            /**
               Now attempt to read and populate the blob only if we have data 
               to put into it
             */
            if( elemData != null )
            {
              try
              {
                // Now attempt to read and populate the blob with serialized data
                BLOB element_blob = null;

                // Now get empty blob
                StringBuffer query = new StringBuffer();
                query.append("SELECT ELEMENT_OBJECT FROM ");
                query.append("MGMT_IP_STORED_REPORT");
                query.append(" WHERE REPORT_GUID = hextoraw(?) ");
                query.append("   AND ELEMENT_GUID = hextoraw(?) ");
                query.append("   AND VERSION_GUID = hextoraw(?) ");
                // FOR UPDATE locks the new row so its BLOB locator can be written within this
                // transaction.
                query.append(" FOR UPDATE");

                stmt2 = conn.prepareStatement( query.toString() );
                stmt2.clearParameters();

                iBind = 1;
                stmt2.setString(iBind, renderCtx.getReportID());
                iBind++;
                stmt2.setString(iBind,  renderCtx.getElementID());
                iBind++;
                stmt2.setString(iBind, renderCtx.getVersionID());

                result = stmt2.executeQuery();
                // The return of next() is not checked. If the row is missing, getBLOB throws, and
                // the outer catch records it as a placeholder error.
                result.next();
                element_blob =   ((OracleResultSet) result).getBLOB(1);
            	
                // Serializ into  output stream 
                outstream  = (OutputStream)element_blob.setBinaryStream(0L);
                try 
                {
                  ObjectOutputStream s = new ObjectOutputStream(outstream);
                  s.writeObject(elemData);
                  s.flush();
                  s.close();
                  // Nulling the stream stops the finally block from closing it a second time.
                  outstream.close();
                  outstream = null;
                  successMsg.append(sMsg); 
                  
                  if(s_log.isDebugEnabled())
                  {
                    s_log.debug(sMsg);
                  }
                  // This is the only place rollback becomes false, so a commit happens only after
                  // a complete write.
                  rollback = false;
                } 
                catch(Exception e) 
                {
                  errMsg.append("Error writing serialized object to blob" + e);
                }
              }
              catch(Exception e)    
              {
                errMsg.append("Error getting blob placeholder: " + e);
              }
            }

          }
        catch ( SQLException e) 
          {      
            errMsg.append("SQL Error inserting empty_blob or getting ");
            errMsg.append("version_guid: " + e);
          }
        catch ( Exception e) 
          {      
            errMsg.append("Error Creating successMsg: " + e);
          }
      
      }
    catch(Exception e)
      {
        errMsg.append("Error getting connection from pool: " + e);
        // The finally block still runs first and throws IPControllerException because errMsg is
        // now non-empty. The caller therefore never sees this return value.
        return successMsg;
      }
    finally {
      try {
        if (outstream != null) 
          outstream.close();
      }
      catch (IOException ioe) {
        errMsg.append("Error closing BLOB output stream");
        // A close failure forces a rollback even if the object was written.
        rollback = true;
      }
      if (rollback)
      {
        JDBCUtil.forceTransactionRollback(conn);
      } else
      {
        try 
        {
          conn.commit();
        }
        catch (SQLException e) 
          {      
            errMsg.append("Error commiting blob transaction: " + e);
            // If the commit fails, the transaction is rolled back and the failure is reported
            // through errMsg.
            JDBCUtil.forceTransactionRollback(conn);
          }
      }
      JDBCUtil.close(result);
      JDBCUtil.close(stmt1);
      JDBCUtil.close(stmt2);
      JDBCUtil.close(conn);

      // Any recorded error is thrown, even after a commit, and the exception replaces the normal
      // return.
      if (errMsg.length() != 0) {
        throw new IPControllerException(errMsg.toString());
      }
    }
    return successMsg;
  }
  
  /**
   * <p>transforms serialized data back into dynamic data</p>
   */
  public void transformFromStoredData(PageSegmentContext pageSegmentContext) 
    throws IPControllerException
  {
    StringBuffer errMsg = new StringBuffer();
    ConnectionService connSrv = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    int iBind = 0;
    InputStream instream = null;
    String status  = null;

    ObjectInputStream ois = null;
    pageSegmentContext.getHttpServletRequest();
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);


    // Columns are read back by position: 1 is the BLOB, 2 the status, 3 the generation time and 4
    // the OMS timezone.
    StringBuffer query = new StringBuffer();
    query.append("SELECT ELEMENT_OBJECT, ");
    query.append(" STATUS, ");
    query.append(" GENERATED_DATE_UTC, ");
    query.append(" GENERATED_OMS_TZ ");
    query.append(" FROM ");
    query.append("MGMT_IP_STORED_REPORT");
    query.append(" WHERE REPORT_GUID = hextoraw(?) ");
    query.append("    AND ELEMENT_GUID = hextoraw(?) ");
    query.append("    AND VERSION_GUID = hextoraw(?) ");

    if(s_log.isDebugEnabled())
    {
      s_log.debug("Attempting to restore version ID :" + 
                  renderCtx.getVersionInfo().getVersionID()  +
                  ":  element ID :" + renderCtx.getElementID() + 
                  ": report ID :" + renderCtx.getReportID() + ":");
    }

    try 
    {
         connSrv = (ConnectionService)
           ServiceUtil.getService(pageSegmentContext.getHttpServletRequest()
                                  .getSession().getServletContext(),
                                  ConnectionService.class.getName());
        conn = connSrv.getConnection(pageSegmentContext.getHttpServletRequest());

       stmt = conn.prepareStatement(query.toString());
       stmt.clearParameters();
       iBind = 1;
       stmt.setString(iBind, renderCtx.getReportID());
       iBind++;
       stmt.setString(iBind,  renderCtx.getElementID());
       iBind++;
       stmt.setString(iBind, renderCtx.getVersionInfo().getVersionID());

       result = stmt.executeQuery();

      // Assumes at most one row for the report, element and version; no row is flagged as a
      // restore error.
      if (!result.next())
      {
        renderCtx.setRestoreError(true);
        return;
      }
      int oBind = 1;
      // oBind steps through the SELECT list in order, so the reads below must follow the same
      // order as the query.
      BLOB  element_blob = (BLOB)((OracleResultSet)result).getBLOB(oBind);
      oBind++;
      status = result.getString(oBind); // status
      oBind++;

      // restore version info
      IPReport report = renderCtx.getReport();

      // A fresh IPVersion keeps the requested version ID but takes its timestamp and timezone from
      // the stored row. It becomes the report's saved version info, while the context's own
      // version info is left as it was.
      IPVersion versionInfo = new IPVersion();
      versionInfo.setVersionID(renderCtx.getVersionInfo().getVersionID());
      
      java.sql.Timestamp ts = result.getTimestamp(oBind);
      oBind++;
      versionInfo.setTimestampUTC(ts);

      String omsTZ = result.getString(oBind);
      oBind++;
      versionInfo.setOMSTimezone(omsTZ);


      report.setSavedVersionInfo(versionInfo);

      // set saving oms timezon in render context for display by client
      renderCtx.setSavingOMSTimezone(omsTZ);
      
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("Set report version info ==>" +
                    " id :" + versionInfo.getVersionID() + ":"  +
                    " timestamp utc :" + versionInfo.getTimestampUTC() + ":" +
                    " omsTimezone :" + versionInfo.
                    getOMSTimezone() + ":");
      }

      if (element_blob == null)
      {
        // this is null in case were version was there but element as not saved.
        renderCtx.setRestoreError(true);
      }
      else
      {
        try {
          instream = element_blob.getBinaryStream();
          ois = new ObjectInputStream(instream);
          Object elemData = ois.readObject();

          // The empty string is what transformToStoredData stores for null data, so it is flagged
          // as a restore error rather than passed to the subclass.
          if ( (elemData == null) ||( elemData.equals("")) )
            {
              // empty data was transformed to a string.
              renderCtx.setRestoreError(true);
            }
          else
          {
            try
            {
              // A subclass failure while restoring only sets the restore-error flag; it is not
              // thrown.
              setDataFromStore(pageSegmentContext, elemData);
              if (s_log.isDebugEnabled()) {
                String sMsg =  "Successfully read serialized object :<" + status + "> = <" +
                  elemData.getClass().getName() + ">";
                if(s_log.isDebugEnabled())
                {
                  s_log.debug(sMsg);
                }
              }
            }
            catch (Exception e)
            {
              renderCtx.setRestoreError(true);
            }
          }
        }
        catch (EOFException eofe) {
          // looks like there is no data, time to reset serialized object
          try
          {
            // An empty stream gives the subclass a null value; only a failure in that call sets
            // the restore error.
            setDataFromStore(pageSegmentContext, null);

            String sMsg =  "EOF on reading serialized object :<" + status + ">";
            s_log.warn(sMsg);
          }
          catch (Exception e)
          {
            renderCtx.setRestoreError(true);
          }
        }

        catch(Exception e) {
          // Other deserialization failures, such as an unknown class, are collected and thrown
          // from the finally block.
          errMsg.append("Failed reading serialized object: " + e);
        }
      }
    }
    catch (SQLException e)
    {
        errMsg.append("error getting saved data for report: "+ e);
        // The early return still passes through the finally block, which throws the recorded
        // error.
        return ;
    }
    catch(Exception e)
      {
        errMsg.append("Failed getting object row: " + e);
        return;
      }
    finally {
      try {
        // Errors while closing the streams are ignored so the JDBC resources below are still
        // closed.
        if (ois != null) ois.close();
        if (instream != null) instream.close();
      }
      catch (Exception e) { }
      JDBCUtil.close(conn, stmt, result);
      if (errMsg.length() > 0) {
        throw new IPControllerException(errMsg.toString());
      }
    }
  }
  
  /**
   * Gets a view connection for the render-context username taken from the request. The connection
   * is not closed here.
   */
  protected static Connection getViewConnection(ServletContext context,
                                                HttpServletRequest request) 
    throws java.sql.SQLException 
  {
    ConnectionService connSrv = null;
    connSrv = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());

    String username = IPRenderController.getRenderContextUsername(request);
    Connection conn = connSrv.getViewConnection(request, username);
    return conn;
  }

  
  private static Category s_log  =  Category.getInstance(ElemController.class);
  
}
