/*
 * Ordered list of named pages for UIX rendering, acting as both a data object and a data list.
 * Each item has display text, a page name and an optional nested PageList. addPage appends items
 * in order. selectValue answers the pages key with the list itself, and the selection keys with
 * the index of the item matching the page being rendered, or the default index when none matches.
 * Items answer text and destination keys. Names match by suffix, and getPageIndex recurses through
 * nested lists.
 */
package oracle.sysman.util.cabo;

import java.util.ArrayList;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.apache.log4j.Category;

public final class PageList implements DataObject, DataObjectList
{
  // logging

  private static final Category m_log = Category.getInstance(PageList.class);
  
  /**
   * Constructor
   */
  public PageList()
  {
     // -1 means there is no default, so unmatched pages yield null for the selection keys.
     this (-1);
  }
  /**
   * Constructor  
   */
  public PageList(int defaultSelectedIndex)
  {    
    _defaultSelectedIndex = defaultSelectedIndex;
  } 

  /**
   * Searches depth first: each item's children are searched before the item's own name is tested,
   * so the deepest list holding a match is returned. Returns null when nothing matches.
   */
  public PageList getPageListContainingPage (Page sourcePage)
  {
    String pageName = sourcePage.getName();
    
    int sz = _items.size();
    
    for (int i=0; i<sz; i++)
    {
      PageListItem item = (PageListItem)_items.get(i);
      PageList children = item.getChildren();
      
      if ( null != children )
      {
        children = children.getPageListContainingPage (sourcePage);
        if ( null != children ) return children;    
      }
      if (item.isPage(pageName)) return this;
    }
    return null;
  }

  public Page getPage (Page sourcePage, int index)
  {
    // sourcePage is passed on but the item builds a fresh Page from its stored name. An index
    // outside 0..getLength()-1 throws from ArrayList.
    PageListItem item = (PageListItem)_items.get(index);
    return item.getPage(sourcePage);
    
  }
  /**
   * Method to add a page to list
   * @param displayName
   * @param pageName
   */
  public void addPage( 
    String displayName,
    String pageName
    )
  {
    addPage( displayName, pageName, null );
  }
  /**
   * Method to add a page to list and has sub links
   * @param displayName
   * @param pageName
   * @param children
   */
  public void addPage( 
    String displayName,
    String pageName, PageList children
    )
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug (displayName + " " + pageName + " ");                  
    }
    // Insertion order defines the indexes that selectValue reports. Duplicate names are allowed,
    // and getPageIndex returns the first match.
    PageListItem item = new PageListItem( displayName,pageName, children);
    
    _items.add(item);
  }  
  /**
   * Method to get item in list
   * @param i
   * @return Returns item in list
   */
  public DataObject getItem ( int i )
  {
    return (DataObject)_items.get(i);
  }
  /**
   * Method to get number of items in list
   * @return Returns number of items in list
   */
  public int getLength()
  {
    return _items.size();
  }
  /**
   * Method to get value in rendering context and key
   * @param context
   * @param key
   * @return Returns select value in key
   */
  public Object selectValue (RenderingContext context, Object key)
  {
    // The pages key returns this list without looking up the current page.
    if ( PAGES_KEY.equals (key))
    {
      return this;
    }
    Page page = BajaRenderingContext.getPage(context);
    String name = page.getName();

    // Example: with items "home" and "setup", rendering "/site/setup" gives index 1. selectedIndex
    // answers 1, and selectedStep answers 2 because steps are one-based.
    int selectedIndex = getPageIndex(name);

    if (selectedIndex < 0)
    {
      // Unknown page: fall back to the default selected index
      selectedIndex = _defaultSelectedIndex;
    }
    // With the default of -1 and no match, every key except pages gets null.
    if (selectedIndex >= 0)
    {
      if (SELECTED_INDEX_KEY.equals(key))
      {
        return IntegerUtils.getInteger(selectedIndex);
      }
      else
      if (SELECTED_STEP_KEY.equals(key))
      {
        return IntegerUtils.getInteger(selectedIndex+1);
      }
    }

    return null;
  }
  
  /**
   * Returns the first index whose item name is a suffix of pageName, or whose child list contains
   * it at any depth. Returns -1 when there is none.
   */
  public int getPageIndex(String pageName)
  {
    int sz = _items.size();
    
    for (int i=0; i<sz; i++)
    {
      PageListItem item = (PageListItem)_items.get(i);
      
      if (item.isPage(pageName)
          ||
          item.containsPage(pageName)
          )
      {
          return i;
      }
    }
    return -1;
  }
  
  /**
   * Entry holding display text, page name and optional child list, all fixed at construction.
   */
  private static final class PageListItem implements DataObject
  {
    private String _pageName;
    private String _displayName;    
    private PageList _children;
    
    public PageListItem(String displayName, String pageName, PageList children) 
    {
      _displayName = displayName;
      _pageName    = pageName;
      _children    = children;
    }

    // Returns the display text or the encoded destination of the item
    public Object selectValue(RenderingContext context, Object select)
    {
      // select is dereferenced, so a null key throws. Unknown keys, or a missing BajaContext, give
      // null.
      if (select.equals(TEXT_KEY))
      {
        return _displayName;
      }
      else
      if (select.equals(DESTINATION_KEY))
      {
        BajaContext bContext = BajaRenderingContext.getBajaContext(context);

        if (null != bContext)
        {
          // The target is context path plus servlet path plus the page name, for example
          // "/em/console/setup", then passed through the page encoder.
          Page page    = new Page (BajaUtil.getServletContextPath(bContext, _pageName));

          if (m_log.isDebugEnabled())
          {
            m_log.debug ("selectValue... " + bContext.getPageEncoder().encodePage(page));            
          }
          return bContext.getPageEncoder().encodePage(page);
        }
      }

      return null;
    }

    public Page getPage (Page basePage)
    {
      return new Page(_pageName);
    }
    

    public boolean isPage(String pageName)
    {
      // Suffix match: an item named "setup" matches "/site/setup" and also "mysetup". pageName
      // must not be null.
      return pageName.endsWith(_pageName);
    }
    
    public boolean containsPage(String pageName)
    {
        if (_children != null)
        {
            // The child list's getPageIndex in turn checks its own children, so every depth is
            // searched.
            return _children.getPageIndex(pageName) >= 0;
        }

        return false;
    }    
      
    public PageList getChildren()
    {
      return _children;  
    }
        
  }

  /**
   * Keys read by selectValue: pages, selectedIndex and selectedStep on the list; text and
   * destination on items.
   */
  public static final Object PAGES_KEY              = "pages";
  public static final Object TEXT_KEY               = "text";
  public static final Object DESTINATION_KEY        = "destination";
  public static final Object SELECTED_INDEX_KEY     = "selectedIndex";
  public static final Object SELECTED_STEP_KEY      = "selectedStep";
  
  
  /**
   * Holds PageListItem objects only, because the getters cast each element to that type.
   */
  private final ArrayList   _items  = new ArrayList(10);

  private final int         _defaultSelectedIndex;
}
