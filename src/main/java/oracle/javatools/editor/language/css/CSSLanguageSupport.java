package oracle.javatools.editor.language.css;

import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.AbstractLanguageSupport;
import oracle.javatools.editor.language.DocumentRenderer;

/**
 * This class provides language support for CSS files.
 * @see CSSStyles
 * @see CSSBlockRenderer
 * @see CSSDocumentRenderer
 */
public final class CSSLanguageSupport extends AbstractLanguageSupport {
    public CSSLanguageSupport() {
        super();
        new CSSStyles(EditorProperties.getProperties().getStyleRegistry());
    }

    /**
     * Each call builds a fresh document renderer bound to this language support.
     */
    @Override
    protected DocumentRenderer createDocumentRenderer() 
      {
        return new CSSDocumentRenderer(this);
      }
}
