package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 A plugin that takes a known flavor and turns it into one or more
 new flavors and/or metadata augmentations.
 */
public abstract class AbstractTransformingDataTransferPlugin
  extends DataTransferPlugin
{
  //
  // Public api
  //

  /**
   Calls {@link #augmentImpl} only with source infos of the source flavor
   that this plugin has not seen before, and only if there are any.
   <p>
   {@inheritDoc}
   */
  public final boolean augmentIfDesired(AugmentableTransferable trans)
    {
    // only hand the implementation source infos it hasn't seen yet
    List origSourceInfos = trans.getDataInfos(getSourceFlavor());
    // The subtraction assumes every seen info is still present in the list; the count is only an
    // upper bound on new ones, since a duplicate or replaced info is not detected here.
    int numUnseenSourceInfos =
      origSourceInfos.size() - _sourceInfosAlreadySeen.size();
    assert(numUnseenSourceInfos >= 0);

    if (numUnseenSourceInfos > 0)
      {
      final Collection newSourceInfos;

      // On the first call nothing has been seen, so the whole list is passed without a per-element
      // check.
      if (!_sourceInfosAlreadySeen.isEmpty())
        {
        // we have to do an extra check to cull
        // the ones already seen...
        newSourceInfos = new ArrayList(numUnseenSourceInfos);

        for (Iterator itor = origSourceInfos.iterator();
             itor.hasNext(); )
          {
          Object next = itor.next();
          if (!_sourceInfosAlreadySeen.contains(next))
            newSourceInfos.add(next);
          }
        }
      else
        newSourceInfos = origSourceInfos;

      // Infos are recorded as seen only after augmentImpl returns, so if it throws, the same infos
      // are offered again on the next call.
      augmentImpl(trans, newSourceInfos);

      _sourceInfosAlreadySeen.addAll(newSourceInfos);
      }

    // Returning false keeps this plugin in every round; the registry stops it only when a round
    // makes no modification.
    return false; // false because we never claim completion in this impl
    }

  //
  // Protected api
  //

  /**
   Gives the abstract plugin implementation an opportunity to examine
   the usable 'source' instances that the abstract class has found.

   This will only be called when there are new pieces of data with
   the given source flavor.

   @param sourceInfos {@link TransferDataInfo} instances for
                      the given source flavor that have not been
                      passed to this method before.
  */
  protected abstract void augmentImpl(
    AugmentableTransferable trans,
    Collection sourceInfos
  );

  /**
   * The flavor whose infos are watched for new entries.
   */
  protected abstract DataFlavor getSourceFlavor();

  //
  // Private api
  //

  /**
   Elements: {@link TransferDataInfo} instances.
  */
  private Set _sourceInfosAlreadySeen = new HashSet(13);
  }
