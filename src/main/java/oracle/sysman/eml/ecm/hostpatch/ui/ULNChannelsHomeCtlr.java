package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

public class ULNChannelsHomeCtlr extends HostPatchBaseCtlr
{
   /**
    * Session key "ecm_hostpatch_ulnChannelsHome". Slashes are replaced with underscores.
    */
   private static final String BEAN           = "ecm/hostpatch/ulnChannelsHome".replace('/', '_');

   private static final String ULN_CHANNELS_HOME_BEAN = "ulnChannelsHomeBean";

   /**
    * Handles the refresh, goto and sort events.
    *
    * @param pageInfo
    * the PageInfo object that contains the information about the
    * current http request.
    * @return PageForward object
    * @throws IOException
    * due to underlying IO
    * @throws ServletException
    * due to underlying IO
    */
   @Override
   protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
         ServletException
   {
      Map params = pageInfo.getQueryParams();
      String event = (String)params.get("event");
      // A missing event is treated as refresh, so the first visit rebuilds the data. Events other
      // than refresh, goto and sort change nothing here.
      if (event == null || "refresh".equals(event))
      {
         this.doResetBean(pageInfo);
      }
      else if ("goto".equals(event))
      {
         this.doGoto(pageInfo);
      }
      else if ("sort".equals(event))
      {
         this.doSort(pageInfo);
      }
      // The base handler runs after the event, whatever the event was.
      return super.handleEvent(pageInfo);
   }

   /**
   *
   * @param pageInfo
   * the PageInfo object that contains the information about the
   * current http request.
   * @throws IOException throws IOException
   * @throws ServletException throws ServletException
   * @return PageForward object
   */
   @Override
   protected PageForward prepareData(PageInfo pageInfo) throws IOException,
   ServletException
   {
      // add to jsp the modelbean
      HttpServletRequest request = pageInfo.getServletRequest();
      ULNChannelsHomeBean bean = this.getBean(pageInfo);
      request.setAttribute(ULN_CHANNELS_HOME_BEAN, bean);

      // The meaning of the value 2 is defined by setUIBean in the base class.
      setUIBean(pageInfo,2);

      // show subtabs
      showSubTabs(pageInfo);

      // set the page header
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String pageHeader = hpRB.getString("ULN_CHANNELS");
      setPageHeader(pageInfo, pageHeader);

      return super.prepareData(pageInfo);
   }

   private void doGoto(PageInfo pageInfo)
      throws ServletException
   {
      int startIdx = 0;
      Map params = pageInfo.getQueryParams();
      String currentValue = (String) params.get("value");
      if (currentValue != null )
      {
         // A non-numeric value throws NumberFormatException, which is not caught here.
         startIdx = Integer.parseInt(currentValue);
      }
      ULNChannelsHomeBean bean = this.getBean(pageInfo);
      bean.setStart(startIdx);

   }

   /**
    * handles sort state change when user clicks on column heading.
    * Retrieves the sort state from query params and tells the bean to
    * sort itself using the same sort state.
    * @param pageInfo - the PageInfo object that contains the information about the
    * current http request.
    */
   private void doSort(PageInfo pageInfo)
   {
      int colIdx = 0;
      Map params = pageInfo.getQueryParams();
      String sortState = (String)params.get("state");
      String colIdxStr = (String)params.get("value");
      if (colIdxStr != null){
         // A missing value sorts on column 0, the channel name. A non-numeric value throws
         // NumberFormatException.
         colIdx = Integer.parseInt(colIdxStr);
      }

      ULNChannelsHomeBean bean = this.getBean(pageInfo);
      bean.sort(sortState,colIdx);
   }

   /**
    * Returns the session bean, creating it and loading its data only when none is stored. Later
    * requests reuse the stored rows until a refresh.
    */
   private ULNChannelsHomeBean getBean(PageInfo pageInfo)
   {
      ULNChannelsHomeBean bean =(ULNChannelsHomeBean)getFromSession(
            pageInfo, BEAN);

      if (bean == null)
      {
         bean = new ULNChannelsHomeBean(pageInfo);
         setBeanData(pageInfo, bean);
         setInSession(pageInfo, BEAN, bean);
      }
      return bean;
   }

   private void doResetBean(PageInfo pageInfo)
   {
      boolean isToSetInSession = false;
        // Unlike getBean, this always reloads data. An existing bean is cleared first so rows are
        // not appended twice.
        ULNChannelsHomeBean bean =(ULNChannelsHomeBean)getFromSession(
            pageInfo, BEAN);
      if (bean == null)
      {
         bean = new ULNChannelsHomeBean(pageInfo);
         isToSetInSession = true;
      }
      else
      {
         bean.resetData(); // resets the table
      }
      setBeanData(pageInfo, bean);
      if (isToSetInSession)
      {
         setInSession(pageInfo, BEAN, bean);
      }
   }

   private void setBeanData(PageInfo pageInfo,
         ULNChannelsHomeBean bean)
   {
      Connection conn = HostPatchUtil.getConnection(pageInfo);
      try
      {
         bean.setData(pageInfo,conn);
      }
      catch(SQLException se)
      {
         // A SQL failure is shown to the user and logged. The bean keeps whatever rows were added
         // before the failure.
         showMessageWithDetails(pageInfo, "error", se.toString(),
               HostPatchUtil.getStackTrace(se),
                  "HIDE_TRACE", "SHOW_TRACE");
         HostPatchUtil.logError(
         "ULNChannelsHomeCtrl.setBeanData: Setting data",se);
      }
      finally
      {
         try
         {
            // The connection is closed whether or not setData fails.
            conn.close();
         }
         catch(SQLException se)
         {
            HostPatchUtil.logError("ULNChannelsHomeCtrl.setBeanData: Closing conn",se);
         }

      }
      // Runs on both the success and failure paths.
      setFreshTimestamp(pageInfo);
   }

}
