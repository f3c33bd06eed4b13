/*
 * Keeps one process-wide table of editor settings keyed by the string constants below, with typed
 * helpers that box and unbox boolean and int values. Every write goes through putProperty, which
 * stores the value and then reports the old and new value to registered listeners. Class
 * initialization creates the single instance, installs about ninety defaults (some read from
 * system properties), and loads the resource bundle, so getProperties never returns an instance
 * without defaults. Fonts are kept as three related entries (family, size and the resolved Font)
 * plus a shared FontHelper that setBaseFont creates once and then updates.
 */
package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.MissingResourceException;

import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.keys.KeyHandlerFactory;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;

/**
 * Singleton that manages global properties of the text editor.
 */
public final class EditorProperties
{
  /**
   * The value stored here is read back by getStyleRegistry with a cast, so anything put under this
   * name must be a StyleRegistry.
   */
  public static final String PROPERTY_STYLE_REGISTRY = "style-registry";

  public static final String PROPERTY_STYLE_CHANGED = "style-changed";

  public static final String PROPERTY_LANGUAGE_SUPPORT = "language-support";

  public static final String PROPERTY_EDITOR_ANTIALIASING = "editor-antialiasing";
  public static final String PROPERTY_EDITOR_ITALIC_ANTIALIASING = "editor-italic-antialiasing";
  /**
   * Set to true during defaults when any of swing.aatext, editor.antialiasing or
   * editor.italic.antialiasing is present as a system property, even if its value is false.
   */
  public static final String PROPERTY_EDITOR_ANTIALIASING_SET = "editor-antialiasing-set";

  public static final String PROPERTY_EDITOR_WIDTH = "editor-width";

  public static final String PROPERTY_HIGHLIGHT_REGISTRY = "highlight-registry";

  public static final String PROPERTY_HIGHLIGHT_CHANGED = "highlight-changed";

  public static final String PROPERTY_EDITOR_FONT_HELPER = "font-helper";

  public static final String PROPERTY_EDITOR_FONT = "editor-font";

  public static final String PROPERTY_EDITOR_FONT_FAMILY = "editor-font-family";

  public static final String PROPERTY_EDITOR_FONT_SIZE = "editor-font-size";

  public static final String PROPERTY_RIGHT_MARGIN_COLUMN = "right-margin-column";

  public static final String PROPERTY_RIGHT_MARGIN_VISIBLE = "right-margin-visible";

  public static final String PROPERTY_RIGHT_MARGIN_COLOR = "right-margin-color";

  public static final String PROPERTY_TRAILING_BLANK_ROWS = "trailing-blank-rows";
  
  public static final String PROPERTY_TRAILING_BLANK_COLUMNS = "trailing-blank-columns";

  public static final String PROPERTY_SHOW_WHITESPACE_CHARS = "show-whitespace-chars";  
  
  public static final String PROPERTY_BRACE_MATCHING_AUTO = "brace-matching-auto";
  public static final String PROPERTY_BRACE_MATCHING_ENCLOSING_BLOCKS = "brace-matching-enclosing-blocks";
  public static final String PROPERTY_BRACE_MATCHING_ENCLOSING_PARENS = "brace-matching-enclosing-parens";

  public static final String PROPERTY_BRACE_MATCHING_DELAY = "brace-matching-delay";

  public static final String PROPERTY_SHOW_LINE_NUMBERS =
    "show-line-numbers";

  /**
   * The three GUTTER_COLORS_USE_* ints are the values for PROPERTY_GUTTER_COLOR_SOURCE, which is
   * stored with putIntegerProperty and defaults to GUTTER_COLORS_USE_LNF (1).
   */
  public static final int GUTTER_COLORS_USE_LNF = 1;

  public static final int GUTTER_COLORS_USE_EDITOR = 2;

  public static final int GUTTER_COLORS_USE_CUSTOM = 3;

  public static final String PROPERTY_GUTTER_COLOR_SOURCE =
    "gutter-color-source";

  public static final String PROPERTY_GUTTER_CUSTOM_BGCOLOR =
    "gutter-custom-bgcolor";

  public static final String PROPERTY_GUTTER_CUSTOM_FGCOLOR =
    "gutter-custom-fgcolor";

