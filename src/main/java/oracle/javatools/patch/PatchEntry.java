package oracle.javatools.patch;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes to one file: its old and new names and its hunks in unified diff form.
 */
public class PatchEntry {
  private String _fromFile;
  private String _toFile;
  private final List<String> _hunkLines = new ArrayList<String>();

  public String getFromFile() {
    return _fromFile;
  }

  public void setFromFile(String fromFile) {
    _fromFile = fromFile;
  }

  public String getToFile() {
    return _toFile;
  }

  public void setToFile(String toFile) {
    _toFile = toFile;
  }

  /** @return the hunk header and body lines, without line ends */
  public List<String> getHunkLines() {
    return _hunkLines;
  }
}
