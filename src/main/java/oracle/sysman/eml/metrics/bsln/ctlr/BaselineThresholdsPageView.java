/*
 * Backs the baseline thresholds page. It keeps the URI back to the manage-baselines page and
 * rebuilds the baseline view when data sources arrive. URL requests go to an optional
 * EmBaselineURLGenerator, and null is returned when none is set.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class BaselineThresholdsPageView extends BaselinePageView {

	public static final String ATTR_MANAGEURI = "manageBaselinesURI";

	protected EmBaselineURLGenerator m_bug;

	/**
	 * An empty string rather than null until setManageBaselinesURI is called.
	 */
	protected String m_manageURI = "";

	public BaselineThresholdsPageView(final MessageData results,
			final DataObject state, final Locale locale,
			final String contextPath) {
		super(results, state, EmBaselineMsg.class.getName(), locale,
				contextPath);
	}

	public BaselineThresholdsPageView() {
		this(new MessageData(), new DictionaryData(), Locale.getDefault(),
				"em/");
	}

	public void setURLGenerator(final EmBaselineURLGenerator bug) {
		this.m_bug = bug;
	}

	/**
	 * Does nothing until a baseline view exists. Otherwise it builds a new view for the same
	 * baseline with the new sources, turning null into an empty array.
	 */
	public void setDataSources(final DataSource[] dataSources) {
		if (this.m_baselineView != null) {
			this.m_baselineView = new BaselineView(this,
					this.m_baselineView.getBaseline(),
					(dataSources == null ? new DataSource[0] : dataSources));
		}
	}

	public String getManageBaselinesURI() {
		return this.m_manageURI;
	}

	public void setManageBaselinesURI(final String manageURI) {
		this.m_manageURI = manageURI;
	}

	/**
	 * Passes the page results to the generator together with the property arrays.
	 */
	@Override()
	public String getURL(final String pageType, final String[] propNames,
			final String[] propValues) {
		String url = null;

		if (this.m_bug != null) {
			url = this.m_bug.getURL(pageType, this.m_results, propNames,
					propValues);
		}

		return url;
	}

	@Override()
	public String getURL(final String pageName, final Map properties) {
		String url = null;

		if (this.m_bug != null) {
			url = this.m_bug.getURL(pageName, properties);
		}

		return url;
	}

	/**
	 * Uses the adaptive-thresholds help topic, not the one shared by the list and confirm pages.
	 */
	@Override()
	protected void _initialize() {
		this.m_helpTopic = "generic_service_gc_cs_metric_baselines_adapt_thres_manage";
	}
}
