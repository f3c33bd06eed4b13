/*
 * Holds a named qualifier whose value is either text or a number, and maps it to
 * SYSMAN.MGMT_TEST_QUALIFIER_OBJ, which has separate text and number attributes. pack puts the
 * value in whichever attribute matches its type. unpack takes the value back from the first
 * non-null attribute, checking text before number. Setters check the mutable flag first, so
 * setMutability(false) makes the object read-only. Subclasses reuse these accessors with their own
 * attribute layouts.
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

public class TestQualifier
{
    boolean getMutability()
    {
        return this.mutable;
    }

    void setMutability(boolean value)
    {
        this.mutable = value;
    }

    void checkMutability()throws TestMetadataException
    {
        if (!this.mutable)
        {
            throw new TestMetadataException("Object is immutable.");
        }
    }

    /**
     * Text takes priority over the number. If both text and number are null, the existing value
     * stays in place.
     */
    void unpack(STRUCT struct)
    throws TestMetadataException,SQLException
    {
        Object[] obj = struct.getAttributes();
        String text = null;
        Number number = null;
        setName((String)obj[name_INDEX]);
        if (obj[text_INDEX] != null)
            setValue(obj[text_INDEX]);
        else if (obj[number_INDEX] != null)
            setValue(obj[number_INDEX]);
    }

    /**
     * A String value fills only the text slot and a Number fills only the number slot, so Integer
     * 5 gives (name, null, 5). Any other type is sent as two nulls.
     */
    STRUCT pack(Connection conn)
        throws SQLException,TestMetadataException
    {
        StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_QUALIFIER_OBJ",conn);

        Object[] obj = new Object[3];
        obj[name_INDEX] = (getName());
        obj[text_INDEX] = (getValueAsString());
        obj[number_INDEX] = (getValueAsNumber());

        STRUCT o =  new STRUCT(desc,conn,obj);
        return o;
    }

    /**
     * Returns null for an empty list. Each element must be a TestQualifier, and its pack is called
     * on its runtime class.
     */
    static ARRAY pack(List listOfTestQualifiers,Connection conn)
            throws SQLException,TestMetadataException
    {
        if (listOfTestQualifiers.size() == 0)
        {
            return null;
        }
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_QUALIFIER_ARR",conn);
        Object[] obj = new Object[listOfTestQualifiers.size()];
        Iterator it = listOfTestQualifiers.iterator();
        for (int i=0;
        i < obj.length; i++)
        {
            obj[i] = ((TestQualifier)it.next()).pack(conn);
        }

        return new ARRAY(desc,conn,obj);
    }


    public String getName()
    {
        return this.name;
    }

    public Object getValue()
    {
        return this.value;
    }

    /**
     * Returns null for a null or non-String value, so a mismatched type does not throw.
     */
    public String getValueAsString()
    {
        if (this.value != null && this.value instanceof String)
            return (String)this.value;
        else
            return null;
    }

    /**
     * Returns null for a null or non-Number value, mirroring getValueAsString.
     */
    public Number getValueAsNumber()
    {
        if (this.value != null && this.value instanceof Number)
            return (Number)this.value;
        else
            return null;
    }

    void setName(String name)
            throws TestMetadataException
    {
        checkMutability();
        this.name = name;
    }

    /**
     * Accepts any object, but only a String or a Number is carried into the STRUCT by pack.
     */
    void setValue(Object value)
            throws TestMetadataException
    {
        checkMutability();
        this.value = value;
    }

    public void print()
    throws TestMetadataException
    {
        System.out.println("TestQualifier");
        System.out.println("\tMutable: " + getMutability());
        System.out.println("\tName: " + getName());
        System.out.println("\tValue: " + (getValue() != null ? getValue().toString() : "null"));
    }

    private boolean mutable = true;
    private String name = null;
    private Object value = null;


    /**
     * Attribute positions in SYSMAN.MGMT_TEST_QUALIFIER_OBJ, shared by pack and unpack.
     */
    private static final int name_INDEX = 0;
    private static final int text_INDEX = 1;
    private static final int number_INDEX = 2;
}
