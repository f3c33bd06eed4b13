/*
 * Builds a sortable, paged table of the annotations for one violation: severity annotation
 * comments plus notification log entries for the same GUID, newest first. The constructor loads
 * the rows through populateData, then gives each column a comparator chosen from m_columnTypes.
 * populateData must run first, because it fills that array. selectValue answers the page's named
 * lookups for the current row and for each column's sort state, and passes other keys to
 * UIXDataSource. Query failures are logged and posted to the request through
 * PolicyJspUtil.setErrorMessage instead of being thrown.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PolicyViewCommentTblDataSrc extends UIXDataSource
{

	/**
	 * These indexes address cells in setDataAt and getDataAt and select sort columns;
	 * NO_OF_COLUMNS sizes both the base table and m_columnTypes.
	 */
	public static final int TIMESTAMP_COLUMN = 0;
	public static final int TYPE_COLUMN      = 1;
	public static final int USERNAME_COLUMN  = 2;
	public static final int MESSAGE_COLUMN   = 3;
	public static final int NO_OF_COLUMNS    = 4;

	
    /**
     * Per-column type codes, where 2 marks a date column and 0 a string column; the constructor
     * picks each comparator from them.
     */
    private int[] m_columnTypes;
    private Locale m_dateFormattingLocale = null;


	private static Category m_logger = 
  		Category.getInstance ("em.ecm.policy.PolicyViewCommentTblDataSrc");
    /**
     * Both UNION branches bind the same violation GUID. Notification rows get the fixed type
     * NOTIFICATION and the user <SYSTEM>, UNION drops identical rows, and the outer query sorts
     * the result newest first.
     */
    private static String policyCommentInfo =
		"SELECT annot.* " +
		"FROM ( " +
			"SELECT COLLECTION_TIMESTAMP,ANNOTATION_TYPE,USER_NAME,MESSAGE " +
			"FROM MGMT_SEVERITY_ANNOTATION " +
			"WHERE SEVERITY_GUID = HEXTORAW(?) " +
	
			"UNION " +
				"SELECT TIMESTAMP AS COLLECTION_TIMESTAMP," +
                        "'NOTIFICATION' AS ANNOTATION_TYPE, " +
			    	    "'<SYSTEM>' AS USER_NAME," +
					    "MESSAGE " +
		    	    "FROM MGMT_NOTIFICATION_LOG " +
		    	    "WHERE SOURCE_OBJ_TYPE = 1 AND SOURCE_OBJ_GUID = HEXTORAW(?) " +
             ") annot " +
        "ORDER BY annot.COLLECTION_TIMESTAMP DESC";

    public PolicyViewCommentTblDataSrc(PageInfo pageinfo, String violationGuid)
    {
        super(NO_OF_COLUMNS);
        setBlockSize(10);
        m_dateFormattingLocale = NLSUtil.getClientLocale(
						pageinfo.getServletRequest(), 2);

        // This call must come before the loop below, since it creates m_columnTypes; swapping the
        // order would dereference a null array.
        populateData(pageinfo, violationGuid );

        for(int i = 0; i < NO_OF_COLUMNS; i++)
        {
            // Every column starts with sort status 1.
            setColumnSortingStatus(i, 1);
            switch(m_columnTypes[i])
            {
            // Timestamps are stored as strings from getString, so the date comparator parses them
            // with the client's date formatting locale.
            case 2: // date column
                setComparator(i, new UIXDataSourceComparatorDate(i, m_dateFormattingLocale));
                break;
            default:
                setComparator(i, new UIXDataSourceComparatorString(i));
                break;
            }
        }

        // Applied after the loop so the loop's status 1 does not overwrite the timestamp column's
        // status 3.
        setColumnSortingStatus(TIMESTAMP_COLUMN, 3);
    }

	public void populateData(PageInfo pageinfo, String violationGuid)
	{
		initColumnTypes();
		
		HttpServletRequest request = pageinfo.getServletRequest();
		ServletContext servletContext = pageinfo.getServletContext();

		OracleConnection oracleconnection = null;
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
        ResourceBundle resourcebundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
		try
		{
			oracleconnection = TrackUtilities.getConnection(servletContext, request);
			preparedstatement = oracleconnection.prepareStatement(policyCommentInfo);

			preparedstatement.clearParameters();
			preparedstatement.setString(1, violationGuid);
			preparedstatement.setString(2, violationGuid);

			resultset = preparedstatement.executeQuery();
			int rowCount = 0;
			while (resultset != null && resultset.next())
			{
				// The row is appended first, and rowCount then addresses it, so the first result
				// goes to row 0, the second to row 1.
				addRows(1);
				setDataAt(rowCount, TIMESTAMP_COLUMN, resultset.getString("COLLECTION_TIMESTAMP"));
                String type = resultset.getString("ANNOTATION_TYPE");
                // A null ANNOTATION_TYPE is shown as the localized COMMENT label. A value equal to
                // NOTIFICATION after trimming, in any case (for example " notification "), gets
                // the localized NOTIFICATION label, and any other value is shown blank.
                if(type == null)
                    type = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "COMMENT", null);
                else if(type.trim().equalsIgnoreCase("NOTIFICATION"))
                    type = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "NOTIFICATION", null);
                else
                    type = "";
                setDataAt(rowCount, TYPE_COLUMN, type);
				setDataAt(rowCount, USERNAME_COLUMN, resultset.getString("USER_NAME"));
                setDataAt(rowCount, MESSAGE_COLUMN, resultset.getString("MESSAGE"));
				rowCount++;
            }
        }
		catch (SQLException sqlexception)
		{
			logException(sqlexception);
			hashtable.put("titleText", resourcebundle.getString("SQL_ERROR"));
			hashtable.put("mainText",sqlexception.getMessage());
		}
		catch (Exception exception)
		{
			logException(exception);
			hashtable.put("titleText", resourcebundle.getString("SQL_ERROR"));
			hashtable.put("mainText",exception.getMessage());
		}
		finally
		{
			JDBCUtil.close(oracleconnection, preparedstatement, resultset);
		}

		// The table is non-empty only when a catch block ran, so successful loads post no error.
		if (hashtable != null && !hashtable.isEmpty())
			PolicyJspUtil.setErrorMessage(hashtable, request);
	}

	private void initColumnTypes()
	{
			m_columnTypes = new int[NO_OF_COLUMNS];
			// The timestamp is the only date column, so only it gets the date comparator.
			m_columnTypes[TIMESTAMP_COLUMN] = 2; // date
			m_columnTypes[TYPE_COLUMN] = 0; // string
			m_columnTypes[USERNAME_COLUMN] = 0; // string
			m_columnTypes[MESSAGE_COLUMN] = 0;
	}

    /**
     * m_rowIndex is the current row as tracked by UIXDataSource, so each label lookup returns that
     * row's cell. A null key returns null without reaching the base class.
     */
    @Override
    public Object selectValue(RenderingContext context, Object select)
    {
		Object retVal = null;
		if (select != null)
		{
			 if(select.equals("LBL_TIMESTAMP"))
			{
				// The stored timestamp string is reformatted for display at render time, using the
				// client's date formatting locale.
				retVal = PolicyJspUtil.getFormattedDate((String)getDataAt(m_rowIndex,
						TIMESTAMP_COLUMN), m_dateFormattingLocale);             	
			}
             else if (select.equals("LBL_TYPE") )
             {  
				retVal = getDataAt(m_rowIndex, TYPE_COLUMN);
			}
             else if (select.equals("LBL_NAME") )
             {
				retVal = getDataAt(m_rowIndex, USERNAME_COLUMN);
			}
			else if (select.equals("LBL_MESSAGE"))
			{
				retVal = getDataAt(m_rowIndex, MESSAGE_COLUMN);
			}
            else if(select.equals("SORT_TIMESTAMP"))
            {
				// The SORT_ keys report each column's current sort status as a string for the
				// column headers.
				retVal = getColumnSortingStatusString(TIMESTAMP_COLUMN);
            }
            else if(select.equals("SORT_TYPE"))
            {
				retVal = getColumnSortingStatusString(TYPE_COLUMN);
            }
            else if(select.equals("SORT_NAME"))
            {
				retVal = getColumnSortingStatusString(USERNAME_COLUMN);
            }
            else if(select.equals("SORT_MESSAGE"))
            {
				retVal = getColumnSortingStatusString(MESSAGE_COLUMN);
            }
	    else{
			retVal = super.selectValue(context, select);
	      }

        }
        return retVal;
	}


    /**
     * Writes the full stack trace as a single error log entry, matching the bean's logging.
     */
    protected static void logException(Throwable t)
    {
        StringWriter strWriterErr = new StringWriter(1000);
        PrintWriter printWriterErr = new PrintWriter(strWriterErr);
        t.printStackTrace(printWriterErr);
        m_logger.error(strWriterErr.toString());

    }
}
