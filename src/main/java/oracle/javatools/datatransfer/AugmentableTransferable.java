package oracle.javatools.datatransfer;

/**
 * A transferable that plugins may add more data forms to.
 */
public abstract class AugmentableTransferable extends ExtendedTransferable {
  /** @return a copy that can be augmented without changing this one */
  public abstract AugmentableTransferable getCopy();

  /** Adds a form of the data. */
  public abstract void augment(TransferDataInfo info);

  /** @return how many times this transferable was augmented */
  public abstract int getModificationCount();
}
