/*
 * Reads a scheduling form from the HTTP request into a ScheduleSegmentBean, checks it, and then
 * sets up the attributes the schedule segment JSP is drawn from. The bean is the shared state:
 * updateForm copies and checks the posted start, frequency, duration, repeat-until and time zone
 * values into it. Any problems go into a DictionaryData built by getErrorData and stored on the
 * bean. handleEvent and updateForm both call setStartOptions, so a radio-button event changes the
 * bean's start or duration type before anything else runs. render calls prepareToRender before
 * naming the JSP and delegating, and prepareToRender turns the bean's typed values back into
 * display strings, choice lists and event bindings.
 */
package oracle.sysman.eml.sch;

import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.page.seg.sch.scheduleMsg;

import org.apache.log4j.Category;

/**
 * Page segment handler for the schedule form; it keeps no per-request state of its own, and all
 * form values live in the ScheduleSegmentBean taken from the PageSegmentContext.
 */
public class ScheduleSegmentHandler extends PageSegmentHandler
{

	/**
	 * Events for which updateForm still parses and stores every field but sets the bean's errors
	 * to null, so these option switches and row edits never show the errors they would otherwise
	 * produce.
	 */
	private HashSet m_doNotvalidateEvents;

	/**
	 * Request parameters for the week-day checkboxes are this prefix plus an index 0 to 6, and
	 * "dayOfWeek0" is also the anchor target of the no-day-selected error.
	 */
	public static final String DAY_OF_WEEK_PREFIX = "dayOfWeek";

	/**
	 * Month-day checkboxes are this prefix plus an index from -1 to 30, so the first one is named
	 * "dayOfMonth-1".
	 */
	public static final String DAY_OF_MONTH_PREFIX = "dayOfMonth";

	/**
	 * Only the row count parameter "yearTab:length" is built from this constant; the per-row month
	 * and day parameters use the literal prefixes "yearTab:my:" and "yearTab:dm:".
	 */
	private static final String YEARTAB = "yearTab";

	/**
	 * Fills the skip-errors set; each entry must equal the posted "event" parameter exactly,
	 * because the lookup is a plain HashSet.contains.
	 */
	public ScheduleSegmentHandler()
	{
		m_doNotvalidateEvents = new HashSet();

		m_doNotvalidateEvents
				.add("schedulesegment_frequencyTypeChanged");
		m_doNotvalidateEvents
				.add("schedulesegment_startNowOptionSelected");
		m_doNotvalidateEvents
				.add("schedulesegment_startLaterOptionSelected");
		m_doNotvalidateEvents
				.add("schedulesegment_startRepeatingOptionSelected");
		m_doNotvalidateEvents
				.add("schedulesegment_intervalDurationOptionSelected");
		m_doNotvalidateEvents
				.add("schedulesegment_endDateDurationOptionSelected");
		m_doNotvalidateEvents
				.add("schedulesegment_indefDurationOptionSelected");
		m_doNotvalidateEvents
				.add("addRows");
		m_doNotvalidateEvents
				.add("removeDateInYear");
		m_doNotvalidateEvents
				.add("removeRow");
		m_doNotvalidateEvents
				.add("changeMonthInYear");
	}

	/**
	 * True only for an event string that is in the set; updateForm returns before this is reached
	 * when the event is null.
	 */
	private boolean doNotValidate(String event)
	{
		return (m_doNotvalidateEvents.contains(event));
	}

	/**
	 * Creates and returns a new ScheduleSegmentBean.
	 *
	 * @param psc
	 *            context to this pageSegment.
	 * @param usePrivateCache
	 *            not used here.
	 * @return Object a new ScheduleSegmentBean.
	 */
	protected Object getPageSegmentBean(PageSegmentContext psc,
			boolean usePrivateCache)
	{
		// Each call hands out a fresh bean with its own defaults; the cache flag has no effect
		// here.
		return new ScheduleSegmentBean();
	}

	/**
	 * Performs no validation of its own; the form values are validated in
	 * updateForm.
	 *
	 * @param pageSegmentContext
	 *            context to this pageSegment.
	 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#validate(oracle.sysman.emSDK.page.seg.PageSegmentContext)
	 */
	public void validate(PageSegmentContext pageSegmentContext)
	{

		HttpServletRequest request = pageSegmentContext
				.getHttpServletRequest();

		ScheduleSegmentBean sch = (ScheduleSegmentBean) pageSegmentContext
				.getPageSegmentBean();

		String event = request.getParameter("event");

		if (event == null) // no action or validation need to be performed
			return;

		if (sch.getReadOnlyMode())
			return;
	}

	/**
	 * Flattens the errors into one DictionaryData: each ErrorData puts its control-level keys
	 * straight into the result and adds one row to a list under errorListKey. A null array gives
	 * null, while an empty array still gives errorOccurred "true" with an empty list. For example,
	 * an entry whose anchor key is "startDateAnchor" and anchor value "startDate" yields
	 * data["startDateAnchor"] = "startDate" and a row whose destination is "#startDate".
	 */
	public static DictionaryData getErrorData(ErrorData[] errorDataObj,
			String errorListKey, String errorOccurredKey)
	{

		if (errorDataObj == null)
		{
			return null;
		}

		DictionaryData data = new DictionaryData();

		// GenDataObjectList(boolean bDenormalize)
		GenDataObjectList errorList = new GenDataObjectList(false);

		// Control Oracle specific ShortText and destination keys
		DictionaryData oneRowErrorData = null;

		// ControlMsgType and ControlInlineMsg keys
		for (int i = 0; i < errorDataObj.length; i++)
		{

			String messageTypeKey = errorDataObj[i].getMessageTypeKey();

			// A null or empty key is skipped; when two entries share a key, the later entry's
			// value replaces the earlier one.
			if ((messageTypeKey != null) && (!messageTypeKey.equals("")))
			{
				data.put(messageTypeKey, "error");
			}

			// ControlAnchor key if needed
			String anchorKey = errorDataObj[i].getAnchorKey();

			String anchorValue = errorDataObj[i].getAnchorValue();

			if ((anchorKey != null) && (!anchorKey.equals("")))
			{
				data.put(anchorKey, anchorValue);
			}

			// ControlInlinemsg key
			String inlineMessageKey = errorDataObj[i]
					.getInlineMessageKey();
			String inlineMessageValue = errorDataObj[i]
					.getInlineMessageValue();

			if ((inlineMessageKey != null) && (!inlineMessageKey.equals("")))
			{
				data.put(inlineMessageKey, inlineMessageValue);
			}

			// Every ErrorData gets its own row whether or not it carries a label or an anchor, so
			// the row count always equals the array length.
			oneRowErrorData = new DictionaryData();

			// Error tree label
			String errorMessageBoxText = errorDataObj[i]
					.getErrorMessageBoxText();

			if ((errorMessageBoxText != null)
					&& (!errorMessageBoxText.equals("")))
			{
				oneRowErrorData.put("label", errorMessageBoxText);
			}

			// verbose text
			oneRowErrorData.put("message", errorDataObj[i]
					.getErrorMessageBoxLongDesc());

			// destination keys, prefix with pound symbol only if the
			// value exists.
			if ((anchorValue != null) && (!anchorValue.equals("")))
			{
				oneRowErrorData.put("destination", "#" + anchorValue);
			}

			errorList.addItem(oneRowErrorData);
		}

		// updateForm passes null for both key names, so its errors are always published under
		// "errorList" and "errorOccurred".
		if (errorListKey == null)
			errorListKey = "errorList";

		if (errorOccurredKey == null)
			errorOccurredKey = "errorOccurred";

		data.put(errorOccurredKey, "true");
		data.put(errorListKey, errorList);
		return data;
	}

	/**
	 * Updates the form values from the request and stores any validation
	 * errors in the ScheduleSegmentBean.
	 *
	 */
	protected void updateForm(PageSegmentContext psc)
	{
		// Runs in one fixed order: start and duration option, repeat interval, frequency details,
		// start date and time, duration, frequency code, repeat-until values, time zone, and
		// finally the start-versus-until check. Each failed check appends an ErrorData to
		// errorList and carries on, so one post can report several fields at once. Most fields are
		// written to the bean even when invalid, so the form redisplays what was typed.
		HttpServletRequest request = psc.getHttpServletRequest();

		String event = request.getParameter("event");

		ScheduleSegmentBean sch = (ScheduleSegmentBean) psc
				.getPageSegmentBean();

		// With no event parameter the bean keeps its earlier values and its earlier errors
		// untouched.
		if (event == null)
			return;

		// Applied before the read-only check, so option-selection events still change the start
		// and duration type of a read-only bean.
		setStartOptions(sch, event);

		if (sch.getReadOnlyMode())
			return;

		// a form that draws none of the segment's fields (a report's other tabs, posted to its publish page) leaves them as they are
		if (request.getParameter("startOption") == null)
			return;

		// Any duration value other than the two recognised ones, and a missing parameter, both end
		// up as "indef_duration".
		if (request.getParameter("duration") != null)
		{
			String duration = request.getParameter("duration");

			if (duration.equals("interval_duration"))
			{
				sch
						.setDurationType("interval_duration");
			}
			else
			{
				if (duration
						.equals("end_date_duration"))
				{
					sch
							.setDurationType("end_date_duration");
				}
				else
				{
					sch
							.setDurationType("indef_duration");
				}
			}
		}
		else
		{
			sch.setDurationType("indef_duration");
		}

		// Messages come from the client locale, while date parsing uses the locale returned for
		// the second form of getClientLocale.
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class
				.getName(), NLSUtil.getClientLocale(psc
				.getHttpServletRequest()));

