/*
 * SvcTopoSystemSubGraph is a system subgraph node backed by an SvcTopoTargetInfo, whose name, type
 * and guid are copied into the base node when the info is set. It also records a level that can
 * only drop once set, flags for dependencies, and lazily created lists of dependent nodes, parent
 * nodes, and incoming and outgoing links. setAttrForDisplay copies the info's status, alert counts
 * and policy value onto the node's display properties. Two subgraphs are treated as one object
 * when their GUIDs match.
 */
package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SystemSubGraph;

public class SvcTopoSystemSubGraph extends SystemSubGraph implements SvcTopoTargetRef {

    private SvcTopoTargetInfo targetInfo;
    /**
     * Level starts at -1 (unset), so the first setLevel stores its value and later calls only lower it.
     */
    private int               level = -1;
    /**
     * Stored independently: nothing here derives either flag from the dependent-node list or the
     * target info.
     */
    private boolean           hasDependencies;
    private boolean           showDependencies;
    private ArrayList         dependentNodes;
    private ArrayList         parentNodes;
    private ArrayList         inLinks, outLinks;

    /**
     * The target info must be non-null, because setTargetInfo reads its name, type and guid right
     * away.
     */
    public SvcTopoSystemSubGraph(SvcTopoTargetInfo targetInfo) {
        setTargetInfo(targetInfo);
    }

    public void setLevel(int newLevel) {
        // Example: setLevel(3), then 5, then 1 leaves 3, then 3, then 1; passing -1 after a level
        // is set also counts as lower and returns the level to unset.
        if ((level == -1) || (newLevel < level)) {
            this.level = newLevel;
        }
    }

    public int getLevel() {
        return level;
    }

    public void setHasDependencies(boolean has) {
        hasDependencies = has;
    }

    public boolean hasDependencies() {
        return hasDependencies;
    }

    public void setShowDependencies(boolean show) {
        showDependencies = show;
    }

    public boolean showDependencies() {
        return showDependencies;
    }

    //convience method
    public void setTargetInfo(SvcTopoTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
        setTargetName(targetInfo.getName());
        setTargetType(targetInfo.getType());
        setGUID(targetInfo.getGuid());
    }

    public SvcTopoTargetInfo getTargetInfo() {
        return this.targetInfo;
    }

    //subgraphs are the same business object when their guids match
    @Override
    public boolean isSameBusinessObject(ModelObject obj) {
        if ((obj != null) && obj instanceof SvcTopoSystemSubGraph) {
            // This subgraph's GUID must be non-null or equals throws; the other one's may be null,
            // which gives false.
            return (getGUID().equals(((SvcTopoSystemSubGraph) obj).getGUID()));
        }

        return false;
    }

    /**
     * These list getters return null until the first matching add call, so callers must handle
     * null.
     */
    public ArrayList getDependentNodes() {
        return dependentNodes;
    }

    public void addDependentNode(Node node) {
        if (dependentNodes == null) {
            dependentNodes = new ArrayList();
        }
        dependentNodes.add(node);
    }

    public ArrayList getParentNodes() {
        return parentNodes;
    }

    public void addParentNode(Node node) {
        if (parentNodes == null) {
            parentNodes = new ArrayList();
        }
        parentNodes.add(node);
    }

    public void addInLink(Link link) {
        if (inLinks == null) {
            inLinks = new ArrayList();
        }
        inLinks.add(link);
    }

    public void addOutLink(Link link) {
        if (outLinks == null) {
            outLinks = new ArrayList();
        }
        outLinks.add(link);
    }

    public ArrayList getInLinks() {
        return inLinks;
    }

    public ArrayList getOutLinks() {
        return outLinks;
    }

    public void setAttrForDisplay() {

        if (getTargetInfo() == null) {
            return;
        }

        SvcTopoTargetInfo tInfo = getTargetInfo();
        // Re-copies name and type from the info's current values, and uses the name as the label
        // too.
        setLabel(tInfo.getName());
        setTargetName(tInfo.getName());
        setTargetType(tInfo.getType());
        setCurrentStatus(tInfo.getCurrentStatus());
        setWarningAlerts(tInfo.getWarningCount());
        setCriticalAlerts(tInfo.getCriticalCount());
        setPolicyVC(tInfo.getPolicyVC());

        //hide the policies by default
        Attribute attr = getAttribute(POLICY_VC_ATTRIBUTE_NAME);
        if (attr != null) {
            attr.setVisibleLevel(1);
        }
    }
}
