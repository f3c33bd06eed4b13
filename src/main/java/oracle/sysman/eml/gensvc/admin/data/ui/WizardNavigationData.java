package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

/**
 * The class WizardNavigationData is designed to
 * hold the design time arrays of PageData's, page paths, page modes
 * and the page view beans used by the wizard.
 * @see PageData
 *
 */
public class WizardNavigationData 
{
  /**
   * Page id of the final step; every loop here treats the last entry of pageDatas as the review
   * page, whatever its id.
   */
  public static final String REVIEW_PAGE_ID = "REVIEW_PAGE";

  /**
   * The three arrays below are parallel, one entry per wizard step, and share the length fixed by
   * setWizardSteps.
   */
  private PageData[] pageDatas;
  private String[] pagePaths;
  private String[] pageModes;
  /**
   * Indexed by step and then segment; each row's length comes from that step's
   * getNumberOfPageSegments().
   */
  private PageViewBean[][] pageViewBeans;
  private TestMetadata[] testMetadatas;
  private GenServiceTargetConfigData data;
  private String returnURL;
  private HashMap pageInfo;
  private GeneralPageViewBean generalBean;
  private SystemAssocPageViewBean systemAssocBean;
  private AvailabilityPageViewBean availBean;
  private PerfPageViewBean perfBean;
  private UsagePageViewBean usageBean;
  private TestGenUIBean testGenBean;
  private TestMetricsUIBean testMetricsBean;
  private AbstractTestPropUIBean testPropBean;

  /**
   * Set up the wizard steps.  The array sizes are the smaller
   * of the lengths of the two input arrays.
   * @param pDatas the page data of each step
   * @param pPaths the page path of each step
   * @param pageInfo additional page information
   */
  public void setWizardSteps( String targetType,PageData[] pDatas
	  , String[] pPaths, HashMap pageInfo )
  {
	// Steps are capped at the shorter input, e.g. 6 page datas and 5 paths give 5 steps, and the
	// sixth page data is dropped.
	int stepSize;

	// if any of the arrays is null, return
	if ( pDatas == null || pPaths == null ) return;

	stepSize = pDatas.length;

	if ( stepSize > pPaths.length )
	  stepSize = pPaths.length;

	this.pageDatas = new PageData[stepSize];
	this.pagePaths = new String[stepSize];
	this.pageModes = new String[stepSize];
	this.pageInfo = pageInfo;
	this.pageViewBeans = new PageViewBean[stepSize][];

	for (int i = 0; i < stepSize; i++ )
	{
	  // A null element within the first stepSize entries of pDatas throws here.
	  int nSegments = pDatas[i].getNumberOfPageSegments();
	  this.pageDatas[i] = pDatas[i];
	  this.pagePaths[i] = pPaths[i];
	  this.pageModes[i] = this.pageModes[i];
	  this.pageViewBeans[i] = new PageViewBean[nSegments];
	}
  }

  public void setServiceData( GenServiceTargetConfigData data )
  {
	// Only the first non-null call takes effect; later calls keep the earlier data.
	if ( this.data == null )
	  this.data = data;
  }
  
  /**
   * Return the Service Test Target Configuration data
   * @return GenServiceTargetConfigData  the target config data
   */
  public GenServiceTargetConfigData getServiceData ()
  {
	return data;
  }

  public PageData getPageData(int i)
  {
	return pageDatas[i];
  }

  public String getPagePath(int i)
  {
	return pagePaths[i];
  }

  public HashMap getPageInfo()
  {
	return pageInfo;
  }

  public PageViewBean getPageViewBean(int i, int j )
  {
	return this.pageViewBeans[i][j];
  }

  public String getPageMode(int i)
  {
	return pageModes[i];
  }

  public int getNumberOfPageSegments(int i)
  {
	return pageDatas[i].getNumberOfPageSegments();
  }

  public void setPageMode(int i, String newMode )
  {
	 this.pageModes[i] = newMode;
  }

