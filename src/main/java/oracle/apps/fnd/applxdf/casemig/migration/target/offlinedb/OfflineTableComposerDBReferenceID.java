/*
 * Reference ID built from an object type, a name and a designer ID, each stored through setters
 * inherited from GenericDBReferenceID.
 */
package oracle.apps.fnd.applxdf.casemig.migration.target.offlinedb;

import oracle.jdevimpl.offlinedb.marshal.GenericDBReferenceID;

public class OfflineTableComposerDBReferenceID extends GenericDBReferenceID {

    public OfflineTableComposerDBReferenceID() {
    }

    public OfflineTableComposerDBReferenceID(String type, String name, String designerID) {
        setType(type);
        setID(designerID);
        setName(name);
    }

}
