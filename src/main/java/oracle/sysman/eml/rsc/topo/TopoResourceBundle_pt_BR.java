package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese bundle, selected for language "pt" with country "BR" by the _pt_BR class
 * name suffix. For other Portuguese locales getBundle falls back to a plain "pt" or base bundle,
 * not to this class.
 */
public class TopoResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * getBundle builds this class through its public no-arg constructor, so the constructor must
   * stay public.
   */
  public TopoResourceBundle_pt_BR()
  {
    super();
  }

  /**
   * The shared static array is returned on every call, and ListResourceBundle builds its key map
   * from it when the bundle is first used.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    { "ZOOM_IN",                    "Mais Zoom" },           // "Zoom In"
    { "ZOOM_OUT",                   "Menos Zoom" },           // "Zoom Out"
    { "EXPAND",                    "Expandir Sub\u00E1rvore" },  // "Expand Subtree"
    { "COLLAPSE",                  "Contrair Sub\u00E1rvore" },  // "Collapse Subtree"
    { "ORIGIN_VIEW",               "Zoom 100%" },         // "Zoom 100%"
    { "FIT_IN_VIEW",               "Ajustar para Exibir" },         // "Fit In View"

    { "SAVE_AS",                   "Salvar Como" },      // Save As

    { "CHANGE_TO_HIERARCHY_LAYOUT","Alterar Para Layout Hier\u00E1rquico" },   // Change to Hierarchy Layout
    { "CHANGE_TO_GRID_LAYOUT",     "Alterar para Layout de Grade" },  // Change to Grid Layout
    { "OVERVIEW",                  "Vis\u00E3o Geral" },      // Overview

    { "SEARCH",                   "Pesquisar" },       //    "Search"

    { "SELECTION_DETAILS",         "Detalhes da Sele\u00E7\u00E3o" },  //    "Selection Details"
    { "SUMMARY",                   "Resumo" },       //    "Summary"
    { "GO",                        "Ir" },       // "GO"

    { "LABEL",                     "Label" },       // "Label"
    { "NAME",                      "Nome" },        // "Name"
    { "TYPE",                      "Tipo" },      // "Type"
    { "HOST",                      "Host" },        // "Host"
    { "CURRENT_STATUS",            "Status" },      // "Status"

    { "WARNING_ALERTS",            "Alertas de Advert\u00EAncia" },  // "Warning Alerts"
    { "CRITICAL_ALERTS",           "Alertas Cr\u00EDticos" },  // "Critical Alerts"
    { "POLICY_VIOLATIONS",         "Viola\u00E7\u00F5es de Pol\u00EDtica" },  // "Policy Violations"

    { "FROM",                      "De" },       // "From"
    { "TO",                        "At\u00E9" },    // "To"

    { "SVG_PLUGIN_ERROR",          "\u00C9 necess\u00E1rio instalar o Adobe SVG Viewer 3.0.X para exibir o gr\u00E1fico corretamente. Clique aqui para instalar o plugin" },    //  "You must install the Adobe SVG Viewer 3.0.X to see the graph properly.  Click here to install the plugin."

    { "UNKNOWN_STATUS",            "Desconhecido ({0})" },       // "Unknown({0})" where {0} maps to status code

    { "TRUNCATED_LABEL",           "{0}..."  },

    //Legal messages
    /////////////////////////////////////////////////////////
    { "ACCESSIBILITY_ON_MSG",      "Esta p\u00E1gina est\u00E1 sendo exibida porque a op\u00E7\u00E3o Acessibilidade est\u00E1 ativada." },

    { "USER_AGENT_NOT_SUPPORTED_MSG",
                                  "Esta p\u00E1gina est\u00E1 sendo exibida porque a combina\u00E7\u00E3o do seu browser e do SO n\u00E3o \u00E9 suportada. Para exibir a topologia visual, use o Internet Explorer 5.5 ou uma vers\u00E3o mais recente no Windows." },

    { "SVG_PLUGIN_NOT_AVAILABLE_MSG",
                                  "Esta p\u00E1gina est\u00E1 sendo exibida porque voc\u00EA n\u00E3o tem o Adobe SVG Plugin instalado. Para exibir a topologia visual, fa\u00E7a o download do Adobe SVG Plugin 3.0.x no site a seguir." },

    { "WRONG_SVG_PLUGIN_VERSION_MSG",
                                  "Esta p\u00E1gina est\u00E1 sendo exibida porque voc\u00EA tem a vers\u00E3o {0} do Adobe SVG Plugin instalada. Para exibir a topologia visual, desinstale esse plugin, fa\u00E7a o download do Adobe SVG Plugin 3.0.x no site a seguir, instale-o e, em seguida, reinicie o browser." },    //one-arg msg {0} would map to version number

    { "ACTIVEX_NOT_ENABLED_MSG",
                                  "Esta p\u00E1gina est\u00E1 sendo exibida porque o ActiveX n\u00E3o est\u00E1 ativado. Para exibir a topologia visual, ative o ActiveX." },

    { "SVG_PLUGIN_OR_ACTIVEX_MSG",
                                  "Esta p\u00E1gina est\u00E1 sendo exibida porque voc\u00EA n\u00E3o tem o Adobe SVG Plugin instalado ou porque o ActiveX n\u00E3o est\u00E1 ativado. Para exibir a topologia visual, fa\u00E7a o download do Adobe SVG Plugin 3.0.x no site a seguir e ative o ActiveX." },

    { "SVG_PLUGIN_DOWNLOAD",       "Adobe SVG Plugin" },

    //Messages in the summary panel
    ////////////////////////////////////////
    { "NO_DETAILS",                   "N\u00E3o h\u00E1 Detalhes Dispon\u00EDveis" },       // "No Details Available"
    { "NOTHING_SELECTED",             "Nada Selecionado" },           // "Nothing Selected"
    { "MULTIPLE_OBJECTS_SELECTED",    "V\u00E1rios Objetos Selecionados" },  // "Multiple Objects Selected"
  };
}
