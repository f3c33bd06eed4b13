/*
 * Maps numeric availability states (0–6) and severity codes to localized labels and to image
 * paths, and turns an ordered list of composite-key part values into a GUID. Each availability and
 * severity mapping is a chain of equality tests that rejects unknown codes with
 * IllegalArgumentException. The "Source" methods return a path rooted at "/"; the matching "Dest"
 * methods prefix it with the request's context path. The request and Locale overloads build a
 * ResourceBundle for SDKUIMsg and resolve keys from it; only getCompositeKeyGuid uses the logger
 * and the separator field.
 */
package oracle.sysman.emSDK.util.mtrx;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * Metric specific utilities
 * 
 */
public class MetricUtil
{

  /**
   * Used only by getCompositeKeyGuid, and only for debug output.
   */
  private static final Category m_log = Category.getInstance(
      MetricUtil.class);

  /**
   * Inserted between consecutive key parts, including empty ones, so each value keeps its position
   * in the string sent to GUIDGen.
   */
  private static String COMP_KEY_SEPERATOR = ";"; 
  
  /**
   * Obtains the bundle through NLSUtil from the request, then defers to the ResourceBundle
   * overload so all three overloads share one state-to-key mapping.
   */
  public static String getAvailabilityLabel (HttpServletRequest request, int state)
  {
    ResourceBundle rb = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
    return getAvailabilityLabel(rb, state);     
  }
  