  /**
   * No default is installed under this name, so getProperty returns null for it until some caller
   * puts a value.
   */
  public static final String PROPERTY_GUTTER_DEFAULT_BORDERCOLOR =
    "gutter-default-bordercolor";

  public static final String PROPERTY_GUTTER_SHARED_COLUMN =
    "gutter-shared-column";

  public static final String PROPERTY_GUTTER_ENABLE_DRAGGING =
    "gutter-enable-selection";

  public static final String PROPERTY_CODE_FOLDING_MODEL = "code-folding-model";

  public static final String PROPERTY_CODE_FOLDING_MARGIN = "code-folding-margin";

  public static final String PROPERTY_CODE_FOLDING_MARGIN_VISIBLE =
    "code-folding-margin-visible";

  public static final String PROPERTY_CODE_FOLDING_HIGHLIGHT =
    "code-folding-highlight";

  public static final String PROPERTY_CODE_FOLDING_ENABLED =
    "code-folding-enabled";

  public static final String PROPERTY_INDENT_SIZE = "indent-size";

  public static final String PROPERTY_TAB_SIZE = "tab-size";

  public static final String PROPERTY_USE_AUTO_INDENT = "use-auto-indent";

  public static final String PROPERTY_USE_SMART_INDENT = "use-smart-indent";

  public static final String PROPERTY_USE_TAB_CHARACTER = "use-tabs";

  public static final String PROPERTY_USE_SMART_HOME = "use-smart-home";

  public static final String PROPERTY_USE_SMART_END = "use-smart-end";

  /**
   * A boolean value that if set to true, indicates that block
   * indenting and outdenting over a selection is okay, as opposed to having to
   * indent/outdent per line.
   */
  public static final String PROPERTY_DO_BLOCK_INDENTS_ON_SELECTION =
    "do-block-indents-on-selection";

  /**
   * Whether the word boundary navigation case boundaries such as aB, Ab, AB, etc.
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_CASE = "word-boundary-use-case";

  /**
   * Whether the word boundary navigation should respect the line start.
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_LINE_START = "word-boundary-use-line-start";

  /**
   * Whether the word boundary navigation should respect the line end.
   */
  public static final String PROPERTY_WORD_BOUNDARY_USE_LINE_END = "word-boundary-use-line-end";

  public static final String PROPERTY_USE_JUMP_SCROLL = "use-jump-scroll";

  public static final String PROPERTY_CARET_INSET_ROWS = "caret-inset-rows";

  public static final String PROPERTY_CARET_INSET_COLUMNS =
    "caret-inset-columns";

  public static final String PROPERTY_COMPLETION_ENABLE_POPUP =
    "completion-enable-autopopup";

  public static final String PROPERTY_COMPLETION_POPUP_DELAY =
    "completion-popup-delay";

  public static final String PROPERTY_PARAMETER_ENABLE_POPUP =
    "parameter-enable-autopopup";

  public static final String PROPERTY_PARAMETER_POPUP_DELAY =
    "parameter-popup-delay";

  public static final String PROPERTY_INSIGHT_FONT_FAMILY =
    "insight-font-family";

  public static final String PROPERTY_INSIGHT_FONT_SIZE = "insight-font-size";

  public static final String PROPERTY_INSIGHT_PARTIAL_COMPLETE_SINGLE =
    "insight-partial-complete-single";

  public static final String PROPERTY_INSIGHT_MANUAL_COMPLETE_SINGLE =
    "insight-manual-complete-single";

  public static final String PROPERTY_INSIGHT_TYPED_COMPLETE_SINGLE =
    "insight-typed-complete-single";

  public static final String PROPERTY_INSIGHT_NEWDATA_COMPLETE_SINGLE =
    "insight-newdata-complete-single";

  public static final String PROPERTY_INSIGHT_FILTER_MATCHING =
    "insight-filter-matching";

  public static final String PROPERTY_INSIGHT_MAX_POPUP_WIDTH =
    "insight-max-popup-width";

  public static final String PROPERTY_CHECK_FRAGLIST_RECYCLING =
    "check-fraglist-recycling";

