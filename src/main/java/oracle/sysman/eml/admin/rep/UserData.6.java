package oracle.sysman.eml.admin.rep;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Page event handlers for the user administration pages.
 */
public class UserData implements Constants,RepConstants
{
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

  /**
   * doGoTo method handles the go-to navigation in user edit pages
   * @param  context
   * @param  page
   * @param  event
   * @return Event result
   */
  public static EventResult doGoTo(BajaContext context, Page page, PageEvent event) throws Throwable
  {
      Page          newpage        = page;
      String        userName       = "";
      String        oldUserName    = "";
      String        password       = "";
      String        passwordVerify = "";
      String        email          = "";
      String        isSuper        = "";
      String        pageName       = page.getName();
      String        value          = event.getParameter("value");
      String        source         = event.getParameter("source");
      String        size           = (String)event.getParameter("size");
      Hashtable     cacheData      = getCachedObject(context);
      String        operation      = (String) cacheData.get("operation");
      String        authType       = (String) cacheData.get("authType");
      String        isExAuth       = (String) cacheData.get("isExAuth");

      if (m_log.isDebugEnabled())
      {
          m_log.debug("doGoTo: operation="+operation+", value="+value+", isExAuth="+isExAuth+", authType="+authType);
      }

      if (pageName!=null && pageName.equals("admin/rep/selectUser"))
      {
          String selExternAuth = event.getParameter("externAuthGroup");

          if (selExternAuth!=null && selExternAuth.equals("1"))
          {
              isExAuth = "true";
              String externAuth = oracle.sysman.emSDK.sec.auth.OSSOLogin.getExternalAuthType();
              if (externAuth.equals("SSO"))
              {
                  authType = "sso";
              }
              else
              {
                  authType = "euser";
              }
          }
          else
          {
              isExAuth = "false";
              authType = "oms";
          }

          if (m_log.isDebugEnabled())
          {
              m_log.debug("selExternAuth="+selExternAuth+", authType="+authType);
          }
    }

    if (authType == null)
    {
        authType = (String) cacheData.get("authType");
    }

    if (isExAuth == null)
    {
        isExAuth = (String) cacheData.get("isExAuth");
    }

    HttpServletRequest  request = context.getServletRequest();
    HttpSession         session = request.getSession();
    String              errMsg  = "";
    String              thisUser = LoginUtil.getUserName(session);
    ResourceBundle      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // Without a target step there is nothing to navigate to, so the user is redirected back to the
    // first page with an error instead of continuing.
    if (value == null)
    {
        newpage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/editUser"));

        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
        setCachedObject(context, cacheData);

        newpage.setProperty("updateResult", "updateFailed");
        return new EventResult(newpage);
    }

    if (m_log.isInfoEnabled())
      m_log.info("pageName="+pageName + " value=" + value+ " operation="+operation);

    // Events raised by tables carry a source other than "adminNav". They only record the table
    // selection on the page and return early below; only navigation requests go on to the step
    // logic.
    if ((source == null) || (!source.equals("adminNav")))
    {
        if (m_log.isInfoEnabled())
            m_log.info("source="+source);

        // On the target privileges page the form data is saved first. On failure the local page is
        // replaced, but processing continues with it.
        if (pageName.equals("admin/rep/editUserTargetPrivs"))
        {
            errMsg += setData(context, page, event);
            if (errMsg != null && errMsg.length() > 0)
            {
                page = new Page("admin/rep/rolePrivsSystem");
                cacheData.put("errMsg", errMsg);
                setCachedObject(context, cacheData);

                page.setProperty("updateResult", "updateFailed");
            }
            else
            {
                page.setProperty("privTableValue", value);
            }
        }
        else if (source != null)
        {
            if (source.equals("roleRoleTable"))
            {
                page.setProperty("roleTableValue", (String)value);
            } else if (source.equals("roleAdminTargetPrivsTable"))
            {
                page.setProperty("privTableValue", (String)value);
            }
            else if (source.equals("jobTable"))
            {
                page.setProperty("privTableValue", (String)value);
                Vector selectedVector = new Vector();
                String[] indexA = new String[0];

                // Every checked row of the job table arrives as its own parameter whose name
                // starts with "jobTable:selected". All of their values are collected as the
                // selected indexes.
                Enumeration paramNames = event.getParameterNames();
                while (paramNames.hasMoreElements())
                {
                 String parm = (String)paramNames.nextElement();
                 String val = event.getParameter(parm);

                 if (parm.startsWith("jobTable:selected"))
                 {
                     if (m_log.isInfoEnabled())
                        m_log.info("Adding selected index " + val);
                     selectedVector.addElement(val);
                 }
                }
                if (selectedVector.size() > 0)
                {
                 indexA = new String[selectedVector.size()];
                 selectedVector.copyInto((String []) indexA);
                }
                // The cache is written and then re-read so that later puts in this request work on
                // the stored table.
                if (indexA.length > 0)
                {
                    cacheData.put("jobIndex", indexA);
                    setCachedObject(context, cacheData);
                    cacheData = getCachedObject(context);
                }
            }
            else
            {
             page.setProperty("value", (String)value);
            }
        }
        if ((size != null) && (size.length() > 0))
            page.setProperty("size", size);

        // Any non-empty source means this was a table event, so the wizard step is not changed.
        if ((source != null) && (source.length() > 0))
        {
            return doNull(context, page, event);
        }
    }

    // Without an operation (add, edit or createLike) the steps cannot be resolved, so the flow
    // falls back to the first page with an error.
    if (operation == null)
    {
        newpage = new Page("admin/rep/editUser");

        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));

