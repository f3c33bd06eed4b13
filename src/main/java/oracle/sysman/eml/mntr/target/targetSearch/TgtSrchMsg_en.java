package oracle.sysman.eml.mntr.target.targetSearch;

/**
 * This file is for English.  It uses the default contents of TgtSrchMsg.
 */
public class TgtSrchMsg_en extends TgtSrchMsg
{
	/**
	 * Construct an TgtSrchMsg_en object.
	 */
	public TgtSrchMsg_en()
	{
		// Adds no entries, so English lookups return the base TgtSrchMsg strings.
		super();
	}

}
