package oracle.sysman.emdrep.rca;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.RCAResourceBundle;

import org.apache.log4j.Category;

/**
  * This class represents the human readable message associated with a fault test result
  * based on templates built into EMD collections, or default messages from the resource
  * bundle in the case of status events
  */
public class FaultTestMessage
{

  /**
    * This class is used to store message template info
    */
  class MsgTemplate
  {
    /**
     * A null nlsId means no template is known, and buildMessage then falls back to the generic
     * message. paramNames are positional, so entry i fills placeholder {i}.
     */
    String nlsId;
    String[] paramNames;
  }
  
  /**
    * Attempt to build a meaningful message using an externalized NLS ID if possible,
    * the generic resource bundle messages based on the EMD value and threshold,
    * or the default, generic severity message.
    * @param result the result from which to build the message
    */
  protected void buildMessage( FaultTestResult result)
    throws SQLException
  {
    try
    {
      if( result.getFaultTest().getMetric().isStatus())
      {
        // There is a separate message based on availability: only if the fault test is of the
        // Response.Status variety do we want to get a message coded for the actual condition
        int state = ( int) result.getValueNum();
        // Any state other than 2 to 6 uses this default. The value is truncated by the int cast,
        // so 2.7 is treated as 2.
        String id = "TARGETS_DOWN_MSG";
        if( state == 2)
          id = "ERROR_MSG";
        else if( state == 3)
          id = "AGENT_DOWN_MSG";
        else if( state == 4)
          id = "UNREACHABLE_MSG";    
        else if( state == 5)
          id = "BLACKEDOUT_MSG";    
        else if( state == 6)
          id = "STATUS_PENDING_MSG";    

        ResourceBundle b = 
          ResourceBundle.getBundle(MntrResourceBundle.class.getName(), result.getFaultTest().getRca().getLocale());
        String msg = b.getString( id);          
        // Stored as "<bundle class>;<key>" so that getMessageText can split it back into a bundle
        // name and a key.
        String nlsId = MntrResourceBundle.class.getName() + MSG_BUNDLE_SEP + id;
        result.setMessageNlsId( nlsId);
        result.setMessage(msg);
        result.setMessageParams(null);
        return;
      }
      
      // If we're from collection, and we haven't got a collection template...
      if(( result.getFaultTest().getThresholdSource() == 0) &&
         ( msgTemplate.nlsId == null))
        getMessageInfoEmd( result);

      if( msgTemplate.nlsId == null)
        buildGenericMessage( result);
      else
      {
        // Fill in the template fields (listed by name in params) 
        result.setMessageNlsId( msgTemplate.nlsId);
        result.setMessageParams( getMessageParamValuesString( result));
        result.setMessage( getMessageText(result));
      }
    }
    catch( Exception e)
    {
      // If something went wrong, use the generic message instead of 
      // the collection message and carry-on
      s_log.error( e);
      // Any failure above falls back to the generic message. An SQLException thrown by
      // buildGenericMessage itself still reaches the caller.
      buildGenericMessage( result);
    }
  }

  /**
    * Extract the message text for this message based on the NLS ID supplied
    * @param result  fault test result to build the message for
    * @return        message text
    */
  private String getMessageText( FaultTestResult result)
  {
    // First, extract the message ID
    String msg = null;

    if( result.getMessageNlsId() == null)
      return null;
    int i = result.getMessageNlsId().indexOf( MSG_BUNDLE_SEP);
    // The index must be above 0, so an ID that starts with the separator goes to the
    // severity-message branch. Only the first two split pieces are used.
    if( i > 0)
    {
      // It's a big ID with a bundle name and message string - first grab the bundle
      String[] pcs = result.getMessageNlsId().split( MSG_BUNDLE_SEP);
      ResourceBundle b = ResourceBundle.getBundle( pcs[ 0], result.getFaultTest().getRca().getLocale());

      // Now use it to grab the formattable message
      String fmt = b.getString( pcs[ 1]);
    
      // Now try to format the message with what values we've got
      msg = MessageFormat.format( fmt, getMessageParamValuesArray( result));
    }
    else
    {
      // Wasn't given a specific file.  So look up the localized severity message
      msg = TargetMetricUtil.getLocalizedSeverityMessage( 
        result.getFaultTest().getRca().getServletContext(), result.getFaultTest().getRca().getLocale(),
        result.getFaultTest().getTarget().getType(), null, result.getMessageNlsId(), 
        result.getMessageParams());
    }
    return msg;
  }
  
