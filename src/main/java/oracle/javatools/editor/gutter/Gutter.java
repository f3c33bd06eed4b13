package oracle.javatools.editor.gutter;

/**
 * The strip beside an editor that shows line numbers and columns of marks.
 */
public interface Gutter {
  public GutterColumn createGutterColumn(String columnName, GutterColumnListener listener);

  public GutterColumn lookupGutterColumn(String columnName);

  public void removeGutterColumn(GutterColumn column);

  public void removeAllGutterColumns();

  public void addGutterClickListener(GutterClickListener listener);

  public void removeGutterClickListener(GutterClickListener listener);
}
