package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The displayInfo tag holds the display information 
 * of a job type.  
 * 
 */
public class DisplayInfo implements XmlPrintable, XmlParseable {
  // The displayInfo tag
  public final static String TAGNAME = "displayInfo";

  // Attributes of the displayInfo tag.
  private final static String ATTR_NLS_BUNDLE = "nlsBundle";
  private final static String ATTR_PARAM_NAMES = "paramNames";
  private final static String ATTR_SHOW_PARAM = "showParams";
  private final static String ATTR_USE_DEFAULT_CREATE_UI = "useDefaultCreateUI";
  
  // Convenience for fixing values 
  private final static int TRUE_VALUE = 1;
  private final static int FALSE_VALUE = 0;
  
  // The logger for this class.
  private final static Category m_log = Category.getInstance("em.jobs"); 

	// The main attributes of the job type information
	private String m_jobTypeName 		 			= null;
	/**
	 * Slots are indexed by UriSource.getUriUseIndex(). Indexes 1 to 10 are used here, so an index
	 * of 11 or more throws ArrayIndexOutOfBoundsException.
	 */
	private UriSource [] m_uriSources		 	= new UriSource[11];
  
  //The new object that contains translatable display text for all steps of a job type.
  JobTypeDisplayInfo m_jobTypeDisplayInfo = null;  
  
  //The new object that contains translatable display text for a create instruction.
  CreateInstructionText m_createInstructionText = null;
  
  //The new object that contains translatable display text for a delete instruction.
  DeleteInstructionText m_deleteInstructionText = null;
  
  // The object that contains the displayedParameterInfo to get additional information for any parameters that are inserted.
  ParameterUriSource m_parameterUriSource = null;
  
  //The new object that contains translatable display text for an error code definition.
  ErrorCodes m_errorCodes = null;
  
  public void setParameterUriSource(ParameterUriSource p_parameterUriSource)
  {
      m_parameterUriSource = p_parameterUriSource;
  }
  
  public ParameterUriSource getParameterUriSource()
  {
      return m_parameterUriSource;
  }
  
  public JobTypeDisplayInfo getJobTypeDisplayInfo()
  {
      return m_jobTypeDisplayInfo;
  }
  
  public void setJobTypeDisplayInfo(JobTypeDisplayInfo p_jobTypeDisplayInfo)
  {
      m_jobTypeDisplayInfo = p_jobTypeDisplayInfo;
  }
  
  public CreateInstructionText getCreateInstructionText()
  {
      return m_createInstructionText;
  }
  
  public void setCreateInstructionText(CreateInstructionText createInstructionText)
  {
      m_createInstructionText = createInstructionText;
  }
  
  public DeleteInstructionText getDeleteInstructionText()
  {
      return m_deleteInstructionText;
  }
  
  public void setDeleteInstructionText(DeleteInstructionText deleteInstructionText)
  {
      m_deleteInstructionText = deleteInstructionText;
  }
 
  //Displayed step info.
  private ArrayList arlist_stepDisplayInfo_Container = new ArrayList(); 
  
  public void addStepDisplayInfo(StepDisplayInfo pStepDisplayInfo)
  {
      arlist_stepDisplayInfo_Container.add(pStepDisplayInfo);
  }
  
  public ArrayList getStepDisplayInfo()
  {
      return arlist_stepDisplayInfo_Container;
  }
  
  private ArrayList arlist_parameterDisplayInfo_Container = new ArrayList();
  
  public void addParameterDisplayInfo(ParameterDisplayInfo pParameterDisplayInfo)
  {
      arlist_parameterDisplayInfo_Container.add(pParameterDisplayInfo);
  }
  
  public ArrayList getParameterDisplayInfo()
  {
      return arlist_parameterDisplayInfo_Container;
  }
  private ParameterDisplayInfo findParameterInfo(String paramName)
  {
    for(int i=0;i<arlist_parameterDisplayInfo_Container.size();i++)
    {
        ParameterDisplayInfo info = (ParameterDisplayInfo)arlist_parameterDisplayInfo_Container.get(i);
        
        if(info != null)
        {
            if(info.getName().equals(paramName))
            {
                return info;
            }
        }
    }
    
    return null;
  }

	private String m_nlsBundle = null;   // the name of the nlsBundle
	private String [] m_paramNames = null;
	private boolean m_showParams = true;
	private boolean m_useDefaultCreateUI = false;

