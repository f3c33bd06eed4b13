package oracle.sysman.eml.ip.render.reg;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.ip.ui.IPPageNavBean;

/**
 * Preview Bean for IP Report Definition
 * 
 */
public class IPPreviewBean extends IPPageNavBean {

	private IPReport m_report;
	
	public IPPreviewBean(String sourceLinkText, String destLinkText, 
			             String beanID, String destPage, IPReport report) {
		super(sourceLinkText, destLinkText, beanID, destPage);
		this.m_report = report;
	}

	/**
	 * Returns a link object associated with IP Report Preview.
	 * 
	 * @return a link object representing the preview of an IP Report Definition
	 */
	public Link getLink() {
		// The link carries only a name and the destination text; no target address is set.
		Link navPath = new Link();
		
		navPath.setName("previewReport");
		navPath.setText (getDestLinkText());
		
		return navPath;
	}
	
	/**
	 * Returns the report associated with this Preview Bean.
	 * 
	 * @return IPReport
	 */
	public IPReport getReport() {
		return this.m_report;
	}

}
