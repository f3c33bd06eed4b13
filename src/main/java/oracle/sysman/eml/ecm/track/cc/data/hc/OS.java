package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseOS;
import oracle.xml.parser.v2.XMLDocument;

/**
 * This class is a data structure to group information from the
 * os_software table
 */
public class OS extends BaseOS
{
	/**
	 * Parsing of the document is left to BaseOS; the constructor only declares
	 * IllegalArgumentException.
	 */
	public OS( XMLDocument doc ) throws IllegalArgumentException
	{
	     super(doc);
	}
}
