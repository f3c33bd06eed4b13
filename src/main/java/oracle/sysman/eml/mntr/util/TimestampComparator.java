package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;

/**
 *  Class to compare two Timestamps. Timestamps can be compared against another
 */
public class TimestampComparator implements Comparator, Serializable {

  /**
   * Defaults to "timeStampDate" whenever null is given.
   */
  private String key = null;
  /**
   * Stays 0 with the one-argument constructors; only used when a locale is set.
   */
  private int style;
  /**
   * Null means the platform's default date/time format is used when parsing.
   */
  private Locale locale = null;

  /**
   * Constructor for the class. Uses the "timeStampDate" column and the
   * default date/time format.
   * 
   */
  public TimestampComparator() {
    key = "timeStampDate";
  }

  /**
   * Constructor for the class. Uses the default date/time format.
   * 
   * @param (String)
   *            Name of the column to use.
   */
  public TimestampComparator(String keyName) {
      if (keyName != null)
          key = keyName;
      else
          key = "timeStampDate";
  }

  /**
   * Constructor for the class. Each key defines locale info. Allows sorting
   * same column across multiple locales.
   * 
   * @param (String)
   *            Name of the column to use.
   * @param (Locale)
   *            Locale info for the sort column
   */
  public TimestampComparator(String keyName, Locale aLocale) {

      // Uses MEDIUM for both the date and the time part.
      this(keyName, DateFormat.MEDIUM, aLocale);
  }

  /**
   * Constructor for the class. Each key defines locale info. Allows sorting
   * same column across multiple locales.
   * 
   * @param (String)
   *            Name of the column to use.
   * @param (int)
   *            Style of timestamp
   * @param (Locale)
   *            Locale info for the sort column
   */
  public TimestampComparator(String keyName, int aStyle, Locale aLocale) {

    if (keyName != null)
        key = keyName;
    else
        key = "timeStampDate";

    // Only SHORT, MEDIUM and LONG are accepted; anything else becomes MEDIUM
    style = aStyle;
    if (style != DateFormat.SHORT && style != DateFormat.LONG
        && style != DateFormat.MEDIUM)
        style = DateFormat.MEDIUM;
        
    // If no locale is given the default date/time format is used
    if (aLocale != null)
        locale = aLocale;
  }
  
  /**
   * Compare method that takes two arguments:
   * @param   o1 the first object to be compared.
   * @param   o2 the second object to be compared.
   * @return  a negative integer, zero, or a positive integer as the
   *          first argument is less than, equal to, or greater than the second.
   */
  public int compare(Object o1, Object o2) {
    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;
    
    Object v1 = obj1.selectValue(null, key);
    Object v2 = obj2.selectValue(null, key);
    
    /*
     * This column holds formatted strings, so parse them to Date objects.
     * A value that cannot be parsed keeps the epoch date.
     */
    if ( "hitsCollectionTimestamp".equals(key) )
    {
  	  // Epoch defaults make unparsable strings sort first. If only the second value fails to
  	  // parse, value1 keeps its parsed date and value2 stays at epoch.
  	  Date value1 = new Date( 0L );
  	  Date value2 = new Date( 0L );
  	  DateFormat formatter = null;

  	  if (locale != null) 
  	  {
		// A new formatter on every call, because DateFormat is not thread-safe.
		formatter = DateFormat.getDateTimeInstance(style,style, locale);
  	  }
  	  else
    	  formatter = DateFormat.getDateTimeInstance();

  	  try {
  		  // A null value or a non-String value throws an exception instead of using the default.
  		  value1 = formatter.parse( (String)v1 );
  	  }catch ( ParseException pe ) {
  		; // Do nothing; default date is set
  	  }
  	  try {
  		  value2 = formatter.parse( (String)v2 ); 
  	  }catch ( ParseException pe ) {
  		; // Do nothing; default date is set
  	  }
  	  
  	  if (value1.equals(value2))
  		  return 0;
  	  else 
  	  {
  		  if (value1.before(value2))
  			  return -1;
  		  else 
  			  return 1;
  	  }
    }
    else
    {
    	// Nulls and non-Timestamp values are treated as epoch and compare equal to each other.
    	Timestamp value1 = new Timestamp(0);
    	Timestamp value2 = new Timestamp(0);
    	
    	if ( v1 != null && v1 instanceof Timestamp )
    		value1 = (Timestamp)v1;

    	if ( v2 != null && v2 instanceof Timestamp )
    		value2 = (Timestamp)v2;

    	// Timestamp.equals also compares nanoseconds.
    	if (value1.equals(value2))
    		return 0;
    	else
    	{
    		if (value1.before(value2))
    			return -1;
    		else 
    			return 1;
    	}
    }
  } // compare

} // TimestampComparator
