package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.Map;

/**
 * A form of data that is already at hand, with its rank and metadata.
 */
final class SimpleTransferDataInfo extends TransferDataInfo {
  private final DataFlavor _flavor;
  private final Object _data;
  private final float _rank;
  private final Map _metadata;

  SimpleTransferDataInfo(DataFlavor flavor, Object data, float rank, Map metadata) {
    _flavor = flavor;
    _data = data;
    _rank = rank;
    _metadata = metadata;
  }

  public Object getData(FetchMode fetchMode, boolean optional) {
    return _data;
  }

  public float getSuitabilityRank() {
    return _rank;
  }

  public DataFlavor getDataFlavor() {
    return _flavor;
  }

  /** Metadata given at creation comes first; otherwise descriptions are made up from the flavor. */
  public Object getMetadata(Object key) {
    Object value = _metadata != null ? _metadata.get(key) : null;
    return value != null ? value : super.getMetadata(key);
  }
}
