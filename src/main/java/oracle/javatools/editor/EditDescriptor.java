package oracle.javatools.editor;

/**
 * Names an undoable edit and tells which edits may merge with it: those of the same descriptor
 * when its merge setting is on.
 */
public class EditDescriptor {
  private final String _editName;
  private final String _mergeProperty;

  public EditDescriptor(String editName) {
    this(editName, null);
  }

  /**
   * @param mergeProperty the name of the boolean editor setting that allows merging, or null for
   * no merging
   */
  public EditDescriptor(String editName, String mergeProperty) {
    _editName = editName;
    _mergeProperty = mergeProperty;
  }

  public String getEditName() {
    return _editName;
  }

  public boolean canMergeWith(EditDescriptor other) {
    if (other != this || _mergeProperty == null)
      return false;
    Object value = EditorProperties.getProperties().getProperty(_mergeProperty);
    return Boolean.TRUE.equals(value);
  }
}
