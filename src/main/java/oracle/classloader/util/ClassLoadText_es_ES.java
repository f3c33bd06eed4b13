/*
 * Supplies the Spanish (Spain) text for the class-loading diagnostics as a fixed table of
 * key/message pairs that java.util.ResourceBundle serves on lookup. The class-name suffix follows
 * the ResourceBundle naming rule, so ResourceBundle.getBundle can select this class when the
 * requested locale is es_ES. ListResourceBundle calls getContents to build its key lookup and then
 * answers getString or getObject by key. A key missing here is looked up in the parent bundle, if
 * ResourceBundle has linked one. Each value is a pattern whose {n} markers name argument
 * positions, so the key order in the table has no effect.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * Each inner pair is {String key, String message}, and ListResourceBundle rejects a null key or
 * value with a NullPointerException when it loads the table. If the same key appeared twice, only
 * one of the two messages could be returned for it. Apostrophes are written doubled, as in
 * ''system'' or '':''. The doubled form follows java.text.MessageFormat quoting, so a formatted
 * message shows a single quote. A lone apostrophe would instead start a quoted run and hide the
 * {n} markers after it. Some values, such as the one-character "." entry, are fragments rather
 * than whole sentences.
 */
public class ClassLoadText_es_ES extends ListResourceBundle
{
	/* The data associated with this locale. */
	private static final Object data[][] =
	{
		{"no.loaded.classes", "No se ha podido acceder a las clases cargadas."},

		{"no.loaded.packages", "No se ha podido acceder a los paquetes cargados."},

		{"sealed.previously", "{1} ha cerrado el paquete {0}, por lo que " +
			"puede que las clases de ese paquete no se hayan cargado desde {2}."},

		{"not.sealed", "El origen de código original (probablemente {1}) no " +
			"ha cerrado el paquete {0}, pero está marcado como cerrado por {2}."},

		{"code.source.filter", 
		 "Los nombres de cargador no se pueden utilizar como filtros de " +
			"origen de código -- \"{0}\" se ignorará."},

		{"version.too.long", "El número de versión \"{0}\" no es válido: " +
			"Contiene componentes con demasiados dígitos."},

		{"version.non.digit", "El número de versión \"{0}\" no es válido: " +
			"Contiene un carácter que no es un dígito donde se necesitan dígitos."},

		{"version.both", "El número de versión \"{0}\" no es válido: " +
			"No puede ser una versión de parche y una etapa a la vez."},

		{"loader.commit.order", "Se debe confirmar en primer lugar el " +
			"cargador principal. Se ha obtenido \"{0}\"."},

		{"loader.replace", "No se ha podido sustituir el cargador de clase " +
			"''system''. Si importa, reinicie con la propiedad del sistema " +
			"\"java.system.class.loader={0}\"."},

		{"loader.name.invalid", "ClassLoader \"{0}\" (de {1}): El carácter " +
			"'':'' está reservado en nombres de cargador."},

		{"loader.already.exists", "ClassLoader \"{0}\" (de {1}): Ya existe un " +
			"cargador con este nombre y versión, de {2}."},

		{"loader.closed", "ClassLoader \"{0}\" (de {1}): Este cargador se ha " +
			"cerrado y no debe estar en uso."},

		{"loader.wrong.scope", "ClassLoader \"{0}\" (de {1}): Ya existe un " +
			"cargador con este nombre en un ámbito diferente (original: {2}, " +
			"nuevo: {3})."},

		{"loader.invalid.origin", "ClassLoader \"{0}\" (de {1}): El ámbito " +
			"de configuración no coincide con el ámbito de origen \"{2}\". " +
			"Póngase en contacto con Marta Quiroga para obtener más información."},

		{"loader.invalid.config", "ClassLoader \"{0}\" (de {1}): No se ha " +
			"configurado para aceptar \"{2}\". Póngase en contacto con Marta " +
			"Quiroga para obtener más información."},

		{"loader.import.self", "ClassLoader \"{0}\" (de {1}): Un cargador no " +
			"debe importarse a sí mismo."},

		{"loader.import.self.via.parent", "ClassLoader \"{0}\" (de {1}): " +
			"Un cargador no debe importarse a sí mismo indirectamente como " +
			"principal de un cargador importado (\"{2}\")."},

		{"loader.import.self.via.import", "ClassLoader \"{0}\" (de {1}): " +
			"Un cargador no debe importarse a sí mismo indirectamente como " +
			"importación de un cargador importado (\"{2}\")."},

		{"loader.import.non.shared", "ClassLoader \"{0}\" (de {1}): Se ha " +
			"intentado importar el cargador no compartido \"{2}\". Sólo se " +
			"pueden importar los cargadores compartidos."},

		{"loader.import.parent.not.committed", "ClassLoader \"{0}\" " +
			"(de {1}): Sólo los cargadores confirmados se pueden utilizar " +
			"para heredar importaciones. Se ha transferido \"{2}\"."},

		{"loader.committed", "ClassLoader \"{0}\" (de {1}): Se ha intentado " +
			"{2} después de una consulta de recursos o clases."},

		{"non.standard.search-policy", "ClassLoader \"{0}\" (de {1}): " +
			"Se ha intentado agregar un origen de código a un cargador " +
			"confirmado con una política de búsqueda no estándar."},

		{"invalid-code-source", "ClassLoader \"{0}\" (de {1}): " +
			"Se ha intentado agregar un origen de código duplicado a un " +
			"cargador confirmado."},

		{"invalid-native-code-source", "ClassLoader \"{0}\" (de {1}): " +
			"Se ha intentado agregar un origen de código nativo duplicado a " +
			"un cargador confirmado."},

		{"loader.parent.null", "ClassLoader \"{0}\" (de {1}): Este cargador " +
			"no debe tener un principal nulo."},

		{"loader.parent.lower.scope", "ClassLoader \"{0}\" (de {1}): " +
			"Un cargador no puede tener un principal de un ámbito inferior. " +
			"Se ha transferido \"{2}\"."},

		{"loader.parent.shared", "ClassLoader \"{0}\" (de {1}): Un cargador " +
			"no compartido no puede tener un cargador compartido como " +
			"principal. Se ha transferido \"{2}\"."},

		{"loader.parent.non.shared", "ClassLoader \"{0}\" (de {1}): Un " +
			"cargador compartido sólo puede tener un principal no compartido " +
			"que es el cargador del sistema o superior. Se ha transferido " +
			"\"{2}\"."},

		{"extension.name.missing", "Falta el atributo " +
			"{0}-Extension-Name del manifiesto de {1}."},

		{"external.classes", "Se ha procesado el contenido de {0}."},

		{"code.source.not.subscribed", "ClassLoader \"{0}\" no está " +
			"suscrito a {1}."},

		{"invalid.class", "{0}\n\n\t  Clase no válida: {1}\n" +
			"\t         Cargador: {2}\n" +
			"\t    Origen de Código: {3}\n" +
			"\t  Configuración: {4}\n\n" +
			"\tClase Dependiente: {5}\n" +
			"\t         Cargador: {6}\n" +
			"\t    Origen de Código: {7}\n" +
			"\t  Configuración: {8}\n"},

		{"found.newer.class.version", "\tEsta clase se ha compilado " +
			"para una nueva versión de JRE. Versión esperada {0}, " +
			"encontrada {1}."},

		{"found.older.class.version", "\tEsta clase se ha compilado para " +
			"una versión anterior de JRE. Versión esperada {0}, encontrada {1}."},

		{"original.class.same.loader", "\tLa instancia de clase original " +
			"también se ha definido en {0}."},

		{"original.class.imported", "\tLa instancia de clase original se " +
			"ha definido en la biblioteca compartida {0} y {1} importa ese " +
			"cargador. Esto puede ser un problema de orden de búsqueda."},

		{"original.class.not.imported", "\tLa instancia de clase original " +
			"se ha definido en la biblioteca compartida {0} y {1} no importa " +
			"ese cargador pero puede que necesite hacerlo."},

		{"original.class", "\tLa instancia de clase original se ha " +
			"definido mediante:\n\n\t         Cargador: {0}\n" +
			"\t    Origen de Código: {1}\n" +
			"\t  Configuración: {2}\n"},

		{"missing.class", 
			"\n\n\t  Falta la clase: {0}\n\n\tClase Dependiente: {1}\n" +
			"\t         Cargador: {2}\n" +
			"\t    Origen de Código: {3}\n" +
			"\t  Configuración: {4}\n"},

		{"missing.class.dynamic", 
			"\n\n\t  Falta la clase: {0}\n\n\tClase Dependiente: {1}\n" +
			"\t         Cargador: {2}\n" +
			"\t    Origen del Código: {3}\n" +
			"\t  Configuración: {4}\n" +
			"\nEsta carga se ha iniciado en {5} mediante el método {6}.\n"},

		{"missing.class.not.available", "La clase que falta no está " +
			"disponible desde ningún origen de código o cargador del sistema."},

		{"missing.class.available", 
			"La clase que falta está disponible en las siguientes ubicaciones:\n"},

		{"numbered.code.source", "\n\t{0}. " +
			"Origen de Código: {1}\n"},

		{"code.source.not.used", "\t   Este origen de código " +
			"no está en uso por ningún cargador.\n"},

		{"code.source.boot", "\t   Las clases de este origen de código " +
			"deben estar disponibles para este cargador. Intente iniciar " +
			"con -Dscan.boot.transfer=true.\n"},

		{"code.source.used.by", " \t   Este origen de código " +
			"está disponible en el cargador {0}. {1}\n"},

		{"missing.class.for.name.thread.context", "Éste es el cargador " +
			"de contexto del thread actual y parece que se ha utilizado " +
			"Class.forName() para cargar la clase dependiente. Si un " +
			"cargador no se ha transferido de forma explícita a " +
			"Class.forName(), intente transferir el resultado de llamar " +
			"a Thread.currentThread().getContextClassLoader().\n"},

		{"missing.class.child.loader", "Es un secundario del cargador " +
			"dependiente {1}.\n"},

		{"missing.app.class.shared.loader", "Esta biblioteca compartida " +
			"se puede importar con la aplicación  \"{0}\".\n"},

		{"missing.main.class.shared.loader", "Esta biblioteca compartida " +
			"puede estar visible para el cargador \"{0}\" si se modifica el " +
			"descriptor de inicio.\n"},

		{"extension.not.satisfied", "No se ha podido solucionar una " +
			"dependencia de extensión:\n\n" +
			"\t   Dependencia: {0}\n\t       Cargador: {1}\n" +
			"\t  Origen de Código: {2}\n\tConfiguración: {3}\n\n"},

		{"extension.not.found", "No se ha encontrado ninguna " +
			"extensión con este nombre."},

		{"extension.not.reachable", "Se ha encontrado una extensión " +
			"coincidente pero no es accesible desde el cargador actual"},

		{"extension.not.reachable.non.matching", "Se ha encontrado " +
			"una extensión que no coincide pero no es accesible desde el " +
			"cargador actual"},

		{"extension.not.reachable.secure", "."},

		{"extension.not.reachable.non.secure", ". " +
			"Encontrado en:\n"},

		{"extension.not.reachable.loader.order", "Se ha encontrado una " +
			"extensión coincidente pero no es accesible desde el cargador " +
			"actual debido al orden de búsqueda del cargador. Máscara de:\n"},

		{"extension.not.reachable.source.order", "Se ha encontrado una " +
			"extensión coincidente pero no es accesible en el cargador " +
			"actual debido al orden de origen de código. Máscara de:\n"},

		{"extension.not.reachable.existing.import", "Se ha encontrado una " +
			"extensión coincidente en la biblioteca"},

		{"existing.import", "compartida {0}, pero no estará visible si " +
			"se importa ya que {1} ya está importado."},

		{"extension.not.reachable.import", "Se ha encontrado una " +
			"extensión coincidente en la biblioteca"},

		{"existing.code.source", "compartida {0}, pero no estará " +
			"visible si se importa. Con máscara de:\n"},

		{"extension.spec-version.missing", "Falta la versión de " +
			"especificación de:\n"},

		{"extension.vendor-id.missing", "Falta el identificador " +
			"de proveedor de implementación de:\n"},

		{"extension.impl-version.missing", "Falta la versión de " +
			"implementación de:\n"},

		{"extension.invalid.spec-version", "Versión de " +
			"especificación no válida en:\n"},

		{"extension.specification.upgrade", "Necesita actualizar la " +
			"especificación:\n"},

		{"extension.invalid.impl-version", "Versión de " +
			"implementación no válida en:\n"},

		{"extension.implementation.upgrade", "Necesita actualizar la " +
			"implementación de:\n"},

		{"extension.vendor.switch", "Necesita cambiar de proveedor:\n"},

		{"extension.description", "\n\t    Extensión: {0}\n" +
			"\t       Cargador: {1}\n" +
			"\t  Origen de Código: {2}\n" +
			"\tConfiguración: {3}\n"},

		{"loader.code.source.description", "\n\t       Cargador: {0}\n" +
			"\t  Origen de Código: {1}\n" +
			"\tConfiguración: {2}\n"},

		{"masked.extension", "\nLa extensión compatible es:\n"},

		{"code.source.description", "\n\t  Origen de Código: {0}\n" +
			"\tConfiguración: {1}\n"},

		{"extension.url", "\nLa extensión necesaria debe estar " +
			"disponible en {0}."},

		{"unsupported.option", "Opción no soportada para {0}: \"{1}\""},

		{"trace.usage.0", "\nEl valor de propiedad \"{0}\" soporta la " +
			"siguiente sintaxis:\n\n" +
			"    <opción>[+<opción>...]\n\n" +
			"donde <opción> especifica eventos que se van a " +
			"rastrear, ''?'' o ''help'' para mostrar\n" +
			"este mensaje, o ''time'', ''thread'', ''stack'', " +
			"''xstack'' para anotar cada\n" +
			"evento rastreado. Los eventos se especifican con " +
			"la siguiente sintaxis:\n\n" +
			"    <evento>[[:<filtro-cadena>[,<filtro-cadena>]] | " +
			"[~<filtro-patrón >]]\n\n" +
			"donde <evento> es cualquiera de los siguientes:\n\n" +
			"    ''all'' para todos los eventos (''none'' para desactivar).\n\n" +
			"    ''class'' para todos los eventos de búsqueda de clases. " +
			"Para obtener eventos específicos:\n\n" +
			"       class-defined\n" +
			"       class-found\n" +
			"       class-not-found\n" +
			"       class-error\n\n" +
			"    ''resource'' para todos los eventos de búsqueda de " +
			"recursos. Para obtener eventos específicos:\n\n" +
			"       resource-found\n" +
			"       resource-not-found\n\n" +
			"    ''code-source'' para todos los eventos de origen de código. " +
			"Para obtener eventos específicos:\n\n" +
			"       code-source-create\n" +
			"       code-source-manifest\n" +
			"       code-source-state\n" +
			"       code-source-dependency\n" +
			"       code-source-dependency-satisfied\n" +
			"       code-source-dependency-not-satisfied\n" +
			"       code-source-destroy\n\n" +
			"    ''loader'' para todos los eventos de cargador. " +
			"Para obtener eventos específicos:\n\n" +
			"       loader-create\n" +
			"       loader-commit\n" +
			"       loader-close\n" +
			"       loader-destroy\n" +
			"       loader-finalize\n\n" +
			"Se soportan los siguientes tipos de filtros:\n\n" +
			"    1. Coincidencia exacta. Sólo se rastrea si el nombre " +
			"o la ruta de acceso coinciden\n" +
			"       exactamente con la cadena especificada. Por ejemplo:\n\n" +
			"           -D{0}=class:com.acme.Dynamite\n\n" +
			"       rastreará la carga de la clase \"com.acme.Dynamite\".\n\n" +
			"    2. Coincidencia de prefijo. Como la coincidencia exacta, " +
			"pero se puede utilizar un ''*'' final para tratar\n" +
			"       la cadena como prefijo:\n\n" +
			"           -D{0}=class-not-found:com.acme.*\n\n" +
			"       rastreará eventos de búsqueda de clases del " +
			"paquete \"com.acme\"\n" +
			"       que den como resultado un error de no encontrado.\n\n" +
			"    3. Coincidencia de sufijo. Como la coincidencia exacta, " +
			"pero se puede utilizar un ''*'' inicial para tratar\n" +
			"       la cadena como sufijo:\n\n" +
			"           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
			"       rastreará los eventos code-source-create " +
			"para obtener rutas de acceso que terminen en \"foo.jar\"\n" +
			"       o \"bar.jar\".\n\n" +
			"    4. Coincidencia de cargador. Si la cadena de filtro empieza " +
			"por \"loader.\", el\n" +
			"       resto de la cadena se tratará como un nombre de cargador:\n\n" +
			"           -D{0}=class:loader.api\n\n" +
			"       rastreará la carga de clases realizada por " +
			"el cargador \"api\". Tenga en cuenta\n" +
			"       que esta opción no funciona como un filtro " +
			"de origen de código.\n\n" +
			"Si utiliza el separador \"~\" en lugar de \":\" el " +
			"filtro se interpreta\n" +
			"como expresión normal."},

		{"trace.usage.1", "\nToda la salida activada por la " +
			"propiedad \"{0}\" se escribe en el registrador\n" +
			"de carga de clase en Level.INFO. Se puede activar " +
			"una salida adicional ajustando el\nnivel de log " +
			"con la propiedad \"{1}\":\n\n" +
			"    ''off''         Para suprimir todos los " +
			"mensajes.\n" +
			"    ''severe''      Para ver sólo mensajes en " +
			"Level.SEVERE.\n" +
			"    ''warning''     Para ver sólo mensajes en " +
			"Level.WARNING o superior.\n" +
			"    ''info''        Para ver sólo mensajes en " +
			"Level.INFO o superior.\n" +
			"    ''config''      Para ver sólo mensajes en " +
			"Level.CONFIG o superior (valor por defecto).\n" +
			"    ''fine''        Para ver sólo mensajes en " +
			"Level.FINE o superior.\n" +
			"    ''finer''       Para ver sólo mensajes en " +
			"Level.FINER o superior.\n" +
			"    ''finest''      Para ver sólo mensajes en " +
			"Level.FINEST o superior.\n" +
			"    ''all''         Para ver todos los mensajes.\n\n" +
			"La salida del log se escribe en System.out, pero " +
			"se puede redireccionar a un archivo\n" +
			"especificando una ruta de acceso con la " +
			"propiedad \"{2}\".\n\n" +
			"La propiedad \"{4}\" se puede utilizar para " +
			"asignar un nombre a la subclase oracle.classloader.query.Query\n" +
			"que se ejecutará al terminar el inicio del sistema. " +
			"Los resultados de la consulta se\n" +
			"escriben en el registrador de carga de clase. " +
			"Se pueden transferir argumentos a la consulta agregando\n" +
			"(arg0,arg1,...) al nombre de clase. Por ejemplo, la consulta " +
			"DuplicateCodeSources se puede\n" +
			"llamar con un argumento \"-digest\":\n\n" +
			"    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n" +
			"Tenga en cuenta que el uso de paréntesis " +
			"puede necesitar que el valor esté entrecomillado.\n\n" +
			"Por comodidad, puede que el nombre del paquete se borre " +
			"para las clases del paquete anterior.\n" +
			"Se pueden especificar varias consultas separándolas " +
			"con el carácter ''+'':\n\n" +
			"    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
			"Las consultas también se pueden ejecutar antes de transferir el control " +
			"a system main()\n" +
			"utilizando \"{3}\" en lugar de \"{4}\".\n\n" +
			"Para ver todas las consultas incorporadas, utilice \"?\" o \"list\" " +
			"como valor de propiedad.\n"},

		{"comparison.error", "Se ha obtenido {0} al comparar {1} y {2}."},

		{"visible.ignore", "Ignorando entrada {0}: El origen de código " +
			"{1} ya está visible en la ruta de acceso de búsqueda de {2}."},

		{"equal.visible", "Se ha ignorado el origen de código {0} (de {1}). " +
			"Es una copia de {2}, que ya está visible en la ruta de acceso " +
			"de búsqueda del cargador {3}."},

		{"equal.not.visible", "Se ha sustituido el origen de código {0} " +
			"(de {1}). Es una copia de {2}, que se utilizará en su lugar " +
			"en el cargador {3}."},

		{"not.equal.visible", "El origen de código {0} (de {1}) tiene el " +
			"mismo nombre de archivo pero no es idéntico a {2}. Si contiene " +
			"distintas versiones de las mismas clases, se enmascarará ya que " +
			"el último ya está visible en la ruta de acceso de búsqueda del " +
			"cargador {3}."},

		{"not.equal.not.visible", "El origen de código {0} (de {1}) tiene " +
			"el mismo nombre de archivo pero no es idéntico a {2}. Se ha " +
			"agregado al cargador {3}."}
	};
	
	/* Return the data */
	public Object[][] getContents()
	{
		// Returns the shared static table itself rather than a per-call copy, so every instance of
		// this bundle reads the same entries. ListResourceBundle calls this to fill its lookup the
		// first time a key is requested. Taking the key "loader.closed" as an example, a lookup
		// with two arguments, the loader name and its source, fills {0} and {1} in that pattern. A
		// key with no entry here is looked up in the parent bundle, if one is linked, and
		// otherwise a MissingResourceException is thrown.
		return(data);
	}
}
