/*
 * Static helpers for a schedule-editing UI: they move values between a Calendar and the strings
 * shown in time dropdowns, build localized frequency option lists, and build the data sets behind
 * the day-of-week, day-of-month and day-in-year pickers. Frequency codes 1-6 and 8-10 are used
 * throughout, and no method maps 7; getFrequencyType turns a code into a bundle key or localized
 * label, and getFrequencyCode maps either of those back. Labels are read from the scheduleMsg
 * resource bundle for the given locale on each call. refreshDayInYearRow builds the yearly date
 * rows from getMonthChoices, getDayChoices and getSubmitFormBinding. The only shared state is the
 * set of static lookup arrays, which the static initializer fills once.
 */
package oracle.sysman.eml.sch;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.page.seg.sch.scheduleMsg;

import org.apache.log4j.Category;

public class ScheduleSegmentUtil
{
	/**
	 * Indexed by the Calendar.HOUR value (0-11). Index 0 holds "12", so both midnight and noon
	 * display as 12 on a 12-hour clock.
	 */
	private static final String s_hours[] = new String[12];
	/**
	 * Two-digit minute labels "00".."59", indexed directly by the Calendar.MINUTE value.
	 */
	private static final String s_0_60[] ;
	/**
	 * Every fifth entry of s_0_60 ("00", "05", ..., "55"); this is the list offered by getMinutes.
	 */
	private static final String s_0_60_by_5[] ;
	/**
	 * Dropdown tokens for the AM/PM choice. setCalendarField and getAMPMFromCalendar map them to
	 * and from Calendar.AM_PM values 0 and 1.
	 */
	public static final String AM_VALUE = "AM_VALUE";
	public static final String PM_VALUE = "PM_VALUE";

	private static final Category m_log;

	/**
	 * Keys for the DictionaryData and HashMap entries built below; the frequency vectors use the
	 * literals "text" and "value", which equal TEXT and VALUE.
	 */
	public static final String VALUE = "value";
	public static final String NAME = "name";
	public static final String CHECKED = "checked";
	public static final String TEXT = "text";
	public static final String VAL = "val";
    
	/**
	 * Joined to a zero-based index to form checkbox names, e.g. "dayOfWeek0" for the first day in
	 * the list.
	 */
	public static final String DAY_OF_WEEK_PREFIX = "dayOfWeek";
	/**
	 * Joined to a zero-based day index, e.g. "dayOfMonth0" for the 1st; "dayOfMonth-1" names the
	 * last-day-of-month box.
	 */
	public static final String DAY_OF_MONTH_PREFIX = "dayOfMonth";
    
	/**
	 * Event names for the yearly date rows. CHANGE_MONTH_IN_YEAR also serves as the key of the
	 * partial action, and REMOVE_DATE_IN_YEAR as the key of the removal binding.
	 */
	public static final String CHANGE_MONTH_IN_YEAR = "changeMonthInYear";
	public static final String REMOVE_DATE_IN_YEAR = "removeDateInYear";
	
	/**
	 * Order matters here: s_0_60 must be filled before s_0_60_by_5, because the latter copies
	 * entries from it.
	 */
	static
	{
		// Fills indices 1-11 with "1".."11"; index 0 is set to "12" right after.
		for(int i=1;i<12;i++)
		{
			s_hours[i] = new Integer(i).toString();
		}
		s_hours[0] = "12";

		s_0_60 = new String[60];
		for(int i=0;i<60;i++)
		{
			s_0_60[i] = new Integer(i).toString();
			// Pads single digits so every label has two characters, e.g. 5 becomes "05".
			if(i<10)
			{
				s_0_60[i] = "0"+s_0_60[i];
			}
		}

		s_0_60_by_5 = new String[12];
		for(int i=0;i<12;i++)
		{
			// Picks every fifth minute label, e.g. i = 11 gives s_0_60[55], which is "55".
			s_0_60_by_5[i] = s_0_60[i*5];
		}

		m_log = Category.getInstance(ScheduleSegmentUtil.class);
	}

	/**
	 * Throws so that the class is never instantiated; all of its members are static.
	 */
	private ScheduleSegmentUtil()
	{
		throw new IllegalStateException();
	}

	public static Calendar getCalendarFromTimestamp(Timestamp ts)
	{
		return null;
    }

	/**
	 * Formats today's date in the locale's MEDIUM style and passes it as the first argument of the
	 * DATE_INPUT_TIP_CUSTOM pattern, so the tip shows the expected input format with a real date.
	 */
	public static String getDateTip(Locale locale)
	{
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
		
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		return MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"), df.format(new Date()));
	}

	/**
	 * Uses the same MEDIUM date style as getDateTip, so the default value matches the format the
	 * tip describes.
	 */
	public static String getDefaultDate(Locale locale)
	{
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		return df.format(new Date());
	}

