/*
 * Holds the outcome of one fault test on one metric column: a numeric or string value, the
 * threshold text, a clear flag, and the message fields. buildMessage hands this result to the
 * test's FaultTestMessage, which writes back the NLS ID, the "&"-joined parameters and the
 * formatted text. genGuid derives a stable ID from the test GUID, the target GUID and the
 * collection time, so setCollectionTime must come before it.
 */
package oracle.sysman.emdrep.rca;

import java.sql.SQLException;
import java.util.Date;

import oracle.sysman.emSDK.emd.GUIDGen;

import org.apache.log4j.Category;

/**
  * This class is used to represent the result of a single FaultTest build on a single
  * metric column.
  */
public class FaultTestResult
{
  private RootCauseAnalysis rca;
  private FaultTest test;
  private Event event;
  private Date collectionTime;
  private String guid;
  private String message;
  private String messageNlsId;
  private String messageParams;
  /**
   * Only consulted by getValueStr when no string value was set; status messages cast it to int to
   * pick the availability message.
   */
  private double valueNum;
  private String threshold;
  private String value;
  private boolean clear;

  // Status fields
  protected static final int STATUS_FAULT = 0;
  protected static final int STATUS_CLEAR = 1;

  protected FaultTestResult( RootCauseAnalysis r, FaultTest t, double val, String thr, boolean testCond)
  {
    rca = r;
    test = t;
    valueNum = val;
    threshold = thr;
    // The flag is the inverse of the test condition: testCond true means the condition fired, so
    // the result is a fault (clear false).
    clear = !testCond;
  }

  protected FaultTestResult( RootCauseAnalysis r, FaultTest t, String val, String thr, boolean testCond)
  {
    rca = r;
    test = t;
    value = val;
    threshold = thr;
    clear = !testCond;
  }
  
  /**
   * Leaves rca and test null, so genGuid makes no change for such a result and the given GUID
   * stands.
   */
  protected FaultTestResult( String g)
  {
    guid = g;
  }
  
  protected void setGuid( String g)
  {
    guid = g;
  }
  
  protected String getGuid()
  {
    return guid;
  }
  
  protected void genGuid()
  {
    // Any missing input (collection time, test, test GUID or target) leaves guid as it was rather
    // than hashing a partial key.
    if(( getCollectionTime() != null) && ( getFaultTest() != null && 
      getFaultTest().getGuid() != null) && ( getFaultTest().getTarget() != null))
    {
      guid = 
        GUIDGen.generateGUID( 
          getFaultTest().getGuid() + ";" +
          getFaultTest().getTarget().getGuid() + ";" +
          getCollectionTime());
    }
  }
  
  protected void buildMessage()
    throws SQLException
  {
    // First check if a message template is available
    if( getFaultTest().getMessageTemplate() != null)
      getFaultTest().getMessageTemplate().buildMessage( this);
    else
      s_log.error( "ERROR: TRYING TO BUILD A MESSAGE WITH NO TEMPLATE DECLARED!: " +
        getFaultTest().dumpTest());
  }
  
  protected RootCauseAnalysis getRca()
  {
    return rca;
  }

  protected FaultTest getFaultTest()
  {
    return test;
  }
  
  protected void setCollectionTime( Date d)
  {
    collectionTime = d;
  }
  
  protected Date getCollectionTime()
  {
    return collectionTime;
  }
  
  protected void setEvent( Event e)
  {
    event = e;
  }
  
  protected Event getEvent()
  {
    return event;
  }
  
  protected void setMessage( String m)
  {
    message = m;
  }
  
  protected String getMessage()
  {
    return message;
  }

  protected void setMessageNlsId( String m)
  {
    messageNlsId = m;
  }
  
  protected String getMessageNlsId()
  {
    return messageNlsId;
  }

  protected void setMessageParams( String p)
  {
    messageParams = p;
  }
  
  protected String getMessageParams()
  {
    return messageParams;
  }

  protected void setValueNum( double v)
  {
    valueNum = v;
  }
  
  protected double getValueNum()
  {
    return valueNum;
  }
  
  protected void setValueStr( String v) 
  {
    value = v;
  }
  
  protected String getValueStr()
  {
    // A string value wins; otherwise the number is rendered, e.g. 3.0 becomes "3.0".
    if( value != null)
       return value;
    return Double.toString( valueNum);
  }
  
  protected void setThreshold( String s)
  {
    threshold = s;
  }
  
  protected String getThreshold()
  {
    return threshold;
  }

  protected void setClear( boolean c)
  {
    clear = c;
  }
  
  protected boolean isClear()
  {
    return clear;
  }

  /**
    * Used to log error messages
    */
  static final Category s_log = Category.getInstance( "em.rca");
}
