/*
 * Tracks a set of HomepageReport entries and the selected one, by title and owner. The constructor
 * picks the first report as the default. prepareReports overwrites the selection from the request
 * and builds one list row per report, flagging the selected one, for getReportList. getOwner maps
 * a title back to its owner by scanning the set.
 */
package oracle.sysman.eml.target.mp;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * helper class - tracks the reports available for a target type
 * and the currently selected report.
 */
public class MPHomepageReports
{
  protected GenDataObjectList     m_reportList;
  protected String          m_selReportTitle  = "";
  protected String          m_selReportOwner  = "";
  /**
   * May be null, since MPHomepageUtil.getReports returns null for a missing type or a failed
   * query; setDefaults, getOwner and prepareReports test for null and empty first.
   */
  protected Set             m_reports;
  
  public MPHomepageReports(Set reports)
  {
    m_reports = reports;

    // Default selection
    setDefaults();
  }
  
  public void setDefaults()
  {
    Set r = getReports();
    
    // With no reports the selection keeps its previous values, which are the empty strings right
    // after construction.
    if (r != null && r.size() > 0)
    {
      // A TreeSet's first() is its lowest element in the set's ordering; any other set falls back
      // to whatever its iterator yields first.
      HomepageReport report = null;
            
      // Get the first element in the report set
      if (r instanceof TreeSet)
        report = (HomepageReport)((TreeSet)r).first();
      else
      {
        Iterator i = r.iterator();
        
        report = (HomepageReport)i.next();
      }
            
      setSelectedReportTitle(report.getTitle());
      setSelectedReportOwner(report.getOwner());
    }
  }
  
  /**
   * Return the owner of the report given by title argument
   */
  public String getOwner(String title)
  {
    Set r = getReports();
    
    if (r != null && r.size() > 0)
    {
      Iterator i = r.iterator();
      
      while(i.hasNext())
      {
        HomepageReport report = (HomepageReport)i.next();
        
        // Linear search by exact title, giving null if none matches; title itself must not be null
        // or equals throws.
        if (title.equals(report.getTitle()))
          return report.getOwner();
      }
    }
    
    return null;
  }
  
  public void prepareReports(PageInfo pi)
  {
    HttpServletRequest           req = pi.getServletRequest();
    Map                       props  = pi.getProperties();
    String                      type = (String )props.get("type");

    // Absent parameters set the selection to null, and then no row below is marked selected.
    setSelectedReportTitle(req.getParameter("title"));
    setSelectedReportOwner(req.getParameter("owner"));
      
    Set r = getReports();
    
    if (r != null && r.size() > 0)
    {
      // Rebuilt on every call; for a null or empty set the previous list, or null, is left in
      // place.
      m_reportList = new GenDataObjectList(false);

      Iterator i = r.iterator();
      
      while(i.hasNext())
      {
        HomepageReport report = (HomepageReport)i.next();
        DictionaryData     row = new DictionaryData();
		  
	row.put("text",   report.getTitle());
	row.put("value",  report.getTitle());
      
        if (report.getTitle().equals(getSelectedReportTitle()))
          row.put("selected", "true");
        else
          row.put("selected", "false");
      
        m_reportList.addItem(row);
      }
    }
    
    // Cache the MPHomepageReports with key = MP_REPORTS    
    CacheUtil.setCachedObject(pi, MPHomepageController.MP_REPORTS, (MPHomepageReports)this);
  }

  public DataObjectList getReportList()
  {
    return m_reportList;
  }
  
  public String getSelectedReportTitle()
  {
    return m_selReportTitle;
  }
  
  public void setSelectedReportTitle(String t)
  {
    m_selReportTitle = t;
  }
  
  public String getSelectedReportOwner()
  {
    return m_selReportOwner;
  }

  public void setSelectedReportOwner(String o)
  {
    m_selReportOwner = o;
  }
  
  public Set getReports()
  {
    return m_reports;
  }
}
