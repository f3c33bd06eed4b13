/*
 * Portuguese (pt) labels for the 37 shared keys, delivered via ListResourceBundle, which getBundle
 * chooses for Portuguese locales. The pair table is loaded into a map on first access, and missing
 * keys fall back to the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Must remain public with an accessible no-argument constructor so ResourceBundle can instantiate
 * it.
 */
public class MiscBundle_pt extends ListResourceBundle 
{
  private Object[][] _contents = {
    { "edit.title",                  "&Editar" },
    { "edit.copy",                   "&CCopiar" },
    { "edit.fontSize",               "&STamanho do Tipo de Letra" },
    { "edit.increase",               "&MAumentar" },
    { "edit.decrease",               "&DDiminuir" },
    { "edit.selectAll",              "Seleccion&ar Todos" },
    { "edit.find",                   "E&ncontrar" },
    { "edit.zoomin",                 "Aproximar" },
    { "edit.zoomout",                "Afastar" },

    { "find.title",                  "Encontrar" },
    { "find.prompt",                 "E&ncontrar:" },
    { "find.case",                   "Sens\u00edvel a mai\u00fas&culas/min\u00fasculas" },
    { "find.backwards",              "P&esquisar para tr\u00e1s" },
    { "find.direction",              "Direc\u00e7\u00e3o" },
    { "find.finished",               "A pesquisa do t\u00f3pico foi conclu\u00edda." },
    { "find.up",                     "Para &Cima" },
    { "find.down",                   "Para &Baixo" },
    { "find.next",                   "Encontrar &Seguinte" },
    { "find.mark",                   "&Marcar Todos" },
    { "find.close",                  "&Fechar" },

    { "location.prompt",             "Localiza\u00e7\u00e3o:" },
    { "location.goto",               "Ir" },

    { "addfavoriteitem.addtofavorites",    "Acrescentar aos Favori&tos" },
    { "addfavoriteitem.addtofavoritesdot", "Acrescentar aos Favori&tos..." },
    { "addfavoriteitem.topicname",         "Nome do &t\u00f3pico:" },
    { "addfavoriteitem.createin",          "&Criar em:" },

    { "addfavoriteitem.rename",            "Renomear" },
    { "addfavoriteitem.renamedot",         "&Renomear..." },
    { "addfavoriteitem.delete",            "&Apagar" },
    { "addfavoriteitem.newfolder",         "Nova Pasta" },
    { "addfavoriteitem.newfolderdot",      "&Nova Pasta..." },
    { "addfavoriteitem.foldername",        "N&ome da pasta:" },
    { "addfavoriteitem.favorites",         "Favoritos" },
    { "addfavoriteitem.nolongerexists",    "O item favorito j\u00e1 n\u00e3o existe. Pretende apag\u00e1-lo?" },

    { "icebrowser.untitleddocument", "Documento sem T\u00edtulo" },

    { "glossary.glossary",           "Gloss\u00e1rio" },

    { "cancel",                      "&Cancelar" }
  };
  
  /**
   * The same mutable array is returned on each call; later changes to it do not affect lookups,
   * because the bundle copies the rows once.
   */
  public Object[][] getContents()
  {
    // Lookups key on the String in column 0, so a typo in a key here makes that entry unreachable
    // and the lookup resolves through the parent instead.
    return _contents;
  }

}
