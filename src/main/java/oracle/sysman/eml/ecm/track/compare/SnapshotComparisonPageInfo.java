package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.DuplicateSnapshotException;
import oracle.sysman.eml.ecm.track.RemoteAccessException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SnapshotComparisonPageInfo
{
	/*~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	 *    Class Variables
	 ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/

	// Holds the first target name
	private String m_firstTargetName;

	// Holds the second target name
	private String m_secondTargetName;

	// Holds the first file name
	private String m_firstFileName;

	// Holds the second file name
	private String m_secondFileName;

	// Holds the first target snapshot time stamp
	private String m_firstTargetTimestamp;

	// Holds the second target snapshot time stamp
	private String m_secondTargetTimestamp;

	// Holds the first target snapshot timezone
	private String m_firstTargetTimezone;

	// Holds the second target snapshot timezone
	private String m_secondTargetTimezone;

	// Holds the first target OS summary
	private String m_firstTargetOsSummary;

	// Holds the second target OS summary
	private String m_secondTargetOsSummary;

	// Holds the frst target hardware summary
	private String m_firstTargetHwSummary;

	// Holds the second target hardware summary
	private String m_secondTargetHwSummary;

	// Holds the first target snapshot guid
	private String m_firstTargetSnapshotGuid;

	// Holds the second target snapshot guid
	private String m_secondTargetSnapshotGuid;

	// Holds the comparison guid
	private RAW m_savedComparisonGuid;

	// Holds the comparison properties
	private HashMap m_savedComparisonProperties;

	// The selected index of the first target's related table
	private String m_firstTargetRelatedTableSelectedIndex;

	// The selected index of the second target's related table
	private String m_secondTargetRelatedTableSelectedIndex;

	// The session id GUID.
	private RAW m_sessionId;

	private static final String TARGET_NAME_COMPARISON_PROPERTY      = "TargetName";
	private static final String FILE_NAME_COMPARISON_PROPERTY        = "FileName";
	private static final String TARGET_TIME_STAMP_COMPARISON_PROPERTY = "TargetTimestamp";
	private static final String TARGET_TIMEZONE_COMPARISON_PROPERTY  = "TargetTimezone";
	private static final String TARGET_OS_SUMMARY_COMPARISON_PROPERTY = "OsSummary";
	private static final String TARGET_HW_SUMMARY_COMPARISON_PROPERTY = "HwSummary";

	/**
	 * These are array positions into each saved property pair. Left maps to the first target and
	 * right to the second.
	 */
	private static final int LHS_COMPARISON_PROPERTY_INDEX = 0;
	private static final int RHS_COMPARISON_PROPERTY_INDEX = 1;


	public SnapshotComparisonPageInfo(OracleConnection conn,
			BajaContext context,
			Page page,
			PageEvent event)
			throws Exception
	{
		// The session id has to be set before _getSnapshotGuid runs, because creating a live
		// snapshot looks its GUID up by this session.
		m_sessionId = TrackUtilities.getSessionId(conn, context.getServletRequest().getSession(true));
		// A null result here means the page carried no saved comparison. In that case the target
		// and file names come from page properties instead of the repository.
		m_savedComparisonGuid = TrackUtilities.convertHexToRaw(conn,
				page.getProperty("compGUID"));

		/*~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		 * Decide whether to grab the comparison parameters from the repository or from the page.
		 *  If m_savedComparisonGuid != null, we should look in the repository. Otherwise,
		 *  look on the page.
		~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/
		if (m_savedComparisonGuid != null)
		{
			// On this path the timestamps, timezones, OS summaries and hardware summaries are
			// filled. On the page path those fields stay null.
			_setSavedComparisonPropertiesFromRepository(context, conn);
		}
		else
		{
			_setSavedComparisonPropertiesFromPage(context, page);
		}

		/*~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
		 *  Get the snapshot GUIDs for the first and second targets.
		~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/
		m_firstTargetSnapshotGuid = _getSnapshotGuid(context,
				conn,
				page,
				event,
				"host",
				"fguid",
				m_firstTargetName,
				m_firstFileName);

		// The second target is resolved in the same way as the first, but from the "sguid"
		// property. Both sides use the "host" target type.
		m_secondTargetSnapshotGuid = _getSnapshotGuid(context,
				conn,
				page,
				event,
				"host",
				"sguid",
				m_secondTargetName,
				m_secondFileName);

		// Get the selected row index of the first target selected by the User.
		m_firstTargetRelatedTableSelectedIndex =
				page.getProperty("firstTargetRelatedTableSelectedIndex");

		// Get the selected row index of the second target selected by the User.
		m_secondTargetRelatedTableSelectedIndex =
				page.getProperty("secondTargetRelatedTableSelectedIndex");

	}

	public String getFirstTargetName()
	{
		return m_firstTargetName;
	}

	public String getSecondTargetName()
	{
		return m_secondTargetName;
	}

	public String getFirstFileName()
	{
		return m_firstFileName;
	}

	public String getSecondFileName()
	{
		return m_secondFileName;
	}

	public String getFirstTargetTimestamp()
	{
		return m_firstTargetTimestamp;
	}

	public String getSecondTargetTimestamp()
	{
		return m_secondTargetTimestamp;
	}

	public RAW getComparisonGUID()
	{
		return m_savedComparisonGuid;
	}

	public String getFirstTargetSnapshotGUID()
	{
		return m_firstTargetSnapshotGuid;
	}

	public String getSecondTargetSnapshotGUID()
	{
		return m_secondTargetSnapshotGuid;
	}

	public String getFirstTargetRelatedTableSelectedIndex()
	{
		return m_firstTargetRelatedTableSelectedIndex;
	}

	public String getSecondTargetRelatedTableSelectedIndex()
	{
		return m_secondTargetRelatedTableSelectedIndex;
	}

	public String getFirstTargetOsSummary()
	{
		return m_firstTargetOsSummary;
	}

	public String getSecondTargetOsSummary()
	{
		return m_secondTargetOsSummary;
	}

	public String getFirstTargetHwSummary()
	{
		return m_firstTargetHwSummary;
	}

	public String getSecondTargetHwSummary()
	{
		return m_secondTargetHwSummary;
	}

	/*---------------------------------------------
	 | setPagePropertiesOnDestinationURL
	 | Mutator method:
	 |******************************************************************************
	 | Set the page properties. This needs to be done so that when a nav link is
	 | clicked in the page header, we can come back to the page we started with
	 | with with the same snapshot GUIDs.
	 *=============================================================================*/
	public void setPagePropertiesOnDestinationURL(HashMap pageProps)
	{
		// Set both the target and snapshot related parameters
		if (null != m_firstTargetName)
			pageProps.put("firstCompareTarget", m_firstTargetName);

		// Null values are skipped, so the destination URL carries only the properties this page
		// actually resolved.
		if (null != m_secondTargetName)
			pageProps.put("secondCompareTarget", m_secondTargetName);

		if (null != m_firstFileName)
			pageProps.put("firstCompareFile", m_firstFileName);

		if (null != m_secondFileName)
			pageProps.put("secondCompareFile", m_secondFileName);

		/*---------------------------------------------------------------------------------
		 | If m_savedComparisonGuid is non-null, we can get the Hex string
		 | directly out of the RAW.
		---------------------------------------------------------------------------------*/
		if (null != m_savedComparisonGuid)
		{
			// The inner null test repeats the enclosing check, so this always holds the hex string
			// of the GUID.
			String savedComparisonGuid = (m_savedComparisonGuid != null ?m_savedComparisonGuid.stringValue() : null);
			pageProps.put("compGUID", savedComparisonGuid);
		}

		// Set snapshot GUIDs
		if (null != m_firstTargetSnapshotGuid)
			pageProps.put("fguid", m_firstTargetSnapshotGuid);

		if (null != m_secondTargetSnapshotGuid)
			pageProps.put("sguid",  m_secondTargetSnapshotGuid);

		// Retain the selected index of the first target selected by the User.
		if (null != m_firstTargetRelatedTableSelectedIndex)
		{
			// The selected indexes are passed through as the same strings read from the page, so
			// the selection survives the navigation.
			pageProps.put("firstTargetRelatedTableSelectedIndex",
					m_firstTargetRelatedTableSelectedIndex);
		}

		// Retain the selected index of the second target selected by the User.
		if (null != m_secondTargetRelatedTableSelectedIndex)
		{
			pageProps.put("secondTargetRelatedTableSelectedIndex",
					m_secondTargetRelatedTableSelectedIndex);
		}
	}

	/*---------------------------------------------
	 | getPagePathWithPagePropertiesAndEvent
	 | Accessor method:
	 |******************************************************************************
	 | Return a URL (relative to the application context) to the supplied page path,
	 | including the page's properties and event parameters specified in the
	 | HashMap.  This method is used when changing pages.
	 *=============================================================================*/
	public String getPagePathWithPagePropertiesAndEvent(BajaContext context,
			String pagePath,
			HashMap pageProps,
			HashMap eventParams)
	{
		// A null map is replaced rather than rejected. Callers may pass only event parameters.
		if (pageProps == null)
		{
			pageProps = new HashMap();
		}

		// Set the snapshot per target page properties
		setPagePropertiesOnDestinationURL(pageProps);

		// The caller's map is changed in place when it is not null, because the comparison
		// properties are added to it.
		return EcmUIUtil.constructURLWithPageProperties(context, pagePath, pageProps, eventParams);
	}

	/*------------------------------------------------------------------
	 Create a LIVE config collection and return the GUID
	------------------------------------------------------------------*/
	static String createLiveSnapshotAndReturnGUID(BajaContext  context,
			OracleConnection dBc,
			Page page, PageEvent event,
			String targetName,
			String targetType,
			String firstFileName,
			RAW    sessionId
	)
			throws RemoteAccessException,RepositoryOperationException,
			GettingComponentException,DuplicateSnapshotException,
			SQLException
	{
		String guidAsStr = null;

		// Refreshes the host configuration first, so that the snapshot lookup below can find the
		// newly collected live data.
		SnapshotFactory.refreshHostConfig(targetName,
				targetType,
				TrackUtilities.getServletContext(context),
				context.getServletRequest());

		// The lookup is narrowed to the "host_configuration" snapshot for this file and session.
		// The result is null when no such snapshot exists, and then this method returns null.
		RAW guid = PersistenceUtil.getSnapshotGuid(dBc,
				targetName,
				targetType,
				"host_configuration",
				firstFileName,
				sessionId);

		if (guid!=null)
		{
			guidAsStr = guid.stringValue();
		}

		return guidAsStr;
	}

	/*-------------------------------------
	 | _getSavedComparisonProperty
	 | Retrieves the parameter value from
	 | m_savedComparisonProperties and
	 | returns it to the caller. The value
	 | property value is in the LeftHandSide
	 | or right hand side corresponding to
	 | side.
	 *-------------------------------------*/
	private String _getSavedComparisonProperty(String propertyName,
			int side)
	{
		// Needs m_savedComparisonProperties to be loaded, which happens only on the repository
		// path. A name with no entry gives null, and a side value may also be null if the column
		// was null.
		String[] property = (String[])m_savedComparisonProperties.get(propertyName);
		String result = null;
		if (property != null)
		{
			result = property[side];
		}

		return result;
	}

	/*---------------------------------------------
	 | getSavedComparisonProperties
	 | Helper method:
	 |******************************************************************************
	 | Takes map of properties from getComparisonProperties and packages them up
	 | into a hash map.
	 *=============================================================================*/
	public static HashMap _getSavedComparisonProperties(OracleConnection conn,
			RAW comparisonGUID, HttpServletRequest request)
			throws SQLException,
			RepositoryOperationException
	{
		HashMap comparisonProperties = new HashMap();
		ResultSet resultSet = null;
		OracleCallableStatement statement = null;

		try
		{
			Object[] inArgs = new Object[]
				{
						comparisonGUID
				};
			// The type code 5 is the JDBC type given to the single in argument, the comparison
			// GUID, at index 1 in the call below.
			int[] inArgTypes = new int[]
				{
						5
				};
			int[] inArgIndices = new int[]
				{
						1
				};
			int[] outArgIndices = new int[]
				{
						2
				};

			// Runs the stored procedure with the comparison GUID bound to the first placeholder
			// and a cursor read back from the second. The result array holds the out values at
			// index 0, with the cursor first, and the statement at index 1, so both can be closed
			// in the finally block.
			Object[] result = SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(conn,
					"begin host_config_comparison.get_comparison_properties( ?, ? ); end;",
					inArgs, inArgTypes, inArgIndices, outArgIndices);
			Object[] results = (Object[])result[0];
			resultSet = (ResultSet)results[0];
			statement = (OracleCallableStatement)result[1];

			while (resultSet.next())
			{
				String name = resultSet.getString(1);

				String leftValue = resultSet.getString(2);
				String rightValue = resultSet.getString(3);

				// Each entry is indexed by side: element 0 holds the left value and element 1 the
				// right value, matching the LHS and RHS index constants.
				String[] entry =
					new String[]
						{
								leftValue, rightValue
						};

				// A name that appears in more than one row keeps only the values from its last
				// row.
				comparisonProperties.put(name, entry);
			}
		}
		finally
		{
			// Closes the statement and the cursor even when reading a row fails. The empty check
			// comes after this, so it runs only on a fully read result.
			JDBCUtil.close(statement, resultSet);
		}

		// An empty property set is treated as a missing comparison, so callers never receive an
		// empty map. The repository error raised here means the comparison has to be run again.
		if (comparisonProperties.size() == 0)
		{
			throw new RepositoryOperationException

					("SQLException: The comparison results are no longer available in the repository. Please perform the comparison again.",
							TrackResourceBundle.class.getName(),
							"ERROR_IN_COMP_GUID",
							null,null
					);
		}

		return comparisonProperties;
	}

	/*-----------------------------------------------------------
	 | setSavedComparisonPageinfoFromPage
	 | Impl Method:
	 |******************************************************************************
	 | Takes the comparison page properties and sets them in the appropriate member
	 | fields.
	 *===========================================================================*/
	private void _setSavedComparisonPropertiesFromPage(BajaContext context,
			Page page)
	{
		m_firstTargetName = page.getProperty("firstCompareTarget");
		m_secondTargetName =  page.getProperty("secondCompareTarget");
		m_firstFileName = page.getProperty("firstCompareFile");
		m_secondFileName = page.getProperty("secondCompareFile");
	}

	/*-----------------------------------------------------------
	 | _setSavedComparisonPropertiesFromRepository
	 | Impl Method:
	 |******************************************************************************
	 | Takes the saved comparison properties from the repository and sets them in
	 | the appropriate member fields.
	 *===========================================================================*/
	private void _setSavedComparisonPropertiesFromRepository(BajaContext context,
			OracleConnection conn)
			throws SQLException,
			RepositoryOperationException
	{
		/*---------------------------------------------------------------------------
		 | Retrieve the comparison map specified by the saved comparison guid, then
		 | pull the individual properties out of the map.
		---------------------------------------------------------------------------*/
		m_savedComparisonProperties = _getSavedComparisonProperties(
				conn,
				m_savedComparisonGuid,
				context.getServletRequest());

		/*------------------------------------------------
		 | _getSaveComparisonProperty(x,0) means left side
		 | _getSavedComparisonProperty(x,1) means right side
		-------------------------------------------------*/
		m_firstTargetName    = _getSavedComparisonProperty(TARGET_NAME_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);
		m_secondTargetName   = _getSavedComparisonProperty(TARGET_NAME_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);
		m_firstFileName      = _getSavedComparisonProperty(FILE_NAME_COMPARISON_PROPERTY, LHS_COMPARISON_PROPERTY_INDEX);
		m_secondFileName     = _getSavedComparisonProperty(FILE_NAME_COMPARISON_PROPERTY, RHS_COMPARISON_PROPERTY_INDEX);
		// for the First target snapshot time stamp.
		m_firstTargetTimestamp = _getSavedComparisonProperty(TARGET_TIME_STAMP_COMPARISON_PROPERTY,LHS_COMPARISON_PROPERTY_INDEX);
		m_firstTargetTimezone = _getSavedComparisonProperty(TARGET_TIMEZONE_COMPARISON_PROPERTY,LHS_COMPARISON_PROPERTY_INDEX);
		// The raw timestamp read above is replaced by its display form. After this line the field
		// no longer holds a value that Timestamp.valueOf can parse.
		m_firstTargetTimestamp = _convertTimeStampIntoUIDisplayFormatWithTZ(context,
				m_firstTargetTimestamp, m_firstTargetTimezone);
		// for the Second target snapshot time stamp.
		m_secondTargetTimestamp  = _getSavedComparisonProperty(TARGET_TIME_STAMP_COMPARISON_PROPERTY,RHS_COMPARISON_PROPERTY_INDEX);
		m_secondTargetTimezone = _getSavedComparisonProperty(TARGET_TIMEZONE_COMPARISON_PROPERTY,RHS_COMPARISON_PROPERTY_INDEX);
		m_secondTargetTimestamp = _convertTimeStampIntoUIDisplayFormatWithTZ(context,
				m_secondTargetTimestamp, m_secondTargetTimezone);

		// Summary information for both targets
		m_firstTargetOsSummary = _getSavedComparisonProperty(TARGET_OS_SUMMARY_COMPARISON_PROPERTY,LHS_COMPARISON_PROPERTY_INDEX);
		m_secondTargetOsSummary = _getSavedComparisonProperty(TARGET_OS_SUMMARY_COMPARISON_PROPERTY,RHS_COMPARISON_PROPERTY_INDEX);
		m_firstTargetHwSummary = _getSavedComparisonProperty(TARGET_HW_SUMMARY_COMPARISON_PROPERTY,LHS_COMPARISON_PROPERTY_INDEX);
		m_secondTargetHwSummary = _getSavedComparisonProperty(TARGET_HW_SUMMARY_COMPARISON_PROPERTY,RHS_COMPARISON_PROPERTY_INDEX);

	}

	/*------------------------------------------------------------
	 | _convertTimeStampIntoUIDisplayFormat
	 | Convert the time stamp into the display format acceptable to
	 | the UI.
	 *------------------------------------------------------------*/
	private static String _convertTimeStampIntoUIDisplayFormat(BajaContext context,
			String timeStampAsStr)
	{
		// A missing timestamp stays null and is never formatted. A non-null value must be in the
		// JDBC escape form yyyy-mm-dd hh:mm:ss[.f...], otherwise valueOf throws
		// IllegalArgumentException.
		if (timeStampAsStr == null)
		{
			return null;
		}
		Timestamp timeStamp = Timestamp.valueOf(timeStampAsStr);

		return NLSUtil.getFormattedDate(context, timeStamp);
	}

	/*------------------------------------------------------------
	 | _convertTimeStampIntoUIDisplayFormatWithTZ
	 | Convert the time stamp into the display format acceptable to
	 | the UI with the target timezone.
	 *------------------------------------------------------------*/
	private static String _convertTimeStampIntoUIDisplayFormatWithTZ(BajaContext context,
			String timeStampAsStr, String timezone)
	{
		// The request is read only to find the client locale. Dates are formatted in that locale,
		// shown in the target's own timezone.
		HttpServletRequest req = context.getServletRequest();
		if (timeStampAsStr == null)
		{
			return null;
		}
		Timestamp timeStamp = Timestamp.valueOf(timeStampAsStr);

		return NLSUtil.getFormattedDateWithTZ
				(NLSUtil.getClientLocale(req), timeStamp,timezone);
	}

	/*-----------------------------------------------------------------
	 | _getSnapshotGuid
	 | Impl (Helper) method:
	 |******************************************************************************
	 | Get the snapshot GUID for the specified target name from the page property.
	 | If it is missing or "A", look the snapshot up in the repository, or create
	 | a live snapshot when none is found there.
	 *===================================================================*/
	private String _getSnapshotGuid(BajaContext context,
			OracleConnection conn,
			Page page,
			PageEvent event,
			String targetType,
			String targetGuidPropertyName,
			String targetName,
			String fileName)
			throws Exception
	{
		// Get the snapshot GUID from the page.
		String resultGUID = page.getProperty(targetGuidPropertyName);

		/*-----------------------------------------
		 | If the snapshot GUID is empty or "A",
		 | and at least one of the targetName or
		 | file name are not empty, try to get
		 | the snapshot GUID from them.
		-----------------------------------------*/
		if ((   (resultGUID==null) || resultGUID.equals("A"))
				&&
		    ((targetName != null) || (fileName != null))
				)
		{
			// See if we can find the snapshot in the repository
			RAW guid = PersistenceUtil.getSnapshotGuid(conn,
					targetName, targetType, null, fileName, null);

			// The repository lookup goes by target name, target type and file name. A live
			// snapshot is created only for a named target.
			if (guid != null)
			{
				resultGUID = guid.stringValue();
			}
			else if (targetName != null)  // Snapshot not found in repository
			{
				// Process a LIVE snapshot
				resultGUID = createLiveSnapshotAndReturnGUID(
						context,
						conn,
						page,
						event,
						targetName,
						targetType,
						fileName,
						m_sessionId);
			}
		}

		// The page value is returned unchanged when it is non-null and not "A". It is also
		// returned unchanged when both the target name and the file name are null, and in that
		// case the result may be null or "A".
		return resultGUID;
	}

}
