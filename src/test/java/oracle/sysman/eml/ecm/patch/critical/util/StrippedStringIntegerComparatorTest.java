/*
 * Sorts rows by their alert value with StrippedStringIntegerComparator and checks that two input
 * orders give the same result.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.cabo.ui.data.DictionaryData;

import org.junit.Test;

public class StrippedStringIntegerComparatorTest
{
  private static List<String> sorted(String... values)
  {
    // Each value goes into its own DictionaryData row under the alert key; the sorted rows are
    // then read back as names.
    List<DictionaryData> rows = new ArrayList<DictionaryData>();
    for (String value : values)
    {
      DictionaryData row = new DictionaryData();
      row.put("alert", value);
      rows.add(row);
    }
    Collections.sort(rows, new StrippedStringIntegerComparator("alert"));
    List<String> names = new ArrayList<String>();
    for (DictionaryData row : rows)
      names.add((String) row.selectValue(null, "alert"));
    return names;
  }

  @Test
  public void namesWithAndWithoutDigitsSortTheSameWhateverTheirOrderBefore()
  {
    // a name without digits first, then the numbered ones by their number
    assertEquals(Arrays.asList("Other", "CPU-1", "April-2"), sorted("CPU-1", "Other", "April-2"));
    // CPU-1 comes before April-2 although April is first alphabetically, because 1 < 2. The same
    // result must come from the other input order.
    assertEquals(Arrays.asList("Other", "CPU-1", "April-2"), sorted("April-2", "Other", "CPU-1"));
  }
}
