package oracle.sysman.eml.ecm.patch;

import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * Data class which is used to populate controls in the Patch Validation 
 * UI.
 */
public class PatchValidationData
{
  /** Attribute name for patch ID. */ 
  public static final String VAL_PATCH_ID = "PATCH_ID";
  /** Attribute name for release name. */ 
  public static final String VAL_RELEASE_NAME = "RELEASE_NAME";
  /** Attribute name for platform name. */ 
  public static final String VAL_PLATFORM_NAME = "PLATFORM_NAME";
  /** Attribute name for product name. */ 
  public static final String VAL_PRODUCT_NAME = "PRODUCT_NAME";
  /** Attribute name for patch type. */ 
  public static final String VAL_PATCH_TYPE = "PATCH_TYPE";
  /** Attribute name for is valid flag. */ 
  public static final String VAL_IS_VALID = "IS_VALID";
  
  /** Values for column sorting. */
  public static final String SORT_PATCH_ID = "sortPatchID";
  public static final String SORT_RELEASE_NAME = "sortReleaseName";
  public static final String SORT_PLATFORM_NAME = "sortPlatformName";
  public static final String SORT_PRODUCT_NAME = "sortProductName";
  public static final String SORT_PATCH_TYPE = "sortPatchType";
  public static final String SORT_IS_VALID = "sortIsValid";

  public static final String PROP_SORT_BY = "sortBy";
  public static final String PROP_SORT_ORDER = "sortOrder";
  public static final String PROP_SELECTED = "selIndex";

  public static final String PAGE_TITLE = "pageTitle";
  
  public static final String TABLE_DATA = "TableData";
  public static final String SELECTED = "selected";
  
  /**
   * Filter treats this value as "no restriction"; it also equals the value of the "any" entries in
   * the bean's choice lists.
   */
  public static final String ALL_TYPES = "All";
  
  private static final String LIST_PLATFORM = "platformList";
  private static final String LIST_PRODUCT = "productList";
  private static final String LIST_RELEASE = "releaseList";
  private static final String SEL_PLATFORM = "platformSel";
  private static final String SEL_PRODUCT = "productSel";
  private static final String SEL_RELEASE = "releaseSel";
  private static final String SEL_PATCH = "patchSel";
  
  /**
   * Page size, used both for the number of rows fetched per page and for the pagination block size
   * shown.
   */
  private static final int    BLOCK_SIZE_VALUE = 10;
  
  public static DataObject getPageTitle(RenderingContext rc, 
                                        String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle bundle = 
       NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                         context.getServletRequest());
    String pageName = bundle.getString("VALIDATION_HEADER");
    data.put(PAGE_TITLE, pageName);
    
