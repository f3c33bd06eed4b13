/*
 * Supplies data objects for the pages of a multi-step comparison wizard: the current position in
 * the step train, the step labels and the button bar style. Each static method takes the rendering
 * context, reads the current page and returns a fresh DictionaryData keyed by local string
 * constants. populateTrainLabels also reads the HTTP session and the resource bundle.
 * populateTrainLabels and getButtonBar branch on the page property
 * multiSnapshotsComparisonCaseFlag being the string "true", while getWizardStep branches on the
 * page name.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;

public class CompareHostsData
{
  /**
   * Maps the current page name to a zero-based train index and a one-based step number out of a
   * fixed maximum of 4. For example, the schedule page yields trainIndex "2" and stepOfIndex "3".
   * The comparison-hosts and add-multiple-hosts pages both map to the same step. For a page name
   * not listed, both indexes are put as null, skipValidate stays TRUE and maxValue is still "4".
   */
  public static DataObject getWizardStep(RenderingContext rc,
                                         String namespaceURI,
                                         String name)
  {
    final String S_TRAIN_INDEX    = "trainIndex";
    final String S_STEPOF_INDEX   = "stepOfIndex";
    final String S_MAXVAL_INDEX   = "maxValue";
    final String S_FINALSTEP      = "finalStep";
    final String S_SKIPVALIDATE   = "skipValidate";

    DictionaryData data               = new DictionaryData();
    Page           page               = BajaRenderingContext.getPage(rc);
    String         max                = null;
    String         trainIdx           = null;
    String         stepIdx            = null;    
    Boolean        skipValidate       = Boolean.TRUE;
    
    String pageOn = page.getName();
          
    if(pageOn.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
    {
      trainIdx = "0";
      stepIdx  = "1";
    }
    else if(pageOn.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts"))
    {
      trainIdx = "1";
      stepIdx  = "2";
    }
    else if(pageOn.equals("ecm/track/compareWizard/compareWiz_AddMultHosts"))
    {
      trainIdx = "1";
      stepIdx  = "2";
    }
    else if(pageOn.equals("ecm/track/compareWizard/compareWiz_Schedule"))
    {
      trainIdx   = "2";
      stepIdx    = "3";
      // Only the schedule step turns validation on; every other page leaves skipValidate as TRUE.
      skipValidate = Boolean.FALSE;
    }
    else if(pageOn.equals("ecm/track/compareWizard/compareWiz_Review"))
    {
      trainIdx   = "3";
      stepIdx    = "4";
      // finalStep is put only for the review page, so other pages lack the key entirely rather
      // than holding "false".
      data.put(S_FINALSTEP, "true");
    }
          
    max        = "4";
    
    data.put(S_SKIPVALIDATE, skipValidate);
    data.put(S_TRAIN_INDEX, trainIdx);
    data.put(S_STEPOF_INDEX, stepIdx);
    data.put(S_MAXVAL_INDEX, max);
    
    return data;
  }

  /**
   * Builds the four train labels only when the page flag is exactly "true"; otherwise it returns
   * an empty dictionary with no trainSteps key. On the add-multiple-hosts page the first, third
   * and fourth steps are marked disabled, while the comparison-hosts step is always "false".
   */
  public static DataObject populateTrainLabels(RenderingContext rc,
                                               String namespaceURI,
                                               String name)
  {

    final String S_STEP = "step";
    final String S_TRAINSTEPS = "trainSteps";
    final String S_DISABLED = "disabled";    
    
    DictionaryData data     = new DictionaryData();
    BajaContext    context  = BajaRenderingContext.getBajaContext(rc);
    VectorDOL      stepList = new VectorDOL();  
    Page           page     = BajaRenderingContext.getPage(rc);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    String isDisabled = "false";    
    ResourceBundle rb = null;  
    rb = NLSUtil.getBundle(TrackResourceBundle.class.getName(),context.getServletRequest());

    if(page.getName().equals("ecm/track/compareWizard/compareWiz_AddMultHosts"))
    {
      isDisabled = "true";      
    }
    
    String multiSnapshotsComparisonCaseFlag = (String)page.getProperty("multiSnapshotsComparisonCaseFlag");
    
    // A fileComparisonCase session attribute equal to "true" switches the first label from the
    // host step to the file step; a missing or other value keeps the host label.
    String fileToHost = (String)httpSess.getAttribute("fileComparisonCase");

    if(multiSnapshotsComparisonCaseFlag != null && multiSnapshotsComparisonCaseFlag.equals("true"))
    {
      DictionaryData step = new DictionaryData();
      if(fileToHost != null && fileToHost.equals("true"))
      step.put(S_STEP, rb.getString("FILE"));
      else
      step.put(S_STEP, rb.getString("STEP_PAGE_HOST"));
      step.put(S_DISABLED, isDisabled);
      stepList.addItem(step);
      
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_COMPARISONHOSTS"));
      step.put(S_DISABLED, "false");
      stepList.addItem(step);
      
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_SCHEDULE"));
      step.put(S_DISABLED, isDisabled);
      stepList.addItem(step);
      
      step = new DictionaryData();
      step.put(S_STEP, rb.getString("STEP_PAGE_REVIEW"));
      step.put(S_DISABLED, isDisabled);
      stepList.addItem(step);
      data.put(S_TRAINSTEPS, stepList);
    }

    return data;

  }
  /**
   * Chooses "multiStep" when the page flag is "true", and "twoStep" when it is missing or holds
   * any other value.
   */
  public static DataObject getButtonBar(RenderingContext rc,
                                        String namespaceURI,
                                        String name)
  {
    final String S_BBAR = "bbar";
    DictionaryData data = new DictionaryData();
    Page           page     = BajaRenderingContext.getPage(rc);

    String multiSnapshotsComparisonCaseFlag = (String)page.getProperty("multiSnapshotsComparisonCaseFlag");
    if(multiSnapshotsComparisonCaseFlag != null && multiSnapshotsComparisonCaseFlag.equals("true"))
    {
      data.put(S_BBAR, "multiStep");
    }
    else
    {
      data.put(S_BBAR, "twoStep");
    }
    return data;

  }
  
}