        newpage.setProperty("updateResult", "updateFailed");
        setCachedObject(context, cacheData);

        return doNull(context, newpage, event);
    }


    // Obtain the page for the selected step, then continue with the
    //   normal processing.
    String tmpErrMsg = init(context, page);
    // The message from init is appended only when it differs from what has been collected so far.
    // This keeps the same text from being doubled.
    if (!tmpErrMsg.equals(errMsg))
    {
        errMsg += tmpErrMsg;
    }

    // Adding a user under external authentication uses its own step mapping, because that flow
    // also has the user selection page.
    if (OSSOLogin.isExternAuthEnabled() && operation.equals("add"))
    {
        newpage = getDoGoToNewPageEx(context, value, cacheData);
    }
    else
    {
        newpage = getDoGoToNewPage(context, value, cacheData);
    }

    // checkPage returns the same page when the request may go on. Any other page is a redirect and
    // is used as is in the else branch.
    Page verifyPage = checkPage(context, page, event);
    if (verifyPage.equals(page))
    {
        if( operation.equals("createLike") )
            oldUserName = (String)cacheData.get("oldUser");

        if (pageName.equals("admin/rep/editUser"))
        {
            //here if hashtable key is returned from userTable, convert to real UserName
            if (operation.equals("edit"))
                userName = (String) cacheData.get("userName");
            else
                userName     = (String) event.getParameter("userName");

            // For an edit the name may be a table key from the user cache, so it is mapped back to
            // the real user name here.
            userName     = PrivData.resolveHashtoUserName(request, cacheStr, userName);

            // The user cannot edit their own account through this flow. The comparison ignores
            // case, so "Admin" and "ADMIN" count as the same user.
            if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
            {
                   getEditSelf(context, null);
                   newpage = new Page("admin/rep/editUser");
                   newpage.setProperty("updateResult", "updateFailed");
                   newpage.setProperty("operation", operation);
                   newpage.setProperty("userName", userName);
                   return doNull(context, newpage, event);
            }

            password     = (String) event.getParameter("userPassword");
            passwordVerify = (String) event.getParameter("verifyPassword");

            if( password == null )
                password = "";
            if( passwordVerify == null )
                passwordVerify = "";

            email        = (String) event.getParameter("emailAddress");

            if (email == null)
                email = "";

            ServletContext sContext = (ServletContext)context.getService(ServletContext.class, null);
            boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sContext);
            // In embedded DB console mode every user is made a super user, whatever the form sent.
            isSuper      = (bIsEmbeddedDB) ? "true" : (String) event.getParameter("isSuper");

            // An empty or missing isSuper value means "false". Any other value sends the flow on
            // to the summary page, because a super user needs no privilege steps.
            if (isSuper == null || isSuper.length() < 1)
                isSuper = "false";
            else
                newpage = new Page("admin/rep/editUserSummary");

            if (m_log.isInfoEnabled())
                m_log.info("Superuser="+isSuper);

            // Password checks are skipped only when an external-auth add or createLike moves to
            // step "1". In every other case the passwords are verified.
            if( !OSSOLogin.isExternAuthEnabled() ||
                   (!operation.equals("add") && !operation.equals("createLike")) || !value.equals("1"))
            {
                password = AdminUtil.removeSplats(password);

                passwordVerify = AdminUtil.removeSplats(passwordVerify);

                // The new pair replaces the cached one only when both fields are non-blank.
                // Leaving both fields empty keeps the passwords entered on an earlier visit.
                if ((password != null) && (passwordVerify != null) && (password.trim().length() > 0) && (passwordVerify.trim().length() > 0))
                {
                    String[] userPasswords =
                        { password, passwordVerify };

                    cacheData.put("userPassword", userPasswords);
                }

                String[] userPasswordsTmp = (String[])cacheData.get("userPassword");

                // The cache may hold no pair, or a shorter array. An empty pair stands in so that
                // the two index reads below cannot fail.
                if ((userPasswordsTmp == null) || (userPasswordsTmp.length < 2))
                {
                    userPasswordsTmp = new String[]{"", ""}; // fall back to empty passwords
                }

                String userPasswordTmp = userPasswordsTmp[0];
                String verifyPasswordTmp = userPasswordsTmp[1];

                // Cached passwords are used only when the form left both fields blank. A partly
                // filled form is verified as typed.
                if ( userPasswordTmp!=null && verifyPasswordTmp!=null && userPasswordTmp.trim().length() >0 && verifyPasswordTmp.trim().length() >0)
                {
                    if( password.trim().length() ==0 && passwordVerify.trim().length() ==0)
                    {
                        password = userPasswordTmp;
                        passwordVerify = verifyPasswordTmp;
                    }
                }

                errMsg += verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
            }

            // On error the flow stays on the current page, and the message is cached so the page
            // can show it.
            if (errMsg != null && errMsg.length() > 0)
            {
                newpage = page;
                m_log.warn("errMsg="+errMsg);
                newpage.setProperty("updateResult", "updateFailed");

                cacheData.put("errMsg", errMsg);
            }
            else
            {
              newpage.setProperty("updateResult", "updateSucceeded");
            }
            // The pair is always cached, even after a failed check, so the fields can be filled in
            // again on the next visit.
            String[] userPasswords =
                { password, passwordVerify };

            cacheData.put("userPassword", userPasswords);
            cacheData.put("emailAddress", email);
            cacheData.put("isSuper", isSuper);
            setCachedObject(context, cacheData);
        }
        else
        {
            userName     = (String) cacheData.get("userName");

            // The self-edit guard is repeated on the later pages because the name comes from the
            // cache here.
            if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
            {
               getEditSelf(context, null);
               newpage = new Page("admin/rep/editUser");
               newpage.setProperty("updateResult", "updateFailed");
               return doNull(context, newpage, event);
            }

            email        = (String) cacheData.get("emailAddress");
            boolean externAuth = OSSOLogin.isExternAuthEnabled();

            // Form data is saved only when moving forward from this page. With external
            // authentication enabled, the same target step has a value one higher, so both values
            // are accepted.
            if (pageName.equals("admin/rep/editUserChoice"))
            {
                if (value.equals("3") || (externAuth && value.equals("4")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserSysPriv"))
            {
                if (value.equals("4") || (externAuth && value.equals("5")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserTargets"))
            {
                if (value.equals("5") || (externAuth && value.equals("6")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/editUserTargetPrivs"))
            {
                if (value.equals("6") || (externAuth && value.equals("7")))
                    errMsg += setData(context, page, event);
            }
            else if (pageName.equals("admin/rep/selectUser"))
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("setData: admin sso user select page");
            }
            else
            {
                if (m_log.isInfoEnabled())
                    m_log.info("From summary page");
            }
        }

        // Errors from the later pages send the user back to the first page, not the page that
        // failed.
        if (errMsg != null && errMsg.length() > 0)
        {
            newpage = new Page("admin/rep/editUser");
            cacheData.put("errMsg", errMsg);

            newpage.setProperty("updateResult", "updateFailed");
        }
        else
        {
          newpage.setProperty("updateResult", "updateSucceeded");
        }
        cacheData.put("userName", userName);

        if( operation.equals("createLike") )
        {
            cacheData.put("oldUser", oldUserName);
        }
    }
    else // redirected page get eventresult
        newpage = verifyPage;

    // Keep the operation and authentication settings in the cache
    // so that the subsequent pages can use the same values.
    cacheData.put("operation", operation);
    // These values are written on every path, including redirects, so the next request sees the
    // same authentication mode.
    cacheData.put("isExAuth", isExAuth);
    cacheData.put("authType", authType);

    setCachedObject(context, cacheData);

    if (m_log.isInfoEnabled())
        m_log.info("newpage="+newpage.getName());
    return doNull(context, newpage, event);
  }


  /**
   * doGoType method handles the go-to type selections in user edit pages
   * @param  context
   * @param  page
   * @param  event
   * @return Event result
   */
  public static EventResult doGoType(BajaContext context, Page page, PageEvent event)
      throws Throwable
  {
    if (m_log.isInfoEnabled())
        m_log.info("entry");

    Page          newPage = page;
    // The cache is read before setData so that the selection stored below is written back together
    // with any errors.
    Hashtable     cacheData = getCachedObject(context);

    String errMsg = setData(context, page, event);

    if (errMsg != null && errMsg.length() > 0)
    {
        newPage = new Page("admin/rep/editUser");
        cacheData.put("errMsg", errMsg);
        newPage.setProperty("updateResult", "updateFailed");
    }
    else
    {
        // get selected type from a radio button
        String typeChoice = (String) event.getParameter("typeChoice");

        // The shuttle's trailing list holds the targets the user has moved across. It is turned
        // into a list and cached for the following steps.
        String selectItems = (String) event.getParameter(
            "targetShuttle:trailing:items");

        GenDataObjectList selectedList = PrivData.putItemsInList(selectItems);

        cacheData.put("selectedList", selectedList);

        cacheData.put("typeChoice", typeChoice);
    }

    setCachedObject(context, cacheData);

    return doNull(context, newPage, event);
  }

  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
            throws Throwable
  {
        if (m_log.isInfoEnabled())
            m_log.info("entry");

        EventResult result = null;
        String[] params = null;

        // The edit user page cannot be shown without both the userName and operation properties.
        // If either is missing, an error page with the collected messages is shown instead.
        params = new String[]{ "userName", "operation" };
        MessageData msgData = new MessageData();
        boolean error = PageUtil.checkParams(page, params, msgData);
        if( error )
        {
            m_log.error("Error occured in edit user page property validation ");
            Page errorPage = new Page ("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else
        {
            PageUtil.decodePageProperties(page);
            result =  doNull(context, page, event);
        }
        return result;
    }

  /**
   * finish method for the user add/edit process
   * @param  context
   * @param  page
   * @param  event
   * @return Event result for the last page
   */
  public static EventResult finish(BajaContext context, Page page, PageEvent event)
      throws Throwable
  {
    if (m_log.isInfoEnabled())
        m_log.info("entry");

    Hashtable     cacheData = getCachedObject(context);

    String userName = (String) cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String isExAuth = (String) cacheData.get("isExAuth");
    Page newpage     = new Page("admin/rep/editUserSummary");
    String errMsg = "";

    HttpServletRequest  request = context.getServletRequest();
    HttpSession         session = request.getSession();
    String              thisUser = LoginUtil.getUserName(session);

    // If the cache has no isExAuth value, "false" is used, so the calls below never get null.
    if (isExAuth == null)
    {
        isExAuth = (String) cacheData.get("isExAuth");
        if (isExAuth == null)
        {
            isExAuth = new Boolean(false).toString();
        }
    }

    String pageName = (String)page.getName();
    // For add and createLike on the first page the name is still only in the form. In every other
    // case it was cached by an earlier step.
    if(  pageName.equals( "admin/rep/editUser") &&
         ( operation.equals("add") || operation.equals("createLike") ) )
    {
        userName = (String) event.getParameter("userName");
    }
    else
    {
        userName = (String) cacheData.get("userName");
    }

    // for edit, convert Hashtable key to username
    userName = PrivData.resolveHashtoUserName(request, cacheStr, userName);

    // A user is never allowed to finish an edit of their own account, even when the request goes
    // straight to finish.
    if (userName != null && userName.toUpperCase().equals(thisUser.toUpperCase()))
    {
       getEditSelf(context, null);
       newpage = new Page("admin/rep/editUser");
       newpage.setProperty("updateResult", "updateFailed");
       return doNull(context, newpage, event);
    }

    PageUtil.decodePageProperties(page);
    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    if (page.getName().equals("admin/rep/editUser"))
    {
      String password     = (String) event.getParameter("userPassword");

      if( password == null || password.length() < 1)
        password = "";

      String passwordVerify = (String) event.getParameter("verifyPassword");

      if( passwordVerify == null || passwordVerify.length() < 1)
        passwordVerify = "";

      String email        = (String) event.getParameter("emailAddress");

      if (email == null || email.length() < 1)
        email = "";

      ServletContext sContext = (ServletContext)context.getService(ServletContext.class, null);
      boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(sContext);
      String isSuper      = (String) event.getParameter("isSuper");
      if(bIsEmbeddedDB)
      {
          String userPriv = (String) event.getParameter("dbUserPriv");
          // In embedded DB console mode a privilege of "SUPER_USER" marks a super user. Any other
          // value is kept in the cache as the database user privilege.
          if((userPriv != null) && ("SUPER_USER".equals(userPriv)))
              isSuper = "true";
          else
              cacheData.put("dbUserPriv", userPriv);
      }
      if (isSuper == null || isSuper.length() < 1)
        isSuper = "false";

      if(bIsEmbeddedDB)
      {
          String grantCatalogRole = (String) event.getParameter("grantSelectCatalog");
          // A missing checkbox value is stored as "false", so later steps always find a value.
          if(grantCatalogRole == null)
              grantCatalogRole = "false";
          cacheData.put("grantSelectCatalog", grantCatalogRole);
      }

      // Masked placeholder characters are removed only for add and createLike. For edit, the
      // values are passed on as received.
      if (!operation.equals("edit"))
      {
        password = AdminUtil.removeSplats(password);

        passwordVerify = AdminUtil.removeSplats(passwordVerify);
      }

      // A blank password field falls back to the cached pair, so finishing from the first page
      // keeps passwords entered earlier.
      if ((password == null) || (password.trim().length() <1))
      {
        String[] pwdFinish = (String[])cacheData.get("userPassword");

        if ((pwdFinish == null) || (pwdFinish.length < 2))
        {
            pwdFinish = new String[]{"", ""}; // fall back to empty passwords
        }

        if (pwdFinish[0] != null && pwdFinish[1] != null)
        {
              password = pwdFinish[0];
              passwordVerify  = pwdFinish[1];
        }
      }

      String passwords[] = {password, passwordVerify};

      cacheData.put("userPassword", passwords);
      cacheData.put("emailAddress", email);
      cacheData.put("isSuper", isSuper);
      cacheData.put("isExAuth", isExAuth);

      setCachedObject(context, cacheData);

      Page verifyPage = checkPage(context, page, event);
      // The cache is read again after checkPage, so isSuper is taken from the stored table rather
      // than from the local value.
      cacheData = getCachedObject(context);
      isSuper = (String) cacheData.get("isSuper");
      if (!verifyPage.equals(page))
      {
        if (m_log.isInfoEnabled())
          m_log.info("checkPage failed returning to " + newpage.getName());

        newpage = verifyPage;
      }
      else
      {
        errMsg = verifyUser(userName, operation, password, passwordVerify, context, isExAuth);
        // Placeholders are removed again after verification. These values are not written back to
        // the cache.
        password = AdminUtil.removeSplats(password);
        passwordVerify = AdminUtil.removeSplats(passwordVerify);

        if(errMsg != null && errMsg.length() >= 1)
        {
            if (m_log.isInfoEnabled())
                m_log.info("Finish found error " +errMsg);

            newpage = new Page ("admin/rep/editUser");
            newpage.setProperty("updateResult", "updateFailed");

            // The error is put into a freshly read cache table so that it is written together with
            // the current stored state.
            cacheData = getCachedObject(context);
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
        }
        else
        {
            newpage.setProperty("updateResult", "updateSucceeded");
        }
      }
    }
    else
    {
      if (m_log.isInfoEnabled())
        m_log.info("not editUser page");
      Page verifyPage = checkPage(context, page, event);
      if (!verifyPage.equals(page))
      {
        newpage = verifyPage;
      }
      // the finish step cannot be reached from the select page
      else if (pageName.equals("admin/rep/selectUser"))
      {
        m_log.warn("Cannot go from select page to finish page");
        newpage = verifyPage;

        newpage.setProperty("updateResult", "updateFailed");
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        errMsg = errMsg + rb.getString("ERROR_NO_NAME");
      }
      else
      {
        // On the later pages any outstanding form data is saved before the summary is shown. Its
        // error message is not checked here.
        setData(context, page, event);
        newpage.setProperty("updateResult", "updateSucceeded");
      }
    }

    // The resolved name is cached only when it is not null, so a missing name does not clear an
    // earlier one.
    if( userName != null )
    {
        cacheData.put("userName", userName);
    }
    cacheData.put("isExAuth", isExAuth);

    return doNull(context, newpage, event);
  }

}
