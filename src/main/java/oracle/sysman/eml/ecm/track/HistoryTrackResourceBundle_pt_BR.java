/*
 * Brazilian Portuguese translations of the history-tracking labels, column headers and error
 * messages, held as a ListResourceBundle. ResourceBundle.getBundle selects this class for the
 * pt_BR locale because of the class-name suffix. Any key left out falls back to the parent bundles
 * for the same base name.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
  * This is a ListResourceBundle implementation to support multi-language
  */
public class HistoryTrackResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * Hands back the static contents array by reference. ListResourceBundle calls this when it first
   * builds its lookup, so changes made to the array after loading are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Key/value pairs whose keys mirror the other locale bundles. COLHDR_DELTATIME and
   * COLHDR_UPDATETIME map to the same text. LH_HISTORYOF keeps the {0} slot, so the caller must
   * pass exactly one argument when formatting it. Rows between the LOC markers are the localizable
   * region.
   */
  static final Object[][] contents = {

    /* LOC:START */
    {"LH_OSKERNELHISTORY",         "Histórico das Propriedades do Sistema Operacional"},
    {"LH_OSCOMPHISTORY",           "Histórico de Packages"},
    {"LH_OSPATCHHISTORY",          "Histórico de Patches"},
    {"LH_ORACLESOFTWAREHIST",      "Histórico de softwares Oracle"},
    {"LH_ORACLEHARDWAREHIST",      "Histórico de Hardware"},
    {"LH_ORACLEOTHERHIST",         "Histórico de Softwares Registrados no Sistema Operacional"},
    {"LH_HISTORYOF",                 "Histórico de {0}"},
    {"LH_DEFHISTORY",            "Packages"},
    {"LH_OSDETAILS",             "Detalhes do Sistema Operacional"},
    {"LH_HWDETAILS"    ,                     "Detalhes do Hardware"},
    {"LH_HOSTCONFIGHIST",       "Histórico de Configuração do Host"},
    {"LH_FILESYSTEMSHIST",     "Histórico de Sistemas de Arquivos"},
    {"ERR_LOADHISTORY", "Falha ao carregar parâmetros históricos de carga"},

    {"PW_ALT_NOHISTORY",           "Não foi encontrado um histórico."},

    {"COLHDR_DELTATIME",   "Tempo de Atualização"},
    {"COLHDR_UPDATETIME",         "Tempo de Atualização"},
    {"COLHDR_OPERATION",          "Operação"},
    {"COLHDR_PACKAGENAME",        "Nome do Package"},
    {"COLHDR_OLDVALUE",           "Valor Antigo"},
    {"COLHDR_NEWVALUE",           "Novo Valor"},
    {"COLHDR_HOSTNAME",           "Nome do Host"},
    {"COLHDR_COMPNAME",           "Nome do Componente"},
    {"COLHDR_COMPTYPE",           "Tipo de Componente"},
    {"COLHDR_ATTRNAME",           "Nome do Atributo"},
    {"COLHDR_PARAMNAME",          "Nome do Parâmetro"},
    {"COLHDR_PATCHNAME",          "Número do Patch"},
    {"COLHDR_DESCRIPTION",        "Descrição"},
    {"COLHDR_PRODUCT",       "Produto"},
    {"COLHDR_VENDOR",         "Fornecedor"},
    {"COLHDR_VERSION",           "Versão"},
    {"COLHDR_LOCATION",         "Localização"},
    {"COLHDR_HOME",           "Home"},
    {"COLHDR_CATEGORY",      "Categoria"},
    {"COLHDR_KEY",               "Descritor"},
    {"COLHDR_DETAILS",             "Detalhes"},
    {"COLHDR_RESNAME",            "Nome do Recurso"},

    /* LOC:END */
  };
}
