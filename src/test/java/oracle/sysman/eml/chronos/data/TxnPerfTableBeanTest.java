/*
 * Checks that a paged timings table whose three rows fit in a block of five shows all three on its
 * first page. prepTableData receives a map with block size, table id, locale and a one-text-column
 * descriptor, and the rows are read back from the table bean's data attribute.
 */
package oracle.sysman.eml.chronos.data;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObjectList;

import org.junit.Test;

public class TxnPerfTableBeanTest
{
  /** A timings table of fewer rows than its block, drawn by pages, shows them all on its first page. */
  @Test
  public void aTableOfFewerRowsThanItsBlockShowsThemOnItsFirstPage()
  {
    HashMap args = new HashMap();
    args.put(TxnPerfTableBean.BLOCK_SIZE, new Integer(5));
    args.put(TxnPerfTableBean.TABLE_ID, "TableAllMetrics");
    args.put(TxnPerfTableBean.LOCALE, Locale.US);
    args.put(TxnPerfTableBean.TEST_TYPE, new TableDescriptor() {
      public Object[][] getData() { return new Object[][] { { "login" }, { "search" }, { "logout" } }; }
      public int[] getColTypes() { return new int[] { TxnPerfTableBean.TYPE_TEXT }; }
      public boolean showAll() { return false; }
    });
    TxnPerfTableBean table = new TxnPerfTableBean();
    table.prepTableData(args);
    DataObjectList rows = (DataObjectList)table.getTableBean().getAttributeValue(null, UIConstants.TABLE_DATA_ATTR);
    // A null list counts as zero rows, so it fails the assertion instead of throwing.
    assertEquals(3, rows == null ? 0 : rows.getLength());
  }
}
