/*
 * Holds one report's registry definition as mutable state: title, description, category and
 * subcategory text with separate display and NLS copies, plus schedule, purge and email settings
 * stored mostly as strings. It also holds a parameter map seeded with time-period and timezone
 * defaults, access entries and an ordered list of elements. Elements pass through addElement,
 * which assigns missing row numbers and records each element's ID; getElementsToDelete later
 * compares those recorded IDs with the current list to find removed elements. setPrivs fills
 * owner, access list and publish flag from the session user, and clone and tempPreviewCopy give
 * shallow copies for preview.
 */
package oracle.sysman.eml.ip.render.reg;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.admin.rep.AccessElement;

import org.apache.log4j.Category;

/**
 * @class IPReport
 *
 * The class representing the IPReport in the registry
 * It has the property fields for the report, however most editable values are stored as strings in this object
 */
public class IPReport implements Cloneable
{
  /**
   * Field initializers run before this body, so m_parameters already holds an empty map here.
   * These three entries are only defaults: setParameters replaces the whole map and drops them.
   * The timezone entry is the JVM default zone ID at the moment the report is built.
   */
  public IPReport()
  {
    // pre-define parameters
    m_parameters.put( "oracle.sysman.eml.ip.render.elem.TimePeriodOption", "true");
    m_parameters.put( "oracle.sysman.eml.ip.render.elem.TimePeriodParam", "0:0");
    m_parameters.put( "oracle.sysman.eml.ip.render.elem.TimezoneRegion", TimeZone.getDefault().getID());
  }



  public AccessElement[] getUsers()
  {
    return m_users;
  }

  public void setUsers(AccessElement[] users)
  {
    m_users = users;
  }




  public boolean getIsPublic()
  {
    return m_isPublic;
  }

  public boolean getShowPublishToPublic()
  {
    return m_showPublishToPublic;
  }

  public void setShowPublishToPublic(boolean showPublishToPublic)
  {
    m_showPublishToPublic = showPublishToPublic;
  }



  /**
   * Makes the session user the owner, gives that user a single VIEW_TARGET access entry and asks
   * IPRegistration whether the user may publish to public. Any exception is logged and swallowed,
   * and steps already done stay in effect. So a failure in the privilege lookup leaves owner and
   * users set but the publish flag unchanged.
   */
  public void setPrivs(ServletContext context, HttpServletRequest request, HttpSession session)
  {
     String currentUser = null;
     String uCurrentUser = null;
     try
     {
       currentUser = LoginUtil.getUserName(session);

       // If the user name comes back null, toUpperCase throws, the generic catch logs it with a
       // null user, and nothing on the report changes.
       uCurrentUser = currentUser.toUpperCase().trim();

       setOwner(uCurrentUser);

       AccessElement accessElement = new AccessElement(uCurrentUser, 0, "", "VIEW_TARGET");
       // Replaces any existing access list with this one entry.
       AccessElement[] users = new AccessElement[1];
       users[0] = accessElement;
       setUsers(users);

       setShowPublishToPublic(IPRegistration.getPublishToPublic(context, request, uCurrentUser));
     }
     catch (IPRegistrationException e)
     {
       s_log.error("IPRegistration exception determining if user :" + uCurrentUser + ": has publish to pulic sys privilege: " + e);
     }
     catch (Exception e)
     {
       s_log.error("unknown exception determining if user :" + uCurrentUser + ": has publish to pulic sys privilege: " + e);
     }
  }


  //getter functions
  public String  getSched()		   { return m_sched; }
  public String  getPurgePolicyID()         { return m_purgePolicyID;   }
  public String  getPurgePolicyMode()       { return m_purgePolicyMode; }
  public String  getPurgeRetentionInterval(){ return m_retentionInterval;}
  /**
   * Parses the string with Integer's decimal parser and unboxes it. Null or empty gives 0, and
   * text that is not a valid int throws NumberFormatException to the caller. With the default "1"
   * the result is 1.
   */
  public int  getPurgeRetentionIntervalIntValue()
  {
   if (m_retentionInterval == null||m_retentionInterval.length()==0) return 0;

   Integer i = new Integer(m_retentionInterval); return i;
  }

  public String  getPurgeNumIntervals()     { return m_numIntervals;    }
  /**
   * Same parsing rule as the retention interval; the default "90" yields 90.
   */
  public int  getPurgeNumIntervalsIntValue(){
   if (m_numIntervals == null||m_numIntervals.length()==0) return 0;
   
   java.lang.Integer i = new java.lang.Integer(getPurgeNumIntervals());
   return i;
  }