    return data;
  }
  
  public static DataObject getSearchData(RenderingContext rc, 
                                         String namespaceURI, String name)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    DictionaryData data = new DictionaryData();
    // A database failure makes getCached return null; the search data is then left empty.
    PatchValidationBean bean = PatchValidationBean.getCached(context);
    if (bean == null)
      return data;
    
    // set list Data
    VectorDOL platformList = bean.getAllPlatforms();
    data.put(LIST_PLATFORM, platformList);
      
    VectorDOL productList = bean.getAllProducts();
    data.put(LIST_PRODUCT, productList);
      
    VectorDOL relList = bean.getAllReleases();
    data.put(LIST_RELEASE, relList);
      
    // set selection Data
    PatchValidationBean.Filter filter = bean.getFilterCriteria();
    String platformSel = filter.getPlatformName();
    // The filter stores the "%" wildcard internally; it is shown as "All" so the dropdown selects
    // its "any" entry.
    if (platformSel.equals(PatchValidationBean.ALL))
      data.put(SEL_PLATFORM, ALL_TYPES);
    else
      data.put(SEL_PLATFORM, platformSel);
    
    String productSel = filter.getProductName();
    if (productSel.equals(PatchValidationBean.ALL))
      data.put(SEL_PRODUCT, ALL_TYPES);
    else
      data.put(SEL_PRODUCT, productSel);
    
    String releaseSel = filter.getReleaseName();
    if (releaseSel.equals(PatchValidationBean.ALL))
      data.put(SEL_RELEASE, ALL_TYPES);
    else
      data.put(SEL_RELEASE, releaseSel);
    
    int patchId = filter.getPatchId();
    // A non-positive ID means no ID filter, shown as an empty field.
    if (patchId > 0)
      data.put(SEL_PATCH, Integer.toString(patchId));
    else
      data.put(SEL_PATCH, new String());

    return data;
  }
  
  /** 
   *  Returns the data that is stored in the PatchValidation cache.
   * 
   *  It uses the rendering context to access the stored PatchValidationBean
   *  instance and get the matching Patch objects.
   * 
   *  It creates a DataObject that consists of a TableDOL (containing
   *  the returned Patch objects) and the pagination, sorting and
   *  selection properties.
   *  
   *  @param rc the baja rendering context
   *  @param namespaceURI not needed
   *  @param name not needed
   *
   *  @return the TableDOL with the patch data.      
   */
  public static DataObject populateResultsTable(RenderingContext rc,
                                                String namespaceURI, 
                                                String name)
  {
    PatchValidationBean bean = _getBean(rc);

    Page page = BajaRenderingContext.getPage(rc);
    // create the data container where all information gets stored
    DictionaryData data = new DictionaryData();
    
    // Holds at most one page; the full count goes into MAX_VALUE_ATTR instead.
    TableDOL tableData = new TableDOL(BLOCK_SIZE_VALUE);
    // get a view on the set of patches    
    int currentStartIndex = bean.getStartIndex();
    // The start index is 1-based and reset to 1 whenever the bean reloads; null means nothing to
    // show and leaves the table empty.
    PatchValidationBean.Patch[] patches = bean.getPatches(currentStartIndex, 
                                                          BLOCK_SIZE_VALUE);
    // First we write all patches into a list of patches
    if (patches != null)
    {
      for (int i=0; i<patches.length; i++)
      {
        PatchValidationBean.Patch patch = patches[i];
        tableData.addItem(patch);
      }
    }
    // Set the table data.
    data.put(TABLE_DATA, tableData);
    
    // Set pagination state.
    data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), 
             Integer.toString(BLOCK_SIZE_VALUE));
    data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), 
             Integer.toString(bean.getSize()));
    data.put(UIConstants.VALUE_ATTR.getAttributeName(), 
             Integer.toString(currentStartIndex));
    
    // Retrieve ordering data.
    String orderHead = null;
    orderHead = page.getProperty(PROP_SORT_BY);
    String order = null;
    order = page.getProperty(PROP_SORT_ORDER);
    // If either page property is missing, both fall back to patch ID ascending. This only affects
    // the header display, not the bean's actual order.
    if (orderHead == null || order == null)
    {
      // Set default to sorting if none currently exist.
      orderHead = VAL_PATCH_ID;
      order = "ascending";
    }
    // The header state shown comes from page properties and may differ from the order the bean
    // last queried with.
    _setOrdering(data, orderHead, order);
    
    // Set selection.
    int selectedIdx = bean.getSelectedIndex();
    data.put(SELECTED, Integer.toString(selectedIdx));
    
    return data;
  }
  
  private static PatchValidationBean _getBean(RenderingContext rc)
  {
    return PatchValidationBean.getCached(BajaRenderingContext.getBajaContext(rc));
  }
  
  /**
   * Sets the table header sorting data.  Every column is marked sortable,
   * then the given column gets the given sort state.
   * @param data data object
   * @param headerName sorting column name
   * @param headerState sort state of that column
   */
  private static void _setOrdering(DictionaryData data, String headerName, String headerState)
  {
    // PatchID
    data.put(SORT_PATCH_ID, "yes");
    // Release name
    data.put(SORT_RELEASE_NAME, "yes");
    // Platform name
    data.put(SORT_PLATFORM_NAME, "yes");
    // Product name
    data.put(SORT_PRODUCT_NAME, "yes");
    // Patch type
    data.put(SORT_PATCH_TYPE, "yes");
    // Is valid
    data.put(SORT_IS_VALID, "yes");
    
    // Set state.
    if (headerName.equals(VAL_RELEASE_NAME))
    {
      data.put(SORT_RELEASE_NAME, headerState);
    }
    else if (headerName.equals(VAL_PLATFORM_NAME))
    {
      data.put(SORT_PLATFORM_NAME, headerState);
    }
    else if (headerName.equals(VAL_PRODUCT_NAME))
    {
      data.put(SORT_PRODUCT_NAME, headerState);
    }
    else if (headerName.equals(VAL_PATCH_TYPE))
    {
      data.put(SORT_PATCH_TYPE, headerState);
    }
    else if (headerName.equals(VAL_IS_VALID))
    {
      data.put(SORT_IS_VALID, headerState);
    }
    else // header=id
    {
      // This is the fallback for every name not matched above.
      data.put(SORT_PATCH_ID, headerState);
    }
  }
}
