package oracle.javatools.patch;

import java.util.ArrayList;
import java.util.List;

/**
 * A patch: the entries of the files it changes.
 */
public class PatchModel {
  private final List<PatchEntry> _entries = new ArrayList<PatchEntry>();

  public void addEntry(PatchEntry entry) {
    _entries.add(entry);
  }

  public List<PatchEntry> getEntries() {
    return _entries;
  }
}
