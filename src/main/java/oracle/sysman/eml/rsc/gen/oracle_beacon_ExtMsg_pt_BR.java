/*
 * Supplies Brazilian Portuguese message templates for ResourceBundle lookup. getContents returns a
 * static table of 25 key/template pairs with the same keys and order as the other locale tables.
 * Callers retrieve a template by key and fill its numbered placeholders with their arguments. The
 * class keeps no mutable fields beyond that table, and no call order is involved.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix matches only locales with language pt and country BR. A plain pt locale does
 * not consider this class and goes straight to the base bundle. The class needs to stay public,
 * with its implicit no-argument constructor, so getBundle can instantiate it.
 */
public class oracle_beacon_ExtMsg_pt_BR extends ListResourceBundle
{

    /**
     * Each row is {key, template}, and neither element may be null. Unlike the Japanese and Korean
     * tables, these templates mostly write placeholders in index order, for example {0} de {1}.
     * Binding is still by number, so the _STEP and _GROUP keys take one more argument than their
     * plain forms, and details or metric values sit at {3} to {5}. TESTS_ARE_UNKNOWN has no
     * placeholder.
     */
    static final Object[][] contents = {

            {
                    "BEACON_STATUS_DOWN",
                    "{0} de {1} est\u00E1 inativo."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS",
                    "{0} de {1} est\u00E1 inativo; Detalhes: {2}"
            },
            {
                    "BEACON_METRIC_VIOLATED",
                    "{0} de {1} violou o limite! M\u00E9trica: {2}; Valor coletado: {3}; Valor limite: {4}"
            },
            {
                    "BEACON_STATUS_DOWN_STEP",
                    "A etapa de {0} em {1} de {2} est\u00E1 inativa."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_STEP",
                    "A etapa {0} em {1} de {2} est\u00E1 inativa. Detalhes: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_STEP",
                    "A etapa de {0} em {1} de {2} violou o limite! M\u00E9trica: {3}; Valor coletado: {4}; Valor limite: {5}"
            },
            {
                    "BEACON_STATUS_DOWN_GROUP",
                    "O grupo de etapas {0} em {1} de {2} est\u00E1 inativo."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_GROUP",
                    "O grupo de etapas {0} em {1} de {2} est\u00E1 inativo. Detalhes: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_GROUP",
                    "O grupo de etapas {0} em {1} de {2} violou o limite! M\u00E9trica: {3}; Valor coletado: {4}; Valor limite: {5}"
            },

            {
                    "BEACON_STATUS_UP",
                    "{0} de {1} est\u00E1 ativo."
            },
            {
                    "BEACON_STATUS_UP_DETAILS",
                    "{0} de {1} est\u00E1 ativo. Detalhes: {2}"
            },
            {
                    "BEACON_METRIC_CLEARED",
                    "{0} de {1} removeu o limite. M\u00E9trica: {2}; Valor coletado: {3}; Valor limite: {4}"
            },
            {
                    "BEACON_STATUS_UP_STEP",
                    "A etapa {0} em {1} de {2} est\u00E1 ativa."
            },
            {
                    "BEACON_STATUS_UP_DETAILS_STEP",
                    "A etapa {0} em {1} de {2} est\u00E1 ativa. Detalhes: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_STEP",
                    "A etapa {0} em {1} de {2} removeu o limite. M\u00E9trica: {3}; Valor coletado: {4}; Valor limite: {5}"
            },
            {
                    "BEACON_STATUS_UP_GROUP",
                    "O grupo de etapas {0} em {1} de {2} est\u00E1 ativo."
            },
            {
                    "BEACON_STATUS_UP_DETAILS_GROUP",
                    "O grupo de etapas {0} em {1} de {2} est\u00E1 ativo. Detalhes: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_GROUP",
                    "O grupo de etapas {0} em {1} de {2} removeu o limite. M\u00E9trica: {3}; Valor coletado: {4}; Valor limite: {5}"
            },

            {
                    "TESTS_ARE_UP", "Os seguintes testes-chave est\u00E3o ativos: {0}"
            },
            {
                    "TESTS_ARE_DOWN", "Os seguintes testes-chave est\u00E3o inativos: {0}"
            },
            {
                    "TESTS_ARE_UNKNOWN", "O status da disponibilidade do teste-chave(s) n\u00E3o p\u00F4de ser avaliado ."
            },

            {
                    "TEST_IS_UP", "O teste {0} est\u00E1 ativado no momento."
            },
            {
                    "TEST_IS_DOWN", "O teste {0} est\u00E1 desativado no momento."
            },
            {
                    "TEST_IS_UNK", "O teste {0} est\u00E1 em estado desconhecido agora."
            },
            {
                    "TEST_IS_BLACKEDOUT",
                    "O teste {0} est\u00E1 em blecaute por causa do blecaute alvo."
            }
    };

    /**
     * Returns the static table itself. ListResourceBundle reads its rows to answer key lookups for
     * this locale.
     */
    public Object[][] getContents()
    {
        // Every value is a String, so getString returns any key's template without a cast failure.
        return contents;
    }
}
