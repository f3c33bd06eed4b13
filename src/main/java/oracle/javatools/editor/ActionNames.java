package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.resource.BundleHelper;

/**
 * This final class contains the pre-defined names of actions that may be
 * invoked from within the editor. Using the static getAllActionNames() method,
 * clients can get the list of action names that have a translated display name.
 */

public final class ActionNames 
{
    // STRING. Name for CUT_TO_CLIPBOARD action
    public static final String CUT_TO_CLIPBOARD = "cut-to-clipboard";

    // STRING. Name for COPY_TO_CLIPBOARD action
    public static final String COPY_TO_CLIPBOARD = "copy-to-clipboard";

    // STRING. Name for PASTE_FROM_CLIPBOARD action
    public static final String PASTE_FROM_CLIPBOARD = 
        "paste-from-clipboard";
    // STRING. Name for EXTENDED_PASTE_FROM_CLIPBOARD action
    public static final String EXTENDED_PASTE_FROM_CLIPBOARD = 
        "extended-paste-from-clipboard";

    // STRING. Name for CANCEL action
    public static final String CANCEL = "cancel";

    // STRING. Name for COMPLETION_INSIGHT action
    public static final String COMPLETION_INSIGHT = "completion-insight";

    // STRING. Name for SMART_COMPLETION_INSIGHT action
    public static final String SMART_COMPLETION_INSIGHT = 
        "smart-completion-insight";

    // STRING. Name for TOOLTIP_INSIGHT action
    public static final String TOOLTIP_INSIGHT = "tooltip-insight";

    // STRING. Name for BLOCK_INDENT action
    public static final String BLOCK_INDENT = "block-indent";
        
    // STRING. Name for BLOCK_OUTDENT action
    public static final String BLOCK_OUTDENT = "block-outdent";
        
    // STRING. Name for CONVERT_SELECTION_UPCASE action
    public static final String CONVERT_SELECTION_UPCASE = "upcase-selection";
        
    // STRING. Name for CONVERT_SELECTION_DOWNCASE action
    public static final String CONVERT_SELECTION_DOWNCASE = 
        "downcase-selection";
        
    // STRING. Name for DEFAULT_KEY_TYPED action
    public static final String DEFAULT_KEY_TYPED = 
        "default-typed";
        
    // STRING. Name for DELETE_LINE action
    public static final String DELETE_LINE = "delete-line";
        
    // STRING. Name for DELETE_NEXT action
    public static final String DELETE_NEXT = "delete-next";
        
    // STRING. Name for DELETE_PREVIOUS action
    public static final String DELETE_PREVIOUS = "delete-previous";
        
    // STRING. Name for DELETE_UNTIL_EOL action
    public static final String DELETE_UNTIL_EOL = "delete-until-eol";

    // STRING. Name for DELETE_NEXT_WORD_START action
    public static final String DELETE_NEXT_WORD_START = 
        "delete-next-word-start";

    // STRING. Name for DELETE_NEXT_WORD_END action
    public static final String DELETE_NEXT_WORD_END = "delete-next-word-end";

    // STRING. Name for DELETE_NEXT_WORD_BREAK action
    public static final String DELETE_NEXT_WORD_BREAK = 
        "delete-next-word-break";

    // STRING. Name for DELETE_PREVIOUS_WORD_START action
    public static final String DELETE_PREVIOUS_WORD_START = 
        "delete-previous-word-start";

    // STRING. Name for DELETE_PREVIOUS_WORD_END action
    public static final String DELETE_PREVIOUS_WORD_END = 
        "delete-previous-word-end";

    // STRING. Name for DELETE_PREVIOUS_WORD_BREAK action
    public static final String DELETE_PREVIOUS_WORD_BREAK = 
        "delete-previous-word-break";

    // STRING. Name for TRIM_WHITESPACE action
    public static final String TRIM_WHITESPACE = 
        "trim-whitespace";

    // STRING. Name for DUPLICATE_SELECTION action
    public static final String DUPLICATE_SELECTION = 
        "duplicate-selection";
        
    // STRING. Name for INSERT_BREAK action
    public static final String INSERT_BREAK = "insert-break";
        
    // STRING. Name for INSERT_TAB action
    public static final String INSERT_TAB = "insert-tab";
        
    // STRING. Name for OPEN_LINE action
    public static final String OPEN_LINE = "open-line";
        
    // STRING. Name for REVERSE_TAB action
    public static final String REVERSE_TAB = "reverse-tab";
        
    // STRING. Name for SORT_SELECTED_LINES action
    public static final String SORT_SELECTED_LINES = "sort-selected-lines";
        
    // STRING. Name for TABIFY action
    public static final String TABIFY = "tabify";
        
