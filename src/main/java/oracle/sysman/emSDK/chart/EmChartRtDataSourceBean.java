package oracle.sysman.emSDK.chart;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.emd.rt.MetricCollectorSession;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTargetFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;

/**
 * Chart data source bean backed by the RT (Metric Collector Framework)
 * metric data of an EM target.
 */
public class EmChartRtDataSourceBean extends EmChartDataSourceBean
{
   // Rendering context used by the attribute getters during initialization.
   private RenderingContext m_rCtx;
   /**
    * Capacity of the array built from the comma-separated credentials attribute; a ninth token
    * overflows it with ArrayIndexOutOfBoundsException, and fewer tokens leave the trailing slots
    * null.
    */
   private static final int MAX_CREDENTIALS = 8;

   /**
    * Default constructor
    * @throws Exception
    */
   public EmChartRtDataSourceBean() throws Exception
   {
      // The type name passed up identifies this bean to the base class.
      super("rtChartDataSource");
   }
  
   /** 
    * Creates the chart data source for the configured target and metric.
    * <p>
    * Credentials are taken from the username and password, the credentials
    * attribute, the EMD URL or location, or else from the located EMD.
    * 
    * @param rCtx the current <b>RenderingContext</b>
    * @throws Exception if unable to load the data source for chart
    */
   @Override
   public void initDataSource(RenderingContext rCtx) throws Exception
   {
      // The finally block clears m_rCtx so the getters do not keep this request's rendering
      // context after initialization.
      try {
         // Needed by the attribute getters while initializing.
         m_rCtx = rCtx;

         // Obtain the attribute values.
         EmChartUtils.getServletContext(rCtx);
         HttpServletRequest servletRequest = EmChartUtils.getServletRequest(rCtx);
         // Passing false means no session is created here, so httpSess is null when the request
         // has none.
         HttpSession httpSess = servletRequest.getSession(false);

         MetricCollectorSession collSess = new MetricCollectorSession(httpSess);
         MetricCollectorTarget target = null;
         String[] credentials = null;
         
         // Explicit username and password take precedence over every other source; the third slot
         // carries the target name.
         if (getUsername() != null && getPassword() != null) 
         {
            credentials = new String[3];
            credentials[0] = getUsername();
            credentials[1] = getPassword();
            credentials[2] = getTarget(m_rCtx);

         } 
         else 
         {
            // The comma-separated credentials attribute is read only when neither an EMD URL nor
            // an EMD location is set.
            if (getEmdLocation() == null && getEmdUrl() == null) 
            {
               // Check for credentials.
               String rawCreds = getCredentials();
               // A null or empty credentials string leaves credentials null, so the EMD locator
               // below is tried.
               if (rawCreds != null && rawCreds.length() > 0) 
               {
                  // Parse login credentials into array.
                  credentials = new String[MAX_CREDENTIALS];
                  StringTokenizer st = new StringTokenizer(rawCreds, ",");
                  int n = 0;

                  while (st.hasMoreTokens()) 
                  {
                     // Tokens are stored in order; for example "a,b,c" fills slots 0 to 2 and
                     // leaves slots 3 to 7 null.
                     credentials[n] = st.nextToken();
                     n++;
                  }
               }
            } 
            else 
            {
               // A single-element array holds just the EMD URL.
               String emdUrl = getEmdUrl();
               // An explicit EMD URL wins; the location is used only when the URL is null or
               // empty.
               if (emdUrl == null || emdUrl.length() == 0) 
               {
                  String emdLoc = getEmdLocation();                 
                  if (emdLoc != null && emdLoc.length() > 0)         
                     emdUrl = "http://" + emdLoc + "/emd/main/";
               }
               // If both URL and location are empty, credentials stays null, so the locator
               // fallback below is tried.
               if (emdUrl != null && emdUrl.length() > 0)
               {
                  credentials = new String[1];
                  credentials[0] = emdUrl;
               }
            }
         }

         // Reached only when no attribute supplied usable credentials.
         if (credentials == null) 
         {
             // Locate the EMD for the target.
             String emdLoc = EMDLocator.locateEMD(rCtx, getTarget(m_rCtx), getTargetType(m_rCtx));

             // Use the located EMD directly.
             if (emdLoc != null) 
             {
                 credentials = new String[1];
                 credentials[0] = emdLoc;
             }
         }

         // Bail out in case we didn't find a suitable set of credentials to use.
         if (credentials == null) 
         {
             // The target name is the only argument of the message used for the thrown error.
             String args[] = { getTarget(m_rCtx) };
             ResourceBundle rb = NLSUtil.getBundle(ChartMsg.class.getName(), servletRequest);
             throw new Exception(MessageFormat.format(rb.getString("5014"), args));
         }
         
         // The factory is requested with a null servlet context.
         target = MetricCollectorTargetFactory
               .getFactory((ServletContext)null)
                 .getTarget(httpSess,getTarget(m_rCtx),getTargetType(m_rCtx), credentials);
         EMDChartDataSource dataSource = 
             new EMDChartDataSource(collSess, new EMDChartTarget(target), getMetricId(),
                                    getMetricContext(), getCollectionInterval());
      
         // The data source is installed only when every step above succeeded; any exception leaves
         // the previous one in place.
         setChartDataSource(dataSource);
      } finally {
         m_rCtx = null;
      }
   }

