package oracle.sysman.emSDKsamples.uifwk.test;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDKsamples.uifwk.test.oemtags.chart.ChartTestController;

/**
 * Class that provides integration extension point into Enterprise Manager for test pages for 
 * the UI Framework SDK sample plugin.
 */
public class UiFwkTestIntg extends Integration
{
  /* Test Page Directories */
  public static final String TESTMAINDIR   = "uifwksamples/test";
  public static final String CHARTTESTDIR  = TESTMAINDIR + "/oemtags/chart";

  /**
   * Called when this integration is initialized.
   * @param context The ServletContext being initialized.
   */
  public void init(ServletContext context)
  {
    // Retrieve the Integration Manager
    IntegrationManager.getInstance(context);
    // Retrieve the Page Handler Manager
    PageHandlerManager phManager = PageHandlerManager.getInstance(context);

    /** Register PageHandlers for the test system pages of this plugin. */
    // For toplevel of the tests
    phManager.setPageHandler(TESTMAINDIR, new TopLevelController());
    // For chart test pages
    phManager.setPageHandler(CHARTTESTDIR, new ChartTestController());
  }
}
