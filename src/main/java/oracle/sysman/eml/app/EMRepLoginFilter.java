package oracle.sysman.eml.app;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.audit.AuditSessionHandler;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.sec.audit.CustomAuditAttrHandler;

import org.apache.log4j.Category;

/**
  This filter authenticates the user and sets up the audit session for console requests.
 */

public class EMRepLoginFilter implements Filter
{
private static final Category m_log =
    Category.getInstance(EMRepLoginFilter.class);
        
  private FilterConfig m_config =null;

  /**
    Performs filter specific initialization activities 

    @param config javax.servlet.FilterConfig
    @exception ServletException In case of exceptions 
   */  

  public void init(FilterConfig config) throws ServletException 
  {
    m_config = config;
  }

  /**
    performs the doFilter step. 

    @param req javax.servlet.ServletRequest
    @param res javax.servlet.ServletResponse
    @param chain javax.servlet.FilterChain
    @exception ServletException In case of exceptions 
    @exception IOException In case of I/O problems
   */

  public void doFilter(ServletRequest req, ServletResponse res,
                     FilterChain chain)
       throws IOException, ServletException
  {
    // The finally block clears the thread-bound audit GUID and security context on every exit,
    // including early returns and exceptions, so a pooled request thread never carries them into
    // the next request.
    try
    {   
      ServletContext ctxt = m_config.getServletContext();
      HttpServletRequest request = (HttpServletRequest)req;
      // Creates a session if none exists, so even requests that are passed straight through get
      // one.
      HttpSession session = request.getSession(true);
      HttpServletResponse response = (HttpServletResponse)res;
      String audSessGuid  = null;
      
      String uri = request.getRequestURI();
      if (m_log.isInfoEnabled())
        m_log.info("uri=" + uri);

      // Only the enterprise and the embedded dbconsole modes require a login.
      if (!EMServletUtil.isEnterpriseMode(ctxt))
      {
        if (!EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
        {
          chain.doFilter(req, res);
          return;
         }
       }

       // If we are in embedded mode, check to see if we have already initialized.
       if (EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
       {
         String ctxtInitStr = (String)ctxt.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
         // A missing status or a status of "2" lets the request through without login.
         if (ctxtInitStr == null || ctxtInitStr.equals("2"))
         {
           chain.doFilter(req, res);
           return;
         }
       }


       EMSecurityContext sc = EMServletUtil.getSecurityContext(session);
       // Bound to the thread before the validity check; the finally block clears it even on the
       // redirect path.
       EMSecurityContext.setSecurityContext(sc);
       
       // A context that fails validation for this request drops the whole session and sends the
       // browser to /em.
       if (sc != null && !sc.isValid(request))
       {
         if (m_log.isDebugEnabled())
         {
           m_log.debug("Got fake session. Invalidated");
         }
         session.invalidate();
         
         response.sendRedirect("/em");
         return;
       }
      
      String userName = EMBaseLoginAdapterImpl.instance().login(
                                        request, response);
      // A null user name means login has already written the response (a redirect to the login
      // page), so the chain must not run.
      if  (null == userName) 
      {
        if (m_log.isDebugEnabled()) {
          m_log.debug("redirected to login page");
        }
      	return;  
      }
      
      // Check whether auditing is switched on
      AuditManager am = AuditManager.getInstance();
      boolean auditSwitch=false;
      // A failure reading the audit switch is logged only at debug level and is treated as
      // auditing off.
      try {
        auditSwitch=am.isAuditOn();
      } catch (SQLException e) {
          if (m_log.isDebugEnabled()){
              m_log.debug("SQLException while getting audit switch value " + e.getMessage());
          }
      }      
      if (auditSwitch)
      {      
        // Create the audit session GUID once per logged-in session.
        audSessGuid=(String)session.getAttribute("user_session_id_guid");
        String logonUser =LoginUtil.getUserName(session);        
        // The GUID is made once per session and only after a user name is known; later requests
        // reuse the stored value.
        if (audSessGuid==null && (logonUser!=null)) {
          audSessGuid=am.genUserSessionIdGuid(request);
          session.setAttribute("user_session_id_guid",
            audSessGuid);      
        }
        // Make the audit session GUID available to the current thread
        if (audSessGuid != null) {
          AuditSessionHandler.setAuditSessionGuid(audSessGuid);
        }
      }

      // If we are to show custom attributes page, we check for the required
      // attributes flag
      if (AuditSessionHandler.showCustomAttributePage())
      {
        String reqAttrSet = (String) session.getAttribute("reqAttrSet");
        if (reqAttrSet == null)
        {
          // check to see if all the required attributes are set
          if (!CustomAuditAttrHandler.isAllReqCustAttrSet(session))
          {
            String url = request.getRequestURI();
            // Skips the forward when already on the custom attribute page, which would otherwise
            // forward to itself.
            if (url == null || 
                url.indexOf("sec/audit/customAttrMain") == -1)
            {
              RequestDispatcher dispatcher =
                request.getRequestDispatcher("/console/sec/audit/customAttrMain");
              if (dispatcher != null)
              {
                dispatcher.forward(request, response);
                return;
              }
            }            
          }
        }
      }
      // Runs only when the request was not forwarded to the custom attribute page above.
      chain.doFilter(req, res);
    }
    finally
    {
      AuditSessionHandler.setAuditSessionGuid(null);
      EMSecurityContext.clearSecurityContext((HttpServletRequest)req);
    }        
  }

  /**
    Performs filter specific cleanup activities 
  */
  public void destroy() {}



}
