/*
 * Holds per-page rendering data for the patching tab pages: the selected sub-tab index,
 * destination URLs for three top-level pages, and optionally a formatted timestamp and refresh
 * icon URL. HostPatchBaseCtlr.setUIBean builds one per page, caches it under a key derived from
 * the page file name, and exposes it as a request attribute that breadcrumb building reads;
 * setFreshTimestamp later re-stamps the cached instance.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This class stores some of the data required for rendering tab content pages
 */
public class HostPatchUIBean
{
   /*
   ============================
   == Static/Instance Fields ==
   ============================
   */
    private int 		  m_subTabSelIdx;
    /**
     * Keyed by the HostPatchUIConstants destination keys, each mapping to console path plus page
     * URL.
     */
    private HashMap   	  m_subTabDest;
    private String	      m_header;
    /**
     * Stays null when the bean is built with timestampRequired false.
     */
    private String		  m_timestamp;
    private String		  m_refreshIconURL;
    private ResourceBundle m_hostPatchRB;
   
   /*
   ===============================
    == Static Methods/Constructor ==
   ===============================
   */
   public HostPatchUIBean(PageInfo pageInfo, int subTabSelIdx)
   {
      this(pageInfo, subTabSelIdx, true);
   }
   
   HostPatchUIBean(PageInfo pageInfo, int subTabSelIdx, boolean timestampRequired)
   {
	   m_hostPatchRB = HostPatchUtil.getResourceBundle(pageInfo);
	   setSubTabDest(pageInfo);
      setSubTabSelIdx(subTabSelIdx);
      if (timestampRequired)
      {
         setTimestamp(pageInfo);
         // Set only alongside the timestamp, so getRefreshIconURL returns null for beans built
         // without one.
         m_refreshIconURL = HostPatchUtil.getImageURL(pageInfo, "images/refresh.gif");
      }
   }
   
   void setTimestamp(PageInfo pageInfo)
   {
      Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
      // Formatted in the client's locale but with the server's default time zone, at the moment of
      // the call.
      m_timestamp = NLSUtil.getFormattedDateWithTZ(locale, 
                    new Date(), (TimeZone.getDefault()).getID());            
   }     
   
   void setSubTabSelIdx(int subTabSelIdx)
   {
      m_subTabSelIdx = subTabSelIdx;
   }
   
   private void setSubTabDest(PageInfo pageInfo)
   {
      m_subTabDest      = new HashMap(3);

      String page = null;
      String dest = null;
      String consolePath = HostPatchUtil.getConsolePath(pageInfo);

      //construct all top-level patching page destination links
      page = "ecm/hostpatch/complianceHome";
      dest = consolePath + URLUtil.getURL(page, null);
      m_subTabDest.put(HostPatchUIConstants.COMPLIANCE_HOME_DEST, dest); 

      page = "ecm/hostpatch/groupsHome";
      dest = consolePath + URLUtil.getURL(page, null);
      m_subTabDest.put(HostPatchUIConstants.GROUPS_HOME_DEST, dest);
	  
	  page = "ecm/hostpatch/ulnChannelsHome";
	  dest = consolePath + URLUtil.getURL(page, null);
      m_subTabDest.put(HostPatchUIConstants.ULN_CHANNELS_HOME_DEST, dest);
   }
   
   public String getTimestamp()
   {
      return m_timestamp;
   }
   
   public HashMap getSubTabDest()
   {
      return m_subTabDest;
   }
   
   public String getRefreshIconURL()
   {
      return m_refreshIconURL;
   }
   
   /**
    * HostPatchBaseCtlr.getBreadCrumbs builds crumbs only when this is 0 or 2 and the page is not
    * that sub-tab's home page.
    */
   public int getSubTabSelIndex()
   {
      return m_subTabSelIdx;
   }
}