  public static final String PROPERTY_REUSE_UNDOABLE_EDIT = "reuse-undoable-edit";
  
  public static final String PROPERTY_REUSE_DOCUMENT_EVENT = "reuse-document-event";

  public static final String PROPERTY_CHECK_CLIPBOARD_FOR_PASTE =
    "check-clipboard-for-paste";

  public static final String PROPERTY_CONSUME_KEY_RELEASE =
    "consume-key-release";

  public static final String PROPERTY_CHECK_SAME_WIDTH_FACES =
    "check-same-width-faces";

  public static final String PROPERTY_CUT_COPY_LINE = "cut-copy-line";

  public static final String PROPERTY_IMPORTS_COPY_PASTE =
    "smart-copy-paste";

  public static final String PROPERTY_AUTOINDENT_COPY_PASTE =
    "autoindent-copy-paste";

  public static final String PROPERTY_AUTOREFORMAT_COPY_PASTE =
    "autoreformat-copy-paste";

  public static final String PROPERTY_ESCAPESTRING_PASTE =
    "escape-string-paste";

  public static final String PROPERTY_TOGGLE_COMMENTS_ADVANCE =
    "toggle-comments-advance";

  public static final String PROPERTY_CARET_COLOR = "caret-color";

  public static final String PROPERTY_CARET_SHAPE_INSERT =
    "caret-shape-insert";

  public static final String PROPERTY_CARET_SHAPE_OVERWRITE =
    "caret-shape-overwrite";

  public static final String PROPERTY_CARET_ENABLE_BLINK =
    "caret-enable-blink";

  public static final String PROPERTY_CARET_BLINK_RATE = "caret-blink-rate";

  public static final String PROPERTY_CARET_XOR_PAINTING =
    "caret-xor-painting";

  public static final String PROPERTY_CARET_RIGHT_CLICK_SELECTION =
    "caret-right-click-selection";

  public static final String PROPERTY_CARET_EDITOR_SELECTION_TYPE= 
  	"caret-editor-selection-type";
  
  
  public static final String PROPERTY_MERGE_TYPED_INSERT = "merge-typed-insert";

  public static final String PROPERTY_MERGE_TYPED_REPLACE =
    "merge-typed-replace";

  public static final String PROPERTY_MERGE_DELETE_NEXT = "merge-delete-next";

  public static final String PROPERTY_MERGE_DELETE_PREVIOUS =
    "merge-delete-previous";

  public static final String PROPERTY_EDIT_MERGE_COUNT = "edit-merge-count";

  public static final String PROPERTY_MERGE_NAVIGATION = "merge-navigation";

  public static final String PROPERTY_UNDO_NAVIGATION = "undo-navigation";

  public static final String PROPERTY_NAVIGATION_MERGE_COUNT =
    "navigation-merge-count";

  public static final String PROPERTY_KEY_HANDLERS = "key-handlers";

  public static final String PROPERTY_SELECTED_HANDLER = "selected-handler";

  public static final String PROPERTY_MACRO_PLAYBACK_DELAY = "macro-playback-delay";

  /**
   * Loaded lazily by getEditorBundle, but the static block at the end of the class calls it during
   * class initialization, so it is normally set before any outside caller runs.
   */
  private static BundleHelper editorBundle;

  /**
   * Built with this instance as the event source, so listeners receive EditorProperties as the
   * source of each change.
   */
  private WeakPropertyChangeSupport changeSupport;

  /**
   * Raw map from property name to boxed value; the initial capacity of 10 grows as defaults are
   * installed. All access goes through the synchronized getProperty and putProperty.
   */
  private HashMap properties = new HashMap(10);

  private EditorProperties()
  {
    // The properties map is already created by its field initializer before this runs, so the
    // instance is usable as soon as the constructor returns.
    changeSupport = new WeakPropertyChangeSupport(this);
  }

  /**
   * The instance is created and filled with defaults during class initialization, and the JVM
   * blocks other threads until that finishes, so callers always see the installed defaults.
   */
  public static EditorProperties getProperties()
  {
    return singleton;
  }

