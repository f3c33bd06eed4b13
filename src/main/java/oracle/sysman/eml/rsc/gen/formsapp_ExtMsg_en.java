package oracle.sysman.eml.rsc.gen;

/**
 * English default message resource bundle.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_en extends formsapp_ExtMsg
{
}
