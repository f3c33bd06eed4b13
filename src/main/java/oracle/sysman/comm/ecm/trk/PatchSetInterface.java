package oracle.sysman.comm.ecm.trk;

/**
 * A patch set applied to an Oracle Home.
 */
public interface PatchSetInterface
{
}
