package oracle.sysman.eml.ecm.track.capture;

/**
 * Base of the capture wizard's session data (CaptureData). The wizard's
 * code names its values where it uses them, so no constant is shared here.
 */
public class CaptureConstants
{
}
