/*
 * Builds and serves an eleven-column, sortable table of a segment's policies for either a target
 * or a template monitoring page. initTable builds the table once: it calls populateTable, which
 * feeds each policy through addPolicyToTable to fill one row with display text, an image path and
 * navigation URLs. It then calls initSortBy to restore the sort kept in the session, and stores
 * this object on the segment bean. During rendering, selectValue answers lookup keys from the
 * current row (m_rowIndex) and from per-instance state. That state includes privilege flags, image
 * paths and button labels.
 */
package oracle.sysman.eml.metrics.target;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.policy.OnlineHelp;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class PoliciesSegmentViewBean extends UIXDataSource
{

  /**
   * Column positions used by setDataAt, getDataAt and the sort keys; they must stay below
   * S_NUM_COLS.
   */
  public static final int S_COLIDX_POLICYRULE = 0;
  public static final int S_COLIDX_SEVERITY = 1;
  public static final int S_COLIDX_CATEGORY = 2;
  public static final int S_COLIDX_SCHEDULE = 3;
  public static final int S_COLIDX_DESCRIPTION = 4;
  public static final int S_COLIDX_DISABLED = 5;
  public static final int S_COLIDX_EDITSETTINGSDEST = 6;
  public static final int S_COLIDX_VIEWSETTINGSDEST = 7;
  public static final int S_COLIDX_SCHEDULEDEST = 8;
  public static final int S_COLIDX_POLICYGUID = 9;
  public static final int S_COLIDX_HELPDESC = 10;

 private static Category logger = Category.getInstance("em.ecm.PolicyAddPolicies.bean");

  private static final int S_NUM_COLS = 11;
  /**
   * One type code per column, in the order of the S_COLIDX constants; the constructor reads it to
   * choose each column's comparator.
   */
  private static int[] m_colTypes = {
		  0,0,0,0,0,0,101,0,0,0,0
  };

  private PoliciesSegmentBean m_policiesSegmentBean = null;
  private String m_type = null;
  private String m_infoImg = "";
  private String m_checkImg = "";
  private String m_editSettingsImg = "";
  private String m_viewSettingsImg = "";
  private String m_contextPath = null;
  /**
   * Starts true and is reset from the segment bean in initTable, so it holds the mode-specific
   * privilege only after that call.
   */
  private boolean m_hasPrivs = true;
  private ResourceBundle m_rb = null;
  private String m_removeBtnLabel = null;
  private String m_addBtnLabel = null;
  private  Locale m_locale =  Locale.getDefault();

  public PoliciesSegmentViewBean(PoliciesSegmentBean pSegmentBean,
                          HttpServletRequest request)
  {
    // Sizes the data source to eleven columns and pages it in blocks of 25 rows.
    super(S_NUM_COLS);
    setBlockSize(25);
	// The locale field is per instance, so each request's bean keeps its own client locale.
	m_locale = NLSUtil.getClientLocale(request);
	m_rb = ResourceBundle.getBundle( PolicyJspMsg.class.getName(), m_locale);
    m_policiesSegmentBean = pSegmentBean;
    if (pSegmentBean != null)
    {
      m_type = pSegmentBean.getType();
    }
    // The template segment gets template-specific add and remove labels; any other type, including
    // a null bean, falls to the generic labels.
    if ("templateMetricThresholdsSegment".equals(m_type))
    {
      m_addBtnLabel = m_rb.getString("BTN_ADDPOLICIES_TO_TEMPLATE");
      m_removeBtnLabel = m_rb.getString("BTN_REMOVE_FROM_TEMPLATE");
    }
    else
    {
        m_addBtnLabel = m_rb.getString("BTN_ADDPOLICIES");
        m_removeBtnLabel = m_rb.getString("BTN_REMOVE");
    }
    // Every column is marked sortable with status 1, the status initSortBy later replaces for the
    // sorted column. Because the else belongs only to the type-2 test, codes other than 2 end on a
    // string comparator, and every entry in m_colTypes is 0 or 101.
    for (int i = 0; i < S_NUM_COLS; ++i)
    {
      setColumnSortingStatus(i, 1);
      if (m_colTypes[i] == 1)
      {
        setComparator(i, new UIXDataSourceComparatorLong(i));
      }
      if (m_colTypes[i] == 2)
      {
        setComparator(i, new UIXDataSourceComparatorDate(i,m_locale));
      }
      else
      {
        setComparator(i, new UIXDataSourceComparatorString(i));
      }
    }
  }

  /**
   * Restores the sort column and direction stored in the session under attribute names prefixed
   * with the segment type, so target and template segments keep separate sorts.
   */
  public void initSortBy(PageSegmentContext pageSegmentContext)
  {
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

      PoliciesSegmentBean pSegmentBean =
      (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
      String attrPrefix = pSegmentBean.getType();

      String idx = (String)request.getSession().getAttribute(
                                attrPrefix + "policySegmentSortIdx");
      String asc =(String)request.getSession().getAttribute(
                                attrPrefix +  "policySegmentSortAsc");

      // A missing index defaults to column 0, and a missing direction means ascending; a
      // non-numeric index makes parseInt throw NumberFormatException.
      int colIdx = ((idx!=null)?Integer.parseInt(idx):0);
      boolean isAsc  =((asc==null||asc.equals("true"))?true:false);

      // Status 2 marks an ascending sort and 3 a descending one. An empty table returns before
      // sorting, leaving every column at the constructor's status 1.
      int sortState = 2;
        //handle sorting
      if (getLength() < 1)
      {
          return;
      }
      if(!isAsc) sortState = 3;
      sort(colIdx, isAsc);
      setColumnSortingStatus(colIdx, sortState);
  }

  public String getSegmentBeanType()
  {
    return m_type;
  }


  /**
   * Adds a row for each policy of type 2 in the map, stopping once the configured row limit is
   * passed. Returns an empty Hashtable normally, or one holding titleText and mainText when the
   * limit was hit.
   */
  public Hashtable populateTable(
            PageSegmentContext pageSegmentContext,
			Map PolicyObject,String segmentType )
  {
	Hashtable errors = new Hashtable();

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    HttpSession session = request.getSession();
    m_contextPath = request.getContextPath();
	// Refreshes the locale and the context-path-based image paths from this request, since the
	// constructor leaves the images empty.
	m_locale = NLSUtil.getClientLocale(request);

    m_infoImg = m_contextPath + "/images/infoicon_active.gif";
    m_editSettingsImg = m_contextPath + "/images/updateicon_enabled.gif";
    m_viewSettingsImg = m_contextPath + "/images/eyeglasses.gif";
    m_checkImg = m_contextPath + "/images/exists_not_clickable.gif";

    int maxNumRows = SearchUtil.getMaxNumRows(session.getServletContext());
    // One is taken off the configured maximum here because the counter below starts at -1 and
    // holds a zero-based row index, so the limit check fires only past the configured size.
    maxNumRows--;

	// Rows follow the map's key iteration order; later sorting by initSortBy reorders them.
	Iterator iterator =PolicyObject.keySet().iterator();
	Hashtable row =null;
	int numRowsRetrieved = -1;
	while(iterator.hasNext())
	{
		String keyPolicyGuid = (String)iterator.next();
		Policy policy = (Policy) PolicyObject.get(keyPolicyGuid);

    // Policies whose type is not 2 are skipped and do not count toward the row limit.
    if(policy.getPolicyType() != 2)continue;

	  //checking for maxnum of rows
   	  if (++numRowsRetrieved > maxNumRows)
      {
            String msg = SearchUtil.getMaxRowsExceededMsg(session.getServletContext(), request, (String)null);
            errors.put("titleText",m_rb.getString("MAX_ROWS"));
            errors.put("mainText", msg);
            break;
      }
		addPolicyToTable(policy, pageSegmentContext);
	}

      return errors;
  }

 /**
  * Removes every row whose GUID column matches pGuid, so re-adding a policy replaces its row. The
  * result is false in every case, and addPolicyToTable ignores it.
  */
 private boolean removeExistingPolicy(String pGuid)
 {
     for(int i=0;i<this.getLength();i++)
     {
        String exGuid = (String)getDataAt(i,9);
        if(exGuid.equals(pGuid))
        {
           removeRow(i);

        }
     }

     return false;
 }

 /**
  * Appends one row for the policy, after dropping any existing row with its GUID. Request
  * parameters supply the target or template context used in the view, edit and schedule URLs.
  */
 public void addPolicyToTable(Policy     policy,  PageSegmentContext pageSegmentContext)
 {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    PoliciesSegmentBean pSegmentBean =
    (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
    String segmentType = pSegmentBean.getType();

    String pGuid = policy.getPolicyGuid();
    removeExistingPolicy(pGuid);

    String target=null; String type=null; String ctxType = null;
    String templateTargetType=null; String templateName=null; String mode=null;
    String returnPage=null;
    String targetType=null;

   // In the template segment, the mode parameter is dereferenced without a null check, so it must
   // be present in the request.
   if("templateMetricThresholdsSegment".equals(segmentType))
   {
     templateTargetType = request.getParameter("templateTargetType");
     templateName = request.getParameter("templateName");
     mode = request.getParameter("mode");
     returnPage = "metrics/template/policies";
	 targetType = templateTargetType;

     // For create and createLike, the name comes from the Template model bean; an empty or null
     // name falls back to the localized LBL_UNDEFINED label.
     if(mode.equals("createLike") || mode.equals("create"))
     {
          templateName = ((Template)((PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean()).getModelBean()).getName();
          if(templateName == null ||  templateName.length() ==0 )
          {
            ResourceBundle rb = ResourceBundle.getBundle(
                                    PolicyJspMsg.class.getName(),
                                    NLSUtil.getClientLocale(
                                                pageSegmentContext.getHttpServletRequest()));

            templateName = rb.getString("LBL_UNDEFINED");
          }
     }
     if(mode.equals("copyMode"))
     target = request.getParameter("target");

   }
   else
   if("targetMetricThresholdsSegment".equals(segmentType))
    {
     target = request.getParameter("target");
     type = request.getParameter("type");
     ctxType = request.getParameter("ctxType");
     returnPage = "metrics/target/policies";
	 targetType = type;
     }

   // The new row's index is the length before addRows, so it is the last row.
   int i = getLength();
   addRows(1);

   // Missing text fields become empty strings, so the table and the URL builders never receive
   // null for them.
   String policyGuid = (policy.getPolicyGuid()==null)?"":policy.getPolicyGuid();
   String description = (policy.getDescription()==null)?"":policy.getDescription();
   MonitoringSettings MSBean = pSegmentBean.getMonitoringSettings();
   String schedule = MonitoringSettingsUtil.getCollectionScheduleString(request,MSBean,policy);
   boolean isEnabled = (policy.getIsEnabled()>0)?true:false;
   String category = (policy.getCategory()==null)?"":policy.getCategory();
   String categoryDisplay = (policy.getCategoryDisplay()==null)?"":policy.getCategoryDisplay();
   String policyName = (policy.getPolicyName() == null)?"":policy.getPolicyName();
   String policyNameDisplay = (policy.getPolicyNameDisplay() == null)?"":policy.getPolicyNameDisplay();
   String owner = (policy.getOwner() == null)?"":policy.getOwner();
   String detailLink = policy.getDetailedUrlLink();

   int severity = policy.getViolationLevel();
   String MetricName = null;

   // collName stays empty unless the policy is transposed; it is passed with each agent-side
   // metric GUID to look up a collection config.
   String collName =(policy.getIsTransposed()==0)?"": policy.getCollName();
   // use the name of the first agent side metric that has a collection config
   Map policyAgentSideMetricMap = policy.getPolicyAgentSideMetricMap();

   // The map's iteration order decides which agent-side metric counts as first. If none has a
   // config, or the map is empty, the policy's own metric name is used.
   if (! policyAgentSideMetricMap.isEmpty())
   {
      Iterator iter = policyAgentSideMetricMap.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry)iter.next();
        PolicyAgentSideMetric policyAgentSideMetric = (PolicyAgentSideMetric)entry.getValue();
        String agentSideMetricGuid = policyAgentSideMetric.getAgentSideMetricGuid();

        CollectionConfig collectionConfig = MSBean.getCollectionConfig(agentSideMetricGuid, collName);
        if (collectionConfig != null)
        {
          MetricName = policyAgentSideMetric.getAgentSideMetricName();
          break;
        }
      }
   }
   if(MetricName == null)
	   MetricName = policy.getMetricName();

   setDataAt(i,S_COLIDX_POLICYGUID, policyGuid);
  setDataAt(i, S_COLIDX_POLICYRULE, policyNameDisplay);

  String sevText=  PolicyJspUtil.getSeverityText(severity,m_locale);
  setDataAt(i, S_COLIDX_SEVERITY, sevText);

  setDataAt(i, S_COLIDX_CATEGORY, categoryDisplay);

  setDataAt(i, S_COLIDX_DESCRIPTION, description);

  // The disabled column holds the check image only for disabled policies, and null for enabled
  // ones (getIsEnabled greater than 0).
  String dImg = (isEnabled==true)?null:m_checkImg;

  setDataAt(i, S_COLIDX_DISABLED, dImg);

  setDataAt(i, S_COLIDX_SCHEDULE, schedule);

  String policyViewSettingsURL = PolicyJspUtil.getViewSettingsDest(request,policyGuid,policyName,type,templateTargetType,
		  				target,templateName,ctxType,mode,"doViewObject");
  setDataAt(i,S_COLIDX_VIEWSETTINGSDEST,policyViewSettingsURL);

  String policyEditSettingsURL = PolicyJspUtil.getEditSettingsDest(request,policyGuid,policyName,type,target,ctxType,
		  					templateTargetType,templateName,mode,returnPage,"doEditObject");
  setDataAt(i,S_COLIDX_EDITSETTINGSDEST,policyEditSettingsURL);

 //handling context help icon
  String helpDesc =null;
  // The result may be null; selectValue's RENDER_HELPICON key turns a null into "false".
  helpDesc =  OnlineHelp.getHelpDesc(request, pageSegmentContext.getHttpServletResponse(),
	               targetType, category, policyName, owner, detailLink);
  setDataAt(i, S_COLIDX_HELPDESC, helpDesc);



  String newPage = null;
  HashMap newProp  = new HashMap();

  // Picks the collection-settings page and its parameters by segment type. For any other segment
  // type, newPage stays null and only metric, rule and returnUrl are put.
  if(segmentType.equals("targetMetricThresholdsSegment"))
       {
            newPage = "metrics/target/collectionSettings";
            newProp.put("target",target);
            newProp.put("type",type);

        }
        else
        if(segmentType.equals("templateMetricThresholdsSegment"))
        {
             newPage = "metrics/template/collectionSettings";

            // The template name is passed only when the template already exists, that is, outside
            // create and createLike; copyMode also carries the target.
            if(templateName !=null && !mode.equals("create") && !mode.equals("createLike"))
              newProp.put("templateName", templateName);

            newProp.put("templateTargetType", templateTargetType);
            newProp.put("mode", mode);
            if(mode.equals("copyMode") && target!=null)
            {
              newProp.put("target", target);

            }
        }

        newProp.put("metric",MetricName);
        newProp.put("rule",policyName);
        newProp.put("returnUrl",returnPage);

  String scheduleURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, newPage), newProp,  null);

       setDataAt(i,S_COLIDX_SCHEDULEDEST,scheduleURL);


    }

  /**
   * Builds the table only when the segment bean holds no table data, then caches this object on
   * the bean. Later calls skip the build and return an empty Hashtable. A null MonitoringSettings
   * also yields an empty table and no caching.
   */
  public Hashtable initTable(PageSegmentContext pageSegmentContext)
  {
     Hashtable errors = new Hashtable();
     HttpServletRequest request = pageSegmentContext.getHttpServletRequest();


     MonitoringSettings monitoringSettings =null  ;
     pageSegmentContext.setFileName("metrics/target/policiesSegment");
     PoliciesSegmentBean pSegmentBean =
      (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
     String segmentType = pSegmentBean.getType();
     String mode = request.getParameter("mode");
     // The privilege flag depends on the request's mode and drives the instruction text, add
     // button, edit and details keys in selectValue.
     m_hasPrivs = pSegmentBean.getHasPrivs(mode);

     UIXDataSource tableData = pSegmentBean.getPoliciesTableData();

     if(tableData ==null)
      {
        monitoringSettings = pSegmentBean.getMonitoringSettings();

       if(monitoringSettings !=null)
       {
          Map policyMap = monitoringSettings.getPolicyMap();

           Policy[] policies  = new Policy[policyMap.size()];
           policyMap.values().toArray(policies);

           // Sorting must follow population, because initSortBy returns early on an empty table.
           errors = populateTable(pageSegmentContext,policyMap, segmentType);

           initSortBy(pageSegmentContext);
           pSegmentBean.setPoliciesTableData(this);

         }
  }

    return errors;
  }

  /**
   * Maps a rendering key to a value. Row keys read the current render row m_rowIndex, per-instance
   * keys return fields set earlier, and unknown keys go to the superclass.
   */
  @Override
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
    if (select.equals("selection"))
    {
      retVal = getSelectionsOnPage();
    }
	else if(select.equals("templateInstr"))
    {
      String instr = "";
      if(m_hasPrivs)
          instr = m_rb.getString("INSTR_POLICIESTEMPLATE");
		 else
	   		 instr = m_rb.getString("INSTR_POLICIESTEMPLATEVIEW");

      retVal = instr;
    }
	else if(select.equals("targetInstr"))
    {
      String instr = "";
	  if(m_hasPrivs)
          instr = m_rb.getString("INSTR_POLICIESTARGET");
	  else
	    instr = m_rb.getString("INSTR_POLICIESTARGETVIEW");
      retVal = instr;
    }
    else if (select.equals("LBL_POLICYRULE"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULE);
    }
    else if (select.equals("LBL_SEVERITY"))
    {
      return getDataAt(m_rowIndex, S_COLIDX_SEVERITY);
    }
    else if (select.equals("LBL_CATEGORY"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_CATEGORY);
    }
    else if (select.equals("LBL_DESCRIPTION"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION);
    }
    else if(select.equals("CONTEXTHELP_DESCRIPTION"))
    {
	   retVal = getDataAt(m_rowIndex,S_COLIDX_HELPDESC);
    }
    else if (select.equals("LBL_SCHEDULE"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_SCHEDULE);
    }
    else if (select.equals("IMG_DISABLED"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_DISABLED);
    }
    else if (select.equals("IMG_INFORMATION"))
    {
      retVal = m_infoImg;
    }
    else if (select.equals("RENDER_HELPICON"))
    {
      retVal = (getDataAt(m_rowIndex, S_COLIDX_HELPDESC) !=null)?
             "true":"false";
    }

    else if (select.equals("RENDER_EDITSETTINGS"))
    {
      retVal = (m_hasPrivs ==true)?Boolean.TRUE:Boolean.FALSE;
    }
   	 else if (select.equals("RENDER_ADDBUTTON"))
    {
       retVal = (m_hasPrivs ==true)?"true":"false";
    }
    else if (select.equals("IMG_EDITSETTINGS"))
    {
      retVal = m_editSettingsImg;
    }
    else if (select.equals("DEST_EDITSETTINGS"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_EDITSETTINGSDEST);
    }
	 else if (select.equals("RENDER_DETAILS"))
    {
      retVal = (m_hasPrivs ==false)?Boolean.TRUE:Boolean.FALSE;
    }
	 else if (select.equals("IMG_DETAILS"))
    {
      retVal = m_viewSettingsImg;
    }
    else if (select.equals("DEST_DETAILS"))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_VIEWSETTINGSDEST);
    }
    else if (select.equals("DEST_SCHEDULE "))
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_SCHEDULEDEST );
    }
    else if (select.equals("SORT_POLICYRULE"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_POLICYRULE);
    }
    else if (select.equals("SORT_SEVERITY"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_SEVERITY);
    }
    else if (select.equals("SORT_CATEGORY"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_CATEGORY);
    }
    else if (select.equals("SORT_DESCRIPTION"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);
    }
    else if (select.equals("SORT_SCHEDULE"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_SCHEDULE);
    }
    else if (select.equals("SORT_DISABLED"))
    {
        retVal = getColumnSortingStatusString(S_COLIDX_DISABLED);
    }
    else if (select.equals("HIDDEN_POLICYGUID"))
    {
        retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYGUID);
    }
    else if (select.equals("S_REMOVE_BTN_LABEL"))
    {
        retVal = m_removeBtnLabel;
    }
    else if (select.equals("S_ADD_BTN_LABEL"))
    {
        retVal = m_addBtnLabel;
    }

    else
    {
      retVal = super.selectValue(context, select);
    }
    return retVal;
  }

  /**
   * Returns one map per visible row, with a Boolean "selected" that is true when the row's GUID is
   * in the selected items. Rows are counted from the one-based start index, so with start 26,
   * block 25 and 30 rows, indices 25 to 29 are read and the loop breaks at index 30.
   */
  public ArrayList getSelectionsOnPage()
  {
    ArrayList selected = new ArrayList();

    Vector  selectedItems = getSelectedItems();
    int length =0;
    int maxLen = this.getLength()-1;

     // In show-all mode, the count is the full length; otherwise it is one block. The maxLen check
     // stops at the last row either way.
     if(isShowAll() == true)
        length = getLength();
     else
	    length = getBlockSize();

    int firstRow = getStartIndex();
     for(int i =0 ; i< length; ++i)
     {
         int index = (firstRow-1)+ i;
         if(index > maxLen) break;

         HashMap hm = new HashMap();
         String pGuid = (String)getDataAt(index,S_COLIDX_POLICYGUID);
         boolean isSelected = selectedItems.contains(pGuid);

       hm.put("selected",new Boolean(isSelected));

       selected.add(hm);
      }
      return selected;
  }


    /**
     * Writes the throwable's full stack trace to the class logger at error level as a single
     * message.
     */
    protected static void logException(Throwable t) {
	StringWriter stack = new StringWriter(1000);
	t.printStackTrace(new PrintWriter(stack));
	logger.error(stack.toString());
    }


}
