/*
 * Holds display details for one patch: id, GUID, product, release, platform, type, language and
 * validity, plus its bug list, the host-home strings it applies to and the advisory names linked
 * to it. Equality and hashCode use id, release and platform only, the same rule as Patch.
 */
package oracle.sysman.eml.ecm.patch.critical.db;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PatchDetails {

    public static final int PATCH = 0;
    public static final int PATCHSET = 1;
    public static final String DEFAULT_GUID = "0000";

    // primary key of the patch is a combination of three attributes: patchId + release + platform
    private int id;
    private String patchGuid;
    private int release;
    private int platform;
    private int product;
    private int type;
    private int language;
    /**
     * The list passed to the constructor is kept as given, so later changes the caller makes to it
     * show here.
     */
    public ArrayList fixesBugs;

    /**
     * HashSets, so adding the same home string or advisory name again has no effect, and
     * getHomesCount counts distinct strings.
     */
    protected Set _hostHomesApplicable;
    protected Set _advisoriesAssociated;

    protected boolean isValid;
    private boolean showValidationTip;
    //constructor
    public PatchDetails(String guid, int patchId, int productId, int releaseId, int platformId, int patchType, boolean validStatus, ArrayList bugsList) {

        // Language is not a constructor argument and stays 0 until setLanguageId is called.
        this.patchGuid = guid;
        this.id = patchId;
        this.product = productId;
        this.release = releaseId;
        this.platform = platformId;
        this.type = patchType;
        this.isValid = validStatus;
        this.fixesBugs = bugsList;
        this.showValidationTip = false;

        _hostHomesApplicable = new HashSet ();
        _advisoriesAssociated = new HashSet ();
    }


    public int getPatchId() {
        return id;
    }

    public String getPatchGuid() {
        return patchGuid;
    }


    /**
     * Equality follows Patch: id, release and platform only, and so does hashCode.
     */
    public boolean equals(Object o) {

        if (!(o instanceof PatchDetails))
            return false;
        else {
            PatchDetails p = (PatchDetails)o;
            return ((p.id == id) && (p.release == release) && (p.platform == platform));
        }
    }

    public int hashCode() {

        // Uses the same fields and constants as Patch.hashCode, so a PatchDetails and a Patch with
        // the same id, release and platform hash alike, though equals never matches across the two
        // classes.
        int result = 17;
        result = 37 * result + id;
        result = 37 * result + release;
        result = 37 * result + platform;
        return result;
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

    public int getLanguageId() {
        return language;

    }

    public void setLanguageId(int lang) {
        this.language = lang;

    }

    public boolean isValid() {
        return isValid;
    }


    public void validate(boolean valid) {
        // Replaces the validity given to the constructor.
        isValid = valid;
    }

    public void addHome(String hostHome) {
        _hostHomesApplicable.add(hostHome);
    }

    public void addAlert(String advisoryName) {
        _advisoriesAssociated.add(advisoryName);
    }

    public int getHomesCount() {
        return _hostHomesApplicable.size();
    }

    public Set getHomesApplicable() {
        // Returns the internal set itself, so callers that change it change this object's homes
        // and its count.
        return _hostHomesApplicable;
    }

    public void setValidationTip(boolean showTip) {
        this.showValidationTip = showTip;
    }

    public boolean showValidationTip() {
        return showValidationTip;
    }


    public ArrayList getAssociatedAdvisories() {
        // Copies the names into a new list on each call; the order follows HashSet iteration and
        // is unspecified.
        ArrayList advisories = new ArrayList();
        for (Iterator iter = _advisoriesAssociated.iterator(); iter.hasNext(); ) {
            String alert = (String)iter.next();
            advisories.add(alert);
        }
        return advisories;

    }

}
