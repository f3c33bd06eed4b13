/*
 * Models a named, ordered group of test properties with display and tip text, and maps it to
 * SYSMAN.MGMT_TEST_PROP_GROUP_OBJ. Properties join through addProperty, which stamps the group's
 * name on them. setGroupName re-stamps every member, so the group and its properties agree on the
 * name. Setters go through checkMutability, and setMutability(false, ...) freezes the group, can
 * cascade to its properties, and sorts the member list. pack writes only the group's own
 * attributes and appends its properties to a list the caller supplies; the static pack does this
 * for a list of groups and produces one ARRAY.
 */
package oracle.sysman.emSDK.testMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * Encapsulates information about a property's group.
 *
 */

public class TestPropertyGroup implements Comparable
{

    /**
     * Mutability is checked before the property is touched, so a frozen group throws without
     * renaming the property. The property takes the group's current name, which is still null if
     * setGroupName has not run yet.
     */
    public void addProperty(TestProperty property) throws TestMetadataException
    {
        checkMutability();
        property.setGroupName(getGroupName());
        this.properties.add(property);
    }

    /**
     * Returns a new array in the list's current order. Once the group is frozen, that is the
     * sorted order.
     */
    public TestProperty[] getProperties()
    {
        return (TestProperty[]) this.properties.toArray(new TestProperty[this.properties.size()]);
    }

    /**
     * Delegates to TestPropertyReader.filterProperties, which keeps only the properties whose
     * getValidLevel accepts the level, in list order.
     */
    public TestProperty[] getProperties(String level)
    {
        return TestPropertyReader.filterProperties(this.properties, level);
    }

    /** Determines if any of the properties belonging to this group are applicable for the specific level. */
    public boolean getValidLevel(String level)
    {
        // Stops at the first matching property. An empty group returns false.
        Iterator it = this.properties.iterator();
        while (it.hasNext())
        {
            if (((TestProperty) it.next()).getValidLevel(level))
            {
                return true;
            }
        }
        return false;
    }

    public String getGroupName()
    {
        return this.name;
    }

