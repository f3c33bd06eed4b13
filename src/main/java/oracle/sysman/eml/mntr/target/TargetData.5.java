package oracle.sysman.eml.mntr.target;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetData
{
  private static final Category m_log = Category.getInstance( TargetData.class );

  /**
   * Returns a two-entry map with keys "numUnconfigTargets" and "numBrokenCA". Both keys are always
   * present, and each value is either a positive Integer or null.
   */
  private static Map getCounts( BajaContext bajaContext, Page page, TargetListData ctr )
  {
    Map objects = new HashMap(2); // only 2 objects
    int numUnconfigTargets = 0, numBrokenCA = 0;
    String targetType = null;

    // Jdbc connection for calling GET_ADDTNL_FOLDER_DETAILS
    OracleConnection conn          = null;
    OracleCallableStatement stmt   = null;
    ResultSet result         = null;
    ResultSet unconfigTargetsCur = null;
    ResultSet brokenCACur    = null;
    // Only cases 1 and 2 query the repository. For any other _type, both counts stay 0 and both
    // map values come back null.
    int caseNumber = ctr._type;
    String ctxType = (String) page.getProperty("ctxType");
    ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );


    try
    {
      if(caseNumber == 1 || caseNumber == 2)
      {
        ConnectionService connSrv =(ConnectionService)oracle.sysman.emSDK.svc.ServiceUtil.getService(bajaContext,ConnectionService.class.getName());
        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

        String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

        // A null list of folder types becomes an empty array, so the SQL collection is bound with
        // zero elements.
        if(targetTypes == null) {
          targetTypes = new String[0];
        }

        // Convert into Oracle TargetTypesArr
        ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
        // This needs the SMP_EMD_STRING_ARRAY collection type to be visible on this connection. If
        // it is not, the catch block logs the error and both counts stay 0.
        ARRAY targetTypesArr = new ARRAY( descriptor,conn,targetTypes );
      if("Hosts".equals(ctxType)){
  
      }
      // Any ctxType other than "Databases" or "All Targets" is queried as "host". For example,
      // "Systems" becomes host.
      targetType = "host";
      if("Databases".equals(ctxType))
        targetType = "oracle_database";
      if("All Targets".equals(ctxType))
        targetType = null;
        // Get folder details
        stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_addtnl_folder_details(?,?,?,?); end;");
        // "All Targets" sends SQL NULL as the type filter, not a string.
        if(targetType == null){
          stmt.setNull(1,java.sql.Types.VARCHAR);
        }
        else
          stmt.setString(1,targetType);
        // The parameter order must match the procedure signature: type, type array, then two out
        // cursors.
        stmt.setARRAY(2,targetTypesArr);
        stmt.registerOutParameter(3,OracleTypes.CURSOR);
        stmt.registerOutParameter(4,OracleTypes.CURSOR);

        // Execute the sql
        stmt.execute();

        unconfigTargetsCur = stmt.getCursor(3);
        // Only the first row of each cursor is read. A cursor that is null or empty leaves its
        // count at 0.
        if (unconfigTargetsCur != null && unconfigTargetsCur.next())
        {
          int countIdx = unconfigTargetsCur.findColumn("num_unconfig_targets");
          numUnconfigTargets = unconfigTargetsCur.getInt(countIdx);
        }

        brokenCACur = stmt.getCursor(4);
        if(brokenCACur != null && brokenCACur.next())
        {
          int countIdx = brokenCACur.findColumn("num_broken_ca");
          numBrokenCA =brokenCACur.getInt(countIdx); 
          
        }
      }
    }
    catch(Exception e)
    {
      // Any failure, including a failed connection, is only logged. The page still renders, and
      // the counts stay at whatever was read before the failure.
      m_log.error( e );
    }
    finally
    {
      // The cursors are closed before the statement and connection that produced them.
      JDBCUtil.close(brokenCACur);
      JDBCUtil.close(unconfigTargetsCur);
      JDBCUtil.close(conn,stmt);
    }
    // A zero or negative count is stored as null. The node builders below treat null as "show
    // nothing".
    if(numUnconfigTargets <= 0)
      objects.put("numUnconfigTargets", null);

    else
      objects.put("numUnconfigTargets", new Integer(numUnconfigTargets));

    if(numBrokenCA <=0)
      objects.put("numBrokenCA", null);
    else
      objects.put("numBrokenCA", new Integer(numBrokenCA));

    return objects;

  }

  // method to get unconfig targets node
  private static UINode getUnconfigTargetsNode(BajaContext bajaContext, Page page, TargetListData ctr, Integer unConfigTargetsNum)
  {
    // A null or non-positive count yields no node at all.
    if(unConfigTargetsNum == null || unConfigTargetsNum.intValue() <= 0)
      return null;
    int caseNumber = ctr._type;
    ResourceBundle emdRb = NLSUtil.getBundle( EmdConfigMsg.class.getName(), bajaContext.getServletRequest() );
    RowLayoutBean row =  new RowLayoutBean();
    CellFormatBean  cfb = new CellFormatBean();
    cfb.setHAlign("right");
    String ctxType = (String)page.getProperty("ctxType");
    // Case 2 in the "Hosts" folder returns an empty row, not null. Every other case except 1 also
    // falls through to an empty row.
    if(caseNumber == 1 || (caseNumber == 2 && !ctxType.equals("Hosts")) )
    {
      // "Total number of Unconfigured Targets:"
      StyledTextBean stb = new StyledTextBean("OraPromptText");
      stb.setText(emdRb.getString("TOT_UNCONF_TGTS"));
      row.addIndexedChild(0,cfb);
      row.addIndexedChild(1,stb);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(20);

      CellFormatBean  cfb1 = new CellFormatBean();
      cfb1.setHAlign("left");

      // create the LinkBean
      LinkBean lb = new LinkBean();
      // The count is concatenated with an empty string to turn it into the link text. For example,
      // 7 becomes "7".
      lb.setText(""+unConfigTargetsNum.intValue());

      ArrayMap pageParams = new ArrayMap(1);
      pageParams.put("ctxType", ctxType);
      // The link carries the folder's ctxType, so the unconfigured-targets page opens in the same
      // folder context.
      lb.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/targetUnconfig") , pageParams, null));
    
      row.addIndexedChild(2,spacer);
      row.addIndexedChild(3,cfb1);
      row.addIndexedChild(4,lb);
    }
    return row;
  }


  // method to get broken CA's
  private static UINode getBrokenCAsNode(BajaContext bajaContext, Page page, TargetListData ctr, Integer brokenCANum)
  {
    // A null or non-positive count yields no node. Other case numbers return an empty row.
    if(brokenCANum == null || brokenCANum.intValue() <= 0)
      return null;
    int caseNumber = ctr._type;
    String targetType = null;
    ResourceBundle jobResource = NLSUtil.getBundle( JobsResource.class.getName(), bajaContext.getServletRequest() );
    RowLayoutBean row =  new RowLayoutBean();
    CellFormatBean  cfb = new CellFormatBean();
    String ctxType = (String)page.getProperty("ctxType");
      if("Hosts".equals(ctxType)){
    
    }
    // The target type is resolved the same way as in getCounts, except that "All Targets" keeps
    // "host" here. This means the fixCA filter for that folder is "host".
    targetType = "host";
    
    if("Databases".equals(ctxType))
      targetType = "oracle_database";
    
    if(caseNumber == 1 || caseNumber == 2)
    {
      cfb.setHAlign("right");

      // broken corrective actions label
      StyledTextBean stb = new StyledTextBean("OraPromptText");
      stb.setText(jobResource.getString("JOBS_SUBTAB_BROKEN_CA"));
      row.addIndexedChild(0,cfb);
      row.addIndexedChild(1,stb);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(20);

      CellFormatBean  cfb1 = new CellFormatBean();
      cfb1.setHAlign("left");

      // create the LinkBean
      LinkBean lb = new LinkBean();
      lb.setText(""+brokenCANum.intValue());
      // modify the link destination
        if(caseNumber == 2)
        {
          Map props = new HashMap();
          props.put("filterPolicyType", "");
          props.put("ctxType", ctxType);
          props.put("filterTgtType", targetType);
          lb.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bajaContext, "jobs/fixCA"), props));
        }
        if(caseNumber == 1)
        {
          ArrayMap pageParams = new ArrayMap(1);
          pageParams.put("ctxType", ctxType);
          lb.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "jobs/fixCA"), pageParams, null));
        }


      row.addIndexedChild(2,spacer);
      row.addIndexedChild(3,cfb1);
      row.addIndexedChild(4,lb);

    }

    return row;

  }

  private static UINode getAddButtonNode(BajaContext bajaContext, Page page,TargetListData ctr)
  {
    // get folder context info
    String ctxType = (String)page.getProperty("ctxType");

    // get servlet's session for fetching data cache
    HttpSession session = bajaContext.getServletRequest().getSession();
    HttpServletRequest request=bajaContext.getServletRequest();
    // get reference to the local cache manager
    CacheManager cacheMgr = (CacheManager)oracle.sysman.emSDK.svc.ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // get a reference to the data cache
    String cacheName = getCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    int caseNumber = ctr._type;
    // get resource bundle
    ResourceBundle sdkUIRb = NLSUtil.getBundle( SDKUIMsg.class.getName(), bajaContext.getServletRequest() );
    ResourceBundle commonRb = NLSUtil.getBundle( CommonResourceBundle.class.getName(), bajaContext.getServletRequest() );

    RowLayoutBean row =  new RowLayoutBean();
    row.setHAlign("right");


    // create the buttons
    SubmitButtonBean goBtn = new SubmitButtonBean(commonRb.getString("GO"));
    // The Go and Add buttons both submit event "add" under the name "event". The choice list, when
    // one is present, is what tells the handler which type to add.
    goBtn.setName("event");
    goBtn.setEvent("add");
    SubmitButtonBean addBtn = new SubmitButtonBean(commonRb.getString("ADD"));
    addBtn.setName("event");
    addBtn.setEvent("add");
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(5);

    if(caseNumber==1)
    {
      ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );

      // choice of target types to add, oracle_database selected by default
      ChoiceBean ch = new ChoiceBean("typeChoice");
      ch.setID("typeChoice");

      String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
      // Only the first 15 entries of the type array are offered. The array must have at least 15
      // rows, or the index throws.
      for(int i = 0; i< 15; i++)
      {
        String typeName = typeArray[i][0];
        String typeDisplayName = typeArray[i][1];
        String localizedDisplayName=TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),typeName);
        // The localized label is used when there is one. Otherwise the display name from the type
        // array is kept.
        typeDisplayName=(localizedDisplayName!=null)?localizedDisplayName:typeDisplayName;
        OptionBean opt = new OptionBean();
        // Each option is added at index i, and oracle_database is preselected.
        if(typeName.equals("oracle_database"))
          opt.setSelected(true);
        opt.setText(typeDisplayName);
        opt.setValue(typeName);
        ch.addIndexedChild(i,opt);
      }

      StyledTextBean styledText = new StyledTextBean("OraPromptText");
      styledText.setText(commonRb.getString("ADD"));
      styledText.setLabeledNodeID("typeChoice");
      row.addIndexedChild(0,styledText);
      row.addIndexedChild(1,spacer);
      row.addIndexedChild(2,ch);
      row.addIndexedChild(3,goBtn);
    }
    else if((caseNumber==7))
    {
      ChoiceBean ch=new ChoiceBean("typeChoice");
      ch.setID("typeChoice");
      ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class,null);
      int numType=0;
      ConfigHandlerManager cfm=ConfigHandlerManager.getInstance(servletContext);
      String[] typeList = cfm.getAllowAddTypes("Systems");
      Link[] linkList = cfm.getAllowAddLinks("Systems");
      ArrayList defaultTypes=new ArrayList();
      TargetType tType=new TargetType();
      tType.setType("generic_system");
      tType.setTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(request,"generic_system"));
      defaultTypes.add(tType);
      // The getTypesList result is treated as an array of TargetType objects.
      Object[] typesArray= getTypesList(request,defaultTypes,typeList,linkList,true);
      boolean genSystemOnly=false;

      if(typesArray!=null)
      {
        // When generic_system is the only type, a plain Add button is shown and no choice list
        // appears. A null result leaves the row empty.
        if(typesArray.length==1)
        {
          TargetType type=(TargetType)typesArray[0];
          if(type!=null && "generic_system".equalsIgnoreCase(type.getType()))
          {
            genSystemOnly=true;
            row.addIndexedChild(0,addBtn); // add for only one type
          }
        }
      	
        // With several types, each option is placed at the next free index through numType, and
        // generic_system is preselected.
        if(!genSystemOnly)
        {
          for(int i=0;typesArray!=null && i<typesArray.length;i++)
          {
          	TargetType type=(TargetType)typesArray[i];
            OptionBean opt=new OptionBean();
            opt.setText(type.getTypeDisplayName());
            opt.setValue(type.getType());
            if(type.getType().equalsIgnoreCase("generic_system"))
              opt.setSelected(true);
            ch.addIndexedChild(numType++,opt);
         }

        StyledTextBean styledText = new StyledTextBean("OraPromptText");
        styledText.setText(commonRb.getString("ADD"));
        styledText.setLabeledNodeID("typeChoice");
        row.addIndexedChild(0,styledText);
        row.addIndexedChild(1,spacer);
        row.addIndexedChild(2,ch);
        row.addIndexedChild(3,goBtn);
        }
      }
    }
    else if(caseNumber == 6)
    {

      ChoiceBean ch=new ChoiceBean("typeChoice");
      ch.setID("typeChoice");
      ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class,null);
      ConfigHandlerManager cfm=ConfigHandlerManager.getInstance(servletContext);
      String[] typeList = cfm.getAllowAddTypes("Services");
      Link[] linkList = cfm.getAllowAddLinks("Services");
      ArrayList defaultTypes=new ArrayList();
      // These four service types are the defaults passed to getTypesList together with the
      // configured "Services" types and links.
      String[] dTypes={"generic_service","aggregate_service","website","formsapp"};
      for(int i=0;i<dTypes.length;i++)
      {
      	TargetType tType=new TargetType();
        tType.setType(dTypes[i]);
        tType.setTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(request,dTypes[i]));

        defaultTypes.add(tType);
      }
      
      Object[] typesArray= getTypesList(request,defaultTypes,typeList,linkList,true);
      int numType=0;
        // generic_service is preselected. If typesArray is null, the prompt and Go button still
        // render with an empty choice list.
        for(int i=0;typesArray!=null && i<typesArray.length;i++)
        {
          TargetType type=(TargetType)typesArray[i];
          OptionBean opt=new OptionBean();
          opt.setText(type.getTypeDisplayName());
          opt.setValue(type.getType());
          if(type.getType().equalsIgnoreCase("generic_service"))
            opt.setSelected(true);
          ch.addIndexedChild(numType++,opt);
        }
   
      StyledTextBean styledText = new StyledTextBean("OraPromptText");
      styledText.setText(commonRb.getString("ADD"));
      styledText.setLabeledNodeID("typeChoice");
      row.addIndexedChild(0,styledText);
      row.addIndexedChild(1,spacer);
      row.addIndexedChild(2,ch);
      row.addIndexedChild(3,goBtn);
    }
    else
    {
      ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );
      // Other cases show Add only for a folder that holds exactly one target type. A folder with
      // no types or several types gets an empty row.
      String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
      // return empty row
      if(targetTypes == null)
        return row;

      // show the ADD button only if exactly one target type can be added to the folder
      int ntypes = targetTypes.length;
      if(ntypes != 1)
        return row;
      // the folder's type must be one of the known target types
      String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
      // The folder's single type is compared against column 0, the type name, of each row. If
      // nothing matches, the row falls through empty.
      for(int i = 0; i< typeArray.length; i++)
      {
        if(typeArray[i][0].equals(targetTypes[0]))
        {
          row.addIndexedChild(0,addBtn); // add for only one type
          return row;

        }
      }

    }

  return row;

  }



}
