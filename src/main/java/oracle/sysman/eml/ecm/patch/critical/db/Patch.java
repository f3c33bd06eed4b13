/*
 * Represents one patch, identified by patch id, release and platform, together with the bugs it
 * fixes and the advisories and homes linked to it. PatchData builds these from query rows and keys
 * them by hashCode. addAdvisoryHome records each advisory and home that needs the patch, and the
 * number of linked homes decides whether PatchData reports the patch as affected.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Patch {

    /**
     * Values of type: PatchData sets PATCHSET when the row's type is "Patchset" and PATCH
     * otherwise.
     */
    public static final int PATCH = 0;
    public static final int PATCHSET = 1;

    // primary key of the patch is a combination of three attributes: patchId + release + platform
    protected int id;
        
    protected String patchGuid;
    protected int release;
    protected int platform;
    protected int product;
    protected int type;
    protected boolean isValid;
    /**
     * Holds Bug objects; PatchData merges the bugs from several rows of the same patch into this
     * collection.
     */
    protected Collection bugs;
    private ArrayList m_advisories;
    private ArrayList m_homes;

    public Patch(int id, String guid, int release, int platform, int product, int type, boolean isValid) {
    	
        this.id = id;
        this.patchGuid = guid;
        this.release = release;
        this.platform = platform;
        this.product = product;
        this.type = type;
        this.isValid = isValid;

        bugs = new ArrayList();
        m_advisories = new ArrayList();
        m_homes = new ArrayList();
    }

    public boolean equals(Object o) {
    	
        if (!(o instanceof Patch)) {
        	return false;
        }
        else {
            Patch p = (Patch)o;
            return ((p.id == id) && (p.release == release) && (p.platform == platform));
        }
    }

    public int hashCode() {
    	
        // Uses the same fields as equals. For id 5, release 2 and platform 3: 17*37+5=634,
        // 634*37+2=23460, 23460*37+3=868023.
        int result = 17;
        result = 37 * result + id;
        result = 37 * result + release;
        result = 37 * result + platform;

        return result;
    }
    
    public String toString() {

    	StringBuffer output = new StringBuffer();
    	
    	output.append("id=").append(id).append(";");
    	output.append("release=").append(release).append(";");
    	output.append("platform=").append(platform).append(";");
    	output.append("product=").append(product).append(";");
    	output.append("type=").append(type).append(";");
    	output.append("isValid=").append(isValid).append(";");
    	
    	output.append("bugs=");
		// Each bug number is followed by a comma, so the string ends with one whenever there are
		// bugs.
		for( Iterator iter = bugs.iterator(); iter.hasNext(); )
		{
			Bug bug = (Bug) iter.next();
			output.append(bug.getBugNumber()).append(",");
		}

    	return output.toString();
    }

	public int getPatchId() {
        return id;
	}

	public String getPatchGuid() {
			return patchGuid;
	}


    public int getRelease() {
        return release;
    }

    public int getPlatform() {
        return platform;
    }

    public int getProduct() {
        return product;
    }

    public int getPatchType() {
        return type;
    }

    public boolean isValid() {
        return isValid;
    }

    protected void addPatchFixesBug(int bugNo) {
        Bug bug = new Bug(bugNo);
        addPatchFixesBug(bug);
    }

    protected void addPatchFixesBug(Bug bug) {
        bugs.add(bug);
    }

    private Patch() {
    	
    }

	public Advisory[] getAssosiatedAdvisories()
	{
		// Each call returns a new array, so changing it does not change the patch's list; the
		// elements themselves are shared.
		Advisory[] advisories = new Advisory[m_advisories.size()];
		m_advisories.toArray(advisories);
		return advisories;
		
	}

	public OracleHome[] getAssosiatedHomes()
	{
		OracleHome[] homes = new OracleHome[m_homes.size()];
		m_homes.toArray(homes);
		return homes;
		
	}
	
	public int getAssosiatedHomesCount()
	{
		return m_homes.size();
		
	}

    protected void addAdvisoryHome(Advisory advisory, OracleHome home)
    {
    	// indexOf uses equals, so an advisory or home already linked is not added twice; for homes
    	// this means the same host and directory.
    	if (m_advisories.indexOf(advisory) == -1 )
    		m_advisories.add(advisory);

    	if (m_homes.indexOf(home) == -1 )
    		m_homes.add(home);
    	
    }
}
