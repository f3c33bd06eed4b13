package oracle.sysman.eml.admin.rep;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Collects the role wizard's page inputs into one cached Hashtable under the "role_cache" key, one
 * branch per wizard page.
 */
public class RolePrivsData  implements Constants, RepConstants
{
  private static final Category m_log =
  Category.getInstance(RolePrivsData.class);

  private static String cacheStr = "role_cache";

  /**
   * This method sets all the data needed for the current page.
   * In all cases where a shuttle possibly exists, the name values of the selected
   * values are loaded into the cache.
   */
  private static String setData(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    PageUtil.decodePageProperties(page);
    // Error texts are appended here and returned; an empty result means no error was found.
    String errMsg="";
    String pageName=page.getName();
    String operation=PageUtil.getDecodedProperty(page, "operation");
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                      "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request=context.getServletRequest();
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),request);
    String roleDesc="";  //role desc is optional field
    String roleName="";
    PageUtil.getDecodedProperty(page, "typeChoice");
    int i, j;
    int len=0;
    String eventName=event.getName();

    //retrieve the data cached previously and make changes to that Hashtable
    Hashtable cacheData=getCachedObject(context);
    // Width of each selected-target-privilege row, which needs at least 6 columns because indexes
    // 0-5 are always written.
    int columns=PrivData.getColumnSize(context, cacheData);
    if (m_log.isInfoEnabled())
    m_log.info("pageName="+pageName);

    if (pageName.equals("admin/rep/rolePrivsSystem"))
    {
      roleDesc = event.getParameter("roleDescription");
      // When editing, the role name comes from the page property, not from a request parameter.
      if (operation.equals("edit"))
      {
        roleName=PageUtil.getDecodedProperty(page, "roleName");
      }
      else
      {
        roleName=event.getParameter("roleName");
      }
      // The description is optional, so a missing field is stored as "" rather than null.
      if (roleDesc == null)
      {
        roleDesc = "";
      }
      if (m_log.isInfoEnabled())
      m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      cacheData.put("roleDescription", roleDesc);
    }
    else
    {
      roleName=PageUtil.getDecodedProperty(page, "roleName");
      // This may be null if the system page has not stored a description yet.
      roleDesc=(String) cacheData.get("roleDescription");
      if (m_log.isInfoEnabled())
      m_log.info("roleName="+roleName+" roleDesc="+roleDesc);

      if (pageName.equals("admin/rep/rolePrivsRoles"))
      {
        String [][] availRoles=(String [][]) cacheData.get("availRole");
        if (availRoles == null)
        {
          availRoles=getAvailableRoles(context, cacheData);
          cacheData=getCachedObject(context);
          cacheData.put("availRole", availRoles);
          setCachedObject(context, cacheData);
          cacheData=getCachedObject(context);
        }
        //Unload the shuttle selections
        String[] tempRoles=event.getParameterValues("roleShuttle:trailing:items");
        Vector tempRoleVector = new Vector();
        if (tempRoles == null)
        {
          tempRoles = new String[0];
        }
        for (i = 0; i < tempRoles.length; i++)
        {
           tempRoleVector=AdminUtil.getShuttleItems(tempRoles[i], tempRoleVector);
        }
        tempRoles = new String[tempRoleVector.size()];
        tempRoleVector.copyInto(tempRoles);
        
        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey[] keys = new CollationKey[tempRoles.length];
        CollationKey nullKey = coll.getCollationKey("");
        // A null collation key is replaced by the key of "", so the sort never sees a null key.
        for (i = 0; i < tempRoles.length; i++)
          {
            keys[i] = coll.getCollationKey(tempRoles[i]);
            if (keys[i] == null)
              keys[i] = nullKey;
          }
        SortVector.quickSortItemsByCollKey(keys, tempRoles);
        
        // Sort availRoles
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        for (i = 0; i < availRoles.length; i++)
          {
            keys1[i] = coll.getCollationKey(availRoles[i][0]);
            if (keys1[i] == null)
              keys1[i] = nullKey;
          }
        SortVector.quickSortItemsByCollKey(keys1, availRoles);

        // Each selected role gets exactly one row; a matched row shares the availRoles array
        // itself rather than a copy.
        String [][] newRoles = new String[tempRoles.length][2];
        // Merge of the two sorted lists. A selected role with no available match is kept with ""
        // as its second column.
        for (i=0, j=0; i<tempRoles.length && j<availRoles.length;)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("comparing temp " + tempRoles[i] + " to " + availRoles[j][0]);
            int comp = tempRoles[i].compareTo(availRoles[j][0]);
            if (comp == 0)
              {
                // selected role found among the available roles
                newRoles[i] = availRoles[j];
                i++;
                j++;
                continue;
              }
            if (comp < 0)
              {
                newRoles[i][0] = tempRoles[i];
                newRoles[i][1] = "";
                i++;
                continue;
              }
            j++;
          }
        // add rest
        for (; i<tempRoles.length; i++)
          {
            newRoles[i][0] = tempRoles[i];
            newRoles[i][1] = "";
          }
        cacheData.put("roles", newRoles);
      }
      else if (pageName.equals("admin/rep/rolePrivsSystemPriv"))
      {
        //detect No Operation button - not required on this page - flash message
        try
        {
          // Start from the default flags so an unchecked box keeps its default value; only checked
          // boxes become "true".
          String[] newPrivs = new String[SYS_PRIV_LEN];
          System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
          
          String priv,privSel;
          // The length is parsed only to detect the table. A missing or non-numeric value throws
          // NumberFormatException, so sys_privs is left unchanged and ERROR_NO_OPERATION is
          // returned.
          len=Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));

          for (i=0; i<newPrivs.length; i++)
          {
             // This value is used only for logging.
             priv=event.getParameter("roleAdminSysPrivsTable:value:"+(new Integer(i)).toString());
             privSel=event.getParameter("roleAdminSysPrivsTable:sysPriv:"+(new Integer(i).toString()));
             if (privSel != null)
             {
               if (m_log.isDebugEnabled())
               m_log.debug("found system priv "+priv+" privSel "+privSel);
               newPrivs[i]="true";
             }
          }
          cacheData.put("sys_privs", newPrivs);
        }
        catch(java.lang.NumberFormatException e)
        {
          errMsg=errMsg+rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg="+errMsg+" len="+len);
        }
      }
      else if (pageName.equals("admin/rep/rolePrivsTarget"))
      {
        //unload the target shuttle
        String[] tempTargets=event.getParameterValues("targetShuttle:trailing:items");
        Vector tempTargetVector = new Vector();

        //Unload Targets being currently viewed - titles, values and data
        String[][] tempTargetNames;
        String [][]availTargets = (String[][]) cacheData.get("availTargets");
        // Available targets are fetched once and cached. Columns are 0 group title, 1 target
        // title, 2 target name, 3 target type name, 4 target type title.
        if (availTargets == null)
          {
            Vector availTs = getAvailableTargets(context);
            availTargets = new String [availTs.size()][5];
            availTs.copyInto(availTargets);
            cacheData.put("availTargets", availTargets);
          }

        if (tempTargets == null)
        {
          tempTargets = new String[0];
        }
        for (i = 0; i < tempTargets.length; i++)
        {
          tempTargetVector = AdminUtil.getNestedShuttleItems(tempTargets[i], tempTargetVector);
        }
        if (m_log.isInfoEnabled())
         {
          m_log.info("temp_selected_vector.size()="+tempTargetVector.size());
          m_log.info("tempTargets.length="+tempTargets.length);
         }
        // Rows are [0] target name and [1] target type name.
        tempTargetNames = new String[tempTargetVector.size()][2];
        tempTargetVector.copyInto(tempTargetNames);
        String [][] selectedTargetPrivileges = (String [][])cacheData.get("selected_target_privs");
        if (selectedTargetPrivileges == null)
          selectedTargetPrivileges = new String [0][columns];
        
        //      sort selectedTargetPrivs
        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey[] keys1 = new CollationKey[selectedTargetPrivileges.length];
        CollationKey [] keys2 = new CollationKey[tempTargetNames.length]; 
        CollationKey nullKey = coll.getCollationKey("");
        Vector selectedTargetPrivsVector = new Vector();
        for (i = 0; i < selectedTargetPrivileges.length; i++)
        {
          // The key is type followed by name. Lines 251 and 262 build the same key, so the sort
          // order and the merge comparison agree.
          keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]
                                          + selectedTargetPrivileges[i][2]);
          if (keys1[i] == null)
          {
            keys1[i] = nullKey;
          }
        }
        SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);

        for (i = 0; i < tempTargetNames.length; i++)
        {
          keys2[i] = coll.getCollationKey(tempTargetNames[i][1]
                                          + tempTargetNames[i][0]);
          if (keys2[i] == null)
          {
            keys2[i] = nullKey;
          }
        }
        SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);

        // Both lists are sorted by the same key. If equal, the existing row and its privileges are
        // kept. If comp < 0, the stored target has left the shuttle and is dropped. If comp > 0, a
        // new row is added.
        for (i=0, j=0; i< selectedTargetPrivileges.length && j < tempTargetNames.length;)
        {
          int comp = coll.compare(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2], 
                                  tempTargetNames[j][1]+tempTargetNames[j][0]);
          if (comp == 0)
          {
            // found existing target
            if (m_log.isDebugEnabled())
              m_log.debug("Found existing target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
            selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
            i++;
            j++;
            continue;
          }
          if (comp < 0)  
          {
            // previous selectedTargetPrivilege
            i++;
            continue;
          }
          // comp > 0  new target
          String thisPriv[] = new String[columns];
          thisPriv[2] = tempTargetNames[j][0];
          thisPriv[3] = tempTargetNames[j][1];
          for (int l=0; l < availTargets.length; l++)
          {
            if (thisPriv[2].equals(availTargets[l][2])
                && thisPriv[3].equals(availTargets[l][3]))
            {
              thisPriv[0] = availTargets[l][0]; // group title
              thisPriv[1] = availTargets[l][1]; // target title
              thisPriv[4] = availTargets[l][4]; // target type title
              break;
            }
          }
          thisPriv[5] = "true"; // selected
          for (int k=6; k< columns; k++)
            thisPriv[k] = "false"; // no privs selected
          selectedTargetPrivsVector.addElement(thisPriv);
          if (m_log.isDebugEnabled())
            m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
          j++;
        } // end for loop
        // add rest
        for (; j < tempTargetNames.length; j++, i++)
        {
          String thisPriv[] = new String[columns];
          thisPriv[2] = tempTargetNames[j][0]; // target name
          thisPriv[3] = tempTargetNames[j][1]; // target type name
          for (int l=0; l < availTargets.length; l++)
          {
            if (thisPriv[2].equals(availTargets[l][2])
                && thisPriv[3].equals(availTargets[l][3]))
            {
              thisPriv[0] = availTargets[l][0]; // group title
              thisPriv[1] = availTargets[l][1]; // target title
              thisPriv[4] = availTargets[l][4]; // target type title
              break;
            }
          }
          thisPriv[5] = "true"; // selected
          for (int k=6; k< columns; k++)
            thisPriv[k] = "false"; // no privs selected
          selectedTargetPrivsVector.addElement(thisPriv);
        } // end for loop
        selectedTargetPrivileges = new String [selectedTargetPrivsVector.size()][columns];
        selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
        cacheData.put("selected_target_privs", selectedTargetPrivileges);
        if (m_log.isInfoEnabled())
          m_log.info("Setting SELECTED_TARGET_PRIVS length="+selectedTargetPrivileges.length);
      }
      else if (pageName.equals("admin/rep/rolePrivsTargetPriv"))
      {
        /* look up all the selected values of the visible rows and save them */
        if (m_log.isInfoEnabled())
          m_log.info("from target privileges page");
        String groupPriv=event.getParameter("groupKey");
        if (m_log.isInfoEnabled())
          m_log.info("groupPriv is "+groupPriv);
        String privData[][] = (String[][])cacheData.get("selected_target_privs");
        int start=0;
        Vector targetPrivsChoices=new Vector();
        String size = page.getProperty("size");
        String val = page.getProperty("privTableValue");
        String eventSize = event.getParameter("size");
        String eventVal = event.getParameter("privTableValue");
        boolean listing = false;
        if (eventSize != null && eventSize.length() > 0)
          listing = true;
        if (privData == null)
        {
          privData = new String[0][columns];
        }
        if (m_log.isInfoEnabled())
          m_log.info("size="+size+" val="+val+ 
                     " eventSize=" + eventSize +
                     " eventVal=" + eventVal);
        // The page's privTableValue is 1-based, and start is the 0-based first visible row. For
        // example, "11" gives start 10, and with length 10 rows 10-19 are read from the request. A
        // bad value leaves start at 0 and adds an error.
        if (size != null && size.length() > 0)
        {
          if (val != null && val.length() > 0)
          {
            try
            {
              start = Integer.parseInt(val) - 1;
            }
            catch(java.lang.NumberFormatException e)
            {
              errMsg=errMsg+rb.getString("ERROR_NO_OPERATION");
              m_log.warn("errMsg="+errMsg+" val="+val);
            }
          }
          if (start < 0)
            start = 0;
        }

        try
        {
          len=Integer.parseInt(event.getParameter("roleAdminTargetPrivsTable:length"));
          // Rows outside [start, privLen) are not on screen, so they are carried over unchanged.
          int privLen = start + len;
          // The add-target-to-group flag is the second to last column.
          int addTargetIndex = columns - 2;
          int columnIndex = 1;
          // Request parameters are numbered from 0 within the visible window, so index equals i -
          // start.
          int index=0; // to handle start != 0
          if (m_log.isInfoEnabled())
            m_log.info("roleAdminTargetPrivsTable:length="+len+" privLen="+privLen+
                       " start="+start+" privData.length="+privData.length);
          
          for (i=0; i<privData.length; i++)
          {
            if (i < start || i >= privLen)
            {
              targetPrivsChoices.addElement(privData[i]);
              continue; // get next one
            }
            boolean found = false;
            // Checkbox tarPriN maps to column N+4; for example, tarPri1 is column 5.
            for (j = 5, columnIndex=1; j < columns; j++, columnIndex++)
            {
              String columnString = (new Integer(columnIndex)).toString();
              String priv=event.getParameter("roleAdminTargetPrivsTable:tarPri"+
                                             columnString+":"+
                                             (new Integer(index)).toString());
              if (m_log.isDebugEnabled())
                m_log.debug("found j="+j+" "+"roleAdminTargetPrivsTable"+":"+
                            "tarPri"+
                            columnString+":"+
                            (new Integer(i)).toString()+" = "+
                            priv);
              if (priv != null)
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Setting privData["+i+"]["+j+"] true");
                found = true;
                privData[i][j] = "true";
              }
              else
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Setting privData["+i+"]["+j+"] false");
                privData[i][j] = "false";
              }
            } // end for loop over privileges
            
            // batchAssign applies a single privChoice to every visible row; otherwise each row's
            // own combo is read. View, Operator and Full set exactly one of columns 5-7 and
            // override the checkbox values read above. None clears all three and resets found.
            if (eventName.equals("batchAssign"))
            {
              String value = event.getParameter("privChoice");
              if (value != null)
                {
                  found = true;
                  if (value.equals("View"))
                    {
                      privData[i][5] = "true";
                      privData[i][6] = "false";
                      privData[i][7] = "false";
                    }
                  else if (value.equals("Operator"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "true";
                      privData[i][7] = "false";
                    }
                  else if (value.equals("Full"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "false";
                      privData[i][7] = "true";
                    }
                  else if (value.equals("None"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "false";
                      privData[i][7] = "false";
                      found = false;
                    }
                }
            }
            else
              {
                String comboNameString = "privilegeChoice";
                String value = event.getParameter("roleAdminTargetPrivsTable:"+comboNameString
                                                  +":"+(new Integer(i-start)).toString());
                if (value != null)
                  {
                    found = true;
                    if (value.equals("View"))
                      {
                        privData[i][5] = "true";
                        privData[i][6] = "false";
                        privData[i][7] = "false";
                      }
                    else if (value.equals("Operator"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "true";
                        privData[i][7] = "false";
                      }
                    else if (value.equals("Full"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "false";
                        privData[i][7] = "true";
                      }
                    else if (value.equals("None"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "false";
                        privData[i][7] = "false";
                        found = false;
                      }
                }
              }
            
            // Turn on addTarget privilege for target that user indicated he wanted to associate.
            if (privData[i][0] != null &&
                privData[i][0].equals(groupPriv))
            {
              privData[i][addTargetIndex] = "true";
              if (m_log.isInfoEnabled())
                m_log.info("Set add target to group for "+privData[i][0]+" "+
                           privData[i][2]+" index="+addTargetIndex);
              found = true;
            }
            else
              {
                if (m_log.isInfoEnabled())
                  m_log.info("name="+privData[i][0]+" groupPriv="+groupPriv);
              }
            // A visible row with no privilege left is removed from the selection, except on sort
            // or paging (listing), where rows must survive unchanged.
            if (found || eventName.equals("sort") || listing)
            {
              targetPrivsChoices.addElement(privData[i]);
            }
            index++;
          } // end for #visible rows
          privData = new String[targetPrivsChoices.size()][columns];
          targetPrivsChoices.copyInto(privData);
        }
        catch(java.lang.NumberFormatException e)
        {
          // A missing or non-numeric table length clears all stored target privileges.
          len=0;
          privData = new String[0][columns];
        }
        cacheData.put("selected_target_privs", privData);
        PrivData.doGenericBatch(context, page, event, cacheStr);
      }
      else if (pageName.equals("admin/rep/rolePrivsUsers"))
      {
        if (m_log.isInfoEnabled())
          m_log.info("from users page");
        String[] tempUser=event.getParameterValues("userShuttle:trailing:items");
        Vector tempUserVector = new Vector();

        if (tempUser == null)
        {
          tempUser = new String[0];
        }
        for (i = 0; i < tempUser.length; i++)
        {
           tempUserVector=AdminUtil.getShuttleItems(tempUser[i], tempUserVector);
        }
        tempUser = new String[tempUserVector.size()];
        tempUserVector.copyInto(tempUser);
        if (m_log.isDebugEnabled())
          for (i=0; i<tempUser.length; i++)
          {
            m_log.debug("user["+i+"]="+tempUser[i]);
          }
        
        cacheData.put("selected_users", tempUser);
      }
      else
      {
        //from summary page
        if (m_log.isDebugEnabled())
        m_log.debug("from summary page");
      }
    }

    setCachedObject(context, cacheData);
    return(errMsg);
  }
}
