package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svlt.EMServletUtil;

import org.apache.log4j.Category;

/**
 * EMChartCacheManager takes care of managing the cache of chart images and chart descriptions.
 */
public class EmChartCacheManager implements Service, EmChartConstants
{
  // "At startup" stuff.

  protected static final String SESSION_ELEMENTS_NAME = "EmChartCacheSessionElements";

  protected static final String REL_CACHE_DIRECTORY = File.separator + "images" + File.separator + "chartCache";
  protected static final String IMG_DIRECTORY = File.separator + "images";

  public static final String SERVICE_NAME = "oracle.sysman.emSDK.chart.EmChartCacheManager";

  private String m_cacheDirectory;
  private String m_cacheURLPath;
  private String m_imagesDirectory;
  private EmChartCacheWorker m_worker;

  protected static EmChartCacheManager chartCacheManager = null;

  private static final Category s_log = Category.getInstance(EmChartCacheManager.class);

  // Constants

  protected static final String DESC = "_desc.xml";

  /**
   * Initialize instance
   *
   * @param context The ServletContext
   */
  public void init(ServletContext context) throws Exception
  {

    // register extension XML file
    LookAndFeelManager mgr = LookAndFeelManager.getDefaultLookAndFeelManager();
    mgr.registerUIExtension(new EmChartUIExtension());

    // save this so we can get at it later
    chartCacheManager = this;

    // getRealPath can return null when the application is not deployed as an expanded directory;
    // the File constructor then throws and init fails.
    m_cacheDirectory = context.getRealPath(REL_CACHE_DIRECTORY);
    // The URL path must match REL_CACHE_DIRECTORY so that files written there can be served by
    // URL.
    m_cacheURLPath = EMServletUtil.getContextPath(context) + "/images/chartCache";
    m_imagesDirectory = context.getRealPath(IMG_DIRECTORY);

    String chartFormatProp = context.getInitParameter("chartImageFormat");

    // Only png, gif and svg replace the shared default format; any other value is logged and
    // ignored, leaving the default as is.
    if(chartFormatProp != null) // not set by default
    {
      // check to make sure it's correct
      if(chartFormatProp.compareTo("png") == 0 || chartFormatProp.compareTo("gif") == 0 || chartFormatProp.compareTo("svg") == 0)
      {
        // set EmChartBean static variable
        EmChartBean.CHART_FORMAT_DEFAULT = chartFormatProp;
      }
      else if(s_log.isInfoEnabled())
        s_log.info("EmChartCacheManager.initialize: unsupported value for chartImageFormat using default of " +
          EmChartBean.CHART_FORMAT_DEFAULT);
    }

    if (s_log.isInfoEnabled())
    {
      s_log.info("EmChartCacheManager.initialize: CACHE_DIRECTORY = " + m_cacheDirectory);
      s_log.info("EmChartCacheManager.initialize: CHART_FORMAT_DEFAULT = " + EmChartBean.CHART_FORMAT_DEFAULT);
    }

    // If the chartCache directory does not exist, create it.

    try
    {
      File cacheDir = new File(m_cacheDirectory);

      // mkdirs creates its parent (the images folder) too, where the web application holds none; the result is not checked.
      if(!cacheDir.exists())
        cacheDir.mkdirs();
    }
    catch(Exception e)
    {
      s_log.error("EmChartCacheManager.initialize: EXCEPTION CREATING CACHE DIRECTORY = " + e.toString(), e);
      throw e;
    }

    // Remove any existing cache files from a previous deployment.

    destroy();

    // Start up the worker thread.

    m_worker = new EmChartCacheWorker(this);
    // A daemon thread does not keep the JVM alive at shutdown.
    m_worker.setDaemon(true);
    m_worker.start();
  }