  public String  getPurgeKeepVersions(){ return m_purgeKeepVersions;    }
  /**
   * Same parsing rule; the default null yields 0.
   */
  public int  getPurgeKeepVersionsIntValue(){
   if (m_purgeKeepVersions == null||m_purgeKeepVersions.length()==0) return 0;
   
   java.lang.Integer i = new java.lang.Integer(getPurgeKeepVersions());
   return i;
  }

  public String  getEmailSender()	{ return m_emailSender; }
  public String  getEmailSubject()	{ return m_emailSubject; }
  public String  getEmailRecipients()	{ return m_emailRecipients; }
  public Boolean getEmailChecked()	{ return m_emailChecked; }
  public boolean getOriginalSchedStillActive() {return m_originalSchedStillActive;}
  public int     getOriginalScheduleChecked() {return m_originalScheduleChecked;}
  public Boolean getScheduleChecked()   { return m_scheduleChecked; }

  //int form of the schedule checked flag: 1 if checked, else 0
  public int    getScheduleCheckedInt()
  {
    int iChecked = 0;
    // Boolean.TRUE.equals also covers a null flag, which counts as unchecked and gives 0.
    if (Boolean.TRUE.equals(m_scheduleChecked))
    {
      iChecked = 1;
    }
    return iChecked;
  }

  public void setStoreChecked(boolean val){m_storeChecked = val;}
  public boolean  getStoreChecked()       { return m_storeChecked; }

  public String  getID()                { return m_ID; }
  public String  getOwner()		{ return m_owner; }

  public String  getTitle()		{ return m_title; }
  public String  getTitleNLS()          { return m_titleNLS; }

  public String  getDesc()		{ return m_desc; }
  public String  getDescNLS()		{ return m_descNLS; }

  public String  getCat()		{ return m_cat; }
  public String  getCatNLS()		{ return m_catNLS; }

  public String  getSubCat()		{ return m_subCat; }
  public String  getSubCatNLS()		{ return m_subCatNLS; }

  public Timestamp getLastPubTime()	{ return m_lastPubTime; }
  public Timestamp getLastEditTime()	{ return m_lastEditTime; }
  public IPVersion getSavedVersionInfo(){ return m_savedVersionInfo; }
  public HashMap  getParameters()	{ return m_parameters; }
  public String  getLastEditBy()        { return m_lastEditBy; }
  public boolean isSystem()             { return m_isSystem; }
  public boolean isJITTarget()          { return m_isJIT; }
  /**
   * Returns 1 or 0, the form setIsJIT accepts back; a new report gives 1 because m_isJIT starts
   * true.
   */
  public Integer  getIsJIT()             { if (m_isJIT) return new Integer(1); else return new Integer(0); }

  public IPTarget[] getJITTargets()      { return m_JITTargets; }
  public String[] getJITTargetTypes()    { return m_JITTargetTypes; }

  /**
   * Returns 1 or 0, the form setAddTOC reads back; a new report gives 0.
   */
  public Integer getAddTOC()            { if (m_addTOC) return new Integer(1); else return new Integer(0); }

  public String    getCustomReportBeanClass() { return m_customReportBeanClass; }
  public Boolean showTOC()			 { if (m_addTOC) return Boolean.TRUE; else return Boolean.FALSE; }
  public Boolean getShowTOC()            { return showTOC(); }


  /**
   * Returns the live list, so callers that change it bypass addElement's row numbering and ID
   * tracking.
   */
  public ArrayList getAllElements() { return m_elements; }
  public boolean getIfStored() {return m_ifStored;}




  //setter functions
  public void setSched(String sched)              { m_sched = sched; }
  public void setScheduleChecked(Boolean checked) { m_scheduleChecked = checked; }
  public void setOriginalScheduleChecked(int i) {m_originalScheduleChecked = i;}
  public void setOriginalSchedStillActive(boolean flag) {m_originalSchedStillActive = flag;}

  //int form of the schedule checked flag: 1 means checked
  public void setScheduleChecked(int checked)     {
                                                    // Only exactly 1 counts as checked; any other value,
                                                    // such as 2 or -1, stores FALSE.
                                                    if (checked == 1)
                                                      m_scheduleChecked = Boolean.TRUE;
                                                    else
                                                      m_scheduleChecked = Boolean.FALSE;
                                                  }

  /**
   * Returns every schedule field to its initial state: no schedule string, unchecked, and both
   * original-schedule markers cleared. Email and purge settings are left as they are.
   */
  public void resetScheduleSettings(){
                                       setSched(null);
                                       setScheduleChecked(Boolean.FALSE);
                                       setOriginalScheduleChecked(0);
                                       setOriginalSchedStillActive(false);
                                     }

