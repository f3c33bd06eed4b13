/*
 * Holds one relation's name, ID, alias, table type and owner schema as string entries in a
 * HashStructure, stored under the fixed keys below. A model can wrap an existing structure, start
 * from an empty one, or be filled from the attributes of an XML element. DesignerRelationNode
 * wraps it for display, and DesignerRelationExplorer reads its ID to extract the table metadata
 * and its name, alias and type for the tree's header rows.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

import org.w3c.dom.Element;

public class DesignerRelationModel extends HashStructureAdapter
{
    private static final String NAME        = "Name";
    private static final String IRID        = "ID";
    private static final String ALIAS       = "Alias";
    private static final String TABLE_TYPE  = "TableType";
    private static final String OWNER       = "SCHEMA";

    public DesignerRelationModel()
    {
        super(HashStructure.newInstance());
    }

    public DesignerRelationModel(HashStructure hash)
    {
        super(hash);
    }

    /**
     * Copies the Name, ID, Alias and TableType attributes into the matching entries; the owner
     * entry is not read from the element and stays unset until setOwner is called.
     */
    public DesignerRelationModel(Element elem)
    {
        this();
        setName(elem.getAttribute(NAME));
        setIrid(elem.getAttribute(IRID));
        setAlias(elem.getAttribute(ALIAS));
        setTableType(elem.getAttribute(TABLE_TYPE));
    }

    public String getDescription()
    {
        return Res.getString(17) + ": " + getName();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Identity rests on the ID entry alone, so two models with the same ID are equal even when
     * their names or aliases differ.
     */
    public boolean equals(Object obj)
    {
        boolean retval = false;
        if (obj instanceof DesignerRelationModel)
        {
            String irid = ((DesignerRelationModel) obj).getIrid();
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

    public String getAlias()
    {
        return _hash.getString(ALIAS);
    }

    public String getTableType()
    {
        return _hash.getString(TABLE_TYPE);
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

    public void setAlias(String alias)
    {
        _hash.putString(ALIAS, alias);
    }

    public void setTableType(String type)
    {
        _hash.putString(TABLE_TYPE, type);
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
