/*
 * Value type for a homepage report, identified by title and owner, with a display order. equals
 * and hashCode use only title and owner. compareTo orders by m_order alone and ignores title and
 * owner.
 */
package oracle.sysman.eml.target.mp;

/*-------------------------------------------------------
 * HomepageReport encapsulates the definition of a report.
 *------------------------------------------------------- 
 */
public class HomepageReport implements Comparable
{ 
  protected String m_title;
  protected String m_owner;
  protected int    m_order; //order of report when shown in homepage
  public HomepageReport()
  {
  }

  public HomepageReport(String title, String owner)
  {
    setTitle(title);
    setOwner(owner);
    setOrder(0);
  }
  
  public HomepageReport(String title, String owner, int order)
  {
    this(title, owner);
    setOrder(order);
  }

  public String getTitle()
  {
    return m_title;
  }
  
  public void setTitle(String t)
  {
    m_title = t;
  }

  public String getOwner()
  {
    return m_owner;
  }
  
  public void setOwner(String o)
  {
    m_owner = o;
  }
  
  public int getOrder()
  {
    return m_order;
  }

  /**
   * Negative values are ignored and the previous order is kept. Example: new HomepageReport("a",
   * "b", -3) keeps the 0 set by the two-argument constructor.
   */
  public void setOrder(int o)
  {
    if(o >= 0)
      m_order = o;
  }

  public boolean equals(Object o) 
  {
    if (this == o) 
    {
      return true;
    }
    if (!(o instanceof HomepageReport)) 
    {
      return false;
    }
    HomepageReport that = (HomepageReport)o;

    if (!m_title.equals(that.m_title)) 
    {
       return false;
    }
    if (!m_owner.equals(that.m_owner)) 
    {
       return false;
    }
    
    return true;
  }

  public int compareTo(Object o)
  {
    if (!(o instanceof HomepageReport)) 
    {
       // Also thrown for null, since null is not an instance of HomepageReport.
       throw new ClassCastException();
    }
    
    HomepageReport that =  (HomepageReport) o;

    int o1 = this.getOrder();
    int o2 = that.getOrder();
      
    if (o1<o2) return -1;
    else if (o1>o2) return 1;
         
    return 0;
  }

  public int hashCode() 
  {
    // Hashes the concatenation, so ("ab","c") and ("a","bc") share a hash code while equals still
    // tells them apart.
    return (m_title + m_owner).hashCode();
  }
}