  /**
   *  A helper method to get the label associated with the specified
   *  availability state
   *  
   *  @param locale
   *     The user's NLS locale
   *     
   *  @param state
   *    the availability state
   *    
   *    @return
   *        the label associated with the availability state
   */
  public static String getAvailabilityLabel( Locale locale, int state ) 
  {
    // ResourceBundle.getBundle throws MissingResourceException if no SDKUIMsg bundle can be found
    // for the locale or its fallbacks.
    ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(),
        locale);
    return getAvailabilityLabel(rb, state);
  } // end getAvailabilityLabel

  /**
   * Accepts only states 0 to 6; any other value throws IllegalArgumentException. rb.getString
   * throws MissingResourceException if the bundle lacks the chosen key.
   */
  public static String getAvailabilityLabel(ResourceBundle rb, int state)
  {

    if ( state == 0 ) 
    {
      return rb.getString( "AVAIL_DOWN" );
    }
    else if ( state == 1 ) 
    {
      return rb.getString( "AVAIL_UP" );
    }
    else if ( state == 2 )
    {
      return rb.getString( "AVAIL_ERROR" );
    }
    else if ( state == 3 )
    {
      return rb.getString( "AVAIL_AGENT_DOWN" );
    }
    else if ( state == 4 )
    {
      return rb.getString( "AVAIL_UNREACHABLE" );
    }
    else if ( state == 5 ) 
    {
      return rb.getString( "AVAIL_BLACKOUT" );
    }
    else if ( state == 6 )
    {
      return rb.getString( "AVAIL_UNKNOWN" );
    }
    else
    {
      throw new IllegalArgumentException( "Invalid Availability State" );
    }
    
  }
  
  /**
   * The checks are not in numeric order, but every state is tested exactly once. For example,
   * state 3 yields "/images/agentDown.gif", and state 7 throws.
   */
  public static String getAvailShortIconSource ( int state )
  {
    String imageName = null;
    if ( state == 0 ) 
    {
      imageName = "images/down.gif";
    }
    else if ( state == 1 ) 
    {
      imageName = "images/up.gif";
    }
    else if ( state == 2 )
    {
      imageName = "images/metricError.gif";
    }
    else if ( state == 4 )
    {
      imageName = "images/unreachable.gif";
    }
    else if ( state == 5 ) 
    {
      imageName = "images/blackout.gif";
    }
    else if ( state == 3 )
    {
      imageName = "images/agentDown.gif";
    }
    else if ( state == 6 )
    {
      imageName = "images/unknown.gif";
    }    
    else
    {
      throw new IllegalArgumentException( "Invalid Availability State" );
    }
    
    return "/"+imageName;
  }
  
  /**
   * With a context path of "/em" and state 1, this returns "/em/images/up.gif"; invalid states
   * throw from getAvailShortIconSource.
   */
  public static String getAvailShortIconDest ( HttpServletRequest request, int state )
  {
    return request.getContextPath() + getAvailShortIconSource (state);
    
  }
    
  /**
   * Covers the same states 0–6 as the non-clickable icons, but with the "_active" image set.
   */
  public static String getAvailClickableShortIconSource ( int state )
  {
    String imageName = null;
    if ( state == 0 ) 
    {
      imageName = "images/down_active.gif";
    }
    else if ( state == 1 ) 
    {
      imageName = "images/up_active.gif";
    }
    else if ( state == 2 )
    {
      imageName = "images/metriccollectionerror_active.gif";
    }
    else if ( state == 4 )
    {
      imageName = "images/agentunreachable_active.gif";
    }
    else if ( state == 5 ) 
    {
      imageName = "images/blackout_active.gif";
    }
    else if ( state == 3 )
    {
      imageName = "images/agentdown_active.gif";
    } 
    else if ( state == 6 )
    {
      imageName = "images/statuspending_active.gif";
    }      
    else
    {
      // Every state from 0 to 6 is handled above, so this branch runs only for other values, and
      // getAvailShortIconSource then throws IllegalArgumentException.
      imageName = getAvailShortIconSource (state);
    }
    
    return "/"+imageName;    
  }

  public static String getAvailClickableShortIconDest ( HttpServletRequest request, int state )
  {
    return request.getContextPath() + getAvailClickableShortIconSource (state);
  }

  /**
   * Larger traffic-light images for the same states 0–6; state 6 maps to an in-progress image, not
   * an unknown image.
   */
  public static String getAvailTrafficIconSource ( int state )
  {
    String imageName = null;
    if ( state == 0 ) 
    {
      imageName = "images/40down.gif";
    }
    else if ( state == 1 ) 
    {
      imageName = "images/40up.gif";
    }
    else if ( state == 2 )
    {
      imageName = "images/40errorinmetric.gif";
    }
    else if ( state == 4 )
    {
      imageName = "images/40unreachable.gif";
    }
    else if ( state == 5 ) 
    {
      imageName = "images/40blackout.gif";
    }
    else if ( state == 3 )
    {
      imageName = "images/40agentsdown.gif";
    }
    else if ( state == 6 )
    {
      imageName = "images/40inprogress.gif";
    }    
    else
    {
      throw new IllegalArgumentException( "Invalid Availability State" );
    }

    return "/"+imageName;
  }

  public static String getAvailTrafficIconDest ( HttpServletRequest request, int state )
  {
    return request.getContextPath() + getAvailTrafficIconSource (state);
  }

  /**
   * Resolves the client locale from the request, so the bundle is loaded by the Locale overload
   * rather than by NLSUtil.getBundle as in the availability case.
   */
  public static String getSeverityLabel (HttpServletRequest request, int state)
  {
    return getSeverityLabel(NLSUtil.getClientLocale( request ),state);
  }

  
  /**
   *  A helper method to get the label associated with the specified
   *  severity state
   *  
   *  @param locale
   *     The user's NLS locale
   *     
   *  @param state
   *    the severity state
   *    
   *    @return
   *        the label associated with the severity state
   */
  public static String getSeverityLabel( Locale locale, int state ) 
  {
    // Builds its own bundle instead of delegating to a ResourceBundle overload, because none
    // exists for severity.
    ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(),
        locale);
    
    // Several codes share a label: 115 and 415 both give SEV_UNREACHABLE_CLEAR, and 125, 425 and
    // 515 all give SEV_UNREACHABLE_START.
    switch ( state )
    {
      case 18:
        return rb.getString( "SEV_INFORMATIONAL" );
      case 20:
        return rb.getString( "SEV_WARNING" );
      case 25:
        return rb.getString( "SEV_CRITICAL" );
      case 15:
        return rb.getString( "SEV_CLEAR" );
      case 10:
        return rb.getString( "SEV_COMMENT" );
      case 115:
        return rb.getString( "SEV_UNREACHABLE_CLEAR" );
      case 125: 
        return rb.getString( "SEV_UNREACHABLE_START" );
      case 215:
        return rb.getString( "SEV_BLACKOUT_END" );
      case 225:
        return rb.getString( "SEV_BLACKOUT_START" );
      case 315:
        return rb.getString( "SEV_METRIC_ERROR_CLEAR" );
      case 325:
        return rb.getString( "SEV_METRIC_ERROR_START" );
      case 415:
        return rb.getString( "SEV_UNREACHABLE_CLEAR" );
      case 425:
        return rb.getString( "SEV_UNREACHABLE_START" );
      case 515:
        return rb.getString( "SEV_UNREACHABLE_START" );
    }
    
    // Reached only when no case matched, since every case returns.
    throw new IllegalArgumentException( "Invalid Severity State" );

  } // end getSeverityLabel

  /**
   * Codes 15, 215 and 315 share "ok.gif", and 125, 425 and 515 share "unreachable.gif"; any code
   * not listed throws IllegalArgumentException.
   */
  public static String getSeverityIconSource ( int state )
  {
    String imageName = null;
    if ( state == 10 )
    {
      imageName = "images/smallTextDetails.gif";
    }
    else if ( state == 15 ) 
    {
      imageName = "images/ok.gif";
    }
    else if ( state == 18 )
    {
      imageName = "images/infoseverityind_status.gif";
    }
    else if ( state == 20 ) 
    {
      imageName = "images/warningind_status.gif";
    }
    else if ( state == 25 )
    {
      imageName = "images/criticalind_status.gif";
    }
    else if ( state == 115 ) 
    {
      imageName = "images/okind_status.gif";
    }
    else if ( state == 125 )
    {
      imageName = "images/unreachable.gif";
    }
    else if ( state == 215 ) 
    {
      imageName = "images/ok.gif";
    }
    else if ( state == 225 )
    {
      imageName = "images/blackout.gif";
    }
    else if ( state == 315 ) 
    {
      imageName = "images/ok.gif";
    }
    else if ( state == 325 )
    {
      imageName = "images/metricError.gif";
    }
    else if ( state == 415 )
    {
      imageName = "images/okind_status.gif";
    }
    else if ( state == 425 )
    {
      imageName = "images/unreachable.gif";
    }
    else if ( state == 515 )
    {
      imageName = "images/unreachable.gif";
    }    
    else
    {
      throw new IllegalArgumentException( "Invalid Availability State" );
    }

    return "/"+imageName;
  }

  /**
   * Handles every severity code except 10, which falls through to the non-clickable lookup.
   */
  public static String getSeverityClickableIconSource ( int state )
  {
    String imageName = null;
    if ( state == 15 ) 
    {
      imageName = "images/okind_active.gif";
    }
    else if ( state == 18 )
    {
      imageName = "images/infoseverityind_active.gif";
    }
    else if ( state == 20 ) 
    {
      imageName = "images/warningind_active.gif";
    }
    else if ( state == 25 )
    {
      imageName = "images/criticalind_active.gif";
    }
    else if ( state == 115 ) 
    {
      imageName = "images/okind_active.gif";
    }
    else if ( state == 125 )
    {
      imageName = "images/agentunreachable_active.gif";
    }
    else if ( state == 215 ) 
    {
      imageName = "images/okind_active.gif";
    }
    else if ( state == 225 )
    {
      imageName = "images/blackout_active.gif";
    }
    else if ( state == 315 ) 
    {
      imageName = "images/okind_active.gif";
    }
    else if ( state == 325 )
    {
      imageName = "images/metriccollectionerror_active.gif";
    }
    else if ( state == 415 )
    {
      imageName = "images/okind_active.gif";
    }
    else if ( state == 425 )
    {
      imageName = "images/agentunreachable_active.gif";
    }
    else if ( state == 515 )
    {
      imageName = "images/agentunreachable_active.gif";
    }     
    else
    {
      // drop the leading "/" since it is prepended below
      imageName = getSeverityIconSource (state).substring(1);
    }

    return "/"+imageName;
  }
  
  /**
   * Prefixes the context path, so "/em" with code 25 yields "/em/images/criticalind_status.gif".
   */
  public static String getSeverityIconDest ( HttpServletRequest request, int state )
  {
    return request.getContextPath() + getSeverityIconSource(state);
  }
  
  public static String getSeverityClickableIconDest ( HttpServletRequest request, int state )
  {
    return request.getContextPath() + getSeverityClickableIconSource(state);
  }
  
  /**
   * Keeps the position of each part but drops trailing blank parts. For example, {"a", null, "b",
   * "  "} becomes "a;;b" before hashing.
   */
  public static String getCompositeKeyGuid (String [] keyPartValues)
  {
	if (keyPartValues == null) throw new IllegalArgumentException("Null array of key part values");
	    
    // Starts at 0, so an all-blank array still emits part 0 and ends up passing an empty string to
    // GUIDGen. An empty array also enters the second loop and throws
    // ArrayIndexOutOfBoundsException at index 0.
    int lastNotNull = 0;
    String compKeyGuid="";
    
    StringBuffer buffer = new StringBuffer(); 
  
    for (int i=0; i< keyPartValues.length; i++)
    {
    	// A part counts as present only if it is non-null and has non-whitespace content after
    	// trimming.
    	if (keyPartValues[i]!=null && keyPartValues[i].trim().length()>0)
    		lastNotNull = i;
    }
    // Inclusive bound: parts after the last non-blank one are omitted, while blank parts before it
    // become empty fields.
    for (int i=0; i<=lastNotNull; i++)
    {
    	String keyPartValue = "";
    	if (keyPartValues[i]== null || keyPartValues[i].trim().length()==0)
    	{
    	    keyPartValue = "";
    	} else
    	{
    		// The value is appended untrimmed, so " a" and "a" give different GUIDs.
    		keyPartValue = keyPartValues[i];
    	}			
    	// The separator goes before every part except the first, so there is no leading or
    	// trailing ";".
    	if (i!=0) buffer.append(COMP_KEY_SEPERATOR);
    	buffer.append(keyPartValue);
    }
    // Guarded so the buffer is converted to a string only when debug logging is on.
    if (m_log.isDebugEnabled()) m_log.debug("generating guid for: " + buffer.toString());
    compKeyGuid = GUIDGen.generateGUID(buffer.toString());
    return compKeyGuid;
  }

} // end MetricUtil
