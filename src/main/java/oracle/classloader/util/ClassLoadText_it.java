/*
 * Italian message texts for the class loading system, keyed by short identifiers, packaged as a
 * ListResourceBundle. The static table below holds each key and its translation, and getContents
 * hands that table to the ResourceBundle machinery, which reads it on the first lookup and answers
 * later getString or getObject calls from its own map. Most texts carry positional placeholders
 * such as {0} and {1} in MessageFormat syntax, so a caller is expected to format them with its own
 * arguments (loader names, code source paths, versions) after fetching them by key.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the "_it" locale suffix of its family name
 * when the requested locale is Italian. A key absent here falls through to the parent bundle in
 * the lookup chain, if one exists. Adding a message therefore means adding one key/value pair to
 * the table, keeping the key spelled exactly as in the other locale bundles.
 */
public class ClassLoadText_it extends ListResourceBundle
{
    /**
     * Each inner array is one {key, text} pair; ListResourceBundle requires the key to be a String
     * and neither element to be null, or loading the bundle fails. If a key appeared twice, the
     * later pair would replace the earlier one in the lookup map. In texts that contain
     * placeholders, an apostrophe is written doubled, because MessageFormat reads a lone
     * apostrophe as the start of quoted text. For example, formatting "extension.url" with
     * "file.jar" yields L'estensione richiesta potrebbe essere disponibile in file.jar. The \n and
     * \t runs, and the padded labels in entries such as "invalid.class" and "missing.class", line
     * the fields up in columns in multi-line diagnostic reports.
     */
    private static final Object[][] text =
    {
	{ "no.loaded.classes", "Impossibile accedere alle classi caricate." },
	{ "no.loaded.packages", "Impossibile accedere ai package caricati." },
	{ "sealed.previously", "Il package {0} è stato sigillato da {1}, quindi le classi di tale package potrebbero non venire caricate da {2}." },
	{ "not.sealed", "Il package {0} non è stato sigillato dall''origine codice originale (probabilmente {1}), ma è contrassegnato come sigillato da {2}." },
	{ "code.source.filter", "È possibile che i nomi dei loader non vengano utilizzati come filtri dell''origine codice. \"{0}\" verrà ignorato." },
	{ "version.too.long", "Il numero di versione \"{0}\" non è valido: contiene componenti con troppe cifre." },
	{ "version.non.digit", "Il numero di versione \"{0}\" non è valido: contiene un carattere non numerico, mentre sono richiesti caratteri numerici." },
	{ "version.both", "Il numero di versione \"{0}\" non è valido: non può essere allo stesso tempo una versione milestone e una versione patch." },
	{ "loader.commit.order", "Deve essere eseguito il commit del loader principale per primo. Trovato \"{0}\"." },
	{ "loader.replace", "Impossibile sostituire il loader di classe ''system''. Se è importante, riavviare con la proprietà di sistema \"java.system.class.loader={0}\"." },
	{ "loader.name.invalid", "ClassLoader \"{0}\" (da {1}): il carattere '':'' è riservato nei nomi dei loader." },
	{ "loader.already.exists", "ClassLoader \"{0}\" (da {1}): un loader con questo nome e versione esiste già, da {2}." },
	{ "loader.closed", "ClassLoader \"{0}\" (da {1}): questo loader è stato chiuso e non deve utilizzato." },
	{ "loader.wrong.scope", "ClassLoader \"{0}\" (da {1}): un loader con questo nome esiste già in un altro ambito (originale: {2}; nuovo: {3})." },
	{ "loader.invalid.origin", "ClassLoader \"{0}\" (da {1}): l''ambito di configurazione non corrisponde all''ambito di origine \"{2}\". Contattare Luca Bianchi per ulteriori informazioni." },
	{ "loader.invalid.config", "ClassLoader \"{0}\" (da {1}): non configurato per accettare \"{2}\". Contattare Luca Bianchi per ulteriori informazioni." },
	{ "loader.import.self", "ClassLoader \"{0}\" (da {1}): un loader non può importare se stesso." },
	{ "loader.import.self.via.parent", "ClassLoader \"{0}\" (da {1}): un loader non può importare se stesso indirettamente come elemento padre di un loader importato (\"{2}\")." },
	{ "loader.import.self.via.import", "ClassLoader \"{0}\" (da {1}): un loader non può importare se stesso indirettamente come importazione di un loader importato (\"{2}\")." },
	{ "loader.import.non.shared", "ClassLoader \"{0}\" (da {1}): tentativo di importare il loader non condiviso \"{2}\". È possibile importare solo i loader condivisi." },
	{ "loader.import.parent.not.committed", "ClassLoader \"{0}\" (da {1}): per ereditare le importazioni è possibile utilizzare solo loader su cui è stato eseguito il commit. È stato passato \"{2}\"." },
	{ "loader.committed", "ClassLoader \"{0}\" (da {1}): tentativo di {2} dopo la ricerca di classe o risorsa." },
	{ "non.standard.search-policy", "ClassLoader \"{0}\" (da {1}): tentativo di aggiungere un''origine codice a un loader su cui è stato eseguito il commit con un criterio di ricerca non standard." },
	{ "invalid-code-source", "ClassLoader \"{0}\" (da {1}): tentativo di aggiungere un''origine codice duplicata a un loader su cui è stato eseguito il commit." },
	{ "invalid-native-code-source", "ClassLoader \"{0}\" (da {1}): tentativo di aggiungere un''origine codice nativa duplicata a un loader su cui è stato eseguito il commit." },
	{ "loader.parent.null", "ClassLoader \"{0}\" (da {1}): questo loader non può avere un elemento padre duplicato." },
	{ "loader.parent.lower.scope", "ClassLoader \"{0}\" (da {1}): un loader non può avere un elemento padre da un ambito inferiore. È stato passato \"{2}\"." },
	{ "loader.parent.shared", "ClassLoader \"{0}\" (da {1}): un loader non condiviso non può avere un loader condiviso come suo elemento padre. È stato passato \"{2}\"." },
	{ "loader.parent.non.shared", "ClassLoader \"{0}\" (da {1}): un loader condiviso può avere solo un elemento padre non condiviso che sia il loader di sistema o un ambito superiore. È stato passato \"{2}\"." },
	{ "extension.name.missing", "L''attributo {0}-Extension-Name non è presente nel file manifest di {1}." },
	{ "external.classes", "Il contenuto di {0} è stato elaborato." },
	{ "code.source.not.subscribed", "ClassLoader \"{0}\" non sottoscritto a {1}." },
	{ "invalid.class", "{0}\n\n\t  Classe non valida: {1}\n\t         Loader: {2}\n\t    Origine codice: {3}\n\t  Configurazione: {4}\n\n\tClasse dipendente: {5}\n\t         Loader: {6}\n\t    Origine codice: {7}\n\t  Configurazione: {8}\n" },
	{ "found.newer.class.version", "\tQuesta classe è stata compilata per una versione più recente di JRE. Versione prevista {0}, trovata {1}." },
	{ "found.older.class.version", "\tQuesta classe è stata compilata per una versione precedente di JRE. Versione prevista {0}, trovata {1}." },
	{ "original.class.same.loader", "\tL''istanza di classe originale era definita anche in {0}." },
	{ "original.class.imported", "\tL''istanza di classe originale era definita nella libreria condivisa {0} e {1} importa quel loader. Potrebbe trattarsi di un problema relativo all''ordine di ricerca." },
	{ "original.class.not.imported", "\tL''istanza di classe originale era definita nella libreria condivisa {0} e {1} non importa quel loader, anche se potrebbe essere necessario." },
	{ "original.class", "\tL''istanza di classe originale era definita da:\n\n\t         Loader: {0}\n\t    Origine codice: {1}\n\t  Configurazione: {2}\n" },
	{ "missing.class", "\n\n\t  Classe mancante: {0}\n\n\tClasse dipendente: {1}\n\t         Loader: {2}\n\t    Origine codice: {3}\n\t  Configurazione: {4}\n" },
	{ "missing.class.dynamic", "\n\n\t  Classe mancante: {0}\n\n\tClasse dipendente: {1}\n\t         Loader: {2}\n\t    Origine codice: {3}\n\t  Configurazione: {4}\n\nQuesto caricamento è stato iniziato alle {5} utilizzando il metodo {6}.\n" },
	{ "missing.class.not.available", "La classe mancante non è disponibile in nessuna origine codice o loader nel sistema." },
	{ "missing.class.available", "La classe mancante è disponibile nelle seguenti posizioni:\n" },
	{ "numbered.code.source", "\n\t{0}. Origine codice: {1}\n" },
	{ "code.source.not.used", "\t   Questa origine codice non è utilizzata da nessun loader.\n" },
	{ "code.source.boot", "\t   Le classi da questa origine codice devono essere disponibili per questo loader. Provare ad avviare con -Dscan.boot.transfer=true.\n" },
	{ "code.source.used.by", " \t   Questa origine codice è disponibile nel loader {0}. {1}\n" },
	{ "missing.class.for.name.thread.context", "Questo è il loader di contesto del thread corrente. Risulta che Class.forName() sia stato utilizzato per caricare la classe dipendente. Se un loader non è stato passato esplicitamente a Class.forName(), provare a passare il risultato della chiamata Thread.currentThread().getContextClassLoader().\n" },
	{ "missing.class.child.loader", "Questo è un elemento figlio del loader dipendente {1}.\n" },
	{ "missing.app.class.shared.loader", "Questa libreria condivisa può essere importata dall''applicazione \"{0}\".\n" },
	{ "missing.main.class.shared.loader", "Questa libreria condivisa può essere resa visibile al loader \"{0}\" mediante la modifica del descrittore di boot.\n" },
	{ "extension.not.satisfied", "Impossibile soddisfare una dipendenza di estensione:\n\n\t   Dipendenza: {0}\n\t       Loader: {1}\n\t  Origine codice: {2}\n\tConfigurazione: {3}\n\n" },
	{ "extension.not.found", "Impossibile trovare un'estensione con questo nome." },
	{ "extension.not.reachable", "È stata trovata un'estensione corrispondente, ma non è raggiungibile dal loader corrente" },
	{ "extension.not.reachable.non.matching", "È stata trovata un'estensione non corrispondente, ma non è raggiungibile dal loader corrente" },
	{ "extension.not.reachable.secure", "." },
	{ "extension.not.reachable.non.secure", ". Trovata in:\n" },
	{ "extension.not.reachable.loader.order", "È stata trovata un'estensione corrispondente, ma non è raggiungibile dal loader corrente a causa dell'ordine di ricerca del loader. È criptata da:\n" },
	{ "extension.not.reachable.source.order", "È stata trovata un'estensione corrispondente, ma non è raggiungibile all'interno del loader corrente a causa dell'ordine dell'origine codice. È criptata da:\n" },
	{ "extension.not.reachable.existing.import", "È stata trovata un'estensione corrispondente nella libreria condivisa" },
	{ "existing.import", "{0}, ma non sarà visibile, qualora sia stata importata, poiché {1} è già stato importato." },
	{ "extension.not.reachable.import", "È stata trovata un'estensione corrispondente nella libreria condivisa" },
	{ "existing.code.source", "{0}, ma non sarà visibile, qualora sia stata importata. È criptata da:\n" },
	{ "extension.spec-version.missing", "Versione di specifica mancante da:\n" },
	{ "extension.vendor-id.missing", "ID fornitore di implementazione mancante da:\n" },
	{ "extension.impl-version.missing", "Versione di implementazione mancante da:\n" },
	{ "extension.invalid.spec-version", "Versione di specifica non valida in:\n" },
	{ "extension.specification.upgrade", "Richiede l'aggiornamento della specifica:\n" },
	{ "extension.invalid.impl-version", "Versione di implementazione non valida in:\n" },
	{ "extension.implementation.upgrade", "Richiede un aggiornamento dell'implementazione da:\n" },
	{ "extension.vendor.switch", "Richiede il cambio del fornitore:\n" },
	{ "extension.description", "\n\t    Estensione: {0}\n\t       Loader: {1}\n\t  Origine codice: {2}\n\tConfigurazione: {3}\n" },
	{ "loader.code.source.description", "\n\t       Loader: {0}\n\t  Origine codice: {1}\n\tConfigurazione: {2}\n" },
	{ "masked.extension", "\nL'estensione compatibile è:\n" },
	{ "code.source.description", "\n\t  Origine codice: {0}\n\tConfigurazione: {1}\n" },
	{ "extension.url", "\nL''estensione richiesta potrebbe essere disponibile in {0}." },
	{ "unsupported.option", "Opzione non supportata per {0}: \"{1}\"" },
	{ "trace.usage.0", "\nIl valore della proprietà \"{0}\" supporta la seguente sintassi:\n\n    <opzione>[+<opzione>...]\n\ndove <opzione> specifica l''evento o gli eventi da tracciare, ''?'' o ''help'' per visualizzare\nquesto messaggio o ''time'', ''thread'', ''stack'', ''xstack'' per annotare ciascun\nevento tracciato. Gli eventi vengono specificati utilizzando la seguente sintassi:\n\n    <evento>[[:<filtro-stringa>[,<filtro-stringa>]] | [~<filtro-pattern>]]\n\ndove il valore di <evento> è uno qualsiasi dei seguenti:\n\n    ''all'' per tutti gli eventi (''none'' per disabilitare).\n\n    ''class'' per tutti gli eventi di ricerca delle classi. Per eventi specifici:\n\n       class-defined\n       class-found\n       class-not-found\n       class-error\n\n    ''resource'' per tutti gli eventi di ricerca delle risorse. Per eventi specifici:\n\n       resource-found\n       resource-not-found\n\n    ''code-source'' per tutti gli eventi di origine codice. Per eventi specifici:\n\n       code-source-create\n       code-source-manifest\n       code-source-state\n       code-source-dependency\n       code-source-dependency-satisfied\n       code-source-dependency-not-satisfied\n       code-source-destroy\n\n    ''loader'' per tutti gli eventi del loader. Per eventi specifici:\n\n       loader-create\n       loader-commit\n       loader-close\n       loader-destroy\n       loader-finalize\n\nTipi di filtro supportati:\n\n    1. Corrispondenza esatta. Il trace viene eseguito solo se il nome o il percorso corrisponde esattamente\n       alla stringa specificata. Ad esempio:\n\n           -D{0}=class:com.acme.Dynamite\n\n       Verrà eseguito il trace del caricamento della classe \"com.acme.Dynamite\".\n\n    2. Corrispondenza del prefisso. Come la corrispondenza esatta, ma è possibile utilizzare un asterisco ''*'' in posizione finale per trattare\n       la stringa come prefisso:\n\n           -D{0}=class-not-found:com.acme.*\n\n       Verrà eseguito il trace degli eventi di ricerca delle classi nel package \"com.acme\"\n       che restituiscono l''errore \"non trovato\".\n\n    3. Corrispondenza del suffisso. Come la corrispondenza esatta, ma è possibile utilizzare un asterisco ''*'' in posizione iniziale per trattare\n       la stringa come suffisso:\n\n            -D{0}=code-source-create:*foo.jar,*bar.jar\n\n       Verrà eseguito il trace degli eventi code-source-create per i percorsi che terminano in \"foo.jar\"\n       o \"bar.jar\".\n\n    4. Corrispondenza del loader. Se la stringa del filtro inizia con \"loader.\", la\n       stringa rimanente verrà trattata come nome del loader:\n\n           -D{0}=class:loader.api\n\n       Verrà eseguito il trace del caricamento delle classi eseguito dal loader \"api\". Questa\n       opzione non funziona come filtro di origine codice.\n\nL''uso del separatore \"~\" invece di \":\" fa sì che il filtro sia interpretato\ncome espressione regolare." },
	{ "trace.usage.1", "\nTutto l''output abilitato dalla proprietà \"{0}\" viene scritto nella classe che \ncarica il logger al livello Level.INFO. È possibile abilitare l''output aggiuntivo regolando il \nlivello di log mediante la proprietà \"{1}\".\n\n    ''off''         Per eliminare tutti i messaggi.\n    ''severe''      Per vedere solo i messaggi in Level.SEVERE.\n    ''warning''     Per vedere solo i messaggi in Level.WARNING o superiore.\n    ''info''        Per vedere solo i messaggi in Level.INFO o superiore.\n    ''config''      Per vedere solo i messaggi in Level.CONFIG o superiore (predefinito).\n    ''fine''        Per vedere solo i messaggi in Level.FINE o superiore.\n    ''finer''       Per vedere solo i messaggi in Level.FINER o superiore.\n    ''finest''      Per vedere solo i messaggi in Level.FINEST o superiore.\n    ''all''         Per vedere tutti i messaggi.\n\nL''output di log viene scritto in System.out, ma può essere reindirizzato in un file\nspecificando un percorso con la proprietà \"{2}\".\n\nLa proprietà \"{4}\" può essere usata per denominare una classe secondaria oracle.classloader.query.Query\nche verrà eseguita dopo l''avvio del sistema. I risultati delle query\nvengono scritti nel logger di caricamento della classe. È possibile passare argomenti alla query aggiungendo\n(arg0,arg1,...) al nome classe. Ad esempio, la query DuplicateCodeSources può\nessere richiamata con un argomento \"-digest\":\n\n    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\nL''uso delle parentesi potrebbe richiedere l''inserimento del valore tra apici.\n\nInoltre, il nome package può essere omesso per le classi nel package riportato sopra.\nÈ possibile specificare più query separandole con il carattere ''+'' :\n\n    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\nLe query possono essere eseguite anche prima di trasferire il controllo al sistema main() \nusando \"{3}\" invece di \"{4}\".\n\nPer visualizzare tutte le query built-in, usare \"?\" o \"list\" come valore della proprietà.\n" },
	{ "comparison.error", "Rilevato {0} durante il confronto tra {1} e {2}." },
	{ "visible.ignore", "Voce {0} ignorata: l''origine codice {1} è già visibile nel percorso di ricerca di {2}." },
	{ "equal.visible", "L''origine codice {0} (da {1}) è stata ignorata. È una copia di {2}, che è già visibile nel percorso di ricerca del loader {3}." },
	{ "equal.not.visible", "L''origine codice {0} (da {1}) è stata sostituita. È una copia di {2}, che verrà utilizzata al suo posto nel loader {3}." },
	{ "not.equal.visible", "L''origine codice {0} (da {1}) ha lo stesso nome file di {2} ma non è identica. Se contiene versioni diverse delle stesse classi, verrà criptata in quanto quest''ultima è già visibile nel percorso di ricerca del loader {3}." },
	{ "not.equal.not.visible", "L''origine codice {0} (da {1}) ha lo stesso nome file di {2} ma non è identica. È stata aggiunta al loader {3}." },
    };


    /**
     * This is the single hook ListResourceBundle needs: the base class calls it once, on first
     * access, and copies the pairs into a map that serves every later key lookup.
     */
    public Object[][] getContents()
    {
	// The shared static array is returned directly rather than copied, so no table is rebuilt or
	// allocated on each call.
	return text;
    }
}
