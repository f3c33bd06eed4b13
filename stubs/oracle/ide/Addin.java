// Stand-in for the IDE's Addin: an extension class the IDE creates by name and calls initialize on.
package oracle.ide;

public interface Addin {
    void initialize();
}
