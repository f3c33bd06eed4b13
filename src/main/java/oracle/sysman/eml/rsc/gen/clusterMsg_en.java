package oracle.sysman.eml.rsc.gen;

/**
 * English default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_en extends clusterMsg
{
}
