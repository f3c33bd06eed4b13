/*
 * Checked exception thrown here on writes to immutable objects or on display-only reads.
 */
package oracle.sysman.emSDK.testMetadata;

public class TestMetadataException extends Exception
{
	public TestMetadataException()
	{
		super();
	}

	public TestMetadataException(String exception)
	{
		super(exception);
	}
}
