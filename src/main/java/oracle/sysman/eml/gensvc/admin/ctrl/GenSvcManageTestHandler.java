package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPageUIBean;

import org.apache.log4j.Category;

/*
  The handler for the edit test pages.
 */
public class GenSvcManageTestHandler extends GenSvcTestBaseHandler
{
  /////////////////////////////////////////////////////////////////////////////////////
  //                                                                                 //
  //                     Register View Bean for each page segment                    //
  //                                                                                 //
  /////////////////////////////////////////////////////////////////////////////////////
  
  /*
     get the Page Segment Context according related test type
     the default test type is the generic one.
   */
  private PageSegmentContext
  getPageSegmentContextByTestType(HttpServletRequest request, HttpServletResponse response, String testType)
  {
    // A null or unknown test type falls back to the generic properties segment.
    PageSegmentContext psc = null;
    if ("SOAP".equals(testType))
    {
      psc = new PageSegmentContext(request, response, "gensvc/admin/segments/soapTestProps", null);
    }
    else if ("FORMS".equals(testType))
    {
      psc = new PageSegmentContext(request, response, "gensvc/admin/segments/formsTestProps", null);
    }
    else if ("SIEBEL".equals(testType))
    {
      psc = new PageSegmentContext(request, response, "gensvc/admin/segments/siebelTestProps", null);
    }
    else
    {
      psc = new PageSegmentContext(request, response, "gensvc/admin/segments/testProps", null);
    }
    
    return psc;
  }
  
  /*
      Instantiate all page Segments for edit test related pages:
      the segments registered by the superclass followed by the
      properties segment for the current test type
     */
  protected PageSegmentContext[]
  instantiatePageSegmentContexts(String path,
                                 HttpServletRequest request, HttpServletResponse response)
  {
    // When the superclass returns null, this method also returns null and adds no properties
    // segment.
    PageSegmentContext[] pgSegCtx = super.instantiatePageSegmentContexts(path, request, response);
    PageSegmentContext[] pgSegCtxs = null;
      
    if (pgSegCtx != null)
    {
      // The array is one longer than the superclass's, so the type-specific properties segment
      // always goes last. Its type is taken from the cached test, if there is one.
      pgSegCtxs = new PageSegmentContext[pgSegCtx.length+1];
      for (int i=0; i<pgSegCtx.length; i++)
      { 
        pgSegCtxs[i] = pgSegCtx[i];
      }
      TestPageUIBean bean = (TestPageUIBean)getTestPageUIBean(request);
      String testType = null;
      if(bean != null)
      {
        Test test = bean.getTest();
        if (test != null)
        {
          testType = test.getType();
        }
      }
      PageSegmentContext psc = getPageSegmentContextByTestType(request, response, testType);
      if (psc != null)
      {
        pgSegCtxs[pgSegCtx.length] = psc;
        // Register the properties segment under a fixed reference id
        psc.setRefID("GENSVC_TEST_PROPS");
      }
     }
     
     return(pgSegCtxs);
   } // protected PageSegmentContext[]     
   
  /////////////////////////////////////////////////////////////////////////////////////
  //                                                                                 //
  //                       Populate Views For Each Component                         //
  //                                                                                 //
  /////////////////////////////////////////////////////////////////////////////////////
   
  protected void
  populatePageSegmentBeans(HttpServletRequest request,
                           boolean allowPrivateCache)
  {
    PageSegmentContext[] pscs = (PageSegmentContext[])getPageSegmentContexts(request);
    
    // This guard expects at least three segments before beans are assigned; with fewer, only the
    // superclass runs. In every case the superclass populates its beans after this.
    if (pscs.length >= 3)
    {
      TestPageUIBean bean = getTestPageUIBean(request);
      PageSegmentContext psc;
      if (bean != null)
      {
        for (int i=0; i<pscs.length; i++)
        {
          psc = pscs[i];
          
          if (psc != null)
          {
            String pscType = psc.getPageSegmentType();
             
            if ("gensvc/admin/segments/testGeneral".equals(pscType))
            {
              // All four property segment types share the same property bean, so switching the
              // test type needs no other bean.
              psc.setPageSegmentBean(bean.getTestGenUIBean());
            }
            else if ("gensvc/admin/segments/testProps".equals(pscType)) 
            {
              psc.setPageSegmentBean(bean.getTestPropUIBean()); 
            } 
            else if ("gensvc/admin/segments/testMetrics".equals(pscType))
            {
              psc.setPageSegmentBean(bean.getTestMetricsUIBean());
            }
            else if("gensvc/admin/segments/soapTestProps".equals(pscType))
            {
              psc.setPageSegmentBean(bean.getTestPropUIBean()); 
            }
            else if("gensvc/admin/segments/formsTestProps".equals(pscType))
            {
              psc.setPageSegmentBean(bean.getTestPropUIBean());
            }
            else if("gensvc/admin/segments/siebelTestProps".equals(pscType))
            {
              psc.setPageSegmentBean(bean.getTestPropUIBean());
            }
          }
        } // end for loop
        
      }  // if (bean != null)

    }  // if (pscs.length >= 3)

    // call the superclass
    super.populatePageSegmentBeans(request, allowPrivateCache);
  } // protected void populatePageSegmentBeans
  
