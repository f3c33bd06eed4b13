/*
 * Handles the transaction alerts page segment. Table events go to the segment bean's table before
 * the base event handling runs. When preparing data, the handler publishes the bean as the
 * "TxnAlertsViewBean" attribute and selects txnAlerts.jsp.
 */
package oracle.sysman.eml.chronos.controller;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.chronos.data.TxnAlertsViewBean;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

public class TxnAlertsHandler extends PageSegmentHandler {

   @Override
   protected PageForward handleEvent(PageSegmentContext psc) {
      Object obj = psc.getPageSegmentBean();
      if (obj instanceof TxnAlertsViewBean) {
         TxnAlertsViewBean bean = (TxnAlertsViewBean) obj;
         HttpServletRequest request = psc.getHttpServletRequest();

         // Only events aimed at the table identified by TABLE_ID reach it. A bean of another type,
         // or one without a table, is left alone.
         if ((GenSvcUtil.isTableEvent(request, TxnAlertsViewBean.TABLE_ID)) 
                && (bean.getTable() != null)) {
            bean.getTable().handleEvent(request);
         } 
      }     
      return super.handleEvent(psc);
   }


   @Override
   protected PageForward prepareData(PageSegmentContext psc) {
      // The bean is set as an attribute before the JSP file is chosen and before the base
      // prepareData runs.
      psc.setAttribute("TxnAlertsViewBean", psc.getPageSegmentBean());
      psc.setFileName("/monitoring/website/txn/txnAlerts.jsp");
      return super.prepareData(psc);
   }


}