    // STRING. Name for TOGGLE_COMMENTS action (same value as TOGGLE_JAVA_COMMENTS)
    public static final String TOGGLE_COMMENTS = "toggle-java-comments";
    
    // STRING. Name for TOGGLE_JAVA_COMMENTS action
    public static final String TOGGLE_JAVA_COMMENTS = "toggle-java-comments";
        
    // STRING. Name for TRANSPOSE_CHARS action
    public static final String TRANSPOSE_CHARS = "transpose-chars";
        
    // STRING. Name for UNTABIFY action
    public static final String UNTABIFY = "untabify";
        
    // STRING. Name for BEEP action
    public static final String BEEP = "beep";
        
    // STRING. Name for SET_LOCAL_TABSIZE2 action
    public static final String SET_LOCAL_TABSIZE2 = "set-local-tabsize-2";
        
    // STRING. Name for SET_LOCAL_TABSIZE4 action
    public static final String SET_LOCAL_TABSIZE4 = "set-local-tabsize-4";
        
    // STRING. Name for SET_LOCAL_TABSIZE8 action
    public static final String SET_LOCAL_TABSIZE8 = "set-local-tabsize-8";

    // STRING. Name for SET_READ_ONLY action
    public static final String SET_READ_ONLY = "set-read-only";
        
    // STRING. Name for SET_WRITABLE action
    public static final String SET_WRITABLE = "set-writable";
        
    // STRING. Name for TOGGLE_COMPONENT_ORIENTATION action
    public static final String TOGGLE_COMPONENT_ORIENTATION = 
        "toggle-componentOrientation";

    // STRING. Name for TOGGLE_INSERT_MODE action
    public static final String TOGGLE_INSERT_MODE = "toggle-insert-mode";

    // STRING. Name for PLAYBACK_MACRO action
    public static final String PLAYBACK_MACRO = "playback-macro";

    // STRING. Name for TOGGLE_MACRO_RECORDING action
    public static final String TOGGLE_MACRO_RECORDING = "toggle-macro-recording";

    // STRING. Name for GOTO_MATCHING_BRACE action
    public static final String GOTO_MATCHING_BRACE = 
        "goto-matching-brace";
        
    // STRING. Name for SELECTION_MATCHING_BRACE action
    public static final String SELECTION_MATCHING_BRACE = 
        "selection-matching-brace";
        
    // STRING. Name for SHOW_MATCHING_BRACES action
    public static final String SHOW_MATCHING_BRACES = "show-matching-brace";
        
    // STRING. Name for PAGE_UP action
    public static final String PAGE_UP = "page-up";
        
    // STRING. Name for SELECTION_PAGE_UP action
    public static final String SELECTION_PAGE_UP = "selection-page-up";
        
    // STRING. Name for PAGE_DOWN action
    public static final String PAGE_DOWN = "page-down";
        
    // STRING. Name for SELECTION_PAGE_DOWN action
    public static final String SELECTION_PAGE_DOWN = "selection-page-down";
        
    // STRING. Name for SELECTION_PAGE_LEFT action
    public static final String SELECTION_PAGE_LEFT = "selection-page-left";
        
    // STRING. Name for SELECTION_PAGE_RIGHT action
    public static final String SELECTION_PAGE_RIGHT = "selection-page-right";
        
    // STRING. Name for CARET_FORWARD action
    public static final String CARET_FORWARD = "caret-forward";
        
    // STRING. Name for SELECTION_FORWARD action
    public static final String SELECTION_FORWARD = "selection-forward";
        
    // STRING. Name for CARET_BACKWARD action
    public static final String CARET_BACKWARD = "caret-backward";
        
    // STRING. Name for SELECTION_BACKWARD action
    public static final String SELECTION_BACKWARD = "selection-backward";
        
    // STRING. Name for CARET_UP action
    public static final String CARET_UP = "caret-up";
        
    // STRING. Name for SELECTION_UP action
    public static final String SELECTION_UP = "selection-up";
        
    // STRING. Name for CARET_DOWN action
    public static final String CARET_DOWN = "caret-down";
        
    // STRING. Name for SELECTION_DOWN action
    public static final String SELECTION_DOWN = "selection-down";
        
    // STRING. Name for CARET_BEGIN_WORD action
    public static final String CARET_BEGIN_WORD = "caret-begin-word";
        
    // STRING. Name for SELECTION_BEGIN_WORD action
    public static final String SELECTION_BEGIN_WORD = "selection-begin-word";
        
    // STRING. Name for CARET_END_WORD action
    public static final String CARET_END_WORD = "caret-end-word";
        
    // STRING. Name for SELECTION_END_WORD action
    public static final String SELECTION_END_WORD = 
        "selection-end-word";

