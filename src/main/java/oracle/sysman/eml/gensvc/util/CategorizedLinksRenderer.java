package oracle.sysman.eml.gensvc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.tgt.svc.ServiceUICategorizedLinkDetail;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

/**
 * Lays out admin links as a table grid: categories run across rows of 3 columns, and each column
 * holds up to 4 links.
 */
public class CategorizedLinksRenderer 
{
    /**
     * Private constructor
     */
    private CategorizedLinksRenderer() {}
    
  private static int NUM_COLUMNS = 3;
  private static int NUM_LINKS_PER_COLUMN = 4;
  private static String COLUMN_WIDTH = "33%";

  /**
   * This method renders UI objects for the specified links.
     * @param request HttpServletRequest
     * @param adminLinks ArrayList of ServiceUILinkDetail objects 
     * @return UINode object instantiated with all links
   */
  public static UINode render(HttpServletRequest request, ArrayList adminLinks)
  {
    // Returns null only for null input; an empty list still yields an empty table.
    if (adminLinks == null) return null;
      ServiceUICategorizedLinkDetail linkDetail;
      ArrayList adminLinkCategories = new ArrayList();

      // map url properties
    HashMap map = new HashMap();
    GenSvcUtil.prepareDefaultProperties(request, map);
    map.put("returnUrl", GenSvcUtil.getReturnURL(request));

      String categoryId;
      Object category;
      ArrayList links;
      Map categoryId2Links = new HashMap();
      int length = adminLinks.size();
      for (int j = 0; j < length; j++)
      {
	Object obj = adminLinks.get(j);
	if (obj instanceof ServiceUICategorizedLinkDetail)
	{
	  linkDetail = (ServiceUICategorizedLinkDetail)adminLinks.get(j);
	  // The key joins bundle and id with ":", so categories keep the order in which they were
	  // first met.
	  categoryId = linkDetail.getCategoryResourceBundle() + ":" + linkDetail.getCategoryResourceId();
	  links = (ArrayList)categoryId2Links.get(categoryId);
	  if (links == null)
	  {
	    links = new ArrayList();
	    categoryId2Links.put(categoryId, links);
	      adminLinkCategories.add(new Category(linkDetail.getCategoryResourceBundle(), linkDetail.getCategoryResourceId()));
	  }
	  links.add(linkDetail);
	}
	else if (obj instanceof ServiceUILinkDetail)
	{
	  // Links without a category share the empty key and form one group, placed where the first
	  // such link appeared.
	  links = (ArrayList)categoryId2Links.get("");
	  if (links == null)
	  {
	    links = new ArrayList();
	    categoryId2Links.put("", links);
	      adminLinkCategories.add(new Category(null, null));
	  }
	  links.add(obj);
	}
      }

    TableLayoutBean main = new TableLayoutBean();			
    main.setWidth("100%");
    main.setCellSpacing(10);
    RowLayoutBean row = new RowLayoutBean();
    int columnSpanTotal = 0;
	
    boolean showHeader = true;
    int linksLeftForFillingTheGaps = NUM_COLUMNS*NUM_LINKS_PER_COLUMN;
    UINode layout;
    boolean rowUsed = false;
    int sizeOfCategory;
    // A header is drawn only when there are at least two groups.
    if (adminLinkCategories.size() <= 1) showHeader = false;
    Category uiCategory;
    length = adminLinkCategories.size();
    for (int i = 0; i < length; i++)
    {
      category = adminLinkCategories.get(i);
      if (category instanceof Category)
      {
        uiCategory = (Category)category;
        // uncategorized links are stored under the empty key
        if (uiCategory.getResourceBundle() == null && uiCategory.getResourceId() == null)
          categoryId = "";
        else
          categoryId = uiCategory.getResourceBundle() + ":" + uiCategory.getResourceId();
        links = (ArrayList)categoryId2Links.get(categoryId);
        if (links == null || links.size() == 0) continue;
        sizeOfCategory = links.size();
        // if the number of links in this category is larger than these empty cells in the last row 
        // and we do add links into these empty cell, then we need to start at
        // a new row so that we render the next category from a new one.
        if (sizeOfCategory > linksLeftForFillingTheGaps && rowUsed)
        {    
          while(columnSpanTotal++ < NUM_COLUMNS)
          {
            CellFormatBean cell = new CellFormatBean();
            cell.setWidth(COLUMN_WIDTH);
            row.addIndexedChild(cell);
          }

          main.addIndexedChild(row);
          // reset all variables
          rowUsed = false;
          linksLeftForFillingTheGaps = NUM_COLUMNS*NUM_LINKS_PER_COLUMN;
          columnSpanTotal = 0; // reset        
          row = new RowLayoutBean();
        }

        layout = renderCategory(request, uiCategory.getResourceBundle(), uiCategory.getResourceId(), links, map, showHeader);
        if (layout != null)
        {
          CellFormatBean cell = new CellFormatBean();
          // One column per started group of 4 links, capped at 3; for example 5 links give 2
          // columns, and exactly 4 links give 1.
          int columnSpan = (sizeOfCategory + NUM_LINKS_PER_COLUMN - 1)/NUM_LINKS_PER_COLUMN;
          if (columnSpan > NUM_COLUMNS)  columnSpan = NUM_COLUMNS;
          columnSpanTotal += columnSpan;
          cell.setVAlign("top");
          cell.setColumnSpan(columnSpan);
          cell.addIndexedChild(layout);
          row.addIndexedChild(cell);
          // The room left in the row is counted in links, 12 per row, not in columns, so
          // columnSpanTotal can go past 3 when groups are placed side by side.
          linksLeftForFillingTheGaps -= (columnSpan * NUM_LINKS_PER_COLUMN);
          rowUsed = true;
        }
      }
    }
    
    // Pads and adds the last row, which the loop never flushes on its own.
    if (rowUsed)
    {
	  while(columnSpanTotal++ < NUM_COLUMNS)
	  {
		CellFormatBean cell = new CellFormatBean();
		cell.setWidth(COLUMN_WIDTH);
		row.addIndexedChild(cell);
	  }

	  main.addIndexedChild(row);
    }

    return main;
 }
  
