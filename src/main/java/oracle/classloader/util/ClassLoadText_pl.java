/*
 * Supplies the Polish texts for the class loader's messages as a ListResourceBundle, so the Java
 * resource bundle lookup can pick it for a Polish locale and resolve a message key to its text.
 * The only data is a static key-to-text table, handed out through getContents. The bundle
 * machinery reads the table and answers each key lookup from it. Most texts contain numbered
 * placeholders such as {0} and {1} in java.text.MessageFormat pattern style; the code that formats
 * the messages supplies the arguments in that numbered order.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * <p>
 * Polish texts for the class loader messages.
 *
 **/
public class ClassLoadText_pl extends ListResourceBundle {

    /**
     * Each row is a pair: a String key in column zero and its Polish text in column one.
     * ListResourceBundle loads these pairs into its lookup map and rejects a null key or value
     * with a NullPointerException. The keys must match the keys the message code asks for, or a
     * lookup in this bundle misses. Some texts are fragments meant to be joined with others. For
     * example, "extension.not.reachable.existing.import" ends with a trailing space and
     * "existing.import" starts mid-sentence, so that space must stay. Leading tabs and embedded
     * newlines set the column layout of multi-line reports such as "invalid.class". If these texts
     * go through MessageFormat, a single quote would start quoting, so an apostrophe needs
     * doubling.
     */
    private static final Object[][] text = {
        {"no.loaded.classes", "Nie można uzyskać dostępu do załadowanych klas."},
        {"no.loaded.packages", "Nie można uzyskać dostępu do załadowanych pakietów."},
        {"sealed.previously", "Pakiet {0} był zapieczętowany przez {1}, dlatego klas z tego pakietu nie można załadować z {2}."},
        {"not.sealed", "Pakiet {0} nie był zapieczętowany przez oryginalne źródło kodu (prawdopodobnie {1}), lecz jest oznaczony jako zapieczętowany przez {2}."},
        {"code.source.filter", "Nazwy modułów ładujących nie mogą być używane jako filtry źródła kodu - \"{0}\" zostanie pominięty."},
        {"version.too.long", "Numer wersji \"{0}\" jest niepoprawny: zawiera składniki ze zbyt dużą liczbą cyfr."},
        {"version.non.digit", "Numer wersji \"{0}\" jest niepoprawny: w miejscu, w którym są wymagane cyfry, występuje znak inny niż cyfra."},
        {"version.both", "Numer wersji \"{0}\" jest niepoprawny: nie może być jednocześnie numerem wersji głównej i wersji poprawki."},
        {"loader.commit.order", "Główny moduł ładujący musi zostać zatwierdzony jako pierwszy. Uzyskano \"{0}\"."},
        {"loader.replace", "Nie można zastąpić modułu wczytującego klas \"system\". Jeśli ma to istotne znaczenie, proszę ustawić właściwość systemową \"java.system.class.loader={0}\" i zrestartować."},
        {"loader.name.invalid", "ClassLoader \"{0}\" (z {1}): Znak \":\" jest znakiem zastrzeżonym w nazwach modułów ładujących."},
        {"loader.already.exists", "ClassLoader \"{0}\" (z {1}): Moduł ładujący o tej nazwie i tej wersji już istnieje, z {2}."},
        {"loader.closed", "ClassLoader \"{0}\" (z {1}): Ten moduł ładujący już został zamknięty i nie powinien być używany."},
        {"loader.wrong.scope", "ClassLoader \"{0}\" (z {1}): Moduł ładujący o tej nazwie już istnieje w innym zakresie (oryginalny: {2}, nowy: {3})."},
        {"loader.invalid.origin", "ClassLoader \"{0}\" (z {1}): Zakres konfiguracyjny nie jest zgodny z zakresem oryginalnym \"{2}\"."},
        {"loader.invalid.config", "ClassLoader \"{0}\" (z {1}): Nie skonfigurowano do przyjęcia \"{2}\"."},
        {"loader.import.self", "ClassLoader \"{0}\" (z {1}): Moduł ładujący nie może zaimportować samego siebie."},
        {"loader.import.self.via.parent", "ClassLoader \"{0}\" (z {1}): Moduł ładujący nie może zaimportować samego siebie w sposób pośredni jako obiekt nadrzędny dla importowanego modułu (\"{2}\")."},
        {"loader.import.self.via.import", "ClassLoader \"{0}\" (z {1}): Moduł ładujący nie może zaimportować samego siebie w sposób pośredni jako importowany przez zaimportowany moduł (\"{2}\")."},
        {"loader.import.non.shared", "ClassLoader \"{0}\" (z {1}): Próba zaimportowania niewspółużytkowanego modułu ładującego \"{2}\". Można importować tylko współużytkowane moduły ładujące."},
        {"loader.import.parent.not.committed", "ClassLoader \"{0}\" (z {1}): Tylko zatwierdzone moduły ładujące mogą być używane do dziedziczenia importu. Przekazano \"{2}\"."},
        {"loader.committed", "ClassLoader \"{0}\" (z {1}): Próba operacji \"{2}\" po wyszukiwaniu klasy lub zasobu."},
        {"non.standard.search-policy", "ClassLoader \"{0}\" (z {1}): Próba dodania źródła kodu (code-source) do zatwierdzonego modułu ładującego z niestandardowym założeniem systemowym dotyczącym wyszukiwania."},
        {"invalid-code-source", "ClassLoader \"{0}\" (z {1}): Próba dodania zduplikowanego źródła kodu (code-source) do zatwierdzonego modułu ładującego."},
        {"invalid-native-code-source", "ClassLoader \"{0}\" (z {1}): Próba dodania zduplikowanego macierzystego źródła kodu (code-source) do zatwierdzonego modułu ładującego."},
        {"loader.parent.null", "ClassLoader \"{0}\" (z {1}): Ten moduł ładujący nie może mieć nadrzędnego obiektu o wartości Null."},
        {"loader.parent.lower.scope", "ClassLoader \"{0}\" (z {1}): Moduł ładujący nie może mieć nadrzędnego obiektu z niższego zakresu. Przekazano \"{2}\"."},
        {"loader.parent.shared", "ClassLoader \"{0}\" (z {1}): Niewspółużytkowany moduł ładujący nie może mieć - jako obiektu nadrzędnego - współużytkowanego modułu ładującego. Przekazano \"{2}\"."},
        {"loader.parent.non.shared", "ClassLoader \"{0}\" (z {1}): Współużytkowany moduł ładujący może mieć - jako obiekt nadrzędny - niewspółużytkowany moduł ładujący, ale musi on być poziomu system lub wyższego. Przekazano \"{2}\"."},
        {"extension.name.missing", "Brak atrybutu {0}-Extension-Name w manifeście {1}."},
        {"external.classes", "Zawartość \"{0}\" została przetworzona."},
        {"code.source.not.subscribed", "ClassLoader \"{0}\" nie jest subskrybowany dla {1}."},
        {"invalid.class", "{0}\n" +
                       "\n" +
                       "\tNiepoprawna klasa: {1}\n" +
                       "\t   Moduł ładujący: {2}\n" +
                       "\t      Źródło kodu: {3}\n" +
                       "\t     Konfiguracja: {4}\n" +
                       "\n" +
                       "\t    Klasa zależna: {5}\n" +
                       "\t   Moduł ładujący: {6}\n" +
                       "\t      Źródło kodu: {7}\n" +
                       "\t     Konfiguracja: {8}\n"},
        {"found.newer.class.version", "\tTa klasa została skompilowana dla nowszej wersji JRE. Oczekiwana wersja: {0}, wykryta: {1}."},
        {"found.older.class.version", "\tTa klasa została skompilowana dla starszej wersji JRE. Oczekiwana wersja: {0}, wykryta: {1}."},
        {"original.class.same.loader", "\tOryginalna instancja klasy była także zdefiniowana w {0}."},
        {"original.class.imported", "\tOryginalna instancja klasy była zdefiniowana we współużytkowanej bibliotece {0}, a {1} importuje ten moduł ładujący. Może to być problem związany z kolejnością wyszukiwania."},
        {"original.class.not.imported", "\tOryginalna instancja klasy była zdefiniowana we współużytkowanej bibliotece {0}, a {1} nie importuje tego modułu ładującego, choć być może powinien."},
        {"original.class", "\tOryginalna instancja klasy była zdefiniowana przez:\n" +
                        "\n" +
                        "\t  Moduł ładujący: {0}\n" +
                        "\t  Źródło kodu: {1}\n" +
                        "\t  Konfiguracja: {2}\n"},
        {"missing.class", "\n" +
                        "\n" +
                        "\t  Brakująca klasa: {0}\n" +
                        "\n" +
                        "\t    Klasa zależna: {1}\n" +
                        "\t   Moduł ładujący: {2}\n" +
                        "\t      Źródło kodu: {3}\n" +
                        "\t     Konfiguracja: {4}\n"},
        {"missing.class.dynamic", "\n" +
                                "\n" +
                                "\t  Brakująca klasa: {0}\n" +
                                "\n" +
                                "\t    Klasa zależna: {1}\n" +
                                "\t   Moduł ładujący: {2}\n" +
                                "\t      Źródło kodu: {3}\n" +
                                "\t     Konfiguracja: {4}\n" +
                                "\n" +
                                "Ten ładunek został zainicjowany w {5}, przy użyciu metody {6}.\n"},
        {"missing.class.not.available", "Brakująca klasa nie jest dostępna z żadnego źródła kodu ani z modułu ładującego znajdujących się w systemie."},
        {"missing.class.available", "Brakująca klasa jest dostępna z następujących miejsc:\n"},
        {"numbered.code.source", "\n" +
                               "\t{0}. Źródło kodu: {1}\n"},
        {"code.source.not.used", "\t   To źródło kodu nie jest używane przez żaden moduł ładujący.\n"},
        {"code.source.boot", "\t   Klasy z tego źródła kodu powinny być dostępne dla tego modułu ładującego. Proszę spróbować uruchomić z opcją -Dscan.boot.transfer=true.\n"},
        {"code.source.used.by", " \t   To źródło kodu jest dostępne w module ładującym {0}. {1}\n"},
        {"missing.class.for.name.thread.context", "Jest to kontekstowy moduł ładujący bieżącego wątku i wydaje się, że do załadowania klasy zależnej była użyta metoda Class.forName(). Jeśli moduł ładujący nie był w sposób jawny przekazany do Class.forName(), proszę spróbować przekazać wynik wywołującej metody Thread.currentThread().getContextClassLoader().\n"},
        {"missing.class.child.loader", "Obiekt podrzędny zależnego modułu wczytującego {1}.\n"},
        {"missing.app.class.shared.loader", "Ta współużytkowana biblioteka może zostać zaimportowana przez aplikację \"{0}\".\n"},
        {"missing.main.class.shared.loader", "Ta współużytkowana biblioteka może zostać uczyniona widoczną dla modułu ładującego \"{0}\" - należy zmodyfikować deskryptor rozruchu (boot).\n"},
        {"extension.not.satisfied", "Nie można spełnić zależności rozszerzeń:\n" +
                                "\n" +
                                "\t     Zależność: {0}\n" +
                                "\tModuł ładujący: {1}\n" +
                                "\t   Źródło kodu: {2}\n" +
                                "\t  Konfiguracja: {3}\n" +
                                "\n"},
        {"extension.not.found", "Nie znaleziono rozszerzenia o tej nazwie."},
        {"extension.not.reachable", "Znaleziono zgodne rozszerzenie, lecz nie jest ono osiągalne z bieżącego modułu ładującego"},
        {"extension.not.reachable.non.matching", "Znaleziono niezgodne rozszerzenie, lecz nie jest ono osiągalne z bieżącego modułu ładującego"},
        {"extension.not.reachable.secure", "."},
        {"extension.not.reachable.non.secure", ". Znaleziono w:\n" },
        {"extension.not.reachable.loader.order", "Znaleziono zgodne rozszerzenie, lecz nie jest ono osiągalne z bieżącego modułu ładującego; powód: kolejność wyszukiwania przez moduł ładujący. Jest maskowane przez:\n" },
        {"extension.not.reachable.source.order", "Znaleziono zgodne rozszerzenie, lecz nie jest ono osiągalne w bieżącym module ładującym; powód: kolejność źródeł kodu. Jest maskowane przez:\n" },
        {"extension.not.reachable.existing.import", "Znaleziono zgodne rozszerzenie we współużytkowanej " },
        {"existing.import", "bibliotece {0}, lecz nie byłoby ono widoczne po zaimportowaniu, ponieważ {1} jest już zaimportowane."},
        {"extension.not.reachable.import", "Znaleziono zgodne rozszerzenie we współużytkowanej " },
        {"existing.code.source", "bibliotece {0}, lecz nie byłoby ono widoczne po zaimportowaniu. Jest maskowane przez:\n" },
        {"extension.spec-version.missing",            "Brak wersji specyfikacji w:\n" },
        {"extension.vendor-id.missing",               "Brak ID dostawcy implementacji w:\n" },
        {"extension.impl-version.missing",            "Brak wersji implementacji w:\n" },
        {"extension.invalid.spec-version",            "Niepoprawna wersja specyfikacji w:\n" },
        {"extension.specification.upgrade",           "Wymaga uaktualnienia specyfikacji:\n" },
        {"extension.invalid.impl-version",            "Niepoprawna wersja implementacji w:\n" },
        {"extension.implementation.upgrade",          "Wymaga uaktualnienia implementacji z:\n:\n" },
        {"extension.vendor.switch",                   "Wymaga opcji dostawcy (vendor):\n" },
        {"extension.description", "\n" +
                                "\t  Rozszerzenie: {0}\n" +
                                "\tModuł ładujący: {1}\n" +
                                "\t   Źródło kodu: {2}\n" +
                                "\t  Konfiguracja: {3}\n"},
        {"loader.code.source.description", "\n" +
                                         "\t       Moduł ładujący: {0}\n" +
                                         "\t   Źródło kodu: {1}\n" +
                                         "\t  Konfiguracja: {2}\n"},
        {"masked.extension", "\nZgodne rozszerzenie:\n"},
        {"code.source.description", "\n" +
                                  "\t Źródło kodu: {0}\n" +
                                  "\tKonfiguracja: {1}\n"},
        {"extension.url", "\nWymagane rozszerzenie powinno być dostępne w: {0}."},
        {"unsupported.option", "Nieobsługiwana opcja dla {0}: \"{1}\""},
        {"trace.usage.0",
            "\n"+"Dla wartości właściwości \"{0} obowiązuje następująca składnia:\n" +
            "\n" +
            "    <opcja>[+<opcja>...]\n" +
            "\n" +
            "gdzie <opcja> określa zdarzenie (zdarzenia) do śledzenia,\n" +
            "? lub help służy do wyświetlenia tego komunikatu, zaś time,\n" +
            "thread, stack i xstack - do adnotacji każdego śledzonego zdarzenia.\n" +
            "Zdarzenia są określane za pomocą następującej składni:\n" +
            "\n" +
            "    <zdarzenie>[[:<napis-filtra>[,<napis-filtra>]] | [~<wzorzec-filtra>]]\n" +
            "\n" +
            "gdzie <zdarzenie> jest dowolną wartością z następujących:\n" +
            "\n" +
            "    all - wszystkie zdarzenia (none - aby wyłączyć).\n" +
            "\n" +
            "    class - wszystkie zdarzenia wyszukiwania klas. Dla konkretnych zdarzeń:\n" +
            "\n" +
            "       class-defined\n" +
            "       class-found\n" +
            "       class-not-found\n" +
            "       class-error\n" +
            "\n" +
            "    resource - wszystkie zdarzenia wyszukiwania zasobów. Dla konkretnych zdarzeń:\n" +
            "\n" +
            "       resource-found\n" +
            "       resource-not-found\n" +
            "\n" +
            "    code-source - wszystkie zdarzenia dot. źródła kodu. Dla konkretnych zdarzeń:\n" +
            "\n" +
            "       code-source-create\n" +
            "       code-source-manifest\n" +
            "       code-source-state\n" +
            "       code-source-dependency\n" +
            "       code-source-dependency-satisfied\n" +
            "       code-source-dependency-not-satisfied\n" +
            "       code-source-destroy\n" +
            "\n" +
            "    loader - wszystkie zdarzenia dot. modułu ładującego. Dla konkretnych zdarzeń:\n" +
            "\n" +
            "       loader-create\n" +
            "       loader-commit\n" +
            "       loader-close\n" +
            "       loader-destroy\n" +
            "       loader-finalize\n" +
            "\n" +
            "Są obsługiwane następujące typy filtrów:\n" +
            "\n" +
            "    1. Zgodność pełna. Śledzenie tylko wtedy, gdy nazwa klasy lub ścieżka\n" +
            "       jest w pełni zgodna z podanym napisem. Na przykład:\n" +
            "\n" +
            "           -D{0}=class:com.acme.Dynamite\n" +
            "\n" +
            "       Będzie śledzone wczytywanie klasy \"com.acme.Dynamite\".\n" +
            "\n" +
            "    2. Zgodność prefiksu. Podobna do zgodności pełnej, lecz można\n" +
            "       użyć znaku *, aby napis był traktowany jako prefiks:\n" +
            "\n" +
            "           -D{0}=class-not-found:com.acme.*\n" +
            "\n" +
            "       Będą śledzone te zdarzenia wyszukiwania klas z pakietu \"com.acme\",\n" +
            "       które skutkują błędem \"nie znaleziono\".\n" +
            "\n" +
            "    3. Zgodność sufiksu. Podobna do zgodności pełnej, lecz można\n" +
            "       użyć znaku *, aby napis był traktowany jako sufiks:\n" +
            "\n" +
            "           -D{0}=code-source-create:*foo.jar,*bar.jar\n" +
            "\n" +
            "       Będą śledzone zdarzenia tworzenia źródła kodu dla ścieżek\n" +
            "       kończących się na \"foo.jar\" lub \"bar.jar\".\n"+
            "    4. Zgodność modułu ładującego. Jeśli napis filtra zaczyna się od \"loader.\",\n" +
            "       pozostała część będzie traktowana jako nazwa modułu ładującego:\n" +
            "\n" +
            "           -D{0}=class:loader.api\n" +
            "\n" +
            "       Będzie śledzone wczytywanie klas wykonywane przez moduł ładujący api.\n" +
            "       Należy pamiętać, że ta opcja nie działa jako filtr dla źródła kodu.\n" +
            "\n" +
            "Użycie separatora ~ (zamiast :) spowoduje, że filtr będzie interpretowany\n" +
            "jako wyrażenie regularne."},
        {"trace.usage.1",
            "\n"+"Wszystkie wyniki uzyskiwane wskutek właściwości \"{0}\" są zapisywane\n" +
            "w dzienniku ładowania klas, tworzonym na poziomie Level.INFO. Można\n" +
            "włączyć dodatkowe zapisy, dostosowując poziom rejestrowania za pomocą\n" +
            "właściwości \"{1}\":\n" +
            "\n" +
            "    off       Wyłączenie rejestracji jakichkolwiek komunikatów.\n" +
            "    severe    Tylko komunikaty poziomu Level.SEVERE.\n" +
            "    warning   Tylko komunikaty poziomu Level.WARNING lub wyższego.\n" +
            "    info      Tylko komunikaty poziomu Level.INFO lub wyższego.\n" +
            "    config    Tylko komunikaty poziomu Level.CONFIG lub wyższego (domyślne).\n" +
            "    fine      Tylko komunikaty poziomu Level.FINE lub wyższego.\n" +
            "    finer     Tylko komunikaty poziomu Level.FINER lub wyższego.\n" +
            "    finest    Tylko komunikaty poziomu Level.FINEST lub wyższego.\n" +
            "    all       Rejestracja wszystkich komunikatów.\n" +
            "\n" +
            "Informacje są normalnie zapisywane w System.out, lecz można je przekierować\n" +
            "do pliku, określając ścieżkę we właściwości \"{2}\".\n" +
            "\n" +
            "Właściwości \"{4}\" można użyć do określenia podklasy\n" +
            "oracle.classloader.query.Query, która będzie uruchamiana, gdy zostanie ukończone\n" +
            "uruchamianie systemu. Wynik zapytania jest zapisywany w module rejestrującym\n" +
            "ładowanie klas. Argumenty można przekazywać do zapytania, dodając do nazwy\n" +
            "klasy argumenty (arg0,arg1,...). Np. zapytanie DuplicateCodeSources może\n" +
            "zostać wywołane z argumentem \"-digest\":\n" +
            "\n" +
            "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n" +
            "\n" +
            "Należy pamiętać, że - gdy są używane nawiasy - może być konieczne ujęcie wartości w cudzysłów.\n" +
            "\n" +
            "Dla klas z powyższego pakietu można pominąć jego nazwę.\n" +
            "Można podać więcej niż jedno zapytanie, rozdzielając je znakiem +:\n"+
            "\n" +
            "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n" +
            "\n" +
            "Zapytania mogą być także uruchamiane, zanim kontrola zostanie przekazana do\n" +
            "procedury main() systemu. W tym celu należy użyć \"{3}\"\n" +
            "zamiast \"{4}\".\n" +
            "\n" +
            "Aby zobaczyć wszystkie wbudowane zapytania, należy jako wartość właściwości\n" +
            "podać \"?\" lub \"list\".\n"},
        {"comparison.error", "Wychwycono {0} podczas porównywania {1} i {2}."},
        {"visible.ignore", "Ignorowanie wpisu {0}: źródło kodu {1} jest już widoczne w ścieżce wyszukiwania {2}."},
        {"equal.visible", "Źródło kodu {0} (z {1}) zostało zignorowane. Jest kopią \"{2}\", które już jest widoczne w ścieżce wyszukiwania procesu ładującego {3}."},
        {"equal.not.visible", "Źródło kodu {0} (z {1}) zostało zastąpione. Jest kopią \"{2}\", które będzie użyte zamiast niego w procesie ładującym {3}."},
        {"not.equal.visible", "Źródło kodu {0} (z {1}) ma tę samą nazwę pliku, lecz nie jest identyczne z {2}. Jeśli zawiera inne wersje tych samych klas, to będzie ono maskowane, ponieważ to drugie jest już widoczne w ścieżce wyszukiwania procesu ładującego {3}."},
        {"not.equal.not.visible", "Źródło kodu {0} (z {1}) ma tę samą nazwę pliku, lecz nie jest identyczne z {2}. Zostało dodane do procesu ładującego {3}."}
    };

    /**
     * Returns the static table itself, not a copy, and gives back the same array on every call.
     * ListResourceBundle calls this when it builds its lookup map, and later key lookups are
     * answered from that map. Changing the array after that has no effect on lookups already set
     * up.
     */
    public Object[][] getContents() {
        return text;
    }
}
