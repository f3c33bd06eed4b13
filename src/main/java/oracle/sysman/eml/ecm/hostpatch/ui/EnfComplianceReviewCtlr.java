/*
 * Runs the review step of a compliance-enforcement wizard: it shows the chosen hosts, packages,
 * credentials and scripts, and on Finish submits the update jobs. prepareData reads the wizard's
 * shared Steps data ("groupsHostsList", "credsToUse", the script flags and locations) and turns it
 * into page data, including a HyperGrid tree built by getHGridData from the flat node list.
 * handleEvent keeps one grid proxy in both the Steps data and the current page, so expand and
 * collapse events keep their state. doFinish walks the same flat list again and submits one job
 * per selected type-2 node that has selected type-3 nodes. It then attaches a result message to
 * the wizard's return URL before handing off to the superclass.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Relies on inherited members: getSteps, getCurrentPage and the TEXT_ATTR, SELECTED_ATTR and
 * NODES_ATTR keys, which are used unqualified and are not declared here.
 */
public class EnfComplianceReviewCtlr extends EnfComplianceTrainWizCtlr
{

  // *********************************************************************
  //                          Constants
  // *********************************************************************

  private static final String CREDS_TYPE = "credsType";
  /**
   * PREF_CREDS and OVERRIDE_CREDS are the values stored under the credsType key, and ALL_HOSTS and
   * EACH_HOST are the values stored under overridenCredType, so the page can pick which summary to
   * render.
   */
  private static final String PREF_CREDS = "prefCreds";
  private static final String OVERRIDE_CREDS = "overrideCreds";
  private static final String CREDS_TYPE_TEXT = "credsTypeText";
  private static final String OVERRIDEN_CRED_TYPE = "overridenCredType";
  private static final String ALL_HOSTS = "allHosts";
  private static final String EACH_HOST = "eachHost";
  /**
   * The script keys below receive localized YES/NO strings or the script path entered earlier in
   * the wizard.
   */
  private static final String APPLY_PRE_SCRIPT = "applyPreScript";
  private static final String PRE_SCRIPT_LOC = "preScriptLoc";
  private static final String APPLY_PRE_AS_ROOT = "applyPreAsRoot";
  private static final String APPLY_POST_SCRIPT = "applyPostScript";
  private static final String POST_SCRIPT_LOC = "postScriptLoc";
  private static final String APPLY_POST_AS_ROOT = "applyPostAsRoot";
  //*********************************************************************
  //                      EnfComplianceReviewCtlr
  //**********************************************************************
  /**
   * Creates and initializes the controller.
   */
  public EnfComplianceReviewCtlr()
  {
    super();
  }

