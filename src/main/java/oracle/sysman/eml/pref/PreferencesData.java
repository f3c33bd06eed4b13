/*
 * Builds the DictionaryData that the preferences stylesheet reads: a privileged-user flag, show
 * flags and servlet paths for the subpages, and the keys that mark the current tab. The single
 * static method gets the Baja context and page from the rendering context. It then checks
 * privilege, embedded DB Console mode and DB-admin-only login, and fills the dictionary from those
 * results. Last, it selects a tab by matching the page name against fixed strings. Calls share
 * nothing but the logger.
 */
package oracle.sysman.eml.pref;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.audit.AuditSessionHandler;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * Data Generator class which controls the Stylesheet system for Preferences page
 */
public class PreferencesData implements Constants
{
	/**
	 * Each debug message is guarded by isDebugEnabled, so no message string is built when debug
	 * logging is off.
	 */
	private static final Category m_log = Category.getInstance(PreferencesData.class);

	/**
	 * contentsFlavorClass and pathName are not read, so the result depends only on rctx and what
	 * is reached through it. A new dictionary is built and returned on every call.
	 */
	public static DataObject getPreferencesData(RenderingContext rctx,
			String contentsFlavorClass, String pathName) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("PreferencesData.getPreferencesData(): IN");
        }

        BajaContext ctx = BajaRenderingContext.getBajaContext(rctx);
		Page page    = BajaRenderingContext.getPage(rctx);
        DictionaryData dd = new DictionaryData();

        // find out which page is supposed to be rendered
        String pageName = page.getName();

        if (m_log.isDebugEnabled()) {
            m_log.debug("page name: " + pageName);
        }

		// get the current owner from session
		String currentUser = NotifRulesPref.getCurrentOwner(ctx);
		
		if (m_log.isDebugEnabled()) {
			m_log.debug("CURRENT USER NAME FROM SESSION: " + currentUser);
		}
		
		// Stored as the string "true" or "false" rather than a Boolean, like the show flags below.
		if (LoginUtil.isUserPrivileged(rctx)) {
        	dd.put("privilegedUser", "true");
		}
		else {
			dd.put("privilegedUser", "false");
		}
		
		ServletContext svltContext = (ServletContext)ctx.getService(ServletContext.class, null);

		HttpServletRequest request = ctx.getServletRequest();

		// if the server is in the Embedded DB Console mode, then 
		// we do not need to show the Target List page
		boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(svltContext);

		// haverep is true unless the login is DB-admin-only. It decides whether the credentials
		// page is offered, and it shifts the sel values for the customize and audit pages.
		boolean haverep=!(LoginUtil.isDBAdminOnly(svltContext, request));

        // In embedded DB Console mode only the false flag is stored, and targetListDestPage is
        // left out of the dictionary.
        if (!bIsEmbeddedDB) {
        	dd.put("showTargetPage", "true");
            String tlPath = BajaUtil.getServletContextPath(ctx, "pref/customTab"); // we may get our target list
            dd.put("targetListDestPage", tlPath);
        }
        else {
        	dd.put("showTargetPage", "false");
        }
        
         // my notif rules page
        String reqMyNotifRulesStylesheetName = BajaUtil.getServletContextPath(ctx, "pref/configNotifRules");
        dd.put("myNrDestPage", reqMyNotifRulesStylesheetName);

        // public notif rules page
        String reqPublicNotifRulesStylesheetName = BajaUtil.getServletContextPath(ctx, "pref/publicNotifRules");
        dd.put("publicNrDestPage", reqPublicNotifRulesStylesheetName);

        // user preferences page
 		String reqUserPreferencesStylesheetName = BajaUtil.getServletContextPath(ctx, "pref/userPreferences");
	    dd.put("userPrefDestPage", reqUserPreferencesStylesheetName);
		
        // custom audit attributes (audit customization) page
        String reqCustomAuditAttrPref = BajaUtil.getServletContextPath(ctx,
    		"sec/audit/customAttrPref");
        
        // The audit path is computed either way but stored only when the page is shown.
        if (AuditSessionHandler.showCustomAttributePage()){
            dd.put("custAuditAttrDest", reqCustomAuditAttrPref);
            dd.put("showCustAudAttrPage","true");
        }
        else {
        	dd.put("showCustAudAttrPage","false");
        }
        
        if(haverep) {
        // Prefered credential page
        String reqPrefCredStylesheetName = BajaUtil.getServletContextPath(ctx, "pref/prefCredentials");
        dd.put("prefCredsPage", reqPrefCredStylesheetName);
        dd.put("showCredsPage","true");
        }
        else
        {
           dd.put("showCredsPage","false"); 
         
        }
          // notification rules schedule page 
        String reqNotifRulesSchedule = BajaUtil.getServletContextPath(ctx, "pref/schedule");
        dd.put("scheduleDest", reqNotifRulesSchedule);
        
        // setting selected tab properties depending on page_name
		if (pageName.equals("pref/customMetricDetails")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting to true for dbMetricsSelected");
			}

			// This branch sets only a Boolean key and no sel value.
			dd.put("dbMetricsSelected", Boolean.TRUE);
		} else if (pageName.equals("pref/customTab")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for subtabCustomizeSelected");
			}

			dd.put("subtabCustomizeSelected", Boolean.TRUE);

			// When haverep is true this page gets sel 3, otherwise 2. The audit page below follows
			// the same rule with 4 and 3.
			if(haverep)
				dd.put("sel","3");
			else
				dd.put("sel","2");
		} else if (pageName.equals("sec/audit/customAttrPref")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for subtabCustomizeSelected");
			}

		if(haverep)
			dd.put("sel","4");
		else
			dd.put("sel","3");			

		}else if (pageName.equals("pref/configNotifRules")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for configNotifRulesSelected");
			}

			dd.put("configNotifRulesSelected",Boolean.TRUE);
			dd.put("selNotif","0");

		}else if (pageName.equals("pref/schedule")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for notifScheduleSelected");
			}

			// The selNotif values for this page and the public rules page swap with privilege. A
			// privileged user gets 1 here and 2 there; a non-privileged user gets 2 here and 1
			// there.
			dd.put("notifScheduleSelected", Boolean.TRUE);
			// Are we priv or non-priv user?
			if (LoginUtil.isUserPrivileged(rctx)) {
				dd.put("selNotif", "1");
			} else {
				dd.put("selNotif", "2");
			}
		} else if (pageName.equals("pref/publicNotifRules")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for publicNotifRulesSelected");
			}

			dd.put("publicNotifRulesSelected", Boolean.TRUE);
			// Are we priv or non-priv user?
			if (LoginUtil.isUserPrivileged(rctx)) {
				dd.put("selNotif", "2");
			} else {
				dd.put("selNotif", "1");
			}
		} else if (pageName.equals("pref/userPreferences")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Setting selected to true for userPreferencesSelected");
			}

			dd.put("userPreferencesSelected", Boolean.TRUE);
			dd.put("sel", "0");
		} else if (pageName.equals("pref/prefCredentials")) {
			// Only sel is set here, with no selected flag. A page name that matches none of the
			// branches leaves every selection key unset.
			dd.put("sel", "1");
		
		}
			if (m_log.isDebugEnabled()) {
                m_log.debug("PreferencesData.getPreferencesData(): OUT");
            }

        return dd;
    }

    
}