  /**
   * Runs once from the static block. Each put fires a change event, but no other thread can
   * register a listener yet because class initialization is still in progress. The typed getters
   * unbox without a null check, so every name later read through getBooleanProperty or
   * getIntegerProperty needs an entry here or a NullPointerException follows.
   */
  private void installPropertyDefaults()
  {
    putIntegerProperty(PROPERTY_INDENT_SIZE, 2);
    putIntegerProperty(PROPERTY_TAB_SIZE, 8);
    putBooleanProperty(PROPERTY_USE_AUTO_INDENT, true);
    putBooleanProperty(PROPERTY_USE_SMART_INDENT, true);
    putBooleanProperty(PROPERTY_USE_TAB_CHARACTER, false);
    putBooleanProperty(PROPERTY_USE_SMART_HOME, false);
    putBooleanProperty(PROPERTY_USE_SMART_END, false);
    putBooleanProperty(PROPERTY_DO_BLOCK_INDENTS_ON_SELECTION, true);
    putBooleanProperty(PROPERTY_WORD_BOUNDARY_USE_CASE, false);
    putBooleanProperty(PROPERTY_WORD_BOUNDARY_USE_LINE_START, false);
    putBooleanProperty(PROPERTY_WORD_BOUNDARY_USE_LINE_END, false);
    putBooleanProperty(PROPERTY_USE_JUMP_SCROLL, false);
    putIntegerProperty(PROPERTY_CARET_INSET_ROWS, 1);
    putIntegerProperty(PROPERTY_CARET_INSET_COLUMNS, 4);
    putBooleanProperty(PROPERTY_COMPLETION_ENABLE_POPUP, true);
    putIntegerProperty(PROPERTY_COMPLETION_POPUP_DELAY, 300);
    putBooleanProperty(PROPERTY_PARAMETER_ENABLE_POPUP, true);
    putIntegerProperty(PROPERTY_PARAMETER_POPUP_DELAY, 300);
    // The insight font family is stored as a plain String through putProperty; the size goes in
    // separately as an Integer.
    putProperty(PROPERTY_INSIGHT_FONT_FAMILY, "Dialog");
    putIntegerProperty(PROPERTY_INSIGHT_FONT_SIZE, 12);
    putBooleanProperty(PROPERTY_INSIGHT_PARTIAL_COMPLETE_SINGLE, false);
    putBooleanProperty(PROPERTY_INSIGHT_MANUAL_COMPLETE_SINGLE, false);
    putBooleanProperty(PROPERTY_INSIGHT_TYPED_COMPLETE_SINGLE, false);
    putBooleanProperty(PROPERTY_INSIGHT_NEWDATA_COMPLETE_SINGLE, false);
    putBooleanProperty(PROPERTY_INSIGHT_FILTER_MATCHING, false);
    putIntegerProperty(PROPERTY_INSIGHT_MAX_POPUP_WIDTH, 620);

    putBooleanProperty(PROPERTY_MERGE_TYPED_INSERT, true);
    putBooleanProperty(PROPERTY_MERGE_TYPED_REPLACE, true);
    putBooleanProperty(PROPERTY_MERGE_DELETE_NEXT, true);
    putBooleanProperty(PROPERTY_MERGE_DELETE_PREVIOUS, true);

    putBooleanProperty(PROPERTY_MERGE_NAVIGATION, true);
    putBooleanProperty(PROPERTY_UNDO_NAVIGATION, true);

    putIntegerProperty(PROPERTY_EDIT_MERGE_COUNT, 10);
    putIntegerProperty(PROPERTY_NAVIGATION_MERGE_COUNT, 20);

    putBooleanProperty(PROPERTY_REUSE_UNDOABLE_EDIT, true);
    putBooleanProperty(PROPERTY_REUSE_DOCUMENT_EVENT, true);
    putBooleanProperty(PROPERTY_CHECK_CLIPBOARD_FOR_PASTE, false);
    putBooleanProperty(PROPERTY_CUT_COPY_LINE, false);
    putBooleanProperty(PROPERTY_CONSUME_KEY_RELEASE, false);
    putBooleanProperty(PROPERTY_CHECK_SAME_WIDTH_FACES, true);
    putBooleanProperty(PROPERTY_TOGGLE_COMMENTS_ADVANCE, false);

    putBooleanProperty(PROPERTY_CHECK_FRAGLIST_RECYCLING, false);

    // Default font of the editor
    setBaseFont("DialogInput", 12);

    // Folding defaults to disabled even though the margin and highlight default to on.
    putBooleanProperty(PROPERTY_CODE_FOLDING_MARGIN_VISIBLE, true);
    putBooleanProperty(PROPERTY_CODE_FOLDING_HIGHLIGHT, true);
    putBooleanProperty(PROPERTY_CODE_FOLDING_ENABLED, false);

    // Anti-aliasing defaults come from system properties
    String aaSwingProperty = System.getProperty("swing.aatext");
    // The Swing property only feeds the fallback. For example, swing.aatext=true with
    // editor.antialiasing unset gives true, while editor.antialiasing=false wins over
    // swing.aatext=true and gives false. Values other than "true" (ignoring case) parse as false.
    boolean defaultAASetting =
      (aaSwingProperty == null) 
        ? false : Boolean.valueOf(aaSwingProperty).booleanValue();
    String aaEditorProperty = System.getProperty("editor.antialiasing");
    boolean antiAliasing =
      (aaEditorProperty == null)
        ? defaultAASetting
        : Boolean.valueOf(aaEditorProperty).booleanValue();
    putBooleanProperty(PROPERTY_EDITOR_ANTIALIASING, antiAliasing);

    // Italic anti-aliasing does not fall back to swing.aatext; it is false unless
    // editor.italic.antialiasing is given.
    String italicAAEditorProperty = System.getProperty("editor.italic.antialiasing");
    boolean italicAntiAliasing =
      (italicAAEditorProperty == null)
        ? false
        : Boolean.valueOf(italicAAEditorProperty).booleanValue();
    putBooleanProperty(PROPERTY_EDITOR_ITALIC_ANTIALIASING, italicAntiAliasing);

    // Records whether the user gave any explicit setting, so that an absent setting can be told
    // apart from one set to false.
    boolean antiAliasingSet =
      ((aaSwingProperty != null) ||
       (aaEditorProperty != null) ||
       (italicAAEditorProperty != null));
    putBooleanProperty(PROPERTY_EDITOR_ANTIALIASING_SET, antiAliasingSet);

    // Default length in pixels of the editing surface 
    putIntegerProperty(PROPERTY_EDITOR_WIDTH, 500);

    putIntegerProperty(PROPERTY_RIGHT_MARGIN_COLUMN, 80);
    putBooleanProperty(PROPERTY_RIGHT_MARGIN_VISIBLE, true);
    putProperty(PROPERTY_RIGHT_MARGIN_COLOR, Color.lightGray);

    putIntegerProperty(PROPERTY_TRAILING_BLANK_ROWS, 0);
    putIntegerProperty(PROPERTY_TRAILING_BLANK_COLUMNS, 0);

    putBooleanProperty(PROPERTY_BRACE_MATCHING_AUTO, true);
    putBooleanProperty(PROPERTY_BRACE_MATCHING_ENCLOSING_BLOCKS, false);
    putBooleanProperty(PROPERTY_BRACE_MATCHING_ENCLOSING_PARENS, false);
    putIntegerProperty(PROPERTY_BRACE_MATCHING_DELAY, 300);
    putBooleanProperty(PROPERTY_SHOW_LINE_NUMBERS, true);
    // Selects the look-and-feel gutter colors; the two custom colors below only matter when this
    // is changed to GUTTER_COLORS_USE_CUSTOM.
    putIntegerProperty(PROPERTY_GUTTER_COLOR_SOURCE, GUTTER_COLORS_USE_LNF);

    putProperty(PROPERTY_GUTTER_CUSTOM_BGCOLOR, Color.lightGray);
    putProperty(PROPERTY_GUTTER_CUSTOM_FGCOLOR, Color.darkGray);
    putBooleanProperty(PROPERTY_GUTTER_SHARED_COLUMN, false);
    putBooleanProperty(PROPERTY_GUTTER_ENABLE_DRAGGING, true);

    putProperty(PROPERTY_CARET_COLOR, Color.black);
    putIntegerProperty(PROPERTY_CARET_SHAPE_INSERT, 2);
    putIntegerProperty(PROPERTY_CARET_SHAPE_OVERWRITE, 6);
    putBooleanProperty(PROPERTY_CARET_ENABLE_BLINK, true);
    putIntegerProperty(PROPERTY_CARET_BLINK_RATE, 500);

    putBooleanProperty(PROPERTY_SHOW_WHITESPACE_CHARS, false);
    
    boolean caretXORPainting = true;
    // os.name is a standard system property, so it is expected to be present. Any name containing
    // "Mac", for example "Mac OS X", turns XOR caret painting off; every other platform keeps it
    // on.
    String sysProp = System.getProperty("os.name");
    if (sysProp.indexOf("Mac") != -1)
    {
      caretXORPainting = false;
    }
    putBooleanProperty(PROPERTY_CARET_XOR_PAINTING, caretXORPainting);
   
    putBooleanProperty(PROPERTY_CARET_RIGHT_CLICK_SELECTION, true);
    putIntegerProperty (PROPERTY_CARET_EDITOR_SELECTION_TYPE, 20);

    putIntegerProperty(PROPERTY_MACRO_PLAYBACK_DELAY, 10);
    // Fresh registries are created here and replace any earlier entries under these names, firing
    // change events for each.
    setStyleRegistry(new StyleRegistry());
    setHighlightRegistry(new HighlightRegistry());

    // The returned module is discarded; only the call itself is made at this point in start-up.
    LanguageModule.getDefaultModule();

    // the keybinding related settings
    KeyHandlerFactory.initialize();
    // Reads the handler list only after KeyHandlerFactory.initialize has run just above, and then
    // selects the handler named "Default".
    putProperty(PROPERTY_KEY_HANDLERS,
                KeyHandlerFactory.getAvailableHandlers());

    setHandlerName("Default");
  }

