/*
 * Holds the form state for commenting on or exempting a list of policy violations, and writes both
 * through two PL/SQL calls. The controller builds it with the violation GUIDs on first display,
 * when it pre-fills a comment and a date one week ahead. updateDB later reads the posted form and
 * validates it. It then runs, for each GUID, the suppression call (only when an exemption option
 * was posted) and the comment call, and commits once. The option flags and the posted date and
 * comment are kept in fields, so the getters show the user's last input when the form is shown
 * again after an error.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PolicyAddCommentExemptJspBean 
{ 
	private static final long MILLISECSSEC 	 = 1000;
	/**
	 * 86400000 = 24 × 3600000. These millisecond constants are used only by getDefaultDate.
	 */
	private static final long MILLISECSDAY 	 = 86400000; 
	private static final long MILLISECSHOUR 	 = 3600000;
	private static final long MILLISECSMIN   = 60000;
	private ArrayList m_violGuids = null;
	private HttpServletRequest m_request = null;
	/**
	 * After setUIExemptOptions exactly one of the three flags is true. Explicit removal is
	 * selected until an option is posted.
	 */
	private boolean	m_explicitlyRemoveOpt =	true;
	private boolean	m_nextEvalOpt   = false;
	private boolean	m_specificDateOpt = false;
	private String	m_specificDate = null;
	private String	m_comment = "";

	
	/**
	 * Parameters in order are the violation GUID, the posted exemption option, and the specific
	 * date, which is null unless the option is 2.
	 */
	private static final String ADD_SUPPRESS_PROCED =
		"begin mgmt_violation.add_violation_suppression(?,?,?); end;";
	/**
	 * HEXTORAW turns the GUID's hex string into RAW. The annotation is recorded under the current
	 * EM user, upper-cased.
	 */
	private static final String ADD_COMMENT_PROCED =
		"begin emd_schema.add_severity_annotation_ttzr(HEXTORAW(?),?,UPPER(mgmt_user.get_current_em_user() ),NULL); end;";
	
	private static Category m_logger = Category.getInstance("eml.ecm.policy.PolicyViolExemptJspBean");

	public PolicyAddCommentExemptJspBean()
	{
	}

	/**
	 * m_request must be set before getDefaultDate, which formats with the client locale read from
	 * it. The controller's session fallback calls this with null GUIDs.
	 */
	public PolicyAddCommentExemptJspBean(ArrayList violationGuids, HttpServletRequest request)
	{
		m_request = request;	
		m_violGuids = violationGuids;
		m_specificDate  = getDefaultDate();
		m_comment =  EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "EXEMPTION_ADDED_COMMENT",null);
	}

	public ArrayList getViolationGuids()
	{
		return m_violGuids;
	}
	

	public boolean getExplicitlyRemovedOpt()
	{
		return m_explicitlyRemoveOpt;
	}
	public boolean getNextEvalOpt()
	{
		return m_nextEvalOpt;
	}

	public boolean getSpecificDateOpt()
	{
		return m_specificDateOpt;
	}
	public String getComment()
	{
		return m_comment;
	}
	public String getSpecificDate()
	{
		return m_specificDate;
	}

	/*
	 * Loop through each violation to add violation supression and comment
	 */
	public boolean updateDB(PageInfo pageInfo)
    {
		// A null or empty GUID list skips all validation and writing and returns false.
		if(m_violGuids != null && m_violGuids.size() > 0)
		{
			// The request kept from construction is replaced, because the parameters and locale
			// must come from this post.
			m_request = pageInfo.getServletRequest();
			ServletContext servletContext = pageInfo.getServletContext();
	
			
			OracleCallableStatement stmtAddExempt = null;
			OracleCallableStatement stmtAddComment = null;

			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
			OracleConnection conn = null;
			Locale locale = NLSUtil.getClientLocale(m_request);
			String exemptOption = m_request.getParameter("exemptOption");
			// The posted date and comment overwrite the defaults before validation, so a
			// redisplayed form keeps what the user typed.
			m_specificDate  = m_request.getParameter("specificDate");
			m_comment = m_request.getParameter("comment");
			Date specDate = null;
			int exemptOpt = 0;
			 boolean addExempt = false; //Add to exempt violation table only if option is selected

			ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), locale);
			Hashtable errors = new Hashtable();

			try 
			{
				conn = (OracleConnection) connSrv.getConnection(m_request);
		 		// No exemptOption parameter means add-comment only. addExempt stays false and no
		 		// suppression statement is prepared.
		 		if(exemptOption != null)
				{
					addExempt = true;
					exemptOpt = Integer.parseInt(exemptOption);
					setUIExemptOptions(exemptOpt);
					// Option 2: exemption until a specific date
					if(exemptOpt == 2)
					{
						if(	m_specificDate == null || m_specificDate.trim().length() <= 0 )
						{
							Hashtable table = new Hashtable();
							String mainText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERRMSG_DATE_MANDATORY",null) ;
							String titleText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERROR",null) ;
							PolicyJspUtil.setErrorMessage(titleText,mainText,m_request);
							return true;
						}
						else
						{
							Calendar specTime = Calendar.getInstance();
							DateFormat client_df = DateFormat.getDateInstance(
								DateFormat.SHORT, NLSUtil.getClientLocale(m_request, 2)); 
							// A short date has no time part, so it parses to midnight. Today's
							// date gives today's midnight, which is already past and is rejected
							// below, so the earliest accepted date is tomorrow.
							specTime.setTime(client_df.parse(m_specificDate));
							long specTimeStamp = specTime.getTimeInMillis();
							specDate = new Date(specTimeStamp);
							long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
							if(currentTimeStamp >= specTimeStamp)
							{
								Hashtable table = new Hashtable();
								String mainText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERRMSG_DATE_INVALID",null) ;
								String titleText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERROR",null) ;
								PolicyJspUtil.setErrorMessage(titleText,mainText,m_request);
								return true;
							}
						}
					}
					// Create callable statements for exempting violation
					stmtAddExempt = (OracleCallableStatement) conn.prepareCall(ADD_SUPPRESS_PROCED);
				}
				// The comment is mandatory in both modes and is checked after the date. Like the
				// date checks, this return still passes through the finally block that closes the
				// connection.
				if(m_comment == null || m_comment.trim().length() == 0)
				{
					String mainText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERRMSG_COMMENT_MANDATORY",null) ;
					String titleText = EcmUIUtil.getResourceString(m_request, PolicyJspMsg.class.getName(), "ERROR",null) ;
					PolicyJspUtil.setErrorMessage(titleText,mainText,m_request);
					return true;
				}

				// Create callable statements for adding comment
				stmtAddComment = (OracleCallableStatement) conn.prepareCall(ADD_COMMENT_PROCED);
			
				String violGuid = null;
				// For each GUID the suppression runs before the comment. A failure in either skips
				// the rest of that GUID but not the remaining GUIDs.
				for(int i = 0; i< m_violGuids.size(); i++)
				{
					violGuid = (String)m_violGuids.get(i);
					try //each iteration in try block since we want to continue with other even if one
							//fails.
					{
						if (addExempt)
						{
							stmtAddExempt.clearParameters();
							stmtAddExempt.setString(1, violGuid);
							stmtAddExempt.setInt(2, exemptOpt);
							stmtAddExempt.setDate(3, specDate);
							stmtAddExempt.execute();
						}

						stmtAddComment.clearParameters();
						stmtAddComment.setString(1, violGuid);
						stmtAddComment.setString(2, m_comment);
						stmtAddComment.execute();	
					}
					catch (SQLException e)
					{
						logException(e);
						// errors uses fixed keys, so when several GUIDs fail only the last SQL
						// message is kept.
						errors.put("titleText", rb.getString("SQL_ERROR"));
						errors.put("mainText",e.getMessage());
					}
				}
				try
				{
					// The commit runs even when some GUIDs failed, so the ones that succeeded stay
					// saved. A commit failure is logged and reported to the user.
					conn.commit();
				}
				catch(SQLException e)
				{
					logException(e);
					errors.put("titleText", rb.getString("SQL_ERROR"));
					errors.put("mainText",e.getMessage());
				}
			}  // end try
			catch (SQLException e)
			{
				logException(e);
				errors.put("titleText", rb.getString("SQL_ERROR"));
				errors.put("mainText",e.getMessage());	
			}
			catch(ParseException e)
			{
				logException(e);
				errors.put("titleText", rb.getString("SQL_ERROR"));
				errors.put("mainText",e.getMessage());
			}
			finally
			{
				JDBCUtil.close(stmtAddExempt);
				JDBCUtil.close(conn, stmtAddComment);
			}
			// Returning true tells onOK the error message is already on the request and the form
			// must be shown again.
			if(errors != null && (!errors.isEmpty()))
			{
				PolicyJspUtil.setErrorMessage(errors,m_request);
				return true;
			}
		}
		return false;
   }

  /*
   * Sets the UI exemption opt based on the option selected
   */
  private void setUIExemptOptions(int exemptOpt)
  {
	  // Maps the posted option onto the three flags: 2 sets m_specificDateOpt, 3 sets
	  // m_nextEvalOpt, and 1 or any other value sets m_explicitlyRemoveOpt.
	  switch (exemptOpt)
	  {
		case 2:
				m_explicitlyRemoveOpt  = false;
				m_nextEvalOpt   = false;
				m_specificDateOpt = true;
			break;
		case 3:
				m_explicitlyRemoveOpt  = false;
				m_nextEvalOpt   = true;
				m_specificDateOpt = false;
			break;
		case 1:
				m_explicitlyRemoveOpt  = true;
				m_nextEvalOpt   = false;
				m_specificDateOpt = false;
			break;
		default:
				m_explicitlyRemoveOpt  = true;
				m_nextEvalOpt   = false;
				m_specificDateOpt = false;
			break;
	  }
  }

  /*
   * Returns the date one week from now in the client's short date format
   */
  public String getDefaultDate()
  {	  
	  Calendar currentTime = Calendar.getInstance();
	  long hours = currentTime.get(Calendar.HOUR_OF_DAY);
	  long mins = currentTime.get(Calendar.MINUTE);
	  long secs = currentTime.get(Calendar.SECOND);

	  // Get current date in ms and add a week in ms to get default date
	  long startInterval = currentTime.getTime().getTime() + (Long.parseLong("7")*MILLISECSDAY)
							- (hours*MILLISECSHOUR)-(mins*MILLISECSMIN)-(secs*MILLISECSSEC);   
	  Timestamp defaultDate = new Timestamp(startInterval);
	  
	  // Localized date string to be displayed in the form
	  String date = getDateValue(defaultDate);
	  return date;
  }

 	/** utility method to format a date in the client's short date format */
	public String getDateValue(java.util.Date date)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm:ss:a");
		String us_dt = sdf.format(date);

		int spaceIndx = us_dt.indexOf(' ');
				
		// Only client_df decides the result. It uses the same short format and locale that
		// updateDB parses, so the pre-filled date is accepted back as posted.
		DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, NLSUtil.getClientLocale(m_request, 2)); 
		String client_date = client_df.format(date);
		return client_date;
	}
	/** Utility method to log exceptions to the log file */
	private static void logException(Throwable t)
	{
		// The full stack trace is written into a string so it goes to the log as one error entry.
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		m_logger.error(stack.toString());
	}
}
