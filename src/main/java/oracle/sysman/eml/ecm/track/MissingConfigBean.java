/*
 * Holds the data for a details page about one missing or failed configuration entry. It lets
 * callers map a configuration choice and view type to a numeric index, and that index to a target
 * type name. Setting the problem type decides whether the entry is an error or a warning, and that
 * choice picks the localized page title and header. Messages come from a resource bundle that is
 * loaded on first use. The link getters build paths under the servlet context path, which must be
 * set before they are called.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.ecm.track.MissingConfigMsg;

/**
 * View data source for missing configuration details; can be initialized with a uiDataSource
 * containing configurations that are missing.
 */
public class MissingConfigBean
{
    private MissingConfigResultUI m_uiDataSource  = null;
    private PageInfo              m_pageInfo      = null;
    private String                m_servletContextPath = null;
    private String                m_nameDetail        = null;
    private String                m_problemTypeDetail = null;
    private String                m_timeDetail        = null;
    private String                m_messageDetail     = null;
    /**
     * True means error and false means warning; it is normally derived in setProblemTypeDetail.
     */
    private boolean                m_messageType = false;

    private Locale                m_locale        = Locale.getDefault();
    /**
     * Loaded on the first getString call and kept afterwards, so a later setLocale does not change
     * the bundle already loaded.
     */
    private ResourceBundle        m_bundle        = null;

    /**
     * Localized texts cached per instance on first use and compared with the values passed to the
     * setters.
     */
    private String                S_WARNING       = null;
    private String                S_NOT_AVAILABLE = null;
    private String                m_sqlStatement  = null;
    private String                m_searchBeanId  = null;
    /**
     * Built in the constructor. Keys are a configuration choice with an optional "error" suffix,
     * and values are view indexes from 1 to 6.
     */
    private HashMap               m_viewTypeMap   = null;
    private String                m_groupName     = null;

    public MissingConfigBean()
    {
       initViewMap();
    }
   
   private void initViewMap()
   {
      m_viewTypeMap = new HashMap();
      // Indexes 1 to 3 are the error views and 4 to 6 their plain views. DB and IAS share 3 and 6.
      m_viewTypeMap.put("HWerror", new Integer(1));
      m_viewTypeMap.put("OSerror", new Integer(2));
      m_viewTypeMap.put("DBerror", new Integer(3));
      m_viewTypeMap.put("IASerror", new Integer(3));
      m_viewTypeMap.put("HW", new Integer(4));
      m_viewTypeMap.put("OS", new Integer(5));
      m_viewTypeMap.put("DB", new Integer(6));
      m_viewTypeMap.put("IAS", new Integer(6));
   }

   public int getViewTypeIndex(String configChoice, String viewType) {
      // A null view type counts as an empty suffix. For example, ("DB", null) looks up "DB" and
      // returns 6, and ("HW", "error") returns 1.
      if (null == viewType) viewType = "";
      if (null != configChoice) {
         Integer index = (Integer)m_viewTypeMap.get(configChoice + viewType);
         if(null != index){
            return index.intValue();
         }
      }
      // Zero means no match: configChoice is null or the key is unknown. getViewType turns 0 into
      // null.
      return 0;
   }
   
   public String getViewType(int viewTypeIndex) {
      String viewType = null;
      switch (viewTypeIndex) {
         // The case of the name tells the variants apart. For example, index 1 gives
         // "oracle.hardware" and index 4 gives "ORACLE.HARDWARE". Index 6 is likewise the
         // uppercase form of index 3.
         case 1: viewType = "oracle.hardware".toLowerCase();
                 break;
         case 2: viewType = "oracle.os_software".toLowerCase();
                 break;
         case 3: viewType = "oracle.oracle_inventory".toLowerCase();
                 break;
         case 4: viewType = "oracle.hardware".toUpperCase();
                 break;
         case 5: viewType = "oracle.os_software".toUpperCase();
                 break;
         case 6: viewType = "oracle.oracle_inventory".toUpperCase();
                 break;
         default: viewType = null;
      }
      return viewType;
   }
   
   public static boolean getProblemType(int index)
   {
       boolean isError = false;
       // Indexes 1 to 3 are the ones mapped from the "...error" keys, so true marks an error view.
       if(index == 1 ||
          index == 2 ||
          index == 3)
       {
          isError = true;
       }

       return isError;
   }

    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    public String getString(String MsgID)
    {
        // The key must exist in the bundle; ResourceBundle.getString throws
        // MissingResourceException otherwise.
        return getBundle().getString(MsgID);
    }

    private ResourceBundle getBundle()
    {
        if (m_bundle == null)
        {
            m_bundle = ResourceBundle.getBundle(MissingConfigMsg.class.getName(), getLocale());
        }

        return m_bundle;
    }

    public MissingConfigResultUI getMissingConfigResultUI()
    {
        return getUiDataSource();
    }