  /**
   * Values are computed once and cached on this object. Later calls return the same values
   * whatever result is passed in.
   */
  private String[] getMessageParamValuesArray( FaultTestResult result)
  {
    if( paramValuesArray == null)
      getMessageParamValues( result);
    return paramValuesArray;
  }

  /**
   * Shares the cache with the array form, and one computation fills both.
   */
  private String getMessageParamValuesString( FaultTestResult result)
  {
    if( paramValuesString == null)
      getMessageParamValues( result);
    return paramValuesString;
  }
  
  /**
   * Names match case-insensitively, and any unrecognised name is looked up as a related column.
   * With names [target, value], a target named db1 and a value of 42 give "db1&42.0".
   */
  private void getMessageParamValues( FaultTestResult result)
  {
    String parmNames[] = msgTemplate.paramNames;
    if(( parmNames == null) || ( parmNames.length == 0))
      return;
    paramValuesArray = new String[ parmNames.length];
    StringBuffer buf = new StringBuffer();
    String value = null;
    for( int i=0; i<parmNames.length; i++)
    {
      if( parmNames[ i].equalsIgnoreCase( MSG_VALUE_NAME))
        value = result.getValueStr();
      else if( parmNames[ i].equalsIgnoreCase( MSG_KEYVALUE_NAME))
      try
      {
        value = result.getFaultTest().getKeyString();
      } 
      catch( SQLException sql)
      {
        // Logged, and the value is left empty
        s_log.error( sql);
        value = null;
      }
      else if( parmNames[ i].equalsIgnoreCase( MSG_TARGET_NAME))
        value = result.getFaultTest().getTarget().getName();
      else if( parmNames[ i].equalsIgnoreCase( MSG_ORAERR_NAME))
        value = "ORA-" + result.getValueStr();
      else if( parmNames[ i].equalsIgnoreCase( MSG_CRIT_THRESHOLD))
      {
        try
        {
          value = 
            result.getFaultTest().getThreshold().getByKey( 
            result.getFaultTest().getRawKey(), true /*=critical*/);
        }
        catch( SQLException sqlEx)
        {
          s_log.error( sqlEx);
          value = null;
        }
      }
      else if( parmNames[ i].equalsIgnoreCase( MSG_WARN_THRESHOLD))
      {
        try
        {
          value = 
            result.getFaultTest().getThreshold().getByKey( 
            result.getFaultTest().getRawKey(), false /*=critical*/);
        }
        catch( SQLException sqlEx)
        {
          s_log.error( sqlEx);
          value = null;
        }
      }
      else
        value = result.getFaultTest().getRelatedColumnValue( parmNames[i]);
      // A null value is appended as the text "null", while the array slot keeps a real null.
      buf.append( value);
      paramValuesArray[ i] = value;
      if( i < parmNames.length - 1)
        buf.append( MSG_VALUE_DELIM);
    }
    paramValuesString = buf.toString();
  }
  
