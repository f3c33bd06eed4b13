/*
 * Builds the page model for defining a metric whose source is a service test: the test selector,
 * the metric column choices for transaction, step or step group level, the step and step group
 * dropdowns, and the table of beacons. Each request goes through prepareData. In create mode it
 * first applies the test picked through m_testIndex. It then calls prepareInit, whose setup runs
 * only once, and then prepareTestData, which loads test details once per selected test and
 * publishes the values under the key constants. The handlers changeTest,
 * changeMetricSourceSelection and the two set methods change the shared TestMetricSource and the
 * flags, and the next prepareData shows the result.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.TestMetricSource;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

public class TestBasedMetricPageViewBean extends MetricSourcePageViewBean
{
	/**
	 * Keys under which values are published with put. The names ending in EVENT are event names,
	 * not data keys.
	 */
	public static final String TEST_NAME_KEY = "testName";

	public static final String TEST_NAMES_KEY = "testNames";

	public static final String TEST_NAME_VALUE_KEY = "testNameValue";

	public static final String TEST_TYPE_KEY = "testType";

	public static final String TEST_NAME_CHANGED_EVENT = "testNameChanged";

	public static final String SHOW_TEST_NAME_DROP_DOWN_KEY = "showTestNameDropDown";

	public static final String SHOW_TEST_NAME_TEXT_KEY = "showTestNameText";

	public static final String SHOW_TEST_METRIC_SOURCE_KEY = "showTestMetricSource";

	public static final String TEST_METRIC_SOURCE_KEY = "testMetricSource";

	public static final String USE_TEST_METRIC_SOURCE_TXN_KEY = "useTestMetricSourceTxn";

	public static final String USE_TEST_METRIC_SOURCE_STEP_KEY = "useTestMetricSourceStep";

	public static final String USE_TEST_METRIC_SOURCE_STEPGROUP_KEY = "useTestMetricSourceStepgroup";

	public static final String TEST_METRIC_SOURCE_STEP_KEY = "testMetricSourceStep";

	public static final String TEST_METRIC_SOURCE_STEPGROUP_KEY = "testMetricSourceStepgroup";

	public static final String TEST_METRIC_SOURCE_STEP_VALUE_KEY = "testMetricSourceStepValue";

	public static final String TEST_METRIC_SOURCE_STEPGROUP_VALUE_KEY = "testMetricSourceStepgroupValue";

	public static final String SHOW_TEST_METRIC_SOURCE_STEP_KEY = "showTestMetricSourceStep";

	public static final String SHOW_TEST_METRIC_SOURCE_STEPGROUP_KEY = "showTestMetricSourceStepgroup";

	public static final String TEST_METRIC_SOURCE_DISABLED_KEY = "testMetricSourceDisabled";

	public static final String TEST_CHANGED_EVENT = "testChangedEvent";

	public static final String TEST_METRIC_SOURCE_CHANGED_EVENT = "testMetricSourceChangedEvent";

	/**
	 * Metric source taken from the Metric in the constructor. The handlers and prepareData read
	 * and change its test, level and metric source name.
	 */
	private TestMetricSource m_data;

	/**
	 * True from construction until prepareInit finishes, so the one-time table and selector setup
	 * happens on the first prepareData only.
	 */
	private boolean m_doInit;

	/**
	 * Index into the service's test list, 0 by default, so in create mode the first test is used
	 * until changeTest picks another.
	 */
	private int m_testIndex;

	/**
	 * Set at construction and by changeTest, and cleared after test.getDetails, so test details
	 * are fetched once per selected test rather than on every request.
	 */
	private boolean m_doGetTransactionData;

	public TestBasedMetricPageViewBean(Metric metric, GenServiceTargetConfigData service,
			String pageDisplayMode)
	{
		// The base constructor runs with these arguments before the null and type checks below,
		// since Java requires super to come first.
		super(metric, service, pageDisplayMode);

		if (metric == null)
		{
			throw new IllegalArgumentException("The input Metric is null");
		}
		if (service == null)
		{
			throw new IllegalArgumentException("The input GenServiceTargetConfigData is null");
		}
		// Any metric source other than a TestMetricSource is rejected with
		// IllegalArgumentException, so m_data is never null after construction.
		if (metric.getMetricSource() instanceof TestMetricSource)
		{
			m_data = (TestMetricSource) metric.getMetricSource();
			m_doInit = true;
			m_doGetTransactionData = true;
		}
		else
		{
			throw new IllegalArgumentException("The input Metric Source is not a TestMetricSource");
		}

	}

	protected GenServiceTargetConfigData getServiceData()
	{
		return service;
	}

	/**
	 * Every member is shown. Because this is protected, an override could keep rows out of
	 * tableData while they still go into depList.
	 */
	protected boolean showDep(TargetData member)
	{
		return true;
	}

	private void populateSelectedDeps(HttpServletRequest request, String targetType)
	{
		ArrayList deps = service.getBeacons();
		// Skips the rebuild when the service has no beacon list, leaving depList and tableData as
		// they were.
		if (deps != null && targetType != null)
		{
			populateSelectedDeps(request, deps, targetType, false);
		}
	}

	/**
	 * Puts the metric column choices for the given level under "metricColumn". Any level other
	 * than 2 or 3, including 1, is read as transaction level "TXN".
	 */
	private void populateMetricColumns(HttpServletRequest request, Test test, int level)
			throws SQLException, TestMetadataException
	{
		if (test == null)
		{
			return;
		}

		// Level 1 = transaction, 2 = step, 3 = step group
		String metricLevel = "TXN";

		if (level == 2)
		{
			metricLevel = "STEP";
		}
		else
		{
			if (level == 3)
			{
				metricLevel = "GROUP";
			}
		}

		String targetType = service.getTargetType();
		String testType = test.getType();
		Version version = service.getTypeMetaVer();

		// Get metric column meta data
		TestTargetMetrics testMetrics = TestMetadataUtil.readMetricColumns(testType, targetType, version,
				request.getSession().getServletContext(), request);
		MetricOut[] metrics = testMetrics.getMetrics();
		// Populate the data
		if (metrics != null && metrics.length > 0)
		{
			// Get metric name & columns that belong to the metric level
			ArrayList metColumns = new ArrayList();
			for (int i = 0; i < metrics.length; i++)
			{
				MetricOut metric = metrics[i];
				// Only metrics whose level string matches the chosen level contribute columns.
				if (metric != null && metricLevel.equals(metric.getLevel()))
				{
					MetricColumnOut[] metricColumns = metric.getMetricColumns();
					if (metricColumns != null)
					{
						for (int j = 0; j < metricColumns.length; j++)
						{
							// Populate metric column dropdown
							MetricColumnOut metricColumn = metricColumns[j];
							// Only columns with metric type 0 are offered.
							if (metricColumn != null && metricColumn.getMetricType() == 0)
							{
								String metName = metricColumn.getMetricName(); // metric name
								String metColumn = metricColumn.getMetricColumn(); // column name

								// Get display name
								String displayName = metricColumn.getShortNameResolved();
								String displayID = metricColumn.getShortNameIdResolved();
								String displayLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, displayName, displayID);

								// Columns without a resolved label are skipped entirely, so they
								// appear in neither the dropdown nor the two lookup maps.
								if (displayLabel != null)
								{
									DictionaryData entry = new DictionaryData();
									entry.put("text", displayLabel);

									// Populate hash map
									metricNameColumn2Label.put(metName + "|" + metColumn, displayLabel);
									metricNameColumn2NLSId.put(metName + "|" + metColumn, displayID);
									entry.put("value", metName + "|" + metColumn);
									metColumns.add(entry);
								}
							}
						}
					}

				}
			}
			// Replaces any earlier list. If metrics exist but none match the level, an empty list
			// is put. If there are no metrics, nothing is put and the old list stays.
			put("metricColumn", metColumns);
		}
	}

	public String getTargetType()
	{
		return service.getTargetType();
	}

	/**
	 * Order matters here. The chosen test must be set on m_data before prepareTestData reads it,
	 * and prepareInit must have created the table columns before their label is set below.
	 */
	public void prepareData(HttpServletRequest request) throws GenSvcException
	{
		// Use the test currently selected in the dropdown
		if ("createMode".equals(getMode()))
		{
			ArrayList tests = getServiceData().getTests();
			// An index outside the test list is ignored, and m_data keeps its current test.
			if (tests != null && 0 <= m_testIndex && m_testIndex < tests.size())
			{
				put(TEST_NAME_VALUE_KEY, new Integer(m_testIndex));
				m_data.setTest((Test) tests.get(m_testIndex));
			}
		}

		// Prepare data based on page mode
		prepareInit(request);
		// Prepare common data
		prepareTestData(request);

		ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);

		// Update Column label in Monitored targets table
		ColumnInfo[] columnInfoArray = tableData.getColumnInfo();
		// Index 0 exists because prepareInit set a single column on the first call. Later calls
		// skip prepareInit, but tableData keeps that array.
		columnInfoArray[0].label = rb.getString("BEACON");
		// Add short description
		if ("Performance".equals(getMetricCategory()))
		{
			// The explanatory text is put only for the Performance category.
			put("pageText", rb.getString("PERF_TEST_BASED_METRIC_PAGE_TEXT1"));
		}
		super.prepareData(request);
	}

	protected void prepareInit(HttpServletRequest request) throws GenSvcException
	{
		if (!m_doInit)
		{
			return;
		}

		// If this or the later setup throws, m_doInit stays true and the whole setup is retried on
		// the next call.
		super.prepareInit(request);

		put("singleDep", depList);

		put("tableData", tableData);

		// Column Info
		ColumnInfo[] columnInfoArray = new ColumnInfo[1];
		// The column starts with an empty label, which prepareData replaces with the localized
		// BEACON text.
		columnInfoArray[0] = new ColumnInfo("", null, true);

		tableData.setColumnInfo(columnInfoArray);

		// Column Formats
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "100%");
		columnFormatsData.add(column);

		put("columnFormatsData", columnFormatsData);

		// Init test dropdown
		ArrayList tests = getServiceData().getTests();
		// With no tests, neither show flag is put.
		if (tests != null && tests.size() > 0)
		{
			if ("createMode".equals(getMode()))
			{
				// A dropdown appears only in create mode and only when there is more than one
				// test. Its values are list indexes, the same indexing prepareData applies through
				// m_testIndex.
				if (tests.size() > 1)
				{
					put(SHOW_TEST_NAME_DROP_DOWN_KEY, Boolean.TRUE);
					put(SHOW_TEST_NAME_TEXT_KEY, Boolean.FALSE);
					// Show dropdown with values
					ArrayList testNames = new ArrayList();
					for (int i = 0; i < tests.size(); i++)
					{
						Test test = (Test) tests.get(i);
						DictionaryData entry = new DictionaryData();
						entry.put("text", test.getName());
						entry.put("value", new Integer(i));
						testNames.add(entry);
					}
					put(TEST_NAMES_KEY, testNames);
				}
				else
				{
					put(SHOW_TEST_NAME_DROP_DOWN_KEY, Boolean.FALSE);
					put(SHOW_TEST_NAME_TEXT_KEY, Boolean.TRUE);
				}
			}
			else
			{
				// Show text
				put(SHOW_TEST_NAME_DROP_DOWN_KEY, Boolean.FALSE);
				put(SHOW_TEST_NAME_TEXT_KEY, Boolean.TRUE);

			}
		}

		// Populate target/beacon members
		populateSelectedDeps(request, "oracle_beacon");
		m_doInit = false;
	}

	private void prepareTestData(HttpServletRequest request) throws GenSvcException
	{
		// Populate the test name
		if (m_data.getTest() != null)
		{
			Test test = m_data.getTest();
			if (test != null)
			{
				put(TEST_NAME_KEY, test.getName());
				// Get Transaction info
				OracleConnection conn = null;
				try
				{
					conn = GenSvcUtil.getConnection(request);

					// test.getDetails runs only when the flag is set, so repeated requests for the
					// same test reuse the loaded details.
					if (m_doGetTransactionData)
					{
						test.getDetails(conn);
						m_doGetTransactionData = false;
					}

					// Populate metric columns
					if ("createMode".equals(getMode()))
					{
						populateMetricColumns(request, test, m_data.getLevel());
					}
					// Populate test type
					put(TEST_TYPE_KEY, MetadataUtil
							.getNLSTestType(request, service.getTargetType(), test.getType()));
				}
				catch (GenSvcException ex)
				{
					// GenSvcException passes through unchanged, while SQL and metadata exceptions
					// are wrapped. The finally block closes the connection on every path.
					throw ex;
				}
				catch (SQLException ex)
				{
					throw new GenSvcException(ex);
				}
				catch (TestMetadataException ex)
				{
					throw new GenSvcException(ex);
				}
				finally
				{
					JDBCUtil.close(conn);
				}

				if ("createMode".equals(getMode()))
				{
					// In create mode: Enable metric column drop down
					put(TEST_METRIC_SOURCE_DISABLED_KEY, Boolean.FALSE);
				}
				else
				{
					// In edit mode: Show the metric column label & disable the selection
					String label = TargetMetricUtil.getLocalizedLabel(request, service.getTargetType(),
							m_data.getMetricColumnLabel(), m_data.getMetricColumnNLSId());
					put("metricColumn", label);
					put(TEST_METRIC_SOURCE_DISABLED_KEY, Boolean.TRUE);

				}

				// Read after the details call above. Without transaction data, the test, step and
				// step group choice is hidden.
				TransactionData txnData = test.getTransactionData();

				if (txnData != null)
				{
					// Populate steps
					ArrayList steps = txnData.getSteps();
					if (steps != null && steps.size() != 0)
					{
						// Show step
						put(SHOW_TEST_METRIC_SOURCE_STEP_KEY, Boolean.TRUE);
						// Populate step dropdown
						ArrayList stepEntries = new ArrayList(steps.size());
						DictionaryData entry = null;
						TransactionData.Step step = null;
						for (int i = 0, n = steps.size(); i < n; i++)
						{
							entry = new DictionaryData();
							step = (TransactionData.Step) steps.get(i);
							entry.put("text", step.getName());
							entry.put("value", step.getName());
							stepEntries.add(entry);
						}
						// Now Populate List
						put(TEST_METRIC_SOURCE_STEP_KEY, stepEntries);
						// set default
						put(TEST_METRIC_SOURCE_STEP_VALUE_KEY, m_data.getMetricSourceName());
					}
					else
					{
						// Steps do not exist hide the metric source step dropdown
						put(SHOW_TEST_METRIC_SOURCE_STEP_KEY, Boolean.FALSE);
					}

					// Populate step groups
					ArrayList stepgroups = txnData.getStepgroups();
					if (stepgroups != null && stepgroups.size() != 0)
					{
						// Show step groups
						put(SHOW_TEST_METRIC_SOURCE_STEPGROUP_KEY, Boolean.TRUE);
						// Populate step group dropdown
						ArrayList stepgroupEntries = new ArrayList(stepgroups.size());
						DictionaryData entry = null;
						TransactionData.Stepgroup stepgroup = null;
						for (int i = 0, n = stepgroups.size(); i < n; i++)
						{
							entry = new DictionaryData();
							stepgroup = (TransactionData.Stepgroup) stepgroups.get(i);
							entry.put("text", stepgroup.getName());
							entry.put("value", stepgroup.getName());
							stepgroupEntries.add(entry);
						}
						// Now Populate List
						put(TEST_METRIC_SOURCE_STEPGROUP_KEY, stepgroupEntries);
						// set default
						put(TEST_METRIC_SOURCE_STEPGROUP_VALUE_KEY, m_data.getMetricSourceName());
					}
					else
					{
						// Step Groups do not exist hide the metric source stepgroup dropdown
						put(SHOW_TEST_METRIC_SOURCE_STEPGROUP_KEY, Boolean.FALSE);
					}

					// Hide metric source options (test /step / step group ) if none of them
					// have steps or step groups
					if ((stepgroups == null || stepgroups.size() == 0) && (steps == null || steps.size() == 0))
					{
						put(SHOW_TEST_METRIC_SOURCE_KEY, Boolean.FALSE);
					}
					else
					{
						put(SHOW_TEST_METRIC_SOURCE_KEY, Boolean.TRUE);
					}

					// Set default metric source selected
					int level = m_data.getLevel();
					if (1 == level)
					{
						put(TEST_METRIC_SOURCE_KEY, USE_TEST_METRIC_SOURCE_TXN_KEY);
					}
					else
					{
						if (2 == level)
						{
							put(TEST_METRIC_SOURCE_KEY, USE_TEST_METRIC_SOURCE_STEP_KEY);
						}
						else
						{
							if (3 == level)
							{
								put(TEST_METRIC_SOURCE_KEY, USE_TEST_METRIC_SOURCE_STEPGROUP_KEY);
							}
						}
					}
				}
				else
				{
					// Hide metric source options (test /step / step group ) if there is no
					// transaction data.
					put(SHOW_TEST_METRIC_SOURCE_KEY, Boolean.FALSE);
				}
			}
		}
	}

	/**
	 * Takes effect on the next prepareData. It resets the level to transaction (1) and forces the
	 * new test's details to load. The index is not checked here, and prepareData ignores one that
	 * is out of range.
	 */
	public void changeTest(int index)
	{
		// work only in createmode
		if ("createMode".equals(getMode()))
		{
			m_testIndex = index;
			m_data.setLevel(1);
			m_doGetTransactionData = true;
		}
	}

	public void setStepMetricSource(String stepName)
	{
		// Applied only at step level, e.g. with level 3 the call is ignored.
		if (stepName != null && m_data.getLevel() == 2)
		{
			m_data.setMetricSourceName(stepName);
		}
	}

	public void setStepgroupMetricSource(String stepgroupName)
	{
		// Applied only at step group level (3), mirroring setStepMetricSource.
		if (stepgroupName != null && m_data.getLevel() == 3)
		{
			m_data.setMetricSourceName(stepgroupName);
		}
	}

	/**
	 * Ignored outside create mode and for levels other than 1, 2 or 3. Otherwise the level is
	 * stored and the column list is rebuilt at once to match it.
	 */
	public void changeMetricSourceSelection(HttpServletRequest request, int level)
			throws GenSvcException
	{
		if ("createMode".equals(getMode()))
		{
			if (1 == level || 2 == level
					|| 3 == level)
			{
				// set the level
				m_data.setLevel(level);
				Test test = m_data.getTest();
				if (test != null)
				{
					try
					{
						// populate metric columns for the new level
						populateMetricColumns(request, test, m_data.getLevel());
					}
					catch (SQLException ex)
					{
						throw new GenSvcException(ex);
					}
					catch (TestMetadataException ex)
					{
						throw new GenSvcException(ex);
					}
				}

			}
		}
	}

	/**
	 * Rebuilds depList and tableData from scratch. It keeps members of the given target type and
	 * drops any other member from m_data. When selectAll is false, a row is preselected only if
	 * m_data already holds that member.
	 */
	private void populateSelectedDeps(HttpServletRequest request, ArrayList allPossibleDeps,
			String targetType, boolean selectAll)
	{
		if (targetType == null)
		{
			return;
		}
		depList.clear();
		tableData.clear();

		// Fetched once before the loop and appended to local beacon names, with "" as the
		// fallback.
		String localSuffix = GenSvcUtil.getLocalizedString(request, "LOCAL_BCN_APPEND",
				GensvcResourceBundle.class.getName(), "");

		for (int i = 0; i < allPossibleDeps.size(); i++)
		{
			TargetData member = (TargetData) allPossibleDeps.get(i);
			if (targetType.equals(member.getTargetType()))
			{
				DictionaryData row = new DictionaryData();
				// Do not add <targetType> to the target name @ runtime
				String targetName = member.getTargetName();

				String suffix = "";

				if (member instanceof Beacon)
				{
					boolean isLocal = ((Beacon) member).getIsLocal();
					if (isLocal == true)
					{
						suffix = localSuffix;
					}
				}

				row.put("text", targetName + suffix);
				row.put("data", member);
				if (selectAll)
				{
					row.put("selected", Boolean.TRUE);
				}
				else
				{
					// Selected only if the metric source already contains it
					row.put("selected", (m_data.containsDep(member)) ? Boolean.TRUE
							: Boolean.FALSE);
				}

				// Add to the list of 'showable' deps based on some criteria
				if (showDep(member))
				{
					tableData.addItem(row);
				}
				// Add the dependency to the list of selected Dependencies
				depList.add(row);
			}
			else
			{
				// if some deps cease to exist anymore
				m_data.removeDep(member);
			}
		}
		// Resets the table to its first row after the rebuild.
		tableData.setStart(0);
	}

}
