/*
 * Handles the submit of an add-patch form that uploads a patch file, and supplies two data lookups
 * that report the outcome on the next page. submitJob picks a temp upload directory, parses the
 * multipart request, and has validateCacheEntries (with validateDate) check the form fields. It
 * then posts the file to the patch cache when the cache checkbox is on, and tries to create a
 * software library component from the same file. Results pass between requests through HttpSession
 * attributes: submitJob writes swlibState/swlibInfo and patchCacheState/patchCacheInfo, and
 * getSwlibStatus and getPatchCacheStatus read each pair once and then remove it. The static
 * releaseInvalid flag is written during validation and is shared by every call in the JVM.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.util.GetSWLibDir;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Trace;

import org.apache.log4j.Category;

/**
 * Event Handler for Adding a Patch to the Cache table
 */
public class PatchAddHandler
{
    /**
     * Set by validateCacheEntries: true when the release name cannot be resolved but the cache
     * checkbox is on, false when the release resolves. Being static, concurrent submits overwrite
     * each other's value.
     */
    private static boolean  releaseInvalid = false;
    private static Category logger         = Category.getInstance("eml.ecm.patch");

    /**
     * Copies the software library status that submitJob left in the session into a DictionaryData
     * under the same key names, then removes both attributes. A second call, for example on a page
     * refresh, therefore returns nulls.
     */
    public static DataObject getSwlibStatus(RenderingContext rc,
        String                                           namespaceURI,
        String                                           name)
    {
        BajaContext ctx          = BajaRenderingContext.getBajaContext(rc);

        DictionaryData dict = new DictionaryData();
        HttpSession    httpSess  = EcmSessionUtil.getHttpSession(ctx);
        // submitJob stores "success" or "fail" here. The value is null when submitJob returned
        // before setting it, such as on a validation error.
        String status = (String) httpSess.getAttribute("swlibState");
        String swlibInfo = (String) httpSess.getAttribute("swlibInfo");

        logger.debug("Value fetched from session: status:" + status + "  swlibInfo: "+swlibInfo);

        dict.put("swlibState", status);
        dict.put("swlibInfo", swlibInfo);
        
        // Removing the attributes right after reading them makes each status a one-time message.
        httpSess.removeAttribute("swlibState");
        httpSess.removeAttribute("swlibInfo");
        
        return dict;
    }
    
    /**
     * Same one-time read-and-remove as getSwlibStatus, for the patch cache pair. patchCacheState
     * is "success", "fail", or "na" when the cache upload was not requested.
     */
    public static DataObject getPatchCacheStatus(RenderingContext rc,
        String                                           namespaceURI,
        String                                           name)
    {
        BajaContext ctx          = BajaRenderingContext.getBajaContext(rc);

        DictionaryData dict = new DictionaryData();
        HttpSession    httpSess  = EcmSessionUtil.getHttpSession(ctx);
        String status = (String) httpSess.getAttribute("patchCacheState");
        String patchCacheInfo = (String) httpSess.getAttribute("patchCacheInfo");

        logger.debug("Value fetched from session: status:" + status + " patchCacheInfo: "+patchCacheInfo);

        dict.put("patchCacheState", status);
        dict.put("patchCacheInfo", patchCacheInfo);
        
        httpSess.removeAttribute("patchCacheState");
        httpSess.removeAttribute("patchCacheInfo");
        
        return dict;
    }

    /**
     * Runs the add-patch submit: temp directory, request parsing, validation, optional patch cache
     * post, and software library component creation. Returns an error page on the current page for
     * any early failure or when no upload succeeded. Otherwise returns an info message on a
     * redirect to the patch cache table, with the per-upload outcome left in the session for the
     * two status lookups.
     */
    public static EventResult submitJob(BajaContext ctx, Page page, PageEvent event)
    {
        // These session keys must match the literals read by getSwlibStatus and
        // getPatchCacheStatus, or the next page shows no status.
        final String SWLIB_STATE="swlibState";
        final String CACHE_STATE="patchCacheState";
        final String SWLIB_INFO="swlibInfo";
        final String PATCH_CACHE_INFO="patchCacheInfo";

        // Names of the multipart form fields as they appear in eventParams after parsing.
        final String S_PRODUCTID   = "productId";
        final String S_RELEASEID   = "releaseId";
        final String S_FILENAME    = "patchFileName";
        final String S_README      = "readmeFileName";
        final String S_PATCHNAME   = "patchName";
        final String S_PATCHTYPE   = "patchType";
        final String S_CREATED     = "createdDate";
        final String S_DESC        = "patchDesc";
        final String S_FAMILY      = "product_family";
        final String S_PRODUCT     = "productLov";
        final String S_RELEASE     = "releaseLov";
        final String S_PLATFORM    = "platform";
        final String S_LANGUAGE    = "language";
        final String S_COMMENTS    = "patchComments";
        final String S_INIT        = "init";
        // When this field equals "on", the patch cache post runs. The software library step runs
        // either way.
        final String S_UPLOADCACHE = "libraryComponent";

        final String ON = "on";

        final String nextPageName = "ecm/patch/patchCacheTable";
        // The two upload steps record failures here instead of returning, so one can fail while
        // the other still runs. The flags are combined at the end to choose between an error page
        // and an info page.
        boolean patchCacheUploadFail=false;
        boolean swlibUploadFail = false;

        String patchCacheFailMsg = null;
        String swlibFailMsg = null;
        
        String field   = "";

        ARUPatchData newPatch = null;
        
        EventResult   res            = null;
        Page          nextPage       = null;
        String        readmeUrl      = null;
        String        patchUrl       = null;

        //usefull info
        HttpSession  httpSess = EcmSessionUtil.getHttpSession(ctx);
        Connection   conn     = EcmSessionUtil.getConnection(ctx);
        ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(),ctx.getServletRequest());
        
