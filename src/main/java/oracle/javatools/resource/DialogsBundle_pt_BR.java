/*
 * Holds the Brazilian Portuguese strings for the same dialog keys, again as a ListResourceBundle
 * whose getContents returns one static table. Each key constant equals its own name and is used
 * once in contents; a lookup through ResourceBundle.getBundle can pick this class for pt_BR and
 * ask its parent chain for keys it lacks.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * This class defines the resources or messages for dialogs used in the
 * framework.
 * 
 */
public class DialogsBundle_pt_BR extends ListResourceBundle {
    /**
     * Because these are constant expressions, code may use either the constant or the literal name
     * when looking a key up; both are the same string.
     */
    public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";

    public static final String MD_NO = "MD_NO";

    public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";

    public static final String ED_TRACE_MULTIPLE = "ED_TRACE_MULTIPLE";

    public static final String MD_DEFAULT_INFORMATION =
        "MD_DEFAULT_INFORMATION";

    public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";

    public static final String ED_DEFAULT_TITLE = "ED_DEFAULT_TITLE";

    public static final String MD_DEFAULT_CONFIRM = "MD_DEFAULT_CONFIRM";

    public static final String ED_NEXT = "ED_NEXT";

    public static final String CS_PASTE = "CS_PASTE";

    public static final String MD_SKIP = "MD_SKIP";

    public static final String MD_DEFAULT_ERROR = "MD_DEFAULT_ERROR";

    public static final String MD_YES = "MD_YES";

    public static final String MD_NO_MNEMONIC = "MD_NO_MNEMONIC";

    public static final String MD_DEFAULT_CRITICAL = "MD_DEFAULT_CRITICAL";

    public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";

    public static final String CS_WHITESPACE = "CS_WHITESPACE";

    public static final String CS_CONTENT = "CS_CONTENT";

    public static final String MD_SKIP_MNEMONIC = "MD_SKIP_MNEMONIC";

    public static final String MD_YES_MNEMONIC = "MD_YES_MNEMONIC";

    public static final String CS_BUFFERS = "CS_BUFFERS";

    public static final String ED_PREVIOUS = "ED_PREVIOUS";


    /**
     * Public and argument-free so the bundle loader can instantiate it reflectively.
     */
    public DialogsBundle_pt_BR() {
        super();
    }

    /**
     * Hands back the static array itself rather than a copy; the base class reads it once, when it
     * first builds its map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Here the ampersand sits inside the word, just before the letter it marks, as in "&Item" or
     * "Transferên&cia". The separate _MNEMONIC letters follow the Portuguese words, e.g. "S" for
     * "Sim" and "I" for "Ignorar". Accented letters are typed directly, so the file must be
     * compiled with a matching source encoding.
     */
    static final Object[][] contents = new Object[][] {
        { CS_CONTENT, "Conteúdo do &Item:" },
        { CS_BUFFERS, "Itens da Área de Transferên&cia:" },
        { CS_WHITESPACE, "<Espaço em branco>" },
        { CS_PASTE, "Colar" },
        { MD_SKIP, "Ignorar Esta Mensagem na Próxima Vez" },
        { MD_SKIP_MNEMONIC, "I" },
        { MD_DEFAULT_INFORMATION, "Informações" },
        { MD_DEFAULT_CONFIRM, "Confirmar" },
        { MD_DEFAULT_ERROR, "Erro" },
        { MD_DEFAULT_CRITICAL, "Crítico" },
        { MD_YES, "Sim" },
        { MD_YES_MNEMONIC, "S" },
        { MD_NO, "Não" },
        { MD_NO_MNEMONIC, "N" },
        { DD_DETAILS_EXPANDED, "&Detalhes <<" },
        { DD_DETAILS_COLLAPSED, "&Detalhes >>" },
        { ED_DEFAULT_MESSAGE, "Ocorreu um erro. Clique em Detalhes para obter informações que podem ser úteis ao diagnosticar ou relatar este problema." },
        { ED_DEFAULT_TITLE, "Erro" },
        { ED_TRACE_SINGLE, "Rastreamento de Pilha de &Exceções:" },
        { ED_TRACE_MULTIPLE, "Rastreamento de Pilha de &Exceções {0} de {1}:" },
        { ED_PREVIOUS, "< &Anterior" },
        { ED_NEXT, "&Próximo >" }
    };
}