  /**
   * Initialize the page ViewBeans used by each page
   */
  public void initializePageViewBeans()
  {
	if ( pageDatas == null )
	  return;

	// for each page except the review page
	for ( int i = 0; i < pageDatas.length-1; i++ )
	{
	  String pageId;

	  pageId = pageDatas[i].getPageId();
	  if ( "GENERAL_PAGE".equals(pageId) )
	  {
		// the general page needs no view bean here
	  }
	  else if ( "AVAIL_SELECT_PAGE".equals(pageId) )
	  {
		AvailabilityPageViewBean avail;
		avail = new AvailabilityPageViewBean( data );
		setPageViewBean( i, 0, avail );
		// Segment 1 takes whatever system association bean was registered earlier through
		// setPageViewBean, which may still be null.
		setPageViewBean( i, 1, systemAssocBean);
		// If test metadata not available, then set the data and view bean
		// to check system generated availability
		if ((testMetadatas == null)||(testMetadatas.length == 0))
		{
		  avail.setAvailabilityDisplayOption(1);
		  data.setIsTestAvailability(false);
		}
	  }
	  else if ( "TEST_PAGE".equals(pageId) )
	  {
		setPageViewBean( i, 0, new TestGenUIBean( data ));
		TestMetricsUIBean metricsUIBean = new TestMetricsUIBean();
		metricsUIBean.setTargetType(data.getTargetType());
		metricsUIBean.setTypeMetaVer(data.getTypeMetaVer());
		// Segment 1 of the test page is left for another caller to fill, for example with a test
		// property bean.
		setPageViewBean( i, 2, metricsUIBean );
	  }
	  else if ( "BEACONS_PAGE".equals(pageId) )
	  {
		setPageViewBean( i, 0, new BeaconsPageViewBean( data ));
	  }
	  else if ( "PERFORMANCE_PAGE".equals(pageId) )
	  {
		setPageViewBean( i, 0, new PerfPageViewBean( data ));
	  }
	  else if ( "USAGE_PAGE".equals(pageId) )
	  {
		setPageViewBean( i, 0, new UsagePageViewBean( data ));
	  }
	}  // end of for each page

	// Every step but the last opens in create mode and the review page opens in view mode.
	// getLength() throws when pageDatas is null, which the early return above does not cover here.
	for ( int i=0; i<this.getLength()-1; i++ )
	{
	  this.setPageMode(i, "createMode" );
	}
	this.setPageMode(this.getLength()-1, "viewMode" );
   }

  /**
   * Assign the SegmentViewBeans for the last page
   */
  public void prepareReviewPageSegmentBeans()
  {
	int reviewPage;
	int pin = 0;

	// The review page's segments are filled in step order, and pin counts only the segments that
	// are copied. For example, an availability page with 2 segments and a test page with 3 add 1 +
	// 2 = 3 review segments, so the review page needs at least that many segments or the call
	// overflows its row.
	reviewPage = this.getLength()-1;				

	for ( int i=0; i<this.getLength()-1; i++ )
	{
	  String pageId = pageDatas[i].getPageId();

	  for ( int j=0; j<this.getNumberOfPageSegments(i); j++ )
	  {
		// the system association and test metrics segments are not shown on the review page
		if (( "AVAIL_SELECT_PAGE".equals(pageId) && j == 1 )
			|| ( "TEST_PAGE".equals(pageId) && j == 2 ))
		{
            continue;
		}
		else
		{
		  this.setPageViewBean( reviewPage, pin++, this.getPageViewBean(i, j) );
		}
	  }
	}
  }

  public void setPageViewBean(int page, int seg, PageViewBean bean)
  {
	// Besides storing the bean, each known bean type is also cached in a typed field for the
	// getters below. A later bean of the same type replaces the earlier one, and a null bean
	// clears no field.
	pageViewBeans[page][seg] = bean;

	if ( bean instanceof GeneralPageViewBean )
		generalBean = (GeneralPageViewBean)bean;

	else if ( bean instanceof SystemAssocPageViewBean)
		systemAssocBean = (SystemAssocPageViewBean)bean;

	else if ( bean instanceof AvailabilityPageViewBean )
		availBean = (AvailabilityPageViewBean)bean;

	else if ( bean instanceof PerfPageViewBean )
		perfBean = (PerfPageViewBean)bean;

	else if ( bean instanceof UsagePageViewBean )
		usageBean = (UsagePageViewBean)bean;

	else if ( bean instanceof TestGenUIBean )
		testGenBean = (TestGenUIBean)bean;

	else if ( bean instanceof TestMetricsUIBean )
		testMetricsBean = (TestMetricsUIBean)bean;

	else if ( bean instanceof AbstractTestPropUIBean )
		testPropBean = (AbstractTestPropUIBean)bean;
  }

  public int getPageIndex( String path)
  {
	int i;

	// Note: this returns the intro page (0) if it can't find the path
	if ( path == null )
		return 0;

	// The first path that is a suffix of the request path wins, so a short path can shadow a
	// longer one later in the array.
	for ( i=0; i< this.pagePaths.length; i++ )
	{
	  if ( path.endsWith(this.pagePaths[i]))
		return i;
	}

	return 0;
  }