  public void setPurgePolicyMode(String mode)	{ m_purgePolicyMode = mode; }
  public void setPurgePolicyID(String guid)	{ m_purgePolicyID = guid;   }
  public void setPurgeRetentionInterval(String t) { m_retentionInterval = t;   }
  public void setPurgeNumIntervals(String i) { m_numIntervals = i;   }
  public void setPurgeKeepVersions(String versions) { m_purgeKeepVersions = versions;  }
  public void setEmailChecked(Boolean checked)	  { m_emailChecked = checked; }
  public void setEmailSender(String sender)       { m_emailSender = sender; }
  public void setEmailSubject(String subject)     { m_emailSubject = subject; }
  public void setEmailRecipients(String to)       { m_emailRecipients = to; }

  public void setID(String ID)                    { m_ID = ID; }
  public void setOwner(String owner)              { m_owner = owner; }

  public void setTitleNLS(String titleNLS)        { m_titleNLS = titleNLS; }
  public void setDescNLS(String descNLS)          { m_descNLS = descNLS; }
  public void setCatNLS(String catNLS)            { m_catNLS = catNLS; }
  public void setSubCatNLS(String subCatNLS)      { m_subCatNLS = subCatNLS; }


  /**
   * Sets only the display value and leaves the NLS copy alone, unlike setTitle.
   */
  public void setTitleXlat(String title)     { m_title  = title;  }
  public void setDescXlat(String desc)       { m_desc   = desc;   }
  public void setCatXlat(String cat)         { m_cat    = cat;    }
  public void setSubCatXlat(String subCat)   { m_subCat = subCat; }

  /**
   * Copies the new title into both the display and NLS fields only when it differs from the
   * current title. Setting the same title again keeps any NLS value stored since: after
   * setTitleNLS("key"), repeating the current title leaves "key" in place. A null argument against
   * a non-null title counts as different and clears both fields.
   */
  public void setTitle(String title)              {
                                                    if (m_title == null || ! m_title.equals(title)){
                                                      m_titleNLS = title;
                                                      m_title    = title;
                                                    }
                                                  }
  /**
   * Same rule as setTitle, applied to the description pair.
   */
  public void setDesc(String desc)                {
                                                    if (m_desc == null || ! m_desc.equals(desc)){
                                                      m_descNLS = desc;
                                                      m_desc    = desc;
                                                    }
                                                  }

  /**
   * Same rule as setTitle, applied to the category pair.
   */
  public void setCat(String cat)                  { if (m_cat == null || ! m_cat.equals(cat)){
                                                      m_catNLS = cat;
                                                      m_cat    = cat;
                                                    }
                                                  }

  /**
   * Same rule as setTitle, applied to the subcategory pair.
   */
  public void setSubCat(String subCat)            {
                                                    if (m_subCat == null || ! m_subCat.equals(subCat)){
                                                      m_subCatNLS = subCat;
                                                      m_subCat    = subCat;
                                                    }
                                                  }

  public void setLastPubTime(Timestamp lastPubTime) { m_lastPubTime  = lastPubTime;   }
  public void setLastEditTime(Timestamp lastEditTime){ m_lastEditTime = lastEditTime;   }
  public void setSavedVersionInfo(IPVersion savedVersionInfo) { m_savedVersionInfo = savedVersionInfo;   }
  /**
   * Replaces the whole map, including the constructor's preset entries, and keeps the caller's
   * reference rather than copying it.
   */
  public void setParameters(HashMap parameters)   { m_parameters     = parameters;    }
  public void setLastEditBy(String   lastEditBy)  { m_lastEditBy     = lastEditBy;    }
  public void setIsSystem(boolean isSystem)       { m_isSystem = isSystem;  }
  public void setIsPublic(boolean isPublic)       { m_isPublic = isPublic;  }

  /**
   * Only 1 sets the JIT flag and any other value clears it; a null argument throws
   * NullPointerException from intValue.
   */
  public void setIsJIT(Integer jit)              { if (jit.intValue() == 1) m_isJIT = true; else m_isJIT = false; }
  public void setJITTargets(IPTarget[] targets)   { m_JITTargets = targets; }
  public void setJITTargetTypes(String[] tTypes) { m_JITTargetTypes = tTypes; }
  public void setIfStored(boolean ifStored)       { m_ifStored = ifStored;  }

  /**
   * Same conversion as setIsJIT, applied to the table-of-contents flag.
   */
  public void setAddTOC(Integer add_TOC)         { if (add_TOC.intValue() == 1) m_addTOC = true; else m_addTOC = false;}