        // Signal page not initialized
        page.setProperty(S_INIT, "false");
        // Declared outside the try so the finally block can close the streams and delete the
        // uploaded temp file on every exit path, including early returns.
        File uploadedTempFile=null;
        InputStream patchStream = null;
        FileInputStream compFileStream = null;
        try
        {
            String  existsMsg    = null;

            Hashtable eventParams = new Hashtable();

            //checking if temp directory for patch cache is present.
            String tempFileDirectory = null;

            // Search the user specified system property.
            try
            {
                // Lookup order is the JVM system property patchcache.temp.location, then the
                // config property patchCacheTempLocation. Whatever is found in config is written
                // back into the system properties, so later requests stop at the first lookup.
                Properties props = System.getProperties();

                tempFileDirectory = props.getProperty("patchcache.temp.location");

                // An empty string acts as the marker for "use java.io.tmpdir" from here on.
                if( tempFileDirectory == null )
                {
                    // Search in the configuration manager, if entry
                    // is configured in emoms.properties.
                    ConfigManager cm = ConfigManager.getInstance( EcmSessionUtil.getHttpSession( ctx ).getServletContext() );
                    String tempDir =  cm.getProperty("patchCacheTempLocation");
                    
                    if(logger.isDebugEnabled())
                    {
                        logger.debug("Reading emoms.properties to see if user has given any temp directory location for patch cache. Checking property: patchCacheTempLocation");
                    }                                                       

                    // Did not find the property in emoms.properties,
                    // use default temp location for server as
                    // temp directory.
                    if( tempDir == null )
                    {
                        // No config entry either, so the empty marker is chosen.
                        tempFileDirectory = "";

                        // Caching the empty marker means later requests reach the else-if branch
                        // below, which skips its check for an empty value.
                        props.put("patchcache.temp.location",tempFileDirectory);

                        if(logger.isDebugEnabled())
                        {
                            logger.debug("emoms.properties does not contain property" +
                                                " for temp location for Patch Cache. " +
                                                "Hence default temp location is used as temp directory.");                        
                        }                                    
                    }
                    else
                    {
                        // Found the property for temp location in emoms.
                        tempFileDirectory = tempDir.trim();

                        if(logger.isDebugEnabled())
                        {
                            logger.debug("Found entry in emoms.properties " +
                                                "for temp location for Patch Cache. The" +
                                                " property value is: "+tempFileDirectory);

                            logger.debug("Verify whether " + tempFileDirectory + " exists or not.");                        
                        }

                        // Verify the directory specified by property exists or not.
                        File patchCacheFile = new File(tempFileDirectory);

                        // A configured directory is only tested for existence here. The
                        // writability test further down applies to the java.io.tmpdir fallback.
                        if(!patchCacheFile.exists())
                        {
                            if(logger.isDebugEnabled())
                            {
                                logger.debug(tempFileDirectory + " does not exist; hence error.");
                            }                          

                            // The directory mentioned in the property does not exists.
                            String err=rb.getString("ERRMSG_FAILEDUPLOAD")+" "+
                                    rb.getString("PW_DIR")+": "+ tempFileDirectory+". "+
                                    rb.getString("INFO_DIREXISTS");

                            res = EcmSessionUtil.createErrorMessage(ctx, page, err, null);
                            return res;
                        }
                        else
                        {
                            if(logger.isDebugEnabled())
                            {
                                logger.debug(tempFileDirectory+"already exists. It will be used as temp location.");
                            }
                            // Cached so later requests skip the ConfigManager lookup and its
                            // existence check.
                            props.put("patchcache.temp.location", tempFileDirectory);
                        }
                    }
                }
                else if(!tempFileDirectory.equals(""))
                {
                    // Check whether the temp directory from user given property exists or not.
                    File patchCacheFile = new File(tempFileDirectory);

                    // A non-empty system property naming a missing directory is rejected on every
                    // request, because that value never passes through the config branch.
                    if(!patchCacheFile.exists())
                    {
                        if(logger.isDebugEnabled())
                        {
                            logger.debug(tempFileDirectory + " does not exist; hence error.");
                        }

                        // The directory mentioned in the property does not exists.
                        String err=rb.getString("ERRMSG_FAILEDUPLOAD")+" "+rb.getString("PW_DIR")+": "+
                                tempFileDirectory+". "+rb.getString("INFO_DIREXISTS");
                        res = EcmSessionUtil.createErrorMessage(ctx, page, err, null);
                        return res;
                    }
                }          
            }
            catch (Exception e)
            {
                // Any exception from reading system properties or the config manager ends the
                // submit with the no-privilege message plus the exception text.
                if(logger.isDebugEnabled())
                {
                    logger.debug("Error caught while uploading patch to patchcache.");
                    logger.debug("Error: "+e.toString());
                }

                // e contains the exact error message. Send it to the user.
                String err=rb.getString("ERRMSG_FAILEDUPLOAD")+rb.getString("ERRHDR_NOPRIVFOROP")+
                        "\n"+e.getMessage();
                res = EcmSessionUtil.createErrorMessage(ctx, page, err, null);
                return res;
            }

            String tmpUploadDirectory = "";
            // tempFileDirectory is non-null here, because every branch above either assigns it or
            // returns.
            if(tempFileDirectory.equals(""))
            {
                // property set to "".Get system property "java.io.tmpdir".
                tmpUploadDirectory = System.getProperty("java.io.tmpdir");
                File sysTempFile = new File(tmpUploadDirectory);

                // If the server temp directory cannot be written, the submit fails before the
                // request is parsed.
                if (sysTempFile.canWrite() == false)
                {

                    if(logger.isDebugEnabled())
                    {
                            logger.debug("Cannot write to "+tmpUploadDirectory+"; hence error.");
                    }

                    // The system temp directory is not writable.
                    String err=rb.getString("ERRMSG_FAILEDUPLOAD")+" "+rb.getString("PW_DIR")+": "+
                            tmpUploadDirectory+". "+ rb.getString("INFO_DIREXISTS");
                    res = EcmSessionUtil.createErrorMessage(ctx, page, err, null);
                    return res;
                }
            }
            else
            {
            	tmpUploadDirectory = tempFileDirectory;
            }

            // null is passed when the empty marker is in effect, leaving the choice of location to
            // parseFileUploadRequest.
            String dir = (tempFileDirectory.equals("") ? null : tempFileDirectory);
            try
            {
                // Fills eventParams with the form fields and the uploaded files. A file is later
                // looked up under the value of the patchFileName field.
                EcmUtil.parseFileUploadRequest(ctx, eventParams, dir);
            }
            catch (Throwable ex)
            {

                // The stack trace text is built on every failure but only written to the debug
                // log.
                StackTraceElement ste[] = ex.getStackTrace();
                String stackTraceStr = "";
                for (int stel=0;stel<ste.length;stel++)
                {
                        stackTraceStr = stackTraceStr + ste[stel].toString()+"\n";
                }

                String err="";

                 if(logger.isDebugEnabled())
                 {
                    err="Exception thrown from EcmUtil.parseFileUploadRequest().\n"+
                            ex.toString()+"\nStack Trace:\n"+stackTraceStr;
                    logger.debug(err);
                 }

                // The message shown to the user names the upload directory and the exception text.
                err = rb.getString("ERRMSG_FAILEDUPLOAD")+" "+rb.getString("PW_DIR")+": "+
            		tmpUploadDirectory+". " + ex.toString() + ".";
                
                res = EcmSessionUtil.createErrorMessage( ctx, page, err, null );
                return res;
            }

            //get the params
            String patchName    = (String)eventParams.get(S_PATCHNAME);
            // The -1 ids are placeholders. validateCacheEntries sets the real bug number, creation
            // date, language, product and platform on aruData; familyId stays -1 in this method.
            long    bugNo          = -1;
            String patchType    = (String)eventParams.get(S_PATCHTYPE);
            String created      = (String)eventParams.get(S_CREATED);
            String desc         = (String)eventParams.get(S_DESC);
            String pFamily      = (String)eventParams.get(S_FAMILY);
            long    familyId       = -1;
            String productLov   = (String)eventParams.get(S_PRODUCT);
            long    productId      = -1;
            String releaseLov   = (String)eventParams.get(S_RELEASE);
            long    releaseId      = -1;
            String platform     = (String)eventParams.get(S_PLATFORM);
            long    platformId     = -1;
            String language     = (String)eventParams.get(S_LANGUAGE);
            long    languageId     = -1;
            String comments     = (String)eventParams.get(S_COMMENTS);
            String upload_cache = (String)eventParams.get(S_UPLOADCACHE);
            long    aruId          = -1;
            // Fixed values stored for every patch added through this handler.
            String status       = "available";
            String release      = releaseLov;
            long    patchSize      = 0L;
            String automation   ="C";
            String manuallyPosted="Y";
            long    fileLength     = 0L;
            // No readme or download URL exists for an uploaded file, so the literal "undefined" is
            // stored.
            readmeUrl      = "undefined";
            patchUrl       = "undefined";

            String retMsg      = null;;

            Timestamp now = new Timestamp(new Date().getTime());
            


            // Create an instance of CachePatchData class to set
            // the values collected thus far. 
            CachePatchData aruData = new CachePatchData( aruId, status,
                patchType, bugNo, productId, platformId,
                languageId, release, desc, now, readmeUrl,
                patchUrl, comments, patchSize, automation,
                manuallyPosted, now, fileLength);

            //put data in session
            PatchCacheCriteriaObject pco = PatchCacheCriteriaObject.getHandle(httpSess);
            // Registers aruData with the session object before validation, using the placeholder
            // family id of -1. A second call after validation passes the real family id taken from
            // pco.
            pco.setARUPatchToCache(conn, aruData, familyId);
            pco.setComponentCreationRequired(upload_cache);

            // Returns null when every check passes, otherwise the error page for the first failing
            // field. It also writes into aruData and pco, so it must run before anything reads
            // those values.
            res = validateCacheEntries(pco, aruData, ctx,page, eventParams);
            if( res != null )
                return res;

            // Get the product id and release id from the names as validation accepted them
            String chkProduct = ARUSearchCriteriaSql.validateProductName(conn, productLov.trim(), rb);
            long prodID    = ARUSearchCriteriaSql.getProductId(conn, chkProduct.trim());
            String productID = Long.toString(prodID);

            // relID is -1 only when the cache checkbox is on, because validation returns an error
            // for an unknown release otherwise.
            long relID   = ARUSearchCriteriaSql.getReleaseId(conn, releaseLov.trim(), prodID);
            String releaseID = Long.toString(relID);

            //upload the patch into the database
            String patchFileName = (String)eventParams.get(S_FILENAME);
            // The uploaded File is stored in eventParams under the client-side file name that the
            // patchFileName field holds.
            uploadedTempFile=(File)eventParams.get(patchFileName);
            patchStream = new FileInputStream(uploadedTempFile);

            // An upload with no readable bytes is rejected here, with the patch-exists message
            // shown on the file field.
            if (!new InputStreamReader(patchStream).ready()) {
                field = S_FILENAME;
                String hdrMsg = rb.getString("MSGHDR_PATCHEXISTS");
                existsMsg     = rb.getString("MSG_PATCHEXISTS");

                res = EcmSessionUtil.createErrorMessage(page, field, hdrMsg, existsMsg, null);
                return res;
            }

            // The size comes from available() on the freshly opened stream, before anything has
            // been read from it.
            aruData.setSize(patchStream.available());

            String str_aruId = null;

            // The ARU id is the digits of the platform, the bug number and, when the release is
            // known, the release id, joined as text. For example, platform 226, bug 1234567 and
            // release 9208 give 22612345679208; with an unknown release they give 2261234567. A
            // result too long for a long makes parseLong throw, which ends in the outer
            // ERR_ADDPATCH page.
            if(relID == -1)
                str_aruId = Long.toString(aruData.getPlatform()) + Long.toString(aruData.getBugNo());
            else
                str_aruId = Long.toString(aruData.getPlatform()) + Long.toString(aruData.getBugNo()) + releaseID;

            aruData.setAruId( Long.parseLong(str_aruId));

            // Set the last changed data in PatchCacheCriteriaObject.
            pco.setARUPatchToCache(conn, aruData, pco.getProductFamilyId());

            // Get the file name and compute default patch name.
            int     fStart    = patchFileName.lastIndexOf('\\');
            // The default name is the text after the last backslash, up to the first dot after it.
            // For example, "C:\dl\p1234567_10.zip" gives "p1234567_10". With no backslash, fStart
            // is -1 and the name starts at index 0; with no dot, it runs to the end.
            int     fEnd      = patchFileName.indexOf('.', fStart + 1);
            if (fEnd == -1) fEnd = patchFileName.length();
            String pName     = patchFileName.substring(fStart+1, fEnd);

            String newPatch_PatchId = pName;
            String newPatch_FileName = patchFileName;

            Timestamp patchDate = new Timestamp(new Date().getTime());

            //post patch now insert the path and XML into the DB
            try
            {
                // A cache failure is only recorded, so the software library step below runs
                // regardless.
                if (ON.equals(upload_cache))
                {
                    try
                    {
                        // The patch row is posted first, then the file content from patchStream is
                        // cached under the same ARU id.
                        PatchCache.postPatch(conn, aruData, true);
                        PatchCache.cachePatchFile(conn, aruData.getAruId(),null, null,
                            patchStream, null, 0, 0, aruData.getStatus());
                        patchStream.close();
                    }
                    catch (PatchCacheUniquenessException e)
                    {
                        // A uniqueness violation becomes the duplicate-patch message instead of
                        // the raw database text.
                        String msg = rb.getString("ERRMSG_ADDPATCHFAILED");

                        String msg2= rb.getString("ERRMSG_DUPPATCH");
                        patchCacheFailMsg = msg+msg2;
                        patchCacheUploadFail=true;
                    }
                    catch (SQLException e)
                    {
                        String msg = rb.getString("ERRMSG_ADDPATCHFAILED");
                        patchCacheFailMsg=null;
                        patchCacheFailMsg = msg+e.getMessage();
                        patchCacheUploadFail=true;
                    }
                    catch(Exception e)
                    {
                        // For any other exception, only its message is kept, which may be null.
                        patchCacheFailMsg = e.getMessage();
                        patchCacheUploadFail=true;
                    }
                }

                // An unknown release (relID is -1) gets this far only
                // when the cache upload was requested; otherwise validation has already returned
                // an error.
                if (relID == -1)
                {
                    // An unknown release counts as a software library failure, while the cache
                    // result above still stands.
                    swlibUploadFail = true;
                    Object[] releaseArgs = { releaseLov, productLov };
                    String relMsg = rb.getString("ERRMSG_INVALID_VERSION_PRODUCT");
                    swlibFailMsg = MessageFormat.format(relMsg, releaseArgs);
                }
                else
                {
                    //config check
                    boolean             swlibConfigured = true;
                    String []           swlibDirs       = null;

                    try
                    {
                        // A null result and an SQLException are both treated as "library not set
                        // up".
                        swlibDirs = GetSWLibDir.getSoftwareLibraryDirectories(conn);
                        if (swlibDirs == null)
                        {
                            swlibConfigured = false;
                            swlibFailMsg = rb.getString("PATCH_SWLIB_NOT_SETUP_ERROR");
                            swlibUploadFail=true;
                        }
                    }
                    catch (SQLException e)
                    {
                        swlibConfigured = false;
                        swlibFailMsg = rb.getString("PATCH_SWLIB_NOT_SETUP_ERROR");
                        swlibUploadFail=true;
                    }

                    //only do component stuff if we have directories to try
                    if (swlibConfigured)
                    {
                        final String parentCategory = "OracleSoftwareUpdates";
                        // A second stream is opened on the temp file, because the cache step may
                        // already have read and closed patchStream.
                        compFileStream = new FileInputStream(uploadedTempFile);
                        
                        String compName = "p" + Long.toString(aruData.getBugNo()) + "_" + releaseLov + "_" + Long.toString(aruData.getPlatform());
                        // These ids were already parsed without error during validation, so
                        // parseLong succeeds here for the same strings; a lookup failure still
                        // reaches the catch block for this upload phase.
                        String langName = ARUSearchCriteriaSql.getLanguageName(conn, Long.parseLong(language));    
                        String platformName = ARUSearchCriteriaSql.getPlatformName(conn, Long.parseLong(platform));
                        String familyName = ARUSearchCriteriaSql.getFamilyName(conn, Long.parseLong(pFamily));

                        ComponentUtil compUtil = new ComponentUtil(conn, ctx);
                        // Name/value pairs for the component's descriptive properties: display
                        // names where a lookup exists, and the raw form text otherwise.
                        String [][] xmlProps =  {
                                    {"NAME_Created" ,created     },
                                    {"NAME_ProductType"  , patchType},
                                    {"NAME_ProductFamily",familyName   },
                                    {"NAME_Release" , releaseLov     },
                                    {"NAME_Language", langName},
                                    {"NAME_Platform",platformName},
                                    {"NAME_ProductId", productLov}
                                    };
                        // The positional order of these generic values is what createComponent
                        // receives; changing it changes which property gets which value.
                        String[] genericProps = new String[] {patchName,patchType,pFamily,releaseID, platform, language, productID};
                        try
                        {
                            // Any failure here is reported as the duplicate-component message
                            // naming compName, whatever the real cause.
                            compUtil.createComponent(compName, "SUB_OraSoftUpdate", desc,  parentCategory,genericProps , xmlProps, patchFileName, compFileStream);
                            compFileStream.close();
                        }
                        catch (Exception swlibException)
                        {
                            Object[] args = { compName };
                            swlibFailMsg = rb.getString("PATCH_SWLIB_DUPLICATE_ERROR");
                            swlibFailMsg = MessageFormat.format(swlibFailMsg, args);
                            swlibUploadFail = true;
                        }
                    }
                }

                //set up the next page
                    nextPage = new Page(nextPageName);
                    nextPage.setProperty(S_INIT, "true");

                // remove cached objects from the session as we have uploaded the patch
                String sessVal=null;
                // The cached table data is dropped when at least one upload succeeded, so the
                // table is rebuilt with the new patch.
                if(!swlibUploadFail || (!patchCacheUploadFail && ON.equals(upload_cache)))
                {
                    sessVal="PATCH_patchSQLObject";
                    httpSess.removeAttribute(sessVal);

                    sessVal="PATCH_CacheTable";
                    httpSess.removeAttribute(sessVal);
                }

                //setup help
                try
                {
                    // A missing help topic is only traced and does not affect the result.
                    OnlineHelp.setPatchHelpTopic(ctx, nextPage);
                }
                catch(HelpNoTopicFoundException h)
                {
                    Trace.println(h.getMessage());
                }

                // No upload succeeded: the library step failed, and the cache step either failed
                // or was not requested. In that case the result is an error on the form page
                // instead of a redirect.
                if(swlibUploadFail && (patchCacheUploadFail || !ON.equals(upload_cache)))
                {
                    // res is still null here because validation passed, so this branch always
                    // builds the error page.
                    if(res == null)
                    {
                        httpSess.setAttribute(SWLIB_STATE, "fail");
                        httpSess.setAttribute(SWLIB_INFO, swlibFailMsg);
                        retMsg = swlibFailMsg;

                        if(ON.equals(upload_cache))
                        {
                            httpSess.setAttribute(CACHE_STATE,"fail");
                            httpSess.setAttribute(PATCH_CACHE_INFO, patchCacheFailMsg);

                            // When the cache was requested, both failure texts are shown, one per
                            // line.
                            retMsg = swlibFailMsg + "\n"+patchCacheFailMsg;
                        }
                        //create error page
                        res = EcmSessionUtil.createErrorMessage(ctx, page, retMsg, null);
                    }
                  return res;
                }

                String hdr = null;
                String msg = null;

                //file upload success
                hdr = rb.getString("MSGHDR_FILEUPLOAD");
                // The message has the software library result on the first line and, when the
                // cache was requested, the cache result on the second line.
                if(!swlibUploadFail)
                    msg = rb.getString("PATCH_SWLIB_UPLOAD_SUCCESS");
                else
                    msg =  swlibFailMsg;

	        if( ! patchCacheUploadFail && ON.equals(upload_cache))
	        	msg = msg +"\n"+ rb.getString("PATCH_CACHE_UPLOAD_SUCCESS");
                else if (ON.equals(upload_cache))
                     msg = msg+"\n"+ patchCacheFailMsg;

	        retMsg   = msg;

                // The info page is delivered as a redirect to the table page.
                nextPage = RedirectUtils.getRedirectPage(ctx, nextPage);

                logger.debug("Values of the return Message: "+retMsg);
                // Exactly one of the state blocks below matches, because the combinations with no
                // success returned earlier. Without the cache checkbox, patchCacheInfo is left
                // unset, so its lookup returns null.
                if(!ON.equals(upload_cache) && !swlibUploadFail )
                {
                    httpSess.setAttribute(SWLIB_STATE,"success");
                    httpSess.setAttribute(SWLIB_INFO,rb.getString("PATCH_SWLIB_UPLOAD_SUCCESS"));
                    httpSess.setAttribute(CACHE_STATE,"na");
                }
                
                if(!swlibUploadFail && !patchCacheUploadFail && ON.equals(upload_cache))
                {
                    httpSess.setAttribute(SWLIB_STATE,"success");
                    httpSess.setAttribute(CACHE_STATE,"success");
                    httpSess.setAttribute(SWLIB_INFO,rb.getString("PATCH_SWLIB_UPLOAD_SUCCESS"));
                    httpSess.setAttribute(PATCH_CACHE_INFO, rb.getString("PATCH_CACHE_UPLOAD_SUCCESS"));
                }
                else if(!swlibUploadFail && patchCacheUploadFail && ON.equals(upload_cache))
                {
                    httpSess.setAttribute(SWLIB_STATE,"success");
                    httpSess.setAttribute(CACHE_STATE,"fail");
                    httpSess.setAttribute(SWLIB_INFO,rb.getString("PATCH_SWLIB_UPLOAD_SUCCESS"));
                    httpSess.setAttribute(PATCH_CACHE_INFO,patchCacheFailMsg);
                }
                else if(swlibUploadFail && (!patchCacheUploadFail && ON.equals(upload_cache)))
                {
                    httpSess.setAttribute(SWLIB_STATE,"fail");
                    httpSess.setAttribute(CACHE_STATE,"success");
                    httpSess.setAttribute(SWLIB_INFO,swlibFailMsg);
                    httpSess.setAttribute(PATCH_CACHE_INFO,rb.getString("PATCH_CACHE_UPLOAD_SUCCESS"));   
                }

	        // Reached only when at least one upload succeeded, even if the other one failed.
	        res = EcmSessionUtil.createInfoMessage(nextPage, null, hdr, retMsg, null);
            }
            catch (Exception e)
            {
                // Unexpected errors in the upload phase go here; a cache failure message recorded
                // earlier is kept as the first line.
                String msg = rb.getString("ERR_ADDPATCH");
 		if(patchCacheUploadFail)
 			retMsg = patchCacheFailMsg+ "\n" + msg+e.getMessage();
 		else
                    retMsg = msg+e.getMessage();

                res = EcmSessionUtil.createErrorMessage(ctx, page, retMsg, null);
                return res;
            }
        }
        catch ( Throwable e )
        {
            // Catches anything else from the parse-to-upload path, including parse errors from the
            // form ids and the ARU id.
            String msg = rb.getString("ERR_ADDPATCH");
            String retMsg = msg+e.getMessage();
            res = EcmSessionUtil.createErrorMessage(ctx, page, retMsg, null);
        }
        finally
        {
        	// Close errors are ignored, and closing a stream a second time is harmless for
        	// FileInputStream. The temp file is deleted whether the submit succeeded or not.
        	if(patchStream!=null)
        		try { patchStream.close(); } catch (Exception ce) { }
        	if(compFileStream!=null)
        		try { compFileStream.close(); } catch (Exception ce) { }
        	if(uploadedTempFile!=null)
        		uploadedTempFile.delete();
        }
        return res;
    }

    /**
     * Checks the form fields in order: patch number, created date, language, family, product,
     * release, platform, and finally whether the product is in the family. It fills aruData and
     * pco along the way and returns the first error page, or null when everything passes. It also
     * sets releaseInvalid.
     */
    private static EventResult validateCacheEntries(
        PatchCacheCriteriaObject  pco,
        CachePatchData            aruData,
        BajaContext                ctx,
        Page                     page,
        Hashtable                eventParams)
    {
        EventResult res             = null;
        String      retMsg          = null;
        String      gotolbl         = null;

        Connection   conn              = EcmSessionUtil.getConnection(ctx);
        Locale       locale            = ctx.getLocaleContext().getLocale();

        ResourceBundle patch_rb  = NLSUtil.getBundle(PatchResourceBundle.class.getName(),ctx.getServletRequest());
        ResourceBundle ecm_rb    = NLSUtil.getBundle(EcmResourceBundle.class.getName(),ctx.getServletRequest());
        String         msgHdr    = patch_rb.getString("ERRHDR_INVALIDDATA");

        final String S_PATCHNAME   = "patchName";
        final String S_CREATED     = "createdDate";
        final String S_UPLOADCACHE = "libraryComponent";
	final String S_PRODUCT     = "productLov";
	final String S_RELEASE     = "releaseLov";
	final String S_FAMILY     = "product_family";
 	final String S_PLATFORM    = "platform";
 	final String S_LANGUAGE    = "language";
        final String ON = "on";
        final String requiredFields="";
        long    languageId     = -1;
        long    bugNo          = -1;
        long    famId          = -1;
        long    prodId         = -1;
        long    platId         = -1;
        long    relId          = -1;
        try
        {
            String patchName    = (String)eventParams.get(S_PATCHNAME);

            // A null or non-numeric patch number lands in the catch block and is reported on the
            // patchName field. For example, " 1234567 " is accepted as 1234567, while "p1234567"
            // is rejected.
            bugNo          = Long.parseLong(patchName.trim());
            aruData.setBugNo(bugNo);
        }
        catch (Exception e)
        {
            retMsg = patch_rb.getString("ERRMSG_INVPATCHNAME");
            String field   = S_PATCHNAME;
            res = EcmSessionUtil.createErrorMessage(page, field, msgHdr,retMsg,null);
            return res;
        }

        //check if created date is valid
        String created      = (String)eventParams.get(S_CREATED);
        try
        {

            // The Formatter check runs first and returns its own message. Only after it passes is
            // the text parsed with the request locale's SHORT date style; a parse failure falls
            // into the catch block with ERR_INVDATE.
            res = validateDate(page, created, S_CREATED, ctx);
            if( res != null )
                return res;
            Date crtDt = DateFormat.getDateInstance(DateFormat.SHORT, locale).parse(created);
            aruData.setPatchDate(new  Timestamp(crtDt.getTime()));
        }
        catch(Exception e)
        {
            gotolbl = S_CREATED;
            Object[] arg = new String[1];
            arg[0] = created;

            String msg = ecm_rb.getString("ERR_INVDATE");
            retMsg = MessageFormat.format(msg, arg);
            res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
            return res;
        }

        // Validate language
        String language = (String)eventParams.get(S_LANGUAGE);

        // Language, family and platform are parsed without a local catch. Bad values propagate to
        // submitJob's outer catch and give the generic ERR_ADDPATCH page instead of a field error.
        languageId     = Long.parseLong(language);
        aruData.setLanguage(languageId);

        String product_family = (String)eventParams.get(S_FAMILY);

        famId      = Long.parseLong(product_family);
	// submitJob reads this family id back through getProductFamilyId after validation.
	pco.setProductFamilyId(famId);

        //validate product
        String productName  = (String)eventParams.get(S_PRODUCT);

        // Check for duplicate products.
        String chkName = ARUSearchCriteriaSql.validateProductName(conn, productName.trim(), patch_rb);

        // A null result from the name check is reported as ERR_PRODEXISTS, naming the product as
        // the user typed it.
        if( chkName == null )
        {
            Object[] args = new Object[1];
            args[0] = productName;

            gotolbl = S_PRODUCT;
            String msg = patch_rb.getString("ERR_PRODEXISTS");
            retMsg = MessageFormat.format( msg, args );
            res = EcmSessionUtil.createErrorMessage( page, gotolbl, msgHdr, retMsg, null );
            return res;
        }

        // The name returned by the check replaces the typed one for the id lookup.
        productName = chkName;

        prodId        = ARUSearchCriteriaSql.getProductId(conn, productName.trim());

        if (prodId == -1)
        {
            gotolbl = S_PRODUCT;
            retMsg = patch_rb.getString("ERR_NOPRODUCT");
            res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr,retMsg,null);
            return res;
        }
        aruData.setProduct(prodId);

        //validate release
        String releaseName  = (String)eventParams.get(S_RELEASE);

        // The release is looked up within the chosen product, so the same release name can resolve
        // differently for another product.
        relId      = ARUSearchCriteriaSql.getReleaseId(conn, releaseName.trim(),prodId );

        String libraryComponent = (String)eventParams.get(S_UPLOADCACHE);

        // An unknown release is an error only when the cache checkbox is off. With it on,
        // validation continues, and submitJob later reports the software library step as failed
        // while the cache post goes ahead.
        if(relId == -1)
        {
            if (!ON.equals(libraryComponent))
            {
                Object[] args = { releaseName, productName};
                String msg = patch_rb.getString("ERRMSG_INVALID_VERSION_PRODUCT");
                retMsg = MessageFormat.format( msg, args );
                gotolbl = S_RELEASE;
                res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr,retMsg,null);
                return res;
            }
            releaseInvalid = true;
        }
        else
            releaseInvalid = false;

        // Validate platform.
        String platform = (String)eventParams.get(S_PLATFORM);

        platId = Long.parseLong(platform);
        aruData.setPlatform(platId);

        // The family membership check runs last, after aruData already holds the language, product
        // and platform.
        boolean isProduct = ARUSearchCriteriaSql.isProductinProductFamily(conn, prodId, famId);

 	if(!isProduct)
 	{
 		// return error
 		retMsg = patch_rb.getString("ERR_NOPRODUCTINFAMILY");
 		gotolbl = S_PRODUCT;
 		res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr,retMsg,null);
 		return res;
 	}

       	// null tells submitJob that every check passed.
       	return res;
    }

    /**
     * Returns an error page on dateFieldName when Formatter.dateOK returns anything other than
     * "valid"; that returned text becomes the message body. Returns null otherwise.
     */
    private static EventResult validateDate(
        Page       page,
        String     date,
        String     dateFieldName,
        BajaContext ctx)
    {
        EventResult   res      = null;
        String        retMsg   = null;
        String        chkDate  = null;
        Date          dateDt   = null;

        ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),ctx.getServletRequest());

        String retDate = Formatter.dateOK(date,null,ctx,false);
        if (!retDate.equals("valid"))
        {
           String errHdr = ecm_rb.getString("ERRHDR_INVDATE");
           res = EcmSessionUtil.createErrorMessage(page, dateFieldName,
                                                   errHdr, retDate,null);
        }
        return res;
    }
}
