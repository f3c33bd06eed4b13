package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.xml.parser.v2.XMLDocument;

/**
 * This class is a data structure to group information from the
 * hardware table
 */
public class Hardware extends BaseHardware
{
	public Hardware( XMLDocument doc ) throws IllegalArgumentException
	{
	     super(doc);
	}
}