    public int getDisplayOrder()
    {
        return this.displayOrder;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public String getDisplayID()
    {
        return this.displayID;
    }

    public String getTipText()
    {
        return this.tipText;
    }

    public String getTipTextNLSID()
    {
        return this.tipTextNLSID;
    }

    /**
     * Renaming also renames every property already added, so existing members and later additions
     * carry the same group name.
     */
    public void setGroupName(String group) throws TestMetadataException
    {
        checkMutability();
        this.name = group;
        if (this.properties.size() > 0)
        {
            Iterator it = this.properties.iterator();
            while (it.hasNext())
            {
                ((TestProperty) it.next()).setGroupName(group);
            }
        }
    }

    public void setDisplayOrder(int order) throws TestMetadataException
    {
        checkMutability();
        this.displayOrder = order;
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

    public void setTipText(String text) throws TestMetadataException
    {
        checkMutability();
        this.tipText = text;
    }

    public void setTipTextNLSID(String id) throws TestMetadataException
    {
        checkMutability();
        this.tipTextNLSID = id;
    }

    /**
     * Ascending by display order.
     */
    public int compareTo(Object other)
    {
        // Compares explicitly instead of subtracting, so comparing Integer.MAX_VALUE against a
        // negative order cannot overflow.
        int mine = getDisplayOrder();
        int theirs = ((TestPropertyGroup) other).getDisplayOrder();
        return (mine < theirs) ? -1 : ((mine == theirs) ? 0 : 1);
    }

    public void print() throws TestMetadataException
    {
        System.out.println("TestPropertyGroup");
        System.out.println("\tMutable: " + this.mutable);
        System.out.println("\tGroupName: " + getGroupName());
        System.out.println("\tDisplayOrder: " + getDisplayOrder());
        System.out.println("\tDisplayName: " + getDisplayName());
        System.out.println("\tDisplayID: " + getDisplayID());
        System.out.println("\tTipText: " + getTipText());
        System.out.println("\tTipTextNLSID: " + getTipTextNLSID());
        TestProperty[] members = getProperties();
        for (int i = 0; i < members.length; i++)
        {
            members[i].print();
        }
    }

    /**
     * With cascade true, each property is also set, and cascade is passed on to it. Freezing sorts
     * the properties by their own compareTo, so getProperties and print show them in that order
     * from then on. Unfreezing leaves the order as it is.
     */
    void setMutability(boolean mutable, boolean cascade)
    {
        this.mutable = mutable;
        if (cascade)
        {
            Iterator it = this.properties.iterator();
            while (it.hasNext())
            {
                ((TestProperty) it.next()).setMutability(mutable, cascade);
            }
        }
        if (!mutable)
        {
            Collections.sort(this.properties);
        }
    }

    void checkMutability() throws TestMetadataException
    {
        if (!this.mutable)
        {
            throw new TestMetadataException("Object is immutable.");
        }
    }

    /**
     * Reads the group's attributes by position and does not freeze the group afterwards.
     * setGroupName runs first, and on a group that already has properties it renames them too. A
     * null order keeps the current displayOrder.
     */
    void unpack(STRUCT struct) throws SQLException, TestMetadataException
    {
        Object[] obj = struct.getAttributes();
        setGroupName((String) obj[name_INDEX]);
        if (obj[order_INDEX] != null)
        {
            setDisplayOrder(((Number) obj[order_INDEX]).intValue());
        }
        setDisplayName((String) obj[label_INDEX]);
        setDisplayID((String) obj[nlsid_INDEX]);
        setTipText((String) obj[tipText_INDEX]);
        setTipTextNLSID((String) obj[tipTextNLSID_INDEX]);
    }

    /**
     * The STRUCT carries only the group's own fields. Its properties are appended to groupProps in
     * member-list order, for the caller to pack separately.
     */
    STRUCT pack(List groupProps, Connection conn) throws SQLException
    {
        StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_GROUP_OBJ", conn);

        Object[] obj = new Object[6];
        obj[name_INDEX] = getGroupName();
        obj[order_INDEX] = BigDecimal.valueOf(getDisplayOrder());
        obj[label_INDEX] = getDisplayName();
        obj[nlsid_INDEX] = getDisplayID();
        obj[tipText_INDEX] = getTipText();
        obj[tipTextNLSID_INDEX] = getTipTextNLSID();

        groupProps.addAll(this.properties);

        return new STRUCT(desc, conn, obj);
    }

    /**
     * Returns null for an empty list and leaves propertiesOutput untouched. Otherwise
     * propertiesOutput receives each group's properties, group by group, in the order of
     * listOfGroups.
     */
    static ARRAY pack(List listOfGroups, List propertiesOutput, Connection conn) throws SQLException, TestMetadataException
    {
        if (listOfGroups.size() == 0)
        {
            return null;
        }
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_PROP_GROUP_ARR", conn);
        Object[] obj = new Object[listOfGroups.size()];
        Iterator it = listOfGroups.iterator();
        for (int i = 0; i < obj.length; i++)
        {
            obj[i] = ((TestPropertyGroup) it.next()).pack(propertiesOutput, conn);
        }

        return new ARRAY(desc, conn, obj);
    }

    private String  name             = null;
    private int     displayOrder     = Integer.MAX_VALUE; // Default ordering is high
    private String  displayName      = null;
    private String  displayID        = null;
    private String  tipText          = null;
    private String  tipTextNLSID     = null;
    private boolean mutable          = true;
    /**
     * Members stay in insertion order until the group is frozen, and are sorted from then on.
     */
    private ArrayList properties        = new ArrayList(16);

    /**
     * Attribute positions in SYSMAN.MGMT_TEST_PROP_GROUP_OBJ, shared by pack and unpack.
     */
    private static final int name_INDEX         = 0;
    private static final int order_INDEX        = 1;
    private static final int label_INDEX        = 2;
    private static final int nlsid_INDEX        = 3;
    private static final int tipText_INDEX      = 4;
    private static final int tipTextNLSID_INDEX = 5;

}
