/*
 * Supplies the Hungarian-language messages for class-loading diagnostics as a
 * java.util.ListResourceBundle whose only content is one fixed table of key/value pairs. The
 * messages cover loader lifecycle and configuration errors, invalid version strings, invalid and
 * missing classes, extension dependency failures, and help text for the trace and query
 * properties. ResourceBundle.getBundle selects this class from its "_hu" suffix when it resolves
 * the base name oracle.classloader.util.ClassLoadText for a Hungarian locale. It then calls
 * getContents once to build its lookup. Callers fetch a value by key and fill its numbered
 * placeholders with their own arguments.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this bundle by reflection through the implicit public
 * no-argument constructor, so adding a constructor with parameters alone would stop the bundle
 * from loading. Lookups go through the inherited handleGetObject and getKeys, which read the table
 * returned by getContents. If a base bundle for the same name also exists, getBundle makes it the
 * parent, and any key missing from this table is resolved from that parent. With no such parent, a
 * missing key makes getString throw MissingResourceException.
 */
public class ClassLoadText_hu extends ListResourceBundle 
{
    /**
     * Each row is a pair: a lookup key, then its message. ListResourceBundle copies the rows into
     * a hash map, so a key must be unique, and a repeated key keeps only its last value. A null
     * key or value makes the first lookup throw NullPointerException. Numbered fields such as {0}
     * and {1} are argument indexes, not positions, so "missing.class.dynamic" can print {6} before
     * {5}, and "trace.usage.0" repeats {0} several times, each occurrence taking the same
     * argument. If java.text.MessageFormat formats these values, a doubled apostrophe such as
     * ''system'' prints as a single quote. A lone apostrophe would start quoted text and hide the
     * placeholders after it.
     */
    private final static Object[][] text = 
    {
        { "no.loaded.classes", "Nem sikerült hozzáférni a betöltött osztályokhoz." },
        { "no.loaded.packages", "Nem sikerült hozzáférni a betöltött csomagokhoz." },
        { "sealed.previously", "A(z) {0} csomagot {1} pecséttel lezárta, ezért a csomag osztályait nem lehet betölteni a következőből: {2}." },
        { "not.sealed", "A(z) {0} csomagot nem zárta le az eredeti kódforrás (valószínűleg {1}), de {2} lezártként jelölte meg." },
        { "code.source.filter", "A betöltőnevek nem használhatók kódforrásszűrőként - \"{0}\" figyelmen kívül hagyva." },
        { "version.too.long", "A(z) \"{0}\" verziószám érvénytelen. Valamelyik összetevője túl sok számjegyet tartalmaz." },
        { "version.non.digit", "A(z) \"{0}\" verziószám érvénytelen. Valamelyik számjegy helyén más karakter szerepel benne." },
        { "version.both", "A(z) \"{0}\" verziószám érvénytelen. Nem lehet mérföldkő- és javítóprogram-verzió is egyidejűleg." },
        { "loader.commit.order", "A fő betöltőt kell először jóváhagyni. A kapott érték: \"{0}\"." },
        { "loader.replace", "A ''system'' osztálybetöltőt nem sikerült lecserélni. Ha ez problémát jelent, indítsa újra a következő rendszertulajdonsággal: \"java.system.class.loader={0}\"." },
        { "loader.name.invalid", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A '':'' karakter használata csak betöltőnevekben megengedett." },
        { "loader.already.exists", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Már létezik ilyen nevű és verziószámú betöltő a(z) {2} kiszolgálón vagy folyamatban." },
        { "loader.closed", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltő be lett zárva, nem lehet használatban." },
        { "loader.wrong.scope", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Már létezik ilyen nevű betöltő más értelmezési tartományban (eredeti: {2}, új: {3})." },
        { "loader.invalid.origin", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A konfigurációs tartomány nem egyezik a kiindulási tartománnyal ({2})." },
        { "loader.invalid.config", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Nincs konfigurálva \"{2}\" fogadására." },
        { "loader.import.self", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltő nem importálhatja önmagát." },
        { "loader.import.self.via.parent", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltő nem importálhatja önmagát indirekt módon egy importált betöltő (\"{2}\") szülőjeként." },
        { "loader.import.self.via.import", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltő nem importálhatja önmagát indirekt módon egy importált betöltő (\"{2}\") importált elemeként." },
        { "loader.import.non.shared", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Nem megosztott betöltő (\"{2}\") importálására történt kísérlet. Csak megosztott betöltők importálhatók." },
        { "loader.import.parent.not.committed", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Csak jóváhagyott betöltők örökölhetnek importált elemeket. Átadott érték: \"{2}\"." },
        { "loader.committed", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Osztály vagy erőforrás kikeresése után kísérlet történt a következőre: {2}." },
        { "non.standard.search-policy", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Kísérlet történt kódforrás hozzáadására jóváhagyott betöltőhöz nem szokásos keresési stratégiával." },
        { "invalid-code-source", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Kísérlet történt már létező kódforrás jóváhagyott betöltőhöz történő hozzáadására." },
        { "invalid-native-code-source", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Kísérlet történt már létező natív kódforrás jóváhagyott betöltőhöz történő hozzáadására." },
        { "loader.parent.null", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltőnek nem lehet null értékű szülője." },
        { "loader.parent.lower.scope", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): A betöltőnek nem lehet alacsonyabb szintű értelmezési tartományban található szülője. Átadott érték: \"{2}\"." },
        { "loader.parent.shared", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Nem megosztott betöltőnek nem lehet megosztott betöltő a szülője. Átadott érték: \"{2}\"." },
        { "loader.parent.non.shared", "\"{0}\" ClassLoader (kiszolgáló/folyamat: {1}): Megosztott betöltőnek csak nem megosztott szülője lehet, amely legalább rendszerbetöltő szintű. Átadott érték: \"{2}\"." },
        { "extension.name.missing", "A(z) {0}-Extension-Name attribútum hiányzik {1} jegyzékéből." },
        { "external.classes", "{0} tartalmának feldolgozása megtörtént." },
        { "code.source.not.subscribed", "A(z) \"{0}\" ClassLoader nincs előfizetve a következőre: {1}." },
        { "invalid.class", "{0}\n\n\t  Érvénytelen osztály: {1}\n\t         Betöltő: {2}\n\t    Kódforrás: {3}\n\t  Konfiguráció: {4}\n\n\tFüggő osztály: {5}\n\t         Betöltő: {6}\n\t    Kódforrás: {7}\n\t  Konfiguráció: {8}\n" },
        { "found.newer.class.version", "\tEzt az osztályt a JRE egy újabb verziójára fordították. Várt verzió: {0}, kapott: {1}." },
        { "found.older.class.version", "\tEzt az osztályt a JRE egy korábbi verziójára fordították. Várt verzió: {0}, kapott: {1}." },
        { "original.class.same.loader", "\tAz eredeti osztálypéldány is a következőben van definiálva: {0}." },
        { "original.class.imported", "\tAz eredeti osztálypéldány a megosztott {0} könyvtárban van definiálva, és {1} importálja ezt a betöltőt. Ez a keresési sorrend problémájára utalhat." },
        { "original.class.not.imported", "\tAz eredeti osztálypéldány a megosztott {0} könyvtárban van definiálva, és {1} nem importálja ezt a betöltőt, de lehet, hogy importálnia kellene." },
        { "original.class", "\tAz eredeti osztálypéldányt definiálta:\n\n\t         Betöltő: {0}\n\t    Kódforrás: {1}\n\t  Konfiguráció: {2}\n" },
        { "missing.class", "\n\n\t  Hiányzó osztály: {0}\n\n\tFüggő osztály: {1}\n\t         Betöltő: {2}\n\t    Kódforrás: {3}\n\t  Konfiguráció: {4}\n" },
        { "missing.class.dynamic", "\n\n\t  Hiányzó osztály: {0}\n\n\tFüggő osztály: {1}\n\t         Betöltő: {2}\n\t    Kódforrás: {3}\n\t  Konfiguráció: {4}\n\nA betöltést {6} metódussal a következő helyen kezdeményezték: {5}.\n" },
        { "missing.class.not.available", "A hiányzó osztály nem érhető el a rendszer kódforrásaiból vagy betöltőiből." },
        { "missing.class.available", "A hiányzó osztály a következő helyekről érhető el:\n" },
        { "numbered.code.source", "\n\t{0}. Kódforrás: {1}\n" },
        { "code.source.not.used", "\t   A kódforrást nem használja betöltő.\n" },
        { "code.source.boot", "\t   A kódforrás osztályainak elérhetőnek kellene lenniük a betöltő számára. Próbálja az indítást a következővel: -Dscan.boot.transfer=true.\n" },
        { "code.source.used.by", " \t   A kódforrás a következő betöltőben érhető el: {0}. {1}\n" },
        { "missing.class.for.name.thread.context", "Ez az aktuális szál környezeti betöltője, és valószínűleg a Class.forName() használatával történt a függő osztály betöltése. Ha a Class.forName() részére nincs explicit módon átadott betöltő, próbálja a következő hívás eredményét átadni: Thread.currentThread().getContextClassLoader().\n" },
        { "missing.class.child.loader", "Ez a(z) {1} függő betöltő gyermeke.\n" },
        { "missing.app.class.shared.loader", "A megosztott könyvtárt a(z) \"{0}\" alkalmazás importálhatja.\n" },
        { "missing.main.class.shared.loader", "A megosztott könyvtárat a rendszerbetöltés leírójának módosításával lehet a(z) \"{0}\" betöltő számára láthatóvá tenni.\n" },
        { "extension.not.satisfied", "A kiterjesztésfüggőség nem teljesíthető:\n\n\t   Függőség: {0}\n\t       Betöltő: {1}\n\t  Kódforrás: {2}\n\tKonfiguráció: {3}\n\n" },
        { "extension.not.found", "Ilyen nevű kiterjesztés nem található." },
        { "extension.not.reachable", "Egyező kiterjesztést talált a rendszer, de az aktuális betöltőből nem érhető el" },
        { "extension.not.reachable.non.matching", "Nem egyező kiterjesztést talált a rendszer, de az aktuális betöltőből nem érhető el" },
        { "extension.not.reachable.secure", "." },
        { "extension.not.reachable.non.secure", ". Helye:\n" },
        { "extension.not.reachable.loader.order", "Egyező kiterjesztést talált a rendszer, de az aktuális betöltőből a keresési sorrend miatt nem érhető el. Maszkolás módja:\n" },
        { "extension.not.reachable.source.order", "Egyező kiterjesztést talált a rendszer, de az aktuális betöltőből a kódforrás sorrendje miatt nem érhető el. Maszkolás módja:\n" },
        { "extension.not.reachable.existing.import", "Egyező kiterjesztést talált a rendszer a megosztott" },
        { "existing.import", "{0} könyvtárban, mely azonban importáláskor nem lenne látható, mert {1} importálása már megtörtént." },
        { "extension.not.reachable.import", "Egyező kiterjesztést talált a rendszer a megosztott" },
        { "existing.code.source", "{0} könyvtárban, mely azonban importáláskor nem lenne látható. Maszkolás módja:\n" },
        { "extension.spec-version.missing", "A következő helyen hiányzik a Specification-Version (specifikáció verziója):\n" },
        { "extension.vendor-id.missing", "A következő helyen hiányzik az Implementation-Vendor-Id (implementációszállító azonosítója):\n" },
        { "extension.impl-version.missing", "A következő helyen hiányzik az Implementation-Version (implementáció verziója):\n" },
        { "extension.invalid.spec-version", "A következő helyen szereplő Specification-Version (specifikációverzió) érvénytelen:\n" },
        { "extension.specification.upgrade", "A specifikáció frissítése szükséges:\n" },
        { "extension.invalid.impl-version", "A következő helyen szereplő Implementation-Version (implementációverzió) érvénytelen:\n" },
        { "extension.implementation.upgrade", "Az implementációt frissíteni kell a következő helyről:\n" },
        { "extension.vendor.switch", "Szállítóváltás szükséges:\n" },
        { "extension.description", "\n\t    Kiterjesztés: {0}\n\t       Betöltő: {1}\n\t  Kódforrás: {2}\n\tKonfiguráció: {3}\n" },
        { "loader.code.source.description", "\n\t       Betöltő: {0}\n\t  Kódforrás: {1}\n\tKonfiguráció: {2}\n" },
        { "masked.extension", "\nA kompatibilis kiterjesztés a következő:\n" },
        { "code.source.description", "\n\t Kódforrás: {0}\n\tKonfiguráció: {1}\n" },
        { "extension.url", "\nA szükséges kiterjesztésnek a következő helyen elérhetőnek kell lennie: {0}." },
        { "unsupported.option", "{0} nem támogatja a következő beállítást: \"{1}\"" },
        { "trace.usage.0", "\nA(z) \"{0}\" tulajdonságérték a következő szintaxist támogatja:\n\n  <beállítás>[+<beállítás>...]\n\nahol az <opció> a nyomkövetési esemény(eke)t adja meg, a \"?\" vagy a \"help\" használatával\n megjeleníthető ez az üzenet, vagy a ''time'', ''thread'', ''stack'', ''xstack'' használatával minden\nnyomonkövetett esemény megjegyzés látható el. Az események a \nkövetkező szintaxisokkal adhatók meg:\n\n <esemény>[[:<karakterláncszűrő>[,<karakterláncszűrő>]] | [~<mintaszűrő>]]\n\nahol az <esemény>a következők egyike:\n\n \"all\" - összes esemény (\"none\" - tiltás).\n\n \"class\" - összes osztálykeresési esemény. Adott események esetén:\n\n class-defined\n class-found\n class not found\n\n class-error\n\n  \"resource\" - erőforrás-keresési esemény. Adott események esetében:\n\n resource-found\n resource-not-found\n\n \"code-source\" - összes kódforrás-esemény. Adott események esetén:\n\n code-source-create\n code-source-manifest\n code-source-state\n code-source-dependency\n code-source-dependency-satisfied\n code-source-dependency-not-satisfied\n code-source-destroy\n\n \"loader\" - betöltési esemény. Adott események esetén:\n\n loader-create\n loader-commit\n loader-close\n loader-destroy\n loader-finalize\n A következő szűrőtípusok támogatottak:\n\n    1. Pontos egyezés. A megadott karakterlánccal pontosan egyező\n osztálynév vagy elérési útvonal nyomkövetése:\n\n           -D{0}=class:com.acme.Dynamite\n\n       Csak a \"com.acme.Dynamite\" osztály betöltésének nyomkövetése.\n\n 2. Előtagegyezés. Előtagnak számít a karakterlánc, ha utána ''*'' áll:\n\n   -D{0}=class-not-found:com.acme.*\n\n  A következőben: \"com.acme\" package\n   végzett osztálykeresési  esemény, mely nincs találat hibát eredményez.\n\n   3. Utótagegyezés. Utótagnak számít a karakterlánc, ha előtte ''*'' áll:\n\n -D{0}=code-source-create:*foo.jar,*bar.jar\n\n    Csak a \"foo.jar\" vagy a  \"bar.jar\".\n\n   elérési útvonalra végződő kódforrás-eseményeinek nyomkövetése.\n\n  4.  Loader-egyezés. Ha a szűrési karakterlánc \"loader.\" kezdetű,\n   a karakterlánc további része betöltőnévnek számít:\n\n   -D{0}.trace=class:loader.api\n\n      Csak az \"api\" betöltővel végzett osztálybetöltések nyomkövetése. Megjegyzés:\n Ez az opció nem alkalmazható kódforrásszűrőként.\n\nHa elválasztóként '':'' helyett ''~'' szerepel, a szűrő reguláris kifejezésként működik." },
        { "trace.usage.1", "\nA(z) \"{0}\" tulajdonság által engedélyezett eredmények kiírása az\nosztálybetöltési naplóba a Level.INFO szintnél történik. További adatokat is kiírathat, ha a\nnaplózási szintet a(z) \"{1}\" tulajdonság használatával állítja be.\n\n\"off\"     Minden üzenet elhagyása.\n\"severe\"     Csak a Level.SEVERE szintű üzenetek megjelenítése.\n\"warning\"   Csak a Level.WARNING vagy annál magasabb szintű üzenetek megjelenítése.\n\"info\"    Csak a Level.INFO vagy annál magasabb szintű üzenetek megjelenítése.\n\"config\"    Csak a Level.CONFIG vagy annál magasabb szintű üzenetek megjelenítése (alapértelmezés).\n\"fine\"    Csak a Level.FINE vagy annál magasabb szintű üzenetek megjelenítése.\n\"finer\"     Csak a Level.FINER vagy annál magasabb szintű üzenetek megjelenítése.\n\"finest\"   Csak a Level.FINEST vagy annál magasabb szintű üzenetek megjelenítése.\n\"all\"    Minden üzenet megjelenítése.\n\nA napló kiírása alapértelmezés szerint a System.out fájlba történik, de a(z) \"{2}\" tulajdonsággal más fájlba\nis átirányítható.\n\nAz \"{4}\" tulajdonsággal megnevezhető az oracle.classloader.query.Query\nalosztály, melynek végrehajtására a rendszer elindítása után kerül sor. A lekérdezési eredmények kiírása\na nyomkövetési naplóba történik. A lekérdezéshez argumentumok adhatók az [arg0,arg1,...] osztálynévhez történő hozzáfűzésével. Például a DuplicateCodeSources lekérdezés\nmeghívható a \"-digest\" argumentummal:\n\n-D{4}=\"oracle.classloader.query.DuplicateCodeSources[-digest]\n\nHa zárójelet használ, az értéket idézőjelbe kell tenni.\n\nA fenti csomag osztályainál a csomag neve elhagyható.\nTöbb lekérdezés a \"+\" karakterrel összefűzve adható meg:\n\n    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\nA(z) \"{4}\" helyett  \"{3}\" megadásával lekérdezés indítható még azelőtt, hogy a vezérlés a rendszer main() eljárásához kerülne.\n\nAz összes beépített lekérdezés megjelenítéséhez a tulajdonság értékeként adja meg a \"?\" karaktert vagy a \"list\" kifejezést.\n" },
        { "comparison.error", "{1} elem {2} elemmel történő összehasonlításakor a következő fordult elő: {0}." },
        { "visible.ignore", "{0} bejegyzés figyelmen kívül hagyása: a(z) {1} kódforrás már látható a(z) {2} keresési útvonalon." },
        { "equal.visible", "A(z) {1} elemtől származó {0} kódforrás figyelmen kívül hagyva, mivel a(z) {3} betöltő keresési útvonalán látható {2} másolata." },
        { "equal.not.visible", "A(z) {1} elemtől származó {0} kódforrás helyettesítése megtörtént, mivel a(z) {2} elem másolata, melyet a rendszer a(z) {3} betöltőben helyette fog használni." },
        { "not.equal.visible", "A(z) {1} elemtől származó {0} kódforrás és a(z) {2} elem fájlneve megegyezik, de a két fájl nem azonos. Ha ugyanazon osztály különböző verzióit tartalmazza, akkor a(z) {3} betöltő keresési útvonalán látható legutóbbi alapján történik meg a maszkolása." },
        { "not.equal.not.visible", "A(z) {1} elemtől kapott {0} kódforrás és a(z) {2} elem fájlneve megegyezik, de a két fájl nem azonos, mivel a(z) {3} betöltőhöz lett hozzáadva." },
    };

    /**
     * ListResourceBundle calls this lazily, the first time a key is requested or the keys are
     * listed, and caches the result, so later changes to the array may never be seen. For example,
     * getString("version.too.long") returns the stored pattern unchanged. Formatting it with the
     * argument 1.2.3 puts that value inside the quoted field. Some values, such as those under
     * "extension.not.reachable.secure" and "extension.not.reachable.non.secure", are bare
     * punctuation fragments with no placeholders. Others begin with a tab or end with a newline,
     * so any caller that joins these values gets the spacing from the stored strings themselves.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy, so every call sees the same
        // rows in declaration order.
        return text;
    }
}
