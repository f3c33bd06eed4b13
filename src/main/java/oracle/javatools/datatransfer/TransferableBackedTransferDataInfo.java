package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.logging.LogUtils;

/**
 * A TransferDataInfo that is backed by a Transferable. Holds the
 * Transferable and DataFlavor the instance was passed, the suitability rank
 * for the DataFlavor, and whether the data may be fetched from the
 * Transferable for any fetch mode, or only for the standard one. Fetched
 * data is cached.
 */
final class TransferableBackedTransferDataInfo extends TransferDataInfo
  {
    /**
     * rank is returned unchanged by getSuitabilityRank; allowEarlyFetch false limits fetching to
     * FetchMode.STANDARD.
     */
    public
    TransferableBackedTransferDataInfo(Transferable trans, DataFlavor flavor, float rank,
                                       boolean allowEarlyFetch)
      {
        _cached = null;
        _trans = trans;
        _flavor = flavor;
        _rank = rank;
        _allowEarlyFetch = allowEarlyFetch;
      }

    public DataFlavor getDataFlavor()
      {
        return _flavor;
      }

    public Object getData(FetchMode mode, boolean asReference) throws IOException
      {
        // A null result is never cached, so after a failed or skipped fetch the Transferable is
        // asked again on the next call; once data is fetched, later calls return it whatever the
        // mode or asReference.
        if (_cached == null && (_allowEarlyFetch || mode == FetchMode.STANDARD))
          {
            try
              {
                _cached = _trans.getTransferData(_flavor);
              }
            catch (UnsupportedFlavorException e)
              {
                // The flavor was advertised but refused, so this is logged at FINER only and the
                // method falls through to return null.
                if (_LOGGER.isLoggable(Level.FINER))
                  LogUtils.log(_LOGGER, Level.FINER, "Unsupported flavor that was in the list! transferable={0} flavor={1}", new Object[]{_trans, _flavor}, e);
              }
          }

        return _cached;
      }

    public float getSuitabilityRank()
      {
        return _rank;
      }

    private transient Object _cached;
    private final Transferable _trans;
    private final DataFlavor _flavor;
    private final float _rank;
    private boolean _allowEarlyFetch;

    private static final Logger _LOGGER = Logger.getLogger(TransferableBackedTransferDataInfo.class.getName());
  }
