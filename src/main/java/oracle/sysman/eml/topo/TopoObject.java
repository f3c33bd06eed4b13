/*
 * Accessors shared by topology graphics: the backing model object, two identifiers, and named
 * business attributes.
 */
package oracle.sysman.eml.topo;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.ModelObject;

public interface TopoObject {
    ModelObject getModelObject();
    String getId();
    String getModelId();
    Attribute getBusinessAttribute(String name);
    void addBusinessAttribute(Attribute attribute);
    Attribute[] getBusinessAttributes();
}
