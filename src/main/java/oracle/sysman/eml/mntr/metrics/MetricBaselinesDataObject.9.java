package oracle.sysman.eml.mntr.metrics;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{

	private static final Category m_log =
			Category.getInstance(MetricBaselinesDataObject.class);

	/**
	 * Counts the rows of the edit baseline table that are either deselected
	 * in the cached selection map or are dummy rows.
	 */
	private static int getNumRowsToIgnore(BajaContext context,
			Page page,
			PageEvent event,
			int dataLength)
	{
		int count = 0;
		boolean selectBaselineMetCacheAvailable = true;

		String cacheName = getSelectBaselineMetricsCacheName(page);

		m_log.debug("cacheName: " + cacheName);

		HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(context,
				cacheName);

		if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
		{
			selectBaselineMetCacheAvailable = false;
		}

		m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

		for (int i = 0; i < dataLength; i++)
		{
			String metricGuidValue = event.getParameter("editBaselineTable:mg:" + i);

			String metricLabelValue = event.getParameter("editBaselineTable:ml:" + i);

			String isChildValue = event.getParameter("editBaselineTable:ic:" + i);

			String defaultKeyValueChildNodeValue = event.getParameter("editBaselineTable:dkc:" + i);

			String dummyRowValue = event.getParameter("editBaselineTable:dr:" + i);

			String keyValue = event.getParameter("editBaselineTable:kv:" + i);

			String numKeys = event.getParameter("editBaselineTable:nk:" + i);

			int numKeysIntVal = 0;

			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch (Exception e)
			{
				numKeysIntVal = 0;
			}

			// isChildValue and defaultKeyValueChildNodeValue are dereferenced without a null
			// check, so both row parameters must be present for every index below dataLength.
			if (isChildValue.equals("true"))
			{
				if (defaultKeyValueChildNodeValue.equals("true"))
				{
					keyValue = "";
				}
				else if (numKeysIntVal < 2)
				{
					keyValue = metricLabelValue;
				}
			}
			else
			{
				keyValue = "";
			}

			// The lookup key is the metric guid, a colon, then the key value; a row of the parent,
			// or a child flagged as the default key value, uses an empty key value, as in "guid:".
			String key = metricGuidValue + ":" + keyValue;

			String isSelectedValue = "true";

			// With no cached selection, or when a key is missing from the cache, the row counts as
			// selected.
			if (selectBaselineMetCacheAvailable)
			{
				isSelectedValue = (String)selectBaselineMetMap.get(key);

				if (isSelectedValue == null)
				{
					isSelectedValue = "true";
				}
			}

			// A deselected row is counted once; only selected rows are then checked for being
			// dummy rows, so no row is counted twice.
			if (isSelectedValue.equals("false"))
			{
				count++;
			}
			else
			{

				// A missing dr parameter counts as a dummy row, the same rule as in
				// getNumDummyRows(PageEvent, int).
				if (dummyRowValue == null || dummyRowValue.equals("true"))
				{
					count++;
				}

			}

		}

		return count;
	}

	private static int getNumDummyRows(PageEvent event,
			int dataLength)
	{
		int count = 0;

		for (int i = 0; i < dataLength; i++)
		{
			String key = "editBaselineTable:dr:" + i;

			String value = event.getParameter(key);

			if (value == null || value.equals("true"))
			{
				count++;
			}
		}

		return count;
	}

	private static int getNumDummyRows(GenDataObjectList list)
	{
		if (list == null)
		{
			return 0;
		}

		int count = 0;

		for (int i = 0; i < list.getLength(); i++)
		{
			DictionaryData rowData =
					(DictionaryData)list.getActualItem(i);

			if (rowData == null)
			{
				continue;
			}

			String dummyRowValue =
					(String)rowData.selectValue(null,
							"dr");

			// Unlike the request-based overload, a missing "dr" value here means the row is not a
			// dummy row.
			if (dummyRowValue != null && dummyRowValue.equals("true"))
			{
				count++;
			}

		}

		return count;
	}

	private static void printBaselineData(Page page,
			PageEvent event,
			Object[][] baselineDataObj)
	{
		if (baselineDataObj == null)
		{
			return;
		}

		String mode = page.getProperty("mode");

		if (mode == null)
		{
			m_log.debug("mode is empty for edit baseline page");
			return;
		}

		if (mode.equals("create"))
		{
			m_log.debug("creating baseline ...");
		}
		else if (mode.equals("edit"))
		{
			m_log.debug("editing baseline ...");
		}

		m_log.debug("baseline name: " +
				event.getParameter("baselineName"));

		m_log.debug("baseline date: " +
				event.getParameter("baselineDate"));

		m_log.debug("baseline warn pct: " +
				event.getParameter("baselineWarnPct"));

		m_log.debug("baseline crit pct: " +
				event.getParameter("baselineCritPct"));

		m_log.debug("baseline active: " +
				event.getParameter("activeCheckBox"));

		m_log.debug("Printing baselineDataObj ...");

		for (int i = 0; i < baselineDataObj.length; i++)
		{
			StringBuffer buffer = new StringBuffer();

			// Assumes every row has at least 15 columns and that column 0 holds a RAW; a shorter
			// row or another type in column 0 throws.
			for (int j = 0; j < 15; j++)
			{
				if (j == 0)
				{
					buffer.append(((RAW)baselineDataObj[i][j]).stringValue() + " - ");
				}
				else
				{
					buffer.append(baselineDataObj[i][j] + " - ");
				}
			}

			m_log.debug(buffer.toString());

		}

	}

	private static java.sql.Date getProcessedDate(String dateStr,
			String dateFormat)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		java.util.Date temp_date = null;

		try
		{
			temp_date = sdf.parse(dateStr);
		}
		catch (ParseException e)
		{
			return null;
		}

		// A ParseException yields null above. The result is a java.sql.Date that keeps any parsed
		// time of day in its millisecond value.
		java.sql.Date bDate = new java.sql.Date(temp_date.getTime());

		return bDate;

	}

	/**
	 * Drops a "00:00:00" time part; a "00:00:01" time part is turned into " 00:00:00".
	 */
	private static String getProcessedDate(String dateStr)
	{
		if (dateStr == null || dateStr.trim().length() == 0)
		{
			return "";
		}

		int index = dateStr.indexOf("00:00:00");

		if (index != -1)
		{
			// Assumes one separator character sits just before the time part, as in "12-03-2005
			// 00:00:00" giving "12-03-2005". A match at index 0 makes index - 1 equal -1, and
			// substring then throws.
			return dateStr.substring(0, index - 1);
		}
		else
		{
			// Reached only when no "00:00:00" is found. One second past midnight marks an explicit
			// hour 0, so the time is kept as " 00:00:00" rather than dropped.
			index = dateStr.indexOf("00:00:01");

			if (index != -1)
			{
				String sub = dateStr.substring(0, index - 1);
				return (sub + " 00:00:00");
			}

		}

		return dateStr;
	}

	private static String getBaselineDateAsStringValue(Timestamp bTimestamp,
			HttpServletRequest request)
	{
		if (bTimestamp == null)
		{
			return "";
		}

		String processedDate = "";

		// The date is rendered in the client locale's MEDIUM style, which is the form
		// hasBaselineDateErrorOccurred and getBaselineTableDateString(HttpServletRequest, ...)
		// parse back.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		processedDate = dateFormat.format(bTimestamp);

		return processedDate;
	}

	private static String getBaselineDateAsStringValue(Timestamp bTimestamp)
	{
		if (bTimestamp == null)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(bTimestamp);

		int day = cal.get(Calendar.DAY_OF_MONTH);

		int month = cal.get(Calendar.MONTH);

		int year = cal.get(Calendar.YEAR);

		String processedDay = "";

		// Pads the day to two digits so that the result matches the "dd-MM-yyyy" pattern parsed in
		// getBaselineTableDateString.
		if (day < 10)
		{
			processedDay = "0" + day;
		}
		else
		{
			processedDay = day + "";
		}

		String processedMonth = "";

		// Calendar months are zero-based, so 0 becomes "01".
		if (month == 0)
		{
			processedMonth = "01";
		}
		else if (month == 1)
		{
			processedMonth = "02";
		}
		else if (month == 2)
		{
			processedMonth = "03";
		}
		else if (month == 3)
		{
			processedMonth = "04";
		}
		else if (month == 4)
		{
			processedMonth = "05";
		}
		else if (month == 5)
		{
			processedMonth = "06";
		}
		else if (month == 6)
		{
			processedMonth = "07";
		}
		else if (month == 7)
		{
			processedMonth = "08";
		}
		else if (month == 8)
		{
			processedMonth = "09";
		}
		else if (month == 9)
		{
			processedMonth = "10";
		}
		else if (month == 10)
		{
			processedMonth = "11";
		}
		else if (month == 11)
		{
			processedMonth = "12";
		}

		return (processedDay + "-" + processedMonth +
				"-" + year);
	}

	/**
	 * Returns the hour of day; midnight with zero seconds means no hour,
	 * midnight with one second means hour 0.
	 */
	private static String getBaselineHourAsStringValue(Timestamp bTimestamp)
	{
		if (bTimestamp == null)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(bTimestamp);

		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

		int minute = cal.get(Calendar.MINUTE);

		int seconds = cal.get(Calendar.SECOND);

		m_log.debug("hourOfDay: " + hourOfDay);

		m_log.debug("minute: " + minute);

		m_log.debug("seconds: " + seconds);

		if (hourOfDay == 0 && minute == 0 && seconds == 0)
		{
			return "";
		}

		// Midnight with one second is how an explicit hour 0 is told apart from "no hour", which
		// is stored as exact midnight.
		if (hourOfDay == 0 && minute == 0 && seconds == 1)
		{
			return "0";
		}

		return hourOfDay + "";
	}

	/**
	 * Converts a 12-hour value and an am/pm flag ("0" for am) into a 24-hour value.
	 */
	private static String getBaselineHour(String baselineHourValue,
			String baselineHourAmPm)
	{
		String baselineHour = "";

		if (baselineHourValue == null || baselineHourValue.trim().length() == 0)
		{
			return "";
		}

		int baselineHourIntValue = 0;

		try
		{
			baselineHourIntValue = Integer.parseInt(baselineHourValue);
		}
		catch (Exception e)
		{
			baselineHourIntValue = -1;
		}

		// Only 1 to 12 is accepted; 0, 13 and above, or text that is not a number, throw. Example:
		// 12 am gives "0", 12 pm gives "12", 3 pm gives "15".
		if (baselineHourIntValue >= 1 && baselineHourIntValue <= 12)
		{
			// baselineHourAmPm must not be null; any value other than "0" is treated as pm.
			if (baselineHourAmPm.equals("0"))
			{
				if (baselineHourIntValue == 12)
				{
					baselineHour = "0";
				}
				else
				{
					baselineHour = baselineHourIntValue + "";
				}
			}
			else
			{
				if (baselineHourIntValue == 12)
				{
					baselineHour = "12";
				}
				else
				{
					baselineHour = (baselineHourIntValue + 12) + "";
				}
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

		return baselineHour;
	}

	private static String getHour(String baselineHour)
	{
		int baselineHourIntVal = 0;

		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return "";
		}

		try
		{
			baselineHourIntVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			baselineHourIntVal = -1;
		}

		// This is the reverse of getBaselineHour: 0 and 12 give "12", 13 to 23 give 1 to 11.
		// Values outside 0 to 23, or text that is not a number, throw.
		if (baselineHourIntVal >= 0 && baselineHourIntVal <= 23)
		{
			if (baselineHourIntVal == 0 || baselineHourIntVal == 12)
			{
				return "12";
			}
			else
			{
				if (baselineHourIntVal >= 1 && baselineHourIntVal <= 11)
				{
					return baselineHourIntVal + "";
				}
				else if (baselineHourIntVal >= 13 && baselineHourIntVal <= 23)
				{
					return (baselineHourIntVal - 12) + "";
				}

				return "";
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

	}

	/**
	 * Returns "0" for am and "1" for pm; an empty hour counts as am.
	 */
	private static String getBaselineHourAmPm(String baselineHour)
	{
		int baselineHourIntVal = 0;

		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return "0";
		}

		try
		{
			baselineHourIntVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			baselineHourIntVal = -1;
		}

		if (baselineHourIntVal >= 0 && baselineHourIntVal <= 23)
		{
			if (baselineHourIntVal >= 0 && baselineHourIntVal <= 11)
			{
				return "0";
			}
			else if (baselineHourIntVal >= 12 && baselineHourIntVal <= 23)
			{
				return "1";
			}
			else
			{
				return "0";
			}
		}
		else
		{
			throw new RuntimeException("Invalid hour value");
		}

	}

	/**
	 * The first entry is a blank "no hour" choice. It is selected only when no hour value is
	 * given, and entries 1 to 12 are matched on their exact string.
	 */
	private static GenDataObjectList getHourList(String baselineHourValue)
	{
		GenDataObjectList list = new GenDataObjectList(false);

		if (baselineHourValue == null)
		{
			baselineHourValue = "";
		}

		DictionaryData firstData = new DictionaryData();

		firstData.put("available", "");

		firstData.put("availID", "");

		if (baselineHourValue.trim().length() > 0)
		{
			firstData.put("selected", "false");
		}
		else
		{
			firstData.put("selected", "true");
		}

		list.addItem(firstData);

		for (int i = 1; i <= 12; i++)
		{
			DictionaryData rowData = new DictionaryData();

			rowData.put("available", (i + ""));

			rowData.put("availID", (i + ""));

			if (baselineHourValue.equals(i + ""))
			{
				rowData.put("selected", "true");
			}
			else
			{
				rowData.put("selected", "false");
			}

			list.addItem(rowData);
		}

		return list;
	}

	/**
	 * Returns -1 for empty, non-numeric or out-of-range input so that callers can leave the hour
	 * out instead of failing.
	 */
	private static int getBaselineHourIntVal(String baselineHour)
	{
		if (baselineHour == null || baselineHour.trim().length() == 0)
		{
			return -1;
		}

		int intVal = -1;

		boolean errorOccurred = false;

		try
		{
			intVal = Integer.parseInt(baselineHour);
		}
		catch (Exception e)
		{
			errorOccurred = true;
		}

		if (errorOccurred)
		{
			return -1;
		}

		if (intVal >= 0 && intVal <= 23)
		{
			return intVal;
		}
		else
		{
			return -1;
		}
	}

	private static String getBaselineTableDateString(HttpServletRequest request,
			String baselineDate,
			String baselineHour)
	{
		if (baselineDate == null)
		{
			return "";
		}

		Calendar calendar = Calendar.getInstance();

		java.util.Date date = null;

		int hours = -1;

		// A missing hour means midnight.
		if (baselineHour == null || baselineHour.equals(""))
		{
			baselineHour = "0";
		}

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		try
		{
			date = dateFormat.parse(baselineDate);
			// A non-numeric hour throws NumberFormatException here, because only ParseException is
			// caught. An hour outside 0 to 23 is not checked, and the Calendar rolls it into the
			// next day.
			hours = Integer.parseInt(baselineHour);
		}
		catch (ParseException e)
		{
			return "";
		}

		calendar.setTime(date);

		// Minutes and seconds are cleared so the table shows the whole hour only.
		calendar.set(Calendar.HOUR_OF_DAY,
				hours);

		calendar.set(Calendar.MINUTE,
				0);

		calendar.set(Calendar.SECOND,
				0);

		DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
				DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		return dateTimeFormat.format(calendar.getTime());
	}

	private static String getBaselineTableDateString(BajaContext bajaContext,
			String baselineDate,
			String baselineHour)
	{
		if (baselineDate == null)
		{
			return "";
		}

		String processedDateString = "";

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);

		baselineDate = baselineDate.trim();

		// baselineHour must not be null here, unlike baselineDate, which is checked above.
		baselineHour = baselineHour.trim();

		// This overload expects the fixed "dd-MM-yyyy" form produced by
		// getBaselineDateAsStringValue(Timestamp), not the client-locale form.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		java.util.Date temp_date = null;

		try
		{
			temp_date = sdf.parse(baselineDate);
		}
		catch (ParseException e)
		{
			return "";
		}

		Calendar cal = Calendar.getInstance();

		cal.setTime(temp_date);

		int day = cal.get(Calendar.DAY_OF_MONTH);

		int month = cal.get(Calendar.MONTH);

		int year = cal.get(Calendar.YEAR);

		String processedMonth = "";

		if (month == 0)
		{
			processedMonth = rb.getString("JANUARY_MONTH");
		}
		else if (month == 1)
		{
			processedMonth = rb.getString("FEBRUARY_MONTH");
		}
		else if (month == 2)
		{
			processedMonth = rb.getString("MARCH_MONTH");
		}
		else if (month == 3)
		{
			processedMonth = rb.getString("APRIL_MONTH");
		}
		else if (month == 4)
		{
			processedMonth = rb.getString("MAY_MONTH");
		}
		else if (month == 5)
		{
			processedMonth = rb.getString("JUNE_MONTH");
		}
		else if (month == 6)
		{
			processedMonth = rb.getString("JULY_MONTH");
		}
		else if (month == 7)
		{
			processedMonth = rb.getString("AUGUST_MONTH");
		}
		else if (month == 8)
		{
			processedMonth = rb.getString("SEPTEMBER_MONTH");
		}
		else if (month == 9)
		{
			processedMonth = rb.getString("OCTOBER_MONTH");
		}
		else if (month == 10)
		{
			processedMonth = rb.getString("NOVEMBER_MONTH");
		}
		else if (month == 11)
		{
			processedMonth = rb.getString("DECEMBER_MONTH");
		}

		// Example: 5 March 2005 with hour 15 gives the localized month, ". 5, 2005", then the
		// localized 3 pm label.
		processedDateString = processedMonth + ". " +
				day + ", " + year;

		int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

		// An empty or invalid hour leaves only the date, with no time part.
		if (baselineHourIntVal == -1)
		{
			return processedDateString;
		}

		String processedHour = "";

		if (baselineHourIntVal == 0)
		{
			processedHour = rb.getString("HOUR_12AM");
		}
		else if (baselineHourIntVal == 1)
		{
			processedHour = rb.getString("HOUR_1AM");
		}
		else if (baselineHourIntVal == 2)
		{
			processedHour = rb.getString("HOUR_2AM");
		}
		else if (baselineHourIntVal == 3)
		{
			processedHour = rb.getString("HOUR_3AM");
		}
		else if (baselineHourIntVal == 4)
		{
			processedHour = rb.getString("HOUR_4AM");
		}
		else if (baselineHourIntVal == 5)
		{
			processedHour = rb.getString("HOUR_5AM");
		}
		else if (baselineHourIntVal == 6)
		{
			processedHour = rb.getString("HOUR_6AM");
		}
		else if (baselineHourIntVal == 7)
		{
			processedHour = rb.getString("HOUR_7AM");
		}
		else if (baselineHourIntVal == 8)
		{
			processedHour = rb.getString("HOUR_8AM");
		}
		else if (baselineHourIntVal == 9)
		{
			processedHour = rb.getString("HOUR_9AM");
		}
		else if (baselineHourIntVal == 10)
		{
			processedHour = rb.getString("HOUR_10AM");
		}
		else if (baselineHourIntVal == 11)
		{
			processedHour = rb.getString("HOUR_11AM");
		}
		else if (baselineHourIntVal == 12)
		{
			processedHour = rb.getString("HOUR_12PM");
		}
		else if (baselineHourIntVal == 13)
		{
			processedHour = rb.getString("HOUR_1PM");
		}
		else if (baselineHourIntVal == 14)
		{
			processedHour = rb.getString("HOUR_2PM");
		}
		else if (baselineHourIntVal == 15)
		{
			processedHour = rb.getString("HOUR_3PM");
		}
		else if (baselineHourIntVal == 16)
		{
			processedHour = rb.getString("HOUR_4PM");
		}
		else if (baselineHourIntVal == 17)
		{
			processedHour = rb.getString("HOUR_5PM");
		}
		else if (baselineHourIntVal == 18)
		{
			processedHour = rb.getString("HOUR_6PM");
		}
		else if (baselineHourIntVal == 19)
		{
			processedHour = rb.getString("HOUR_7PM");
		}
		else if (baselineHourIntVal == 20)
		{
			processedHour = rb.getString("HOUR_8PM");
		}
		else if (baselineHourIntVal == 21)
		{
			processedHour = rb.getString("HOUR_9PM");
		}
		else if (baselineHourIntVal == 22)
		{
			processedHour = rb.getString("HOUR_10PM");
		}
		else if (baselineHourIntVal == 23)
		{
			processedHour = rb.getString("HOUR_11PM");
		}

		processedDateString = processedDateString + " " +
				processedHour;

		return processedDateString;
	}

	private static void addColumnHeaders(BajaContext bajaContext,
			Page page,
			DictionaryData data,
			GenDataObjectList list,
			String warnPct,
			String critPct,
			String mode)
	{
		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);

		String warnPctColLabel = "";

		String critPctColLabel = "";

		// The calculated-threshold heading is used only when a valid percentage is present and the
		// page reports no baseline error; otherwise the plain threshold heading is shown.
		if (warnPct == null || warnPct.trim().length() == 0 ||
				hasBaselineWarnPctErrorOccurred(warnPct) || hasBaselineErrorOccurred(request,
						mode))
		{
			warnPctColLabel = rb.getString("WARNING_THRESHOLD_COLHDR_LABEL");
		}
		else
		{
			warnPctColLabel = rb.getString("CALCULATED_WARN_THR_COLHDR_LABEL");
		}

		if (critPct == null || critPct.trim().length() == 0 ||
				hasBaselineCritPctErrorOccurred(critPct) || hasBaselineErrorOccurred(request,
						mode))
		{
			critPctColLabel = rb.getString("CRITICAL_THRESHOLD_COLHDR_LABEL");
		}
		else
		{
			critPctColLabel = rb.getString("CALCULATED_CRIT_THR_COLHDR_LABEL");
		}

		// The six headings are placed in a fixed order, and the table column order must match it.
		ColumnInfo[] columnInfoArray =
				new ColumnInfo[6];

		columnInfoArray[0] = new ColumnInfo(rb.getString("METRIC_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[1] = new ColumnInfo(rb.getString("LOW_VALUE_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[2] = new ColumnInfo(rb.getString("HIGH_VALUE_COLHDR_LABEL"),
				null,
				false);

		columnInfoArray[3] =
				new ColumnInfo(rb.getString("COMPARISION_OP_COLHDR_LABEL"),
						null,
						false);

		columnInfoArray[4] = new ColumnInfo(warnPctColLabel,
				null,
				false);

		columnInfoArray[5] = new ColumnInfo(critPctColLabel,
				null,
				false);

		list.setColumnInfo(columnInfoArray);

		data.put("columnHeaders",
				list.getColumnData());

	}

	/**
	 * Returns true when the date is null or does not parse in the client locale's MEDIUM date
	 * format.
	 */
	private static boolean hasBaselineDateErrorOccurred(String baselineDate,
			HttpServletRequest request)
	{
		if (baselineDate == null)
		{
			return true;
		}

		java.util.Date date = null;

		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				NLSUtil.getClientLocale(request));

		ParseException parseException = null;

		try
		{
			date = dateFormat.parse(baselineDate);
		}
		catch (ParseException e)
		{
			parseException = e;
		}

		if (parseException == null)
		{
			m_log.debug("NO PARSE EXCEPTION");
			return false;
		}
		else
		{
			m_log.debug("PARSE EXCEPTION");
			return true;
		}
	}

}
