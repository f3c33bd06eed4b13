package oracle.sysman.comm.ecm.trk;

/**
 * A type known to the type registry: a snapshot type or a snapshot
 * component type, named internally and for display.
 */
public interface TypeInterface
{
  public String getInternalName();

  public String getExternalName();
}