	// SQL constants.
	private final static String getUriSourceSQL 				  = 
									      "select uri_use, uri, is_jsp, class "+
									      " from MGMT_JOB_TYPE_URI_INFO "+
									      "where job_type_id = ?";
  
	private final static String getDisplayInfoSQL      	  = 
									      "select  show_param, nls_bundle "+
									      " from MGMT_JOB_TYPE_DISPLAY_INFO "+
									      "where job_type_id = ?";
  
	private final static String getParamListSQL              = 
									      "select param_name "+
									      " from MGMT_JOB_TYPE_DISPLAY_PARAM "+
									      "where job_type_id = ? order by param_order";

  /**
   * Constructor, which takes required fields
   * @param jobTypeName the name of the job type to which 
   * this displayInfo object applies.
   */
	public DisplayInfo(String jobTypeName) {
		if(jobTypeName == null)
			throw new IllegalArgumentException("jobTypeName cannot be null");

		m_jobTypeName = jobTypeName;
	}

  /**
   * Adds a uriSource to this displayInfo object.
   * @throws SAXException if the uri use is already defined, conflicts
   * with an already defined uri use, or would hide all result pages.
   */
	public void addUriSource(UriSource uriSource) throws SAXException 
  {
    if(m_log.isDebugEnabled())
      m_log.debug("Adding uriSource to DisplayInfo tag "+uriSource);

    // A second source with the same use index is rejected before the pairing checks run.
    int index = uriSource.getUriUseIndex();

    if(m_uriSources[index] != null)
       TagException.duplicateChildTag(TAGNAME, "uriSource", uriSource.getUriUse());

    // uri uses that can't be defined together, and the one that
    // can't also be blank
    int checkDouble = -1;
    int checkBlank = -1;
    // Uses 1/4, 2/5 and 3/6 are mutually exclusive pairs, so each case names its partner. Uses 5
    // and 6 also check each other for a null uri.
    switch(index)
    {
    case 1:
      checkDouble = 4;
      break;
    case 2:
      checkDouble = 5;
      break;
    case 3:
      checkDouble = 6;
      break;
    case 4:
      checkDouble = 1;
      break;
    case 5:
      checkDouble = 2;
      checkBlank = 6;
      break;
    case 6:
      checkDouble = 3;
      checkBlank = 5;
      break;
    }

    if(m_log.isDebugEnabled())
      m_log.debug("Check index = "+checkDouble);
    // check if both incompatible uri uses are defined.
    if( (checkDouble >=0) && (m_uriSources[checkDouble] != null)){
      String uriUse = uriSource.getUriUse();
      UriSource source = m_uriSources[checkDouble];
      TagException.incompatableTags("uriSource",uriUse,"uriSource",m_uriSources[checkDouble].getUriUse());
    }
    
    // check if all results, summary and logs are all blank
    if( (checkBlank >=0) && (uriSource.getUri() == null) &&
        ( (m_uriSources[checkBlank] != null) && (m_uriSources[checkBlank].getUri() == null) ) &&
        ( m_uriSources[4] == null ) &&
        ( m_uriSources[1] == null ) )
        TagException.invalidAttribute("uriSource", uriSource.getUriUse(), "", "results, summary and logs pages can't all be hidden");

    // The slot is stored only after every check passes, so a rejected source leaves the array
    // unchanged.
    m_uriSources[index] = uriSource;
  } 

  // This array contains the order of the model created URI's
  private final static int [] otherURI = {8, 9, 10};

  /** Fills in each of the other create URI's that isn't set yet
   * from the create URI, if there is one.
   */
  private void fillinCreateURIs(){
	// Slot 7 is the source for filling slots 8, 9 and 10. Slots already set explicitly are kept.
	UriSource uriSource = m_uriSources[7];

	if(uriSource != null){
	  for(int i = 0; i < otherURI.length; i++){
		// fill in only if not already filled in.
		if(null == m_uriSources[otherURI[i]])
		  m_uriSources[otherURI[i]] = new UriSource(otherURI[i],
			uriSource.getUri(), uriSource.isJsp(), uriSource.getClassName());
	  }
	}
  }  

