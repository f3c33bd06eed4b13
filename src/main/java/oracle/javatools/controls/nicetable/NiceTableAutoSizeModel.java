package oracle.javatools.controls.nicetable;

/**
 * A table model that limits how wide automatic sizing makes each column.
 */
public interface NiceTableAutoSizeModel {
  public int getColumnAutoSizeMaximum(int column);
}
