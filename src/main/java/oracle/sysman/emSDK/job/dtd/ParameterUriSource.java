/*
 * Describes which page and controller class show a job type's parameters, plus help topics, a
 * show-target-properties flag and nested display-info entries. An instance is filled from XML
 * attributes by init, from a database STRUCT by fromStruct, or through the constructors, which
 * ignore empty strings. writeSQL emits a single INSERT into MGMT_JOB_TYPE_PARAM_URI_INFO, and
 * printXml and toString render the element. fromStruct passes its result through fillDefaults, so
 * the page and controller fall back to DEFAULT_JSP and DEFAULT_CONTROLLER_CLASS whenever the
 * stored values are missing or blank.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds information corresponding to the paramterUriSource element of the XML
 */
public class ParameterUriSource implements XmlPrintable, XmlParseable {

  /**
   *Element name 
   */
  public static final String TAGNAME           = "parameterUriSource";

  /**
   * Attributes
   */
  private static final String ATTR_URI = "uri";
  private static final String ATTR_ONLINE_HELP_TOPIC = "onlineHelpTopic";
  private static final String ATTR_TASK_ONLINE_HELP_TOPIC = "taskOnlineHelpTopic";
  private static final String ATTR_SHOW_TARGET_PROPERTIES = "showTargetProperties";
  private static final String ATTR_CLASS = "class";

  /**
   * Default values
   */
  public static final String DEFAULT_CONTROLLER_CLASS = "oracle.sysman.emSDK.job.ui.ParametersController";
  public static final String DEFAULT_JSP = "jobs/main/paramPage";
  
  // ---------------------
  // private member fields
  // ---------------------
  private String m_uri          = null;
  private String m_clsName      = null;
  private String m_onlineHelpTopic = null;
  private String m_taskOnlineHelpTopic = null;
  
  private String m_jobTypeName  = null;
  
  /**
   * Defaults to true; fromStruct, init and writeSQL all treat true as the value when nothing else
   * is given.
   */
  private boolean m_showTargetProperties = true;

  /**
   * Holds ParameterDisplayInfo entries in the order they are added, printed as child elements by
   * printXml.
   */
  private ArrayList arlist_parameterDisplayInfo_Container = new ArrayList();

  private static final Category m_log = 
    Category.getInstance("em.jobs");

  public ParameterUriSource()
  {
  }
	// -----------------------------------
  // public accessor methods
  // -----------------------------------
  public String getUri()
  {
    return m_uri;
  }
  
  public void setUri(String p_uri)
  {
    m_uri = p_uri;
  }
  
  public String getClassName()
  {
    return m_clsName;
  }
  
  public void setClassName(String p_clsName)
  {
    m_clsName = p_clsName;
  }
  
  public String getOnlineHelpTopic()
  {
    return m_onlineHelpTopic;
  }
  public void setTaskOnlineHelpTopic(String p_taskonlineHelpTopic)
  {
    m_taskOnlineHelpTopic = p_taskonlineHelpTopic;
  }
  public String getTaskOnlineHelpTopic()
  {
    return m_taskOnlineHelpTopic;
  }
  public void setOnlineHelpTopic(String p_onlineHelpTopic)
  {
    m_onlineHelpTopic = p_onlineHelpTopic;
  }
  
  public boolean getShowTargetProperties()
  {
	  return m_showTargetProperties;
  }

  public void setShowTargetProperties(boolean showTargetProperties)
  {
	  m_showTargetProperties = showTargetProperties;
  }

  public ParameterUriSource(String jobTypeName)
  {
	this(jobTypeName,null, null, null, null);
  }
  
  public ParameterUriSource(String jobTypeName, String uri, String clsName, String onlineHelpTopic)
  {

	this(jobTypeName,uri,clsName,onlineHelpTopic, null);
  }
  
  /**
   * The other two public constructors delegate here with nulls, so every value path shares the
   * same job-type check.
   */
  public ParameterUriSource(String jobTypeName, String uri, String clsName, String onlineHelpTopic, String taskOnlineHelpTopic)
  {
    if (jobTypeName == null)
      throw new IllegalArgumentException("jobTypeName cannot be null");
    
    m_jobTypeName   =  jobTypeName;
    
    // Empty strings are treated like null and leave the field null, so writeSQL and fillDefaults
    // see a single "absent" state.
    if (uri != null && uri.length() > 0)
        m_uri = uri;
    
    if (clsName != null && clsName.length() > 0)
        m_clsName = clsName;
    
    if (onlineHelpTopic != null && onlineHelpTopic.length() > 0)
        m_onlineHelpTopic = onlineHelpTopic;

    if (taskOnlineHelpTopic != null && taskOnlineHelpTopic.length() > 0)
        m_taskOnlineHelpTopic = taskOnlineHelpTopic;

  }
  
