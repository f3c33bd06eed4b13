package oracle.sysman.eml.chronos.data;

/**
 * The collection settings entered for a transaction: the collection
 * interval (minutes), the warning and critical thresholds (seconds) of the
 * average and of the slowest page response, and the failure string.
 */
public class CollectionUIData
{
	private String interval;
	private String avgWarnThreshold;
	private String avgCritThreshold;
	private String maxWarnThreshold;
	private String maxCritThreshold;
	private String failureString;

	public CollectionUIData(String interval, String avgWarnThreshold, String avgCritThreshold,
	                        String maxWarnThreshold, String maxCritThreshold, String failureString)
	{
		this.interval = interval;
		this.avgWarnThreshold = avgWarnThreshold;
		this.avgCritThreshold = avgCritThreshold;
		this.maxWarnThreshold = maxWarnThreshold;
		this.maxCritThreshold = maxCritThreshold;
		this.failureString = failureString;
	}

	public String getInterval()
	{
		return interval;
	}

	public String getAvgWarnThreshold()
	{
		return avgWarnThreshold;
	}

	public String getAvgCritThreshold()
	{
		return avgCritThreshold;
	}

	public String getMaxWarnThreshold()
	{
		return maxWarnThreshold;
	}

	public String getMaxCritThreshold()
	{
		return maxCritThreshold;
	}

	public String getFailureString()
	{
		return failureString;
	}
}
