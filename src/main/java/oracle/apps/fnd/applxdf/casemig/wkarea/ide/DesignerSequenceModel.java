/*
 * Holds one sequence's name, ID, sequence type and owner schema as string entries in a
 * HashStructure, following the same pattern as DesignerRelationModel but without alias or table
 * type. DesignerSequenceExplorer reads the ID to extract the sequence metadata and shows the name
 * and sequence type as its first tree rows.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

import org.w3c.dom.Element;

public class DesignerSequenceModel extends HashStructureAdapter
{
    private static final String NAME           = "Name";
    private static final String IRID           = "ID";
    private static final String SEQUENCE_TYPE  = "SequenceType";
    private static final String OWNER          = "SCHEMA";

    public DesignerSequenceModel()
    {
        super(HashStructure.newInstance());
    }

    public DesignerSequenceModel(HashStructure hash)
    {
        super(hash);
    }

    /**
     * Copies the Name, ID and SequenceType attributes; the owner entry is not read from the
     * element and is left for setOwner.
     */
    public DesignerSequenceModel(Element elem)
    {
        this();
        setName(elem.getAttribute(NAME));
        setIrid(elem.getAttribute(IRID));
        setSequenceType(elem.getAttribute(SEQUENCE_TYPE));
    }

    /**
     * Built from resource string 17 and the name, the same prefix text that DesignerRelationModel
     * uses for relations.
     */
    public String getDescription()
    {
        return Res.getString(17) + ": " + getName();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Equality depends only on the ID entry, so models with the same ID but different names
     * compare equal.
     */
    public boolean equals(Object obj)
    {
        boolean retval = false;
        if (obj instanceof DesignerSequenceModel)
        {
            String irid = ((DesignerSequenceModel) obj).getIrid();
            retval = getIrid().equals(irid);
        }
        return retval;
    }

    public String getName()
    {
        return _hash.getString(NAME);
    }

    public String getIrid()
    {
        return _hash.getString(IRID);
    }

    public String getSequenceType()
    {
        return _hash.getString(SEQUENCE_TYPE);
    }

    public String getOwner()
    {
        return _hash.getString(OWNER);
    }

    public void setName(String name)
    {
        _hash.putString(NAME, name);
    }

    public void setIrid(String irid)
    {
        _hash.putString(IRID, irid);
    }

    public void setSequenceType(String type)
    {
        _hash.putString(SEQUENCE_TYPE, type);
    }

    public void setOwner(String ownerName)
    {
        _hash.putString(OWNER, ownerName);
    }

    public HashStructure getData()
    {
        return _hash;
    }
}
