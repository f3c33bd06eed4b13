package oracle.javatools.datatransfer;

/**
 * Adds forms of the data to a transferable, for example by converting a form it has.
 */
public abstract class DataTransferPlugin {
  /**
   * Adds what this plugin can add to the transferable.
   * @return true when the plugin has nothing more to add, however the transferable changes
   */
  public abstract boolean augmentIfDesired(AugmentableTransferable trans);
}
