package oracle.javatools.editor.print;

/**
 * The lines printed on one page: for each printed line its document line number, its offsets and
 * whether it continues a wrapped line.
 */
final class PageInfo {
  int firstLine;
  int printedLines;
  final int[] lineNumberArray;
  final int[] startOffsetArray;
  final int[] endOffsetArray;
  final boolean[] wrappedArray;

  PageInfo(int linesPerPage) {
    lineNumberArray = new int[linesPerPage];
    startOffsetArray = new int[linesPerPage];
    endOffsetArray = new int[linesPerPage];
    wrappedArray = new boolean[linesPerPage];
  }
}
