/*
 * Adapts one cached patch record to the table's DataObject interface, turning each column key into
 * a display string or link. loadCache wraps each CachePatchData in one of these, and
 * PatchCacheHandler unwraps it again with getEntry.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

public class PatchCacheDataObject implements DataObject {
  private CachePatchData m_patch;
  private Connection m_conn;

  private static String PATCHSET = "PATCHSET";
  private static String PATCH = "PATCH";

  public PatchCacheDataObject(CachePatchData patch) {
    m_patch = patch;
  }

  public CachePatchData getEntry() {
    return m_patch;
  }

  /**
   * Keys are matched by suffix, so any key ending in "patchId" selects the bug number. An
   * unmatched key yields null, and any Throwable becomes an "Error: ..." string shown in the cell
   * instead of failing the page.
   */
  public Object selectValue(RenderingContext context, Object select) {
    try {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

      // The connection is fetched on every call because the target type and platform columns look
      // up display names in the repository.
      m_conn = EcmSessionUtil.getConnection(context, bajaContext);

      // Table Column short-cuts.

      if (select.toString().endsWith("patchEntryDate")) {
        return m_patch.getPatchDisplayDate(bajaContext);
      }
      if (select.toString().endsWith("patchId")) {
        return Long.toString(m_patch.getBugNo());
      }
      if (select.toString().endsWith("patchType")) {
        return m_patch.getType();
      }
      if (select.toString().endsWith("patchsetRelease")) {
        // The release goes in the patchset column only for type PATCHSET and in the applicable-on
        // column only for type PATCH, compared case-insensitively; any other type shows empty in
        // both.
        if (m_patch.getType().equalsIgnoreCase(PATCHSET)) {
          return m_patch.getRelease();
        }
        return "";
      }
      if (select.toString().endsWith("patchApplicableOn")) {
        if (m_patch.getType().equalsIgnoreCase(PATCH)) {
          return m_patch.getRelease();
        }
        return "";
      }
      if (select.toString().endsWith("patchTargetType")) {
        return TargetsSql.getTargetDisplayName(m_conn,
                                               m_patch.getProduct());
      }
      if (select.toString().endsWith("patchPlatform")) {
        return ARUSearchCriteriaSql.getPlatformName(m_conn,
                                                    m_patch.getPlatform());
      }
      if (select.toString().endsWith("patchDescription")) {
        return m_patch.getAbstract();
      }
      if (select.toString().endsWith("patchDownloaded")) {
        return m_patch.getFileDownloaded() ? "Y" : "N";
      }

      // Builds a link to the patchViewCriteria page with the same patch and entryId parameters
      // that viewDetails in PatchCacheHandler sets.
      if (select.toString().endsWith("viewPatchAttr")) {
        String contextPath =
          BajaUtil.getServletContextPath(bajaContext, "ecm/patch/patchViewCriteria");
        HashMap hp = new HashMap();

        hp.put("patch", (new Long(m_patch.getBugNo())).toString());
        hp.put("entryId", (new Long(m_patch.getAruId())).toString());
        hp.put("caller", "PatchCache");

        return URLUtil.getUixURL(bajaContext, contextPath, hp, null);
      }

      if (select.toString().endsWith("patchSize")) {
        return Long.toString(m_patch.getPatchSize());
      }
    } catch (Throwable t) {
      return "Error: " + t.getMessage();
    }

    return null;
  }
}