		Locale locale = NLSUtil.getClientLocale(psc
				.getHttpServletRequest(), 2);
		
		ErrorData errorDataObj = null;

		// Errors are appended in the order the checks run, and that order becomes the row order of
		// the error list.
		ArrayList errorList = new ArrayList();

		// For Frequency
		if ((((sch.getStartType() != null) && sch.getStartType().equals(
				"repeating"))
				|| (sch.getFrequencyCode() == 2)
				|| (sch.getFrequencyCode() == 3)
				|| (sch.getFrequencyCode() == 8)
				|| (sch.getFrequencyCode() == 9)
				|| (sch.getFrequencyCode() == 10)) &&
		(((sch.getStartType() == null) || !sch.getStartType().equals(
				"later")) && ((sch.getStartType() == null) || !sch
				.getStartType().equals("now"))))
		{

			// The catch block below reports whatever message was set last. A blank field reports
			// INVALID_REPEAT_INTERVAL; a non-numeric value fails after the switch, so it reports
			// the range message formatted with 0 and 2147483647.
			int minVal = 0;
			int maxVal = Integer.MAX_VALUE;
			String message = srb.getString("INVALID_REPEAT_INTERVAL");

			try
			{
				String t = (String) request.getParameter("repeatInterval");

				if ((t == null) || (t.trim().equals("")))
					throw new NumberFormatException("repeatInterval is null");

				message = srb.getString("REPEAT_INTERVAL_OUT_OF_RANGE");
				message = MessageFormat.format(message, Integer
						.toString(minVal), Integer.toString(maxVal));

				int repInterval = Integer.parseInt(t);

				int freCode = -1;

				// The posted frequency type wins over the bean's code, because the bean's code is
				// only updated from the request further down this method.
				if ((request
						.getParameter("schedule_frequencyType")) == null)
				{
					freCode = sch.getFrequencyCode();
				}
				else
				{
					freCode = ScheduleSegmentUtil
							.getFrequencyCode((String) request
									.getParameter("schedule_frequencyType"));
				}

				// range[0] is the minimum, and a negative range[1] leaves the maximum at
				// Integer.MAX_VALUE. For example, a range of {1, -1} with interval 0 fails with
				// the bounds 1 and 2147483647.
				int[] range = sch.getFrequencyRange(freCode);

				if (range != null)
				{

					minVal = range[0];

					if (range[1] >= 0)
					{
						maxVal = range[1];
					}
				}

				if ((repInterval < (minVal)) || (repInterval > (maxVal)))
				{
					message = srb.getString("REPEAT_INTERVAL_OUT_OF_RANGE");
					message = MessageFormat.format(message, Integer
							.toString(minVal), Integer.toString(maxVal));

					errorDataObj = new ErrorData(
							true,
							srb.getString("FREQUENCY_INTERVAL"),
							message,
							"repeatIntervalAnchor",
							"repeatInterval",
							"repeatIntervalInlineMsg",
							srb.getString("INVALID_FREQUENCY_SHORT"),
							"repeatIntervalMsgType");

					errorList.add(errorDataObj);
				}

				// Stored even when out of range, so the rejected number is shown again next to its
				// error.
				sch.setRepeatInterval(repInterval);
			}

			catch (NumberFormatException e)
			{

				// Codes 1, 4, 5 and 6 accept a blank or non-numeric interval without an error and
				// keep the bean's previous interval. Any other code stores 0, which
				// prepareToRender then shows as an empty field.
				if ((sch.getFrequencyCode() != 4)
						&& (sch.getFrequencyCode() != 5)
						&& (sch.getFrequencyCode() != 6)
						&& (sch.getFrequencyCode() != 1))
				{
					sch.setRepeatInterval(0);

					errorDataObj = new ErrorData(
							true,
							srb.getString("FREQUENCY_INTERVAL"),
							message,
							"repeatIntervalAnchor",
							"repeatInterval",
							"repeatIntervalInlineMsg",
							srb.getString("INVALID_FREQUENCY_SHORT"),
							"repeatIntervalMsgType");

					errorList.add(errorDataObj);
				}
			}
		}

		// Default the start option to "now" when no frequency type was
		// submitted.
		if (((request
				.getParameter("schedule_frequencyType") == null) || request
				.getParameter("schedule_frequencyType").equals(
						""))
				&& (sch.getStartType() == null))
		{
			sch.setStartType("now");
		}

		// For details within Frequency
		if ("repeating".equals(sch.getStartType()))
		{
			switch (sch.getFrequencyCode())
			{
			case 4:
			{
				// An unchecked checkbox sends no parameter, so each of the seven days is reset to
				// false unless its value is exactly "on". At least one day must remain set.
				boolean dayOfWeekSelected = false;

				for (int i = 0; i < 7; i++)
				{
					String dayOfWeekChecked = (String) request
							.getParameter(DAY_OF_WEEK_PREFIX
									+ i);

					if ((dayOfWeekChecked != null)
							&& ("on"
									.equals(dayOfWeekChecked)))
					{
						sch.setDayOfWeekValue(i, true);
						dayOfWeekSelected = true;
					}
					else
					{
						sch.setDayOfWeekValue(i, false);
					}
				}

				if (!dayOfWeekSelected)
				{

					errorDataObj = new ErrorData(
							true,
							srb.getString("FREQUENCY_INTERVAL"),
							srb.getString("SELECT_A_WEEK_DAY_VALUE"),
							"dayOfWeekAnchor",
							DAY_OF_WEEK_PREFIX + "0",
							"intervalValueInlineMsg",
							srb.getString("SELECT_A_WEEK_DAY_VALUE"),
							"intervalValueMsgType");

					errorList.add(errorDataObj);
				}

				break;
			}
			case 5:
			{
				boolean valueSelected = false;

				// All 32 boxes from index -1 to 30 are rewritten on each post; the error anchor
				// points at "dayOfMonth0", not at the first box.
				for (int i = -1; i < 31; i++)
				{
					String dayOfMonthChecked = (String) request
							.getParameter(DAY_OF_MONTH_PREFIX
									+ i);

					if ((dayOfMonthChecked != null)
							&& ("on"
									.equals(dayOfMonthChecked)))
					{
						sch.setDayOfMonthValue(i, true);
						valueSelected = true;
					}
					else
					{
						sch.setDayOfMonthValue(i, false);
					}
				}

				if (!valueSelected)
				{

					errorDataObj = new ErrorData(
							true,
							srb.getString("FREQUENCY_INTERVAL"),
							srb.getString("SELECT_A_MONTH_DAY_VALUE"),
							"dayOfMonthAnchor",
							DAY_OF_MONTH_PREFIX + "0",
							"intervalValueInlineMsg",
							srb.getString("SELECT_A_MONTH_DAY_VALUE"),
							"intervalValueMsgType");

					errorList.add(errorDataObj);
				}

				break;
			}
			case 6:
			{
				// Both year lists are cleared and rebuilt from the posted rows, so a row the form
				// no longer sends disappears from the bean.
				String length = (String) request.getParameter(YEARTAB + ":length");
				sch.getMonthsOfDaysInYear().clear();
				sch.getDaysOfDaysInYear().clear();
				int removeno = -1;
				// On a row-removal event the row numbered by "source" is simply not read back,
				// which deletes it. A missing or non-numeric source throws instead of adding a
				// form error.
				if ("removeDateInYear".equals(event))
				{
					String source = (String) request.getParameter("source");
					try
					{
						removeno = Integer.parseInt(source);
					}
					catch (NumberFormatException e)
					{
						throw new IllegalArgumentException("schedulesegment: invalid source row number when removing date");
					}
				}

				if (length != null)
				{
					int len = -1;

					try
					{
						len = Integer.parseInt(length);
					}
					catch (NumberFormatException e)
					{
						throw new IllegalArgumentException("schedulesegment: invalid length when removing date");
					}
					// A zero or negative length leaves both lists empty. For example, length 3
					// with source 1 reads rows 0 and 2 and keeps two entries.
					if (len > 0)
					{
						for (int i = 0; i < len; i++)
						{
							if (removeno != i)
							{
								String monthKey = "yearTab:my:" + i;
								String month = (String) request.getParameter(monthKey);
								int monthno = -1;
								if (month != null)
									try
									{
										monthno = Integer.parseInt(month);
										// Only a first row whose month is -1 is reported; later
										// rows with month -1, or with a missing or unparsable
										// month, are silently dropped.
										if (i == 0 && monthno == -1)
										{
											errorDataObj = new ErrorData(true, srb.getString("FREQUENCY_INTERVAL"), srb.getString("SELECT_A_YEAR_DAY_VALUE"), "yearTabAnchor", "yearTab:my:0", "yearTabValueInlineMsg", srb
													.getString("SELECT_A_YEAR_DAY_VALUE"), "yearTabValueMsgType");
											errorList.add(errorDataObj);
										}
									}
									catch (Exception e)
									{}

								String dayKey = "yearTab:dm:" + i;
								String day = (String) request.getParameter(dayKey);
								int dayno = -1;

								if (day != null)
									try
									{
										dayno = Integer.parseInt(day);
									}
									catch (Exception e)
									{}
								// Month and day are appended together so the two lists stay
								// parallel by index; a row with a missing day is stored with day
								// -1.
								if (monthno != -1)
								{
									sch.getMonthsOfDaysInYear().add(new Integer(monthno));
									sch.getDaysOfDaysInYear().add(new Integer(dayno));
								}
							}
						}
					}
				}
				break;
			}
			default:
				break; // nothing for others
			}
		}

