/*
 * Adds no rows: English lookups reuse HcrMsg's inherited contents unchanged.
 */
package oracle.sysman.eml.rsc.page.hcr;

public class HcrMsg_en extends HcrMsg
{
	public HcrMsg_en()
	{
		super();
	}
}
