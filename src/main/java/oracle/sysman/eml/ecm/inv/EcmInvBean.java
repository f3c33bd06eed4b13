/*
 * Builds the UI node trees for the configuration inventory pages and the critical-patch summary
 * panels. Views are registered by key: m_map keeps the pulldown order, and m_config_class_map maps
 * each key to a class name. Each createInventoryTable variant picks a key from the request, the
 * page or the default. It then instantiates the mapped class by reflection through a fixed
 * constructor signature and stacks the view pulldown above that class's table. The patch methods
 * run a stored procedure for the advisory and home counts, check credentials and refresh-job
 * state, and lay the results out as rows. getSections and showPatchingProcsLink build section
 * links from class names read from MGMT_DEPLOYMENT_SECTIONS.
 */
package oracle.sysman.eml.ecm.inv;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.jobs.JobConstants;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *  Class to be used by Jsp/servlets to draw the inventory and configuration pages for ecm.  
 * 
 *  Sample Usage----------------------------------------------------------------------------------------------
 *          PageInfo pgInfo = PageInfo.getPageInfo(request);
 *          EcmInvBean invbean = EcmInvBean.getInvBean(pgInfo);
 *          invbean.setTargetName(target);
 *          invbean.setTargetType(targetType);
 *          invbean.register("default");
 *          invbean.register("IASConfig");
 *          invbean.setDefaultSelection("OSConfig");
 *          
 *          return invbean.createInventoryTable(pgInfo);    
 *  Sample Usage----------------------------------------------------------------------------------------------
 *       
 *      
 *  Method calls------------------ 
 *      1)  register("default")
 *          Registers the Hardware, OS, DB and IAS config views into the bean.
 *      2)  register( .. , .. , "ClassName")
 *          Registers a class named ClassName, given by its fully qualified name.
 *      3)  createInventoryTable
 *          Returns the view pulldown and the table of the selected view.
 *      4)  getPageTitle
 *          Returns NULL if the class corresponding to the selected view has not been
 *          registered. 
 */

public class EcmInvBean
{
    /**
     * Ordered list of registered view keys. Pulldown options follow this order. Duplicate
     * registrations are kept and produce duplicate options. setConfigTypes replaces the whole
     * vector.
     */
    private     Vector      m_map;
    /**
     * Maps a view key to the fully qualified name of the class that renders it. The constructor
     * seeds five keys, and the three-argument register and setConfigClassDetails add entries or
     * overwrite existing ones.
     */
    private     Hashtable   m_config_class_map;
    /**
     * Key used when neither the request nor the page names a view. The pulldown also preselects it
     * when no choice is passed. register("default") changes it to "DB".
     */
    private     String      m_defaultConfigType   =  "HW"; // Default to hardware
    /**
     * Set to -1 by the constructor and passed unchanged to each view through setBlockSize just
     * before its table is built. How -1 is read is up to the view class.
     */
    private     int         m_blockSize;
    /**
     * Passed as a constructor argument by the RenderingContext, PageInfo and ServletContext
     * variants of getTypeObject, so it must be set before those run.
     */
    private     String      m_targetName;
    private     String      m_targetType;
    /**
     * Assigned only by getPageTitle(PageInfo) and createInventoryTable(PageInfo).
     * getCriticalPatchWarning(PageInfo), getSections(PageInfo) and showPatchingProcsLink(PageInfo)
     * read their request from this field, not from their argument, so one of the two assigning
     * methods must run first on the same bean.
     */
    private     PageInfo    m_pageInfo;
    private     ServletContext m_context;
    /**
     * A non-null value switches the patch summary into its target/group layout: no fixed column
     * widths, the CURRENT_LBL label, and the advisory-count link pointing to this URL.
     */
    private     String      cpfDestUrl;
    /**
     * Together with m_oracleHomeLocation and the composite fields below, decides which filter mode
     * is passed to CPF_POLICY.GET_ADV_HOME_COUNT.
     */
    private     String      m_hostName = null;
    private     String      m_oracleHomeLocation = null;
    private     String      m_compositeTargetName = null;
    private     String      m_compositeTargetType = null;
    /**
     * When null, the pulldown's onChange script submits its enclosing form; otherwise it submits
     * the form of this name.
     */
    private     String      m_formName = null;
    /**
     * Filter-mode codes sent as the seventh argument of CPF_POLICY.GET_ADV_HOME_COUNT.
     * ENTERPRISE_WIDE (0) is the mode left in place when no host is set and the group name and
     * type are not both set.
     */
    private     static final int ENTERPRISE_WIDE        = 0;
    private     static final int HOST_HOME_FILTERED     = 1;
    private     static final int GROUP_FILTERED         = 2;
    private     static final int HOST_FILTERED          = 3;

    /**
     * PL/SQL blocks with an integer out parameter at position 1 and the session user name at
     * position 2. Each is read as a count that means true when above zero.
     */
    private     final static String REFRESHFROMMETALINK_COUNT = "begin MGMT_CRITICALPATCH_JOB.get_refreshfrommetalink_count(?, ?); end;";   
    private     final static String REFRESHFROMMETALINK_EXIST =  "begin MGMT_CRITICALPATCH_JOB.get_refreshfrommetalink_exist(?, ?); end;";
   
    private static final boolean DEBUG = false;
    /**
     * Used only by createInventoryTable(RenderingContext) to log failure messages.
     */
    private static Category logger = Category.getInstance(
        "em.ecm.inv.EcmInvBean");
   
    /**
     *   Constructor.
     */
    public  EcmInvBean()
    {
        m_map               = new Vector();
        m_config_class_map  = new Hashtable();
        // Seeds the five built-in keys, so register("HW") and the like resolve without a class
        // name. Seeding does not add anything to m_map, so no view appears in the pulldown until
        // it is registered. "OCS" is mapped here but is not part of register("default").
        fillDefaultConfigClasses();
        m_blockSize         =   -1;
    }
    
    private void fillDefaultConfigClasses()
    {
        m_config_class_map.put("HW","oracle.sysman.eml.ecm.inv.EcmInvHW");
        m_config_class_map.put("OS","oracle.sysman.eml.ecm.inv.EcmInvOS");
        m_config_class_map.put("DB","oracle.sysman.eml.ecm.inv.DBInventory");
        m_config_class_map.put("IAS","oracle.sysman.eml.ecm.inv.IASInventory");
        m_config_class_map.put("OCS","oracle.sysman.eml.ecm.inv.OCSInventory");
    }
    
    
    /**
     *  Private method to create the labelled view pulldown menu of the registered views
     *  @param choice currently selected view, or null for the default view
     *  @param request servlet request
     */
    private UINode createPullDownEtc(String choice, HttpServletRequest request)
    {
        // The Go button is configured here, but only the label, spacer and pulldown below are
        // added to the returned row.
        SubmitButtonBean    goButton    =   new SubmitButtonBean();
        goButton.setName("event");
        goButton.setValue("TypeSelect");
        goButton.setText("Go");
        ChoiceBean pulldown              =   new ChoiceBean();
        pulldown.setName("configChoice");
        pulldown.setID("selConfig");
        EcmInvBaseInterface inv         =   null;
        int optionCount                 =   0;
        // Each registered key is resolved through getTypeObject(String, request), which needs a
        // (String, HttpServletRequest) constructor. A key whose class is unmapped, not found or
        // lacks that constructor returns null and is left out of the pulldown. Any reflective
        // exception abandons the whole pulldown and returns a text node describing the error
        // instead.
        for(int i=0; i<m_map.size(); i++)
        {
            String curChoice    =   (String) m_map.elementAt(i);
            try
            {
                inv     =   getTypeObject(curChoice,request);
            }catch(InstantiationException e2)
            {
                return new TextNode("InstantiaionException caught");
            }
            catch(IllegalAccessException e3)
            {
                return new TextNode("IllegalAccessException");
            }
            catch(InvocationTargetException e4)
            {
                return new TextNode(e4.getTargetException().toString());
            }
            catch(IllegalArgumentException e5)
            {
                return new TextNode("IllegalArgumentException");
            }
            if(inv != null)
            {
                
                // The option shows the label the view object provides; its submitted value is the
                // registry key itself.
                pulldown.addOption(inv.getPullDownLabel(),curChoice);
                optionCount++;
                // optionCount counts only added options, so the selected index matches the
                // pulldown position, not the m_map index. Example: m_map = [HW, X, DB], X
                // unresolvable, choice "DB": HW becomes option 0, X is skipped, DB becomes option
                // 1, so setSelectedIndex(1). If the choice matches no added option, no index is
                // set.
                if((choice!= null  && curChoice.equals(choice)) || ((choice == null) &&(curChoice.equals(m_defaultConfigType))))
                    pulldown.setSelectedIndex(optionCount - 1);
            }
        }
        // Both script forms post event 'typeSelect'. The named-form variant embeds m_formName
        // inside a single-quoted JavaScript string.
        String changeString= null;
        if( m_formName == null )
           changeString = "submitForm(this.form, true, {'event':'typeSelect'})";
      else
         {
         changeString = "submitForm('"+ m_formName +"', true, {'event':'typeSelect'})" ; 
         }
      pulldown.setOnChange( changeString);
      
      // The label text comes from the common bundle's VIEW key in the request's locale.
      // setLabeledNodeID links it to the pulldown through the shared ID "selConfig".
      ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request );
      String view              = commonBundle.getString("VIEW");
      //Label for pulldown
      StyledTextBean viewBean = new StyledTextBean();
      viewBean.setText(view);
      viewBean.setLabeledNodeID("selConfig");
      viewBean.setStyleClass("OraFieldText");