  /**
   * Instantiates the named class through its no-argument constructor on each call; returns null
   * when no class name is set, and passes reflection failures to the caller.
   */
  public Object getClassObject() 
    throws ClassNotFoundException, 
           InstantiationException,
           IllegalAccessException
  {
    Object clsObj = null;
    
    if (m_clsName != null && m_clsName.length() > 0)
    {
      Class cls = Class.forName(m_clsName);
      clsObj = cls.newInstance();
    }
    
    return clsObj;
  }
  
  public void addParameterDisplayInfo(ParameterDisplayInfo  parameterDisplayInfo )
  {
    arlist_parameterDisplayInfo_Container.add(parameterDisplayInfo );
  }
  
  /**
   * Returns the live list, so additions through it are printed by printXml.
   */
  public ArrayList getParameterDisplayInfo()
  {
    return arlist_parameterDisplayInfo_Container;
  }

  /*
   * Reads the given attrs and populates the 
   * instance variable, invoked by Sax parser on discovery of a valid entry for this element
   */
  public void init(Attributes atts) throws SAXException
  {
    // get the atttributes
    String tstString = atts.getValue(ATTR_URI);
    
    // Empty or missing attributes leave any value already set in place.
    if (tstString != null && tstString.length() > 0)
      m_uri = tstString;
    
    tstString = atts.getValue(ATTR_CLASS);
    
    if (tstString != null && tstString.length() > 0)
        m_clsName = tstString;
    
    tstString = atts.getValue(ATTR_ONLINE_HELP_TOPIC);
    
    if (tstString != null && tstString.length() > 0)
      m_onlineHelpTopic = tstString;

    tstString = atts.getValue(ATTR_TASK_ONLINE_HELP_TOPIC);
    
    if (tstString != null && tstString.length() > 0)
      m_taskOnlineHelpTopic = tstString;
    
    // Passes true as the fallback to JobType.getBoolean.
    m_showTargetProperties = JobType.getBoolean(atts, ATTR_SHOW_TARGET_PROPERTIES, true);
  }
	
	// ------------------------------------
	// generate the sql
	// ------------------------------------
	
	public void writeSQL(Writer w)
		throws IOException
	{
        final String PARAMETERURISOURCESQL = "INSERT INTO MGMT_JOB_TYPE_PARAM_URI_INFO(job_type_id, uri, class,help_topic,task_help_topic,show_target_properties)  ";
		// A row is written only when something differs from the empty state: for example, all
		// strings null with showTargetProperties true writes nothing, but the same with false
		// writes a row of nulls and 0.
		if ((m_uri          !=  null && m_uri.length() > 0)         ||
			(m_clsName      !=  null && m_clsName.length() > 0)     ||
			(m_onlineHelpTopic != null && m_onlineHelpTopic.length() > 0) ||
			(m_taskOnlineHelpTopic != null && m_taskOnlineHelpTopic.length() > 0) ||
			!m_showTargetProperties)
			{
                StringBuffer sql = new StringBuffer();
				sql.append(PARAMETERURISOURCESQL);
                sql.append(" VALUES\n\t( ");
        JobType.appendVariable(sql, "l_job_type_id", true);
        JobType.appendValue(sql, m_uri, true);
        JobType.appendValue(sql, m_clsName, true);      		
        JobType.appendValue(sql, m_onlineHelpTopic, true);      		
        JobType.appendValue(sql, m_taskOnlineHelpTopic, true);
        // The flag is stored as 1 or 0, the numeric form fromStruct reads back.
        JobType.appendValue(sql, m_showTargetProperties ? 1:0, false);
                sql.append(" );\n\n");
				w.write(sql.toString());
			}

	}
  
 
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    
    // attributes
    pw.printAttr(ATTR_URI, getUri());
    
    pw.printAttr(ATTR_CLASS, getClassName());
    
