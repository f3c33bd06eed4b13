package oracle.sysman.eml.ecm.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.qsma.QsmaSql;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdk.StringEncoder;

/**
 * Formatter a central place for any and all data formatters. Formatter is a least common
 * denominator utility class that is instantiable by all modules.
 */

public class Formatter
{
  // Constants
  public static final String ISVALID     = "valid";
  // Full length Date format for use with PeriodTime object
  public static final String FULL_SQL_FORMAT = "YYYY-MM-DD HH24:MI:SS";

  private static final int    STANDARD_COMMAND_WIDTH = 65;

  private static Locale m_locale = Locale.getDefault();

  /**
   * Don't instantiate this class, use a static reference instead
   */
  private Formatter()
  {
    super();
  }

  /**
   * Format the Time stamp for the given locale.
   * @param t_date java.sql.Timestamp object
   * @param locale the client locale
   * @return Date in String format
   */
  public static String formatTimestamp(Timestamp t_date, Locale locale)
  {
    // If the Timestamp is null. Give the current System date.
    if (t_date == null)
    {
      // A null timestamp is replaced by the current time, so this never formats a null and callers
      // get "now" rather than an error.
      t_date = new Timestamp(new Date().getTime());
    }

    String output = NLSUtil.getFormattedDate(locale,t_date);

    return output;
  }

  /**
   * Format the java.util.Date object using DateFormat.MEDIUM style.
   * @param date java.util.Date object
   * @return Date in String format
   */
  public static String getLocaleMedDate(BajaContext context, Date date)
  {
    String dateStr;

    // The locale comes from the request context, so the same date renders differently per client.
    Locale locale = context.getLocaleContext().getLocale();
    dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
    return dateStr;
  }

  /**
   * Format the java.util.Date object for passed in Locale
   * using DateFormat.SHORT style.
   */
  public static String getLocaleDate(Locale locale, Date date)
  {
    String dateStr;
    dateStr = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(date);
    return dateStr;
  }

  /**
   * Format the java.util.Date object, using DateFormat.SHORT style.
   * @param date the java.util.Date object with an arbitrary date and time.
   * @param context BajaContext.
   */
  public static String getLocaleDate(BajaContext context, Date date)
  {
    Locale locale = context.getLocaleContext().getLocale();
    return getLocaleDate(locale, date);
  }

