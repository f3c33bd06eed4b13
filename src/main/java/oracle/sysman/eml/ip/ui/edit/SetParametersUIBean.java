package oracle.sysman.eml.ip.ui.edit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.ui.IPPageNavBean;
import oracle.sysman.resources.eml.ip.IPMsg;

/**
 * This class is the Render bean for the SetParametersUIController.
 */
public class SetParametersUIBean extends IPPageNavBean
{
	/**
		 Default constructor which calls to super and sets the parameter bundle.
		 @param sourceLinkText String sourceLinkText. This will be used by the parent
                                              class as the source link beginning in the Nav Path,
		 @param beanID String beanID. This is the unique id for this bean used to find it.
	 @param destPage String destPage. This is the path for the page to route to.
		 @param rb ResourceBundle rb. This is the parameter bundle.
	 */
	public SetParametersUIBean(String sourceLinkText, String beanID, String destPage, ResourceBundle rb)
	{
		// The title key is read from the bundle passed in rather than one looked up per request,
		// so the nav path text follows whatever locale this bundle was built for.
		super(sourceLinkText, rb.getString("SET_PARAMETERS"),beanID, destPage);
		m_rb = rb;
	}

	/**
		 Set the element for the bean. This will set the destination link text for
		 the link to the page associated with this bean.
		 @param element IPElement element
	 */
	public void setElement(IPElement element)
	{
		m_element = element;
		 m_destLinkText = getTitle();
		 // Slot 4 of the nav path is this page's own link, and getBreadCrumbs reads it back;
		 // setElement must run before getBreadCrumbs or that slot holds no link for this page.
		 navPath[4] = getLink();
		// Set the bean values.
		if(m_element.getDisplayHeader() != null) setHeader(m_element.getDisplayHeader());
		if(m_element.getParameters() != null)
		{
		// The element's parameter map is copied, so edits made through getParameters change only
		// this bean's map and never the element's.
		setParameters(new HashMap(m_element.getParameters()));
		}
		else setParameters(new HashMap());
		// setTargets empties the list and drops the cached array, so a new element never shows the
		// targets of the one before.
		setTargets(m_element.getTargets());
	}

	/**
		 Get the element for this bean.
		 @return IPElement element
	 */
	public IPElement getElement()
	{
		return m_element;
	}

		public IPReport getReport()
	{
		return m_report;
	}

		public void setReport(IPReport report)
	{
		m_report = report;
	}
	/**
		 Get the title for this page.
		 @return String title
	 */
	public String getTitle()
	{
		return m_rb.getString("SET_PARAMETERS");
	}

	public String getHeader()
	{
		return m_header;
	}

	public void setHeader(String header)
	{
		this.m_header = header;
	}

	public String getElementType()
	{
		return m_element.getDisplayType();
	}

	public String getElementName()
	{
		return m_element.getDisplayName();
	}

	public String getElementDescription()
	{
		return m_element.getDisplayDesc();
	}

	private void setParameters(HashMap params)
	{
		m_params = params;
	}

	public HashMap getParameters()
	{
		return this.m_params;
	}

	public ArrayList getTargetArrayList()
	{
		return m_targets;
	}

	public IPTarget[] getTargets()
	{
		// An empty target list gives null, not an empty array, so callers must check for null.
		if(m_targets == null || m_targets.size() == 0) return null;
		// The array is built once and reused until setTargets clears it; callers share one array
		// and should not write into it.
		if(m_targetCache != null) return m_targetCache;
		// Get the targets from the arraylist and set into the temp array.
		m_targetCache = new IPTarget[m_targets.size()];
		for(int i = 0; i < m_targets.size(); i++)
		{
			// The list holds only what setTargets added, so every entry casts to IPTarget.
			m_targetCache[i] = (IPTarget)m_targets.get(i);
		}
                return m_targetCache;
	}

	public void setTargets(IPTarget[] targets)
	{
		m_targetCache = null;
		// The list is cleared before the early return, so passing null or an empty array leaves no
		// targets at all.
		m_targets.clear();
                if(targets == null || targets.length == 0) return;
		for(int i = 0; i < targets.length; i++)
		{
			this.m_targets.add(targets[i]);
		}
	}

	public Boolean getParamHasUpload()
	{
		Boolean result = null;
		// Only the element named by MULTIPART_FORM_ELEMENT reports an upload; a bean whose element
		// was never set throws here.
		if(this.m_element.getName().equals(MULTIPART_FORM_ELEMENT))
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public void setNumControllers(int i)
	{
		m_numControllers = i;
	}

	public int getNumControllers()
	{
		return m_numControllers;
	}

	protected void clearPageSegmentBeanCache()
	{
		m_segmentBeanCache.clear();
	}

	protected void setPageSegmentBean(String instanceName, Object obj)
	{
		m_segmentBeanCache.put(instanceName, obj);
	}

	protected Object getPageSegmentBean(String instanceName)
	{
		return m_segmentBeanCache.get(instanceName);
	}

	public Link[] getBreadCrumbs(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
		// The crumbs are the parent link from nav slot 3 and this page from slot 4; the last crumb
		// gets no destination, so it shows as plain text.
		Link[] breadCrumbs = new Link[2];
		breadCrumbs[0] = new Link();
		breadCrumbs[0].setText(getNavPath()[3].getText());
		breadCrumbs[0].setDestination(getNavPath()[3].getDestination());
		breadCrumbs[1] = new Link();
		breadCrumbs[1].setText(getNavPath()[4].getText());
		return breadCrumbs;
	}


	// Handle Errors

	/**
		 Set the errors set for this page.
		 @param errors HashSet errors. This hashSet will contain the error strings.
	 */
	public void setErrors(HashSet errors)
	{
		this.m_errors = errors;
	}

	/**
		 Get the errors set for this page.
		 @return HashSet errors. This hashSet will contain the error strings.
	 */
	public HashSet getErrors()
	{
		return m_errors;
	}

	/**
		 Get the errors set for this page.
		 @return ArrayList errors. This arrayList will contain all of
		 the errors strings from the list discussed above.
	 */
	public ArrayList getErrorsList()
	{
		ArrayList errorsList = new ArrayList();
		// Throws if setErrors was never called; use getErrorOccurred first, which does check for
		// null.
		java.util.Iterator errorIter = this.m_errors.iterator();
		HashMap map = null;
		while(errorIter.hasNext())
		{
			// Each error becomes its own map with a single "message" key, one row per error, in
			// the set's iteration order.
			map = new HashMap();
			map.put("message",errorIter.next().toString());
			errorsList.add(map);
		}
		return errorsList;
	}

	/**
		 Returns true if there are any errors in the errors list.
		 @return boolean errorOccurred
	 */
	public boolean getErrorOccurred()
	{
		// A null set and an empty set both count as no errors.
		if(this.m_errors != null && this.m_errors.size() > 0) return true;
		return false;
	}


	private ResourceBundle m_rb = null;
	private IPReport m_report;
	private IPElement m_element;
	private String m_header;
	private HashMap m_params;
	private ArrayList m_targets = new ArrayList();
	private IPTarget[] m_targetCache = null;
	private int m_numControllers = 0;
	private HashMap m_segmentBeanCache = new HashMap();
	private HashSet m_errors = null;


	private static final String MULTIPART_FORM_ELEMENT = "IPMSG_IMAGE_DISPLAY";


}
