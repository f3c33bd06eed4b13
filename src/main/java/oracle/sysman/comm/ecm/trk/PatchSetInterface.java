package oracle.sysman.comm.ecm.trk;

/**
 * A patch set applied to a software home.
 */
public interface PatchSetInterface
{
}
