package oracle.sysman.eml.pref;
import java.util.ArrayList;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

import org.apache.log4j.Category;

/**
 * Handles the per-page request processing for the notification rule pages:
 * stores the user's choices from the submitted pages in the cached rule data.
 */
public class NotifController extends PageHandler implements NotifRuleConstants
{
  private static final Category m_log = Category.getInstance(NotifController.class);


  /**
   * Stores the user's input from the submitted page, choosing the handler
   * by the page's file name.
   */
  private static void keepUserSelection(PageInfo pageInfo)
  {
    String fileName=pageInfo.getFileName();
    // Return value unused.
    pageInfo.getServletRequest();
    if(m_log.isDebugEnabled())
      m_log.debug("fileName="+fileName);
    if( "notif/ruleGeneral".equals(fileName))
    {
      processGeneralPage(pageInfo);
    }
    else if( "notif/ruleMetrics".equals(fileName))
    {
      processMetricsPage(pageInfo);
    }
    else if( "notif/rulePolicies".equals(fileName))
    {
      processPoliciesPage(pageInfo);
    }
    else if( "notif/ruleJobs".equals(fileName))
    {
      processJobsPage(pageInfo);
    }
    else if( "notif/addMetrics".equals(fileName))
    {
      processAddMetricsPage(pageInfo);
    }
    else if( "notif/addPolicies".equals(fileName))
    {
      processAddPoliciesPage(pageInfo);
    }
    else if( "notif/addJobs".equals(fileName))
    {
      processAddJobsPage(pageInfo);
    }
    else if( "notif/addJobPattern".equals(fileName))
    {
      processAddJobPatternPage(pageInfo);
    }
    else if( "admin/rep/assignRules".equals(fileName))
    {
      processAssignRulesPage(pageInfo);
    }
    else if( "notif/selectKeyValues".equals(fileName))
    {
      processSelectKeyValuesPage(pageInfo);
    }
  }
/**
 * Get request parameter event, figure out what page to go to
 */
  private static String getNextPageName(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if(event==null)
      return null;
    // Assumes every "event" value that reaches here starts with "switchTabTo"; a shorter value
    // makes substring throw StringIndexOutOfBoundsException. For "switchTabToJobs" the suffix
    // compared is "Jobs".
    String lastPart = event.substring("switchTabTo".length());
    //find the tab in NotifRule.s_subTabs whose event suffix matches
    for(int i =0; i<NotifRule.s_subTabs.length; i++)
    {
      // Column 3 of each s_subTabs row holds the event suffix and column 0 the page name returned;
      // null comes back when no row matches.
      if(NotifRule.s_subTabs[i][3].equals(lastPart))
        return NotifRule.s_subTabs[i][0];
    }
    return null;

  }
  private static void processGeneralPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    // Every handler returns without doing anything when no rule cache exists in the session.
    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    String event = request.getParameter("event");