  public void setCustomReportBeanClass(String cname) { m_customReportBeanClass = cname; }



  public void      setInternalOnly( int i ) { m_internalOnly = i;            }
  public int       getInternalOnly()        { return m_internalOnly;        }
  public void      setPackName(String s)    { m_packName     = s;            }
  public String    getPackName()            { return m_packName;            }

  public void setStyle(String s)            { m_style = s;                  }
  public String getStyle()                  { return m_style;               }

  public void setShowNavigation(boolean val){ m_showNavigation = val;       }
  public boolean getShowNavigation()        { return m_showNavigation;      }

  public void setGenerateOwnerContext(boolean val) { m_generateOwnerContext = val;    }
  public boolean getGenerateOwnerContext()  { return m_generateOwnerContext;  }

  public String getHelpTopicID()      	{ return m_helpTopicID;      }
  public void setHelpTopicID(String s)  { m_helpTopicID = s;    }

  public void removeElement(IPElement element)
  {
    // A null element is ignored; otherwise the first entry equal to it is removed. Its ID stays in
    // m_currentElemIDs, which is how getElementsToDelete later reports it. Rows of the remaining
    // elements are not renumbered.
    if (element == null)
    {
      return;
    }
    m_elements.remove(element);
  }


  /**
   * Appends an element, giving it the row after the last element's row when it has none
   * */
  public void addElement(IPElement element)
  {
    if (element == null)
    {
      return;
    }
    // Numbering follows the last element in the list, not the highest row: with rows 1, 5, 2 the
    // new element gets row 3, and an empty list starts at 1. An element that already has a row
    // keeps it.
    if (element.getRow() == null)
    {
      int irow;
      if (m_elements.isEmpty())
        irow = 1;
      else {
        IPElement elem = (IPElement)m_elements.get(m_elements.size()-1);//get last
        irow = elem.getRow().intValue() + 1;
      }
      element.setRow(new Integer(irow));

    }
    m_elements.add(element);

    // irrespective of whether this element was retrieved from the repository or just added to the report
    // get this elem's ID and store it so we can identify deleted elements later
    String eid = element.getID();

    // Elements without an ID are added but not tracked. An ID is recorded on every add, so adding
    // the same element twice records it twice.
    if (eid != null)
    {
      m_currentElemIDs.add(eid);
    }
  }

  public void addElements(IPElement[] elements)
  {
    // A null array is a no-op, and null entries inside it are skipped by addElement.
    if (elements == null)
      return;

    for (int i=0;i<elements.length;i++)
      addElement(elements[i]);
  }

  /**
   * Replaces the element list with the given elements
   * */
  public void setElements(IPElement[] elements)
  {
    // Clears only the element list; IDs in m_currentElemIDs remain. Elements from the replaced
    // list that are absent from the new one therefore show up in getElementsToDelete.
    m_elements.clear();

    if (elements == null)
      return;

    for (int i=0;i<elements.length;i++)
    {
      addElement(elements[i]);
    }
  }

  public IPElement[] getElements()
  {
    // An empty list yields null rather than an empty array, so callers must check for null.
    if (m_elements == null || m_elements.size() == 0)
      return null;
    return convertElemListToArray(m_elements);
  }

  /**
   * Converts a list of IPElement objects to an array
   * */
  public static final IPElement[] convertElemListToArray(ArrayList elements)
  {
    // A null list throws here, and each entry is cast to IPElement, so any other type in the list
    // throws ClassCastException.
    IPElement[] elems = new IPElement[elements.size()];
    for (int i=0; i<elements.size();i++)
      elems[i] =(IPElement) elements.get(i);
    return elems;
  }

  /**
   * Returns the list of element IDs that were stored before the user viewed them in the report preview
   * but have been removed since
   * They should be permanently deleted from the repository after a report save operation
   */
  public ArrayList getElementsToDelete()
  {
    // For each recorded ID, scans the current elements for one carrying that ID and collects the
    // misses in recorded order. For example, adding elements A and B and then removing B gives
    // [B]. An ID recorded twice and now missing appears twice, and current elements with a null ID
    // match nothing.
    int delCount = 0;
    ArrayList delElems = new ArrayList();

    for (int i = 0; i<m_currentElemIDs.size(); i++)
    {
      String cid = (String) m_currentElemIDs.get(i);
      boolean found = false;
      String id = null;
      // walk over current list
      if (m_elements != null)
      {
        for (int j=0; j < m_elements.size(); j++)
        {
          IPElement el =(IPElement) m_elements.get(j);
          id = el.getID();

          if ( id != null && id.equals(cid) )
            found = true;
        }
      }

      // if id wasnt found in list just created, add to delElems ArrayList
      if ( !found )
      {
        delElems.add(cid);
        delCount++;
        if (s_log.isDebugEnabled())
          s_log.debug("Added Element ID :" + cid + ": for report ID :" + m_ID + ": to list for deletion");

      }

    }
    return delElems;
  }



