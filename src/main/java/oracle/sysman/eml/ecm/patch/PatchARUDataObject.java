package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Data object to hold Patch specific info if needed
 * This maps the database fields to the column in the table rendered,
 * using the property strings specified in the ColumDataBindings section in 
 * the corresponding view files correctly. This is used especially if 
 * sorting functionality is given in a table for a column. 
 * 
 * Additional functionality for viewing the patch attributes.
 * 
 * 
 **/
public class PatchARUDataObject 
	implements DataObject
{
  private ARUPatchData m_patch;
  private Boolean      m_selected;
  private String       m_arrayIndex;
  private Connection   m_conn;
  
  private static final String PATCHSET = "PATCHSET";
  private static final String PATCH    = "PATCH";
  
  public PatchARUDataObject(ARUPatchData patch, Boolean selected, String index)
  {
    m_patch = patch;
    m_selected = selected;
    m_arrayIndex = index;
  }

  /**
   * Method to select the value of properties set out in the view column fields.
   * 
   * @param ctx Rendering context
   * @param select The name of the property defined in the column declaration in the RenderGroup section
   */
  public Object selectValue(RenderingContext ctx, Object select)
  {
    final String S_SEARCHTYPE = "searchType";
    BajaContext bcontext      = BajaRenderingContext.getBajaContext(ctx);
    Page page                 = BajaRenderingContext.getPage(ctx);
    
    // Check for the array index that is used for the radio button selection attribute
    if(select.equals("arrayIndex"))
    {
      // This is answered before the page is read, so it works even when there is no page in the
      // context.
      return m_arrayIndex;
    }
        
    // This fails with an exception outside the try block if the context has no page.
    String searchType = page.getProperty(S_SEARCHTYPE);
    try
    {
      if(select.equals("isSelected"))
      {
        return m_selected;
      }
      else if(select.equals("patchEntryDate"))
      {
        return m_patch.getPatchDisplayDate(bcontext);
      }
      else if(select.equals("patchId"))
      {
        return Long.toString(m_patch.getBugNo());
      }
      else if(select.equals("patchType"))
      {
        return m_patch.getType();
      }
      else if(select.equals("patchProduct"))
      {
        // Call a method that queries the needed attribute
        m_conn = EcmSessionUtil.getConnection(ctx, bcontext);
        // The connection is fetched again on each product or platform cell, and the name is looked
        // up per row.
        return ARUSearchCriteriaSql.getProductName(m_conn, m_patch.getProduct());
      }
      else if(select.equals("patchsetRelease"))
      {
        // Check for the type of the patch
        if(m_patch.getType().equalsIgnoreCase(PATCHSET))
        {
          return m_patch.getRelease();
        }
        else
        {
          return "";
        }
      }
      else if(select.equals("patchApplicableOn"))
      {
        // Check for the type of the patch
        if(m_patch.getType().equalsIgnoreCase(PATCH))
        {
          return m_patch.getRelease();
        }
        else
        {
          return "";
        }
      }
      else if(select.equals("patchPlatform"))
      {
        // Call a method that queries the needed attribute
        m_conn = EcmSessionUtil.getConnection(ctx, bcontext);
        
        return ARUSearchCriteriaSql.getPlatformName(m_conn, m_patch.getPlatform());
      }
      else if(select.equals("patchDescription"))
      {
        return m_patch.getAbstract();
      }
      else if(select.equals("patchStatus"))
      {
        return m_patch.getStatus();
      }
      else if(select.equals("viewPatchAttr"))
      {
      	final String VIEW_PATCH_ATTR =  "ecm/patch/patchViewCriteria";
      	String contextURL            =  BajaUtil.getServletContextPath(bcontext, VIEW_PATCH_ATTR);
        HashMap hp                   =  new HashMap();
        hp.put("patch", new Long(m_patch.getBugNo()).toString());
        hp.put("entryId",new Long(m_patch.getAruId()).toString());
        // The search type is passed on only when the page has one, so the view page can return to
        // the same search.
        if(searchType != null)
        {
          hp.put(S_SEARCHTYPE, searchType);
        }

        return URLUtil.getUixURL(bcontext, contextURL, hp, null);
      }
    }
    catch(Throwable t)
    {
      return "Error: " + t.getMessage();
    }
    // Unknown keys render as null.
    return null;
  }
}
