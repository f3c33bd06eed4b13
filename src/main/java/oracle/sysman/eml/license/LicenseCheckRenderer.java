/*
 * Renders a wrapper node's first child with a license check on that child's destination, then
 * appends the abbreviations of the packs the destination page requires, as a link to the license
 * popup. renderContent takes the request from the rendering context and skips every check when the
 * licensing data is missing from the session. Otherwise it branches on the form of the
 * destination: a plain string is checked directly, and a bound value is replaced on the child by a
 * DestBoundValue that yields null when the page is unlicensed. For an unlicensed page, links and
 * text get prompt styling, buttons are disabled, and images are swapped through
 * renderNonClickableImage. Most paths then call renderSubscriptNode, which reads request
 * parameters and session attributes set elsewhere.
 */
package oracle.sysman.eml.license;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;

import org.apache.log4j.Category;

/**
 * LicenseCheckRenderer :  This class is the renderer which performs the license
 *                         checking on the destination of its child node.  When
 *                         the destination page is not licensed the child is
 *                         rendered disabled or non clickable.  The renderer
 *                         also renders the abbreviations of the packs the
 *                         destination page requires.
 */
public class LicenseCheckRenderer extends BaseRenderer
{
  /**
   * Only renderNonClickableImage uses this logger, to write swallowed render exceptions at debug
   * level.
   */
  static Category s_log = Category.getInstance(LicenseCheckRenderer.class);
  /**
   * Fully qualified class name compared with the child's runtime class name; a child of exactly
   * this class skips the license check.
   */
  static String DBLINK = "oracle.sysman.db.tag.LinkBean";

