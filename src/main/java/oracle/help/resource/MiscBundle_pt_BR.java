/*
 * Supplies the Brazilian Portuguese labels for the edit, find, location, favorites, glossary and
 * cancel texts as key/value rows. ResourceBundle.getBundle selects this class by its _pt_BR
 * suffix, and the inherited ListResourceBundle code calls getContents and indexes the rows by key.
 * For example, getString("find.title") returns "Localizar".
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Lookups match keys exactly and are case-sensitive. A key missing here is searched in the parent
 * bundle, and getObject throws MissingResourceException if no bundle in the chain has it.
 */
public class MiscBundle_pt_BR extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // Returns the field itself, not a copy, so the array must not be changed after
    // ListResourceBundle builds its lookup table from it.
    return _contents;
  }

  /**
   * Each row holds exactly a key and a value, and neither may be null, because ListResourceBundle
   * rejects null entries with a NullPointerException. Values are returned as written, including
   * any & characters, which this class does not interpret. Being an instance field, it is filled
   * during construction, before any lookup can reach getContents.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "&Editar"},
        {"edit.copy",                "&CCopiar"},
        {"edit.fontSize",            "&TTamanho da Fonte"},
        {"edit.increase",            "&AAumentar"},
        {"edit.decrease",            "&DDiminuir"},
        {"edit.selectAll",           "Selecionar &Tudo"},
        {"edit.find",                "&Localizar"},
        {"edit.zoomin",              "Mais Zoom"},
        {"edit.zoomout",             "Menos Zoom"},
        
        {"find.title",               "Localizar"},
        {"find.prompt",              "O que &Localizar:"},
        {"find.case",                "&Distinção entre maiúsculas e minúsculas"},
        {"find.backwards",           "&Pesquisar para trás"},
        {"find.direction",           "Direção"},
        {"find.finished",            "Finalizada a pesquisa do tópico."},
        {"find.up",                  "&Para Cima"},
        {"find.down",                "Para &Baixo"},
        {"find.next",                "&Localizar Próximo"},
        {"find.mark",                "&Marcar Tudo"},
        {"find.close",               "&Fechar"},
        
        {"location.prompt",          "Localização:"},
        {"location.goto",            "Ir"},
        
        {"addfavoriteitem.addtofavorites", "Adicionar aos &Favoritos"},
        {"addfavoriteitem.addtofavoritesdot", "Adicionar aos &Favoritos..."},
        {"addfavoriteitem.topicname",      "Nome do &tópico:"},
        {"addfavoriteitem.createin",       "&Criar em:"},
        {"addfavoriteitem.rename",          "Renomear"},
        {"addfavoriteitem.renamedot",         "&Renomear..."},
        {"addfavoriteitem.delete",         "&Deletar"},
        {"addfavoriteitem.newfolder",      "Nova Pasta"},
        {"addfavoriteitem.newfolderdot",      "&Nova Pasta..."},
        {"addfavoriteitem.foldername",     "Nome da &pasta:"},
        {"addfavoriteitem.favorites",      "Favoritos"},
        {"addfavoriteitem.nolongerexists", "O item de favoritos não existe mais. Gostaria de deletá-lo?"},
        
        {"icebrowser.untitleddocument","Documento sem Título"},
        
        {"glossary.glossary","Glossário"},

        {"cancel","&Cancelar"}
    };

}