  // These shortcuts save type conversions if a particular type is desired.

  public synchronized Object getProperty(String name)
  {
    // Returns null both for an unknown name and for a name stored with a null value.
    return properties.get(name);
  }

  public synchronized void putProperty(String name, Object value)
  {
    // HashMap.put returns the previous value, or null the first time, which becomes the old value
    // of the change event.
    Object old = properties.put(name, value);
    // The event fires while this monitor is still held, so listeners run inside the lock; a
    // listener on the same thread can still call back into these methods because Java monitors are
    // reentrant.
    firePropertyChange(name, old, value);
  }

  public synchronized boolean getBooleanProperty(String name)
  {
    // A missing entry makes booleanValue throw NullPointerException, and an entry of another type
    // makes the cast throw ClassCastException.
    Boolean b = (Boolean)getProperty(name);
    return b.booleanValue();
  }

  public synchronized void putBooleanProperty(String name, boolean b)
  {
    // Uses the shared Boolean.TRUE and Boolean.FALSE constants rather than creating new Boolean
    // objects.
    Boolean bool = (b) ? Boolean.TRUE : Boolean.FALSE;
    putProperty(name, bool);
  }

  public synchronized int getIntegerProperty(String name)
  {
    // Same failure modes as getBooleanProperty: null unboxing throws NullPointerException, a
    // non-Integer value throws ClassCastException.
    Integer i = (Integer)getProperty(name);
    return i.intValue();
  }

