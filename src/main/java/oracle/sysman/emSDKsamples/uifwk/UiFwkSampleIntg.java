/*
 * Registers the UI framework sample pages with the servlet context's page handler manager when the
 * integration's init runs. Path constants name each page. init() maps each path to a new handler
 * instance, registers page segment handlers under string keys, and then attaches segments to pages
 * by those same keys. A page path or segment key given to addPageSegment is matched by string
 * against the keys used in the setPageHandler and setPageSegmentHandler calls, so a renamed key
 * has to change in both places.
 */
package oracle.sysman.emSDKsamples.uifwk;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDKsamples.jobui.OldScheduleTestController;
import oracle.sysman.emSDKsamples.sdkcreds.DBComboCredsSampleHandler;
import oracle.sysman.emSDKsamples.sdkcreds.DBCredsSampleHandler;
import oracle.sysman.emSDKsamples.sdkcreds.DBHostCredsSampleHandler;
import oracle.sysman.emSDKsamples.sdkcreds.HostCredsSampleHandler;
import oracle.sysman.emSDKsamples.uifwk.access.MainTestPageHandler;
import oracle.sysman.emSDKsamples.uifwk.oemtags.table.TableController;
import oracle.sysman.emSDKsamples.uifwk.page.UiFwkSamplePageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.basic.BasicPageController;
import oracle.sysman.emSDKsamples.uifwk.page.cfm.CfmDemosController;
import oracle.sysman.emSDKsamples.uifwk.page.msgBox.MsgBoxPageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.prog.ProgDemosController;
import oracle.sysman.emSDKsamples.uifwk.page.rfe.RfeDemoController;
import oracle.sysman.emSDKsamples.uifwk.page.rfs.RfsDemoController;
import oracle.sysman.emSDKsamples.uifwk.page.seg.InteractiveIncludingPageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.InteractiveSegmentHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.MultiInstanceIncludingPageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.MultiInstanceSegmentHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.ScheduleIncludingPageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.SimpleIncludingPageHandler;
import oracle.sysman.emSDKsamples.uifwk.page.seg.SimpleSegmentHandler;
import oracle.sysman.emSDKsamples.uifwk.page.sys.SystemTestController;
import oracle.sysman.emSDKsamples.uifwk.tgt.blackout.InclBlackoutCtrl;
import oracle.sysman.emSDKsamples.uifwk.tgt.sel.CallingPageController;
import oracle.sysman.eml.admin.rep.AccessPageSegmentHandler;

public class UiFwkSampleIntg extends Integration
{

  //Page Segment Path
  public static final String PAGESEGSAMPLESDIR = "uifwksamples/page/seg";
  /**
   * Each including-page path is built from PAGESEGSAMPLESDIR, so SIMPLE_SEG_PATH is
   * uifwksamples/page/seg/simpleIncludingPage. init() uses the same constant as the handler key
   * and as the segment-attachment key, so the two stay in step if the directory changes.
   */
  public static final String SIMPLE_SEG_PATH = PAGESEGSAMPLESDIR + "/simpleIncludingPage";
  public static final String INTERACTIVE_SEG_PATH = PAGESEGSAMPLESDIR + "/interactiveIncludingPage";
  public static final String MULTI_SEG_PATH = PAGESEGSAMPLESDIR + "/multiInstanceIncludingPage";
  public static final String SCHEDULE_SEG_PATH = PAGESEGSAMPLESDIR + "/scheduleIncludingPage";
  
  //Top Level Page
  public static final String TOP_LEVEL_PAGE = "uifwksamples";
  
  //CFM Demos
  public static final String CFM_DEMOS = "uifwksamples/page/cfm/cfmDemos";

  //Target Selection
  public static final String CALLING_PAGE = "uifwksamples/target/sel/callingPage";
  public static final String TARGET_SELECTION = "target/sel/targetSelection";
  public static final String INTER_PAGE = "target/sel/intermediatePage";

  //Progressive disclosure
  public static final String PROG_DEMOS = "uifwksamples/page/prog/progDemos";
  
  //Test Page for System Sample
  public static final String TEST_SYSTEM = "uifwksamples/page/sys/testSystem";
  
  //Test Page for Access Sample
  public static final String ACCESS_PAGE = "uifwksamples/access/mainTestPage";
  
  //Blackout segment page
  public final static String INCL_BLACKOUT_PAGE = "uifwksamples/target/blackout/InclBlackout";

  //Reload From Server pages
  public final static String RFS_DEMO = "uifwksamples/page/rfs/rfsDemo";

  //Reload From EditBuffer pages
  public final static String RFE_DEMO = "uifwksamples/page/rfe/rfeDemo";
  
  //oemtags - table 
  public static final String OEMTAGSTABLEDIR = "uifwksamples/oemtags/table";
  
  //Messages
  public static final String PAGE_MSGBOX_PATH = "uifwksamples/page/msgBox";

  //Basic Page
  public static final String BASICPAGESAMPLEDIR = "uifwksamples/page/basic";

