package oracle.sysman.eml.target.grps.adm;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.apache.log4j.Category;

/**
 * Compares list options (HashMaps) by their "text" value, using the
 * collator of the given locale.
 */
public class OptionComparator implements Comparator, Serializable {

  /**
   * The logger is registered under TargetComparator, so its messages show that class name.
   */
  private static final Category m_log = Category.getInstance(TargetComparator.class);

  private Locale m_locale;

  public OptionComparator(Locale locale) {
    m_locale = locale;
  }

  /**
   * Null texts sort before non-null texts.
   */
  public int compare(Object o1, Object o2) {

    HashMap option1 = (HashMap)o1;
    HashMap option2 = (HashMap)o2;    
	
    String s1 = (String) option1.get("text");
    String s2 = (String) option2.get("text");
    
    // A missing "text" sorts first; two missing ones compare equal.
    if (s1 == null && s2 == null)
      return (0);
    else if (s1 == null)
      return (-1);
    else if (s2 == null)
      return (1);
    else {
      Collator stringCollator = Collator.getInstance(m_locale);
      return stringCollator.compare(s1, s2);
    }

  }

}
