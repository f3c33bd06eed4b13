package oracle.sysman.eml.ip.render.elem.system;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Builds the UIX table for the system dashboard. m_sDashCaller picks the mode. "EM" gives a fixed
 * table ID, partial page rendering, and metric columns read from the session cache. null gives an
 * ID suffixed with the instance name, no partial rendering, and metric columns from m_packList.
 * Any other value gets only the target link column.
 */
public class SysDashRenderBean {

	private static final Category m_log = Category.getInstance(SysDashRenderBean.class);
	/**
	 * Read only when m_sDashCaller is null. Keys are "decision_maker" plus a column index, e.g.
	 * "decision_maker0", "decision_maker1", and so on. Each value names the kind of column to
	 * build for that index in m_packList.
	 */
	private HashMap m_decision_maker_map = null;
	private ResourceBundle sdkRB = null;
	
	private ResourceBundle sdrb = null;
	private ResourceBundle mntrRB = null;

	/**
	 * In the reports mode, entry i is the data binding key for column i. It must line up index for
	 * index with the "decision_maker" entries in m_decision_maker_map.
	 */
	public ArrayList m_packList = new ArrayList();
    private String m_property = null;
	private String m_sDashCaller = null;
	
	/**
	 * These keys are used as text bindings, so the rows in the data list must carry attributes
	 * with these exact names.
	 */
	private String critKey = "criticalCountName";
	private String warnKey = "warningCountName";
	private String policyWarnKey = "policyWarningCountName";
	private String policyCritKey = "policyCriticalCountName";
	private String policyInformKey = "policyInformationCountName";
	private String policyCompliKey = "policyComplianceScore";

	/**
	 * Columns appear in the order their children are added. The target link always comes first,
	 * then one column per metric index in ascending order. A decision value that matches no branch
	 * adds no column for that index, and later columns shift left.
	 */
	public UINode getUINode(HttpServletRequest request, GenDataObjectList list, String instanceName) {

		// request.getSession() creates a session when none exists, so this call never yields null.
		// The cache lookup below relies on that.
		ServletContext context = request.getSession().getServletContext();

		HttpSession session = request.getSession();

		// Get the formatters
		setColumnFormats(request);

		TableBean table = null;
		// The "EM" page has a single table, so a fixed ID is enough. The other mode appends
		// instanceName so several tables on one page get distinct IDs. When instanceName is null,
		// the ID becomes "TargetTablenull".
		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {
			table = new TableBean("TargetTable", list);
			table.setID("TargetTable");
		} else {
			table = new TableBean("TargetTable" + instanceName, list);
			table.setID("TargetTable" + instanceName);
		}

		// Ten rows per page, with the first row at 1. Paging bounds come from getMaxValue() and
		// getValue(), and the "Show All" option is offered as well.
		table.setBlockSize(10);
		table.setMinValue(1);
		table.setMaxValue(getMaxValue());
		table.setValue(getValue());
		table.setShowAll("yes");

		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {
			if (SysDashRenderBean.m_log.isDebugEnabled()) {
				SysDashRenderBean.m_log.debug("Partial page rendering turned on in normal case");
			}

			// Only the "EM" mode re-renders the table alone on paging and sorting. The null mode
			// logs and leaves the default full page submit.
			table.setPartialRenderMode("self");

		} else if (m_sDashCaller == null) {
			if (SysDashRenderBean.m_log.isDebugEnabled()) {
				SysDashRenderBean.m_log.debug("Partial page rendering turned off in reports framework");
			}
		}

		table.setAlternateText(mntrRB.getString("SEARCH_NAME_NOT_FOUND"));
		table.setSummary(sdrb.getString("TARGETS_TABLE_DESC"));
		table.setFormSubmitted(true);
		table.setColumnHeaderData(getColumnTargetHeaderData());
		table.setColumnFormats(getColumnFormats());

		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding("text");
		header.setSortableBinding("sortable");
		// The column header tooltip is bound to the header data attribute that shares the short
		// description attribute's own name.
		header.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(UIConstants.SHORT_DESC_ATTR.getAttributeName()));
		header.setStyleClass("OraEmDashboardTargetColumnHeader");

		table.setColumnHeaderStamp(header);

