package oracle.sysman.comm.ecm.trk;

/**
 * An object that GenericComparator can sort: it gives a comparison key for
 * each comparison mode and describes itself for error messages.
 */
public interface ComparatorInterface extends ObjectDescriptionBuilderInterface
{
  /**
   * The string on which comparisons of this object are based.
   *
   * @param mode the kind of comparison; each implementation says which modes
   *             it tells apart
   * @return the key
   */
  public String compareKey(int mode);
}
