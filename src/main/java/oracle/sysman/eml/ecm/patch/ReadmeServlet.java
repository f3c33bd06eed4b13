/*
 * Serves a patch's readme as HTML through calldoPost, which receives a Baja context, page and
 * event. It looks for a readme URL in three places in turn: the current page and session state,
 * then the patch advisory parameters for the page's guid, then the patch the wizard is set to
 * apply. The URL found is appended to the repository's Patch_Search_URL parameter. The contents
 * are fetched over the ARU connection, and plain text is wrapped in HTML before being printed to
 * the response writer. Errors become localized error-message results instead of being thrown, and
 * the servlet's own doGet and doPost write nothing.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisorySql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

import org.xml.sax.SAXException;

public class ReadmeServlet extends HttpServlet
  implements SingleThreadModel
{
  static PrintWriter out = null;

	private final static String ARU_ID					= "ARU_ID";
	private final static String README_URL				= "README_URL";	
	
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
	}

	/**
	 * Gets the readme URL for the patch currently selected to be applied
	 * in the patch wizard.
	 *
	 */ 
	private static String PatchCacheGetReadme(ARUConnection ARUconn, Connection conn,
			  PatchWizardObject pwo) throws SAXException, IOException, ParseException, ARUAuthException
	{
                ARUPatchData pdata = pwo.getARUPatchToApply();
				   
		// Long.toString never returns null or blank, so the checks below can only reject a missing
		// release or type. Language is not checked.
		String	patch 		= Long.toString(pdata.getBugNo());
        String  product     = Long.toString(pdata.getProduct());
        String	platform 	= Long.toString(pdata.getPlatform());
        String	language 	= Long.toString(pdata.getLanguage());
        String	release  	= pdata.getRelease();
        String  type        = pdata.getType();

		// A null return here lets calldoPost report the readme as unavailable.
		if ((patch == null) || (patch.trim().length() == 0) ||
		    (product == null) || (product.trim().length() == 0) ||
		    (platform == null) || (platform.trim().length() == 0)||
        (release == null) || (release.trim().length() == 0)||
        (type == null || type.trim().length() == 0))
			return null;
		
    	return getReadme(ARUconn, conn, patch, product, platform, language, release, type);
	}

	/**
	 * Gets the readme URL for a given patch by looking up the patch advisory
	 * parameters for the patch guid given on the page.
	 *
	 */ 
	private static String ARUGetReadme(ARUConnection ARUconn, Connection conn, Page page) 
      throws SAXException, IOException, ParseException, SQLException, ARUAuthException
	{
		String	patchGuidBugs		= page.getProperty("guid");
		if (patchGuidBugs == null)
			return null;
		// Only the text before the first colon is used as the guid. For example, "G1:101:102"
		// gives "G1", and a value with no colon is used whole.
		String[]	guid_bugsArray	= patchGuidBugs.split (":");
		String	patchGuid 			= guid_bugsArray[0];
		// Query the advisories repository for the bug, platform ID/language ID/Release Id 
		// matching the given patch guid.
		HashMap pp = PatchAdvisorySql.getPatchParams (conn, patchGuid);
    // The map values are cast to String. Language alone may be absent, since getReadme accepts a
    // null language.
    String  type        = (String) pp.get ("patchType");
		String	patch 		= (String) pp.get ("bugNo");
		String	language	= (String) pp.get ("language");
		String	platform 	= (String) pp.get ("platform");
    String  product     = (String) pp.get ("patchProduct");
    String  release     = (String) pp.get ("patchRelease");
                   
		if ((patch == null) || (patch.trim().length() == 0) ||
		    (product == null) || (product.trim().length() == 0) ||
		    (platform == null) || (platform.trim().length() == 0) ||
        (release == null) || (release.trim().length() == 0) ||
        (type == null || type.trim().length() == 0))
      return null;
		
    return getReadme(ARUconn, conn, patch, product, platform, language, release, type);
	}
	
	private static String getReadme(ARUConnection ARUconn, Connection conn, String patch,
		  	  String product, String platform, String language, String release, String type)
      throws SAXException, IOException, ParseException, ARUAuthException
	{
		int bugNo = 0;
    int productId = 0;
		int platformId = 0;
		int languageId = 0;
    int releaseId = 0;
		String readme = null;
     
		// parseInt throws NumberFormatException for non-numeric text or values beyond int range.
		// For example, a bug number of 3000000000 that arrived via Long.toString fails here. The
		// exception propagates to calldoPost's catch, which reports ERR_GETREADME.
		bugNo      = Integer.parseInt (patch);
    productId  = Integer.parseInt (product);
		platformId = Integer.parseInt (platform);
    releaseId  = Integer.parseInt (release);
		// A null language is sent to ARU as id 0.
		if (language != null)
			languageId = Integer.parseInt (language);
      
		// Only the first matching record's readme URL is used. A null or empty list yields null.
		ArrayList al = ARUconn.getPatchData (bugNo, platformId, languageId, releaseId, type);
		if (al != null && al.size() > 0)
    {
			ARUPatchData pdata = (ARUPatchData) al.get(0);
			readme	=	pdata.getReadmeUrl();
    }
		return readme;
	}
	
	/**
	 * Gets the readme URL for a given patch that appears in the current BajaContext
	 * Returns null if no readme is found
	 *
	 */ 
	private static String PatchContextGetReadme(BajaContext context,
			  	  Page page,
			  	  PageEvent event) throws SQLException
	{
		String readme		= null;
    
		HttpSession httpSess					= EcmSessionUtil.getHttpSession(context);
		PatchWizardObject pwo				= PatchWizardObject.getHandle(httpSess);
		// A fresh wizard context returns null at once, so calldoPost moves on to the advisory and
		// cache lookups.
		if(pwo.isNewContext()) return null;
		EcmSessionUtil.getHttpServletRequest(context);
		Connection conn							= EcmSessionUtil.getConnection(context);

		String aruId		= page.getProperty("entryId");
		ARUPatchData pdata	= null;
		CachePatchData item = null;
        String pName        = page.getProperty("patch"); 
        String platform     = page.getProperty("platform");

		// An ARU id was passed to this servlet. Perform search to get the pdata object.
		if(aruId != null)
		{
			ArrayList patchData=null;
			patchData=pwo.getARULookupPatches();
			// The requested entryId is compared against each looked-up patch's ARU id in its
			// decimal string form.
			for(int i=0;i<patchData.size();i++) {
				pdata=(ARUPatchData)patchData.get(i);
				String pARUId=Long.toString(pdata.getAruId());
				if(pARUId.equals(aruId)) {
					readme	=	pdata.getReadmeUrl();
					break;
				}
			}
			// The patch cache is consulted only when the lookup list is empty. A non-empty list
			// with no match leaves readme null.
			if(patchData.size()==0) {
				// No ARU lookup results; fall back to the patch cache
				item = PatchCache.getCachePatchData(conn, Long.parseLong(aruId));
				readme	=	item.getReadmeUrl();
			}
      
      // When entryId is present, the page-name branches below are never reached, even if the
      // result is null.
      return readme;
		}

		String pagename = page.getName();
		// The page name suffix decides how the selected patch is found: a cache-table selection, a
		// wizard page, or a direct ARU query.
		if(pagename.endsWith("ecm/patch/patchCacheTable"))
			{
		    // Ask one of the handlers to retrieve the selected patch data properly
		    pdata = PatchCacheHandler.getSelectedPatch(context, page, event);
			}
		else if(pagename.endsWith("ecm/patch/patchWiz_Patch"))
			{
		    // Ask one of the handlers to retrieve the selected patch data properly 
		    PatchWizardHandler.preservePatchResultsSelection(context, event);
		    // The handler call above runs first so that the wizard object reflects the current
		    // page's selection when it is read.
		    pdata = pwo.getARUPatchToApply();
			}
    else if(pagename.endsWith("ecm/patch/patchWiz_Operation"))
      { 
        // Ask one of the handlers to retrieve the selected patch data properly
        PatchWizardHandler.preserveScriptChanges(context,event,page);
        pdata = pwo.getARUPatchToApply();
      }
    else if (platform != null) 
    {
      ARUConnection aruConn = EcmSessionUtil.getARUConnection(context,conn,page);
      if ( aruConn != null && pName != null)
      {
        int plat = 0;
        int bugNo = 0;
        // A parse failure leaves the value at 0, which skips the ARU query below.
        try{
            bugNo = Integer.parseInt(pName);
            plat = Integer.parseInt(platform);
            } catch(Exception e){}
        if(bugNo != 0 && plat != 0)
        {
          try
            {
           // Exceptions from the query are swallowed and pdata stays null, so the method returns
           // null and calldoPost tries the other sources.
           ArrayList patches = aruConn.getPatchData(bugNo,plat,-1,-1);
              if ( patches != null && patches.size() > 0 )
                  pdata = (ARUPatchData) patches.get (0);         
            } catch (Exception e){}
        }
      }
    }
    // Every branch that finds a patch ends here. A null pdata returns null.
    if (pdata != null)
		  readme	= pdata.getReadmeUrl();
    
		return readme;
	}
	
	/**
	 * Produces the readme page for the given event. It writes the readme to the response and
	 * returns a blank-page result, or returns an error message, or returns the same page when no
	 * ARU connection exists.
	 */
	public static EventResult calldoPost (BajaContext context,Page page,PageEvent event)
	{
		EventResult res=null;
		HttpSession httpSess	= EcmSessionUtil.getHttpSession(context);
		HttpServletResponse resp=EcmSessionUtil.getHttpServletResponse(context);
		EcmSessionUtil.getHttpServletRequest(context);
		PatchWizardObject pwo				= PatchWizardObject.getHandle(httpSess);
		Connection conn							=EcmSessionUtil.getConnection(context);
		ARUConnection ARUconn=null;
		String aruURL = null;
    String readmeData = null;
    PrintWriter out = null;

		try
      {
			String readme	=null;
			// The content type, with its UTF-8 charset, must be set before getWriter so that the
			// writer encodes with it.
			resp.setContentType("text/html; charset=UTF-8");
			try
				{
					out = resp.getWriter();
				}
			catch(Exception err)
				{
					String msg=(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERR_GETWRITER");
					res=EcmSessionUtil.createErrorMessage(page,"",
																								(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERRHDR_GETREADME"),
																								msg,null);
				}
      
			if(res == null)
				{
					ARUconn=EcmSessionUtil.getARUConnection(context, conn, page);
					// Without an ARU connection, the current page is returned and no readme is
					// written.
					if(ARUconn==null)
						res=new	UIEventResult(page);
				}
			if(res==null)
				{
					try																								
						{
							// Each later source is tried only when the earlier ones returned null.
							readme = PatchContextGetReadme(context, page, event);
							if(readme == null) readme = ARUGetReadme(ARUconn, conn, page);
							if(readme == null) readme = PatchCacheGetReadme(ARUconn, conn, pwo);
              
							// The literal "undefined", in any case, is treated the same as a
							// missing URL.
							if((readme != null ) && (!readme.equalsIgnoreCase("undefined")))
								{
									aruURL = ParametersSql.getParameterValue(conn, "Patch_Search_URL");
									// The readme value is a path relative to the search URL,
									// joined by plain concatenation.
									String readmeURL		= aruURL + readme;
									readmeData = ARUConnection.getReadmeContents(ARUconn, readmeURL);
								}
							else	// Readme URL could not be retrieved. Cannot continue
								{
									String msg=(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERR_READMEUNAVAIL");
									res=EcmSessionUtil.createErrorMessage(page,"",
																																(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERRHDR_GETREADME"),
																																msg,null);							
								}
						}
					catch (Throwable t)
						{
							String msg=(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERR_GETREADME");
							res=EcmSessionUtil.createErrorMessage(page,"",
																																(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERRHDR_GETREADME"),
																																msg,t);
						}
				}
			// Before we finally print the result out, we need to determine whether
			// the readme we got is plain text or an HTML web page. If the latter, 
			// we send it as-is to the client. Otherwise we format it before returning.
			if(res == null)
				{
					// If fetching or formatting throws here, the outer catch turns it into an
					// ERR_DISPLAYREADME message.
					String readmeFormat = getReadmeFormat(readmeData);
					// Plain text is placed inside a pre element so its line breaks and spacing
					// survive in the browser.
					if(readmeFormat.equals("text"))
						{
							// Add the necessary HTML element tags to make it viewable
							// on a web page.
							StringBuffer htmlString	= null;
							htmlString			= new StringBuffer(500);
							htmlString.append("<HTML>\n");
							htmlString.append("<body>\n");
							htmlString.append("<font face='Arial,Helvetica,Geneva,sans-serif' size='3' color='#000000'>");
							htmlString.append("<pre>");
							htmlString.append("<br>");
							out.print(htmlString.toString());
						}
					// The readme body is printed unchanged in both cases. Only text readmes get
					// the wrapper before and after it.
					out.print(readmeData);
					if(readmeFormat.equals("text"))
						{
							StringBuffer htmlString	= null;
							htmlString			= new StringBuffer(500);
							htmlString.append("</font>\n");
							htmlString.append("</pre>\n");
							htmlString.append("</body>");
							out.print(htmlString.toString());
						}
					// The readme is already written to the response, so a blank page is returned
					// as the event result.
					Page nextPage = new Page("ecm/patch/blank");
					res=new UIEventResult(nextPage);
				}
      
      } // end of try
		catch (Throwable t)
			{
				String msg=(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERR_DISPLAYREADME");
				res=EcmSessionUtil.createErrorMessage(page,"",
																							(NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest())).getString("ERRHDR_GETREADME"),
																							msg,t);
			}
		return res;
	}
	/**
	 * Determines whether a string that's passed to it is either an HTML string
	 * or plain text string
	 *
	 */ 
	private static String getReadmeFormat(String readmeContent)
	{
		// A readme is HTML only if its lowercased content contains "<html>" exactly. For example,
		// "<HTML>" matches, but "<html lang=en>" does not and would be wrapped as text.
		String format = "text";
		if(readmeContent.toLowerCase().indexOf("<html>") >= 0) 
			format = "html";
		return format;
	}

	/**
	 * GET requests are handled the same as POST, and doPost writes no body. Readme output comes
	 * only through calldoPost.
	 */
	public void doGet (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		doPost(request, response);
	}
	
	public void doPost (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
	}
	
	public void destroy ()
	{
	}

}
