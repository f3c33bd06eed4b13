package oracle.sysman.eml.ip.render.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
* Class that imposes a total ordering on Map objects.
* (some of) the keys in the Map will be String objects
*/
public class MapStringComparator
       implements Comparator, Serializable
{
	private Object _key;
	private boolean _ascending;
	
	private Locale _locale;
	private transient Collator _collator;
	
	public MapStringComparator(Locale theLocale, String theKey)
	{
		this(theLocale, theKey, true);
	}
	
	public MapStringComparator(Locale theLocale, Object theKey, boolean bAscending)
	{
		_locale = theLocale;
		_key = theKey;
		_ascending = bAscending;
		// The collator comes from the locale given here; a later change of locale is not seen.
		_collator = Collator.getInstance(_locale);
	}
	
	/**
	 * Compares its two arguments for order. Returns a negative value if the 2nd argument is 
	 * greater than the first (ascending order)
	 *
	 * @param obj1 - first map object to be compared
	 * @param obj2 - second map object to be compared
	 * @return int
	 */
	 public int compare(Object obj1, Object obj2)
	 {
	 	Map o1 = (Map)obj1;
	 	Map o2 = (Map)obj2;
	 	
	 	// A missing key or a non-String value under the key fails here with ClassCastException;
	 	// both arguments must be Maps.
	 	String s1 = (String)o1.get(_key);
	 	String s2 = (String)o2.get(_key);
	 	
	 	// special handling of nulls
	 	if (s1 == null && s2 == null) return 0;
	 	// Rows without a value sort before all others when ascending and after all others when
	 	// descending.
	 	if (s1 == null)
	 	{
	 		// nulls treated to be either at beginning or end
	 		return _ascending ? -1 : 1;
	 	}
	 	if (s2 == null)
	 	{
	 		// nulls treated to be either at beginning or end
	 		return _ascending ? 1 : -1;
	 	}
	 	
	 	// Locale-aware collation, so case and accents order as the client locale expects rather
	 	// than by raw char codes.
	 	if (_collator == null) _collator = Collator.getInstance(_locale);
	 	int result = _collator.compare(s1, s2);
 		// Negating reverses the order; the collator returns small values, so negation cannot
 		// overflow.
 		return _ascending ? result : -result;
	 }
}
