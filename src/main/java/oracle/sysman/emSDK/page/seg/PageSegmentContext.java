/*
 * Caches per-instance state for a page segment: the servlet request and response it was built
 * with, its type and instance name, an optional file name and reference ID, and a table of named
 * attributes. The attribute Hashtable is created only by the first setAttribute or
 * setPageSegmentBean call; before that, reads return null and getAttributeNames returns null
 * rather than an empty enumeration. The page segment bean lives in that same table under
 * "pageSegmentBean", so getAttribute and removeAttribute with that key reach it too.
 */
package oracle.sysman.emSDK.page.seg;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is used for caching information along with the page segment.
 * 
 */
public class PageSegmentContext
{
  private String pageSegmentInstanceName;
  private String pageSegmentType;
  private String            fileName;
  private String            refID;
  /**
   * Being a Hashtable, it throws NullPointerException for a null name or value in setAttribute;
   * removeAttribute is the way to clear an entry.
   */
  private Hashtable attributes;
  /**
   * Set only by the constructor, while the response can later be replaced through
   * setHttpServletResponse.
   */
  private HttpServletRequest httpServletRequest = null;
  private HttpServletResponse httpServletResponse = null;
  
  public PageSegmentContext(HttpServletRequest request, HttpServletResponse response, String pageSegmentType, String pageSegmentInstanceName)
  {
    this.httpServletRequest = request;
    this.httpServletResponse = response;

    this.pageSegmentInstanceName = pageSegmentInstanceName;
    this.pageSegmentType = pageSegmentType;
  }

  public String getPageSegmentInstanceName() { return pageSegmentInstanceName;}
  public String getPageSegmentType() { return pageSegmentType;}
// get/set methods for generic attributes
  public Object getAttribute(String attName){
    if(attributes == null)
      return null;
    else
      return attributes.get(attName);
  }

    public void setAttribute(String attName, Object value){
    if(attributes == null)
      attributes = new Hashtable();
    attributes.put(attName, value);
  }

    public void removeAttribute(String attName){
    if(attributes != null)
      attributes.remove(attName);
  }

    public Enumeration getAttributeNames()
  {
  if(attributes == null)
    return null;
  else
    return attributes.keys();
  }

  /**
   * Used for storing and getting the page segment bean for the page.
   * A null bean removes the stored one.
   * 
   * @param pageSegmentBean
   */
  public void setPageSegmentBean(Object pageSegmentBean) 
  { 
    if(attributes == null)
      attributes = new Hashtable();
    // A null bean is turned into a remove because Hashtable.put would throw on a null value.
    if(pageSegmentBean == null)
      attributes.remove("pageSegmentBean");
    else
      attributes.put("pageSegmentBean", pageSegmentBean);
  }
  
  public Object getPageSegmentBean() 
  {
    if(attributes == null)
      return null;
    else
      return attributes.get("pageSegmentBean");  
  }
  
    public HttpServletRequest getHttpServletRequest()
    {
      return httpServletRequest;  
    }

    public void setHttpServletResponse(HttpServletResponse httpServletResponse)
    {
      this.httpServletResponse = httpServletResponse;
    }

    public HttpServletResponse getHttpServletResponse()
    {
      return httpServletResponse;  
    }

    public void setFileName(String fileName)
    {
      this.fileName = fileName;
    }

    public String getFileName()
    {
      return fileName;  
    }

    public void setRefID(String refID)
    {
      this.refID = refID;
    }
//Returns the ID defined in the page or if not 
    //one defined returns "typeName_instanceName" (just "typeName" without an instance name)
    public String getRefID()
    {
      // An explicitly set refID always wins. Otherwise type "rfe" with instance "main" gives
      // "rfe_main", and a null instance gives just "rfe".
      if(refID != null)
        return refID;
      if(getPageSegmentInstanceName() == null)
        return getPageSegmentType();
      String type = getPageSegmentType();
      return type + "_" + getPageSegmentInstanceName();
    }

    
}
