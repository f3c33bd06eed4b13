package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseSnapshotInterface;

/**
 * A configuration snapshot as the console's track pages see it.
 */
public interface SnapshotInterface extends BaseSnapshotInterface
{
}
