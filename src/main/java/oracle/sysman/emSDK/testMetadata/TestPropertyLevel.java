/*
 * Records, for one property, a level name and whether the property is optional at that level. It
 * maps this to SYSMAN.MGMT_TEST_PROP_LEVEL_OBJ, with the flag stored as "Y" or "N". unpack fills
 * the fields and then freezes the object, so the setters throw from then on. Objects built in code
 * stay mutable until setMutability(false) is called. The static pack turns a list of levels into a
 * SYSMAN.MGMT_TEST_PROP_LEVEL_ARR ARRAY.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class TestPropertyLevel
{
    /**
     * Writes the optional flag as the string Y or N, which matches what unpack tests for.
     */
    STRUCT pack(Connection conn)throws SQLException
    {
        StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_LEVEL_OBJ",conn);

        Object obj[] = new Object[3];
        obj[property_INDEX] = getProperty();
        obj[level_INDEX]    = getLevel();
        obj[optional_INDEX] = (getOptional() ? Y : "N");

        return new STRUCT(desc,conn,obj);
    }

    /**
     * Returns null for an empty list. Each element must be a TestPropertyLevel, or the cast
     * throws.
     */
    static ARRAY pack(List listOfLevels,Connection conn)throws SQLException,TestMetadataException
    {
        if (listOfLevels.size() == 0)
        {
            return null;
        }
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_LEVEL_ARR",conn);
        Object obj[] = new Object[listOfLevels.size()];
        Iterator it = listOfLevels.iterator();
        for (int i=0;
             i < obj.length; i++)
        {
            obj[i] = ((TestPropertyLevel)it.next()).pack(conn);
        }

        return new ARRAY(desc,conn,obj);
    }

    /**
     * Only the exact string Y makes the property optional. N, null or a lowercase y all give
     * false. Freezing comes last because the setters above need the object to be mutable.
     */
    void unpack(STRUCT struct) throws SQLException,TestMetadataException
    {
        Object attrs[] = struct.getAttributes();
        setProperty((String)attrs[property_INDEX]);
        setLevel((String)attrs[level_INDEX]);
        setOptional((Y.equals(attrs[optional_INDEX])));
        setMutability(false);
    }

    String getLevel()
    {
        return this.level;
    }

    String getProperty()
    {
        return this.property;
    }

    boolean getOptional()
    {
        return this.optional;
    }

    void setMutability(boolean mutable)
    {
        this.mutable = mutable;
    }

    void checkMutability()throws TestMetadataException
    {
        if (!this.mutable)
        {
            throw new TestMetadataException("Object is immutable.");
        }
    }

    /**
     * Like the other setters here, it throws TestMetadataException once the object is frozen, for
     * example after unpack.
     */
    void setLevel(String level)
        throws TestMetadataException
    {
        checkMutability();
        this.level = level;
    }

    void setProperty(String property)
        throws TestMetadataException
    {
        checkMutability();
        this.property = property;
    }

    void setOptional(boolean optional)
        throws TestMetadataException
    {
        checkMutability();
        this.optional = optional;
    }

    public void print()
    {
        System.out.println("TestPropertyLevel");
        System.out.println("\tMutable: " + this.mutable);
        System.out.println("\tProperty: " + getProperty());
        System.out.println("\tLevel: " + getLevel());
        System.out.println("\tOptional: " + getOptional());
    }

    private String property;
    private String level;
    private boolean optional = false;
    private boolean mutable = true;


    /**
     * Attribute positions in SYSMAN.MGMT_TEST_PROP_LEVEL_OBJ, shared by pack and unpack.
     */
    private static final int property_INDEX = 0;
    private static final int level_INDEX = 1;
    private static final int optional_INDEX = 2;
    private static final String Y = "Y";


}
