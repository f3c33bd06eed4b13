/*
 * Wraps one target in a service topology graph as a displayable node. The node takes its name,
 * type and GUID from an SvcTopoTargetInfo and keeps graph state beside it: the shallowest level it
 * was reached at, dependency flags, parent and dependent nodes, and incoming and outgoing links.
 * setAttrForDisplay copies status, alert and host values onto the node. For a root-cause target it
 * also adds two attributes. updateDisplayStrings later fills those attributes with localized text
 * and link destinations from the request.
 */
package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.rca.RcaCause;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class SvcTopoTargetNode extends TargetNode implements SvcTopoTargetRef
{
 
  // Attribute ID for the root cause
  public static final String ROOT_CAUSE_ATTR_ID = "ROOT_CAUSE";   
  // Attribute ID for the services impacted link
  public static final String SERVICES_IMPACTED_ATTR_ID = "SERVICES_IMPACTED";   

  /**
   * Holds the source of the name, type and GUID; it is also read again in setAttrForDisplay,
   * updateDisplayStrings and getServicesImpactedUrl.
   */
  private SvcTopoTargetInfo targetInfo;
  private int level = -1;
  private boolean hasDependencies;
  private boolean showDependencies;
  private ArrayList dependentNodes;
  private ArrayList parentNodes;
  private ArrayList inLinks;
  private ArrayList outLinks;
	
  public SvcTopoTargetNode (SvcTopoTargetInfo targetInfo)
  {
    setTargetInfo(targetInfo);
  }
	
  /**
   * Keeps the smallest level seen. For example, setLevel(3), then setLevel(1), then setLevel(2)
   * leaves the level at 1.
   */
  public void setLevel(int level) 
  {
    // The field starts at -1 (unset), so the first level given always replaces it.
    if (this.level ==-1 || level <this.level)
      this.level  = level;
  }
  public int getLevel() {return this.level;}
	
  public void setHasDependencies(boolean hasDependencies)
  {
    this.hasDependencies = hasDependencies;
  }
  public boolean hasDependencies() {return this.hasDependencies;}

  public void setShowDependencies (boolean showDependencies)
  {
    this.showDependencies = showDependencies;
  }
  public boolean showDependencies() {return this.showDependencies;}
	
  /**
   * tInfo must not be null: its getters are called at once, so the constructor also throws
   * NullPointerException when given null.
   */
  public void setTargetInfo(SvcTopoTargetInfo tInfo)
  {
    this.targetInfo = tInfo;
    setTargetName(tInfo.getName());
    setTargetType(tInfo.getType());
    setGUID(tInfo.getGuid());
  }
	
  public SvcTopoTargetInfo getTargetInfo() {return targetInfo;}  
	
  /** 
   * returns true if this target references the specified object
   */
  @Override
  public boolean isSameBusinessObject(ModelObject o)
  {
    // Equality here means the same GUID only, so two nodes for one target match even if their
    // levels or links differ. This node's GUID comes from targetInfo and must not be null.
    if (o == null ||  !(o instanceof TargetNode)) return false;

    return getGUID().equals(((TargetNode)o).getGUID());
  }
	
  /**
   * Each list getter returns the live list, or null until the first matching add call, not an
   * empty list. This holds for dependent nodes, parent nodes and both link lists.
   */
  public ArrayList getDependentNodes() { return dependentNodes; }

  public void addDependentNode(Node node)
  {
    if (dependentNodes==null) dependentNodes = new ArrayList();
    dependentNodes.add(node);
  }
	
  public ArrayList getParentNodes() { return parentNodes; }

  public void addParentNode(Node node)
  {
    if (parentNodes==null) parentNodes = new ArrayList();
    parentNodes.add(node);
  }
	
  public void addInLink(Link link)
  {
    if (inLinks==null)
      inLinks = new ArrayList();
    inLinks.add(link);
  }
  public void addOutLink(Link link)
  {
    if (outLinks==null)
      outLinks = new ArrayList();
    outLinks.add(link);
  }
	
  public ArrayList getInLinks()  {return this.inLinks;}
  public ArrayList getOutLinks() {return this.outLinks;}
	
  /** 
   * parses node's ModelObject and sets attributes required to display the node
   */
  public void setAttrForDisplay() 
  {
    SvcTopoTargetInfo tInfo =getTargetInfo();
    if (tInfo==null) return;

    setLabel(tInfo.getName());
    setTargetName(tInfo.getName());
    setTargetType(tInfo.getType());
    setCurrentStatus (tInfo.getCurrentStatus());
    setWarningAlerts (tInfo.getWarningCount());
    setCriticalAlerts(tInfo.getCriticalCount());
    setPolicyVC(tInfo.getPolicyVC());
    // Host targets, and targets with no host name, get a single space as their host name.
    if ("host".equals(tInfo.getType()) || tInfo.getHostName()==null)
      setHostName(" ");
    else
      setHostName(tInfo.getHostName());

    setRootCause(tInfo.isRootCause());	//indicates whether this is a root cause

    // Only root-cause targets get these two attributes, and updateDisplayStrings only localizes
    // attributes it finds. Calling this method before updateDisplayStrings is what gives those
    // attributes their text.
    if (tInfo.isRootCause()) 
    {
      // root cause attribute
      Attribute attr = new Attribute(ROOT_CAUSE_ATTR_ID,"is root cause");
      attr.setVisibleLevel(2);
      addAttribute(attr);

      // services impacted link
      attr = new Attribute(SERVICES_IMPACTED_ATTR_ID,"svc impact link");
      attr.setVisibleLevel(2);
      addAttribute(attr);
    }    
      
    // if any of the required display values are null, set a placeholder value
    if (getLabel()==null)		 setLabel(" ");
    if (getTargetName()==null)	 setTargetName(" ");
    if (getTargetType()==null)   setTargetType(" ");
    if (getCurrentStatus()==-2)   
      setCurrentStatus(6);
  }
			
	
  @Override
  public void updateDisplayStrings(ServletRequest request)
  {
    super.updateDisplayStrings(request);
	
    ResourceBundle resBundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),(HttpServletRequest)request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), (HttpServletRequest)request);
    // The request must be an HttpServletRequest, or these casts throw ClassCastException.
    HttpServletRequest req = (HttpServletRequest)request;		
    req.getSession().getServletContext();
    Attribute rcAttr = getAttribute(ROOT_CAUSE_ATTR_ID);

	
    // Only the first entry of the root-cause list is shown, as the attribute's localized message.
    if (rcAttr!=null && getTargetInfo().getRootCauses() != null)
    {		
      RcaCause cause = (RcaCause)getTargetInfo().getRootCauses().get(0);
      rcAttr.setDisplayName(resBundle.getString("POSSIBLE_ROOT_CAUSE"));

      String str = cause.getLocalizedMessage((HttpServletRequest)request);
      rcAttr.setDisplayValue(str);

      // The event action takes priority and the cause action is the fallback. If both are null,
      // the attribute keeps no new destination.
      str = cause.getEventAction();
      if (str==null) str = cause.getCauseAction((HttpServletRequest)request);
      if (str!= null) rcAttr.setValueDestination(str);
    }
	
    Attribute biAttr = getAttribute(SERVICES_IMPACTED_ATTR_ID);	// BUSINESS IMPACT LINK
    if (biAttr!=null)
    {
      biAttr.setDisplayName(" ");
      biAttr.setDisplayValue( resBundle.getString("SVC_IMPACTED_LINK"));
      biAttr.setValueDestination (getServicesImpactedUrl(req));
      // The visible level rises from the 2 set in setAttrForDisplay to 3 once the link is filled.
      biAttr.setVisibleLevel(3);
    }	
  }	
	
  /**
   * Builds a link to the rca/rcaServicesImpacted page, passing this target's name and type as
   * "target" and "type". HttpServletRequest.getSession() creates a session if the request has
   * none.
   */
  protected String getServicesImpactedUrl (ServletRequest request)
  {
    HttpServletRequest req = (HttpServletRequest)request;	
    ServletContext svlt = req.getSession().getServletContext();	
    HashMap prop = new HashMap();
    prop.put("target", getTargetInfo().getName());
    prop.put("type", getTargetInfo().getType());
    URLGenerator ug = new URLGenerator();
    ug.setPageName("rca/rcaServicesImpacted");
    return ug.getURL(svlt,req,prop);
  }
}