	/**
	 * A null calendar gives null. Otherwise the caller's formatter alone decides the output
	 * pattern.
	 */
	public static String getDateFromCalendar(Calendar cal, DateFormat formatter, Locale locale)
	{
        if(cal == null)
		{
			return null;
		}
		return formatter.format(cal.getTime());
	}

	/**
	 * Calendar.HOUR runs 0-11, so it indexes s_hours directly: 13:05 gives HOUR 1 and the label
	 * "1", and 00:30 gives HOUR 0 and the label "12".
	 */
	public static String getHoursFromCalendar(Calendar cal)
	{
		if(cal==null)
		{
			return null;
		}
		return s_hours[cal.get(Calendar.HOUR)];
	}

	/**
	 * Returns the exact minute label, e.g. minute 7 gives "07", whether or not it is one of the
	 * five-minute steps.
	 */
	public static String getMinutesFromCalendar(Calendar cal)
	{
		if(cal==null)
		{
			return null;
		}
		return s_0_60[cal.get(Calendar.MINUTE)];
	}

	/**
	 * With no calendar the choice defaults to AM. Otherwise Calendar.AM (0) maps to AM_VALUE and
	 * Calendar.PM (1) maps to PM_VALUE.
	 */
	public static String getAMPMFromCalendar(Calendar cal)
	{
		if(cal==null)
		{
			return AM_VALUE;
		}
		int ampm=cal.get(Calendar.AM_PM);

		if(ampm == 0)
		{
			return AM_VALUE;
		}
		else
		{
			if(ampm == 1)
			{
				return PM_VALUE;
			}
			else
			{
				// Any AM_PM value other than 0 or 1 is rejected here rather than guessed.
				throw new IllegalArgumentException("Invalid Calendar value for AM/PM: "+ampm);
			}
		}
	}

	/**
	 * Returns the shared static array itself, so callers must not modify its entries.
	 */
	public static String[] getHours()
	{
		return s_hours;
	}

	/**
	 * Returns the shared five-minute array itself; like getHours, its contents are owned by this
	 * class.
	 */
	public static String[] getMinutes()
	{
		return s_0_60_by_5;
	}

	/**
	 * Reverses the getters. A null value leaves the calendar unchanged, the AM/PM tokens set 0 or
	 * 1, and any other string is parsed as an integer, so a non-numeric value throws
	 * NumberFormatException.
	 */
	public static void setCalendarField(Calendar cal, int field, String fieldValue)
		throws NumberFormatException
	{
		if(fieldValue == null)
		{
			return;
		}

		// When the field is AM_PM but the value is not one of the two tokens, control falls
		// through to the numeric parse, so "1" would still set PM.
		if(Calendar.AM_PM == field)
		{
			if(fieldValue.equals(AM_VALUE))
			{
				cal.set(field,0);
				return;
			}
			if(fieldValue.equals(PM_VALUE))
			{
				cal.set(field,1);
				return;
			}
		}
		int value = Integer.parseInt(fieldValue);
		// Undoes the s_hours mapping: the label "12" becomes HOUR 0. This applies only to
		// Calendar.HOUR, not HOUR_OF_DAY.
		if(Calendar.HOUR == field && 12== value)
		{
			value = 0;
		}
		cal.set(field, value);
	}

	/**
	 * Returns localized labels in a fixed order: one-time-only (optional), by minutes, hourly,
	 * daily, weekly, monthly, yearly.
	 */
	public static String[] getFrequencyTypes(boolean includeOneTimeOnlyFrequencyOption, Locale locale)
	{
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
		
		int numEntries;
		if (includeOneTimeOnlyFrequencyOption)
		{
			numEntries = 7;
		}
		else
		{
			numEntries = 6;
		}			
		String[] frequencyTypes = new String[numEntries] ;
		// The numEntries-k indexing shifts every slot by one when one-time-only is present. With 7
		// entries, by-minutes lands at index 1; with 6 entries, it lands at index 0.
		if (numEntries == 7)
		{		
			frequencyTypes[numEntries-7] = srb.getString("FREQUENCY_ONE_TIME_ONLY");
		}		
		frequencyTypes[numEntries-6] = srb.getString("FREQUENCY_BY_MINUTES");
		frequencyTypes[numEntries-5] = srb.getString("FREQUENCY_HOURLY");
		frequencyTypes[numEntries-4] = srb.getString("FREQUENCY_DAILY");
		frequencyTypes[numEntries-3] = srb.getString("FREQUENCY_WEEKLY");
		frequencyTypes[numEntries-2] = srb.getString("FREQUENCY_MONTHLY");
		frequencyTypes[numEntries-1] = srb.getString("FREQUENCY_YEARLY");
		return frequencyTypes;
	}

