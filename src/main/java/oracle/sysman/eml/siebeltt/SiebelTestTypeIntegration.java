/*
 * Registers the Siebel test type's page handlers with the console's PageHandlerManager when the
 * integration is initialized with the servlet context. The recorder instruction page gets its own
 * controller. The playback results page and the post-results page share one
 * SiebelPlayBackResultController instance.
 */
package oracle.sysman.eml.siebeltt;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.siebeltt.ctrl.SiebelPlayBackResultController;
import oracle.sysman.eml.siebeltt.ctrl.SiebelRecorderInstructionController;

import org.apache.log4j.Category;

public class SiebelTestTypeIntegration extends Integration
{
  private static final Category m_log = Category.getInstance(SiebelTestTypeIntegration.class.getName());
  public SiebelTestTypeIntegration()
  {
  }
  
  public void init(ServletContext context)
  {
    m_log.debug("register  "+"SIEBEL_RECORDER_INSTRUCT_PAGE=="+SiebelTestTypePageNames.SIEBEL_RECORDER_INSTRUCT_PAGE);
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    phm.setPageHandler(SiebelTestTypePageNames.SIEBEL_RECORDER_INSTRUCT_PAGE,new SiebelRecorderInstructionController());
    //Create a page handler
    SiebelPlayBackResultController txnSiebelWizController = new SiebelPlayBackResultController();
    //register the page handler
    phm.setPageHandler(SiebelTestTypePageNames.SIEBEL_TXN_SIEBEL_RESULTS_PAGE, txnSiebelWizController);
    // The post page is registered on the same instance because handleResults forwards there, so
    // the forwarded request comes back to this controller.
    phm.setPageHandler(SiebelTestTypePageNames.SIEBEL_TXN_SIEBEL_POST_PAGE, txnSiebelWizController);
  }
}
