package oracle.sysman.eml.ecm.patch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.inv.DeploymentSection;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * DataProviders for the data associated with the data used by the
 * PatchingConfiguration UI page, which is a part of setting up Patching.
 *  
 */
public class PatchConfigData
{
    /**
     * TextInput ids
     */
    public static final String METALINKURL = "metalinkURL";

    public static final String METALINKUNAME = "metalinkUsername";

    public static final String METALINKPW = "metalinkPassword";

    public static final String THRESHOLD = "threshold";

    /**
     * TextOutput ids
     */
    private static final String S_PAGETITLE = "pageTitle";

    private static final String S_ARUUPDATELINK = "aruUpdateLink";

    private static final String S_ARUUPDATETABLE = "aruUpdateTable";

    private static final String S_ARUUPDATEDEST = "aruUpdateDest";

    private static final String S_ARUUPDATETABLEHDR = "aruUpdateTablesHdr";

    private static final String S_SHOWPATCHLINK = "showPatchLink";

    /**
     * Patch Validation
     */
    public static final String VALIDATION = "isValidation";

    public static final String VALIDATION_STS = "isValidationOn";

    public static final String VALIDATION_VV_LIST = "validationVVlist";

    private static final String VALID_TEXT = "optText";

    private static final String VALID_VALUE = "optValue";

    /**
     * Gets the Setup Patching parms and formats them as a DictionaryData.
     * 
     * @param rc
     * @param namespaceURI namespace
     * @param name named key
     * 
     * @return DictionaryData
     */
    public static DataObject setConfigParams(RenderingContext rc,
                                             String namespaceURI, String name)
    {
        /*
         * Return the parms as a dictionary
         */
        DictionaryData data = new DictionaryData();

        /*
         * Get the parameters from the repository
         */
        BajaContext context = BajaRenderingContext.getBajaContext(rc);

        // The connection comes from the session and is never closed here; three repository reads
        // below share it.
        Connection conn = EcmSessionUtil.getConnection(rc, context);

        String urlVal = null;
        String maxVal = null;
        // Sized one only as a placeholder; the credential lookup replaces the array, and a failed
        // lookup leaves cred[0] null so the credential block is skipped.
        String[] cred = new String[1];

        ResourceBundle rb = NLSUtil.getBundle(
                PatchResourceBundle.class.getName(),
                context.getServletRequest());

        try
        {
            urlVal = ParametersSql.getParameterValue(conn,
                    "Patch_Search_URL");
        }
        catch (Exception e)
        {
        }

        try
        {
            maxVal = ParametersSql.getParameterValue(conn,
                    "Patch_Cache_Max");
        }
        catch (Exception e)
        {
        }

        try
        {
            // A failure in any of these three reads is swallowed on its own, leaving only that
            // value null so the defaults below apply.
            cred = TargetsSql.getMetalinkCredentials(conn);
        }
        catch (Exception e)
        {
        }

        // url has a default value
        if (urlVal == null || urlVal.length() == 0)
        {
            urlVal = "http://updates.oracle.com";
        }
        data.put(METALINKURL, urlVal);

        // maxconns has a default value
        if (maxVal == null || maxVal.length() == 0)
        {
            maxVal = "700";
        }        
        data.put(THRESHOLD, maxVal);

        // Show credentials in UI, with the password masked
        if (cred[0] != null)
        {
            data.put(METALINKUNAME, cred[0]);
            // cred[1] is read only when a user name exists, so the lookup must return at least two
            // entries then; a non-empty stored password is shown as the mask, which the save
            // handler treats as "keep the stored one".
            if (cred[1].length() > 0)
            {
                data.put(METALINKPW, "******");
            }
        }

        // Show you whether you're validating on or off.
        try
        {
            String isFeatureOn = ParametersSql.getParameterValue(conn,
                    "Patch Validation");
            // Only the exact string "false" turns validation off; any other stored value, even an
            // empty one, shows it as on, and a missing value or a failed read shows off.
            if (isFeatureOn != null && !isFeatureOn.equals("false"))
            {
                data.put(VALIDATION_STS, "true");
            }
            else
            {
                data.put(VALIDATION_STS, "false");
            }    
        }
        catch (Exception e)
        {
            data.put(VALIDATION_STS, "false");
        }

        // Validation Value
        VectorDOL vcList = _getValidationChoiceValidValues(rc);
        data.put(VALIDATION_VV_LIST, vcList);

        /*
         * Run Job link stuff
         */
        String jobType = "RefreshFromMetalink";
        HashMap hp = new HashMap();
        hp.put("jobType", jobType);
        hp.put("event", "createNew");
        // The job page opens in create mode with the job type preset, so the link starts a new
        // RefreshFromMetalink job.
        final String url = URLUtil.getURL(ServletUtil.getServletContextPath(
                context.getServletRequest(), "jobs/main/general"), hp);
        String ARUJobURL = url; // already the console's path (ServletUtil)
            
        data.put(S_ARUUPDATEDEST, ARUJobURL); 

        /*
         * Messages shown with the link that runs the RefreshFromMetalink job.
         */
        Object s_args[] =
        { jobType, jobType };

        String msg = rb.getString("MSG_ARUUPDATETABLE");
        String aruUpdateTable = MessageFormat.format(msg, s_args);
        data.put(S_ARUUPDATETABLE, aruUpdateTable);

        msg = rb.getString("LBL_ARUUPDATELINK");
        String aruUpdateLink = MessageFormat.format(msg, s_args);
        data.put(S_ARUUPDATELINK, aruUpdateLink);

        msg = rb.getString("LH_UPDATEARUTABLES");
        String aruUpdateHdr = MessageFormat.format(msg, s_args);
        data.put(S_ARUUPDATETABLEHDR, aruUpdateHdr);

        return data;
    }

