/*
 * Handles the submit of the patching setup page and supplies the status shown after it.
 * setConfigParams reads the submitted fields, checks them, and writes patch validation, the cache
 * limit, the search URL and the MetaLink credentials to the repository. It returns an error
 * message at the first bad field. After a successful save it schedules the RefreshFromMetalink
 * job, and also the OpatchPatchUpdate_PA job when a software library directory exists, storing
 * link targets and texts in static fields. getCredsStatus later hands those static fields to the
 * page as a dictionary, so the two methods share one set of values across all requests and
 * sessions.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.GetSWLibDir;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Saves the patching setup parameters, schedules the follow-up jobs and
 * reports their status.
 *  
 */
public class PatchConfigHandler
{

    private static final Category logger = Category.getInstance("eml.ecm.patch");

    private static final String PATCH_CONFIG_PARAMS_PAGE = "ecm/patch/patchConfigParams";

    /**
     * Set to "true" only after a save passes every check. getCredsStatus returns it and resets it
     * to "false", so the verified flag is seen once per successful save.
     */
    public static String CredsVerified = "false";

    /**
     * Status texts and job links are filled in by setConfigParams after a successful save and read
     * by getCredsStatus. Apart from CredsVerified none of them is reset, so a later read shows the
     * values from the most recent save.
     */
    private static String message = "";

    private static String rfmDest = "";

    private static String rfmDesc = "";

    private static String rfmText = "";        

    private static String opuDest = "";

    private static String opuDesc = "";

    private static String opuText = "";        
    
    private static final String VERIFIED = "verified";

