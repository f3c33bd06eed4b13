package oracle.sysman.eml.rsc.bsln;

/**
 *  This class contains the localizable resources for the Baselines application.
 */
public class EmBaselineMsg_en extends EmBaselineMsg
{
}