  /**
   * Sets the names of the parameters in the order they should be
   * displayed.  An empty array is stored as null.
   * @param paramNames the paramNames to include
   * @param showParams true iff the parameters should actually be shown.
   */
	public void setParamsDisplayed(String [] paramNames, boolean showParams) throws SAXException {
		// The caller's array is stored as is, not copied, so later changes to it show through
		// here.
		m_paramNames = paramNames;
		m_showParams = showParams;
    
    if((paramNames == null) || ( paramNames.length==0))
      m_paramNames = null;

	}


  /**
   * The Vector is copied into a new array, so later changes to the Vector are not seen.
   */
  public void setParamsDisplayed(Vector paramNames, boolean showParams) throws SAXException {
    m_showParams = showParams;

    if((paramNames == null) || (paramNames.size() ==0))
      m_paramNames = null;
    else {
      m_paramNames = new String[paramNames.size()];
      paramNames.copyInto(m_paramNames);
    }
  }

  /**
   * The paramNames attribute is a comma separated list of all the 
   * paramNames.  If a paramName has leading or trailing spaces,
   * those will be removed.
   * @throws SAXException if any of the paramNames are empty.
   */
	public void setParamsDisplayed(String paramList, boolean showParams) throws SAXException {
    m_showParams = showParams;
    if((paramList == null) || (paramList.trim().length() == 0)){
      m_paramNames = null;
    } else {
      // StringTokenizer skips empty fields, so "a,,b" gives two names. Only a blank-but-spaced
      // field such as "a, ,b" trims to empty and is rejected.
      StringTokenizer st = new StringTokenizer(paramList,",");
      m_paramNames = new String[st.countTokens()];
      
      int i=0;
      while(st.hasMoreTokens())
      {
        m_paramNames[i] = st.nextToken().trim();
        if(m_paramNames[i].length() ==  0)
          TagException.invalidAttribute(TAGNAME, ATTR_PARAM_NAMES, paramList, "empty param name");
        i++;
      }
    }
  }


	/**
   * Sets the nlsBundle.
   */
	public void setNlsBundle(String nlsBundle) throws SAXException{
		this.m_nlsBundle = nlsBundle;
	}


  // Methods for constructing xml file.
	public void init(Attributes atts) throws SAXException {
		String strShow = null;
    String paramList = null;
		m_nlsBundle = atts.getValue(ATTR_NLS_BUNDLE);
    paramList = atts.getValue(ATTR_PARAM_NAMES);
    strShow = atts.getValue(ATTR_SHOW_PARAM);
    // The attribute defaults to false when it is absent.
    m_useDefaultCreateUI = JobType.getBoolean(atts,ATTR_USE_DEFAULT_CREATE_UI,false);
    
    boolean showParams = true;
    // A showParams value other than a case-insensitive "true" turns parameters off. An absent
    // value leaves them shown.
    if(strShow != null) showParams = Boolean.valueOf(strShow).booleanValue();
    
    setParamsDisplayed(paramList, showParams);
  }

	/**
   * Returns the name of the job type to which this 
   * displayInfo object applies
   */
	public String getJobTypeName() {
		return m_jobTypeName;
	}

  public void setUseDefaultCreateUI(boolean val)
  {
    m_useDefaultCreateUI = val;
  }

	/**
   * Returns the UriSources of this displayInfo.
   * @return the UriSources of this displayInfo, or null if none.
   */
	public UriSource [] getUriSources() {
		// The result skips empty slots and loses the index, so position i is not use index i.
		// Callers needing a particular use should call getUriSource.
		Vector v = new Vector();

		for(int i=0; i<m_uriSources.length; i++) {
			if(m_uriSources[i] != null)
				v.addElement(m_uriSources[i]);
		}

		// Returns null rather than an empty array when no source is set.
		if(v.size() == 0) return null;

		UriSource [] copy = new UriSource[v.size()];
		v.copyInto(copy);
		return copy;
	}

  /** 
   * Returns the UriSource associated with the given uri_use value,
   * or null if the given uri_use doesn't have a value.
   * @param uriUse a uri_use value.
   * @return the uriSource associated with that use.
   */
  public UriSource getUriSource(String uriUse)
  {
    // Whatever index UriSource.getUriIndex returns is used directly as the slot.
    int index = UriSource.getUriIndex(uriUse);
    return m_uriSources[index];
  }


