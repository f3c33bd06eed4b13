/*
 * Holds the values the compliance details page shows for one selected node (a configuration
 * standard, type 0; a rule folder, type 2; or a rule, type 3) and fills them from the repository
 * database. populateViewViolationsPage runs the violations query for the node, narrowed to a
 * target name, and then builds the summary text from the counts it stored. For a rule it first
 * runs the definition query too, and the violations query then overwrites that query's title and
 * description. populateViewDetailsPage runs only the definition query. Both paths set the render
 * flags through setIsRenderedType before any query, and the page reads results through getters,
 * many of which return "true"/"false" strings. Localized names and texts fall back from the client
 * locale to English to the raw column value.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.action.ClientAction;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.jdbc.wrapper.OraclePreparedStatementWrapper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for storing all datafields required to
 * populate the new Consolidated Security details page.
 */
public class ComplianceDetailsPageData  {

  /* Logger for this class */
  private static Category logger = Category.getInstance(ComplianceDetailsPageData.class.getName());

  private String _CSGuid				= null;

  // private properties
  private int 			_selectedTab 	= 0;
  private String 		_selectedTabName 	= "";
  /**
   * Starts at "1" and is replaced with the counted targets by populateViewViolations; setSummary
   * passes it as argument {0}.
   */
  private String 		_targetsTested 	= "1";
  private String 		_rulesViolated 	= "";
  private String 		_violationCount 	= "";
  private String 		_description 	= "";
  private String 		_summary 		= "";
  private String 		_compliance 		= "";
  /**
   * Render flags held as the strings "true" and "false"; setIsRenderedType sets these three
   * together from the node type.
   */
  private String 		_renderScore 	= "false";
  private String 		_renderRule 	= "false";
  private String 		_renderRuleDetailsTab = "false";
  private String 		_renderTestHeader 	  = "true";
  private String 		_selectedNodeTitle = "";
  private ClientAction 	_tabLinkAction;
  private String 		_formSubmitDestination = "";
  /**
   * Set from the request in the constructor; the cigar image getters prefix their image paths with
   * it.
   */
  private String 		_contextPath 				= "";



  /**
   * Help destination for the node; stays null until a populate method sets it, and
   * getRenderHelpIcon reports "true" only once it is non-null.
   */
  private String 			_descrDest 			= null;
  private String 			_descrImg 			= null;
  private String 			_descrNoteDest	 	= null;
  private String 			_descrNoteImg 		= null;
  /**
   * Set only by populateViewViolations for a rule, true when the rule's warning text is not blank.
   */
  private boolean 		_renderNoteIcon 		= false;
  private	String 		_noteWarning 			= "";
  private	String 		_rulesNotEvaluated 	= "";
  private String 			_descrHelp 			= null;
  /**
   * populateViewViolations stores the raw type here and the localized label in _dTargetType, while
   * populateViewDetails stores the localized label here. For a rule the violations query runs
   * last, so when it finds a row the raw type wins.
   */
  private String 		_targetType 			= "";
  private String 		_dTargetType 			= "";
  private String 		_author 				= "";
  private String 		_keywords 			= "";
  private String 		_importanceLevel 		= "";
  private String 		_rationale 			= "";
  private String 		_recommendation 		= "";

  /**
   * Filled for a rule from the definition query; a definition run for a standard or folder sets it
   * to null.
   */
  private String			_policyGuid			= "";
private String          _objectGuid            = "";


  // Cigar..
  private String 			_cigarUsedImage 		= "";
  private String 			_cigarNotUsedImage 	= "";

  /**
   * Recomputed from _compliance each time their getters run; nothing else writes them.
   */
  private String 			_cigarUsedWidth		= "";
  private String 			_cigarNotUsedWidth 	= "";

  private String 			_detailsRuleDest 	= "";
  private String 			_detailsDest 		= "";
  private String 			_chartDest 			= "";

  /**
   * Set by hasParameters; together with _renderTest it decides getRenderTestHeader.
   */
  private boolean  		_renderParametersTable = false;
  private boolean 		_renderParamHeader 	  = false;
  private boolean 		_renderTest 		  = false;
  /**
   * Unlike the other flags, this one is returned as a Boolean object rather than a string.
   */
  private Boolean			_renderOperator 	  = Boolean.FALSE;
  private String 			_test 				  = "";
  /**
   * Condition codes read from the rule's policy row. populateViewDetails stores -1 for a standard,
   * a folder or a missing rule row, and only codes 1, 2 and 3 change the render flags.
   */
  private int _conditionType;
  private int _conditionOperator;

  private boolean 		_discloseSummary 	  = true;

  // Which type are we showing?
  private String 		_showType = "standard";

  /**
   * Last node passed to populateViewViolationsPage and its type code; -1 means no node has been
   * selected yet.
   */
  private  String  m_selectedGuid = null;
  private  int     m_selectedNodeType = -1;

  public String getSelectedGuid() {
    return m_selectedGuid;
  }

  public void setSelectedGuid(String guid) {
    m_selectedGuid = guid;
  }

  public int getSelectedNodeType() {
    return m_selectedNodeType;
  }

  public void setSelectedNodeType(int type) {
    m_selectedNodeType = type;
  }

  /**
   * Constuctor
   */
  public ComplianceDetailsPageData(HttpServletRequest request) {
    // Captures the context path once. The populate methods read request.getContextPath() again
    // themselves, while the cigar getters rely on this copy.
    setContextPath(request.getContextPath());

  }

  /**
   * get link Action
   */
  public ClientAction getTabLinkAction() {
    return this._tabLinkAction;
  }

  /**
   * set link Action
   */
  public void setTabLinkAction(ClientAction data) {
    this._tabLinkAction = data;
  }

  /**
   * Tab is selected
   */
  public int getSelectedTab() {
    return this._selectedTab;
  }

