package oracle.sysman.eml.admin.rep;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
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

public class UserData implements Constants, RepConstants
{
  // Category for logging
  private final static Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";


   /**
   *
   *  Stores the data entered in the forms in variables
   *
   * @param context the rendering context
   * @param page the page being rendered
   * @param event holds the data to be rendered
   * @return String generated error messages
   */
  private static String setData(BajaContext context, Page page, PageEvent event)
  {

    if (m_log.isInfoEnabled()) m_log.info("Entry");

    PageUtil.decodePageProperties(page);
    String errMsg = "";
    String pageName = page.getName();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
      context,
      "oracle.sysman.emSDK.svc.cache.CacheManager" );

    HttpServletRequest request = context.getServletRequest();
    request.getSession();
    Hashtable cacheData = getCachedObject(context);
    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String email = "";
    String [] passwords = (String [])(String [])cacheData.get("userPassword");
    String password = "";
    String passwordVerify = "";
    String isSuper = "";
    String isExAuth = (String)cacheData.get("isExAuth");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    String eventName = event.getName();
    int columns = PrivData.getColumnSize(context, cacheData);
    String source = (String)event.getParameter("source");

    if (m_log.isDebugEnabled())
    {
      for(Enumeration parms = event.getParameterNames(); parms.hasMoreElements();)
      {
        String parm = (String)parms.nextElement();
        String val = (String)event.getParameter(parm);
        m_log.debug("Event parameter ="+parm+" value="+val);
      }
    }

    if (m_log.isInfoEnabled()) m_log.info("pageName="+pageName);

