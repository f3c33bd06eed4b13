package oracle.javatools.datatransfer;

/**
 * Why data is fetched from a transferable: because a caller wants it now (STANDARD), or ahead of
 * need, for example to keep a copy of the clipboard (EARLY). Some data may only be fetched on
 * demand.
 */
public final class FetchMode {
  public static final FetchMode STANDARD = new FetchMode("STANDARD");
  public static final FetchMode EARLY = new FetchMode("EARLY");

  private final String _name;

  private FetchMode(String name) {
    _name = name;
  }

  public String toString() {
    return _name;
  }
}
