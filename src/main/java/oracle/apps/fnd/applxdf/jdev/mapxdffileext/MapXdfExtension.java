package oracle.apps.fnd.applxdf.jdev.mapxdffileext;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.ide.extension.RegisteredByExtension;
import oracle.ide.model.Recognizer;
import oracle.ide.xml.XMLRecognizer;

@RegisteredByExtension("oracle.apps.fnd.applxdf.jdev.mapxdffileext")
final class MapXdfExtension extends XMLEditorAddin
{
    
    /** puts .xdf on the xml file type **/
    @Override
    public void initialize()
    {
        // All three registrations are needed so that .xdf files are recognized, edited and given a
        // node type as XML.
        XMLRecognizer.treatExtensionAsXML(".xdf");
        XMLLanguageModule.registerFileType("xdf");
        /* ensure that ".xdf" resolves to the same node type
     * regardless of doc type.
     */
        Recognizer.mapExtensionToClass("xdf", XMLSourceNode.class);
        
    }
}
