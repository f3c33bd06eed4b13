package oracle.sysman.emSDK.topo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * Represents a composite relationship within the topology, the extending graphs
 * of which contain other nodes or graphs.
 * 
 */
public class SystemSubGraph extends GroupSubGraph {

	public static final String SYSTEM_TOPO_LINK_ATTR_NAME = "viewTopoLink";
	/**
	 * The logger is registered under the GroupSubGraph category, not this class.
	 */
	private static final Category log = Category
			.getInstance(GroupSubGraph.class);

	public SystemSubGraph() {
		super();

		// add the link to take us to the child systems
		Attribute attr = new Attribute(SYSTEM_TOPO_LINK_ATTR_NAME,
				"[ViewTopology]");
		attr.setVisibleLevel(2);
		this.addAttribute(attr);
	}

	// --------------------------------------------------------------
	// Methods used for creating and processing graph objects
	// --------------------------------------------------------------
	/**
	 * Refreshes the display data for the decorated version of the model object.
	 * The display names, values, images, etc. will be refreshed.
	 * 
	 * @param request
	 *            the servlet request
	 */
	public void updateDisplayStrings(javax.servlet.ServletRequest request) {
		// refresh the display strings in the parent class
		super.updateDisplayStrings(request);

		// find the bundle for the current locale
		java.util.ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil
				.getBundle(oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.class
						.getName(), (HttpServletRequest) request);

		// build the label from the target name
		String label = java.text.MessageFormat.format(rb
				.getString("SYS_SUBGRAPH_TITLE"),
				new String[] { this.getTargetName() });
		// Overwrites any label set earlier; the label is rebuilt from the target name on every
		// refresh.
		this.setLabel(label);

		// add a link to the child graph's of the system
		Attribute viewTopoLinkAttr = this
				.getAttribute(SYSTEM_TOPO_LINK_ATTR_NAME);
		// The constructor always adds this attribute, so it is non-null unless it was removed
		// later with removeAttribute.
		viewTopoLinkAttr.setDisplayName(" ");
		viewTopoLinkAttr.setDisplayValue(rb.getString("TOPOLOGY_LINK"));
		viewTopoLinkAttr.setValueDestination(this
				.getViewTopologyUrl(request));
		// Raised from level 2, set in the constructor, once the display strings and link are in
		// place.
		viewTopoLinkAttr.setVisibleLevel(3);
	}

	/**
	 * Collapses this subgraph through the graph's default data source.
	 */
	public void collapseSubgraph(ServletRequest request) {
		// Needs getGraph() to be non-null, so this subgraph must already sit inside a Graph.
		getGraph().getDefaultDataSource().collapseNode(request, this);
	}

	/**
	 * Returns the list of attributes in the preferred order.
	 */
	public String[] getAttributeNames() {
		// order of attributes
		String[] attrNames = super.getAttributeNames();
		ArrayList orderedAttrNames = new ArrayList();

		// Listed names that exist come first in this order; all remaining attributes follow in
		// their stored order, each name once.
		String[] ordering = { TARGET_NAME_ATTRIBUTE_NAME,
				TARGET_TYPE_ATTRIBUTE_NAME,
				SYSTEM_TOPO_LINK_ATTR_NAME,
				CRITICAL_COUNT_ATTRIBUTE_NAME,
				WARNING_COUNT_ATTRIBUTE_NAME,
				POLICY_VC_ATTRIBUTE_NAME };
		int j = 0;
		// add the ones that exist
		for (int i = 0; i < ordering.length; i++) {
                    Attribute attr = this.getAttribute(ordering[i]);
                    if (attr != null) {
			orderedAttrNames.add(attr.getName());
                    }					
		}
		// add the rest (and avoid duplicates)
		for (int i = 0; i < attrNames.length; i++) {
			if (!orderedAttrNames.contains(attrNames[i])) {
				orderedAttrNames.add(attrNames[i]);
			}
		}

			return (String[]) orderedAttrNames.toArray(new String[0]);
	}

	public Decoration[] getDecorations() {
		Decoration[] parentDecors = super.getDecorations();
		ArrayList decors = new ArrayList();
		if (parentDecors != null) {
			for (int i = 0; i < parentDecors.length; i++) {
				decors.add(parentDecors[i]);
			}
		}
		// Unlike Node, this always returns an array, empty when the parent returns null.
		return (Decoration[]) decors.toArray(new Decoration[0]);
	}

	/**
	 * Intentionally empty: status updates have no effect on system subgraphs.
	 */
	public void setCurrentStatus(int status) {
		// status settings are ignored for system subgraphs
	}

	public String getViewTopologyUrl(ServletRequest request) {
		return getViewTopologyUrl(request, getTargetName(), getTargetType());
	}

	public static String getViewTopologyUrl(ServletRequest request,
			String systemName, String systemType) {
		HttpServletRequest req = (HttpServletRequest) request;
		// getSession() creates a session if none exists yet.
		ServletContext ctx = req.getSession().getServletContext();
		Map props = new HashMap();
		props.put("target", systemName);
		props.put("type", systemType);
		props.put("ctxType", "Systems");
		String path = oracle.sysman.emSDK.svlt.EMServletUtil
				.getConsoleServletPath(ctx)
				+ "/" + "target/groups/view/topology";
		return oracle.sysman.emSDK.util.jdk.URLUtil.getURL(path, props,
				new HashMap());
	}

}
