package oracle.sysman.eml.rsc.gen;

/**
 * Class used for internalization.
 */
public class website_ExtMsg_en extends website_ExtMsg
{
}