    public MissingConfigResultUI getUiDataSource()
    {
        return m_uiDataSource;
    }

    public void setUiDataSource(MissingConfigResultUI uiDataSource)
    {
        m_uiDataSource = uiDataSource;
    }

    //
    // transforms a relative URL into a URL relative to the current application
    //
    public String getServletContextPath(String filename)
    {
        // m_servletContextPath must be set first, because a StringBuffer cannot be built from
        // null. For example, "/em" with "health/x" gives "/em/health/x", while a name that starts
        // with "/" is appended as is.
        StringBuffer strBuf = new StringBuffer(m_servletContextPath);
        if (!filename.startsWith("/"))
            strBuf.append("/");
        strBuf.append(filename);
        return strBuf.toString();
    }

    public void setServletContextPath(String servletContextPath)
    {
        m_servletContextPath = servletContextPath;
    }

    public String getNameDetail()
    {
        return m_nameDetail;
    }

    public void setNameDetail(String nameDetail)
    {
        m_nameDetail = nameDetail;
    }

    public String getProblemTypeDetail()
    {
        return m_problemTypeDetail;
    }

    public void setProblemTypeDetail(String problemType)
    {
        m_problemTypeDetail = problemType;
        // The caller must pass a non-null text, since startsWith is called on it.
        if (S_WARNING == null)
        {
            S_WARNING = getString("MSG_WARNING");
        }
        // Any text that does not start with the localized warning prefix counts as an error. This
        // sets the flag that drives getViewTitle and getViewHeader.
        setMessageType(!m_problemTypeDetail.startsWith(S_WARNING));
    }

    public String getTimeDetail()
    {
        return m_timeDetail;
    }


    public void setTimeDetail(String timeDetail)
    {
        if (S_NOT_AVAILABLE == null)
        {
            S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
        }
        // The localized "not available" text is stored as null, so the page sees no time rather
        // than that placeholder.
        if ((timeDetail != null) && timeDetail.equals(S_NOT_AVAILABLE))
        {
            timeDetail = null;
        }
        m_timeDetail = timeDetail;
    }

    public String getMessageDetail()
    {
        return m_messageDetail;
    }

    public void setMessageDetail(String messageDetail)
    {
        m_messageDetail = messageDetail;
    }

    public boolean getMessageType()
    {
        return m_messageType;
    }

    public void setMessageType(boolean error)
    {
        m_messageType = error;
    }

    public String getRefreshedAt()
    {
       // Uses the current time and the JVM's default time zone ID, formatted for this bean's
       // locale.
       String timezone = TimeZone.getDefault().getID();
       Timestamp timeStamp = new Timestamp((new java.util.Date()).getTime());
       String data = NLSUtil.getFormattedDateWithTZ(getLocale(),timeStamp,timezone);
       return data;
    }

    public String getRetrievedAt()
    {
        // Current date in the bean's locale, without a time zone part.
        String output = NLSUtil.getFormattedDate(getLocale(), new java.util.Date());
        return output;
    }

    public String getViewTitle()
    {
        // Chooses the error or the warning variant from m_messageType, which setProblemTypeDetail
        // usually sets.
        String output = getString( getMessageType() ?
                                 "TITLE_ERROR_DETAILS" :
                                 "TITLE_WARNING_DETAILS");
        return output;
    }

    public String getViewHeader()
    {
        String output = getString( getMessageType() ?
                                 "HDR_ERROR_DETAILS" :
                                 "HDR_WARNING_DETAILS");
        return output;
    }

    public String getLoaderErrors()
    {
        String output = getServletContextPath("health/healthSystemError");
        return output;
    }

    public String getMetricErrors()
    {
        String output = getServletContextPath("monitoring/metricErrors");
        return output;
    }

    public String getMissingTargets()
    {
        String groupNameProp = "";
        // The group name is URL-encoded. For example, group "G1" gives
        // "/em/ecm/track/missingTarget?event=toggle&target=G1" when the context path is "/em", and
        // with no group the target parameter is left out.
        if (null != m_groupName)
          groupNameProp = "&target="+URLUtil.encode(m_groupName);
         
        // The leading slash in this path means getServletContextPath adds no extra separator.
        String output = getServletContextPath("/ecm/track/missingTarget") + "?event=toggle" + groupNameProp;
        return output;
    }

    public void setSqlStatement(String sqlStatement) {
      m_sqlStatement = sqlStatement;
    }

    public String getSqlStatement() {
      return m_sqlStatement;
    }

    public void setSearchBeanId(String beanId) {
      m_searchBeanId = beanId;
    }

    public String getSearchBeanId() {
      return m_searchBeanId;
    }

    public String getGroupName() {
     return m_groupName;
    }

    public void setGroupName (String groupName)
    {
      m_groupName = groupName;
    }
}
