package oracle.sysman.emSDK.testMetadata;

import java.util.Iterator;

import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

/**
 * Top level metdata test object. Holds the metrics that are loaded for a
 * target type and version.
 * 
 * <P>
 * See Also: <code>Test</code>
 * </P>
 */
public class TestTargetMetrics extends TestMetadata
{
	/**
	 * Every setter below calls checkMutability first, so fields change only while the object is
	 * mutable.
	 */
	private String          testType;
	private String          targetType;
	private Version         targetVersion;
	private String          availMetric;
	private String          availColumn;
	private MetricOut[]     metrics;
	private MetricOut       availabilityMetric = null;
	private MetricColumnOut availabilityMetricColumn = null;
	private DefaultPromotion[] promotions = null;
	
	
	/**
	 * Logger shared by all instances; it only records lookup failures of the availability metric
	 * and column.
	 */
	private static final Category m_log = Category.getInstance("console.csm.target");
	
	public TestTargetMetrics()
	{
		
	}
	
	
	public String getTargetType()
	{
		return targetType;
	}
	
	/**
	 * Get the objectified form of this version.
	 * @return
	 * see Version
	 */
	public Version getTargetVersion()
	{
		return targetVersion;
	}
	
	/**
	 * Return the availability metric
	 * 
	 * @return MetricOut
	 *         see MetricOut
	 */
	public MetricOut getAvailabilityMetricObj() 
	{	
		// The lookup is cached, but a null result is not, so a missing availability metric is
		// searched again on every call.
		if (availabilityMetric == null)
			try
			{
				availabilityMetric = findMetricObj (getAvailabilityMetric());
			}
			catch (TestMetadataException e)
			{
				m_log.error("Unexpected Exception. " + e);
				// let it default, but return null because this is bad
				return null;
			}
		
		return availabilityMetric;
	}
	
	/**
	 * Linear search by exact, case-sensitive name that returns the first match or null. It assumes
	 * metrics is set and holds no null entries, otherwise it throws NullPointerException.
	 */
	public MetricOut findMetricObj (String metric)
	{
		for (int i = 0; i < metrics.length; i ++)
		{
			MetricOut thisMetric = metrics[i];
			if (thisMetric.getMetricName().equals(metric))
			{
				return thisMetric;
			}	
		}
		
		return null;
	}
	
	/**
	 * Return the availability metric column
	 * 
	 * @return MetricColumnOut
	 *         see MetricColumnOut
	 */
	public MetricColumnOut getAvailabilityMetricColumnObj() 
	{	
		// As with the metric, only a found column is cached, and a null result causes a fresh
		// lookup on the next call.
		if (availabilityMetricColumn == null)
		{
			try
			{
				availabilityMetricColumn = 
					findMetricColumnObj(getAvailabilityMetric(),
							getAvailabilityMetricColumn());
			}
			catch (TestMetadataException e)
			{
				m_log.error("Unexpected Exception. " + e);
				// let it default, but return null because this is bad
				return null;
			}
		}
		
		return availabilityMetricColumn;
	}
	
	/**
	 * Lookup a metric column.
	 * Returns a MetricColumnOut object or if the metric and column
	 * name are not valid within the metrics it will return null.
	 * <p><i>
	 * example</i>
	 * <pre>
     *    instance("HOME").findMetricColumnObj("platform","vendor")
	 * </pre>
	 * @param metric
	 * @param column
	 * @return
	 * 		see MetricColumnOut
	 */
	public MetricColumnOut findMetricColumnObj (
			String metric,
			String column
		)
	{
		// A metric that is not found gives null rather than an exception, so callers must check
		// the result.
		MetricOut metricObj = findMetricObj(metric);
		if (metricObj == null) return null;
		
		// Columns are compared by exact name, and the first column with that name wins.
		Iterator it = metricObj.getMetricColumnList().iterator();
		while (it.hasNext())
		{
			MetricColumnOut thisColumn = 
				(MetricColumnOut)it.next();
			if (thisColumn.getMetricColumn().equals(column))
				return thisColumn;
		}
		return null;
	}
	
	/**
	 * Get a array of all the metrics that are available for this 
	 * target type at this properties version.
	 * @return a copy of the metrics array
	 */
	public MetricOut[] getMetrics()
	{
		// Only the array is copied; the MetricOut elements are shared, so changing one changes the
		// held metric.
		MetricOut[] theseMetrics = new MetricOut[metrics.length];
		for (int i = 0; i < theseMetrics.length; i ++)
			theseMetrics[i] = metrics[i];
		return theseMetrics;
	}
	
	/**
	 * Get a array of all the recommended default promotions, this is just a 
	 * list of metric columns that should generally be promoted for this 
	 * target type.
	 * 
	 * @return DefaultPromotion[]
	 */
	public DefaultPromotion[] getDefaultPromotions()
	{
		return promotions;
	}
	
	/**
	 * With cascade set, the same mutability is pushed down to every metric, which requires metrics
	 * to be set.
	 */
	void setMutability (boolean mutable,boolean cascade)
	{
		setMutability(mutable);
		if (cascade)
		{
			for (int i = 0; i < metrics.length; i ++)
			{
				metrics[i].setMutability(mutable,cascade);
			}
		}
	}
	
	void setTargetType (String type)
			throws TestMetadataException
	{
		checkMutability();
		targetType = type;
	}
	
	void setTargetVersion (Version version)
			throws TestMetadataException
	{
		checkMutability();
		targetVersion = version;
	}
	
	void setMetrics (MetricOut[] metrics)
			throws TestMetadataException
	{
		checkMutability();
		this.metrics = metrics;
	}
	
	/**
	 * Set the default promotions and attach the source column information
	 * of each one; the information is null if the source column is not found.
	 * 
	 * @param promotions
	 * @throws TestMetadataException
	 */
	void setDefaultPromotions(DefaultPromotion[] promotions)
			throws TestMetadataException
	{
		// The lookups need metrics to be set first, or findMetricObj throws. A null promotions
		// array throws after the field has already been assigned.
		checkMutability();
		this.promotions = promotions;
		for (int i = 0; i < promotions.length; i ++)
		{
			DefaultPromotion thisPromo = promotions[i];
			// A promotion whose source metric or column is missing gets null column info and is
			// kept without error.
			MetricColumnOut info = findMetricColumnObj
				(thisPromo.getSrcMetric(),thisPromo.getSrcMetricColumn());
			thisPromo.setSrcColumnInfo(info);
		}
	}
	
	@Override
	public void print()
	{	
		super.print();
		System.out.println("TestTargetMetrics");
		System.out.println("\tTarget Type: " + getTargetType()); 
		System.out.println("\tTarget Version: " + getTargetVersion());
	
		MetricOut[] theseMetrics = getMetrics();
		for (int i = 0; i < theseMetrics.length; i ++)
			theseMetrics[i].print();
	}
}
