package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.xml.parser.v2.XMLDocument;

/**
 * This class is a data structure to group information from the
 * vendor_software table
 */
public class Vendor extends BaseVendor
{
	public Vendor( XMLDocument doc ) throws IllegalArgumentException
	{
	     super(doc);
	}
}
