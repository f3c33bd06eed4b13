/*
 * Supplies Spanish text for class-loader errors, warnings, diagnostic reports and trace-option
 * help as a ListResourceBundle keyed by dotted string identifiers. A single static table pairs
 * each key with a message pattern, and getContents hands that table to the ListResourceBundle
 * machinery, which builds its key lookup from it. The standard ResourceBundle lookup picks this
 * class for a Spanish locale by its _es name suffix, and any key missing here falls back to a
 * parent bundle in the chain if one is found. The numbered placeholders are filled wherever a
 * message is formatted, so each argument's count and order must match those used for the same key
 * in other language bundles.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**  Resource bundle containing the Spanish translation of exception and 
 *   system messages.<P>
 */
public class ClassLoadText_es
    extends ListResourceBundle {

    /**
     * Each row is a key and pattern pair, and the key must be a String. Patterns follow
     * java.text.MessageFormat syntax, so a doubled apostrophe such as ''system'' yields one
     * literal quote, while a lone quote would start a quoted section and leave later placeholders
     * unfilled. The newline and tab escapes and padded labels line up the multi-line reports;
     * invalid.class takes nine arguments, {0} through {8}. Some values are fragments:
     * extension.not.reachable.existing.import ends mid-phrase and existing.import continues it,
     * and the rows holding only a period or ". Encontrado en:" close the extension.not.reachable
     * sentences.
     */
    private static final Object text[][] = {
        {"no.loaded.classes",
         "No se ha podido acceder a las clases cargadas."},

        {"no.loaded.packages",
         "No se ha podido acceder a los paquetes cargados."},

        {"sealed.previously",
         "{1} ha cerrado el paquete {0}, por lo que puede que las clases de ese paquete no se hayan cargado desde {2}."},

        {"not.sealed",
         "El origen de c\u00f3digo original (probablemente {1}) no ha cerrado el paquete {0}, pero est\u00e1 marcado como cerrado por {2}."},

        {"code.source.filter",
         "Los nombres de cargador no se pueden utilizar como filtros de origen de c\u00f3digo -- \"{0}\" se ignorar\u00e1."},

        {"version.too.long",
        "El n\u00famero de versi\u00f3n \"{0}\" no es v\u00e1lido: Contiene componentes con demasiados d\u00edgitos."},

        {"version.non.digit",
        "El n\u00famero de versi\u00f3n \"{0}\" no es v\u00e1lido: Contiene un car\u00e1cter que no es un d\u00edgito donde se necesitan d\u00edgitos."},

        {"version.both",
        "El n\u00famero de versi\u00f3n \"{0}\" no es v\u00e1lido: No puede ser una versi\u00f3n de parche y una etapa a la vez."},

        {"loader.commit.order",
        "Se debe confirmar en primer lugar el cargador principal. Se ha obtenido \"{0}\"."},

        {"loader.replace",
         "No se ha podido sustituir el cargador de clase ''system''. Si importa, reinicie con la propiedad del sistema \"java.system.class.loader={0}\"."},

        {"loader.name.invalid",
        "ClassLoader \"{0}\" (de {1}): El car\u00e1cter '':'' est\u00e1 reservado en nombres de cargador."},

        {"loader.already.exists",
        "ClassLoader \"{0}\" (de {1}): Ya existe un cargador con este nombre y versi\u00f3n, de {2}."},

        {"loader.closed",
         "ClassLoader \"{0}\" (de {1}): Este cargador se ha cerrado y no debe estar en uso."},

        {"loader.wrong.scope",
         "ClassLoader \"{0}\" (de {1}): Ya existe un cargador con este nombre en un \u00e1mbito diferente (original: {2}, nuevo: {3})."},

        {"loader.invalid.origin",
         "ClassLoader \"{0}\" (de {1}): El \u00e1mbito de configuraci\u00f3n no coincide con el \u00e1mbito de origen \"{2}\". P\u00f3ngase en contacto con Luis Moreno para obtener m\u00e1s informaci\u00f3n."},

        {"loader.invalid.config",
         "ClassLoader \"{0}\" (de {1}): No se ha configurado para aceptar \"{2}\". P\u00f3ngase en contacto con Luis Moreno para obtener m\u00e1s informaci\u00f3n."},

        {"loader.import.self",
         "ClassLoader \"{0}\" (de {1}): Un cargador no debe importarse a s\u00ed mismo."},

        {"loader.import.self.via.parent",
         "ClassLoader \"{0}\" (de {1}): Un cargador no debe importarse a s\u00ed mismo indirectamente como principal de un cargador importado (\"{2}\")."},

        {"loader.import.self.via.import",
         "ClassLoader \"{0}\" (de {1}): Un cargador no debe importarse a s\u00ed mismo indirectamente como importaci\u00f3n de un cargador importado (\"{2}\")."},

        {"loader.import.non.shared",
         "ClassLoader \"{0}\" (de {1}): Se ha intentado importar el cargador no compartido \"{2}\". S\u00f3lo se pueden importar los cargadores compartidos."},

        {"loader.import.parent.not.committed",
         "ClassLoader \"{0}\" (de {1}): S\u00f3lo los cargadores confirmados se pueden utilizar para heredar importaciones. Se ha transferido \"{2}\"."},

        {"loader.committed",
         "ClassLoader \"{0}\" (de {1}): Se ha intentado {2} despu\u00e9s de una consulta de recursos o clases."},

        {"non.standard.search-policy",
        "ClassLoader \"{0}\" (de {1}): Se ha intentado agregar un origen de c\u00f3digo a un cargador confirmado con una pol\u00edtica de b\u00fasqueda no est\u00e1ndar."},

        {"invalid-code-source",
         "ClassLoader \"{0}\" (de {1}): Se ha intentado agregar un origen de c\u00f3digo duplicado a un cargador confirmado."},

        {"invalid-native-code-source",
         "ClassLoader \"{0}\" (de {1}): Se ha intentado agregar un origen de c\u00f3digo nativo duplicado a un cargador confirmado."},

        {"loader.parent.null",
         "ClassLoader \"{0}\" (de {1}): Este cargador no debe tener un principal nulo."},

        {"loader.parent.lower.scope",
         "ClassLoader \"{0}\" (de {1}): Un cargador no puede tener un principal de un \u00e1mbito inferior. Se ha transferido \"{2}\"."},

        {"loader.parent.shared",
         "ClassLoader \"{0}\" (de {1}): Un cargador no compartido no puede tener un cargador compartido como principal. Se ha transferido \"{2}\"."},

        {"loader.parent.non.shared",
         "ClassLoader \"{0}\" (de {1}): Un cargador compartido s\u00f3lo puede tener un principal no compartido que es el cargador del sistema o superior. Se ha transferido \"{2}\"."},

        {"extension.name.missing",
         "Falta el atributo {0}-Extension-Name del manifiesto de {1}."},

        {"external.classes",
         "Se ha procesado el contenido de {0}."},

        {"code.source.not.subscribed",
         "ClassLoader \"{0}\" no est\u00e1 suscrito a {1}."},

        {"invalid.class",
         "{0}\n\n\t  Clase no v\u00e1lida: {1}\n\t         Cargador: {2}\n\t    Origen de C\u00f3digo: {3}\n\t  Configuraci\u00f3n: {4}\n\n\tClase Dependiente: {5}\n\t         Cargador: {6}\n\t    Origen de C\u00f3digo: {7}\n\t  Configuraci\u00f3n: {8}\n"},

        {"found.newer.class.version",
        "\tEsta clase se ha compilado para una nueva versi\u00f3n de JRE. Versi\u00f3n esperada {0}, encontrada {1}."},

        {"found.older.class.version",
        "\tEsta clase se ha compilado para una versi\u00f3n anterior de JRE. Versi\u00f3n esperada {0}, encontrada {1}."},

        {"original.class.same.loader",
         "\tLa instancia de clase original tambi\u00e9n se ha definido en {0}."},

        {"original.class.imported",
        "\tLa instancia de clase original se ha definido en la biblioteca compartida {0} y {1} importa ese cargador. Esto puede ser un problema de orden de b\u00fasqueda."},

        {"original.class.not.imported",
        "\tLa instancia de clase original se ha definido en la biblioteca compartida {0} y {1} no importa ese cargador pero puede que necesite hacerlo."},

        {"original.class",
         "\tLa instancia de clase original se ha definido mediante:\n\n\t         Cargador: {0}\n\t    Origen de C\u00f3digo: {1}\n\t  Configuraci\u00f3n: {2}\n"},

        {"missing.class",
         "\n\n\t  Falta la clase: {0}\n\n\tClase Dependiente: {1}\n\t         Cargador: {2}\n\t    Origen de C\u00f3digo: {3}\n\t  Configuraci\u00f3n: {4}\n"},

        {"missing.class.dynamic",
         "\n\n\t  Falta la clase: {0}\n\n\tClase Dependiente: {1}\n\t         Cargador: {2}\n\t    Origen del C\u00f3digo: {3}\n\t  Configuraci\u00f3n: {4}\n\nEsta carga se ha iniciado en {5} mediante el m\u00e9todo {6}.\n"},

        {"missing.class.not.available",
        "La clase que falta no est\u00e1 disponible desde ning\u00fan origen de c\u00f3digo o cargador del sistema."},

        {"missing.class.available",
         "La clase que falta est\u00e1 disponible en las siguientes ubicaciones:\n"},

        {"numbered.code.source",
         "\n\t{0}. Origen de C\u00f3digo: {1}\n"},

        {"code.source.not.used",
        "\t   Este origen de c\u00f3digo no est\u00e1 en uso por ning\u00fan cargador.\n"},

        {"code.source.boot",
        "\t   Las clases de este origen de c\u00f3digo deben estar disponibles para este cargador. Intente iniciar con -Dscan.boot.transfer=true.\n"},

        {"code.source.used.by",
         " \t   Este origen de c\u00f3digo est\u00e1 disponible en el cargador {0}. {1}\n"},

        {"missing.class.for.name.thread.context",
        "\u00c9ste es el cargador de contexto del thread actual y parece que se ha utilizado Class.forName() para cargar la clase dependiente. Si un cargador no se ha transferido de forma expl\u00edcita a Class.forName(), intente transferir el resultado de llamar a Thread.currentThread().getContextClassLoader().\n"},

        {"missing.class.child.loader",
         "Es un secundario del cargador dependiente {1}.\n"},

        {"missing.app.class.shared.loader",
         "Esta biblioteca compartida se puede importar con la aplicaci\u00f3n  \"{0}\".\n"},

        {"missing.main.class.shared.loader",
        "Esta biblioteca compartida puede estar visible para el cargador \"{0}\" si se modifica el descriptor de inicio.\n"},

        {"extension.not.satisfied",
        "No se ha podido solucionar una dependencia de extensi\u00f3n:\n\n\t   Dependencia: {0}\n\t       Cargador: {1}\n\t  Origen de C\u00f3digo: {2}\n\tConfiguraci\u00f3n: {3}\n\n"},

        {"extension.not.found",
         "No se ha encontrado ninguna extensi\u00f3n con este nombre."},

        {"extension.not.reachable",
         "Se ha encontrado una extensi\u00f3n coincidente pero no es accesible desde el cargador actual"},

        {"extension.not.reachable.non.matching",
         "Se ha encontrado una extensi\u00f3n que no coincide pero no es accesible desde el cargador actual"},

        {"extension.not.reachable.secure",
         "."},

        {"extension.not.reachable.non.secure",
         ". Encontrado en:\n"},

        {"extension.not.reachable.loader.order",
        "Se ha encontrado una extensi\u00f3n coincidente pero no es accesible desde el cargador actual debido al orden de b\u00fasqueda del cargador. M\u00e1scara de:\n"},

        {"extension.not.reachable.source.order",
        "Se ha encontrado una extensi\u00f3n coincidente pero no es accesible en el cargador actual debido al orden de origen de c\u00f3digo. M\u00e1scara de:\n"},

        {"extension.not.reachable.existing.import",
         "Se ha encontrado una extensi\u00f3n coincidente en la biblioteca"},

        {"existing.import",
         "compartida {0}, pero no estar\u00e1 visible si se importa ya que {1} ya est\u00e1 importado."},

        {"extension.not.reachable.import",
         "Se ha encontrado una extensi\u00f3n coincidente en la biblioteca"},

        {"existing.code.source",
         "compartida {0}, pero no estar\u00e1 visible si se importa. Con m\u00e1scara de:\n"},

        {"extension.spec-version.missing",
         "Falta la versi\u00f3n de especificaci\u00f3n de:\n"},

        {"extension.vendor-id.missing",
         "Falta el identificador de proveedor de implementaci\u00f3n de:\n"},

        {"extension.impl-version.missing",
         "Falta la versi\u00f3n de implementaci\u00f3n de:\n"},

        {"extension.invalid.spec-version",
         "Versi\u00f3n de especificaci\u00f3n no v\u00e1lida en:\n"},

        {"extension.specification.upgrade",
         "Necesita actualizar la especificaci\u00f3n:\n"},

        {"extension.invalid.impl-version",
         "Versi\u00f3n de implementaci\u00f3n no v\u00e1lida en:\n"},

        {"extension.implementation.upgrade",
         "Necesita actualizar la implementaci\u00f3n de:\n"},

        {"extension.vendor.switch",
         "Necesita cambiar de proveedor:\n"},

        {"extension.description",
        "\n\t    Extensi\u00f3n: {0}\n\t       Cargador: {1}\n\t  Origen de C\u00f3digo: {2}\n\tConfiguraci\u00f3n: {3}\n"},

        {"loader.code.source.description",
         "\n\t       Cargador: {0}\n\t  Origen de C\u00f3digo: {1}\n\tConfiguraci\u00f3n: {2}\n"},

        {"masked.extension",
         "\nLa extensi\u00f3n compatible es:\n"},

        {"code.source.description",
         "\n\t  Origen de C\u00f3digo: {0}\n\tConfiguraci\u00f3n: {1}\n"},

        {"extension.url",
         "\nLa extensi\u00f3n necesaria debe estar disponible en {0}."},

        {"unsupported.option",
         "Opci\u00f3n no soportada para {0}: \"{1}\""},

        {"trace.usage.0",
         "\nEl valor de propiedad \"{0}\" soporta la siguiente sintaxis:\n\n    <opci\u00f3n>[+<opci\u00f3n>...]\n\ndonde <opci\u00f3n> especifica eventos que se van a rastrear, ''?'' o ''help'' para mostrar\neste mensaje, o ''time'', ''thread'', ''stack'', ''xstack'' para anotar cada\nevento rastreado. Los eventos se especifican con la siguiente sintaxis:\n\n    <evento>[[:<filtro-cadena>[,<filtro-cadena>]] | [~<filtro-patr\u00f3n >]]\n\ndonde <evento> es cualquiera de los siguientes:\n\n    ''all'' para todos los eventos (''none'' para desactivar).\n\n    ''class'' para todos los eventos de b\u00fasqueda de clases. Para obtener eventos espec\u00edficos:\n\n       class-defined\n       class-found\n       class-not-found\n       class-error\n\n    ''resource'' para todos los eventos de b\u00fasqueda de recursos. Para obtener eventos espec\u00edficos:\n\n       resource-found\n       resource-not-found\n\n    ''code-source'' para todos los eventos de origen de c\u00f3digo. Para obtener eventos espec\u00edficos:\n\n       code-source-create\n       code-source-manifest\n       code-source-state\n       code-source-dependency\n       code-source-dependency-satisfied\n       code-source-dependency-not-satisfied\n       code-source-destroy\n\n    ''loader'' para todos los eventos de cargador. Para obtener eventos espec\u00edficos:\n\n       loader-create\n       loader-commit\n       loader-close\n       loader-destroy\n       loader-finalize\n\nSe soportan los siguientes tipos de filtros:\n\n    1. Coincidencia exacta. S\u00f3lo se rastrea si el nombre o la ruta de acceso coinciden\n       exactamente con la cadena especificada. Por ejemplo:\n\n           -D{0}=class:com.acme.Dynamite\n\n       rastrear\u00e1 la carga de la clase \"com.acme.Dynamite\".\n\n    2. Coincidencia de prefijo. Como la coincidencia exacta, pero se puede utilizar un ''*'' final para tratar\n       la cadena como prefijo:\n\n           -D{0}=class-not-found:com.acme.*\n\n       rastrear\u00e1 eventos de b\u00fasqueda de clases del paquete \"com.acme\"\n       que den como resultado un error de no encontrado.\n\n    3. Coincidencia de sufijo. Como la coincidencia exacta, pero se puede utilizar un ''*'' inicial para tratar\n       la cadena como sufijo:\n\n           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n       rastrear\u00e1 los eventos code-source-create para obtener rutas de acceso que terminen en \"foo.jar\"\n       o \"bar.jar\".\n\n    4. Coincidencia de cargador. Si la cadena de filtro empieza por \"loader.\", el\n       resto de la cadena se tratar\u00e1 como un nombre de cargador:\n\n           -D{0}=class:loader.api\n\n       rastrear\u00e1 la carga de clases realizada por el cargador \"api\". Tenga en cuenta\n       que esta opci\u00f3n no funciona como un filtro de origen de c\u00f3digo.\n\nSi utiliza el separador \"~\" en lugar de \":\" el filtro se interpreta\ncomo expresi\u00f3n normal."},

        {"trace.usage.1",
         "\nToda la salida activada por la propiedad \"{0}\" se escribe en el registrador\nde carga de clase en Level.INFO. Se puede activar una salida adicional ajustando el\nnivel de log con la propiedad \"{1}\":\n\n    ''off''         Para suprimir todos los mensajes.\n    ''severe''      Para ver s\u00f3lo mensajes en Level.SEVERE.\n    ''warning''     Para ver s\u00f3lo mensajes en Level.WARNING o superior.\n    ''info''        Para ver s\u00f3lo mensajes en Level.INFO o superior.\n    ''config''      Para ver s\u00f3lo mensajes en Level.CONFIG o superior (valor por defecto).\n    ''fine''        Para ver s\u00f3lo mensajes en Level.FINE o superior.\n    ''finer''       Para ver s\u00f3lo mensajes en Level.FINER o superior.\n    ''finest''      Para ver s\u00f3lo mensajes en Level.FINEST o superior.\n    ''all''         Para ver todos los mensajes.\n\nLa salida del log se escribe en System.out, pero se puede redireccionar a un archivo\nespecificando una ruta de acceso con la propiedad \"{2}\".\n\nLa propiedad \"{4}\" se puede utilizar para asignar un nombre a la subclase oracle.classloader.query.Query\nque se ejecutar\u00e1 al terminar el inicio del sistema. Los resultados de la consulta se\nescriben en el registrador de carga de clase. Se pueden transferir argumentos a la consulta agregando\n(arg0,arg1,...) al nombre de clase. Por ejemplo, la consulta DuplicateCodeSources se puede\nllamar con un argumento \"-digest\":\n\n    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\nTenga en cuenta que el uso de par\u00e9ntesis puede necesitar que el valor est\u00e9 entrecomillado.\n\nPor comodidad, puede que el nombre del paquete se borre para las clases del paquete anterior.\nSe pueden especificar varias consultas separ\u00e1ndolas con el car\u00e1cter ''+'':\n\n    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\nLas consultas tambi\u00e9n se pueden ejecutar antes de transferir el control a system main()\nutilizando \"{3}\" en lugar de \"{4}\".\n\nPara ver todas las consultas incorporadas, utilice \"?\" o \"list\" como valor de propiedad.\n"},

        {"comparison.error",
         "Se ha obtenido {0} al comparar {1} y {2}."},

        {"visible.ignore",
        "Ignorando entrada {0}: El origen de c\u00f3digo {1} ya est\u00e1 visible en la ruta de acceso de b\u00fasqueda de {2}."},

        {"equal.visible",
        "Se ha ignorado el origen de c\u00f3digo {0} (de {1}). Es una copia de {2}, que ya est\u00e1 visible en la ruta de acceso de b\u00fasqueda del cargador {3}."},

        {"equal.not.visible",
        "Se ha sustituido el origen de c\u00f3digo {0} (de {1}). Es una copia de {2}, que se utilizar\u00e1 en su lugar en el cargador {3}."},

        {"not.equal.visible",
        "El origen de c\u00f3digo {0} (de {1}) tiene el mismo nombre de archivo pero no es id\u00e9ntico a {2}. Si contiene distintas versiones de las mismas clases, se enmascarar\u00e1 ya que el \u00faltimo ya est\u00e1 visible en la ruta de acceso de b\u00fasqueda del cargador {3}."},

        {"not.equal.not.visible",
        "El origen de c\u00f3digo {0} (de {1}) tiene el mismo nombre de archivo pero no es id\u00e9ntico a {2}. Se ha agregado al cargador {3}."},
     };

    /**
     * Returns the static table to ListResourceBundle, which builds its key lookup from it, so
     * every message this bundle can supply comes from that table. Adding a message only means
     * adding a row to text; no other member lists the keys.
     */
    public Object[][] getContents() { return text; }

}