  /**
   * Set Tab will be selected
   */
  public void setSelectedTab(int data) {
    this._selectedTab = data;
  }

/**
   * Tab is selected
   */
  public String getSelectedTabName() {
    return this._selectedTabName;
  }

  /**
   * Set Tab will be selected
   */
  public void setSelectedTabName(String data) {
    this._selectedTabName = data;
  }

  /**
   * Number of Targets tested
   */
  public String getTargetsTested() {
    return this._targetsTested;
  }

  /**
   * Set Number of Targets tested
   */
  public void setTargetsTested(String cnt) {
    this._targetsTested = cnt;
  }

  /**
   * Number of Rules Violated
   */
  public String getRulesViolated() {
    return this._rulesViolated;
  }

  /**
   * Set  Number of Rules Violated
   */
  public void setRulesViolated(String cnt) {
    this._rulesViolated = cnt;
  }

  /**
   * Number of Violations
   */
  public String getViolationCount() {
    return this._violationCount;
  }

  /**
   * Set Number of Violations
   */
  public void setViolationCount(String cnt) {
    this._violationCount = cnt;
  }

  /**
   * Get Notewaring
   */
  public String getNoteWarning() {
    return this._noteWarning;
  }

  /**
   * Set Notewaring
   */
  public void setNoteWarning(String warningTxt) {
    this._noteWarning= warningTxt;
  }

  /**
   * Get Rules Not Evaluated
   */
  public String getRulesNotEvaluated() {
    return this._rulesNotEvaluated;
  }

  /**
   * Set  Rules Not Evaluated
   */
  public void setRulesNotEvaluated(String desc) {
    this._rulesNotEvaluated= desc;
  }


  /**
   * Description
   */
  public String getDescription() {
    return this._description;
  }

  /**
   * Set Description
   */
  public void setDescription(String desc) {
    this._description = desc;
  }

  /**
   * Compliance Score
   */
  public String getCompliance() {
    return this._compliance;
  }

  /**
   * Set Compliance score
   */
  public void setCompliance(String compliance) {
    this._compliance = compliance;
  }

  /**
   * Render Score section
   */
  public String getRenderScore() {
    return this._renderScore;
  }

  /**
   * Set Render Score Section
   */
  public void setRenderScore(String doRender) {
    this._renderScore = doRender;
  }

  /**
   * Render Rule Section
   */
  public String getRenderRule() {
    return this._renderRule;
  }

  /**
   * Set Render Rule Section
   */
  public void setRenderRule(String doRender) {
    this._renderRule = doRender;
  }

  /**
   * Render Rule Details Tabs
   */
  public String getRenderRuleDetailsTab() {
    return this._renderRuleDetailsTab;
  }

  /**
   * Set Render Rule Details Tabs
   */
  public void setRenderRuleDetailsTab(String doRender) {
    this._renderRuleDetailsTab = doRender;
  }


  /**
   * Render Parameters Header
   */
  public String getRenderParamHeader() {

    // Turns the boolean into "true" or "false" by string concatenation, matching the string-typed
    // render flags; getRenderParametersTable, getRenderTest and getDiscloseSummary do the same.
    return this._renderParamHeader+"";
  }

  /**
   * Set Render Parameters Header
   */
  public void setRenderParamHeader(boolean doRender) {
    this._renderParamHeader = doRender;
  }
  /**
   * Set the context path
   */
  public void setContextPath(String contextPath) {
    _contextPath = contextPath;
  }

  /**
   * Get the context path
   */
  public String getContextPath() {
    return _contextPath;
  }

  /**
   * get Cigar used image
   */
  public String getCigarUsedImage() {

    // Rebuilds the URL on each call from the context path stored by the constructor, so an empty
    // context path yields "/images/bar1.gif".
    _cigarUsedImage = _contextPath + "/" + "images/bar1.gif";
    return _cigarUsedImage;
  }

  /**
   * get Cigar used width
   */
  public String getCigarUsedWidth() {
    // Parses _compliance, which must hold an integer string such as the one populateViewViolations
    // stores. The expression reduces to the score itself, so a score of 73 gives a filled width of
    // "73".
    int usedWidth 			      = (100-(100-Integer.parseInt(_compliance)));
    _cigarUsedWidth = new Integer(usedWidth).toString();
    return _cigarUsedWidth;
  }


  /**
   * get Cigar not used image
   */
  public String getCigarNotUsedImage() {
    _cigarNotUsedImage = _contextPath + "/" + "images/bar0.gif";
    return _cigarNotUsedImage;
  }

  /**
   * get Cigar not used width
   */
  public String getCigarNotUsedWidth() {
    // Complement of the filled width: a score of 73 gives "27", so the two bar segments add up to
    // 100 for scores from 0 to 100.
    int notUsedWidth 			      = (100-Integer.parseInt(_compliance));
    _cigarNotUsedWidth = new Integer(notUsedWidth).toString();
    return _cigarNotUsedWidth;
  }

  /**
   * The nodes name
   */
  public String getSelectedNodeTitle() {
    return this._selectedNodeTitle;
  }

  /**
   * Set The nodes name
   */
  public void setSelectedNodeTitle(String title) {
    this._selectedNodeTitle = title;
  }


  /**
   * Get action url
   */
  public String getFormSubmitDestination() {
    return this._formSubmitDestination;
  }

  /**
   * set action url
   */
  public void setFormSubmitDestination(String  dest) {
    this._formSubmitDestination = dest;
  }

  /**
   * Show type of data
   */
  public String getShowType() {
    return this._showType;
  }

  /**
   * Set Show type of data
   */
  public void setIsRenderedType(int type) {

    // Maps the node type code to the show type and three render flags; only the standard shows the
    // score, and only a rule shows the rule section and detail tabs. Any other code, such as 1,
    // falls to the empty default and leaves all four values as they were.
    switch(type) {
    case 0: 	// standard
      _showType = "standard";
      _renderScore = "true";
      _renderRule = "false";
      _renderRuleDetailsTab = "false";
      break;
    case 2: // rule folder
      _showType = "folder";
      _renderScore = "false";
      _renderRule = "false";
      _renderRuleDetailsTab = "false";
      break;
    case 3: // rule
      _showType = "rule";
      _renderScore = "false";
      _renderRule = "true";
      _renderRuleDetailsTab = "true";
      break;
    default:
    }
  }

