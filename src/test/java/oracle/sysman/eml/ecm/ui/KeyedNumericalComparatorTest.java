/*
 * Checks that KeyedNumericalComparator sorts KeyedDisplayItem rows by a column's numeric value.
 */
package oracle.sysman.eml.ecm.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * Rows ordered by the number in one of their columns.
 */
public class KeyedNumericalComparatorTest
{
  @Test
  public void aValueThatIsNoNumberSortsBeforeTheNumbers()
  {
    List<KeyedDisplayItem> rows = new ArrayList<KeyedDisplayItem>();
    // 10 comes before 9 in the input, which a text compare would keep, so the values must compare
    // as numbers.
    for (String size : new String[] { "10", "n/a", "9" })
    {
      Hashtable<String, String> row = new Hashtable<String, String>();
      row.put("size", size);
      rows.add(new KeyedDisplayItem(row));
    }
    Collections.sort(rows, new KeyedNumericalComparator("size", Locale.US));
    // n/a, which doesn't parse as a number, comes first, then 9 and 10.
    assertEquals("n/a 9 10", rows.get(0).selectValue("size") + " " + rows.get(1).selectValue("size") + " " + rows.get(2).selectValue("size"));
  }
}
