// Stand-in for the IDE's StructureChangeListener: told when values of a settings structure change.
package oracle.javatools.data;

public abstract class StructureChangeListener {
    public void structureValuesChanged(StructureChangeEvent e) {
    }
}
