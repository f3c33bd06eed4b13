/*
 * Supplies French text for a resource bundle family. The JDK's ResourceBundle lookup picks this
 * class for a French locale by its _fr suffix and serves each key from the pairs in contents. A
 * key missing here falls through to the parent bundle, if there is one. The public constants
 * repeat the key strings so callers can name a key without typing a literal.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_fr extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Returns the same static table on every call. ListResourceBundle copies it into its own
        // map on the first lookup, so the order of the rows has no effect.
        return contents;
    }

    /**
     * Each row is a {key, value} pair. If a key appears twice, the later row replaces the earlier
     * one in the lookup map. A null key or value makes that load throw NullPointerException.
     */
    static final Object[][] contents =
    {
        { "Type.0", "int" },
        { "Scope.tooltip", "Scope d'élément" },
        { "Wizard.title.welcome", "Assistant {0}, bienvenue : {3}" },
        { "Help.text", "Aide" },
        { "Help.mnemonic", "A" },
        { "Back.text", "<Précédent" },
        { "Scope.3", "protégé" },
        { "Scope.2", "public" },
        { "Cancel.text", "Annuler" },
        { "Scope.1", "privé" },
        { "Scope.0", "package" },
        { "Type.tooltip", "Type Java" },
        { "Apply.text", "Appliquer" },
        { "Wizard.title.counter", "Page d''assistant {0} {1} sur {2} : {3}" },
        { "Finish.text", "Fin" },
        { "OK.text", "OK" },
        { "Next.text", "Suivant>" },
        { "Type.6", "Date" },
        { "Wizard.title.finish", "Fin de l''assistant {0} : {3}" },
        { "Type.5", "String" },
        { "Type.4", "float" },
        { "Wizard.title.paged", "Boîte de dialogue {0}" },
        { "Type.3", "long" },
        { "Abort.text", "Abandonner" },
        { "Type.2", "short" },
        { "Type.1", "char" },
    };

    /**
     * Type.0 to Type.6 and Scope.0 to Scope.3 are numbered so a caller can build the key from an
     * index. An index outside those ranges finds nothing here, and getString then throws
     * MissingResourceException unless a parent bundle holds the key.
     */
    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    /**
     * The welcome, finish and counter values are MessageFormat patterns that each put the last
     * text at {3}. Welcome and finish skip {1} and {2}, and MessageFormat ignores unused
     * arguments, so one four-item array fits all three patterns.
     */
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String HELP_TEXT = "Help.text";
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    public static final String BACK_TEXT = "Back.text";
    public static final String SCOPE_3 = "Scope.3";
    public static final String SCOPE_2 = "Scope.2";
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_0 = "Scope.0";
    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String APPLY_TEXT = "Apply.text";
    /**
     * In these patterns a doubled apostrophe stands for one literal apostrophe. Formatting with
     * "Java", 2, 5, "Types" gives "Page d'assistant Java 2 sur 5 : Types".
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
