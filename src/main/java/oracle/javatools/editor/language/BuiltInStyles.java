/*
 * Registers eight shared base styles in a StyleRegistry and keeps them in public fields for
 * language renderers to use as parents of their own styles. Every style but the plain one names
 * "base-plain-style" as its parent, so anything it leaves unset, such as the white background,
 * comes from there. Because createStyle returns the existing style for a name already registered,
 * building this object again on the same registry just returns the styles already there.
 */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;

import oracle.javatools.editor.EditorProperties;
import oracle.javatools.resource.BundleHelper;

/**
 * The base styles every language's styles build on, created in a registry when missing.
 */
public class BuiltInStyles {
  public final BaseStyle plainStyle;
  public final BaseStyle commentStyle;
  public final BaseStyle keywordStyle;
  public final BaseStyle stringStyle;
  public final BaseStyle numberStyle;
  public final BaseStyle identifierStyle;
  public final BaseStyle markupStyle;
  public final BaseStyle elementStyle;

  public BuiltInStyles(StyleRegistry registry) {
    BundleHelper bundle = EditorProperties.getEditorBundle();
    // Created first because the others look up their parent by name at creation; it has no parent,
    // so it sets its font style and both colors itself.
    plainStyle = registry.createStyle("base-plain-style", bundle.getString("PLAIN_STYLE"), null, Color.black,
                                      Font.PLAIN, Color.white);
    commentStyle = registry.createStyle("base-comment-style", bundle.getString("COMMENT_STYLE"), "base-plain-style",
                                        new Color(0x33, 0x66, 0x33), Font.ITALIC);
    keywordStyle = registry.createStyle("base-keyword-style", bundle.getString("KEYWORD_STYLE"), "base-plain-style",
                                        new Color(0x00, 0x33, 0x99), Font.BOLD);
    // The four-argument overload passes -1 as the font style, which BaseStyle treats as unset and
    // takes from the parent, here plain.
    stringStyle = registry.createStyle("base-string-style", bundle.getString("STRING_STYLE"), "base-plain-style",
                                       new Color(0x99, 0x33, 0x00));
    numberStyle = registry.createStyle("base-number-style", bundle.getString("NUMBER_STYLE"), "base-plain-style",
                                       new Color(0x66, 0x00, 0x99));
    // Sets neither color nor font style, so it paints exactly like the plain style until changed.
    identifierStyle = registry.createStyle("base-identifier-style", bundle.getString("IDENTIFIER_STYLE"),
                                           "base-plain-style");
    markupStyle = registry.createStyle("base-markup-style", bundle.getString("MARKUP_STYLE"), "base-plain-style",
                                       new Color(0x00, 0x00, 0x99));
    elementStyle = registry.createStyle("base-element-style", bundle.getString("ELEMENT_STYLE"), "base-plain-style",
                                        new Color(0x00, 0x33, 0x99));
  }
}
