/*
 * Holds one selectable choice of a test property (its value, display name, display ID and display
 * order) and converts it to and from the database object type SYSMAN.MGMT_TEST_CHOICE_OBJ. Each
 * setter first calls checkMutability, so once setMutability(false) has run the fields can only be
 * read. unpack reads a STRUCT's attributes at the fixed positions held in the *_INDEX constants,
 * and pack writes them back at the same positions. The static pack wraps the packed STRUCTs of a
 * whole list into one SYSMAN.MGMT_TEST_CHOICE_ARR ARRAY. compareTo orders choices by display
 * order.
 */
package oracle.sysman.emSDK.testMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * This class encapsulates all data about a specific test property's choices (description, value and display order). There is a
 * one-to-many relationship between property and choice.
 *
 */

public class TestPropertyChoice implements Comparable
{
    public String getPropertyName()
    {
        return propName;
    }

    public String getChoiceValue()
    {
        return choiceValue;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getDisplayID()
    {
        return displayID;
    }

    public int getChoiceOrder()
    {
        return displayOrder;
    }

    /**
     * Like every setter in this class, it throws TestMetadataException when the object has been
     * made immutable, and the field is then left unchanged.
     */
    public void setPropertyName(String name) throws TestMetadataException
    {
        checkMutability();
        this.propName = name;
    }

    public void setChoiceValue(String value) throws TestMetadataException
    {
        checkMutability();
        this.choiceValue = value;
    }

    public void setDisplayName(String name) throws TestMetadataException
    {
        checkMutability();
        this.displayName = name;
    }

    public void setDisplayID(String id) throws TestMetadataException
    {
        checkMutability();
        this.displayID = id;
    }

    public void setChoiceOrder(int order) throws TestMetadataException
    {
        checkMutability();
        this.displayOrder = order;
    }

    public int compareTo(Object other)
    {
        // Ascending by display order, so lower values sort first. Plain int subtraction is avoided
        // because it can overflow when the orders have opposite signs and large magnitude, e.g.
        // Integer.MAX_VALUE minus -1 wraps to a negative result.
        int otherOrder = ((TestPropertyChoice) other).getChoiceOrder();
        return (getChoiceOrder() < otherOrder) ? -1 : ((getChoiceOrder() == otherOrder) ? 0 : 1);
    }

    public void print()
    {
        System.out.println("TestPropertyChoice");
        System.out.println("\tMutable: " + mutable);
        System.out.println("\tPropertyName: " + getPropertyName());
        System.out.println("\tChoiceValue: " + getChoiceValue());
        System.out.println("\tChoiceOrder: " + getChoiceOrder());
        System.out.println("\tDisplayName: " + getDisplayName());
        System.out.println("\tDisplayID: " + getDisplayID());
    }

    /**
     * Package-private switch: false makes every setter throw through checkMutability. unpack works
     * through the setters, so it must run while the object is still mutable.
     */
    void setMutability(boolean mutable)
    {
        this.mutable = mutable;
    }

    void checkMutability() throws TestMetadataException
    {
        if (!mutable)
        {
            throw new TestMetadataException("Object is immutable.");
        }
    }

    /**
     * Copies the five attributes of a database choice object into this instance by position. A
     * null display order is skipped, so the field keeps its current value, which is
     * Integer.MAX_VALUE for a new object. Any non-null numeric type is narrowed with intValue, so
     * a value of 3.7 becomes 3.
     */
    void unpack(STRUCT struct) throws SQLException, TestMetadataException
    {
        Object[] obj = struct.getAttributes();
        setPropertyName((String) obj[propName_INDEX]);
        setChoiceValue((String) obj[choiceValue_INDEX]);
        setDisplayName((String) obj[displayName_INDEX]);
        setDisplayID((String) obj[displayID_INDEX]);
        if (obj[displayOrder_INDEX] != null)
        {
            setChoiceOrder(((Number) obj[displayOrder_INDEX]).intValue());
        }
    }

    /**
     * Builds the database object from the fields, placing each at the same index that unpack reads
     * from. The order is sent as a BigDecimal, so order 2 becomes BigDecimal 2.
     */
    STRUCT pack(Connection conn) throws SQLException
    {
        StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_CHOICE_OBJ", conn);

        Object[] obj = new Object[5];
        obj[propName_INDEX] = (getPropertyName());
        obj[choiceValue_INDEX] = (getChoiceValue());
        obj[displayName_INDEX] = (getDisplayName());
        obj[displayID_INDEX] = (getDisplayID());
        obj[displayOrder_INDEX] = BigDecimal.valueOf(getChoiceOrder());

        return new STRUCT(desc, conn, obj);
    }

    /**
     * Returns null rather than an empty ARRAY when the list is empty. Otherwise it packs the
     * elements in list order. Every element must be a TestPropertyChoice, or the cast throws
     * ClassCastException.
     */
    static ARRAY pack(ArrayList listOfTestPropertyChoices, Connection conn) throws SQLException
    {
        if (listOfTestPropertyChoices.size() == 0)
        {
            return null;
        }
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_CHOICE_ARR", conn);
        Object[] obj = new Object[listOfTestPropertyChoices.size()];
        Iterator it = listOfTestPropertyChoices.iterator();
        for (int i = 0; i < obj.length; i++)
        {
            obj[i] = ((TestPropertyChoice) it.next()).pack(conn);
        }

        return new ARRAY(desc, conn, obj);
    }

    private String  propName           = null;
    private String  choiceValue        = null;
    private String  displayName        = null;
    private String  displayID          = null;
    /**
     * A choice with no order set sorts after every choice that has a smaller explicit order.
     */
    private int     displayOrder       = Integer.MAX_VALUE; // Default ordering is high
    private boolean mutable            = true;

    /**
     * Attribute positions in the database object. pack and unpack both rely on them, so they must
     * follow the attribute order of SYSMAN.MGMT_TEST_CHOICE_OBJ.
     */
    private static final int propName_INDEX     = 0;
    private static final int choiceValue_INDEX  = 1;
    private static final int displayName_INDEX  = 2;
    private static final int displayID_INDEX    = 3;
    private static final int displayOrder_INDEX = 4;

}
