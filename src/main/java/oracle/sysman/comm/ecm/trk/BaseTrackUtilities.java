package oracle.sysman.comm.ecm.trk;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.apache.log4j.Category;

/**
 * Product tracking specific utilities
 * Base implementation
 */
public class BaseTrackUtilities
{
  /** Category for our log messages */
  private static final Category s_log = Category.getInstance(BaseTrackUtilities.class.getName());

  /** Prefix for log messages */
  public static final String PREFIX_FOR_LOGGING = "ECM: ";

  /** Timestamp pattern including the time zone */
  public static final String TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss (z)";

  /** Timestamp pattern without time zone (NoTimeZone) */
  public static final String TIMESTAMPNTZ_PATTERN = "yyyy-MM-dd HH:mm:ss";

  // SimpleDateFormat is not thread safe, so each thread keeps its own instances
  // instead of creating a new one for every conversion.
  /** Thread local for the conversion between Timestamp and String in the local time zone. */
  private static ThreadLocal s_formatter = new ThreadLocal() {
    // Runs once per thread on first get(); each thread then reuses its own formatter, so no
    // formatter is shared across threads.
    synchronized protected Object initialValue()
    {
      return new SimpleDateFormat(TIMESTAMP_PATTERN);
    }
  };
  /** Thread local for the conversion between Timestamp and String in GMT. */
  private static ThreadLocal s_formatterUTC = new ThreadLocal() {
    synchronized protected Object initialValue()
    {
      SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_PATTERN);
      // Interprets and prints times in GMT; when the parsed text carries its own zone in the "(z)"
      // part, that zone sets the instant and this one only affects output.
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      return sdf;
    }
  };
  /** Thread local for the conversion between Timestamp and String in GMT, without time zone. */
  private static ThreadLocal s_formatterUTC_NTZ = new ThreadLocal() {
    synchronized protected Object initialValue()
    {
      // Same fields as TIMESTAMP_PATTERN minus the "(z)" suffix, so the output carries no zone
      // label and must be read as GMT.
      SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMPNTZ_PATTERN);
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      return sdf;
    }
  };

  /**
   * Get the current timestamp
   * @return the current timestamp
   */
  public static Timestamp getCurrentTimestamp()
  {
    return (new Timestamp((new Date()).getTime()));
  }

  /**
   * <p>Converts a String to a Timestamp.</p>
   *
   * @param timestamp the string to convert
   * @return a Timestamp, or null if timestamp is null or empty
   * @exception ParseException if the String is not of the correct format
   */
  public static Timestamp convertStringToTS(final String timestamp) throws ParseException
  {
    return convertStringToTS(timestamp, (String) null);
  }

  /**
   * <p>Converts a String to UTC NTZ timestamp.</p>
   *
   * @param timestamp the string to convert
   * @param tz        String - contains (in non standard cases) the agent's timezone
   * @return the UTC timestamp as a String without time zone, or timestamp itself if it is null or empty
   * @exception ParseException if the String is not of the correct format
   */
  public static String convertStringToTS_UTC(final String timestamp, final String tz) throws ParseException
  {
    boolean isError = true;
    String timestamp_str = timestamp;
    if (timestamp == null || timestamp.length() == 0) {
      return timestamp_str;
    }
    try {
      // Parses with the zone-labelled pattern, then reprints the same instant in GMT without a
      // label, e.g. "2004-01-01 10:00:00 (PST)" gives "2004-01-01 18:00:00".
      return((SimpleDateFormat)s_formatterUTC_NTZ.get()).format(((SimpleDateFormat)s_formatterUTC.get()).parse(timestamp));
    } catch (ParseException e) {
      // Retry only when a zone is given: the text's own "(zone)" suffix, if any, is replaced by
      // tz, e.g. "2004-01-01 10:00:00 (XYZ)" with tz "PST" becomes "2004-01-01 10:00:00 (PST)".
      if(tz != null && tz.length() > 0)
      {
        String datetime = timestamp;
        int index = datetime.lastIndexOf(" (");
        if (index != -1)
        {
          datetime = datetime.substring(0, index);
        }
        datetime +=  " (" + tz + ")";
        try
        {
          timestamp_str =((SimpleDateFormat)s_formatterUTC_NTZ.get()).format(((SimpleDateFormat)s_formatterUTC.get()).parse(datetime));
          isError = false;
        } catch (Throwable t) {
        }
      }
      // Any failure of the retry is swallowed, and the caller sees the first ParseException, not
      // the retry's.
      if (isError) {
        throw e;
      } else {
        return timestamp_str;
      }
    }
  }

  /**
   * <p>Converts a String to a Timestamp.</p>
   *
   * @param timestamp the string to convert
   * @param tz        String - contains (in non standard cases) the agent's timezone
   * @return a Timestamp, or null if timestamp is null or empty
   * @exception ParseException if the String is not of the correct format
   */
  public static Timestamp convertStringToTS(final String timestamp, final String tz) throws ParseException
  {
    Timestamp ts = null;
    if (timestamp == null || timestamp.length() == 0) {
      return ts;
    }
    try {
      // The string must carry a "(zone)" suffix the formatter recognizes, otherwise parsing fails
      // and the tz fallback below is tried.
      ts = new Timestamp(((SimpleDateFormat)s_formatter.get()).parse(timestamp).getTime());
    }
    catch (ParseException e) {
      boolean isError = true;
      if(tz != null && tz.length() > 0)
      {
        String datetime = timestamp;
        // lastIndexOf so that only the final " (" group is treated as the zone suffix.
        int index = datetime.lastIndexOf(" (");
        if (index != -1)
        {
          datetime = datetime.substring(0, index);
        }
        datetime +=  " (" + tz + ")";
        try
        {
          ts = new Timestamp(((SimpleDateFormat)s_formatter.get()).parse(datetime).getTime());
          isError = false;
        } catch (Throwable t) {
        }
      }
      // Rethrows the original exception, so the message names the text as supplied, not the
      // rebuilt one.
      if (isError) {
        throw e;
      }
    }
    return ts;
  }

  /**
   * <p>Converts a Timestamp to a String labelled with the GMT time zone.</p>
   *
   * @param timestamp the timestamp to convert
   * @return a String, or empty string if timestamp is null
   */
  public static String convertTSToStringUTC(final Timestamp timestamp)
  {
    // Formats in the local zone and then only swaps the label to GMT; the digits stay local time,
    // so the result names GMT but shows local wall-clock time unless the default zone is GMT.
    String datetime = (timestamp != null) ? ((SimpleDateFormat)s_formatter.get()).format(timestamp) : "";
    int index = datetime.lastIndexOf(" (");
    // A null timestamp gives "", which has no " (" and is returned unchanged.
    if (index != -1)
    {
      datetime = datetime.substring(0, index);
      datetime +=  " (" + "GMT" + ")";
    }
    return datetime;
  }

  /**
   * <p>Converts a Timestamp to a String.</p>
   *
   * @param timestamp the timestamp to convert
   * @return a String, or empty string if timestamp is null
   */
  public static String convertTSToString(final Timestamp timestamp)
  {
    return (timestamp != null) ? ((SimpleDateFormat)s_formatter.get()).format(timestamp) : "";
  }

  /**
   * <p>Measures the elapsed time in milliseconds since the supplied time.</p>
   * @param timestamp the timestamp to measure from
   * @return elapsed time in milliseconds.
   */
  public static long elapsedTimeSince(final Timestamp timestamp)
  {
    long currentTime = (new Date()).getTime();
    // Throws NullPointerException on a null timestamp; the result is negative if the timestamp
    // lies in the future.
    return currentTime - timestamp.getTime();
  }

  /**
   * Converts a Date to a Timestamp.
   * @param date the date to convert, must not be null
   * @return the newly created timestamp
   */
  public static Timestamp convertDateToTS(final Date date)
  {
    return new Timestamp(date.getTime());
  }

  /**
   * Builds a long string describing the object in a nice format
   * The underlying ObjectDescriptionBuilderInterface.objectDescriptionLists() objects themselves
   * are made of Collections and ObjectDescriptionBuilderInterface objects - even nested internally.
   * objectDescriptionLists itself being a Collection, it can contain other collections.
   *
   * @param obj the object for which we want a description
   * @return a string describing the object in a nice format, or the empty string if obj is null
   */
  public static String buildObjectDescription(final ObjectDescriptionBuilderInterface obj)
  {
    if (obj == null)
      return "";

    // Append short description
    StringBuffer result = new StringBuffer();
    String shortDescription = obj.shortObjectDescription();
    if (shortDescription != null)
    {
      result.append(shortDescription + "\n");
    }

    ArrayList children = obj.objectDescriptionLists();

    if (children == null)
      return result.toString();

    Collection collection;
    for (int i = 0, num = children.size(); i < num; i++)
    {
      // Each entry must be an Object[] of at least two elements: [0] a label String, [1] a
      // Collection, Map, or ObjectDescriptionBuilderInterface; a wrong type throws
      // ClassCastException.
      Object[] child = (Object[])children.get(i);
      if (child == null)
        continue;
      if (child[0] != null)
        result.append((String)child[0] + ":\n");
      if (child[1] != null)
      {
        // Append the formatted String from the collection
        if (child[1] instanceof Collection)
        {
          result.append(buildChildCollectionDescription((Collection)child[1]));
          result.append("\n");
        }
        else
        {
          // Append the formated String from the Map
          if (child[1] instanceof Map)
          {
            // For a Map only the values are described; the keys are dropped.
            collection = ((Map)child[1]).values();
            result.append(buildChildCollectionDescription(collection));
            result.append("\n");
          }
          else
          {
            // A value of any other type is silently left out, though its label was already
            // appended.
            if (child[1] instanceof ObjectDescriptionBuilderInterface)
            {
              result.append(
                  ((ObjectDescriptionBuilderInterface)child[1]).shortObjectDescription());
              result.append("\n");
            }
          }
        }
      }
    }
    return result.toString();
  }

  /**
   * Builds a string describing a collection of objects.
   * The objects can be either Strings or ObjectDescriptionBuilderInterface objects.
   *
   * @param collection the collection for which we want a description
   * @return a string describing the collection in a nice format, or the empty string if collection is null
   */
  public static String buildChildCollectionDescription(Collection collection)
  {
    StringBuffer result = new StringBuffer();
    if (collection == null)
      return "";
    int index = 0;
    for (Iterator iter = collection.iterator(); iter.hasNext();)
    {
      Object elem = iter.next();
      if (elem == null)
        result.append(index++ + ": null\n");
      else
      {
        if (elem instanceof ObjectDescriptionBuilderInterface)
        {
          result.append(index++ + ": ");
          result.append(((ObjectDescriptionBuilderInterface)elem).shortObjectDescription());
          result.append("\n");
        }
        else
        {
          if (elem instanceof String)
            result.append((String)elem + "\n");
          else
          {
            result.append(
                index++ + ": neither a ObjectDescriptionBuilderInterface, nor a String object\n");
          }
        }
      }
    }
    return result.toString();
  }

  /**
   * Get the line separator to be used. The default is "\n"
   * in case the line separator can't be obtained from the property.
   *
   * @return the line separator
   */
  public static String getLineSeparator()
  {
    String lineSeparator = null;
    try
    {
      // getProperty may throw SecurityException under a security manager; that case and a missing
      // property both fall back to "\n".
      lineSeparator = System.getProperty("line.separator");
    }
    catch (Throwable t)
    {
      return "\n";
    }
    if (lineSeparator == null)
      return "\n";
    else
      return lineSeparator;
  }

  /**
   * Get the stack trace lines of a Throwable in a single string.
   *
   * @param t the Throwable (generally an exception); if null, the current stack trace is used
   * @return a string with the stack trace lines, or the empty string if it could not be obtained
   */
  public static String getStackTrace(final Throwable t)
  {
    String stackTrace = null;
    try
    {
      StringWriter sw = new StringWriter();
      if (t != null)
        t.printStackTrace(new PrintWriter(sw));
      else
      {
        // A fresh Exception captures the caller's current stack, so a null argument still yields a
        // useful trace.
        Exception e = new Exception();
        e.printStackTrace(new PrintWriter(sw));
      }
      sw.close();
      stackTrace = sw.toString();
    }
    catch (Throwable ignore)
    {
    }
    return stackTrace != null ? stackTrace : "";
  }

  /**
   * Get a formatted string composed of the Throwable's message (if any) and the throwable's stack trace, if any.
   * The message, if present, is followed by two line separators.
   * @param t a throwable, most likely an Exception. Accepts null.
   */
  public static String getMessageAndStackTrace(final Throwable t)
  {
    String message = t == null ? null : t.getMessage();
    String trace = getStackTrace(t);
    // An empty result only when there is neither a message nor any trace text.
    if (message == null && trace.trim().length() == 0)
    {
      return "";
    }

    String lineSeparator = getLineSeparator();
    return (message == null ? "" : (message + lineSeparator + lineSeparator)) + trace;
  }

  private final static String WIERD_STRING = "___!@#[{',.>)]}___";
  /**
   * Generates an id for the component based on the given params
   * @param homeIndex number (0 to n where there are n homes)
   * @param name (internal) name of component
   * @param version of component
   */
  public static String generateId(int homeIndex, final String name, final String version)
  {
    // The separator keeps the three parts apart, e.g. (0, "db", "10.1") gives "0" + sep + "db" +
    // sep + "10.1"; name or version containing the separator would make ids ambiguous.
    return (homeIndex + WIERD_STRING + name + WIERD_STRING + version);
  }

  /**
   * Get the base tracking resource bundle for the default locale.
   * @return the BaseTrackResourceBundle for the default locale
   */
  public static ResourceBundle getBaseTrkMsgBundle()
  {
    return ResourceBundle.getBundle(BaseTrackResourceBundle.class.getName(), Locale.getDefault());
  }

  /**
   * Use string formatter to create a formatted message.
   * @param message message envelope
   * @param args arguments to substitute in envelope
   * @return formatted message String
   */
  public static String formatMessage(String message, Object [] args)
  {
    // MessageFormat treats single quotes and braces in the message as syntax, so literal ones must
    // be escaped.
    return MessageFormat.format(message, args);
  }

  /**
   * Get a message from the bundle.
   * @param bundle name of bundle
   * @param key key
   * @return the string for the given key
   */
  public final static String getMessage(ResourceBundle bundle, String key) {
    String res = null;
    try {
      res = bundle.getString(key);
    } catch (MissingResourceException me) {
      // We will continue the execution even if we cannot load a resource from the resource bundle
      // as for non-english languages we might not have the translated version of the resources
      s_log.debug("Resource bundle problem fetching " + key, me);
      // A missing key returns the key itself, so callers always get non-null text and the missing
      // translation is only logged at debug.
      return key;
    }
    return res;
  }

  /**
   * Get a formatted message from the bundle.
   * Second version of this command which is easier to use in the case of multiple message substitutions.
   * @param bundle name of bundle
   * @param key key
   * @param args arguments to substitute in envelope
   * @return a formatted message String
   */
  public final static String formatMessage(ResourceBundle bundle, String key, Object[] args){
    String msg = getMessage(bundle, key);
    // MessageFormat runs only when there are arguments, so messages without args keep their quotes
    // and braces verbatim.
    if (null != args && args.length > 0)
    {
      return(MessageFormat.format(msg, args));
    }

    return msg;
  }

}
