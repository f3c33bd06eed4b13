package oracle.sysman.eml.rsc.gen;

/**
 * English default message resource bundle.
 * See <a href="composite_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class composite_ExtMsg_en extends composite_ExtMsg
{
}
