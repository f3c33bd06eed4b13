/*
 * SvcAssociation is one directed association between a source and a destination SvcTopoTargetInfo
 * with a type string. It also holds an identity key, visibility and inter-graph flags, optional
 * source and destination attribute maps, a list of related associations, and its CauseLink. The
 * key is computed once in the constructor, so later calls to setSourceTarget, setDestinationTarget
 * or setType leave it unchanged unless setKey(String) is called.
 */
package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.tgt.Association;

public class SvcAssociation extends Association {

    /**
     * Both attribute maps stay null until the first set call, so getSourceAttributes and
     * getDestAttributes can return null.
     */
    private HashMap            sourceAttributes;
    private HashMap            destAttributes;
    private String             key;
    private boolean            visible;
    private SvcTopoTargetInfo  sourceTarget;
    private SvcTopoTargetInfo  destinationTarget;
    private String             assocType;
    private boolean            isInterGraph;
    /**
     * Related SvcAssociation objects, added through addRcaInfo; null until the first add.
     */
    private ArrayList          rcaInfo;
    private CauseLink          link;

    public SvcAssociation(SvcTopoTargetInfo source, SvcTopoTargetInfo dest, String type) {

        // Targets and type are set before setKey() because the key is read from them; both targets
        // must be non-null or the key build throws.
        setSourceTarget(source);
        setDestinationTarget(dest);
        setType(type);
        setKey();

    }

    public void setDestAttribute(String name, Object value) {
        if (destAttributes == null) {
            destAttributes = new HashMap();
        }
        destAttributes.put(name, value);
    }

    public HashMap getDestAttributes() {
        return destAttributes;
    }

    public void setSourceAttribute(String name, Object value) {
        if (sourceAttributes == null) {
            sourceAttributes = new HashMap();
        }
        sourceAttributes.put(name, value);
    }

    public HashMap getSourceAttributes() {
        return sourceAttributes;
    }

    /**
     * Replaces the computed key as given, with no recomputation from the targets.
     */
    public void setKey(String key) {
        this.key = key;
    }

    private void setKey() {
        this.key = getAssociationKey(getSourceTarget(), getDestinationTarget(), getType());
    }

    public String getKey() {
        return key;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSourceTarget(SvcTopoTargetInfo target) {
        sourceTarget = target;
    }

    public SvcTopoTargetInfo getSourceTarget() {
        return sourceTarget;
    }

    public void setDestinationTarget(SvcTopoTargetInfo tgt) {
        destinationTarget = tgt;
    }

    public SvcTopoTargetInfo getDestinationTarget() {
        return destinationTarget;
    }

    public void setIsInterGraph(boolean interGraph) {
        isInterGraph = interGraph;
    }

    public boolean isInterGraph() {
        return isInterGraph;
    }

    public void addRcaInfo(SvcAssociation assoc) {
        if (rcaInfo == null) {
            rcaInfo = new ArrayList();
        }
        rcaInfo.add(assoc);
    }

    public ArrayList getRcaInfo() {
        return rcaInfo;
    }

    @Override
    public void setType(String type) {
        // The type is kept only in assocType, and the superclass setter is not called.
        this.assocType = type;
    }

    @Override
    public String getType() {
        return assocType;
    }

    //the key is built from the source and destination guids only
    protected static String getAssociationKey(SvcTopoTargetInfo source, SvcTopoTargetInfo dest, String assocType) {
        // For source guid "G1" and destination guid "G2" the key is "G1>G2"; the reverse direction
        // gives the distinct key "G2>G1".
        return source.getGuid() + ">" + dest.getGuid();
    }

    protected void setLink(CauseLink link) {
        this.link = link;
    }

    protected CauseLink getLink() {
        return link;
    }

}
