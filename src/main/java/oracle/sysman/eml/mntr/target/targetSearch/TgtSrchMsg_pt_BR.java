/*
 * Supplies Brazilian Portuguese text for the target search screen as key and text pairs in a
 * ListResourceBundle. ResourceBundle.getBundle picks this class for the pt_BR locale by its name
 * suffix, and the bundle calls getContents once on first use to build its lookup map.
 */
package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

public class TgtSrchMsg_pt_BR extends ListResourceBundle
{

@Override
public Object[][] getContents() {
 return _contents ;
}

/**
 * Each row is a key, then its text; a key missing here falls through to the parent bundle, and a
 * null key or text fails on first lookup.
 */
static final Object[][] _contents = {
  {"LBL_TGT_SRCH", "Pesquisar Alvos"},
  {"LBL_TGT_NAME", "Nome"},
  {"LBL_TGT_TYPE", "Tipo"},
  {"LBL_SRCH", "Pesquisar"},
  {"LBL_DEPLOYMENT", "Tipo de Disponibilização"},
  {"LBL_LOCATION", "Localização"},
  {"LBL_CONTACT", "Contato"},
  {"LBL_LINE_OF_BUS", "Linha de Negócios"},
  {"LBL_COMMENT", "Comentário"},
  {"PAGE_TITLE", "Exemplo de Página de Pesquisa de Alvo"},
  {"SQL_STATEMENT", "Instrução SQL"},
  {"BTN_SIMPLE", "Pesquisa Simples"},
  {"BTN_ADVANCED", "Pesquisa Avançada"},
  {"AGENT_NAME", "Agente"},
  {"ANY_NAME", "Qualquer um"},
  {"DATABASE_NAME", "Servidor de Banco de Dados"},
  {"LBL_BASEVERSION", "Versão Base -from TgtSrchMsg"},
  {"LBL_COMPNAME", "Nome do componente"},
  {"LBL_COMPNAME_NO_OPR", "Nome do componente - sem operador"},
  {"LBL_HOSTNAME", "Nome do Host -from TgtSrchMsg"},
  {"LBL_PRODUCTNAME", "Nome do Produto -from TgtSrchMsg"},
  {"LBL_PRODUCTNAME_TOP_IS_NOT", "Nome do Produto NÃO ESTÁ no topo"},
  {"LBL_TARGET_TYPE", "Tipo de Alvo"},
  {"LBL_USERNAME", "Nome do Usuário"},
  {"LBL_EMPTY_STRING", ""}
};
}
