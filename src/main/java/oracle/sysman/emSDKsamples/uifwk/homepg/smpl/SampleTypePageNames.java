package oracle.sysman.emSDKsamples.uifwk.homepg.smpl;

/**
 * This class contains constants that hold the logical name of various pages used in Home Page Service Integration samples
 */
public class SampleTypePageNames
{
	
	/**
	 * For example this gives "target/sample_type", and the page names below extend it.
	 */
	public final static String SAMPLE_TYPE_ROOT = "target/"+ SampleTargetTypes.SAMPLE_TYPE; // logical name
	
	public final static String SAMPLE_TYPE_HOMEPAGE = SAMPLE_TYPE_ROOT + "/home";
	
	public final static String SAMPLE_TYPE_PERFORMANCE_PAGE = SAMPLE_TYPE_ROOT + "/performance";
}
