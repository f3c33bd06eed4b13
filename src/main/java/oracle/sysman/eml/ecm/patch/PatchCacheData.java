/*
 * Builds the data model for the patch cache table page. populateCacheTable replaces the session's
 * patch wizard object, keeping only its cache-update flag, and then calls loadCache. loadCache
 * keeps the table's rows in the HTTP session under "PATCH_CacheTable". It rebuilds them from the
 * repository on first view or after a cache update, and otherwise only refreshes file sizes
 * through redoFileLength. It applies any sort requested by the current event and returns a
 * dictionary with one page of rows, paging attributes and a status, while _SORT_COLUMN_HEADER
 * reports the sort state of the sorted column.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PatchCacheData {
  // -----------------------------------------------------------------------
  // /* restore   State */
  // -----------------------------------------------------------------------
  String m_state = null;
  String m_key = null;

  public PatchCacheData() {
  }

  // ------------------------------------------------------------------------
  // /* procedure to populate "cacheTable". */
  // ------------------------------------------------------------------------

  public static DataObject populateCacheTable(RenderingContext rc,
                                         String namespaceURI, String name) {
    DictionaryData data = new DictionaryData();

    int rowNum = 0;
    Page page = BajaRenderingContext.getPage(rc);
    String startRow = page.getProperty("rowNum");

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    // The existing wizard object is read first so its cache-update flag survives the replacement
    // by createNew below; loadCache reads that flag to decide whether to reload every row.
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    // Save
    boolean saveUpdate = pwo.getCacheUpdate();

    pwo = PatchWizardObject.createNew(httpSess);

    // Restore
    pwo.setCacheUpdate(saveUpdate);

    if (startRow != null) {
      try {
        // rowNum on the page is one-based, so "11" becomes 10; a value that does not parse falls
        // back to 0.
        rowNum = Integer.parseInt(startRow) - 1;
      } catch (Exception e2) {
        rowNum = 0;
      }
    }

    return loadCache(rowNum, rc);
  }

  public static DataObject getSortColumnHeader(RenderingContext rc,
                                               String namespaceURI,
                                               String name) {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Returns the sort state only for the key named in the current event result's "value"; with no
   * event, no value or a different key it returns null, so at most one header shows a sort
   * direction.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject() {
    public Object selectValue(RenderingContext rc, Object key) {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);

      if (er == null || er.getProperty("value") == null ||
          !key.equals(er.getProperty("value"))) {
        return null;
      }

      return er.getProperty("state");
    }
  };

  private static DataObject loadCache(int start, RenderingContext rc) {
    DictionaryData data = new DictionaryData();
    Vector depotData = null;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    EventResult er = EventResult.getEventResult(bajaContext);
    Page page = BajaRenderingContext.getPage(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

    try {
      TableDOL tableDOL = new TableDOL();
      // This first TableDOL only supplies the block size; the variable is then replaced by the
      // session copy or a newly built table.
      int blockSize = tableDOL.getBlockSize();
      HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
      String sessVal = "PATCH_CacheTable";
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      // Reload all cached patch entries if there is no table from a
      // previous view, if this is the first view ("INIT") or if the cache
      // has been updated; otherwise reuse the table and refresh file sizes.

      String init = page.getProperty("INIT");
      if (init == null) {
        init = "false";
      }

      tableDOL = (TableDOL)httpSess.getAttribute(sessVal);
      // doSort and tableGoto set INIT to "false", so sorting and paging take the reuse branch
      // unless the session table is gone or the cache-update flag is set.
      if (tableDOL == null || init.equals("true") || pwo.getCacheUpdate()) {
        depotData = PatchCache.getPatchAll(conn);
        tableDOL = new TableDOL(depotData.size());
        if ((depotData != null) && (depotData.size() != 0)) {
          for (int i = 0; i < depotData.size(); i++) {
            CachePatchData cacheEntry =
              ((CachePatchData)depotData.elementAt(i));

            tableDOL.addItem(new PatchCacheDataObject(cacheEntry));
          }
        }
      } else {
        // Reused rows keep their current order; only the sizes of patches not yet downloaded are
        // read again.
        redoFileLength(tableDOL, conn);
      }

      Object state = er != null ? er.getProperty("state") : null;
      Object key = er != null ? er.getProperty("value") : null;
      // A state in the event result means a sort was just requested: it is copied to the page so
      // later renders keep it, and the rows are sorted now. Without a sort event the saved page
      // value and state are only published as a SORT entry for the header.
      if (state != null) {
        page.setProperty("value", (String)key);
        page.setProperty("state", (String)state);
        tableDOL.sort(rc);
      } else {
        String sortKey = page.getProperty("value");
        state = page.getProperty("state");
        if (sortKey != null) {
          // Create sort-method & state name/value pair.
          // Strip-off the first three characters and substitute "SORT".
          // ==> "colPatchId" ==> SORTPatchId
          String sortBy = "SORT" + sortKey.substring(3);

          data.put(sortBy, state);
        }
      }

      // Reset. Update is done.
      pwo.setCacheUpdate(false);

      // Storing the table back in the session lets getSelectedPatch in PatchCacheHandler map a
      // selected row to its patch under the same key.
      httpSess.setAttribute(sessVal, tableDOL);
      String valueParam =
        page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1";
      // rowNum defaults to "1" and becomes a zero-based start, e.g. "11" gives 10 for
      // PagedDataObjectList and "11" again for the value attribute; a non-numeric rowNum throws
      // and is reported as a failure.
      int value = Integer.parseInt(valueParam) - 1;

      DataObjectList tableData =
        new PagedDataObjectList(tableDOL, blockSize, value);

      data.put("tabledata", tableData);
      data.put("selected", "0");

      data.put(UIConstants.VALUE_ATTR.getAttributeName(),
               Integer.toString(value + 1));
      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),
               Integer.toString(blockSize));
      data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(),
               Integer.toString(tableDOL.getMax()));

      data.put("status", "success");

    } catch (Exception e) {
      if (data == null) {
        data = new DictionaryData();
      }

      String msg = e.getMessage();

      // Any exception during loading leaves the dictionary without table data and sets status to
      // "failure".
      data.put("status", "failure");
    }

    return data;
  }

  /**
   * Re-reads the stored content length of each cached patch not yet marked downloaded, one query
   * per such row, reusing a single prepared statement with its parameter cleared and rebound for
   * each row.
   */
  private static void redoFileLength(TableDOL tableDOL, Connection conn) {
    int len = tableDOL.getLength();

    // Column 18 is the DECODE expression, which gives 0 when file_contents is NULL and otherwise
    // the LOB length.
    String sql =
      "SELECT aru_id, status, type, bug_no, product_id, platform_id, language_id, " +
      "release, abstract, patch_date, readme_url, patch_url, comments, file_size, " +
      "automated, manually_posted, last_referenced, " +
      "DECODE(DBMS_LOB.getLength(file_contents),NULL,0,DBMS_LOB.getLength(file_contents)) " +
      "FROM MGMT_ECM_PATCH_CACHE WHERE aru_id = ?";

    PreparedStatement stmt = null;
    ResultSet rs = null;

    CachePatchData cpd = null;
    PatchCacheDataObject pcdo = null;

    try {
      stmt = conn.prepareStatement(sql);
      for (int i = 0; i < len; i++) {
        pcdo = (PatchCacheDataObject)tableDOL.getItem(i);
        cpd = pcdo.getEntry();
        if (cpd.getFileDownloaded() == false) {
          stmt.clearParameters();
          stmt.setLong(1, cpd.getAruId());
          rs = stmt.executeQuery();
          if (rs != null && rs.next()) {
            cpd.setFileLength(rs.getLong(18));
          }
        }
      }
    } catch (Exception e) {
    } finally {
      // An exception ends the loop at that row, leaving the remaining sizes as they were; the
      // statement and the last result set are closed here.
      JDBCUtil.close(stmt, rs);
    }
  }
}
