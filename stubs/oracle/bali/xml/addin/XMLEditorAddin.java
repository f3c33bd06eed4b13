// Stand-in for the XML editor's add-in base: an add-in that extends the XML editor.
package oracle.bali.xml.addin;

import oracle.ide.Addin;

public abstract class XMLEditorAddin implements Addin {
    public void initialize() {
    }
}
