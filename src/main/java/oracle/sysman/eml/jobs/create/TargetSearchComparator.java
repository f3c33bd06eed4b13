package oracle.sysman.eml.jobs.create;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;

/**
 * Comparator for sorting the rows of the target table view data object
 * on multiple columns.
 */

class TargetSearchComparator implements Comparator
{
  /**
   * The logger is registered under TargetListUIBean, not this class.
   */
  private static final Category m_log = Category.getInstance(TargetListUIBean.class);

  private String[] m_sortKeys = null;
  private Collator m_collator = null;

  /**
   * Constructor.
   * @param locale The locale
   */
  public TargetSearchComparator(Locale locale)
  {
    init(locale, null);
  }

  /**
   * Constructor.
   * @param locale The locale
   * @param sortKey Key representing the single column to sort on
   */
  public TargetSearchComparator(Locale locale, String sortKey)
  {
    init(locale, new String[] { sortKey });
  }

  /**
   * Constructor.
   * @param locale The locale
   * @param sortKeys Array of keys for multiple column sorting
   */
  public TargetSearchComparator(Locale locale, String[] sortKeys)
  {
    init(locale, sortKeys);
  }

  private void init(Locale locale, String[] sortKeys)
  {
    // Without keys, rows sort by target type display name, then by display name.
    if (sortKeys == null)
      sortKeys = new String[] {
        "TYPE_DISPLAY_NAME",
        "DISPLAY_NAME" };

    // A locale collator gives language-aware ordering, not raw code point order.
    m_collator = Collator.getInstance(locale);

    m_sortKeys = sortKeys;
  }

  public int compare(Object o1, Object o2)
  {
    // Sort using first key.
    // If equal, sort using second key, etc.

    DataObject do1 = (DataObject)o1;
    DataObject do2 = (DataObject)o2;

    int cmp = 0;
    for (int i = 0; i < m_sortKeys.length; i++)
    {
      cmp = compare(do1, do2, m_sortKeys[i]);
      if (cmp != 0)
      {
        return cmp;
      }
    }

    // If all keys are equal, sort on target guid
    if (cmp == 0)
    {
      String key = "TARGET_GUID";
      cmp = compare(do1, do2, key);
    }

    return cmp;
  }

  private int compare(DataObject do1, DataObject do2, String sortKey)
  {
    String v1 = (String)do1.selectValue(null, sortKey);
    String v2 = (String)do2.selectValue(null, sortKey);

    // Values are cast to String, so every sort key must hold string values; the Collator does not
    // accept null values.
    return m_collator.compare(v1, v2);
  }
}
