/*
 * Holds the Brazilian Portuguese strings for the generic configuration view and comparison pages,
 * in the two-column form ListResourceBundle expects. Callers reach it through ResourceBundle
 * lookups. getContents feeds the static table into a map built once per bundle instance, and
 * getString or getObject then return the raw text. Any {0} or {1} placeholders are left for
 * whatever formats the message to fill. The keys mirror the other locale tables so that the same
 * names resolve whichever locale is chosen.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * The pt_BR suffix is what lets ResourceBundle.getBundle select this class for a Brazil Portuguese
 * locale. Renaming the class or moving its package breaks that lookup. Getting an instance relies
 * on the implicit public no-arg constructor. Keys missing from this table resolve through the
 * parent bundle rather than here.
 */
public class GenericUIMsg_pt_BR extends ListResourceBundle
{
  /**
   * Hands out the static array directly. ListResourceBundle reads it once, when its lookup map is
   * first built, so later changes to the array contents are not reflected in lookups.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Rows are key then value; a null in either position throws NullPointerException when the map is
   * built, and a duplicated key keeps only the later row. Placeholders are matched by index.
   * TABLE_SUMMARY with arguments OS and db1 yields dados de configuração de OS para o alvo db1.
   * COMP_DRILL_HDR with the same arguments yields Comparar: OS Detalhes: db1. If the values go
   * through java.text.MessageFormat, an ASCII apostrophe would open a quoted section and hide
   * later placeholders, so such a character would need to be doubled.
   */
  static final Object[][] contents = {
    { "COMPARE_MULTIPLE",                         "Comparar Várias Configurações"                             },
    { "VIEW_HDR",                                 "Exibir Configuração: {0}"                                  },
    { "NO_DATA",                                  "Nenhum dado encontrado"                                      },
    { "HISTORY_DESC",                             "Histórico de {0}"                                     },
    { "NO_DISPLAYABLE_DATA",                      "Esses dados não podem ser exibidos como texto."                         },
    { "LATEST",                                   "Configuração Mais Recente"                                  },
    { "COLLECTED",                                "Coletados"                                   },
    { "COLL_GONE",                                "A coleta não está mais está disponível"              },
    { "COMPARE_HDR",                              "Comparar: {0}"                                     },
    { "COMP_DRILL_HDR",                           "Comparar: {0} Detalhes: {1}"                              },
    { "FIRST_TARGET",                             "Primeiro"                                   },
    { "SECOND_TARGET",                            "Segundo"                                  },
    { "RESULT_COL",                               "Resultado"                                },  
    { "ATTR_COL",                                 "Atributo"                                  },  
    { "KEY_COL",                                  "Chaves"                                   },
    { "COMP_TABLE_SUMMARY",                       "Comparação dos dados de configuração de {0}"              },
    { "SHOW_DIFFS",                               "Diferenças"                                 },
    { "SHOW_ALL",                                 "Tudo"                                     },
    { "DIFFERENT",                                "Diferente"                                },
    { "SAME",                                     "Igual"                                     },
    { "LEFT_ONLY",                                "Ausente no Segundo"                        },
    { "RIGHT_ONLY",                               "Ausente no Primeiro"                     },
    { "SUMMARY",                                  "Resumo"                                 },
    { "NO_MORE_ATTRS",                            "(Não há atributos adicionais)"              },
    { "NO_DIFFS",                                 "Não foram encontradas diferenças"                  },
    { "TABLE_SUMMARY",                            "dados de configuração de {0} para o alvo {1}"                       },
    { "RETURN_TOP",                               "Voltar ao início"                               },
    { "TOP_TIP",                                  "Selecione esta opção para ir para o início da página"                  },
    { "VIEW_CONFIGURATION",                       "Exibir Configuração"                       },
    { "COMP_CONFIG",                              "Comparar Configuração"                      },
    { "CONFIG_MGMT",                              "Gerenciamento de Configuração"                      },
    { "CONFIG_REFRESHED",                         "A configuração foi atualizada com sucesso"                     },
    { "VIEW_ERROR",                               "Erro ao exibir a configuração: {0}"                  },
    { "VIEW_TABLE_ERROR",                         "Erro ao exibir a tabela {0}: {1}"                  },
    { "REPOS_ERROR",                              "Erro ao obter dados de configuração do repositório: {0}"            },
    { "CONNECT_ERROR",                            "Erro ao estabelecer conexão com o repositório: {0}."                      },
    { "NO_LATEST_CONFIG",                         "Os dados da configuração mais recente não foram encontrados para o tipo de configuração {0}. Os dados não foram coletados. Clicar em Atualizar força a coleta de dados." },
    { "NO_SUCH_SNAPSHOT",                         "Não há mais dados de configuração para o ID da configuração {0}"},
    { "COMPARE_ERROR",                            "Erro ao exibir a comparação entre configurações: {0}"},
    { "EVENT_ERROR",                              "Erro ao tratar o evento {0}"         },
    { "FORM_ERROR",                               "Erro ao atualizar o form"},
    { "CONFIG_LINK_ERR",                          "Erro ao criar links de configuração"},
    { "MSG_ERROR",                                "Erro:"},
    { "DETAIL",                                   "Detalhes Relacionados"            },
    { "REL_DETAILS",                              "{0} Detalhes Relacionados"   },
    { "COMPARE_SESSION_EXP_ERROR",                "Os dados de comparação não estão mais disponíveis. A sessão pode ter expirado ou os dados de comparação podem ter sido purgados do repositório."},
    { "VIEW_SESSION_EXP_ERROR",                   "Os dados de Exibir Configuração não estão mais disponíveis. A sessão pode ter expirado ou os dados da configuração podem ter sido purgados do repositório."}
  };
}