  public synchronized void putIntegerProperty(String name, int i)
  {
    // Each call boxes a new Integer object, which putProperty stores and passes to listeners as
    // the new value.
    Integer io = new Integer(i);
    putProperty(name, io);
  }

  public StyleRegistry getStyleRegistry()
  {
    // Not synchronized itself; the lock is taken inside getProperty. Returns null if no registry
    // has been put.
    return (StyleRegistry)getProperty(PROPERTY_STYLE_REGISTRY);
  }

  public void setStyleRegistry(StyleRegistry registry)
  {
    putProperty(PROPERTY_STYLE_REGISTRY, registry);
  }

  public HighlightRegistry getHighlightRegistry()
  {
    return (HighlightRegistry)getProperty(PROPERTY_HIGHLIGHT_REGISTRY);
  }

  public void setHighlightRegistry(HighlightRegistry registry)
  {
    putProperty(PROPERTY_HIGHLIGHT_REGISTRY, registry);
  }

  public static BundleHelper getEditorBundle()
  {
    // The null check is not synchronized, but the static block loads the bundle during class
    // initialization, so later callers find it already set.
    if (editorBundle == null)
    {
      try
      {
        editorBundle =
            new BundleHelper("oracle.javatools.editor.resource.EditorBundle");
      }
      catch (MissingResourceException e)
      {
        // Turns the unchecked MissingResourceException into an IllegalStateException carrying only
        // its message, so a missing bundle during class initialization fails loading of this
        // class.
        throw new IllegalStateException("Exception loading resource file: " +
                                        e.getMessage());
      }
    }
    return editorBundle;
  }

