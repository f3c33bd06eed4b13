package oracle.sysman.eml.bam.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.bam.ui.BamSessionLinkFactory;
import oracle.sysman.eml.bam.ui.ScheduleIncludingPageHandler;
import oracle.sysman.eml.bam.ui.SelectTargetController;
import oracle.sysman.eml.config.TargetConfigController;
import oracle.sysman.eml.pref.NotifController;

import org.apache.log4j.Category;

/**
 *  This class is the integration interface to register the integration
 *  specific code to the EM platform at webapp initialization time.
 */
public class BamIntegration
    extends Integration
{
    private static final Category m_log =
        Category.getInstance(BamIntegration.class);
    public static final String SCHEDULE_SEG_PATH = "bam/dataOutboundSessionSchedule";
    public BamIntegration()
    {
    }

    /**
     *  Register the integration components to the EM platform.
     */
    public void init(ServletContext context)
    {
        //Register link factory
        LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
        // The link factory is added only in enterprise or embedded DB console mode; in any other
        // mode no BAM links are registered.
        if(EMServletUtil.isEnterpriseMode(context) ||
           EMServletUtil.isEmbeddedDBConsoleMode(context) )
        {
          lfm.addLinkFactory(new BamSessionLinkFactory());
        }

        //Register page handlers
        PageHandlerManager phm = PageHandlerManager.getInstance(context);

      // Page handlers use the same mode check as the link factory, so pages and links are
      // registered together or not at all.
      if(EMServletUtil.isEnterpriseMode(context) ||
         EMServletUtil.isEmbeddedDBConsoleMode(context) )
      {
        if(m_log.isDebugEnabled())
          m_log.debug("In BamIntegration");
    
        // Each path is given a new controller instance; the three BAM paths below do not share one
        // object.
        phm.setPageHandler("admin/rep/emdConfig/addHostInstruction", new TargetConfigController());
        phm.setPageHandler("admin/rep/assignRules", new NotifController());
        phm.setPageHandler("bam/dataOutboundSessionAddMetrics", new SelectTargetController());
        phm.setPageHandler("bam/selectKeyValues", new SelectTargetController());
        phm.setPageHandler("bam/closingPage", new SelectTargetController());
        // The schedule handler must be set on this path before the segment is added, because the
        // segment uses the same path.
        phm.setPageHandler(SCHEDULE_SEG_PATH, new ScheduleIncludingPageHandler());
        /*
         *  Register the page segments with associated page segment events.
         * This will be used to include the page segment content when the
         * containing page handler assembles the page.
         */
        phm.addPageSegment(SCHEDULE_SEG_PATH, "SCHEDULE_SEGMENT");
      }

    }

    /**
     *  Teardown the Integration components.
     */
    public void destroy(ServletContext context)
    {
    }
}
