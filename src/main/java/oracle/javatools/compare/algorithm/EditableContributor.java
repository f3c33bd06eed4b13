package oracle.javatools.compare.algorithm;

import java.io.IOException;

/**
 * A contributor whose content the user may edit and save.
 */
public interface EditableContributor {
  public boolean isEditable();

  public boolean isModified();

  public void save() throws IOException;
}
