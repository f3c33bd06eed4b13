/*
 * Orders HashMaps by the String each holds under one fixed key, using the collation rules of a
 * fixed locale. A map with a null value, or no entry, under the key sorts before any non-null
 * value, and two such maps compare equal.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.apache.log4j.Category;

/**
 * Compares HashMaps by the string stored under a given key, using the
 * collator of the given locale. Null values sort first.
 */
public class HashMapStringComparator implements Comparator, Serializable {

  private static final Category m_log = Category.getInstance(HashMapStringComparator.class);

  private Locale m_locale;
  private String m_key;
    
  public HashMapStringComparator(Locale locale, String key) {
    m_locale = locale;
    m_key = key;
  }


  public int compare(Object o1, Object o2) {

  
    HashMap data1 = (HashMap)o1;
    HashMap data2 = (HashMap)o2;
	
    // The cast throws ClassCastException if the value under the key is not a String.
    String s1 = (String) data1.get(m_key);
    String s2 = (String) data2.get(m_key);
    
    if (s1 == null && s2 == null)
      return (0);
    else if (s1 == null)
      return (-1);
    else if (s2 == null)
      return (1);
    else {
      // A collator is fetched on every comparison with a non-null pair.
      Collator stringCollator = Collator.getInstance(m_locale);
      return stringCollator.compare(s1, s2);
    }

  }
  
}
