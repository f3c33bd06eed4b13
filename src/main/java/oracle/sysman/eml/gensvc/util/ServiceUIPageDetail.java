/*
 * Describes a service UI page: its id, title resource, a map from segment id to segment type, and
 * the order the segments are shown in. Segment types can be read by id or by display position.
 * getPageSegmentTypes lists them in display order. Customization data is cached per target type
 * through setPageCustmznData, and loadCustomizations merges database metadata into that cached
 * map.
 */
package oracle.sysman.eml.gensvc.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.console.PageCustmznUtil;

import org.apache.log4j.Category;

public class ServiceUIPageDetail
{

  
  /**
   * Used only to log SQL failures in loadCustomizations.
   */
  private final static Category m_log = Category.getInstance(ServiceUIPageDetail.class);

  private String pageId;
  private String resourceBundle;
  private String titleResId;
  private HashMap pageSegmentsMap;
  private ArrayList pageSegDisplayOrder;  
  
    /**
     * Keyed by target type; a second put for the same type replaces the first.
     */
    private HashMap uiCustmznMap = new HashMap();
  
  public ServiceUIPageDetail(String pageId, 
                               String rscBundle, 
                               String titleResId,
                               HashMap pageSegMap,
                               ArrayList pageSegDisplayOrder)
    throws EMException
  {
    // The map and list are stored as given, not copied, so later changes made by the caller show
    // through here.
    if (pageId == null || rscBundle == null ||
        titleResId == null || pageSegMap == null ||
        pageSegMap.size() == 0 || pageSegDisplayOrder == null ||
        pageSegDisplayOrder.size() == 0)
      throw new EMException("Invalid argument exception");
    
    this.pageId = pageId;
    this.resourceBundle = rscBundle;
    this.titleResId = titleResId;
    this.pageSegmentsMap = pageSegMap;
    this.pageSegDisplayOrder = pageSegDisplayOrder;
  }

  public String getPageSegmentType(String pageSegId)
  {
    if (pageId == null || pageSegId == null) return null;
    return (String)pageSegmentsMap.get(pageSegId);
  }

  public String getResourceBundle()
  {
    return resourceBundle;
  }

  public String getTitleResId()
  {
   return titleResId;
  }

  public String getPageId()
  {
    return this.pageId;
  }

  /**
   * Index is a display position. For example, with order [a, b] and map {a=X, b=Y}, index 1 gives
   * Y. Out-of-range indexes give null.
   */
  public String getPageSegmentType(int index)
  {
    if (index < 0 || index >= pageSegDisplayOrder.size()) return null;
    return (String)pageSegmentsMap.get(pageSegDisplayOrder.get(index));
  }

  public String[] getPageSegmentTypes()
  {
    // An entry is null where a display-order id has no mapping.
    String[] psTypes = new String[pageSegDisplayOrder.size()];
    for (int i = 0; i < psTypes.length; i++)
      psTypes[i] = getPageSegmentType(i);
    return psTypes;
  }

  /**
   * customizations must have at least one row with at least two columns, or this indexing throws.
   * When a cached map exists, it is changed in place, so merged entries stay in the cache. A
   * freshly created map is not cached.
   */
  public HashMap loadCustomizations(OracleConnection conn, String[][] customizations)
    throws SQLException
  {
    // start from the cached customization data for the target type of the first entry
    HashMap pageLayoutComponentAttrs = (HashMap)getPageCustmznData(customizations[0][1]);

    
    try
    {

        ArrayList tempList=new ArrayList();
        int i=0;
        for (i=0;i<customizations.length;i++)
          tempList.add(customizations[i]);
        
        // Each returned element is an Object[] whose element 0 becomes the key and element 1 the
        // value; later keys overwrite earlier ones.
        ArrayList temp=(ArrayList)PageCustmznUtil.getPageCustmznMetaData(conn,this.pageId,tempList);
        if (temp != null)
          for (i=0;i<temp.size();i++) {
            if (pageLayoutComponentAttrs == null)
              pageLayoutComponentAttrs = new HashMap();
            Object[] arr=(Object[])temp.get(i);
            pageLayoutComponentAttrs.put(arr[0],arr[1]);
          }
           
      return pageLayoutComponentAttrs;
    }
    catch (SQLException sqex)
    {
      // Logged, then rethrown so the caller still sees the failure.
      m_log.error(sqex);
      throw sqex;
    }
  }
 
 
    public Object getPageCustmznData(String targetType) {
        return uiCustmznMap.get(targetType);
    }

    public void setPageCustmznData(String targetType, Object p_uiCustmznMap) {
        uiCustmznMap.put(targetType, p_uiCustmznMap);
    }

}
