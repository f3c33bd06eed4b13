package oracle.sysman.eml.target.properties.util;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.properties.PropertiesResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PropertiesUtil
{
  /**
   * @param request
   * @param msgId
   * @return the message
   */
  public static String getMessage(HttpServletRequest request, String msgId)
  {
        return getMessage(request, msgId, (Object[])null);
  }
  
  /**
   * @param request
   * @param msgId
   * @param context
   * @return the message
   */
  public static String getMessage(HttpServletRequest request, String msgId, Object[] context)
  {
        return getMessage(request,msgId,context, PropertiesResourceBundle.class.getName());
  }
  /**
   * @param request
   * @param msgId
   * @param bndlName
   * @return return the message
   */
  public static String getMessage(HttpServletRequest request, String msgId, String bndlName)
  {
        return getMessage(request,msgId, null, bndlName);
  }

  /**
   * @param request
   * @param msgId
   * @param context
   * @param bndlName
   * @return the message
   */
  public static String getMessage(HttpServletRequest request, String msgId, 
                            Object[] context, 
                            String bndlName)
  {
    // get the locale
    Locale locale = request.getLocale();
    // get the bundle
      ResourceBundle bundle = ResourceBundle.getBundle(bndlName, locale);    

    // get the message
    String msg = bundle.getString(msgId);
    // use MessageFormat to substitute parameters in the context with
    //  the message, if provided
    if(context != null)
    {
      msg = MessageFormat.format(msg, context);
    }
    return msg;
  }
  
  /**
   * @param errMsgs  Iterator of error messages
   * @return genDataObj  object that can be used as argument to expandList tag
   */
  public static GenDataObjectList createErrMsgObj(Iterator errMsgs)
  {
    return createErrMsgObj(errMsgs, "ERR_MSG");
  }
  
  /**
   * @param errMsgs  Iterator of error messages
   * @param key key to access the error message from the DictionaryData
   * @return genDataObj  object that can be used as argument to expandList tag
   */
  public static GenDataObjectList createErrMsgObj(Iterator errMsgs, 
                                                  String key)
  {
    if(!errMsgs.hasNext())
    {
      // no error messages, return null
      return null;
    }
    

    GenDataObjectList errMsgsObj = new GenDataObjectList();
    
    
    while(errMsgs.hasNext())
    {
      String errMsg = (String)errMsgs.next();
      DictionaryData errRow = new DictionaryData();
      errRow.put(key, errMsg);
      errMsgsObj.addItem(errRow);
    }
    
    return errMsgsObj;
  }
  
  /**
   * @param context Servletcontext
   * @param request The HttpServletRequest object
   * @param targetName the target name
   * @param targetType the target type
   * @return boolean - if user has operator privilege on the target or not
   */
    public static boolean getHasPriv(ServletContext context,
                                     HttpServletRequest request,
                                     String targetName,
                                     String targetType)
    {
        boolean hasPriv = false;
        // get the connection service from the servlet context
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                           ConnectionService.class.getName());
        
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        try
        {
          String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end; ";
          // get the connection
          conn = (OracleConnection)connSrv.getConnection(request);
          stmt = (OracleCallableStatement)conn.prepareCall(query);
          // reset all parameters and register the output parameter type
          //  before calling the statement
          stmt.clearParameters();
          stmt.registerOutParameter(1,OracleTypes.NUMERIC);
          stmt.setString(2,targetName);
          stmt.setString(3,targetType);
          
          stmt.execute();
          int targetPriv = stmt.getInt(1);
    
         if(targetPriv != 0)
            hasPriv = true;           
        }
        catch(SQLException exc)
        {             
         // error 20206 is treated as having the privilege
         int errorCode = exc.getErrorCode();

         if (errorCode == 20206)
         {
           hasPriv = true;
         }
         else
         {
           m_log.error(exc.getMessage(), exc);
         }
         return hasPriv;
        }
        finally
        {
          // close all resources
          JDBCUtil.close(conn, stmt);
        }
        return hasPriv;
   }
  
  // get a reference to a log4j category for tracing etc.
  private static final Category m_log = Category.getInstance(PropertiesUtil.class);
  
}
