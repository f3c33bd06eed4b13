/*
 * Supplies the page for configuring a custom normalization of a baseline. The interval bounds come
 * from the first data source of the baseline view, and the hour choices are 24 localized labels.
 * The page title embeds the baseline view's name. The constructor clears the baseline view, so a
 * view must be assigned before these getters run, because each of them dereferences it.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class ConfigureCustomNormalizationPageView extends BaselinePageView {

	public static final String ATTR_INTERVALBEGIN = "intervalBegin";

	public static final String ATTR_INTERVALEND = "intervalEnd";

	public static final String ATTR_HOURS = "hours";

	public static final String ATTR_CANCELURI = "cancelURI";

	protected String m_cancelURI;

	public ConfigureCustomNormalizationPageView(final MessageData results,
			final DataObject state, final Locale locale,
			final String contextPath) {
		super(results, state, EmBaselineMsg.class.getName(), locale,
				contextPath);

		// Cleared after the superclass constructor runs, so whatever view it set is discarded;
		// setDataSources alone cannot create a new view.
		this.m_baselineView = null;
		this.m_cancelURI = "";
	}

	public ConfigureCustomNormalizationPageView() {
		this(new MessageData(), new DictionaryData(), Locale.getDefault(),
				"em/");
	}

	/**
	 * Keeps the current baseline and passes the array through unchanged, null included, unlike the
	 * thresholds page, which turns null into an empty array.
	 */
	public void setDataSources(final DataSource[] dataSources) {
		if (this.m_baselineView != null) {
			this.m_baselineView = new BaselineView(this,
					this.m_baselineView.getBaseline(), dataSources);
		}
	}

	/**
	 * Taken from the first data source only; null when the view has none.
	 */
	public Date getIntervalBegin() {
		Date intervalBegin = null;

		final DataSourceView[] dataSourceViews = this.m_baselineView
				.getDataSources().getDataSourceViews();

		if (dataSourceViews.length > 0) {
			intervalBegin = dataSourceViews[0].getDataSource()
					.getIntervalBegin();
		}

		return intervalBegin;
	}

	/**
	 * Same rule as getIntervalBegin: the first data source, or null when there is none.
	 */
	public Date getIntervalEnd() {
		Date intervalEnd = null;

		final DataSourceView[] dataSourceViews = this.m_baselineView
				.getDataSources().getDataSourceViews();

		if (dataSourceViews.length > 0) {
			intervalEnd = dataSourceViews[0].getDataSource().getIntervalEnd();
		}

		return intervalEnd;
	}

	/**
	 * One entry per hour of the day, labelled with the localized hour pattern.
	 */
	public DataObjectList getHours() {
		final ListDataObjectList hours = new ListDataObjectList();

		final Locale locale = this.getLocale();

		// Only the hour field is changed below, so the date and minutes of the current time carry
		// into every formatted label.
		final Calendar today = Calendar.getInstance(locale);

		final String pattern = this.m_baselineView.getBundle().getString(
				"PATTERN_HOUROFDAY");

		final SimpleDateFormat dateFmt = new SimpleDateFormat(pattern, locale);
		// Hours 0 to 23. For hourI 13 the row has value 13 and a text formatted from 13 o'clock
		// with the bundle's PATTERN_HOUROFDAY pattern.
		for (int hourI = 0; hourI < 24; hourI++) {

			today.set(Calendar.HOUR_OF_DAY, hourI);

			final DictionaryData oneHour = new DictionaryData();
			oneHour.put("text", dateFmt.format(today.getTime()));
			oneHour.put("value", new Integer(hourI));
			hours.addItem(oneHour);
		}

		return hours;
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

		// The baseline view's name fills placeholder {0} of the title message.
		return MessageFormat.format(msgs
				.getString("TITLE_CONFIGCUSTOMNNORMALIZATION"),
				new Object[] { this.m_baselineView.getName() });
	}

	@Override()
	protected void _initialize() {
		this.m_helpTopic = "generic_service_gc_cs_metric_baselines_normalized_metrics_configure";
	}
}
