package oracle.sysman.emSDK.util.jdk;

import java.sql.ResultSet;
import java.text.Collator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.i18n.util.OraLocaleInfo;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sch.ScheduleTZService;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NLSUtil
{
    private static final Category m_log = Category.getInstance(NLSUtil.class);
    private static final String m_timezoneAllRegionsSQL = 
        "SELECT TO_CHAR(SYSTIMESTAMP,'TZR'), 0 FROM DUAL UNION SELECT DISTINCT tzname, 1 FROM v$timezone_names ORDER BY 2";

    public static final int LOCALE_LANGUAGE = 1;
    public static final int LOCALE_GENERIC_FORMAT = 2;

	private static final OptimisticHashMap _supportedLocaleMap = new OptimisticHashMap();

	private static final String BUNDLE_NAME = "oracle.sysman.emSDK.eml.SDKUIMsg";

	public static final Locale DEFAULT_LOCALE = Locale.UK;


	/**
     * Date formatting methods
     */

    public static final String getFormattedDate(ServletContext context, HttpServletRequest req, Date dateObj)
    {
        return getFormattedDate(getClientLocale(req), dateObj, DateFormat.MEDIUM);
    }

    public static final String getFormattedDate(Locale locale, Date dateObj)
    {
        return getFormattedDate(locale, dateObj, DateFormat.MEDIUM);
    }

    public static final String getFormattedDate(Locale locale, Date dateObj, int style)
    {
        if (dateObj == null) return null;
        
        String formattedDate = null;

        // Any style other than SHORT, MEDIUM or LONG, including FULL, is replaced by MEDIUM.
        if (style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.MEDIUM)
            style = DateFormat.MEDIUM;

        try
        {
            DateFormat formatter = DateFormat.getDateTimeInstance(style, style, locale);
            formattedDate = formatter.format(dateObj);
        }
        catch (Exception e)
        {
            m_log.warn("NLSUtil: Error attempting to format date using style (" + style + ") : " + dateObj, e);
            return null;
        }

        return formattedDate;
    }

    public static final String getFormattedDate(Locale locale, Date dateObj, String pattern)
    {
        if (dateObj == null || pattern == null) return null;

        String formattedDate = null;

        try
        {
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(pattern, locale);
            formattedDate = formatter.format(dateObj);
        }
        catch (Exception e)
        {
            m_log.warn("NLSUtil: Error attempting to format date using pattern (" + pattern + ") : " + dateObj, e);
            return null;
        }

        return formattedDate;
    }

    public static final String getFormattedDate(oracle.cabo.servlet.BajaContext bajaContext, Date dateObj)
    {
        HttpServletRequest req = bajaContext.getServletRequest();
        return getFormattedDate(getClientLocale(req), dateObj);
    }

    public static final String getFormattedDate(Date dateObj)
    {
        String sdate = null;
        // Uses the JVM default locale and zone. A null date throws here, unlike the other
        // overloads.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.LONG);
        sdate = formatter.format(dateObj);
        return sdate;
    }

	/**
	 * Formatted date and time of the given region dateObj. The region should be the
	 * name like America/Los_Angeles or offset like +05:00.
	 * The time is adjusted to the region.
	 */
    public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region)
    {
        return getFormattedDateWithTZ(locale, dateObj, region, 0, true);
    }


	/**
	 * Formatted date and time of the given region dateObj. The region should be the
	 * name like America/Los_Angeles or offset like +05:00.
	 * Whether adjust the time or not depending on adjust.
	 */
    public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, boolean adjust)
    {
        return getFormattedDateWithTZ(locale, dateObj, region, 0, adjust);
    }


	/**
	 * Formatted date and time of the given region dateObj. The region should be the
	 * name like America/Los_Angeles or offset like +05:00.
	 * The form of the time zone name depends on namelen.
	 */

    public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, int namelen)
    {
        return getFormattedDateWithTZ(locale, dateObj, region, namelen, true);
    }


	/**
     * Formatted date and time of the given region dateObj. The region should be the
     * name like America/Los_Angeles, CET or offset like +05:00.
     * A namelen of 1 uses the Oracle display name of the zone, any other value the
     * short Java display name.
     * Whether adjust the time or not depending on adjust.
	 */


	public static final String getFormattedDateWithTZ(Locale locale, Date dateObj, String region, int namelen, boolean adjust)
    {
		String formattedDate = null;
		// A null date means now, and a null locale means the JVM default.
		if (dateObj == null) dateObj = new Date();
		if (locale == null) locale = Locale.getDefault();

		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		TimeZone zone = null;

		// If region is passed as null, get default
		if (region == null || region.length() < 1)
		{
			zone = TimeZone.getDefault();
		}
		else
		{
			// A colon marks a numeric offset such as +05:00. With adjust the time is formatted at
			// that offset; it is labelled with the TZ_UTC text, and namelen has no effect.
			if (region.indexOf(":") > 0)
			{
				String rname = "";
				int colon = region.indexOf(":");
				int hours = 0;
				int minutes = 0;
				try
				{
					if (region.charAt(0) == '+')
					{
						hours = (new Integer(region.substring(1, colon))).intValue();
					}
					else
					{
						hours = (new Integer(region.substring(0, colon))).intValue();
					}
					minutes = (new Integer(region.substring(colon + 1, region.length()))).intValue();
					if (adjust)
					{
						formatter.setTimeZone(new SimpleTimeZone(((hours * 60) + (region.startsWith("-") ? -minutes : minutes)) * 60000, region));
					}
					rname = MessageFormat.format((ResourceBundle.getBundle(CommonResourceBundle.class.getName(), locale)).getString("TZ_UTC"), region);
            	}
            	catch (NumberFormatException e)
				{
					m_log.error("Invalid region name format: " + region);
					rname = "";
            	}

				formattedDate = formatter.format(dateObj) + " " + rname;
            	return formattedDate;
			}
            else
            {
            	// An id TimeZone does not know resolves to GMT rather than failing.
            	zone = TimeZone.getTimeZone(region);
			}
		}


		if (adjust)
		{
			formatter.setTimeZone(zone);
		}

		if (namelen == 1)
		{
			formattedDate = formatter.format(dateObj) + " " +
			OraDisplayLocaleInfo.getInstance(locale).getDisplayTimeZone(zone);
		}
		else
		{
			formattedDate = formatter.format(dateObj) + " " +
			zone.getDisplayName(zone.inDaylightTime(dateObj), TimeZone.SHORT, locale);
		}


		return formattedDate;
	}

	/**
	 * Check the precompiled timezone IDs in OraLocaleInfo and return only the IDs that exist in database
	 * if possible, otherwise return the built-in times
	 * This is the method to call if the short timezone names are requested
	 */

	public static final TimeZoneDisplay[] getTimeZonesForDisplay(HttpServletRequest request)
	{
		return getTimeZonesForDisplay(request, TimeZoneDisplay.SHORT);
	}

	/**
	 * Check the precompiled timezone IDs in OraLocaleInfo and return only the IDs that exist in database
	 * if possible, otherwise return the built-in times
	 */
	public static final TimeZoneDisplay[] getTimeZonesForDisplay(HttpServletRequest request, int tzlen)
	{

		if (request == null) return null;

		Locale locale = getClientLocale(request);

		Object[][] regions = null;
		TimeZoneDisplay[] tzd = null;

		ServletContext context = request.getSession().getServletContext();
        OraDisplayLocaleInfo.getInstance(locale);

		// Get time zone ids
		if (tzlen == TimeZoneDisplay.SHORT)
		{
			regions = (Object[][])context.getAttribute("timezoneRegions");
			if (regions == null || regions.length < 1)
			{
				getSupportedTZIDs(request, tzlen);
				regions = (Object[][])context.getAttribute("timezoneRegions");
			}
		}
		else
		{
			regions = (Object[][])context.getAttribute("databaseRegions");
			if (regions == null || regions.length < 1)
			{
				getSupportedTZIDs(request, tzlen);
				regions = (Object[][])context.getAttribute("databaseRegions");
			}
		}


		// regions comes from the context cache after a possible reload. If loading failed it can
		// still be null and this line throws.
		tzd = new TimeZoneDisplay[regions.length];
		for (int i=0; i < tzd.length; i++)
		{
			tzd[i] = new TimeZoneDisplayInternal((String)(regions[i][0]), locale, tzlen, ((Integer)regions[i][1]).intValue());
		}

		return tzd;
	}

	/**
	 * A list of additional supported timezones to be added to the built-in list, and GMT timezones
	 *
	 */
	public static final TimeZoneDisplay[] getTimeZonesForDisplay(HttpServletRequest request, String[] addRegions)
	{
		if (request == null) return null;
		if (addRegions == null || addRegions.length < 1)
		{
			return getTimeZonesForDisplay(request, TimeZoneDisplay.SHORT);
		}

		Object[][] regions = null;
 		TimeZoneDisplay[] tzd = null;

		Locale locale = getClientLocale(request);
		ServletContext context = request.getSession().getServletContext();
        OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);

		regions = (Object[][])context.getAttribute("timezoneRegions");
		if (regions == null || regions.length < 1)
		{
			getSupportedTZIDs(request, TimeZoneDisplay.SHORT);
			regions = (Object[][])context.getAttribute("timezoneRegions");
		}

		// Add the ones we want to add to the list and remove the ones we want to discard
		int totsize = addRegions.length + regions.length;

		TZComparator tzc = new TZComparator(locale);

		Object[][] sortArray = new Object[totsize][3];

		String dName = null;

		// Add the database regions to the array
		int i = 0;
		int j = 0;
		for (i=0; i < regions.length; i++)
		{
			dName = oidl.getDisplayTimeZone((String)(regions[i][0]));
			sortArray[i] = new Object[] {dName, regions[i][1], regions[i][0]};
		}

		// i continues from the end of the database rows, so added regions fill the remaining
		// slots. Their offset comes from their display name, not from a stored value.
		for (j=0; i < totsize && j < addRegions.length; i++,j++)
		{
			dName = oidl.getDisplayTimeZone(addRegions[j]);
			sortArray[i] = new Object[] {dName, new Integer(getUTCOffset(dName)), addRegions[j]};
		}

 		long starttime1 = System.currentTimeMillis();
		Arrays.sort(sortArray, tzc);
		long endtime1 = System.currentTimeMillis();
		long mergetime1 = endtime1 - starttime1;
		if (m_log.isDebugEnabled())
		{
			m_log.debug("mergetime1=" + mergetime1 + " sortArray.length=" + sortArray.length);
		}

		// Now eliminate repeat entries , possible if default gmt times were in alternate lists
		ArrayList newArray = new ArrayList();
		boolean found = false;
		int type = TimeZoneDisplay.SHORT;
        Collator coll = Collator.getInstance(locale);
		if (sortArray.length > 1)
		{
			for (i=0; i < sortArray.length-1; i++)
			{
				// A row is kept when it differs from its successor, so only the last copy of each
				// run of equal rows survives. The second-to-last row is always kept, because the
				// final row is handled after the loop.
				if (tzc.compare(sortArray[i], sortArray[i+1]) != 0 || i == sortArray.length-2)
				{
					// If two kept neighbours share a display name, short names cannot tell the
					// regions apart. The whole list then switches to LONG names, which append the
					// region id.
					if (!found)
					{
						dName = (String)sortArray[i][0];
						if (coll.compare(dName, (String)sortArray[i+1][0]) == 0)
						{
							type = TimeZoneDisplay.LONG;
							found = true;
						}
					}
					newArray.add(sortArray[i]);
				}
			}
		}
		// The last entry is kept unless it repeats the one before it
		if (sortArray.length == 1 || (sortArray.length > 1 && tzc.compare(sortArray[sortArray.length-2], sortArray[sortArray.length-1]) != 0))
		{
			newArray.add(sortArray[sortArray.length-1]);
		}
		tzd = new TimeZoneDisplay[newArray.size()];
		for (i=0; i < tzd.length; i++)
		{
			Object[] thisEntry = (Object[])newArray.get(i);
			tzd[i] = new TimeZoneDisplayInternal((String)thisEntry[2], locale, type, ((Integer)thisEntry[1]).intValue());
		}

		return tzd;
	}

	/**
	 * Get the list of timezone IDs supported by the compiled timezones within the SDK and supported
	 * by this database.
	 */
	public static final String[] getSupportedTZIDs(HttpServletRequest request, int size)
	{
		String[] regions = null;
		ServletContext context = request.getSession().getServletContext();

		Locale locale = getClientLocale(request);

		OracleConnection conn = null;

		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		try
		{
			// The connection is closed in finally, even when the cached lists mean it is never
			// used. Any failure yields null.
			conn = (OracleConnection)connSrv.getConnection(request);
			return getSupportedTZIDs(context, conn, locale, size);
		}
		catch (Exception e)
		{
			m_log.error("Error " + e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}
		return regions;
	}

	/**
	 * Get the list of timezone IDs supported by the compiled timezones within the SDK and supported
	 * by this database.
	 */

	public static final String[] getSupportedTZIDs(ServletContext context, OracleConnection conn , Locale locale, int size)
	{
		if (size == TimeZoneDisplay.SHORT)
		{
			Object[][] regions = (Object[][])context.getAttribute("timezoneRegions");
			if (regions != null && regions.length > 0 )
			{
				String[] regionStrings = new String[regions.length];
				for (int i=0; i < regionStrings.length; i++)
				{
					regionStrings[i] = (String)regions[i][0];
				}
				return regionStrings;
			}
		}

		// LONG callers, and SHORT callers with no cache, read the full database list, loading it
		// on first use.
		Object[][] dbRegions = (Object[][])context.getAttribute("databaseRegions");
		if (dbRegions == null || dbRegions.length < 1)
		{
			getTZDs(context, conn, locale);
			dbRegions = (Object[][])context.getAttribute("databaseRegions");
			if (dbRegions == null)
			{
				dbRegions = new Object[0][2];
			}
		}

		// If we want the long names return all in database
		if (size == TimeZoneDisplay.LONG)
		{
			String[] regionStrings = new String[dbRegions.length];
			for (int i=0; i < regionStrings.length; i++)
			{
				regionStrings[i] = (String)dbRegions[i][0];
			}
			return regionStrings;
		}

		// Set the method to short
		ArrayList regionArray = new ArrayList();
		int i = 0;
		int j = 0;
		String[] tzs = OraLocaleInfo.getCommonTimeZoneIDs();

        Collator coll = Collator.getInstance(Locale.getDefault());
		OraDisplayLocaleInfo.getInstance(locale);
 
		boolean found = false;
		long starttime1 = new Date().getTime();
		// Keeps only the common Oracle time zone ids that the database also knows, in the order
		// OraLocaleInfo lists them. The loop compares every id against every database region.
		for (i=0; i < tzs.length; i++)
		{
			for (j=0; j < dbRegions.length; j++)
			{
	            if (coll.compare(tzs[i], (String)dbRegions[j][0])==0)
				{
	            	regionArray.add(new Object[] {(String)(dbRegions[j][0]), (Integer)(dbRegions[j][1])});
					break;
				}
			}
		}
		Object[][] oArray = new Object[regionArray.size()][2];
		for (i=0; i < oArray.length; i++)
		{
			oArray[i] = (Object[])regionArray.get(i);
		}
		long endtime1 = System.currentTimeMillis();
		long mergetime1 = endtime1 - starttime1;
		if (m_log.isDebugEnabled())
		{
			m_log.info("mergetime1=" + mergetime1 + " oArray.length=" + oArray.length);
		}

		String[] regions = new String[oArray.length];
		for (i=0; i < oArray.length; i++)
		{
			Object[] thisEntry = (Object[])oArray[i];
			regions[i] = (String)thisEntry[0];
		}

		// Caches the filtered SHORT list. The next SHORT call then returns it at the top of this
		// method without using the connection.
		context.setAttribute("timezoneRegions", oArray);
        return regions;
	}


	/**
	 * Get the timezone for the repository as a TimezoneID from the passed in connection
	 * using the request
	 */
	public static final String getRepositoryTZID(HttpServletRequest request)
	{
		ServletContext context = request.getSession().getServletContext();

		// Loaded on first use and shared through the servlet context. Returns "" when the
		// repository zone could not be read.
		String repRegion = (String)context.getAttribute("repositoryRegion");
		if (repRegion == null || repRegion.length() < 1)
		{
			getTZDs(request);
			repRegion = (String)context.getAttribute("repositoryRegion");
		}


		if (repRegion == null) repRegion = "";
		return repRegion;
	}


	/**
	 * Get the possible time zone ids and repository timezone id from the passed in connection
	 * using the request
	 */
	private static final void getTZDs(HttpServletRequest request)
	{
		Locale locale = getClientLocale(request);

		OracleConnection conn = null;

		ServletContext context = request.getSession(true).getServletContext();
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		try
		{
    		conn = (OracleConnection)connSrv.getConnection(request);
			getTZDs(context, conn, locale);
		}
		catch (Exception e)
		{
			m_log.error("Error " + e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}


	/**
	 * Get the possible time zone ids and repository timezone id from the passed in connection
	 * using the request
	 */

	private static final void getTZDs(ServletContext context, OracleConnection conn , Locale locale)
	{
		Object[][] dbRegions = null;
		String repRegion = null;

		String region = null;
		boolean first = true;

		OraclePreparedStatement pstmt = null;
		ResultSet result = null;

		ArrayList regionArray = new ArrayList();
		OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);

		new Date().getTime();

 		try
		{
			pstmt = (OraclePreparedStatement)conn.prepareStatement(m_timezoneAllRegionsSQL);
			pstmt.clearParameters();

			result = pstmt.executeQuery();
			if (result != null)
			{
				while (result.next())
				{
					// The first row of the union is taken as the repository zone: the query orders
					// the SYSTIMESTAMP TZR row before the v$timezone_names rows, and it is never
					// added to the region list.
					if (first)
					{
						repRegion = result.getString(1); // Assume the first timezone is the repository's timezone
						first = false;
					}
					else
					{
						region = result.getString(1);
						regionArray.add(region);
					}
				}
			}
			// The statement and result set are closed here and again in finally. JDBCUtil.close is
			// therefore called twice on success.
			JDBCUtil.close(pstmt, result);
		}
		catch (Exception e)
		{
			m_log.error("Error " + e.getMessage(), e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt,result);
			}
		}

		// Now set the db regions in order
		dbRegions = new Object[regionArray.size()][2];
		for (int i=0; i < dbRegions.length; i++)
		{
			String name = oidl.getDisplayTimeZone((String)regionArray.get(i));
			dbRegions[i] = new Object[] {regionArray.get(i), new Integer(getUTCOffset(name))};
		}


		// Both results are cached as servlet-context attributes, so they are shared by every
		// session. After a failed query the lists stay empty and repositoryRegion may be null,
		// which makes callers query again.
		context.setAttribute("databaseRegions", dbRegions);
	    context.setAttribute("repositoryRegion", repRegion);
	}

	/**
	 * Get display labels for the given time zone ids
	 */
	public static final String[] getTZLabels(String[] ids)
	{
		return getTZLabels(Locale.getDefault(), ids, TimeZoneDisplay.SHORT);
	}

	/**
	 * Get display labels for the given time zone ids
	 */
	public static final String[] getTZLabels(Locale locale, String[] ids)
	{
		return getTZLabels(locale, ids, TimeZoneDisplay.SHORT);
	}

	/**
	 * Get display labels for the given time zone ids
	 */
	public static final String[] getTZLabels(Locale locale, String[] ids, int type)
	{
		String[] displayNames = new String[ids.length];
		String badName = OraDisplayLocaleInfo.getInstance(locale).getDisplayTimeZone("");
        Collator coll  = Collator.getInstance(locale);
		for (int i=0; i < ids.length; i++)
		{
			displayNames[i] = OraDisplayLocaleInfo.getInstance(locale).getDisplayTimeZone(ids[i]);
			// An id that Oracle cannot name gets the same text as the empty id. If that id also
			// has a non-zero offset, it is labelled with the TZ_UTC message around the raw id
			// instead.
			if (coll.equals(badName, displayNames[i]) && getOffset(ids[i]) != 0)
			{
				displayNames[i] = MessageFormat.format((ResourceBundle.getBundle(CommonResourceBundle.class.getName(), locale)).getString("TZ_UTC"), ids[i]);
			}

			if (type == TimeZoneDisplay.LONG)
			{
				displayNames[i] = MessageFormat.format((ResourceBundle.getBundle(CommonResourceBundle.class.getName(), locale)).getString("TZ_AND_REGION"), new Object[] {displayNames[i], ids[i]});
			}
		}
		return displayNames;
	}

	/**
	 * Get the offset for a time zone id
	 */
	private static int getOffset(String region)
	{
		long ttime = new Date().getTime();
		int offset = new Integer(TimeZone.getTimeZone(region).getOffset(ttime)/60000).intValue();
		if (offset > 0) return offset;

		int colon = region.indexOf(":");
		if (colon > 0)
		{
			try
			{
				int hour = (new Integer(region.substring(0, colon))).intValue();
				int min = (new Integer(region.substring(colon+1, region.length()))).intValue();
				offset = ((hour * 60) + (region.trim().startsWith("-") ? -min : min));
			}
			catch (NumberFormatException e)
			{
			}
		}

		return offset;
	}

	/**
	 * Parses the minutes east of UTC from an Oracle display name that holds a "UTC+hh:mm", "UTC
	 * hh:mm" or "UTC-hh:mm" marker followed by ")". The name must contain ")" at or after the
	 * marker, or substring throws.
	 */
	private static int getUTCOffset(String displayRegion)
	{
		int plus = displayRegion.indexOf("UTC+");
		if (plus < 0)
			plus = displayRegion.indexOf("UTC ");
		int minus = displayRegion.indexOf("UTC-");

		int ends = displayRegion.indexOf(")");
		int hhstart = 4;
		if (plus >= 0)
		{
			hhstart++;
		}
		// The hour text starts after the "UTC" marker: an offset of 4 skips "UTC-" or one past a
		// not-found index, and 5 is used when a "+" or space form matched. For "(UTC-05:00)" plus
		// is -1, minus is 1, so the slice starts at 1-1+4=4 and yields "-05:00".
		String tstring = displayRegion.substring(minus+plus+hhstart, ends);
		int colon = tstring.indexOf(":");
		int hour = 0;
		int min = 0;
		int offset = 0;
		if (colon > 0)
		{
			try
			{
				hour = (new Integer(tstring.substring(0, colon))).intValue();
				min = (new Integer(tstring.substring(colon+1, tstring.length()))).intValue();
			}
			catch (NumberFormatException e){}
	 	}

		// A negative hour makes the minutes negative too, so "-05:30" gives -330 and "+05:30"
		// gives 330. A string without a colon, or one that does not parse, returns 0.
		if (hour < 0)
	 	{
			offset = (hour * 60) - min;
		}
		else
		{
			offset = (hour * 60) + min;
	 	}
		return offset;
	}

	// Date parsing methods
	public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr, Date defaultDate)
    {
        return parseDate(context, req, dateStr, defaultDate, DateFormat.MEDIUM);
    }

    public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr, Date defaultDate, int style)
    {
        if (dateStr == null) return defaultDate;
        if (style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.MEDIUM)
            style = DateFormat.MEDIUM;

        try
        {
            DateFormat formatter = DateFormat.getDateTimeInstance(style, style, getClientLocale(req));
            return formatter.parse(dateStr);
        }
        catch (Exception e)
        {
            m_log.warn("NLSUtil: Error attempting to parse date using style (" + style + ") : " + dateStr + " Returning default date: " + defaultDate, e);
        }

        return defaultDate;
    }

    public static final Date parseDate(oracle.cabo.servlet.BajaContext bajaContext, String dateStr, Date defaultDate)
    {
        javax.servlet.ServletContext context = (javax.servlet.ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest req = bajaContext.getServletRequest();
        return parseDate(context, req, dateStr, defaultDate, DateFormat.MEDIUM);
    }

    public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr, int style)
    {
        return parseDate(context, req, dateStr, null, style);
    }

    public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr)
    {
        return parseDate(context, req, dateStr, null, DateFormat.MEDIUM);
    }

    public static final Date parseDate(oracle.cabo.servlet.BajaContext context, String dateStr)
    {
        return parseDate(context, dateStr, null);
    }

    public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr, Date defaultDate, String pattern)
    {
        if (dateStr == null || pattern == null) return defaultDate;

        try
        {
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat (pattern, getClientLocale(req));
            return formatter.parse(dateStr);
        }
        catch (Exception e)
        {
            m_log.warn("NLSUtil: Error attempting to parse date using pattern (" + pattern + ") : " + dateStr + " Returning default date: " + defaultDate, e);
        }

        return defaultDate;
    }

    public static final Date parseDate(ServletContext context, HttpServletRequest req, String dateStr, String pattern)
    {
        return parseDate(context, req, dateStr, null, pattern);
    }

    
    /**
     * Returns the Date from the dateStr. The dateStr is in the format of the style and the timezone informantion
     * is integrated in the return Date instance.
     * @param request
     * @param dateStr
     * @param defaultDate
     * @param zone - the time zone of dateStr; the default timezone is used if null
     * @param style
     * @return For the dateStr in the zone's timezone or default timezone if the zone is null and 
     *     the defaultDate is returned if failed to parse the dateStr.
     */
    public static final Date parseDate(HttpServletRequest request, String dateStr, Date defaultDate, 
                                       TimeZone zone, int style)
    {
        if (dateStr == null) return defaultDate;
        if (style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.MEDIUM)
            style = DateFormat.MEDIUM;

        if (zone == null) 
               zone = TimeZone.getDefault();

        try
        {
            Locale locale = getClientLocale(request);
            DateFormat df = null;
            // Only the date part is parsed, dateStr represents the whole day.
            df = DateFormat.getDateInstance(style, locale);            
                            
            df.setTimeZone(zone); 
            
            return df.parse(dateStr);
        }
        catch (Exception e)
        {
            // Parse failures are logged only when debug is enabled. They are still logged at warn
            // level then.
            if (m_log.isDebugEnabled())
            {
                m_log.warn("NLSUtil: Error attempting to parse date using style (" + style + ") : " + dateStr + " Returning default date: " + defaultDate, e);
            }
        }

        return defaultDate;
    }

    // Code for setting/getting locale information
    public static final Locale getClientLocale(HttpServletRequest request, int localeType)
    {
        Locale loc = Locale.getDefault();

        switch (localeType)
        {
            case LOCALE_LANGUAGE:
                loc = getClientLocale(request, true);
                break;
            case LOCALE_GENERIC_FORMAT:
                loc = getClientLocale(request, false);
                break;
            default:
                loc = getClientLocale(request, false);
        }

        return loc;
    }

    public static final Locale getClientLocale (HttpServletRequest request)
    {
        return getClientLocale(request, false);
    }

    /**
     * Topology and SVG servlet paths reuse the locale TopoManager saved, and the rest ask Cabo.
     * Unless the mapper is requested, a locale without an SDK resource class falls back to
     * DEFAULT_LOCALE, and the JVM default is the last resort.
     */
    private static final Locale getClientLocale(HttpServletRequest request, boolean useMapper)
    {
        Locale locale = null;
        if (request != null)
        {
            ServletContext context = request.getSession(true).getServletContext();
            String path = EMServletUtil.getServletPath(context, request);
            if (path != null && (path.endsWith("topology") || path.endsWith("SVGServlet")))
            {
                TopoManager tm = TopoManager.getInstance(context);
                if (tm != null)
                {
                    locale = tm.getClientLocale(request); // Get the client locale from the TopoManager that saved it before.
                }
            }
        }
        if (locale == null)
        {
            locale = CaboHttpUtils.determineLocale(request);
        }
        if (locale != null)
        {
            if (useMapper && request != null)
            {
                locale = mapToSupportedLocale(request, locale);
            }
            else if (!isSupportedLocale(locale))
            {
                locale = DEFAULT_LOCALE;
            }
        }
        if (locale == null)
        {            
            locale = Locale.getDefault();
        }

        return locale;
    }


    private static final boolean isSupportedLocale(Locale locale)
    {
        if (locale == null)
        {
            return false;
        }

        // The variant is dropped, so the cache key and the resource lookup only use language and
        // country.
        if (locale.getVariant().length() > 0)
            locale = new Locale(locale.getLanguage(), locale.getCountry());

		Object result = _supportedLocaleMap.get(locale);
		if (result == null)
		{
            boolean foundResource = false;
            String language = locale.getLanguage();
            String countryCode = locale.getCountry();
            
            /* See if we can load a resource bundle for this locale
             * First try looking for the 2 letter language set.
             * If not found, try it with language + country (if a country is set)  
             */
            try
            {
                // A locale counts as supported when a compiled bundle class exists for the
                // language, or else for language plus country. Both results, found or not, are
                // cached.
                ClassLoaderUtils.loadClass(BUNDLE_NAME+"_"+language);
                foundResource = true;
            }
            catch (ClassNotFoundException e)
            {
                foundResource = false;
            }
            
            if (!foundResource && countryCode != null)
            {            
	            try
	            {
                    ClassLoaderUtils.loadClass(BUNDLE_NAME+"_"+language+"_"+countryCode);
	                foundResource = true;
	            }
	            catch (ClassNotFoundException e)
	            {
	            	// Simply go on, foundResource will remain false
	            }
            }

			result = new Boolean(foundResource);
			// Concurrent callers may compute the same entry twice. That is harmless since the
			// value is deterministic, and the lock only serialises the put.
			synchronized (_supportedLocaleMap)
			{
				_supportedLocaleMap.put(locale, result);
			}
		}
		return ((Boolean)result).booleanValue();
    }


    /**
     * Returns null for a null request or locale. Returns the locale unchanged when no Cabo
     * configuration or mapper is set.
     */
    public static final Locale mapToSupportedLocale(HttpServletRequest request, Locale locale)
    {
        Locale mapped_locale = null;
        if (request == null || locale == null)
        {
            return mapped_locale;
        }

        Configuration config = Configuration.getConfiguration(request.getSession(true).getServletContext(), null);
        if (config != null)
        {
            oracle.bali.share.nls.LocaleMapper mapper = (oracle.bali.share.nls.LocaleMapper)
                config.getProperty(Configuration.TRANSLATION_LOCALE_MAPPER);

            if (mapper != null)
            {
                return mapper.mapLocale(locale);
            }            
        }
        return locale;
    }

    public static final ResourceBundle getBundle(String basename, HttpServletRequest request)
    {
        return ResourceBundle.getBundle(basename, getClientLocale(request));
    }



  /**
     * Time zone display entry that also carries its UTC offset, used by getTimeZonesForDisplay
     */
    static class TimeZoneDisplayInternal extends TimeZoneDisplay
    {
        int offset = 0;

        TimeZoneDisplayInternal(String tzregion)
        {
           super(tzregion);
           offset = NLSUtil.getUTCOffset(longname);
        }

	    TimeZoneDisplayInternal(String tzregion, Locale tzlocale)
	    {
           super(tzregion, tzlocale);
	       offset = NLSUtil.getUTCOffset(longname);
	    }


	    TimeZoneDisplayInternal(String tzregion, Locale tzlocale, int namelen)
	    {
           super(tzregion, tzlocale, namelen);
	       offset = NLSUtil.getUTCOffset(longname);
	    }

        TimeZoneDisplayInternal(String tzregion, Locale tzlocale, int namelen, String tzlongname)
	    {
           super(tzregion, tzlocale, namelen, tzlongname);
	       offset = NLSUtil.getUTCOffset(longname);
	    }

        /**
         * Takes a precomputed offset, so the display name is not parsed a second time.
         */
        TimeZoneDisplayInternal(String tzregion, Locale tzlocale, int namelen, int tzoffset)
	    {
           super(tzregion, tzlocale, namelen);
	       offset = tzoffset;
	    }

	    TimeZoneDisplayInternal(String tzregion, Locale tzlocale, int namelen, String tzlongname, int tzoffset)
	    {
           super(tzregion, tzlocale, namelen, tzlongname);
	       offset = tzoffset;
	    }

        /**
         * The UTC offset in minutes
         */
        int getOffset()
        {
            return offset;
        }
    }

    private static class TZComparator implements Comparator
    {
        Locale m_locale;
        Collator m_coll;

        TZComparator()
        {
            this(Locale.getDefault());
        }

        TZComparator(Locale locale)
        {
            m_locale = locale;
            m_coll = Collator.getInstance(locale);
        }

        /**
         * Orders by UTC offset first, then by display name and region id.
         */

         public int compare(Object o1, Object o2)
         {
            Object[] obj1 = (Object[])o1;
            Object[] obj2 = (Object[])o2;

            Integer offset1 = (Integer)obj1[1];
            Integer offset2 = (Integer)obj2[1];

            // Rows are [displayName, Integer offsetMinutes, regionId]. Sorting by offset first
            // keeps the list in UTC order, and equal offsets fall back to a locale-aware name
            // comparison.
            int compare = offset1.compareTo(offset2);
            if (compare != 0)
            {
                return compare;
            }

            // Compare names because offsets are equal
            String s1 = ((String)obj1[0]).trim() + (String)obj1[2];
            String s2 = ((String)obj2[0]).trim() + (String)obj2[2];
            return m_coll.compare(s1, s2);

        }
    }

    /**
     * Returns the list of supported timezone IDs.
     * @return the String array of timezone IDs
     */
    public static String[] getSupportedTZIDs()
    {
        return s_timezoneIDs;
    }

    public static void setSupportedTZIDs(String[] timezoneIDs)
    {
        s_timezoneIDs = timezoneIDs ;
    }
    
    /**
     * Returns the default timezone.
     * @return the default timezone ID
     */
    public static String getDefaultTimeZone()
    {
        return s_defaultTimeZone;
    }

    public static void setDefaultTimeZone(String tz)
    {
        s_defaultTimeZone = tz;
    }
    
    /**
     * Delegates to ScheduleTZService.getSupportedTimeZoneRegion
     * @param tzRegion
     * @param returnUTCZeroIfNotMatch
     * @return
     */
    public static String getSupportedTimeZoneRegion(String tzRegion, boolean returnUTCZeroIfNotMatch)
    {
        return ScheduleTZService.getSupportedTimeZoneRegion(tzRegion, returnUTCZeroIfNotMatch);            
    }    

    /**
     * Starts as OraLocaleInfo's common ids and may be replaced by setSupportedTZIDs. The array is
     * returned directly, not copied.
     */
    private static String[] s_timezoneIDs = null; // may be replaced by setSupportedTZIDs()
    private static String s_defaultTimeZone = null;

    static
    {
		s_timezoneIDs = OraLocaleInfo.getCommonTimeZoneIDs();        
    }
}
