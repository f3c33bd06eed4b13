/*
 * Runs the XDF comparison from the IDE: invoke takes the selected XML file node, and
 * invokeComparisonWizard builds a welcome, connection and parameter wizard around one
 * ComparisonParamBean stored under the model key. After the dialog finishes, it adds the XSL
 * folder and the thin protocol to the bean and flattens the bean into key=value arguments. It then
 * hands those arguments and the bean's live connection to XdfSchemaDeploy.applyXDF and copies the
 * deploy logger's messages into a comparison log page. The file's object type is read from the XML
 * beforehand so the parameter page can offer the table modes.
 */
package oracle.apps.fnd.applxdf.comp.ui.wizard;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.apps.fnd.applxdf.comp.XDFLogger;
import oracle.apps.fnd.applxdf.comp.XdfSchemaDeploy;
import oracle.apps.fnd.applxdf.comp.ui.ComparisonParamBean;
import oracle.apps.fnd.applxdf.comp.ui.XDFComparisonLogPage;
import oracle.apps.fnd.applxdf.comp.ui.resource.XDFComparisonRts;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.db.DBIcons;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.MessagePage;
import oracle.ide.util.Assert;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XDFComparisonWizard extends Wizard
{

    public XDFComparisonWizard()
    {
    }

    public boolean invokeComparisonWizard(XMLSourceNode xdfNode)
    {
        boolean retval = false;
        
        Namespace namespace = new Namespace();
        ComparisonParamBean oBean0 = new ComparisonParamBean();
        String szXdfName = xdfNode.getLongLabel();  // absolute path of xdf file
        oBean0.setXDFName(szXdfName);
        // The type is read before the wizard opens because ComparisonParamPage.onEntry checks it
        // for table; a parse failure leaves it empty.
        oBean0.setXDFType(retrieveXDFType(szXdfName));
        namespace.put("model", oBean0);

        Step welcome = WelcomePanel.newStep(getShortLabel(),XDF_WELCOME_TITLE,XDF_WELCOME_DESC, "XDF_COMPARISON_WELCOME", HELP_WELCOME);
        welcome.setPageTitle(XDF_WELCOME);
        
        Step s1 = new Step(XDFComparisonRts.getString(6), ComparisonConnectionPage.class, HELP_CONN);
        Step s2 = new Step(XDFComparisonRts.getString(7), ComparisonParamPage.class, HELP_PARAM);
        
        Step[] steps = { welcome, s1, s2 };
      
        // Both pages fetch the bean by the model key from the traversal context they are given.
        FSMWizard wiz = new FSMWizard(steps,  namespace);        
        wiz.setShowStepNumber(true);
        wiz.setWelcomePageAdded(true);
        wiz.setFinishPageAdded(false);
        wiz.setWizardTitle(XDF_TITLE);
        wiz.setLogoImage(XDFComparisonRts.getImage(0));
        wiz.setRoadmapVisible(true);
        
        WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());
        
        // When runDialog returns false, nothing below runs and the method returns false.
        boolean done = dialog.runDialog();
        dialog.dispose();
        
        if (done)
        {
            ComparisonParamBean oBean = (ComparisonParamBean)namespace.get("model");
            
            // The class file of the connection page, which is in this same package, shows whether
            // the code was loaded from a jar or a folder.
            URL url = getClass().getResource("ComparisonConnectionPage.class");
            String xslPath = "";
            if (url != null )
            {
                xslPath = getXSLPath(url.getPath());
                oBean.setXSLDir(xslPath);
            }
            oBean.setProtocol("thin");
            
            String[] param = getCMDArg(oBean);
            
            LogManager myLogMgr = LogManager.getLogManager();
            MessagePage oPage = null;
            if (myLogMgr != null)
            {
                // An XDFComparisonLogPage already registered with the log manager is reused;
                // otherwise a new one is created.
                LogPage[] curPages = myLogMgr.getPages();
                if (curPages != null )
                {
                    for (int i = 0; i < curPages.length; i++)
                    {
                        if ((Object) curPages[i] instanceof XDFComparisonLogPage)
                        {
                            oPage = (MessagePage) (Object) curPages[i];
                            break;
                        }
                    }    
                }
            }
            
            if (oPage == null)
                oPage = new XDFComparisonLogPage();
            
            // The log window is shown later on the Swing event thread, while applyXDF below runs
            // on the calling thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    LogManager.getLogManager().showLog();
                }
            });
            
        	XdfSchemaDeploy myComp = new XdfSchemaDeploy();
            Connection oConn = null;
            oConn = oBean.getConnection();
            // applyXDF gets the live connection from the connection page, while param carries the
            // same users and passwords as text.
            myComp.applyXDF(param,oConn);
                
            XDFLogger logger = myComp.getLogger();
            ArrayList msgAry = null;

            if (logger != null)
                msgAry = logger.getAllMessagesList();
                
            // A newline goes before each message, with one extra before the first; a missing
            // logger or message list writes nothing.
            if (msgAry != null)
            {
                oPage.log("\n");
                for (int i = 0; i < msgAry.size(); i++)
                {
                    oPage.log("\n");
                    oPage.log(msgAry.get(i), true);
                }
            }
        	// true is returned whenever applyXDF returns, even if its logger holds error messages.
        	retval = true;
        }
        
        return retval;  
    }

    protected Context getContext()
    {
        // Without a prior invoke, a new IDE context is returned on each call and is not stored.
        if (mContext == null)
        {
            return Context.newIdeContext();
        }
        return mContext;
    }

    public boolean isAvailable(Context context)
    {
        return true;
    }

    @Override
    public boolean invoke(Context context)
    {
        mContext = context;
        // The selected node must be an XMLSourceNode; any other node type fails this cast.
        XMLSourceNode xdfNode = (XMLSourceNode)context.getNode();
        return invokeComparisonWizard(xdfNode);
    }

    public String getShortLabel()
    {
        return XDFComparisonRts.getString(22);
    }

    public String getLongLabel()
    {
        return XDFComparisonRts.getString(23);
    }

    public Icon getIcon()
    {
        return DBIcons.getIcon(10);
    }
    // Reads the XDF object type from the first ROW's element: its first child, or the node
    // following that first child when it is whitespace. MATERIALIZED_VIEW, MATERIALIZED_VIEW_LOG,
    // AQ_QUEUE_TABLE and RLS_POLICY are mapped to MVIEW, MVIEWLOG, QTABLE and POLICY; other names
    // are kept.
    private String retrieveXDFType(String xdfPath)
    {
        // Any failure, such as an unreadable file, no ROW element or a ROW without children, is
        // printed and the type stays empty.
        String xdfType = "";
        try (FileInputStream oInput = new FileInputStream(new File(xdfPath)))
        {
            DOMParser oParser = new DOMParser();
            oParser.parse(oInput);
            
            XMLDocument oDoc = oParser.getDocument();
            XMLElement docRoot = (XMLElement)oDoc.getDocumentElement();
            XMLNode oNode = (XMLNode)docRoot.getChildrenByTagName("ROW").item(0);
            XMLNode ignoreNode = (XMLNode)oNode.getFirstChild();
            XMLNode oChild = ignoreNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE ? ignoreNode : (XMLNode)ignoreNode.getNextSibling();
            xdfType = oChild.getNodeName();
            if (xdfType.equalsIgnoreCase("MATERIALIZED_VIEW"))
            {
                xdfType = "MVIEW";
            }
            else if (xdfType.equalsIgnoreCase("MATERIALIZED_VIEW_LOG"))
            {
                xdfType = "MVIEWLOG";
            }
            else if (xdfType.equalsIgnoreCase("AQ_QUEUE_TABLE"))
            {
                xdfType = "QTABLE";
            }
            else if (xdfType.equalsIgnoreCase("RLS_POLICY"))
            {
                xdfType = "POLICY";
            }
        }
        catch (Exception e)
        {
            Assert.println(e.getMessage());
        }
        return xdfType;
    }
    
    private String getXSLPath(String szStr)
    {
        String szRes = "jar:file:///";
        String szPath = szStr;
    
        // Drops the file scheme and the leading slash because the prefix already holds them.
        // Classes outside a jar give the xsl folder beside this package's folder.
        if (szPath.startsWith("file:"))
            szPath = szPath.substring(5);
        while (szPath.startsWith("/"))
            szPath = szPath.substring(1);
    
        int nIndex = szPath.indexOf('!');
        if ( nIndex != -1 )
        {
            szPath = szPath.substring(0,nIndex+1);
            // Backslashes become slashes so that a Windows path fits the URL form.
            szPath = szPath.replaceAll("\\\\", "/");
            
            szRes += szPath + "/oracle/apps/fnd/applxdf/comp/xsl/";
        }
        else
            szRes = "file:///" + szPath.substring(0, szPath.lastIndexOf("ui/wizard/")) + "xsl/";
        
        return szRes;
    }
    
    /**
     * Returns 14 arguments, or 15 when a log file name is set, in which case logfile= comes last.
     * Every other value is copied from the bean as key=value, and null bean values appear as the
     * text null.
     */
    private String[] getCMDArg(ComparisonParamBean oBean)
    {
        String[] args = null;
        boolean isLogFile = false;
        
        if ( oBean.getLogFile() != null && !oBean.getLogFile().equals("") )
        {
            args = new String[15];
            isLogFile = true;
        }
        else
        {
            args = new String[14];
        }
        
        args[0] = "owner_un=" + oBean.getOwnerUser();
        args[1] = "owner_ps=" + oBean.getOwnerPwd();
        args[2] = "apps_un=" + oBean.getAppUser();
        args[3] = "apps_ps=" + oBean.getAppPwd();
        args[4] = "jdbc_protocol=" + oBean.getProtocol();
        args[5] = "jdbc_db_addr=" + oBean.getConnStr();
        args[6] = "xdf_xsl_dir=" + oBean.getXSLDir();
        args[7] = "standalone=" + oBean.getStandAlone();
        // changedb is y unless the bean's change-database flag is false.
        args[8] = "changedb=y";
        if(!oBean.isChangeDB())
        {
        	args[8] = "changedb=n";
        }
        args[9] = "logfileformat=" + oBean.getLogFileFormat();
        args[10] = "xdf_file_name=" + oBean.getXDFName();
        args[11] = "xdf_mode=" + oBean.getXDFType();
        args[12] = "debuglevel=" + oBean.getDebugLevel();
        // The fourteenth argument is taken whole from resource string 19, not built from the bean.
        args[13] = XDFComparisonRts.getString(19);
        
        if ( isLogFile )
            args[14] = "logfile=" + oBean.getLogFile(); 
    
        return args;
    }

  private static final String XDF_WELCOME =
    XDFComparisonRts.getString(1);


  private static final String XDF_WELCOME_TITLE = 
    XDFComparisonRts.getString(2);


  private static final String XDF_WELCOME_DESC = 
    XDFComparisonRts.getString(3);

  private static final String XDF_TITLE = 
    XDFComparisonRts.getString(4);

   /**
    * Help topic IDs passed to the welcome, connection and parameter steps.
    */
   public static final String HELP_WELCOME = "xdf_comp_wizard_welcome_html";
   public static final String HELP_CONN    = "xdf_comp_wizard_connection_html";
   public static final String HELP_PARAM   = "xdf_comp_wizard_param_html";
   private Context mContext;
   private static final boolean DEBUG = false;
}
