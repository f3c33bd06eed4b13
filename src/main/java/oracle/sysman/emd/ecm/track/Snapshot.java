package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;

public class Snapshot
    extends BaseSnapshot
{

    /**
     * Thin BaseSnapshot subclass whose only addition is choosing the track package TypeRegistry.
     */
    public Snapshot( final SnapshotTypeInterface snapshotType,
                     final String targetInternalName,
                     final String targetInternalType )
    {
        super( snapshotType, targetInternalName, targetInternalType );
    }
    
    /**
     * Returns the TypeRegistry instance to be used by SnapshotComponentExporter
     * to convert logical component names and types to exportable (physical)
     * names, and vice versa.
     * 
     * @return BaseTypeRegistry the Type registry instance to be used by
     * SnapshotComponentExporter
     */
    @Override
    protected BaseTypeRegistry getTypeRegistry()
    {
        // Export name mapping relies on the shared singleton registry, the same one
        // SnapshotFactory uses for type lookup.
        return TypeRegistry.getInstance();
    }
}