  //////////////////////////////////////////////////////////////////
  //                                                              //
  //                    Validate Input Fields                     //
  //                                                              //
  //////////////////////////////////////////////////////////////////

  /*
      Validate input fields on the page segments and the page.
      Only the continue, ok and perform test events are validated
      by the superclass.
     */
  protected PageForward
  validate(PageInfo pageInfo)
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    PageForward pgFwd = null;
   
    HttpServletRequest request = pageInfo.getServletRequest(); 
    
    /*
       Skip validation while the page is being forwarded
      */
    if (GenSvcUtil.isForwardedPage(request))
    {
      return null; 
    }
    
    String event = request.getParameter("event");
    
    TestPageUIBean bean = getTestPageUIBean(request);
    
    /*
       The test bean might not be in the cache;
       unless the cancel button was pressed
       - it should have a cache expired page
      */
    if (bean == null && !"cancel".equals(event))
    {
      pgFwd = GenSvcUtil.getCacheExpiredPage(request, "gensvc/admin/gensvcTestsBcns");
    }
    else if(bean != null && !bean.getHasPrivilege())
    {
      return (GenSvcUtil.getErrorPage(request, bean.getTestUIIntgMessage().getReturnUrl(), null));
    }
    else if("continue".equals(event)||
            "ok".equals(event) ||
            "performTest".equals(event))
    {
      return super.validate(pageInfo);
    }

    return pgFwd;
  }// public PageForward validate(PageInfo pageInfo)
  
  //////////////////////////////////////////////////////////////////
  //                                                              //
  //                    Process Event                             //
  //                                                              //
  //////////////////////////////////////////////////////////////////
  
  /*
      Handle the edit event here; all other events are
      handled by the superclass's handleEvent
     */
  protected PageForward
  handleEvent(PageInfo pageInfo)
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    /*
       Same reason as above validate()
      */
    if (GenSvcUtil.isForwardedPage(request))
    {
      return null;
    }
    
    String event = request.getParameter("event");
    /*
       OS type test has a password property, which is removed when
       a user with edit privilege enters edit mode.
      */
    if("Edit".equals(event))
    {
      // The password is cleared only for users with edit privilege, and only for tests of type OS.
      TestPageUIBean testBean = getTestPageUIBean(request);
      if(testBean != null && testBean.getHasEditPrivilege())
       clearOSPassword(testBean);
    }

    return super.handleEvent(pageInfo);
  }
  
  //////////////////////////////////////////////////////////////////
  //                                                              //
  //                   Prepare Data Prior to Page rendering       //
  //                                                              //
  //////////////////////////////////////////////////////////////////
  
  /*
      Set the help topic for the test type before rendering.
     */
  protected PageForward
  prepareData(PageInfo pageInfo)
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TestPageUIBean bean = (TestPageUIBean)getTestPageUIBean(request);
   
    if(bean != null)
    {
      // Here the bean is assumed to hold a test; a cached bean with a null test is not guarded.
      GenSvcHelp.setTestHelpTopic(request, pageInfo.getPath(), bean.getTest().getType());
    }
    
    return super.prepareData(pageInfo);
  }
  
  private void
  clearOSPassword(TestPageUIBean testBean)
  {
    if(testBean != null)
    {
      Test test = testBean.getTest();
      if(test != null && "OS".equals(test.getType()))
        test.removeProperty("password");
    }
  }
  
  private  static final Category m_log = Category.getInstance(GenSvcManageTestHandler.class);

} // public class GenSvcManageTestHandler
