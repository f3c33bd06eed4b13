/*
 * Supplies Brazilian Portuguese text for the same system message keys as the Korean bundle: target
 * and service status, agent reachability, blackout periods and external alert fields.
 * ResourceBundle.getBundle with base name oracle.sysman.eml.rsc.target.EMSysMsg and a pt_BR locale
 * selects this class by its suffix. If no pt_BR class is found, lookup falls back to a pt bundle
 * and then to the base bundle.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * The key set matches the Korean table row for row. A key left out here is resolved from the
 * parent bundle instead, which would show text in another language.
 */
public class EMSysMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup. It copies the rows into a hash map,
   * and any later row with a repeated key replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself rather than a copy.
    return contents;
  }

  /**
   * Rows are {key, text} pairs. The {n} markers must keep the indices that callers supply for each
   * key. For example, EM__SYS__SVC_CRITICAL filled with 2 and "db1, db2" reads "O serviço está
   * inativo; os componentes-chave 2 estão inativos: db1, db2". The text holds no single quotes,
   * which MessageFormat would treat as quoting marks.
   */
  static final Object[][] contents =
  {
    { "em__sys__standard_percent", "%" },
    { "em__sys__generic_percent", "%" },

    { "EM__SYS__GTP_DEPLOY_TYPE", "Tipo de Disponibilização" },
    { "EM__SYS__GTP_CONTACT", "Contato" },
    { "EM__SYS__GTP_LOCATION", "Localização" },
    { "EM__SYS__GTP_LINE_OF_BUS", "Linha de Negócios" },
    { "EM__SYS__GTP_COMMENT", "Comentário" },

    { "EM__SYS__SVC_CLEAR", "O Serviço está ativo" },
    { "EM__SYS__SVC_CRITICAL", "O serviço está inativo; os componentes-chave {0} estão inativos: {1}" },
    { "EM__SYS__SVC_UNREACHABLE", "O serviço está no estado agente inacessível" },
    { "EM__SYS__SVC_METRIC_ERROR", "O serviço encontrou erros de métrica; pelo menos um componente-chave no erro de métrica" },
    { "EM__SYS__SVC_UNKNOWN", "Status de serviço pendente" },

    { "EM__SYS__ASVC_CLEAR", "O serviço agregado está ativo" },
    { "EM__SYS__ASVC_CRITICAL", "O serviço agregado está inativo; os subserviços {0} estão inativos: {1}" },
    { "EM__SYS__ASVC_UNREACHABLE", "O serviço agregado está no estado agente inacessível" },
    { "EM__SYS__ASVC_METRIC_ERROR", "O serviço agregado encontrou erros de métrica; pelo menos um subserviço no erro de métrica" },
    { "EM__SYS__ASVC_UNKNOWN", "Status de serviço agregado pendente" },

    { "EM__SYS__OTHER_CLEAR", "O alvo está ativado" },
    { "EM__SYS__OTHER_CRITICAL", "O alvo está inativo; os membros {0} estão inativos: {1}" },
    { "EM__SYS__OTHER_UNREACHABLE", "O alvo está no estado agente inacessível" },
    { "EM__SYS__OTHER_METRIC_ERROR", "O alvo encontrou erros de métrica; pelo menos um membro em erro de métrica" },
    { "EM__SYS__OTHER_UNKNOWN", "Status de alvo pendente" },

    { "EM__SYS__PING_AGENT_UNREACH_CLEAR", "A Inacessibilidade do Agente foi removida. O status atual do alvo é {0}." },
    { "EM__SYS__PING_AGENT_UNREACH_HOST_UP", "O Agente está Inacessível (MOTIVO = {0}), mas o host está ATIVO." },
    { "EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH",
      "O Agente está Inacessível (MOTIVO = {0}). O host está inacessível (MOTIVO = {1})." },
    { "EM__SYS__PING_AGENT_UNRCH_MISCFGD",
      "Agente Inacessível (MOTIVO = O agente foi configurado para fazer upload em outro repositório)." },
    { "EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "O agente não pode se comunicar com o OMS. (MOTIVO = {0})." },
    {
      "EM__SYS__PING_AGENT_CLR_OMS_DETECTED",
      "O Agente está ATIVO - Detectado pelo Serviço de Gerenciamento" },
    { "EM__SYS__BLK_START", "O blecaute foi iniciado por {0}. Motivo: {1}. Nome: {2}." },
    { "EM__SYS__BLK_STOP", "O blecaute ({0}) foi encerrado." },
    { "EM__SYS__BO_START", "O blecaute foi iniciado neste alvo" },
    { "EM__SYS__BO_END", "O blecaute foi encerrado neste alvo." },
    { "EM__SYS__AGENT_UNREACH_WITH_ERRORS", "O agente interrompeu o monitoramento. Os seguinte erros foram reportados : {0}." },
    { "EM__SYS__RBK_START", "O Blecaute Retroativo foi iniciado por {0}. Motivo: {1}." },
    { "EM__SYS__RBK_STOP", "Blecaute Retroativo finalizado." },

    { "ExternalAlert_ProducerId", "Origem do Alerta" },
    { "ExternalAlert_MetricName", "Categoria da Métrica de Origem" },
    { "ExternalAlert_MetricColumn", "Métrica de Origem" },
    { "ExternalAlert_Key1", "Chave Adicional de Origem 1" },
    { "ExternalAlert_Key2", "Chave Adicional de Origem 2" },
    { "Alert", "Alerta" },
    { "GenericExternalAlertMetric", "Nome da métrica genérica para coletar todos os alertas sobre métricas desconhecidas" }
  };
}
