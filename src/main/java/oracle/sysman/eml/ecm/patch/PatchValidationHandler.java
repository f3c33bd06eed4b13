package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
*  Handles the events from the Patch Wizard: Validations page JSP
*/
public class PatchValidationHandler 
{
   private static final String SELECTED_ROW = "validationTable:selected";

   /**
    * Processes paging of main table.
    *
    * @param context Baja context
    * @param page Page object
    * @param pageEvent PageEvent
    * @return EventResult
    */
   public static EventResult doTableGoto(BajaContext context, Page page, PageEvent pageEvent)
   {
      // Sets the first row index for the next render of the table; the page itself is redrawn
      // unchanged. A non-numeric value makes Integer.parseInt throw NumberFormatException, which
      // is not caught here.
      UIEventResult retVal = null;
      String goTo = pageEvent.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      PatchValidationBean bean = PatchValidationBean.getCached(context);
      int from = Integer.parseInt(goTo);
      bean.setStartIndex(from);

      retVal = new UIEventResult(page);
      return retVal;
   }

   /**
    * Processes sorting of main table.
    *
    * @param context Baja context
    * @param page Page object
    * @param pageEvent PageEvent
    * @return EventResult
    */
   public static EventResult doTableSort(BajaContext context, Page page, PageEvent pageEvent)
   {
      // The raw sort value is stored first and is overwritten with PATCH_ID below when it names no
      // known column, so the page property always matches the criteria given to the bean. A
      // missing value makes sortAttr.equals throw.
      String sortAttr = pageEvent.getParameter("value");
      page.setProperty("sortBy", sortAttr);
      // if the table's sort column is unknown, sort on PATCH_ID
      PatchValidationBean.OrderCriteria orderCriteria = null;
      if (sortAttr.equals("RELEASE_NAME"))
      {
         orderCriteria = PatchValidationBean.OC_RELEASE_NAME;
      }
      else if (sortAttr.equals("PLATFORM_NAME"))
      {
         orderCriteria = PatchValidationBean.OC_PLATFORM_NAME;
      }
      else if (sortAttr.equals("PRODUCT_NAME"))
      {
         orderCriteria = PatchValidationBean.OC_PRODUCT_NAME;
      }
      else if (sortAttr.equals("PATCH_TYPE"))
      {
         orderCriteria = PatchValidationBean.OC_PATCH_TYPE;
      }
      else if (sortAttr.equals("IS_VALID"))
      {
         orderCriteria = PatchValidationBean.OC_IS_VALID;
      }
      else
      {
         orderCriteria = PatchValidationBean.OC_PATCH_ID;
         page.setProperty("sortBy", "PATCH_ID");
      }

      // The state is the column's current state, so the order is toggled. "ascending" or any other
      // non-null value gives descending; "descending" or null gives ascending.
      String sortState = pageEvent.getParameter("state");

      PatchValidationBean.Order order = null;
      // a known state other than descending switches to descending;
      // otherwise sort ascending
      if ((sortState != null) && (!sortState.equals("descending")))
      {
         order = PatchValidationBean.Order.O_DESCENDING;
         page.setProperty("sortOrder", "descending");
      }
      else
      {
         order = PatchValidationBean.Order.O_ASCENDING;
         page.setProperty("sortOrder", "ascending");
      }

      // set the order by criteria on the bean
      PatchValidationBean bean = PatchValidationBean.getCached(context);
      Connection dbCon = EcmSessionUtil.getConnection(context);
      // A SQLException ends the event with an error message when the bean could not re-query.
      try
      {
         bean.setOrderCriteria(dbCon, orderCriteria, order);
      }
      catch (SQLException se)
      {
         return EcmSessionUtil.createErrorMessage (context,
                                                   page,
                                                   "Invalid Data",
                                                   null);
      }

      // return back to page from which the request originated
      EventResult retVal = new UIEventResult(page);
      return retVal;
   }