  /**
   * Target type
   */
  public String getTargetType() {
    return _targetType;
  }
  public void setTargetType(String tType) {
    _targetType = tType;
  }

  /**
   * Display target type
   */
  public String getDTargetType() {
    return _dTargetType;
  }
  public void setDTargetType(String dType) {
    _dTargetType = dType;
  }
  /**
   * Author
   */
  public String getAuthor() {
    return _author;
  }
  public void setAuthor(String tType) {
    _author = tType;
  }

  /**
   * Keywords
   */
  public String getKeywords() {
    return _keywords;
  }

  public void setKeywords(String tType) {
    _keywords = tType;
  }

public String getCSGuid() {
	return _CSGuid;
}

public void setCSGuid(String csGuid) {
	_CSGuid = csGuid;
}


  /**
   * policy guid
   */
  public String getPolicyGuid() {
    return _policyGuid;
  }
  public void setPolicyGuid(String pGuid) {
    _policyGuid = pGuid;
  }

  /**
   * object guid
   */
  public String getObjectGuid() {
      return _objectGuid;
    }
    public void setObjectGuid(String oGuid) {
    	_objectGuid = oGuid;
    }
  /**
   * Importance level
   */
  public String getImportanceLevel() {
    return _importanceLevel;
  }
  public void setImportanceLevel(String tType) {
    _importanceLevel = tType;
  }


  /**
   * rationale
   */
  public String getRationale() {
    return _rationale;
  }
  public void setRationale(String tType) {
    _rationale = tType;
  }


  /**
   * recommendation
   */
  public String getRecommendation() {
    return _recommendation;
  }
  public void setRecommendation(String tType) {
    _recommendation = tType;
  }

  public Boolean getRenderOperator() {
    return _renderOperator;
  }
  public void setRenderOperator(Boolean isrender) {
    _renderOperator = isrender;
  }

  public String getRenderParametersTable() {
    return _renderParametersTable+"";
  }

  public void setRenderParametersTable(boolean dorender) {
    _renderParametersTable=dorender;
  }

  /**
   * Render Test?
   */
  public String getRenderTest() {
    return _renderTest+"";
  }
  public void setRenderTest(boolean render) {
    _renderTest = render;
  }



  public String getTest() {
    return _test;
  }
  public void setTest(String test) {
    _test=test;
  }

  public String getDiscloseSummary() {
    return _discloseSummary+"";
  }
  public void setDiscloseSummary(boolean render) {
    _discloseSummary=render;
  }

  /**
   * Rendre test header
   */
  public String getRenderTestHeader() {
    // Computed rather than read from _renderTestHeader: the header shows for a rule with a test
    // (condition type 2 or 3) or with at least one policy parameter row.
    if (_renderTest || _renderParametersTable)
      return "true";
    else
      return "false";
  }

  public int getConditionType() {
    return _conditionType;
  }
  public void setConditionType(int type) {
    _conditionType=type;
  }

  public int getConditionOperator() {
    return _conditionOperator;
  }
  public void setConditionOperator(int op) {
    _conditionOperator=op;
  }

  /**
   * summary
   */
  public void setSummary(ResourceBundle rb, int type) {
    // Builds the summary line from a bundle pattern chosen by type, so it must run after
    // populateViewViolations has stored the counts and the localized target type. Arguments {0} to
    // {3} are targets tested, display target type, violation count and rules violated.
    MessageFormat mf = null;
	Object [] s_args = new Object[4];


	  s_args[0] = _targetsTested;
	  s_args[1] = _dTargetType;
	  s_args[2] = _violationCount;
	  s_args[3] = _rulesViolated;
    switch(type) {
    case 0: 	// standard
      mf = new MessageFormat(rb.getString("MSG_SSUMMARY"));
 break;
    case 2: // rule folder
      mf = new MessageFormat(rb.getString("MSG_FSUMMARY"));
      break;
    case 3: // rule
      // A rule's query returns a constant 0 for rules violated, so argument {3} is blanked for the
      // rule pattern.
      s_args[3] = "";
      mf = new MessageFormat(rb.getString("MSG_RSUMMARY"));
      break;
    default:
    }
    this._summary = mf.format(s_args);
  }

  /**
   * get summary
   */
  public String getSummary() {
    return this._summary;
  }

  /**
   * get details destination
   */
  public String getDetailsDest() {
    return _detailsDest;
  }

  public void setDetailsDest(String dest) {
    _detailsDest = dest;
  }

  /**
   * get detailed rule destination
   */
  public String getRuleDetailsDest() {
    return _detailsRuleDest;
  }

  public void setRuleDetailsDest(String dest) {
    _detailsRuleDest = dest;
  }

  /**
   * get compliance chart destination
   */
  public String getChartDest() {
    return _chartDest;
  }

  public void setChartDest(String dest) {
    _chartDest = dest;
  }

  /**
   *    get image
   */
  public String getDescrImg() {
    return _descrImg;
  }

  /**
   * get destination
   */
  public String getDescrDest() {
    return _descrDest;
  }

  /**
   *    get notes image
   */
  public String getDescrNoteImg() {
    return _descrNoteImg;
  }

  /**
   *    get render Notes icon
   */
  public boolean getRenderNoteIcon() {
    return _renderNoteIcon;
  }

  /**
   *   render help icon
   */
  public String getRenderHelpIcon() {
    String result="false";

    // The icon shows whenever a populate method stored a non-null help destination, whatever its
    // content.
    if (_descrDest!=null)
      result="true";

    return result;
  }

  public String getDescrHelp() {
    return _descrHelp;
  }