  public int getLength()
  {
	return pageDatas.length;
  }

  public GeneralPageViewBean getGeneralPageViewBean()
  {
	return generalBean;
  }

  public SystemAssocPageViewBean getSystemAssocPageViewBean()
  {
	  return systemAssocBean;
  }

  public AvailabilityPageViewBean getAvailabilityPageViewBean()
  {
	return availBean;
  }

  public PerfPageViewBean getPerfPageViewBean()
  {
	return perfBean;
  }

  public UsagePageViewBean getUsagePageViewBean()
  {
	return usageBean;
  }

  public TestGenUIBean getTestGenUIBean()
  {
	return testGenBean;
  }

  public AbstractTestPropUIBean getTestPropUIBean()
  {
	return testPropBean;
  }

  public TestMetricsUIBean getTestMetricsUIBean()
  {
	return testMetricsBean;
  }

  public int getNextPage( int current )
  {
	  String pageId = this.pageDatas[current].getPageId();
	  int next = current+1;

	  // without test availability, skip the test and beacons pages
	  if ( "AVAIL_SELECT_PAGE".equals(pageId)
		  && data != null && ! data.getIsTestAvailability())
	  {
		// Starting from the page after availability, pages are skipped while they are test or
		// beacons pages, but the review page is never skipped. If only such pages remain, next
		// ends at the review index.
		for ( ; next<this.pageDatas.length-1; next++ )
		{
		  pageId = this.pageDatas[next].getPageId();
		  if ( ! "TEST_PAGE".equals(pageId)
			  && ! "BEACONS_PAGE".equals(pageId))
		  {
			return next;
		  }
		}
	  }
	  return next;
   }

  public void setReturnURL( String returnURL )
  {
	this.returnURL = returnURL;
  }

  public String getReturnURL()
  {
	return returnURL;
  }

  /**
   * Acquire the labels for each middle page for use in the Review Page
   * subheaders.  If any of the labels are NULL, the subheader need not
   * be rendered.  A null is passed back when there are no middle pages
   * between start and review.
   */
  public String[] getReviewHeaders( HttpServletRequest request)
  {
	if ( pageDatas == null || data == null)
        return null;
      
	// if there are only two pages, then, at most, one must be an intro page
	if ( pageDatas.length == 2)
        return null;

	ArrayList reviewHeaders = new ArrayList();
	ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),request);
	
	// Index 0 and the last index are skipped. Headers are added only for recognised ids, so the
	// array can be shorter than the number of middle pages.
	for ( int i=1; i<this.pageDatas.length-1; i++ )
	{
	  String pageId = this.pageDatas[i].getPageId();

	  if ( "AVAIL_SELECT_PAGE".equals(pageId) )
	  {
		String sub;
        String[] params = { (data.getIsTestAvailability()?
                             rb.getString("SERVICE_TEST"): 
                             rb.getString("KEY_COMPONENTS_IN_SYSTEM")) };

		sub = GensvcStr.getMessage(request, "AVAILABILITY_BASED_ON", params );

		reviewHeaders.add( sub );
	  }
	  else if ( "TEST_PAGE".equals(pageId) )
	  {
		// Add 2 entries in the array to show a two column review page for the test page
		reviewHeaders.add( GensvcStr.getMessage(request, "SERVICE_TEST" ));
		// The null keeps the second test column without a subheader, matching the two review
		// segments that the test page contributes.
		reviewHeaders.add( null );
	  }
	  else if ( "BEACONS_PAGE".equals(pageId) )
	  {
		reviewHeaders.add( GensvcStr.getMessage(request, "BEACONS" ));
	  }
	  else if ( "PERFORMANCE_PAGE".equals(pageId) )
	  {
		reviewHeaders.add( GensvcStr.getMessage(request, "PERFORMANCE" ));
	  }
	  else if ( "USAGE_PAGE".equals(pageId) )
	  {
		reviewHeaders.add( GensvcStr.getMessage(request, "USAGE" ));
	  }
	}

	return (String []) reviewHeaders.toArray( new String[reviewHeaders.size()]);
  }
  
  public void setTestMetadatas( TestMetadata[] testMetadatas )
  {
	this.testMetadatas = testMetadatas;
  }
  
  public TestMetadata[] getTestMetadatas()
  {
	return testMetadatas;
  }
}
