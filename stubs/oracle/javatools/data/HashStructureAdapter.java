// Stand-in for the IDE's HashStructureAdapter: the base of typed accessors over a HashStructure.
package oracle.javatools.data;

public abstract class HashStructureAdapter {
    protected final HashStructure _hash;

    protected HashStructureAdapter(HashStructure hash) {
        _hash = hash;
    }
}