    // STRING. Name for CARET_PREVIOUS_WORD_START action
    public static final String CARET_PREVIOUS_WORD_START = 
        "caret-previous-word-start";

    // STRING. Name for CARET_PREVIOUS_WORD_END action
    public static final String CARET_PREVIOUS_WORD_END = 
        "caret-previous-word-end";

    // STRING. Name for CARET_PREVIOUS_WORD_BREAK action
    public static final String CARET_PREVIOUS_WORD_BREAK = 
        "caret-previous-word-break";

    // STRING. Name for SELECTION_PREVIOUS_WORD_START action
    public static final String SELECTION_PREVIOUS_WORD_START = 
        "selection-previous-word-start";

    // STRING. Name for SELECTION_PREVIOUS_WORD_END action
    public static final String SELECTION_PREVIOUS_WORD_END = 
        "selection-previous-word-end";

    // STRING. Name for SELECTION_PREVIOUS_WORD_BREAK action
    public static final String SELECTION_PREVIOUS_WORD_BREAK = 
        "selection-previous-word-break";

    // STRING. Name for CARET_NEXT_WORD_START action
    public static final String CARET_NEXT_WORD_START = 
        "caret-next-word-start";

    // STRING. Name for CARET_NEXT_WORD_END action
    public static final String CARET_NEXT_WORD_END = 
        "caret-next-word-end";

    // STRING. Name for CARET_NEXT_WORD_BREAK action
    public static final String CARET_NEXT_WORD_BREAK = 
        "caret-next-word-break";

    // STRING. Name for SELECTION_NEXT_WORD_START action
    public static final String SELECTION_NEXT_WORD_START = 
        "selection-next-word-start";

    // STRING. Name for SELECTION_NEXT_WORD_END action
    public static final String SELECTION_NEXT_WORD_END = 
        "selection-next-word-end";

    // STRING. Name for SELECTION_NEXT_WORD_BREAK action
    public static final String SELECTION_NEXT_WORD_BREAK = 
        "selection-next-word-break";

    // STRING. Name for CARET_BEGIN_LINE action
    public static final String CARET_BEGIN_LINE = "caret-begin-line";
        
    // STRING. Name for SELECTION_BEGIN_LINE action
    public static final String SELECTION_BEGIN_LINE = "selection-begin-line";
        
    // STRING. Name for CARET_END_LINE action
    public static final String CARET_END_LINE = "caret-end-line";
        
    // STRING. Name for SELECTION_END_LINE action
    public static final String SELECTION_END_LINE = "selection-end-line";
        
    // STRING. Name for CARET_BEGIN_PARAGRAPH action
    public static final String CARET_BEGIN_PARAGRAPH = 
        "caret-begin-paragraph";
        
    // STRING. Name for SELECTION_BEGIN_PARAGRAPH action
    public static final String SELECTION_BEGIN_PARAGRAPH = 
        "selection-begin-paragraph";
        
    // STRING. Name for CARET_END_PARAGRAPH action
    public static final String CARET_END_PARAGRAPH = 
        "caret-end-paragraph";
        
    // STRING. Name for SELECTION_END_PARAGRAPH action
    public static final String SELECTION_END_PARAGRAPH = 
        "selection-end-paragraph";
        
    // STRING. Name for CARET_BEGIN action
    public static final String CARET_BEGIN = "caret-begin";
        
    // STRING. Name for SELECTION_BEGIN action
    public static final String SELECTION_BEGIN = "selection-begin";
        
    // STRING. Name for CARET_END action
    public static final String CARET_END = "caret-end";
        
    // STRING. Name for SELECTION_END action
    public static final String SELECTION_END = "selection-end";
        
    // STRING. Name for SELECT_WORD action
    public static final String SELECT_WORD = "select-word";
        
    // STRING. Name for SELECT_LINE action
    public static final String SELECT_LINE = "select-line";
        
    // STRING. Name for SELECT_PARAGRAPH action
    public static final String SELECT_PARAGRAPH = "select-paragraph";
        
    // STRING. Name for SELECT_ALL action
    public static final String SELECT_ALL = "select-all";
        
    // STRING. Name for UNSELECT action
    public static final String UNSELECT = "unselect";
        
    // STRING. Name for RECENTER_LINE action
    public static final String RECENTER_LINE = "recenter-line";

    // STRING. Name for SCROLL_LINE_UP action
    public static final String SCROLL_LINE_UP = "scroll-line-up";

    // STRING. Name for SCROLL_LINE_DOWN action
    public static final String SCROLL_LINE_DOWN = "scroll-line-down";

    // STRING. Name for SCROLL_PAGE_UP action
    public static final String SCROLL_PAGE_UP = "scroll-page-up";

    // STRING. Name for SCROLL_PAGE_DOWN action
    public static final String SCROLL_PAGE_DOWN = "scroll-page-down";