  /**
   * Returns the current date in the default DateFormat.SHORT style.
   * @param rc RenderingContext.
   * @return String with formatted date.
   */
  public static String getLocaleDate(RenderingContext rc)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Date date = new Date();
    return getLocaleDate(context, date);
  }

  /**
   * Format the java.util.Date object, using DateFormat.SHORT style.
   * @param date the java.util.Date object with an arbitrary date and time.
   * @param rc RenderingContext.
   */
  public static String getLocaleDate(RenderingContext rc, Date date)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    return getLocaleDate(context, date);
  }

  /**
   * Returns the current time the default DateFormat.SHORT style.
   * @param context BajaContext.
   */
  public static String getLocaleTime(BajaContext context)
  {
    String timeStr;
    Locale locale = context.getLocaleContext().getLocale();
    Date date = new Date();

    timeStr = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
    return timeStr;
  }

  /**
   * Returns the current time the default DateFormat.SHORT style.
   * @param rc RenderingContext.
   */
  public static String getLocaleTime(RenderingContext rc)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    return getLocaleTime(context);
  }

  /**
   * Returns the current date/time formatted as DateFormat.SHORT styles.
   * @param rc RenderingContext.
   */
  public static String getLocaleDateTime(RenderingContext rc)
  {
    String datetimeStr;
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Locale locale = context.getLocaleContext().getLocale();
    Date date = new Date();

    // Both date and time use SHORT style, matching what toShortDateShortTime parses back.
    datetimeStr = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date);
    return datetimeStr;
  }


  /**
   * Given a string in "short" (DateFormat.SHORT) mode, returns a java.util.Date object.
   * Returns current date and time if unable to parse.
   * @param arg String in the locale's preferred format appropriate for DateFormat.SHORT.
   * @param locale The Locale.
   * @return java.util.Date object from the string.
   */
  public static Date toShortDateShortTime(String arg, Locale locale)
  {
    // Starts as the current time so that null, empty or unparseable input all fall back to "now"
    // instead of null.
    Date dateObj = new Date();
    if (arg != null && arg.length() > 0)
    {
      try
      {
        DateFormat client_df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
        // The format is lenient by default, so out-of-range fields roll over rather than fail
        // (e.g. month 13 becomes January of the next year).
        dateObj = (Date) client_df.parse(arg);
      }
      catch (ParseException e)
      {
      }
    }
    return dateObj;
  }

  /**
   * Given a string in "short" (DateFormat.SHORT) mode, returns a java.util.Date object.
   * Returns current date and time if unable to parse.
   * @param arg String in the locale's preferred format appropriate for DateFormat.SHORT.
   * @param context BajaContext.
   * @return java.util.Date object from the string.
   */
  public static Date toShortDateShortTime(BajaContext context, String arg)
  {
    Locale locale = context.getLocaleContext().getLocale();
    return toShortDateShortTime(arg, locale);
  }

  /**
   * Given a string in "short" (DateFormat.SHORT) mode, returns a java.util.Date object.
   * @param arg String in the locale's preferred format appropriate for DateFormat.SHORT.
   * @param locale The Locale.
   * @return java.util.Date object from the string, the current Date if unable to
   * parse.
   */
  public static Date toShortDate(String arg, Locale locale)
  {
    // Same fallback rule as toShortDateShortTime: null, empty or unparseable input yields the
    // current date.
    Date dateObj = new Date();
    if (arg != null && arg.length() > 0)
    {
      try
      {
        DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        dateObj = (Date) client_df.parse(arg);
      }
      catch (ParseException e)
      {
      }
    }
    return dateObj;
  }

  /**
   * Gets the locale appropriate date format from the ResourceBundle.
   * @param context BajaContext
   * @return String containing helpful prompt for date format.
   */
  public static String getDateTip(BajaContext context)
  {
    String retMsg = "";
    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
    // A fixed sample date parsed with the English SHORT pattern, then re-rendered in the client
    // locale to show the user the expected layout.
    String        defDateStr = "12/15/02";
    Object[]      args;

    Locale locale = context.getLocaleContext().getLocale();

    // Construct the date tip in local format
    try
    {
      Date      defDate       = toShortDate(defDateStr, Locale.ENGLISH);
      String    transDate  = Formatter.getLocaleDate(locale, defDate);
      args = new Object[]{transDate};
      // Any failure here, including a missing TIP_DATE key, leaves the tip as an empty string
      // instead of propagating.
      retMsg = MessageFormat.format(rb.getString("TIP_DATE"), args);

    } catch (Exception e)
    {
      // Default to no tip if we can't parse the date.
    }

    return retMsg;
  }


  /**
   * Checks for valid date time values
   * @param enteredDate Date string.
   * @param enteredTime Time string.
   * @param context BajaContext.
   * @param chkFuture boolean. If true, the entered date cannot be before today.
   * @return String containing success or error messages.
   */
  public static String dateOK(String enteredDate, String enteredTime,
                              BajaContext context, boolean chkFuture)
  {
    // Stays true only if every check passes; the return value is then ISVALID instead of an error
    // text.
    boolean datecheck = true;
    String retMsg = "";

    Locale       locale   = context.getLocaleContext().getLocale();
    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

    // Check for valid date and time
    Object[]      args;

      try
      {
        // check for valid date time values
        // check to see if the date is entered
        // And if there is a time entered, then date also should be entered.
        if ((enteredDate==null) || (enteredDate.length() == 0))
        {
          if ((enteredDate==null) || (enteredDate.length() == 0))
          {
            // No date
            retMsg = rb.getString("ERR_NODATE");
            return retMsg;
          }
        }

        if ((enteredDate != null) && (enteredDate.length()>0))
        {
          try
          {
            DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
            // Strict parsing so that values such as a 31st of February are reported as errors
            // instead of rolling over.
            client_df.setLenient(false);

            Date dateObj = (Date) client_df.parse(enteredDate);
            if (chkFuture)
            {
              // Builds midnight today so that any time earlier on the current day still counts as
              // not in the past.
              Calendar now = Calendar.getInstance(locale);
              now.clear(Calendar.MILLISECOND);
              now.clear(Calendar.SECOND);
              now.clear(Calendar.MINUTE);
              // HOUR, HOUR_OF_DAY and AM_PM are all cleared so that the hour is reset whichever
              // field the calendar resolves from.
              now.clear(Calendar.HOUR);
              now.clear(Calendar.HOUR_OF_DAY);
              now.clear(Calendar.AM_PM);
              long dateInMili=now.getTime().getTime();
              if (dateInMili > dateObj.getTime())
              {
                retMsg = rb.getString("ERR_DATEFUTURE");
                datecheck = false;
              }
            }
          } catch (ParseException e)
          {
            String dateFormat = Formatter.getDateTip(context);
            args = new Object[]{ enteredDate, dateFormat };
            String msg = rb.getString("XERR_INVDATEFORMAT");
            // The trailing space separates this message from a time error that may be appended
            // next.
            retMsg = retMsg + MessageFormat.format(msg, args) + " ";

            datecheck=false;
          }
        }

        if ((enteredTime != null) && (enteredTime.length()>0))
        {
          try
          {
            DateFormat client_tf = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            client_tf.setLenient(false);

            client_tf.parse(enteredTime);
          } catch (ParseException e)
          {
            String timeFormat = Formatter.getTimeTip(context);
            args = new Object[]{enteredTime, timeFormat};
            String msg = rb.getString("XERR_INVTIMEFORMAT");
            retMsg = retMsg + MessageFormat.format(msg, args);
            datecheck=false;
          }
        }
      } catch (Exception e)
      {
        // Variables used to construct the args for the error message.
        Object[] variable = null;
        String err;

        String msg = null;
        // Any other exception's message is passed to the resource text; the key depends on whether
        // both fields were filled in.
        err = (String)e.getMessage();
        variable = new Object[]{err};
        if ((enteredDate != null) && (enteredDate.length()>0) && (enteredTime != null) && (enteredTime.length()>0))
        {
          msg = rb.getString("ERR_INVDATETIME");
        }else
          msg = rb.getString("ERR_INVDATE");
        retMsg = retMsg + MessageFormat.format(msg, variable);
        datecheck=false;
      }


    // Both date and time are entered correctly
    if (datecheck)
    {
      // Error messages gathered above are discarded once every check passed.
      retMsg = Formatter.ISVALID;
    }

    return retMsg;
  }


  /**
   * Gets the locale appropriate time format from the ResourceBundle.
   * @param context BajaContext
   * @return String containing helpful prompt for date format.
   */
  public static String getTimeTip(BajaContext context)
  {
    String retMsg = "";
    ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
    Object[]      args;

    String  transTime  = Formatter.getLocaleTime(context);

    args = new Object[]{transTime};
    // This reuses the TIP_DATE key with the current time formatted in SHORT style as the argument.
    retMsg = MessageFormat.format(rb.getString("TIP_DATE"), args);
    return retMsg;
  }


  /**
   * Pretty-prints SQL to the given width; if that throws, newlines are removed and the text is
   * re-wrapped by the tokenizer.
   */
  public static String formatSQL(String sql, int width)
  {
    String formatted = null;
    try
    {
      formatted = new QsmaSql().prettyPrint(sql,0,width);
    }
    catch (Exception e)
    {
      StringBuffer singleLine = new StringBuffer();
      char      c;
      int sqlLength = sql.length();
      // strip newlines to get a single line
      for (int i=0; i < sqlLength;i++)
      {
        c = sql.charAt(i);
        // Only '\n' is removed, so a carriage return in CRLF text is kept in the single line.
        if (c!=(char)'\n')
          singleLine.append(c);
      }
      //this assumes the linebreak is a space. If not, it breaks the query and won't work
      // and there is no way to know what the linebreak char is
      formatted = StringEncoder.SQLStringTokenizer(singleLine.toString(),width,true);
    }
    return formatted;
  }

  public static String formatSQL(String sql)
  {
    return formatSQL(sql, STANDARD_COMMAND_WIDTH);
  }
}