  /**
   * Overridden to add license checking
   */
  protected void renderContent(RenderingContext context,
                               UINode uinode)
                 throws IOException
  {

    HttpServletRequest request = null;

    // A Baja context carries the request in its BajaContext; any other context is treated as a
    // servlet rendering context.
    if (context instanceof BajaRenderingContext)
    {
      BajaContext bctx = BajaRenderingContext.getBajaContext(context);
      request = (HttpServletRequest)bctx.getServletRequest();
    }
    else
      request = (HttpServletRequest)ServletRenderingContext.getServletRequest(context);

    // The LicenseManager is looked up per servlet context, so every session of the web application
    // shares it.
    ServletContext svltContext    = request.getSession().getServletContext();
    LicenseManager      lm        = LicenseManager.getInstance(svltContext);

    // With no manager, with neither pack cache in the session, or with no type map details, the
    // node renders as a plain wrapper and no pack abbreviations are added.
    if ( (lm == null) ||
         ((request.getSession().getAttribute(LicenseConstants.TARGET_PACK_CACHE) == null) &&
          (request.getSession().getAttribute(LicenseConstants.PACK_TARGET_CACHE) == null)
         ) || 
         (lm.getTypeMapDetailsMap(request)==null)
       )
    {
        super.renderContent(context, uinode);
        return;
    }
    // Assumes index 0 holds a mutable bean; any other node type fails this cast with a
    // ClassCastException.
    BaseMutableUINode child = (BaseMutableUINode)uinode.getIndexedChild(context, 0);

    Object destObj = child.getAttributeValue(UIConstants.DESTINATION_ATTR);

    // A hidden child produces no output at all, not even the wrapper content or the pack
    // abbreviations.
    if (!child.isRendered())
    return;

    String dest = "";
    // dest is filled only for a DataBoundValue destination; it is passed on for the DBLINK child
    // and for an image in the bound-value branch.
    if (destObj instanceof DataBoundValue)
    {
        dest = (String)((DataBoundValue)destObj).getValue(context);
    }

    String className = child.getClass().getName();

    // trim() lets a class name with stray whitespace still match.
    if (className.trim().equals(DBLINK))
    {
        super.renderContent(context, uinode);
        renderSubscriptNode(request, context, dest);
        return;
    }

    BaseWebBean subscriptNode = null;

    //Check if the destObj is a hard coded string or not
    Vector missingPacks = new Vector();
    boolean flag = false;
    // A literal destination is checked once per render; clearing DESTINATION_ATTR makes the child
    // render with no target.
    if (destObj instanceof java.lang.String)
    {
        if (!(LicenseUtil.isLicensed(context, (String)destObj, missingPacks, false)))
        {
            child.setAttributeValue(UIConstants.DESTINATION_ATTR, null);
            ((BaseWebBean)child).setStyleClass("OraPromptText");
        }
        super.renderContent(context, uinode);
        renderSubscriptNode(request, context, (String)destObj);
    }

    else if (destObj instanceof LicenseCheckRenderer.DestBoundValue)
    {
        String s = "";
        // The original value is read without a license check, so the pack abbreviations follow the
        // real destination even when the link is disabled.
        if (((LicenseCheckRenderer.DestBoundValue)destObj).getOriginalValue(context)!=null)
        s = (String)((LicenseCheckRenderer.DestBoundValue)destObj).getOriginalValue(context);
        if(child.getLocalName().equals("button"))
        {
             // Resets the flag first, so a disabled state set on an earlier render does not stick
             // once the page is licensed.
             child.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(false));
        }
        // For a DestBoundValue, getValue runs the license check and returns null for an unlicensed
        // page.
        if (((BoundValue)destObj).getValue(context) == null)
        {
            if(child.getLocalName().equals("button"))
                       {
                            child.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(true));
                       }
            if (child.getLocalName().equals("link") || child.getLocalName().equals("styledText"))
            {
             String text = "";
             if (child.getAttributeValue(UIConstants.TEXT_ATTR) instanceof DataBoundValue)
             {

            DataBoundValue textValueObj =(DataBoundValue)
                    child.getAttributeValue(UIConstants.TEXT_ATTR);
            if(textValueObj!=null && textValueObj.getValue(context) != null)
             text = textValueObj.getValue(context).toString();
               }

              if (child.getAttributeValue(UIConstants.TEXT_ATTR) instanceof NestedBoundValue)
              {

            NestedBoundValue textValueObj =(NestedBoundValue)
                    child.getAttributeValue(UIConstants.TEXT_ATTR);
            if(textValueObj!=null && textValueObj.getValue(context) != null)
             text = textValueObj.getValue(context).toString();
             else
                 text = "";
               }

             // Label should be disabled and will have default linkbean colour
               if (child.getAttributeValue(UIConstants.STYLE_CLASS_ATTR) == null)
                child.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,"OraPromptText");
              super.renderContent(context, uinode);
            }
            else if("image".equals(child.getLocalName()))
         {
          // The image path returns early, so it calls renderSubscriptNode itself instead of
          // reaching the call at the end of the branch.
          renderNonClickableImage(child, context, request);
          renderSubscriptNode(request, context, s);
          return;
         }
            else
            super.renderContent(context, uinode);
        }
        else
        {
            super.renderContent(context, uinode);
        }
        // Runs after every case of this branch except the image case, licensed or not.
        renderSubscriptNode(request, context, s);
    }

    //The case of bound values i.e page navigate.faces
    else if (destObj instanceof BoundValue)
    {
          //create new bound value with same bound value ie page navigate.faces
          child.setAttributeValue(UIConstants.DESTINATION_ATTR,new LicenseCheckRenderer.DestBoundValue(destObj));

          String s = "";
          if (((BoundValue)destObj).getValue(context)!=null)
          s = (String)((BoundValue)destObj).getValue(context);

        // A second wrapper is made only to run the license check for this pass; obj is null when
        // the page is unlicensed.
        DestBoundValue destBoundValue = new DestBoundValue(destObj);
        Object obj = destBoundValue.getValue(context);

       if(child.getLocalName().equals("button"))
       {
            child.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(false));
       }
            if (obj == null)
        {
               if(child.getLocalName().equals("button"))
               {
                    child.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(true));
               }
          if (child.getLocalName().equals("link") || child.getLocalName().equals("styledText"))
          {
             String text = "";
             if (child.getAttributeValue(UIConstants.TEXT_ATTR) instanceof DataBoundValue)
             {
            DataBoundValue textValueObj =(DataBoundValue)
                     child.getAttributeValue(UIConstants.TEXT_ATTR);
            if(textValueObj!=null && textValueObj.getValue(context) !=null)
                text = textValueObj.getValue(context).toString();
               }
             if (child.getAttributeValue(UIConstants.TEXT_ATTR) instanceof NestedBoundValue)
              {
            NestedBoundValue textValueObj =(NestedBoundValue)
                       child.getAttributeValue(UIConstants.TEXT_ATTR);
            if(textValueObj!=null && textValueObj.getValue(context)!=null)
                text = textValueObj.getValue(context).toString();
            else
                text = "";
               }
              // Label should be disabled and will have default linkbean colour
               if (child.getAttributeValue(UIConstants.STYLE_CLASS_ATTR) == null)
                child.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,"OraPromptText");
              super.renderContent(context, uinode);
            }
          else if("image".equals(child.getLocalName()))
          {
          renderNonClickableImage(child, context, request);
           // This passes dest, which is empty unless the raw destination was a DataBoundValue,
           // rather than the bound value's own string.
           renderSubscriptNode(request, context, dest);
          return;
          }

          else
          super.renderContent(context, uinode);
        }
            else
          super.renderContent(context, uinode);
          // Despite its indentation, this call follows the whole if/else, so it runs for licensed
          // and unlicensed destinations alike, except for images.
          renderSubscriptNode(request, context, (String)((BoundValue)destObj).getValue(context));
        }
    }

    //New class for bound values
     public class DestBoundValue implements BoundValue
  {
    /**
     * The wrapped destination; every method casts it to BoundValue, so a wrapper made with the
     * no-argument constructor fails on first use.
     */
    Object oldObject = null;
    Vector missingPacks = new Vector();

    public DestBoundValue()
    {

    }

     public DestBoundValue(Object old)
    {
      oldObject = old;
    }

     /**
      * Returns the wrapped value with no license check.
      */
     public Object getOriginalValue(RenderingContext context)
    {
        return ((BoundValue)oldObject).getValue(context);
    }

     public Object getValue(RenderingContext context)
    {
        // The vector is replaced on every call, so getMissingPacks reflects only the latest check.
        missingPacks = new Vector();
        if (!(LicenseUtil.isLicensed(context, (String)((BoundValue)oldObject).getValue(context), missingPacks, false)))
        {
            return null;
        }
        return ((BoundValue)oldObject).getValue(context);
    }

    public Vector getMissingPacks()
    {
        return missingPacks;
    }
  }

  /**
   * Render a non-clickable image (i.e by removing the associated linkbean)
   */
  public void renderNonClickableImage(BaseMutableUINode child, RenderingContext context, HttpServletRequest request)
  {
     String clickableIcon = null;

     // The three source checks run in order, so a bound source overrides a string one;
     // clickableIcon stays null if the attribute has none of these types.
     if (child.getAttributeValue(UIConstants.SOURCE_ATTR) instanceof String)
     {
        clickableIcon = (String)child.getAttributeValue(UIConstants.SOURCE_ATTR);
     }

    if (child.getAttributeValue(UIConstants.SOURCE_ATTR) instanceof DataBoundValue)
    {
       DataBoundValue imageSrcValue  =
          (DataBoundValue)child.getAttributeValue(UIConstants.SOURCE_ATTR);
       clickableIcon = (String)imageSrcValue.getValue(context);
    }
    if (child.getAttributeValue(UIConstants.SOURCE_ATTR) instanceof NestedBoundValue)
    {
       NestedBoundValue imageSrcNestedBoundValue  =
            (NestedBoundValue)child.getAttributeValue(UIConstants.SOURCE_ATTR);
       clickableIcon = (String)imageSrcNestedBoundValue.getValue(context);
    }
     if((clickableIcon != null) && !clickableIcon.equals(""))
     {
        ServletContext servletContext  = request.getSession().getServletContext();
        // Icons are matched as full paths under the context path; with "/em",
        // "/em/images/up_active.gif" maps to "/em/images/up.gif".
        String contextPath  = EMServletUtil.getContextPath(servletContext) + "/";

        String nonClickableIcon = null;

        if (clickableIcon.equals(contextPath + "images/up_active.gif"))
        {
            nonClickableIcon = contextPath + "images/up.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/down_active.gif"))
        {
            nonClickableIcon = contextPath + "images/down.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/blackout_active.gif"))
        {
            nonClickableIcon = contextPath + "images/blackout.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/agentdown_active.gif"))
        {
            nonClickableIcon = contextPath + "images/agentDown.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/okind_active.gif"))
        {
            nonClickableIcon = contextPath + "images/ok.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/infoseverityind_active.gif"))
        {
            nonClickableIcon = contextPath + "images/infoseverityind_status.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/warningind_active.gif"))
        {
            nonClickableIcon = contextPath + "images/warningind_status.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/criticalind_active.gif"))
        {
            nonClickableIcon = contextPath + "images/criticalind_status.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/not_equals_clickable.gif"))
        {
            nonClickableIcon = contextPath + "images/not_equals_not_clickable.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/lhs_only_clickable.gif"))
        {
            nonClickableIcon = contextPath + "images/lhs_only_not_clickable.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/rhs_only_clickable.gif"))
        {
            nonClickableIcon = contextPath + "images/rhs_only_not_clickable.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/metriccollectionerror_active.gif"))
        {
            nonClickableIcon = contextPath + "images/metricError.gif";
        }
        else if (clickableIcon.equals(contextPath + "images/statuspending_active.gif"))
        {
            nonClickableIcon = contextPath + "images/unknown.gif";
        }
        else
        {
            // An icon with no known inactive variant is shown unchanged, but still without a link.
            nonClickableIcon = clickableIcon;
        }

       try{
        // A new ImageBean is rendered instead of the child, so none of the child's link attributes
        // reach the output.
        ImageBean image = new ImageBean();
        image.setSource(nonClickableIcon);

        String shortDesc = null;
        if (child.getAttributeValue(UIConstants.SHORT_DESC_ATTR) instanceof String)
        {
           shortDesc = (String)child.getAttributeValue(UIConstants.SHORT_DESC_ATTR);
        }

        if (child.getAttributeValue(UIConstants.SHORT_DESC_ATTR) instanceof DataBoundValue)
        {
           DataBoundValue imageShortDescValue  =
              (DataBoundValue)child.getAttributeValue(UIConstants.SHORT_DESC_ATTR);
           shortDesc = (String)imageShortDescValue.getValue(context);
        }
        if (child.getAttributeValue(UIConstants.SHORT_DESC_ATTR) instanceof NestedBoundValue)
        {
           NestedBoundValue imageShortDescNestedBoundValue  =
                (NestedBoundValue)child.getAttributeValue(UIConstants.SHORT_DESC_ATTR);
           shortDesc = (String)imageShortDescNestedBoundValue.getValue(context);
        }
        // shortDesc stays null when the attribute is missing or of another type.
        image.setShortDesc(shortDesc);
        image.render(context);
       }
       catch(Exception ex)
       {
          // Failures are swallowed, so a broken image leaves the page rendering without it.
          if (s_log.isDebugEnabled())
          {
             s_log.debug(" exception " + ex.getMessage());
          }
       }
    }
    else {
       try
       {
         // With no usable source, the child renders as it is, link included.
         child.render(context);
       }
       catch(Exception ex)
       {
          if (s_log.isDebugEnabled())
          {
             s_log.debug(" exception " + ex.getMessage());
          }
       }
    }
  }
 /**
   * Render the abbreviations of the packs required by the page the url
   * points to, as a link to the license popup.
   */
  public void renderSubscriptNode(HttpServletRequest request, RenderingContext context, String url)
         throws IOException
  {
    // A request parameter overrides the session value. Rendering stops when both are missing or
    // when the value that applies is "false"; for example, parameter null and session "true"
    // continues.
    String showPackMsg = request.getParameter("showPackMsg");
    String showPackMsgSessVal = (String)request.getSession().getAttribute("showPackMsg");
    String event = request.getParameter("event");

    if ((showPackMsg == null && showPackMsgSessVal == null) || 
        (showPackMsg != null && showPackMsg.equals("false")) ||
        (showPackMsg == null && showPackMsgSessVal != null && showPackMsgSessVal.equals("false"))
       )
      return;

     String pageName = null;
     // The page name comes from the url, which is the destination of the wrapped child.
     pageName = LicenseUtil.parsePageNameFromPath(request, null, url);

  ServletContext svltContext    = request.getSession().getServletContext();

    UINode parentNode = context.getAncestorNode(1);

    // No pack abbreviations are added to nodes directly inside a tab bar.
    if (
         (parentNode != null) && 
         ("tabBar".equals(parentNode.getLocalName())) 
       )
    return;
       
    
    // Session map from target type to a list of the pack names defined for that type.
    HashMap map = (HashMap)request.getSession().getAttribute(LicenseConstants.TYPE_MAP_DETALS);
    LicenseManager      lm            = LicenseManager.getInstance(svltContext);
    // Pages without licensing details get no abbreviation.
    License licensablePage = lm.getLicensablePageDetails(svltContext, pageName);

    if (licensablePage == null)
          return;

    String  targetType      = (String) request.getAttribute("target_type");
    ArrayList   definedPacks    = new ArrayList();

   PackObject packObject      = null;
    // With a target type, only the packs defined for that type are shown; an unknown type yields
    // an empty list, so nothing is shown.
    if (targetType != null)
   {
     definedPacks = (ArrayList)map.get(targetType);
      if(definedPacks == null)
       definedPacks = new ArrayList();
    }

   HashMap packAbbrMap = new HashMap();
   ArrayList   allPacksList    = (ArrayList) request.getSession().getAttribute(LicenseConstants.PACK_DEFNS);

   //build the packAbbr map
  for(int j = 0; j < allPacksList.size(); j++)
  {
   packObject = (PackObject) allPacksList.get(j);
   packAbbrMap.put(packObject.getPackLabel(), packObject.getPackAbbr());
  }

    ArrayList     packs       = licensablePage.getPacksListInArrayList();
    String  packsMsg    = null;
    String      packName    = null;
    String  packNo  = null;

    for (int i = 0; i < packs.size(); i++)
    {
      packName = ((String)packs.get(i)).trim();

      // The two conditions exclude each other, so each pack is appended at most once. With page
      // packs db_diag and db_tuning, both defined for the target type, and abbreviations DD and
      // DT, the result is "(DD,DT)".
      if ((definedPacks.size() > 0) && (definedPacks.contains(packName)))
      {
          packNo = (String)packAbbrMap.get(packName);
        if(packsMsg == null)
         packsMsg = "("+packNo;
        else
         packsMsg += ","+packNo;
      }
       // definedPacks is empty whenever targetType is null, so with no target type every pack of
       // the page is listed.
       if (definedPacks.size() == 0 && targetType == null)
       {
          packNo = (String)packAbbrMap.get(packName);
        if(packsMsg == null)
         packsMsg = "("+packNo;
         else
         packsMsg += ","+packNo;
       }
    }
    if(packsMsg != null){
    packsMsg += ")";
    }

    // A small spacer separates the child from the abbreviation link.
    SpacerBean spaceNode = new SpacerBean(5, 2);
     spaceNode.render(context);

    String destination = "/em/console/admin/rep/licensePopup?event=showPopup";
    // packsMsg is still null when no pack matched, and the link is built with that null text.
    BaseWebBean subscriptNode = new LinkBean(packsMsg, destination);
    packsMsg =null;
    subscriptNode.setStyleClass("OraInlineInfoText");
    subscriptNode.render(context);
  }
}