      SpacerBean viewSpace = new SpacerBean();
      viewSpace.setWidth(5);

      
      // Row order is label, 5-pixel spacer, then pulldown.
      RowLayoutBean   flow    =   new  RowLayoutBean();
      flow.addIndexedChild(viewBean);
      flow.addIndexedChild(viewSpace);
      flow.addIndexedChild(pulldown);

      return  flow;
    }
    
      /**
       * Takes the servlet context from the argument but the request from m_pageInfo, so a
       * PageInfo-based getPageTitle or createInventoryTable must have run on this bean first. The
       * host, home, group and destination URL fields set earlier decide what is shown.
       */
      public UINode getCriticalPatchWarning(PageInfo info)
      {
          ServletContext context = info.getServletContext();
          HttpServletRequest request = m_pageInfo.getServletRequest();
          return getCriticalPatchWarning(context,request);
      }
  
      /**
       * Pulls both the request and the ServletContext service out of the Baja context, so no
       * earlier call is needed to set m_pageInfo.
       */
      public UINode getCriticalPatchWarning(RenderingContext context)
      {
         BajaContext            bajaContext  = BajaRenderingContext.getBajaContext(context);
         HttpServletRequest     request      = bajaContext.getServletRequest();
        
         BajaRenderingContext.getPage(context);
         ServletContext         servletContext = (ServletContext)bajaContext.getService(ServletContext.class,null);
         return getCriticalPatchWarning(servletContext,request);
      }

    
      /**
       * Clearing the home location means a non-null hostName selects HOST_FILTERED. The composite
       * fields are left as they were, but the host check is made first. Setting the destination
       * URL selects the target/group layout.
       */
      public UINode getHostCPFData(ServletContext context, HttpServletRequest request, String hostName,
                                   String cpfDestUrl)
      {
          setOracleHomeLocation(null);
          setHostName(hostName);
          setCPFDestUrl(cpfDestUrl);
          return getCriticalPatchWarning(context,request);
      }

      /**
       * The host and home fields are not cleared here. If a host was set earlier on the same bean,
       * the host modes still win over GROUP_FILTERED.
       */
      public UINode getGroupCPFData(ServletContext context, HttpServletRequest request, String compositeTargetName,
                                    String compositeTargetType, String cpfDestUrl)
      {
          setCompositeTargetName(compositeTargetName);
          setCompositeTargetType(compositeTargetType);
          setCPFDestUrl(cpfDestUrl);
          return getCriticalPatchWarning(context,request);          
      }

      /**
       * Renders the patch-advisory summary table, or a text node holding the exception text if any
       * step throws, so a non-null node is returned either way.
       */
      private UINode getCriticalPatchWarning(ServletContext context, HttpServletRequest request)
      {
          UINode node=null;
          ResourceBundle rb = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(),request);
          ResourceBundle erb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(),request);
          ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(),request);
          // The trailing slash lets the relative page paths below be appended directly.
          String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
          int advisories = 0;
          // Mode choice, traced: host "h1" with no home gives HOST_FILTERED (3). Host plus home
          // gives HOST_HOME_FILTERED (1). No host but both group fields gives GROUP_FILTERED (2).
          // Anything else leaves 0, which is ENTERPRISE_WIDE. A home set without a host falls
          // through to the group check.
          if( (getOracleHomeLocation() == null) && (getHostName() != null) )
              { advisories = HOST_FILTERED;}
          else
              {
                  if( (getOracleHomeLocation() != null) && (getHostName() != null) )
                      { advisories = HOST_HOME_FILTERED;}
                  else
                      if( (getCompositeTargetName() != null) && (getCompositeTargetType() != null) )
                          { advisories = GROUP_FILTERED;}
              }
          ConnectionService connSrv = (ConnectionService)
              ServiceUtil.getService(context, ConnectionService.class.getName());
          OracleConnection conn=null;
          PreparedStatement stmt = null;
          ResultSet rs = null;
          OracleCallableStatement callableStmt = null;
          int advisoriesCt = 0;
          int affectedHomesCt = 0;
          boolean missingCredentials = false;
          boolean currentJob = true;
          boolean staleJob = false;
          try
            {
              conn = (OracleConnection)connSrv.getConnection(request);
              // Out parameters 1 and 2 receive the advisory count and the affected-home count. In
              // parameters 3 to 6 carry host, home, group name and group type, with unset filters
              // sent as SQL null, and 7 carries the mode.
              callableStmt = (OracleCallableStatement)conn.prepareCall("begin CPF_POLICY.GET_ADV_HOME_COUNT(?,?,?,?,?,?,?); end;");
              callableStmt.registerOutParameter(1,Types.INTEGER);
              callableStmt.registerOutParameter(2,Types.INTEGER);
              callableStmt.setString(3,getHostName());
              callableStmt.setString(4,getOracleHomeLocation());
              callableStmt.setString(5,getCompositeTargetName());
              callableStmt.setString(6,getCompositeTargetType());
              callableStmt.setInt(7,advisories);
              callableStmt.execute();
              advisoriesCt = callableStmt.getInt(1);
              affectedHomesCt = callableStmt.getInt(2);
              // missingCredentials is true when either stored credential value is null. The job
              // checks run only when credentials are present, and staleJob is queried only when no
              // current job exists. With the defaults (currentJob true, staleJob false), missing
              // credentials alone decide the warning and the extra row.
              missingCredentials = isMetalinkCredentialSetup(conn);
              
              // Only check for job if the credentials have been set up
              if ( !missingCredentials )
              {
                currentJob = isRefreshFromMetalinkJobCurrent(conn, request);
                
                if( !currentJob )
                {
                  staleJob = isRefreshFromMetalinkJobStale(conn, request);
                }
              }
              
              // True exactly when a destination URL was set, through getHostCPFData,
              // getGroupCPFData or setCPFDestUrl.
              boolean caseOfTargetAndGroup= true;
             if (getCPFDestUrl() == null)
               caseOfTargetAndGroup = false;

                // Adding the table layout
              TableLayoutBean table = new TableLayoutBean();
              table.setWidth("100%");
              table.setCellSpacing(5);
              //   ----------------------------------------------
              //   PATCH ADVISORIES    #         Warning
              RowLayoutBean row = new RowLayoutBean();
              CellFormatBean col1 = new CellFormatBean();
              col1.setHAlign("right");
              // The 35/65 split applies only in the layout without a destination URL; in the
              // target/group layout the cells size themselves.
              if ( ! caseOfTargetAndGroup) 
                           col1.setWidth("35%");
              col1.setVAlign("top");
              StyledTextBean st = new StyledTextBean();
             // The second key is looked up exactly as written, including its trailing space, so
             // the bundle key must match it character for character.
             if ( ! caseOfTargetAndGroup)
                           st.setText(patchRB.getString("PATCH_ADVISORIES"));
             else
              st.setText(patchRB.getString("CURRENT_LBL "));

              st.setStyleClass("OraPromptText");
              col1.addIndexedChild(st);

              CellFormatBean col2 = new CellFormatBean();
              col2.setVAlign("top");
              col2.setHAlign("left");
              if ( ! caseOfTargetAndGroup)
                                col2.setWidth("65%");

                StyledTextBean ctText = null;

                LinkBean ctLink = null;
                // Zero advisories show as plain text "0". Any other count becomes a link whose
                // text is the count, so only a non-zero count is clickable.
                if (advisoriesCt == 0)
                {
                    ctText = new StyledTextBean();
                    ctText.setText(Integer.toString(advisoriesCt));
                    ctText.setStyleClass("OraDataText");
                }
              else
                {
                    ctLink = new LinkBean();
                    ctLink.setText(Integer.toString(advisoriesCt));

                    // Without a destination URL, the link targets ecm/patch/cpf/patchAdvisories
                    // under the console path. The group name and type are added as parameters only
                    // when both are set. With a destination URL, the link uses that URL unchanged.
                    if ( ! caseOfTargetAndGroup)
                    {
                      // Group name and type are passed when a group is set.
                      ArrayMap cpfProp = new ArrayMap(2);
                      if (this.getCompositeTargetName() != null && this.getCompositeTargetType() != null) {
                        cpfProp.put("composite_target_name", this.getCompositeTargetName());
                        cpfProp.put("composite_target_type", this.getCompositeTargetType());
                      }
                      ctLink.setDestination(PageUtil.getDestination(consoleServletPath
                          + "ecm/patch/cpf/patchAdvisories",cpfProp,null));
                    }
                    else
                    {
                      if(caseOfTargetAndGroup)
                      { 
                        ctLink.setDestination( this.getCPFDestUrl());
                      }
                    }
                }

              // When credentials are missing or no refresh job is current, the count is wrapped in
              // a three-row inner table: the count, a 10-pixel blank row, then a warning icon with
              // its message.
              if (missingCredentials || !currentJob)
              {
                  TableLayoutBean itable = new TableLayoutBean();
                  RowLayoutBean irow = new RowLayoutBean();
                  CellFormatBean icol = new CellFormatBean();
                  if (advisoriesCt == 0)
                      icol.addIndexedChild(ctText); //No data text 
                  else
                      icol.addIndexedChild(ctLink); //Link with advisories
                  irow.addIndexedChild(icol); //number of advisories text, first row 
                  itable.addIndexedChild(irow);
                  
                  
                  //second row is left blank
                  RowLayoutBean dummyRow  = new RowLayoutBean();    
                  CellFormatBean dummyCol = new CellFormatBean();
                    
                  //setting the second row blank by adding a spacer. 
                  SpacerBean spacer1 = new SpacerBean(); 
                  spacer1.setHeight(10);
                  dummyCol.addIndexedChild(spacer1);
                  dummyRow.addIndexedChild(dummyCol);
                    itable.addIndexedChild(dummyRow);
                                                   

                  //third row holds the warning message details
                  irow = new RowLayoutBean();
                  icol = new CellFormatBean();
                  StackLayoutBean sl = new StackLayoutBean();
                  icol.addIndexedChild(sl);
                  
                    RowLayoutBean aRow = new RowLayoutBean();
                    sl.addIndexedChild(aRow);
                    
                    ImageBean ib = new ImageBean();
                    // The icon path is built from the web application's context path, not the
                    // console servlet path used for links.
                    String ipath = EMServletUtil.getContextPath(context) + "/" +  "images/warning.gif";
                    ib.setSource(ipath);
                    aRow.addIndexedChild(ib);
                    
                    SpacerBean spacer = new SpacerBean();
                    spacer.setWidth(5);
                    aRow.addIndexedChild(spacer);
                  
                  // The missing-credentials message takes precedence over the no-current-job
                  // message.
                  String tip = missingCredentials ? erb.getString("MISSING_CREDENTIALS") : erb.getString("NO_CURRENT_JOB");
                    
                  // Show multi line error messages
                  String[] tips = tip.split("::");
                  
                  if ((tips!=null) && (tips.length > 0))
                  {    
                      StyledTextBean ist = new StyledTextBean();
                      ist.setText(tips[0]);
                      ist.setStyleClass("OraInlineInfoText ");
                      aRow.addIndexedChild(ist);
                  }      

                  if ((tips!=null) && (tips.length > 1))
                  {  
                      aRow = new RowLayoutBean();
                      sl.addIndexedChild(aRow);
                    
                      //second line of the message on its own row
                      StyledTextBean ist = new StyledTextBean();
                      aRow.addIndexedChild(ist);
                      ist.setText(tips[1]);
                      ist.setStyleClass("OraInlineInfoText ");
                  }    
                  
                  irow.addIndexedChild(icol);
                  
                  itable.addIndexedChild(irow);
                  
                  //add tips to alt string of image
                  if (tips.length == 1)
                  {
                    ib.setShortDesc(tips[0]);
                  }    
                  else
                      if (tips.length > 1)
                         ib.setShortDesc(tips[0] + " " + tips[1]);
                    
                  col2.addIndexedChild(itable);
              }
              else
              {
                  // With credentials present and a current job, the count or link goes straight
                  // into the cell with no warning.
                  if (advisoriesCt == 0)
                      col2.addIndexedChild(ctText);
                  else
                      col2.addIndexedChild(ctLink);
              }
              row.addIndexedChild(col1);
              row.addIndexedChild(col2);
              table.addIndexedChild(row);
              
              //   Affected Homes    #
              if( advisories != HOST_HOME_FILTERED )
              {
                  row = new RowLayoutBean();
                  col1 = new CellFormatBean();
                  col1.setHAlign("right");
                  if ( ! caseOfTargetAndGroup) 
                       col1.setWidth("35%");
                  st = new StyledTextBean();
                  st.setText(rb.getString("CRITICAL_PATCH_HOMES"));
                  st.setStyleClass("OraPromptText");
                  col1.addIndexedChild(st);
                  col2 = new CellFormatBean();
                  col2.setHAlign("left");
                  if( ! caseOfTargetAndGroup)
                            col2.setWidth("65%");     
                  st = new StyledTextBean();
                  st.setText(Integer.toString(affectedHomesCt));
                  st.setStyleClass("OraDataText");
                  col2.addIndexedChild(st);
                  row.addIndexedChild(col1);
                  row.addIndexedChild(col2);
                  table.addIndexedChild(row);
              }
              
              // Check that if credentials configured or not 
              LinkBean link = null;
              // The credentials row links to the patch configuration page. The job row appears
              // only when credentials exist but no current job was found.
              if (missingCredentials)
              {
                  row = new RowLayoutBean();
                  col1 = new CellFormatBean();
                  col1.setHAlign("right");
                  if ( ! caseOfTargetAndGroup) 
                                col1.setWidth("35%");
                  st = new StyledTextBean();
                  st.setText(erb.getString("CPA_CRED_LBL"));
                  st.setStyleClass("OraPromptText");
                  col1.addIndexedChild(st);
                  col2 = new CellFormatBean();
                  col2.setHAlign("left");
                  if ( ! caseOfTargetAndGroup)
                                col2.setWidth("65%");
                  link = new LinkBean();
                  link.setText(erb.getString("CPA_CRED_NOT_CONFIGURED"));
                  link.setDestination(PageUtil.getDestination(consoleServletPath + "ecm/patch/patchConfigParams",null,null));
                  col2.addIndexedChild(link);
                  row.addIndexedChild(col1);
                  row.addIndexedChild(col2);
                  table.addIndexedChild(row);
              }
              else
                  if (!currentJob)
                  {
                      row = new RowLayoutBean();
                      col1 = new CellFormatBean();
                      col1.setHAlign("right");
                     if ( ! caseOfTargetAndGroup)
                                col1.setWidth("35%");
                      st = new StyledTextBean();
                      st.setText(erb.getString("CPA_JOB_LBL"));
                      st.setStyleClass("OraPromptText");
                      col1.addIndexedChild(st);
                      col2 = new CellFormatBean();
                      col2.setHAlign("left");
                      if ( ! caseOfTargetAndGroup)
                                col2.setWidth("65%");
                      link = new LinkBean();
                      // For a stale job, the link opens the jobs table filtered to
                      // RefreshFromMetalink jobs for all owners and all timeframes, from row 1,
                      // with advanced search open. Otherwise it opens job creation for that job
                      // type. Both links use the CPA_JOB_LINK text.
                      if (staleJob)
                      {
                          HashMap viewJobProp = new HashMap();
                          viewJobProp.put("filterTgtType","0");
                          viewJobProp.put("filterStatus","-999");
                          viewJobProp.put("runsOrExecutionsChoice","default");
                          viewJobProp.put("filterType","RefreshFromMetalink");
                          viewJobProp.put("startRow","1");
                          viewJobProp.put("filterTimeframe",JobConstants.JOB_TIMEFRAME_ALL);
                          viewJobProp.put("filterOwner","All Owners");
                          viewJobProp.put("showAdvSearch","true");
                          
                          link.setText(erb.getString("CPA_JOB_LINK"));
                          link.setDestination(URLUtil.getURL(consoleServletPath + "jobs/jobsTable",viewJobProp,null));
                      }
                      else
                      {
                          HashMap createJobProp = new HashMap(2);
                          createJobProp.put("jobType","RefreshFromMetalink");
                          createJobProp.put("event","createNew");
                          
                          link.setText(erb.getString("CPA_JOB_LINK"));
                          link.setDestination(URLUtil.getURL(consoleServletPath + "jobs/main/general",createJobProp));
                      }
                      col2.addIndexedChild(link);
                      row.addIndexedChild(col1);
                      row.addIndexedChild(col2);
                        table.addIndexedChild(row);
                  }
                  // node is assigned only after the whole table is built. Any exception before
                  // this point skips it, and the catch blocks below supply a text node instead.
                  node  = table;

          }catch(SQLException e)
          {
              node = new TextNode(e.toString());
          }catch(Exception e1)
          {
              node = new TextNode(e1.toString());
          }
          finally
          {
              // Closes the callable statement and the connection on both the normal and the
              // exception path; stmt and rs are not assigned in this method.
              JDBCUtil.close(callableStmt);
              JDBCUtil.close(conn,stmt,rs);
          }
            
          return node;
      }
      
    public void setTargetName( String targetName)
    {
        m_targetName    =   targetName;
    }
    
    public void setTargetType( String targetType)
    {
        m_targetType    =   targetType;
    }
    
    /**
     * The name is written into the pulldown's onChange script as a single-quoted JavaScript
     * string.
     */
    public void setFormName (String formName)
    {
        m_formName = formName;
    }
    
    
    /**
     *  static factory method to get the bean
     *  @param pgInfo pageInfo object
     *  @return EcmInvBean bean constructed
     */
    public  static  EcmInvBean getInvBean(PageInfo pgInfo)
    {
        // The PageInfo argument is not read. Each call returns a new bean, so registrations and
        // defaults are never shared between callers.
        return  new EcmInvBean();
    }
    
    /**
     *  Method to be called to register view. Registered views are shown by the view pulldown menu.
     *  Should be called after constructing EcmInvBean and before showing UI.
     *  @param configType   String value of config type
     *          "default" registers the HW, OS, DB and IAS views, with DB as the default view;
     *          any other value is registered as a single view
     */
    public void register(String configType)
    {
        // "default" is matched case-insensitively here. It appends HW, OS, DB and IAS in that
        // order and makes DB the default, replacing the initial "HW". Any other key is appended
        // without changing the default, so calling this twice with the same key adds it twice.
        if(configType.equalsIgnoreCase("default"))
        {
            register("HW",false);
            register("OS",false);
            register("DB",true);
            register("IAS",false);
        }  
        else
        {
           register(configType,false);
        }           
    }
    
    /**
     *  Method to be called to register view. Registered views are shown by the view pulldown menu.
     *  @param configType String value of config type
     *          values can be "HW","OS" or any other string with a registered class
     *  @param defaultType  should this be the default view
     */
    public void register(String configType,boolean defaultType)
    {
         // Appends without a duplicate check. When several calls pass true, the last one sets the
         // default.
         m_map.addElement(configType);
         if(defaultType)
            m_defaultConfigType =       configType;
    }
    
    /**
     * Method to be called to register view. Registered views are shown by the view pulldown menu.
     * @param configType String value of config type. "default" registers the default views and ignores the other arguments
     * @param defaultSelection  should this be the default view
     * @param className Name of the class for registering configuration.
     * The classname should be fully qualified so that it can be fetched using the static method "forName". <br>
     * The class name is stored in a Hashtable under the given configType.
     */
    public void register(String configType, boolean defaultSelection, String className) {
        /* "default" registers the built-in views instead */
        if(configType.equals("default")) {
            // This check is case-sensitive, unlike register(String). A key such as "Default" is
            // stored as an ordinary key with the given class name.
            register(configType);    
        } else {
            m_map.addElement(configType);
            if(defaultSelection)
                m_defaultConfigType =   configType;           
            // Overwrites any existing mapping, including the built-in ones. register("HW", false,
            // "x.Y") makes "HW" render with x.Y.
            m_config_class_map.put(configType,className);
        }
    } 
     
    /** 
     * Method to set configuration types. Registered views are shown by the view in this vector.
     * @param vectConfigTypes vector of configurations to be registered
     */
    public void setConfigTypes(Vector vectConfigTypes)
    {
        // Stores the caller's vector itself, so later register calls append to that same vector.
        m_map = vectConfigTypes;
    }
    
    /**
     * Method to set configuration classes  
     * @param config_class_map Hashtable with configuration name and the corresponding configuration class name.
     */
    public void setConfigClassDetails(Hashtable config_class_map)
    {
        // Merges into the existing map: new keys are added and matching keys overwritten.
        // Hashtable throws NullPointerException on a null map, key or value.
        m_config_class_map.putAll(config_class_map);
    }       
    
    /**
     * Sets the default view, unless configType is null.
     * @param configType String value of config type
     */
    public void setDefaultSelection(String configType)
    {
        // The key does not have to be registered. If it is missing from m_map, the pulldown has no
        // explicit selection, but the table is still built as long as the key maps to a class.
        if(configType != null)
            m_defaultConfigType =   configType;
    }

    public void setBlockSize(int blockSize)
    {
          // Stored only; it reaches a view through setBlockSize just before that view's
          // createInventoryTable.
          m_blockSize    =   blockSize;
    }
    
    /**
     *  Get the inventory object corresponding to type
     *  @param configType String value of config type
     *  @exception InstantiationException objects cannot be instantiated
     *  @exception IllegalAccessException  
     *  @exception IllegalArgumentException
     *  @exception InvocationTargetException
     *  @return     EcmInvBaseInterface  Interface extended and implemented by all config classes in ECM
     */
    public EcmInvBaseInterface getTypeObject(String configType,HttpServletRequest request) throws InstantiationException,IllegalAccessException,InvocationTargetException,IllegalArgumentException
    {
        
        // Resolution chain: map lookup, then Class.forName, then the (String, HttpServletRequest)
        // constructor, then newInstance with (configType, request). An unmapped key, an unknown
        // class or a missing constructor gives null. An exception thrown by the constructor
        // arrives wrapped in InvocationTargetException, and a class that is not an
        // EcmInvBaseInterface fails the cast with ClassCastException.
        Class c=null;
        String className = getClassNameUsingConfigType(configType);
        Constructor con = null;
        if(className == null)
            return null;
        
        try
        {
            c =             Class.forName(className);
            
            
        }catch(ClassNotFoundException e)
        {
            return null;
        }
        
        
        try
        { 
              con = c.getConstructor(new Class[]{String.class,HttpServletRequest.class});
        }catch(NoSuchMethodException e1)
        {
            return null;
        }
        
        
        EcmInvBaseInterface returnVal;
        // A new view object is created on every call; nothing is cached.
        returnVal  =((EcmInvBaseInterface)con.newInstance(new Object[]{configType,request}));
       
        return  returnVal;
        
    }
    
    /**
     *  Get the inventory object corresponding to type
     *  @param context emas rendering context object
     *  @param configType String value of config type
     *  @exception InstantiationException objects cannot be instantiated
     *  @exception IllegalAccessException  
     *  @exception IllegalArgumentException
     *  @exception InvocationTargetException
     *  @return     EcmInvBaseInterface  Interface extended and implemented by all config classes in ECM
     */
    public EcmInvBaseInterface getTypeObject(RenderingContext context,String configType) throws InstantiationException,IllegalAccessException,InvocationTargetException,IllegalArgumentException
    {
        
        // Same chain as the request variant, but the class needs a (RenderingContext, String,
        // String, String) constructor. It receives the key, m_targetName and m_targetType, which
        // are null if never set.
        Class c=null;
        String className = getClassNameUsingConfigType(configType);
        Constructor con = null;
        if(className == null)
            return null;
        
        
        try
        {
            c =             Class.forName(className);
            
            
        }catch(ClassNotFoundException e)
        {
            return null;
        }
        
        
        try
        { 
              //The classes are given targetName and targetType
              con = c.getConstructor(new Class[]{RenderingContext.class,String.class,String.class,String.class});
        }catch(NoSuchMethodException e1)
        {
            return null;
               
        }
        
        
        EcmInvBaseInterface returnVal;
        returnVal  =((EcmInvBaseInterface)con.newInstance(new Object[]{context,configType,m_targetName,m_targetType}));
       
        return  returnVal;
        
    }

    /**
     *  Get the inventory object corresponding to type
     *  @param pgInfo ecm Pageinfo object not Emas Pageinfo
     *  @param configType String value of config type
     *  @exception InstantiationException objects cannot be instantiated
     *  @exception IllegalAccessException  
     *  @exception IllegalArgumentException
     *  @exception InvocationTargetException
     *  @return     EcmInvBaseInterface  Interface extended and implemented by all config classes in ECM
     */
    public EcmInvBaseInterface getTypeObject(PageInfo pgInfo,String configType) throws InstantiationException,IllegalAccessException,InvocationTargetException,IllegalArgumentException
    {
        
        // Requires a (PageInfo, String, String, String) constructor, which receives the key
        // followed by the current target name and type.
        Class c=null;
        String className = getClassNameUsingConfigType(configType);
        Constructor con = null;
        if(className == null)
            return null;
        
        
        try
        {
            c =             Class.forName(className);
            
            
        }catch(ClassNotFoundException e)
        {
            return null;
        }
        
        
        try
        { 
              //The classes are given targetName and targetType
              con = c.getConstructor(new Class[]{PageInfo.class,String.class,String.class,String.class});
        }catch(NoSuchMethodException e1)
        {
            return null;
               
        }
        
        
        EcmInvBaseInterface returnVal;
        returnVal  =((EcmInvBaseInterface)con.newInstance(new Object[]{pgInfo,configType,m_targetName,m_targetType}));
       
        return  returnVal;
        
    }
    
    /**
     *  Get the inventory object corresponding to type
     *  @param context servlet context
     *  @param request
     *  @param configType String value of config type
     *  @param path Path of EMAS pages
     *  @exception InstantiationException objects cannot be instantiated
     *  @exception IllegalAccessException  
     *  @exception IllegalArgumentException
     *  @exception InvocationTargetException
     *  @return     EcmInvBaseInterface  Interface extended and implemented by all config classes in ECM
     */
    public EcmInvBaseInterface getTypeObject(ServletContext context,HttpServletRequest request,String configType, String path) throws InstantiationException,IllegalAccessException,InvocationTargetException,IllegalArgumentException
    {
        
        // Requires a six-argument constructor: servlet context, request, key, target name, target
        // type and page path, in that order.
        Class c=null;
        String className = getClassNameUsingConfigType(configType);
        Constructor con = null;
        if(className == null)
            return null;
        
        
        try
        {
            c =             Class.forName(className);
            
            
        }catch(ClassNotFoundException e)
        {
            return null;
        }
        
        
        try
        { 
            con = c.getConstructor(new Class[]{ServletContext.class, HttpServletRequest.class,String.class,String.class,String.class, String.class});
        }catch(NoSuchMethodException e1)
        {
            return null;
               
        }
        
        
        EcmInvBaseInterface returnVal;
        returnVal  =((EcmInvBaseInterface)con.newInstance(new Object[]{context, request, configType, m_targetName, m_targetType, path}));
        return  returnVal;
        
    }
    
    public String getClassNameUsingConfigType(String configType)
    {
        // Returns null for an unregistered key, which the getTypeObject variants turn into a null
        // view. Hashtable.get throws NullPointerException for a null key.
        return (String)m_config_class_map.get(configType);
    }
    
    /**
     *  Method to give the page title corresonding to the selected view
     *  @param context emas rendering context object
     *  @return   String corresponding to the page title.
     */
    public String getPageTitle(RenderingContext context)
    {
        BajaContext        bajaContext  =   BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request      =   bajaContext.getServletRequest();
        Page               page         =   BajaRenderingContext.getPage(context);
        
        
        String              userChoice   =   null;
        // Priority is request parameter, then page property, then default.
        // createInventoryTable(RenderingContext) checks the page property before the request, so
        // when both are present the title and the table come from different keys.
        if(request.getParameter("configChoice") !=  null)
            userChoice      =   request.getParameter("configChoice");
        else 
        if(page.getProperty("configChoice") != null)
            userChoice = (String) page.getProperty("configChoice");
        else
            userChoice      =   m_defaultConfigType;       
        EcmInvBaseInterface inv         =   null;
        // Reflective failures become the returned title string rather than propagating.
        try
        {
            inv     =   getTypeObject(context,userChoice);
        }catch(InstantiationException e2)
        {
            return "InstantiaionException caught";
        }
        catch(IllegalAccessException e3)
        {
            return "IllegalAccessException";
        }
        catch(InvocationTargetException  e4)
        {
            return new String(e4.getTargetException().toString());
        }
        catch(IllegalArgumentException e5)
        {
            return "IllegalArgumentException";
        }
        // Null when the key is unmapped, the class is missing or the expected constructor is
        // absent.
        return  (inv == null)?null:inv.getPageTitle();
    }
    
    /**
     *  createInventoryTable  creates an inv table corresponding to the page selected. This is the function that should be called
     *      in the Emas version of the page for inventory pages
     *  @param      RenderingContext context
     *
     *  @return     UINode pointing to the table.
     */
    public  UINode      createInventoryTable(RenderingContext context)
    {
        BajaContext        bajaContext  =   BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request      =   bajaContext.getServletRequest();
        Page               page         =   BajaRenderingContext.getPage(context);
        
        
        String              userChoice   =   null;
        
        // The page property wins over the request parameter here, then the default is used.
        if(page.getProperty("configChoice") != null)
        {
            userChoice   = (String) page.getProperty("configChoice");
        }   
        else
        if(request.getParameter("configChoice") !=  null)
            userChoice      =   request.getParameter("configChoice");
        else
            userChoice      =   m_defaultConfigType;
              
        
        
        EcmInvBaseInterface inv         =   null;
        
        try
        {
            inv     =   getTypeObject(context,userChoice);
        }catch(InstantiationException e2)
        {
            return new TextNode("InstantiaionException caught");
        }
        catch(IllegalAccessException e3)
        {
            return new TextNode("IllegalAccessException");
        }
        catch(InvocationTargetException  e4)
        {
            return new TextNode(e4.getTargetException().toString());
        }
        catch(IllegalArgumentException e5)
        {
            return new TextNode("IllegalArgumentException");
        }
        
         
        UINode          tableNode = null;
        UINode          headerNode = null;
        // The pulldown is built only when the view resolved. The block size is passed before the
        // table is requested, since the table is created by that call.
        if(inv != null)
        {
            inv.setBlockSize(m_blockSize);
            tableNode       =   inv.createInventoryTable();
            headerNode      =   createPullDownEtc(userChoice,request);
      }
      boolean drillDown = false;
      // A null table has two causes: an unresolved view, reported with CLASS_NOT_REGISTERED and
      // the key as its argument, or a view that returned no table, reported with
      // TABLE_CREATION_FAILED. The pulldown is then replaced with empty text, and this variant
      // also logs the message as an error.
      if(tableNode == null)
        {
            String[] args = {userChoice};
            String class_not_registered_message =  EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"CLASS_NOT_REGISTERED",args);
            String inv_table_creation_failed_message = EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"TABLE_CREATION_FAILED",null);
            tableNode = (inv == null)?new TextNode(class_not_registered_message):new TextNode(inv_table_creation_failed_message);
            if(inv == null)
               logger.error(class_not_registered_message);
            else
               logger.error(inv_table_creation_failed_message);
            headerNode = new TextNode("");
        }
      else if(inv != null)
      {
            // Any non-null "showTable" value in the view's common parameters is treated as a
            // drill-down. The pulldown and spacer are then left out and only the table is stacked.
            Map propsMap = inv.getCommonParams();
            String showTable = (String) propsMap.get("showTable");
            if(showTable != null)
               drillDown = true;
      }          
        
        // Normal output stacks the pulldown row, a 10-pixel spacer, then the table.
        StackLayoutBean stack = new StackLayoutBean();
        if(!drillDown) 
        {
         stack.addIndexedChild(headerNode);
         SpacerBean spacer   =   new SpacerBean();
         spacer.setHeight(10);
         stack.addIndexedChild(spacer);
      }
      stack.addIndexedChild(tableNode);
        return stack;
    }
    
    /**
     *  Method to give the page title corresonding to the selected view in the Jsp version of the page
     *  @param      PageInfo info
     *  @return     String corresponding to the page title.
     */
    
    public  String getPageTitle( PageInfo pageInfo)
    {
        // Stores the PageInfo and its servlet context on the bean, which the later PageInfo-based
        // patch and section methods rely on.
        m_pageInfo              =   pageInfo;

        m_context                =   m_pageInfo.getServletContext();
        
        HttpServletRequest  request         =   m_pageInfo.getServletRequest();

        Map                 properties      =   m_pageInfo.getProperties();
        
        String              userChoice   =   null;
        // Same order as the RenderingContext title: request parameter, then the PageInfo
        // properties, then the default key.
        if(request.getParameter("configChoice") !=  null)
            userChoice      =   request.getParameter("configChoice");
        else if(properties.get("configChoice") != null)
            userChoice = (String) properties.get("configChoice");
        else
            userChoice      =   m_defaultConfigType;              
        EcmInvBaseInterface inv         =   null;
        try
        {
            inv     =   getTypeObject(m_pageInfo,userChoice);
        }catch(InstantiationException e2)
        {
            return "InstantiaionException caught";
        }
        catch(IllegalAccessException e3)
        {
            return "IllegalAccessException";
        }
        catch(InvocationTargetException  e4)
        {
            return e4.getTargetException().toString();
        }
        catch(IllegalArgumentException e5)
        {
            return "IllegalArgumentException";
        }
        return  (inv == null)?null:inv.getPageTitle();
    }

    /**
     *  createInventoryTable  creates an inv table corresponding to the page selected. This is the function that should be called
     *      in the Jsp version of the page for inventory pages
     *  @param      PageInfo info
     *  @return     UINode pointing to the table.
     */
    public  UINode      createInventoryTable( PageInfo pageInfo)
    {
        // Also records the PageInfo on the bean. Unlike getPageTitle(PageInfo), the key comes only
        // from the request parameter or the default; the page properties are fetched but not
        // consulted.
        m_pageInfo              =   pageInfo;
        m_context                =   m_pageInfo.getServletContext();
        HttpServletRequest  request         =   m_pageInfo.getServletRequest();
        m_pageInfo.getProperties();


        String              userChoice   =   null;
        if(request.getParameter("configChoice") !=  null)
            userChoice      =   request.getParameter("configChoice");
        else
            userChoice      =   m_defaultConfigType;
        EcmInvBaseInterface inv         =   null;
        try
        {
            inv     =   getTypeObject(m_pageInfo,userChoice);
        }catch(InstantiationException e2)
        {
            return new TextNode("InstantiaionException caught");
        }
        catch(IllegalAccessException e3)
        {
            return new TextNode("IllegalAccessException");
        }
        catch(InvocationTargetException  e4)
        {
            return new TextNode(e4.getTargetException().toString());
        }
        catch(IllegalArgumentException e5)
        {
            return new TextNode("IllegalArgumentException");
        }


        UINode          tableNode = null;
        UINode          headerNode = null;
        if(inv != null)
        {
            inv.setBlockSize(m_blockSize);
            tableNode       =   inv.createInventoryTable();
            headerNode      =   createPullDownEtc(userChoice,request);

        }
      boolean drillDown = false;
      // Same failure handling as the RenderingContext variant, but nothing is logged here.
      if(tableNode == null)
        {
            String[] args = {userChoice};
            String class_not_registered_message =  EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"CLASS_NOT_REGISTERED",args);
            String inv_table_creation_failed_message = EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"TABLE_CREATION_FAILED",null);
            tableNode = (inv == null)?new TextNode(class_not_registered_message):new TextNode(inv_table_creation_failed_message);
            headerNode = new TextNode("");
        }
      else if(inv != null)
      {
            Map propsMap = inv.getCommonParams();
            String showTable = (String) propsMap.get("showTable");
            if(showTable != null)
               drillDown = true;
      }          

        StackLayoutBean stack = new StackLayoutBean();
        if(!drillDown) 
        {
         stack.addIndexedChild(headerNode);
         SpacerBean spacer   =   new SpacerBean();
         spacer.setHeight(10);
         stack.addIndexedChild(spacer);
      }
      stack.addIndexedChild(tableNode);
        return stack;
    }

    /**
     *  createInventoryTable  creates an inv table corresponding to the page selected.
     *  @param      ServletContext context
     *  @param      HTTPServletRequest request
     *  @param      String path    Path of EMAS pages
     *  @return     UINode pointing to the table.
     */
    public  UINode      createInventoryTable(ServletContext context,HttpServletRequest request, String path)
    {
        
        // The key comes from the request parameter or the default. The path argument is passed
        // through to the view's six-argument constructor.
        m_context           =   context;
         
        String              userChoice   =   null;
        if(request.getParameter("configChoice") !=  null)
            userChoice      =   request.getParameter("configChoice");
        else
            userChoice      =   m_defaultConfigType;
        
        
        
        EcmInvBaseInterface inv         =   null;
        
        try
        {
            inv     =   getTypeObject(context,request,userChoice,path);
        }catch(InstantiationException e2)
        {
            return new TextNode("InstantiaionException caught");
        }
        catch(IllegalAccessException e3)
        {
            return new TextNode("IllegalAccessException");
        }
        catch(InvocationTargetException  e4)
        {
            return new TextNode(e4.getTargetException().toString());
        }
        catch(IllegalArgumentException e5)
        {
            return new TextNode("IllegalArgumentException");
        }
        
        
        UINode          tableNode = null;
        UINode          headerNode = null;
        
        if(inv != null)
        {
            inv.setBlockSize(m_blockSize);
            tableNode       =   inv.createInventoryTable();
            headerNode      =   createPullDownEtc(userChoice,request);
        }
      
      boolean drillDown = false;
      if(tableNode == null)
        {
            String[] args = {userChoice};
            String class_not_registered_message =  EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"CLASS_NOT_REGISTERED",args);
            String inv_table_creation_failed_message = EcmUIUtil.getResourceString(request,EcmInvResourceBundle.class.getName(),"TABLE_CREATION_FAILED",null);
            tableNode = (inv == null)?new TextNode(class_not_registered_message):new TextNode(inv_table_creation_failed_message);
            headerNode = new TextNode("");
        }
      else if(inv != null)
      {
            Map propsMap = inv.getCommonParams();
            String showTable = (String) propsMap.get("showTable");
            if(showTable != null)
               drillDown = true;
      }          


        StackLayoutBean stack = new StackLayoutBean();
        
        if(!drillDown) 
        {
         stack.addIndexedChild(headerNode);
         SpacerBean spacer   =   new SpacerBean();
         spacer.setHeight(10);
         stack.addIndexedChild(spacer);
      }
      stack.addIndexedChild(tableNode);
        
        return stack;
    }
   
    public void setHostName(String host)
    {
        m_hostName = host;
    }

    /**
     * A non-null location together with a host name selects HOST_HOME_FILTERED in the patch
     * summary.
     */
    public void setOracleHomeLocation(String location)
    {
        m_oracleHomeLocation = location;
    }
    
    public String getHostName()
    {
        return m_hostName;
    }

    public String getOracleHomeLocation()
    {
        return m_oracleHomeLocation;
    }
    
    public void setCompositeTargetName(String compositeTargetName)
    {
        m_compositeTargetName = compositeTargetName;
    }

    public void setCompositeTargetType(String compositeTargetType)
    {
        m_compositeTargetType = compositeTargetType;
    }

    public String getCompositeTargetName()
    {
        return m_compositeTargetName;
    }

    public String getCompositeTargetType()
    {
        return m_compositeTargetType;
    }
    
    /**
     * Any non-null value switches the patch summary to the target/group layout and becomes the
     * advisory link target.
     */
    public void setCPFDestUrl(String url)
    {
        this.cpfDestUrl = url;
    }
    
    public String getCPFDestUrl()
    {
        return this.cpfDestUrl;
    }

      /**
       *   Method            :   getCPFData
       *   Purpose           :   This method determines CPF advisories for 
       *                         the selected host target and returns it in a Rendered UINode
       *   Implementation    :   This method obtains the advisory and affected home counts by invoking
       *                         CPF_POLICY.GET_ADV_HOME_COUNT.
       */
      public static DataObject getCPFData(RenderingContext context, String namespaceURI, String name)
      {
          // Data-provider entry point; namespaceURI and name are not read. The target name, type
          // and context type come from page properties, and data is produced only for a "host"
          // type, matched case-insensitively. For every other type, or a missing type, null is
          // returned.
          BajaContext        bajaContext  = BajaRenderingContext.getBajaContext(context);
          ServletContext     servletContext = (ServletContext)
                                              bajaContext.getService(ServletContext.class, null);
          HttpServletRequest request      = bajaContext.getServletRequest();
          Page               thePage      = BajaRenderingContext.getPage(context);
          DictionaryData     cpfData      = null;
          String             targetName   = thePage.getProperty(TARGET_NAME);
          String             targetType   = thePage.getProperty(TARGET_TYPE);
          String             contextType  = thePage.getProperty(CONTEXT_TYPE);
          
          if (targetType != null)
          {
             if (targetType.equalsIgnoreCase("host")) 
             {  
                cpfData = new DictionaryData();
                UINode cpfNode = getHostCPFNode(servletContext, request, targetName, targetType, contextType);
                // Callers read the rendered node from the dictionary under the key "cpfNode".
                cpfData.put("cpfNode", cpfNode);
             }
          }
          
          return cpfData;
      }      

      /**
       * Page property names that getCPFData reads.
       */
      private final  static           String      TARGET_NAME="target",
                                                     TARGET_TYPE="type",
                                                         CONTEXT_TYPE="ctxType";
      
      /**
       * Static host-only version of the patch summary: a header holding a two-row table of the
       * advisory link and the affected-home count, with an optional warning below.
       */
      private  static UINode getHostCPFNode( ServletContext servletContext, HttpServletRequest request,
                                             String targetName, String targetType, String contextType)
      {
          UINode          node                = null;
          OracleConnection conn               = null;
          OracleCallableStatement callableStmt = null;
          int             advisoriesCt        = 0;
          int             affectedHomesCt     = 0;
          ResourceBundle  rb                  =  NLSUtil.getBundle(PatchResourceBundle.class.getName(),request);
          String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
          ConnectionService   connSrv  =   (ConnectionService)ServiceUtil.getService(servletContext,
                                                                 ConnectionService.class.getName());
          ResourceBundle erb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(),request);
          try
          {
              conn = (OracleConnection)connSrv.getConnection(request);
              String paramNotReqdForHost = null;
              // 3 is the same value as HOST_FILTERED. The target name is sent as the host filter,
              // and the home and group filters are sent as null.
              int type = 3;
              callableStmt = (OracleCallableStatement)
                conn.prepareCall("begin CPF_POLICY.GET_ADV_HOME_COUNT(?,?,?,?,?,?,?); end;");
              callableStmt.registerOutParameter(1,Types.INTEGER);
              callableStmt.registerOutParameter(2,Types.INTEGER);
              callableStmt.setString(3,targetName);
              callableStmt.setString(4,paramNotReqdForHost);
              callableStmt.setString(5,paramNotReqdForHost);
              callableStmt.setString(6,paramNotReqdForHost);
              callableStmt.setInt(7,type);
              callableStmt.execute();
              advisoriesCt = callableStmt.getInt(1);
              affectedHomesCt = callableStmt.getInt(2);
              boolean currentJob = true;
              boolean staleJob = false;
              // Same gating as the instance method: job checks run only when credentials exist,
              // and the staleness result is fetched but not used in this layout.
              boolean missingCredentials = isMetalinkCredentialSetup(conn);
              if ( !missingCredentials )
              {
                currentJob = isRefreshFromMetalinkJobCurrent(conn, request);
                if( !currentJob )
                {
                  staleJob = isRefreshFromMetalinkJobStale(conn, request);
                }
              }
              
              RowLayoutBean data = new RowLayoutBean();
              
              HeaderBean header = new HeaderBean(rb.getString("CPF_ADVISORIES_LBL"));

              data.addIndexedChild(header);

              StackLayoutBean sl = new StackLayoutBean();
              header.addIndexedChild(sl);
              
              TableLayoutBean tl = new TableLayoutBean();
              sl.addIndexedChild(tl);

              RowLayoutBean row = new RowLayoutBean();
              tl.addIndexedChild(row);

              CellFormatBean cell = new CellFormatBean();
              row.addIndexedChild(cell);

              RowLayoutBean row1 = new RowLayoutBean();
              cell.addIndexedChild(row1);
              row1.setHAlign("right");
              StyledTextBean st = new StyledTextBean();
              row1.addIndexedChild(st);
              st.setStyleClass("OraFieldText");
              st.setText(rb.getString("CURRENT_LBL "));

              cell = new CellFormatBean();
              row.addIndexedChild(cell);

              StackLayoutBean sl1 = new StackLayoutBean();
              cell.addIndexedChild(sl1);

              row1 = new RowLayoutBean();
              sl1.addIndexedChild(row1);
              row1.setHAlign("right");

              SpacerBean spacer = new SpacerBean();
              row1.addIndexedChild(spacer);
              spacer.setWidth("10");

              LinkBean link = new LinkBean();
              row1.addIndexedChild(link);
              // Here the count is a link even when it is zero, unlike the instance summary.
              link.setText(Integer.toString(advisoriesCt));
              
              HashMap params = new HashMap();
              params.put("category","Configuration");
              params.put("event","doSearch");
              params.put("target",targetName);
              // The link opens the policy violations search for Configuration, scoped to this
              // target through the "target" parameter.
              String destUrl = URLUtil.getURL(ServletUtil.getServletContextPath(request,"ecm/policy/policyViolations"), params);
              link.setDestination(destUrl);
              
              // Adding the warning icon and text for missing credentials/no current job cases
             if (missingCredentials || !currentJob)
             {
               
               RowLayoutBean aRow = new RowLayoutBean();
               sl1.addIndexedChild(aRow);
               aRow = new RowLayoutBean();
               sl.addIndexedChild(aRow);
               
               StackLayoutBean sl2 = new StackLayoutBean();
               aRow.addIndexedChild(sl2);
               
               
               ImageBean ib = new ImageBean();
               String ipath = EMServletUtil.getContextPath(servletContext) + "/" +
                        "images/warning.gif";
               ib.setSource(ipath);
               aRow.addIndexedChild(ib);

               spacer = new SpacerBean();
               spacer.setWidth(5);
               aRow.addIndexedChild(spacer);


               String tip = missingCredentials?erb.getString("MISSING_CREDENTIALS"):erb.getString("NO_CURRENT_JOB");

               // Show multi line error messages
               String[] tips = tip.split("::");

               if ((tips!=null) && (tips.length > 0))
               {
                 StyledTextBean ist = new StyledTextBean();
                 ist.setText(tips[0]);
                 ist.setStyleClass("OraInlineInfoText ");
                 aRow.addIndexedChild(ist);
               }

               if ((tips!=null) && (tips.length > 1))
               {
                 aRow  = new RowLayoutBean();
                 sl.addIndexedChild(aRow);
                 StyledTextBean ist = new StyledTextBean();
                 aRow.addIndexedChild(ist);
                 ist.setText(tips[1]);
                 ist.setStyleClass("OraInlineInfoText ");
               }
             }


              
              row = new RowLayoutBean();
              tl.addIndexedChild(row);
              
              cell = new CellFormatBean();
              row.addIndexedChild(cell);
              row1 = new RowLayoutBean();
              cell.addIndexedChild(row1);
              row1.setHAlign("right");
              st = new StyledTextBean();
              row1.addIndexedChild(st);
              st.setStyleClass("OraFieldText");
              st.setText(rb.getString("AFFECTED_HOMES_LBL"));
              
              cell = new CellFormatBean();
              row.addIndexedChild(cell);
              row1 = new RowLayoutBean();
              cell.addIndexedChild(row1);
              row1.setHAlign("right");
              spacer = new SpacerBean();
              row1.addIndexedChild(spacer);
              spacer.setWidth("10");
              st = new StyledTextBean();
              row1.addIndexedChild(st);
              st.setStyleClass("OraFieldText");
              st.setText(Integer.toString(affectedHomesCt));

              node = data;



          }catch (SQLException e)
          {
              // Only SQLException becomes a text node here. Other exceptions propagate to the
              // caller after the finally block closes the connection and statement.
              node = new TextNode(e.toString());
          }
          finally
          {
              JDBCUtil.close(conn, callableStmt);
          }

          return node;
      }
      
      
      
      /**
       * Returns true when credentials are missing, that is when either of the first two entries
       * returned by TargetsSql.getMetalinkCredentials is null. The array allocated first is
       * replaced by the returned one.
       */
      private static boolean isMetalinkCredentialSetup(OracleConnection conn)
                                throws java.sql.SQLException
      {
          String[] cred = new String[2];
          cred = TargetsSql.getMetalinkCredentials(conn);
            
          boolean missingCredentials = (cred[0] == null) || (cred[1] == null);

          return missingCredentials;
      }


      private static boolean isRefreshFromMetalinkJobCurrent(OracleConnection conn,
                                HttpServletRequest req)  throws java.sql.SQLException
      {
        // The user name comes from the HTTP session, so the count is scoped to the logged-in user.
        String trueUserName = LoginUtil.getUserName(req.getSession());

        OracleCallableStatement callableStmt =
          (OracleCallableStatement)
            conn.prepareCall(REFRESHFROMMETALINK_COUNT);
        int count;
        try
        {
          callableStmt.registerOutParameter(1,Types.INTEGER);
          callableStmt.setString(2,
                  trueUserName);

          callableStmt.execute();
          count = callableStmt.getInt(1);
        }
        finally
        {
          // The statement is closed even when execution fails; the SQLException still propagates
          // to the patch summary, which turns it into a text node.
          callableStmt.close();
        }

        return (count > 0);
      }


      /**
       * Same shape as the current-job check but runs the other stored procedure. Callers invoke it
       * only after the current-job check returned false.
       */
      private static boolean isRefreshFromMetalinkJobStale(OracleConnection conn,
                                HttpServletRequest req)  throws java.sql.SQLException
      {
        String trueUserName = LoginUtil.getUserName(req.getSession());

        OracleCallableStatement callableStmt =
          (OracleCallableStatement)
            conn.prepareCall(REFRESHFROMMETALINK_EXIST);
        int count;
        try
        {
          callableStmt.registerOutParameter(1,Types.INTEGER);
          callableStmt.setString(2,
                  trueUserName);

          callableStmt.execute();
          count = callableStmt.getInt(1);
        }
        finally
        {
          callableStmt.close();
        }

        return (count > 0);
      }

    /**
     * Reads the request from m_pageInfo, not from the argument, so a PageInfo-based getPageTitle
     * or createInventoryTable must have run on this bean first.
     */
    public UINodeList getSections(PageInfo info)
    {
        ServletContext context = info.getServletContext();
        HttpServletRequest request = m_pageInfo.getServletRequest();
        return getSections(context,request);
    }

    /**
     * Takes the request and the ServletContext service from the Baja context, so it does not
     * depend on m_pageInfo.
     */
    public UINodeList getSections(RenderingContext context)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest  request = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        ServletContext servletContext = (ServletContext)
                                              bajaContext.getService(ServletContext.class,null);
        return getSections(servletContext,request);
    }

    /**
     * Works in two phases. First it reads class names in sequence_number order and closes the
     * connection. Then it instantiates each class. A failed query is printed and leaves the list
     * empty or partial, which yields an empty or shorter node list rather than an exception.
     */
    private  UINodeList getSections(ServletContext context, HttpServletRequest request)
    {
        ArrayList classnames = new ArrayList();
        UINodeList sections = new ArrayUINodeList();
        ConnectionService   connSrv  =   (ConnectionService)ServiceUtil.getService(context,
                                                                 ConnectionService.class.getName());
        OracleConnection conn=null;
        PreparedStatement stmt=null;
        OracleCallableStatement callableStmt = null;
        ResultSet           rs = null;
            try
            {
                conn = (OracleConnection)connSrv.getConnection(request);
                String colName = "class_name";
                String sql = "SELECT " + colName + " FROM MGMT_DEPLOYMENT_SECTIONS ORDER BY sequence_number asc";
                stmt        =   conn.prepareStatement(sql);
                rs          =   stmt.executeQuery();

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
              JDBCUtil.close(conn,stmt,rs);
            }


            for (int i=0; i<classnames.size(); i++)
            {
                try
                {
                    // Each class needs a public constructor taking only the request. A class that
                    // is not a DeploymentSection is skipped silently, and a reflective failure for
                    // one class is printed and does not stop the others.
                    Class c = Class.forName((String)classnames.get(i));
                    Constructor constructor = c.getConstructor(new Class[] {HttpServletRequest.class});
                    Object impl = constructor.newInstance(new Object[] {request});

                    if(impl instanceof DeploymentSection)
                    {
                        DeploymentSection section = (DeploymentSection)impl;


                        // Sections with no links, or a null link list, produce no header at all.
                        if (section.getLinks()!=null && section.getLinks().size() > 0)
                        {
                            HeaderBean node = new HeaderBean(section.getHeader());
                            TableLayoutBean tableLayout = new TableLayoutBean();
                            tableLayout.setWidth("100%");
                            // two links per row
                            for (int j=0; j<section.getLinks().size(); j++)
                            {
                                RowLayoutBean row = new RowLayoutBean();
                            	CellFormatBean leftCol = new CellFormatBean();
            			leftCol.setWidth("50%");
                                leftCol.setWrappingDisabled(true);
            			DeploymentSection.DSLink linkInfo = (DeploymentSection.DSLink)section.getLinks().get(j);
                                // Each link is wrapped in a license-check bean, which then decides
                                // whether it is rendered.
                                LicenseCheckBean  lcLink = new LicenseCheckBean();
            			LinkBean link = new LinkBean();
                                lcLink.addIndexedChild(link);
            			link.setText(linkInfo.getText());
            			link.setDestination(linkInfo.getDestination());
            			leftCol.addIndexedChild(lcLink);
            			row.addIndexedChild(leftCol);
                                j++;
                                if ( j<section.getLinks().size())
                                {
				 CellFormatBean rightCol = new CellFormatBean();
				 rightCol.setWidth("50%");
                                 rightCol.setWrappingDisabled(true);
				 linkInfo = (DeploymentSection.DSLink)section.getLinks().get(j);
                                 lcLink = new LicenseCheckBean();
				 link = new LinkBean();
                                 lcLink.addIndexedChild(link);
				 link.setText(linkInfo.getText());
				 link.setDestination(linkInfo.getDestination());
				 rightCol.addIndexedChild(lcLink);
                                 row.addIndexedChild(rightCol);
                               }
                              tableLayout.addIndexedChild(row);
                            }
                            node.addIndexedChild(tableLayout);
                            // Sections are added in the table's sequence order, each as a header
                            // titled by getHeader.
                            sections.addUINode(node);
                        }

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


        return sections;
    }
    
    /**
     * Reads the request from m_pageInfo, so a PageInfo-based getPageTitle or createInventoryTable
     * must have run on this bean first.
     */
    public boolean showPatchingProcsLink(PageInfo info)
    {
        ServletContext context = info.getServletContext();
        HttpServletRequest request = m_pageInfo.getServletRequest();
        return showPatchingProcsLink(context,request);
    }

    /**
     * Runs the same query as getSections and returns true at the first class that instantiates and
     * is a DeploymentSection. Links are not checked, so this can return true while getSections
     * returns no headers. False means no listed class qualified or the query failed.
     */
    private  boolean showPatchingProcsLink(ServletContext context, HttpServletRequest request)
    {
        boolean showlink = false;
        ArrayList classnames = new ArrayList();

        ConnectionService   connSrv  =   (ConnectionService)ServiceUtil.getService(context,
                                                                 ConnectionService.class.getName());
        OracleConnection conn=null;
        PreparedStatement stmt=null;
        OracleCallableStatement callableStmt = null;
        ResultSet           rs = null;
            try
            {
                conn = (OracleConnection)connSrv.getConnection(request);
                String colName = "class_name";
                String sql = "SELECT " + colName + " FROM MGMT_DEPLOYMENT_SECTIONS ORDER BY sequence_number asc";
                stmt        =   conn.prepareStatement(sql);
                rs          =   stmt.executeQuery();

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
              JDBCUtil.close(conn,stmt,rs);
            }


            for (int i=0; i<classnames.size(); i++)
            {
                try
                {
                    Class c = Class.forName((String)classnames.get(i));
                    Constructor constructor = c.getConstructor(new Class[] {HttpServletRequest.class});
                    Object impl = constructor.newInstance(new Object[] {request});

                    if(impl instanceof DeploymentSection)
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
