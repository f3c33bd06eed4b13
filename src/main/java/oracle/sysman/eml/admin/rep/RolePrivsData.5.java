package oracle.sysman.eml.admin.rep;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Data providers and the finish handler for the role create and edit pages, which keep their state
 * in a per-session Hashtable between requests.
 */
public class RolePrivsData implements Constants, RepConstants
{
    private static final Category m_log = 
                                            Category.getInstance(RolePrivsData.class);

    /**
     * Builds the role shuttle: roles still available for granting, roles already picked, header,
     * title and any pending error message.
     */
    public static DataObject getRoleRoles(RenderingContext context,
                                              String namespaceURI, String name)
    {
        String header  = null;

        // Set up general variables and constants
        if (m_log.isInfoEnabled()) m_log.info("Entry");
        BajaContext   bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page        = BajaRenderingContext.getPage(context);
        String pageName  = page.getName();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(), 
                                 bajaContext.getServletRequest());
        String roleName   = PageUtil.getDecodedProperty(page, "roleName");
        String operation  = PageUtil.getDecodedProperty(page, "operation");

        DictionaryData data = new DictionaryData();

        String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
        Hashtable cacheData = getCachedObject(context);
        String errMsg = (String) cacheData.get("errMsg");
        if (errMsg == null) errMsg = "";
        
        String tmpErrMsg = init(bajaContext, page);
        // The cached message and the one from init are joined unless they are the same text, so a
        // repeated message is shown once. For example, cached "A" with init "A" gives "A", but
        // with init "B" gives "AB".
        if ( !tmpErrMsg.equals(errMsg ))
        {
            errMsg = errMsg + tmpErrMsg;
        }
        if (errMsg != null && errMsg.length() >0)
        {
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("errMsg=" + errMsg);
            // The message is removed from the cache once it has been put on the page, so it is
            // shown only on this render.
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
        }
        else
        {
            data.put("updateResult", "updateSucceeded");
        }

        // Read again because the cache may have just been saved above.
        cacheData = getCachedObject(context);

        if (operation.equals("edit"))
        {
          header  = MessageFormat.format(rb.getString("ROLE_PRIVS_ROLE_EDIT_HEADER"), roleName);
        }
        else
        {
          header  = MessageFormat.format(rb.getString("ROLE_PRIVS_ROLE_CREATE_HEADER"), roleName);
        }
        data.put("editHeader", header);
        data.put("title", MntrUtil
                            .getFormattedPageTitle(
                                                bajaContext.getServletRequest(),
                                                header));

        String [][] selectedRoles = new String[0][2];
        Vector availableRoles = new Vector();
        Vector selectedRowSelection = new Vector();

        //Since this is a shuttle, we need two lists - available and selected.
        
        String [][] availRoles = (String[][])cacheData.get("availRole");
        // The full role list is fetched only once and then reused from the cache under "availRole"
        // on later renders.
        if (availRoles == null)
        {
            availRoles = getAvailableRoles(bajaContext, cacheData);
            cacheData.put("availRole", availRoles);
            setCachedObject(bajaContext, cacheData);
            // Read again so later lookups see the cache as it was saved.
            cacheData = getCachedObject(bajaContext);
        }

        selectedRoles = (String [][])cacheData.get("roles");
        if (selectedRoles == null) 
        {
          if (m_log.isInfoEnabled()) m_log.info("selectedRoles is null");
        }
        else
        {
          if (m_log.isDebugEnabled())
          {
            for (int i=0;i< selectedRoles.length;i++)
            {
                m_log.debug("selected role from cache="+selectedRoles[i][0]+" "+selectedRoles[i][1]);
            }
          }
        }

        // A missing list becomes an empty array, so the loops below run zero times.
        if (selectedRoles == null) selectedRoles = new String[0][2];
        if (availRoles == null) availRoles = new String[0][2];


