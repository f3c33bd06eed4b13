package oracle.sysman.comm.ecm.trk;

/**
 * What every snapshot, on the agent and in the console, tells of itself:
 * the target it was taken of, when, and from where.
 */
public interface CommonSnapshotInterface
{
  public String getTargetName();

  public String getTargetType();

  public String getDisplayTargetName();

  /**
   * When the snapshot was taken, as written in the snapshot.
   */
  public String getTimestamp();

  /**
   * Where the snapshot came from (its source code).
   */
  public int getSource();
}
