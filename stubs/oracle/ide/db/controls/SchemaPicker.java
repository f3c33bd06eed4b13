// Stand-in for the IDE's SchemaPicker: an (editable) choice of a database schema, from the
// schemas it is given or a new name typed in.
package oracle.ide.db.controls;

import javax.swing.JComboBox;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;

public class SchemaPicker extends JComboBox<Object> {
    private DBObjectProvider provider;

    public void init(DBObjectProvider provider, Schema selected, Schema[] schemas) {
        this.provider = provider;
        removeAllItems();
        for (Schema s : schemas)
            addItem(s);
        if (selected != null)
            setSelectedItem(selected);
    }

    public DBObjectProvider getProvider() {
        return provider;
    }

    /** The chosen schema; a typed name gives a new Schema of that name. */
    public Schema getSchema() {
        Object o = isEditable() ? getEditor().getItem() : getSelectedItem();
        if (o instanceof Schema)
            return (Schema) o;
        return new Schema(o == null ? "" : o.toString().trim());
    }
}
