/*
 * Builds and updates the view bean for the availability page segment. getPageSegmentBean reuses a
 * bean already stored for the segment type when private caching is on; otherwise it builds a new
 * AvailabilityPageViewBean from the service data already held for the request and stores it only
 * under private caching. updateForm copies the "avail" and "upCondition" choices from the request
 * into that bean unless the request was forwarded. It then flags HIDE_SYSTEM for non-test
 * availability and always finishes in the superclass.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.AvailabilityPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;

import org.apache.log4j.Category;

/**
 * GenSvcAvailabilityPageSegController is the page segment controller for the availability page segment.
 */
public class GenSvcAvailabilityPageSegController extends GenSvcPageSegController
{
  /**
   * Gets page segment bean.
   * 
   * @param inContext context of page segment
   * @param inPrivateCache flag for page caching
   * 
   * @return PageViewBean
   */  	
  @Override
  protected Object getPageSegmentBean( PageSegmentContext inContext, boolean inPrivateCache )
  {
    HttpServletRequest  request = inContext.getHttpServletRequest();
    String              psType = inContext.getPageSegmentType();
    PageViewBean        pageViewBean = GenSvcUtil.getPageViewBean( request, psType );
    PageViewBean        pageViewBeanReturn = null;
    // Without private caching, any stored bean is ignored and a new one is built from the service
    // data.
    if( inPrivateCache && pageViewBean != null )
    {
      pageViewBeanReturn = pageViewBean;
    }
    else
    {
      boolean createSvcData  = false;
      // The flag is false. If no service data comes back, the bean found above is returned as it
      // is, and this can still be non-null when private caching is off.
      GenServiceTargetConfigData svcData = GenSvcUtil.getServiceData( request, createSvcData );
      if( svcData != null )
      {
      	pageViewBean = new AvailabilityPageViewBean( svcData );
      }
      pageViewBeanReturn = pageViewBean;
      // The bean is stored for the segment type only under private caching, so later private-cache
      // requests reuse it.
      if( inPrivateCache && pageViewBean != null )
      {
        GenSvcUtil.setPageViewBean( request, psType, pageViewBean );
      }
    }
    return( pageViewBeanReturn );
  }

  /**
   * Update form elements in the context's page segment bean
   * 
   * @param inContext context of page segment
   */  		
  @Override
  protected void updateForm( PageSegmentContext inContext )
  {
  	Object bean = inContext.getPageSegmentBean();
    HttpServletRequest request = inContext.getHttpServletRequest();
    // Request values are applied only when the request was not forwarded from another page.
    if( bean instanceof AvailabilityPageViewBean && !GenSvcUtil.isForwardedPage( request ) )
    {
      AvailabilityPageViewBean aBean = ( AvailabilityPageViewBean )bean;
      String testOrSystem = request.getParameter( "avail" );
      if( testOrSystem != null )
      {
        if( "basedOnSystem".equals( testOrSystem ) )
        {
          aBean.setIsSystemAvailability();
        }
        if( "basedOnTest".equals( testOrSystem ) )
        {
          aBean.setIsTestAvailability();
        }
        // "upCondition" is read only when "avail" is present. "upIfAll" picks the all-systems
        // function and "upIfAny" the any-system function; other values change nothing.
        String allOrAny = request.getParameter( "upCondition" );
        if( allOrAny != null )
        {
      	  if( "upIfAll".equals( allOrAny ) )
          {
            aBean.setAllSysAvailFunc();
          }
          else if( "upIfAny".equals( allOrAny ) )
          {
            aBean.setAnySysAvailFunc();           
          }
        }
      }
      // This check runs even without an "avail" parameter and uses the bean's current state.
      if( !aBean.getIsTestAvailability() )
      {
        request.setAttribute( "HIDE_SYSTEM", Boolean.TRUE );
      }
    }
    // The superclass update runs for every bean, whatever its type.
    super.updateForm( inContext );
  }

  private static final Category m_log = Category.getInstance( GenSvcAvailabilityPageSegController.class );
}