	/**
      * This creates a Vector of frequency type entries, each a map holding the localized text and the value.
      * @param includeOneTimeOnlyFrequencyOption Boolean defining whether "One Time Only" will be returned as part of the list
      * @param locale Locale for localization of frequency Strings
      * @exception None
      * @return Vector A list of frequency types
      */
	public static Vector getFrequencyTypesVector(boolean includeOneTimeOnlyFrequencyOption, Locale locale)
	{
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
		
		int numEntries;
		if (includeOneTimeOnlyFrequencyOption)
		{
			numEntries = 7;
		}
		else
		{
			numEntries = 6;
		}		

        // Each entry is a fresh HashMap whose "text" is the localized label and whose "value" is
        // the bundle key. getFrequencyCode(String) can therefore turn a selected value back into a
        // code.
        Vector frequencyTypes = new Vector();

        HashMap element = new HashMap();
		
		// When included, one-time-only comes first, ahead of the six fixed entries.
		if (numEntries == 7) 
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_ONE_TIME_ONLY"));
            element.put("value", "FREQUENCY_ONE_TIME_ONLY");
            frequencyTypes.add(element);
        } 		        
		        
        // A new map is created before every add, so the Vector elements never share one map.
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_BY_MINUTES"));
        element.put("value", "FREQUENCY_BY_MINUTES");
        frequencyTypes.add(element);
        
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_HOURLY"));
        element.put("value", "FREQUENCY_HOURLY");
        frequencyTypes.add(element);

        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_DAILY"));
        element.put("value", "FREQUENCY_DAILY");
        frequencyTypes.add(element);


        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_WEEKLY"));
        element.put("value", "FREQUENCY_WEEKLY");
        frequencyTypes.add(element);


        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_MONTHLY"));
        element.put("value", "FREQUENCY_MONTHLY");
        frequencyTypes.add(element);

        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_YEARLY"));
        element.put("value", "FREQUENCY_YEARLY");
        frequencyTypes.add(element);
  
		
        return frequencyTypes;

    }

    /**
     * Same layout as the two-argument overload, except that the yearly entry is added only when
     * showYearlyFrequencyOption is true.
     */
    public static Vector getFrequencyTypesVector(boolean includeOneTimeOnlyFrequencyOption, boolean showYearlyFrequencyOption, Locale locale)
    {
	 ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
	 
    Vector frequencyTypes = new Vector();

    HashMap element = new HashMap();
		
		// The boolean flag is tested directly here, without an entry count.
		if (includeOneTimeOnlyFrequencyOption)
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_ONE_TIME_ONLY"));
            element.put("value", "FREQUENCY_ONE_TIME_ONLY");
            frequencyTypes.add(element);
        } 		        
		        
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_BY_MINUTES"));
        element.put("value", "FREQUENCY_BY_MINUTES");
        frequencyTypes.add(element);
        
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_HOURLY"));
        element.put("value", "FREQUENCY_HOURLY");
        frequencyTypes.add(element);

        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_DAILY"));
        element.put("value", "FREQUENCY_DAILY");
        frequencyTypes.add(element);


        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_WEEKLY"));
        element.put("value", "FREQUENCY_WEEKLY");
        frequencyTypes.add(element);


        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_MONTHLY"));
        element.put("value", "FREQUENCY_MONTHLY");
        frequencyTypes.add(element);


		// Yearly is optional here and, when present, is always last.
		if (showYearlyFrequencyOption)
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_YEARLY"));
            element.put("value", "FREQUENCY_YEARLY");
            frequencyTypes.add(element);
        }
  
        return frequencyTypes;

    }
    /**
     * Extends the three-argument overload by inserting the BY_WEEKS entry between daily and weekly
     * when showByWeeklyFrequencyOption is true.
     */
    public static Vector getFrequencyTypesVector(boolean includeOneTimeOnlyFrequencyOption, boolean showYearlyFrequencyOption,  boolean showByWeeklyFrequencyOption, Locale locale)
    {
	 ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
	 
    Vector frequencyTypes = new Vector();

    HashMap element = new HashMap();
		
		if (includeOneTimeOnlyFrequencyOption)
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_ONE_TIME_ONLY"));
            element.put("value", "FREQUENCY_ONE_TIME_ONLY");
            frequencyTypes.add(element);
        } 		        
		        
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_BY_MINUTES"));
        element.put("value", "FREQUENCY_BY_MINUTES");
        frequencyTypes.add(element);
        
        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_HOURLY"));
        element.put("value", "FREQUENCY_HOURLY");
        frequencyTypes.add(element);

        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_DAILY"));
        element.put("value", "FREQUENCY_DAILY");
        frequencyTypes.add(element);

		// BY_WEEKS uses its bundle key as both the label lookup and the value, just like the other
		// entries.
		if (showByWeeklyFrequencyOption) {
            element = new HashMap();
            element.put("text", srb.getString("BY_WEEKS"));
            element.put("value", "BY_WEEKS");
            frequencyTypes.add(element);
         }

        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_WEEKLY"));
        element.put("value", "FREQUENCY_WEEKLY");
        frequencyTypes.add(element);


        element = new HashMap();
        element.put("text", srb.getString("FREQUENCY_MONTHLY"));
        element.put("value", "FREQUENCY_MONTHLY");
        frequencyTypes.add(element);

 
		if (showYearlyFrequencyOption)
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_YEARLY"));
            element.put("value", "FREQUENCY_YEARLY");
            frequencyTypes.add(element);
        }
  
        return frequencyTypes;

    }
    /**
     * Each entry of options is indexed by frequency code, so the array needs at least 11 elements,
     * and indices 0 and 7 are never read. A null array gives null rather than an empty Vector.
     */
    public static Vector getFrequencyTypesVector(boolean[] options, Locale locale)
    {
	 if (options == null) {
	  return null;
	 }
	 ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
	 
    Vector frequencyTypes = new Vector();

    HashMap element = null;
		
		// options is indexed by frequency code
		if (options[10])
		{
            element = new HashMap();
            element.put("text", srb.getString("BY_SECONDS"));
            element.put("value", "BY_SECONDS");
            frequencyTypes.add(element);
        } 		        
		
		if (options[1])
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_ONE_TIME_ONLY"));
            element.put("value", "FREQUENCY_ONE_TIME_ONLY");
            frequencyTypes.add(element);
        } 		        
		        
		if (options[2])
		{
	        element = new HashMap();
	        element.put("text", srb.getString("FREQUENCY_BY_MINUTES"));
	        element.put("value", "FREQUENCY_BY_MINUTES");
	        frequencyTypes.add(element);
        }
        
		if (options[8])
		{
	        element = new HashMap();
	        element.put("text", srb.getString("FREQUENCY_HOURLY"));
	        element.put("value", "FREQUENCY_HOURLY");
	        frequencyTypes.add(element);
	    }       
        
		if (options[3])
		{
	        element = new HashMap();
	        element.put("text", srb.getString("FREQUENCY_DAILY"));
	        element.put("value", "FREQUENCY_DAILY");
	        frequencyTypes.add(element);
	    }        

		if (options[9]) {
            element = new HashMap();
            element.put("text", srb.getString("BY_WEEKS"));
            element.put("value", "BY_WEEKS");
            frequencyTypes.add(element);
         }

		if (options[4])
		{
	        element = new HashMap();
	        element.put("text", srb.getString("FREQUENCY_WEEKLY"));
	        element.put("value", "FREQUENCY_WEEKLY");
	        frequencyTypes.add(element);
	    }          

		if (options[5])
		{
	        element = new HashMap();
	        element.put("text", srb.getString("FREQUENCY_MONTHLY"));
	        element.put("value", "FREQUENCY_MONTHLY");
	        frequencyTypes.add(element);
	 	}       
 
		if (options[6])
		{
            element = new HashMap();
            element.put("text", srb.getString("FREQUENCY_YEARLY"));
            element.put("value", "FREQUENCY_YEARLY");
            frequencyTypes.add(element);
        }
  
        return frequencyTypes;

    }

    /**
     * Maps a code to its localized label, e.g. 8 gives the FREQUENCY_HOURLY text. Unmapped codes
     * such as 0 or 7 give null.
     */
    public static String getFrequencyType(int frequencyCode, Locale locale)
	{
        String frequencyType = null;

		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
		
		switch (frequencyCode)

		{
		case 1:
		frequencyType = srb.getString("FREQUENCY_ONE_TIME_ONLY");
		break;

		case 2:
		frequencyType = srb.getString("FREQUENCY_BY_MINUTES");
		break;

		case 3:
		frequencyType = srb.getString("FREQUENCY_DAILY");
		break;

		case 4:
		frequencyType = srb.getString("FREQUENCY_WEEKLY");
		break;

		case 5:
		frequencyType = srb.getString("FREQUENCY_MONTHLY");
		break;

		case 6:
		frequencyType = srb.getString("FREQUENCY_YEARLY");
		break;

		case 8:
		frequencyType = srb.getString("FREQUENCY_HOURLY");
		break;

		case 9:
		frequencyType = srb.getString("BY_WEEKS");
		break;

		case 10:
		frequencyType = srb.getString("BY_SECONDS");
		break;

		default:
		break;
		}

		return frequencyType;

	}

    /**
     * Maps a code to its bundle key. Unlike the localized overload, an unmapped code gives an
     * empty string rather than null.
     */
    public static String getFrequencyType(int frequencyCode)
	{
        String frequencyType = "";
		switch (frequencyCode)

		{
		case 1:
		frequencyType = "FREQUENCY_ONE_TIME_ONLY";
		break;

		case 2:
		frequencyType = "FREQUENCY_BY_MINUTES";
		break;

		case 3:
		frequencyType = "FREQUENCY_DAILY";
		break;

		case 4:
		frequencyType = "FREQUENCY_WEEKLY";
		break;

		case 5:
		frequencyType = "FREQUENCY_MONTHLY";
		break;

		case 6:
		frequencyType = "FREQUENCY_YEARLY";
		break;

		case 8:
		frequencyType = "FREQUENCY_HOURLY";
		break;
		case 9:
		frequencyType = "BY_WEEKS";
		break;
		case 10:
		frequencyType = "BY_SECONDS";
		break;

		default:
		break;
		}

		return frequencyType;

	}
	/**
      * This method gets the frequency code by comparing the frequencyType with string values
      * @param frequencyType String indicating the frequency type
      * @exception None
      * @return int frequency code or -1 if no match found
      */
	public static int getFrequencyCode(String frequencyType)
	{
		// The inverse of getFrequencyType(int): "FREQUENCY_HOURLY" gives 8. equals is called on
		// the argument, so a null frequencyType throws NullPointerException.
		if (frequencyType.equals("FREQUENCY_ONE_TIME_ONLY"))
		{
			return 1;
		}
		else if (frequencyType.equals("FREQUENCY_BY_MINUTES"))
		{
			return 2;
		}

		else if (frequencyType.equals("FREQUENCY_HOURLY"))
		{
			return 8;
		}

		else if (frequencyType.equals("FREQUENCY_DAILY"))
		{
			return 3;
		}
		else if (frequencyType.equals("FREQUENCY_WEEKLY"))
		{
			return 4;
		}
		else if (frequencyType.equals("FREQUENCY_MONTHLY"))
		{
			return 5;
		}
		else if (frequencyType.equals("FREQUENCY_YEARLY"))
		{
			return 6;
		}
		else if (frequencyType.equals("BY_WEEKS"))
		{
			return 9;
		}
		else if (frequencyType.equals("BY_SECONDS"))
		{
			return 10;
		}
		else
		{
			return -1;
		}
	}
	/**
      * This method gets the frequency code by comparing the frequencyType with localized string values
      * @param frequencyType String indicating the frequency type
      * @exception None
      * @return int frequency code or -1 if no match found
      */
	public static int getFrequencyCode(String frequencyType, Locale locale)
	{
		// Compares against labels for the given locale, so only text produced with that same
		// locale matches. The labels are tried in order and the first equal one wins.
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
		
		// A null frequencyType throws NullPointerException here, before any comparison.
		if (frequencyType.equals(srb.getString("FREQUENCY_ONE_TIME_ONLY")))
		{
			return 1;
		}
		else if (frequencyType.equals(srb.getString("FREQUENCY_BY_MINUTES")))
		{
			return 2;
		}

		else if (frequencyType.equals(srb.getString("FREQUENCY_HOURLY")))
		{
			return 8;
		}

		else if (frequencyType.equals(srb.getString("FREQUENCY_DAILY")))
		{
			return 3;
		}
		else if (frequencyType.equals(srb.getString("FREQUENCY_WEEKLY")))
		{
			return 4;
		}
		else if (frequencyType.equals(srb.getString("FREQUENCY_MONTHLY")))
		{
			return 5;
		}
		else if (frequencyType.equals(srb.getString("FREQUENCY_YEARLY")))
		{
			return 6;
		}
		else if (frequencyType.equals(srb.getString("BY_WEEKS")))
		{
			return 9;
		}
		else if (frequencyType.equals(srb.getString("BY_SECONDS")))
		{
			return 10;
		}

		else
		{
			return -1;
		}
	}

    /**
      * This method returns the current date and time
      * @exception None
      * @return Timestamp representing current time
      */
	public static Timestamp getCurrentTimestamp()
	{
		return new Timestamp(new Date().getTime());
    }


	/**
    * Returns a DataObjectList containing the days of week
	*
	* @return the DataObjectList containing the days of week
	*/
	public static DataObjectList getDaysOfWeekList(HashMap daysOfWeek, Locale locale)
	{
		// Builds seven checkbox entries. Index 0 is Monday, and the names and daysOfWeek keys run
		// 0-6 on that basis, not on Calendar's DAY_OF_WEEK constants.
		DictionaryData[] days = new DictionaryData[7];
		// start at Monday of the current week
    	Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		// The pattern of six 'E' letters asks SimpleDateFormat for the full day name in the given
		// locale.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEEEE", locale);
		sdf.setCalendar(cal);
		for (int i = 0; i < 7; i++) {
			days[i] = new DictionaryData();
			// The label is formatted before the calendar advances, so days[0] shows Monday and
			// days[6] shows Sunday.
			days[i].put("text", sdf.format(cal.getTime()));
			cal.add(Calendar.DAY_OF_WEEK, 1);
			days[i].put("name", DAY_OF_WEEK_PREFIX + i);
			// daysOfWeek is keyed by Integer index; a missing key counts as unchecked.
			Boolean selValue = (Boolean)daysOfWeek.get(new Integer(i));
			if (selValue == null)
				selValue = new Boolean(false);
			days[i].put("checked", selValue.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
		}

		return new ArrayDataSet(days);
	}

	/******************************************************************************
	 * Returns a DataObjectList containing the days of week partial row
	 * @param week week in month
	 * @return the DataObjectList containing the days of week
	 */
	public static DataObjectList getWeekOfMonthList(int week, HashMap daysOfMonth, Locale locale)
	{
		// The row number is 1-based from the UI; any value outside 1-5 is rejected.
		if (week < 1 || week > 5)
			throw new IllegalArgumentException("Illegal week value - must be between 1 and 5");

		//internally, the week will be always 0-4. For UI user will always select 1-5
		week --;

		DictionaryData[] days = new DictionaryData[7];
		
		if (week == 4) // last row: days 29-31, hidden placeholders, then the last day of month entry
		{
			// With internal week 4, i+week*7 gives indices 28-30, so the labels are 29, 30 and 31
			// and the names are dayOfMonth28 through dayOfMonth30.
			for (int i = 0; i < 3; i++) {
				days[i] = new DictionaryData();
				days[i].put("text", (i+week*7+1)+"");
				days[i].put("name", DAY_OF_MONTH_PREFIX + (i+week*7));
				Boolean selValue = (Boolean)daysOfMonth.get(new Integer(i+week*7));
				if (selValue == null)
					selValue = new Boolean(false);
				days[i].put("checked", selValue.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
			}
			
			// Cells 3-5 carry only rendered="false", so the row still has seven cells and the
			// last-day box sits in the final column.
			for (int i = 3; i < 6; i++) {
				days[i] = new DictionaryData();
				days[i].put("rendered", "false");
			}

			ResourceBundle bundle = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);
			days[6] = new DictionaryData();
			days[6].put("text", bundle.getString("LAST_DAY_OF_MONTH"));
			// The last-day entry uses index -1 both in its name and as its daysOfMonth key.
			days[6].put("name", DAY_OF_MONTH_PREFIX + (-1));
			Boolean selValue = (Boolean)daysOfMonth.get(new Integer(-1));
			if (selValue == null)
				selValue = new Boolean(false);
			days[6].put("checked", selValue.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
			
		}
		else{
			// For the other rows, e.g. week 2 (internal 1), the labels are 8-14 and the names are
			// dayOfMonth7 through dayOfMonth13, always one less than the label.
			for (int i = 0; i < 7; i++) {
				days[i] = new DictionaryData();
				days[i].put("text", (i+week*7+1)+"");
				days[i].put("name", DAY_OF_MONTH_PREFIX + (i+week*7));
				Boolean selValue = (Boolean)daysOfMonth.get(new Integer(i+week*7));
				if (selValue == null)
					selValue = new Boolean(false);
				days[i].put("checked", selValue.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
			}
		}		

		return new ArrayDataSet(days);
	}
	
	/**
    * Returns a GenDataObjectList containing the month choices, starting with a select prompt
	*
	* @return the GenDataObjectList containing the month choices
	*/
	public static GenDataObjectList getMonthChoices(Locale locale)
	{
		// Puts a prompt with value "-1" first, then the 12 localized month names with values
		// "0".."11", which are the zero-based Calendar.MONTH numbers.
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);		
		GenDataObjectList monthChoices = new GenDataObjectList(false);
		String[] months = getMonthsOfYearSB(locale);
		String[] monthValues = getMonthsOfYearValuesSB();
		
		DictionaryData newData = new DictionaryData();
		newData.put(TEXT,srb.getString("SELECT_MONTH_PROMPT"));
		// "-1" means no month is chosen; getDayChoices(-1) returns the matching placeholder list.
		newData.put(VALUE,"-1");
		monthChoices.addItem(newData);
		
		for (int i=0;i< months.length;i++){
			newData = new DictionaryData();
			newData.put(TEXT,months[i]);
			newData.put(VALUE,monthValues[i]);
			monthChoices.addItem(newData);
		}
		return monthChoices;
	}
	/**
    * Returns a DataObjectList containing the days of month as per the month
	*
	* @return the DataObjectList containing the days of Month
	*/
	public static GenDataObjectList getDayChoices(int month, Locale locale)
	{
		// Pairs label and value arrays by position. Both come from this class and have the same
		// length for any month: 1 for -1, 29 for February, and otherwise the month's day count.
		GenDataObjectList dayChoices = new GenDataObjectList(false);
		String[] days = getDaysInMonthSB(month, locale);
		String[] dayValues = getDaysInMonthValuesSB(month);

		DictionaryData newData = null;
		for (int i=0;i< days.length;i++){
			newData = new DictionaryData();
			newData.put(TEXT,days[i]);
			newData.put(VALUE,dayValues[i]);
			dayChoices.addItem(newData);
		}
		return dayChoices;
	}
		
  
	/******************************************************************************
	 * Returns a String[] containing the months of year
	 * @param locale Locale
	 * @return the String[] containing the months of year
	 */
	public static String[] getMonthsOfYearSB(Locale locale)
	{
		String[] months = new String[12];
		// Starts from the current date with the month set to January; each add of one month clamps
		// the day if needed, so the loop visits January through December in turn.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		// Five 'M' letters make SimpleDateFormat produce the full month name for the locale.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM", locale);
		sdf.setCalendar(cal);
		for (int i = 0; i < 12; i++) {
			months[i] = sdf.format(cal.getTime());
			cal.add(Calendar.MONTH, 1);
		}
		return months;
	}
	/******************************************************************************
	 * Returns a String[] containing the months of year Values
	 * @return the String[] containing the months of years values
	 */
	public static String[] getMonthsOfYearValuesSB()
	{
		String[] months = new String[12];
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		for (int i = 0; i < 12; i++) {
			// Records the zero-based month number, so the values are "0" for January through "11"
			// for December.
			months[i] = cal.get(Calendar.MONTH) +"";
			cal.add(Calendar.MONTH, 1);
		}
		return months;
	}
	/******************************************************************************
	 * Returns a String[] containing the days in a month
	 * @param locale Locale
	 * @param month month in year
	 * @return the String[] containing the days in the month
	 */
	public static String[] getDaysInMonthSB(int month, Locale locale)
	{
		ResourceBundle srb = ResourceBundle.getBundle(scheduleMsg.class.getName(), locale);		
		String[] days = null;
		 // The no-month choice gets a single empty label, to match the single "-99" value in
		 // getDaysInMonthValuesSB.
		 if(month == -1){
		 	days = new String[1];
		 	days[0] = "";
		 	return days;
		 }
		// February always has 28 numbered days plus the bundle's LAST label, giving 29 entries
		// whatever the year.
		if(month == Calendar.FEBRUARY  )
		{
			days = new String[29];
			for (int i = 0; i < 28; i++)
				days[i] = (i+1)+"";			
			days[28] = srb.getString("LAST");
		}
		else
		{
			int numDays = 0;
			// For other months, the days are counted on the current year's calendar, starting from
			// day 1 of the requested month.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.MONTH, month);
			cal.set(Calendar.DAY_OF_MONTH, 1);

			// Counts one day per pass and re-reads the month after each add; the loop stops when
			// the month rolls over. April gives 30, and December stops when it rolls into January
			// (month 0).
			for (int currentMonth = month; currentMonth == month; currentMonth = cal.get(Calendar.MONTH)) {
		  	  	numDays++;
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			days = new String[numDays];
			for (int i = 0; i < numDays; i++)
			days[i] = (i+1)  +"";
		}

		return days;
	}
	/******************************************************************************
	 * Returns a String[] containing the values of days of month
	 * @param month month in year
	 * @return the String[] containing the values days of month
	 */
	public static String[] getDaysInMonthValuesSB(int month)
	{
		
		String[] days = null;
		// Unlike getDaysInMonthSB, this branch does not return; the month != -1 guard below is
		// what keeps "-99" from being overwritten.
		if(month == -1){
		 	days = new String[1];
			days[0]= "-99";
		}
		if(month == Calendar.FEBRUARY  )
		{
			days = new String[29];
			for (int i = 0; i < 28; i++)
				days[i]= (i+1)  +"";			
			// "-1" sits where the label array has the LAST text.
			days[28]= "-1";			
		}
		else if (month != -1)
		{
			int numDays = 0;
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.MONTH, month);
			cal.set(Calendar.DAY_OF_MONTH, 1);


			for (int currentMonth = month; currentMonth == month; currentMonth = cal.get(Calendar.MONTH)) {
		  	  	numDays++;
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			days = new String[numDays];
			for (int i = 0; i < numDays; i++)
			days[i]= (i+1)+"";
		}

		return days;
	}
	/**
         * Refresh the Row representing the Days in year for Yearly Frequency.
         * This will update the Entire Days in year row and return to UI with updated data.
         * @param formName FormName corresponding to which row gets refreshed
         * @param monthsOfDaysInYear Selected valid months of Days in a year for yearly in which row refresh is done
         * @param daysOfDaysInYear Selected valid days of Days in a year for yearly in which row refresh is done
         * @param locale Locale for localization
         * @return GenDataObjectList  corresponding to the row.     
         * */
	public static GenDataObjectList refreshDayInYearRow(String formName,  ArrayList monthsOfDaysInYear, ArrayList daysOfDaysInYear, Locale locale)
	{
		// The two lists are parallel, holding the month and day of each chosen date. A null list
		// counts as empty, and unequal sizes are rejected before any row is built.
		GenDataObjectList dayInYearRow = new GenDataObjectList(false);
		int msize = 0;
		int dsize = 0;

		if(monthsOfDaysInYear != null)
		{
			msize = monthsOfDaysInYear.size();
		}

		if(daysOfDaysInYear != null)
		{
			dsize = daysOfDaysInYear.size();
		}

		if(msize != dsize)
		{
			throw new IllegalStateException("Months and Days part of Days in year are not matching. Internal error");
		}

		DictionaryData newDMData;
		int i = 0;
		// One month list is built once and shared by every row, since it does not depend on the
		// row.
		GenDataObjectList monthChoices = getMonthChoices(locale);
		for(;i < msize;i++)
		{
			// Elements must be Integers or the cast throws. A pair with a null month or day is
			// skipped, but i still advances, so the source index stays equal to the list position.
			Integer sMonth = (Integer) monthsOfDaysInYear.get(i);
			Integer sDay = (Integer) daysOfDaysInYear.get(i);
			if((sMonth != null) && (sDay != null))
			{
				newDMData = new DictionaryData();
				newDMData.put("monthInYear",sMonth.toString());
				newDMData.put("dayInMonth",sDay.toString());
				// Each row fires a partial CHANGE_MONTH_IN_YEAR event that refreshes "yearTabId",
				// so the day list can follow the newly chosen month.
				FirePartialAction partialAction = new FirePartialAction(CHANGE_MONTH_IN_YEAR, true, new String[] {"yearTabId"});
				newDMData.put(CHANGE_MONTH_IN_YEAR,partialAction);
				// The removal binding carries the row's list position as source, e.g. source:1 for
				// the second date.
				newDMData.put(REMOVE_DATE_IN_YEAR,getSubmitFormBinding(formName, REMOVE_DATE_IN_YEAR,i));
				newDMData.put("monthChoices",monthChoices);
				// The day choices are built for the row's own month, so February rows offer 1-28
				// plus the last-day choice.
				newDMData.put("dayChoices",getDayChoices(sMonth.intValue(), locale));
				dayInYearRow.addItem(newDMData);
			}
		}
		//Always append a trailing empty row with no month selected.
		newDMData = new DictionaryData();
		// After the loop i equals msize, so the trailing row's remove binding points one past the
		// last real entry: with two dates the sources are 0, 1 and 2.
		newDMData.put("monthInYear","-1");
		newDMData.put("dayInMonth","-1");
		FirePartialAction partialAction = new FirePartialAction(CHANGE_MONTH_IN_YEAR, true, new String[] {"yearTabId"});
		newDMData.put(CHANGE_MONTH_IN_YEAR,partialAction);
		newDMData.put(REMOVE_DATE_IN_YEAR,getSubmitFormBinding(formName, REMOVE_DATE_IN_YEAR,i));
		newDMData.put("monthChoices",monthChoices);
		// Month -1 yields a single day choice with an empty label and the value "-99".
		newDMData.put("dayChoices",getDayChoices(-1,locale));
		dayInYearRow.addItem(newDMData);

		return dayInYearRow;

	}

	 /**
          * This method returns a JS string required for specifying the submitForm method of UI. This method should be used as
          * an action binding for actions
          * @param formName String A unique name of the form which is being submitted
          * @param eventName String A unique name for the event that should be associated with the form submission
          * @param row integer to determine source while refreshing the Day in Year row, or -1 for none
          * @return String A string that is acceptable by the UI for doing a partial submitForm
          * @exception None
          */
	public static String getSubmitFormBinding(String formName, String eventName, int row)
	{
		// Passing -1 omits the source field. For example, form "f", event "removeDateInYear" and
		// row 2 produce submitForm('f',0,{event:'removeDateInYear',source:2}, false); return
		// false;, and the trailing return false stops the browser's default action when used as a
		// handler.
		if (row != -1)
			return "submitForm('" + formName + "',0," + "{event:'" + eventName + "',source:"+row+"}, false); return false;";
		else
			return "submitForm('" + formName + "',0," + "{event:'" + eventName + "'}, false); return false;";
	}

}
