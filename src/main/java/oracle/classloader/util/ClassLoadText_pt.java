/*
 * Portuguese message table for the class loader, holding texts for sealing and version errors,
 * loader configuration checks, missing class and extension diagnostics, trace usage help and
 * code-source comparison notes. Each text is paired with a dotted or hyphenated key. The class
 * exposes them through the standard ListResourceBundle contract, where getContents supplies
 * key/value pairs and the base class answers lookups by key. Most values carry numbered
 * placeholders such as {0}, so callers need to pass arguments in the order each text expects.
 * Lookups need the exact key spelling, including the hyphens in keys such as
 * "invalid-code-source".
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * The _pt suffix matches the ResourceBundle naming scheme, so a getBundle call for this base name
 * with a Portuguese locale can resolve to this class. ListResourceBundle then serves getString and
 * getObject lookups from the rows returned by getContents, and a key that is not found here is
 * passed along any parent bundle that getBundle chained behind it.
 */
public class ClassLoadText_pt extends ListResourceBundle {
   /**
    * Each inner array is one row of exactly two elements: the String key first, then the message
    * text. The values follow java.text.MessageFormat pattern syntax. For example, in
    * "invalid.class" the arguments {0} through {8} fill the two blocks of class, loader,
    * code-source and configuration details. A doubled apostrophe such as ''system'' renders as
    * 'system' when formatted. Some values are fragments rather than full sentences. One ends in
    * "shared-" and another begins with "library", and the "." and ". Foi encontrada em:\n" values
    * are endings that complete "extension.not.reachable". These read correctly only when a caller
    * joins them in that order.
    */
   private static final Object[][] text= {
        // Debugging
        {"no.loaded.classes",   "Incapaz de ter acesso às classes carregadas."},
        {"no.loaded.packages",  "Incapaz de ter acesso aos pacotes carregados."},

        // Load (Cautions & Warnings)
        {"sealed.previously",   "O pacote {0} foi selado por {1}, pelo que não é possível carregar as classes do pacote a partir de {2}."},
        {"not.sealed",          "O pacote {0} não foi selado pela code-source original (provavelmente {1}), mas foi marcado como selado por {2}."},
        {"code.source.filter",  "Não é possível utilizar nomes de carregadores como filtros de code-source; \"{0}\" será ignorado."},

        // Abstract code source classes

        {"version.too.long",    "O número de versão \"{0}\" é inválido: contém componentes com demasiados dígitos."},
        {"version.non.digit",   "O número de versão \"{0}\" é inválido: contém um carácter que não é um dígito, onde são necessários dígitos."},
        {"version.both",        "O número de versão \"{0}\" é inválido: não é possível que seja uma versão chave e uma versão de correcção."},

        // Loader configuration verification

        {"loader.commit.order",         "É necessário confirmar primeiro o carregador principal. Foi obtido \"{0}\"."},
        {"loader.replace",              "Incapaz de substituir o carregador de classes ''system''. Se for importante, reinicie com a propriedade do sistema \"java.system.class.loader={0}\"."},
        {"loader.name.invalid",         "ClassLoader \"{0}\" (de {1}): O carácter '':'' está reservado a nomes de carregadores."},
        {"loader.already.exists",       "ClassLoader \"{0}\" (de {1}): Já existe um carregador com este nome e versão, de {2}."},
        {"loader.closed",               "ClassLoader \"{0}\" (de {1}): Este carregador foi fechado e não deveria estar a ser utilizado."},
        {"loader.wrong.scope",          "ClassLoader \"{0}\" (de {1}): Já existe um carregador com este nome num âmbito diferente (original: {2}, novo: {3})."},
        {"loader.invalid.origin",       "ClassLoader \"{0}\" (de {1}): O âmbito da configuração não corresponde ao âmbito de origem \"{2}\". Contacte Paulo Mendes para obter mais informações."},
        {"loader.invalid.config",       "ClassLoader \"{0}\" (de {1}): Não está configurado para aceitar \"{2}\". Contacte Paulo Mendes para obter mais informações."},
        {"loader.import.self",          "ClassLoader \"{0}\" (de {1}): Não é possível ao carregador efectuar a sua própria importação."},
        {"loader.import.self.via.parent","ClassLoader \"{0}\" (de {1}): Não é possível ao carregador efectuar a sua própria importação, indirectamente, como pai de um carregador importado (\"{2}\")."},
        {"loader.import.self.via.import","ClassLoader \"{0}\" (de {1}): Não é possível ao carregador efectuar a sua própria importação, indirectamente, como uma importação de um carregador importado (\"{2}\")."},
        {"loader.import.non.shared",    "ClassLoader \"{0}\" (de {1}): Tentativa de importação do carregador não partilhado \"{2}\". Só é possível importar carregadores partilhados."},
        {"loader.import.parent.not.committed","ClassLoader \"{0}\" (de {1}): Só é possível utilizar carregadores confirmados para herdar importações. Foi transmitido \"{2}\"."},
        {"loader.committed",            "ClassLoader \"{0}\" (de {1}): Tentativa de {2} após a procura de classes ou recursos."},
        {"non.standard.search-policy",  "ClassLoader \"{0}\" (de {1}): Tentativa de adição de uma code-source a um carregador confirmado com um search-policy não standard."},
        {"invalid-code-source",         "ClassLoader \"{0}\" (de {1}): Tentativa de adição de code-source em duplicado a um carregador confirmado."},
        {"invalid-native-code-source",  "ClassLoader \"{0}\" (de {1}): Tentativa de adição de code-source nativa em duplicado a um carregador confirmado."},
        {"loader.parent.null",          "ClassLoader \"{0}\" (de {1}): Não é possível que o carregador tenha um pai nulo."},
        {"loader.parent.lower.scope",   "ClassLoader \"{0}\" (de {1}): Não é possível que o carregador tenha um pai de um âmbito inferior. Foi transmitido \"{2}\"."},
        {"loader.parent.shared",        "ClassLoader \"{0}\" (de {1}): Não é possível que o carregador não partilhado tenha um carregador partilhado como pai. Foi transmitido \"{2}\"."},
        {"loader.parent.non.shared",    "ClassLoader \"{0}\" (de {1}): Só é possível que o carregador partilhado tenha um pai não partilhado que seja o carregador do sistema ou superior. Foi transmitido \"{2}\"."},

        // General strings

        {"extension.name.missing",     "Falta o atributo {0}-Extension-Name no manifest de {1}."},
        {"external.classes",            "O conteúdo de {0} foi processado."},
        {"code.source.not.subscribed",  "O ClassLoader \"{0}\" não está subscrito em {1}."},

        // Verifier

        {"invalid.class",               "{0}\n\n\t  Classe inválida: {1}\n\t         Carregador: {2}\n\t    Code-Source: {3}\n\t  Configuração: {4}\n\n\tClasse dependente: {5}\n\t         Carregador: {6}\n\t    Code-Source: {7}\n\t  Configuração: {8}\n"},
        {"found.newer.class.version",   "\tEsta classe foi compilada para uma versão mais recente do JRE. Era esperada a versão {0}; foi encontrado {1}."},
        {"found.older.class.version",   "\tEsta classe foi compilada para uma versão mais antiga do JRE. Era esperada a versão {0}; foi encontrado {1}."},
        {"original.class.same.loader",  "\tA instância da classe original também foi definida em {0}."},
        {"original.class.imported",     "\tA instância da classe original foi definida na shared-library {0} e {1} importa o carregador. É possível que seja um problema de search-order."},
        {"original.class.not.imported", "\tA instância da classe original foi definida na shared-library {0} e {1} não importa o carregador, mas é possível que seja necessário."},
        {"original.class",              "\tA instância da classe original foi definida por:\n\n\t         Carregador: {0}\n\t    Code-Source: {1}\n\t  Configuração: {2}\n"},

        // Class Finder

        {"missing.class",              "\n\n\t  Classe em falta: {0}\n\n\tClasse dependente: {1}\n\t         Carregador: {2}\n\t    Code-Source: {3}\n\t  Configuração: {4}\n"},
        {"missing.class.dynamic",      "\n\n\t  Classe em falta: {0}\n\n\tClasse dependente: {1}\n\t         Carregador: {2}\n\t    Code-Source: {3}\n\t  Configuração: {4}\n\nEste carregamento foi iniciado em {5}, através da utilização do método {6}.\n"},
        {"missing.class.not.available", "A classe em falta não está disponível a partir de nenhuma code-source ou carregador no sistema."},
        {"missing.class.available",    "A classe em falta está disponível a partir das seguintes localizações:\n"},
        {"numbered.code.source",       "\n\t{0}. Code-Source: {1}\n"},
        {"code.source.not.used",       "\t   Esta code-source não está a ser utilizada por nenhum carregador.\n"},
        {"code.source.boot",           "\t   As classes desta code-source devem estar disponíveis para este carregador. Tente lançar com -Dscan.boot.transfer=true.\n"},
        {"code.source.used.by",        " \t   Esta code-source está disponível no carregador {0}. {1}\n"},
        {"missing.class.for.name.thread.context",
                                       "Este é o carregador de contexto do processo leve actual e, aparentemente, foi utilizado Class.forName() para carregar a classe dependente. Se não tiver sido explicitamente transmitido um carregador ao Class.forName(), tente transmitir o resultado da chamada de Thread.currentThread().getContextClassLoader().\n"},
        {"missing.class.child.loader", "Trata-se de um filho do carregador dependente {1}.\n"},
        {"missing.app.class.shared.loader",
                                       "É possível que esta shared-library seja importada pela aplicação \"{0}\".\n"},
        {"missing.main.class.shared.loader",
                                       "É possível tornar esta shared-library visível para o carregador \"{0}\" através da modificação do descritor de arranque.\n"},

        // Class Finder for Extensions

        {"extension.not.satisfied","Não foi possível satisfazer uma dependência da extensão:\n\n\t   Dependência: {0}\n\t       Carregador: {1}\n\t  Code-Source: {2}\n\tConfiguração: {3}\n\n"},
        {"extension.not.found",         "Não foi possível encontrar nenhuma extensão com este nome."},
        {"extension.not.reachable",     "Foi encontrada uma extensão correspondente, mas não está acessível a partir do carregador actual"},
        {"extension.not.reachable.non.matching",
                                        "Foi encontrada uma extensão não correspondente, mas não está acessível a partir do carregador actual"},
        {"extension.not.reachable.secure",      "."},
        {"extension.not.reachable.non.secure",  ". Foi encontrada em:\n"},
        {"extension.not.reachable.loader.order","Foi encontrada uma extensão correspondente, mas não está acessível a partir do carregador actual, devido à ordem de pesquisa do carregador. Está mascarada por:\n"},
        {"extension.not.reachable.source.order","Foi encontrada uma extensão correspondente, mas não está acessível no carregador actual, devido à ordem da code-source. Está mascarada por:\n"},
        {"extension.not.reachable.existing.import","Foi encontrada uma extensão correspondente na shared-"},
        {"existing.import",             "library {0}, mas não seria visível se fosse importada, uma vez que {1} já foi importado."},
        {"extension.not.reachable.import","Foi encontrada uma extensão correspondente na shared-"},
        {"existing.code.source","library {0}, mas não seria visível se fosse importada. Está mascarada por:\n"},
        {"extension.spec-version.missing","Falta a Specification-Version em:\n"},
        {"extension.vendor-id.missing","Falta a Implementation-Vendor-Id em:\n"},
        {"extension.impl-version.missing","Falta a Implementation-Version em:\n"},
        {"extension.invalid.spec-version","Specification-Version inválida em:\n"},
        {"extension.specification.upgrade","Requer a actualização da especificação:\n"},
        {"extension.invalid.impl-version","Implementation-Version inválida em:\n"},
        {"extension.implementation.upgrade","Requer a actualização da implementação a partir de:\n"},
        {"extension.vendor.switch",     "Requer o switch do fornecedor:\n"},

        // General

        {"extension.description",   "\n\t    Extensão: {0}\n\t       Carregador: {1}\n\t  Code-Source: {2}\n\tConfiguração: {3}\n"},
        {"loader.code.source.description",
                                   "\n\t       Carregador: {0}\n\t  Code-Source: {1}\n\tConfiguração: {2}\n"},
        {"masked.extension",      "\nA extensão compatível é:\n"},
        {"code.source.description","\n\t  Code-Source: {0}\n\tConfiguração: {1}\n"},
        {"extension.url",         "\nA extensão necessária deve estar disponível em {0}."},

        // ClassLoaderTrace

        {"unsupported.option", "Opção não suportada para {0}: \"{1}\""},

        {"trace.usage.0", "\nO valor da propriedade \"{0}\" suporta a seguinte sintaxe:\n\n"
        + "    <opção>[+<opção>...]\n\n"
        + "em que <opção> especifica o(s) evento(s) a diagnosticar, ''?'' ou ''help'' para apresentar\n"
        + "esta mensagem ou ''time'', ''thread'', ''stack'', ''xstack'' para anotar cada\n"
        + "evento diagnosticado. Os eventos são especificados através da utilização da seguinte sintaxe:\n\n"
        + "    <evento>[[:<filtro-cadeia>[,<filtro-cadeia>]] | [~<filtro-padrão>]]\n\n"
        + "em que <evento> é qualquer uma das seguintes opções:\n\n"
        + "    ''all'' para todos os eventos (''none'' para desactivar).\n\n"
        + "    ''class'' para todos os eventos de pesquisa de classes. Para eventos específicos:\n\n"
        + "       class-defined\n"
        + "       class-found\n"
        + "       class-not-found\n"
        + "       class-error\n\n"
        + "    ''resource'' para todos os eventos de pesquisa de recursos. Para eventos específicos:\n\n"
        + "       resource-found\n"
        + "       resource-not-found\n\n"
        + "    ''code-source'' para todos os eventos de code-source. Para eventos específicos:\n\n"
        + "       code-source-create\n"
        + "       code-source-manifest\n"
        + "       code-source-state\n"
        + "       code-source-dependency\n"
        + "       code-source-dependency-satisfied\n"
        + "       code-source-dependency-not-satisfied\n"
        + "       code-source-destroy\n\n"
        + "    ''loader'' para todos os eventos do carregador. Para eventos específicos:\n\n"
        + "       loader-create\n"
        + "       loader-commit\n"
        + "       loader-close\n"
        + "       loader-destroy\n"
        + "       loader-finalize\n\n"
        + "São suportados os seguintes tipos de filtro:\n\n"
        + "    1. Correspondência exacta. Diagnosticar apenas se o nome ou percurso corresponder exactamente à\n"
        + "       cadeia de caracteres especificada. Por exemplo:\n\n"
        + "           -D{0}=class:com.acme.Dynamite\n\n"
        + "       Diagnosticará o carregamento da classe \"com.acme.Dynamite\".\n\n"
        + "    2. Correspondência do prefixo. Igual à correspondência exacta, mas pode ser utilizado ''*'' à direita para tratar\n"
        + "       a cadeia de caracteres como um prefixo:\n\n"
        + "           -D{0}=class-not-found:com.acme.*\n\n"
        + "       Diagnosticará os eventos de pesquisa das classes no pacote \"com.acme\"\n"
        + "       que resultam num erro de não encontrado.\n\n"
        + "    3. Correspondência do sufixo. Igual à correspondência exacta, mas é possível utilizar ''*'' à esquerda para tratar\n"
        + "       a cadeia de caracteres como um sufixo:\n\n"
        + "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n"
        + "       Diagnosticará eventos code-source-create para os percursos terminados em \"foo.jar\"\n"
        + "       ou \"bar.jar\".\n\n"
        + "    4. Correspondência do carregador. Se a cadeia de caracteres do filtro começar por \"loader.\", a\n"
        + "       cadeia de caracteres restante será tratada como o nome do carregador:\n\n"
        + "           -D{0}=class:loader.api\n\n"
        + "       Diagnosticará o carregamento de classes efectuado pelo carregador \"api\". Tenha em atenção\n"
        + "       que esta opção não funciona como filtro de code-source.\n\n"
        + "A utilização do separador \"~\" em vez de ''\":\" faz com que o filtro seja interpretado\n"
        + "como uma expressão regular."},

        {"trace.usage.1", "\nA saída de dados activada pela propriedade \"{0}\" é registada no diário de\n"
        + "carregamento de classes em Level.INFO. A saída de dados adicional poderá ser activada através do ajustamento do\n"
        + "nível de registo no diário com a propriedade \"{1}\":\n\n"
        + "    \"off\"         Suprimir todas as mensagens.\n"
        + "    \"severe\"      Ver apenas as mensagens em Level.SEVERE.\n"
        + "    \"warning\"     Ver apenas as mensagens em Level.WARNING ou superior.\n"
        + "    \"info\"        Ver apenas as mensagens em Level.INFO ou superior.\n"
        + "    \"config\"      Ver apenas as mensagens em Level.CONFIG ou superior (valor por omissão).\n"
        + "    \"fine\"        Ver apenas as mensagens em Level.FINE ou superior\n"
        + "    \"finer\"       Ver apenas as mensagens em Level.FINER ou superior.\n"
        + "    \"finest\"      Ver apenas as mensagens em Level.FINEST ou superior.\n"
        + "    \"all\"         Ver todas as mensagens.\n\n"
        + "A saída de dados do diário é normalmente escrita em System.out, mas pode ser redireccionada para um ficheiro\n"
        + "através da especificação do percurso com a propriedade \"{2}\".\n\n"
        + "É possível utilizar a propriedade \"{4}\" para nomear a subclasse oracle.classloader.query.Query\n"
        + "que será executada no fim da inicialização do sistema. Os resultados da consulta são\n"
        + "escritos no Registo no Diário de carregamento de classes. É possível transmitir os argumentos à consulta através da anexação de\n"
        + "(arg0,arg1,...) ao nome da classe. Por exemplo, é possível invocar a consulta DuplicateCodeSources\n"
        + "com o argumento \"-digest\":\n\n"
        + "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n"
        + "Tenha em atenção que a utilização de parênteses poderá tornar necessário colocar o valor entre aspas.\n\n"
        + "Para facilitar, o nome do pacote poderá ser suprimido para as classes no pacote acima.\n"
        + "Poderão ser especificadas várias consultas através da respectiva separação com o carácter ''+'':\n\n"
        + "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n"
        + "As consultas também poderão ser executadas antes da transferência do controlo para o sistema main() através da\n"
        + "utilização de \"{3}\" em vez de \"{4}\".\n\n"
        + "Para ver todas as consultas integradas, utilize \"?\" ou \"list\" como valor da propriedade.\n"},

        // Version comparison information

        {"comparison.error",    "Foi detectado {0} durante a comparação de {1} e {2}."},
        {"visible.ignore",      "A ignorar a entrada {0}: code-source {1} já está visível no percurso de pesquisa de {2}."},
        {"equal.visible",       "A code-source {0} (de {1}) foi ignorada. É uma cópia de {2}, a qual já está visível no percurso de pesquisa do carregador {3}."},
        {"equal.not.visible",   "A code-source {0} (de {1}) foi substituída. É uma cópia de {2}, a qual será utilizada em seu lugar no carregador {3}."},
        {"not.equal.visible",   "A code-source {0} (de {1}) tem o mesmo nome de ficheiro, mas não é idêntica a {2}. Se contiver diferentes versões das mesmas classes, será mascarada visto a última já estar visível no percurso de pesquisa do carregador {3}."},
        {"not.equal.not.visible",
                                "A code-source {0} (de {1}) tem o mesmo nome de ficheiro, mas não é idêntica a {2}. Foi acrescentada ao carregador {3}."},
   };

    /**
     * Returns the static table itself rather than building a new array on each call. The rows are
     * fixed when the class initializes, so every lookup sees the same keys and texts. The trace
     * usage values are joined with + from string literals, so each one is already a single
     * constant. In "trace.usage.0", {0} appears several times and is filled by the same argument
     * each time. In "trace.usage.1", {3} appears in the text after {4}; this is correct because
     * MessageFormat matches arguments by number, not by position.
     */
    public Object[][] getContents() {
        // Returning the field unchanged keeps the rows in their declared order. The "//
        // Debugging", "// Verifier" and other group comments in the array only aid reading and
        // have no effect at run time. Adding a message means appending one more two-element row
        // with a new unique key. A key whose text keeps placeholders must still receive matching
        // arguments from its caller, or MessageFormat leaves the unfilled {n} in the output. Texts
        // laid out with \n and \t, such as the missing class reports, also depend on those exact
        // escape sequences for their column alignment.
        return text;
    }
}
