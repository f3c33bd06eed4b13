/*
 * Loads the header details of one policy violation for a comment-view page and exposes them
 * through getters. Callers set the violation GUID, target name and target type first, then call
 * initialize. It reads the client locale and context path from the request and runs one
 * parameterized query joining policy, category, evaluation-summary, association-config and
 * current-violation rows. It then formats the dates in the target's timezone region. Failures are
 * logged and returned as a titleText/mainText table rather than thrown, and initialize always
 * finishes by building the comment table data source for the same violation GUID.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PolicyViewCommentJspBean
{
	
	// General Info
	private String m_policyRuleDisplayName = null;
	private String m_ruleName	= null;
	/**
	 * Holds VIOLATION_LEVEL from the query; it stays 0 when initialize finds no row or fails.
	 */
	private int    m_severity;
	/**
	 * Raw IMPORTANCE value, which getImportance maps to a label: 1 is high, 2 normal, 3 low.
	 */
	private int    m_importanceVal;
	private String m_categoryName	= null;
	private String m_non_compliant_since = null;
	private String m_message= null;
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_violation_guid = null;
    private String  m_oracleHomeLocation = null;
	/**
	 * Stays null until initialize runs, so getImportance and getSeverityImageAltText must be
	 * called only after initialize, because both look up text for this locale.
	 */
	private Locale m_locale = null;
    private String m_last_eval_date = null;
    private String m_page_refreshed_at = null;
    private String m_contextPath = null;


	private PolicyViewCommentTblDataSrc m_policyViewCommentTblDS = null;

    
    //Logger
	private static Category m_logger =
		Category.getInstance("em.ecm.policy.PolicyViewCommentJspBean");

    // SQL statements
    private static final String PolicyViolDetails =
		"SELECT "+
        "NVL(MGMT_MESSAGE.GET_MESSAGE( " +
        "P.POLICY_LABEL_NLSID, 'POLICY', ?, ?, P.POLICY_NAME) ,' ') AS POLICY_NAME, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE(C.CATEGORY_NAME_NLSID, " +
        "'CATEGORY', ?, ?, C.CATEGORY_NAME),' ') AS CATEGORY," +
        "P.VIOLATION_LEVEL AS VIOLATION_LEVEL," +
        "E.LAST_EVALUATION_DATE AS LAST_EVALUATION_DATE ," +
        "AC.IMPORTANCE AS IMPORTANCE," +
        "V.COLLECTION_TIMESTAMP AS NON_COMPLIANT_SINCE," +
        "V.MESSAGE," +
        "V.MESSAGE_NLSID," +
        "V.MESSAGE_PARAMS " +

		"FROM " +
		"MGMT_POLICIES P," +
		"MGMT_CATEGORIES C," +
		"MGMT_CATEGORY_MAP CM," +
		"MGMT_POLICY_ASSOC_EVAL_SUMM E," +
		"MGMT_POLICY_ASSOC_CFG AC," +
        "MGMT_CURRENT_VIOLATION V " +

		"WHERE " +
        "V.VIOLATION_GUID= HEXTORAW(?) AND " +
		"P.POLICY_GUID = V.POLICY_GUID AND " +
		"CM.OBJECT_GUID = P.POLICY_GUID AND " +
        "CM.CLASS_NAME = 'Functional' AND " +
		"CM.CATEGORY_NAME = C.CATEGORY_NAME AND " +
		"E.POLICY_GUID = P.POLICY_GUID AND "  +
        "E.TARGET_GUID = V.TARGET_GUID AND "  +
		"AC.OBJECT_GUID = V.TARGET_GUID AND "  +
		"AC.POLICY_GUID = P.POLICY_GUID " ;



	   // Getters

	public String getPolicyRuleDisplayName() {return m_policyRuleDisplayName; };
	public int getSeverity() { return m_severity;}
	/**
	 * Prefixes the web application's context path so the image path resolves inside this
	 * application.
	 */
	public String getSeverityImageSrc() { return m_contextPath
         + PolicyJspUtil.getSeverityImage(getSeverity()); }
	public String getSeverityImageAltText()
     {
         return PolicyJspUtil.getSeverityText(getSeverity(), m_locale);
     }
    /**
     * Any value outside 1 to 3, including the 0 left when no row was found, falls back to the
     * normal-risk label.
     */
    public String getImportance()
    {
        ResourceBundle resourcebundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        switch (m_importanceVal)
        {
           case 1: return resourcebundle.getString("RISK_HIGH");

           case 2: return resourcebundle.getString("RISK_NORMAL");

           case 3: return resourcebundle.getString("RISK_LOW");
        }

        return resourcebundle.getString("RISK_NORMAL");
    }
    public String getLastEvaluation() {return m_last_eval_date;};
    public String getRefreshedAt() {return m_page_refreshed_at;};
	public String getCategoryName(){ return m_categoryName;}
	public String getNonCompliantSince(){ return m_non_compliant_since;}
	public String getMessage(){ return m_message;}
	public String getViolationGuid() {return m_violation_guid;}
	public void setViolationGuid(String violationGuid){this.m_violation_guid = violationGuid;}

	public String getTargetName() {return m_targetName; }
	public void setTargetName(String targetName) {this.m_targetName = targetName; }

	public String getTargetType() {return m_targetType;}
	public void setTargetType(String targetType) {this.m_targetType = targetType;}



	public String getRuleName() {return m_ruleName;}
	public void setRuleName(String ruleName){this.m_ruleName = ruleName;}

	public String getOracleHomeLocation(){return m_oracleHomeLocation;}
	public void setOracleHomeLocation(String location){m_oracleHomeLocation = location;}

	public PolicyViewCommentTblDataSrc getTableDataSrc()
	{ return m_policyViewCommentTblDS; }
	public void setTableDataSrc(PolicyViewCommentTblDataSrc tableDataSrc)
	{ m_policyViewCommentTblDS = tableDataSrc; }


    /**
     * Requires setViolationGuid, setTargetName and setTargetType to have been called, because the
     * query binds the GUID and the timezone lookup uses the target name and type. An empty
     * returned table means no error was caught; it is also empty when the GUID matched no row.
     */
    public Hashtable initialize(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();
        // The locale from argument 1 drives the query's message localization and the resource
        // bundle, while dates are formatted with the locale from argument 2.
        m_locale = NLSUtil.getClientLocale(request, 1);
        m_contextPath = request.getContextPath();
        ResourceBundle resourcebundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);
        OracleConnection oracleconnection = null;
        PreparedStatement preparedstatement = null;
        ResultSet resultset = null;
        Hashtable hashtable = new Hashtable();

        // The country is bound as the second argument of both GET_MESSAGE calls, next to the
        // language.
        String country = PolicyJspUtil.getCountry(m_locale);

        try
        {
            oracleconnection = TrackUtilities.getConnection(servletContext, request);
            preparedstatement = oracleconnection.prepareStatement(PolicyViolDetails);
            preparedstatement.clearParameters();
            // The binding order must match the placeholders: language and country for the policy
            // name, then language and country for the category, and last the violation GUID for
            // HEXTORAW.
            int i = 1;
            preparedstatement.setString(i++, m_locale.getLanguage());
            preparedstatement.setString(i++, country);
            preparedstatement.setString(i++, m_locale.getLanguage());
            preparedstatement.setString(i++, country);
            preparedstatement.setString(i++, m_violation_guid);
            resultset = preparedstatement.executeQuery();

            String measuredAlertMessageNlsId = null;
            String measuredAlertMessageParams = null;

            // Only the first row is used. If there is none, every display field keeps its null or
            // zero value and no error entry is added.
            if (resultset != null && resultset.next())
            {

                // The target timezone region is looked up once and reused for all three formatted
                // dates, so every date on the page shows the target's local time.
                String timezoneRegion =
                    PolicyJspUtil.getTargetTimezoneRegion(oracleconnection,
							  m_targetName , m_targetType);

                // Populate these attributes for later use
                m_policyRuleDisplayName = resultset.getString("POLICY_NAME");
                m_categoryName = resultset.getString("CATEGORY");
                m_severity = resultset.getInt("VIOLATION_LEVEL");

                Timestamp t = resultset.getTimestamp("LAST_EVALUATION_DATE");
                // A missing last evaluation date becomes an empty string rather than being
                // formatted.
                m_last_eval_date = (null == t) ? "" :
                    PolicyJspUtil.getFormattedDate(t, NLSUtil.getClientLocale(request, 2), timezoneRegion);

                m_importanceVal =  resultset.getInt("IMPORTANCE");

                // Unlike the last evaluation date, this timestamp goes through
                // getNonNullTimestamp, so the result is always formatted without a null check
                // here.
                t  = PolicyJspUtil.getNonNullTimestamp(resultset, "NON_COMPLIANT_SINCE");
               m_non_compliant_since = PolicyJspUtil.getFormattedDate(t,
                                        NLSUtil.getClientLocale( request, 2), timezoneRegion );

                // The refresh time is the server's current time, shown in the target's timezone,
                // and it is set only when a violation row was found.
                t = new Timestamp((new java.util.Date()).getTime());
                m_page_refreshed_at = PolicyJspUtil.getFormattedDate(t, NLSUtil.getClientLocale(request, 2), timezoneRegion);

                m_message = resultset.getString("MESSAGE");
                measuredAlertMessageNlsId = resultset.getString("MESSAGE_NLSID");
                measuredAlertMessageParams = resultset.getString("MESSAGE_PARAMS");

                // Get localized severity message
                m_message = TargetMetricUtil.getLocalizedSeverityMessage(
                request, m_targetType, m_message,
                measuredAlertMessageNlsId, measuredAlertMessageParams);

				// Guarantees the page never receives a null message after localization.
				if (m_message == null)
					m_message = "";
            }
        }
        catch (SQLException e)
        {
			// The SQL error text becomes the page's main error text under the localized SQL_ERROR
			// title.
			logException(e);
			hashtable.put("titleText", resourcebundle.getString("SQL_ERROR"));
			hashtable.put("mainText",e.getMessage());
        }
        catch (Exception e1)
        {
			// Any other exception is reported under the same SQL_ERROR title as a database
			// failure.
			logException(e1);
			hashtable.put("titleText", resourcebundle.getString("SQL_ERROR"));
			hashtable.put("mainText",e1.getMessage());
			}
         finally
		{
			// Closes the connection, statement and result set whether the query succeeded or
			// threw.
			JDBCUtil.close(oracleconnection, preparedstatement, resultset);
		}



        // Runs outside the try block, so the comment table is built even when the detail query
        // failed; the table opens its own connection.
        m_policyViewCommentTblDS =
			new PolicyViewCommentTblDataSrc(pageInfo, m_violation_guid);


        return hashtable;
    }

    /**
     * Writes the full stack trace as a single error log entry.
     */
    protected static void logException(Throwable throwable)
    {
        StringWriter stringwriter = new StringWriter(1000);
        PrintWriter printwriter = new PrintWriter(stringwriter);
        throwable.printStackTrace(printwriter);
        m_logger.error(stringwriter.toString());
    }
}
