/*
 * Offers static helpers that show information, OK/Cancel and error dialogs over the IDE main
 * window, plus instance helpers for target-side migration work. These build a re-import
 * confirmation, validate a column default against its data type, open a JDBC connection for the
 * workarea named in the migration state, and generate an XDF file for a schema object. Default
 * validation calls the private isNumeric and isDateFormat checks, and only the NUMBER and DATE
 * types are examined.
 */
package oracle.apps.fnd.applxdf.casemig.migration.util;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;

import oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.apps.fnd.applxdf.jdev.xdfgeneration.GenerateXDF;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;
import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jmig.MigrationState;

// common util class containing some generic util methods
public class MigrationUtil
{
  // Use this method to fire information msgs
  public static void fireAlert(String szMsg, String szTitle)
  {
    MessageDialog.information(Ide.getMainWindow(), szMsg, szTitle, null);
     
  }

  // Use this method for OK/Cancel dialogs
  public static boolean confirm(String szMsg, String szTitle)
  {
    return MessageDialog.confirm(Ide.getMainWindow(), szMsg, szTitle, null);
  }
  
  // Use this method to fire errors.
  public static void fireErr(String szError, String szTitle)
  {
  
    MessageDialog.error(Ide.getMainWindow(), szError, szTitle, null);
    
  }
  
  /**
   * The title is a resource string followed by the type, and the message is "type name " followed
   * by another resource string and a newline. The method returns the user's confirm answer.
   */
  public boolean confirmReImport(String szObjName, String szType)
  {
    StringBuilder strBufTitle = new StringBuilder(OfflineDBRes.get("JMIG_TGT_UI_RES_00012"));
    strBufTitle.append(" ");
    strBufTitle.append(szType);


    StringBuilder strBufMsg = new StringBuilder();
    strBufMsg.append(szType);
    strBufMsg.append(" ");
    strBufMsg.append(szObjName);
    strBufMsg.append(" ");
    strBufMsg.append(OfflineDBRes.get("JMIG_TGT_UI_RES_00013"));
    strBufMsg.append("\n");

    return MessageDialog.confirm(Ide.getMainWindow(), 
                         strBufMsg.toString(), 
                         strBufTitle.toString(), null);
 
  }
  

  /**
   * szDataType must be non-null and is matched case-sensitively, so any other type, or a null or
   * empty default, is valid. For example, NUMBER with "12.5" passes and "abc" fails; DATE with
   * "sysdate" or "SYSDATE+1" passes.
   */
  public boolean isValidColDefault(String szDataType, String szDefault)
  {
        boolean bRes = true;
        // if the column is of type number make sure the default is numeric.
        if (szDataType.equals("NUMBER"))
        {
          if (szDefault != null && !szDefault.equals("") && !isNumeric(szDefault))
          {
            bRes = false;
          }        
        }
        else
        if (szDataType.equals("DATE"))
        {
          // the following rules apply
          // if null go ahead
          // if not null then it should contain sysdate or a valid date
          if (szDefault != null && !szDefault.equals("") 
                                && !szDefault.equalsIgnoreCase("SYSDATE"))
          {
            // default is not sysdate. default could be sysdate+1
            boolean isSysDatePlus = false;
            // A string that passed the earlier SYSDATE check can only carry a SYSDATE prefix if it
            // is longer than 7 characters. Text after the prefix, such as "+1", is never
            // validated.
            if (szDefault.length() > 7)
            {
              isSysDatePlus = szDefault.substring(0,7).equalsIgnoreCase("SYSDATE");
            }
      
            // check if valid date string
            if (!isSysDatePlus)
            {
              if (!isDateFormat(szDefault))
              {
                bRes = false;
              }
            }        
          }
        }
        return bRes;
  }
  
  /**
   * Returns null when no workarea model has that name or when opening the connection throws
   * SQLException, whose message is only logged.
   */
  public Connection getConnection(MigrationState s)
  {
      Connection conn = null;
      String wkareaName = s.getString("JMIG_DESIGNER_WORKAREA_CONNECTION");
      
      DesignerWorkareaModel model = DesignerConnectionsManager.getInstance().getWorkarea(wkareaName);
      if (model != null)
      {
         try
         {
            conn = DatabaseUtils.getConnection(model);
         }
         catch (SQLException e)
         {
            Assert.println(e.getMessage());
         }  
      }
     return conn; 
  }
  
  public void generateXDFile(OfflineDBObjectProvider currentProvider, AbstractSchemaObject schObj)
  { 
    SXMLGenerator gen = new SXMLGenerator();

    // generate next to the offline database file of the object
    URL curdburl  = currentProvider.getNodeCache().findNode(schObj).getURL();
    // The object must already have a node in the provider's node cache, because the result of
    // findNode is dereferenced without a check.
    GenerateXDF.generate(gen, schObj, URLFileSystem.getParent(curdburl), Context.newIdeContext(), currentProvider, false);
  }
  
 
  private boolean isNumeric(String szStr)
  {
      boolean bRes = true;
      try
      {
          // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so these
          // count as numeric defaults.
          Double.parseDouble(szStr);
      }
      catch (NumberFormatException ne)
      {
          bRes = false;
      }
      return bRes;
  }
  
  private boolean isDateFormat(String szStr)
  {
      boolean bRes = true;
      // The default-style, default-locale date format decides which strings count as dates.
      // DateFormat.parse(String) succeeds once a leading part of the text parses, so trailing
      // extra text is accepted.
      DateFormat df = DateFormat.getDateInstance ();
      try
      {
          df.parse(szStr);
      }
      catch (ParseException pe)
      {
          bRes = false;
      }
      return bRes;
  }
  
}
