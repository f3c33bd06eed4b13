package oracle.sysman.eml.target.grps.adm;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import oracle.sysman.emSDK.tgt.Target;

import org.apache.log4j.Category;

/**
 * Compares targets by display name (column 0) or type display name
 * (column 1), using the collator of the given locale.
 */
public class TargetComparator implements Comparator, Serializable {

  private static final Category m_log = Category.getInstance(TargetComparator.class);

  private int m_columnIndex;
  private Locale m_locale;

  public TargetComparator(int columnIndex, Locale locale) {
    m_columnIndex = columnIndex;
    m_locale = locale;
  }

  /**
   * Null values sort before non-null values; any other column index
   * compares the targets as equal.
   */
  public int compare(Object o1, Object o2) {

    Target obj1 = (Target)o1;
    Target obj2 = (Target)o2;

    // For a column index other than 0 or 1 both strings stay empty, so every pair compares equal
    // and the sort keeps its input order.
    String s1 = "";
    String s2 = "";

    switch (m_columnIndex) {
      case 0:
        s1 = obj1.getDisplayName();
        s2 = obj2.getDisplayName();
        break;
      case 1:
        s1 = obj1.getTypeDisplayName();
        s2 = obj2.getTypeDisplayName();
        break;
      default:
        break;
    }
    
    // A target with no display name sorts before one that has a name.
    if (s1 == null && s2 == null)
      return (0);
    else if (s1 == null)
      return (-1);
    else if (s2 == null)
      return (1);
    else {
      // The collator comes from the locale given at construction, so ordering follows that locale
      // rather than raw character codes.
      Collator stringCollator = Collator.getInstance(m_locale);
      return stringCollator.compare(s1, s2);
    }

  }

}
