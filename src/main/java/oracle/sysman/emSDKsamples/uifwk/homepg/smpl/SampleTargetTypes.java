package oracle.sysman.emSDKsamples.uifwk.homepg.smpl;

/**
 * This class contains target type names constants used in Homepage Service integration samples
 */
public class SampleTargetTypes
{
    /**
     * Target type name shared by the page names and the integration registration.
     */
    public final static String SAMPLE_TYPE = "sample_type";
}