    // Emacs Mode actions
        
    // STRING. Name for EMACS_SET_MARK action
    public static final String EMACS_SET_MARK = "emacs-set-mark";

    // STRING. Name for EMACS_EXCHANGE_POINT_MARK action
    public static final String EMACS_EXCHANGE_POINT_MARK = 
            "emacs-exchange-point-mark";

    // STRING. Name for EMACS_BACKWARD_KILL_WORD action
    public static final String EMACS_BACKWARD_KILL_WORD = 
            "emacs-backward-kill-word";

    // STRING. Name for EMACS_KILL_WORD action
    public static final String EMACS_KILL_WORD = "emacs-kill-word";
        
    // STRING. Name for EMACS_KILL_LINE action
    public static final String EMACS_KILL_LINE = "emacs-kill-line";

    // STRING. Name for EMACS_KILL_REGION action
    public static final String EMACS_KILL_REGION = "emacs-kill-region";

    // STRING. Name for EMACS_KILL_RING_SAVE action
    public static final String EMACS_KILL_RING_SAVE = "emacs-kill-ring-save";

    // STRING. Name for EMACS_APPEND_NEXT_KILL action
    public static final String EMACS_APPEND_NEXT_KILL = 
            "emacs-append-next-kill";

    // STRING. Name for EMACS_YANK action
    public static final String EMACS_YANK = "emacs-yank";

    // STRING. Name for EMACS_YANK_POP action
    public static final String EMACS_YANK_POP = "emacs-yank-pop";

    // STRING. Name for EMACS_CARET_BEGIN action
    public static final String EMACS_CARET_BEGIN = "emacs-caret-begin";

    // STRING. Name for EMACS_CARET_END action
    public static final String EMACS_CARET_END = "emacs-caret-end";

    // STRING. Name for EMACS_MARK_WHOLE_BUFFER action
    public static final String EMACS_MARK_WHOLE_BUFFER = 
            "emacs-mark-whole-buffer";

    // STRING. Name for EMACS_CAPITALIZE_WORD action
    public static final String EMACS_CAPITALIZE_WORD = 
            "emacs-capitalize-word";

    // STRING. Name for EMACS_DOWNCASE_REGION action
    public static final String EMACS_DOWNCASE_REGION = 
            "emacs-downcase-region";

    // STRING. Name for EMACS_DOWNCASE_WORD action
    public static final String EMACS_DOWNCASE_WORD = 
            "emacs-downcase-word";

    // STRING. Name for EMACS_UPCASE_REGION action
    public static final String EMACS_UPCASE_REGION = 
            "emacs-upcase-region";

    // STRING. Name for EMACS_UPCASE_WORD action
    public static final String EMACS_UPCASE_WORD = 
            "emacs-upcase-word";

    // STRING. Name for EMACS_DELETE_HORIZONTAL_SPACE action
    public static final String EMACS_DELETE_HORIZONTAL_SPACE = 
            "emacs-delete-horizontal-space";

    // STRING. Name for EMACS_KILL_SENTENCE action
    public static final String EMACS_KILL_SENTENCE = 
            "emacs-kill-sentence";

    // STRING. Name for EMACS_MARK_WORD action
    public static final String EMACS_MARK_WORD = 
            "emacs-mark-word";

    // STRING. Name for EMACS_MARK_PARAGRAPH action
    public static final String EMACS_MARK_PARAGRAPH = 
            "emacs-mark-paragraph";

    // STRING. Property key under which an action can store its
    // pseudo name.
    public static final String ACTION_PSEUDO_NAME_PROPERTY = 
            "editor-pseudo-name";

    /**
     * Returns the names of all actions that have a translated display name.<p>
     * @return array of action names
     */
    public static String[] getAllActionNames( )
    {
        // The array order follows HashMap key iteration, not the order of the constants, and may
        // differ between runs or JVMs. Sorting before display is up to the caller. The size comes
        // from namesList, so toArray fills the new array exactly and never allocates a second one.
        int numActions = namesList.size();
        // Each call returns a fresh array, so callers may sort or modify it without affecting
        // namesList or later callers.
        return (String[]) namesList.toArray(new String[numActions]);
    }

    /**
     * Returns the translated display name of the given action.<p>
     * @return Translated action name, or null if there is none
     */
    public static String lookupTranslatedName(String name)
    {
        // Returns null for any name that was not put in the static block, including a null name,
        // since HashMap accepts a null key. Several declared constants, such as BEEP,
        // DEFAULT_KEY_TYPED and the paragraph movement names, get null here because they have no
        // entry.
        return (String) translatedMap.get(name);
    }

    /**
     * Accepts every action name.
     */
    public static boolean validateActionName(String actionName) 
    {
        // Always returns true, whatever the argument, including null or names with no constant in
        // this class.
        return true;
    }