    String ruleName=request.getParameter("notifRuleName");
    String ruleDesc = request.getParameter("notifRuleDesc");
    String publicRule=request.getParameter("makePublicCheckbox");
    String targetType =request.getParameter("itemTypeChoice");
    String targetAll =request.getParameter("typeRadioButton");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("rule name from event parameter: "+ruleName);
      m_log.debug("rule desc from event parameter: "+ruleDesc);
      m_log.debug("public rule from event parameter: "+publicRule);
      m_log.debug("targetType from event parameter: "+targetType);
      m_log.debug("targetAll from event parameter: "+targetAll);
    }
    // Only the presence of the checkbox parameter counts; any value, including "false", becomes
    // "true".
    if(publicRule==null)
      publicRule="false";
    else
      publicRule="true";
    if(targetType==null)
      targetType="";
    if(targetAll==null)
      targetAll="all";
    HashMap generalPageUI = (HashMap)cacheData.get("generalPageUI");
    if(generalPageUI==null)
    {
      //first time the page is accessed for this rule
      generalPageUI=new HashMap();
      cacheData.put("generalPageUI", generalPageUI);
    }

    //targets the user has selected
    ArrayList targetsWithSelection = (ArrayList) generalPageUI.get("targetsWithSelection");
    if(targetsWithSelection==null)
    {
      targetsWithSelection = new ArrayList();
      generalPageUI.put("targetsWithSelection", targetsWithSelection);
    }
    int length = 0;
    String lengthStr = request.getParameter("targets:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    // Selection accumulates across submits: checked rows are added once and unchecked rows
    // removed, so rows not posted this time keep their state.
    for(int i = 0; i<length; i++)
    {
      String selected = request.getParameter("targets:selected:"+i);
      String targetNameType = request.getParameter("targets:value:"+i);
      if(selected!=null && selected.trim().length()>0)
      {
        if(!targetsWithSelection.contains(targetNameType))
          targetsWithSelection.add(targetNameType);
      }
      else
        targetsWithSelection.remove(targetNameType);

    }

    String name=ruleName;
    String mode = (String)cacheData.get("MODE");
    // In edit mode the name already cached is kept and the submitted name is ignored, so a rule's
    // name never changes while it is edited.
    if("MODE_EDIT".equals(mode))
      name = (String)cacheData.get("GENERAL_NAME");
    cacheData.put("GENERAL_NAME", name);
    cacheData.put("GENERAL_DESC", ruleDesc);
    cacheData.put("GENERAL_PUBLIC", publicRule);
    cacheData.put("GENERAL_TYPE", targetType);
    cacheData.put("GENERAL_ALL", targetAll);

    // Error Checking
    if("selectIndividual".equals(event) && targetType.equals(""))
    {
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("showEmptyTargetTypeError", Boolean.TRUE);
      // Falls back to "all" so the page does not stay in individual-target mode without a type.
      cacheData.put("GENERAL_ALL", "all");
    }
    // do error checking if user clicks OK
    // or user clicks on a different tab
    if("OK".equals(event) || (event!=null && event.startsWith("switchTabTo")))
    {
      // name is null if the request has no "notifRuleName" outside edit mode, or if edit mode has
      // no cached GENERAL_NAME; trim() then throws NullPointerException.
      if(name.trim().length()==0)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("showEmptyRuleNameError", Boolean.TRUE);
      }
      if("".equals(targetType))
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("showEmptyTargetTypeError", Boolean.TRUE);
      }
      // Counts the rows posted on this page, not the accumulated targetsWithSelection list.
      if(!targetAll.equals("all") && length==0)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("noTargetsSelected", Boolean.TRUE);
      }
    }

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);
  }

  private static void processAvailPage(PageInfo pageInfo, boolean clickOnAvailDown)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    String targetType = (String)cacheData.get("GENERAL_TYPE");

    HashMap typeSelectedAvailMap = (HashMap) cacheData.get("TYPE_SELECTED_AVAIL_MAP");
    if(typeSelectedAvailMap==null)
    {
      typeSelectedAvailMap = new HashMap();
      cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
    }

    String oldRenderVal = (String)typeSelectedAvailMap.get(targetType);

    request.getParameter("event");

    // Starts at 1, so bit 0 is always set in the stored value even when nothing is checked. Each
    // checked availability control ORs its numeric value in; a non-numeric value throws
    // NumberFormatException.
    int renderVal = 1;
    for(int i =0; i<NotifRulesPref.m_availNames.length; i++)
    {
      String value = request.getParameter(NotifRulesPref.m_availNames[i]);
      if(value!=null && value.trim().length()>0)
      {
        renderVal |= Integer.parseInt(value);
      }
    }

    if(TargetUtil.isService(request, targetType))
    {
      // take the RCA choice from the request when the down selection and the
      // clicked control disagree; otherwise keep the previously stored RCA bit
      int downValue = renderVal & Integer.parseInt(NotifRulesPref.m_availValues[1]); // down value
      // The RCA choice is read from the request only when the down bit and clickOnAvailDown
      // disagree (XOR); otherwise the RCA bit stored last time is carried over, so an unchanged
      // down selection keeps its RCA setting.
      if((clickOnAvailDown && downValue==0) || (!clickOnAvailDown && downValue!=0))
     {
       String rcaValue = request.getParameter("rcaChoice");
       if("yesRCA".equals(rcaValue))
         renderVal |= NotifRulesPref.RCA_VALUE;
     }
     else
     {
       // Assumes an earlier call stored a value for this target type; if oldRenderVal is null,
       // Integer.parseInt throws NumberFormatException.
       int oldRcaValue = Integer.parseInt(oldRenderVal);
       oldRcaValue &= NotifRulesPref.RCA_VALUE;
       renderVal |= oldRcaValue;
     }

    }

    //Selection: succeed or problem
    String succeedOnDown=request.getParameter("succeedOnDown");
    if(succeedOnDown!=null && succeedOnDown.length()>0)
    {
        renderVal |= NotifRulesPref.CA_SUCCEED_VALUE;
    }
    String problemOnDown=request.getParameter("problemOnDown");
    if(problemOnDown!=null && problemOnDown.length()>0)
    {
        renderVal |= NotifRulesPref.CA_PROBLEM_VALUE;
    }

    if(m_log.isDebugEnabled())
      m_log.debug("renderVal="+renderVal);
    // Stored as a decimal string keyed by target type, replacing any earlier value; the RCA branch
    // above reads it back with parseInt.
    typeSelectedAvailMap.put(targetType, ""+renderVal);

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);
  }

  /**
   * get user choice from addMetrics page: the checkbox options, the selected
   * metrics and the key value input of each listed metric
   * @param pageInfo
   */
  private static void processAddMetricsPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    HashMap addMetricsPageUI = (HashMap) cacheData.get("addMetricsPageUI");
    if(addMetricsPageUI==null)
    {
      addMetricsPageUI = new HashMap();
      cacheData.put("addMetricsPageUI", addMetricsPageUI);
    }

    String[] checkBoxValues = (String[]) addMetricsPageUI.get("checkBoxValues");
    if(checkBoxValues==null)
    {
      checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
      addMetricsPageUI.put("checkBoxValues", checkBoxValues);
      for(int i = 0; i<checkBoxValues.length; i++)
        checkBoxValues[i]="false";
    }

    ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
    if(metricsToAdd==null)
    {
      metricsToAdd = new ArrayList();
      addMetricsPageUI.put("metricsToAdd", metricsToAdd);
    }

    HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
    if(userInputMap==null)
    {
      userInputMap = new HashMap();
      addMetricsPageUI.put("userInputMap", userInputMap);

    }

    for(int i = 0; i<NotifRule.s_metricCheckBoxName.length; i++)
    {
      // Checkbox state is overwritten from the request each time; an unchecked box arrives as null
      // and is stored as "false".
      checkBoxValues[i] = request.getParameter(NotifRule.s_metricCheckBoxName[i]);
      if(checkBoxValues[i]==null)
        checkBoxValues[i] = "false";
      if(m_log.isDebugEnabled())
        m_log.debug(NotifRule.s_metricCheckBoxName[i] + "=" + checkBoxValues[i]);
    }

    String targetType = (String) cacheData.get("GENERAL_TYPE");

    int length = 0;
    String lengthStr = request.getParameter("addMetrics:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    for(int i=0; i<length; i++)
    {
      String select = request.getParameter("addMetrics:selected:"+i);
      String metricNameColumn = request.getParameter("addMetrics:metric:"+i);
      if(select!=null && select.trim().length()>0)
      {
        if(!metricsToAdd.contains(metricNameColumn))
          metricsToAdd.add(metricNameColumn);
      }
      else
        metricsToAdd.remove(metricNameColumn);

      HashMap userInput = new HashMap();
      // The user input for every listed row is replaced on each submit, selected or not, keyed as
      // "type|metric".
      userInputMap.put(targetType + "|"+metricNameColumn, userInput);

      String keyValuesChoice = request.getParameter("addMetrics:keyValuesChoice:"+i);
      // A blank or missing choice counts as "all".
      if(keyValuesChoice==null || keyValuesChoice.trim().length()==0)
        keyValuesChoice="all";
      userInput.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);

      String keyValuesField = request.getParameter("addMetrics:keyValuesField:"+i);
      // A missing field leaves the key unset, and doAddMetrics reads it as null.
      if(keyValuesField!=null)
        userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

    }

    if(m_log.isDebugEnabled())
      m_log.debug("metricsToAdd="+metricsToAdd);

  }

  /**
   * 1. get metricsToAdd, checkboxes and user input stored by processAddMetricsPage()
   * 2. validate: a metric, a checkbox and the key values for "select" choices are needed
   * 3. on success add each metric (metric or metric|keyvalues) to the selected metrics
   *    of the target type and record its key value choice and checkbox options
   * @param pageInfo
   */
  private static void doAddMetrics(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }
    String targetType = (String) cacheData.get("GENERAL_TYPE");

    HashMap addMetricsPageUI = (HashMap) cacheData.get("addMetricsPageUI");
    if(addMetricsPageUI==null)
    {
      addMetricsPageUI = new HashMap();
      cacheData.put("addMetricsPageUI", addMetricsPageUI);
    }

    String[] checkBoxValues = (String[]) addMetricsPageUI.get("checkBoxValues");
    if(checkBoxValues==null)
    {
      checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
      addMetricsPageUI.put("checkBoxValues", checkBoxValues);
      for(int i = 0; i<checkBoxValues.length; i++)
        checkBoxValues[i] = "false";
    }

    ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
    if(metricsToAdd==null)
    {
      metricsToAdd = new ArrayList();
      addMetricsPageUI.put("metricsToAdd", metricsToAdd);
    }

    HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
    if(userInputMap==null)
    {
        userInputMap = new HashMap();
        addMetricsPageUI.put("userInputMap", userInputMap);
    }

    boolean noCheckBoxChecked = true;
    for(int i = 0; i<checkBoxValues.length; i++)
    {
      if("true".equals(checkBoxValues[i]))
      {
        noCheckBoxChecked = false;
        break;
      }
    }
    String noObjectSelected = null;
    ArrayList invalidInput = new ArrayList();
    // Stops at the first metric whose "select" choice has no key values; only that metric is
    // reported, and metrics after it are not checked.
    for(int i = 0; i<metricsToAdd.size(); i++)
    {
      String metricNameColumn = (String)metricsToAdd.get(i);
      HashMap userInput = (HashMap)userInputMap.get(targetType + "|"+metricNameColumn);
      if(userInput==null)
      {
        userInput = new HashMap();
        userInputMap.put(targetType + "|"+metricNameColumn, userInput);
      }

      String keyValuesChoice = (String)userInput.get("METRIC_KEY_VALUES_CHOICE");
      String keyValuesField = (String)userInput.get("METRIC_KEY_VALUES_FIELD");
      if(keyValuesChoice!=null && keyValuesChoice.equals("select"))
      {
        if(keyValuesField==null || keyValuesField.trim().length()==0)
        {
          noObjectSelected = metricNameColumn;
          break;
        }
        else
        {
          if(!validateKeyValueInput(cacheData, targetType, metricNameColumn, keyValuesField))
            invalidInput.add(targetType + "|"+metricNameColumn);
        }
      }
    }
    // Nothing is added unless all checks pass; the page state is kept so the user can correct the
    // input.
    if(metricsToAdd.size()==0 || noCheckBoxChecked || noObjectSelected!=null ||
           (invalidInput!=null&& invalidInput.size()>0))
    {
      request.setAttribute("validationFailed", Boolean.TRUE);
      if(metricsToAdd.size()==0)
        request.setAttribute("noMetricSelected", Boolean.TRUE);
      if(noCheckBoxChecked)
        request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
      if(noObjectSelected!=null)
        request.setAttribute("noObjectSelected", noObjectSelected);
      if(invalidInput!=null && invalidInput.size()>0)
        request.setAttribute("invalidInput", invalidInput);
      return;
    }
    HashMap typeSelectedMetricsMap = (HashMap) cacheData.get("TYPE_SELECTED_METRICS_MAP");
    if(typeSelectedMetricsMap==null)
    {
      typeSelectedMetricsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
    }
    ArrayList selectedMetrics = (ArrayList)typeSelectedMetricsMap.get(targetType);
    if(selectedMetrics==null)
    {
      selectedMetrics = new ArrayList();
      typeSelectedMetricsMap.put(targetType, selectedMetrics);
    }

    HashMap metricSelectedObjectsMap = (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
    if(metricSelectedObjectsMap==null)
    {
      metricSelectedObjectsMap = new HashMap();
      cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
    }
    for(int i = 0; i<metricsToAdd.size(); i++)
    {
      String metricNameColumn = (String)metricsToAdd.get(i);
      // userInput is never null here, because the validation loop created one for every metric in
      // metricsToAdd.
      HashMap userInput = (HashMap)userInputMap.get(targetType + "|"+metricNameColumn);
      String keyValuesChoice = (String)userInput.get("METRIC_KEY_VALUES_CHOICE");
      String keyValuesField = (String)userInput.get("METRIC_KEY_VALUES_FIELD");
      String metricNameColumnKeyVal = metricNameColumn;
      // The key values are part of the identity, e.g. metric "cpu" with field "a,b" becomes
      // "cpu|a,b", so the same metric with different key values is listed separately.
      if("select".equals(keyValuesChoice))
        metricNameColumnKeyVal += "|"+keyValuesField;
      if(!selectedMetrics.contains(metricNameColumnKeyVal))
        selectedMetrics.add(metricNameColumnKeyVal);

      HashMap metricConfig = (HashMap)metricSelectedObjectsMap.get(targetType + "|"+ metricNameColumnKeyVal);
      if(metricConfig==null)
      {
        metricConfig = new HashMap();
        metricSelectedObjectsMap.put(targetType+"|"+metricNameColumnKeyVal, metricConfig);
      }
      metricConfig.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);
      metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);
      // Only checked options are written; an option set by an earlier add of the same metric is
      // not cleared here.
      for(int j = 0; j<NotifRule.s_metricCheckBoxName.length; j++)
      {
        if("true".equals(checkBoxValues[j]))
          metricConfig.put(NotifRule.s_metricCheckBoxCacheID[j], checkBoxValues[j]);
      }

    }
    // Removed only on success, so the next add starts clean; failures above return before this and
    // keep the input.
    cacheData.remove("addMetricsPageUI");

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);

  }



  private static void processUpdateMetricsPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    HashMap editMetricsPageUI = (HashMap) cacheData.get("editMetricsPageUI");
    if(editMetricsPageUI==null)
    {
      editMetricsPageUI = new HashMap();
      cacheData.put("editMetricsPageUI", editMetricsPageUI);
    }

    ArrayList metricsToEdit = (ArrayList)editMetricsPageUI.get("metricsToEdit");
    if(metricsToEdit==null)
    {
      metricsToEdit = new ArrayList();
      editMetricsPageUI.put("metricsToEdit", metricsToEdit);
    }

    String targetType = (String) cacheData.get("GENERAL_TYPE");

    int length = 0;
    String lengthStr = request.getParameter("updateMetrics:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    String[] checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
    for(int i = 0; i<NotifRule.s_metricCheckBoxName.length; i++)
    {
      checkBoxValues[i] = request.getParameter(NotifRule.s_metricCheckBoxName[i]);
      if(checkBoxValues[i]==null)
        checkBoxValues[i] = "false";
      if(m_log.isDebugEnabled())
        m_log.debug(NotifRule.s_metricCheckBoxName[i] + "=" + checkBoxValues[i]);
    }

    // A new map replaces the previous edit input each time; metricsToEdit, by contrast, only
    // grows.
    HashMap userInputMap = new HashMap();
    editMetricsPageUI.put("userInputMap", userInputMap);

    for(int i=0; i<length; i++)
    {
      String metricNameColumn = request.getParameter("updateMetrics:metric:"+i);
      String origKeyVal = request.getParameter("updateMetrics:origKeyVal:"+i);
      String metricNameColumnKeyVal = metricNameColumn;
      if(origKeyVal!=null && origKeyVal.trim().length()>0)
        metricNameColumnKeyVal = metricNameColumn +"|"+ origKeyVal;

      if(!metricsToEdit.contains(metricNameColumnKeyVal))
        metricsToEdit.add(metricNameColumnKeyVal);

      HashMap userInput = new HashMap();
      userInputMap.put(targetType + "|"+metricNameColumnKeyVal, userInput);

      String keyValuesChoice = request.getParameter("updateMetrics:keyValuesChoice:"+i);
      if(keyValuesChoice==null || keyValuesChoice.trim().length()==0)
        keyValuesChoice="all";
      userInput.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);

      String keyValuesField = request.getParameter("updateMetrics:keyValuesField:"+i);
      if(keyValuesField!=null)
        userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

      // The same posted checkbox states go to every edited metric, each stored explicitly as
      // "true" or "false".
      for(int j = 0; j<NotifRule.s_metricCheckBoxName.length; j++)
      {
        if(checkBoxValues[j]!=null && checkBoxValues[j].equals("true"))
          userInput.put(NotifRule.s_metricCheckBoxCacheID[j], "true");
        else if(checkBoxValues[j]!=null && checkBoxValues[j].equals("false"))
          userInput.put(NotifRule.s_metricCheckBoxCacheID[j], "false");
      }

    }
    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);

  }




}
