/*
 * Static handlers and a data provider for the license setup page. doNull sets the help topic and
 * redisplays the page. doOK reads the pack choices from the event, writes them to the repository
 * through a stored procedure, keeps them in the session, then delegates to doNull.
 * getLicenseSetupData refreshes the LicenseManager's repository data and turns the selected packs
 * into per-pack flags, instruction texts and a disabled flag for unprivileged users.
 */
package oracle.sysman.eml.license;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LicenseSetup
{
    private static final Category m_log = Category.getInstance(LicenseSetup.class);
    
    /**
     * Private so the class is used only through its static methods.
     */
    private LicenseSetup ()
    {
        super ();
    }

    public static EventResult doNull
    (
        BajaContext context,
        Page        page,
        PageEvent   event
    )
    {
        Help.setHelpTopic(context, "OEM_ADMIN_CS_MP_LICENSE");

        return new EventResult (page);
    }

    public static EventResult doOK
    (
        BajaContext context,
        Page        page,
        PageEvent   event
    ) throws Throwable 
    {
       

        ServletContext servletContext =
            (ServletContext) context.getService
            (
                ServletContext.class,
                null
            );

        HttpServletRequest request = context.getServletRequest ();
        HttpSession session = request.getSession ();
        context.getServletResponse ();

        // The selection is built, saved to the repository, then put in the session. A SQL failure
        // during the save is only logged, so the session is updated even when the save fails.
        Vector vect = getAdminSelection (request, event);
        saveLicenseSetupData (request, vect);
        session.setAttribute ("licenseSetupDetails", vect);

        return doNull (context, page, event);
    }

    public static DataObject getLicenseSetupData
    (
        RenderingContext context,
        String           namespaceURI,
        String           name
    )
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
        ServletContext servletContext =  
            (ServletContext) bajaContext.getService
            (
                ServletContext.class, 
                null
            );  
        HttpServletRequest request = bajaContext.getServletRequest ();
        HttpSession session = request.getSession ();

        // One LicenseManager is obtained per servlet context and supplies the current selection.
        LicenseManager lm = LicenseManager.getInstance (servletContext);      

        //
        // get latest repository information
        //
        try {
	    // On failure the error is logged and the previously loaded licensing data is used.
	    lm.initRepositoryData(request);
        }
        catch (Exception e) {
	    m_log.error("ignore any exception here and use the licensing info " +
	                "from last query");
	}
	
        Vector vect = lm.getLicenseSetupDetails (request);
        if(m_log.isDebugEnabled())
        m_log.debug("vect="+vect);
        DictionaryData data = new DictionaryData();
        ResourceBundle rb =
            NLSUtil.getBundle
            (
                LicenseMsg.class.getName(), request);

        if (vect != null)
        {
            // Each selected pack key gets two entries, so "diag" yields diagSelected = "diag" and
            // nodiagSelected = FALSE.
            Object[] keys = vect.toArray ();
            for (int i = 0; i < keys.length; i++)
            {
                data.put (keys[i] + "Selected", keys[i]);
                data.put ("no" + keys[i] + "Selected", Boolean.FALSE);
            }
        }
        data.put ("instrText", rb.getString("INSTR_TEXT"));
        data.put ("bottomInstrText", rb.getString("GRID_PACKS_DOC_LOC"));
        // DB console mode hides the AS packs and replaces both instruction texts with the
        // database-only versions.
        if (EMServletUtil.isEmbeddedDBConsoleMode (servletContext))
        {
            data.put ("ASPacks", Boolean.FALSE);
            data.put ("instrText", rb.getString("INSTR_TEXT_DBCONTROL"));
            data.put ("bottomInstrText", rb.getString("DB_PACKS_DOC_LOC") );
        }
      
        // Unprivileged users get the string "true" under "disabled".
        if(!LoginUtil.isUserPrivileged(bajaContext))
	{
	   data.put("disabled","true");
	}

        return data;
    }

    public static Vector getAdminSelection
    (
        HttpServletRequest request,
        PageEvent          event
    )
    {
        ServletContext servletContext =        
            request.getSession ().getServletContext ();

        // Each pack parameter carries either the pack value or a value starting with "no" for an
        // unchecked choice. Note that pack5 is read as asDiag and pack4 as asConf.
        String dbDiag = event.getParameter ("pack1");
        String dbConf = event.getParameter ("pack2");
        String dbTune = event.getParameter ("pack3");
        String asDiag = event.getParameter ("pack5");
        String asConf = event.getParameter ("pack4");

        LicenseManager lm = LicenseManager.getInstance (servletContext); 

        // The manager's setup vector is cleared and then refilled in the order pack1, pack2,
        // pack3, pack5, pack4, keeping only the submitted values.
        Vector vect = lm.getLicenseSetupDetails (request);
        vect.clear ();
        if ((dbDiag != null) && (!dbDiag.startsWith ("no")))
            vect.add (dbDiag);

        if ((dbConf != null) && (!dbConf.startsWith ("no")))
            vect.add (dbConf);

        if ((dbTune != null) && (!dbTune.startsWith ("no")))
            vect.add (dbTune);

        if ((asDiag != null) && (!asDiag.startsWith ("no")))
            vect.add (asDiag);

        if ((asConf != null) && (!asConf.startsWith ("no")))
            vect.add (asConf);

        return vect;
    }

    private static void saveLicenseSetupData
    (
        HttpServletRequest request,
        Vector             setupVect
    )
    {
        HttpSession session = request.getSession ();
        ServletContext svltContext =
            request.getSession ().getServletContext ();

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connsrv = (ConnectionService)ServiceUtil.getService
        (
            svltContext,
            ConnectionService.class.getName ()
        );
        
        // The selection is copied into an Object[] so it can be bound as a SMP_EMD_STRING_ARRAY;
        // an empty selection saves an empty array.
        Object[] setupArray = new Object[setupVect.size ()];

        try
        {
            conn = (OracleConnection)connsrv.getConnection (request);
            
            for ( int i = 0; i < setupArray.length; i++ )
            {
                setupArray[i] = setupVect.elementAt (i);
            }
            
            ArrayDescriptor setupDesc = ArrayDescriptor.createDescriptor
            (
                "SMP_EMD_STRING_ARRAY", 
                conn
            );      
            ARRAY setup = new ARRAY (setupDesc, conn, setupArray);

            // The procedure takes the whole selection as its single IN parameter.
            String sql = "begin em_license.save_setup_data(?); end; ";            
            stmt = (OracleCallableStatement)conn.prepareCall (sql);
            stmt.clearParameters ();
            stmt.setARRAY (1, setup); 
            stmt.execute ();
            return;
        }
        catch (SQLException sqlexe)
        {
            // Only SQLException is caught here; other exceptions propagate to doOK, which declares
            // Throwable.
            m_log.error(sqlexe.getMessage());
        }
        finally
        {
            // Closes the connection and statement whether or not the save succeeded.
            JDBCUtil.close (conn, stmt);
        }
    }
}