  private void buildGenericMessage( FaultTestResult result)
    throws SQLException
  {
    FaultTest test = result.getFaultTest();
    test.getThreshold().getOperator();
    String parmArray[] = null;
    String id = null;
    int numKeys = test.getMetric().getNumKeys();

    if( test.getMetric().isStatus())
    {
      id = "RCA_GENERIC_MSG_STATUS";
      parmArray = new String[ 1];
      if( test.getRca().getServletContext() != null)
      {
        parmArray[ 0] = 
          TargetMetricUtil.getLocalizedTargetTypeLabel( 
            test.getRca().getServletContext(), test.getRca().getLocale(),
            test.getTarget().getType());
      }
      else
        parmArray[ 0] = test.getTarget().getType();
    }
    else
    {
      // Get the correct resource ID to use
      id = getGenericMsgId( test);

      // Allocate our parm array depending upon whether there's a key or not
      int n = 3;
      if( numKeys > 0)
        n++;
      parmArray = new String[ n];
      n = 0;

      // Fill-in the parm array
      if( test.getRca().getServletContext() != null)
      {
        parmArray[ n++] = 
          TargetMetricUtil.getLocalizedLabel( 
            test.getRca().getServletContext(), test.getRca().getLocale(),
            test.getTarget().getType(), test.getMetric().getColumnLabel( test.getRca()), 
            test.getMetric().getColumnNlsId());
      }
      else
        parmArray[ n++] = test.getMetric().getColumnLabel( test.getRca());
      if( numKeys > 0)
        parmArray[ n++] = test.getKeyString();
      parmArray[ n++] = result.getValueStr();
      parmArray[ n++] = result.getThreshold();
    }

    // Set the message parameters
    StringBuffer buf = new StringBuffer();
    for( int i=0; i<parmArray.length; i++)
    {
      buf.append( parmArray[ i]);
      if( i < parmArray.length - 1)
        buf.append( MSG_VALUE_DELIM);
    }    
    // Parameters are joined with "&", in the same format that getMessageParamValues produces.
    result.setMessageParams( buf.toString());
    
    // Set the resource bundle message ID
    result.setMessageNlsId( RCAResourceBundle.class.getName() + MSG_BUNDLE_SEP + id);
    
    // Now get the actual message from the resource bundle
    ResourceBundle b = ResourceBundle.getBundle( RCAResourceBundle.class.getName(), 
      test.getRca().getLocale());
    String fmt = b.getString( id);
    result.setMessage( MessageFormat.format( fmt, parmArray));
  }
  
  /**
   * Operators 2 and 3 share the LT text, and 0 and 4 share the GT text. An unknown operator or a
   * failed threshold lookup gives the generic keyed or unkeyed ID.
   */
  private String getGenericMsgId( FaultTest test)
  {
    int numKeys = test.getMetric().getNumKeys();
    try
    {
      int operator = test.getThreshold().getOperator();
      
      // First broad area is whether we have keys or not    
      if( numKeys == 0)
      {
        switch( operator)
        {
        case 1:
          return "GEN_MSG_NOKEY_EQ";
        case 2:
        case 3:
          return "GEN_MSG_NOKEY_LT";
        case 0:
        case 4:
          return "GEN_MSG_NOKEY_GT";
        case 5:
          return "GEN_MSG_NOKEY_CONT";
        case 6:
          return "GEN_MSG_NOKEY_NE";
        case 7:
          return "GEN_MSG_NOKEY_MAT";
        default:
          return "RCA_GENERIC_MSG_NOKEY";
        }
      }
    
      // Now a case statement for operator
      switch( operator)
      {
      case 1:
        return "GEN_MSG_KEY_EQ";
      case 2:
      case 3:
        return "GEN_MSG_KEY_LT";
      case 0:
      case 4:
        return "GEN_MSG_KEY_GT";
      case 5:
        return "GEN_MSG_KEY_CONT";
      case 6:
        return "GEN_MSG_KEY_NE";
      case 7:
        return "GEN_MSG_KEY_MAT";
      default:
        return "RCA_GENERIC_MSG_KEY";
      }
    }
    catch( SQLException e)
    {
      // Default based on key count
      if( numKeys == 0)
        return "RCA_GENERIC_MSG_NOKEY";
      else
        return "RCA_GENERIC_MSG_KEY";
    }
  }

