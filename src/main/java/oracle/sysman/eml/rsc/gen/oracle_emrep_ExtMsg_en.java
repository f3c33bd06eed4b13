package oracle.sysman.eml.rsc.gen;

/**
 * English resource bundle; uses the default contents of oracle_emrep_ExtMsg.
 */
public class oracle_emrep_ExtMsg_en extends oracle_emrep_ExtMsg
{
	/**
	 * Lets an English locale bundle resolve to the base contents.
	 */
	public oracle_emrep_ExtMsg_en()
	{
		super();
	}
}
