/*
 * Maps the shared keys to Italian text through ListResourceBundle, and ResourceBundle.getBundle
 * chooses it for an Italian locale. The contents table is the only data. getContents hands it to
 * the base class, which answers every lookup from it. Keys absent here resolve through the parent
 * chain. The constants below give each key a compile-time name.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_it extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // The base class calls this once to build its key map, so changes to the table must be
        // made in the initializer, not after loading.
        return contents;
    }

    /**
     * The comma after the last row is legal Java and adds no empty row. Every row must stay
     * exactly two elements wide, with a String key first.
     */
    static final Object[][] contents =
    {
        { "Type.0", "int" },
        { "Scope.tooltip", "Visibilità dell'elemento" },
        { "Wizard.title.welcome", "Procedura guidata {0}, benvenuti: {3}" },
        { "Help.text", "?" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<Indietro" },
        { "Scope.3", "protetto" },
        { "Scope.2", "pubblico" },
        { "Cancel.text", "Annulla" },
        { "Scope.1", "privato" },
        { "Scope.0", "package" },
        { "Type.tooltip", "Tipo Java" },
        { "Apply.text", "Applica" },
        { "Wizard.title.counter", "Procedura guidata {0} pagina {1} di {2}: {3}" },
        { "Finish.text", "Fine" },
        { "OK.text", "OK" },
        { "Next.text", "Avanti>" },
        { "Type.6", "Date" },
        { "Wizard.title.finish", "Fine procedura guidata {0}: {3}" },
        { "Type.5", "String" },
        { "Type.4", "float" },
        { "Wizard.title.paged", "Finestra di dialogo {0}" },
        { "Type.3", "long" },
        { "Abort.text", "Interrompi" },
        { "Type.2", "short" },
        { "Type.1", "char" },
    };

    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String HELP_TEXT = "Help.text";
    /**
     * Holds a single letter for the Help action. Here it is "H" while Help.text is "?", so the
     * letter does not have to appear in the label.
     */
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    public static final String BACK_TEXT = "Back.text";
    /**
     * The Scope values are translated words ("protetto", "privato"), not Java keywords. Code that
     * matches on the value instead of the key would see locale-specific text.
     */
    public static final String SCOPE_3 = "Scope.3";
    public static final String SCOPE_2 = "Scope.2";
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_0 = "Scope.0";
    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String APPLY_TEXT = "Apply.text";
    /**
     * MessageFormat fills placeholders by index. Formatting with "Java", 2, 5, "Types" gives
     * "Procedura guidata Java pagina 2 di 5: Types".
     */
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String FINISH_TEXT = "Finish.text";
    public static final String OK_TEXT = "OK.text";
    public static final String NEXT_TEXT = "Next.text";
    public static final String TYPE_6 = "Type.6";
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";
    public static final String TYPE_5 = "Type.5";
    public static final String TYPE_4 = "Type.4";
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
