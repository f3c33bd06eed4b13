package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * Definition of the link hierarchy for the agents configuration section.
 */
public final class EmdConfigLinkFactory extends BaseLinkFactory
{

  private static final Category m_log = Category.getInstance("eml.admin.rep.emdConfig.EmdConfigLinkFactory");

  /**
   * Construct a new factory.
   */
  public EmdConfigLinkFactory()
  {      
      setName("admin/rep/emdConfig");
  }

  /**
   * Create the navigatorPath.
   * @param context Servlet Context.
   * @param request Servlet Request.
   * @param here    Link of current page.
   * @return navigator path. If null, hide the path.
   */
  public Link[] getNavigatorPath(ServletContext context,
                                 HttpServletRequest request,
                                 Link here)
  {
      if (m_log.isDebugEnabled())
          m_log.debug("Entry");

      Link[] parentPath = null;
      Vector vect = new Vector();
      if(!LoginUtil.isUserEmdView(request)) return parentPath;

      String linkName = here.getName();
      if(linkName.equals("admin/rep/emdConfig/emdTargetsMain") ||
          linkName.equals("admin/rep/emdConfig/emdUnconfigTgtList") ||
          linkName.equals("admin/rep/emdConfig/emdFindAgent"))
      {
          addEmdTargetsLink(context,request,here,vect);
      } else if( linkName.equals("admin/rep/emdConfig/targetHostsSearch")) {
          // do not add any links here.
      }else
      {
          addTargetConfigLink(context,request, here, vect);
      }

    parentPath = new Link[vect.size()];
    vect.copyInto(parentPath);                        
    return parentPath;

  }//getNavigatorPath()

  /**
   * To add the links for emdTargetsMain/unconfigTgtList
   * @param context Servlet Context
   * @param request Servlet Request
   * @param here    Current link
   * @param vect    vector passed from the caller
   */
  private void addEmdTargetsLink(ServletContext context,
                                          HttpServletRequest request,
                                          Link here,
                                          Vector vect)
  {
      if (m_log.isDebugEnabled())
          m_log.debug("Entry");

      CacheManager cacheMgr = (CacheManager)
                       ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = request.getSession();
      DictionaryData emdUrlCache = (DictionaryData)cacheMgr.getCachedObject(session,"emdurl_cache");

      ResourceBundle bundle = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg.class.getName(),request);

      Link[] parentPath = null;
      Link tmpLink = null;
      String ctxType ;
      ctxType = here.getProperty("ctxType");
      if(parentPath == null || parentPath.length == 0)
      {
          // add the root, setup and agent list links.
          tmpLink = new Link();
          tmpLink.setName("/");
          vect.addElement(tmpLink);

          SelectionLink selectionLink = new SelectionLink("setup");
          vect.addElement(selectionLink);

          tmpLink = new Link();
          tmpLink.setName( "admin/rep/emdList" );
          vect.addElement(tmpLink);
      }

      tmpLink = new Link();
      tmpLink.setName("link1");
      tmpLink.setText(bundle.getString("AGENTS"));
      tmpLink.setDestination(request.getContextPath() + request.getServletPath() + "/"
                                               + "admin/rep/emdList");
      vect.addElement(tmpLink);

      tmpLink = new Link();
      tmpLink.setName("link2");

      if(here.getName().equals("admin/rep/emdConfig/emdUnconfigTgtList") )
      {
          tmpLink.setText(bundle.getString("UNCONFIG_TGT"));
      }
      else if(here.getName().equals("admin/rep/emdConfig/emdTargetsMain"))
      {
          String hostName = (String)request.getAttribute("emdLink");
          tmpLink.setText(hostName != null ? hostName : "");

      }else
      {
          tmpLink.setText("");
      }

      vect.addElement(tmpLink);
  }
  
  /**
   * To add the links for the targets.
   * @param context Servlet Context.
   * @param request Servlet Request.
   * @param here    Link of current page.
   * @param vect    vector. Passed from caller.
   */
  private void addTargetConfigLink(ServletContext context,
                                   HttpServletRequest request,
                                   Link here,
                                   Vector vect)
  {
      Link[] parentPath = null;
      Link tmpLink = null;

      HttpSession session = request.getSession();


      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      String ctxType = here.getProperty("ctxType");
      if(ctxType != null && !ctxType.equals("oracle_emd"))
      {            
        tmpLink.setName("/");

        tmpLink = new Link();
        tmpLink.setName( "targets" );
        vect.addElement(tmpLink);
      }else
      {
        SelectionLink selectionLink = new SelectionLink("setup");
        vect.addElement(selectionLink);

        tmpLink = new Link();
        tmpLink.setName( "admin/rep/emdList" );
        vect.addElement(tmpLink);
            
      }
          
  }//addTargetConfigLink()

}//EmdConfigLinkFactory