  //used to support creation of a temp Report based on an existing one from the controller without
  //changing the current report object if problems occur in showing it
  @Override
  public Object clone()
  {
    // Shallow copy: the clone shares m_parameters, both element lists, the access array and the
    // target arrays with this report. Because the class implements Cloneable, super.clone does not
    // throw, and the catch branch is not reached.
    IPReport clone = null;
    try{
      clone = (IPReport)super.clone();
    } catch(CloneNotSupportedException cnse)
    {
      s_log.error("Error calling super.clone() on IPReport : " + m_ID  + " : " + cnse);
    }
    return clone;
  }

  /**
  * For use with Report Preview, need to create a temp copy to send to report
  * rendering framework
  */
  public IPReport tempPreviewCopy()
  {
    // Returns null if copying fails. The copy also shares m_currentElemIDs, so addElement on the
    // copy records IDs in this report's deletion tracking as well.
    IPReport copy= null;
    try
    {
      copy = (IPReport) this.clone(); // clone just shallow copies the hashparameters and this causes
                                          // problems later on when we set it
      copy.setParameters((HashMap)m_parameters.clone());// gives the copy its own parameters map

      // elements are not copied; the copy shares the element list with this report
      }
      catch(Exception e)
      {
        s_log.error("Error calling copy() on IPReport : " + m_ID  + " : " + e);
      }
    return copy;
  }



  // -------------------- Private Data Members for accessing Report State ---------------

  private String m_ID              = null;
  private String m_sched          = null;
  /**
   * Default purge settings are this mode with retention "1" and "90" intervals, both strings
   * parsed by the IntValue getters.
   */
  private String m_purgePolicyMode     = "KEEP_DAYS_MODE";
  private String m_purgePolicyID       = null;
  private String m_purgeKeepVersions       = null;
  private String m_retentionInterval         = "1";
  private String m_numIntervals            = "90";

  private Boolean m_emailChecked           = Boolean.FALSE;
  private String m_emailSender             = null;
  private String m_emailSubject            = null;
  private String m_emailRecipients         = null;
  private Boolean m_scheduleChecked         = Boolean.FALSE; //by default not enabled
  private int    m_originalScheduleChecked = 0;
  private boolean m_originalSchedStillActive = false;
  private boolean m_storeChecked            = false;

  private String m_title            = null;
  private String m_titleNLS            = null;
  private String m_desc            = null;
  private String m_descNLS            = null;

  private String m_owner             = null;
  private String m_cat               = null;
  private String m_catNLS            = null;
  private String m_subCat            = null;
  private String m_subCatNLS         = null;
  private Timestamp m_lastPubTime         = null;
  private Timestamp m_lastEditTime            = null;
  private IPVersion m_savedVersionInfo = null;
  private String m_lastEditBy             = null;

  private HashMap m_parameters              = new HashMap();
  private boolean m_isSystem                = false;
  private boolean m_isPublic                = false;
  private boolean m_showPublishToPublic     = false;
  /**
   * New reports start as JIT, so getIsJIT returns 1 until setIsJIT changes it.
   */
  private boolean m_isJIT                   = true;

  private IPTarget[] m_JITTargets           = null;
  /**
   * Starts as a one-entry array holding "any_type" rather than null.
   */
  private String[]   m_JITTargetTypes       ={"any_type"};
  private boolean    m_addTOC               =false;

  private String     m_customReportBeanClass = null;

  private int        m_internalOnly         = 0;

  private String     m_packName             = null;
  private String     m_style = "BLAF";
  private boolean	 m_showNavigation		= true;
  private boolean    m_generateOwnerContext = false;
  private String m_helpTopicID                  = "";

  private boolean    m_ifStored              = false;

  // Access Elements list for this report Item
  AccessElement[]     m_users                = null;

  // Elements list for this report
  ArrayList          m_elements             = new ArrayList();

  // used for keeping track of which elements were in the report element list before
  // the user viewed it in the preview - this way we can clear any deleted elements from the
  // repository after the report is saved
  ArrayList          m_currentElemIDs       = new ArrayList();

  /**
   * log4j logger for the error and debug messages written by this class.
   */
  private static final Category s_log = Category.getInstance(IPReport.class);
}
