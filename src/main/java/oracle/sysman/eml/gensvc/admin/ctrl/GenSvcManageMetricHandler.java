/*
 * Drives the edit page for a metric of a generic service whose values come either from system
 * members or from service tests. A previous page sends the Metric and a page mode through an
 * inter-page message. populatePageSegmentBeans consumes that message and builds a view bean,
 * picking default dependencies in create mode. It then stores the bean in the memory cache under a
 * key built from the target name, the target type and the metricKeyValue parameter. Later requests
 * read that cached bean to build the header, the navigator path and the help topic. On continue,
 * the metric and mode are sent back to the return page and the cache entry is cleared; on cancel,
 * the entry is only cleared.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.MetricSource;
import oracle.sysman.eml.gensvc.admin.data.SystemMemberTargetData;
import oracle.sysman.eml.gensvc.admin.data.SystemMetricSource;
import oracle.sysman.eml.gensvc.admin.data.TestMetricSource;
import oracle.sysman.eml.gensvc.admin.data.ui.MetricSourcePageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageData;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemBasedMetricPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestBasedMetricPageViewBean;
import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * GenSvcManageMetricHandler - handler class for 
 * 1) System-Based Metric Edit Page
 * 2) Test-Based Metric Edit Page
 * 
 */

public class 
GenSvcManageMetricHandler
extends PageHandler
{

 //////////////////////////////////////////////////////////////////
 //                                        
 //     PageHandler Inherited Methods       
 //                               
 //////////////////////////////////////////////////////////////////

  // Display the page header
  protected String
  getPageHeader( PageInfo pageInfo )
  {
    // The title is filled from three tokens taken from the cached metric; with no cached metric,
    // every token stays null.
    HttpServletRequest request = pageInfo.getServletRequest();
    String page = pageInfo.getPath();
    // Index 0 holds the category label, 1 the source kind label and 2 the metric key value; an
    // element stays null when no branch below matches it.
    String [] pageHeaderTokens = new String[ 3 ];

    Metric data = getMetric( request );
    if ( data != null ) {
      ResourceBundle rb = 
        NLSUtil.getBundle( GensvcResourceBundle.class.getName(), request );
         
      if ( "Performance".equals( data.getMetricCategory() ) ) {
        pageHeaderTokens[ 0 ] = rb.getString( "PERFORMANCE" );
      } else if ( "Usage".equals( data.getMetricCategory() ) ) {
        pageHeaderTokens[ 0 ] = rb.getString( "USAGE" );
      } else if ( "Business".equals( data.getMetricCategory() ) ) {
        pageHeaderTokens[ 0 ] = rb.getString( "BUSINESS" );
      }

      // Only metric type 1 (system) and 2 (service test) get a label; any other value leaves token
      // 1 null.
      if ( data.getMetricType() == 1 ) {
        pageHeaderTokens[ 1 ] = rb.getString( "SYSTEM" );
      } else if ( data.getMetricType() == 2 ) {
        pageHeaderTokens[ 1 ] = rb.getString( "SERVICE_TEST" );
      }

      pageHeaderTokens[ 2 ] = data.getKeyValue();
    }

    // The title resource id comes from the page data for this path. A null result here is
    // tolerated by getNavigatorPath, which then leaves the link text unset.
    PageData pageData = GenSvcUtil.getPageData( request, page );
    if ( pageData != null ) {
      return GensvcStr.getMessage( request, pageData.getTitleResId(), pageHeaderTokens );
    } else {
      return null;
    }
  }

  // Store the metric key value as part of page properties
  public Map
  filterPageProperties( String path, Map candidates )
    throws IllegalArgumentException
  {
    // metricKeyValue is copied from the candidates only when the superclass filtering left it out;
    // a value already in the result is kept. The cache key helper reads this same name from the
    // request parameters.
    Map props = super.filterPageProperties( path, candidates );
    Object keyValue = props.get( "metricKeyValue" );
    if ( keyValue == null ) {
      keyValue = candidates.get( "metricKeyValue" );
      if ( keyValue != null ) {
        props.put( "metricKeyValue", keyValue );
      }
    }
    return props;
  }

  // Instantiate all page segments
  protected PageSegmentContext[]
  instantiatePageSegmentContexts( String page,
                                  HttpServletRequest request,
                                  HttpServletResponse response )
  {
    // The general gensvc segments are built on top of the segments from the superclass.
    PageSegmentContext[] pgSegCtx = 
      super.instantiatePageSegmentContexts( page, request, response );
   
    // Instantiate general segments 
    PageSegmentContext[] pgSegCtxs =
      GenSvcUtil.instantiatePageSegmentContexts( page, request, response, pgSegCtx );

    return pgSegCtxs;

  } // instantiatePageSegmentContexts()

  // Populate the page segment beans
  protected void
  populatePageSegmentBeans( HttpServletRequest request,
                            boolean allowPrivateCache )
  {
 
    // A fresh bean is built only on first arrival: no event parameter, and a pending inter-page
    // message whose body is a Map. Every later request reuses the cached bean.
    PageSegmentContext[] pgSegCtxs = getPageSegmentContexts( request );

    // Retrive Service Target Data from Memory Cache
    GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData( request, false );

    // Retrive Temporary Metric and Page Mode from Inter Page Message
    Metric metric = null;
    String mode = null;
    boolean createNewBean = false;
    String event = request.getParameter( "event" );
    // The message is only peeked at first and consumed once its body is known to be a Map, so a
    // message of another shape is left in place.
    InterPageMessage ipm = MessageManager.peekMessage( request );
    if ( event == null && ipm != null ) {
      Object body = ipm.getBody();
      if ( body instanceof Map ) {
        ipm = MessageManager.consumeMessage( request );
        metric = (Metric)( (java.util.Map)body).get( "METRIC_DATA" );
        mode = (String)( (java.util.Map)body).get( "pageMode" );
        createNewBean = true;
      } 
    }

    // Iterate through all page segments
    for (int i=0; i<pgSegCtxs.length; i++) {
      PageSegmentContext psc = pgSegCtxs[i];
      String psType = psc.getPageSegmentType();

      // Retrieve Metric Bean from Memory Cache
      MetricSourcePageViewBean bean = getMetricSourcePageViewBean( request );

      // Instantiate page view bean for System-Based or Test-Based Metric Edit Page 
      if ( psType.equals( "gensvc/admin/segments/systemBasedMetric" ) ) {

        // If the populate call returns null (wrong source kind, or the service lacks a system,
        // beacons or tests), bean becomes null. Nothing is then cached or attached for this
        // segment.
        if ( createNewBean && metric != null && mode != null ) {
          bean = populateSystemBasedMetricBean( request, metric, serviceData, mode );
        }
      } else if ( psType.equals( "gensvc/admin/segments/testBasedMetric" ) ) {
        if ( createNewBean && metric != null && mode != null ) {
          bean = populateTestBasedMetricBean( request, metric, serviceData, mode );
        }
      }

      // The bean is stored under the key built from the current request, so later requests must
      // carry the same target and metricKeyValue to find it.
      if ( bean != null ) {
        setMetricSourcePageViewBean( request, bean );
        psc.setPageSegmentBean( bean );
      }
    } 
  } 

  // Populate metric and service data into metric source page bean
  // A meric source bean is used for both system-based and test-based metrics
  private MetricSourcePageViewBean
  populateSystemBasedMetricBean( HttpServletRequest request, Metric data, 
                                 GenServiceTargetConfigData serviceData, String mode )
  {
    if ( data == null || serviceData == null ) {
      return null;
    }

    // A source that is not a SystemMetricSource falls through to return null with no message. A
    // service without a system gets an info message and also null.
    MetricSource metricSource = data.getMetricSource();

    if ( metricSource instanceof SystemMetricSource ) {
      if ( serviceData.hasSystem() ) {
        // Only create mode picks default dependencies; other modes keep the dependencies the
        // metric already has.
        if ( "createMode".equals( mode ) ) {
          // Default systems
          ArrayList members = serviceData.getSystemServiceAssoc().getMemberTargets();
          String memberTargetType = null;
          int count = 0;
          for ( int j=0; j<members.size(); j++ ) {
            SystemMemberTargetData member = (SystemMemberTargetData)members.get( j );
            if ( member.getIsCritical() && 
                 ( memberTargetType == null || 
                   memberTargetType.equals( member.getTargetType() ) ) ) {
              memberTargetType = member.getTargetType();
              metricSource.addDep( member );
              count ++;
            }
          }
          // With no critical member, the second pass adds every member whose type matches the
          // first member's type. An empty member list leaves count at 0.
          if ( count == 0 ) {
            for ( int j=0; j<members.size(); j++ ) {
              SystemMemberTargetData member = (SystemMemberTargetData)members.get( j );
              if ( memberTargetType == null || memberTargetType.equals( member.getTargetType() ) ) {
                memberTargetType = member.getTargetType();
                metricSource.addDep( member );
                count ++;
              }
            }
          }
          // Set single member flag
          if ( count == 1 ) {
            metricSource.setIsSingleSelected( true );
          } else {
            // More than one dependency, or none at all, takes this branch: Performance sets
            // aggregation function 1 and every other category sets 2.
            if ( "Performance".equals( data.getMetricCategory() ) ) {
              metricSource.setAggFunction( 1 );
            } else {
              metricSource.setAggFunction( 2 );
            }
          }
        }
        // The bean is built in every mode once a system exists, so edit mode reaches here with its
        // dependencies unchanged.
        MetricSourcePageViewBean bean =
          new SystemBasedMetricPageViewBean( data, serviceData, mode );
        return bean;
      } else {
        GenSvcUtil.showInfo( request, 
          GensvcStr.getMessage( request, "SYSTEM_UNDEFINED_FOR_METRIC_PROMOTION_ERR" ) );
      }
    } // "if (metricSource instanceof Sys..."
    return null;
  }

  // Populate metric and service data into metric source page bean
  // A meric source bean is used for both system-based and test-based metrics
  private MetricSourcePageViewBean
  populateTestBasedMetricBean( HttpServletRequest request, Metric data, 
                               GenServiceTargetConfigData serviceData, String mode )
  {

    if ( data == null || serviceData == null ) {
      return null;
    }

    // A source that is not a TestMetricSource falls through to return null with no message.
    MetricSource metricSource = data.getMetricSource();

    if ( metricSource instanceof TestMetricSource ) {
      if ( !serviceData.hasBeacons() || !serviceData.hasTests() ) {

        // Show information message
        if ( !serviceData.hasBeacons() ) {
          // When both beacons and tests are missing, only the beacon message is shown.
          GenSvcUtil.showInfo( request, 
            GensvcStr.getMessage( request, "BEACON_UNDEFINED_FOR_METRIC_PROMOTION_ERR" ) );
        } else if ( !serviceData.hasTests() ) {
          GenSvcUtil.showInfo( request, 
            GensvcStr.getMessage( request, "TEST_UNDEFINED_FOR_METRIC_PROMOTION_ERR" ) );
        }

      } else {
        // Unlike the system case, key beacons are added regardless of type. For example, key
        // beacon K1 plus non-key beacon B2 adds only K1, so count is 1 and single selection is
        // set.
        if ( "createMode".equals( mode ) ) {
          // Default beacons
          int count = 0;
          ArrayList beacons = serviceData.getBeacons();
          for ( int j=0; j<beacons.size(); j++ ) {
            Beacon beacon = (Beacon)beacons.get( j );
            if ( beacon.getIsKey() ) {
              metricSource.addDep( beacon );
              count ++;
            }
          }
          // With no key beacon, every beacon is added; an empty beacon list leaves count at 0.
          if ( count == 0 ) {
            for ( int j=0; j<beacons.size(); j++ ) {
              Beacon beacon = (Beacon)beacons.get( j );
              metricSource.addDep( beacon );
              count ++;
            }
          }
          // Set single member flag
          if ( count == 1 ) {
            metricSource.setIsSingleSelected( true );
          } else {
            // Same aggregation choice as the system case: 1 for Performance, 2 for any other
            // category, used whenever count is not 1.
            if ( "Performance".equals( data.getMetricCategory() ) ) {
              metricSource.setAggFunction( 1 );
            } else {
              metricSource.setAggFunction( 2 );
            }
          }
        }
        // The bean is returned in any mode once both beacons and tests exist.
        MetricSourcePageViewBean bean =
          new TestBasedMetricPageViewBean( data, serviceData, mode );
        return bean;
      }
    } // "if (metricSource instanceof Test..."
    return null;
  }

  // Validate input values
  protected PageForward
  validate( PageInfo pageInfo )
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    // A bean missing from the cache covers an expired entry, one never stored, and a request whose
    // target name or type is absent. Each of these sends the user to the cache-expired page,
    // unless the event is cancelDetails.
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter( "event" );

    // Check if metric source page view bean cache is expired 
    MetricSourcePageViewBean bean = getMetricSourcePageViewBean( request );
    if ( bean == null && !"cancelDetails".equals( event ) ) {
      return GenSvcUtil.getCacheExpiredPage( request, "gensvc/view/gensvcMntrConfig" );
    }

    // Continue button pressed
    if ( "continue".equals( event ) ) {
      // Only continue runs the superclass validation; every other event passes with null.
      return super.validate( pageInfo );
    }

    return null;

	} // validate()




 //////////////////////////////////////////////////////////////////
 //                                        
 //     Event Handlers                      
 //                               
 //////////////////////////////////////////////////////////////////

  // Handle common events triggered from Manage Metric Page
  protected PageForward
  handleEvent( PageInfo pageInfo )
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter( "event" );

    // Cancel button pressed
    if ( "cancelDetails".equals( event ) ) {
      // The cache entry is cleared before returning, so a later visit without a new message finds
      // no bean.
      clearMetricSourcePageViewBean( request );
      return GenSvcUtil.getReturnPage( request );
    } 
    // Continue button pressed
    else if ( "continue".equals( event ) ) {

      // When errors were recorded, null keeps the user on this page and the cached bean stays for
      // correction.
      if ( GenSvcUtil.hasError( request ) ) {
        return null;
      }

      PageForward newPage = GenSvcUtil.getReturnPage( request );

      // Forward the Metric Data and Page Mode using Inter Page Message
      MessageManager mm = MessageManager.getInstance( request.getSession() ); 
      InterPageMessage ipm = new InterPageMessage();
      Map message = new HashMap( 2 );
      // Mode and metric are read from the cached bean, so they must be collected before the cache
      // entry is cleared below. The message is appended to the return page URL so the receiving
      // page can pick it up.
      message.put( "pageMode", getMode( request ) );
      message.put( "METRIC_DATA", getMetric( request ) );
      ipm.setBody( message );
      newPage.setPath( mm.appendToURL( newPage.getPath(), ipm ) );

      // Clear temporary metric data
      clearMetricSourcePageViewBean( request );

      return newPage;

    } else {

      // Return page forward
      return super.handleEvent( pageInfo );

    }
	} // handleEvent()





 //////////////////////////////////////////////////////////////////
 //                                        
 //     Helper Methods                      
 //                               
 //////////////////////////////////////////////////////////////////

  public Link[]
  getNavigatorPath( PageInfo pageInfo )
  {
    // The path is built as: the target links added by the link factory, then the parent metric
    // list page, then this page.
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Link[] path = null;
    String wizardMode = request.getParameter( "wizardMode" );

    // No navigator path in create wizard mode
    if ( "true".equals( wizardMode ) ) {
      // In create wizard mode the wizard train shown by prepareData takes the place of a navigator
      // path.
      return null;
    }

    Vector vect = new Vector();
    Link link = new Link();
    String pageHeader = getPageHeader( pageInfo );
    if ( pageHeader != null ) {
      link.setText( pageHeader );
    }
    link.setName( pageInfo.getPath() );
    GenSvcUtil.prepareDefaultProperties( request, link );

    // Add a target name link to navigation link
    GenSvcLinkFactory.addJSPTargetLinks( context, request, link, vect, true, 
                                         link.getName() );

    // Add Performance/Usage/Business metrics link to navigation link
    Link parentLink = new Link();
    // The metric category picks the parent list page. With no cached metric or an unmatched
    // category, linkName stays null, getServiceUIPageDetail returns null, and the parent link is
    // still added but without text or destination.
    String linkName = null;
    ServiceUIPageDetail editDetail = null;
    Metric data = getMetric( request );
    if ( data != null ) {
      if ( "Performance".equals( data.getMetricCategory() ) ) {
        linkName = "gensvc/admin/gensvcEditServiceStep5";
        parentLink.setName( linkName );
      } else if ( "Usage".equals( data.getMetricCategory() ) ) {
        linkName = "gensvc/admin/gensvcEditServiceStep6";
        parentLink.setName( linkName );
      } else if ( "Business".equals( data.getMetricCategory() ) ) {
        linkName = "gensvc/admin/gensvcEditBusMetrics";
        parentLink.setName( linkName );
      }
    }
    editDetail = getServiceUIPageDetail( request, linkName );
    if ( editDetail != null ) {
      ResourceBundle pageRb = NLSUtil.getBundle( editDetail.getResourceBundle(), request );
      if ( pageRb != null ) {
        // The parent text comes from the resource bundle and title id configured for that page.
        // The destination is the page path plus the default properties, resolved against the
        // servlet context path.
        parentLink.setText( pageRb.getString( editDetail.getTitleResId() ) );
        Map props = new HashMap( 3 );
        GenSvcUtil.prepareDefaultProperties( request, props );
        String url = ServletUtil.getServletContextPath( request, URLUtil.getURL( linkName, props ) );
        parentLink.setDestination( url );
      }
    }
    GenSvcUtil.prepareDefaultProperties( request, parentLink );
    vect.addElement( parentLink );
    vect.addElement( link );

    path = new Link[ vect.size() ];
    vect.copyInto( path );
    return path;

  } // getNavigatorPath()

  // Get service ui page detail object for the requested page
  protected ServiceUIPageDetail
  getServiceUIPageDetail( HttpServletRequest request, String path )
  {
    // The page id is found by scanning the edit UI configuration for the target type given by the
    // type parameter. A missing type, manager or path returns null at once.
    ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(request);
    String targetType = request.getParameter( "type" );

    if (targetType == null || svcCfgMgr == null || path == null) 
      return null;

    // An unknown path leaves myPageId null; no key can equal null, so the scan ends with null.
    String myPageId = null;
    if ( "gensvc/admin/gensvcEditServiceStep5".equals( path ) ) {
      myPageId = "PERFORMANCE_PAGE";
    } else if ( "gensvc/admin/gensvcEditServiceStep6".equals( path ) ) {
      myPageId = "USAGE_PAGE";
    } else if ( "gensvc/admin/gensvcEditBusMetrics".equals( path ) ) {
      myPageId = "BUSINESS_PAGE";
    }
  
    Map editDetails = svcCfgMgr.getTypeEditUIConfig( targetType );
    Iterator itr = editDetails.keySet().iterator();
  
    while (itr.hasNext()) {
      String pageId = (String)itr.next();
  
      // ServiceUIPageDetail holds the page resource bundle and title resource ID
      ServiceUIPageDetail editDetail = 
        (ServiceUIPageDetail)editDetails.get( pageId );
  
      // The first non-null detail whose key equals the wanted page id is returned.
      if ( editDetail != null && pageId != null && pageId.equals( myPageId ) ) {
        return editDetail;
      }
    }
    return null;
  }

  // Prepare data for pages
  protected PageForward
  prepareData( PageInfo pageInfo )
    throws java.io.IOException, 
           javax.servlet.ServletException
  {
    // prepareData sets the page header, the return URL, the wizard train and the help topic before
    // the superclass runs.
    HttpServletRequest request = pageInfo.getServletRequest();

    // Set Page Header
    request.setAttribute( "pageHeader", getPageHeader( pageInfo ) );

    // Prepare return url
    GenSvcUtil.prepareReturnURL( pageInfo );

    // Setup create wizard train if it is visible
    GenSvcUtil.prepareCreateWizardTrain( request, request.getParameter( "wizardMode" ) );

    // Set help topic
    Metric data = getMetric( request );
    if ( data != null ) {
      // Performance uses the default help topic for the path. Usage and Business pass their
      // category. No cached metric means no help topic is set.
      if ( "Performance".equals( data.getMetricCategory() ) ) {
        GenSvcHelp.setHelpTopic( request, pageInfo.getPath() );
      } else if ( "Usage".equals( data.getMetricCategory() ) ) {
        GenSvcHelp.setHelpTopic( request, pageInfo.getPath(), "Usage" );
      } else if ( "Business".equals( data.getMetricCategory() ) ) {
        GenSvcHelp.setHelpTopic( request, pageInfo.getPath(), "Business" );
      }
    }

    return super.prepareData( pageInfo );

	} // prepareData()




 //////////////////////////////////////////////////////////////////
 //                                        
 //     Memory Cache Helpers                 
 //                               
 //////////////////////////////////////////////////////////////////

   private String
   getMetricSourcePageViewBeanCacheKey( HttpServletRequest request )
   {
     // target name
     String targetName = GenSvcUtil.getTargetName( request );

     // target type
     String targetType = GenSvcUtil.getTargetType( request );

     // metric key value
     String keyValue = request.getParameter( "metricKeyValue" );

     // cache key is valid only when target name and type are not null
     if ( targetName == null || targetType == null ) {
       // A missing target name or type gives no key. Get, set and clear then do nothing, so
       // validate shows the cache-expired page.
       return null;
     }

     // An absent or empty metricKeyValue uses a key without the key value; otherwise the key value
     // is part of the key inputs.
     if ( keyValue == null || keyValue.length() == 0 ) {
       return CacheHelper.getCachedObjectKey( targetName, targetType,
                                              MetricSourcePageViewBean.class );
     } else {
       return CacheHelper.getCachedObjectKey( targetName, targetType, keyValue,
                                              MetricSourcePageViewBean.class );
     }
   }
   
   private MetricSourcePageViewBean
   getMetricSourcePageViewBean( HttpServletRequest request )
   {
     String cacheKey = getMetricSourcePageViewBeanCacheKey( request );   
     if ( cacheKey != null ) {
       Object bean = CacheHelper.getCachedObject( request.getSession().getServletContext(),  
                                                  request, cacheKey ); 
       // The instanceof check returns null both for a missing entry and for an object of another
       // type stored under the key.
       if ( bean instanceof MetricSourcePageViewBean ) {
         return (MetricSourcePageViewBean)bean;
       }
     }
     return null;
   }

   private void
   setMetricSourcePageViewBean( HttpServletRequest request, MetricSourcePageViewBean bean )
   {
     String cacheKey = getMetricSourcePageViewBeanCacheKey( request );
     // A null bean or key is ignored, so a cached bean is never replaced by null here.
     if ( cacheKey != null && bean != null ) {
       CacheHelper.setCachedObject( request.getSession().getServletContext(),
                                    request, cacheKey, bean );
     }
   }

   private void
   clearMetricSourcePageViewBean( HttpServletRequest request )
   {
     String cacheKey = getMetricSourcePageViewBeanCacheKey( request );
     if ( cacheKey != null ) {
       // The key must be built from the same request values used when the bean was stored, or a
       // different entry is cleaned.
       CacheHelper.cleanCache( request.getSession().getServletContext(), request, cacheKey );
     }
   }

   private Metric
   getMetric( HttpServletRequest request )
   {
     // Returns null without a cached bean; every caller treats that as having no metric.
     MetricSourcePageViewBean bean = getMetricSourcePageViewBean( request );
     if ( bean != null ) {
       return bean.getMetric();
     } else {
       return null;
     }
   }

   private String
   getMode( HttpServletRequest request )
   {
     // Null without a cached bean. handleEvent then sends a null page mode to the return page.
     MetricSourcePageViewBean bean = getMetricSourcePageViewBean( request );
     if ( bean != null ) {
       return bean.getMode();
     } else {
       return null;
     }
   }

  

} // End of GenSvcManageMetricHandler
