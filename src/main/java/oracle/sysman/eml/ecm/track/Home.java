/*
 * A BaseHome subclass filled from the SAX attributes of a HOME element. It carries an optional RAW
 * guid set separately from parsing. Its factory overrides make the base class build this package's
 * OneOffPatch, PatchedFile and PatchSet objects, each bound to this home. It also formats a
 * "location (name)" label for display.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatch;
import oracle.sysman.comm.ecm.trk.BasePatchSet;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/**
 * Represents a Home in the system.
 */
public class Home extends BaseHome
{
    private static final Category s_log = 
        Category.getInstance(Home.class.getName());

    /**
     * Stays null after init, which never sets it. It changes only through setGuid.
     */
    private RAW m_guid = null;
    
    /**
     * NAME, LOC and TYPE are copied as given and are null when absent. IDX is required: a missing
     * or non-numeric value makes Integer.valueOf throw NumberFormatException rather than a SAX
     * error.
     */
    public void init(Attributes attribs)
    {
        m_name = attribs.getValue("NAME");
        m_location = attribs.getValue("LOC");
        m_type = attribs.getValue("TYPE");
        // The inventory index that HomeXMLHandler.getHomes uses to place this home in its list.
        m_index = Integer.valueOf(attribs.getValue("IDX"));
        String ouiPlatform = 
            attribs.getValue("OUI_PLAT");
        // The OUI platform attribute may be absent; it then defaults to 0.
        m_ouiPlatform = (ouiPlatform == null) ? 
            0 : Integer.valueOf(ouiPlatform).intValue();
        // Only the exact string "Y" marks the home clonable; "y", "N" or a missing attribute all
        // give false. Calling equals on the literal avoids a NullPointerException when the
        // attribute is absent.
        if ("Y".equals(
            attribs.getValue("CLONABLE")))
        {
            m_isClonable = true;
        }
        else
        {
            m_isClonable = false;
        }
    }

    public RAW getGuid()
    {
        return m_guid;
    }

    public void setGuid(RAW guid)
    {
        m_guid = guid;
    }
    
    public PatchSet getPatchSet(String name, String version)
    {
        // The cast holds because createBasePatchSet below is how this home creates its patch sets.
        return (PatchSet)getBasePatchSet(name, version);
    }

    protected BaseOneOffPatch createBaseOneOffPatch(String id)
    {
        return new OneOffPatch(this, id);
    }

    protected BasePatchedFile createBasePatchedFile(String fileName)
    {
        return new PatchedFile(this, fileName);
    }

    protected BasePatchSet createBasePatchSet(String name, String version)
    {
        return new PatchSet(this, name, version);
    }
    
    /**
     * @return home name and its location in 
     * "{LOCATION} ({NAME})" format.
     */
    public String getHomeNameAndLocation()
    {
        // For example, name "db1" at location "/u01/app" gives "/u01/app (db1)".
        return getHomeLocationDisplayName(getName(), getLocation());
    }
    
    /**
     * @return home name and its location in 
     * "{LOCATION} ({NAME})" format.
     */
    public static String getHomeLocationDisplayName(String name, String location)
    {
        // Null arguments are appended as the text "null", so the result is never null.
        StringBuilder builder = new StringBuilder();
        
        builder.append(location);
        builder.append(" ").append("(").append(name).append(")");

        return builder.toString();
    }
}