  /**
   * Return the <code>FontHelper</code> for the editor's current base font.
   * 
   * @return FontHelper object for the base font
   */
  public FontHelper getFontHelper()
  {
    return (FontHelper)getProperty(PROPERTY_EDITOR_FONT_HELPER);
  }

  /**
   * Private so that the helper is only installed through setBaseFont, which keeps it matching the
   * stored family and size.
   */
  private void setFontHelper(FontHelper helper)
  {
    putProperty(PROPERTY_EDITOR_FONT_HELPER, helper);
  }

  /**
   * @return base font which resolves logical name and size.
   * 
   */
  public Font getBaseFont()
  {
    return (Font)getProperty(PROPERTY_EDITOR_FONT);
  }

  /**
   * Sets the font of the editor given a logical name and point size.
   * 
   * @param logicalName logical font name (Serif, SanSerif, Monospaced, Dialog, or DialogInput)
   * @param size point size of the font
   */
  public void setBaseFont(String logicalName, int size)
  {
    // Family and size are stored and announced first, so listeners to these two names run before
    // the helper and the resolved Font are updated.
    putProperty(PROPERTY_EDITOR_FONT_FAMILY, logicalName);
    putProperty(PROPERTY_EDITOR_FONT_SIZE, new Integer(size));

    // The first call, made from installPropertyDefaults, finds no helper and creates one; later
    // calls reuse that object and change it in place, so holders of the earlier reference see the
    // new font.
    FontHelper helper = getFontHelper();
    if (helper == null)
    {
      helper = new FontHelper(logicalName, size);
      setFontHelper(helper);
    }
    else
    {
      // Updating in place fires no font-helper event, because the stored object is unchanged;
      // listeners learn of the change from the editor-font event that follows.
      helper.setBaseFont(logicalName, size);
    }
    // The Font stored under PROPERTY_EDITOR_FONT is whatever the helper resolves from the logical
    // name and size, not a Font built here.
    Font base = helper.getBaseFont();
    putProperty(PROPERTY_EDITOR_FONT, base);
  }

  /**
   * Stores only the name; installPropertyDefaults selects "Default" from the list kept under
   * PROPERTY_KEY_HANDLERS.
   */
  public void setHandlerName(String keyHandlerName)
  {
    putProperty(PROPERTY_SELECTED_HANDLER, keyHandlerName);
  }

  public String getHandlerName()
  {
    return (String)getProperty(PROPERTY_SELECTED_HANDLER);
  }

  /**
   * Listener registration goes through WeakPropertyChangeSupport, and every putProperty call
   * reports to the registered listeners.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l)
  {
    changeSupport.addPropertyChangeListener(l);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener l)
  {
    changeSupport.removePropertyChangeListener(l);
  }

  /**
   * Public and unsynchronized, so callers can fire an event for a name without storing a value;
   * putProperty calls it with the map's previous value.
   */
  public void firePropertyChange(String name, Object old, Object value)
  {
    changeSupport.firePropertyChange(name, old, value);
  }

  /**
   * Declared after editorBundle, so this initializer runs before the static block below; the
   * constructor touches no static state, so the order is safe to keep.
   */
  private static EditorProperties singleton = new EditorProperties();

  static
  {
    // Defaults must be installed on the fully built instance before the class is usable, which is
    // why this runs here rather than in the private constructor.
    singleton.installPropertyDefaults();

    // be sure this bundle is loaded early
    getEditorBundle();
  }
}
