package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.resource.BundleHelper;

/**
 * Highlights the line which has the caret. 
 */
public final class LineHighlightPlugin
    implements CaretListener, DocumentListener, EditorPlugin {

    private BasicEditorPane        editor;
    // The highlight for the caret
    private HighlightedText lineHighlight;
    // The layer
    private HighlightLayer highlightLayer;

    /**
     * Constructor. 
     */
    public LineHighlightPlugin() {
        initFields();
    }

    /**
     * Installs the plugin for the given editor.
     * @param editor the editor.
     */
    public void install(BasicEditorPane editor) {
        synchronized(this) {
          this.editor = editor;
        }
      
        // Add caret listener
        editor.addCaretListener(this);

        Document d = editor.getDocument();
        d.addDocumentListener(this);
        
        updateHighlight();
    }

    /**
     * De-installs the plugin for the given editor.
     * @param editor the editor.
     */
    public void deinstall(BasicEditorPane editor) {
        // The layer is destroyed first, while editor is still set, because removeHighlightLayer
        // reaches the editor through the field.
        removeHighlightLayer();

        // Remove caret listener
        editor.removeCaretListener(this);

        // editor is set and cleared under the instance lock, the same lock the synchronized
        // highlight methods hold while they read it.
        synchronized(this)
        {
          this.editor = null;
        }
        
        // The document is read from the editor parameter here, because this.editor was already set
        // to null above.
        Document d = editor.getDocument();
        if ( d != null )
        {
          d.removeDocumentListener(this);
        }
    }
    
    /**
     * Called when a property in the editor has changed.
     * @param event the change event.
     */
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        if (propertyName.equals("document")) {
            // Clear the highlighting
            clearHighlight();
            
          // Remove the listener from the old document
            Object oldValue = event.getOldValue();
            if (oldValue instanceof Document) {
                Document document = (Document)oldValue;
                document.removeDocumentListener(this);
            }
            
            // Add the listener to the new document
            Object newValue = event.getNewValue();
            if (newValue instanceof Document) {
                Document document = (Document)newValue;
                document.addDocumentListener(this);
            }
            
            updateHighlight();
        }
    }
    
    /**
     * Gives notification that the caret moved.
     * @param event the caret event.
     */
    public void caretUpdate(CaretEvent event) {
        updateHighlight();
    }
    
    /**
     * Listener to a documents insert. Update the highlighting.
     * @param event the event
     */
    public void insertUpdate(DocumentEvent event) {
      updateHighlight();
    }

    /**
     * Listener to a documents remove. Update the highlighting.
     * @param event the event
     */
    public void removeUpdate(DocumentEvent event) {
      updateHighlight();
    }

    /**
     * Gives notification that an attribute or set of attributes changed.
     * @param event the BasicDocument event.
     */
    public void changedUpdate(DocumentEvent event) {
        // Do nothing
    }
    
    /**
     * Initialize the fields.
     */
    private void initFields()
    {
        lineHighlight = null;
        highlightLayer = null;
    }
    
    /**
     * @return the document as a BasicDocument.
     */
    private BasicDocument getDocument() {
        return (BasicDocument)editor.getDocument();
    }

    /**
     * Removes the highlight layer out of the editor
     */
    private synchronized void removeHighlightLayer()
    {
        if (highlightLayer != null) {
            editor.destroyHighlightLayer(highlightLayer);
            highlightLayer = null;
            lineHighlight = null;
        }
    }

    /**
     * @return the hightlight layer to hold all of our highlights
     */
    private synchronized HighlightLayer getHighlightLayer() {
        if(highlightLayer == null) {
            highlightLayer = editor.createHighlightLayer();
        }
        
        return highlightLayer;
    }

    /**
     * Clear highlight information we have applied to the current document.
     */
    private synchronized void clearHighlight()
    {
        if(highlightLayer != null) {
            highlightLayer.removeAllHighlights();
        }
        lineHighlight = null;
    }

    /** 
     * Update the highlight for the line where the caret is located.
     */
    private synchronized void updateHighlight()
    {
        BasicDocument document = getDocument();
        if(document != null) {
            // Lock the document while we look
            document.readLock();

            try {        
                // We need the lines map to compute the highlight
                LineMap lineMap = document.getLineMap();
                
                // Get the caret position
                int caretPos = editor.getCaretPosition();
                // Get the line the caret is in
                int caretLine = lineMap.getLineFromOffset(caretPos);

                HighlightLayer layer = getHighlightLayer();                
                // The line highlight is created once and then moved with changeHighlight when the
                // caret's line changes. It is left alone while the caret stays within the same
                // line bounds.
                if(lineHighlight == null) {
                    // Create the highlight
                    lineHighlight = layer.addLineHighlight(highlightStyle, caretLine);
                }
                else {
                    // Check to see if the highlight is correct 
                    int caretLineStart = lineMap.getLineStartOffset(caretLine);
                    int caretLineEnd = lineMap.getLineEndOffset(caretLine);
                    // An insert or removal can move the current line's start or end without the
                    // caret changing lines, so the bounds are compared, not just the line number.
                    if(lineHighlight.getStartOffset() != caretLineStart ||
                       lineHighlight.getEndOffset() != caretLineEnd) {
                      // highlight needs to change, change it.
                      layer.changeHighlight(lineHighlight, caretLineStart, caretLineEnd);
                    }
                }
            }
            finally {
                document.readUnlock();
            }
        }
    }

    // Default caret line priority
    public static final int DEFAULT_LINE_PRIORITY = 10;
    
    // Highlight for the caret line
    public static final String CARET_LINE_HIGHLIGHT = "caret-line-highlight";

    // The style used for the caret line
    private static HighlightStyle highlightStyle;
    
    static {
      // Register the highlights
      registerHighlights();
    }
    
    public static void registerHighlights() {
        EditorProperties props = EditorProperties.getProperties();
        HighlightRegistry registry = props.getHighlightRegistry();
        BundleHelper bundle = EditorProperties.getEditorBundle();
        String displayName = bundle.getString("CARET_LINE_HIGHLIGHT");

        // Registered from the static initializer, so highlightStyle is set before updateHighlight
        // can use it.
        highlightStyle = registry.createStyle(CARET_LINE_HIGHLIGHT, displayName,
                                              true, DEFAULT_LINE_PRIORITY,
                                              null, Color.lightGray);
    }
}
