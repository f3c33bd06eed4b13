/*
 * Names the CSS highlighting styles and registers them in a StyleRegistry. Each public constant is
 * a registry key, and STYLE_NAMES gathers all twelve of them. Building an instance runs
 * reloadStyles, which first sets up the built-in base styles and then, for each key, looks the
 * style up and creates it only when the lookup returns null. A created style takes a display name
 * from the editor resource bundle, a base parent style, and a default colour and sometimes a font.
 * Styles already in the registry keep their current settings.
 */
package oracle.javatools.editor.language.css;

import java.awt.Color;
import java.awt.Font;

import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;

/**
 * This class defines the following CSS syntax-highlighting styles:
 * <UL>
 * <LI>{@link #CSS_AT_RULE_STYLE}</LI>
 * <LI>{@link #CSS_COMMENT_STYLE}</LI>
 * <LI>{@link #CSS_ERROR_STYLE}</LI>
 * <LI>{@link #CSS_PROPERTY_STYLE}</LI>
 * <LI>{@link #CSS_SELECTOR_STYLE}</LI>
 * <LI>{@link #CSS_STRING_STYLE}</LI>
 * </UL>
 */
public final class CSSStyles 
  {
    /**
     * Style name for CSS-At-Rule category.
     */
    public final static String CSS_AT_RULE_STYLE = "css-at-rule-style";

    /**
     * Style name for CSS-Important category.
     */
    public final static String CSS_IMPORTANT_STYLE = "css-important-style";
    
    /**
     * Style name for CSS-Medium category.
     */
    public final static String CSS_MEDIUM_STYLE = "css-medium-style";
    
    /**
     * Style name for CSS-Uri category.
     */
    public final static String CSS_URI_STYLE = "css-uri-style";

    /**
     * Style name for comments.
     */
    public final static String CSS_COMMENT_STYLE = "css-comment-style";

    /**
     * Style name for error strings.
     */
    public final static String CSS_ERROR_STYLE = "css-error-style";

    /**
     * Style name for function.
     */
    public final static String CSS_FUNCTION_STYLE = "css-function-style";
    
    /**
     * Style name for identifier.
     */
    public final static String CSS_IDENTIFIER_STYLE = "css-identifier-style";

    /**
     * Style name for properties.
     */
    public final static String CSS_PROPERTY_STYLE = "css-property-style";

    /**
     * Style name for CSS-Selector category.
     */
    public final static String CSS_SELECTOR_STYLE = "css-selector-style";

    /**
     * Style name for string.
     */
    public final static String CSS_STRING_STYLE = "css-string-style";
    
    /**
     * Style name for units of measure.
     */
    public final static String CSS_UNIT_STYLE = "css-unit-style";

    /**
     * Holds the same twelve keys that reloadStyles registers, in a fixed order.
     */
    private static final String[] STYLE_NAMES = {
        CSS_COMMENT_STYLE, CSS_AT_RULE_STYLE,CSS_SELECTOR_STYLE,
        CSS_PROPERTY_STYLE, CSS_ERROR_STYLE, CSS_IDENTIFIER_STYLE,
        CSS_UNIT_STYLE,CSS_STRING_STYLE, CSS_FUNCTION_STYLE, 
        CSS_IMPORTANT_STYLE, CSS_MEDIUM_STYLE, CSS_URI_STYLE};
    /**
     * Returns the same array instance on every call.
     */
    public static String [] getStyleNames(){return STYLE_NAMES;}
    /**
     * The instance exists to run reloadStyles and hold the styles it finds or creates in the
     * fields below.
     */
    public CSSStyles (StyleRegistry styleRegistry) {reloadStyles(styleRegistry);}
    /**
     * Used by the field initializers below to fetch localized display names.
     */
    private static BundleHelper getBoundleHelper() {return EditorProperties.getEditorBundle();}

// -----------------------------------------------------------------------------
// DATA
// -----------------------------------------------------------------------------

  private BaseStyle cssCommentStyle;                    // comment style
  /**
   * Static names are read once, when the class initializes, so the first use of CSSStyles needs
   * the editor bundle available.
   */
  private static String CommentStyleName = getBoundleHelper().getString("CSS_COMMENT_STYLE");
  private BaseStyle cssAtRuleStyle;                 // at rule style
  /**
   * This name and the selector name are instance fields. Java runs field initializers before the
   * constructor body, so both are set by the time the constructor calls reloadStyles.
   */
  private String AtRuleStyleName = getBoundleHelper().getString("CSS_AT_RULE_STYLE");
  private BaseStyle cssSelectorStyle;                     // selector style
  private String SelectorStyleName = getBoundleHelper().getString("CSS_SELECTOR_STYLE");
  private BaseStyle cssPropertyStyle;
  private static String PropertyStyleName = getBoundleHelper().getString("CSS_PROPERTY_STYLE");
  private BaseStyle cssErrorStyle;
  private static String ErrorStyleName = getBoundleHelper().getString("CSS_ERROR_STYLE");
  private BaseStyle cssIdentifierStyle;
  private static String IdentifierStyleName = getBoundleHelper().getString("CSS_IDENTIFIER_STYLE");
  private BaseStyle cssUnitStyle;
  private static String UnitStyleName = getBoundleHelper().getString("CSS_UNIT_STYLE");
  private BaseStyle cssStringStyle;
  private static String StringStyleName = getBoundleHelper().getString("CSS_STRING_STYLE");
  private BaseStyle cssFunctionStyle;
  private static String FunctionStyleName = getBoundleHelper().getString("CSS_FUNCTION_STYLE");
  private BaseStyle cssImportantStyle;
  private static String ImportantStyleName = getBoundleHelper().getString("CSS_IMPORTANT_STYLE");
  private BaseStyle cssMediumStyle;
  private static String MediumStyleName = getBoundleHelper().getString("CSS_MEDIUM_STYLE");
  private BaseStyle cssUriStyle;
  private static String UriStyleName = getBoundleHelper().getString("CSS_URI_STYLE");

    /**
     * Must run after the display-name fields are set, because createStyle receives them. Calling
     * it again refreshes the fields from the registry, and createStyle is reached only for keys
     * whose lookup returns null.
     */
    public void reloadStyles(StyleRegistry styleRegistry)
      {
        EditorProperties.getEditorBundle();
        // ensures the base styles exist in the registry
        new BuiltInStyles(styleRegistry);
        // Lookup comes first so that a comment style already in the registry, with its customized
        // colour, is kept and the grey default below is not applied.
        cssCommentStyle = styleRegistry.lookupStyle(CSS_COMMENT_STYLE);
        if(cssCommentStyle == null){
          cssCommentStyle = styleRegistry.createStyle(CSS_COMMENT_STYLE,
                  CommentStyleName, 
                  "base-comment-style",
                  new Color(0x66, 0x66, 0x66));

        }
        // Defaults to a dark red of RGB (102, 0, 0) under the base markup style.
        cssAtRuleStyle = styleRegistry.lookupStyle(CSS_AT_RULE_STYLE);
        if(cssAtRuleStyle == null){
          cssAtRuleStyle = styleRegistry.createStyle(CSS_AT_RULE_STYLE,
                  AtRuleStyleName, 
                  "base-markup-style",new Color(0x66, 0, 0));
        };
        cssSelectorStyle = styleRegistry.lookupStyle(CSS_SELECTOR_STYLE);
        if(cssSelectorStyle == null){
          cssSelectorStyle = styleRegistry.createStyle(CSS_SELECTOR_STYLE,
                  SelectorStyleName, 
                  "base-element-style",
                  new Color(0x33, 0x66, 0x99));
        }
        // Passes no colour, unlike the other styles, so only the key, the name and the parent
        // keyword style are given.
        cssPropertyStyle = styleRegistry.lookupStyle(CSS_PROPERTY_STYLE);
        if(cssPropertyStyle == null){
          cssPropertyStyle = styleRegistry.createStyle(CSS_PROPERTY_STYLE,
                  PropertyStyleName, "base-keyword-style");
        }
        cssErrorStyle = styleRegistry.lookupStyle(CSS_ERROR_STYLE);
        if(cssErrorStyle == null){
          // Font.PLAIN is 0 and Font.ITALIC is 2, so the combined value is 2 and the error style
          // is plain italic red.
          cssErrorStyle = styleRegistry.createStyle(CSS_ERROR_STYLE,
                  ErrorStyleName, "base-keyword-style",
                  Color.red,Font.PLAIN | Font.ITALIC); 
        }
        cssIdentifierStyle = styleRegistry.lookupStyle(CSS_IDENTIFIER_STYLE);
        if(cssIdentifierStyle == null){
          // Font.BOLD is 1, which gives a bold blue identifier style.
          cssIdentifierStyle = styleRegistry.createStyle(CSS_IDENTIFIER_STYLE,
                  IdentifierStyleName, "base-keyword-style",
                  Color.blue,Font.BOLD); 
        }
        cssUnitStyle = styleRegistry.lookupStyle(CSS_UNIT_STYLE);
        if(cssUnitStyle == null){
          cssUnitStyle = styleRegistry.createStyle(CSS_UNIT_STYLE,
                  UnitStyleName, "base-number-style",
                  Color.blue); 
        }
        // The string default is a dark green of RGB (0, 102, 0).
        cssStringStyle = styleRegistry.lookupStyle(CSS_STRING_STYLE);
        if(cssStringStyle == null){
          cssStringStyle =  styleRegistry.createStyle(CSS_STRING_STYLE,
                  StringStyleName, 
                  "base-string-style",new Color(0, 0x66, 0));
        }
        // The function style and the URI style below both default to the same purple, RGB (153,
        // 51, 204).
        cssFunctionStyle = styleRegistry.lookupStyle(CSS_FUNCTION_STYLE);
        if(cssFunctionStyle == null){
          cssFunctionStyle = styleRegistry.createStyle(CSS_FUNCTION_STYLE,
                  FunctionStyleName, "base-plain-style",
                  new Color(0x99, 0x33, 0xCC));
        }
        cssImportantStyle = styleRegistry.lookupStyle(CSS_IMPORTANT_STYLE);
        if(cssImportantStyle == null){
          // The important style is bold red and differs from the italic red error style only in
          // its font and parent.
          cssImportantStyle =  styleRegistry.createStyle(CSS_IMPORTANT_STYLE,
                  ImportantStyleName, 
                  "base-plain-style",Color.red,Font.BOLD);
        }
        cssMediumStyle = styleRegistry.lookupStyle(CSS_MEDIUM_STYLE);
        if(cssMediumStyle == null){
          cssMediumStyle =  styleRegistry.createStyle(CSS_MEDIUM_STYLE,
                  MediumStyleName, 
                  "base-plain-style",
                  new Color(0x33, 0x99, 0xCC));
        }
        // The URI style is last, matching its place at the end of STYLE_NAMES.
        cssUriStyle = styleRegistry.lookupStyle(CSS_URI_STYLE);
        if(cssUriStyle == null){
          cssUriStyle =  styleRegistry.createStyle(CSS_URI_STYLE,
                  UriStyleName, 
                  "base-plain-style",new Color(0x99, 0x33, 0xCC));
        }
      }
}
