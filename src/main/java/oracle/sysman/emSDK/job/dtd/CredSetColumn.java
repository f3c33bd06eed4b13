/*
 * Holds one credential column as a name and value, read by init from the name and value
 * attributes.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class implements methods for the credSetColumn tag
 */
 
 public class CredSetColumn extends CredRowRecord
 	implements XmlPrintable, XmlParseable
 {
 	public static final String TAGNAME = "credSetColumn";
 	public static final String ATTR_NAME = "name" ;
	public static final String ATTR_VALUE = "value";
	
	public CredSetColumn() {
	}
	
	public CredSetColumn (String name, String value)
	{
		super (name, value);
	}
	
	public void init (Attributes attrs)
		throws SAXException
	{
		setCredentialSetColumn (attrs.getValue(ATTR_NAME));
		setCredentialValue (attrs.getValue(ATTR_VALUE));
	}
	
	public void printXml(XmlPrintWriter pw){
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_NAME, getCredentialSetColumn());
		// The stored value is never printed; a fixed mask is written instead, so reparsing this
		// output yields the mask as the value.
		pw.printAttr(ATTR_VALUE, "*****");
		pw.println(" />");
	}
}