		DateFormat df = null;

		// Start date and time are read only for the "later" and "repeating" options; any other
		// value, or a missing one, clears them in the else branch.
		if (((request
				.getParameter("startOption") != null) && (request
				.getParameter("startOption").equals(
						"later"))) || (request
				.getParameter("startOption") != null && request
				.getParameter("startOption").equals(
						"repeating")))
		{

			try
			{
				String dt = (String) request
						.getParameter("startDate");
				// A missing start date goes through the same error path as an unparsable one.
				if (dt == null)
					throw new ParseException("Startdate is NULL", -1);

				// Created once per call and reused below for the end date and the repeat-until
				// date. Dates parsed later with this same instance are therefore also non-lenient.
				df = DateFormat.getDateInstance(DateFormat.MEDIUM,
						locale);
				// a day the month does not have (Dec 40) is no date, not one of the next month
				df.setLenient(false);
				Date startDate = df.parse(dt);
				sch.setStartDate(startDate);
			}
			catch (ParseException e)
			{

				// Clearing the date keeps the combined start time from being rebuilt out of a bad
				// date.
				sch.setStartDate(null);

				errorDataObj = new ErrorData(
						true,
						srb.getString("START_DATE"),
						srb.getString("INVALID_DATE_SHORT"),
						"startDateAnchor",
						"startDate",
						"startDateInlineMsg",
						srb.getString("INVALID_DATE_SHORT"),
						"startDateMsgType");

				errorList.add(errorDataObj);
			}

			// The hour is on a 12-hour clock, from 1 to 12, with AM/PM read separately. An
			// out-of-range value is turned into a NumberFormatException so one catch covers both a
			// missing value and a bad one.
			try
			{
				String sh = (String) request
						.getParameter("startHour");
				if (sh == null)
					throw new NumberFormatException("Starthour is null");
				int i = Integer.parseInt(sh);

				if ((i < 1)
						|| (i > 12))
				{
					throw new NumberFormatException("Start hour value " + i
							+ " is beyound Limits "
							+ 1 + "-"
							+ 12);
				}

				// The number is stored as it reparses, so an input of "07" is saved as "7".
				sch.setStartHours(Integer.toString(i));
			}
			catch (NumberFormatException nfe)
			{
				sch.setStartHours(null);

				errorDataObj = new ErrorData(
						true,
						srb.getString("INVALID_START_HOUR"),
						srb.getString("INVALID_HOURS"),
						"startHourAnchor",
						"startHour",
						"startHourInlineMsg",
						srb.getString("INVALID_HOURS_SHORT"),
						"startHourMsgType");

				errorList.add(errorDataObj);
			}

			try
			{
				String sh = (String) request
						.getParameter("startMinute");
				if (sh == null)
					throw new NumberFormatException("startMinute is null");
				int i = Integer.parseInt(sh);

				// Minutes from 0 to 59 are accepted and saved unpadded, such as "5"; formatMinutes
				// pads them back to "05" for display.
				if ((i < 0)
						|| (i > 59))
				{
					throw new NumberFormatException("Start Minute value " + i
							+ " is beyound Limits "
							+ 0 + "-"
							+ 59);
				}

				sch.setStartMinutes(Integer.toString(i));
			}
			catch (NumberFormatException nfe)
			{
				sch.setStartMinutes(null);

				errorDataObj = new ErrorData(
						true,
						srb.getString("INVALID_START_MINUTE"),
						srb.getString("INVALID_MINUTES"),
						"startMinuteAnchor",
						"startMinute",
						"startMinuteInlineMsg",
						srb.getString("INVALID_MINUTES_SHORT"),
						"startMinuteMsgType");

				errorList.add(errorDataObj);
			}

			// Stored as posted, possibly null; a null value stops the start time from being
			// assembled below.
			sch
					.setStartAMPM(request
							.getParameter("startAmPm"));

			// The start time is rebuilt only when date, hour, minute and AM/PM are all present.
			// The hour goes into the 12-hour Calendar.HOUR field, with AM_PM set separately.
			if ((sch.getStartDate() != null) && (sch.getStartHours() != null)
					&& (sch.getStartMinutes() != null)
					&& (sch.getStartAMPM() != null))
			{
				Calendar cal = new GregorianCalendar();
				cal.setTime(sch.getStartDate());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.HOUR, sch.getStartHours());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.MINUTE, sch.getStartMinutes());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.AM_PM, sch.getStartAMPM());

				sch.setStartTime(cal);
			}
		}
		else
		// nulling values
		{
			// A "now" start keeps no start date or time.
			sch.setStartDate(null);
			sch.setStartHours(null);
			sch.setStartMinutes(null);
			sch.setStartTime(null);
		}

		if ((sch.getDurationType() != null)
				&& sch.getDurationType().equals(
						"interval_duration"))
		{
			try
			{

				// A missing or blank hours field counts as 0 hours. A negative value is reported
				// but still stored, so it is shown again in the form.
				if (request
						.getParameter("scheduleDurationHours") == null)
				{
					sch.setDurationIntervalHours(0);
				}
				else if (!(request
						.getParameter("scheduleDurationHours"))
						.trim().equals(""))
				{

					int hrs = Integer
							.parseInt(request
									.getParameter("scheduleDurationHours"));

					if (hrs < 0)
					{
						String durationOrGracePeriod = null;
						if (sch.isShowDurationAsGracePeriod())
						{
							durationOrGracePeriod = srb.getString("GRACE_PERIOD");
						} else
						{							
							durationOrGracePeriod = srb.getString("DURATION");
						}
						errorDataObj = new ErrorData(
								true,
								durationOrGracePeriod,
								srb.getString("NEGATIVE_HOURS"),
								"durationHoursAnchor",
								"scheduleDurationHours",
								"durationHoursInlineMsg",
								srb
										.getString("INVALID_HOURS_SHORT"),
								"durationHoursMsgType");

						errorList.add(errorDataObj);
					}

					sch.setDurationIntervalHours(hrs);
				}
				else
				{
					sch.setDurationIntervalHours(0);
				}

			}
			catch (NumberFormatException e)
			{
				String durationOrGracePeriod = null;
				if (sch.isShowDurationAsGracePeriod())
				{
					durationOrGracePeriod = srb.getString("GRACE_PERIOD");
				} else
				{							
					durationOrGracePeriod = srb.getString("DURATION");
				}
				errorDataObj = new ErrorData(
						true,
						durationOrGracePeriod,
						srb.getString("INVALID_HOURS"),
						"durationHoursAnchor",
						"scheduleDurationHours",
						"durationHoursInlineMsg",
						srb
								.getString("INVALID_HOURS_SHORT"),
						"durationHoursMsgType");

				errorList.add(errorDataObj);
			}

			// The minutes field is only checked when the form actually sent it.
			if (request
					.getParameter(
							"scheduleDurationMinutes") == null ||
					(sch.getDurationType() == null) || !sch
					.getDurationType().equals(
							"interval_duration"))
			{
				// no minutes to validate
			}
			else
			{

				// The error text starts as INVALID_MINUTES and changes to ZERO_MINUTES only for
				// values above 59, or for 0 minutes with no positive hours. For example, hours 0
				// and minutes "0" give ZERO_MINUTES, while a blank minutes field with hours 0
				// gives INVALID_MINUTES.
				String minuteErrorText = srb.getString("INVALID_MINUTES");
				try
				{

					if (!(request
							.getParameter("scheduleDurationMinutes"))
							.trim().equals(""))
					{

						sch
								.setDurationIntervalMinutes(Integer
										.parseInt(request
												.getParameter("scheduleDurationMinutes")));

						if (sch.getDurationIntervalMinutes() > 59
								||
								(sch.getDurationIntervalMinutes() == 0 && sch
										.getDurationIntervalHours() <= 0))
						{
							sch.setDurationIntervalMinutes(0);
							minuteErrorText = srb.getString("ZERO_MINUTES");
							throw new NumberFormatException(
									"Invalid Minutes");
						}
					}
					else
					{
						sch.setDurationIntervalMinutes(0);
						if (sch.getDurationIntervalHours() <= 0)
						{
							throw new NumberFormatException(
									"Invalid Minutes");
						}
					}

					// In grace-period mode the total grace period is checked in minutes, and at
					// most one error is added for it. That error's anchor fields default to
					// minutes and switch to hours only for the too-far-over case below.
					if (sch.isShowDurationAsGracePeriod()) // apply our
					// special
					// logic.
					{
						String durationAnchor = "durationMinutesAnchor";
						String anchorComponentName = "scheduleDurationMinutes";
						String inlineMessageKeyName = "durationMinutesInlineMsg";
						String durationMsgType = "durationMinutesMsgType";
						String msg = srb
								.getString("INVALID_MINUTES_SHORT");
						String errorText = null;
						boolean errorOccured = false;
						int gpInMinutes = sch.getDurationIntervalHours()
								* 60 + sch.getDurationIntervalMinutes();

						// The total must lie between 1 and 1439 minutes. For example, 24 hours and
						// 0 minutes is 1440, which fails and resets both fields to 0.
						if (gpInMinutes < 1
								|| gpInMinutes >= 1440)
						{
							errorOccured = true;
							errorText = srb
									.getString("INVALID_MAX_MIN_GRACE_PERIOD");
							sch.setDurationIntervalHours(0);
							sch.setDurationIntervalMinutes(0);
						}
						else
						{
							// The repeat interval is converted to minutes: unchanged for code 2,
							// times 60 for code 8, times 1440 for code 3, and times 10080 for code
							// 9 when the start type is "repeating".
							if ((sch.getFrequencyCode() == 2)
									|| (sch.getFrequencyCode() == 8)
									|| (sch.getFrequencyCode() == 3)
									|| (sch.getFrequencyCode() == 9
											&& sch.getStartType().equals(
													"repeating")))
							{
								int intervalInMinutes = -1;

								switch (sch.getFrequencyCode())
								{
								case 2:
								{
									intervalInMinutes = sch
											.getRepeatInterval();
									break;
								}
								case 3:
								{
									intervalInMinutes = sch
											.getRepeatInterval()
											* 24
											* 60;
									break;
								}
								case 8:
								{
									intervalInMinutes = sch
											.getRepeatInterval()
											* 60;
									break;
								}
								case 9:
								{
									intervalInMinutes = sch
											.getRepeatInterval()
											* 7
											* 24
											* 60;
									break;
								}

								default:
									break;
								}
								// A grace period that reaches the interval is rejected. If it
								// overshoots by more than 60 minutes, the error goes on the hours
								// field and the hours are reset; otherwise it goes on minutes and
								// the minutes are reset. For example, code 8 with interval 2 gives
								// 120 minutes: 3h30 (210) fails on hours, 2h10 (130) fails on
								// minutes, and 1h59 (119) passes.
								if (((gpInMinutes >= intervalInMinutes) && (gpInMinutes
										- intervalInMinutes) > 60))
								{
									errorOccured = true;
									durationAnchor = "durationHoursAnchor";
									anchorComponentName = "scheduleDurationHours";
									inlineMessageKeyName = "durationHoursInlineMsg";
									durationMsgType = "durationHoursMsgType";
									msg = srb
											.getString("INVALID_HOURS_SHORT");

									sch
											.setDurationIntervalHours(0);
								}
								else if (gpInMinutes >= intervalInMinutes)
								{
									errorOccured = true;

									sch
											.setDurationIntervalMinutes(0);
								}
								errorText = srb
										.getString("INVALID_GRACE_PERIOD");
							}
							else
							if ((sch.getFrequencyCode() == 4)
									|| (sch.getFrequencyCode() == 5)
									|| (sch.getFrequencyCode() == 6)
									|| sch.getStartType().equals("later")
									|| sch.getStartType().equals("now"))
							{
								if (gpInMinutes < sch
										.getMinimumAllowableGracePeriod())
								{
									errorOccured = true;
									errorText = MessageFormat
											.format(
													srb
															.getString("INVALID_MINIMUM_GRACE_PERIOD"),
													""
															+ sch
																	.getMinimumAllowableGracePeriod());
								}
							}
						}

						if (errorOccured)
						{
							String durationOrGracePeriod = null;
							if (sch.isShowDurationAsGracePeriod())
							{
								durationOrGracePeriod = srb
										.getString("GRACE_PERIOD");
							}
							else
							{
								durationOrGracePeriod = srb
										.getString("DURATION");
							}
							errorDataObj = new ErrorData(
									true,
									durationOrGracePeriod,
									errorText,
									durationAnchor,
									anchorComponentName,
									inlineMessageKeyName,
									msg,
									durationMsgType);
							errorList.add(errorDataObj);
						}
					}
				}
				catch (Exception m)
				{

					String durationOrGracePeriod = null;
					if (sch.isShowDurationAsGracePeriod())
					{
						durationOrGracePeriod = srb
								.getString("GRACE_PERIOD");
					}
					else
					{
						durationOrGracePeriod = srb.getString("DURATION");
					}
					errorDataObj = new ErrorData(
							true,
							durationOrGracePeriod,
							minuteErrorText,
							"durationMinutesAnchor",
							"scheduleDurationMinutes",
							"durationMinutesInlineMsg",
							srb
									.getString("INVALID_MINUTES_SHORT"),
							"durationMinutesMsgType");

					errorList.add(errorDataObj);
				}
			}

		}

		else if ((sch.getDurationType() != null)
				&& sch.getDurationType().equals(
						"end_date_duration"))
		{

			try
			{
				String sh = (String) request
						.getParameter("durationEndDate");
				// A missing end date goes down the same error path as an unparsable one.
				if (sh == null)
					throw new ParseException("startMinute is null", -1);

				// If the start date was not parsed on this post, the formatter is created here
				// with default leniency.
				if (df == null)
					df = DateFormat.getDateInstance(DateFormat.MEDIUM,
							locale);

				Date durationEndDate = df.parse(sh);

				sch.setDurationEndDate(durationEndDate);

			}
			catch (ParseException e)
			{
				sch.setDurationEndDate(null);

				errorDataObj = new ErrorData(
						true,
						srb
								.getString("DURATION"),
						srb.getString("INVALID_DATE_SHORT"),
						"durationEndDateAnchor",
						"durationEndDate",
						"durationEndDateInlineMsg",
						srb.getString("INVALID_DATE_SHORT"),
						"durationEndDateMsgType");

				errorList.add(errorDataObj);
			}

			try
			{
				String sh = (String) request
						.getParameter("durationEndHour");
				if (sh == null)
					throw new NumberFormatException(
							"durationEndHour is null");
				int i = Integer.parseInt(sh);

				// The end hour uses the same 1 to 12 range as the start hour; AM/PM comes
				// separately from durationEndAmPm.
				if ((i < 1)
						|| (i > 12))
				{
					throw new NumberFormatException("End by hour value " + i
							+ " is beyound Limits 0-23");
				}

				sch.setDurationEndHours(Integer.toString(i));
			}
			catch (NumberFormatException nfe)
			{
				sch.setDurationEndHours(null);

				errorDataObj = new ErrorData(
						true,
						srb.getString("INVALID_DURATION_END_HOUR"),
						srb.getString("INVALID_HOURS"),
						"durationEndHourAnchor",
						"durationEndHour",
						"durationEndHourInlineMsg",
						srb
								.getString("INVALID_HOURS_SHORT"),
						"durationEndHourMsgType");

				errorList.add(errorDataObj);
			}

			try
			{
				String sh = (String) request
						.getParameter("durationEndMinute");
				if (sh == null)
					throw new NumberFormatException(
							"durationEndMinute is null");
				int i = Integer.parseInt(sh);

				if ((i < 0)
						|| (i > 59))
				{
					throw new NumberFormatException(
							"End by hour value "
									+ i
									+ " is beyound Limits "
									+ 0
									+ "-"
									+ 59
									+ "");
				}

				sch.setDurationEndMinutes(Integer.toString(i));
			}
			catch (Exception nfe)
			{
				sch.setDurationEndMinutes(null);

				errorDataObj = new ErrorData(
						true,
						srb.getString("INVALID_DURATION_END_MINUTE"),
						srb
								.getString("INVALID_MINUTES"),
						"durationEndMinuteAnchor",
						"durationEndMinute",
						"durationEndMinuteInlineMsg",
						srb.getString("INVALID_MINUTES_SHORT"),
						"durationEndMinuteMsgType");

				errorList.add(errorDataObj);
			}

			sch
					.setDurationEndAMPM(request
							.getParameter("durationEndAmPm"));

			// The end time is assembled the same way as the start time, and only when all four
			// parts are present.
			if ((sch.getDurationEndDate() != null)
					&& (sch.getDurationEndHours() != null)
					&& (sch.getDurationEndMinutes() != null)
					&& (sch.getDurationEndAMPM() != null))
			{
				Calendar cal = new GregorianCalendar();
				cal.setTime(sch.getDurationEndDate());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.HOUR, sch.getDurationEndHours());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.MINUTE, sch.getDurationEndMinutes());

				ScheduleSegmentUtil.setCalendarField(cal,
						Calendar.AM_PM, sch.getDurationEndAMPM());

				sch.setDurationEndTime(cal);
			}
		}
		else
		// nulling values
		{
			// An indefinite duration keeps no end date and also zeroes the interval hours and
			// minutes, so switching back to an interval duration starts from empty fields.
			sch.setDurationEndDate(null);
			sch.setDurationEndHours(null);
			sch.setDurationEndMinutes(null);
			// The interval hours and minutes are reset.
			sch.setDurationIntervalHours(0);
			sch.setDurationIntervalMinutes(0);
		}

		// The bean's frequency code follows the submitted type only at this point, after every
		// check above that read the bean's code. Without a submitted type, a "repeating" start
		// gets code 2 and anything else gets code 1.
		if ((request
				.getParameter("schedule_frequencyType") != null)
				&& !(request
						.getParameter("schedule_frequencyType")).equals(""))
		{
			if ((request
					.getParameter("schedule_frequencyType") != null)
					&& !(request
							.getParameter("schedule_frequencyType")).equals(""))
			{
				sch
						.setFrequencyCode(ScheduleSegmentUtil
								.getFrequencyCode((String) request
										.getParameter("schedule_frequencyType")));
			}
		}
		else
		{
			if (sch.getStartType() == null)
				sch.setStartType("now");

			if (sch.getStartType()
					.equals("repeating"))
			{
				sch
						.setFrequencyCode(2);
			}
			else
			{
				sch
						.setFrequencyCode(1);
			}
		}

		// Handle repeat until values
		// -----------------------------------------------

		if (request
				.getParameter("repeatUntilOption") != null)
		{

			sch
					.setRepeatUntilAMPM(request
							.getParameter("repeatUntilAmPm"));

			if (request
					.getParameter(
							"repeatUntilOption")
					.equals("repeatIndefinitely"))
			{
				// Choosing indefinite repetition discards any until date, hour and minute typed
				// before.
				sch
						.setRepeatUntilType("repeatIndefinitely");
				sch.setRepeatUntilDate(null);
				sch.setRepeatUntilHours(null);
				sch.setRepeatUntilMinutes(null);
			}
			else if (request
					.getParameter(
							"repeatUntilOption")
					.equals("repeatUntilSpecifiedDate"))
			{

				sch
						.setRepeatUntilType("repeatUntilSpecifiedDate");

				// The until date is parsed only when the form sent it, but the hour and minute are
				// always parsed. A missing hour or minute therefore fails in parseInt and is
				// reported as an error.
				if (request
						.getParameter(
								"repeatUntilDate") != null)
				{
					try
					{
						if (df == null)
							df = DateFormat.getDateInstance(
									DateFormat.MEDIUM, locale);
						Date repeatUntilDate = df
								.parse((String) request
										.getParameter("repeatUntilDate"));
						sch.setRepeatUntilDate(repeatUntilDate);
					}
					catch (Exception e)
					{
						sch.setRepeatUntilDate(null);

						errorDataObj = new ErrorData(
								true,
								srb
										.getString("REPEAT_UNTIL_DATE"),
								srb.getString("INVALID_DATE_SHORT"),
								"repeatUntilDateAnchor",
								"repeatUntilDate",
								"repeatUntilDateInlineMsg",
								srb.getString("INVALID_DATE_SHORT"),
								"repeatUntilDateMsgType");

						errorList.add(errorDataObj);
					}
				}

				try
				{
					int i = Integer
							.parseInt((request
									.getParameter("repeatUntilHour")));

					if ((i < 1)
							|| (i > 12))
					{
						throw new NumberFormatException(
								"Start hour value " + i
										+ " is beyound Limits "
										+ 1
										+ "-"
										+ 12
										+ "");
					}

					sch.setRepeatUntilHours(Integer.toString(i));
				}
				catch (Exception nfe)
				{
					sch.setRepeatUntilHours(null);

					errorDataObj = new ErrorData(
							true,
							srb.getString("INVALID_REPEAT_UNTIL_HOUR"),
							srb.getString("INVALID_HOURS"),
							"repeatUntilHourAnchor",
							"repeatUntilHour",
							"repeatUntilHourInlineMsg",
							srb.getString("INVALID_HOURS_SHORT"),
							"repeatUntilHourMsgType");

					errorList.add(errorDataObj);
				}

				try
				{
					int i = Integer
							.parseInt((request
									.getParameter("repeatUntilMinute")));

					if ((i < 0)
							|| (i > 59))
					{
						throw new NumberFormatException(
								"Start hour value " + i
										+ " is beyound Limits "
										+ 0
										+ "-"
										+ 59
										+ "");
					}

					sch.setRepeatUntilMinutes(Integer.toString(i));
				}
				catch (Exception nfe)
				{
					sch.setRepeatUntilMinutes(null);

					errorDataObj = new ErrorData(
							true,
							srb.getString("INVALID_REPEAT_UNTIL_MINUTE"),
							srb.getString("INVALID_MINUTES"),
							"repeatUntilMinuteAnchor",
							"repeatUntilMinute",
							"repeatUntilMinuteInlineMsg",
							srb.getString("INVALID_MINUTES_SHORT"),
							"repeatUntilMinuteMsgType");

					errorList.add(errorDataObj);
				}

				// The until time is combined only when all four parts are valid, in the same way
				// as the start time.
				if ((sch.getRepeatUntilDate() != null)
						&& (sch.getRepeatUntilHours() != null)
						&& (sch.getRepeatUntilMinutes() != null)
						&& (sch.getRepeatUntilAMPM() != null))
				{
					Calendar cal = new GregorianCalendar();
					cal.setTime(sch.getRepeatUntilDate());

					ScheduleSegmentUtil.setCalendarField(cal,
							Calendar.HOUR, sch.getRepeatUntilHours());

					ScheduleSegmentUtil.setCalendarField(cal,
							Calendar.MINUTE, sch.getRepeatUntilMinutes());

					ScheduleSegmentUtil.setCalendarField(cal,
							Calendar.AM_PM, sch.getRepeatUntilAMPM());

					sch.setRepeatUntilTime(cal);
				}
			}
			else
			{
				throw new IllegalArgumentException(
						"schedulesegment: invalid repeat until option specified");
			}
		}

		// ---------------------------------------------------------------------

		if (request
				.getParameter("timeZoneList") != null)
		{
			sch.setSelectedTimeZone((String) request
					.getParameter("timeZoneList"));
		}

		// Runs only when no earlier check failed, since both combined times are assembled from the
		// fields checked above. An until time equal to the start is rejected too; for example, a
		// start at 10:00 AM and an until time at 10:00 AM on the same day fails.
		if (errorList.size() == 0
				&& "repeating".equals(sch
						.getStartType())
				&& "repeatUntilSpecifiedDate"
						.equals(sch.getRepeatUntilType()))
		{

			if (sch.getStartTime().after(sch.getRepeatUntilTime())
					|| sch.getStartTime().equals(sch.getRepeatUntilTime()))
			{

				sch.setRepeatUntilDate(null);
				sch.setRepeatUntilHours(null);
				sch.setRepeatUntilMinutes(null);
				
				errorDataObj = new ErrorData(
						true,
						srb.getString("REPEAT_UNTIL_DATE"),
						srb.getString("INVALID_REPEAT_UNTIL_DATE"),
						"repeatUntilDateAnchor",
						"repeatUntilDate",
						"repeatUntilDateInlineMsg",
						srb.getString("INVALID_REPEAT_UNTIL_DATE"),
						"repeatUntilDateMsgType");

				errorList.add(errorDataObj);
			}
		}

		// Setting null on the other path clears errors left from an earlier post. For example, a
		// "removeRow" event with a blank interval still collects the error, but the bean ends up
		// with no errors.
		if (!doNotValidate(event) && errorList.size() != 0)
		{
			ErrorData[] errorDataObjs = (ErrorData[]) errorList.toArray(new ErrorData[errorList.size()]);

			DictionaryData errors = getErrorData(errorDataObjs, null, null);
			sch.setErrors(errors);
		}
		else
			sch.setErrors(null);
	}

	// //////////////OVERRIDDEN METHODS FROM PAGESEGMENTHANDLER////////////////////////

	/**
	 * Applies start and duration option events to the bean and then
	 * delegates to the base handler.
	 *
	 * @param psc
	 * @return pageForward - null if no event is present, otherwise the
	 *         result of the base handler.
	 *
	 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
	 */
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		// A post without an event returns null and never reaches the base handler. setStartOptions
		// is also called by updateForm, but it only assigns fixed values, so calling it twice has
		// no further effect.
		HttpServletRequest request = psc.getHttpServletRequest();

		String event = request.getParameter("event");

		if (event == null)
			return null;

		ScheduleSegmentBean sch = (ScheduleSegmentBean) psc
				.getPageSegmentBean();

		setStartOptions(sch, event);

		return super.handleEvent(psc);
	}

	/**
	 * The start chain and the duration chain are independent; an event changes at most one field
	 * of each, and any other event changes neither. The event must not be null, because equals is
	 * called on it.
	 */
	public void setStartOptions(ScheduleSegmentBean sch, String event)
	{
		if (event.equals("schedulesegment_startLaterOptionSelected"))
			sch.setStartType("later");
		else if (event.equals("schedulesegment_startNowOptionSelected"))
			sch.setStartType("now");
		else if (event
				.equals("schedulesegment_startRepeatingOptionSelected"))
			sch.setStartType("repeating");

		if (event.equals("schedulesegment_intervalDurationOptionSelected"))
		{
			sch
					.setDurationType("interval_duration");
		}
		else if (event
				.equals("schedulesegment_endDateDurationOptionSelected"))
		{
			sch
					.setDurationType("end_date_duration");
		}
		else if (event
				.equals("schedulesegment_indefDurationOptionSelected"))
		{
			sch.setDurationType("indef_duration");
		}
	}

	/**
	 * The attributes and the JSP file name are set before delegating, so they are already in the
	 * context when the base render runs.
	 */
	protected void render(PageSegmentContext pageSegmentContext)
			throws ServletException, IOException
	{
		prepareToRender(pageSegmentContext);

		pageSegmentContext
				.setFileName("/schedule/schedulesegment.jsp");
		super.render(pageSegmentContext);
	}

	/**
	 * Writes display attributes to the context, and it also fills bean defaults that later code
	 * relies on. These defaults are the start type, the time zone selection, the frequency code,
	 * the duration type and the repeat-until type. Several branches throw IllegalArgumentException
	 * for a start type, frequency code or repeat-until type that they do not recognise.
	 */
	protected void prepareToRender(PageSegmentContext psc)
	{
		DateFormat df = null;

		ScheduleSegmentBean sch = (ScheduleSegmentBean) psc
				.getPageSegmentBean();

		// Without the frequency header the label column is narrow and left-aligned (11% / 89%);
		// with it the column is wider and right-aligned (18% / 82%).
		if (!sch.isShowFrequencyHeader())
		{
			psc.setAttribute("shortCellWidth", "11%");
			psc.setAttribute("longCellWidth", "89%");
			psc.setAttribute("shortCellAlignment", "left");

		}
		else
		{
			psc.setAttribute("shortCellWidth", "18%");
			psc.setAttribute("longCellWidth", "82%");
			psc.setAttribute("shortCellAlignment", "right");

		}

		// A chosen TimeZoneInfo is copied into the string selection as its region. Otherwise an
		// empty or missing selection falls back to the NLSUtil default zone.
		if (sch.getSelectedTimezone() != null)
		{
			psc.getHttpServletRequest();
			sch.setSelectedTimeZone(sch.getSelectedTimezone()
					.getTimezoneRegion());
		}
		else if (sch.getSelectedTimeZoneSB() == null
				|| "".equals(sch.getSelectedTimeZoneSB()))
		{
			sch.setSelectedTimeZone(NLSUtil.getDefaultTimeZone());
		}

		// after initial value setup rest should be done here.
		psc.setAttribute("readOnlyMode", new Boolean(sch.getReadOnlyMode()));

		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class
				.getName(), NLSUtil.getClientLocale(psc
				.getHttpServletRequest()));

		Locale locale = NLSUtil.getClientLocale(psc
				.getHttpServletRequest(), 2);

		psc.setAttribute("hours", ScheduleSegmentUtil.getHours());
		psc.setAttribute("minutes", ScheduleSegmentUtil.getMinutes());
		psc.setAttribute("dateTip", ScheduleSegmentUtil.getDateTip(locale));

		psc.setAttribute("showStartOptions", new Boolean(sch.getShowStartOptions()));

		// Each start option posts a partial event with "scheduleID" as the target that is redrawn.
		if (sch.getShowStartOptions())
		{
			psc
					.setAttribute("startNowOptionSelectedEvent",
							new FirePartialAction(
									"schedulesegment_startNowOptionSelected", true, new String[] { "scheduleID" }));

			psc.setAttribute("startLaterOptionSelectedEvent",
					new FirePartialAction(
							"schedulesegment_startLaterOptionSelected", true, new String[] { "scheduleID" }));

			psc.setAttribute("startRepeatingOptionSelectedEvent",
					new FirePartialAction(
							"schedulesegment_startRepeatingOptionSelected", true, new String[] { "scheduleID" }));

			// Defaults the bean itself to "now", so the check further down and later posts see a
			// start type.
			if (sch.getStartType() == null)
				sch.setStartType("now");

			if (sch.getStartType().equals("later")
					|| sch.getStartType().equals(
							"repeating"))
			{
				if (sch.getStartType().equals(
						"repeating"))
				{
					psc
							.setAttribute("selectedStartOption",
									"repeating");
				}
				else
				{
					psc.setAttribute("selectedStartOption",
							"later");
				}

				// With no start values yet, the form shows the current date and time as the
				// default start (as the clock reads in the segment's time zone region, where one
				// is chosen, the zone its start is taken in).
				if ((sch.getStartDate() == null)
						&& (sch.getStartHours() == null)
						&& (sch.getStartMinutes() == null))
				{
					if (df == null)
						df = DateFormat.getDateInstance(
								DateFormat.MEDIUM, locale);

					Calendar cal = new GregorianCalendar();
					TimeZoneInfo tz = sch.getSelectedTimezone();
					// The region's wall-clock fields are copied into a calendar in the default
					// zone, so the suggested hour matches that region's clock. For example, if the
					// region is two hours ahead, a 9:00 server clock is shown as 11:00.
					if ((tz != null) && (tz.getTimezoneType() == TimeZoneInfo.TIMEZONE_REGION_SPECIFIED))
					{
						Calendar there = new GregorianCalendar(tz.getJavaTimeZone());
						cal.set(there.get(Calendar.YEAR), there.get(Calendar.MONTH), there.get(Calendar.DAY_OF_MONTH),
								there.get(Calendar.HOUR_OF_DAY), there.get(Calendar.MINUTE), there.get(Calendar.SECOND));
					}

					psc.setAttribute("startDate", ScheduleSegmentUtil.getDateFromCalendar(cal, df, locale));
					psc.setAttribute("startHour", ScheduleSegmentUtil.getHoursFromCalendar(cal));
					psc.setAttribute("startMinute", ScheduleSegmentUtil.getMinutesFromCalendar(cal));
					psc.setAttribute("startAmPm", ScheduleSegmentUtil.getAMPMFromCalendar(cal));
				}
				else
				// attributes have been previously set
				{
					// Reached when at least one start part is set. Missing parts show as empty
					// strings, and a missing AM/PM shows as AM_VALUE.
					if (sch.getStartDate() != null)
					{
						Calendar cal = new GregorianCalendar();
						cal.setTime(sch.getStartDate());

						if (df == null)
							df = DateFormat.getDateInstance(
									DateFormat.MEDIUM, locale);

						psc.setAttribute("startDate", ScheduleSegmentUtil.getDateFromCalendar(cal, df, locale));
					}
					else
					// edit mode without a date
					{
						psc.setAttribute("dateTip",
								ScheduleSegmentUtil.getDateTip(locale));
					}

					if (sch.getStartHours() != null)
						psc.setAttribute("startHour", sch.getStartHours());
					else
						psc.setAttribute("startHour", "");

					if (sch.getStartMinutes() != null)
						psc.setAttribute("startMinute", formatMinutes(sch
								.getStartMinutes()));
					else
						psc.setAttribute("startMinute", "");

					if (sch.getStartAMPM() != null)
						psc.setAttribute("startAmPm", sch.getStartAMPM());
					else
						psc.setAttribute("startAmPm", "AM_VALUE");
				}
			}
			else if (sch.getStartType().equals(
					"now"))
			{
				psc.setAttribute("selectedStartOption",
						"now");
			}
			else
			{
				throw new IllegalArgumentException(
						"schedulesegment: invalid start option");
			}
		}

		// A "now" start hides every time zone control but still passes the current selection
		// through, so it survives the post.
		if ((sch.getStartType() != null)
				&& sch.getStartType().equals("now"))
		{
			psc.setAttribute("showTimeZone", Boolean.FALSE);
			psc.setAttribute("showSingleTimeZone", Boolean.FALSE);
			psc.setAttribute("showMultipleTimeZones", Boolean.FALSE);

			if (sch.getSelectedTimeZoneSB() != null)
				psc.setAttribute("selectedTimeZoneSB", sch
						.getSelectedTimeZoneSB());
		}
		else
		{
			// Sorts the bean's time zones by type: type 2 becomes the first special entry, type 1
			// the second, and type 4 regions go into the list handed to NLSUtil. If two entries
			// share type 2 or type 1, the later one wins.
			TimeZoneInfo[] tzInfo = sch.getTimezoneList();
			ArrayList list = null;

			// this would only contain Agent and Non-Agent time zones
			TimeZoneInfo[] specialTz = new TimeZoneInfo[2];

			if (tzInfo != null)
			{
				list = new ArrayList();
				for (int i = 0; i < tzInfo.length; i++)
				{
					switch (tzInfo[i].getTimezoneType())
					{
					case 2:
					{
						// agent local
						specialTz[0] = tzInfo[i];
						break;
					}
					case 4:
					{
						// for DST
						list.add(tzInfo[i].getTimezoneRegion());
						break;
					}
					case 1:
					{
						// Get the OMR's time zone, i.e. the console's time
						// zone.
						specialTz[1] = tzInfo[i];
						break;
					}
					default:
						// not needed from DD
						break;
					}
				}
			}

			String[] tzRegionsToAdd = null;

			// Add in the DD regions if present
			if (list != null && list.size() > 0)
			{
				tzRegionsToAdd = new String[list.size()];
				tzRegionsToAdd = (String[]) list.toArray(tzRegionsToAdd);
			}

			TimeZoneDisplay[] tzd = NLSUtil.getTimeZonesForDisplay(psc
					.getHttpServletRequest(), tzRegionsToAdd);

			// Populate GUI

			Vector timezoneVector = new Vector();
			HashMap hmap = null;

			// Every choice is a map with the display text, the submitted region value and the
			// source object.
			for (int k = 0; k < tzd.length; k++)
			{

				hmap = new HashMap();
				hmap.put("text", tzd[k].getDisplayName());
				hmap.put("value", tzd[k].getTZRegion());
				hmap.put("object", tzd[k]);
				timezoneVector.add(hmap);
			}

			// The type-2 entry is put first under the localized AGENT_TIMEZONE label; the type-1
			// entry goes last under its own display text for the client locale.
			if (specialTz != null && specialTz[0] != null)
			{
				hmap = new HashMap();
				hmap.put("text", srb.getString("AGENT_TIMEZONE"));
				hmap.put("value", specialTz[0].getTimezoneRegion());
				hmap.put("object", specialTz[0]);
				timezoneVector.add(0, hmap);
			}

			// Add console tz into end of the list.
			if (specialTz != null && specialTz.length == 2
					&& specialTz[1] != null)
			{
				hmap = new HashMap();
				hmap.put("text", specialTz[1].getTimezoneDisplay(locale));
				hmap.put("value", specialTz[1].getTimezoneRegion());
				hmap.put("object", specialTz[1]);
				timezoneVector.add(hmap);
			}

			// Zero choices hide the control, and one choice is shown as plain text taken from the
			// first NLSUtil display entry. Two or more choices get a dropdown built from the
			// vector.
			if (timezoneVector.size() == 0)
			{
				psc.setAttribute("showTimeZone", Boolean.FALSE);
				psc.setAttribute("showSingleTimeZone", Boolean.FALSE);
				psc.setAttribute("showMultipleTimeZones", Boolean.FALSE);
			}
			else if (timezoneVector.size() == 1)
			{
				psc.setAttribute("showTimeZone", Boolean.TRUE);
				psc.setAttribute("showSingleTimeZone", Boolean.TRUE);
				psc.setAttribute("showMultipleTimeZones", Boolean.FALSE);

				psc.setAttribute("selectedTimeZone", tzd[0]
						.getDisplayName());
				psc.setAttribute("selectedTimeZoneFormvalue",
						tzd[0].getTZRegion());
			}
			else
			// size > 1
			{
				psc.setAttribute("showTimeZone", Boolean.TRUE);
				psc.setAttribute("showSingleTimeZone", Boolean.FALSE);
				psc.setAttribute("showMultipleTimeZones", Boolean.TRUE);
				psc.setAttribute("timeZoneVector", timezoneVector);

				psc.setAttribute("selectedTimeZoneSB", sch
						.getSelectedTimeZoneSB());
			}
		}

		// A frequency code of -1 is replaced with code 1 when option 1 is offered, and with code 8
		// otherwise, before the switch below checks the code.
		if (sch.getFrequencyCode() == -1)
		{
			if (sch
					.getShowFrequencyTypeOption(1))
				sch
						.setFrequencyCode(1);
			else
				sch
						.setFrequencyCode(8);
		}

		psc.setAttribute("showFrequencyTypeOptions", new Boolean(sch.getShowFrequencyOptions()));
		if (sch.getShowFrequencyOptions())
		{
			psc
					.setAttribute("frequencyTypes", ScheduleSegmentUtil
							.getFrequencyTypesVector(sch
									.getShowFrequencyTypeOptions(), locale));

			psc
					.setAttribute("selectedFrequencyType",
							ScheduleSegmentUtil.getFrequencyType(sch
									.getFrequencyCode()));

			psc.setAttribute("frequencyTypeChangedEvent",
					new FirePartialAction(
							"schedulesegment_frequencyTypeChanged", true, new String[] { "scheduleID" }));

			if (sch.getFrequencyTipText() != null)
			{
				psc.setAttribute("frequencyTipText", sch
						.getFrequencyTipText());
				psc.setAttribute("showFrequencyTipText", Boolean.TRUE);
			}
			else
			{
				psc.setAttribute("showFrequencyTipText", Boolean.FALSE);
			}
		}

		// The duration options submit the whole form by name instead of using partial actions like
		// the start options.
		psc.setAttribute("showDurationOptions", new Boolean(sch.getShowDurationOptions()));
		if (sch.getShowDurationOptions())
		{
			psc.setAttribute("intervalDurationOptionSelectedEvent",
					ScheduleSegmentUtil.getSubmitFormBinding(sch
							.getFormName(),
							"schedulesegment_intervalDurationOptionSelected",
							-1));

			psc.setAttribute("endDateDurationOptionSelectedEvent",
					ScheduleSegmentUtil.getSubmitFormBinding(sch
							.getFormName(),
							"schedulesegment_endDateDurationOptionSelected",
							-1));

			psc.setAttribute("indefDurationOptionSelectedEvent",
					ScheduleSegmentUtil.getSubmitFormBinding(sch
							.getFormName(),
							"schedulesegment_indefDurationOptionSelected",
							-1));

			// In grace-period mode the end-by option is hidden and the prompt changes to the grace
			// period label.
			if (sch.isShowDurationAsGracePeriod())
			{
				psc.setAttribute("showGracePeriodEndByOption", Boolean.FALSE);
				psc.setAttribute("durationPrompt",
						srb.getString("GRACE_PERIOD"));
			}
			else
			{
				psc.setAttribute("showGracePeriodEndByOption", Boolean.TRUE);
				psc
						.setAttribute("durationPrompt", srb
								.getString("DURATION"));
			}

			psc.setAttribute("indefDurationText", srb
					.getString("INDEFINITE"));

			// A null duration type is shown as indefinite and also written back into the bean.
			if (sch.getDurationType() == null)
			{
				psc.setAttribute("selectedDurationOption",
						"indef_duration");

				sch.setDurationType("indef_duration");
			}
			else
			// Not NULL
			{
				psc.setAttribute("selectedDurationOption", sch
						.getDurationType());

				if (sch.getDurationType().equals(
						"interval_duration"))
				{

					// -1 leaves the attribute unset and 0 shows as an empty field; for example, 5
					// minutes is shown as "05".
					if (sch.getDurationIntervalHours() != -1)
					{
						if (sch.getDurationIntervalHours() == 0)
						{
							psc.setAttribute("durationHours", "");
						}
						else
						{
							psc
									.setAttribute("durationHours", Integer
											.toString((sch
													.getDurationIntervalHours())));
						}
					}
					if (sch.getDurationIntervalMinutes() != -1)
					{
						if (sch.getDurationIntervalMinutes() == 0)
						{
							psc.setAttribute("durationMinutes", "");
						}
						else
						{
							psc
									.setAttribute("durationMinutes",
											formatMinutes(Integer
													.toString((sch
															.getDurationIntervalMinutes()))));
						}
					}
				}
				else
				// for dur other than interval
				{
					psc.setAttribute("durationHours", "");
					psc.setAttribute("durationMinutes", "");
				}

			}

			// End-by fields are filled only for an end-date duration; otherwise only the end AM/PM
			// gets the default from getAMPMFromCalendar(null).
			if ((sch.getDurationType() != null)
					&& sch.getDurationType().equals(
							"end_date_duration"))
			{
				if (sch.getDurationEndDate() != null)
				{
					Calendar cal = new GregorianCalendar();
					cal.setTime(sch.getDurationEndDate());

					if (cal != null && df == null)
						df = DateFormat.getDateInstance(DateFormat.MEDIUM,
								locale);

					psc
							.setAttribute("durationEndDate", ScheduleSegmentUtil
									.getDateFromCalendar(cal, df,
											locale));
				}

				psc.setAttribute("durationEndHour", sch
						.getDurationEndHours() == null ? "" : sch
						.getDurationEndHours());

				psc.setAttribute("durationEndMinute",
						sch.getDurationEndMinutes() == null ? ""
								: formatMinutes(sch
										.getDurationEndMinutes()));

				psc.setAttribute("durationEndAmPm", sch
						.getDurationEndAMPM() == null ? "AM_VALUE"
						: sch.getDurationEndAMPM());
			}
			else
			{
				psc.setAttribute("durationEndAmPm", ScheduleSegmentUtil
						.getAMPMFromCalendar(null));
			}
		}

		psc.setAttribute("showRepeatUntilOptions", new Boolean(sch.isShowRepeatUntilOptions()));
		psc.setAttribute("showFrequencyHeader", new Boolean(sch.isShowFrequencyHeader()));

		// The header is the FREQUENCY_TYPE_HEADER text followed by the resource looked up with the
		// selectedFrequencyType attribute as its key.
		psc.setAttribute("frequencyHeader", srb
				.getString("FREQUENCY_TYPE_HEADER")
				+ srb.getString((String) psc
						.getAttribute("selectedFrequencyType")));

		// Set here whether or not the frequency options are shown, replacing the identical binding
		// set above.
		psc.setAttribute("frequencyTypeChangedEvent", new FirePartialAction(
				"schedulesegment_frequencyTypeChanged", true, new String[] { "scheduleID" }));

		// -1 leaves the attribute unset and 0 shows as an empty field, matching how updateForm
		// stores a blank interval.
		if (sch.getRepeatInterval() != -1)
		{
			try
			{
				if (sch.getRepeatInterval() == 0)
				{
					psc.setAttribute("repeatInterval", "");
				}
				else
				{
					psc.setAttribute("repeatInterval", Integer
							.toString((sch.getRepeatInterval())));
				}
			}
			catch (NumberFormatException e)
			{
				throw new IllegalArgumentException(
						"schedulesegment-invalid repeat interval supplied");
			}
		}

		int freqCode = sch.getFrequencyCode();

		// The code picks the interval label and which day picker is shown. Only codes 1 to 6 and 8
		// to 10 are accepted; any other code throws.
		switch (freqCode)
		{
		case 1:
		{
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);
			break;
		}
		case 2:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_MINUTES"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);

			break;
		}
		case 3:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_DAYS"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);

			break;
		}
		case 4:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_WEEKS"));
			psc.setAttribute("showDaysOfWeek", Boolean.TRUE);
			psc.setAttribute("daysOfWeek",
					ScheduleSegmentUtil.getDaysOfWeekList(sch
							.getDaysOfWeek(), locale));

			psc.setAttribute("repeatIntervalTipText", srb
					.getString("DAYS_OF_WEEK_TIP"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.TRUE);

			break;
		}
		case 5:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_MONTHS"));
			psc.setAttribute("showDaysOfMonth", Boolean.TRUE);

			// The month-day picker is laid out as five week rows, numbered 1 to 5, over the same
			// day-of-month values.
			psc.setAttribute("firstWeekOfMonth",
					ScheduleSegmentUtil.getWeekOfMonthList(
							1,
							sch.getDaysOfMonth(), locale));

			psc.setAttribute("secondWeekOfMonth",
					ScheduleSegmentUtil.getWeekOfMonthList(
							2,
							sch.getDaysOfMonth(), locale));

			psc.setAttribute("thirdWeekOfMonth",
					ScheduleSegmentUtil.getWeekOfMonthList(
							3, sch
									.getDaysOfMonth(), locale));

			psc.setAttribute("fourthWeekOfMonth",
					ScheduleSegmentUtil.getWeekOfMonthList(
							4,
							sch.getDaysOfMonth(), locale));

			psc.setAttribute("fifthWeekOfMonth",
					ScheduleSegmentUtil.getWeekOfMonthList(
							5, sch
									.getDaysOfMonth(), locale));

			psc.setAttribute("repeatIntervalTipText", srb
					.getString("DAYS_OF_MONTH_TIP"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.TRUE);

			break;
		}
		case 6:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_YEARS"));
			psc.setAttribute("showDaysOfYear", Boolean.TRUE);
			psc.setAttribute("monthChoices", ScheduleSegmentUtil.getMonthChoices(locale));
			// The year rows are rebuilt from the two parallel month and day lists that updateForm
			// keeps.
			psc.setAttribute("dayInYearRow", ScheduleSegmentUtil.refreshDayInYearRow(sch.getFormName(), sch.getMonthsOfDaysInYear(), sch.getDaysOfDaysInYear(), locale));

			psc.setAttribute("repeatIntervalTipText", srb
					.getString("DAYS_OF_YEAR_TIP"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.TRUE);

			break;
		}
		case 8:
		{
			psc.setAttribute("repeatIntervalText", srb
					.getString("INTERVAL_HOURS"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);
			break;
		}
		case 9:
		{
			psc.setAttribute("repeatIntervalText", srb.getString("WEEKS"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);
			break;
		}
		case 10:
		{
			psc.setAttribute("repeatIntervalText", srb.getString("SECONDS"));
			psc.setAttribute("showRepeatIntervalTipText", Boolean.FALSE);
			break;
		}
		default:
		{
			throw new IllegalArgumentException(
					"schedulesegment-invalid frequency code");
		}
		}

		// / Handle repeat until values

		if (sch.isShowRepeatUntilOptions())
		{

			// A missing repeat-until type becomes "repeatIndefinitely" in the bean as well as on
			// the page.
			if (sch.getRepeatUntilType() == null)
			{
				sch
						.setRepeatUntilType("repeatIndefinitely");
			}

			if (sch
					.getRepeatUntilType()
					.equals(
							"repeatIndefinitely"))
			{
				psc
						.setAttribute("selectedRepeatUntilOption",
								"repeatIndefinitely");
			}
			else if (sch
					.getRepeatUntilType()
					.equals(
							"repeatUntilSpecifiedDate"))
			{
				psc
						.setAttribute("selectedRepeatUntilOption",
								"repeatUntilSpecifiedDate");

				// Only the parts that are set are shown, while AM/PM always gets a value and
				// defaults to AM_VALUE.
				if (sch.getRepeatUntilDate() != null)
				{
					Calendar cal = new GregorianCalendar();
					cal.setTime(sch.getRepeatUntilDate());

					if (df == null)
						df = DateFormat.getDateInstance(DateFormat.MEDIUM,
								locale);

					psc.setAttribute("repeatUntilDate", ScheduleSegmentUtil.getDateFromCalendar(cal, df, locale));
				}

				if (sch.getRepeatUntilHours() != null)
				{
					psc.setAttribute("repeatUntilHour", sch
							.getRepeatUntilHours());
				}

				if (sch.getRepeatUntilMinutes() != null)
				{
					psc.setAttribute("repeatUntilMinute",
							formatMinutes(sch.getRepeatUntilMinutes()));
				}

				psc.setAttribute("repeatUntilAmPm", sch
						.getRepeatUntilAMPM() == null ? "AM_VALUE"
						: sch.getRepeatUntilAMPM());
			}
			else
			{
				throw new IllegalArgumentException(
						"schedulesegment: invalid repeat until type");
			}

			// The indefinite branch sets no AM/PM, so this fallback supplies the default value
			// used for the end-by field.
			if (psc.getAttribute("repeatUntilAmPm") == null)
				psc.setAttribute("repeatUntilAmPm", ScheduleSegmentUtil.getAMPMFromCalendar(null));
		}
	}

	private static final Category m_log = Category.getInstance(ScheduleSegmentHandler.class);

	/**
	 * Pads only a one-character value, so "5" becomes "05" while "10" is returned unchanged; null
	 * stays null.
	 */
	private String formatMinutes(String mins)
	{
		if (mins == null)
			return null;

		// get the values such as 2 or 5

		if (mins.trim().length() == 1)
			return "0" + mins;
		else
			return mins; // "10", "13" for minutes, or "10", 11" for
		// duration hours etc.
	}
}
