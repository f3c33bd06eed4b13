/*
 * Models a credSet element as a JobCredRecord: a set name, a target name and type, and an
 * inherited array of column records. init fills the three attributes, while columns come from a
 * constructor. printXml writes the attributes and then each column, casting each one to
 * CredSetColumn.
 */
package oracle.sysman.emSDK.job.dtd;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The credSet tag, holding credSetColumn tags
 */

public class CredSet extends JobCredRecord
	implements XmlPrintable, XmlParseable, Cloneable
{
    public static final String TAGNAME = "credSet";
    public static final String ATTR_NAME = "name" ;
    public static final String ATTR_TARGET_NAME = "targetName" ;
    public static final String ATTR_TARGET_TYPE = "targetType";

    public CredSet() {
    }

    /**
     * credSetColumn must be non-null; it is copied into an array of exactly its size before the
     * superclass is called.
     */
    public CredSet(String name, String targetName, String targetType, String containerLocation, String userName, List credSetColumn)
    {
	super (targetName, targetType, containerLocation, userName, name,
		(CredRowRecord [])credSetColumn.toArray(new CredRowRecord[credSetColumn.size()]));
    }

    /**
     * Builds a set with no columns, so getValues returns null until columns are given.
     */
    public CredSet(String name, String targetName, String targetType) {
	super(targetName, targetType, null, null, name, null );
    }

    /**
     * A missing attribute makes getValue return null, which is stored as-is.
     */
    public void init(Attributes attrs)
	throws SAXException {
	setTargetName(attrs.getValue(ATTR_TARGET_NAME));
	setTargetType(attrs.getValue(ATTR_TARGET_TYPE));
	setSetName(attrs.getValue(ATTR_NAME)) ;
    }

    public Iterator getCredSetColumns()
    {
	// the following code converts the array of elements
	// to an iterator.

	CredRowRecord []iterObjArray = getValues();
	// getValues may be null for a set built without columns; an empty array is used then, as
	// printXml also checks for null.
	List iterObjList = Arrays.asList(iterObjArray != null ? iterObjArray : new CredRowRecord[0]);
	// Arrays.asList gives a fixed-size list, so remove on this iterator is unsupported.
	return iterObjList.iterator();
    }

    public void printXml(XmlPrintWriter pw){
	pw.printIndent();
	pw.print('<');
	pw.print(TAGNAME);
	pw.printAttr(ATTR_NAME, getSetName());
	pw.printAttr(ATTR_TARGET_NAME, getTargetName());
	pw.printAttr(ATTR_TARGET_TYPE, getTargetType());
	pw.println('>');
	pw.indentIn();
	CredRowRecord []credSetColumns = getValues();
	if (credSetColumns != null)
	{
		for (int idx=0; idx<credSetColumns.length; ++idx){
			// Every column must be a CredSetColumn; any other CredRowRecord makes this cast throw
			// ClassCastException.
			CredSetColumn credSetColumn = (CredSetColumn) credSetColumns [ idx ]  ;
			credSetColumn.printXml(pw) ;
		}

	}
	 pw.indentOut();
	 pw.printIndent();
	 pw.endTag(TAGNAME);

    }

    @Override
    public Object clone()
    {
       // just shallow clone
       CredSet credSet = (CredSet)super.clone();

       return credSet;
    }
}
