package oracle.sysman.comm.ecm.trk;

/**
 * A snapshot of this library (see BaseSnapshot); it is also the target
 * information its components are collected with.
 */
public interface BaseSnapshotInterface extends CommonSnapshotInterface, TargetInfo
{
}