  /**
   * Populate data for the Compliance Details page.
   * @throw exception
   */
  public void populateViewViolationsPage(PageInfo pageInfo, String selGuid, String selTargetName,int type) throws Exception {

    HttpServletRequest request	= pageInfo.getServletRequest();
    pageInfo.getServletContext();
    // Bundle for the client locale, used at the end by setSummary.
    ResourceBundle  rb 		      = ResourceBundle.getBundle(ComplianceMsg.class.getName(),NLSUtil.getClientLocale(request));

    // Order matters: the render flags are set before the query, and the summary is built last
    // because it formats the counts that populateViewViolations stores.
    this.setSelectedGuid(selGuid);
    this.setSelectedNodeType(type);
    setIsRenderedType(type);
    populateViewViolations(pageInfo,selGuid,selTargetName,type);
    setSummary(rb,type);
  }


  /**
   * Populate data for the Compliance Details page.
   * @throw exception
   */
  public void populateViewDetailsPage(PageInfo pageInfo, String  guid,int type) throws Exception {
	  pageInfo.getServletRequest();
	  pageInfo.getServletContext();
	  // Sets the render flags for the type, then loads the node's definition; this path computes
	  // no violation counts and no summary.
	  setIsRenderedType(type);
	  populateViewDetails(pageInfo, guid, type);
  }
  

