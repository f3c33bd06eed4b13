package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * <p>
 * Controller for the group properties step of the group wizard: group name,
 * maturity level and the hosts selected for the group.
 * </p>
 */

public class GroupPropertiesCtlr extends GroupTrainWizCtlr
{
        private final static String MATURITY ="maturity";
        private final static String MATURITY_VAL = "maturityVal";
        private final static String AVAIL_TARGETS = "availTargets";
        private final static String MATURITY_LIST = "maturityList";
        private final static String GROUP_NAME_MSG = "groupNameMsg";
        private final static String SEL_TARGETS_MSG = "selTargetsMsg";
        private final static String GROUP_NAME_ERROR = "groupNameError";
        private final static String SEL_TARGETS_ERROR = "selTargetsError";
        private static final String TARGET_SEL_SHUTTLE = "targetSelShuttle";

        /**
         * Constant String for LEADING Shuffler Items.
         */
        private static final String LEADING_SHUTTLE_ITEMS =
                TARGET_SEL_SHUTTLE + ":leading:items";

        /**
         * Constant String for Trailing Shuffler Items.
         */
        private static final String TRAILING_SHUTTLE_ITEMS =
                TARGET_SEL_SHUTTLE + ":trailing:items";

        /**
         * doNext method is called when user presses NEXT Button
         * The PageForward object returned from here has the Page Forwarding details,
         * or is null when validation failed.
         * 
         * @param pageInfo
         *
         * @return pageForward DetailsofthePageWhichIsForwarded
         *
         * @throws IOException
         * @throws ServletException
         */

        @Override
        protected PageForward doNext(PageInfo pageInfo)
                       throws IOException, ServletException
        {
                String groupName = null;
                Steps steps = getSteps(pageInfo);

                // Get the request parameters from the Page
                Map params = pageInfo.getQueryParams();

                // "action" is read without a null check, so the wizard must have stored it in the
                // steps before this page is submitted.
                String action = (String) steps.getData("action");

                // For Create Group Action, get the Group name
                 if(action.equals("createGroup"))
                 {
                         groupName = (String) params.get("groupName");
                         steps.setData("groupName",groupName);
                 }

                // Get the values of request parameters from the JSPage
                String maturitySelValue = (String) params.get(MATURITY);

                // Shuttle items arrive as one ";"-separated string per side, keyed by shuttle name
                // plus ":leading:items" or ":trailing:items"; each token becomes one "targetName"
                // entry.
                String availTargetsStr =
                        (String) params.get(LEADING_SHUTTLE_ITEMS);
                String selTargetsStr =
                        (String) params.get(TRAILING_SHUTTLE_ITEMS);

                // Convert the Available Targets & Selected Targets from Strings format to GenDataObjectList format
                GenDataObjectList availTargets = getListFromStr(availTargetsStr);
                GenDataObjectList selTargets = getListFromStr(selTargetsStr);

                // Set these values in JSP using steps
                steps.setData("maturitySelValue", maturitySelValue);

                // Both lists are stored before validation, so a page redisplayed after an error
                // keeps the user's shuttle contents and prepareData does not reload them from the
                // database.
                steps.setData(AVAIL_TARGETS, availTargets);
                steps.setData("selTargets", selTargets);

                PageForward pageForward = null;

                // Every check below runs even after an earlier one fails, so all empty-field
                // messages are set in a single pass instead of one per submit.
                boolean anError = false; // used when group name is empty or selected list is empty

                // If Group name is empty
                if(action.equals("createGroup") && ((groupName == null) || groupName.trim().length() == 0) )
                {
                        anError = true;
                        String title     = "NAME";
                        String error     = "GROUP_NAME_IS_EMPTY";
                        String infoMsg        = "SPECIFY_NAME_FOR_GROUP";
                        setErrorMsg(pageInfo, title, error, GROUP_NAME_MSG, infoMsg, GROUP_NAME_ERROR);
                }

                // If Target Selected shuttle is empty
                if(selTargets.getLength() == 0)
                {
                        anError = true;
                        String title     = "SELECTED_TARGETS";
                        String error     = "SEL_TARGET_LIST_IS_EMPTY";
                        String infoMsg   = "ATLEAST_ONE_TARGET_SHOULD_BE_SELECTED";
                        setErrorMsg(pageInfo, title, error, SEL_TARGETS_MSG, infoMsg, SEL_TARGETS_ERROR);
                }

                if(action.equals("createGroup"))
                {
                // The uniqueness lookup is skipped for an empty or blank name, which already has
                // its own message above; only a non-blank name costs a database round trip.
                if( (groupName != null) && (groupName.trim().length() !=0) )
                {
                        HostPatchManager hpm = HostPatchManager.getInstance();
                        Connection conn = HostPatchUtil.getConnection(pageInfo);
                        try
                        {
                                // The group name must not be used by an existing group
                                HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn,groupName);
                                // Any existing group with this name blocks creation; the message
                                // is formatted with the entered name as its argument.
                                if(hpGroup != null)
                                {
                                        anError = true;
                                        String title = "NAME";
                                        String infoMsg = "SPECIFY_UNIQUE_NAME_FOR_GROUP";
                                        Object[] args = {groupName} ;
                                        ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
                                        String error = MessageFormat.format(hpRb.getString("ALREADY_EXISTING_GROUP_ERR"),args);
                                        setErrorMsg(pageInfo, title, error, GROUP_NAME_MSG, infoMsg, GROUP_NAME_ERROR);
                                }
                        }
                        catch(SQLException se)
                        {
                                anError = true;
                                // Show the stack trace if an SQL Exception occurs
                                showMessageWithDetails(pageInfo,
                                                           "error",
                                                                se.toString(), HostPatchUtil.getStackTrace(se), 
                                                                     "HIDE_TRACE",
                                                                                "SHOW_TRACE" );
                                HostPatchUtil.logError("GroupPropertiesCtlr.doNext: ", se);
                        }
                        finally
                        {
                                // The connection is closed in finally so it is released whether
                                // the lookup succeeds, finds a duplicate or throws; a failure to
                                // close is only logged.
                                try
                                {
                                        conn.close();
                                }
                                catch(SQLException se)
                                {
                                        HostPatchUtil.logError("GroupPropertiesCtlr.doNext: ", se);
                                }
                        }
                }
                }