  public UriSource getUriSource(int uriUseIndex)
  {
    return m_uriSources[uriUseIndex];
  }

  /**
   * Returns the name of the NLS bundle for this job type, or null if none.
   * @return the name of the NLS bundle for this job type, or null if none.
   */
	public String getNlsBundle() {
		return m_nlsBundle;
	}


	/** 
   * @return the names of all the parameters in the order 
   * they should be displayed, or null if none.
   */
	public String[] getParamNames() {
		return m_paramNames;
	}

  public String getParamNameList()
  {
    // Relies on m_paramNames never being an empty array; every setter stores null for an empty
    // list. Example: {"a","b"} gives "a,b".
    if(m_paramNames == null)return null;
    StringBuffer paramList = new StringBuffer(m_paramNames[0]);
    for(int i=1; i< m_paramNames.length; i++){
      paramList.append(",").append(m_paramNames[i]);
    }
    return paramList.toString();
  }

	// the flag to indicate whether the input parameters should be shown.
	public boolean showParams() {
		return m_showParams;
	}

	public void setShowParams(boolean showParams) {
		m_showParams = showParams;
	}

/********************************************************
 *   Methods for writing displayInfo data to SQL.
 *
 ********************************************************/

	// Saves DisplayInfo and UriSource objects to SQL
	public void writeSQL(Writer w) throws IOException 
  {
    // The create URI is copied into slots 8 to 10 before the sources are listed, so the filled-in
    // copies are also written.
    fillinCreateURIs();

	// Save the main displayInfo attributes
		String DISPLAYINFOSQL = 
				"INSERT INTO MGMT_JOB_TYPE_DISPLAY_INFO(job_type_id, nls_bundle,use_default_create_ui) ";

		StringBuffer sql = new StringBuffer();

	JobType.comment(sql,"DISPLAYINFO ENTRIES",0);
        sql.append(DISPLAYINFOSQL);
	    sql.append(" VALUES\n\t( ");
	    JobType.appendVariable(sql, "l_job_type_id", true);
	    JobType.appendValue(sql, m_nlsBundle, true);   
        JobType.appendValue(sql,m_useDefaultCreateUI?TRUE_VALUE:FALSE_VALUE,false);
	    sql.append(" );\n\n");

		// Listed names that already have a ParameterDisplayInfo are only flagged for results here;
		// that info is written in the loop below. Names without one are written at once with index
		// -1.
		if(m_showParams && m_paramNames != null)
		{
            for(int i =0 ; i<m_paramNames.length;i++)
            {
                ParameterDisplayInfo info = findParameterInfo(m_paramNames[i]);
                if(info != null)
                {
                    info.setShowInResults(true);
                }
                else
                {
                    info = new ParameterDisplayInfo(this.m_jobTypeName,m_paramNames[i],false /*not a vector */, true /*show in results */);
                    
                    info.writeSQL(w, -1);
                }    
            }
         
        }    

		// write out the uri source information
		UriSource [] uriSrcList = getUriSources();
		if(uriSrcList != null){
			// loop through and save them
      		String URISOURCESQL = 
			  	  "INSERT INTO MGMT_JOB_TYPE_URI_INFO(job_type_id, uri_use, uri, is_jsp, class) ";

			  for(int i = 0; i < uriSrcList.length; i++){
				sql.append(URISOURCESQL);
			    sql.append(" VALUES\n\t( ");
			    JobType.appendVariable(sql, "l_job_type_id", true);
		        JobType.appendValue(sql, uriSrcList[i].getUriUseIndex(), true);
				JobType.appendValue(sql, uriSrcList[i].getUri(), true);
				JobType.appendValue(sql, uriSrcList[i].isJsp(), true);
			    JobType.appendValue(sql, uriSrcList[i].getClassName(), false);
			    sql.append(" );\n\n");
			  }
		}
        
        // Explicitly write the parameter URI source 
        if(getParameterUriSource() != null)
            getParameterUriSource().writeSQL(w);
        
        //Write the parameterDisplayInfo 
        for(int loopcounter=0;loopcounter<arlist_parameterDisplayInfo_Container.size();loopcounter++)
        {
            ParameterDisplayInfo l_parameterDisplayInfo = (ParameterDisplayInfo)arlist_parameterDisplayInfo_Container.get(loopcounter);
            if(l_parameterDisplayInfo != null)
                l_parameterDisplayInfo.writeSQL(w,loopcounter);
        }

    w.write(sql.toString());
    
    if(m_errorCodes!=null)
        m_errorCodes.writeSQL(w);
    
	}