   /**
    * Sets _renderParametersTable to true when the policy has at least one parameter row; only the
    * first row is checked. Runs on the caller's open connection, which the caller closes.
    */
   private void hasParameters(Connection conn, String pGuid) throws SQLException {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      boolean hasParameters = false;
      // pGuid is a hex string; the query converts it with HEXTORAW.
      stmt = conn.prepareStatement(PolicyParametersSql);      
      stmt.clearParameters();
      stmt.setString(1, pGuid);      
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
          hasParameters = true;
      }
      setRenderParametersTable(hasParameters);
      stmt.close();
      rs.close();     
  }
  


  /**
   * Populate the page data.
   * @throw exception
   */
  public void populateViewViolations(PageInfo pageInfo, String guid,String selTargetName, int type) throws Exception{

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response         = pageInfo.getServletResponse();
    ServletContext      servletContext   = pageInfo.getServletContext();
    ResourceBundle  rb 		        = ResourceBundle.getBundle(ComplianceMsg.class.getName(),NLSUtil.getClientLocale(request));
    ConnectionService connSrv			  = (ConnectionService)ServiceUtil.getService (servletContext, ConnectionService.class.getName());
    Locale locale 			  = ComplianceJspUtil.getLocale(request);

    String name 			  = null;
    String desc 			  = null;
    String targetType 		  = null;
    int targetsTested 		  = 0;
    int score     			  = 0;
    int violationCount		  = 0;
    int rulesViolated 		  = 0;
    int rulesNotEvaluated     = 0;
    String title 			  = null;
    ResultSet rset 			  = null;
    OraclePreparedStatementWrapper stmt = null;
    String          sql               = null;
    // Language and country codes feed the message lookups that localize names, descriptions and
    // warnings.
    String          country           = ComplianceJspUtil.getCountry(request);
    String          lang              = locale.getLanguage();
    Connection      conn              = null;
    
    String author 					  = null;
    String owner 					  = null;
    int version					      = 0;

    String standardIName 				= null;
    String ruleFolderIName 				= null;
    String detailLink 					= null;
    String ruleIName					= null;
    String categoryName					= null;
    // Escaped before the "none" check; selTargetName must be non-null, since both escapeLike and
    // equals read it.
    String selectedTarget				= escapeLike(selTargetName);
    String warning						= null;

    // Choosing the "none" entry turns the target filter into the LIKE wildcard "%", which matches
    // every target name. Any other value has its LIKE wildcards escaped, so it matches only that
    // name.
    if(selTargetName.equals(rb.getString("CHOICE_NONE")))
     selectedTarget = "%";
    
    try {

      // Since the type is know we set the title and sql accordingly

      switch(type) {
      case 0: 	// standard
        title 		= rb.getString("HDR_STANDARD");
        sql 			= getStandardViolations;
        break;
      case 2: // rule folder
        title 		= rb.getString("HDR_FOLDER");
        sql 			= getRuleFolderViolations;
        break;
      case 3: // rule
        // For a rule the definition is loaded first, on its own connection. This method later
        // overwrites the description and node title that call sets, while author, keywords,
        // condition and parameter flags remain.
        populateViewDetails(pageInfo, guid,type);
        title 		= rb.getString("HDR_RULE");
        sql 			= getRuleViolations;
        break;
      default:
      }


      // Obtained after the rule-definition call above has closed its own connection, and closed in
      // the finally block.
      conn = connSrv.getConnection(request);


          // The wrapper binds by name: the queries refer to :lcode, :ccode, :sel_guid and
          // :target_name, some more than once, and the same four calls serve all three queries.
          stmt  = (OraclePreparedStatementWrapper)conn.prepareStatement(sql);

      int i=1;
      // set bind variables
      stmt.setStringAtName("lcode", lang);
      stmt.setStringAtName("ccode", country);
      stmt.setStringAtName("sel_guid", guid);
	  stmt.setStringAtName("target_name", selectedTarget);

      rset = stmt.executeQuery();

      // Only the first row is read. The standard and rule queries group by target, so with no
      // matching target they return no row, and the counts stay 0 and the name null. The folder
      // query outer-joins its counts, so it still returns the folder with null counts, which
      // getInt reads as 0.
      if (rset != null && rset.next()) {
        name 			  = rset.getString(1);
        desc 			  = rset.getString(2);
        targetType 		  = rset.getString(3);
        targetsTested     = rset.getInt(4);
        score      		  = rset.getInt(5);
        violationCount    = rset.getInt(6);
        rulesViolated     = rset.getInt(7);

        // Columns 1 to 7 share one layout across the three queries. From column 8 on each query
        // has its own order, so these indexes must change together with the matching SQL string.
        if(type == 0) {
          author 				= rset.getString(8);
          owner 				= rset.getString(9);
          version 			= rset.getInt(10);
          standardIName 		= rset.getString(11);
          detailLink 			= rset.getString(12);
          rulesNotEvaluated   = rset.getInt(13);
          }

        if(type == 2) {
            author 				= rset.getString(8);
            owner 				= rset.getString(9);
            version 			= rset.getInt(10);
            standardIName 		= rset.getString(11);
            ruleFolderIName 	= rset.getString(12);
            detailLink 			= rset.getString(13);
            rulesNotEvaluated   = rset.getInt(14);
        }

        // For a rule, column 12 is the localized warning text that controls the note icon below.
        if(type == 3) {
          ruleIName   	    = rset.getString(8);
          detailLink 		= rset.getString(9);
          categoryName 		= rset.getString(10);
          owner 			= rset.getString(11);
          warning           = rset.getString(12);
          author            = rset.getString(13);
          version           = rset.getInt(14);
          standardIName     = rset.getString(15);

        }

      }

      // The bundle header is used as a MessageFormat pattern with the node name as argument {0}.
      Object [] s_args = {name};
      MessageFormat mf = new MessageFormat(title);
      String nodeTitle = mf.format(s_args);


      setDescription(desc);
      setSelectedNodeTitle(nodeTitle);
      // Counts are stored as strings. rulesNotEvaluated stays 0 for a rule because its query has
      // no such column.
      setTargetsTested(targetsTested+"");
      setCompliance(score+"");
      setViolationCount(violationCount+"");
      setRulesViolated(rulesViolated+"");
      setRulesNotEvaluated(rulesNotEvaluated+"");

	// Without a row, targetType is null and both target type fields keep their earlier values.
	if (targetType != null) {
	String localized_display_targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
	setTargetType(targetType);
	setDTargetType(localized_display_targetType);
        }

      String contextPath = request.getContextPath();

          // Icon URLs are built from the current request's context path.
          _descrImg	    	  = contextPath + "/images/infoicon_active.gif";

          _descrNoteImg         = contextPath + "/ecm/images/notesicon_enabled.gif";

      _descrHelp = OnlineHelp.getContextHelpForIcon(request,response,"avgCompScoreIcon");

      // The help destination takes the internal name that matches the node: none for a standard,
      // the folder's for a folder, the rule's for a rule. For a rule this replaces the destination
      // populateViewDetails stored.
      switch(type) {
      case 0: 	// standard
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,null,owner,detailLink);
        break;
      case 2: // rule folder
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,ruleFolderIName,owner,detailLink);
        break;
      case 3:  // rule
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,ruleIName,owner,detailLink);

        // A null or all-whitespace warning hides the note icon and clears the note text; otherwise
        // the icon shows and the text is kept.
        if(warning == null || warning.trim().length() ==0) {
          _renderNoteIcon 	  = false;
          setNoteWarning(null);
        }
        else {
          _renderNoteIcon 	  = true;
          setNoteWarning(warning);
        }
        break;
      default:
      }
    }
    catch(SQLException e) {
      // Exceptions are logged and rethrown unchanged, and the finally block still closes the
      // connection, statement and result set.
      ComplianceJspUtil.logException(e,logger);
      throw e;
    } catch(Exception e) {
      ComplianceJspUtil.logException(e,logger);
      throw e;
    }
    finally {
	  JDBCUtil.close(conn, stmt, rset);
    }
  }


  /**
   * Populate the page data for detailed view.
   * @throw exception
   */
  public void populateViewDetails(PageInfo pageInfo, String guid,int type) throws Exception{

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response         = pageInfo.getServletResponse();
    ServletContext      servletContext   = pageInfo.getServletContext();
    ResourceBundle  rb 		        = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    ConnectionService connSrv		 = (ConnectionService)ServiceUtil.getService (servletContext, ConnectionService.class.getName());
    Locale locale 			        = ComplianceJspUtil.getLocale(request);

    String name 			  = null;
    String desc 			  = null;
    String title 				= null;
    ResultSet rset 			= null;
    // A plain PreparedStatement, so binds are positional and must follow the order of the ? marks
    // in the chosen SQL.
    PreparedStatement  stmt  = null;

    String sql 					= null;
    String country 			= ComplianceJspUtil.getCountry(request);
    String lang 				= locale.getLanguage();
    String targetType 	= null;
    String author 			= null;
    String keywords 		= null;
    String policyGuid 	= null;
    String objectGuid        = null;
    int conditionType 	= -1;
    String test 				= null;
    int conditionOp 		= -1;
    int importanceLevel = -1;
    String rationale 		= null;
    String recommendation = null;
    Connection conn 		= null;
    String owner 				= null;
    String standardIName 	= null;
    int version 				= 0;

    String ruleFolderIName	= null;
    String detailLink 			= null;
    String ruleIname			= null;
    String categoryName			= null;


    try {

      // Since the type is know we set the title and sql accordingly

      switch(type) {
      case 0: 	// standard
        title 		= rb.getString("HDR_STANDARD");
        sql 			= getStandard;
        break;
      case 2: // rule folder
        title 		= rb.getString("HDR_FOLDER");
        sql 			= getRuleFolder;
        break;
      case 3:  // rule
        title 		= rb.getString("HDR_RULE");
        sql 			= getRule;
        break;
      default:
      }


			conn = connSrv.getConnection(request);
			
									

      stmt  = conn.prepareStatement(sql);

      int i=1;

      // set bind variables

      if(type == 0) {
        // The standard query has two extra placeholders first, for its keyword lookup; with the
        // four shared message binds and the guid that makes 7.
        stmt.setString(i++, lang);
        stmt.setString(i++, country);
      }

      if(type == 3) {
        // The rule query has four message lookups, so two extra language/country pairs come first,
        // and 4 + 4 + 1 gives its 9 placeholders. A folder binds only the shared five.
        stmt.setString(i++, lang);
        stmt.setString(i++, country);

        stmt.setString(i++, lang);
        stmt.setString(i++, country);
      }

      // These pairs and the guid are bound last for every type, so the guid always fills the final
      // placeholder.
      stmt.setString(i++, lang);
      stmt.setString(i++, country);
      stmt.setString(i++, lang);
      stmt.setString(i++, country);
      stmt.setString(i++, guid);

      rset = stmt.executeQuery();
      // If no row is found, all locals keep their initial nulls and -1 codes and are still written
      // to the page data below.
      if (rset != null && rset.next()) {
        name 								= rset.getString(1);
        desc 								= rset.getString(2);

        // Columns 1 and 2 are the localized name and description; the rest differ per query, so
        // these indexes must match the SELECT lists of getStandard, getRuleFolder and getRule.
        if(type == 0) {
          targetType 					= rset.getString(3);
          author 							= rset.getString(4);
          keywords 						= rset.getString(5);
          owner 							= rset.getString(6);
          version 						= rset.getInt(7);
          standardIName 			= rset.getString(8);
          detailLink 					= rset.getString(9);
        }


        if(type == 2) {
          targetType 							= rset.getString(3);
          author 									= rset.getString(4);
          owner 									= rset.getString(5);
          version 								= rset.getInt(6);
          standardIName 	    		= rset.getString(7);
          ruleFolderIName 				= rset.getString(8);
          detailLink                  	= rset.getString(9);
        }

        if(type == 3) {
          policyGuid					       	= rset.getString(3);
          objectGuid                          = rset.getString(4);
          conditionType				    	= rset.getInt(5);
          test 									= rset.getString(6);
          conditionOp						= rset.getInt(7);
          importanceLevel			  	= rset.getInt(8);
          rationale								= rset.getString(9);
          recommendation					= rset.getString(10);
          ruleIname								= rset.getString(11);
          detailLink							= rset.getString(12);
          targetType							= rset.getString(13);
          categoryName 						= rset.getString(14);
          owner 									= rset.getString(15);
          author 									= rset.getString(16);
          version 								= rset.getInt(17);
          standardIName   				= rset.getString(18);


            // Checks for policy parameters on the same open connection while this result set is
            // still open; the finally block closes the connection afterwards.
            hasParameters(conn,policyGuid);

        }

      }

      Object [] s_args = {name};
      MessageFormat mf = new MessageFormat(title);
      String nodeTitle = mf.format(s_args);

      setDescription(desc);
      setSelectedNodeTitle(nodeTitle);
      // Here the localized label goes into _targetType, and _dTargetType is not touched.
      if (targetType != null) {
	String localized_display_targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
	setTargetType(localized_display_targetType);
	}
      // Written unconditionally, so a standard or folder leaves the policy guid, object guid and
      // test null and the condition type -1.
      setAuthor(author);
      setKeywords(keywords);
      setPolicyGuid(policyGuid);
      setObjectGuid(objectGuid);
      setConditionType(conditionType);
      setTest(test);
      setConditionOperator(conditionOp);


      // condition types 2 and 3 show the test, type 1 shows the operator only
      if ((conditionType == 2) || 
		  (conditionType == 3)) {
			
		  // Any code other than 1, 2 or 3, such as the -1 of a standard or folder, skips both
		  // branches and leaves the test, operator and header flags as they were.
		  setRenderTest(true);
	      setRenderOperator(Boolean.FALSE);
	      setRenderParamHeader(true);
		  
      } else if (conditionType == 1) {
    
    	 setRenderTest(false);
	     setRenderOperator(Boolean.TRUE);
	     setRenderParamHeader(false);
      }
      
            
      // importance
      if(importanceLevel!=-1)	{
        // -1 means no rule row was read; any other value is turned into localized importance text.
        setImportanceLevel(ComplianceJspUtil.getImportanceText(importanceLevel,locale));
      }

      setRationale(rationale);
      setRecommendation(recommendation);
      String contextPath = request.getContextPath();
    	  // Only the info icon is set here; the notes icon is set only by populateViewViolations.
    	  _descrImg	    	  = contextPath + "/images/infoicon_active.gif";
      _descrHelp = OnlineHelp.getContextHelpForIcon(request,response,"avgCompScoreIcon");

      // Same choice of help destination as in populateViewViolations, built from the definition
      // columns.
      switch(type) {
      case 0: 	// standard
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,null,owner,detailLink);
        break;
      case 2: // rule folder
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,ruleFolderIName,owner,detailLink);
        break;
      case 3:  // rule
        _descrDest 		=
          OnlineHelp.getCSSpecificHelpDesc(pageInfo,author,standardIName,version,type,ruleIname,owner,detailLink);
        break;
      default:
      }
    }
    catch(SQLException e) {
      ComplianceJspUtil.logException(e,logger);
      throw e;
    } catch(Exception e) {
      ComplianceJspUtil.logException(e,logger);
      throw e;
    }
    finally {
	  JDBCUtil.close(conn, stmt, rset);
    }
  }

  /**
   * Escapes the LIKE wildcards and the escape character in a name.
   */
  static String escapeLike(String s) {
    // Puts a backslash before each backslash, percent sign and underscore, matching the ESCAPE '\'
    // clause of the violations queries. A name such as a_b% becomes a\_b\% and then matches only
    // itself. An empty string returns empty, and a null argument throws a NullPointerException.
    StringBuffer sb = new StringBuffer();
    for (int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
      if (c == '\\' || c == '%' || c == '_')
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Each localized text uses a pair of outer-joined message lookups: client language and country
   * first, then English with a blank country, then the raw column. The keyword column calls
   * ecm_util.concat_col with query text built inside SQL. The first two binds are spliced into
   * that text with single quotes doubled by REPLACE, and the keywords are joined with ';'.
   */
  private static String getStandard =
    "SELECT  NVL(nm.message, NVL(nem.message, cs.cs_dname)), " +
    		"NVL(dm.message, NVL(dem.message, cs.description)), " +
    		"cs.target_type, " +
    		"cs.author, " +
    		"ecm_util.concat_col( 'NVL(km.message, NVL(kem.message, k.keyword))', 'mgmt_cs_keyword k, " +
			"(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' and language_code ='''|| REPLACE(?, '''', '''''') ||''' and country_code = '''|| REPLACE(?, '''', '''''') ||''') km, " +
			"(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' and language_code = ''en'' and country_code = '' '') kem', 'k.cs_guid = HEXTORAW( ''' || cs.cs_guid || ''' ) and k.keyword = km.message_id(+) and k.keyword = kem.message_id(+)', ';') as LBL_KEYWORDS, " +
    "cs.owner as LBL_OWNER, " +
    "cs.version as LBL_VERSION , " +
    "cs.cs_iname as LBL_STANDARDINAME , " +
    "cs.reference_url " +
    "FROM mgmt_cs_config_standard cs, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) nm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) dm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem " +
    "WHERE cs.cs_dname = nm.message_id(+) and cs.cs_dname  = nem.message_id(+) and cs.description = dm.message_id(+) and cs.description = dem.message_id(+) and cs.cs_guid = HEXTORAW(?) ";




  /**
   * Folder definition joined to its parent standard, which supplies target type, author, owner,
   * version and internal name; it takes five positional binds.
   */
  private static String getRuleFolder =
    "SELECT  NVL(nm.message, NVL(nem.message, cs.rulefolder_dname)), " +
    		"NVL(dm.message, NVL(dem.message, cs.description)), " +
    		"std.target_type, " +
    		"std.author , " +
    		"std.owner as LBL_OWNER, " +
    		"std.version as LBL_VERSION , " +
    		"std.cs_iname as LBL_STANDARDINAME , " +
    		"cs.rulefolder_iname , " +
    		"cs.reference_url " +
    "FROM mgmt_cs_rulefolder cs, mgmt_cs_config_standard std, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) nm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) dm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem " +
    		"WHERE cs.rulefolder_dname = nm.message_id(+) and cs.rulefolder_dname  = nem.message_id(+) and cs.description = dm.message_id(+) and cs.description = dem.message_id(+) and cs.rulefolder_guid = HEXTORAW(?) " +
    		"and cs.cs_guid = std.cs_guid " ;


  /**
   * Rule definition joined to its policy, policy association, category and standard. Rationale and
   * fix text get the same localized fallback as name and description. It takes nine positional
   * binds, with the guid last.
   */
  private static String getRule =
    "SELECT  NVL(nm.message, NVL(nem.message, cs.rule_dname)), " +
    "NVL(dm.message, NVL(dem.message, cs.description)), " +
    "cs.policy_guid, " +
    "A.OBJECT_GUID, " +
    "R.CONDITION_TYPE, " +
    "R.CONDITION, " +
    "R.CONDITION_OPERATOR, " +
    "cs.importance_level, " +
    "NVL(rm.message, NVL(rem.message, cs.rationale)), " +
    "NVL(fm.message, NVL(fem.message, cs.fixtext)), " +
    "cs.rule_iname , " +
    "cs.reference_url , " +
    "R.target_type ," +
    "c.category_name, " +
    "std.owner , " +
    "std.author , "+
    "std.version as LBL_VERSION, "+
    "std.cs_iname "+
    "FROM MGMT_POLICIES R, " +
    "MGMT_POLICY_ASSOC A, " +
    "mgmt_cs_rule cs, " +
    "mgmt_category_map c, " +
    "mgmt_cs_config_standard std, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) nm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) dm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) rm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') rem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) fm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') fem " +
    "WHERE cs.rule_dname = nm.message_id(+) " +
    		"and cs.rule_dname  = nem.message_id(+) " +
    		"and cs.description = dm.message_id(+) " +
    		"and cs.description = dem.message_id(+) " +
    		"and cs.rationale = rm.message_id(+) " +
    		"and cs.rationale = rem.message_id(+) " +
    		"and cs.fixtext = fm.message_id(+) " +
    		"and cs.fixtext = fem.message_id(+) " +
    		"and cs.rule_guid = HEXTORAW(?) " +
    		"and cs.policy_guid = r.policy_guid " +
    		"and a.policy_guid = r.policy_guid " +
    		"and r.policy_guid = c.object_guid " +
    		"and cs.cs_guid = std.cs_guid";

  /**
   * Existence check used by hasParameters; the row content is ignored.
   */
  private static final String PolicyParametersSql = 
	    "SELECT 1 FROM MGMT_POLICY_PARAMETERS WHERE POLICY_GUID = HEXTORAW(?) ";
  
 
  /**
   * Aggregates one standard's per-target evaluation rows over targets whose name matches
   * :target_name. It returns the target count, the rounded average score, the summed critical,
   * warning and info violations, the non-compliant rules, and unknown plus error rules as not
   * evaluated. Every non-aggregated column appears in GROUP BY.
   */
  private static String getStandardViolations 	=
    "SELECT  NVL(nm.message, NVL(nem.message, cs.cs_dname)), " +
			"NVL(dm.message, NVL(dem.message, cs.description)), " +
			"cs.target_type, " +
			"count(e.target_guid) as targets_tested, " +
    		"ROUND(AVG(e.compliance_score)) as compliance_score, " +
    		"SUM(e.crit_violations + e.warn_violations + e.info_violations) as violation_count, " +
    		"SUM(e.non_compliant_rules) as rules_violated, " +
			"cs.author , "+
			"cs.owner , "+
			"cs.version , "+
			"cs.cs_iname , "+
			"cs.reference_url ,"+
			"SUM(e.unknown_rules + e.error_rules) as rules_notevaluated " +
    "FROM mgmt_targets t, mgmt_cs_eval_summ_rqs e, mgmt_cs_config_standard cs, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode  and country_code = :ccode) dm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem " +
    "WHERE cs.cs_dname = nm.message_id(+) and cs.cs_dname  = nem.message_id(+) and cs.description = dm.message_id(+) and cs.description = dem.message_id(+) and e.target_guid = t.target_guid " +
    "and e.rqs_guid = cs.cs_guid " +
    "and cs.cs_guid = HEXTORAW(:sel_guid) " +
	"and T.TARGET_NAME LIKE :target_name ESCAPE '\\' " +
    " group by " +
    "cs.cs_guid, " +
    "cs.cs_dname, "+
    "cs.target_type," +
    "cs.author," +
    "cs.owner," +
    "cs.version," +
    "cs.cs_iname," +
    "cs.reference_url," +
    " nm.message," +
    " nem.message," +
    " cs.description," +
    " dm.message," +
    " dem.message";


  /**
   * Counts come from an inner aggregate over the folder's per-target rows, outer-joined to the
   * localized folder row, so the folder is returned even when no target name matches. The score
   * column is a constant 0, and setIsRenderedType never shows the score for a folder.
   */
  private static String getRuleFolderViolations =
    "SELECT  rf.name, " +
    "rf.descr, " +
    "c.target_type, "+
    "e.targets_tested, " +
    "0 as compliance_score, " +
    "e.violation_count, " +
    "e.rules_violated, " +
    "c.author , " +
	"c.owner , "+
	"c.version , "+
	"c.cs_iname , "+
	"rf.iname  , "+
	"rf.ref_url,  " +
	"e.rules_notevaluated " +
    "FROM mgmt_cs_config_standard c, " +
    		"(SELECT e.rqs_guid as rqs_guid, " +
    		"e.rulefolder_guid as rf_guid, " +
    		"count(e.target_guid) as targets_tested, " +
    		"SUM(e.crit_violations + e.warn_violations + e.info_violations) as violation_count, " +
    		"SUM(e.non_compliant_rules) as rules_violated, " +
    		"SUM(e.unknown_rules + e.error_rules) as rules_notevaluated " +
    		"FROM mgmt_cs_eval_summ_rulefolder e, " +
    		"mgmt_targets t " +
    		"WHERE T.TARGET_NAME LIKE :target_name ESCAPE '\\' AND e.target_guid = t.target_guid " +
    		"AND e.rulefolder_guid = HEXTORAW(:sel_guid) " +
    		"GROUP BY e.rqs_guid, e.rulefolder_guid) e, " +
    "(SELECT rf.rulefolder_guid AS guid, " +
    		"rf.cs_guid AS cs_guid, " +
    		"nvl(nm.message, nvl(nem.message, rf.rulefolder_dname)) AS name, " +
    		"nvl(dm.message, nvl(dem.message, rf.description)) AS descr, " +
    		"rf.rulefolder_iname AS iname, " +
    		"rf.reference_url AS ref_url " +
    		"FROM mgmt_cs_rulefolder rf, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) dm, " +
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem " +
    		"WHERE rf.rulefolder_guid = HEXTORAW(:sel_guid) " +
    		"AND rf.rulefolder_dname = nm.message_id(+) " +
    		"AND rf.rulefolder_dname  = nem.message_id(+) " +
    		"AND rf.description = dm.message_id(+) " +
    		"AND rf.description = dem.message_id(+)" +
    		") rf " +
    "WHERE rf.cs_guid = c.cs_guid and rf.cs_guid = e.rqs_guid(+) and rf.guid = e.rf_guid(+)";



  /**
   * Counts targets and sums total violations for one rule over matching target names; score and
   * rules violated are constants, and column 12 is the localized warning text. The rule's category
   * comes from the category map, joined on its policy guid.
   */
  private static String getRuleViolations =
    "SELECT  NVL(nm.message, NVL(nem.message, r.rule_dname)), " +
    		"NVL(dm.message, NVL(dem.message, r.description)), " +
    		"c.target_type, " +
    		"COUNT(p.target_guid) as targets_tested, " +
    		"'0' as compliance_score, " +
    		"SUM(p.total_violations) as violation_count, " +
    		"0 as rules_violated, " +
    		"r.rule_iname, " +
    		"r.reference_url, " +
    		"mp.category_name, " +
    		"c.owner, " +
    		"NVL(wm.message, NVL(wem.message, r.warning)), " +
    		"c.author, " +
    		"c.version, " +
    		"c.cs_iname " +
    "FROM  mgmt_targets t, " +
    "mgmt_cs_config_standard c, " +
    "mgmt_cs_rule r, " +
    "mgmt_cs_eval_summ_rule p, " +
    "mgmt_category_map mp, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode  and country_code = :ccode) nm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) dm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') dem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) wm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') wem " +
    "WHERE r.rule_dname = nm.message_id(+) " +
    	"and r.rule_dname  = nem.message_id(+) " +
        "and r.description = dm.message_id(+) " +
        "and r.description = dem.message_id(+) " +
        "and r.warning = wm.message_id(+) " +
        "and r.warning = wem.message_id(+) " +
        "and p.target_guid = t.target_guid " +
        "and c.cs_guid = r.cs_guid " +
        "and r.rule_guid = p.rule_guid " +
        "and r.rule_guid = HEXTORAW(:sel_guid) " +
        "and T.TARGET_NAME LIKE :target_name ESCAPE '\\'  " +
        "and r.policy_guid = mp.object_guid " +
    "GROUP BY " +
    "r.rule_guid, " +
    "r.rule_dname," +
    "r.rule_iname," +
    "r.reference_url," +
    "mp.category_name," +
    "c.owner, " +
    "c.author, " +
    "c.version, " +
    "c.cs_iname, " +
    "c.target_type, " +
    "nm.message, " +
    "nem.message, " +
    "r.description, " +
    "dm.message, " +
    "dem.message, " +
    "r.warning, " +
    "wm.message, " +
    "wem.message";
}