   /**
    * This is a helper method to render all links in one category
    * @param request HttpServletRequest object
    * @param categoryResourceBundle Resource bundle for the category
    * @param categoryResourceId  Resource ID for the category
    * @param links ArrayList of links in this category
    * @param props Property variables, used to generate URLs
    * @param showCategory Whether or not to show the category header
    * @return WebBean instance with all the links
    */
  private static UINode renderCategory(HttpServletRequest request, String categoryResourceBundle, String categoryResourceId, ArrayList links, Map props, boolean showCategory)
  {
    if (links == null || props == null) return null;
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");
    table.setCellSpacing(5);
    RowLayoutBean row;
    boolean rowUsed = false;
    CellFormatBean dataCell;
    UINode layout;
    int n = links.size();
    // Each inner row holds up to 12 links, as 3 columns of 4.
    for (int i = 0; i < n; i += NUM_LINKS_PER_COLUMN*NUM_COLUMNS)
    {
      row = new RowLayoutBean();
      for (int j = i; j < n && j < i + NUM_LINKS_PER_COLUMN*NUM_COLUMNS; j+=NUM_LINKS_PER_COLUMN)
      {
        layout = renderLinks(request, links, j, NUM_LINKS_PER_COLUMN, props);
        if (layout != null)
        {
          dataCell = new CellFormatBean();
          dataCell.setWidth(COLUMN_WIDTH);
          dataCell.setVAlign("top");
          dataCell.addIndexedChild(layout);
                    row.addIndexedChild(dataCell);
          rowUsed = true;
        }
      } 
      if (rowUsed)
      {
        table.addIndexedChild(row);
        rowUsed = false;
      }
   }

    // The category table is returned without a header when headers are off or the label cannot be
    // localized.
    if (showCategory == false) 
      return table;

    String categoryLabel = GenSvcUtil.getLocalizedString(request, categoryResourceId, categoryResourceBundle, null);
    if (categoryLabel == null) 
      return table;

    // render header
    HeaderBean header = new HeaderBean();
    header.setText(categoryLabel);
    header.addIndexedChild(table);
	return header;
  }

  private static class Category
  {
    private String resourceBundle;
    private String resourceId;
    protected Category(String resourceBundle, String resourceId)
    {
      this.resourceBundle = resourceBundle;
      this.resourceId = resourceId;
    }
    protected String getResourceBundle() { return resourceBundle; }
    protected String getResourceId() { return resourceId; }
  }

  /**
   * This is a helper method to render a set of links. Multiple links will be rendered on top of
   * each other. 
     * @param request HttpServletRequest object
     * @param links ArrayList of link objects
     * @param offset the offset within the ArrayList of links to be rendered
     * @param maxNumOfLinks the maximum number of links to be added into the output UI layout
     * @param props the properties of the target to be used in the URL string
     * @return WebBean instance with the links
   */  
  private static UINode renderLinks(HttpServletRequest request, ArrayList links, int offset, int maxNumOfLinks, Map props)
  {
    if (links == null || props == null) return null;
    ServletContext ctx = request.getSession().getServletContext();
      LinkBean lBean;
      LicenseCheckBean licenseCheckBean; 
      ServiceUILinkDetail linkDetail;
      String label;
      String dest;
      StackLayoutBean sBean = new StackLayoutBean();
      boolean added = false;
      int n = links.size();
      // Stops at maxNumOfLinks items or at the end of the list; entries that are not link details
      // are skipped but still use up slots.
      for (int i = offset; i < n && i != offset+maxNumOfLinks; i++)
    {
      Object obj = links.get(i);
      if (!(obj instanceof ServiceUILinkDetail)) continue;
      linkDetail = (ServiceUILinkDetail)obj;
	  lBean = new LinkBean();
	  label = getNLSLinkName(request, linkDetail);
	  dest = linkDetail.getURLGenerator().getURL(ctx, request, props);
	  if (label != null) lBean.setText(label);
	  if (dest != null) lBean.setDestination(dest);
	  
	  // Each link is wrapped in a license check bean.
	  licenseCheckBean = new LicenseCheckBean();
	  licenseCheckBean.addIndexedChild(lBean);
      sBean.addIndexedChild(licenseCheckBean);
	  added = true;
    }
	// Always returns the stack bean, even when it is empty, so callers never receive null from
	// here.
	return sBean;
  }
  
  private static String getNLSLinkName(HttpServletRequest request, ServiceUILinkDetail linkDetail)
  {
    if (linkDetail == null) return null;
    // only try to look for localized string when resourid and resouce bundle are available
    if (linkDetail.getResourceBundle() != null &&
        linkDetail.getTitleResId() != null)
      return GenSvcUtil.getLocalizedString(request, linkDetail.getTitleResId(), linkDetail.getResourceBundle(), linkDetail.getDefaultLinkDisplayName());
    
    return linkDetail.getDefaultLinkDisplayName();
  }
}
