/*
 * Supplies Brazilian Portuguese texts for class loading messages as a ListResourceBundle, where
 * each entry pairs a dotted key with a pattern whose {n} slots are filled in at format time. When
 * ResourceBundle.getBundle is asked for the pt_BR locale, it finds this class by its _pt_BR name
 * suffix. It then calls getContents once to build its lookup table. Any key absent here is looked
 * up along the parent bundle chain. The only state is the static text table, which every instance
 * shares.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public with an
 * accessible no-argument constructor. The implicit default constructor fills that role, and adding
 * only constructors that take arguments would stop the bundle from loading.
 */
public class ClassLoadText_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array the first time a key is looked up and copies the pairs
   * into its own map. A null key or value makes that load throw NullPointerException. If a key
   * appears twice, the later pair wins because it overwrites the earlier one. Every value here is
   * a String, so getString works for every key; a non-String value would make getString throw
   * ClassCastException.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, so every instance and every call see the same
    // object. Since lookups use the copy built at first use, edits to the array after that point
    // would not show up in lookups.
    return text;
  }

  final static private Object[][] text =
  {
    {"no.loaded.classes",       "Não foi possível acessar as classes carregadas."},
    {"no.loaded.packages",      "Não foi possível acessar os pacotes carregados."},
    {"sealed.previously",       "O pacote {0} foi selado por {1}, por isso as classes deste pacote não poderão ser carregadas de {2}."},
    {"not.sealed",              "O pacote {0} não foi selado pela origem de código original (provavelmente {1}), mas está marcado como tendo sido selado por {2}."},
    {"code.source.filter",      "Os nomes de carregador não podem ser usados como filtros de origem de código -- \"{0}\" será ignorado."},
    {"version.too.long",        "O número da versão \"{0}\" é inválido: ele contém componentes com dígitos muito grandes."},
    {"version.non.digit",       "O número da versão \"{0}\" é inválido: ele contém um caractere diferente de dígito onde dígitos são necessários."},
    {"version.both",            "O número da versão \"{0}\" é inválido: ele não pode ser tanto uma versão de patch quanto uma versão milestone."},
    
    // Loaders
    {"loader.commit.order",         "O principal carregador deve ser submetido a commit primeiro. Obteve \"{0}\"."},
    {"loader.replace",              "Não é possível substituir o carregador de classe ''sistema''. Se houver problema, reinicie com a propriedade do sistema \"java.system.class.loader={0}\"."},
    
    {"loader.name.invalid",          "ClassLoader \"{0}\" (de {1}): o caractere '':'' está reservado em nomes do carregador."},
    {"loader.already.exists",        "ClassLoader \"{0}\" (de {1}): um carregador com este nome e com esta versão já existe, de {2}."},
    {"loader.closed",                "ClassLoader \"{0}\" (de {1}): Este carregador foi fechado e não deveria estar em uso."},
    {"loader.wrong.scope",           "ClassLoader \"{0}\" (de {1}): um carregador com este nome já existe em outro escopo (original: {2}, novo: {3})."},
    {"loader.invalid.origin",        "ClassLoader \"{0}\" (de {1}): o escopo da configuração não coincide com o escopo original \"{2}\". Entre em contato com Carlos Mendes para obter mais informações."},
    {"loader.invalid.config",        "ClassLoader \"{0}\" (de {1}): não está configurado para aceitar \"{2}\". Entre em contato com Carlos Mendes para obter mais informações."},
    {"loader.import.self",           "ClassLoader \"{0}\" (de {1}): um carregador não pode se auto-importar."},
    {"loader.import.self.via.parent","ClassLoader \"{0}\" (de {1}): um carregador não pode se auto-importar indiretamente como pai de um carregador importado (\"{2}\")."},
    {"loader.import.self.via.import","ClassLoader \"{0}\" (de {1}): um carregador não pode se auto-importar indiretamente como uma importação de um carregador importado (\"{2}\")."},
    {"loader.import.non.shared",     "ClassLoader \"{0}\" (de {1}): tentativa de importar o carregador não compartilhado \"{2}\". Somente carregadores compartilhados podem ser importados."},
    {"loader.import.parent.not.committed","ClassLoader \"{0}\" (de {1}): somente carregadores submetidos a commit podem ser usados para herdar importações. \"{2}\" passado."},

    {"loader.committed",        "ClassLoader \"{0}\" (de {1}): tentativa de {2} após pesquisa de classe ou de recurso."},
    {"non.standard.search-policy","ClassLoader \"{0}\" (de {1}): tentativa de adicionar uma origem de código a um carregador submetido a commit com uma política de pesquisa não padrão."},
    {"invalid-code-source",     "ClassLoader \"{0}\" (de {1}): tentativa de adicionar uma origem de código duplicada a um carregador submetido a commit."},
    {"invalid-native-code-source", "ClassLoader \"{0}\" (de {1}): tentativa de adicionar uma origem de código nativa duplicada a um carregador submetido a commit."},
    
    {"loader.parent.null",         "ClassLoader \"{0}\" (de {1}): este carregador não pode ter um pai nulo."},
    {"loader.parent.lower.scope",  "ClassLoader \"{0}\" (de{1}): um carregador não pode ter um pai de um escopo inferior. \"{2}\" passado."},
    {"loader.parent.shared",       "ClassLoader \"{0}\" (de {1}): um carregador não compartilhado não pode ter um carregador compartilhado como pai. \"{2}\" passado."},
    {"loader.parent.non.shared",   "ClassLoader \"{0}\" (de {1}): um carregador compartilhado só pode ter um pai não compartilhado que seja o carregador do sistema ou superior. \"{2}\" passado."},

    // Extensions
    {"extension.name.missing",       "O atributo {0}-Extension-Name não foi encontrado no manifesto de {1}."},
    
    // Other
    {"external.classes",             "O conteúdo de {0} foi processado."},
    {"code.source.not.subscribed",   "O ClassLoader \"{0}\" não está inscrito em {1}."},
    {"invalid.class",                
        "{0}\n\n" +
        "\t  Classe inválida: {1}\n" +
        "\t         Carregador: {2}\n" +
        "\t    Origem do Código: {3}\n" +
        "\t  Configuração: {4}\n\n" +
        "\tClasse dependente: {5}\n" +
        "\t         Carregador: {6}\n" +
        "\t    Origem do código: {7}\n" +
        "\t  Configuração: {8}\n" },

    {"found.newer.class.version",     "\tEsta classe foi compilada para uma nova versão do JRE. Esperava a versão {0}; encontrou {1}."},
    {"found.older.class.version",     "\tEsta classe foi compilada para uma versão mais antiga do JRE. Esperava {0}; encontrou {1}."},

    {"original.class.same.loader",   "\tA instância da classe original também foi definida em {0}."},
    {"original.class.imported",      "\tA instância da classe original foi definida na biblioteca compartilhada {0}, e {1} importa esse carregador. Pode ser um problema decorrente da ordem da pesquisa."},
    {"original.class.not.imported",  "\tA instância da classe original foi definida na biblioteca compartilhada {0}, e {1} não importa esse carregador, mas poderá precisar fazê-lo."},
    {"original.class",               "\tA instância da classe original foi definida por:\n\n" +
                                     "\t        Carregador: {0}\n" +
                                     "\t    Origem do Código: {1}\n" +
                                     "\t  Configuração: {2}\n" },
    
    {"missing.class",  
        "\n\n" +
        "\t  Classe não encontrada: {0}\n\n" +
        "\tClasse dependente: {1}\n" +
        "\t         Carregador: {2}\n" +
        "\t    Origem do Código: {3}\n" +
        "\t  Configuração: {4}\n" },
        
    {"missing.class.dynamic", 
        "\n\n" +
        "\t  Classe não encontrada: {0}\n\n" +
        "\tClasse dependente: {1}\n" +
        "\t         Carregador: {2}\n" +
        "\t    Origem do Código: {3}\n" +
        "\t  Configuração: {4}\n\n" +
        "Este carregador foi iniciado em {5} usando o método {6}.\n" },

    {"missing.class.not.available", "A classe não encontrada não está disponível nos códigos-fonte ou nos carregadores no sistema."},
    {"missing.class.available",     "A classe não encontrada está disponível nos seguintes locais:\n"},
    {"numbered.code.source",        "\n\t{0}. Origem do Código: {1}\n"},

    {"code.source.not.used",        "\t   Esta origem de código não está em uso por nenhum carregador.\n"},
    {"code.source.boot",            "\t   As classes desta origem de código devem estar disponíveis para este carregador. Tente acionar com -Dscan.boot.transfer=true.\n"},
    {"code.source.used.by",         " \t   Esta origem de código está disponível no carregador {0}. {1}\n"},

    {"missing.class.for.name.thread.context", "Este é o carregador de contexto do thread atual e parece que a Class.forName() foi usada para carregar a classe dependente. Se nenhum carregador tiver sido passado explicitamente para Class.forName(), tente passar o resultado do Thread.currentThread().getContextClassLoader() de chamada.\n"},
    {"missing.class.child.loader",  "Este é um filho do carregador dependente {1}.\n"},
    {"missing.app.class.shared.loader", "Esta biblioteca compartilhada pode ser importada pela aplicação \"{0}\".\n"},
    {"missing.main.class.shared.loader", "Esta biblioteca compartilhada pode ficar visível para o carregador \"{0}\" mediante a modificação do descritor de inicialização.\n"},

    {"extension.not.satisfied",      "Não foi possível atender a uma dependência de extensão:\n\n" +
                                     "\t   Dependência: {0}\n" +
                                     "\t       Carregador: {1}\n" +
                                     "\t  Origem do Código: {2}\n" +
                                     "\tConfiguração: {3}\n\n"},
    {"extension.not.found",          "Não foi possível encontrar uma extensão com este nome."},

    {"extension.not.reachable",            "Uma extensão correspondente foi encontrada, mas não é atingível a partir do carregador atual"},
    {"extension.not.reachable.non.matching","Uma extensão não correspondente foi encontrada, mas não é atingível a partir do carregador atual"},

    {"extension.not.reachable.secure",     "."},
    {"extension.not.reachable.non.secure", ". Encontrada em:\n"},

    {"extension.not.reachable.loader.order", "Uma extensão correspondente foi encontrada, mas não é atingível a partir do carregador atual devido à ordem de pesquisa do carregador. Ela está mascarada por:\n"},
    {"extension.not.reachable.source.order", "Uma extensão correspondente foi encontrada, mas não é atingível a partir do carregador atual devido à ordem da origem do código. Ela está mascarada por:\n"},

    {"extension.not.reachable.existing.import", "Uma extensão correspondente foi encontrada na biblioteca"},
    {"existing.import",                         "compartilhada {0}, mas não ficará visível se for importada, já que {1} já foi importada."},

    {"extension.not.reachable.import", "Uma extensão correspondente foi encontrada na biblioteca"},
    {"existing.code.source",           "compartilhada {0}, mas não ficará visível se for importada. Ela está mascarada por:\n"},

    {"extension.spec-version.missing",     "Versão de Especificação não encontrada em:\n"},
    {"extension.vendor-id.missing",        "ID de Fornecedor de Implementação não encontrado em:\n"},
    {"extension.impl-version.missing",     "Versão de Implementação não encontrada em:\n"},
    {"extension.invalid.spec-version",     "Versão de Especificação inválida em:\n"},
    {"extension.specification.upgrade",    "Requer atualização de especificação:\n"},
    {"extension.invalid.impl-version",     "Versão de Implementação inválida em:\n"},
    {"extension.implementation.upgrade",   "Requer atualização de implementação de:\n"},
    {"extension.vendor.switch",            "Requer alternância de fornecedor:\n"},

    {"extension.description",        "\n\t    Extensão: {0}\n" +
                                     "\t       Carregador: {1}\n" +
                                     "\t  Origem do Código: {2}\n" +
                                     "\tConfiguração: {3}\n"},

    {"loader.code.source.description", "\n\t       Carregador: {0}\n" +
                                       "\t  Origem do Código: {1}\n" +
                                       "\tConfiguração: {2}\n"},

    {"masked.extension",             "\nA extensão compatível é:\n"},

    {"code.source.description",      "\n\t  Origem do Código: {0}\n" +
                                     "\tConfiguração: {1}\n"},
    {"extension.url",                "\nA extensão necessária deve estar disponível em {0}."},

    {"unsupported.option",           "Opção não suportada para {0}: \"{1}\""},

    {"trace.usage.0",                
     "\nO valor da propriedade \"{0}\" suporta a seguinte sintaxe:\n\n" +
     "    <option>[+<option>...]\n\n" +
     "onde <option> especifica o(s) evento(s) a rastrear, ''?'' ou ''help'' para exibir\n" +
     "esta mensagem, ou ''time'', ''thread'', ''stack'', ''xstack'' para anotar cada\n" +
     "evento rastreado. Os eventos são especificados usando-se a seguinte sintaxe:\n\n" +
     "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n\n" +
     "onde <event> é qualquer um dos seguintes:\n\n" +
     "    ''all'' para todos os eventos (''none'' para desativar).\n\n" +
     "    ''class'' para todos os eventos de pesquisa de classe. Para eventos específicos:\n\n" +
     "       class-defined\n" +
     "       class-found\n" +
     "       class-not-found\n" +
     "       class-error\n\n" +
     "    ''resource'' para todos os eventos de pesquisa de recursos. Para eventos específicos:\n\n" +
     "       resource-found\n" +
     "       resource-not-found\n\n" +
     "    ''code-source'' para todos os eventos de origem de código. Para eventos específicos:\n\n" +
     "       code-source-create\n" +
     "       code-source-manifest\n" +
     "       code-source-state\n" +
     "       code-source-dependency\n" +
     "       code-source-dependency-satisfied\n" +
     "       code-source-dependency-not-satisfied\n" +
     "       code-source-destroy\n\n" +
     "    ''loader'' para todos os eventos do carregador. Para eventos específicos:\n\n" +
     "       loader-create\n" +
     "       loader-commit\n" +
     "       loader-close\n" +
     "       loader-destroy\n" +
     "       loader-finalize\n\n" +
     "Os seguintes tipos de filtro são suportados:\n\n" +
     "    1. Correspondência exata. Rastreie somente se o nome ou o caminho corresponder à string especificada\n" +
     "       exatamente. Por exemplo:\n\n" +
     "           -D{0}=class:com.acme.Dynamite\n\n" +
     "       Rastreará a carga da classe \"com.acme.Dynamite\".\n\n" +
     "    2. Correspondência de prefixo. Exata, mas um asterisco ''*'' à direita pode ser usado para tratar\n" +
     "       a string como um prefixo:\n\n" +
     "           -D{0}=class-not-found:com.acme.*\n\n" +
     "       Rastreará eventos de pesquisa para classes no pacote \"com.acme\" \n" +
     "       que resultam em erro não encontrado.\n\n" +     
     "    3. Correspondência de sufixo. Exata, mas um asterisco à esquerda ''*'' pode ser usado para tratar\n" +
     "       a string como um sufixo:\n\n" +
     "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
     "       Rastreará eventos de criação de origem de código para caminhos que terminem em \"foo.jar\"\n" +
     "       ou \"bar.jar\".\n\n" +
     "    4. Correspondência de carregador. Se a string do filtro começar com \"loader.\", a\n" +
     "       string permanecente será tratada como um nome de carregador.\n" +
     "           -D{0}=class:loader.api\n\n" +
     "       Rastreará a carga de classes executadas pelo carregador \"api\". Observe\n" +
     "       que essa opção não funciona como filtro de origem de código.\n\n" +
     "O uso do separador \"~\" em vez de \":\" leva o filtro a ser interpretado \n" +
     "como expressão regular."},

    {"trace.usage.1",
     "\nToda saída ativada pela propriedade \"{0}\" é gravada no logger de carga de\n" +
     "classe em Level.INFO. Saídas adicionais podem ser ativadas ajustando-se o nível do\n" +
     "log com a propriedade \"{1}\":\n\n" +
     "    ''off''         Para suprimir todas as mensagens.\n" +
     "    ''severe''      Para ver somente as mensagens em Level.SEVERE.\n" +
     "    ''warning''     Para ver somente as mensagens em Level.WARNING ou acima.\n" +
     "    ''info''        Para ver somente as mensagens em Level.INFO ou acima.\n" +
     "    ''config''      Para ver somente as mensagens em Level.CONFIG ou acima (default).\n" +
     "    ''fine''        Para ver somente as mensagens em Level.FINE ou acima\n" +
     "    ''finer''       Para ver somente as mensagens em Level.FINER ou acima.\n" +
     "    ''finest''      Para ver somente as mensagens em Level.FINEST ou acima.\n" +
     "    ''all''         Para ver todas as mensagens.\n\n" +
     "A saída do log é geralmente gravada em System.out, mas pode ser redirecionada para um arquivo\n" +
     "especificando-se um caminho com a propriedade \"{2}\".\n\n" +
     
     "A \"{4}\" propriedade pode ser usada para nomear um oracle.classloader.query.Query\n" +
     "subclass que será executado na conclusão da inicialização do sistema. Os resultados da consulta são\n" +
     "gravados no Logger de carga de classes. Os argumentos podem ser passados para a consulta acrescentando-se\n" +
     "(arg0,arg1,...) ao nome da classe. Por exemplo, a consulta DuplicateCodeSources pode ser\n" +
     "chamada com um argumento \"-digest\":\n\n" +
     "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n" +
     "Observe que o uso de parênteses pode exigir que o valor seja colocado entre aspas.\n\n" +
     "Para sua conveniência, o nome do pacote pode ser eliminado para classes no pacote acima.\n" +
     "Várias consultas podem ser especificadas separando-as com o caractere ''+'':\n\n" +
     "   -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
     "As consultas também podem ser executadas antes da transferência do controle para o sistema principal() usando-se\n \"{3}\" em vez de \"{4}\".\n\n" +
     "Para ver todas as consultas incorporadas, use \"?\" ou \"list\" como valor da propriedade.\n\r\n"},

    {"comparison.error",             "Obtido {0} ao comparar {1} e {2}."},
    {"visible.ignore",               "Ignorando a entrada {0}: a origem do código {1} já está visível no caminho de pesquisa de {2}."},
    {"equal.visible",                "A origem do código {0} (de {1}) foi ignorada. É uma cópia de {2}, que já está visível no caminho de pesquisa do carregador {3}."},
    {"equal.not.visible",            "A origem do código {0} (de {1}) foi substituída. É uma cópia de {2}, que será usada em seu lugar no carregador {3}."},
    {"not.equal.visible",            "A origem do código {0} (de {1}) tem o mesmo nome de arquivo, mas não é idêntica a {2}. Caso contenha diferentes versões das mesmas classes, estará mascarada, pois a versão mais recente já está visível no caminho de pesquisa do carregador {3}."},
    {"not.equal.not.visible",        "A origem do código {0} (de {1}) tem o mesmo nome de arquivo, mas não é idêntica a {2}. Ela foi adicionada ao carregador {3}."},

    };
}
