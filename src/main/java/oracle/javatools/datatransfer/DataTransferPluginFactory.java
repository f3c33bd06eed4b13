package oracle.javatools.datatransfer;

/**
 * Creates the plugins that augment a transferable.
 */
public interface DataTransferPluginFactory {
  /** @return a plugin for the transferable, or null to take no part */
  public DataTransferPlugin createPlugin(AugmentableTransferable trans);
}
