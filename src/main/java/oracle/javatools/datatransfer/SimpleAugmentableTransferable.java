package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 The List instances that are here have their first item as the most
 suitable item.
*/
final class SimpleAugmentableTransferable
  extends AugmentableTransferable
{

  //
  // Implementation of superclass abstract methods
  //

  public AugmentableTransferable getCopy()
    {
    // The copy has its own per-flavor lists, so augmenting it leaves this instance unchanged.
    return new SimpleAugmentableTransferable(this);
    }

  /**
   The first item will always be the most suitable rank.
  */
  public List getDataInfos(DataFlavor flavor)
    {
    // The live list is returned, not a copy.
    List ret = (List)_map.get(flavor);

    if (ret != null)
      return ret;
    else
      return Collections.EMPTY_LIST;
    }

  public String getShortDescription()
    { return _shortDesc; }

  public String getMediumDescription()
    { return _mediumDesc; }

  public void augment(TransferDataInfo info)
    {
    _augmentHelper(info);
    // Resorting after every add keeps the flavor order valid for getOrderedFlavorIterator.
    _sortFlavorList();
    // Each augment counts once; the registry uses this to decide whether another round is needed.
    ++_modCount;
    }

  public int getModificationCount()
    { return _modCount; }

  /**
   Instances: DataFlavor instances.
  */
  public Iterator getOrderedFlavorIterator()
    {
    // the list is kept sorted because _sortFlavorList()
    // is called after each modification

    return _sortedFlavorList.iterator();
    }

  //
  // Protected api
  //

  protected int getFlavorCount()
    { return _map.size(); }

  /**
   * Only flavors that have at least one info are keys, since lists are created only when an info
   * is added.
   */
  protected boolean isFlavorSupported(DataFlavor flavor)
    { return _map.containsKey(flavor); }

  //
  // Private api
  //

  /**
   Eagerly creates a list.
  */
  private List _findOrCreateList(DataFlavor flavor)
    {
    List ret = _findList(flavor);

    if (ret == null)
      {
      ret = new LinkedList();
      _map.put(flavor, ret);
      // A new flavor is added unsorted; callers must sort afterwards.
      _sortedFlavorList.add(flavor);
      }

    return ret;
    }

  private void _sortFlavorList()
    { Collections.sort(_sortedFlavorList, _comparator); }

  private void _augmentHelper(TransferDataInfo info)
    {
    List list = _findOrCreateList(info.getDataFlavor());

    // keep the list for this flavor sorted by inserting in place

    if (!list.isEmpty())
      {
      ListIterator itor = list.listIterator();

      while (itor.hasNext())
        {
        TransferDataInfo other = (TransferDataInfo)itor.next();
        // Strictly greater, so an info with the same rank goes after existing equal ones, keeping
        // insertion order among ties.
        if (other.compareTo(info) > 0)
          {
          // 'other' comes after the one we're
          // inserting, so let's go back and insert...

          itor.previous();
          break; // pop out of while loop
          }
        }

      // we either detected where to insert, or we considered
      // them all and want to insert at the end:

      itor.add(info);
      }
    else
      list.add(info);

    // The first info that carries a description wins; later ones do not replace it.
    if (_shortDesc == null)
      {
      Object md = info.getMetadata(TransferDataInfo.METADATA_SHORT_DESCRIPTION);
      if (md != null)
        _shortDesc = md.toString();
      }

    if (_mediumDesc == null)
      {
      Object md = info.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);
      if (md != null)
        _mediumDesc = md.toString();
      }
    }

  private void _augmentWithTransferable(Transferable base, boolean eager)
    {
    // Lazy copying of an ExtendedTransferable reuses its ranked infos; eager copying always
    // refetches every flavor.
    if (!eager && (base instanceof ExtendedTransferable))
      _augmentWithExtendedTransferable((ExtendedTransferable)base);
    else
      _augmentWithRegularTransferable(base, eager);

    _sortFlavorList();
    ++_modCount;
    }

  private void _augmentWithRegularTransferable(
    Transferable trans, boolean eager)
    {
    DataFlavor[] flavors = trans.getTransferDataFlavors();

    boolean allowEarlyFetch = trans.isDataFlavorSupported(
      TransferUtils.FLAVOR_SAFE_TO_FETCH_CONTENTS_EARLY_MARKER);

    // Ranks fall by 0.0001 per flavor in the source order, so the first flavor listed ranks
    // highest: 0.5, 0.4999, 0.4998 and so on.
    float rank = 0.5f;

    for (int i = 0; i < flavors.length; ++i)
      {
      DataFlavor flavor = flavors[i];

      // The marker flavor only signals early fetch and is never copied as data; identity works
      // because the constant is shared.
      if (flavor != TransferUtils.FLAVOR_SAFE_TO_FETCH_CONTENTS_EARLY_MARKER)
        {
        TransferDataInfo info;

        if (eager)
          {
          // Fetch failure is stored as a null datum rather than skipping the flavor.
          info = TransferUtils.createDataInfo(
            flavor, TransferUtils.getDataIfAvailable(trans, flavor), rank, null);
          }
        else
          {
          info = new TransferableBackedTransferDataInfo(
            trans, flavor, rank, allowEarlyFetch);
          }

        _augmentHelper(info);
        rank -= _RANK_DELTA_WHEN_ADDING_TRANSFERABLE;
        }
      }
    }

  private void _augmentWithExtendedTransferable(ExtendedTransferable base)
    {
    for (Iterator flavorItor = base.getOrderedFlavorIterator();
         flavorItor.hasNext(); )
      {
      DataFlavor flavor = (DataFlavor)flavorItor.next();
      List infos = base.getDataInfos(flavor);

      for (Iterator infoItor = infos.iterator();
           infoItor.hasNext(); )
        { _augmentHelper((TransferDataInfo)infoItor.next()); }
      }
    }

  private List _findList(DataFlavor flavor)
    {
    return (List)_map.get(flavor);
    }

  //
  // Constructor
  //

  public SimpleAugmentableTransferable()
    {}

  public SimpleAugmentableTransferable(Transferable base)
    {
    // Wrapping an augmentable transferable is refused; createTransferable copies it instead.
    if (base instanceof AugmentableTransferable)
      {
      throw new IllegalStateException(
        "tried to create proxying transferable from already augmentable one: "
        + base);
      }

    // Lazy: data is fetched only when asked for.
    _augmentWithTransferable(base, false);
    }

  /**
   Warning: this could be very slow to call, because it will
   eagerly fetch all the data contents.
  */
  public static AugmentableTransferable createPrefetchedCopy(Transferable original)
    {
    SimpleAugmentableTransferable ret = new SimpleAugmentableTransferable();

    ret._augmentWithTransferable(original, true);
    return ret;
    }

  /**
   Copy constructor.
  */
  private SimpleAugmentableTransferable(SimpleAugmentableTransferable source)
    {
    // The modification count is carried over, so the copy starts with the source's count.
    _modCount = source._modCount;
    _shortDesc = source._shortDesc;
    _mediumDesc = source._mediumDesc;

    // each flavor gets its own list so augmenting the copy leaves the source alone
    for (Iterator itor = source._map.entrySet().iterator(); itor.hasNext(); )
      {
      Map.Entry entry = (Map.Entry)itor.next();
      _map.put(entry.getKey(), new LinkedList((List)entry.getValue()));
      }
    // The sorted order is copied as is; it is already valid for the copied lists.
    _sortedFlavorList.addAll(source._sortedFlavorList);
    }

  //
  // Data members
  //

  /**
   Counts modifications so that clients can detect changes.
  */
  private int _modCount = 0;
  private String _shortDesc = null;
  private String _mediumDesc = null;
  /**
   Keys: DataFlavor instances
   Vals: List of {@link TransferDataInfo} instances.
         The list's first item is most suitable.
  */
  private HashMap _map = new HashMap(17);

  private ArrayList _sortedFlavorList = new ArrayList();
  private Comparator _comparator = new FlavorByHighestRankComparator();

  private static final float _RANK_DELTA_WHEN_ADDING_TRANSFERABLE = 0.0001F;
  /**
   * Unused; the rank start is written as a literal where ranks are assigned.
   */
  private static final float _DEFAULT_INITIAL_RANK_WHEN_ADDING_TRANSFERABLE = 0.5F;

  //
  // Inner classes
  //

  /**
   Orders flavors by the most suitable data info each one holds.
  */
  private class FlavorByHighestRankComparator
    implements Comparator
    {
    public int compare(Object o1, Object o2)
      {
      DataFlavor f1 = (DataFlavor)o1;
      DataFlavor f2 = (DataFlavor)o2;

      List list1 = _findList(f1);
      List list2 = _findList(f2);

      // Every flavor in the sorted list has a non-empty list, because lists are created only while
      // adding an info.
      assert(list1 != null);
      assert(list2 != null);

      assert(!list1.isEmpty());
      assert(!list2.isEmpty());

      // TransferDataInfo.compareTo puts the most suitable first:

      Comparable first1 = (Comparable)list1.get(0);
      Comparable first2 = (Comparable)list2.get(0);

      // Compares best infos, so the flavor with the highest top rank comes first.
      return first1.compareTo(first2);
      }
    }
  }