  /**
   * Init Page Handler
   */
  @Override
  public void init(ServletContext context)
  {
      
    // This call is made only for its effect, and its return value is not kept.
    IntegrationManager.getInstance(context);
    // All registrations below go into this one manager instance for the context, keyed by path
    // strings for pages and by name strings for segments.
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    
    //UI Fwk Sample Page handler
    phm.setPageHandler(PAGESEGSAMPLESDIR, new UiFwkSamplePageHandler());
    
    //PageSegment Sample handler
    phm.setPageHandler(SIMPLE_SEG_PATH, new SimpleIncludingPageHandler());
    // Each including page gets its own handler instance, mapped by its full path constant.
    phm.setPageHandler(INTERACTIVE_SEG_PATH, new InteractiveIncludingPageHandler());
    phm.setPageHandler(MULTI_SEG_PATH, new MultiInstanceIncludingPageHandler());
    phm.setPageHandler(SCHEDULE_SEG_PATH, new ScheduleIncludingPageHandler());
    
    //Top Level page handler
    phm.setPageHandler(TOP_LEVEL_PAGE, new TopLevelController());
    
    //CFM Demos handler
    phm.setPageHandler(CFM_DEMOS, new CfmDemosController());
    
    //Programming Demos
    phm.setPageHandler(PROG_DEMOS, new ProgDemosController());
    
    //System Demo
    phm.setPageHandler(TEST_SYSTEM, new SystemTestController());

    //Reload From Server Demo
    phm.setPageHandler(RFS_DEMO, new RfsDemoController());

    //Reload From Edit Buffer Demo
    phm.setPageHandler(RFE_DEMO, new RfeDemoController());

    //Target selection handler
    phm.setPageHandler(CALLING_PAGE, new CallingPageController());
    
    //Register page segment handler
    phm.setPageSegmentHandler("SIMPLE_PAGESEGMENT", new SimpleSegmentHandler());
    // Segment handlers are keyed by a bare name rather than a page path. The addPageSegment calls
    // below use these names to attach a segment to a page.
    phm.setPageSegmentHandler("INTERACTIVE_PAGESEGMENT", new InteractiveSegmentHandler());
    phm.setPageSegmentHandler("MULTI_INSTANCE_PAGESEGMENT", new MultiInstanceSegmentHandler());

    //Blackout segment handler
    phm.setPageHandler(INCL_BLACKOUT_PAGE, new InclBlackoutCtrl());
    // The blackout page names GROUP_BLACKOUT_SEGMENT by key only, and no setPageSegmentHandler
    // call in this method uses that key.
    phm.addPageSegment(INCL_BLACKOUT_PAGE, "GROUP_BLACKOUT_SEGMENT");

    //Register segment handler to UI Fwk Page
    phm.addPageSegment(SIMPLE_SEG_PATH, "SIMPLE_PAGESEGMENT");
    phm.addPageSegment(INTERACTIVE_SEG_PATH, "INTERACTIVE_PAGESEGMENT");
    // The same segment key is attached twice with the instance names instance1 and instance2, so
    // the multi-instance page carries two segments. Both segments resolve to the one handler
    // registered above under MULTI_INSTANCE_PAGESEGMENT.
    phm.addPageSegment(MULTI_SEG_PATH, "MULTI_INSTANCE_PAGESEGMENT", "instance1");
    phm.addPageSegment(MULTI_SEG_PATH, "MULTI_INSTANCE_PAGESEGMENT", "instance2");
    // SCHEDULE_SEGMENT is attached by key, and no setPageSegmentHandler call in this method uses
    // that key.
    phm.addPageSegment(SCHEDULE_SEG_PATH, "SCHEDULE_SEGMENT");
    
    //Access Page
    phm.setPageHandler(ACCESS_PAGE, new MainTestPageHandler());
    // This segment handler comes from the admin package rather than the samples. It is registered
    // under its key first and then attached to the access page on the next line.
    phm.setPageSegmentHandler("ACCESS_PAGE_SEGMENT", new AccessPageSegmentHandler());
    phm.addPageSegment(ACCESS_PAGE, "ACCESS_PAGE_SEGMENT");
    
    //UIFwk Tags
    phm.setPageHandler(OEMTAGSTABLEDIR, new TableController());
    
    //Basic Page
    phm.setPageHandler(BASICPAGESAMPLEDIR, new BasicPageController());
 
    //Messages
    phm.setPageHandler(PAGE_MSGBOX_PATH, new MsgBoxPageHandler());
    // The message box page reuses SIMPLE_PAGESEGMENT, the same key attached to the simple
    // including page, so the one handler registered under that key serves both pages.
    phm.addPageSegment(PAGE_MSGBOX_PATH, "SIMPLE_PAGESEGMENT");

    //Old Schedule Demos
    phm.setPageHandler("uifwksamples/jobs/oldSchedule", new OldScheduleTestController());

    //Credentials Sample
    phm.setPageHandler("uifwksamples/sdkcreds/dbComboCredsSample", new DBComboCredsSampleHandler());
    // The credentials sample paths are written inline rather than as constants. The host path maps
    // to HostCredsSampleHandler, which keeps its bean and error list in the HTTP session between
    // the validate, handleEvent and prepareData steps of a request.
    phm.setPageHandler("uifwksamples/sdkcreds/hostCredsSample", new HostCredsSampleHandler());
    phm.setPageHandler("uifwksamples/sdkcreds/dbCredsSample", new DBCredsSampleHandler());
    phm.setPageHandler("uifwksamples/sdkcreds/dbHostCredsSample", new DBHostCredsSampleHandler());
  }    
}
