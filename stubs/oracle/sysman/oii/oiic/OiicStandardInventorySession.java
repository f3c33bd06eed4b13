// Stand-in for the installer inventory's OiicStandardInventorySession: a session on the installer's
// inventory of software homes. The installer is not part of this build; the session reads the inventory in
// its plainest form: the inventory pointer file (the system property oracle.installer.invPtrLoc, else
// /etc/oraInst.loc) names the inventory folder (inventory_loc=DIR); DIR/ContentsXML/inventory.xml lists
// the homes (HOME elements with NAME and LOC, and IDX, else numbered in turn), and each home's components
// are in HOME/inventory/ContentsXML/comps.xml (COMP elements with NAME and VER). Without a pointer file or
// inventory the inventory does not exist; there is no special (Windows) inventory.
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiii.OiiiCloneInfo;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OiicStandardInventorySession {
    private final String application;
    private final String version;
    private Area area;

    /** A session for the named application at its version. */
    public OiicStandardInventorySession(String application, String version) {
        this.application = application;
        this.version = version;
    }

    public void initSession(int mode)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException {
        initSession(mode, false);
    }

    /** With special, the session reads the special (Windows) inventory. */
    public void initSession(int mode, boolean special)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException {
        String pointer = System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc");
        if (special || !new File(pointer).isFile())
            throw new OiiiInventoryDoesNotExistException("No installer inventory (" + (special ? "special inventory" : pointer)
                                                         + ") for " + application + " " + version);
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(pointer)) {
            p.load(in);
        }
        String root = p.getProperty("inventory_loc");
        File list = root == null ? null : new File(new File(root, "ContentsXML"), "inventory.xml");
        if (list == null || !list.isFile())
            throw new OiiiInventoryDoesNotExistException("No installer inventory at " + (root == null ? pointer : list.getPath()));
        area = new Area(root);
        NodeList homes = elements(list, "HOME");
        for (int i = 0; i < homes.getLength(); i++) {
            Element h = (Element) homes.item(i);
            area.inventory.homes.add(new Home(h.getAttribute("NAME"), h.getAttribute("LOC"),
                                              h.hasAttribute("IDX") ? Integer.parseInt(h.getAttribute("IDX")) : i + 1));
        }
    }

    /** The inventory of a started session. */
    public OiiiInstallAreaControl getInstallAreaControl() {
        return area;
    }

    public boolean conflictingLocksDetected() {
        return false;
    }

    public void endSession() {
        area = null;
    }

    private static NodeList elements(File f, String name) throws IOException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getElementsByTagName(name);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot read " + f + ": " + e.getMessage(), e);
        }
    }

    private static UnsupportedOperationException notKept(String what) {
        return new UnsupportedOperationException(what + " is not kept in the inventory's files");
    }

    private static class Area extends OiiiInstallAreaControl {
        final String root;
        final Inventory inventory = new Inventory();

        Area(String root) {
            this.root = root;
        }

        public String getAreaRoot() {
            return root;
        }

        public OiiiInstallInventory getInstallInventory() {
            return inventory;
        }
    }

    private static class Inventory extends OiiiInstallInventory {
        final Vector<Home> homes = new Vector<Home>();

        public Vector getHomes() {
            return homes;
        }

        public OiiiOracleHomeInfo getHomeInfo(int homeIndex) {
            for (Home h : homes)
                if (h.index == homeIndex)
                    return h;
            return null;
        }

        /** The components of the home, from its comps.xml (none when it has no such file). */
        public Vector getAllCompsVect(int homeIndex) {
            Vector<OiiiInstallCompInvEntry> comps = new Vector<OiiiInstallCompInvEntry>();
            Home h = (Home) getHomeInfo(homeIndex);
            File f = h == null ? null : new File(h.location, "inventory/ContentsXML/comps.xml");
            if (f == null || !f.isFile())
                return comps;
            NodeList list;
            try {
                list = elements(f, "COMP");
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            for (int i = 0; i < list.getLength(); i++) {
                Element c = (Element) list.item(i);
                comps.add(new Comp(c.getAttribute("NAME"), new OiiiVersion(c.getAttribute("VER")), h.location));
            }
            return comps;
        }

        public Vector getAllOneoffInvEntries(int homeIndex) {
            return new Vector();
        }

        public OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID id, int homeIndex) {
            for (Object c : getAllCompsVect(homeIndex))
                if (((Comp) c).id.getName().equals(id.getName()) && ((Comp) c).version.equals(id.getVersion()))
                    return (Comp) c;
            return null;
        }

        public OiiiCloneInfo getCloneInfo(String homeLocation) {
            throw notKept("Clone information");
        }

        public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID id, int homeIndex) {
            throw notKept("A component's full entry");
        }

        public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID id, int homeIndex) {
            throw notKept("A component's full entry");
        }

        public long getTotalHomeSize(String homeLocation) {
            throw notKept("A home's size");
        }

        public boolean isPreCloneNeeded(String homeLocation) {
            throw notKept("Clone information");
        }

        public boolean checkHomeClonable(String homeLocation) {
            throw notKept("Clone information");
        }
    }

    private static class Home extends OiiiOracleHomeInfo {
        final String name, location;
        final int index;

        Home(String name, String location, int index) {
            this.name = name;
            this.location = location;
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public String getUniqueName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public int getIndex() {
            return index;
        }

        public Vector getNodeList() {
            return new Vector();
        }

        public boolean isCRSHome() {
            return false;
        }

        public int getARUID() {
            throw notKept("A home's platform");
        }

        public String getGUID() {
            throw notKept("A home's GUID");
        }

        public int getHomeType() {
            throw notKept("A home's type");
        }
    }

    private static class Comp extends OiiiInstallCompInvEntry {
        final OiiiCompInstallID id;
        final OiiiVersion version;
        final String home;

        Comp(final String name, final OiiiVersion version, String home) {
            this.version = version;
            this.home = home;
            id = new OiiiCompInstallID() {
                public String getName() {
                    return name;
                }

                public OiiiVersion getVersion() {
                    return version;
                }

                public int getCompType() {
                    throw notKept("A component's type");
                }
            };
        }

        public OiiiCompInstallID getCompInstallID() {
            return id;
        }

        public OiiiVersion getVersion() {
            return version;
        }

        public String getProdHomeLoc() {
            return home;
        }

        public String getDescription() {
            throw notKept("A component's description");
        }

        public Date getInstallTime() {
            throw notKept("A component's install time");
        }

        public OiiiVersion getInstallerVersion() {
            throw notKept("A component's installer version");
        }
    }
}
