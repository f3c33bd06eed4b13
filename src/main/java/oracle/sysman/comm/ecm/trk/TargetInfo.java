package oracle.sysman.comm.ecm.trk;

/**
 * The target a snapshot component is collected for.
 */
public interface TargetInfo
{
  public String getTargetName();

  public String getTargetType();
}