   /**
    * Handles certification.
    *
    * @param context Baja Context
    * @param page    Page object
    * @param pageEvent PageEvent
    * @return EventResult
    */
   public static EventResult certify(BajaContext context, Page page, PageEvent pageEvent)
   {
      EventResult retVal = null;
      // get selected patch
      PatchValidationBean bean = PatchValidationBean.getCached(context);
      // The selected index refers to the rows last fetched by the bean, so it must come from the
      // page that was rendered from that same result. An out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      String sel = pageEvent.getParameter(SELECTED_ROW);
      int selIndex = Integer.parseInt(sel);
      bean.setSelectedIndex(selIndex);
      PatchValidationBean.Patch selPatch = bean.getLastGotPatches()[selIndex];
      
      String msg = null;
      HttpServletRequest request = context.getServletRequest();
      ResourceBundle patch_rb = 
         NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                           request);
      // The message reads as wizard header, patch id, then the status text, each separated by a
      // space.
      StringBuffer buff = new StringBuffer();
      buff.append(patch_rb.getString ("PW_HDR_PATCHWIZARD")).append(" ");
      buff.append(selPatch.getPatchID()).append(" ");
      // validate patch
      if (!selPatch.getIsValid())
      {
         Connection dbCon = EcmSessionUtil.getConnection(context);
         // Validation runs only when the patch is not yet valid; otherwise only the "already
         // validated" message is shown, so repeating the action writes nothing.
         bean.validatePatch(dbCon, selPatch);
         // update valid value for patch
         selPatch.setIsValid(true);

         buff.append(patch_rb.getString ("MSG_VALIDATED"));
         msg = buff.toString ();

         //set RefreshCPFData flag.This indicates policy needs to be refreshed
         HttpSession session = request.getSession();
         // Set only when the validity actually changed, so that policy data is refreshed just
         // after real changes.
         session.setAttribute("RefreshCPFData",Boolean.TRUE);
      }
      else
      {
         buff.append(patch_rb.getString ("MSG_VALIDATED_ALREADY"));
         msg = buff.toString ();
         
      }
      retVal = retVal = EcmSessionUtil.createInfoMessage (page, null, null, msg, null);
      return retVal;
   }

   /**
    * Handles un-certification
    *
    * @param context BajaContext
    * @param page    Page
    * @param pageEvent PageEvent
    * @return EventResult
    */
   public static EventResult unCertify(BajaContext context, Page page, PageEvent pageEvent)
   {
      EventResult retVal = null;
      // get selected patch
      PatchValidationBean bean = PatchValidationBean.getCached(context);
      // This mirrors certify, using the same index rules against the last fetched rows.
      String sel = pageEvent.getParameter(SELECTED_ROW);
      int selIndex = Integer.parseInt(sel);
      bean.setSelectedIndex(selIndex);
      PatchValidationBean.Patch selPatch = bean.getLastGotPatches()[selIndex];

      String msg = null;
      HttpServletRequest request = context.getServletRequest();
      ResourceBundle patch_rb = NLSUtil.getBundle(
         PatchResourceBundle.class.getName()
                                                          ,request);
      StringBuffer buff = new StringBuffer();
      buff.append( patch_rb.getString ("PW_HDR_PATCHWIZARD")).append(" ");
      buff.append(selPatch.getPatchID()).append(" ");
      // invalidate patch
      if (selPatch.getIsValid())
      {
         Connection dbCon = EcmSessionUtil.getConnection(context);
         // Deletion runs only for a patch marked valid; an invalid patch gets the "already
         // invalidated" message and no database call.
         bean.deletePatch(dbCon, selPatch);
         // update valid value for patch
         selPatch.setIsValid(false);

         buff.append(patch_rb.getString ("MSG_INVALIDATED"));
         msg = buff.toString ();

         //set RefreshCPFData flag.This indicates policy needs to be refreshed
         HttpSession session = request.getSession();
         session.setAttribute("RefreshCPFData",Boolean.TRUE);
      }
      else
      {
         buff.append(patch_rb.getString ("MSG_INVALIDATED_ALREADY"));
         msg = buff.toString ();
      }

      retVal = EcmSessionUtil.createInfoMessage(page, null, null, msg, null);
      return retVal;
   }

   /**
    * Processes filtering of main table data.
    *
    * @param context  Baja Context
    * @param page     Page
    * @param pageEvent PageEvent
    * @return EventResult
    */
   public static EventResult doFilter(BajaContext context, Page page, PageEvent pageEvent)
   {
      EventResult retVal = null;
      // retrieve filter data from page
      final String S_PLATFORM = "platform";
      final String S_PRODUCT = "product";
      final String S_RELEASE = "release";
      final String S_PATCH = "patch";
      String platData = pageEvent.getParameter(S_PLATFORM);
      String prodData = pageEvent.getParameter(S_PRODUCT);
      String relData = pageEvent.getParameter(S_RELEASE);
      String patchData = pageEvent.getParameter(S_PATCH);
      // An empty or missing patch field becomes 0, which is passed on as the patch filter value.
      if ((patchData == null) || (patchData.trim().length() == 0))
      {
         patchData = "0";
      }

      int patchDataInt = 0;
      try
      {
         // Non-numeric input, or a value outside the int range, ends the event with an error
         // message and leaves the bean's filter unchanged.
         patchDataInt = Integer.parseInt(patchData.trim());
      }
      catch (Exception e)
      {
         // failed to parse the Patch Identifier string to a number
         retVal = EcmSessionUtil.createErrorMessage (context,
                                                     page,
                                                     "Invalid Patch Number",
                                                     null);
         return retVal;
      }

      PatchValidationBean bean = PatchValidationBean.getCached(context);
      Connection dbCon = EcmSessionUtil.getConnection(context);

      try
      {
         // On a SQLException the error page is returned before _initPage, so the paging state is
         // not reset.
         bean.setFilterCriteria( dbCon
                               , platData, prodData, relData, patchDataInt);
      }
      catch (SQLException se)
      {
         retVal = EcmSessionUtil.createErrorMessage (context,
                                                     page,
                                                     "Invalid Data",
                                                     null);
         return retVal;
      }
      // init page to specific data
      _initPage(page);

      retVal = new UIEventResult(page);
      return retVal;
   }

   /**
    * Inits the page to specific data.
    */
   private static void _initPage(Page page)
   {
      // After a new filter the view goes back to the first row and the first selection, because
      // old positions may not exist in the filtered result.
      page.setProperty("rowNum", "1");
      page.setProperty("selIndex", "0");
   }
}