	// constructs the object from a data source.
	public boolean initFromDataSource(Connection connection) throws SQLException, SAXException {
    PreparedStatement stDisplay = null;
    PreparedStatement stParam = null;
    PreparedStatement stUriList = null;

    ResultSet rsDisplay = null;
    ResultSet rsParam = null;
    ResultSet rsUriList = null;

    try {

	    // get displayInfo
	    String sql = getDisplayInfoSQL;
		// The job type id is resolved before any query, since all three queries take it as their
		// one bind value.
		String jobTypeId = JobType.getJobTypeId(connection,m_jobTypeName);

	    if(m_log.isDebugEnabled()) {
	      m_log.debug("SQL >>>> "+sql);
	      m_log.debug("jobType >>>> "+m_jobTypeName);
	    }

        stDisplay = connection.prepareStatement(sql);
        stDisplay.setString(1,jobTypeId);
        rsDisplay = stDisplay.executeQuery();

        // Returns false when the job type has no display row, and the other queries are not run.
        if(!rsDisplay.next()) return false;

	    // get display parameters
	    sql = getParamListSQL;
	    if(m_log.isDebugEnabled()) {
	      m_log.debug("SQL >>>> "+sql);
	      m_log.debug("jobType >>>> "+m_jobTypeName);
	    }

        stParam = connection.prepareStatement(sql);
        stParam.setString(1,jobTypeId);
        rsParam = stParam.executeQuery();


	    // get all the uri sources
	    sql = getUriSourceSQL;
	    if(m_log.isDebugEnabled()) {
	      m_log.debug("SQL >>>> "+sql);
	      m_log.debug("jobType >>>> "+m_jobTypeName);
	    }

        stUriList = connection.prepareStatement(sql);
        stUriList.setString(1,jobTypeId);
        rsUriList = stUriList.executeQuery();

        // use the result sets.
        initFromDataSource(rsDisplay,rsParam,rsUriList);

        return true;
    } catch(SQLException e) {
      m_log.error("Exception in getting URISOURCES "+e.getMessage(), e);
      throw e;
    } finally {
        // close all the statements and result sets
        JDBCUtil.close(stDisplay, rsDisplay);
        JDBCUtil.close(stParam, rsParam);
        JDBCUtil.close(stUriList, rsUriList);
    }
	}

    // Initialize the display info from the result sets.
    public void initFromDataSource(ResultSet rsDisplay, ResultSet rsParam, ResultSet rsUriList)
      throws SQLException, SAXException {

    // Add display info
	  int showParamIndex    = rsDisplay.findColumn("show_param");
      int nlsBundleIndex    = rsDisplay.findColumn("nls_bundle");

      // This fills the fields directly, so values set earlier are overwritten. Sources are still
      // added through addUriSource, which rejects a use that is already set.
      m_showParams    = rsDisplay.getBoolean(showParamIndex);
      m_nlsBundle     = rsDisplay.getString(nlsBundleIndex);

	  // add params
	  int paramNameIndex    = rsParam.findColumn("param_name");

      Vector params = new Vector();
      while (rsParam.next()) {
        params.add(rsParam.getString(paramNameIndex));
      }
      // Parameter names come back in param_order, which keeps the stored display order.
      setParamsDisplayed(params, m_showParams);

      // Add uri sources
      int uriUseIndex   = rsUriList.findColumn("uri_use");
      int uriIndex      = rsUriList.findColumn("uri");
      int isJspIndex    = rsUriList.findColumn("is_jsp");
      int classIndex    = rsUriList.findColumn("class");

      int useIndex = -1;
      String uri = null;
      boolean isJsp = true;
      String cls = null;

      while (rsUriList.next()) {
        useIndex      = rsUriList.getInt(uriUseIndex);
        uri           = rsUriList.getString(uriIndex);
        isJsp         = rsUriList.getBoolean(isJspIndex);
        cls           = rsUriList.getString(classIndex);
        // Each row goes through the same duplicate and pairing checks as parsed XML, so
        // inconsistent stored rows throw SAXException.
        addUriSource(new UriSource(useIndex, uri, isJsp, cls));
      }

      if(m_log.isDebugEnabled())
      { 
          m_log.debug("initFromDataSource() "+toString());
      }
    
    
    
    }
    
    
    
    
    
/********************************************************
 *   Methods for writing displayInfo data to Xml.
 *
 ********************************************************/
    
