// Stand-in for the IDE's DBIcons: the database icons (the stand-in's one plain icon).
package oracle.ide.db;

import javax.swing.Icon;

import oracle.ide.resource.IdeIcons;

public final class DBIcons {
    private DBIcons() {
    }

    public static Icon getIcon(int index) {
        return IdeIcons.getIcon(index);
    }
}
