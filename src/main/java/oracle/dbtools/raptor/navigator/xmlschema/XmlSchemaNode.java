/*
 * Backs an XML schema from the database as an editor document. createReader finds the object by
 * the node's TYPE, SCHEMA and NAME properties on the connection named by ConnectionName and
 * returns its text. saveImpl either saves a local file through the superclass or registers the
 * buffer text with the RegisterXMLSchema statement from an XML query file. A load that finds the
 * object and a successful database save both end by marking the node and its attributes read-only;
 * the save also marks the text buffer read-only.
 */
package oracle.dbtools.raptor.navigator.xmlschema;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.navigator.impl.DatabaseSourceNode;
import oracle.dbtools.raptor.navigator.net.DBURLFormatHelper;
import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.raptor.query.QueryXMLSupport;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.ora.XMLSchema;
import oracle.javatools.editor.BasicEditorPane;

public class XmlSchemaNode extends DatabaseSourceNode {

    /**
     * Always true, whatever setReadOnly was given during load or save.
     */
    public boolean isReadOnly() {
        return true;
    }

    protected void saveImpl() throws IOException {
        // Nothing is written when the node has no unsaved changes.
        if (isDirty()) {
            // Only URLs in the database URL format take the register path below; any other URL is
            // saved as a file.
            if (!DBURLFormatHelper.isDBURL(getURL())) {
                // Attempting to save a file to the local file system
                super.saveImpl();
            }
            else {
                // Attempting to save to database
                String connectionName = (String)getProperty("ConnectionName");
                // Bind values: URL gets the node's NAME property and DOC the whole buffer text,
                // from offset 0 to its length.
                Map variableMap = new HashMap();
                variableMap.put("URL", (String)getProperty("NAME"));
                TextBuffer textBuffer = getTextBufferDirectly();
                variableMap.put("DOC", textBuffer.getString(0, textBuffer.getLength()));
                // A null query for this connection is read as the database not supporting XML
                // schemas.
                Query query =
                    QueryXMLSupport.getQueryXMLSupport("/oracle/dbtools/raptor/navigator/xmlschema/XmlSchemaSQL.xml")
                                   .getQuery("RegisterXMLSchema", 
                                             connectionName);
                if (query == null)
                    throw new IOException("RDBMS version mismatch - XMLSchema not supported");
                // A false result raises IOException before markDirty runs, so the node stays
                // dirty.
                if (!DBUtil.getInstance().execute(connectionName, query.getSql(), variableMap))
                    throw new IOException("Error saving XML schema");
                // Make sure the content is now non-dirty
                markDirty(false);
                
                // Update controls with new state
                Editor editor = EditorManager.getEditorManager().getCurrentEditor();
                // Only a code editor showing this node is protected; other editors are left as
                // they are.
                if (editor != null && editor.getContext().getNode() == this && editor instanceof CodeEditor)
                    ((BasicEditorPane)((CodeEditor)editor).getGUI()).setProtected(true);
                // After a successful register, the node, its attributes and the buffer are locked,
                // the same state createReader sets on load.
                setReadOnly(true);
                getAttributes().set(ElementAttributes.READ_ONLY);
                getAttributes().set(ElementAttributes.NON_EDITABLE);
                textBuffer.setReadOnly(true);
            }
        }
    }

    /**
     * The url argument is not used; the text comes from the database through the node's
     * properties.
     */
    protected Reader createReader(URL url) throws IOException {
        // Read contents from the database
        StringReader reader = null;
        String connectionName = (String)getProperty("ConnectionName");
        try {
            Database database = Connections.getInstance().getDatabase(connectionName, false);
            // The object returned for TYPE, SCHEMA and NAME is cast to XMLSchema, so any other
            // object type throws ClassCastException.
            XMLSchema xmlSchema = (XMLSchema)database.getObject((String)getProperty("TYPE"),
                                                              database.getSchema((String)getProperty("SCHEMA")),
                                                              (String)getProperty("NAME"));
            if (xmlSchema != null) {
                setReadOnly(true);
                getAttributes().set(ElementAttributes.READ_ONLY);
                getAttributes().set(ElementAttributes.NON_EDITABLE);
                // Called only for its effect before the schema text is read; the return value is
                // discarded.
                xmlSchema.getProperties();
                String content = xmlSchema.getSchemaText();
                // A null schema text becomes an empty reader, so the document opens empty instead
                // of failing.
                reader = (content != null) ? new StringReader(content) : new StringReader("");
            }
        } catch (DBException e) {
            // Only the message is kept; the DBException is not attached as the cause.
            throw new IOException(e.getMessage());
        }
        // Null when no object matched the lookup.
        return reader;
    }

}
