/*
 * Supplies Norwegian wording for the class loader's messages: one-line errors about loaders,
 * packages and code sources, multi-line reports on invalid or missing classes and unmet extension
 * dependencies, and help text for the tracing and query properties. The class is a
 * ListResourceBundle with one static table that pairs message keys with text. The standard
 * resource-bundle lookup picks the class for a Norwegian locale and reads the table through
 * getContents. Values hold numbered placeholders such as {0} and {1}, which are left for the code
 * that fetches the message to fill in.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: it appends "_no" to the base name
 * oracle.classloader.util.ClassLoadText for the Norwegian language, then creates it with the
 * implicit public no-argument constructor. A key missing from this table is looked up in the
 * parent bundle, and if no bundle in the chain has it, MissingResourceException is thrown. Keys
 * therefore have to match the base bundle's keys exactly, hyphens and dots included.
 */
public class ClassLoadText_no extends ListResourceBundle {
    /**
     * Each row has to be exactly {key, value} with a String key. ListResourceBundle reads index 0
     * and index 1 of every row and throws NullPointerException if either is null. If a key appears
     * twice, the later row replaces the earlier one in its lookup map. Multi-line values joined
     * with + are compile-time constants, and the tabs and leading spaces pad the labels so the
     * colons line up in a column. Placeholders are matched by number, not by position. In
     * trace.usage.1, {4} is written before {3}, and {0} recurs throughout trace.usage.0, so one
     * argument fills every slot that shares its number. Some values end mid-word, for example on
     * "delt-", and only read as whole text when another entry, such as the one beginning
     * "bibliotek", follows them. If a value is passed through java.text.MessageFormat, a single
     * quote would begin a quoted section, so any new text with apostrophes must double them.
     */
    static private final Object[][] text = { 
        {"no.loaded.classes", "Får ikke tilgang til lastede klasser."},
        {"no.loaded.packages", "Får ikke tilgang til lastede pakker."},
        {"sealed.previously", "Pakken {0} var forseglet av {1}, slik at klassene fra denne pakken ikke kan lastes fra {2}."},
        {"not.sealed", "Pakken {0} var ikke forseglet av opprinnelig kodekilde (sannsynligvis {1}), men er markert som forseglet av {2}."},
        {"code.source.filter", "Lasternavn kan ikke brukes som kodekildefiltre. {0} ignoreres."},
        {"version.too.long", "Versjonsnummer {0} er ugyldig. Det inneholder komponenter med for mange sifre."},
        {"version.non.digit", "Versjonsnummer {0} er ugyldig. Det inneholder et tegn som ikke er et siffer der det er nødvendig med et siffer."},
        {"version.both", "Versjonsnummer {0} er ugyldig. Det kan ikke være både en milepæl og en oppdateringsversjon."},
        {"loader.commit.order", "Hovedlasteren må bekreftes først. Fikk {0}."},
        {"loader.replace", "Kan ikke erstatte systemklasselasteren. Hvis det er viktig, kan du starte på nytt med systemegenskapen java.system.class.loader={0}."},
        {"loader.name.invalid", "Klasselasteren {0} (fra {1}): Tegnet : er reservert i lasternavn."},
        {"loader.already.exists", "Klasselasteren {0} (fra {1}): Det finnes allerede en laster med dette navnet og denne versjonen, fra {2}."},
        {"loader.closed", "Klasselasteren {0} (fra {1}): Denne lasteren er lukket og skal ikke være i bruk."},
        {"loader.wrong.scope", "Klasselasteren {0} (fra {1}): Det finnes allerede en laster i et annet omfang (opprinnelig: {2}, ny {3})."},
        {"loader.invalid.origin", "Klasselasteren {0} (fra {1}): Konfigurasjonsomfanget samsvarer ikke med det opprinnelige omfanget {2}. Ta kontakt med Ola Hansen for å få mer informasjon."},
        {"loader.invalid.config", "Klasselasteren {0} (fra {1}): Ikke konfigurert til å godta {2}. Ta kontakt med Ola Hansen for å få mer informasjon."},
        {"loader.import.self", "Klasselasteren {0} (fra {1}): En laster kan ikke importere seg selv."},
        {"loader.import.self.via.parent", "Klasselasteren {0} (fra {1}): En laster kan ikke importere seg selv indirekte som overordnet for en importert laster ({2})."},
        {"loader.import.self.via.import", "Klasselasteren {0} (fra {1}): En laster kan ikke importere seg selv indirekte som en import av en importert laster ({2})."},
        {"loader.import.non.shared", "Klasselasteren {0} (fra {1}): Forsøk på å importere ikke-delte laster {2}. Bare delte lastere kan importeres."},
        {"loader.import.parent.not.committed", "Klasselasteren {0} (fra {1}): Bare bekreftede lastere kan brukes til å arve importer. Sendt {2}."},
        {"loader.committed", "Klasselasteren {0} (fra {1}): Forsøk på å {2} etter klasse- eller ressursoppslag."},
        {"non.standard.search-policy", "Klasselasteren {0} (fra {1}): Forsøk på å legge til en kodekilde i en bekreftet laster med en ikke-standard søkeregel."},        
        {"invalid-code-source", "Klasselasteren {0} (fra {1}): Forsøk på å legge til en duplikat kodekilde i en bekreftet laster."},
        {"invalid-native-code-source", "Klasselasteren {0} (fra {1}): Forsøk på å legge til en duplikat lokal kodekilde til en bekreftet laster."},
        {"loader.parent.null", "Klasselasteren {0} (fra {1}): Denne lasteren kan ikke ha en overordnet som er null."},
        {"loader.parent.lower.scope", "Klasselasteren {0} (fra {1}): En laster kan ikke ha en overordnet fra et lavere omfang. Sendt {2}."},
        {"loader.parent.shared", "Klasselasteren {0} (fra {1}): En ikke-delt laster kan ikke ha en delt laster som overordnet. Sendt {2}."},
        {"loader.parent.non.shared", "Klasselasteren {0} (fra {1}): En delt laster kan bare ha en ikke-delt overordnet som er systemlasteren eller over. Sendt {2}."},
        {"extension.name.missing", "Attributtet {0}-utvidelse-navn mangler fra manifestet til {1}."},
        {"external.classes", "Innholdet i {0} er behandlet."},
        {"code.source.not.subscribed", "Klasselasteren {0} er ikke abonnert til {1}."},
        {"invalid.class", "{0}\n\n" +
                        "\t  Ugyldig klasse: {1}\n" +
                        "\t         Laster: {2}\n" +
                        "\t    Kodekilde: {3}\n" +
                        "\t  Konfigurasjon: {4}\n\n" +
                        "\tAvhengig klasse: {5}\n" +
                        "\t         Laster: {6}\n" +
                        "\t    Kodekilde: {7}\n" +
                        "\t  Konfigurasjon: {8}\n"
        },        
        {"found.newer.class.version", "\tDenne klassen ble kompilert for en nyere versjon av JRE. Forventet versjonen {0}, fant {1}."},
        {"found.older.class.version", "\tDenne klassen ble kompilert for en eldre versjon av JRE. Forventet versjonen {0}, fant {1}."},
        {"original.class.same.loader", "\tDen opprinnelige klasseforekomsten ble også definert i {0}."},
        {"original.class.imported", "\tDen opprinnelige klasseforekomsten ble definert i det delte biblioteket {0}, og {1} importerer denne lasteren. Dette kan være et søkerekkefølgeproblem."},
        {"original.class.not.imported", "\tDen opprinnelige klasseforekomsten ble definert i det delte biblioteket {0}, og {1} importerer ikke denne lasteren, men må kanskje."},
        {"original.class", "\tDen opprinnelige klasseforekomsten ble definert av:\n\n" +
                         "\t         Laster: {0}\n" +
                         "\t    Kodekilde: {1}\n" +
                         "\t  Konfigurasjon: {2}\n"
        },
        {"missing.class", "\n\n" +
                        "\t  Manglede klasse: {0}\n\n" +
                        "\tAvhengig klasse: {1}\n" +
                        "\t         Laster: {2}\n" +
                        "\t    Kodekilde: {3}\n" +
                        "\t  Konfigurasjon: {4}\n"
        },
        {"missing.class.dynamic", "\n\n" +
                        "\t  Manglende klasse: {0}\n\n" +
                        "\tAvhengig klasse: {1}\n" +
                        "\t         Laster: {2}\n" +
                        "\t    Kodekilde: {3}\n" +
                        "\t  Konfigurasjon: {4}\n\n"+
                        "Denne lasten ble initiert på {5} med metoden {6}.\n"
        },
        {"missing.class.not.available", "Den manglende klassen er ikke tilgjengelig fra noen kodekilde eller laster i systemet."},
        {"missing.class.available", "Den manglende klassen er tilgjengelig fra følgende plasseringer:\n"},
        {"numbered.code.source", "\n"+
                        "\t{0}. Kodekilde: {1}\n"
        },
        {"code.source.not.used", "\t"+
                        "   Denne kodekilden er ikke i bruk av en annen laster.\n"
        },
        {"code.source.boot", "\t"+
                        "   Klasser fra denne kodekilden bør være tilgjengelige for denne lasteren. Forsøk å starte med -Dscan.boot.transfer=true.\n"
        },
        {"code.source.used.by", " "+
                        "\t   Denne kodekilden er tilgjengelig i lasteren {0}. {1}\n"
        },
        {"missing.class.for.name.thread.context", "Dette er den gjeldende trådens kontekstlaster, og det ser ut som om Class.forName() ble brukt til å laste den avhengige klassen. Hvis en laster ikke ble sendt eksplisitt til Class.forName(), kan du forsøke å sende resultatet av anrop av Thread.currentThread().getContextClassLoader().\n"},
        {"missing.class.child.loader", "Dette er et underordnet element av den avhengige lasteren {1}.\n"},
        {"missing.app.class.shared.loader", "Dette delte biblioteket kan importeres av applikasjonen {0}.\n"},
        {"missing.main.class.shared.loader", "Dette delte biblioteket kan gjøres synlig for lasteren {0} ved å endre startdeskriptoren.\n"},                
        {"extension.not.satisfied", "En utvidelsesavhengighet ble ikke tilfredsstilt:\n\n" +
                        "\t   Avhengighet: {0}\n" +
                        "\t       Laster: {1}\n" +
                        "\t  Kodekilde: {2}\n" +
                        "\tKonfigurasjon: {3}\n\n"
        },
        {"extension.not.found", "Fant ikke en utvidelse med dette navnet."},
        {"extension.not.reachable", "Fant en samsvarende utvidelse, men den kan ikke nås fra den gjeldende lasteren"},         
        {"extension.not.reachable.non.matching", "Fant en utvidelse som ikke samsvarer, men den kan ikke nås fra den gjeldende lasteren"},  
        {"extension.not.reachable.secure", "."},
        {"extension.not.reachable.non.secure", ". Funnet i:\n"},
        {"extension.not.reachable.loader.order", "Fant en utvidelse som samsvarer, men den kan ikke nås fra den gjeldende lasteren på grunn av lasterens søkerekkefølge. Den er maskert av:\n"}, 
        {"extension.not.reachable.source.order", "Fant en utvidelse som samsvarer, men den kan ikke nås i den gjeldende lasteren på grunn av kodekilderekkefølge. Den er maskert av:\n"}, 
        {"extension.not.reachable.existing.import", "Fant en samsvarende utvidelse i delt-"},
       	{"existing.import", "bibliotek {0}, men vil ikke være synlig hvis importert, fordi {1} allerede er importert."},
       	{"extension.not.reachable.import", "Fant en samsvarende utvidelse i delt-"},
       	{"existing.code.source", "bibliotek {0}, men vil ikke være synlig hvis importert. Den er maskert av:\n"},
        {"extension.spec-version.missing", "Spesifikasjon-Versjon mangler fra:\n"},
        {"extension.vendor-id.missing", "Implementering-Leverandør-ID mangler fra:\n"},
        {"extension.impl-version.missing", "Implementering-Versjon mangler fra:\n"},
        {"extension.invalid.spec-version", "Spesifikasjon-Versjon ugyldig i:\n"},
        {"extension.specification.upgrade", "Krever spesifikasjonsoppgradering:\n"},
        {"extension.invalid.impl-version", "Implementering-Versjon ugyldig i:\n"},
        {"extension.implementation.upgrade", "Krever implementeringsoppgradering fra:\n"},
        {"extension.vendor.switch", "Krever leverandørbytte:\n"},
        {"extension.description", "\n" +
                        "\t    Utvidelse: {0}\n" +
                        "\t       Laster: {1}\n" +
                        "\t  Kodekilde: {2}\n" +
                        "\tKonfigurasjon: {3}\n"
        },
        {"loader.code.source.description", "\n" +
                        "\t       Laster: {0}\n" +
                        "\t  Kodekilde: {1}\n" +
                        "\tKonfigurasjon: {2}\n"
        },
        {"masked.extension", "\nDen kompatible utvidelsen er:\n"},
        {"code.source.description", "\n" +
                        "\t  Kodekilde: {0}\n" +
                        "\tKonfigurasjon: {1}\n"
        },         
        {"extension.url", "\nDen nødvendige utvidelsen skal være tilgjengelig på {0}."},
        {"unsupported.option", "Valg som ikke støttes for {0}: {1}"},
        {"trace.usage.0", "\n" +
                        "Egenskapsverdien {0} støtter følgende syntaks:\n\n" +
                        "    <option>[+<option>...]\n\n" +
                        "der <option> angir hendelsen(e) som skal spores, ? eller hjelp for å vise\n" +
                        "denne meldingen eller tid, tråd, stakk, xstakk for å legge til en merknad for hver\n" +
                        "sporede hendelse. Hendelser angis ved hjelp av følgende syntaks:\n\n" +
                        "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n\n" +
                        "der <event> er ett av følgende:\n\n" +
                        "    alle for alle hendelser (ingen å deaktivere).\n\n" +
                        "    klasse for alle klasses\u00f8khendelser. For bestemte hendelser:\n\n" +
                        "       klasse definert\n" +
                        "       klasse funnet\n" +
                        "       klasse ikke funnet\n\n" +
                        "    ressurs for alle ressurss\u00f8khendelser. For bestemte hendelser:\n\n" +
                        "       ressurs funnet\n" +
                        "       ressurs ikke funnet\n\n" +
                        "    kodekilde for alle kodekildehendelser. For bestemte hendelser:\n\n" +
                        "       kodekilde opprett\n" +
                        "       kodekildemanifest\n" +
                        "       kodekildetilstand\n" +
                        "       kodekildeavhengighet\n" +
                        "       kodekildeavhengighet tilfredsstilt\n" +
                        "       kodekildeavhengighet ikke tilfredsstilt\n" +
                        "       kodekilde ødelegg\n\n" +
                        "    laster for alle lasterhendelser. For bestemte hendelser:\n\n" +
                        "       laster opprett\n" +
                        "       laster lagring\n" +
                        "       laster lukk\n" +
                        "       laster ødelegg\n" +
                        "       laster sluttfør\n\n" +
                        "Følgende filtertyper støttes:\n\n" +
                        "    1. Nøyaktig samsvar. Bare spor hvis navnet eller banen samsvarer nøyaktig med den\n" +
                        "       angitte strengen. For eksempel:\n\n" +
                        "           -D{0}=class:com.acme.Dynamite\n\n" +
                        "       Vil spore lasting av klassen com.acme.Dynamite.\n\n" +
                        "    2. Prefikssamsvar. Som nøyaktig, men en etterfølgende * kan brukes til å behandle\n" +
                        "       strengen som et prefiks:\n\n" +
                        "           -D{0}=class-not-found:com.acme.*\n\n" +
                        "       Vil spore søkehendelser for klasser i com.acme-pakken\n" +
                        "       som resulterer i en ikke funnet-feil.\n\n" +
                        "    3. Suffikssamsvar. Som nøyaktig, men en foranstilt * kan brukes til å behandle\n" +
                        "       strengen som et suffiks:\n\n" +
                        "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
                        "       Vil spore kodekilde opprett-hendelser for baner som slutter på foo.jar\n" +
                        "       eller bar.jar.\n\n" +
                        "    4. Lastersamsvar. Hvis filterstrengen begynner med laster., vil\n" +
                        "       strengen som gjenstår, bli behandlet som et lasternavn:\n\n" +
                        "           -D{0}=class:loader.api\n\n" +
                        "       Vil spore lasting av klasser som er utført av av api-lasteren. Merknad\n" +
                        "       dette valget fungerer ikke som et kodekildefilter.\n\n" +
                        "Hvis du heller bruker skilletegnet ~ i stedet for :, blir filteret tolket\n" + 
                        "som et regulært uttrykk."
        },
        {"trace.usage.1", "\n"+
                        "Alle utdata aktivert av {0}-egenskapen skrives til klasse-\n" +
                        "lasterloggeren på Level.INFO. Ekstra utdata kan aktiveres ved å justere\n" +
                        "loggnivået med {1}-egenskapen:\n\n" +
                        "    av         Hvis du vil utelate alle meldinger.\n" +
                        "    alvorlig      Hvis du bare vil se meldinger på Level.SEVERE.\n" +
                        "    advarsel     Hvis du bare vil se meldinger på Level.WARNING eller høyere.\n" +
                        "    info        Hvis du bare vil se meldinger på Level.INFO eller høyere.\n" +
                        "    konfigurasjon      Hvis du bare vil se meldinger på Level.CONFIG eller høyere (standard).\n" +
                        "    fine        Hvis du bare vil se meldinger på Level.FINE eller høyere\n" +
                        "    finere       Hvis du bare vil se meldinger på Level.FINER eller høyere.\n" +
                        "    finest      Hvis du bare vil se meldinger på Level.FINEST eller høyere.\n" +
                        "    alle         Hvis du vil se alle meldinger.\n\n" +
                        "Loggutdata skrives vanligvis til System.out, men kan sendes til en fil ved å\n" +
                        "angi en bane med {2}-egenskapen.\n\n" +
                        "{4}-egenskapen kan brukes til å navngi en oracle.classloader.query.Query-\n" +
                        "underklasse som skal utføres n\u00e5 tjeneroppstarten er fullført. Resultatet av spørringen\n" +
                        "skrives til klasselasterloggeren. Argumenter kan sendes til spørringen ved å føye\n" +
                        "(arg0,arg1,...) til klassenavnet. Spørringen DuplicateCodeSources kan for eksempel\n" +
                        "startes med et -digest-argument:\n\n" +
                        "    -D{4}=oracle.classloader.query.DuplicateCodeSources(-digest)\n\n" +
                        "Merk at brukes av parentes kan kreve at verdien skal inkluderes.\n\n" +
                        "Som en hjelp kan navnet på pakken utelates for klasser i pakken over.\n" +                        
                        "Flere spørringer kan angis ved å skille dem med tegnet +:\n\n" +
                        "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
                        "Spørringer kan også kjøres før du overfører kontrollen til hovedtjeneren() ved\n" +
                        "hjelp av {3} i stedet for {4}.\n\n" +                        
                        "Hvis du vil se alle innebygde spørringer, kan du bruke ? eller liste som egenskapsverdien.\n"
        },
        {"comparison.error", "Oppdaget {0} ved sammenligning av {1} og {2}."},
        {"visible.ignore", "Ignorerer {0}-oppføring: Kodekilden {1} er allerede synlig i søkebanen til {2}."},
        {"equal.visible", "Kodekilden {0} (fra {1}) ignoreres. Den er en kopi av {2}, som allerede er synlig i søkebanen til lasteren {3}."},
        {"equal.not.visible", "Kodekilden {0} (fra {1}) er byttet ut. Den er en kopi av {2}, som vil bli brukt i stedet i lasteren {3}."},
        {"not.equal.visible", "Kodekilden {0} (fra {1}) har samme filnavn, men er ikke identisk med {2}. Hvis den inneholder forskjellige versjoner av de samme klassene, maskeres den siden den siste allerede er synlig i søkebanen for lasteren {3}."},
        {"not.equal.not.visible", "Kodekilden {0} (fra {1}) har det samme filnavnet, men er ikke identisk med {2}. Den er lagt til lasteren {3}."},
    };
    /**
     * ListResourceBundle calls this the first time the bundle needs a lookup. It copies the rows
     * into a map that it keeps for the life of the bundle instance, so later lookups do not call
     * this method again. Every instance returns the same static array rather than a copy of it.
     */
    public Object[][] getContents() {
        return text;
    }
}
