package oracle.sysman.emSDK.testMetadata;

/**
 * Read-only view of a beacon's identity, type, EMD URL and version.
 */
public interface TestBeacon
{
	/**
	 * name of this beacon
	 */
	public String getName();

	/**
	 * ID of this beacon
	 */
	public String getId();

	/**
	 * type of this beacon
	 */
	public String getType();

	/**
	 * EMD URL of this beacon
	 */
	public String getEmdUrl();

	/**
	 * beacon version
	 */
	public String getVersion();
}
