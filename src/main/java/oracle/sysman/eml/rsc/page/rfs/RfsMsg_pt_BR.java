/*
 * Holds the Brazilian Portuguese display strings for the remote file browsing page as a
 * ListResourceBundle. getBundle loads this class only for language pt with country BR.
 * Locale("pt", "BR") tries pt_BR first and finds it, while Locale("pt", "PT") tries pt_PT, pt and
 * then the base bundle and never reaches it. The bundle reads getContents once into an internal
 * map on the first lookup. Keys missing here fall through to the parent bundle.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * Created reflectively by getBundle, which builds the class name from the base name plus the pt_BR
 * suffix. The class must therefore stay public with its implicit public no-argument constructor,
 * and keep this name.
 */
public class RfsMsg_pt_BR extends ListResourceBundle {

    /**
     * Each inner array is a key followed by its String value, with accented letters written as
     * Unicode escapes so the source stays ASCII. Several values are split across + and folded into
     * one constant with nothing inserted at the join. The space that separates words at a join
     * must sit inside a literal, as at the end of the first SPEC_CREDS_INVALID piece. "100.000" in
     * OPERATION_TIMED_OUT is fixed text, not a formatted number. The {0} slots in LAST_MODIFIED,
     * MAX_FILES_LIMIT_HIT and DIR_DOESNT_EXIST come back unfilled.
     */
    static final Object[][] contents = new Object[][]{
                                                      {
                                                          "DEF_HEADER", "Procurar e Selecionar: Arquivo ou Diret\u00F3rio"
                                                      },
                                                      {
                                                          "PATH", "Caminho"
                                                      },
                                                      {
                                                          "FILE_NAME", "Nome"
                                                      },
                                                      {
                                                          "OWNER", "Propriet\u00E1rio"
                                                      },
                                                      {
                                                          "GROUP", "Grupo"
                                                      },
                                                      {
                                                          "SIZE", "Tamanho (KB)"
                                                      },
                                                      {
                                                          "LAST_MODIFIED", "Hor\u00E1rio da \u00DAltima Modifica\u00E7\u00E3o {0}"
                                                      },
                                                      {
                                                          "WINDOWS_MY_COMPUTER", "Meu Computador"
                                                      },
                                                      {
                                                          "FILE_TYPE_FOLDER_UNIX", "Diret\u00F3rio"
                                                      },
                                                      {
                                                          "FILE_TYPE_FOLDER_WINDOWS", "Pasta de Arquivos"
                                                      },
                                                      {
                                                          "FILE_TYPE_DEFAULT", "Arquivo"
                                                      },
                                                      {
                                                          "FILE_TYPE_DOC", "Documento do Microsoft Word"
                                                      },
                                                      {
                                                          "FILE_TYPE_HTML", "Arquivo HTML"
                                                      },
                                                      {
                                                          "FILE_TYPE_JPG", "Imagem"
                                                      },
                                                      {
                                                          "FILE_TYPE_LINK", "Link"
                                                      },
                                                      {
                                                          "FILE_TYPE_PDF", "Documento do Adobe Acrobat"
                                                      },
                                                      {
                                                          "FILE_TYPE_PPT", "Apresenta\u00E7\u00E3o no Microsoft PowerPoint"
                                                      },
                                                      {
                                                          "FILE_TYPE_TXT", "Documento de Texto"
                                                      },
                                                      {
                                                          "FILE_TYPE_XLS", "Planilha do Microsoft Excel"
                                                      },
                                                      {
                                                          "FILE_TYPE_ZIP", "Archive Compactado"
                                                      },
                                                      {
                                                          "SPEC_CREDS_INVALID",
                                                          "As credenciais do host especificadas s\u00E3o inv\u00E1lidas. Usando Credenciais " +
                                                          "Preferenciais para esse host."
                                                      },
                                                      {
                                                          "PREF_CREDS_NOT_FOUND",
                                                          "As credenciais do host especificadas s\u00E3o inv\u00E1lidas. " +
                                                          "As Credenciais Preferenciais n\u00E3o foram configuradas para esse host."
                                                      },
                                                      {
                                                          "NO_DIRS_FOUND", "(Nenhum diret\u00F3rio encontrado.)"
                                                      },
                                                      {
                                                          "NO_FILES_OR_DIRS_FOUND", "(Nenhum arquivo nem diret\u00F3rio encontrado.)"
                                                      },
                                                      {
                                                          "MAX_FILES_LIMIT_HIT",
                                                          "H\u00E1 mais arquivos que {0} exibidos. Use \"Pesquisar\" para refinar a lista."
                                                      },
                                                      {
                                                          "SEARCH_TIP", "Use *, % ou _ como caracteres-curinga"
                                                      },
                                                      {
                                                          "CLICK_OK_AND_RELAUNCH",
                                                          "Clique em OK para fechar a janela. Atualize a p\u00E1gina de chamada " +
                                                          "antes de acessar a P\u00E1gina de Seletor de Arquivos Remotos novamente."
                                                      },
                                                      {
                                                          "OPERATION_TIMED_OUT",
                                                          "Opera\u00E7\u00E3o sofreu timeout. Poss\u00EDveis raz\u00F5es: " +
                                                          "1) O diret\u00F3rio est\u00E1 apontando para uma montagem NFS desatualizada. " +
                                                          "2) O diret\u00F3rio cont\u00E9m um n\u00FAmero muito grande " +
                                                          "de arquivos (mais que 100.000 arquivos)."
                                                      },
                                                      {
                                                          "DIR_DOESNT_EXIST",
                                                          "O diret\u00F3rio {0} n\u00E3o existe. Ele pode ter sido deletado " +
                                                          "desde que a p\u00E1gina foi exibida da \u00FAltima vez."
                                                      }
    };

    /**
     * The only method a ListResourceBundle subclass must supply. While loading, a null key or
     * value throws NullPointerException, and a repeated key keeps the later value. handleGetKeySet
     * yields exactly these keys.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table rather than a new array. Every value is a String, so
        // getString succeeds for each key listed. getStringArray would throw ClassCastException.
        return contents;
    }
}