        //Fill up the available list 
        for (int i = 0; i < availRoles.length; i++)
        {
          //Check if it is already in the list of selected roles.
          //Also compare with roleName in case we are editing a role.
          int j =0;
          // If the loop ends without a match, j equals selectedRoles.length, and the test below
          // reads that as "not selected".
          for (j=0;j<selectedRoles.length;j++)
          {
            if (selectedRoles[j][0]!=null && selectedRoles[j][0].equals(availRoles[i][0])) break;
          }

          // The role named by roleName is always left out of the available list, even when it is
          // not selected.
          if (j >= selectedRoles.length && !(roleName.equals(availRoles[i][0]))) 
          {
            if (m_log.isDebugEnabled()) m_log.debug("Adding role "+availRoles[i][0]+" to available roles - description "+availRoles[i][1]);
            availableRoles.addElement(availRoles[i]);
          }
          else
          {
            if (m_log.isDebugEnabled()) m_log.debug("not adding role "+availRoles[i][0]+" j="+j+" roleName="+roleName);
          }
        }

        GenDataObjectList aTargets = 
                new GenDataObjectList(false);
        GenDataObjectList sTargets = 
                new GenDataObjectList(false);

        // fill up available list
        for (int i=0;i<availableRoles.size();i++)
        {
            DictionaryData rowData = new DictionaryData();
            String thisRole[] = (String [])availableRoles.elementAt(i);
            rowData.put("availRole",  thisRole[0]);

            //set description to empty string when it is null
            if (thisRole[1] != null) 
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+thisRole[0]+"="+thisRole[1]);
                rowData.put("availDesc",  thisRole[1]);
            }
            else
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+thisRole[0]+" is null");
                rowData.put("availDesc",  "");
            }

            aTargets.addItem(rowData);
            
        }

        // fill up selected list
        for (int i=0;i<selectedRoles.length;i++)
        {
          // Selected entries with a null name get no row.
          if (selectedRoles[i][0] != null)
          {
            DictionaryData rowData = new DictionaryData();
            rowData.put("selRole",selectedRoles[i][0]);

            //set description to empty string when it is null
            if (selectedRoles[i][1] != null) 
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+selectedRoles[i][0]+"="+selectedRoles[i][1]);
                rowData.put("selDesc",  selectedRoles[i][1]);
            }
            else
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+selectedRoles[i][0]+" is null");
                rowData.put("selDesc",  "");
            }

            sTargets.addItem(rowData);
          }
        }
        if (m_log.isInfoEnabled()) m_log.info("aTargets.getLength = "+aTargets.getLength()+ " sTargets.getlength="+sTargets.getLength());

        // If both lists are empty, indicate that there is no data
        if (aTargets.getLength() < 1 && sTargets.getLength() < 1)
        {
          // The two shuttle lists are put on the page only when at least one of them has rows.
          data.put("displayShuttle", "noData");
        }
        else
        {
          data.put("displayShuttle", "hasData");
          data.put("availableRoles", aTargets);
          data.put("selectedRoles", sTargets);
        }
        return data;
    }


    /**
     * Sets the train step for the current page. selectedIndex is always one more than
     * selectedItem; for example, rolePrivsRoles gives index 2 and item 1.
     */
    public static DataObject getSteps(RenderingContext context,
                                              String namespaceURI, String name)
    {
        BajaContext   bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page        = BajaRenderingContext.getPage(context);

        String pageName  = page.getName();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(), 
                                 bajaContext.getServletRequest());

        DictionaryData data = new DictionaryData();
        String cancelDest = getCancelDest(bajaContext);
        data.put("cancelDestination", cancelDest);
        // The button reads SUMMARY on every step except the last one.
        data.put("finishButtonText", rb.getString("SUMMARY"));

        if (pageName.equals("admin/rep/rolePrivsSystem"))
        {
            data.put("selectedIndex", "1");
            data.put("selectedItem",  "0");
        }
        else if (pageName.equals("admin/rep/rolePrivsRoles"))
        {
            data.put("selectedIndex", "2");
            data.put("selectedItem",  "1");
        }
        else if (pageName.equals("admin/rep/rolePrivsSystemPriv"))
        {
            data.put("selectedIndex", "3");
            data.put("selectedItem",  "2");
        }
        else if (pageName.equals("admin/rep/rolePrivsTarget"))
        {
            data.put("selectedIndex", "4");
            data.put("selectedItem",  "3");
        }
        else if (pageName.equals("admin/rep/rolePrivsTargetPriv"))
        {
            data.put("selectedIndex", "5");
            data.put("selectedItem",  "4");
        }
        else if (pageName.equals("admin/rep/rolePrivsUsers"))
        {
            data.put("selectedIndex", "6");
            data.put("selectedItem",  "5");
        }
        else    // must be last panel
        {
            data.put("selectedIndex", "7");
            data.put("selectedItem",  "6");
            data.put("finishButtonText", rb.getString("FINISH"));
        }
        return data;
    }


    /**
     * Handles Finish. It checks and stores the current step's input, then goes to the summary
     * page, or back to rolePrivsSystem when there is an error.
     */
    public static EventResult finish(BajaContext context, Page page, PageEvent event)
                        throws Throwable
    {
        
        int i = 0;
        int j = 0;
        HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(),
                                 request);
        String errMsg = "";

        if (m_log.isDebugEnabled())
        {
          m_log.debug("entry");
          Enumeration names = event.getParameterNames();
          while (names.hasMoreElements())
          {
            String parm = (String) names.nextElement();
            String val = event.getParameter(parm);
            m_log.debug("Event parameter ="+parm+" value="+val);
          }
        }

        Hashtable cacheData = getCachedObject(context);
        String pageName  = page.getName();
        String operation = PageUtil.getDecodedProperty(page, "operation");
        String roleDesc  = new String();
        String roleName  = new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        //Make sure we have all the required information.
        Page newPage = checkPage(context, page, event);

        // If checkPage returns a different page, the check failed and that page is shown
        // unchanged.
        if (newPage.equals(page))
        {
            if (m_log.isInfoEnabled()) m_log.info("checkpage OK");
            newPage = new Page("admin/rep/rolePrivsSummary");

            // The name and description come from the request only on rolePrivsSystem. Other steps
            // take the name from the page property.
            if (page.getName().equals("admin/rep/rolePrivsSystem"))
            {
                if (!operation.equals("edit"))
                {
                    roleName     = event.getParameter("roleName");
                    // Verify role name 
                    if (!AdminUtil.verifyName(roleName))
                    {
                      newPage = page;
                      // Errors are appended, so one submit can report both a bad name and a
                      // too-long description.
                      errMsg = errMsg + MessageFormat.format(
                                    rb.getString("ERROR_NAME_INVALID"),
                                    roleName);
                      newPage.setProperty("updateResult",
                                        "updateFailed");
                      cacheData.put("errMsg", errMsg);
                      m_log.warn("roleName is invalid");
                    }
                }
                else
                {
                    // Don't change role name if editing.
                    roleName     = PageUtil.getDecodedProperty(page, "roleName");
                }

                roleDesc     = event.getParameter("roleDescription");
                if (roleDesc==null) roleDesc=""; //don't store null objects in ht
                else if (roleDesc.trim().length() >256)
                {
                    newPage = page;
                    errMsg = errMsg + rb.getString("ERROR_DESCRIPTION_TOO_LONG");
                    newPage.setProperty("updateResult",
                                        "updateFailed");
                    cacheData.put("errMsg", errMsg);
                    m_log.warn("description is too long");
                }
                // The description is cached even when it is over the limit.
                cacheData.put("roleDescription", roleDesc);
                setCachedObject(context, cacheData);
            }
            else // not system priv page
            {
                roleName = PageUtil.getDecodedProperty(page, "roleName");
            }

            if (operation.equals("createLike"))
            {
              String oldRoleName = PageUtil.getDecodedProperty(page, "oldRole");
              newPage.setProperty("oldRole", oldRoleName);
              if (m_log.isInfoEnabled()) m_log.info("Setting OLD_ROLE_NAME_PROPERTY to "+oldRoleName);
            }
     
            // setData runs only when the checks above found no error.
            if (errMsg.length() < 1)
            {
              errMsg = setData(context, page, event);
            }
            // On any error, whether from the checks or from setData, the user is sent back to
            // rolePrivsSystem with the message cached for getRoleRoles to show.
            if (errMsg != null && errMsg.length() >0)
            {
                cacheData = getCachedObject(context);
                newPage = new Page("admin/rep/rolePrivsSystem");

                cacheData.put("errMsg", errMsg);
                m_log.warn("errMsg="+errMsg);
                setCachedObject(context, cacheData);
                newPage.setProperty("updateResult", "updateFailed");
            }

            // These properties are copied onto whichever page is returned, so the next page keeps
            // the role name, operation and type choice.
            newPage.setProperty("roleName", roleName);
            if (typeChoice !=null) newPage.setProperty("typeChoice", typeChoice);
            newPage.setProperty("operation", operation);
        }
        else
        {
            m_log.warn("Error in check page");
        }
        return doNull(context, newPage, event);
    }

}
