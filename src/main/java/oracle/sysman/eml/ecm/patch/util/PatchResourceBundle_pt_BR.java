/*
 * Supplies the Brazilian Portuguese text for the patching screens as a fixed table of key and
 * value pairs that the standard Java resource bundle machinery reads. The table is one static
 * two-dimensional array, shared by every instance of the class. The only method hands that array
 * to the ListResourceBundle base class, which asks for it when a key is first looked up and then
 * answers later lookups by key. Callers never index the array themselves; they ask the bundle for
 * a string by its key.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix _pt_BR to the base
 * bundle name, so the class name must keep that exact suffix to be chosen for the pt_BR locale. A
 * key that is not found here is then searched for in whatever parent bundle getBundle attaches,
 * such as the pt or base-language bundle. Each key must match the caller's key exactly, including
 * case and any spaces inside it, or the lookup falls through to the parent bundle.
 */
public class PatchResourceBundle_pt_BR extends ListResourceBundle
{


  /**
   * Implements the single abstract hook of ListResourceBundle, whose lookup methods call it to
   * fill their key table. It returns the static contents array directly, with no locale logic, so
   * every instance of the class serves the same pairs. Each row of the result must be exactly a
   * String key followed by its value, because the base class reads them as pairs.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the field itself rather than a copy, so any code that held this array and wrote into
    // its rows would change the text that this class supplies.
    return contents;
  }

  /**
   * Each inner array is one pair: a String key, then the localized value. Many values are message
   * patterns with numbered arguments, and the numbers, not their position in the text, pick the
   * argument. For example, LBL_DEST is "{1} em {0}", so the arguments host1 and /u01 give "/u01 em
   * host1", and DEF_SUBDIR_UNIX "{0}/{1}" against DEF_SUBDIR_WIN "{0}\\{1}" yields "a/b" or "a\b"
   * for a and b. The doubled single quotes in PW_CREDMSG follow MessageFormat quoting, where ''
   * prints one quote. Embedded \n sequences in the DEF_SCRIPT and DEF_APPLY_COMMAND templates
   * become real line breaks in the shell or batch text, and tags such as <b> and <a href={0}> are
   * left in the text as markup.
   */
  static final Object[][] contents = {

      { "PW_HDR_PATCHWIZARD", "Patch" },
      {
          "PW_INFO_TABLE",
          "A tabela lista patches para os <b>bancos de dados</b> que estão atualmente no local {0}." },
      { "PW_HDR_SELPATCH", "Selecionar Patch" },
      { "PW_STAGINGDIR", "Diretório de teste" }, { "PW_ORACLEHOME", "Oracle Home" },
      { "PW_SELTYPE", "Tipo de Alvo" }, { "PW_SELPATCH", "Selecionar Patch" },
      { "PW_SELPATCHES", "Selecionar Patches" }, { "PW_SELTARGETS", "Selecionar Destino" },
      { "PW_SETCREDENTIALS", "Definir Credenciais" }, { "PW_SELTARGET", "Selecionar Alvo" },
      { "PW_VIEWREADME", "Exibir ReadMe" }, { "PW_SCHEDULE", "Programação" },
      { "PW_STAGEORAPPLY", "Staging ou Aplicar" },
      { "PW_ADDMULTHOSTS", "Adicionar Vários Hosts" }, { "PW_SUMMARY", "Resumo" },
      { "PW_README", "ReadMe do Patch" }, { "HDR_USERNAME", "Nome do usuário" },
      { "HDR_PASSWORD", "Senha" },

      {
          "PW_CREDMSG",
          "Recomendamos que crie patches como o usuário que fez a instalação. Se criar patches como outro usuário, você poderá causar um comportamento imprevisível. O patch será preparado no subdiretório <b>{0}</b> do Oracle home ou do Diretório de teste do Host selecionado. Forneça um nome de usuário e uma senha para permitir que o Enterprise Manager tenha acesso de leitura e gravação para preparar o patch. Ao sobrepor credenciais, selecione a opção para sobrepor ''Todos os Oracle Homes'' por uma única credencial ou ''Cada Oracle Home'' por diferentes credenciais." },

      {
          "PW_EMDCREDMSG",
          "Você está tentando aplicar um patch para um oracle home compartilhado. O patch será preparado no <b>{0}</b> subdiretório do Oracle home ou no Diretório de teste do Host selecionado. Apenas a credencial do diretório home mestre listado abaixo é necessária." },

      { "PW_PATCH_STAGE_MESG", "O download do patch será feito no subdiretório <b>{0}</b> do Oracle home." },

      {
          "PW_PATCH_APPLY_MESG",
          "O download do patch terá download no subdiretório <b>{0}</b> e, em seguida, será aplicado ao Oracle home." },

      { "PW_HDR_OPPERFORM", "Operação a Ser Executada" },

      { "LBL_RUNSCRIPT", "Processar Script para Aplicar Patch" }, { "LBL_APPLYPATCH", "Aplicar Patch" },
      { "PW_BOURNESHELL", "Script Bourne shell" }, { "PW_CMDSHELL", "Script Interpretador de Comandos" },
      { "PW_SCRIPTMSG",
          "Analise o arquivo ReadMe do patch e, em seguida, especifique um {0} para aplicar o patch." },

      { "PW_PREFCREDS", "Usar Credenciais Preferenciais do Oracle Home" },
      { "PW_EXPLCREDS", "Sobrepor Credenciais Preferenciais do Oracle Home" },
      { "PW_OVERRIDEFOR", "Especificar Credenciais Para " },

      { "PW_SAVECREDS", "Salvar Credenciais do Oracle Home" },
      { "MSG_SAVEPREFCREDS",
          "Para salvar credenciais como Credenciais Preferenciais do Oracle Home, selecione a linha." },
      { "PW_SAVEALLCREDS", "Salvar Todas as Credenciais" }, { "PW_SELECTALL", "Selecionar Tudo" },
      { "PW_SELECTNONE", "Selecionar Nenhum" }, { "PW_NORM_PREF_CREDS", "Credenciais Preferenciais Normais" },
      { "PW_PRIV_PREF_CREDS", "Credenciais Preferenciais Privilegiadas" },

      { "PW_AGENT_PREF_CREDS", "Usar Credenciais Preferenciais do Agente" },
      { "PW_AGENT_EXPL_CREDS", "Sobrepor Credenciais Preferenciais do Agente" },

      { "PW_EXPLICIT_CREDENTIALS", "Credenciais Explícitas" }, { "PW_CREDENTIALS_TYPE", "Tipo de Credenciais" },

      { "DEF_SUBDIR_UNIX", "{0}/{1}" },

      {
          "DEF_SCRIPT_UNIX",
          "# Altere o diretório para a localização dos arquivos de patch de nível intermediário\ncd $ORACLE_HOME/{0}\n\n# Instruções:\n# Leia o arquivo ReadMe do patch para determinar as etapas necessárias para aplicação do patch\n# e, a seguir, informe os comandos de Bourne shell necessários. Em geral, os comandos precisarão\n# fazer o seguinte:\n#    - desligar processos (p.ex., instâncias, listeners, agente)\n#    - aplicar o patch\n#    - iniciar processos que foram desligados\n# - executar as etapas pós-patch, se houver\n" },

      {
          "DEF_APPLY_COMMAND_UNIX",
          "\n# O comando a seguir aplica o patch se ele for um patch opatch. Para os outros tipos de\n# patches, você deverá digitar comandos para aplicar o patch. (Consulte o arquivo ReadMe.)\n{0}\n" },

      { "DEF_SUBDIR_WIN", "{0}\\{1}" },

      {
          "DEF_SCRIPT_WIN",
          "REM Altere o diretório para a localização dos arquivos de patch de nível intermediário\ncd /d%ORACLE_HOME%\\{0}\n\nREM Instruções:\nREM   Leia o arquivo ReadMe do patch para determinar as etapas necessárias para aplicação do patch\nREM   e, a seguir, informe os comandos do Windows Command Interpreter necessários. Em geral, os comandos precisarão\nREM fazer o seguinte:\nREM    - desligar processos (p.ex., instâncias, listeners, agente) \nREM    - aplicar o patch\nREM -    iniciar processos que foram desligados\nREM    - executar as etapas pós-patch, se houver\n" },

      {
          "DEF_APPLY_COMMAND_WIN",
          "\nREM O comando a seguir aplica o patch se ele for um patch opatch. Para os outros tipos de\nREM patches, você deverá digitar comandos para aplicar o patch. (Consulte o arquivo ReadMe.)\n{0}\n" },

      { "PW_HDR_JOB", "Job" }, { "PW_DIR", "Diretório" },
      { "INFO_DIREXISTS", "Este diretório deverá existir no host selecionado." },

      { "CHOOSE_RELEASE", "Escolha uma release de produto para o produto <b> {0} </b>." },
      { "CHOOSE_PF_RELEASE", "Escolha uma release de produto para a família de produtos <b> {0} </b>." },

      {
          "CHOOSE_RELEASECONTAINING",
          "Escolha uma release de produto para <b> {0} </b>.<br>Esta lista de releases de produto é filtrada para mostrar as releases que contêm <b> {1} </b>." },
      { "CHOOSE_PRODUCT", "Escolha um produto da família de produtos <b> {0} </b>." },

      {
          "CHOOSE_PRODUCTCONTAINING",
          "Escolha um produto da família de produtos <b> {0} </b>.<br>Esta lista de produtos é filtrada para mostrar os produtos que contêm <b> {1} </b>." },

      { "PD_COLHDR_ENTRYDATE", "Criado Em" }, { "PW_COLHDR_PATCHID", "Número do Patch" },
      { "PW_COLHDR_BUGFIX", "Bugs Corrigidos" }, { "PW_COLHDR_PLATFORM", "Plataforma" },

      { "PW_COLHDR_OSADDRSIZE", "Tamanho do Endereço" },

      { "PW_COLHDR_VERSION", "Versão" },
      { "PW_COLHDR_RELEASE", "Release" }, { "PW_COLHDR_PATCHNAME", "Número do Patch" }, { "PW_COLHDR_DESC", "Descrição" },
      { "PW_COLHDR_PATCH", "Patch" },
      { "PW_COLHDR_VALUE", "Valor" }, {
      "PW_COLHDR_TARGET", "Alvo" }, { "PW_COLHDR_NAME", "Nome" }, { "PW_COLHDR_TYPE", "Tipo" }, { "PW_COLHDR_TARGETTYPE",
      "Tipo de Alvo" },
      { "PW_COLHDR_PLATFORM", "Plataforma" }, { "PW_COLHDR_JOBRUN", "Processamento do Job" },
      { "PW_COLHDR_TIME", "Horário Programado" },
      { "PW_COLHDR_VALUE", "Valor" }, { "PW_COLHDR_README", "ReadMe" },
      { "PW_COLHDR_SELPATCH", "Patch Selecionado" },
      { "PW_COLHDR_SELTARGET", "Destino Selecionado" },
      { "PW_COLHDR_DIRECTORY", "Diretório de teste" },

      { "PD_COLHDR_NAME", "Número do Patch" }, { "PD_COLHDR_DESC", "Descrição" }, { "PD_COLHDR_TYPE", "Tipo" },
      { "PD_COLHDR_PLATFORM", "Plataforma" },

      {
          "PD_HDR_DEPOT",
          "Fornece uma lista de patches disponíveis no Repositório de Gerenciamento. Trata-se de patches que foram baixados por download automaticamente do Oracle Metalink ou sofreram upload manual para o cache de patches. Quando o job de patch for executado, se o patch já não estiver presente no cache, ele será baixado automaticamente do Oracle Metalink. Opcionalmente, você pode fazer o download manual de um patch e seu upload para a Oracle Software Library ou para o cache de patches, de forma que não seja necessário acessar o Oracle Metalink durante o processo de aplicação de patch." },

      { "PW_JOBNAME", "Job de Patch {0}" },
      { "PW_JOBDESC", "{0} {1} para {2} " },

      { "OP_STAGEPATCH", "Staging de Patch {0}" },
      { "OP_APPLYPATCH", "Aplicar Patch {0}" },
      { "PW_STAGE", "Intermediária" }, { "PW_APPLY", "Aplicar" },

      { "PW_SELPATCHCOUNT", "Você selecionou <b> {0} </b> patches nos conjuntos de registros exibidos anteriormente." },
      { "PW_TARGETS", "alvos" },

      { "PW_JNAME", "Nome do Job" },
      { "PW_DESC", "Descrição" },

      { "PW_JOBDESCID", "Descrição do Job de Patch" },
      { "PW_JOBNAMEID", "Nome do Job de Patch" },
      { "PW_PSCHEDULE", "Programação" },

      { "PW_PSCHEDULEJOB", "Programar Job de Patch" },
      { "PW_DATE", "Data" },
      { "PW_TIME", "Horário" },
      { "PW_VERIFYTARGET", "Verificar alvos agora" }, {
      "PW_PSUMMARY", "Resumo" }, { "PW_JOBDETAILS", "Job" }, { "PW_PATCHDETAILS", "Patch" }, { "PW_TARGETS", "Alvos" },
      { "PW_SEQUENCE", "Seqüência" },

      { "PW_ODATABASE", "Servidor de Banco de Dados" },
      { "PW_OEM", "Enterprise Manager" },
      { "PW_APPSERVER", "Servidor de Aplicações" },

      { "PW_SEQPATCHFIRST", "Selecionar Patch" },
      {
          "PW_SEQPATCHFIRSTMSG",
          "Após a seleção de um patch, apenas os alvos que podem receber o patch selecionado estarão disponíveis para seleção. " },
      { "PW_SEQTARGETFIRST", "Selecionar Alvo" },
      {
          "PW_SEQTARGETFIRSTMSG",
          "Após a seleção de um alvo, apenas os patches que podem ser aplicados ao alvo selecionado estarão disponíveis para seleção." },

      {
          "PW_PWPROTECTEDMSG",
          "O patch selecionado está protegido por senha. Para aplicar esse patch, você deverá informar a senha para download que é fornecida pelo Representante Autorizado da Oracle." },
      { "PW_ENTERPW", "Informar Senha" },
      { "PW_ENTERPW_ID", "Informe a Senha do Patch para Download" },

      { "PW_DESTTYPE", "Tipo de Destino" },
      { "PW_HOSTDIR", "Host e Diretório" },
      { "PW_ORAHOMES", "Oracle Homes" },
      { "PW_AGENTHOMES", "Alvos do Agente" },

      { "PW_FILTERTYPE", "Filtro de Patch" },
      { "PW_TARGET_TYPE_FILTER", "Exibir Homes Contendo" },

      { "PW_FILTER_SHOWALL", "Mostrar Tudo" },
      { "PW_FILTER_OMS", "Filtro do Grid Control do EM" },
      { "PW_FILTER_OMS_AGT", "OMS e Agente" },
      { "PW_FILTER_OMS_ONLY", "Somente OMS" },
      { "PW_FILTER_NOPATCH", "Sem patch" },

      { "PW_ALT_NOPATCH", "(Não Há Patches para exibir)" }, { "PW_ALT_NOTARGETS", "(Não Há Alvos para exibir)" },

      { "PW_INFO_SELPATCH", "Selecione o patch a ser aplicado." },
      {
          "PW_SELTYPEMSG",
          "A seleção de um tipo de alvo filtrará as opções de patch e de alvo." },
      {
          "PW_SELSEQUENCEMSG",
          "O processo Aplicar Patch automatiza a aplicação de patches." },
      { "PW_WHATSEQUENCE", "O que deseja selecionar primeiro?" },
      { "PW_WHAT", "Que tipo de alvo deseja incorporar no patch?" },
      {
          "PW_REFPATCH",
          "Um job será submetido com o nome e a descrição default a seguir. Esse nome é referenciado na tabela Jobs. Opcionalmente, você pode alterar os valores default." },

      {
          "PW_PATCHWHEN",
          "Especifique quando gostaria de aplicar o patch. Você pode aplicar o patch agora ou programar uma data ou um horário futuro." },
      {
          "PW_STAGEWHEN",
          "Especifique quando gostaria de preparar o patch. Você pode aplicar o patch agora ou programar uma data ou um horário futuro." },
      {
          "PW_VERIFYSEL",
          "Verifique as seleções especificadas para o patch e clique em Submeter Job para programar ou começar a execução do seu job de Patch." },

      { "PW_SELTARGETSLOC", "Selecione um ou mais alvos que receberão o patch." },
      { "PW_SELTARGETLOC", "Selecione o alvo que receberá o patch." },

      { "PW_PWPROTECTED", "(protegido por senha)" },

      {
          "HDR_STAGEPATCHINSTR",
          "Selecione a opção para preparar o patch ou aplicar o patch." },
      {
          "HDR_APPLYPATCHINSTR",
          "O patch do Oracle Agent será aplicado automaticamente aos alvos selecionados por meio de um script automatizado." },
      {
          "HDR_MULTADDHOSTS",
          "Localize os hosts e informe um diretório de teste, no qual o patch será preparado para todos os hosts selecionados." },

      {
          "PW_SUMMARYPATCHDETAILSTARGETS",
          "{0} {1}<b>{2}</b> para o <b>{4}</b> subdiretório do Oracle home dos alvos mostrados abaixo<b>{3}</b>" },
      {
          "PW_SUMMARYPATCHDETAILSDIRHOST",
          "{0} {1}<b>{2}</b> para o <b>{4}</b> subdiretório dos diretórios mostrados abaixo" },

      { "PW_STAGETEXT", "Espaço estimado para staging de {0}" }, { "PW_APPLYTEXT", "Espaço necessário para aplicar {0}" },
      { "PW_INBYTES", "{0} bytes" }, { "PW_INMEG", "{0} MB" },

      { "PW_UNKNOWN", "Desconhecido" },

      {
          "PW_HDRLOOKUP",
          "Para procurar patches no Oracle<i>MetaLink</i>, informe critérios de pesquisa e clique em Pesquisar. Isso pode levar alguns minutos, dependendo do número de valores correspondentes encontrados. Entre os Resultados da Pesquisa, selecione o patch a ser aplicado e clique em Próximo.<br>" },

      {
          "PW_PALINK",
          "Para recursos avançados como aplicação de vários patches, personalização de fluxo de patches, suporte sudo e PAM, use a funcionalidade \" <a href={0}>Procedimentos de Disponibilização </a>\". Para saber detalhes sobre os Procedimentos de Disponibilização, consulte a <a href={1}>documentação</a> relevante" },

      {
          "PW_NOICONN",
          "Observação: Se você não tiver uma conexão de Internet, e o patch já tiver sido obtido por download, vá para o <a href= {0} >Cache de Patch</a> para selecionar o patch a ser aplicado." },
      { "PW_REQUIRED", "necessário" },
      { "PW_INDREQ", "Indica campo obrigatório" },
      { "PW_SIMPLESEARCH", "Procurar pelo Número" },
      { "PW_ADVSEARCH", "Pesquisar por Critérios" },
      { "PW_SEARCHRESULTS", "Resultados da Pesquisa" },

      {
          "PW_HDR_TARGETS",
          "Os alvos disponíveis foram filtrados pelo <i>tipo de alvo</i>,  <i>plataforma</i>, a <i>release</i> e o <i>tamanho do endereço</i> da plataforma de sistema operacional. Se não houver alvos disponíveis para escolha ou se você quiser especificar a localização de um host que deseja preparar, escolha Host e Diretório entre as opções de Tipo de Destino." },
      {
          "PW_HDR_HOMES",
          "Os homes disponíveis foram filtrados pelo <i>product</i>, <i>platform</i> e <i>release</i>. Se não houver oracle homes disponíveis para escolher ou caso você deseje especificar uma localização de host para preparar seu patch, escolha Host e Diretório nas opções de Tipo de Destino." },

      {
          "MSG_NOTARGETS",
          "Não há alvos disponíveis para escolha. Você pode especificar a localização de um host para preparar seu patch escolhendo Host e Diretório na lista de opções de Tipo de Destino." },
      {
          "MSG_NODIRECTORY",
          "O host {0} foi especificado sem um diretório. Você deverá fornecer ambos ou remover o conteúdo desta linha." },
      {
          "MSG_NOHOST",
          "O diretório {0} foi especificado sem um host. Você deverá fornecer ambos ou remover o conteúdo desta linha." },

      {
          "TIP_BITLENGTH",
          "(Se você utiliza um produto Oracle de 32 bits em um sistema operacional de 64 bits, escolha uma plataforma de 32 bits.)" },
      {
          "TIP_PATCHSET",
          "(Localiza patches correspondentes à release e o conjunto de patches mais recente para a release.)" },
      { "MSG_BITDISPLAY", "Sistema Operacional de {0} bits" },
      {
          "TIP_64BIT_OS",
          "O patch selecionado só pode ser aplicado apenas aos hosts que têm um sistema operacional de 64 bits. Poderá haver danos se você tentar aplicar este patch a um host com um sistema operacional de 32 bits." },
      { "N_BITOS", "sistema operacional de {0} bits" },

      {
          "TIP_32BIT_PLATFORM",
          "Para selecionar um destino que tenha um sistema operacional de 64 bit, escolha Host e Diretório para Tipo de Destino" },
      { "TIP_DATEOFPATCH", "(Data da criação do patch)" }, { "PW_SUMMARYCONCAT", ", então " },

      {
          "PW_SELTARGETFIRST",
          "Ao selecionar o alvo primeiro, você optou por filtrar patches pelo <i>tipo de alvo</i>, pela <i>plataforma</i> e pela <i>release</i> do alvo selecionado." },

      {
          "ERR_SETTARGETCREDS",
          "As credenciais que deverá ser definidas antes de você passar para a próxima página" },
      {
          "PW_SETPREFCREDS",
          "As Credenciais para os hosts a seguir não foram definidas. Defina as Credenciais Preferenciais. Selecione a opção Sobrepor Credenciais Preferenciais se optar por sobrepor Credenciais." },
      {
          "PW_PREFCREDSFAILED",
          "As Credenciais Preferenciais para todos os hosts não foram definidas. Defina as Credenciais Preferenciais nas Preferências. Selecione a opção Sobrepor Credenciais Preferenciais se optar por Sobrepor Credenciais Preferenciais." },
      {
          "PW_ERR_SCRIPT_LOCATION",
          "A localização do Comando/Script para o item a seguir não foi fornecida. Forneça uma localização de Comando/Script válida." },

      { "PW_HDR_ERR_SCRIPT_DEFAULT", "Selecione apenas uma das opções para aplicar SQL " },

      { "PW_ERR_SCRIPT_DEFAULT", "Selecione aplicar script de SQL default ou Informe o script para aplicar SQL" },



      {
          "PW_TARGETVALIDATED",
          "Não foi possível validar as credenciais de host Oracle a seguir. Se o erro indicar uma senha inválida, clique em Voltar e informe a senha correta. Se o host não for acessível, a senha não será validada. Para preparar o patch com sucesso, corrija o problema de conexão antes de submeter o job." },
      { "PW_FAILEDVERIFY", "Falha ao verificar credenciais" },
      {
          "PW_ENTERDIR",
          "Você pode informar manualmente um ou mais hosts e o diretório em cada host no qual deseja que o patch seja preparado ou aplicado." },
      { "PW_ERRLOADCRED", "Falha ao carregar o Host e os Diretórios" },
      {
          "PW_ALLADDED",
          "Para todos os hosts selecionados, o patch será preparado no <b>{0}</b> subdiretório sob este diretório." },

      {
          "MSG_ARUUPDATETABLE",
          "Seu repositório do Enterprise Manager contém critérios de seleção para patches que eram atuais na época em que o Enterprise Manager foi lançado. Para manter essas informações atualizadas, a Oracle recomenda que você programe o job {0} para processamento regular, como diariamente." },

      { "LBL_RELATEDLINK", "Link Relacionado" },
      { "LBL_ARUPDATELASTRUN", "Último Processamento do Job de {0}" },
      { "LBL_ARUUPDATENEXTRUN", "Próximo Processamento Programado do Job de {0}" },
      { "LBL_ARUUPDATELINK", "Criar Job de {0}" },

      { "PDR_NAME", "Nome" }, { "PDR_TYPE", "Tipo" },
      { "PDR_BUGNUMBERS", "Números de Bug" },

      { "PDR_PRODUCTID", "Produto" },
      { "PDR_PLATFORM", "Plataforma" }, { "PDR_LANGUAGE", "Idioma" }, { "PDR_RELEASE", "Release" }, { "PDR_ABSTRACT",
      "Descrição" },
      { "PDR_IMPLEMENTATION", "Implementação" }, { "PDR_DATE", "Criado Em" },
      { "PDR_DATEIN", "Criado Em (mm/dd/aaaa)" }, { "PDR_README", "ReadMe" },
      { "PDR_VIEWREADME", "Exibir ReadMe" },
      { "PDR_REGISTERPATCH", "Fazer Upload" }, { "PDR_VIEWPATCH", "Exibir Detalhes do Patch" }, {
      "PDR_DOWNLOADED", "Submetido a Download" },
      { "PDR_SIZE", "Tamanho (KB)" },
      { "PDR_COMMENTS", "Comentários" },

      { "PDR_ARUID", "Id do Oracle MetaLink" }, { "PDR_FILEDOWNLOADED", "Submetido a Download" }, { "PDR_LASTREFERENCED",
      "Última Referência em" }, { "PDR_MANUALLYPOSTED", "Publicado Manualmente" },

      { "SUM_JOBTYPE", "Tipo de Job" }, { "SUM_JOBNAME", "Nome do Job" }, { "SUM_SCHEDULED", "Programado" },
      { "SUM_DESC", "Descrição" },

      { "SUM_TARGETS", "Bancos de Dados" }, { "SUM_TARGET", "Alvo" }, { "SUM_AGENTS", "Agentes" },
      { "SUM_LISTENERS", "Listeners" }, { "SUM_TARGETTYPE", "Tipo de Alvo" }, { "SUM_PLATFORM", "Plataforma" }, {
      "SUM_RELEASE", "Release" }, { "SUM_PATCHES", "Patches" }, { "SUM_PATCHSETS", "Conjunto de patches" },

      {
          "SUM_HDRINFO",
          "Além dos alvos selecionados, talvez outros bancos de dados e listeners sejam afetados quando você aplicar o patch ao Oracle home." },

      { "SUM_TBLLBL", "Destinos" }, { "SUM_TBLALT", "Não Há Alvos" }, { "SUM_HOSTNAME", "Host" }, {
      "SUM_TARGETSAFFECTED", "Bancos de Dados Afetados" }, { "SUM_LISTENERSAFFECTED", "Listeners Afetados" },
      { "SUM_AVAILSPACE", "Espaço Disponível" },
      { "SUM_WARNINGS", "Advertências" }, { "SUM_STAGELOC", "Localização do Staging do Patch" },
      { "SUM_STATUS", "Status" },
      { "SUM_TELNET", "Telnet" },

      { "SUM_APPLYRESULTS", "Aplicar Resultados do Patch" },
      { "SUM_STAGERESULTS", "Resultados do Staging do Patch" },

      { "JOBTYPE_PATCH", "Patch" },
      { "JOBTYPE_PATCHSET", "Conjunto de patches" },

      { "ARG_PATCH", "patch" }, { "ARG_PATCHSET", "conjunto de patches" },

      { "CONFIRM", "Confirmação" },

      { "LH_AVAILTARGETS", "Alvos Disponíveis" }, { "LH_SELTARGETS", "Alvos Selecionados" },
      { "LH_AVAILHOMES", "Homes Disponíveis" }, { "LH_SELHOMES", "Homes Selecionados" },

      { "PATCHAPPLIED", " *(patch aplicado)" },
      { "XPATCHAPPLIED", "Incluído em Patch" },
      { "XPATCHNOTAPPLIED", "Sem patch" },

      { "LH_PATCHCACHE", "Cache de Patch" },
      { "LH_METALINK", "Oracle MetaLink" },

      { "LH_UPDATEARUTABLES", "Job de {0}" },
      { "ERR_LOADPATCHES", "Não é possível recuperar patches" },

      {
          "PCA_MESSAGE",
          "Para fazer upload manual de um patch para a Oracle Software Library ou para o cache de patches, o patch deverá estar disponível no seu sistema local, e todos os atributos correspondentes deverão ser preenchidos. Use essa opção no modo off-line / desconectado de aplicação de patch, no qual não existe uma conexão ao Oracle Metalink. Faça download do patch do Metalink e armazene-o localmente para upload. Se o upload for bem-sucedido, um 'Componente de Atualização de Software' correspondente será criado na biblioteca de Software - seção Componentes, e, ao selecionar a opção 'Adicionar Arquivo de Patch ao Cache de Patch', o upload será feito para o Cache de Patch. No modo off-line de aplicação de patches a Agentes de Gerenciamento e Oracle Homes, recomenda-se selecionar 'Adicionar Arquivo de Patch ao Cache de Patch'." },
      { "PCA_PATCHFILE", "Arquivo de Patch" },
      { "PCA_PFNAME_ID", "Nome do Arquivo de Patch" },
      { "PCA_PATCHFFORMAT", "Exemplo: patchFileName.zip" },
      { "PCA_READMEFILE", "Arquivo ReadMe" },
      { "PCA_README_ID", "Nome do Arquivo ReadMe" },
      { "PCA_READMEFFORMAT", "Formato de Arquivo: [*.html, *.htm, *.txt]" },
      { "PCA_PATCHATTR", "Atributos de Patch" },
      {
          "PCA_MESSAGE2",
          "É importante que você verifique cuidadosamente o arquivo ReadMe. O arquivo ReadMe pode conter as informações de atributo necessárias mostradas abaixo." },
      { "CHKPROMPT_LIBRARY_COMPONENT", "Criar Componente de Atualização de Software Oracle " },
      { "CHKPROMPT_UPLOAD_CACHE", "Adicionar Arquivo de Patch ao Cache de Patch" },
      { "OPT_PATCHNAME", "Número do Patch" }, { "OPT_TARGETTYPE", "Tipo de Alvo" },
      { "OPT_PRODUCTFAMILY", "Família de Produtos" },
      { "OPT_PRODUCT", "Produto" }, { "OPT_PLATFORM", "Plataforma" }, { "OPT_LANGUAGE", "Idioma" },
      { "OPT_PATCHTYPE", "Tipo de Patch" }, { "OPT_ENTRYDATE", "Data de Entrada" },
      { "OPT_APPLIED", "Aplicado" },
      { "OPT_APPROVED", "Aprovado" },
      { "OPT_DESCRIPTION", "Descrição" }, { "OPT_READMECONTENTS", "Conteúdo do arquivo ReadMe" },
      { "OPT_TARGETTYPETARGETS", "{0} Alvos" },
      { "OPT_README", "ReadMe" },
      { "OPT_RELEASE", "Release" }, { "OPT_BUGNUMBER", "Número do Bug" }, { "OPT_TARGETAPPLIEDTO", "Alvo Aplicado A" },
      { "OPT_CONTAINS", "contém" }, { "OPT_NOTCONTAINS", "não contém" }, { "OPT_IS", "é" }, { "OPT_ISNOT", "não é" }, {
      "OPT_ISBEFORE", "está antes de" }, { "OPT_ISAFTER", "está depois de" }, { "OPT_YES", "Sim" }, { "OPT_NO", "Não" },
      { "SD_SELPROD", "Clique para selecionar um produto associado à família de produtos selecionados" },
      { "SD_SELREL", "Clique para selecionar uma release associada ao produto selecionado" },
      { "BEGINDATE", "Data Inicial (mm/dd/aaaa)" },
      { "TIP_BEGINDATE", "(Localizar patches registrados após a data inicial)" },
      { "UNTILDATE", "Data Final (mm/dd/aaaa)" },
      { "TIP_UNTILDATE", "(Localizar patches registrados antes da data final)" },
      { "BTN_SELECT", "Selecionar" },
      { "BTN_BACK", "Voltar" },
      { "BTN_CANCEL", "Cancelar" }, { "BTN_NEXT", "Próximo" }, { "BTN_SUBMITJOB", "Submeter Job" }, { "BTN_ADDTODEPOT",
      "Adicionar" },
      { "BTN_VIEWREADME", "Exibir ReadMe" },
      { "BTN_FINISH", "Finalizar" }, { "BTN_REMOVE", "Remover" }, { "BTN_STAGEPATCH", "Patch" }, { "BTN_VIEWDETAILS",
      "Exibir Detalhes" }, { "BTN_SEARCH", "Pesquisa" },
      { "BTN_CLEAR", "Limpar" }, { "BTN_YES", "Sim" }, { "BTN_NO", "Não" }, { "BTN_OK", "OK" }, { "BTN_RETURN",
      "Retornar" },
      { "BTN_APPLY", "Aplicar" }, { "BTN_RESET", "Redefinir" }, { "BTN_ADDMULTHOST", "Adicionar Vários Hosts" }, {
      "BTN_ADDROWS", "Adicionar 10 Linhas" },
      { "BTN_NEWPATCHFILE", "Upload do Patch" }, { "BTN_UPLOAD", "Fazer Upload" },

      {
          "HOST_WARN32HOME",
          "Você selecionou um patch de 32 bits e um Sistema Operacional de 64 bits em {0}. O Oracle home neste host deve ser um home de 32 bits para evitar danos." },
      {
          "HOST_WARN64HOME",
          "Você selecionou um patch de 64 bits e um sistema operacional de 64 bits em {0}. O Oracle home neste host deve ser um home de 64 bits para evitar danos." },
      {
          "WARNWRONGPLATFORM",
          "O patch {0} destina-se a Oracle homes em uma plataforma {1}. Você selecionou um host em uma plataforma {2}. As plataformas devem ser correspondentes para evitar danos." },
      { "NOTSUPPORTED", "A plataforma {0} não é suportada." },
      { "PLATFORMSSUPPORTED", "Esta versão suporta as seguintes plataformas: {0}" },
      {
          "WARN32HOME",
          "Este patch de 32 bit poderá ser aplicado a um Oracle Home de 32 bits em um sistema operacional de 64 bits. Para evitar problemas, selecione alvos que tenham um Oracle Home de 32 bits." },
      {
          "WARN64HOME",
          "Este patch de 64 bits pode ser aplicado a um Oracle home de 64 bits em um sistema operacional de 64 bits. Para evitar danos, tenha o cuidado de selecionar alvos que você sabe que têm um Oracle home de 64 bits." },
      { "ERRHDR_INVALIDPLATFORM", "Destino inválido" },
      {
          "ERRMSG_INVALIDPLATFORM",
          "O batch de 64 bits {0} não pode ser aplicado a um host com um sistema operacional de 32 bits. Remova o host {1} e o diretório {2} da lista de destinos de patch." },

      { "MAXDATA", "Número máximo de dados retornados" }, {
      "MAXPATCHWARN",
      "É possível que existam mais de 500 patches que correspondam aos critérios especificados. Apenas 500 foram recuperados. Talvez você queira refinar os critérios para retornar um subconjunto menor de patches." },

      { "ERR_GETPATCHES", "Não é possível recuperar a lista de patches." },
      { "ERR_NOTARGET", "Não é possível recuperar a lista de alvos." },
      { "ERR_NOHOMES", "Não é possível recuperar a lista de oracle homes." },
      { "ERR_NOADMINS", "Não é possível recuperar a lista de administradores." },
      { "ERR_NOREADME", "Não é possível recuperar o texto do arquivo ReadMe do patch." },
      { "ERR_READMEUNAVAIL", "Este patch foi inserido por upload manualmente. O arquivo ReadMe não está disponível." },
      { "ERR_NOPATCHDATA", "Não é possível recuperar os dados do patch." },
      { "ERR_NOORACLEHOME", "Nenhuma propriedade foi definida para o Oracle Home." },
      { "ERR_NOCREDENTIALS", "Não foram definidas credenciais de Patch." },
      { "ERR_NOSETUID", "O processo de comando não foi configurado adequadamente. {0}" },
      {
          "MORE_NOSETUID",
          "O Agente no sistema de host definiu de forma inadequada os atributos de arquivo de um dos programas necessários. Execute root.sh e verifique os atributos ou, opcionalmente, reinstale o Agente no host." },
      { "ERR_NOSUCHUSER", "O usuário especificado não existe neste sistema. {0}" },
      {
          "MORE_NOSUCHUSER",
          "Verifique a grafia do nome do usuário ou especifique um usuário que não exista no sistema." },
      { "ERR_BADPASSWORD", "A senha era incorreta. {0}" },
      {
          "MORE_BADPASSWORD",
          "Verifique a grafia do seu nome de usuário e digite a senha novamente, certificando-se de que a tecla caps lock está desativada." },

      {
          "MORE_PROXYNEEDED",
          "Não foi possível acessar o site do Oracle MetaLink. Clique em Ajuda para obter informações sobre a definição do acesso proxy necessário para conexão com o site de download do Oracle MetaLink." },

      {
          "ERR_UNAMEPWREQ",
          "Você deverá fornecer um Nome do Usuário e uma Senha para cada destino de patch listado." },
      { "ERRHDR_UNAMEPWREQ", "Faltam dados necessários." },
      { "ERR_FAILEDRUN", "Não foi possível processar como o usuário especificado. {0}" },
      {
          "MORE_FAILEDRUN",
          "Você especificou um nome de usuário e uma senha válidos para o host, mas o processo de log-in falhou por um motivo desconhecido." },
      { "ERR_FAILEDFORK", "Falha ao bifurcar o processo de comando. {0}" },
      { "MORE_FAILEDFORK", "Existem processos suficientes disponíveis para processar o comando no host remoto. {0}" },
      { "ERR_FAILEDEXEC", "Falha ao executar o processo especificado. {0}" },
      { "MORE_FAILEDEXEC", "Não há processos disponíveis suficientes para processar o comando no host remoto." },
      { "ERR_INTERRUPTED", "O processo de comando foi interrompido antes do encerramento. {0}" },
      {
          "MORE_INTERRUPTED",
          "Algo, provavelmente intervenção humana, interrompeu o comando antes da conclusão no sistema remoto." },
      { "ERR_GETJOBS", "Não é possível recuperar as informações sobre o job." },
      { "ERR_CONNUNKNOWN", "java.net.ConnectException: Conexão recusada: não há mais informações" },

      { "ERR_ADDPATCH", "Falha ao Fazer Upload de Arquivo." },

      { "PW_FAILEDSETCRED", "Falha ao definir credenciais do Oracle MetaLink." },

      { "MSG_AGENT_ERR", "Ocorreu um erro durante a comunicação com o agente: {0}" },
      { "ERRMSG_COMPEX_DUPLICATE_ENTITY", "A entidade com o nome {0} já existe na biblioteca. O componente da biblioteca não será criado." },

      { "STATUS_NOSTATUS", "Não Há Status" }, { "PDR_STATUS", "Status" }, { "STATUS_SUCCESS_STAGE",
      "Staging de arquivo de patch bem-sucedido" },
      { "STATUS_SUCCESS_APPLY", "Aplicação bem-sucedida de arquivo de patch" }, { "STATUS_FAILED_STAGE",
      "Erro: staging abortado" },
      { "STATUS_FAILED_APPLY", "Erro: aplicação falhou" }, { "STATUS_FAILED_COMPLETE", "Falha ao concluir" },

      { "ERR_GETSEARCHURL", "Estão faltando dados de configuração do patch. Defina os Parâmetros de Disponibilização." },
      { "ERR_VALPASS", "Erro durante a validação da senha" },
      { "ERRHDR_GETREADME", "Falha ao obter arquivo ReadMe" },
      { "ERR_GETWRITER", "Não é possível obter PrintWriter." },
      {
          "ERR_GETREADME",
          "Erro ao tentar ler conteúdo do Arquivo ReadMe. Talvez o URL seja inválido." },
      { "ERR_DISPLAYREADME", "Erro ao tentar exibir conteúdo do arquivo ReadMe." },
      { "ERR_DOLOOKUP", "Configuração Necessária" },
      { "ERR_AUTHFAILED", "Você não está autorizado a acessar patches pelo Oracle MetaLink." },
      { "ERR_AUTHFAILEDHDR", "Falha de autorização" },
      { "ERR_DATESEQ", "Data Final deve ser posterior à Data Inicial." },
      { "ERR_ARUGET", "Erro ao obter Patches do Oracle MetaLink. " },
      { "ERRHDR_LOOKUP", "Pesquisa Falhou" },
      { "MSG_CHANGESEARCH", " Altere seus critérios de pesquisa e tente novamente." },
      { "MSG_EMPTYSEARCH", "Status da Pesquisa" },
      { "MSGHDR_PAGEINVALID", "A página não é mais válida" },
      {
          "MSG_PAGEINVALID",
          "A página selecionada não é mais válida. Clique em OK a seguir para ir até a página Disponibilizações." },
      { "MSGHDR_NOSELECT", "Não Há Patch Selecionado" },
      { "MSG_NOSELECT", "Selecione um patch a ser aplicado." },
      { "MSGHDR_NOPASSWORD", "Senha Necessária" }, { "MSG_NOPASSWORD", "Você deverá fornecer a senha para este patch." },
      { "MSGHDR_INVPASSWORD", "Senha Inválida" }, {
      "MSG_INVPASSWORD",
      "A senha fornecida não pôde ser validada com relação ao site de download do Oracle MetaLink. Tente redigitar a senha." },

      { "MSGHDR_NOTARGET", "Não Há Alvo Selecionado" }, { "MSGHDR_NOORACLEHOMES", "Nenhum Oracle Home Selecionado" },
      { "MSG_NOTARGET", "Você deverá selecionar pelo menos um alvo para a criação do patch." }, {
      "MSG_NOORACLEHOMES", "Você deverá selecionar pelo menos um oracle home para a criação do patch." },

      {
          "MSG_PRODUCTFAMILYREQ",
          "Família de Produtos é um campo obrigatório. Faça sua seleção a partir da lista drop-down." },
      {
          "MSG_PRODUCTREQ",
          "Produto é um campo obrigatório. Selecione um Produto associado à Família de Produtos selecionada. Clique na imagem ao lado do campo para obter uma lista de produtos válidos." },
      {
          "ERR_PRODEXISTS",
          "O produto não existe. Selecione um Produto válido. Clique na imagem ao lado do campo para obter uma lista de produtos válidos." },
      {
          "MSG_PLATFORMREQ",
          "Plataforma é um campo obrigatório. Faça sua seleção a partir a lista drop-down." },
      { "MSG_FIELDSREQ", "{0} são campos obrigatórios. Forneça todos os critérios de patch necessários." },
      { "MSG_PATCHEXISTS", "O arquivo de patch não existe. Selecione um arquivo válido." },
      { "MSGHDR_PATCHEXISTS", "Erro de Pesquisa de Arquivo" }, {
      "MSG_PATCHREQ",
      "Arquivo de Patch obrigatório. Selecione Procurar para selecionar um arquivo de patch para inserir por upload no cache." },

      {
          "ERR_NOPRODUCT",
          "Falha ao localizar o nome do produto especificado. Selecione um produto válido na lista de produtos, clicando na imagem junto ao campo." },
      {
          "ERR_NOPRODUCTINFAMILY",
          "O produto especificado não é válido para a família de produtos selecionada. Clique na imagem ao lado do campo de produto para obter uma lista de produtos válidos." },
      {
          "ERR_NORELEASE",
          "Falha ao localizar o nome da release especificado. Para obter as releases de patch mais recentes do Oracle Metalink, processe o job RefreshFromMetalink." },
      {
          "ERR_NORELEASEINPRODUCT",
          "A release especificada não é válida para o produto selecionado. Clique na imagem ao lado do campo de release para obter uma lista de releases válidas." },
      {
          "ERRMSG_INVALID_VERSION_PRODUCT",
          "A release {0} não existe para o produto {1}. Selecione uma versão válida da Release. Se a versão da release não estiver disponível na lista, execute o Job RefreshFromMetalink para atualização com as releases mais recentes." },

      {
          "OPATCH_ALREADY_LATEST",
          "O Opatch não será baixado novamente do Metalink, uma vez que a Biblioteca de Software já contém a versão mais recente do Opatch." },
      {
          "RFM_OPATCH_JOBS_BEING_RUN",
          "Os jobs Atualizar do Metalink e Atualização do Opatch serão programados para atualizar sua Biblioteca de Software." },

      { "RFM_JOB", "Atualizar do Metalink" }, { "OPATCH_UPD_JOB", "Atualização do OPatch" }, {
      "FIRE_JOB_SUCC", "O job foi programado com sucesso" },
      {
          "RFM_JOB_LINK",
          "O job \" <a href={0}>Atualizar do Metalink </a>\" está sendo executado no momento para atualizar a Biblioteca de Software" },
      {
          "OPATCH_JOB_LINK",
          "O job \" <a href={0}>Atualização do Opatch </a>\" está sendo executado no momento para atualizar o Opatch" },
      {
          "SET_PROXY_SETTINGS",
          "Se o Proxy for necessário para a conexão à rede, defina-o e teste-o na página Definições de Proxy & Conexão. " },

      { "ERRHDR_MISSINGDATA", "Dados Inválidos ou Não Encontrados" },
      { "ERRHDR_SEARCHERR", "Ocorreu um erro ao procurar patches" },
      {
          "ERRMSG_MISSINGPARAM",
          "Lista de parâmetros incompleta passou no URL. URL inválido especificado. " },
      {
          "ERRMSG_INVALIDPARAM",
          "Lista de parâmetros inválida passou no URL. O parâmetro {0} é inválido. URL inválido especificado. " },
      { "ERR_ADDCREDENTIALS", "As credenciais não puderam ser adicionadas ou atualizadas." },
      { "ERRHDR_ADDCREDENTIALS", "Falha ao atualizar credenciais" },
      {
          "ERR_HOSTDIRREQ",
          "Host ou Diretório não informado. Ambos os campos devem ser preenchidos. Remova o conteúdo da linha que contém o valor não informado ou informe um valor para ambos os campos." },
      { "ERRHDR_HOSTDIRREQ", "Host ou Diretório Não Encontrado" },
      {
          "ERR_DISCLAIMER",
          "A preparação pode falhar para os alvos que exibiram advertências na tabela resumida anterior." },
      {
          "MSG_UNKNOWNHOST",
          "Não há host com o nome {0}. Selecione a tab Alvos e a lista Hosts para exibir o nome correto. Especifique um host válido ou remova esta entrada." },
      {
          "MSG_HOME_PLATFORM_MISMATCH",
          "A combinação do host {0} e do diretório {1} é um oracle home válido. Entretanto, a plataforma deste home não corresponde à do patch selecionado." },
      { "MSGHDR_PLATFORM_MISMATCH", "Incompatibilidade de plataformas" },

      { "MSGHDR_UNKNOWNHOST", "Host Inválido" },
      { "MSG_NODEST", "Você deve especificar pelo menos um destino para receber o patch." },
      { "MSGHDR_NODEST", "Nenhum Destino Especificado" },
      {
          "MSG_MODSCRIPT",
          "Você selecionou Aplicar Patch, mas não modificou o modelo fornecido para patch. Para aplicar o patch, você deverá fornecer os comandos necessários conforme especificado no arquivo ReadMe. Desmarque Aplicar Patch se quiser apenas preparar o patch." },
      { "MSGHDR_MODSCRIPT", "Opção Aplicar Patch Selecionada" },
      { "MSGHDR_FILEUPLOAD", "Upload de Arquivo" }, { "MSG_FILEUPLOAD", "O patch {0} foi adicionado ao Cache" },
      { "MSGHDR_LOADTARGETS", "Falha ao carregar alvos" }, { "MSGERR_LOADTARGETS", "Erro ao carregar alvos." },
      { "MSGHDR_LOADHOMES", "Falha ao carregar oracle homes" }, { "MSGERR_LOADHOMES", "Erro ao carregar oracle homes." },
      { "ERRHDR_GETPATCH", "Falha ao Obter Patch" },
      {
          "ERRMSG_GETPATCH",
          "Não foi possível localizar o patch. Entre em contato com o suporte técnico da Oracle." },
      { "ERRHDR_GETIMPACTEDHOMES", "Nenhum Home Localizado" },
      {
          "ERRMSG_GETIMPACTEDHOMES",
          "Falha ao obter a lista de Oracle homes impactados nos quais será colocado o patch. Entre em contato com o suporte técnico da Oracle." },
      { "SUMMARY_STAGERESULTSTABLE", "Esta tabela exibe informações resumidas sobre o job de patch." },
      { "ERR_OCCUR", "Ocorreu um erro." },
      { "ERRHDR_POPULATESUMMARYTARGETTABLE", "populateSummaryTargetTable Falhou" },
      { "ERRMSG_POPULATESUMMARYTARGETTABLE", "Falha ao preencher uma tabela resumida" },
      { "ERRHDR_POPULATESUMMARYDATA", "populateSummaryData Falhou" },
      { "ERRMSG_POPULATESUMMARYDATA", "Falha ao preencher informações resumidas" },
      { "ERRHDR_POPULATECREDENTIALSTABLE", "populateCredentialsTable Falhou" },
      { "ERRMSG_POPULATECREDENTIALSTABLE", "Falha ao preencher tabela de credenciais" },
      { "ERRHDR_POPULATEHOSTDIRTABLE", "populateHostDirTable Falhou" },
      { "ERRHDR_POPULATEHOSTDIRTABLE", "Falha ao preencher a tabela de Host e Diretório" },
      { "ERRHDR_GETSEQUENCEINFO", "getSequenceInfo Falhou" },
      { "ERRMSG_GETSEQUENCEINFO", "Falha ao preencher informações da seleção" },
      { "ERRHDR_GETCRITERIA", "populatePatchData Falhou" },
      { "ERRMSG_GETCRITERIA", "Falha ao preencher dados de critérios" },
      { "ERRHDR_POPULATESTAGERESULTS", "populateStageResultsData Falhou" },
      { "ERRMSG_POPULATESTAGERESULTS", "Falha ao preencher dados de resultados de staging" },
      { "ERRHDR_GETDATETIME", "getDateTime Falhou" }, { "ERRMSG_GETDATETIME", "Falha ao preencher dados de programação" },
      { "ERRHDR_STEPNEXT", "stepNext Falhou" },
      { "ERRMSG_STEPNEXT", "Não é possível prosseguir para a próxima página" },
      { "ERRHDR_INVALIDDATA", "Dados Inválidos" },
      {
          "ERRMSG_INVPATCHNAME",
          "O Número do Patch deve ser um patch numérico válido (não são permitidos caracteres curingas)" },
      { "ERRHDR_NOMATCH", "Não Há Correspondência" },
      { "ERRMSG_NORELEASEFOUND", "Não Foram Encontrados Valores Correspondentes para a release {0}." },
      { "ERRHDR_LOADRELEASES", "loadReleases Falhou" },
      { "ERRMSG_LOADRELEASES", "Falha ao preencher escolhas de release." },
      { "ERRMSG_NOPRODUCTFOUND", "Não Foram Encontrados Valores Correspondentes para o produto {0}." },
      { "ERRHDR_LOADPRODUCTS", "loadProducts Falhou" },
      { "ERRMSG_LOADPRODUCTS", "Falha ao preencher escolhas do produto." },
      { "ERRHDR_FAILEDUPLOAD", "addToCache Falhou" },
      { "ERRMSG_FAILEDUPLOAD", "Falha ao fazer upload do patch para o cache." },
      { "ERRHDR_NOPRIVFOROP", "Privilégios Insuficientes" },
      {
          "ERRMSG_NOPRIVFOROP",
          "Você não tem o privilégio necessário para executar esta função. Você deverá ser um superusuário para fazer upload para o cache." },
      { "ERRHDR_APPLYSELECTEDPATCH", "applySelectedPatch Falhou" },
      { "ERRMSG_APPLYSELECTEDPATCH", "Falha ao obter o patch selecionado." },
      { "ERRHDR_DELCONF", "deletePatchConfirm Falhou" },
      { "ERRMSG_DELCONF", "Falha ao obter o patch selecionado." },
      { "ERRHDR_TABLEGOTO", "next/previous Falhou" },
      { "ERRMSG_TABLEGOTO", "Falha ao navegar na tabela." },
      { "ERRHDR_DELFAILED", "Falha ao Deletar Patch" },
      { "ERRMSG_DELFAILED", "Falha ao deletar patch selecionado do cache." },
      { "ERRMSG_ADDPATCHFAILED", "Falha durante Upload de Arquivo. " },
      {
          "ERRMSG_DUPPATCH",
          "Duplicação encontrada. Um patch com este número foi adicionado ao cache. A combinação entre plataforma e número do patch deve ser exclusiva." },
      { "ERRHDR_ADDHOSTDIR", "addHostDir Falhou" },
      { "ERR_ADDHOSTDIR", "Falha ao adicionar Host e Diretório" },
      { "ERRHDR_DUPDEST", "Duplicação encontrada." },
      { "ERRMSG_DUPDEST", "Foi selecionado um destino duplicado. Apenas entradas exclusivas serão adicionadas." },

      { "ERR_INVTHRESHOLD", "O Tamanho Máximo do Cache de Patch é inválido. Informe um número válido." },
      { "ERR_INVFILETYPE", "RefreshFromMetalink falhou. Consulte o log para obter mais informações." },

      { "HDR_CONFDEL", "Confirmar Deleção" },
      {
          "HDR_DELPATCH",
          "A deleção deste patch vai removê-lo permanentemente da lista de patches disponíveis. Verifique se não há jobs de patches pendentes que exijam que este patch esteja disponível." },
      { "MSG_DELPATCH", "Deletar Patch " },
      { "HDR_JOBCONFIRM", " foi submetido." },
      {
          "HDR_JOBCONFHEADER",
          "Clique em Exibir para verificar o status atual do job de Patch na tabela de jobs." },
      { "BTN_JOBCONFIRM", "Exibir Job" },
      { "LBL_DEST", "{1} em {0}" },
      { "LBL_SEARCHURL", "URL de Pesquisa de Patch" },
      { "HDR_SETUP", "As informações a seguir serão necessárias ao usar as funções de Disponibilização." },
      {
          "HDR_SETPARAMS",
          "Os parâmetros a seguir permitem o acesso ao Oracle MetaLink para procurar e fazer download de patches." },
      { "TIP_SEARCHURL", "URL do Oracle MetaLink: {0}" },

      { "LBL_METALINKUNAME", "Nome do Usuário do MetaLink" },
      { "LBL_METALINKPW", "Senha do MetaLink" },
      {
          "HDR_THRESHOLD",
          "Os patches obtidos por download são armazenados no repositório do Enterprise Manager. Os patches mais antigos serão automaticamente removidos do repositório quando necessário para manter o cache abaixo do tamanho máximo especificado para caches." },
      { "LBL_THRESHOLD", "Tamanho Máximo do Cache de Patch (MB)" },
      { "CONFIG_PATCHSETUP", "Configuração de Patch" },
      { "TBLSUM_RESULTSTABLE", "Esta tabela exibe os resultados da pesquisa." },
      { "TBLSUM_CACHETABLE", "Esta tabela exibe uma lista de patches já obtidos por download." },
      { "TBLSUM_CREDENTIALSTABLE", "Esta tabela exibe uma lista de credenciais de log-on do host." },
      { "TBLSUM_SELECTDESTTABLE", "Esta tabela exibe campos de entrada para o host e sua localização." },
      { "SGLSEL_CACHETABLE", "Selecione o patch a ser aplicado na lista de patches armazenados no cache." },
      { "SGLSEL_RESULTSTABLE", "Na lista de patches encontrados, selecione o patch a ser aplicado." },
      { "MLTSEL_RESULTSTABLE", "Na lista de hosts encontrados, selecione um ou mais hosts." },

      { "DESC_ENTERSCRIPT", "Informe um novo script ou modifique o script atual." },
      { "SUBTBL_SELECTDESTTABLE", "Tabela de destinos. Informe o host e o diretório." },
      { "UNDEF", "Indefinido" },
      { "JOBEXEPTION", "Submeter Exceção de Job t.getMessage() = null" },
      { "ERR_SELFAMILY", "Você deverá selecionar uma Família de Produtos antes de escolher um Produto." },
      { "ERR_SELPRODUCT", "Você deverá selecionar um Produto antes de escolher uma Release." },
      { "XPDR_DATEIN", "Criado Em" }, { "XBEGINDATE", "Data Inicial" }, { "XUNTILDATE", "Data Final" },

      { "SUM_TBLREVIEW", "Esta é uma tabela de verificação que contém os alvos para o patch." },

      { "ALT_AVAILABILITY", "Status da disponibilidade de espaço" },

      {
          "ERRMSG_SKIPTARGETS",
          "Não foi(ram) fornecida(s) credencial(is) para os homes a seguir. Apenas credenciais válidas são salvas. Clique em Voltar para modificar credenciais. Clique em OK para excluir os alvos listados abaixo." },
      {
          "ERRMSG_ALLCREDSFAILED",
          "Há uma ou mais credenciais ausentes. Certifique-se de que o nome do usuário e a senha sejam fornecidos para cada Oracle home." },
      {
          "ERRMSG_PREFCREDS_NOTSET",
          "As Credenciais Preferenciais de alguns homes não foram definidas. Defina essas credenciais na página Preferências->Credenciais Preferenciais. Essas credenciais podem der sobregravadas com a opção 'Sobrepor Credenciais Preferenciais'." },
      {
          "WARNMSG_CONTCREDSSAVE",
          "Novas credenciais que foram adicionadas, mas não validadas, serão removidas. Continuar?" },

      {
          "ERRMSG_SAXERROR",
          "Os dados retornados do Oracle MetaLink não são válidos. É possível que o site do Oracle MetaLink esteja temporariamente inativo." },
      {
          "ERRMSG_PARSEERROR",
          "Falha ao efetuar parse dos dados retornados do Oracle MetaLink." },
      {
          "ERR_GETSEARCHURL",
          "O URL de Pesquisa de Patch está ausente ou inválido. Verifique se o URL de Pesquisa de Patch e as Credenciais do Oracle MetaLink estão definidos corretamente na Configuração de Patch." },
      {
          "ERR_MISSINGCREDS",
          "Você não definiu as credenciais do Oracle MetaLink. Clique em Configuração de Patch e forneça as credenciais ausentes." },
      {
          "ERRMSG_ARUCONNECTSETUP",
          "Falha ao estabelecer comunicação com o Oracle MetaLink. Verifique se o URL de Pesquisa de Patch e as Credenciais do Oracle MetaLink estão corretos. Também é possível que o site do Oracle MetaLink esteja temporariamente inativo." },
      {
          "ERRMSG_SEARCHURL",
          "Você não definiu o URL de Pesquisa de Patch. Ele é necessário para descarregar patches do MetaLink." },
      {
          "ERR_ARUCONNECT",
          "Falha na comunicação com o Oracle MetaLink. Verifique se o URL de Pesquisa de Patch e as Credenciais do Oracle MetaLink estão definidos corretamente na Configuração de Patch. Também é possível que o site do Oracle MetaLink esteja temporariamente inativo." },

      { "VV_PATCHTYPE_ALL", "Todos os Patches" }, { "VV_PATCHTYPE_PATCH", "Patches Temporários" }, {
      "VV_PATCHTYPE_PATCHSET", "Conjuntos de Patches" },

      { "ARUID_NOTFOUND_WARN_32",
          "Você selecionou um patch de 32 bits que podem ser aplicados um home de 32 bits em um sistema operacional de 64 bits. Certifique-se de que os homes a seguir são homes de 32 bits" },

      { "ARUID_NOTFOUND_WARN_64",
          "Você selecionou um patch de 64 bits que podem ser aplicados um home de 64 bits em um sistema operacional de 64 bits. Certifique-se de que os homes a seguir são homes de 64 bits" },

      { "PLATFORM_CHECK_LBL", "Verificação de Plataforma" }, { "PW_COLHDR_PATCHSETRELEASE", "Release" }, { "PW_COLHDR_PATCHAPPLICABLEON", "Patch Temporário Aplicável A" }, {
      "VALIDATION_HEADER", "Validação de Patch - Recomendações de Patch Crítico para Oracle Homes" }, {
      "VALIDATION_MESSAGE",
      "Se este recurso estiver ativado, então somente os patches validados pelo Superusuário serão recomendados a DBAs e Administradores na página Recomendações de Patch Crítico. Entretanto, isso não os impedirá de executar/aplicar o patch." },
      { "VALIDATION_CHOICE", "Validar Patches" }, {"AVAIL_PATCH_VALID", "Todos os Patches Críticos Disponíveis"}, { "VALID_PATCH_HDR",
          "Se este recurso estiver ativado, então somente os patches validados pelo Superusuário serão recomendados a DBAs e Administradores na página Recomendações de Patch Crítico. Entretanto, isso não os impedirá de executar/aplicar o patch. Verifique se o Patch é adequado à instalação antes de aprová-lo." }, { "ENTER_VALID_SETUP", "Informar Configuração de Certificação de Patch" }, { "BACK_PATCH_SETUP", "Voltar à Configuração de Patch Principal" }, { "OPT_ANY", "Qualquer um" }, { "BTN_FILTER", "Filtrar" }, { "BTN_VALIDATE", "Validar" }, { "BTN_INVALIDATE", "Invalidar" }, { "VALID_PATCH_ID", "Número do Patch" }, { "VALID_VERSION", "Versão" }, { "VALID_PLATFORM", "Plataforma" }, { "VALID_PRODUCT", "Produto" }, { "VALID_PATCH_TYPE", "Tipo de Patch" }, { "VALID_IS_VALID", "É Certificado" }, { "EMPTY_STRING", "" }, { "CPF_HEADER", "Recomendações de Patch Crítico para Oracle Homes"}, {"GROUP_CPF_HEADER", "Recomendações de Patch Crítico de Grupo para Oracle Homes"}, {"PATCH_ADVISORIES", "Recomendações de Patch"},
      { "AFFECTED_HOMES", "Homes Afetados" }, { "REMEDIES", "Corretivos" }, { "SELECTED_REMEDY", "Corretivo selecionado" }, { "PATCH_ADVISORIES_TABLE_HEADER", "Recomendações de Patch" }, { "NO_ADVISORIES_FOUND", "Nenhuma recomendação de patch é atualmente aplicável à sua instalação neste momento" }, { "NO_AFFECTED_HOMES_FOUND", "(Nenhum Home Afetado Encontrado)" },
      { "CPF_DESCRIPTION", "As recomendações de patch crítico indicam que um ou mais Oracle Homes apresentam vulnerabilidades à segurança e/ou confiabilidade. Os homes afetados mostram as recomendações que afetam Oracle Homes. Os corretivos listam as correções para as recomendações." }, {"GROUP_CPF_DESCRIPTION", "As recomendações críticas de patch de grupo indicam que um ou mais Oracle Homes do alvo membro apresentam vulnerabilidades à segurança e/ou confiabilidade."}, { "LBL_SEARCH_HOST", "Host" }, { "LBL_SEARCH_PLATFORM", "Plataforma" }, { "LBL_SEARCH_VERSION", "Versão" },
      { "SEARCH_AFFECTED_HOMES", "Pesquisar oracle homes afetados" }, { "AFFECTED_HOMES_TABLE_HEADER", "Homes Afetados" }, { "LBL_SELECT", "Selecionar" }, { "LBL_CLOSE", "Fechar" }, { "LBL_ALERT", "Alertas" },
      { "LBL_ORACLE_HOME", "Home" }, { "LBL_SEARCH_DIRECTORY", "Diretório" }, { "LBL_SEARCH_ALERT", "Alerta" }, { "LBL_SHOW_REMEDIES", "Mostrar Corretivos" }, { "LBL_REFRESH_DATA", "Atualizar Dados" }, { "CPF_DATA_REFRESHED", "As informações de Instruções e de Patches foram atualizadas devido à avaliação mais recente. Clique no botão ok para exibir a tela atualizada e repetir a operação anterior." },
      { "SELECT_HOST_MESSAGE", "Selecione um host na lista aplicável a seguir" }, { "SELECT_DIR_MESSAGE", "Selecione um diretório na lista aplicável a seguir" }, { "SELECT_ALERT_MESSAGE", "Selecione um alerta na lista aplicável a seguir" }, { "REMEDIES_HEADER_LBL", "Corretivos" }, { "REMEDIES_INFO_LBL", "O corretivo corrige uma recomendação para um home. Um corretivo inclui patches temporários e conjuntos de patches." }, { "NO_ORACLE_HOME_SELECTED", "Nenhum oracle home especificado" }, { "ALERTS_HEADER_LBL", "Recomendações Aplicáveis" }, { "NO_ALERTS_FOUND", "Nenhum alerta encontrado" }, { "LBL_SHOW_ALERTS", "Mostrar Alertas" }, { "ALERT_SELECTION_LBL", "Selecionar alertas" }, { "NO_REMEDIES_FOUND", "Nenhum corretivo encontrado" }, { "NO_SEARCH_CONDUCTED", "(Nenhuma pesquisa conduzida)" }, { "REMEDY_LIST_HEADER_LBL", "Corretivos para Recomendações Selecionadas" },
      { "ALERT_REMEDIES_SEARCH_MESSAGE", "* Um alerta exclusivo deve ser especificado. Não informe valores parciais" },
      { "HOMES_REMEDIES_SEARCH_MESSAGE", "* Um host e um diretório exclusivos devem ser especificados. Não informe valores parciais" }, { "LBL_GROUPS", "Grupos" }, { "LBL_FILTER_REMEDIES", "Filtrar Homes" }, { "REMEDIES_TABLE_BY_HOME_HEADER", "Corretivos agrupados por home" }, { "REMEDY_DETAIL_HEADER", "Detalhes do Corretivo" }, { "PATCH_DETAIL_HEADER", "Detalhes do Patch" }, { "REMEDY_DETAIL_MESSAGE", "A seguir estão listados os patches e oracles homes aos quais o corretivo é aplicável" }, { "NO_PATCHES_FOUND", "Nenhum Patch/Conjunto de Patch Encontrado" }, { "APPLY_PATCH_LBL", "Aplicar Patch Selecionado" }, { "ORACLE_HOMES_HEADER_LBL", "Oracle Homes" }, { "NO_HOMES_FOUND", "Nenhum home encontrado" }, { "ALERT_LBL", "Alerta: " }, { "INVALID_ALERT_SELECTED", "Nenhuma informação sobre alerta encontrada " }, { "INVALID_HOME_SELECTED", "Nenhuma informação sobre home encontrada " },
      { "HOST_NOT_PROVIDED", "Host não selecionado" }, { "BOTH_HOST_DIR_NOT_PROVIDED", "Devem ser fornecidos um host e um diretório" }, { "ALERT_NOT_PROVIDED", "Nenhum alerta selecionado" }, { "NO_ALERTS_SELECTED", "Nenhum Alerta selecionado" }, { "NOT_ALL_FILTER_PARAMS", "Alerta, opção de pesquisa, host e diretório devem ser selecionados" }, { "UNKNOWN_REMEDY_INDX", "Não é um corretivo válido" }, { "UNKNOWN_PATCH_INDX", "Nenhum patch válido selecionado" }, { "HOMES_AFFECTED_BY_ADVISORY", "Homes Afetados pela Recomendação" }, { "SHOW_REMEDY_DETAILS", "Mostrar Detalhes do Corretivo" }, { "NAME", "Nome" }, { "CPF_ALL", "Tudo" }, { "SEARCH", "Pesquisar" }, { "CPF_ANY", "qualquer um" }, { "NO_HOST_LOV", "Nenhum host encontrado. Altere os critérios de pesquisa." }, { "NO_DIRECTORY_LOV", "Nenhum alerta encontrado. Altere os critérios de pesquisa." }, { "NO_DIRECTORY_LOV", "Nenhum diretório encontrado. Altere os critérios de pesquisa." }, { "NO_VERSION_LOV", "Nenhuma versão encontrada. Selecione outro produto" }, { "SELECT_VERSION_MESSAGE", "Selecione uma versão na lista a seguir" }, { "NO_HOME_SELECTED", "Nenhum oracle home selecionado" }, { "FIX_PERCENTAGE_MESSAGE", " % de oracle homes corrigidos" }, { "NO_DIR_LOV", "Nenhum diretório encontrado" }, { "NO_PATCH_SELECTED", "Nenhum patch selecionado" }, { "NO_HOMES_SELECTED", "Nenhum oracle home selecionado" }, { "TIP_REMEDY_NOT_VALID", "Os Patches marcados não estão validados." }, { "TIP_NOT_VALID", "Os Patches marcados não estão validados." }, { "FILTER_HOME_LBL", "Filtrar homes" }, { "ALL_HOMES_LBL", "Mostrar todos os homes" }, { "LBL_PATCHES_TO_APPLY", "Patches Temporários para Aplicação" }, { "LBL_PATCHSETS_TO_APPLY", "Conjuntos de Patches para Aplicação" }, { "NO_PATCHSETS_FOUND", "Nenhum conjunto de patches encontrado" },
      { "RBH_REMEDIES_HEADER", "Corretivos de Patch para Home Afetado" },
      { "RBH_REMEDIES_INFO", "Um Corretivo de Patch é uma combinação de patches. Essa combinação consiste em no máximo um Conjunto de Patches e em um ou mais Patches temporários. Escolha o Corretivo mais apropriado ao Oracle Home afetado e aplique-o para resolver as Recomendações de Patch Crítico. A Oracle recomenda que você selecione o Corretivo com a release de Conjunto de Patches mais recente." },
      { "RBH_REMEDIES_POINTS", "Pesquisando Corretivos de Patch:" },
      { "RBH_REMEDIES_POINT1", "Marque o Host e o Diretório de Instalação para selecionar o Oracle Home afetado." }, {"RBH_REMEDIES_POINT2", "Pressione o botão \"Mostrar Recomendações\" para listar todas as Recomendações de Patch Crítico que estão afetando este Home."},
      { "RBH_REMEDIES_POINT3", "Selecione as Recomendações de Patch Crítico que você deseja corrigir para este Home afetado e clique em \"Mostrar Corretivos\"." }, { "RBH_REMEDIES_ALERT", "Clique aqui para pesquisar Homes Afetados e Corretivos para uma Recomendação de Patch Crítico." }, { "RBH_REMEDIES_ALERT1", "Por Recomendação" }, { "RBA_REMEDIES_HEADER", "Corretivos de Patch para Recomendações de Patch Crítico para Oracle Homes" }, { "RBA_REMEDIES_INFO", "Um Corretivo de Patch é uma combinação de patches. Essa combinação consiste em no máximo um Conjunto de Patches e em um ou mais Patches temporários. Escolha o Corretivo mais apropriado aos Oracle Homes afetados e aplique-o para resolver a Recomendação de Patch Crítico. A Oracle recomenda que você selecione o Corretivo com a release de Conjunto de Patches mais recente." },
      { "RBA_REMEDIES_POINTS", "Pesquisando Corretivos de Patch:" },
      { "RBA_REMEDIES_POINT1", "Selecione a Recomendação de Patch Crítico." },
      {"RBA_REMEDIES_POINT2", "Pressione o botão \"Mostrar Homes Afetados\" para listar todos os Oracle Homes afetados por esta Recomendação"},
      { "RBA_REMEDIES_POINT3", "Selecione os Oracle Homes afetados nos quais você deseja corrigir esta Recomendação e clique em \"Mostrar Corretivos\"." }, { "RBA_REMEDIES_ALERT", "Clique aqui para pesquisar Recomendações e Corretivos para um Oracle Home afetado" }, { "RBA_REMEDIES_ALERT1", "Por Homes Afetados" },
      { "RBA_SHOW_HOMES", "Mostrar Homes Afetados" }, { "RBA_NO_ADVISORY_SELECTED", "Nenhuma Recomendação selecionada. Selecione uma Recomendação de Patch Crítico para ver uma lista de Oracle Homes afetados por ela." }, { "RBA_NO_VALID_ADVISORY", "A Recomendação selecionada não é válida. Use a tocha ao lado da coluna Recomendação para ver uma lista de todas as Recomendações de Patch Crítico e depois selecione uma." }, { "INVALID_HOME_SPECIFIED", "O home selecionado não é válido. Use a tocha ao lado do host e do diretório para selecionar um home válido" }, { "LBL_SEARCH_HOMES", "Ir" },
      { "WARN_32_PATCH_64_HOME", "Você optou por aplicar um patch de 32 bits que pode ou não ser aplicável a um ORACLE_HOME de 64 bits. Consulte a Oracle para obter suporte e certificar-se de que o patch seja aplicável aos ORACLE_HOMEs a seguir" }, { "WARN_64_PATCH_32_HOME", "Você optou por aplicar um patch de 64 bits que pode não ser aplicável a um ORACLE_HOME de 32 bits. Certifique-se de que os ORACLE_HOMEs a seguir são de 64 bits" }, { "ERR_32_PATCH_64_HOME", "Você optou por aplicar um patch de 32 bits que pode não ser aplicável aos ORACLE_HOMEs de 64 bits a seguir" }, { "ERR_64_PATCH_32_HOME", "Você optou por aplicar um patch de 64 bits que pode não ser aplicável aos ORACLE_HOMEs de 32 bits a seguir" }, { "APPLICABLE_ADVISORIES_LBL", "Mostrar Recomendações Aplicáveis" }, { "NO_REMEDY_IN_SESSION", "Nenhum Corretivo encontrado na sessão" }, { "AFFECTED_HOME_LBL", "Mostrar Homes Afetados" }, { "MSG_VALIDATED", "foi validado com sucesso." }, { "MSG_VALIDATED_ALREADY", "já foi validado. Não é possível validá-lo novamente." }, { "MSG_INVALIDATED", "foi invalidado com sucesso." }, { "MSG_INVALIDATED_ALREADY", "já foi invalidado. Não é possível invalidá-lo novamente." }, { "COLHDR_PATCH_ADVISORY", "Recomendação de Patch" }, { "COLHDR_ADVISORY", "Recomendação" }, { "COLHDR_PATCH_ADVISORY_DESC", "Descrição" }, {"NO_ADVISORIES_SELECTED", "Nenhuma Recomendação de Patch Encontrada"}, { "HIDE_APPLICABLE_ADVISORIES", "Ocultar Recomendações Aplicáveis" }, { "SHOW_APPLICABLE_ADVISORIES", "Mostrar Recomendações Aplicáveis" }, { "COLHDR_PATCHSET", "Conjunto de Patches" }, {"COLHDR_PATCH", "Patches Temporários Adicionais"}, { "COLHDR_PLATFORM", "Plataforma" }, { "COLHDR_HOMES_COUNT", "Homes Corrigidos" }, { "NO_ORACLE_HOME_SEL", "Nenhum Oracle Home selecionado. Selecione uma lista de homes afetados para consultar os corretivos." }, { "NO_PATCH_SET", "Nenhum Conjunto de Patches" }, { "VALIDATION_TIP_1", "Patches marcados com " }, { "VALIDATION_TIP_2", " não foram validados. " }, { "VALIDATION_TIP_3","Clique aqui para ir até a configuração de Validação de Patch." }, {"PREREQ_NOT_MET", "A versão do Oracle Home não atende à versão de pré-requisitos do Patch. Faça upgrade do Oracle Home para a versão de pré-requisitos do Patch antes de aplicar o Patch."}, {"PREREQ_PATCHSET", "Aplique primeiro o conjunto de Patches para fazer upgrade do(s) Oracle Home(s) para a versão de pré-requisitos do Patch."},

      { "HIDE_AFFECTED_HOMES", "Ocultar Homes Afetados" }, { "SHOW_AFFECTED_HOMES", "Mostrar Homes Afetados" }, { "COLHDR_HOST", "Host" }, { "COLHDR_DIRECTORY", "Diretório" }, { "COLHDR_PATCH_TYPE", "Tipo de Patch" }, { "COLHDR_ORACLE_HOMES", "Caminho do Oracle Home" }, { "CURRENT_LBL ", "Atual" }, { "AFFECTED_HOMES_LBL", "Oracle Homes Afetados" }, {"GROUP_LBL", "Grupo"}, {"CPF_ADVISORIES_LBL", "Recomendações de Patch Crítico para Oracle Homes"}, {"NO_COMPLETE_GROUP_INFO", "O nome do Grupo e o tipo de Grupo devem ser fornecidos"},

      {"ADVISORY", "Recomendação"}, {"IMPACT", "Impacto"}, {"ABSTRACT", "Abstrato"}, {"HOSTS", "Hosts"}, {"HOMES", "Home"}, {"AFFECTED_HOST", "Host Afetado"}, {"HOME_DIRECTORY", "Diretório Home"}, {"PATCH", "Patch"}, {"PRODUCT", "Produto"}, {"PATCH_RELEASE", "Patch Temporário Aplicável A"}, {"PLATFORM", "Plataforma"}, {"HOST", "Host"}, {"PATCHSET", "Conjunto de Patches"}, {"RELEASE", "Release"}, {"BUGS", "Bugs Corrigidos"}, {"TIMESTAMP", "Tempo de Instalação"}, {"VERSION", "Versão"}, {"ALERTS", "Alertas"},

      // Credential type names
      { "PW_EACH_HOME", "Cada Home" }, { "PW_ALL_HOMES", "Todos os Homes" },
      { "PW_EACH_AGENT", "Cada Agente" }, { "PW_ALL_AGENTS", "Todos os Agentes" },

      { "ERR_AGENT_RW_REACHABILITY", "Você selecionou Oracle Homes compartilhados para aplicar patch. Não há Oracle Home com acesso de gravação acessível no momento" },
      { "MESG_SHARED_AGENT_PATCHING", "Você selecionou um Oracle Home para aplicar um patch. Como resultado, todos os Alvos do Agente em processamento em hosts que compartilham este Oracle Home terão Shutdown e um patch aplicado. Isso inclui {0}. {1}, que tem acesso de gravação ao home compartilhado e está acessível, aplicará um patch ao host utilizado para patch pelo Oracle Home. Se quiser alterar isso, volte e selecione um Oracle Home acessível com acesso de gravação como seu primeiro Home para patch." },
      { "MESG_STANDALONE_AGENT_PATCHING", "Você está tentando aplicar um patch ao(s) agente(s) no modo stand-alone" },
      { "ERR_SHARED_STANDALONE_MIX_AGENT_PATCHING", "Você selecionou oracle homes compartilhados para aplicar um patch a {0} juntamente com os Oracle Homes ({1}..), que não são compartilhados com este Oracle Home. Selecione Oracle Homes em um único Oracle Home compartilhado." },
      { "AGENT_VALIDATION_FAILED_HEADER","Seleção de Agente Compartilhado" }, {"AGENT_VALIDATION_INFORMATION","Informações de verificação de agente"},

      { "MLK_RUNNING_1", "Apenas uma instância do job RefreshFromMetalink pode ser processada de cada vez."},
      { "MLK_RUNNING_2", "O job em processamento atualizará o repositório com os dados de ARU mais recentes; no entanto, você pode tentar programar/processar o job posteriormente."},

      { "MLK_CACHE_YES" ,"Modo Off-line. Utilizando o Cache do Metalink."},
      { "MLK_CACHE_BEFORE","O seu cache de resposta está configurado para ser usado antes de você tentar usar HTTP para obter recursos ARU."},
      { "MLK_CACHE_AFTER","O seu cache de resposta está configurado para ser usado depois de você tentar usar HTTP para obter recursos ARU."},
      { "MLK_CACHE_NO","Modo On-line. Utilizando o Oracle Metalink."},
      { "MLK_CACHE_STALE", "Certifique-se de que os dados contidos no Cache do Metalink estão atualizados para evitar a obtenção de dados desatualizados."},

      { "MLK_PROXY","Detalhes do Servidor Proxy"},
      { "MLK_PROXY_HOST", "Host : {0}" },
      { "MLK_PROXY_PORT", "Porta : {0}" },

      { "MLK_ARU", "Detalhes dos Dados de ARU"},
      { "MLK_ARU_URL", "URL : {0}" },
      { "MLK_ARU_GOT_FROM", "Obtido De : {0}" },
      { "MLK_ARU_GOT_HTTP", "o site de atualização por HTTP." },
      { "MLK_ARU_GOT_CACHE", "o cache de recursos." },
      { "MLK_ARU_SIZE", "Tamanho (bytes) : {0}" },
      { "MLK_ARU_TIME", "Tempo de Download (ms) : {0}"},
      { "MLK_ARU_NO_RESOURCE", "Não foi possível localizar o Recurso URL. Esse recurso é necessário para processar o Job RefreshFromMetalink."},

      { "ERR_AGENT_OSNAME_NOT_MATCHING", "O usuário {0} da credencial não corresponde ao usuário do sistema operacional {1}" },

      { "ERR_INVALID_BUG_NUMBER", "O número do bug fornecido não é válido." },

      { "MLK_NO_PROXY","Ou você está usando uma conexão direta com a Internet ou o URL de Pesquisa de Patch não está configurado para usar o Servidor Proxy."},
      { "MLK_PARSE_TIME", "Tempo de Parse (ms): {0} "},

      { "MLK_LOAD_TIME", "Tempo de Carga (ms) : {0} "},


      // Environment Variable / Target Property definitions
      { "TARGET_PROPERTIES_MESG", "As propriedades dos alvos a seguir podem ser utilizadas durante a especificação da localização do(s) script(s)" },
      { "EMDROOT_DESC", "Localização do home do agente-alvo" },
      { "PERLBIN_DESC", "Localização de binário perl usado pelo Agente" },
      { "ORACLEHOME_DESC", "O local atual do Home que está sendo incorporado ao patch. O Oracle Home pode ser acessado do pré/pós-script passando ele explicitamente para o script" },
      { "SIDS_OF_HOME", "É avaliado como uma lista, separada pelo caractere & (e comercial), dos sids contidos no home; por exemplo, sora&sora1" },
      { "LISTENERS_OF_HOME", "É avaliado como uma lista, separada pelo caractere & (e comercial), dos listeners contidos no home; por exemplo, listener1&listener2" },

      // Patch step labels and scripts
      { "PATCH_PRESCRIPT_LBL", "Etapa 1: Pré-Patch (opcional)" },
      { "PATCH_PRESCRIPT_DESC", "O script de pré-patch será processado em cada home antes de gerar patches" },
      { "APPLY_PRESCRIPT_DESC", "Script/Pré-Comando Personalizado" },
      { "UNIX_SUDO", "Usar sudo" },
      { "SCRIPT_LOCATION_LBL", "Localização do Script " },
      { "PATCH_POSTSCRIPT_LBL", "Etapa Pós-Patch (opcional)" },
      { "PATCH_POSTSCRIPT_LBL_1", "Etapa 3: Pós-Patch (opcional)" },
      { "PATCH_POSTSCRIPT_LBL_2", "Etapa 4: Pós-Patch (opcional)" },
      { "PATCH_POSTSCRIPT_DESC", "O pré-script de patch será processado em cada home após a geração do patch" },
      { "APPLY_POSTSCRIPT_DESC", "Script/Pós-Comando Personalizado" },
      { "APPLY_PATCH_POSTSCRIPT_SUMODE_DESC", "Processar pós-script de patch no modo sudo (somente Unix)" },
      { "DB_STARTUP_SHUTDOWN_LBL", "Inicialização e Shutdown de Banco de Dados" },
      { "DB_STARTUP_SHUTDOWN_DESC", "Especifique a opção para inicializar e fazer shutdown do banco de dados" },
      { "DB_STARTUP_DESC", "Inicializa listeners, o controle de bancos de dados, iSQLPlus e os alvos de bancos de dados selecionados que estão sendo processados fora de um Oracle Home" },
      { "DB_SHUTDOWN_DESC", "Faz shutdown dos listeners, do controle de banco de dados, do iSQLPlus e dos alvos de bancos de dados previamente selecionados que estão sendo processados fora do Oracle Home que será incorporado a um patch" },

      { "RUN_SQL_LBL", "Etapa 3: Aplicar SQL (opcional)" },
      { "RUN_SQL_DESC", "Verifique o arquivo ReadMe do patch para determinar se o patch precisa da execução de instruções SQL. A aplicação SQL do patch requer que o banco de dados esteja ativo e em um modo de upgrade" },
      { "RUNSQL_PRESCRIPT_LBL", "Etapa 3.1: Pré-SQL (opcional)" },
      { "RUNSQL_PRESCRIPT_DESC", "Especifique o pré-script SQL" },
      { "APPLY_RUNSQL_PRESCRIPT_DESC", "Aplicar pré-script SQL" },
      { "APPLY_RUNSQL_PRESCRIPT_SUMODE_DESC", "Aplicar pré-script SQL no modo sudo (Unix somente)" },
      { "RUNSQL_POSTSCRIPT_LBL", "Etapa 3.3: Pós-SQL (opcional)" },
      { "RUNSQL_POSTSCRIPT_DESC", "Especifique o pós-script SQL" },
      { "APPLY_RUNSQL_POSTSCRIPT_DESC", "Aplicar pós-script SQL" },
      { "APPLY_RUNSQL_POSTSCRIPT_SUMODE_DESC", "Aplicar pós-script SQL no modo sudo (Unix somente)" },

      { "RUNSQL_STARTUP_SHUTDOWN_LBL", "Processar inicialização e shutdown de SQL " },
      { "RUNSQL_STARTUP_SHUTDOWN_DESC", "Especifique opções de inicialização e shutdown para processamento de código SQL" },
      { "RUNSQL_STARTUP_DESC", "Iniciar Banco de Dados no modo de Upgrade" },
      { "RUNSQL_SHUTDOWN_DESC", "Fazer Shutdown do Banco de Dados" },

      { "PATCH_STEP_LBL", "Etapa 2: Patch" },
      { "PATCH_APPLY_LBL", "Patch: Etapas da Aplicação" },
      { "PATCH_APPLY_DESC", "Verifique o arquivo ReadMe do patch para determinar as etapas a serem aplicadas ao patch. Os patches podem precisar que as instâncias sejam desativadas ou que código SQL seja aplicado. Respectivamente, esses patches podem ser gerados com as etapas Anterior ao Patch e Aplicação de SQL. É possível executar scripts personalizados como parte desses scripts." },

      { "PATCH_GEN_DESC", "Verifique o arquivo ReadMe do patch para determinar as etapas que se aplicam ao patch. Opcionalmente, scripts personalizados podem ser executados nas etapas Pré-Patch e Pós-Patch" },

      { "RUNSQL_LBL", "Etapa 3.2: SQL (opcional)" },
      { "RUNSQL_SCRIPT_LOCATION_LBL", "Informe o script para aplicar o código SQL" },

      { "APPLY_DEFAULT_SQL_LBL", "Aplicar script SQL Default" },

      { "EDIT_DEFAULT_APPLY_SCRIPT_LBL_UNIX", "Editar script de bourne shell default a ser aplicado ao patch" },
      { "EDIT_DEFAULT_APPLY_SCRIPT_LBL_WIN", "Editar script default a ser aplicado ao patch" },
      { "PATCH_STAGED_LBL", "Aplicar Patch com Base no Local para Preparação (opcional)" },
      { "APPLY_STAGELOC_DESC", "Local para Preparação" },

      { "ERRMSG_NO_STAGE_LOCATION", "Local para Preparação" },
      { "ERRMSG_NO_PRESCRIPT_LOCATION", "Localização do Script/Comando de Patch Anterior" },
      { "ERRMSG_NO_POSTPATCH_LOCATION", "Localização do Script/Comando de Patch Posterior" },
      { "ERRMSG_NO_PRESQL_LOCATION", "Localização do Script/Comando SQL Anterior" },
      { "ERRMSG_NO_SQL_LOCATION", "Localização do Script SQL" },
      { "ERRMSG_NO_POSTSQL_LOCATION", "Localização do Script/Comando SQL Posterior" },

      { "MLK_ARU_DUMP_DIR", "Detalhes do Diretório de Dump ARU" },
      { "LBL_ARU_DUMP_DIR_PATH", "Caminho do Diretório de Dump ARU" },
      { "CRE_ARU_DUMP_DIR", "Tentando criar Diretório de Dump ARU pois ele não existe." },
      { "SUC_ARU_DUMP", "Dump de Dados ARU efetuado com sucesso" },
      { "CONFIRM_MSG_SUCCESS", "As informações foram atualizadas." },

      { "PATCH_COLUMN_HEADER", "Patch" },
      { "PRODUCT_COLUMN_HEADER", "Produto" },
      { "INTERIM_PATCH_COLUMN_HEADER", "Patch Temporário Aplicável a" },
      { "PLATFORM_COLUMN_HEADER", "Plataforma" },
      { "ADVISORY_COLUMN_HEADER", "Recomendação" },
      { "HOMES_COLUMN_HEADER", "Home" },
      { "PATCHSET_COLUMN_HEADER", "Conjunto de Patches" },
      { "RELEASE_COLUMN_HEADER", "Release" },
      { "IMPACT_COLUMN_HEADER", "Impacto" },
      { "ABSTRACT_COLUMN_HEADER", "Abstrato" },
      { "AFFECTEDHOSTS_COLUMN_HEADER", "Hosts Afetados" },
      { "AFFECTEDHOMES_COLUMN_HEADER", "Homes Afetados" },
      { "DIRECTORY_COLUMN_HEADER", "Diretório" },
      { "ALERTS_COLUMN_HEADER", "Alertas" },
      { "HOST_COLUMN_HEADER", "Hosts" },
      { "SUBTAB_HEADER_BY_HOMES", "Por Homes" },
      { "SUBTAB_HEADER_BY_ADVISORIES", "Por Recomendação" },
      { "LBL_SHOW_ADVISORIES", "Mostrar Recomendações" },
      { "CACHE_RELEASE_ALERT_MESG", "Para obter uma lista de releases, primeiro selecione um produto" },
      { "INSTR_APPLICABLE_PATCHES_SINGLE_HOST", "O relatório mostra a lista de patches temporários aplicáveis para a resolução de alertas correspondentes a cada Oracle Home no host selecionado" },
      { "INSTR_APPLICABLE_PATCHES_ALL_HOSTS", "O relatório mostra a lista de patches temporários aplicáveis para a resolução de alertas correspondentes a cada Oracle Home em todos os hosts" },
      { "INSTR_APPLICABLE_PATCHSETS_SINGLE_HOST", "O relatório mostra a lista de conjuntos de patches temporários aplicáveis para a resolução de alertas correspondentes a cada Oracle Home no host selecionado" },
      { "INSTR_APPLICABLE_PATCHSETS_ALL_HOSTS", "O relatório mostra a lista de conjuntos de patches temporários aplicáveis para a resolução de alertas correspondentes a cada Oracle Home em todos os hosts" },
      { "INSTR_APPLIED_PATCHES_ALL_HOSTS", "O relatório mostra os patches temporários aplicados ao Oracle Home em todos os hosts nos 31 últimos dias. Use o seletor de período para exibir patches temporários aplicados em um período" },
      { "INSTR_APPLIED_PATCHES_SINGLE_HOST", "O relatório mostra os patches temporários aplicados a Oracle Homes no host nos últimos 31 dias. Use o seletor de período para exibir patches temporários aplicados em um período" },
      { "INSTR_APPLIED_PATCHSETS_ALL_HOSTS", "O relatório mostra os conjuntos de patches aplicados a Oracle Homes em todos os hosts nos 31 últimos dias. Use o seletor de período para exibir os conjuntos de patches aplicados em um período" },
      { "INSTR_APPLIED_PATCHSETS_SINGLE_HOST", "O relatório mostra os conjuntos de patches aplicados a Oracle Homes no host selecionado nos 31 últimos dias. Use o seletor de período para exibir os conjuntos de patches aplicados em um período" },
      { "INSTR_AFFECTED_HOMES_ALL_HOSTS", "O relatório mostra o número de recomendações críticas (alertas) em cada Oracle Home em todos os hosts."},
      { "INSTR_AFFECTED_HOMES_SINGLE_HOST", "O relatório mostra a contagem de recomendações críticas (alertas) em cada Oracle Home dentro do host selecionado."},
      { "CPF_ADV_POLICY_START", "{0}: Cálculo de violação de Política de Recomendação iniciado."},
      { "CPF_ADV_POLICY_END", "{0}: Cálculo de violação de Política de Recomendação finalizado."},

      {"USE_DEFAULT_AGENT_APPLY_SCRIPT_LBL", "Usar script de patch default."},
      { "USE_CUSTOM_AGENT_APPLY_SCRIPT_LBL", "Fornecer script de patch personalizado."},

      { "NO_PATCH_ONLY", "Mostrar Somente Homes Incluídos no Patch" },
      { "NO_PATCH_ONLY_TARGETS", "Mostrar Somente os Alvos Não Incluídos no Patch" },

      { "TIP_TARGET_PROPERTIES", "Existem variáveis de propriedades-alvo que podem ser utilizadas para parâmetros dos scripts acima ou para qualquer outra localização de diretório." },
      { "TIP_TARGET_SHOW", "Mostrar Variáveis para Propriedades de Alvo" },
      { "TIP_TARGET_HIDE", "Ocultar Variáveis para Propriedades de Alvo" },

      { "TIP_DEFAULT_SQL", "Aplique o script SQL que está junto com o patch baseado nos metadados de patches. É aplicável para Atualizações Críticas de Patches. Leia o arquivo README para visualizar as etapas para aplicar SQL " },
      {"PW_OPT_HOME_ANY", "Qualquer um"},
      {"PW_OPT_HOME_DATABASE", "Banco de Dados"},
      {"PW_OPT_HOME_AGENT", "Agente"},
      {"PW_FILTER_VIEW","Exibir"},
      {"PW_FILTER_SHOWALL_HOMES","Todos os Homes"},
      {"PW_FILTER_SHOWALL_TARGETS","Todos os Alvos"},
      {"PW_FILTER_NOPATCH_HOMES","Home Não Incluídos em Patches"},
      {"PW_FILTER_NOPATCH_TARGETS","Alvos Não Incluídos em Patches"},
      {"SD_CHOICE_TARGETS","Alvos Disponíveis"},
      {"SD_SELECTED_TARGETS","Alvos Selecionados"},
      {"SD_SEL_DEST_TYPE","Selecionar Tipo de Destino"},
      {"SD_SHOW_AGENTS","Mostrar Agentes"},
      {"SD_OPTION_FILTER","Opções de Filtro"},
      {"SD_PATCH_STAGE_LOCATION","Local de Preparação do Patch"},
      {"SD_PATCH_PRESCRIPT_LOCATION","Localização do Pré-Script de Patch"},
      {"SD_RUN_SQL_PRESCRIPT_LOCATION","Localização do Pré-Script SQL"},
      {"SD_RUN_SQL_SCRIPT_LOCATION","Localização do Script SQL"},
      {"SD_RUN_SQL_POST_SCRIPT_LOCATION","Localização do Pós-Script SQL"},
      {"SD_PATCH_POST_SCRIPT_LOCATION","Localização do Pós-Script de Patch"},
      {"SD_OPT_TARGET_TYPE_FILTER","Filtro de Tipo de Alvo"},
      {"SD_SAVE_CRED", "Salvar Credenciais"},
      {"SD_CHOICE_HOMES", "Homes Escolhidos"},
      {"SD_SELECTED_HOMES", "Homes Selecionados"},
      {"SD_SELECT_LIST", "Selecionar"},
      {"SD_SELECT_PLATFORM", "Selecionar Plataforma"},
      {"SD_SELECT_PRODUCT", "Selecionar Produto"},


      {"ADMIN_PROXY_PAGE_LBL", "Configuração do Proxy"},
      {"ADMIN_PROXY_PAGE_INFO", "Informe detalhes do Servidor Proxy que você usará para se conectar à Internet."},

      {"ADMIN_PROXY_PAGE_TITLE",  "Configuração do Proxy do Oracle Enterprise Manager"},
      {"ADMIN_RESOURCE_CACHE_TITLE",  "Cache de Recursos do URL do Oracle Enterprise Manager"},

      {"MSG_CHOOSE_PROXY", "Selecione o proxy a ser usado"},
      {"SUB_TAB_PROXY", "Definições do Servidor Proxy"},
      {"SUB_TAB_CACHE", "Cache de Recursos"},
      {"RADIO_DIRECT", "Conexão direta com a Internet"},
      {"RADIO_PROXY", "Configuração manual de proxy"},
      {"CONFIG_HEADER", "Configuração da Conexão"},
      {"CONFIG_TEST_URL", "URL de Teste"},
      {"CONFIG_TIMEOUT", "Timeout (ms)"},
      {"CONFIG_RETRY", "Número de Repetições"},
      {"CONFIG_RETRY_TIP", "No caso de Exceções inesperadas"},
      {"CONFIG_CACHE", "Uso de Cache de Resposta"},
      {"CONFIG_CACHE_NEVER", "Nenhum Cache"},
      {"CONFIG_CACHE_AFTER", "Primeiro HTTP, depois o Cache"},
      {"CONFIG_CACHE_BEFORE", "Primeiro o Cache, depois o HTTP"},
      {"CONFIG_CACHE_ALWAYS", "Apenas Cache"},
      {"CONFIG_BTN_UPDATE", "Atualizar"},
      {"CONFIG_BTN_RESET", "Redefinir"},
      
      {"NO_PROXY_SERVER", "Não foi encontrado um servidor proxy no repositório"},
      {"SERVER_PROTOCOL", "Protocolo"},
      {"SERVER_HOST", "Host"},
      {"SERVER_PORT", "Porta"},
      {"SERVER_DONT", "Não usar proxy para"},
      {"SERVER_DONT_TIP", "URLs separados por vírgula que não serão conectados através do Proxy, por exemplo, meuhost.example,.meudominio.example"},
      {"SERVER_ADD", "Alguns servidores proxy podem requerer autenticação adicional"},
      {"SERVER_RELM", "Realm"},
      {"SERVER_USER", "Nome do usuário"},
      {"SERVER_PASS", "Senha"},
      {"SERVER_LOCAL_HOST", "Host Local"},
      {"SERVER_SETTINGS_TIP", "Use o arquivo emoms.properties para definir o proxy default a ser usado. O sistema será inicializado para usar esse proxy durante a inicialização do sistema."}, 
      {"SERVER_SETTINGS_CURRENT", "Atualmente configurado(s)"}, 
      {"SERVER_SETTINGS_DETAILS", "Detalhes"},
      {"SERVER_SETTINGS_REPOSITORY", "Configuração do Servidor Proxy salva no repositório"},
      {"SELECT_PROXY_SERVER", "Selecione o servidor proxy"},
      {"ML_SERVER_SETTINGS_TIP", "Use a caixa de seleção 'Proxy do MetaLink' dentro de Configuração Manual de Proxy para definir outro proxy a ser usado na Conexão do MetaLink."}, 
      {"ML_SERVER_SETTINGS_CURRENT", "Proxy do MetaLink configurado atualmente"}, 
      {"ML_SERVER_SETTINGS_DEFAULT", "Usando definições Atualmente configuradas."},
      {"ML_SERVER_SETTINGS_REPOSITORY", "Configuração do Servidor Proxy do MetaLink salva no repositório"}, 
      {"ML_SERVER_SETTINGS_CHKBOX", "Somente para uso do Proxy do MetaLink"},
      {"BTN_TEST", "Testar"},
      {"BTN_SAVE", "Salvar"},
      {"BTN_REVERT", "Reverter"},
      {"EXCEPTION", "Exceção"},
      {"EXCEPTION_MESSAGE", "Mensagem de exceção: {0}"},
      {"HTTP_EX_MALFORMED", "URL incorreto: {0}. Corrija o URL e tente novamente."},
      {"HTTP_EX_PROT", "Protocolo: {0} não suportado. Somente HTTP é suportado no momento."},
      {"HTTP_EX_UHOST", "Host Desconhecido: {0}. Ou o seu computador não está conectado a um DNS ou o nome do host especificado não está correto."},
      {"HTTP_EX_CHOST", "Não foi possível determinar o host local em que o OMS está em processamento."},
      {"HTTP_EX_PROXY", "Seu computador não está conectado diretamente à Internet. Você precisa configurar um proxy de Internet para conectar um computador fora da rede."},
      {"HTTP_EX_TIMEOUT", "O limite de timeout da Conexão HTTP de {0} ms excedeu. Ou a conectividade com a Internet é lenta (Neste caso, você pode tentar aumentar o limite de timeout na seção Configuração de Conexão), ou o servidor {1} está sobrecarregado e não responde, ou você precisa configurar um proxy em sua rede local. "},
      {"HTTP_EX_GATE_TIMEOUT", "Timeout de gateway. Você precisa configurar um proxy ou não há listening de processo na porta remota."},
      {"HTTP_EX_UNKNOWN", "Erro desconhecido"},
      {"HTTP_EX_VALID", "Você só pode inspecionar um URL não vazio e válido"}, 
      {"HTTP_EX_SUCCESS", "Bem-Sucedido"},
      {"CACHE_URL", "URL"}, 
      {"CACHE_URL_TIP", "Use curingas ( % , ? , etc.) para fazer pesquisas"},
      {"CACHE_USERNAME", "Nome do usuário"},
      {"CACHE_PASSWORD", "Senha"},
      {"CACHE_AUTH_TIP", "Alguns URLs são restritos e requerem autenticação adicional"}, 
      {"CACHE_SEARCH", "Pesquisar Cache"},
      {"CACHE_INSPECT", "Inspecionar"},
      {"CACHE_UPLOAD", "Fazer Upload"},
      {"CACHE_UPDATE_AND_UPLOAD", "Atualizar/Fazer Upload"},
      {"CACHE_UPDATE_UPLOAD_TIP", "Use o botão Atualizar/Upload para salvar o Método de Conexão do MetaLink, o Diretório de Metadados e para fazer upload de Metadados no Cache do MetaLink"},
      {"MSG_UPDATE_UPLOAD_SUCCESS", "Bem-Sucedido"},
      {"CACHE_UPLOAD_SUCCESS", "Upload de Metadados bem-sucedido"},
      {"CACHE_RESPONSE_STREAM", "Stream de Resposta"}, 
      {"CACHE_RESPONSE_TYPE", "Tipo"},     
      {"CACHE_RESPONSE_TYPE_CHAR", "Caractere"},
      {"CACHE_RESPONSE_TYPE_BIN", "Binário"},
      {"CACHE_RESPONSE_LENGTH", "Tamanho"},
      {"CACHE_RESPONSE_HEADER", "Cabeçalhos de Resposta do HTTP"}, 
      {"UPLOAD_FILE", "Arquivo para upload"},
      {"UPLOAD_TYPE", "Tipo de arquivo"},
      {"UPLOAD_UPLOAD_BTN", "Upload de Arquivo"},
      {"UPLOAD_CLEAR_BTN", "Limpar"},
      {"MSG_UPLOAD_SUCCESS", "Upload de arquivo bem-sucedido. Tamanho: {0} bytes, URL: {1}"},
      {"MSG_UPLOAD_MULTI", "Pode tratar somente de solicitações de upload de arquivo"},
      {"MSG_UPLOAD_MISSING_URL", "Nenhum URL fornecido. É necessário fornecer um URL cujo recurso você está tentando fazer upload no cache. "},
      {"MSG_UPLOAD_MISSING_FILE", "É necessário fornecer arquivos válidos para os seguintes arquivos que você tentou submeter a upload: {0}"},
      {"SEARCH_INSPECT", "Exibir"},
      {"SEARCH_DELETE", "Deletar"},
      {"SEARCH_TBL_URL", "URL"},
      {"SEARCH_TBL_DATE", "Data & Tipo"},
      {"SEARCH_TBL_TYPE", "Tipo de Recurso"},
      {"SEARCH_TBL_SIZE", "Tamanho do Recurso"},
      {"MSG_SEARCH_AGAIN", "Não foi possível executar a operação solicitada. Isso se deve principalmente ao fato de a lista de pesquisa ter sido limpa do cache devido a um longo período de inatividade. Será necessário pesquisar novamente para executar essa operação."},
      {"DIR_MSG_TEST_SUCCESS", "{0} foi testado com sucesso usando a conexão Direta."},
      {"DIR_MSG_APPLY_SUCCESS", "A conexão Direta foi testada com sucesso com {0} e aplicada."},
      {"DIR_MSG_SAVE_SUCCESS", "Os detalhes da conexão direta foram salvos no repositório."},
      {"DIR_MSG_UPDATE_SUCCESS", "Os detalhes da conexão direta foram atualizados no repositório."},
      {"DIR_MSG_SAVE_DIRECT", "Não é possível salvar os detalhes da conexão direta de uma conexão direta com a Internet."},
      {"DIR_MSG_TEST_RESPONSE", "Código da Resposta HTTP:{1}, Mensagem:{2}."},
      {"DIR_MSG_TEST_BAD_CODE", "O teste da conexão direta retornou uma resposta inválida."},
      {"DIR_MSG_SUCCESS", "A conexão direta foi testada com sucesso."},
      {"DIR_MSG_EXCEPTION_THROWN", "O Teste da conexão direta resultou em Exceção"}, 
      {"DIR_MSG_INVALID_RESPONSE_CODE", "O Teste da conexão direta retornou uma Resposta HTTP Inválida"}, 
      {"MSG_TEST_SUCCESS", "{0} foi testado com sucesso usando o Proxy."},
      {"MSG_APPLY_SUCCESS", "O proxy foi testado com sucesso com {0} e aplicado. Observe que, em uma configuração multi-OMS, as alterações na definição do proxy não são propagadas automaticamente para outros OMSs. Certifique-se de devolver todos os OMSs restantes na configuração para que as definições do proxy sejam propagadas para eles."},
      {"MSG_SAVE_SUCCESS", "Os detalhes do Proxy foram salvos no repositório."},
      {"MSG_UPDATE_SUCCESS", "Os detalhes do Proxy foram atualizados no repositório."},
      {"MSG_SAVE_DIRECT", "Não é possível salvar os detalhes do Proxy de uma conexão direta com a Internet."},
      {"MSG_TEST_RESPONSE", "Código da Resposta HTTP:{1}, Mensagem:{2}."},
      {"MSG_TEST_BAD_CODE", "O teste do Proxy retornou uma resposta inválida."},
      {"MSG_SUCCESS", "O Proxy foi testado com sucesso."},
      {"MSG_EXCEPTION_THROWN", "O Teste do Proxy resultou em Exceção"}, 
      {"MSG_INVALID_RESPONSE_CODE", "O Teste do Proxy retornou uma Resposta HTTP Inválida"}, 
      {"MSG_CONFIG_DEFAULT", "A configuração da Conexão HTTP foi Redefinida com sucesso"},
      {"MSG_CONFIG_UPDATE", "A configuração da Conexão HTTP foi Atualizada com sucesso"},
      {"PRP_MSG_TEST_URL", "Forneça o URL para testar a Conexão com a Internet."}, 
      {"PRP_SUB_TAB_PATCH", "Definições de MetaLink & Patch"}, 
      {"PRP_SUB_TAB_PROXY", "Definições de Proxy & Conexão"}, 
      {"PRP_SUB_TAB_CACHE", "Definições de Patch Off-line"}, 
      {"PRP_SUB_TAB_DEBUG", "Depurar"}, 

      {"PRP_CB_CONN", "Método de Conexão do MetaLink"}, 
      {"PRP_CB_CONN_TXT", "Sem Conexão"}, 
      {"PRP_CB_CONN_TIP", "Use cache de metadados para Recomendações de Patch e Cache de Patch para upload de Patch."}, 
      {"PRP_CB_DUMP", "Diretório de Metadados (opcional)"},
      {"PRP_CB_DUMP_TXT", "Quando você selecionar um diretório de dump, todos os arquivos de metadados do MetaLink serão colocados nesse diretório."},
      {"PRP_MC", "Cache do MetaLink"}, 
      {"PRP_MC_NAME", "Nome do Arquivo de Metadados"},
      {"PRP_MC_TIME", "Tempo de Upload"},
      {"PRP_MC_STATUS", "Status"},
      {"PRP_MC_LOCATION", "Local para Upload"},

      {"ARU_DUMP_DIR_MISSING", "Forneça um Diretório de Metadados válido"}, 
      {"TEST_URL_TIP", "Dê o URL completo, incluindo o prefixo http://"}, 
      {"METALINK_TERMS_OF_USE", "O uso de dados do MetaLink está sujeito aos termos do acordo de serviços e da licença Oracle e aos Termos de Uso do MetaLink."},
      {"ULN_STAGE_SERV_URL","Configuração do Servidor de teste do Linux"},
      {"CCR_AGENT_PATCHSET_TIP","Selecionar esta opção permite que o Oracle Configuration Manager seja instalado no home do agente do alvo. O Oracle Configuration Manager permite que você associe suas informações de configuração com as solicitações de serviço de problemas Oracle. Quando você registrar sua solicitação de serviço na Oracle, poderá fazer um link da solicitação com os dados de configuração coletados. O uso de um Oracle Configuration Manager está previsto na aceitação do Acordo de licenciamento ao definir \"AcceptLicense\" para sim na seção abaixo."},
      {"WARNING_INCOMPATIBLE_DP","ADVERTÊNCIA: O procedure que você selecionou não é compatível com o(s) Oracle home(s) que foi escolhido. A aplicação de patch talvez não prossiga conforme o esperado. Clique em Ok caso deseje prosseguir; caso contrário, clique em Cancelar."},
      {"PATCH_SWLIB_NOT_SETUP_ERROR","A Biblioteca de Software não foi configurada. Os Procedures de Disponibilização não funcionarão se a Biblioteca de Software não for configurada corretamente. Para configurar a Biblioteca de Software, clique na subtab 'Provisionamento' e defina o caminho para a Biblioteca de Software pela página 'Administração'. Após definir o caminho, execute o comando a seguir em qualquer um dos OMShosts: \"${OMS_ORACLE_HOME}/bin/PARDeploy -action deploy -parDir  ${OMS_ORACLE_HOME}/sysman/prov/paf -force\" no Unix, ou \"${OMS_ORACLE_HOME}\\bin\\PARDeploy.bat  -action deploy -parDir  ${OMS_ORACLE_HOME}\\sysman\\prov\\paf -force\" no Windows."},
      {"PATCH_SWLIB_DUPLICATE_ERROR","Erro: Os dados de patch não sofreram upload para a biblioteca de software porque o componente correspondente {0} já existe."},
      {"PATCH_SWLIB_UPLOAD_SUCCESS","O upload do patch para a biblioteca de software foi bem-sucedido"},  
      {"PATCH_CACHE_DUPLICATE_ERROR","Erro: O patch não sofreu upload para o cache de patch. Um patch com esse número foi adicionado anteriormente ao cache."},
      {"PATCH_CACHE_UPLOAD_SUCCESS","O upload do patch para o cache de patch foi bem-sucedido"}

  };

}
