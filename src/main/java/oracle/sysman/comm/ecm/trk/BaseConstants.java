package oracle.sysman.comm.ecm.trk;

/**
 * Base of the configuration tracking constants; the console's and the
 * agent's constants extend it.
 */
public interface BaseConstants
{
}