		// The first column, present in every mode. Its text, tooltip, link target and style class
		// all come from each row's data, through the bound keys.
		LinkBean targetLink = new LinkBean();
		targetLink.setTextBinding("targetFull");
		targetLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("tarDesc"));
		targetLink.setDestinationBinding("destination");
		targetLink.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, new DataBoundValue("sClass"));
		targetLink.setRendered(true);

		table.addIndexedChild(targetLink);

		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {

			CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");

			// Keyed per m_property, so each dashboard property keeps its own cached columns within
			// the session. A null m_property gives the key "targetCachenull".
			String cacheNameTarget = "targetCache" + m_property;
			HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);

			ArrayList metricList = null;
			HashMap hmap = null;
			// With no cache entry, metricList stays null and the loop below adds no metric
			// columns.
			if (cacheDataTarget == null) {
				cacheDataTarget = new HashMap();
			} else {
				metricList = (ArrayList)cacheDataTarget.get("METRIC_LIST");
				hmap = (HashMap)cacheDataTarget.get("DECISION_MAKER");
			}

			// No cached metric list means no metric columns to add
			int metricListSize = metricList == null ? 0 : metricList.size();

			for (int i = 0; i < metricListSize; i++) {
				// Index i pairs the decision value with metricList entry i and with the per-index
				// tooltip and destination keys, e.g. "metricStatusTip2" for i = 2.
				String decision_maker = (String)hmap.get("decision_maker" + i);

				if ("image".equals(decision_maker)) {
					ImageBean image = new ImageBean();
					// The list entry is used as the binding key for the image source, not as the
					// image itself.
					image.setSourceBinding(metricList.get(i));
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("metricStatusDest" + i));
					table.addIndexedChild(image);
				} else if ("text".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(metricList.get(i));
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
				
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setRendered(true);

					table.addIndexedChild(styledText);
				} else if ("Policy Violations".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					LinkBean linkBean = new LinkBean();
					linkBean.setTextBinding(policyCritKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("CRITICAL_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strCritCountdestination"));
					linkBean.setInlineStyle(getCriticalStyle());

					dataScope.addIndexedChild(linkBean);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyWarnKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("WARNING_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strWarnCountdestination"));
					linkBean.setInlineStyle(getWarningStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyInformKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("INFORM_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strInfoCountdestination"));
					linkBean.setInlineStyle(getInformationStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Compliance Score (%)".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(policyCompliKey);
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

					table.addIndexedChild(styledText);
				} else if ("Target Type".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("targetType");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("targetType"));

					table.addIndexedChild(styledText);
				} else if ("Target Status".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("a1downCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(spacer);

					// The icon links to the same bound destination as the down count text.
					ImageBean image = new ImageBean();
					image.setSource("/em/images/sysdash_down.gif");
					image.setShortDesc(sdkRB.getString("DOWN"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a2unKnwnCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_unknown.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a4stErrorCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					// The text tooltip uses METRIC_COLLECTION_ERRORS, while the icon uses
					// AVAIL_ERROR.
					image.setSource("/em/images/metricError.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a5blkCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_blackout.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a6naCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(spacer);

					// Unlike the other states, the not available count and icon have no
					// destination, so they render without a link.
					image = new ImageBean();
					image.setSource("/em/images/unknown.gif");
					image.setShortDesc(sdkRB.getString("UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a8upCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_up.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_UP"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Target Alerts".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(critKey);
					styledText.setInlineStyle(getCriticalStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));

					dataScope.addIndexedChild(styledText);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding(warnKey);
					styledText.setInlineStyle(getWarningStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				}
			}
		} else if (m_sDashCaller == null) {
			// Reports mode. m_decision_maker_map must not be null here, since it is read once for
			// each m_packList entry. An empty m_packList adds no metric columns.
			int packListSize = m_packList.size();
			for (int i = 0; i < packListSize; i++) {

				String decision_maker = (String)m_decision_maker_map.get("decision_maker" + i);
				// The branches below build the same columns as the "EM" branches above. A change
				// to one column kind must be made in both places, or the two modes will render
				// differently.
				if ("text".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(m_packList.get(i));
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setRendered(true);

					table.addIndexedChild(styledText);
				} else if ("image".equals(decision_maker)) {
					ImageBean image = new ImageBean();
					image.setSourceBinding(m_packList.get(i));
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("metricStatusDest" + i));

					table.addIndexedChild(image);
				} else if ("Policy Violations".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					LinkBean linkBean = new LinkBean();
					linkBean.setTextBinding(policyCritKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("CRITICAL_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strCritCountdestination"));
					linkBean.setInlineStyle(getCriticalStyle());

					dataScope.addIndexedChild(linkBean);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyWarnKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("WARNING_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strWarnCountdestination"));
					linkBean.setInlineStyle(getWarningStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyInformKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("INFORM_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strInfoCountdestination"));
					linkBean.setInlineStyle(getInformationStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Compliance Score (%)".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(policyCompliKey);
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

					table.addIndexedChild(styledText);
				} else if ("Target Type".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("targetType");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("targetType"));

					table.addIndexedChild(styledText);
				} else if ("Target Status".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("a1downCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(spacer);

					ImageBean image = new ImageBean();
					image.setSource("/em/images/sysdash_down.gif");
					image.setShortDesc(sdkRB.getString("DOWN"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a2unKnwnCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_unknown.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a4stErrorCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/metricError.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a5blkCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_blackout.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a6naCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/unknown.gif");
					image.setShortDesc(sdkRB.getString("UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a8upCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_up.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_UP"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Target Alerts".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(critKey);
					styledText.setInlineStyle(getCriticalStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));

					dataScope.addIndexedChild(styledText);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding(warnKey);
					styledText.setInlineStyle(getWarningStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				}
			}
		}

		// Applied after all columns are added, so the table spans the full width in every mode.
		table.setWidth("100%");

		return table;
	}

	
}