    /**************************************************************/
    // List of action names that have a translation.
    private static final List namesList = new ArrayList();

    // translated name map. The keys are the internal action names
    // and the values are the display names translated from the
    // editor bundle.
    private static final Map translatedMap = new HashMap();

    // fills the translated name map and copies its keys into the
    // names list
    static 
    {
        // This block runs after namesList and translatedMap are initialized only because their
        // declarations come first in the file; static initializers run in textual order. Moving
        // this block above them would make every put throw NullPointerException. The bundle is
        // read once, when the class loads. If any lookup here throws, the class fails to
        // initialize and every later use of ActionNames fails too.
        BundleHelper resources = EditorProperties.getEditorBundle();
        // Each entry maps an internal action name to a bundle key formed as "ACTION_" plus the
        // constant's identifier. Renaming a constant therefore also means renaming its bundle key,
        // or the lookup here fails.
        translatedMap.put(ActionNames.CUT_TO_CLIPBOARD, 
                resources.getString("ACTION_CUT_TO_CLIPBOARD"));
        translatedMap.put(ActionNames.COPY_TO_CLIPBOARD, 
                resources.getString("ACTION_COPY_TO_CLIPBOARD"));
        translatedMap.put(ActionNames.PASTE_FROM_CLIPBOARD, 
                resources.getString("ACTION_PASTE_FROM_CLIPBOARD"));
        translatedMap.put(ActionNames.EXTENDED_PASTE_FROM_CLIPBOARD, 
                resources.getString("ACTION_EXTENDED_PASTE_FROM_CLIPBOARD"));
        translatedMap.put(ActionNames.CANCEL, 
                resources.getString("ACTION_CANCEL"));
        translatedMap.put(ActionNames.COMPLETION_INSIGHT, 
                resources.getString("ACTION_COMPLETION_INSIGHT"));
        translatedMap.put(ActionNames.SMART_COMPLETION_INSIGHT, 
                resources.getString("ACTION_SMART_COMPLETION_INSIGHT"));
        translatedMap.put(ActionNames.TOOLTIP_INSIGHT, 
                resources.getString("ACTION_TOOLTIP_INSIGHT"));
        translatedMap.put(ActionNames.BLOCK_INDENT, 
                resources.getString("ACTION_BLOCK_INDENT"));
        translatedMap.put(ActionNames.BLOCK_OUTDENT, 
                resources.getString("ACTION_BLOCK_OUTDENT"));
        translatedMap.put(ActionNames.CONVERT_SELECTION_UPCASE, 
                resources.getString("ACTION_CONVERT_SELECTION_UPCASE"));
        translatedMap.put(ActionNames.CONVERT_SELECTION_DOWNCASE, 
                resources.getString("ACTION_CONVERT_SELECTION_DOWNCASE"));

        // DEFAULT_KEY_TYPED is not entered here. It gets no display name and is left out of
        // getAllActionNames.
        translatedMap.put(ActionNames.DELETE_LINE, 
                resources.getString("ACTION_DELETE_LINE"));
        translatedMap.put(ActionNames.DELETE_NEXT, 
                resources.getString("ACTION_DELETE_NEXT"));
        translatedMap.put(ActionNames.DELETE_PREVIOUS, 
                resources.getString("ACTION_DELETE_PREVIOUS"));
        translatedMap.put(ActionNames.DELETE_UNTIL_EOL, 
                resources.getString("ACTION_DELETE_UNTIL_EOL"));

        // The word-start, word-end and word-break variants each need their own bundle key, even
        // though they share a prefix.
        translatedMap.put(ActionNames.DELETE_NEXT_WORD_START, 
                resources.getString("ACTION_DELETE_NEXT_WORD_START"));
        translatedMap.put(ActionNames.DELETE_NEXT_WORD_END, 
                resources.getString("ACTION_DELETE_NEXT_WORD_END"));
        translatedMap.put(ActionNames.DELETE_NEXT_WORD_BREAK, 
                resources.getString("ACTION_DELETE_NEXT_WORD_BREAK"));
        translatedMap.put(ActionNames.DELETE_PREVIOUS_WORD_START, 
                resources.getString("ACTION_DELETE_PREVIOUS_WORD_START"));
        translatedMap.put(ActionNames.DELETE_PREVIOUS_WORD_END, 
                resources.getString("ACTION_DELETE_PREVIOUS_WORD_END"));
        translatedMap.put(ActionNames.DELETE_PREVIOUS_WORD_BREAK, 
                resources.getString("ACTION_DELETE_PREVIOUS_WORD_BREAK"));

        translatedMap.put(ActionNames.INSERT_BREAK, 
                resources.getString("ACTION_INSERT_BREAK"));
        translatedMap.put(ActionNames.INSERT_TAB, 
                resources.getString("ACTION_INSERT_TAB"));
        translatedMap.put(ActionNames.OPEN_LINE, 
                resources.getString("ACTION_OPEN_LINE"));
        translatedMap.put(ActionNames.REVERSE_TAB, 
                resources.getString("ACTION_REVERSE_TAB"));

        // TRIM_WHITESPACE and DUPLICATE_SELECTION are declared before INSERT_BREAK but entered
        // later. Put order does not matter because the map and names list ignore insertion order.
        translatedMap.put(ActionNames.SORT_SELECTED_LINES, 
                resources.getString("ACTION_SORT_SELECTED_LINES"));
        translatedMap.put(ActionNames.TABIFY, 
                resources.getString("ACTION_TABIFY"));

        translatedMap.put(ActionNames.TRIM_WHITESPACE, 
                resources.getString("ACTION_TRIM_WHITESPACE"));
        translatedMap.put(ActionNames.DUPLICATE_SELECTION, 
                resources.getString("ACTION_DUPLICATE_SELECTION"));

        // TOGGLE_COMMENTS and TOGGLE_JAVA_COMMENTS hold the same string, so this one entry gives
        // both a display name. Its bundle key is ACTION_TOGGLE_COMMENTS rather than
        // ACTION_TOGGLE_JAVA_COMMENTS. A second put under the other constant would overwrite this
        // value, not add a new name.
        translatedMap.put(ActionNames.TOGGLE_JAVA_COMMENTS, 
                resources.getString("ACTION_TOGGLE_COMMENTS"));
        translatedMap.put(ActionNames.TRANSPOSE_CHARS, 
                resources.getString("ACTION_TRANSPOSE_CHARS"));
        translatedMap.put(ActionNames.UNTABIFY, 
                resources.getString("ACTION_UNTABIFY"));

        
        // BEEP, SET_READ_ONLY, SET_WRITABLE and TOGGLE_COMPONENT_ORIENTATION have no entries.
        // Lookups for them return null.
        translatedMap.put(ActionNames.SET_LOCAL_TABSIZE2, 
                resources.getString("ACTION_SET_LOCAL_TABSIZE2"));
        translatedMap.put(ActionNames.SET_LOCAL_TABSIZE4, 
                resources.getString("ACTION_SET_LOCAL_TABSIZE4"));
        translatedMap.put(ActionNames.SET_LOCAL_TABSIZE8, 
                resources.getString("ACTION_SET_LOCAL_TABSIZE8"));
        
        translatedMap.put(ActionNames.TOGGLE_INSERT_MODE, 
                resources.getString("ACTION_TOGGLE_INSERT_MODE"));

        translatedMap.put(ActionNames.PLAYBACK_MACRO, 
                resources.getString("ACTION_PLAYBACK_MACRO"));
        translatedMap.put(ActionNames.TOGGLE_MACRO_RECORDING, 
                resources.getString("ACTION_TOGGLE_MACRO_RECORDING"));
        
        // SHOW_MATCHING_BRACES has the string value "show-matching-brace", singular. That string,
        // not the constant's name, is the map key that callers must pass in.
        translatedMap.put(ActionNames.GOTO_MATCHING_BRACE, 
                resources.getString("ACTION_GOTO_MATCHING_BRACE"));
        translatedMap.put(ActionNames.SELECTION_MATCHING_BRACE, 
                resources.getString("ACTION_SELECTION_MATCHING_BRACE"));
        translatedMap.put(ActionNames.SHOW_MATCHING_BRACES, 
                resources.getString("ACTION_SHOW_MATCHING_BRACES"));
                
        // SELECTION_PAGE_LEFT and SELECTION_PAGE_RIGHT are not entered, so only the up and down
        // page actions get display names.
        translatedMap.put(ActionNames.PAGE_UP, 
                resources.getString("ACTION_PAGE_UP"));
        translatedMap.put(ActionNames.SELECTION_PAGE_UP, 
                resources.getString("ACTION_SELECTION_PAGE_UP"));
        translatedMap.put(ActionNames.PAGE_DOWN, 
                resources.getString("ACTION_PAGE_DOWN"));
        translatedMap.put(ActionNames.SELECTION_PAGE_DOWN, 
                resources.getString("ACTION_SELECTION_PAGE_DOWN"));

        translatedMap.put(ActionNames.CARET_FORWARD, 
                resources.getString("ACTION_CARET_FORWARD"));
        translatedMap.put(ActionNames.SELECTION_FORWARD, 
                resources.getString("ACTION_SELECTION_FORWARD"));
        translatedMap.put(ActionNames.CARET_BACKWARD, 
                resources.getString("ACTION_CARET_BACKWARD"));
        translatedMap.put(ActionNames.SELECTION_BACKWARD, 
                resources.getString("ACTION_SELECTION_BACKWARD"));
        translatedMap.put(ActionNames.CARET_UP, 
                resources.getString("ACTION_CARET_UP"));
        translatedMap.put(ActionNames.SELECTION_UP, 
                resources.getString("ACTION_SELECTION_UP"));
        translatedMap.put(ActionNames.CARET_DOWN, 
                resources.getString("ACTION_CARET_DOWN"));
        translatedMap.put(ActionNames.SELECTION_DOWN, 
                resources.getString("ACTION_SELECTION_DOWN"));
        translatedMap.put(ActionNames.CARET_BEGIN_WORD, 
                resources.getString("ACTION_CARET_BEGIN_WORD"));
        translatedMap.put(ActionNames.SELECTION_BEGIN_WORD, 
                resources.getString("ACTION_SELECTION_BEGIN_WORD"));
        translatedMap.put(ActionNames.CARET_END_WORD, 
                resources.getString("ACTION_CARET_END_WORD"));
        translatedMap.put(ActionNames.SELECTION_END_WORD, 
                resources.getString("ACTION_SELECTION_END_WORD"));

        translatedMap.put(ActionNames.CARET_PREVIOUS_WORD_START, 
                resources.getString("ACTION_CARET_PREVIOUS_WORD_START"));
        translatedMap.put(ActionNames.CARET_PREVIOUS_WORD_END, 
                resources.getString("ACTION_CARET_PREVIOUS_WORD_END"));
        translatedMap.put(ActionNames.CARET_PREVIOUS_WORD_BREAK, 
                resources.getString("ACTION_CARET_PREVIOUS_WORD_BREAK"));

        translatedMap.put(ActionNames.SELECTION_PREVIOUS_WORD_START, 
                resources.getString("ACTION_SELECTION_PREVIOUS_WORD_START"));
        translatedMap.put(ActionNames.SELECTION_PREVIOUS_WORD_END, 
                resources.getString("ACTION_SELECTION_PREVIOUS_WORD_END"));
        translatedMap.put(ActionNames.SELECTION_PREVIOUS_WORD_BREAK, 
                resources.getString("ACTION_SELECTION_PREVIOUS_WORD_BREAK"));

        translatedMap.put(ActionNames.CARET_NEXT_WORD_START, 
                resources.getString("ACTION_CARET_NEXT_WORD_START"));
        translatedMap.put(ActionNames.CARET_NEXT_WORD_END, 
                resources.getString("ACTION_CARET_NEXT_WORD_END"));
        translatedMap.put(ActionNames.CARET_NEXT_WORD_BREAK, 
                resources.getString("ACTION_CARET_NEXT_WORD_BREAK"));

        translatedMap.put(ActionNames.SELECTION_NEXT_WORD_START, 
                resources.getString("ACTION_SELECTION_NEXT_WORD_START"));
        translatedMap.put(ActionNames.SELECTION_NEXT_WORD_END, 
                resources.getString("ACTION_SELECTION_NEXT_WORD_END"));
        translatedMap.put(ActionNames.SELECTION_NEXT_WORD_BREAK, 
                resources.getString("ACTION_SELECTION_NEXT_WORD_BREAK"));

        translatedMap.put(ActionNames.CARET_BEGIN_LINE, 
                resources.getString("ACTION_CARET_BEGIN_LINE"));
        translatedMap.put(ActionNames.SELECTION_BEGIN_LINE, 
                resources.getString("ACTION_SELECTION_BEGIN_LINE"));
        translatedMap.put(ActionNames.CARET_END_LINE, 
                resources.getString("ACTION_CARET_END_LINE"));
        translatedMap.put(ActionNames.SELECTION_END_LINE, 
                resources.getString("ACTION_SELECTION_END_LINE"));
        // The CARET_ and SELECTION_ BEGIN_PARAGRAPH and END_PARAGRAPH actions are not entered and
        // have no display name.
        translatedMap.put(ActionNames.CARET_BEGIN, 
                resources.getString("ACTION_CARET_BEGIN"));
        translatedMap.put(ActionNames.SELECTION_BEGIN, 
                resources.getString("ACTION_SELECTION_BEGIN"));
        translatedMap.put(ActionNames.CARET_END, 
                resources.getString("ACTION_CARET_END"));
        translatedMap.put(ActionNames.SELECTION_END, 
                resources.getString("ACTION_SELECTION_END"));

        translatedMap.put(ActionNames.SELECT_WORD, 
                resources.getString("ACTION_SELECT_WORD"));
        translatedMap.put(ActionNames.SELECT_LINE, 
                resources.getString("ACTION_SELECT_LINE"));
        // SELECT_PARAGRAPH is not entered, unlike SELECT_WORD and SELECT_LINE.
        translatedMap.put(ActionNames.SELECT_ALL, 
                resources.getString("ACTION_SELECT_ALL"));
        translatedMap.put(ActionNames.UNSELECT, 
                resources.getString("ACTION_UNSELECT"));
        translatedMap.put(ActionNames.RECENTER_LINE, 
                resources.getString("ACTION_RECENTER_LINE"));

        translatedMap.put(ActionNames.SCROLL_LINE_UP, 
                resources.getString("ACTION_SCROLL_LINE_UP"));
        translatedMap.put(ActionNames.SCROLL_LINE_DOWN, 
                resources.getString("ACTION_SCROLL_LINE_DOWN"));
        translatedMap.put(ActionNames.SCROLL_PAGE_UP, 
                resources.getString("ACTION_SCROLL_PAGE_UP"));
        translatedMap.put(ActionNames.SCROLL_PAGE_DOWN, 
                resources.getString("ACTION_SCROLL_PAGE_DOWN"));

        // Emacs Keymap actions
        translatedMap.put(ActionNames.EMACS_SET_MARK, 
                resources.getString("ACTION_EMACS_SET_MARK"));
        // The emacs entries follow the same naming rule: the bundle key is "ACTION_" plus the
        // constant's identifier.
        translatedMap.put(ActionNames.EMACS_EXCHANGE_POINT_MARK, 
                resources.getString("ACTION_EMACS_EXCHANGE_POINT_MARK"));
        translatedMap.put(ActionNames.EMACS_BACKWARD_KILL_WORD, 
                resources.getString("ACTION_EMACS_BACKWARD_KILL_WORD"));
        translatedMap.put(ActionNames.EMACS_KILL_WORD, 
                resources.getString("ACTION_EMACS_KILL_WORD"));
        translatedMap.put(ActionNames.EMACS_KILL_LINE, 
                resources.getString("ACTION_EMACS_KILL_LINE"));
        translatedMap.put(ActionNames.EMACS_KILL_REGION, 
                resources.getString("ACTION_EMACS_KILL_REGION"));
        translatedMap.put(ActionNames.EMACS_KILL_RING_SAVE, 
                resources.getString("ACTION_EMACS_KILL_RING_SAVE"));
        translatedMap.put(ActionNames.EMACS_APPEND_NEXT_KILL, 
                resources.getString("ACTION_EMACS_APPEND_NEXT_KILL"));
        translatedMap.put(ActionNames.EMACS_YANK, 
                resources.getString("ACTION_EMACS_YANK"));
        translatedMap.put(ActionNames.EMACS_YANK_POP, 
                resources.getString("ACTION_EMACS_YANK_POP"));
        translatedMap.put(ActionNames.EMACS_CARET_BEGIN, 
                resources.getString("ACTION_EMACS_CARET_BEGIN"));
        translatedMap.put(ActionNames.EMACS_CARET_END, 
                resources.getString("ACTION_EMACS_CARET_END"));
        translatedMap.put(ActionNames.EMACS_MARK_WHOLE_BUFFER, 
                resources.getString("ACTION_EMACS_MARK_WHOLE_BUFFER"));
        translatedMap.put(ActionNames.EMACS_CAPITALIZE_WORD, 
                resources.getString("ACTION_EMACS_CAPITALIZE_WORD"));
        translatedMap.put(ActionNames.EMACS_DOWNCASE_REGION, 
                resources.getString("ACTION_EMACS_DOWNCASE_REGION"));
        translatedMap.put(ActionNames.EMACS_DOWNCASE_WORD, 
                resources.getString("ACTION_EMACS_DOWNCASE_WORD"));
        translatedMap.put(ActionNames.EMACS_UPCASE_REGION, 
                resources.getString("ACTION_EMACS_UPCASE_REGION"));
        translatedMap.put(ActionNames.EMACS_UPCASE_WORD, 
                resources.getString("ACTION_EMACS_UPCASE_WORD"));
        // EMACS_KILL_SENTENCE, EMACS_MARK_WORD and EMACS_MARK_PARAGRAPH are declared but not
        // entered. They are missing from both the lookup and the names list.
        translatedMap.put(ActionNames.EMACS_DELETE_HORIZONTAL_SPACE, 
                resources.getString("ACTION_EMACS_DELETE_HORIZONTAL_SPACE"));
        // The list must be filled after the last put, because it is a one-time copy of the keys.
        // An entry put after this line would be found by lookupTranslatedName but never listed by
        // getAllActionNames. Map keys are unique, so the list holds no duplicates; the two comment
        // constants give one name.
        namesList.addAll(translatedMap.keySet());
    }
}