   /**
    * Assumes initDataSource has already installed an EMDChartDataSource; otherwise the cast fails.
    */
   protected void initDataSourceContent(RenderingContext rCtx) throws Exception
   {
      ((EMDChartDataSource)getChartDataSource()).initFromRepository
         (EmChartUtils.getServletContext(rCtx), EmChartUtils.getServletRequest(rCtx));
   }

   public void setMetricId(String metric) 
   {
      this.setAttributeValue(METRICID_ATTR, metric);
   }
   
   public String getMetricId()
   {
      // m_rCtx is set only during initDataSource, so calls outside it pass a null context to the
      // attribute lookup.
      return (String) getAttributeValue(m_rCtx, METRICID_ATTR);
   }

   public void setMetricContext(Object context) 
   {
      this.setAttributeValue(METRICCONTEXT_ATTR, context);
   }
   
   public Object getMetricContext() 
   {
      return getAttributeValue(m_rCtx, METRICCONTEXT_ATTR);
   }

   public void setCredentials(Object credentials) 
   {
      this.setAttributeValue(CREDENTIALS_ATTR, credentials);
   }
   
   public String getCredentials()
   {
      return (String) getAttributeValue(m_rCtx, CREDENTIALS_ATTR);
   }

   /**
    * Sets the username to be used to connect to the data source.
    * 
    * @param username
    */
   public void setUsername(String username)
   {
      this.setAttributeValue(USERNAME_ATTR, username);
   }

   /**
    * Returns the username to be used to connect to the data source.
    * 
    * @return Gets the username to be used to connect to the data source.
    */
   public String getUsername()
   {
      return (String) getAttributeValue(m_rCtx, USERNAME_ATTR);
   }
   /**
    * Sets the password to be used to connect to the data source.
    * 
    * @param password
    */
   public void setPassword(String password)
   {
      this.setAttributeValue(PASSWORD_ATTR, password);
   }

   /**
    * Returns the password to be used to connect to the data source.
    * 
    * @return Gets the password to be used to connect to the data source.
    */
   public String getPassword()
   {
      return (String) getAttributeValue(m_rCtx, PASSWORD_ATTR);
   }
   /**
    * Sets the EMD URL to be used to connect to the data source.
    * 
    * @param url EMD URL.
    */
   public void setEmdUrl(String url)
   {
      this.setAttributeValue(EMDURL_ATTR, url);
   }

   /**
    * Gets the EMD URL to be used to connect to the data source.
    * 
    * @return Gets the EMD URL to be used to connect to the data source.
    */
   public String getEmdUrl()
   {
      return (String) getAttributeValue(m_rCtx, EMDURL_ATTR);
   }

   /**
    * Sets the EM container host to be used to locate the EMD URL
    * to be used to connect to the data source.
    * 
    * @param url EMD container hostname.
    */
   public void setEmdLocation(String url)
   {
      this.setAttributeValue(EMDLOCATION_ATTR, url);
   }
 
   /**
    * Gets the EM container host to be used to locate the EMD URL
    * to be used to connect to the data source.
    * 
    * @return the EMD container hostname.
    */
   public String getEmdLocation()
   {
      return (String) getAttributeValue(m_rCtx, EMDLOCATION_ATTR);
   }

   /**
    * Sets the collection interval, in seconds.
    * @param sec
    */
   public void setCollectionInterval(String sec)
   {
      this.setAttributeValue(COLLECTIONINTERVAL_ATTR, sec);
   }
   
   public String getCollectionInterval()
   {
      return (String) getAttributeValue(m_rCtx, COLLECTIONINTERVAL_ATTR);
   }
}
