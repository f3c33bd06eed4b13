package oracle.sysman.eml.admin.rep.blackout;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class RBKTimePeriodBean extends BlackoutScheduleBean {

	static final String CUSTOM_TIME_CHOICE = "1";

	static final String AVAIL_DATA_TIME_CHOICE = "2";

	private TimeZone defaultTimezone = null;

	private String timeChoice = null;

	/**
	 * This list is shared by every instance and built once; it holds 60 entries, not 1 to 60, with
	 * values zero-padded to two digits, for example 5 gives 05 and 42 gives 42.
	 */
	private static GenDataObjectList onetosixty = new GenDataObjectList(false);

	static {
		// Two-digit values 00 to 59 for the seconds drop down lists
		for(int i=0; i<60; i++) {
			DictionaryData newData = new DictionaryData();
			if (i<10) {
				newData.put("text", "0" + i);
				newData.put("value", "0" + i);
			} else {
				newData.put("text", i + "");
				newData.put("value", i + "");
			}			
			onetosixty.addItem( newData );
		}
	}

	/**
	 * @param timezoneRgn the time zone region, or null for the default time zone
	 */
	public RBKTimePeriodBean( String timezoneRgn)
	{
		if ( timezoneRgn != null )
			defaultTimezone = TimeZone.getTimeZone(timezoneRgn);

		// Set default start time, duration end date time and the type of duration (based on duration end date)
		_setDefaultStartTime();
		_setDefaultDurEndTime();
		setDurationTypeSB( "end_date_duration" );
		setScheduleTypeSB( "later" );
		setTimeChoice(RBKTimePeriodBean.CUSTOM_TIME_CHOICE);
	}

	public String getTimeChoice() {
		return timeChoice;
	}

	public void setTimeChoice(String timeChoice) {
		this.timeChoice = timeChoice;
	}

	@Override
	protected void _setDefaultStartTime()
	{
		Calendar cal = null;
		if (defaultTimezone == null)
			cal = GregorianCalendar.getInstance();
		else
			cal = GregorianCalendar.getInstance(defaultTimezone);

		// round-off the milliseconds
		cal.set( Calendar.MILLISECOND, 0 );				
		// 6 hours before
		cal.add(Calendar.HOUR, -6);

		// The calendar computed above is not used; the start date is always left null, so
		// toDataObject falls back to the sTime default.
		setStartDate(null);
	}

	@Override
	protected void _setDefaultDurEndTime()
	{
		Calendar cal = getStartDate();

		if ( cal != null )
		{	
			Calendar newCal = (Calendar ) cal.clone();
			newCal.add( Calendar.HOUR, 6 );

			// The end date is always cleared whether or not a start date exists, so the six-hour
			// offset is never applied.
			setDurEndDate( null );
		}
		setDurEndDate( null );
	}

	@Override
	public void toDataObject( HttpServletRequest request, DictionaryData data )
	{
		super.toDataObject(request, data);

		// put into request the list short time windows - one to sixty could be used as Drop Down List values
		data.put("onetosixty", onetosixty);

		Calendar startDateCal = getStartDate();
		Date startDate = null;

		if ( startDateCal != null )
		{
			startDate = startDateCal.getTime();
			data.put("sSecSel", getStartSecondSB());
		}
		else
		{
			// With no start date, the AM/PM default for index 0 is shown in place of a selected
			// second.
			data.put("sTime", getAMPMStringValue( 0 ));
		}

		Calendar durEndDateCal = getDurEndDate();
		Date durEndDate = null;

		if ( durEndDateCal != null )
			durEndDate = durEndDateCal.getTime();	

		if ( durEndDate != null )
		{
			data.put("eSecSel", getDurEndSecSB());									
		}
		else
		{
			data.put("eTime", getAMPMStringValue( 0 ));
		}

		data.put("timeChoice", getTimeChoice());
	}


	public String getDurEndSecSB()
	{
		return getCalendarField( getDurEndDate(), Calendar.SECOND );
	}

	Calendar getDate( String dateString, int hours, int minutes, int seconds, String ampm)
	{
		Calendar cal = super.getDate(dateString, hours, minutes, ampm);

		if ( cal != null )
		{
			// The base getDate has no seconds field, so seconds are applied afterwards, and only
			// when a date could be parsed.
			cal.set( Calendar.SECOND, seconds );
		}
		return cal;
	}

	@Override
	protected void roundOff(Calendar cal) {
		if ( cal != null )
		{
			// round-off the milliseconds 				
			cal.set( Calendar.MILLISECOND, 0 );
		}
	}
}