  /**
   * Cleanup instance
   */
  public void destroy()
  {
    // Stop the worker thread started by init, if any.

    if(m_worker != null)
      m_worker.interrupt();

    // Remove any existing cache files from a previous deployment.

    if(m_cacheDirectory == null)
    {
      // destroy may be called before init has set the directory; it then does nothing.
      return;
    }

    File[] list = null;

    try
    {
      File cacheDir = new File(m_cacheDirectory);

      if(!cacheDir.exists())
        return;

      list = cacheDir.listFiles();
    }
    catch(Exception e)
    {
      s_log.error("EmChartCacheManager.destroy: EXCEPTION getting cache files = " + e.toString(), e);
    }

    if(list != null)
    {
      for(int i = 0; i < list.length; i++)
      {
        try
        {
          // Only the files directly in the cache directory are deleted; a failure on one file is
          // logged and the rest are still tried.
          list[i].delete();
        }
        catch(Exception e)
        {
          s_log.error("EmChartCacheManager.destroy: EXCEPTION deleting cache file = " + e.toString(), e);
        }
      }
    }
  }

  /**
   * Set the cached chart.
   * This sets up the chart on an asynchronous basis.
   *
   * @param session HttpSession
   * @param key Session key string for storing in the session
   * @param chartBean EmChartBean used for storing attributes from the configuration
   * @param chart The EMChart object used to generate the final chart
   * @param chartImage The chart image stored in an ByteArrayOutputStream
   * @param cacheChartDetails Whether the chart details should be cached as well
   * @param format The chart image format
   */
  public void setCachedChart(HttpSession session, String key, EmChartBean chartBean, EMChart chart, ByteArrayOutputStream chartImage,
                             boolean cacheChartDetails, String format)
  {
    // All cache writes go through the worker started in init; calling any of these before init
    // throws a NullPointerException.
    m_worker.setCachedChart(session, key, chartBean, chart, chartImage, cacheChartDetails, format);
  }

  /**
   * Set the cached chart image ONLY.
   * This sets up the chart on an asynchronous basis.
   *
   * @param session HttpSession
   * @param key Session key string for storing in the session
   * @param chartBean EmChartBean used for storing attributes from the configuration
   * @param chartImage The chart image stored in an ByteArrayOutputStream
   * @param format The chart image format
   */
  public void setCachedChartImage(HttpSession session, String key, EmChartBean chartBean, ByteArrayOutputStream chartImage,
                                  String format)
  {
    m_worker.setCachedChartImage(session, key, chartImage, format);
  }

  /**
   * Set the cached chart description.
   * This sets up the chart on an asynchronous basis.
   *
   * @param session HttpSession
   * @param key Session key string for storing in the session
   * @param chartBean EmChartBean used for storing attributes from the configuration
   * @param chart The EMChart object used to generate the final chart
   */
  public void setCachedChartDescription(HttpSession session, String key, EmChartBean chartBean, EMChart chart)
  {
    m_worker.setCachedChartDescription(session, key, chartBean, chart);
  }

  /**
   * Wait for a specific chart to finish being cached.
   *
   * @param key The chart key used to get the cached chart.
   *
   * @return A ByteArrayOutputStream with the exported chart image.
   */
  public ByteArrayOutputStream getCachedChart(String key) throws Exception
  {
    return m_worker.getCachedChart(key);
  }

  protected String getCacheDirectory()
  {
    return m_cacheDirectory;
  }

  protected String getCacheURLPath()
  {
    return m_cacheURLPath;
  }

  protected String getImagesDirectory()
  {
    return m_imagesDirectory;
  }

  protected String getCacheChartFilename(String key, String extension)
  {
    // Example: key "42" with extension ".png" gives <cacheDir>/chart42.png; images use the prefix
    // "image" instead.
    return getCacheDirectory() + File.separator + "chart" + key + extension;
  }

  public String getCacheImageFilename(String key, String extension)
  {
    String basename = getCacheImageBasename(key, extension);
    return getCacheDirectory() + File.separator + basename;
  }

  public String getCacheImageBasename(String key, String extension)
  {
    return "image" + key + extension;
  }

  public String getCacheImageURL(String key, String extension)
  {
    return getCacheURLPath() + "/" + getCacheImageBasename(key, extension);
  }
}
