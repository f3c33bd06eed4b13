/*
 * Supplies the Swedish message texts for the class loader's errors, warnings and trace help as
 * key/text pairs in one static two-dimensional array, and getContents hands that array to
 * ListResourceBundle, which builds its key lookup from it. A key that is absent here is looked up
 * in the parent bundle chain that ResourceBundle maintains. Many texts carry numbered placeholders
 * such as {0} to be filled with arguments. Some entries are only fragments that are meant to be
 * joined with other entries, so their leading or trailing spaces and line breaks are part of the
 * result.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass that provides translated text for the Swedish locale.
 * Some entries contain placeholders that are replaced with parameters.
 */
public class ClassLoadText_sv extends ListResourceBundle {
    /**
     * Each row is a pair: a String key first, then its translated text. ListResourceBundle
     * requires every key to be a String and no key or value to be null. If a pattern is formatted
     * with java.text.MessageFormat, a doubled apostrophe such as '':'' prints as one apostrophe,
     * and a single apostrophe would instead begin a quoted span that hides the placeholders after
     * it. Any argument beyond those supplied stays as literal text, so invalid.class needs nine
     * arguments for {0} through {8}. The texts for extension.not.reachable.existing.import and
     * extension.not.reachable.import end with a space because existing.import or
     * existing.code.source continues the same sentence.
     */
    static final private Object[][] text = {
    	{ "no.loaded.classes",
    			"Ingen \u00E5tkomst till laddade klasser." },
        { "no.loaded.packages",
        			"Ingen \u00E5tkomst till laddade paket." },
    	{ "sealed.previously",
            "Paketet {0} f\u00F6rseglades av {1} s\u00E5 det g\u00E5r inte att ladda klasser fr\u00E5n det paketet fr\u00E5n {2}." },
    	{ "not.sealed",
    	    "Paketet {0} f\u00F6rseglades inte av den ursprungliga kodk\u00E4llan (troligen {1}), men \u00E4r markerad som f\u00F6rseglad av {2}." },
    	{ "code.source.filter",
            "Det g\u00E5r inte att anv\u00E4nda namn p\u00E5 laddare som kodk\u00E4llfilter -- \"{0}\" ignoreras." },
    	{ "version.too.long",
            "Versionsnumret \"{0}\" \u00E4r ogiltigt. Det inneh\u00E5ller komponenter med f\u00F6r m\u00E5nga siffror." },
    	{ "version.non.digit",
    	    "Versionsnumret \"{0}\" \u00E4r ogiltigt. Det inneh\u00E5ller ett tecken som inte \u00E4r en siffra d\u00E4r siffror kr\u00E4vs." },
    	{ "version.both",
    	    "Versionsnumret \"{0}\" \u00E4r ogiltigt. Det kan inte b\u00E5de vara en milstolpe och en patchversion." },
        { "loader.commit.order",
            "Huvudladdaren m\u00E5ste f\u00F6rst sparas. Fick \"{0}\"." },
        { "loader.replace",
            "Det g\u00E5r inte att byta ut systemklassladdaren. Om det \u00E4r viktigt startar du om med systemegenskapen \"java.system.class.loader={0}\"." },
        { "loader.name.invalid",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Tecknet '':'' \u00E4r reserverat i namn p\u00E5 laddare." },
        { "loader.already.exists",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare med det h\u00E4r namnet och versionen finns redan, fr\u00E5n {2}." },
        { "loader.closed",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Laddaren har avslutats och b\u00F6r inte vara aktiv." },
        { "loader.wrong.scope",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare med det h\u00E4r namnet finns redan i ett annat omf\u00E5ng (ursprungligt {2}, nytt: {3})." },
        { "loader.invalid.origin",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Konfigurationsomf\u00E5nget \u00F6verensst\u00E4mmer inte med det ursprungliga omf\u00E5nget \"{2}\". Kontakta Nils Exempelsson om du vill ha mer information." },
        { "loader.invalid.config",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Inte konfigurerat f\u00F6r att acceptera \"{2}\". Kontakta Nils Exempelsson om du vill ha mer information." },
        { "loader.import.self",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare kan inte importera sig sj\u00E4lv." },
        { "loader.import.self.via.parent",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare kan inte importera sig sj\u00E4lv indirekt som en \u00F6verordnad laddare till en importerad laddare (\"{2}\")." },
        { "loader.import.self.via.import",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare kan inte importera sig sj\u00E4lv indirekt som en import av en importerad laddare (\"{2}\")." },
        { "loader.import.non.shared",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): F\u00F6rs\u00F6k att importera ej delad laddare \"{2}\" gjordes. Endast delade laddare kan importeras." },
        { "loader.import.parent.not.committed",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Endast sparade laddare kan anv\u00E4ndas till att \u00E4rva importer.  \"{2}\" anv\u00E4ndes." },
        { "loader.committed",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): F\u00F6rs\u00F6k att {2} efter klass- eller resurss\u00F6kning gjordes." },
        { "non.standard.search-policy",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): F\u00F6rs\u00F6k att l\u00E4gga till en kodk\u00E4lla till en sparad laddare med en s\u00F6kpolicy som inte \u00E4r av standardtyp gjordes." },
        { "invalid-code-source",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): F\u00F6rs\u00F6k att l\u00E4gga till en kodk\u00E4llsdublett till en sparad laddare gjordes." },
        { "invalid-native-code-source",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): F\u00F6rs\u00F6k att l\u00E4gga till en ursprunglig kodk\u00E4llsdublett till en sparad laddare gjordes." },
        { "loader.parent.null",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): Den h\u00E4r laddaren f\u00E5r inte ha en \u00F6verordnad laddare som \u00E4r NULL." },
        { "loader.parent.lower.scope",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En laddare f\u00E5r inte ha en \u00F6verordnad laddare fr\u00E5n ett l\u00E4gre omf\u00E5ng. \"{2}\" anv\u00E4ndes." },
        { "loader.parent.shared",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En ej delad laddare f\u00E5r inte ha en delad laddare som \u00F6verordnad laddare. \"{2}\" anv\u00E4ndes." },
        { "loader.parent.non.shared",
            "Klassladdaren \"{0}\" (fr\u00E5n {1}): En delad laddare f\u00E5r bara ha en ej delad laddare, som \u00E4r systemladdare eller h\u00F6gre, som \u00F6verordnad laddare. \"{2}\" anv\u00E4ndes." },
        { "extension.name.missing",
            "{0}-Extension-Name-attributet saknas i f\u00F6ljesedeln till {1}." },
        { "external.classes",
            "Inneh\u00E5llet i {0} har bearbetats." },
        { "code.source.not.subscribed",
            "Klassladdaren \"{0}\" prenumererar inte p\u00E5 {1}." },
        { "invalid.class",
            "{0}" +
            "\n\n\t  Ogiltig klass: {1}" +
            "\n\t         Laddare: {2}" +
            "\n\t    Kodk\u00E4lla: {3}" +
            "\n\t  Konfiguration: {4}" +
            "\n\n\tBeroende klass: {5}" +
            "\n\t         Laddare: {6}" +
            "\n\t    Kodk\u00E4lla: {7}" +
            "\n\t  Konfiguration: {8}" +
            "\n" },
        { "found.newer.class.version",
            "\tDenna klass kompilerades f\u00F6r en nyare version av JRE. F\u00F6rv\u00E4ntad version {0}, p\u00E5tr\u00E4ffad {1}." },
        { "found.older.class.version",
            "\tDenna klass kompilerades f\u00F6r en \u00E4ldre version av JRE. F\u00F6rv\u00E4ntad version {0}, p\u00E5tr\u00E4ffad {1}." },
        { "original.class.same.loader",
            "\tDen ursprungliga klassinstansen definierades ocks\u00E5 i {0}." },
        { "original.class.imported",
            "\tDen ursprungliga klassinstansen definierades i det delade biblioteket {0} och {1} importerar den laddaren. Det h\u00E4r kan vara ett s\u00F6kf\u00F6ljdsproblem." },
        { "original.class.not.imported",
            "\tDen ursprungliga klassinstansen definierades i det delade biblioteket {0} och {1} importerar inte den laddaren men det kan vara n\u00F6dv\u00E4ndigt." },
        { "original.class",
            "\tDen ursprungliga klassinstansen definierades av:" +
            "\n" +
            "\n\t         Laddare: {0}" +
            "\n\t    Kodk\u00E4lla: {1}" +
            "\n\t  Konfiguration: {2}" +
            "\n" },
        { "missing.class",
            "\n" +
            "\n\t  Klass som saknas: {0}" +
            "\n" +
            "\n\tBeroende klass: {1}" +
            "\n\t         Laddare: {2}" +
            "\n\t    Kodk\u00E4lla: {3}" +
            "\n\t  Konfiguration: {4}" +
            "\n" },
        { "missing.class.dynamic",
            "\n" +
            "\n\t  Klass som saknas: {0}" +
            "\n" +
            "\n\tBeroende klass: {1}" +
            "\n\t         Laddare: {2}" +
            "\n\t    Kodk\u00E4lla: {3}" +
            "\n\t  Konfiguration: {4}" +
            "\n" +
            "\nDen h\u00E4r laddningen startades {5} med metoden {6}." +
            "\n" },
        { "missing.class.not.available",
            "Klassen som saknas \u00E4r inte tillg\u00E4nglig fr\u00E5n n\u00E5gon kodk\u00E4lla eller laddare i systemet." },
        { "missing.class.available",
            "Klassen som saknas \u00E4r tillg\u00E4nglig p\u00E5 f\u00F6ljande platser:" +
            "\n" },
        { "numbered.code.source",
            "\n\t{0}" +
            ". Kodk\u00E4lla: {1}" +
            "\n" },
        { "code.source.not.used",
            "\t   Den h\u00E4r kodk\u00E4llan anv\u00E4nds inte av n\u00E5gon laddare." +
            "\n" },
        { "code.source.boot",
            "\t   Klasser fr\u00E5n den h\u00E4r kodk\u00E4llan b\u00F6r vara tillg\u00E4ngliga fr\u00E5n den h\u00E4r laddaren. F\u00F6rs\u00F6k starta med -Dscan.boot.transfer=true." +
            "\n" },
        { "code.source.used.by",
            "\t   Den h\u00E4r kodk\u00E4llan \u00E4r tillg\u00E4nglig i laddaren {0}. {1}" +
            "\n" },
        { "missing.class.for.name.thread.context",
            "Det h\u00E4r \u00E4r den aktuella tr\u00E5dens kontextladdare och det verkar som Class.forName() anv\u00E4ndes till att ladda den beroende klassen. Om en laddare inte explicit \u00F6verf\u00F6rdes till Class.forName() f\u00F6rs\u00F6ker du med att \u00F6verf\u00F6ra resultatet av anrop till Thread.currentThread().getContextClassLoader()." +
            "\n" },
        { "missing.class.child.loader",
            "Det h\u00E4r \u00E4r en underordnad laddare till den beroende laddaren {1}." +
            "\n" },
        { "missing.app.class.shared.loader",
            "Det h\u00E4r delade biblioteket kan importeras av applikationen \"{0}\"." +
            "\n" },
        { "missing.main.class.shared.loader",
            "Det h\u00E4r delade biblioteket kan g\u00F6ras synligt f\u00F6r laddaren \"{0}\" genom att startbeskrivningen \u00E4ndras." +
            "\n" },
        { "extension.not.satisfied",
            "Kunde inte uppfylla ett till\u00E4ggsberoende:" +
            "\n" +
            "\n\t   Beroende: {0}" +
            "\n\t       Laddare: {1}" +
            "\n\t  Kodk\u00E4lla: {2}" +
            "\n\tKonfiguration: {3}" +
            "\n" +
            "\n" },
        { "extension.not.found",
            "Ett till\u00E4gg med det h\u00E4r namnet hittades inte." },
        { "extension.not.reachable",
            "Ett \u00F6verensst\u00E4mmande till\u00E4gg hittades men det \u00E4r inte tillg\u00E4ngligt fr\u00E5n den aktuella laddaren." },
        //
        // Here the string/suffix is theoretically either: ". Hittades i:" or ".".
        //
        { "extension.not.reachable.non.matching",
            "Ett ej \u00F6verensst\u00E4mmande till\u00E4gg hittades men det \u00E4r inte tillg\u00E4ngligt fr\u00E5n den aktuella laddaren." },
        { "extension.not.reachable.secure",
            "." },
        { "extension.not.reachable.non.secure",
            ". Hittades i:" +
            "\n" },
        { "extension.not.reachable.loader.order",
            "Ett \u00F6verensst\u00E4mmande till\u00E4gg hittades men det \u00E4r inte tillg\u00E4ngligt fr\u00E5n den aktuella laddaren p\u00E5 grund av laddars\u00F6kf\u00F6ljden. Det \u00E4r maskerat av:" +
            "\n" },
        { "extension.not.reachable.source.order",
            "Ett \u00F6verensst\u00E4mmande till\u00E4gg hittades men det \u00E4r inte tillg\u00E4ngligt inom den aktuella laddaren p\u00E5 grund av kodk\u00E4llsf\u00F6ljden. Det \u00E4r maskerat av:" +
            "\n" },
        { "extension.not.reachable.existing.import",
            "Ett \u00F6verensst\u00E4mmande till\u00E4gg hittades i det delade " },
        { "existing.import",
            "biblioteket {0} men skulle inte vara synligt om det importerades eftersom {1} redan importerats." },
        { "extension.not.reachable.import",
            "Ett \u00F6verensst\u00E4mmande till\u00E4gg hittades i det delade " },
        { "existing.code.source",
            "biblioteket {0} men skulle inte vara synligt om det importerades. Det \u00E4r maskerat av:" +
            "\n" },
        { "extension.spec-version.missing",
            "Specifikationversion saknas i:" +
            "\n" },
        { "extension.vendor-id.missing",
            "Implementationsleverant\u00F6rs-id saknas i:" +
            "\n" },
        { "extension.impl-version.missing",
            "Implementationsversion saknas i:" +
            "\n" },
        { "extension.invalid.spec-version",
            "Specifikationversion ogiltig i:" +
            "\n" },
        { "extension.specification.upgrade",
            "Specifikationsuppgradering kr\u00E4vs:" +
            "\n" },
        { "extension.invalid.impl-version",
            "Implementationsversion ogiltig i:" +
            "\n" },
        { "extension.implementation.upgrade",
            "Implementationsuppgradering fr\u00E5n:" +
            "\n" },
        { "extension.vendor.switch",
            "Byte av leverant\u00F6r kr\u00E4vs:" +
            "\n" },
        { "extension.description",
            "\n\t    Till\u00E4gg: {0}" +
            "\n\t       Laddare: {1}" +
            "\n\t  Kodk\u00E4lla: {2}" +
            "\n\tKonfiguration: {3}" +
            "\n" },
        { "loader.code.source.description",
            "\n\t       Laddare: {0}" +
            "\n\t  Kodk\u00E4lla: {1}" +
            "\n\tKonfiguration: {2}" +
            "\n" },
        { "masked.extension",
            "\nDet kompatibla till\u00E4gget \u00E4r:" +
            "\n" },
        { "code.source.description",
             "\n\t  Kodk\u00E4lla: {0}" +
             "\n\tKonfiguration: {1}" +
             "\n" },
        { "extension.url",
            "\nDet obligatoriska till\u00E4gget b\u00F6r vara tillg\u00E4ngligt i {0}." },
        { "unsupported.option",
            "Ogiltigt alternativ f\u00F6r {0}: \"{1}\"" },
        { "trace.usage.0",
            "\nEgenskapsv\u00E4rdet \"{0}\" har st\u00F6d f\u00F6r f\u00F6ljande syntax:" +
            "\n" +
            "\n    <alternativ>[+<alternativ>...]" +
            "\n" +
            "\nd\u00E4r <alternativ> anger de h\u00E4ndelser som ska sp\u00E5ras, ''?'' eller ''help'' f\u00F6r att visa" +
            "\ndetta meddelande, eller ''time'', ''thread'', ''stack'', ''xstack'' f\u00F6r att kommentera varje" +
            "\nsp\u00E5rad h\u00E4ndelse. H\u00E4ndelser anges med hj\u00E4lp av f\u00F6ljande syntax:" +
            "\n" +
            "\n    <h\u00E4ndelse>[[:<str\u00E4ngfilter>[,<str\u00E4ngfilter>]] | [~<m\u00F6nsterfilter>]]" +
            "\n" +
            "\nd\u00E4r <h\u00E4ndelse> \u00E4r n\u00E5got av f\u00F6ljande:" +
            "\n" +
            "\n    ''all'' f\u00F6r alla h\u00E4ndelser (''none'' f\u00F6r avaktivering)." +
            "\n" +
            "\n    ''class'' f\u00F6r alla klass\u00F6kh\u00E4ndelser. F\u00F6r specifika h\u00E4ndelser:" +
            "\n" +
            "\n       class-defined" +
            "\n       class-found" +
            "\n       class-not-found" +
            "\n       class-error" +
            "\n" +
            "\n    ''resource'' f\u00F6r alla resurss\u00F6kh\u00E4ndelser. F\u00F6r specifika h\u00E4ndelser:" +
            "\n" +
            "\n       resource-found" +
            "\n       resource-not-found" +
            "\n" +
            "\n    ''code-source'' f\u00F6r alla kodk\u00E4llsh\u00E4ndelser. F\u00F6r specifika h\u00E4ndelser:" +
            "\n" +
            "\n       code-source-create" +
            "\n       code-source-manifest" +
            "\n       code-source-state" +
            "\n       code-source-dependency" +
            "\n       code-source-dependency-satisfied" +
            "\n       code-source-dependency-not-satisfied" +
            "\n       code-source-destroy" +
            "\n" +
            "\n    ''loader'' f\u00F6r alla laddningsh\u00E4ndelser. F\u00F6r specifika h\u00E4ndelser:" +
            "\n" +
            "\n       loader-create" +
            "\n       loader-commit" +
            "\n       loader-close" +
            "\n       loader-destroy" +
            "\n       loader-finalize" +
            "\n" +
            "\nF\u00F6ljande filtyper st\u00F6ds:" +
            "\n" +
            "\n    1. Exakt matchning. Sp\u00E5ra endast om namnet eller s\u00F6kv\u00E4gen matchar den angivna" +
            "\n       str\u00E4ngen exakt. Exempel:" +
            "\n" +
            "\n           -D{0}=class:com.acme.Dynamite" +
            "\n" +
            "\n       Kommer att sp\u00E5ra laddningen av klassen \"com.acme.Dynamite\"." +
            "\n" +
            "\n    2. Prefixmatchning. Som exakt matchning, men avslutande ''*'' kan anv\u00E4ndas till att behandla" +
            "\n       str\u00E4ngen som ett prefix:" +
            "\n" +
            "\n           -D{0}=class-not-found:com.acme.*" +
            "\n" +
            "\n       Kommer att sp\u00E5ra s\u00F6kh\u00E4ndelser i paketet \"com.acme\"" +
            "\n       som resulterar i fel p\u00E5 grund av misslyckad s\u00F6kning." +
            "\n" +
            "\n    3. Suffixmatchning. Som exakt, men inledande ''*'' kan anv\u00E4ndas till att behandla" +
            "\n       str\u00E4ngen som ett suffix:" +
            "\n" +
            "\n           -D{0}=code-source-create:*foo.jar,*bar.jar" +
            "\n" +
            "\n       Kommer att sp\u00E5ra kodskaparh\u00E4ndelser f\u00F6r s\u00F6kv\u00E4gar som slutar p\u00E5 \"foo.jar\"" +
            "\n       eller \"bar.jar\"." +
            "\n" +
            "\n    4. Laddarmatchning. Om filterstr\u00E4ngen b\u00F6rjar med \"loader.\", kommer" +
            "\n       den kvarvarande str\u00E4ngen att hanteras som ett laddarnamn:" +
            "\n" +
            "\n           -D{0}=class:loader.api" +
            "\n" +
            "\n       Kommer att sp\u00E5ra laddningen av klasser som utf\u00F6rs av laddaren \"api\". Obs!" +
            "\n       det h\u00E4r alternativet fungerar inte som ett kodk\u00E4llsfilter." +
            "\n" +
            "\nOm separatorn \"~\" anv\u00E4nds i st\u00E4llet f\u00F6r \":\" kommer filtret att tolkas" +
            "\nsom ett regulj\u00E4rt uttryck." },
        { "trace.usage.1",
              "\nAlla utdata som aktiverats av egenskapen \"{0}\" skrivs i klassen" +
              "\nladdningslogg vid niv\u00E5n Level.INFO. Ytterligare utdata kan aktiveras genom att man justerar" +
              "\nloggniv\u00E5n med egenskapen \"{1}\":" +
              "\n" +
              "\n    ''off''         F\u00F6r att utel\u00E4mna alla meddelanden." +
              "\n    ''severe''      F\u00F6r att endast se meddelanden vid niv\u00E5n Level.SEVERE." +
              "\n    ''warning''     F\u00F6r att endast se meddelanden vid niv\u00E5n Level.WARNING eller h\u00F6gre." +
              "\n    ''info''        F\u00F6r att endast se meddelanden vid niv\u00E5n Level.INFO eller h\u00F6gre." +
              "\n    ''config''      F\u00F6r att endast se meddelanden vid niv\u00E5n Level.CONFIG eller h\u00F6gre (standard)." +
              "\n    ''fine''        F\u00F6r att endast se meddelanden vid niv\u00E5n Level.FINE eller h\u00F6gre" +
              "\n    ''finer''       F\u00F6r att endast se meddelanden vid niv\u00E5n Level.FINER eller h\u00F6gre." +
              "\n    ''finest''      F\u00F6r att endast se meddelanden vid niv\u00E5n Level.FINEST eller h\u00F6gre." +
              "\n    ''all''         F\u00F6r att se alla meddelanden." +
              "\n" +
              "\nLoggutdata skrivs normalt i System.out, men kan omdirigeras till en fil genom" +
              "\natt man anger en s\u00F6kv\u00E4g med egenskapen \"{2}\"." +
              "\n" +
              "\nEgenskapen \"{4}\" kan anv\u00E4ndas f\u00F6r att namnge en oracle.classloader.query.Query" +
              "\nsubclass som k\u00F6rs vid slutf\u00F6randet av systemuppstarten. Fr\u00E5geresultat" +
              "\nskrivs i klassladdningsloggen. Argument kan skickas till fr\u00E5gan genom att man l\u00E4gger till" +
              "\n(arg0,arg1,...) i klassnamnet. Fr\u00E5gan DuplicateCodeSources kan t.ex." +
              "\nanropas med ett \"-digest\"-argument:" +
              "\n" +
              "\n    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"" +
              "\n" +
              "\nObservera att v\u00E4rdet m\u00E5ste eventuellt skrivas inom citattecken om parenteser anv\u00E4nds." +
              "\n" +
              "\nF\u00F6r enkelhetens skull kan paketnamnet utel\u00E4mnas f\u00F6r klasser i ovanst\u00E5ende paket." +
              "\nDu kan ange flera fr\u00E5gor om du separerar dem med tecknet ''+'':" +
              "\n" +
              "\n    -D{4}=DuplicateCodeSources+UnusedCodeSources" +
              "\n" +
              "\nFr\u00E5gor kan dessutom k\u00F6ras innan kontrollen \u00F6verf\u00F6rs till systemets main() genom att man" +
              "\nanv\u00E4nder \"{3}\" ist\u00E4llet f\u00F6r\"{4}\"." +
              "\n" +
              "\nF\u00F6r att se alla inbyggda fr\u00E5gor anv\u00E4nder du  \"?\" eller \"list\" som egenskapsv\u00E4rde." +
              "\n" },
        { "comparison.error",
              "P\u00E5tr\u00E4ffade {0} vid j\u00E4mf\u00F6relse av {1} och {2}." },

        { "visible.ignore",
              "Ignorerar registrering {0}: kodk\u00E4llan {1} visas redan i s\u00F6kv\u00E4gen till {2}." },
        { "equal.visible",
              "Kodk\u00E4llan {0} (fr\u00E5n {1}) har ignorerats. Detta \u00E4r en kopia av {2}, som redan \u00E4r synlig i s\u00F6kv\u00E4gen till laddaren {3}." },
        { "equal.not.visible",
              "Kodk\u00E4llan {0} (fr\u00E5n {1}) har ersatts. Detta \u00E4r en kopia av {2}, som kommer att anv\u00E4ndas ist\u00E4llet f\u00F6r laddaren {3}." },
        { "not.equal.visible",
              "Kodk\u00E4llan {0} (fr\u00E5n {1}) har samma filnamn men \u00E4r inte identisk med {2}. Om den inneh\u00E5ller olika versioner av samma klasser, maskeras den eftersom den senare redan visas i s\u00F6kv\u00E4gen till laddaren {3}." },
        { "not.equal.not.visible",
              "Kodk\u00E4llan {0} (fr\u00E5n {1}) har samma filnamn men \u00E4r inte identisk med {2}. Den har lagts till i laddaren {3}." },
};

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it once
     * to build the lookup for a bundle instance, so each row must keep a String key followed by a
     * non-null text.
     */
    public Object[][] getContents() {
        return text;
    }
}
