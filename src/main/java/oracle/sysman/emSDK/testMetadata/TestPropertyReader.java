/*
 * Organises all properties of a test into their groups plus a list of ungrouped "stray"
 * properties. It exposes them by name, by level and in sorted order. setElements must run before
 * the other accessors. It takes maps of groups and properties keyed by name, attaches each
 * property to the group named by its own group name, collects the rest as strays, and sorts both
 * the strays and the group list. setMutability cascades to every group and stray property before
 * setting the inherited flag.
 */
package oracle.sysman.emSDK.testMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Central class in target test package representation.
 *
 */

public class TestPropertyReader extends TestMetadata
{

    public TestPropertyGroup[] getGroups()
    {
        if (allGroups == null)
        {
            return null;
        }
        return (TestPropertyGroup[]) this.groups.toArray(new TestPropertyGroup[this.groups.size()]);
    }

    /**
     * Keeps only the groups that have at least one property valid for the level, in sorted group
     * order.
     */
    public TestPropertyGroup[] getGroups(String level)
    {
        if (this.groups == null)
        {
            return null;
        }
        ArrayList thisLevel = new ArrayList(this.groups.size());
        Iterator it = this.groups.iterator();
        while (it.hasNext())
        {
            TestPropertyGroup thisGroup = ((TestPropertyGroup) it.next());
            if (thisGroup.getValidLevel(level))
            {
                thisLevel.add(thisGroup);
            }
        }
        return (TestPropertyGroup[]) thisLevel.toArray(new TestPropertyGroup[thisLevel.size()]);
    }

    public TestProperty[] getStrayProperties()
    {
        if (this.strayProperties == null)
        {
            return null;
        }
        return (TestProperty[]) this.strayProperties.toArray(new TestProperty[this.strayProperties.size()]);
    }

    /**
     * Walks the groups in sorted order and each group's members in member-list order, then appends
     * the strays, so grouped properties always come before stray ones.
     */
    public TestProperty[] getAllPropertiesSorted()
    {
        ArrayList allPropertiesSorted = new ArrayList();
        Iterator it = this.groups.iterator();
        while (it.hasNext())
        {
            TestPropertyGroup thisGroup = ((TestPropertyGroup) it.next());
            TestProperty[] theseProps = thisGroup.getProperties();
            for (int i = 0; i < theseProps.length; i++)
                allPropertiesSorted.add(theseProps[i]);
        }
        it = this.strayProperties.iterator();
        while (it.hasNext())
        {
            allPropertiesSorted.add(it.next());
        }
        return (TestProperty[]) allPropertiesSorted.toArray(new TestProperty[allPropertiesSorted.size()]);
    }

    public TestProperty[] getStrayProperties(String level)
    {
        if (this.strayProperties == null)
        {
            return null;
        }
        return filterProperties(this.strayProperties, level);
    }

    /**
     * Shared by the groups and this reader. It returns an empty array, never null, when nothing
     * matches.
     */
    static TestProperty[] filterProperties(ArrayList props, String level)
    {
        ArrayList thisLevel = new ArrayList(props.size());
        Iterator it = props.iterator();
        while (it.hasNext())
        {
            TestProperty thisProp = ((TestProperty) it.next());
            if (thisProp.getValidLevel(level))
            {
                thisLevel.add(thisProp);
            }
        }
        return (TestProperty[]) thisLevel.toArray(new TestProperty[thisLevel.size()]);

    }

    /**
     * A property whose group name has no key in groupsMap becomes a stray. addProperty throws if
     * the target group is already frozen. Strays are sorted by TestProperty's compareTo and groups
     * by display order. Because Collections.sort is stable, groups with equal order keep the map's
     * iteration order.
     */
    void setElements(HashMap groupsMap, HashMap props) throws TestMetadataException
    {
        allProperties = props;
        allGroups = groupsMap;
        strayProperties = new ArrayList();
        Iterator it = iterateAllProperties();
        while (it.hasNext())
        {
            TestProperty prop = (TestProperty) it.next();
            String groupName = prop.getGroupName();
            TestPropertyGroup group = (TestPropertyGroup) allGroups.get(groupName);
            if (group != null)
            {
                group.addProperty(prop);
            }
            else
            {
                strayProperties.add(prop);
            }
        }
        Collections.sort(strayProperties);
        groups = new ArrayList(groupsMap.values());
        Collections.sort(groups);
    }

    /**
     * Iterates the map's values in HashMap order, which is not the sorted order.
     */
    public Iterator iterateAllProperties()
    {
        return allProperties.values().iterator();
    }

    public TestProperty getPropertyByName(String name)
    {
        return (TestProperty) allProperties.get(name);
    }

    public TestPropertyGroup getGroupByName(String name)
    {
        return (TestPropertyGroup) allGroups.get(name);
    }

    /**
     * Groups are frozen with cascade, which also sorts each group's properties.
     */
    @Override
    void setMutability(boolean mutable)
    {
        Iterator it = groups.iterator();
        while (it.hasNext())
        {
            ((TestPropertyGroup) it.next()).setMutability(mutable, true);
        }
        it = strayProperties.iterator();
        while (it.hasNext())
        {
            ((TestProperty) it.next()).setMutability(mutable, true);
        }
        super.setMutability(mutable);
    }

    @Override
    public void print()
    {
        // Exceptions thrown while printing groups or properties are caught and their stack traces
        // written, so print itself does not throw them.
        super.print();
        try
        {
            System.out.println("TestPropertyReader");
            System.out.println("Groups:");
            TestPropertyGroup g[] = getGroups();
            for (int i = 0; i < g.length; i++)
                g[i].print();
            System.out.println("Stray Properties:");
            TestProperty s[] = getStrayProperties();
            for (int i = 0; i < s.length; i++)
                s[i].print();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sorted lists built by setElements. The two maps below keep the lookup by name.
     */
    private ArrayList groups = null;
    private ArrayList strayProperties = null;
    private HashMap allProperties = null;
    private HashMap allGroups = null;
}
