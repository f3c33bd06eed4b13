/*
 * Gives the HTML editor its rendering and tag matching by creating a document renderer and an HTML
 * brace provider, each tied to this language support.
 */
package oracle.javatools.editor.language.html;

import oracle.javatools.editor.language.AbstractLanguageSupport;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.DocumentRenderer;

/**
 * HTML language support, providing a document renderer and brace matching.
 */
final class HTMLLanguageSupport extends AbstractLanguageSupport
{
    @Override
    protected DocumentRenderer createDocumentRenderer()
    {
        return new HTMLDocumentRenderer(this);
    }

    @Override
    protected BraceProvider createBraceProvider()
    {
        // The provider reads the text buffer from this support's document when it is created, so
        // the document must already be available here.
        return new HTMLBraceProvider(this);
    }
}