    // Sets the error codes written along with this display info.
    void setErrorCodes(ErrorCodes p_errorcodes)
    {
        m_errorCodes = p_errorcodes;
    }
    
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(DisplayInfo.TAGNAME);
      
    pw.printAttr(ATTR_NLS_BUNDLE, m_nlsBundle);
    // A null list is passed through when there are no parameter names.
    pw.printAttr(ATTR_PARAM_NAMES, getParamNameList());
    pw.printAttr(ATTR_SHOW_PARAM, m_showParams);
    pw.printAttr(ATTR_USE_DEFAULT_CREATE_UI,m_useDefaultCreateUI);
        
    pw.println('>');
    pw.indentIn();      
    
    // display all the URI sources
    UriSource [] uriSrcList = getUriSources();
    if(uriSrcList != null) {
      for(int i=0; i < uriSrcList.length; i++){
        pw.printXml(uriSrcList[i]);
      }
    }
    
            
    if(m_createInstructionText != null)
        m_createInstructionText.printXml(pw);
        
    if(m_deleteInstructionText != null)
        m_deleteInstructionText.printXml(pw);
    
    if(m_jobTypeDisplayInfo != null)
        m_jobTypeDisplayInfo.printXml(pw); 

    for(int loopCounter =0;loopCounter<arlist_stepDisplayInfo_Container.size();loopCounter++)
    {
        StepDisplayInfo lStepDisplayInfo = (StepDisplayInfo)arlist_stepDisplayInfo_Container.get(loopCounter);
        if(lStepDisplayInfo != null)
            lStepDisplayInfo.printXml(pw);
    }
    
    if(m_parameterUriSource != null) 
        m_parameterUriSource.printXml(pw);
    
    for(int loopcounter=0;loopcounter<arlist_parameterDisplayInfo_Container.size();loopcounter++)
    {
        ParameterDisplayInfo l_parameterDisplayInfo = (ParameterDisplayInfo)arlist_parameterDisplayInfo_Container.get(loopcounter);
        if(l_parameterDisplayInfo != null)
            l_parameterDisplayInfo.printXml(pw);
    }
    
    if(m_errorCodes!=null)
        m_errorCodes.printXml(pw);
    
    pw.indentOut();
    pw.printIndent();
    pw.endTag(DisplayInfo.TAGNAME);
  
  }

  /**
   * Returns a String containing the Xml representation of this object.
   */   	
  public String toString()
  {
    return(XmlPrintWriter.getXmlStr(this));
  }
  
  public void validateOrCondition() throws SAXException
  {
    // Nothing to validate here
  }
  
  public void validate() throws SAXException
  {
    // Make sure the job type isn't created both through the
    // default create UI and a create uri source.
    boolean isCreateFlag = false;
    // The create use is matched by name. Slots 8 to 10 are filled only in writeSQL, so those
    // copies are not checked here.
    UriSource [] tmpUriSources = getUriSources();
    if(this.m_useDefaultCreateUI == true)
    {
        for(int uriCounter =0 ;uriCounter<(tmpUriSources==null?0:tmpUriSources.length);uriCounter++)
        {
            if((tmpUriSources[uriCounter] != null) && (tmpUriSources[uriCounter].getUriUse().equals("create")))
            { 
                isCreateFlag=true;
                break;
            } 
        } 
    }
    
    if(isCreateFlag) throw new SAXException("Cannot use BOTH m_useDefaultCreateUI"
        + " = \"true\" and UriSource use=\"create\" in the same job type");
    
    // Create and delete instruction text are allowed only together with the default create UI.
    if(!this.m_useDefaultCreateUI)
    {
        if(this.m_createInstructionText != null) throw new SAXException("Cannot use createInstructionText if "
            + ATTR_USE_DEFAULT_CREATE_UI + " is false");
        if(this.m_deleteInstructionText != null) throw new SAXException("Cannot use deleteInstructionText if "
            + ATTR_USE_DEFAULT_CREATE_UI + " is false");
    }
    
    
  }
}
