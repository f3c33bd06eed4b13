/*
 * Supplies the Dutch (locale "nl") wording for the class-loading subsystem's messages. Each
 * message is stored as a key/value pair in one static table. The inherited ResourceBundle
 * machinery reads that table through getContents and serves lookups by key. The messages cover
 * loader naming, scope and parent rules; version-number parsing; missing or invalid class
 * diagnostics; extension dependency reports; usage help for the tracing and query properties; and
 * notices about duplicate code-sources. Callers fill in the numbered placeholders. Nothing here
 * formats or chooses text itself: it is pure data plus the hook the bundle base class needs.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * The "_nl" suffix is what lets ResourceBundle.getBundle find this class. A request with this
 * class's base name (without the suffix) and a locale whose language is "nl", such as nl or nl_BE,
 * resolves here before falling back to a less specific bundle. Keys absent from this table are
 * looked up in that parent bundle, if there is one. Otherwise getString throws
 * MissingResourceException. A key renamed here but not in the callers therefore silently shows the
 * fallback text instead. The class must stay public so getBundle can instantiate it.
 */
public class ClassLoadText_nl extends ListResourceBundle
{
	private static final Object[][] text =
		{
                    {"no.loaded.classes", "Geen toegang tot geladen klassen"},
                    {"no.loaded.packages", "Geen toegang tot geladen packages"},
                    {"sealed.previously", "Package {0} is door {1} verzegeld, waardoor klassen uit dit package mogelijk niet vanuit {2} kunnen worden geladen."},
                    {"not.sealed", "Package {0} is niet verzegeld door de oorspronkelijke code-source (waarschijnlijk {1}), maar door {2}."},
                    {"code.source.filter", "De naam van laadprogramma''s mag niet worden gebruikt als filter voor de code-source. \"{0}\" wordt genegeerd."},
                    {"version.too.long", "Versienummer \"{0}\" is ongeldig, want dit bevat componenten met te veel cijfers."},
                    {"version.non.digit", "Versienummer \"{0}\" is ongeldig, want dit bevat een teken dat geen cijfer is waar een cijfer vereist is."},
                    {"version.both", "Versienummer \"{0}\" is ongeldig, want dit mag niet zowel een milestone- als een patchversie zijn."},
                    {"loader.commit.order", "Eerst moet het hoofdlaadprogramma worden vastgelegd. \"{0}\" is opgehaald."},
                    {"loader.replace", "Het klassenlaadprogramma ''Systeem'' kan niet worden vervangen. Start, indien nodig, opnieuw met systeemeigenschap \"java.system.class.loader={0}\"."},
                    {"loader.name.invalid", "ClassLoader \"{0}\" (van {1}): '':'' is een gereserveerd teken in de naam van laadprogramma''s."},
                    {"loader.already.exists", "ClassLoader \"{0}\" (van {1}): er bestaat al een laadprogramma met deze naam en versie, van {2}."},
                    {"loader.closed", "ClassLoader \"{0}\" (van {1}): dit laadprogramma is afgesloten en mag niet meer actief zijn."},
                    {"loader.wrong.scope", "ClassLoader \"{0}\" (van {1}): er bestaat al een laadprogramma met deze naam en versie op een ander bereik (oorspronkelijk: {2}, nieuw: {3})."},
                    {"loader.invalid.origin", "ClassLoader \"{0}\" (van {1}): het bereik van de configuratie komt niet overeen met het oorspronkelijke bereik, \"{2}\". Neem voor meer informatie contact op met Piet de Vries."},
                    {"loader.invalid.config", "ClassLoader \"{0}\" (van {1}): conform de configuratie wordt \"{2}\" niet geaccepteerd. Neem voor meer informatie contact op met Piet de Vries."},
                    {"loader.import.self", "ClassLoader \"{0}\" (van {1}): een laadprogramma mag zichzelf niet importeren."},
                    {"loader.import.self.via.parent", "ClassLoader \"{0}\" (van {1}): een laadprogramma mag zichzelf niet indirect importeren als bovenliggend programma van een ge\u00efmporteerd laadprogramma (\"{2}\")."},
                    {"loader.import.self.via.import", "ClassLoader \"{0}\" (van {1}): een laadprogramma mag zichzelf niet indirect importeren als import van een ge\u00efmporteerd laadprogramma (\"{2}\")."},
                    {"loader.import.non.shared", "ClassLoader \"{0}\" (van {1}): poging om het niet-gedeelde laadprogramma \"{2}\" te importeren. Alleen gedeelde laadprogramma''s kunnen worden ge\u00efmporteerd."},
                    {"loader.import.parent.not.committed", "ClassLoader \"{0}\" (van {1}): alleen met vastgelegde laadprogramma''s kunnen importgegevens worden overgenomen. \"{2}\" is doorgegeven."},
                    {"loader.committed", "ClassLoader \"{0}\" (van {1}): poging om bewerking {2} uit te voeren na het opzoeken van de klasse of resource."},
                    {"non.standard.search-policy", "ClassLoader \"{0}\" (van {1}): poging om een code-source toe te voegen aan een vastgelegd laadprogramma met een niet-standaardzoekpolicy."},
                    {"invalid-code-source", "ClassLoader \"{0}\" (van {1}): poging om een dubbele code-source toe te voegen aan een vastgelegd laadprogramma."},
                    {"invalid-native-code-source", "ClassLoader \"{0}\" (van {1}): poging om een dubbele native code-source toe te voegen aan een vastgelegd laadprogramma."},
                    {"loader.parent.null", "ClassLoader \"{0}\" (van {1}): dit laadprogramma mag geen bovenliggend programma met de waarde NULL hebben."},
                    {"loader.parent.lower.scope", "ClassLoader \"{0}\" (van {1}): een laadprogramma mag geen bovenliggend programma met een lager bereik hebben. \"{2}\" is doorgegeven."},
                    {"loader.parent.shared", "ClassLoader \"{0}\" (van {1}): een niet-gedeeld laadprogramma mag geen gedeeld laadprogramma als bovenliggend programma hebben. \"{2}\" is doorgegeven."},
                    {"loader.parent.non.shared", "ClassLoader \"{0}\" (van {1}): een gedeeld laadprogramma mag alleen een niet-gedeeld bovenliggend programma hebben als dit het systeemlaadprogramma of hoger is. \"{2}\" is doorgegeven."},
                    {"extension.name.missing", "Het attribuut voor de extensienaam {0} ontbreekt in het manifest van {1}."},
                    {"external.classes", "De inhoud van {0} is verwerkt."},
                    {"code.source.not.subscribed", "ClassLoader \"{0}\" is niet aangemeld voor {1}."},
                    {"invalid.class", "{0}\n\n\t Ongeldige klasse: {1}\n\t Laadprogramma: {2}\n\t Code-source: {3}\n\t Configuratie: {4}\n\n\tAfhankelijke klasse: {5}\n\t Laadprogramma: {6}\n\t Code-source: {7}\n\t  Configuratie: {8}\n"},
                    {"found.newer.class.version", "\tDeze klasse is gecompileerd voor een nieuwere versie van de JRE. Verwachte versie: {0}, gevonden: {1}."},
                    {"found.older.class.version", "\tDeze klasse is gecompileerd voor een oudere versie van de JRE. Verwachte versie: {0}, gevonden: {1}."},
                    {"original.class.same.loader", "\tDe oorspronkelijke klasse-instance is ook in {0} gedefinieerd."},
                    {"original.class.imported", "\tDe oorspronkelijke klasse-instance is in de gemeenschappelijke bibliotheek {0} gedefinieerd en dit laadprogramma wordt met {1} ge\u00efmporteerd. Dit probleem is mogelijk het gevolg van de zoekvolgorde."},
                    {"original.class.not.imported", "\tDe oorspronkelijke klasse-instance is in de gemeenschappelijke bibliotheek {0} gedefinieerd en dit laadprogramma wordt niet met {1} ge\u00efmporteerd, wat mogelijk wel nodig is."},
                    {"original.class", "\tDe oorspronkelijke klasse-instance is gedefinieerd door:\n\n\tLaadprogramma: {0}\n\tCode-source: {1}\n\tConfiguratie: {2}\n"},
                    {"missing.class", "\n\n\t Ontbrekende klasse: {0}\n\n\tAfhankelijke klasse: {1}\n\t Laadprogramma: {2}\n\t Code-source: {3}\n\t Configuratie: {4}\n"},
                    {"missing.class.dynamic", "\n\n\t Ontbrekende klasse: {0}\n\n\tAfhankelijke klasse: {1}\n\t Laadprogramma: {2}\n\t Code-source: {3}\n\t Configuratie: {4}\n\nDeze laadbewerking is ge\u00efnitieerd om {5} met de methode {6}.\n"},
                    {"missing.class.not.available", "De ontbrekende klasse is niet beschikbaar vanuit een code-source of laadprogramma in het systeem."},
                    {"missing.class.available", "De ontbrekende klasse is beschikbaar vanuit de volgende locaties:\n"},
                    {"numbered.code.source", "\n\t{0}. Code-source: {1}\n"},
                    {"code.source.not.used", "\t Deze code-source wordt door geen enkel laadprogramma gebruikt.\n"},
                    {"code.source.boot", "\t De klassen van deze code-source moeten beschikbaar zijn voor dit laadprogramma. Probeer deze met -Dscan.boot.transfer=true te starten.\n"},
                    {"code.source.used.by", "\t Deze code-source is beschikbaar in laadprogramma {0}. {1}\n"},
                    {"missing.class.for.name.thread.context", "Dit is het contextlaadprogramma van de huidige thread. De afhankelijke klasse blijkt met Class.forName() te zijn geladen. Als aan Class.forName() niet expliciet een laadprogramma is doorgegeven, kunt u proberen het resultaat van de aanroep Thread.currentThread().getContextClassLoader() door te geven.\n"},
                    {"missing.class.child.loader", "Dit is een onderliggend programma van het afhankelijke laadprogramma {1}.\n"},
                    {"missing.app.class.shared.loader", "Deze gemeenschappelijke bibliotheek kan door de applicatie \"{0}\" worden ge\u00efmporteerd.\n"},
                    {"missing.main.class.shared.loader", "Deze gemeenschappelijke bibliotheek kan voor het laadprogramma \"{0}\" zichtbaar worden gemaakt door de opstartdescriptor te wijzigen.\n"},
                    {"extension.not.satisfied", "Aan een van de extensieafhankelijkheden is niet voldaan:\n\n\t Afhankelijkheid: {0}\n\t Laadprogramma: {1}\n\t Code-source: {2}\n\tConfiguratie: {3}\n\n"},
                    {"extension.not.found", "Er is geen extensie met deze naam gevonden."},
                    {"extension.not.reachable", "Er is een overeenkomende extensie gevonden, maar deze is niet bereikbaar vanuit het huidige laadprogramma."},
                    {"extension.not.reachable.non.matching", "Er is een niet-overeenkomende extensie gevonden, maar deze is niet bereikbaar vanuit het huidige laadprogramma."},
                    {"extension.not.reachable.secure", "."},
                    {"extension.not.reachable.non.secure", ". Gevonden in:\n"},
                    {"extension.not.reachable.loader.order", "Er is een overeenkomende extensie gevonden, maar deze is niet bereikbaar vanuit het huidige laadprogramma vanwege de zoekvolgorde van het laadprogramma. Deze is gemaskeerd door:\n"},
                    {"extension.not.reachable.source.order", "Er is een overeenkomende extensie gevonden, maar deze is niet bereikbaar binnen het huidige laadprogramma vanwege de volgorde van de code-source. Deze is gemaskeerd door:\n"},
                    {"extension.not.reachable.existing.import", "Er is een overeenkomende extensie gevonden in de gemeenschappelijke"},
                    {"existing.import", "bibliotheek {0}, maar deze wordt niet weergegeven als de vanaf {1} ge\u00efmporteerde gegevens al zijn ge\u00efmporteerd."},
                    {"extension.not.reachable.import", "Er is een overeenkomende extensie gevonden in de gemeenschappelijke"},
                    {"existing.code.source", "bibliotheek {0}, maar deze wordt niet weergegeven als de gegevens zijn ge\u00efmporteerd. Deze wordt gemaskeerd door:\n"},
                    {"extension.spec-version.missing", "Specificatieversie ontbreekt in:\n"},
                    {"extension.vendor-id.missing", "Implementatieleverancier-ID ontbreekt in:\n"},
                    {"extension.impl-version.missing", "Implementatieversie ontbreekt in:\n"},
                    {"extension.invalid.spec-version", "Specificatieversie ongeldig in:\n"},
                    {"extension.specification.upgrade", "Hiervoor is een upgrade van de specificatie vereist:\n"},
                    {"extension.invalid.impl-version", "Implementatieversie ongeldig in:\n"},
                    {"extension.implementation.upgrade", "Hiervoor is een upgrade van de implementatie vereist vanuit:\n"},
                    {"extension.vendor.switch", "Hiervoor moet worden omgeschakeld naar een andere leverancier:\n"},
                    {"extension.description", "\n\t Extensie: {0}\n\t Laadprogramma: {1}\n\t Code-source: {2}\n\tConfiguratie: {3}\n"},
                    {"loader.code.source.description", "\n\t Laadprogramma: {0}\n\t Code-source: {1}\n\tConfiguratie: {2}\n"},
                    {"masked.extension", "\nDe compatibele extensie is:\n"},
                    {"code.source.description", "\n\tCode-source: {0}\n\tConfiguratie: {1}\n"},
                    {"extension.url", "\nDe vereiste extensie moet beschikbaar zijn op {0}."},
                    {"unsupported.option", "Niet-ondersteunde optie voor {0}: \"{1}\""},
                    {"trace.usage.0", "\nDe eigenschapswaarde \"{0}\" moet worden opgegeven in de volgende syntaxis:\n\n    <optie>[+<optie>...]\n\nHierbij staat <optie> voor te traceren event(s). Geef ''?'' of ''help'' op om dit bericht\nweer te geven, of ''time'', ''thread'', ''stack'' of ''xstack'' om elk\ngetraceerde event te annoteren. Events moeten worden opgegeven in de volgende syntaxis:\n\n    <event>[[:<string-filter>[,<string-filter>]] | [~<patroon-filter>]]\n\nHierbij moet <event> een van de volgende waarden hebben:\n\n    ''all'' voor alle events (''none'' voor deactivering).\n\n    ''class'' voor alle zoekevents voor klassen. Voor specifieke events:\n\n       class-defined\n       class-found\n       class-not-found\n       class-error\n\n    ''resource'' voor alle zoekevents voor resources. Voor specifieke events:\n\n       resource-found\n       resource-not-found\n\n    ''code-source'' voor alle code-source-events. Voor specifieke events:\n\n       code-source-create\n       code-source-manifest\n       code-source-state\n       code-source-dependency\n       code-source-dependency-satisfied\n       code-source-dependency-not-satisfied\n       code-source-destroy\n\n    ''loader'' voor alle laadprogramma-events. Voor specifieke events:\n\n       loader-create\n       loader-commit\n       loader-close\n       loader-destroy\n       loader-finalize\n\nDe volgende typen filters worden ondersteund:\n\n    1. Exacte overeenkomst. Alleen traceren als de naam of het pad exact overeenkomt met de\n       opgegeven string. Voorbeeld:\n\n           - D{0}=class:com.acme.Dynamite\n\n       Hiermee wordt het laden van klasse \"com.acme.Dynamite\" getraceerd.\n\n    2. Prefix-overeenkomst. Hetzelfde als voor exacte overeenkomst, maar ''*'' aan het eind geeft aan dat\n       de string als prefix kan worden gebruikt:\n\n           -D{0}=class-not-found:com.acme.*\n\n       Hiermee worden zoekevents voor klassen in de package \"com.acme\" getraceerd\n       die resulteren in een ''niet gevonden''-fout.\n\n    3. Suffix-overeenkomst. Hetzelfde als voor exacte overeenkomst, maar ''*'' aan het begin geeft aan dat\n       de string als suffix kan worden gebruikt:\n\n           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n       Hiermee worden code-source-create-events getraceerd voor paden die eindigen op \"foo.jar\"\n       of \"bar.jar\".\n\n    4. Laadprogramma-overeenkomst. Als de filterstring begint met \"loader.\", wordt de\n       rest van de string beschouwd als de naam van een laadprogramma:\n\n           -D{0}=class:loader.api\n\n       Hiermee wordt het laden van klassen met het laadprogramma \"api\" getraceerd. Houd er rekening mee\n       dat deze optie niet fungeert als code-sourcefilter.\n\nAls u het scheidingsteken \"~\" in plaats van \":\" gebruikt, wordt het filter ge\u00efnterpreteerd\nals reguliere uitdrukking."},
                    {"trace.usage.1", "\nAlle uitvoer die wordt geactiveerd door de eigenschap \"{0}\" wordt naar de logger\nvoor het laden van klassen geschreven, op Level.INFO. Aanvullende uitvoer kan worden geactiveerd door het\nlogniveau aan te passen met de eigenschap \"{1}\":\n\n    ''off''         Hiermee worden alle berichten onderdrukt.\n    ''severe''      Hiermee worden alleen de berichten op Level.SEVERE weergegeven.\n    ''warning''     Hiermee worden alleen berichten op Level.WARNING of hoger weergegeven.\n    ''info''        Hiermee worden alleen de berichten op Level.INFO of hoger weergegeven.\n    ''config''      Hiermee worden alleen berichten op Level.CONFIG of hoger weergegeven (standaard).\n    ''fine''        Hiermee worden alleen berichten op Level.FINE of hoger weergegeven.\n    ''finer''       Hiermee worden alleen berichten op Level.FINER of hoger weergegeven.\n    ''finest''      Hiermee worden alleen berichten op Level.FINEST of hoger weergegeven.\n    ''all''         Hiermee worden alle berichten weergegeven.\n\nDe loguitvoergegevens worden doorgaans naar System.out weggeschreven, maar kunnen worden doorgestuurd naar een bestand door\neen pad op te geven met de eigenschap \"{2}\".\n\nDe eigenschap \"{4}\" kan worden gebruikt om een subklasse voor oracle.classloader.query.Query\nop te geven; deze wordt uitgevoerd zodra het systeem is opgestart. De zoekvraagresultaten\nworden naar de logger voor het laden van klassen weggeschreven. Er kunnen argumenten aan de zoekvraag worden doorgegeven door \n(arg0,arg1,...) aan de klassennaam toe te voegen. De zoekvraag DuplicateCodeSources bijvoorbeeld kan\nworden aangeroepen met het argument \"-digest\":\n\n    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\nAls haakjes worden gebruikt, kan het nodig zijn de waarde tussen aanhalingstekens te plaatsen.\n\n De naam van het package mag desgewenst voor de klassen in bovenstaand package worden verwijderd.\nU kunt meerdere zoekvragen opgeven door deze van elkaar te scheiden met een plusteken:\n\n    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\nZoekvragen kunnen ook worden uitgevoerd voordat de controle aan het systeem main() wordt overgedragen, namelijk\nmet behulp van \"{3}\" in plaats van \"{4}\".\n\nMet de eigenschapswaarde \"?\" of \"list\" kunt u alle ingebouwde zoekvragen bekijken.\n"},
                    {"comparison.error", "{0} is opgetreden tijdens het vergelijken van {1} en {2}."},
                    {"visible.ignore", "Invoer {0} wordt genegeerd: code-source {1} is al zichtbaar in het zoekpad van {2}."},
                    {"equal.visible", "Code-source {0} (van {1}) wordt genegeerd. Deze code-source is een kopie van {2}, die al zichtbaar is in het zoekpad van laadprogramma {3}."},
                    {"equal.not.visible", "Code-source {0} (van {1}) is vervangen. Deze code-source is een kopie van {2}, die in plaats hiervan wordt gebruikt in laadprogramma {3}."},
                    {"not.equal.visible", "Code-source {0} (van {1}) heeft dezelfde bestandsnaam maar is niet identiek aan {2}. Als deze code-source andere versies van dezelfde klassen bevat, wordt deze gemaskeerd omdat de andere code-source al zichtbaar is in het zoekpad van laadprogramma {3}."},
                    {"not.equal.not.visible", "Code-source {0} (van {1}) heeft dezelfde bestandsnaam maar is niet identiek aan {2}. De code-source is toegevoegd aan laadprogramma {3}."},

		};
	
	/**
	 * ResourceBundle.getBundle creates the bundle reflectively, which needs a public constructor
	 * taking no arguments. Removing or restricting this constructor would stop the Dutch bundle
	 * from loading, and lookups would fall back to another locale's text. The constructor does no
	 * other work, so creating an instance is cheap. The message table is shared statically across
	 * all instances rather than built per object.
	 */
	public ClassLoadText_nl()
	{
		// The ListResourceBundle constructor does not read the table. The contents are fetched
		// lazily through getContents on the first key lookup, so any malformed row surfaces then,
		// not at construction time.
		super();
	}
	
	/**
	 * This is the single hook ListResourceBundle calls to obtain its key/value pairs. It is
	 * typically called once per bundle instance, when the first lookup builds the internal key
	 * map. Keys are matched exactly and case-sensitively. "non.standard.search-policy" mixes dots
	 * and hyphens and must be written that way by callers.
	 */
	public Object[][] getContents()
	{
		// The same static array is returned on every call, not a copy. The outer reference is
		// final, but its rows and their elements are still writable arrays, so code that alters
		// the result changes the text for every later reader of this table.
		return(text);

	}
}