  /**
   * The search stops at the first condition on the same metric and column. If none matches, nlsId
   * stays null and the generic message is used.
   */
  private void getMessageInfoEmd( FaultTestResult result)
    throws CommException, NoSuchTargetException
  {
    // Try to query the EMD and find the collection item that matches the same metric
    // column we are checking and pull the message ID re used to generate the message.
    if( s_log.isDebugEnabled())
      s_log.debug( "Attempting to get severity message details from EMD");

    // Grab the metric collections here
    EMDClient client = 
      result.getFaultTest().getRca().getRcaMgr().getEmdClient( 
        result.getFaultTest().getTarget().getEmdUrl());
    TargetCollection collection = 
      client.getActiveTargetCollection( 
        result.getFaultTest().getTarget().getType(),
        result.getFaultTest().getTarget().getName());
    Enumeration collItems = collection.getCollections();
    while( collItems.hasMoreElements())
    {
      CollectionItem collItem = ( CollectionItem) collItems.nextElement();
      Enumeration metColls  = collItem.getMetricCollsEn();
      while( metColls.hasMoreElements())
      {
        MetricColl metColl = ( MetricColl) metColls.nextElement();
        if( !metColl.getMetricName().equals( result.getFaultTest().getMetric().getName()))
          continue;
        if( metColl.getConditions() != null)
        {
          Enumeration conds = metColl.getConditions().elements();
          while( conds.hasMoreElements())
          {
            Condition cond = ( Condition) conds.nextElement();
            if( cond.getColumnName().equals( 
              result.getFaultTest().getMetric().getColumn()))
            {
              msgTemplate.nlsId = cond.getMessageNLSID();
              parseForMessageParams( cond.getMessage());
              break;
            }
          }
        }
        if( msgTemplate.nlsId != null)
          break;
      }
      if( msgTemplate.nlsId != null)
        break;
    }
  }

  /**
   * Text between a pair of "%" is taken as a name, so "Value %value% on %target%" yields [value,
   * target]. "%%" adds nothing, and text after an unclosed "%" is dropped.
   */
  private void parseForMessageParams( String collMsgPattern)
  {
    // Param name list
    ArrayList parms = new ArrayList();    
    
    // Parse the supplied pattern, extracting message fields
    boolean open = false;
    String param = null;
    StringTokenizer tokenizer = new StringTokenizer( collMsgPattern, MSG_PARM_DELIM, true);
    while( tokenizer.hasMoreTokens())
    {
      String token = tokenizer.nextToken();
      if( token.equals( MSG_PARM_DELIM))
      {
        if( open)
        {
          if( param != null)
            if( param.length() > 0)
              parms.add( param);
          param = null;
        }
        open = !open;
        continue;
      }
      if( !open)
        continue;
      param = token;
    }
    msgTemplate.paramNames = new String[ parms.size()];
    int x = 0;
    Iterator it = parms.iterator();
    while( it.hasNext())
      msgTemplate.paramNames[ x++] = ( String) it.next();
  }
  
  /**
    * Construct from an NLS ID pattern in the metadata repository
    */
  protected FaultTestMessage( String nlsId, String rawParams)
  {
    // In the repository form, names are separated by "%%", so "value%%target" gives [value,
    // target].
    msgTemplate.nlsId = nlsId;
    if( rawParams != null)
      msgTemplate.paramNames = rawParams.split( MSG_PARM_DELIM_PER);
  }
  
  /**
    * Construct empty for generic error message
    */
  protected FaultTestMessage()
  {
  }
  
  private MsgTemplate msgTemplate = new MsgTemplate();
  private String paramValuesString;
  private String[] paramValuesArray;
  
  /**
    * Special strings used to parse event message string parameters
    */
  protected static final String MSG_PARM_DELIM = "%";
  protected static final String MSG_PARM_DELIM_PER = "%%";
  protected static final String MSG_VALUE_DELIM = "&";
  protected static final String MSG_VALUE_NAME = "value";
  protected static final String MSG_KEYVALUE_NAME = "keyvalue";
  protected static final String MSG_TARGET_NAME = "target";
  protected static final String MSG_ORAERR_NAME = "oraerr";
  protected static final String MSG_BUNDLE_SEP = ";";
  protected static final String MSG_CRIT_THRESHOLD = "critical_threshold";
  protected static final String MSG_WARN_THRESHOLD = "warning_threshold"; 
  
  /**
    * Used to log error messages
    */
  static final Category s_log = Category.getInstance( "em.rca");
}
