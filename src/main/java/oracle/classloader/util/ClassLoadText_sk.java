/*
 * Supplies Slovak text for the class-loading subsystem's error, warning, diagnostic and trace-help
 * messages, as a ListResourceBundle that java.util.ResourceBundle picks for the "sk" locale from
 * the "_sk" suffix on the class name. Each entry maps a dotted key to a message pattern whose
 * numbered placeholders, such as {0} and {1}, mark positional arguments filled in by whatever code
 * formats the text. Lookups go through the inherited ResourceBundle methods, which call
 * getContents to build their key table, so the static array is the only state. Keys absent here
 * resolve through any parent bundle that ResourceBundle.getBundle chains to this one.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates bundle classes by reflection, so this class must stay public
 * and keep its implicit public no-argument constructor. Renaming it or dropping the _sk suffix
 * would stop it being chosen for Slovak locales. ListResourceBundle supplies handleGetObject and
 * getKeys, so the subclass only has to provide getContents.
 */
public class ClassLoadText_sk extends ListResourceBundle
{
  /**
   * Each inner array is one key/value pair, key first, as ListResourceBundle expects; a null key
   * or value makes the superclass throw NullPointerException when it builds its table. A key must
   * match the caller's key exactly, so editing one here silently hides that translation. Messages
   * starting "Zavádzač triedy" take the loader name as {0} and its origin as {1}, with extra
   * arguments from {2}. Values using \n and \t build aligned multi-line reports; invalid.class,
   * for example, uses {0} through {8} for two loader, code-source and configuration blocks. Some
   * values are sentence fragments meant to be joined, such as extension.not.reachable.import
   * followed by existing.code.source.
   */
  private static final Object[][] text = new Object[][]{
    {"no.loaded.classes", "Nemožno získať prístup k zavedeným triedam."},
    {"no.loaded.packages", "Nemožno získať prístup k zavedeným balíkom."},
    {"sealed.previously", "Balík {0} bol zapečatený prostredníctvom {1}, takže triedy z tohto balíka sa nemusia zaviesť z {2}."},
    {"not.sealed", "Balík {0} nebol zapečatený pôvodným prvkom code-source (pravdepodobne {1}), ale je označený ako zapečatený prostredníctvom {2}."},
    {"code.source.filter", "Názvy zavádzačov nemožno použiť ako filtre prvku code-source - \"{0}\" bude ignorované."},
    {"version.too.long", "Číslo verzie \"{0}\" je neplatné: obsahuje komponenty s priveľkým množstvom číslic."},
    {"version.non.digit", "Číslo verzie \"{0}\" je neplatné: obsahuje nečíselný znak, pričom sa požadujú číslice."},
    {"version.both", "Číslo verzie \"{0}\" je neplatné: nemôže ísť zároveň o hlavnú verziu i verziu opravy."},
    {"loader.commit.order", "Najskôr musí byť potvrdený hlavný zavádzač. Načítaná hodnota je \"{0}\"."},
    {"loader.replace", "Nemožno nahradiť zavádzač systémovej triedy. V prípade potreby reštartujte so systémovou vlastnosťou \"java.system.class.loader={0}\"."},
    {"loader.name.invalid", "Zavádzač triedy \"{0}\" (z {1}): Znak : je v názvoch zavádzačov vyhradený."},
    {"loader.already.exists", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač s týmto názvom a verziou už existuje - z {2}."},
    {"loader.closed", "Zavádzač triedy \"{0}\" (z {1}): Tento zavádzač bol zatvorený a nemal by sa používať."},
    {"loader.wrong.scope", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač s týmto názvom už existuje v inom rozsahu (pôvodný: {2}, nový: {3})."},
    {"loader.invalid.origin", "Zavádzač triedy \"{0}\" (z {1}): Rozsah konfigurácie nezodpovedá pôvodnému rozsahu \"{2}\". Ďalšie informácie získate od oddelenia technickej podpory."},
    {"loader.invalid.config", "Zavádzač triedy \"{0}\" (z {1}): Konfigurácia nepovoľuje akceptovať \"{2}\". Ďalšie informácie získate od oddelenia technickej podpory."},
    {"loader.import.self", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač sa nemôže sám importovať."},
    {"loader.import.self.via.parent", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač sa nemôže sám importovať nepriamo ako nadradená položka importovaného zavádzača (\"{2}\")."},
    {"loader.import.self.via.import", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač sa nemôže sám importovať nepriamo ako import importovaného zavádzača (\"{2}\")."},
    {"loader.import.non.shared", "Zavádzač triedy \"{0}\" (z {1}): Došlo k pokusu o import nezdieľaného zavádzača \"{2}\". Importovať možno iba zdieľané zavádzače."},
    {"loader.import.parent.not.committed", "Zavádzač triedy \"{0}\" (z {1}): Na prevzatie importov možno použiť iba potvrdené zavádzače. Odovzdaná hodnota je \"{2}\"."},
    {"loader.committed", "Zavádzač triedy \"{0}\" (z {1}): Došlo k pokusu o {2} po vyhľadávaní triedy alebo prostriedku."},
    {"non.standard.search-policy", "Zavádzač triedy \"{0}\" (z {1}): Došlo k pokusu o pridanie prvku code-source do potvrdeného zavádzača s neštandardnou stratégiou vyhľadávania."},
    {"invalid-code-source", "Zavádzač triedy \"{0}\" (z {1}): Došlo k pokusu o pridanie duplicitného prvku code-source do potvrdeného zavádzača."},
    {"invalid-native-code-source", "Zavádzač triedy \"{0}\" (z {1}): Došlo k pokusu o pridanie duplicitného natívneho prvku code-source do potvrdeného zavádzača."},
    {"loader.parent.null", "Zavádzač triedy \"{0}\" (z {1}): Tento zavádzač nemôže mať nadradenú položku null."},
    {"loader.parent.lower.scope", "Zavádzač triedy \"{0}\" (z {1}): Zavádzač nemôže mať nadradenú položku z nižšieho rozsahu. Odovzdaná hodnota je \"{2}\"."},
    {"loader.parent.shared", "Zavádzač triedy \"{0}\" (z {1}): Nezdieľaný zavádzač nemôže mať ako nadradenú položku zdieľaný zavádzač. Odovzdaná hodnota je \"{2}\"."},
    {"loader.parent.non.shared", "Zavádzač triedy \"{0}\" (z {1}): Zdieľaný zavádzač môže mať iba nezdieľanú nadradenú položku, ktorá je systémovým zavádzačom alebo položkou vyššej úrovne. Odovzdaná hodnota je \"{2}\"."},
    {"extension.name.missing", "Atribút {0}-Extension-Name chýba v manifeste pre {1}."},
    {"external.classes", "Obsah {0} bol spracovaný."},
    {"code.source.not.subscribed", "Zavádzač triedy \"{0}\" nemá subskripciu na {1}."},
    {"invalid.class", "{0}\n\n\t  Neplatná trieda: {1}\n\t         Zavádzač: {2}\n\t    Code-Source: {3}\n\t  Konfigurácia: {4}\n\n\tZávislá trieda: {5}\n\t         Zavádzač: {6}\n\t    Code-Source: {7}\n\t  Konfigurácia: {8}\n"}, 
    {"found.newer.class.version", "\tTáto trieda bola kompilovaná pre novšiu verziu JRE. Očakávaná verzia je {0}, našla sa verzia {1}."},
    {"found.older.class.version", "\tTáto trieda bola kompilovaná pre staršiu verziu JRE. Očakávaná verzia je {0}, našla sa verzia {1}."},
    {"original.class.same.loader", "\tInštancia pôvodnej triedy bola tiež definovaná v {0}."},
    {"original.class.imported", "\tInštancia pôvodnej triedy bola definovaná v zdieľanej knižnici {0} a {1} importuje daný zavádzač. Môže ísť o problém poradia vyhľadávania."},
    {"original.class.not.imported", "\tInštancia pôvodnej triedy bola definovaná v zdieľanej knižnici {0} a {1} neimportuje daný zavádzač, pričom to môže byť potrebné."},
    {"original.class", "\tInštancia pôvodnej triedy bola definovaná prostredníctvom:\n\n\t         Zavádzač: {0}\n\t    Code-Source: {1}\n\t  Konfigurácia: {2}\n"}, 
    {"missing.class", "\n\n\t  Chýbajúca trieda: {0}\n\n\tZávislá trieda: {1}\n\t         Zavádzač: {2}\n\t    Code-Source: {3}\n\t  Konfigurácia: {4}\n"},
    {"missing.class.dynamic", "\n\n\t  Chýbajúca trieda: {0}\n\n\tZávislá trieda: {1}\n\t         Zavádzač: {2}\n\t    Code-Source: {3}\n\t  Konfigurácia: {4}\n\nToto zavedenie bolo iniciované v {5} pomocou metódy {6}.\n"},
    {"missing.class.not.available", "Chýbajúca trieda nie je k dispozícii v žiadnom prvku code-source ani v zavádzači v systéme."},
    {"missing.class.available", "Chýbajúca trieda je k dispozícii v nasledovných umiestneniach:\n"},
    {"numbered.code.source", "\n\t{0}. Code-Source: {1}\n"},
    {"code.source.not.used", "\t   Tento prvok code-source nepoužíva žiadny zavádzač.\n"},
    {"code.source.boot", "\t   Triedy z tohto prvku code-source majú byť dostupné pre tento zavádzač. Pokúste sa o spustenie s parametrom -Dscan.boot.transfer=true.\n"},
    {"code.source.used.by", " \t   Tento prvok code-source je dostupný v zavádzači {0}. {1}\n"},
    {"missing.class.for.name.thread.context", "Toto je kontextový zavádzač aktuálneho vlákna a na zavedenie závislej triedy bola pravdepodobne použitá položka Class.forName(). Ak zavádzač nebol explicitne odovzdaný položke Class.forName(), pokúste sa odovzdať výsledok volania Thread.currentThread().getContextClassLoader().\n"},
    {"missing.class.child.loader", "Toto je podradená položka závislého zavádzača {1}.\n"},
    {"missing.app.class.shared.loader", "Túto zdieľanú knižnicu môže importovať aplikácia \"{0}\".\n"},
    {"missing.main.class.shared.loader", "Túto zdieľanú knižnicu možno nastaviť ako viditeľnú pre zavádzač \"{0}\" úpravou deskriptora zavedenia.\n"},
    {"extension.not.satisfied", "Nebolo možné dodržať závislosť rozšírenia:\n\n\t   Závislosť: {0}\n\t       Zavádzač: {1}\n\t  Code-Source: {2}\n\tKonfigurácia: {3}\n\n"},
    {"extension.not.found", "Rozšírenie s týmto názvom sa nenašlo."},
    {"extension.not.reachable", "Našlo sa zhodujúce sa rozšírenie, z aktuálneho zavádzača však nie je dostupné."},
    {"extension.not.reachable.non.matching", "Našlo sa nezhodujúce sa rozšírenie, z aktuálneho zavádzača však nie je dostupné."},
    {"extension.not.reachable.secure", "."}, 
    {"extension.not.reachable.non.secure", ". Našlo sa v:\n"},
    {"extension.not.reachable.loader.order", "Našlo sa zhodujúce sa rozšírenie, z aktuálneho zavádzača však nie je dostupné kvôli poradiu vyhľadávania zavádzača. Používa masku:\n"},
    {"extension.not.reachable.source.order", "Našlo sa zhodujúce sa rozšírenie, v rámci aktuálneho zavádzača však nie je dostupné kvôli poradiu prvkov code-source. Používa masku:\n"},
    {"extension.not.reachable.existing.import", "Našlo sa zhodujúce sa rozšírenie v zdieľanej"},
    {"existing.import", "knižnici {0}, po importovaní však nebude viditeľné, keďže {1} už bolo importované."},
    {"extension.not.reachable.import", "Našlo sa zhodujúce sa rozšírenie v zdieľanej"},
    {"existing.code.source", "knižnici {0}, po importovaní však nebude viditeľné. Používa masku:\n"},
    {"extension.spec-version.missing", "Položka Specification-Version chýba v:\n"},
    {"extension.vendor-id.missing", "Položka Implementation-Vendor-ID chýba v:\n"},
    {"extension.impl-version.missing", "Implementation-Version chýba v:\n"},
    {"extension.invalid.spec-version", "Položka Specification-Version je neplatná v:\n"},
    {"extension.specification.upgrade", "Vyžaduje sa zvýšenie verzie špecifikácie:\n"},
    {"extension.invalid.impl-version", "Položka Implementation-Version je neplatná v:\n"},
    {"extension.implementation.upgrade", "Vyžaduje sa zvýšenie verzie implementácie v:\n"},
    {"extension.vendor.switch", "Vyžaduje sa prepnutie dodávateľa:\n"},
    {"extension.description", "\n\t    Rozšírenie: {0}\n\t       Zavádzač: {1}\n\t  Code-Source: {2}\n\tKonfigurácia: {3}\n"},
    {"loader.code.source.description", "\n\t       Zavádzač: {0}\n\t  Code-Source: {1}\n\tKonfigurácia: {2}\n"},
    {"masked.extension", "\nKompatibilné rozšírenie je:\n"},
    {"code.source.description", "\n\t  Code-Source: {0}\n\tKonfigurácia: {1}\n"},
    {"extension.url", "\nPožadované rozšírenie má byť dostupné v {0}."},
    {"unsupported.option", "Nepodporovaná voľba pre {0}: \"{1}\""},
    {"trace.usage.0", "\nHodnota vlastnosti \"{0}\" podporuje nasledujúcu syntax:\n\n    <voľba>[+<voľba>...],\n\nkde <voľba> určuje udalosti na sledovanie, ? alebo help slúžia na zobrazenie\ntohto hlásenia a time, thread, stack, xstack slúžia na anotáciu každej\nsledovanej udalosti. Udalosti sú zadané s použitím nasledujúcej syntaxe:\n\n    <udalosť>[[:<reťazec-filter>[,<reťazec-filter>]] | [~<vzor-filter>]],\n\nkde <udalosť> môže mať ľubovoľnú z nasledujúcich hodnôt:\n\n    all pre všetky udalosti (none na deaktiváciu).\n\n    class pre všetky udalosti vyhľadania tried. Pre konkrétne udalosti:\n\n       class-defined\n       class-found\n       class-not-found\n\n    resource pre všetky udalosti vyhľadania prostriedkov. Pre konkrétne udalosti:\n\n       resource-found\n       resource-not-found\n\n    code-source pre všetky udalosti typu code-source. Pre konkrétne udalosti:\n\n       code-source-create\n       code-source-manifest\n       code-source-state\n       code-source-dependency\n       code-source-dependency-satisfied\n       code-source-dependency-not-satisfied\n       code-source-destroy\n\n    loader pre všetky udalosti zavádzača. Pre konkrétne udalosti:\n\n       loader-create\n       loader-commit\n       loader-close\n       loader-destroy\n       loader-finalize\n\nPodporované sú nasledujúce typy filtrov:\n\n    1. Presná zhoda. Názov alebo cesta sú sledované len v prípade, že sa presne\n       zhodujú so zadaným reťazcom. Príklad:\n\n           -D{0}=class:com.acme.Dynamite\n\n       Bude sledovať zavedenie triedy com.acme.Dynamite.\n\n    2. Zhoda s predponou. Podobné ako pri presnej zhode, ale koncový znak * umožňuje\n       spracovanie reťazca ako predpony:\n\n           -D{0}=class-not-found:com.acme.*\n\n       Bude sledovať udalosti vyhľadania pre triedy v balíku com.acme,\n       ktoré vyvolajú chybu nenájdenej položky.\n\n    3. Zhoda s príponou. Podobné ako pri presnej zhode, ale počiatočný znak * umožňuje\n       spracovanie reťazca ako prípony:\n\n           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n       Bude sledovať udalosti typu code-source-create pre cesty končiace reťazcom\n       foo.jar alebo bar.jar.\n\n    4. Zhoda zavádzača. Ak reťazec filtra začína textom \"loader.\", zostávajúci\n       reťazec sa spracuje ako názov zavádzača:\n\n           -D{0}.trace=class:loader.api\n\n       Bude sledovať zavádzanie tried vykonané zavádzačom api. Táto voľba\n       nie je použiteľná ako filter typu code-source.\n\nPoužitie oddeľovača ~ namiesto : spôsobuje, že filter sa bude interpretovať\nako regulárny výraz."},
    {"trace.usage.1", "\nVšetok výstup aktivovaný vlastnosťou \"{0}\" sa zapíše do protokolu\nzavádzania tried na úrovni Level.INFO. Ďalší výstup zavádzania tried\nmožno aktivovať nastavením úrovne protokolovania pomocou vlastnosti \"{1}\":\n\n    off         Zamedzí všetky hlásenia.\n    severe      Zobrazia sa iba hlásenia úrovne Level.SEVERE.\n    warning     Zobrazia sa iba hlásenia úrovne Level.WARNING alebo vyššej.\n    info        Zobrazia sa iba hlásenia úrovne Level.INFO alebo vyššej.\n    config      Zobrazia sa iba hlásenia úrovne Level.CONFIG alebo vyššej (predvolené).\n    fine        Zobrazia sa iba hlásenia úrovne Level.FINE alebo vyššej.\n    finer       Zobrazia sa iba hlásenia úrovne Level.FINER alebo vyššej.\n    finest      Zobrazia sa iba hlásenia úrovne Level.FINEST alebo vyššej.\n    all         Zobrazia sa všetky hlásenia.\n\nVýstup protokolu sa normálne zapíše do súboru System.out, môže však byť presmerovaný do súboru zadaním\ncesty pomocou vlastnosti \"{2}\".\n\nNa pomenovanie podtriedy oracle.classloader.query.Query,\nktorá sa spustí po dokončení spustenia systému, možno použiť vlastnosť \"{4}\". Výsledky dopytu\nsa zapíšu do protokolu zavádzania tried. Argumenty možno odovzdať do dopytu pripojením\n(arg0,arg1,...) k názvu triedy. Napríklad dopyt DuplicateCodeSources možno\nvyvolať pomocou argumentu -digest:\n\n    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\nPoužitie zátvoriek môže vyžadovať uvedenie hodnoty v úvodzovkách.\n\nZ praktických dôvodov môže byť názov balíka pre triedy v nadradenom balíku vynechaný.\nMožno zadať viaceré dopyty, pričom je potrebné oddeliť ich znakom +:\n\n    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\nDopyty možno spustiť aj pred prevodom ovládania na systémové nastavenie main()\npoužitím \"{3}\" namiesto \"{4}\".\n\nAk chcete zobraziť všetky vstavané dopyty, ako hodnotu vlastnosti použite \"?\" alebo \"list\".\n"},
    {"comparison.error", "Zachytené {0} počas porovnávania {1} a {2}."},
    {"visible.ignore", "Ignoruje sa položka {0}: prvok code-source {1} už je zobrazený v ceste vyhľadávania {2}."},
    {"equal.visible", "Prvok code-source {0} (z {1}) bol ignorovaný. Ide o kópiu {2}, ktorá už je zobrazená v ceste vyhľadávania zavádzača {3}."},
    {"equal.not.visible", "Prvok code-source {0} (z {1}) bol nahradený. Ide o kópiu {2}, ktorá sa namiesto neho použije v zavádzači {3}."},
    {"not.equal.visible", "Prvok code-source {0} (z {1}) má rovnaký názov súboru, ale nie je identický s {2}. Ak obsahuje rozdielne verzie rovnakých tried, bude maskovaný, pretože druhý prvok je už zobrazený v ceste vyhľadávania zavádzača {3}."},
    {"not.equal.not.visible", "Prvok code-source {0} (z {1}) má rovnaký názov súboru, ale nie je identický s {2}. Bol pridaný do zavádzača {3}."},
  };

  /**
   * ListResourceBundle calls this when the bundle's lookup table is first needed, not on every
   * lookup, and copies the pairs into its own map. Later getString or getObject calls read that
   * map, so changes to the returned array after loading have no effect on lookups.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call, so every instance of this bundle reads one
    // shared table of pairs. The number of arguments differs from message to message:
    // trace.usage.0 names only {0}, while trace.usage.1 names {0} through {4}, with {4} appearing
    // before {3} in the text. Each caller must therefore pass arguments in index order, not in the
    // order the placeholders appear.
    return text;
  }
}