    pw.printAttr(ATTR_ONLINE_HELP_TOPIC, getOnlineHelpTopic());

    pw.printAttr(ATTR_TASK_ONLINE_HELP_TOPIC, getTaskOnlineHelpTopic());
    
    pw.printAttr(ATTR_SHOW_TARGET_PROPERTIES, m_showTargetProperties);
    
    // inner elements
    pw.println(">");
    
    // Each entry is cast to ParameterDisplayInfo, so the list must hold only that type.
    for (int counter=0; counter < arlist_parameterDisplayInfo_Container.size() ; counter++)
        ((ParameterDisplayInfo)arlist_parameterDisplayInfo_Container.get(counter)).printXml(pw);
    
    pw.endTag(TAGNAME);
  }
  
  /**
   * Renders the same XML printXml produces.
   */
  public String toString()
  {
    return (XmlPrintWriter.getXmlStr(this));
  }
  
  /**
   * Creates a ParameterUriSource object from its DB representation.
   * @param stParameterURISource - DB representation in a STRUCT type.
   * @return ParameterUriSource object representing ParameterUriSource info.
   */
  public static ParameterUriSource fromStruct(STRUCT stParameterURISource)
  {
 	ParameterUriSource pUriSource = null;
	 
	 String jobType = null;
	 String parameterURI = null;
	 String parameterClass = null;
	 String parameterHelpTopic = null;
	 String taskHelpTopic = null;
	 boolean showTargetProperty = true;
	 Object parameterURIInfo[] = null; // order of values returned are as follows
	// job type, param URI, class, help topic, task help topic, TARGET_PROPERTY_INDICATOR
 
	  try {
		// A null STRUCT skips construction, and fillDefaults then returns a default object with no
		// job type name.
		if (stParameterURISource != null)
		{		
			// Attribute order is job type, URI, class, help topic, task help topic, then the
			// numeric show-target-properties indicator.
			parameterURIInfo = stParameterURISource.getAttributes();
					
			jobType           = (String)parameterURIInfo[0];
			parameterURI      = (String)parameterURIInfo[1];
			parameterClass    = (String)parameterURIInfo[2];
			parameterHelpTopic= (String)parameterURIInfo[3]; 

			if (parameterURIInfo[4] != null)
			{
				taskHelpTopic= (String)parameterURIInfo[4];
			}
			
			// Three states - 0, 1, NULL
			if (parameterURIInfo[5] != null) {
				// Any stored number other than 1, such as 0 or 2, gives false; a null keeps the
				// default true.
				showTargetProperty = ((BigDecimal)parameterURIInfo[5]).intValue() == 1;
			}

			// A null job type at index 0 makes this constructor throw IllegalArgumentException,
			// which the SQLException handler does not catch.
			pUriSource = new ParameterUriSource(jobType          , 
											    parameterURI     , 
											    parameterClass   , 
											    parameterHelpTopic,
											    taskHelpTopic);
			pUriSource.setShowTargetProperties(showTargetProperty);			
	    }
		// cherry pick the defaults form above, to handle element absence or presence with empty values. 
		pUriSource = fillDefaults(pUriSource);
	  }
	  catch(SQLException sqm)
	  {
		  // The SQLException can only come from getAttributes, so pUriSource is still null here
		  // and fillDefaults yields the default page and controller.
		  m_log.error("Error in  ParameterUriSource "+
						"fromStruct" + sqm.getMessage(), sqm);
		  pUriSource = fillDefaults(pUriSource);
	  }

	 return pUriSource;
  }
  /**
   * Fills in only the page URI and controller class; help topics and the show flag are left as
   * they are.
   */
  private static ParameterUriSource fillDefaults(ParameterUriSource p)
  {
	if(p== null)
	{
		p = new ParameterUriSource();
		p.setUri(DEFAULT_JSP);
		p.setClassName(DEFAULT_CONTROLLER_CLASS);
	}
	else
	{
		// trim makes whitespace-only values count as blank, so "  " is replaced by the default
		// too.
		if(p.getClassName()==null || p.getClassName().trim().equals(""))
		{
			p.setClassName(DEFAULT_CONTROLLER_CLASS);
		}
		if(p.getUri()==null || p.getUri().trim().equals(""))
		{
			p.setUri(DEFAULT_JSP);
		}
	}
	return p;
   }
}