    /**
     * Tells whether the patching procedures link is shown.
     * 
     * @param rc
     * @param namespaceURI namespace
     * @param name named key
     * 
     * @return DictionaryData
     * 
     */
    public static DataObject showDeployments(RenderingContext rc,
                                             String namespaceURI, String name)
    {
        // The flag is a string, not a Boolean, because it is placed into the page dictionary as
        // text.
        DictionaryData data = new DictionaryData();
        BajaContext context = BajaRenderingContext.getBajaContext(rc);

        ServletContext servletContext = (ServletContext) context.getService(
                ServletContext.class, null);

        HttpServletRequest request = context.getServletRequest();

        if (showPatchingProcsLink(servletContext, request))
        {
            data.put(S_SHOWPATCHLINK, "true");
        }
        else
        {
            data.put(S_SHOWPATCHLINK, "false");
        }

        return data;
    }

    /**
     * Gets the Page Title.
     * 
     * @param rc
     * @param namespaceURI namespace
     * @param name named key
     * 
     * @return DictionaryData title
     */
    public static DataObject getPageTitle(RenderingContext rc,
                                          String namespaceURI, String name)
    {
        DictionaryData data = new DictionaryData();
        BajaContext context = BajaRenderingContext.getBajaContext(rc);

        ResourceBundle rb = NLSUtil.getBundle(
                PatchResourceBundle.class.getName(),
                context.getServletRequest());
        String pageName = rb.getString("CONFIG_PATCHSETUP");

        data.put(S_PAGETITLE, pageName);
        return data;
    }

    /**
     * Creates a valid values List for Patch Validation
     * 
     * @param rc
     * 
     * @return VectorDOL
     * 
     */
    private static VectorDOL _getValidationChoiceValidValues(RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        ResourceBundle rb = EcmUtil.getPatchResourceBundle(bc.getServletRequest());

        // Build the drop down list values
        VectorDOL vcList = new VectorDOL();

        // VALUE 1
        DictionaryData data = new DictionaryData();
        data.put(VALID_TEXT, rb.getString("OPT_YES"));
        data.put(VALID_VALUE, "true");
        vcList.addItem(data);

        // VALUE 2
        data = new DictionaryData();
        data.put(VALID_TEXT, rb.getString("OPT_NO"));
        data.put(VALID_VALUE, "false");
        vcList.addItem(data);

        return vcList;
    }

    /**
     * This method queries the MGMT_DEPLOYMENT_SECTIONS table and reads the
     * class column. It instantiates each class and returns true if one of
     * them is a DeploymentSection, else returns false.
     */
    private static boolean showPatchingProcsLink(ServletContext context,
                                                 HttpServletRequest request)
    {

        boolean showlink = false;
        ArrayList classnames = new ArrayList();

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context, ConnectionService.class.getName());

        OracleConnection conn = null;
        PreparedStatement stmt = null;
        // Never assigned; closing it is a no-op kept beside the other closes.
        OracleCallableStatement callableStmt = null;
        ResultSet rs = null;

        try
        {
            conn = (OracleConnection) connSrv.getConnection(request);
            String colName = "class_name";

            String sql = "SELECT " + colName
                  + " FROM MGMT_DEPLOYMENT_SECTIONS ORDER BY sequence_number asc";

            stmt = conn.prepareStatement(sql);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                classnames.add(rs.getString(colName));
            }

            rs.close();
            stmt.close();
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            JDBCUtil.close(callableStmt);
            JDBCUtil.close(conn, stmt, rs);
        }
        
        // Instantiate each class with the request; if one of them is a
        // DeploymentSection, the link is shown.
        for (int i = 0; i < classnames.size(); i++)
        {
            try
            {
                Class c = Class.forName((String) classnames.get(i));
                Constructor constructor = c
                        .getConstructor(new Class[]
                        { HttpServletRequest.class });
                
                Object impl = constructor.newInstance(new Object[]
                                                     { request });
                // Only the type of the built object matters; the instance itself is discarded.
                if (impl instanceof DeploymentSection)
                {
                    showlink = true;
                    return showlink;
                }
            }
            catch (ClassNotFoundException cnfe)
            {
                cnfe.printStackTrace();
            }
            catch (NoSuchMethodException nsme)
            {
                nsme.printStackTrace();
            }
            catch (SecurityException se)
            {
                se.printStackTrace();
            }
            catch (InstantiationException ie)
            {
                ie.printStackTrace();
            }
            catch (IllegalArgumentException iae)
            {
                iae.printStackTrace();
            }
            catch (IllegalAccessException iae)
            {
                iae.printStackTrace();
            }
            catch (InvocationTargetException ite)
            {
                ite.printStackTrace();
            }
        }
        return showlink;
    }

}
