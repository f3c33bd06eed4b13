/*
 * Backs the page that lists all baselines. It holds the baselines wrapped in a BaselinesView, the
 * URIs of the thresholds and define pages, and an optional EmBaselineURLGenerator that both getURL
 * methods delegate to. Messages come from the EmBaselineMsg bundle, and the help topic is fixed in
 * _initialize.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinesView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class AllBaselinesPageView extends BaselinePageView {

	public static final String ATTR_THRESHOLDSURI = "baselineThresholdsURI";

	public static final String ATTR_DEFINEURI = "defineBaselineURI";

	/**
	 * Starts as an empty list, so getBaselinesView does not return null before setBaselines runs.
	 */
	protected BaselinesView m_baselinesView = new BaselinesView(this,
			new Baseline[0]);

	/**
	 * Optional; while it is null, both getURL methods return null.
	 */
	protected EmBaselineURLGenerator m_bug;

	protected String m_defineURI;

	/**
	 * Defaults to an empty string, whereas m_defineURI stays null until it is set.
	 */
	protected String m_thresholdsURI = "";

	public AllBaselinesPageView(final MessageData results,
			final DataObject state, final Locale locale,
			final String contextPath) {
		super(results, state, EmBaselineMsg.class.getName(), locale,
				contextPath);
	}

	public AllBaselinesPageView() {
		this(new MessageData(), new DictionaryData(), Locale.getDefault(),
				"em/");
	}

	public BaselinesView getBaselinesView() {
		return this.m_baselinesView;
	}

	/**
	 * Replaces the view instead of updating it, and a null array becomes an empty one. The
	 * baseline whose name the base class reports is then marked as selected on the new view.
	 */
	public void setBaselines(final Baseline[] baselines) {
		this.m_baselinesView = new BaselinesView(this, (baselines == null ? new Baseline[0]
				: baselines));
		this.m_baselinesView.setSelectedBaseline(this.getBaselineName());
	}

	public void setURLGenerator(final EmBaselineURLGenerator bug) {
		this.m_bug = bug;
	}

	public String getBaselineThresholdsURI() {
		return this.m_thresholdsURI;
	}

	public void setBaselineThresholdsURI(final String thresholdsURI) {
		this.m_thresholdsURI = thresholdsURI;
	}

	public String getDefineBaselineURI() {
		return this.m_defineURI;
	}

	public void setDefineBaselineURI(final String defineURI) {
		this.m_defineURI = defineURI;
	}

	/**
	 * Passes the page results to the generator along with the property arrays; returns null when
	 * no generator is set.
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

	@Override()
	protected void _initialize() {
		this.m_helpTopic = "generic_service_gc_cs_metric_baselines_static_manage";
	}
}
