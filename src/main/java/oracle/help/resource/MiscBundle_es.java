/*
 * Provides the Spanish strings for the MiscBundle family. ResourceBundle.getBundle selects this
 * class for a locale whose language is es and serves its values to callers key by key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The class extends ListResourceBundle, so its strings are compiled code. getBundle's default
 * search tries a class of this name before it looks for a properties file with the same name.
 */
public class MiscBundle_es extends ListResourceBundle
{
  /**
   * Key matching is exact and case-sensitive: a request for "find.Next" would not match the
   * "find.next" row and would fall through to the parent bundle.
   */
  private Object _contents[][] = {
    {"edit.title", "&Editar"},
    {"edit.copy", "&CCopiar"},
    {"edit.fontSize", "&FTamaño de la Fuente"},
    {"edit.increase", "&AAumentar"},
    {"edit.decrease", "&RReducir"},
    {"edit.selectAll", "Seleccionar &Todo"},
    {"edit.find", "&Buscar"},
    {"edit.zoomin", "Acercar"},
    {"edit.zoomout", "Alejar"},

    {"find.title", "Buscar"},
    {"find.prompt", "Bus&car:"}, 
    {"find.case", "&Sensible a Mayúsculas/Minúsculas"}, 
    {"find.backwards", "Buscar hacia A&trás"}, 
    {"find.direction", "Dirección"}, 
    {"find.finished", "Se ha terminado de buscar el tema."},    
    {"find.up", "A&rriba"},
    {"find.down", "Aba&jo"},
    {"find.next", "&Buscar Siguiente"}, 
    {"find.mark", "&Marcar Todo"},
    {"find.close", "&Cerrar"},

    {"location.prompt", "Ubicación:"},
    {"location.goto", "Ir"},

    {"addfavoriteitem.addtofavorites", "&Agregar a Favoritos"},
    {"addfavoriteitem.addtofavoritesdot", "&Agregar a Favoritos..."},
    {"addfavoriteitem.topicname", "Nombre del &Tema:"},
    {"addfavoriteitem.createin", "&Crear en:"},
    {"addfavoriteitem.rename", "Cambiar Nombre"},
    {"addfavoriteitem.renamedot", "&Cambiar Nombre..."},
    {"addfavoriteitem.delete", "&Suprimir"},
    {"addfavoriteitem.newfolder", "Nueva Carpeta"},
    {"addfavoriteitem.newfolderdot", "&Nueva Carpeta..."},
    {"addfavoriteitem.foldername", "Nombre de la &Carpeta:"},

    {"addfavoriteitem.favorites", "Favoritos"},
    {"addfavoriteitem.nolongerexists", "Ya no existe el elemento favorito. ¿Desea suprimirlo?"},

    {"icebrowser.untitleddocument", "Documento sin Título"},

    {"glossary.glossary", "Glosario"},
    {"cancel", "&Cancelar"}
  };
  @Override
  public Object[][] getContents()
  {
    // Exposes the rows for the one-time load that ListResourceBundle performs on first lookup.
    return _contents;
  }
}