    if (pageName.equals("admin/rep/editUser"))
    {
      // Create and Edit User pages

      if ((userName == null) || (userName.length() < 1))
      {
        if ( operation.equals("edit") )
        {
          userName = PageUtil.getDecodedProperty(page, "userName");
        } // if
        else
        {
          userName = (String)event.getParameter("userName");
        } // else
        userName = PrivData.resolveHashtoUserName(request, cacheStr,
                                                  userName);
      }

      // The passwords are captured only when the cache has fewer than two, so once a pair is
      // stored, later posts do not replace it.
      if ((passwords == null) || (passwords.length < 2))
      {
        password = (String)event.getParameter("userPassword");
        if ( password == null )  password = "";

        passwordVerify = (String)event.getParameter("verifyPassword");

        if ( passwordVerify == null )  passwordVerify = "";

        passwords = new String[] { password, passwordVerify };
        cacheData.put("userPassword", passwords);
      } // if

      email = (String)event.getParameter("emailAddress");

      if ((email == null) || (email.length() < 1))  email = "";

      isSuper = (String)event.getParameter("isSuper");

      // A missing isSuper is stored as "false", so later steps always find a value.
      if ((isSuper == null) || (isSuper.length() < 1))  isSuper = "false";

      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);

    } // if CREATE or EDIT

    else
    {
      email = (String)cacheData.get("emailAddress");

      if (m_log.isInfoEnabled()) m_log.info("userName="+userName);

      if (pageName.equals("admin/rep/editUserChoice"))
      {
        // Roles step for creating or editting a user

        String[][] availRoles = (String[][])(String[][])cacheData.get("availRole");

        // The available roles are loaded once and cached, so later visits reuse the cached list
        // and do not query it again.
        if ( availRoles == null )
        {
          // available roles are only loaded the first time we get to
          // the page as they shouldn't change
          availRoles = PrivData.getAvailableRoles(context, cacheData,
                                                  cacheStr);
          cacheData.put("availRole", availRoles);
        } // if

        // Process roles
        String[] tempRoles = event.getParameterValues("roleShuttle:trailing:items");
        Vector tempRoleVector = new Vector();
        int i;

        // Remember the selections here as user may choose Edit or Privs
        if ( tempRoles == null )
        {
          tempRoles = new String[0];
          if (m_log.isDebugEnabled()) m_log.debug("tempRoles is null");
        } // if

        for( i=0; i<tempRoles.length; i++)
        {
          if (m_log.isDebugEnabled()) m_log.debug("tempRoles["+i+"]="+
                       tempRoles[i]);
          tempRoleVector = AdminUtil.getShuttleItems(tempRoles[i],
                                                     tempRoleVector);
        } // for

        // Copy back to the string array
        tempRoles = new String[tempRoleVector.size()];
        tempRoleVector.copyInto(tempRoles);

        // Make a copy of the role names on the right side of the
        // shuttle and sort it for easier comparisons
        Collator coll = Collator.getInstance(java.util.Locale.getDefault());
        // Keys run parallel to tempRoles, and quickSortItemsByCollKey sorts the keys and the names
        // together, so names come out in collator order for the merge.
        CollationKey[] keys = new CollationKey[tempRoles.length];
        // An empty-string key stands in wherever getCollationKey returns null, so the sort never
        // sees a null key.
        CollationKey nullKey = coll.getCollationKey("");

        for(i=0; i<tempRoles.length; i++)
        {
          keys[i] = coll.getCollationKey(tempRoles[i]);
          if (keys[i] == null)
          {
            keys[i] = nullKey;
          }
        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys,tempRoles);

        CollationKey[] keys1 = new CollationKey[availRoles.length];

        for(i=0; i<availRoles.length; i++)
        {
          keys1[i] = coll.getCollationKey(availRoles[i][0]);
          if (keys1[i] == null)
          {
            keys1[i] = nullKey;
          }
        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys1,availRoles);

        // Walk down each list of items in one pass. This is more efficient
        // than searching availRoles for each item in temp roles and
        // is guaranteed to terminate especially when a very large
        // number of roles exist.
        String [][] newRoles = new String[tempRoles.length][2];
        int comp;
        int j =0;

        // Both arrays are sorted with the same collator, so one merge pass pairs them: equal names
        // take the cached row from availRoles, a smaller temp name is a role not in availRoles and
        // gets an empty second field, and a larger temp name means the available role was not
        // picked.
        for (i=0; (i<tempRoles.length) && (j<availRoles.length);)
        {
          if ( m_log.isDebugEnabled()) m_log.debug("comparing temp "+
                       tempRoles[i]+" to "+availRoles[j][0]);

          comp = coll.compare(tempRoles[i], availRoles[j][0]);

          if ( comp == 0 )
          {
            // found a match, keep the availRoles for the temp since
            // they have the privileges for the role
            if ( m_log.isDebugEnabled()) m_log.debug("found a match");
            // The stored row is the availRoles array itself, not a copy, so later changes to one
            // show in the other.
            newRoles[i] = availRoles[j];
            i++;
            j++;
          } // if
          else if ( comp < 0 )
          {
            // this indicates a new user assigned role
            // neither match so default role priv and move to the next
            // role to shuttle
            if ( m_log.isDebugEnabled()) m_log.debug("temp < avail");
            newRoles[i][0] = tempRoles[i];
            newRoles[i][1] = "";
            i++;
          } // else if
          else
          {
            if ( m_log.isDebugEnabled()) m_log.debug("temp > avail");
            // skip this role
            j++;
          } // else
        } // for

        // Temp roles left after availRoles runs out have no match, so each gets its name and an
        // empty second field, as in the less-than branch.
        for(;i<tempRoles.length;i++)
        {
          newRoles[i][0] = tempRoles[i];
          newRoles[i][1] = "";
        } // for

        cacheData.put("roles", newRoles);
      } // if specifying particular privs

      // handle events for sys privs
      else if ( pageName.equals("admin/rep/editUserSysPriv") )
      {
        int len = 0;
        try
        {
          // Each call starts from DEFAULT_SYSTEM_PRIVS, so a row's value becomes "true" when its
          // checkbox was posted and keeps the default otherwise.
          String[] newPrivs = new String[SYS_PRIV_LEN];
          System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
          // The table length is only parsed to check it. A non-numeric value sends control to the
          // catch and stores an error, and no privileges are saved.
          len = Integer.parseInt((String)event.getParameter("roleAdminSysPrivsTable:length"));

          for(int i=0; i < newPrivs.length; i++)
          {
            String priv = (String)event.getParameter("roleAdminSysPrivsTable:value:"+
                                                   new Integer(i).toString());
            String privSel = (String)event.getParameter("roleAdminSysPrivsTable:sysPriv:"+
                                                   new Integer(i).toString());

            if (privSel != null)
            {
              if (m_log.isDebugEnabled()) m_log.debug("found system priv "+
                           priv + " privSel " +privSel);
              newPrivs[i] = "true";
            } // if
          } // for

          cacheData.put("sys_privs", newPrivs);
        } // try
        catch (NumberFormatException e)
        {
          errMsg += rb.getString("ERROR_NO_OPERATION");
          cacheData.put("errMsg", errMsg);
        } // catch
      } // else if sys privs page

      // handle Targets page
      else if ( pageName.equals("admin/rep/editUserTargets") )
      {
        String[] tempTargets = event.getParameterValues("targetShuttle:trailing:items");

        Vector tempTargetVector = new Vector();
        int i;

        // Remember the selections here as user may choose to besure and do
        // a next step like General or Privileges
        if ( tempTargets == null )  tempTargets = new String[0];

        for(i=0; i<tempTargets.length; i++)
        {
          if (m_log.isDebugEnabled()) m_log.debug("tempTargets["+i+"]="+
                       tempTargets[i]);
          tempTargetVector = AdminUtil.getNestedShuttleItems(tempTargets[i],
                                                             tempTargetVector);
        } // for

        if (m_log.isInfoEnabled()) m_log.info("temp_selected_vector.size()="+
                     tempTargetVector.size());
        if (m_log.isInfoEnabled()) m_log.info("tempTargets.length="+tempTargets.length);
        String [][] tempTargetNames = new String[tempTargetVector.size()][2];
        tempTargetVector.copyInto(tempTargetNames);

        String[][] availTargets = (String[][])(String[][])cacheData.get("availTargets");

        if ( availTargets == null )
        {
          Vector availTs = PrivData.getAvailableTargets(context, cacheData, cacheStr);
          // getAvailableTargets may change the cached table, so it is read again before
          // availTargets is stored in it.
          cacheData = getCachedObject(context);
          availTargets = new String[availTs.size()][5];
          availTs.copyInto(availTargets);
          cacheData.put("availTargets", availTargets);
        } // if

        String[][] selectedTargetPrivileges = (String [][])(String [][])cacheData.get("selected_target_privs");

        if ( selectedTargetPrivileges == null )
        {
          // With nothing cached yet, an empty array makes the merge loop add every shuttle target
          // as new.
          selectedTargetPrivileges = new String[0][columns];
        }

        // Make a copy of the target names on the right side of the
        // shuttle and sort it for easier comparisons
        Collator coll = Collator.getInstance(java.util.Locale.getDefault());
        CollationKey [] keys1 = new CollationKey[selectedTargetPrivileges.length];
        CollationKey [] keys2 = new CollationKey[tempTargetNames.length];
        CollationKey nullKey = coll.getCollationKey("");

        // this vector stores the target privileges for the selected targets
        Vector selectedTargetPrivsVector = new Vector();

        for(i=0; i<selectedTargetPrivileges.length; i++)
        {
          keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]
                                          + selectedTargetPrivileges[i][2]);

          if (keys1[i] == null) keys1[i] = nullKey;

        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);

        for(i=0; i<tempTargetNames.length; i++)
        {
          keys2[i] = coll.getCollationKey(tempTargetNames[i][1] +tempTargetNames[i][0]);

          if (keys2[i] == null) keys2[i] = nullKey;

        } // for

        // sort parameter names
        // Use new Collator sort
        SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);

        // Walk down each list of items in one pass. This is more efficient
        // than searching the selected targets for each chosen target and
        // is guaranteed to terminate especially when a very large
        // number of targets exist.
        int comp;
        int j = 0;
        // This merge is keyed on column 3 plus column 2 of the cached rows against column 1 plus
        // column 0 of the shuttle pairs, so the key order must match the sort keys built above.
        for(i=0, j=0; (i<selectedTargetPrivileges.length) &&
              (j<tempTargetNames.length);)
        {
          // Comparing the joined strings keeps the merge in step with the sort, since both sides
          // use the same collator and the same field order.
          comp = coll.compare(selectedTargetPrivileges[i][3] +
                              selectedTargetPrivileges[i][2], tempTargetNames[j][1] +
                              tempTargetNames[j][0]);

          if ( comp == 0 )
          {
            // found a match, keep the priv for this target
            if (m_log.isDebugEnabled()) m_log.debug("Found selected target " +
                         selectedTargetPrivileges[i][2]);

            selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
            i++;
            j++;
          } // if

          else if ( comp < 0 )
          {
            // skip this target and loop as its been removed from
            // the targetShuttle
            i++;

          } // else if

          else
          {
            // this indicates a new target chosen so we can just go
            // to the next target
            String[]  thisPriv = new String[ columns ];
            thisPriv[2] = tempTargetNames[j][0];
            thisPriv[3] = tempTargetNames[j][1];

            for(int l=0; l<availTargets.length; l++)
            {
              if ( (thisPriv[2].equals(availTargets[l][2])) &&
                   (thisPriv[3].equals(availTargets[l][3])) )
              {
                thisPriv[0] = availTargets[l][0];
                thisPriv[1] = availTargets[l][1];
                thisPriv[4] = availTargets[l][4];
                break;
              } // if
            } // for

            thisPriv[5] = "true";

            for( int k=6; k<columns; k++)
            {
              thisPriv[k] = "false";
            } // for
            selectedTargetPrivsVector.addElement(thisPriv);
            if (m_log.isDebugEnabled()) m_log.debug("Adding selected target " +
                         tempTargetNames[j][0] + " " + tempTargetNames[j][1]);
            j++;
          } // else temp is > existing select
        } // for

        // Shuttle targets left after the cached rows run out are all new and are built the same
        // way as in the branch above.
        for(; j<tempTargetNames.length; j++, i++)
        {
          String[] thisPriv = new String[columns];
          thisPriv[2] = tempTargetNames[j][0];
          thisPriv[3] = tempTargetNames[j][1];

          for(int l=0; l<availTargets.length; l++)
          {
            if ( (thisPriv[2].equals(availTargets[l][2])) &&
                 (thisPriv[3].equals(availTargets[l][3])) )
            {
              thisPriv[0] = availTargets[l][0];
              thisPriv[1] = availTargets[l][1];
              thisPriv[4] = availTargets[l][4];
              break;
            } // if
          } // for

          thisPriv[5] = "true";

          for( int k=6; k<columns; k++)
          {
            thisPriv[k] = "false";
          } // for
          selectedTargetPrivsVector.addElement(thisPriv);

          if (m_log.isDebugEnabled()) m_log.debug("Adding selected target " +
                       tempTargetNames[j][0] + " " + tempTargetNames[j][1]);

        } // for

        // create a new array based on the size of the existing vector
        selectedTargetPrivileges = new String[selectedTargetPrivsVector.size()][9];

        selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
        cacheData.put("selected_target_privs", selectedTargetPrivileges);
      } // else if

      else if ( pageName.equals("admin/rep/editUserTargetPrivs") )
      {
        Vector targetPrivsChoices = new Vector();
        String[ ][ ] privData = (String[][])(String[][])cacheData.get("selected_target_privs");
        String groupPriv = (String)event.getParameter("groupKey");
        if (m_log.isInfoEnabled()) m_log.info("groupPriv is "+groupPriv);
        // Index of the "add target to group" column
        int addTargetIndex = columns - 2;
        int len = 0;
        String size = page.getProperty("size");
        String val  = page.getProperty("privTableValue");

        String eventSize = (String)event.getParameter("size");
        String eventVal = (String)event.getParameter("privTableValue");
        int start = 0;
        int j = 0;
        boolean listing = false;

        if ( privData == null ) privData = new String[0][columns];

        int i;

        if ((source == null) || !source.equals("adminNav"))  listing = true;

        // start turns the 1-based privTableValue into a row offset, so a value of 11 gives start
        // 10. A bad or negative value falls back to 0, and a parse failure also adds an error
        // message.
        if ( (size != null) && (size.length() > 0))
        {
          try
          {
            if (val != null)
            {
              start = Integer.parseInt(val) -1;
            } // if

          } // try
          catch (NumberFormatException e)
          {
            errMsg += rb.getString("ERROR_NO_OPERATION");
          } // catch
          if (start < 0) start = 0;
        } // if

        // A missing or non-numeric table length counts as 0, so no row is in the shown window and
        // every row is kept as it is.
        try
        {
          len = Integer.parseInt((String)event.getParameter("roleAdminTargetPrivsTable:length"));
        } // try
        catch (NumberFormatException e)
        {
          len = 0;
        } // catch

        // Rows from start up to privLen (start + len) are the ones on the shown page; with start
        // 10 and len 10 that is rows 10 to 19.
        int privLen = start + len;
        int columnIndex = 1;
        int index = 0;

        if ( m_log.isInfoEnabled()) m_log.info("roleAdminTargetPrivsTable:length="+ len);

        if ( m_log.isInfoEnabled()) m_log.info("eventVal="+eventVal+" eventSize="+eventSize);

        if ( m_log.isInfoEnabled()) m_log.info("privLen="+privLen+" start="+start+
                        " val="+val+" privData.length="+privData.length);

        // Go through the table (always read table even if operation is sort to get
        // the batch updates if any).
        for(i=0; (i < privData.length); i++)
        {
          // Only rows in the window are read from the request. index counts rows inside the window
          // and makes up the suffix of each checkbox parameter name.
          if ( (i>=start) && (i<privLen) )
          {
            boolean found = false;

            // Columns 5 to columns-1 map to checkbox parameters tarPri1, tarPri2 and so on, so
            // column 5 reads tarPri1. A box left unchecked sets its column to "false".
            for(j = 5, columnIndex=1; j < columns;j++, columnIndex++)
            {
              String columnString = new Integer(columnIndex).toString();
              String priv = (String)event.getParameter("roleAdminTargetPrivsTable:tarPri"+
                                                       columnString+":"+new Integer(index).toString());
              if (priv != null)
              {
                if ( m_log.isInfoEnabled()) m_log.info("Setting privData["+i+"]["+j+"] true");
                found = true;
                privData[i][j] = "true";
              } // if
              else
              {
                if ( m_log.isDebugEnabled()) m_log.debug("Setting privData["+i+"]["+j+"] false");
                privData[i][j] = "false";
              } // else
            } // for

            // On batchAssign one privChoice value is applied to every row on the shown page and
            // replaces the per-row combo value.
            if (eventName.equals("batchAssign"))
            {
              //get the single value select
              String value = (String)event.getParameter("privChoice");

              if ( value != null )
              {
                found = true;

                if (value.equals("View"))
                {
                  privData[i][5] = "true";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Operator"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "true";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Full"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "true";
                } // else
                else if (value.equals("None"))
                {
                  // reset values the user may set in the table
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                  // "None" clears columns 5 to 7 and also turns off listing, so the row is kept
                  // only if a later check sets found or the event is a sort.
                  found = false;
                  listing = false;
                } // else
              } // if
            } // if
            else
            {
              String comboNameString = "privilegeChoice";
              // get the selection of this row's privilege choice
              String value = (String)event.getParameter("roleAdminTargetPrivsTable:"+
                                                        comboNameString+":"+
                                                        new Integer(i-start).toString());

              if (value != null)
              {
                found = true;

                if (value.equals("View"))
                {
                  privData[i][5] = "true";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                } // if
                else if (value.equals("Operator"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "true";
                  privData[i][7] = "false";
                } // else if
                else if (value.equals("Full"))
                {
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "true";
                } // else if
                else if (value.equals("None"))
                {
                  // reset values the user may set in the table
                  privData[i][5] = "false";
                  privData[i][6] = "false";
                  privData[i][7] = "false";
                  found = false;
                  listing = false;
                } // else if
              } // if
            } // else

            // Flag the row for adding to the group if it matches the group key
            if ((privData[i][0] != null) && (privData[i][0].equals(groupPriv)))
            {
              privData[i][addTargetIndex] = "true";
              found = true;
              if (m_log.isInfoEnabled()) m_log.info("Set add target to group for "+
                           privData[i][0]+" "+privData[i][2]);
            } // if
            else
            {
              if (m_log.isInfoEnabled()) m_log.info("name="+privData[i][0]+" groupPriv="+
                           groupPriv);
            } // else

            // Don't show rows with no data when doing a sort or come
            // from create user page
            if (found || eventName.equals("sort")  || listing)
            {
              targetPrivsChoices.addElement(privData[i]);
            } // if

            index++;
          } // if
          else // add all the other elements
          {
            targetPrivsChoices.addElement(privData[i]);
          } // else
        } // for

        // store the kept rows and do any batch processes to the selected items
        privData = new String[targetPrivsChoices.size()][columns];
        targetPrivsChoices.copyInto(privData);
        cacheData.put("selected_target_privs", privData);
        // The cache is read again before doGenericBatch, which gets only the cache name. The copy
        // held here is the one written back at the end.
        cacheData = getCachedObject(context);
        PrivData.doGenericBatch(context, page, event, cacheStr);
      } // else if

      else if( pageName.equals("admin/rep/selectUser") )
      {
        if (m_log.isDebugEnabled()) m_log.debug("setData: ADMIN_SSO_USE_SELECT_PAGE page");
      }

      else
      {
        // show summary page
        if (m_log.isDebugEnabled()) m_log.debug("from summary page");
      } // else
    } // else not CREATE or EDIT

    // store updated data back in session
    setCachedObject(context, cacheData);

    return errMsg;
  } // setData
}
