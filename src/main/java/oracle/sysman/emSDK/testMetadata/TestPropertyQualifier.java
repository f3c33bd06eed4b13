/*
 * Extends TestQualifier with the name of the property the qualifier belongs to. It maps the result
 * to SYSMAN.MGMT_TEST_PROP_QUALIFIER_OBJ, whose attributes are the property name, then the name,
 * the text value and the number value. Its own index constants shift the inherited layout by one
 * place, while the value-handling rules come from TestQualifier.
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

public class TestPropertyQualifier extends TestQualifier
{
    /**
     * A text value wins over a number: if both attributes are set, the number is ignored. If both
     * are null, the value is left as it was.
     */
    @Override
    void unpack(STRUCT struct)
    throws TestMetadataException,SQLException
    {
        Object[] obj = struct.getAttributes();
        String text = null;
        Number number = null;
        setPropertyName((String)obj[property_INDEX]);
        setName((String)obj[name_INDEX]);
        if (obj[text_INDEX] != null)
            setValue(obj[text_INDEX]);
        else if (obj[number_INDEX] != null)
            setValue(obj[number_INDEX]);
    }

    /**
     * When the value is a String or a Number, exactly one of the text and number slots is
     * non-null. Any other value type, or null, leaves both slots null.
     */
    @Override
    STRUCT pack(Connection conn)
    throws SQLException,TestMetadataException
    {
        StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_QUALIFIER_OBJ",conn);

        Object[] obj = new Object[4];
        obj[property_INDEX] = getPropertyName();
        obj[name_INDEX] = (getName());
        obj[text_INDEX] = (getValueAsString());
        obj[number_INDEX] = (getValueAsNumber());

        STRUCT o =  new STRUCT(desc,conn,obj);
        return o;
    }

    /**
     * Returns null for an empty list. Each element is packed through this class's pack, with the
     * property name in the first slot.
     */
    static ARRAY pack(List listOfPropQualifiers,Connection conn)
            throws SQLException,TestMetadataException
    {
        if (listOfPropQualifiers.size() == 0)
        {
            return null;
        }
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_QUALIFIER_ARR",conn);
        Object[] obj = new Object[listOfPropQualifiers.size()];
        Iterator it = listOfPropQualifiers.iterator();
        for (int i=0;
        i < obj.length; i++)
        {
            obj[i] = ((TestPropertyQualifier)it.next()).pack(conn);
        }

        return new ARRAY(desc,conn,obj);
    }



    public String getPropertyName()
    {
        return this.property;
    }

    /**
     * Follows the inherited mutability rule, so it throws once the qualifier is frozen.
     */
    void setPropertyName(String value)
            throws TestMetadataException
    {
        checkMutability();
        this.property = value;
    }

    @Override
    public void print()
    throws TestMetadataException
    {
        System.out.println("TestQualifier");
        System.out.println("\tMutable: " + getMutability());
        System.out.println("\tProperty: " + getPropertyName());
        System.out.println("\tName: " + getName());
        System.out.println("\tValue: " + (getValue() != null ? getValue().toString() : "null"));
    }

    private String property = null;

    private static final int property_INDEX = 0;
    private static final int name_INDEX = 1;
    private static final int text_INDEX = 2;
    private static final int number_INDEX = 3;
}