                // Since the Checks are Successfully done (done with validations).Proceed with Next Page
                if( !anError )
                    pageForward = super.doNext(pageInfo);

                return pageForward;

         }


        /**
         * Builds the maturity choices on every display, but loads hosts only on the first display
         * of this step, when no available list is stored yet.
         */
        @Override
        protected PageForward prepareData(PageInfo pageInfo)
                    throws IOException, ServletException
        {
                StepPage page = getCurrentPage(pageInfo);
                // get the ListofMaturity Levels ( Alpha, Beta & Stable)
                ListDataObjectList maturityList = getMaturityList(pageInfo);
                page.setData(MATURITY_LIST, maturityList);
                GenDataObjectList availTargets;
                Steps steps = getSteps(pageInfo);

                availTargets = (GenDataObjectList)steps.getData(AVAIL_TARGETS);

                // if available target list is null, then get the hosts list from DB
                if(availTargets == null)
                {
                     // As in doNext, "action" must already be set in the steps.
                     String action = (String)steps.getData("action");
                     // If it is Edit Action, show Hosts assigned to a group
                     if(action.equals("editGroup"))
                     {
                          // For an edit, the group's current hosts and maturity seed the selection
                          // before the available list is loaded.
                          String groupName = (String)steps.getData("groupName");
                          GenDataObjectList selTargets = getGroupHosts(pageInfo,groupName);
                          String groupMaturity = getGroupMaturity(pageInfo,groupName);
                          // A null maturity, from a missing group or a failed read, leaves any
                          // earlier selection in place.
                          if(groupMaturity != null)
                                 steps.setData("maturitySelValue",groupMaturity);

                          steps.setData("selTargets",selTargets);
                     }
                     // The available list holds all patchable hosts, not only those outside the
                     // group, so hosts already selected can also show on the available side.
                     availTargets = getAvailableHosts(pageInfo);

                     steps.setData(AVAIL_TARGETS, availTargets);
                }
                return super.prepareData(pageInfo);
        }


         /**
         * Private method to return List of Maturity Levels
         * 
         * @return ListDataObjectList List of MaturityLevels
         */
        private ListDataObjectList getMaturityList(PageInfo pageInfo)
        {
                // The stored values and the display labels are parallel arrays; index i of one
                // matches index i of the other, so both must keep the same order and length.
                final int mL = 3;
                String maturityLvl[] = new String[mL];
                String maturityLvlVal[] = new String[mL];
                maturityLvlVal[0] = "alpha";
                maturityLvlVal[1] = "beta"; 
                maturityLvlVal[2] = "stable";
                ResourceBundle hpRB =HostPatchUtil.getResourceBundle(pageInfo);
                maturityLvl[0] = hpRB.getString("ALPHA");
                maturityLvl[1] = hpRB.getString("BETA");
                maturityLvl[2] = hpRB.getString("STABLE");

                ListDataObjectList maturityList = new ListDataObjectList();
                for( int i = 0; i < maturityLvl.length; i++)
                {
                        DictionaryData aDict = new DictionaryData();
                        // Each entry carries the localized label under MATURITY and the stored
                        // value under MATURITY_VAL, for example "BETA" text with the value "beta".
                        aDict.put(MATURITY, maturityLvl[i]);
                        aDict.put(MATURITY_VAL, maturityLvlVal[i]);
                        maturityList.addItem(aDict);
                 }

                 return(maturityList);
         }


       /**
         * Private method that fetches the Hosts For a Given Group and converts the Hosts to GenDataObject List format and returns it
         *
         * @param groupName - Name of The Group
         *
         * @return GenDataObjectList List of Hosts
         */
        private GenDataObjectList getGroupHosts(PageInfo pageInfo, String groupName)
        {
                // Returns an empty list when the group is missing or the query fails; the error is
                // shown on the page instead of being thrown.
                GenDataObjectList hostList = new GenDataObjectList(false,10);
                Connection conn = HostPatchUtil.getConnection(pageInfo);
                HostPatchManager hpm = HostPatchManager.getInstance();

                try
                {
                        HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn,groupName);
                        if(hpGroup != null)
                        {
                                // Get the hosts assigned to a Group
                                HostPatchHost[] hpHosts = hpGroup.getHosts(conn, "OPERATOR_TARGET");
                                for(int i = 0; i < hpHosts.length;i++)
                                {
                                        String hostName = hpHosts[i].getName();
                                        DictionaryData aDict = new DictionaryData();
                                        aDict.put("targetName", hostName);
                                        hostList.addItem(aDict);
                                }
                         }
                         else
                         {
                                  // A group missing at edit time sets a page error and leaves the
                                  // selection empty.
                                  String title = "ERROR";
                                  String error = "GROUP_NOT_FOUND";
                                  setErrorMsg(pageInfo, title, error);
                         }
                }
                catch(SQLException se)
                {
                         showMessageWithDetails(pageInfo,
                                                "error",
                                                        se.toString(), HostPatchUtil.getStackTrace(se), 
                                                                "HIDE_TRACE",
                                                                       "SHOW_TRACE" );
                         HostPatchUtil.logError("GroupPropertiesCtlr.getGroupHosts: ", se);
                }
                finally
                {
                       // Closed in finally so every path releases the connection; a close failure
                       // is logged and does not hide the list.
                       try
                       {
                                conn.close();
                       }
                       catch(SQLException se)
                       {
                                 HostPatchUtil.logError("GroupPropertiesCtlr.getGroupHosts: closing conn ", se);
                       }
                 }
                 return hostList;
         }

       /**
         * Private method that fetches the maturity level of a Given Group
         *
         * @param groupName - Name of The Group
         *
         * @return String maturity level of the group, or null if it could not be read
         */
        private String getGroupMaturity(PageInfo pageInfo, String groupName)
        {
                // Returns null when the group is missing or the query fails, so the caller keeps
                // any current maturity value.
                Connection conn = HostPatchUtil.getConnection(pageInfo);
                HostPatchManager hpm = HostPatchManager.getInstance();String maturity = null ;

                try
                {
                        HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn,groupName);
                        if(hpGroup != null)
                        {
                                // Get the maturity level of the Group
                                maturity = hpGroup.getMaturityLevel(conn);
                         }
                         else
                         {
                                  String title = "ERROR";
                                  String error = "GROUP_NOT_FOUND";
                                  setErrorMsg(pageInfo, title, error);
                         }
                }
                catch(SQLException se)
                {
                        showMessageWithDetails(pageInfo,
                                               "error",
                                               se.toString(), HostPatchUtil.getStackTrace(se), 
                                                    "HIDE_TRACE",
                                                           "SHOW_TRACE" );
                        HostPatchUtil.logError("GroupPropertiesCtlr.getGroupMaturity: ", se);
                }
                finally
                {
                        // Same close-in-finally rule as the other lookups.
                        try
                        {
                                conn.close();
                        }
                        catch(SQLException se)
                        {
                                HostPatchUtil.logError("GroupPropertiesCtlr.getGroupMaturity: closing conn ", se);
                        }
                 }
                 return maturity;
        }


       /**
        * Private Method that return GenDataObjectList Object for All patchable Hosts, sorted by name
        *
        * @param pageInfo
        * @return  List of Available Hosts for populating a selection list
        */
        private GenDataObjectList getAvailableHosts(PageInfo pageInfo)
        {
                // Returns an empty list if the query fails; the error is shown on the page.
                GenDataObjectList hostList = new GenDataObjectList(false,10);
                Connection conn = HostPatchUtil.getConnection(pageInfo);
                HostPatchManager hpm = HostPatchManager.getInstance();
                try
                {
                        String[] hosts = hpm.getPatchableHosts(conn);
                        // The array is copied into a list so it can be sorted; the sort is
                        // case-sensitive String order, so "Zeta" comes before "alpha".
                        ArrayList al = new ArrayList();
                        for(int i = 0; i < hosts.length; i++)
                        {
                               al.add(hosts[i]);
                         }
                              
                        // sort the host names
                        Collections.sort(al);
                          
                        for(int i = 0; i < al.size(); i++)
                        {
                                  DictionaryData aDict = new DictionaryData();
                                  aDict.put("targetName", (String) al.get(i));
                                  hostList.addItem(aDict);
                        }
                 }
                 catch(SQLException se)
                 {
                         showMessageWithDetails(pageInfo,
                                                "error",
                                                        se.toString(), HostPatchUtil.getStackTrace(se), 
                                                                "HIDE_TRACE",
                                                                       "SHOW_TRACE" );
                         HostPatchUtil.logError("GroupPropertiesCtlr.getAvailableHosts: ", se);
                 }
                 finally
                 {
                       // Closed in finally on every path; a close failure is only logged.
                       try
                       {
                                conn.close();
                       }
                       catch(SQLException se)
                       {
                                 HostPatchUtil.logError("GroupPropertiesCtlr.getAvailableHosts: closing conn ", se);
                       }
                 }
                 return hostList;
         }


       /**
         * Private Method Takes a ";"-separated String as input and converts it to GenDataObjectList Format and returns the GenDataObjectList
         *
         * @param aStr
         * @return aList GenDataObjectList
         */

        private GenDataObjectList getListFromStr(String aStr)
        {
                 // An empty string or one made only of ";" gives an empty list, which doNext
                 // reports as no selected targets; empty tokens between separators are skipped, so
                 // "a;;b" gives two entries.
                 GenDataObjectList aList = new GenDataObjectList(false,10);
                 // StringTokenizer throws NullPointerException on a null string, so the shuttle
                 // parameter must be present in the request.
                 StringTokenizer aST = new StringTokenizer(aStr, ";");
                 while(aST.hasMoreTokens())
                 {
                         String targetName = aST.nextToken();
                         DictionaryData aDict = new DictionaryData();
                         aDict.put("targetName",targetName);
                         aList.addItem(aDict);
                 }
                  return aList;
        }
}// End of Class