  // *********************************************************************
  //                     handleEvent()
  // *********************************************************************
  /**
   * Handles expand, expand-all and collapse-all events of the host HyperGrid;
   * any other event is passed on to the super class.
   * 
   * @param pageInfo The PageInfo object
   * @return The nextPage to go.
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo)
                             throws ServletException, IOException
  {
    // Stays null for the three grid events; only other events take their forward from the
    // superclass.
    PageForward pageForward = null;
    Map params = pageInfo.getQueryParams();

    String event = (String)params.get("event");
    String eventSrc = (String)params.get("source");
    String state = (String)params.get("state");                    
    String root = (String)params.get("root");                    
    String node = (String)params.get("node");  
    
    // Falls back to the "_root" parameter when the request carries no "root" value.
    if (root == null)
      root = (String) params.get("_root");


    Steps steps       = getSteps(pageInfo);
    
    HGridDataProxy hGridProxy = (HGridDataProxy) steps.getData("hGridProxy");
    
    // Each grid event builds a fresh proxy from the client-sent state string: expand targets the
    // single node, while expandAll and collapseAll pass true or false for everything under root.
    if ("expand".equals(event) && "hostHGrid".equals(eventSrc))
    {
      hGridProxy = new ClientStateHGridDataProxy(state, root, node); 
    }
    else if ("expandAll".equals(event) && "hostHGrid".equals(eventSrc))
    {
      hGridProxy = new ClientStateHGridDataProxy(state, root, true); 
    }
    else if ("collapseAll".equals(event) && "hostHGrid".equals(eventSrc))
    {
      hGridProxy = new ClientStateHGridDataProxy(state, root, false); 
    }
    else
    {  
      // create the proxy and handle the original events
      hGridProxy = new ClientStateHGridDataProxy();
      
      // For any other event, a new default proxy replaces the stored one, so the grid's earlier
      // expansion state is not carried forward.
      pageForward = super.handleEvent(pageInfo);
    }
    
    ((ClientStateHGridDataProxy) hGridProxy).setBreadCrumbsEnabled(false);
    
    // keep the proxy in the steps data and on the current page
    steps.setData("hGridProxy", hGridProxy); 

    StepPage page = getCurrentPage(pageInfo);
    
    page.setData("hGridProxy", hGridProxy);
    
    return pageForward;
  }
  


 // *********************************************************************
  //                      doPrev()
  // *********************************************************************
  /**
   * This method is called when the user clicks the Back button
   * It goes to the previous page.
   *
   * @param pageInfo      the PageInfo object
   *
   * @return PageForward
   *
   * @throws IOException  thrown if an error occurs during I/O
   * @throws ServletException thrown if an error occurs while accessing servlet support
   */
  protected PageForward doPrev(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return super.doPrev(pageInfo);
  }
  
  
  // *********************************************************************
  //                      doFinish()
  // *********************************************************************
  /**
   * This method is called when the user clicks the Finish button.  It
   * calls the HostPatchManager to submit the jobs that update the
   * selected packages on the selected host(s), using the chosen
   * credentials and scripts.
   *
   * @param pageInfo      the PageInfo object
   *
   * @return PageForward
   *
   * @throws IOException  thrown if an error occurs during I/O
   * @throws ServletException thrown if an error occurs while accessing servlet support
   */
  protected PageForward doFinish(PageInfo pageInfo)
                          throws IOException, ServletException
  {
    

    Steps steps = getSteps(pageInfo);
    
    // Collects the message type, the text and either the job names and links or a stack trace; the
    // finally block attaches it to the return URL.
    HashMap  msgInfo = new HashMap();
    String msgType = null;
    String msgText = null;
    String[][] jobsNamesAndLinks = null;

    // Holds the job IDs in submission order; the order later matches the rows of jobsInfo and
    // jobsNamesAndLinks.
    ArrayList jobsSubmitted = new ArrayList();

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    // Closed in the finally block whether or not submission succeeds.
    Connection conn = HostPatchUtil.getConnection(pageInfo);
    HostPatchManager hpm = HostPatchManager.getInstance();

    try
    {
      JobCredRecord[] jcr = (JobCredRecord[]) steps.getData("jobCredRecord");
      // Must have been stored by an earlier step; a missing value fails on unboxing before
      // anything is submitted.
      int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();

      String preAsRoot = null;
      String postAsRoot = null;

      String preScriptLoc = null;
      String postScriptLoc = null;

      Boolean isPreScriptUnChkd = (Boolean)steps.getData("isPreScriptUnChkd");

      // A stored FALSE means the pre-script box was left checked, so a script is used; null or
      // TRUE leaves preScriptLoc null and the root flag "no".
      if(isPreScriptUnChkd != null && isPreScriptUnChkd.equals(Boolean.FALSE))
      {
        
        Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");

        // The root choice is passed on as the strings "yes" or "no" rather than as a Boolean.
        if (applyPreAsRoot != null && applyPreAsRoot.equals(Boolean.TRUE))
          preAsRoot = "yes";
        else
        preAsRoot = "no";

        preScriptLoc = (String)steps.getData("preScriptLocation");
      }
      else
        preAsRoot = "no";

      Boolean isPostScriptUnChkd =(Boolean) steps.getData("isPostScriptUnChkd");

      if(isPostScriptUnChkd != null && isPostScriptUnChkd.equals(Boolean.FALSE))
      {
        Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");
        if (applyPostAsRoot != null && applyPostAsRoot.equals(Boolean.TRUE))
          postAsRoot = "yes";
        else
          postAsRoot = "no";

        postScriptLoc = (String)steps.getData("postScriptLocation");
      }
      else 
        postAsRoot = "no";

      // The list is read as a flat sequence in which each type-2 node, whose text is a host name,
      // is followed by its type-3 nodes, whose texts are package names.
      ArrayList list = (ArrayList) steps.getData("groupsHostsList");
      int numNodes = list.size();
      ArrayList selPkgs = new ArrayList();
      ArrayList selHosts = new ArrayList();
    
      // Example: [H1 selected, P1 selected, P2, H2 unselected, P3 selected] submits one job for H1
      // with [P1] when H2 is reached. P3 is collected, but at the last index no host is pending,
      // so no further job is sent.
      for (int i=0; i<numNodes; i++)
      {
        DictionaryData node = (DictionaryData)list.get(i);
        int nodeType = ((Integer) node.selectValue(null,"nodeType")).intValue();
        boolean selected = ((Boolean)node.selectValue(null,SELECTED_ATTR)).booleanValue();


        // A type-2 node closes the previous host's batch; selHosts never holds more than one host
        // at a time.
        if(nodeType == 2 )
        {
          if(selHosts != null && selHosts.size() != 0 && 
               selPkgs != null && selPkgs.size() != 0) 
          {
            String jobID = hpm.updateHostPkgsImmediately(conn, selHosts, selPkgs, 
                                         credsToUse, jcr, preScriptLoc, 
                                         postScriptLoc, preAsRoot, postAsRoot);
            // msgType and msgText are set only once a job is submitted; if no job is sent, both
            // stay null in the message.
            msgType = "confirmation";
            msgText = hpRB.getString("EPATCH_JOB_SUBMIT_MSG");
            jobsSubmitted.add(jobID);
            selHosts.clear();
            selPkgs.clear();
          }
          
          // Clearing here also drops packages gathered under an unselected host, for which no job
          // was sent, so they never carry over to the next host.
          selHosts.clear();
          selPkgs.clear();
          if(selected)
          {
            String hostName = (String) node.selectValue(null,TEXT_ATTR);
            selHosts.add(hostName);
          }
        }
        else if(nodeType == 3)
        {
          // Packages are collected even under an unselected host; the next flush or the end of the
          // list discards them.
          if(selected)
          {
            // add the package name to the list
            String pkgName = (String) node.selectValue(null,TEXT_ATTR);
            selPkgs.add(pkgName);
          }
        }

        // No later type-2 node exists to trigger the flush for the last batch, so the final index
        // submits it here. A trailing selected host with no selected packages gets no job.
        if(i == numNodes-1)
        {
          if(selHosts != null && selHosts.size() != 0 && 
               selPkgs != null && selPkgs.size() != 0)
          {
            // we're done parsing the tree so apply the preset 
            // creds and the list of packages to list of hosts
            String jobID = hpm.updateHostPkgsImmediately(conn, selHosts, selPkgs, 
                                          credsToUse, jcr, preScriptLoc, 
                                          postScriptLoc, preAsRoot, postAsRoot);
            msgType = "confirmation";
            msgText = hpRB.getString("EPATCH_JOB_SUBMIT_MSG");

            jobsSubmitted.add(jobID);

            selHosts.clear();
            selPkgs.clear();
          }
        }
      }

      // getJobInfo returns a row per job whose first entry is used as the job name and whose
      // second is passed to getJobLink.
      String[][] jobsInfo = new String[jobsSubmitted.size()][2];

      for (int i=0; i<jobsInfo.length; i++)
        jobsInfo[i] = HostPatchManager.getJobInfo(conn, (String)jobsSubmitted.get(i));

      jobsNamesAndLinks = new String[jobsSubmitted.size()][2];

      // Each row pairs a job name with its link. msgInfo gets the same keys on every pass and only
      // when at least one job exists.
      for (int i=0; i<jobsNamesAndLinks.length; i++)
      {
        jobsNamesAndLinks[i][0] = jobsInfo[i][0];
        String targetType = null;
        jobsNamesAndLinks[i][1] = HostPatchUtil.getJobLink(pageInfo, jobsInfo[i][0], 
                                          jobsInfo[i][1], null);
        msgInfo.put("EmergencyType", "group");  
        msgInfo.put("jobsNamesAndLinks", jobsNamesAndLinks);                                                         
      }

    }
    catch (SQLException se)
    {
      // Jobs submitted before the failure are not listed in the message; the page is told of an
      // error and given the stack trace.
      HostPatchUtil.logError("EPatchReviewCtlr.doFinish: ", se);

      msgType = "error";
      msgText = hpRB.getString("EPATCH_JOB_SUBMIT_ERROR_MSG");

      String stackTrace = HostPatchUtil.getStackTrace(se);
      msgInfo.put("stackTrace", stackTrace);
    }
    finally
    {

      // Runs on success and on failure, so the page reached through the return URL always receives
      // a message, possibly with null type and text.
      msgInfo.put("msgType", msgType);
      msgInfo.put("msgText", msgText);

      HttpServletRequest request = pageInfo.getServletRequest();
      InterPageMessage ipMsg = new InterPageMessage();
      ipMsg.setBody(msgInfo);

      MessageManager  messageManager = 
                        MessageManager.getInstance(request);

      String returnURL = (String)steps.getReturnURL();
      String returnURLWithMsg =  
               messageManager.appendToURL(returnURL, ipMsg);
      steps.setReturnURL(returnURLWithMsg);

      try
      {
        conn.close();
      }
      catch (SQLException se)
      {
        HostPatchUtil.logError("EPatchReviewCtlr.doFinish: ", se);
      }
    }
    // Reached after the finally block even when submission failed, so the wizard finishes in both
    // cases.
    return super.doFinish(pageInfo);

  } 
  
  
  // *********************************************************************
  //                      prepareData()
  // *********************************************************************
  /**
   * Builds the hGrid data and the credential and script summary for the
   * review page and then calls the prepareData() of the super class.
   *
   * @param pageInfo      the PageInfo object
   *
   * @return PageForward
   *
   * @throws IOException  thrown if an error occurs during I/O
   * @throws ServletException thrown if an error occurs while accessing servlet support
   */
  protected PageForward prepareData(PageInfo pageInfo)
                          throws IOException, ServletException
  {
    
    Steps      steps       = getSteps(pageInfo);
    StepPage   page        = getCurrentPage(pageInfo);

    // getHGridData reads element 0 of this list, so the list must be non-empty.
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");

    DictionaryData hGridData = getHGridData(pageInfo, list);

    page.setData("hGridData", hGridData);
    
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

    // Values 0 and 1 select the preferred normal or privileged credential text, and 2 selects the
    // overridden text. Any other value sets neither credsType nor a text.
    int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();
    String credsTypeText = null;

    switch(credsToUse)
    {
      case 0:
        credsTypeText = hpRB.getString("PREF_NORMAL_HOST_CRED");
        page.setData(CREDS_TYPE, PREF_CREDS);
        page.setData(CREDS_TYPE_TEXT, credsTypeText);

        break;
      case 1:
        credsTypeText = hpRB.getString("PREF_PRIV_HOST_CRED");
        page.setData(CREDS_TYPE, PREF_CREDS);
        page.setData(CREDS_TYPE_TEXT, credsTypeText);
        break;
      case 2:
        // Must be non-null when credsToUse is 2, since equals is called on it directly.
        Boolean eachHostOptn = (Boolean) steps.getData("isEachHostSelected");
        if (eachHostOptn.equals(Boolean.TRUE)) 
        {
          credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_EACH_HOST");
          page.setData(OVERRIDEN_CRED_TYPE, EACH_HOST);

          GenDataObjectList setCred = (GenDataObjectList) steps.getData("setCred");

          // Start and min are shifted by one for display while max and block size are not; for
          // example, a start of 0 and a max of 10 show as 1 of 10.
          page.setData("setCredCurrValue", new Integer(setCred.getStart() + 1));
          page.setData("setCredMinValue", new Integer(setCred.getMin() + 1));
          page.setData("setCredMaxValue", new Integer(setCred.getMax()));
          page.setData("setCredBlockSize", new Integer(setCred.getBlockSize()));
        } 
        else 
        {
          credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_ALL_HOSTS");
          page.setData(OVERRIDEN_CRED_TYPE, ALL_HOSTS);
        }

        page.setData(CREDS_TYPE, OVERRIDE_CREDS);
        page.setData(CREDS_TYPE_TEXT, credsTypeText);

        break;
    }

    // Repeats the store made inside the switch; for a credsToUse outside 0 to 2 it stores null.
    page.setData(CREDS_TYPE_TEXT, credsTypeText);

    // Uses the same convention as doFinish: FALSE means the script is applied, and only then are
    // its location and root flag shown.
    Boolean isPreScriptUnChkd = (Boolean) steps.getData("isPreScriptUnChkd");

    if(isPreScriptUnChkd != null && isPreScriptUnChkd.equals(Boolean.FALSE))
    {
      page.setData(APPLY_PRE_SCRIPT, hpRB.getString("YES"));
      Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");
      String preScriptLoc = (String)steps.getData("preScriptLocation");

      page.setData(PRE_SCRIPT_LOC, preScriptLoc);

      if(applyPreAsRoot != null && applyPreAsRoot.equals(Boolean.TRUE))
        page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("YES"));
      else
        page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("NO"));
    }
    else
      page.setData(APPLY_PRE_SCRIPT, hpRB.getString("NO"));

    Boolean isPostScriptUnChkd = (Boolean)steps.getData("isPostScriptUnChkd");

    if(isPostScriptUnChkd != null && isPostScriptUnChkd.equals(Boolean.FALSE)) 
    {
      page.setData(APPLY_POST_SCRIPT, hpRB.getString("YES"));
      Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");
      String postScriptLoc = (String)steps.getData("postScriptLocation");

      page.setData(POST_SCRIPT_LOC, postScriptLoc);

      if (applyPostAsRoot != null && applyPostAsRoot.equals(Boolean.TRUE))
        page.setData(APPLY_POST_AS_ROOT, hpRB.getString("YES"));
      else
        page.setData(APPLY_POST_AS_ROOT, hpRB.getString("NO"));
    }
    else 
      page.setData(APPLY_POST_SCRIPT, hpRB.getString("NO"));

    return super.prepareData(pageInfo);

  }

  /**
   * Generates the DD for the HyperGrid from the given list of nodes. The
   * result is a tree whose group nodes hold only their selected child nodes;
   * a group is added to the root only if at least one child is selected.
   * Each group node's text is the group name with the number of selected
   * and total child nodes.
   * @param pageInfo the PageInfo object
   * @param list The list of nodes for which the GridData is generated.
   * @return the root node of the HyperGrid data
   */
  private DictionaryData getHGridData(PageInfo pageInfo, ArrayList list)
  {
    // Element 0 becomes the root, and the loop below starts at index 1 so the root is not
    // processed twice.
    DictionaryData rootNode = createHGridNode((DictionaryData)list.get(0));
    DictionaryData groupNode = null;
    int numNodes = list.size();
    int numChildNodes = 0;
    int totalChildNodes = 0;
    // Ensures each type-2 node is attached to the root once, at its first selected child; a node
    // with no selected children is never attached, although its text is still formatted.
    boolean groupAlreadyAdded;


    groupAlreadyAdded = false;
    for (int i=1; i<numNodes; i++)
    {
      DictionaryData listNode = (DictionaryData)list.get(i);
      // create a hgrid node to add to the root node
      DictionaryData node = createHGridNode(listNode);
      int nodeType = ((Integer)listNode.selectValue(null,"nodeType")).intValue();

      // A new type-2 node finishes the previous one's text with its counts before the counters are
      // reset.
      if(nodeType == 2)
      {
        if(groupNode != null)
        {
          String groupName = (String) groupNode.selectValue(null,TEXT_ATTR);
          String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes,
                                              totalChildNodes);
          groupNode.put(TEXT_ATTR,nodeTxt); 
        }
        groupNode = node;

        // reset the counters to zero for next group
        numChildNodes = 0;
        totalChildNodes = 0;
        groupAlreadyAdded = false;
      }
      else if(nodeType == 3)
      {
        // Counts every type-3 node under the current group, while numChildNodes counts only the
        // selected ones; three packages with two selected give the counts 2 and 3.
        totalChildNodes++;

        boolean selected = ((Boolean)node.selectValue(null,SELECTED_ATTR)).booleanValue();
        if(selected)
        {
          // Groups are appended to the root when their first selected child appears, so the root
          // lists them in the list's order.
          addChildToParent(node, groupNode);
          numChildNodes++;

          if (!groupAlreadyAdded)
          {
            addChildToParent(groupNode,rootNode);
            groupAlreadyAdded = true;
          }
        }
      }
    }
    // set the text of the last group node
    if(groupNode != null)
    {
      // The last group has no following type-2 node to finish its text, so it is done after the
      // loop.
      String groupName = (String) groupNode.selectValue(null,TEXT_ATTR);
      String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes,
                                                totalChildNodes);
      groupNode.put(TEXT_ATTR,nodeTxt); 
    }
    

    return rootNode;
  }
  
  /**
   * Builds a new grid node that copies the text, expandable, selected and disabled values from the
   * list node and starts with an empty child list, so the list's own nodes are left unchanged.
   */
  private DictionaryData createHGridNode(DictionaryData listNode)
  {
    DictionaryData aHGridNode = new DictionaryData();
    
    ListDataObjectList childNodeList = new ListDataObjectList();
    aHGridNode.put(NODES_ATTR, childNodeList);
    aHGridNode.put(TEXT_ATTR, (String) listNode.selectValue(null,TEXT_ATTR));
    aHGridNode.put("expandable", (String) listNode.selectValue(null,"expandable"));
    aHGridNode.put(SELECTED_ATTR, (Boolean) listNode.selectValue(null,SELECTED_ATTR));
    aHGridNode.put("disabled", (Boolean) listNode.selectValue(null,"disabled"));  
    
    return aHGridNode;
  }
  
  /**
   * Appends to the child list stored on the parent, which exists only for nodes built by
   * createHGridNode.
   */
  private void addChildToParent(DictionaryData childNode, DictionaryData parentNode)
  {
      ListDataObjectList childListOfParent = (ListDataObjectList)
                             parentNode.selectValue(null, 
                             UIConstants.NODES_ATTR.getAttributeName());
      childListOfParent.addItem(childNode);
  }                          

  /**
   * Formats the NUMBER_OF_PKGS_SELECTED pattern with the group name, the selected count and the
   * total count as arguments 0, 1 and 2; for example ("h1", 2, 3).
   */
  private String getNodeTxt(PageInfo pageInfo, String groupName, int numSelHosts,
                                                         int totalHosts)
                                                         
  {
    Object[] args = new Object [] { groupName, new Integer(numSelHosts), 
                                               new Integer(totalHosts) };
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    String nodeTxt =  MessageFormat.format(hpRB.getString("NUMBER_OF_PKGS_SELECTED"), 
                                                          args);
    return nodeTxt;
  }

}
