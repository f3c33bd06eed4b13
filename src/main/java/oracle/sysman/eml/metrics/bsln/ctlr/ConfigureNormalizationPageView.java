/*
 * Supplies the normalization configuration page: a cancel URI and a title that embeds the baseline
 * view's name. As in the custom variant, the constructor clears the baseline view, so a view must
 * be assigned before getPageTitle runs. setDataSources only rebuilds an existing view, keeping its
 * baseline.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class ConfigureNormalizationPageView extends BaselinePageView {

	public static final String ATTR_CANCELURI = "cancelURI";

	protected String m_cancelURI;

	public ConfigureNormalizationPageView(final MessageData results,
			final DataObject state, final Locale locale,
			final String contextPath) {
		super(results, state, EmBaselineMsg.class.getName(), locale,
				contextPath);

		this.m_baselineView = null;
		this.m_cancelURI = "";
	}

	public ConfigureNormalizationPageView() {
		this(new MessageData(), new DictionaryData(), Locale.getDefault(),
				"em/");
	}

	/**
	 * Null data sources are passed through as they are.
	 */
	public void setDataSources(final DataSource[] dataSources) {
		if (this.m_baselineView != null) {
			this.m_baselineView = new BaselineView(this,
					this.m_baselineView.getBaseline(), dataSources);
		}
	}

	public String getCancelURI() {
		return this.m_cancelURI;
	}

	public void setCancelURI(final String cancelURI) {
		this.m_cancelURI = cancelURI;
	}

	@Override()
	public String getPageTitle() {
		final ResourceBundle msgs = this.getBundle();

		// Formats TITLE_CONFIGNORMALIZATION with the view name as argument {0}.
		return MessageFormat.format(
				msgs.getString("TITLE_CONFIGNORMALIZATION"),
				new Object[] { this.m_baselineView.getName() });
	}

	@Override()
	protected void _initialize() {
		this.m_helpTopic = "generic_service_gc_cs_metric_baselines_normalized_metrics_configure";
	}
}
