/*
 * Checks how PatchsetComparator orders rows that lack the patchset key.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.cabo.ui.data.DictionaryData;

import org.junit.Test;

public class PatchsetComparatorTest
{
  @Test
  public void aRowWithoutAPatchsetSortsFirstAndEqualsItself()
  {
    PatchsetComparator cmp = new PatchsetComparator("patchset", "rowKey");
    DictionaryData none = new DictionaryData();
    DictionaryData some = new DictionaryData();
    some.put("patchset", "10.2.0.4");
    // A row without a patchset compares equal to itself. It sorts before a row that has one,
    // whichever way round the two are passed.
    assertEquals(0, cmp.compare(none, none));
    assertTrue(cmp.compare(none, some) < 0 && cmp.compare(some, none) > 0);
  }
}
