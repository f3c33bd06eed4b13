/*
 * Holds Brazilian Portuguese text for the shared keys. ResourceBundle picks this class for the
 * pt_BR locale before trying pt and then the base bundle. getContents returns the static table
 * that ListResourceBundle turns into its key map. The constants let callers refer to keys by name.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_pt_BR extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Returns the class's single static table. The base class builds its lookup map from it
        // once and serves every later call from that map.
        return contents;
    }

    /**
     * Row order is free, but each key must be unique. A repeated key silently keeps only its last
     * value once loaded.
     */
    static final Object[][] contents =
    {
        { "Type.0", "int" },
        { "Scope.tooltip", "Escopo do elemento" },
        { "Wizard.title.welcome", "{0} assistente, bem-vindo : {3}" },
        { "Help.text", "Ajuda" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<Voltar" },
        { "Scope.3", "protegido" },
        { "Scope.2", "público" },
        { "Cancel.text", "Cancelar" },
        { "Scope.1", "particular" },
        { "Scope.0", "package" },
        { "Type.tooltip", "Tipo Java" },
        { "Apply.text", "Aplicar" },
        { "Wizard.title.counter", "{0} página do assistente {1} de {2} : {3}" },
        { "Finish.text", "Finalizar" },
        { "OK.text", "OK" },
        { "Next.text", "Próximo>" },
        { "Type.6", "Data" },
        { "Wizard.title.finish", "Finalizar {0} assistente : {3}" },
        { "Type.5", "String" },
        { "Type.4", "flutuante" },
        { "Wizard.title.paged", "{0} diálogo" },
        { "Type.3", "longo" },
        { "Abort.text", "Abortar" },
        { "Type.2", "curto" },
        { "Type.1", "char" },
    };

    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String HELP_TEXT = "Help.text";
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    public static final String BACK_TEXT = "Back.text";
    public static final String SCOPE_3 = "Scope.3";
    public static final String SCOPE_2 = "Scope.2";
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_0 = "Scope.0";
    /**
     * Several Type values here are translated words ("longo", "curto", "flutuante", "Data"). They
     * are display text, not Java type names.
     */
    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String APPLY_TEXT = "Apply.text";
    /**
     * Formatting with "Java", 2, 5, "Types" gives "Java página do assistente 2 de 5 : Types".
     * There is a space before the colon because the pattern contains one.
     */
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String FINISH_TEXT = "Finish.text";
    public static final String OK_TEXT = "OK.text";
    public static final String NEXT_TEXT = "Next.text";
    public static final String TYPE_6 = "Type.6";
    /**
     * The finish pattern places {0} after the verb. Since arguments are matched by index, the call
     * that formats it does not change.
     */
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";
    public static final String TYPE_5 = "Type.5";
    public static final String TYPE_4 = "Type.4";
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
