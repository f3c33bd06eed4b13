package oracle.javatools.compare.view;

/**
 * A view whose state can be put back to an earlier snapshot, for undo and redo.
 */
public interface EditableView {
  public ViewMemento createMemento();

  public void setMemento(ViewMemento memento);
}
