// Stand-in for the IDE's Element: anything shown in a navigator tree.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
    String getShortLabel();

    String getLongLabel();

    String getToolTipText();

    Icon getIcon();

    boolean mayHaveChildren();

    Iterator getChildren();

    Attributes getAttributes();

    Object getData();
}