    /**
     * Saves the Configuration Parameters to the repository and schedules
     * the refresh jobs.
     * 
     * @param context
     * @param page
     * @param event
     * 
     * @return EventResult
     */
    public static EventResult setConfigParams(BajaContext context, Page page,
                                              PageEvent event)
    {
        // This method closes the connection itself: in the first finally on an error return,
        // otherwise in the last finally after the jobs are scheduled.
        Connection conn = EcmSessionUtil.getConnection(context);
        EventResult res = null;
        BajaUtil.getServletContextPath(context, PATCH_CONFIG_PARAMS_PAGE);

        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        ResourceBundle clone_rb = EcmUtil.getCloneResourceBundle(context.getServletRequest());
        
        String uname = event.getParameter(PatchConfigData.METALINKUNAME);
        String pw = event.getParameter(PatchConfigData.METALINKPW);
        String url = event.getParameter(PatchConfigData.METALINKURL);
        String max = event.getParameter(PatchConfigData.THRESHOLD);
        // This is the mask that PatchConfigData shows in place of a stored password. It is
        // compared with the submitted password below and is written to the debug log instead of
        // the real one.
        String secret = "******";  
        String isValidating = event.getParameter(PatchConfigData.VALIDATION);
        
        // Trim the trailing / from the URL
        if (url != null && url.endsWith("/"))
            url = url.substring(0, url.length() - 1);
                                
        if (logger.isDebugEnabled())
        {
            StringBuffer log = new StringBuffer();
            
            log.append("MetalinkUsername:").append(uname).append(";");
            // The password is logged only as the mask and only when it is non-blank, so the debug
            // line never holds the typed value.
            if (pw != null && pw.trim().length() > 0)
            {
                log.append("MetalinkPassword:").append(secret).append(";");
            }
            log.append("MetalinkURL:").append(url).append(";");
            log.append("PatchCacheMax:").append(max).append(";");
            log.append("IsValidating:").append(isValidating);
            logger.debug(log);
        }

        try
        {
        	// Record patch validation into repository
        	if(isValidating != null && !isValidating.equals("false")) {
        		// Anything other than null or exactly "false" counts as on, so "on" or "True" are
        		// stored as "true". A missing parameter stores "false".
        		ParametersSql.setParameterValue(conn, "Patch Validation", "true");
        	} else {
        		ParametersSql.setParameterValue(conn, "Patch Validation", "false");
        	}
        	logger.debug("Done setting ParametersSql.PATCH_VALIDATION");
        	
        	// flag the session so that the CPF data gets refreshed
        	HttpSession session = context.getServletRequest().getSession();
        	// These are set before the remaining fields are checked, so a later error return still
        	// leaves the validation setting saved and this session flagged.
        	session.setAttribute("RefreshCPFData", Boolean.TRUE);
        	
            // Record cache max into repository
            if (max == null || max.length() == -1)
            {
                res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.THRESHOLD,
                        patch_rb.getString("ERRHDR_UNAMEPWREQ"),
                        patch_rb.getString("ERR_INVTHRESHOLD"), null);
                return res;
            }
            else
            {
                // must be an integer
                Integer.parseInt(max);
                // parseInt above only checks the value. "abc" or " 700" throw
                // NumberFormatException, which is caught below as an invalid threshold, while
                // "700" is stored as the submitted string.
                ParametersSql.setParameterValue(conn,
                        "Patch_Cache_Max", max);
                logger.debug("Done setting ParametersSql.PATCH_CACHE_MAX");
            }

            // Record credentials into repository
            if ((uname != null && uname.trim().length() != 0) || (pw != null && pw.trim().length() != 0))
            {
                // make sure uname and pw entered
                if (!(uname != null && uname.length() > 0 && pw != null && pw.length() > 0))
                {
                    // Either field alone leads into this branch. The error points at the username
                    // when it is empty, else at the password; for example, username "admin" with
                    // an empty password marks the password field.
                    String field = PatchConfigData.METALINKPW;
                    
                    if (uname == null || uname.length() == 0)
                        field = PatchConfigData.METALINKUNAME;

                    res = EcmSessionUtil.createErrorMessage(page, field,
                            patch_rb.getString("ERRHDR_UNAMEPWREQ"),
                           clone_rb.getString("ERRMSG_MISSINGCRED"), null);

                    return res;
                }
                
   
                // the masked password was left unchanged, so keep the stored one
                if (pw.equals(secret))
                {
                    // An unchanged mask means the user kept the stored password, so it is read
                    // back from the repository before authentication, while the submitted username
                    // is used as entered.
                    String[] cred = TargetsSql.getMetalinkCredentials(conn);
                    pw = cred[1];
                }

                // url is required
                if (url == null || url.length() == 0)
                {
                    // The URL is required only when credentials are being saved. With both
                    // credential fields blank it is neither checked nor stored.
                    res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKURL, 
                            patch_rb.getString("ERRHDR_UNAMEPWREQ"), 
                            patch_rb.getString("ERRMSG_SEARCHURL"), null);
                    return res;
                }
                
                ConfigManager cm = ConfigManager.getInstance(EcmSessionUtil.getHttpSession(context).getServletContext());
                String validateML = cm.getProperty("patchingSetupValidation");                 
                // Checks are skipped only when the property is exactly "false". A missing property
                // or any other value runs authenticate and then testURL, and their failures land
                // in the catch blocks below before anything is stored.
                if (validateML != null && validateML.equals("false"))
                {
               		if (logger.isDebugEnabled())
                	{
                		StringBuffer log = new StringBuffer();
                		log.append("Not validating MetaLink Credentials and Patch Search URL since PatchingSetupValidation in emoms.properties is false.  ");
                        log.append("   PatchingSetupValidation :").append(validateML).append(";");
       		            logger.debug(log);
                	}
                } else {
                    // does this login / pw combo work ? 
                	ARUConnection.authenticate(uname, pw, url);
                	ARUConnection.testURL(EcmSessionUtil.getHttpSession(context).getServletContext(), uname, pw, url);
                }
                
                // This is reached only after every check, so credentials and URL are stored
                // together. The URL is written second, so a failure here leaves the old URL in
                // place.
                TargetsSql.setMetalinkCredentials(conn, uname, pw);
                logger.debug("Done setting TargetsSql.setMetalinkCredentials");
                
                ParametersSql.setParameterValue(conn,
                        "Patch_Search_URL", url);                
                logger.debug("Done setting ParametersSql.PATCH_SEARCH_URL");                
                
            }
            else
            {
                // permit the user to empty out the metalink credentials
                TargetsSql.setMetalinkCredentials(conn, null, null);
                logger.debug("Done setting null TargetsSql.setMetalinkCredentials");
            }
        }
        catch (NumberFormatException e)
        {        
            res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.THRESHOLD,
                            patch_rb.getString("ERRHDR_INVALIDDATA"),
                            patch_rb.getString("ERR_INVTHRESHOLD"), null);
 
            return res;

        }
        catch (ARUAuthException e)
        {            
            // Error code 0 maps to the bad-password text and codes 2, 3 and 4 to the proxy text,
            // both on the username field. Any other code adds the connection setup text, points at
            // the URL field and passes the exception along.
            if (e.getErrorCode() == 0)
            {
                res = EcmSessionUtil.createErrorMessage(page,
                        PatchConfigData.METALINKUNAME, 
                        ecm_rb.getString("PDL_METALINK_AUTH_FAILED"), 
                        patch_rb.getString("MORE_BADPASSWORD"), null);

            }
            else if (e.getErrorCode() == 2 || e.getErrorCode() == 3
                    || e.getErrorCode() == 4)
            {
                    res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKUNAME, 
                        ecm_rb.getString("PDL_METALINK_AUTH_FAILED"), 
                        patch_rb.getString("MORE_PROXYNEEDED"), null);

            }
            else
            {
                String msg = patch_rb.getString("MORE_PROXYNEEDED") + " " + patch_rb.getString("ERRMSG_ARUCONNECTSETUP");                        
                res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKURL, 
                        ecm_rb.getString("PDL_METALINK_AUTH_FAILED"), 
                        msg, e);

            }

            return res;
        }
        catch (Throwable e)
        {
            // Any other failure from the steps above is reported against the password field with
            // the generic apply-failed text, and is also traced.
            res = EcmSessionUtil.createErrorMessage(page,
                    PatchConfigData.METALINKPW, patch_rb.getString("ERRHDR_INVALIDDATA"),
                    patch_rb.getString("STATUS_FAILED_APPLY"), e);

            String error_msg = "setConfigParams "+e.getMessage();
            Trace.println(error_msg);

            return res;
        }
        finally
        {
            // The connection is closed here only on an error return; on success it stays open for
            // the job scheduling and library lookup below.
            if (res != null)
                JDBCUtil.close(conn);
        }

        // This is only reached when no error result was built, so the connection is still open
        // here for the job scheduling below.
        CredsVerified = "true";
        message = patch_rb.getString("RFM_OPATCH_JOBS_BEING_RUN");
        rfmText = patch_rb.getString("RFM_JOB");
        opuText = patch_rb.getString("OPATCH_UPD_JOB");
    	Date currDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
        // The timestamp is appended to each job name so that jobs scheduled by saves in different
        // seconds get different names. The hh pattern is a 12-hour clock with no AM/PM marker.
        String appendDate = formatter.format(currDate);
        
        try
    	{
	        // the job runs without targets
	        Target[] targets = new Target[0];
	       
	        String[] rfm_job = new String[2];
	        // The job is scheduled with no targets and null for the remaining arguments. Element 1
	        // of the returned array is used as the execution id in the run-details link.
	        rfm_job = JobManager.instance().scheduleJob(conn, "Refresh From Metalink " + appendDate,
	    			"RefreshFromMetalink", "Refresh from metalink from metalink setup",
	    			targets, null, null, null);
	        
	        rfmDest = "/em/console/jobs/runDetails?runsOrExecutionsChoice=run&execId=" + rfm_job[1];
	        rfmDesc = patch_rb.getString("FIRE_JOB_SUCC");
    	} catch (Exception e) {
    		// On failure only the description changes; rfmDest keeps the link from an earlier
    		// successful scheduling, if there was one.
    		rfmDesc = "Error: "+e.getMessage();
    	}

        try 
        {
        	new GetSWLibDir();
        	String[] SoftLibDirs = new String[0];
            SoftLibDirs = GetSWLibDir.getSoftwareLibraryDirectories(conn);
            
            // The OPatch update job is scheduled only when at least one software library directory
            // is returned. Otherwise only an error description is set, and opuDest keeps its
            // earlier value.
            if (SoftLibDirs == null || SoftLibDirs.length == 0)
        	{
        		opuDesc= "Error: Software Library directory has not been set.";
        	} else {
        		Target[] targets = new Target[0];
		        String[] opatch_job = new String[2];
		        opatch_job = JobManager.instance().scheduleJob(conn, "OPatch Update" + appendDate,
		    			"OpatchPatchUpdate_PA", "Opatch Update from metalink setup",
		    			targets, null, null, null);
		        opuDest = "/em/console/jobs/runDetails?runsOrExecutionsChoice=run&execId=" + opatch_job[1];
		        opuDesc = patch_rb.getString("FIRE_JOB_SUCC");
        	}
        } catch (SQLException e) {
        	opuDesc= "Error: "+e.getMessage();
        } catch (Exception e) {
        	opuDesc= "Error: "+e.getMessage();
        } finally {
            // Closes the connection on the success path, whether or not either job was scheduled.
            JDBCUtil.close(conn);
        }

        // The save itself succeeded, so an info message is returned even if job scheduling failed.
        // The job outcomes reach the page only through getCredsStatus.
        res = EcmSessionUtil.createInfoMessage(page, null, null, patch_rb.getString("CONFIRM_MSG_SUCCESS"),
                                                null);
        
        return res;
    }

    public static DataObject getCredsStatus(RenderingContext rc,
            String namespaceURI, String name)
    {
        DictionaryData data = new DictionaryData();
        data.put(VERIFIED, CredsVerified);
        // Reset right after it is read, so only the first render after a successful save sees
        // "true"; the other values stay as set.
        CredsVerified = "false";
        data.put("message", message);
        data.put("rfmDest", rfmDest);
        data.put("rfmDesc", rfmDesc);
        data.put("rfmText", rfmText);        
        data.put("opuDest", opuDest);
        data.put("opuDesc", opuDesc);
        data.put("opuText", opuText);        

        return data;
    }
}
