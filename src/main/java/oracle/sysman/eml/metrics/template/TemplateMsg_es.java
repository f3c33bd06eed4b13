/*
 * Supplies the Spanish UI text for the template screens, covering setup, create, edit, apply,
 * compare, pending-operation, stop and delete pages. Text is stored as key/text pairs in one
 * static table, and the standard resource-bundle machinery looks strings up by key. getContents
 * hands that table to the ListResourceBundle base class, which reads it and builds its lookup map
 * the first time a key is requested. Callers then fetch strings by key. Strings holding {0}, {1}
 * or {2} are message patterns, and the caller fills those slots with values such as template or
 * target names.
 */
package oracle.sysman.eml.metrics.template;

import java.util.ListResourceBundle;

/**
 * The resource bundle for Monitoring Template.
 */
public class TemplateMsg_es extends ListResourceBundle
{
    /**
     * Overrides the hook that ListResourceBundle calls to obtain its key/value pairs. The base
     * class builds its lookup map from the result on the first lookup, not on every getString
     * call, so any edits to the table must be in place before the first key is read. With a
     * Spanish locale, ResourceBundle.getBundle resolves the "_es" suffix to this class. A key not
     * found here is then looked up in the parent bundle of the chain, if one exists, before a
     * MissingResourceException is thrown.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. Every instance of this bundle
        // therefore sees the same rows, and writing into the array elsewhere would change the text
        // for all of them. The base class throws NullPointerException if any row has a null key or
        // a null value, and it throws ClassCastException if a key is not a String. Each row must
        // therefore keep exactly two non-null elements, with the String key first.
        return contents;
    }

    /**
     * Each inner row is a pair: the lookup key, followed by the Spanish text. Long texts are built
     * by joining literals with +, and the compiler folds these into a single constant string.
     * Placeholders are numbered from zero in the order the caller passes arguments. For example,
     * APPLY_HEADER_DRILL_DOWN takes three arguments, so values A, B and C give "Aplicar Plantilla
     * de Control A: B: C". In KEY_VALUE_ANS_NEW the doubled single quote collapses to one quote
     * only when the text goes through MessageFormat; a plain getString call returns both quote
     * characters.
     */
    static final Object[][] contents = 
    {
        {
            // LOCALIZE THIS
            "TEMPLATES_SETUP_DESCRIPTIVE_TEXT", 
            "Las plantillas de control se pueden utilizar para aplicar un subjuego de valores de política y control a varios destinos. Esto le permite " + 
            "estandarizar el control en su empresa. Cuando se aplica una plantilla a un destino, los valores de control que no se han especificado " + 
            "en la plantilla no resultan afectados en el destino."
        },           
        {
            // LOCALIZE THIS
            "SETUP_TIP", 
            "Las plantillas proporcionadas por Oracle pertenecen a <SYSTEM> y no se pueden editar ni suprimir. Sin embargo, " + 
            "cualquier usuario las puede visualizar."
        }, 
        {
            // LOCALIZE THIS
            "LAST_MODIFIED_BY", "Modificado por"
        },
        {
            // LOCALIZE THIS
            "LAST_MODIFIED_ON", "Fecha de Modificación"
        },
        {
            // LOCALIZE THIS
            "SETUP_HEADER", "Plantillas de Control"
        },
        {
            // LOCALIZE THIS
            "DELETE_CONFIRMATION_TEXT", "Ha seleccionado suprimir la plantilla de control {0}."
        }, 
        {
            // LOCALIZE THIS
            "DELETE_CONFIRMATION_HEADER", "Confirmación de Supresión de Plantilla"
        }, 
        {
            // LOCALIZE THIS
            "DELETE_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE", "La plantilla {0} pertenece a <SYSTEM> y no se puede suprimir."
        },
        {
            // LOCALIZE THIS
            "EDIT_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE", "La plantilla {0} pertenece a <SYSTEM> y no se puede editar."
        },
        {
            // LOCALIZE THIS
            "SELECT_TARGET_HEADER", "Crear Plantilla de Control: Copiar Valores de Destino"
        },
        {
            // LOCALIZE THIS
            "SELECT_TARGET_DESCRIPTIVE_TEXT", "Seleccione un destino representativo con valores de política y de control que desee copiar " +
            "en la plantilla. Puede modificar los valores copiados en el siguiente paso."
        },
        {
            // LOCALIZE THIS
            "SELECT_TARGET_LOV_FIELD_LABEL", "Destino"
        },
        {
            // LOCALIZE THIS
            "SELECT_TARGET_LOV_FIELD_DESCRIPTION", "Haga clic para seleccionar un destino"
        }, 
        {
            // LOCALIZE THIS
            "CREATE_TEMPLATE_HEADER", "Crear Plantilla de Control"
        }, 
        {
            // LOCALIZE THIS
            "EDIT_TEMPLATE_HEADER", "Editar Plantilla de Control: {0}"
        }, 
        {
            // LOCALIZE THIS
            "VIEW_TEMPLATE_HEADER", "Ver Plantilla de Control: {0}"
        },        
        {
            // LOCALIZE THIS
            "CREATE_TEMPLATE_LIKE_HEADER", "Crear Plantilla de Control como: {0}"
        },                       
        {
            // LOCALIZE THIS
            "GENERAL_TAB", "General"
        },        
        {
            // LOCALIZE THIS
            "ACCESS_TAB", "Acceso"
        },                 
        {
            // LOCALIZE THIS
            "TEMPLATE_NAME_PROMPT", "Nombre de la Plantilla"
        },                  
        {
            // LOCALIZE THIS
            "NO_MATCHING_TARGET", "El destino {0} no existe. Especifique un destino válido."
        },    
            {
                // LOCALIZE THIS
                "MORE_THAN_ONE_MATCHING_TARGET", "Hay más de un destino coincidente. Utilice el selector de destinos para seleccionar el destino que desee."
        },    
            {
                // LOCALIZE THIS
                "NO_TARGET_SPECIFIED", "Debe proporcionar un nombre de destino válido para continuar con el proceso de creación de la plantilla de control."
        },    
            {
                // LOCALIZE THIS
                "CORRECTIVE_ACTIONS_COLUMN_HEADER", "Acciones Correctivas"
            },
            {
                // LOCALIZE THIS
                "ADVANCED_EDIT_COLUMN_HEADER", "Editar"
            },
            {
                // LOCALIZE THIS
                "COLLECTION_SCHEDULE_COLUMN_HEADER", "Planificación de Recopilación"
        },                               
            {
                // LOCALIZE THIS
                "TEMPLATE_OVERRIDE_COLUMN_HEADER", "Sustitución de Plantillas"
            },        
        {
            // LOCALIZE THIS
            "METRICS_WITH_THRESHOLDS_CHOICE", "Métricas con Umbrales"
        },                
        {
            // LOCALIZE THIS
            "ALL_METRICS_CHOICE", "Todas las Métricas"
        },              
        {
            // LOCALIZE THIS
            "SHOW_METRICS_DROP_DOWN_DESCRIPTION", "Filtro de Métricas"
        },
        {
                // LOCALIZE THIS
                "TEMPLATE_SUCCESSFULLY_CREATED_INFO_MESSAGE", "La plantilla {0} se ha creado correctamente."
        },                                                                            
        {
                    // LOCALIZE THIS
                    "TEMPLATE_SUCCESSFULLY_EDITED_INFO_MESSAGE", "La plantilla {0} se ha editado correctamente."
         },    
        {
                        // LOCALIZE THIS
                        "TEMPLATE_SUCCESSFULLY_DELETED_INFO_MESSAGE", "La plantilla {0} se ha suprimido correctamente."
        },    
        {
                        // LOCALIZE THIS
                        "STATISTICAL_THRESHOLDS", "Umbrales Adaptativos"
         },  
            {
                // LOCALIZE THIS
                "METRIC_STATISTICAL_THRESHOLDS", "Esta métrica está utilizando actualmente umbrales adaptativos."
             },  
            {
                                // LOCALIZE THIS
                                "METRIC_STATISTICAL_THRESHOLDS_EDIT", "Esta métrica está utilizando actualmente umbrales adaptativos. Para editarla, haga clic en el enlace relacionado Líneas Base de Métrica."
            },      
            {
                                // LOCALIZE THIS
                                "WARNING_ONLY", "Sólo Advertencia"
             },                                  
            {
                // LOCALIZE THIS
                "CRITICAL_ONLY", "Sólo Crítico"
            },   
            {
                // LOCALIZE THIS
                "WARNING_AND_CRITICAL", "Advertencia y Crítico"
            },  
            {
                // LOCALIZE THIS
                "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT", "En esta página se pueden definir los umbrales de las métricas que formarán parte " +
                "de esta plantilla. Haga clic en el icono Editar para que una métrica específica le permita modificar más valores. También puede agregar métricas " +
                "a la plantilla haciendo clic en el botón Agregar Métricas o eliminar métricas de la plantilla realizando las selecciones adecuadas y haciendo clic en el botón Eliminar."
            },            
            {
                // LOCALIZE THIS
                "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT_VIEW", "En esta página puede ver los valores de los umbrales de las métricas que forman parte " +
                        "de esta plantilla. Haga clic en el icono Detalles para que una métrica específica le permita ver más valores."
            },    
            {
                // LOCALIZE THIS
                "METRIC_THRESHOLDS_TAB_TIP", "Para seleccionar todos los objetos controlados por una métrica concreta, seleccione esa métrica."
            },           
            {
                // LOCALIZE THIS
                "ADD_METRICS_BUTTON_LABEL", "Agregar Métricas a Plantilla"
            },     
            {
                // LOCALIZE THIS
                "ADD_METRICS_HEADER", "Agregar Métricas a Plantilla"
            },    
            {
                // LOCALIZE THIS
                "CREATE_TEMPLATE_ADD_METRICS_HEADER", "Crear Plantilla de Control: Agregar Métricas"
            },    
            {
                // LOCALIZE THIS
                "EDIT_TEMPLATE_ADD_METRICS_HEADER", "Editar Plantilla de Control {0}: Agregar Métricas"
            },                          
            {
                    // LOCALIZE THIS
                    "CREATE_LIKE_TEMPLATE_ADD_METRICS_HEADER", "Crear Plantillas de Control como {0}: Agregar Métricas"
            },    
            {
                    // LOCALIZE THIS
                    "ADD_METRICS_FROM_PROMPT", "Agregar Métricas de"
            },    
            {
                    // LOCALIZE THIS
                    "ADD_METRICS_LOV_FIELD_DESCRIPTION", "Seleccione el destino del que desea seleccionar las métricas"
            },    
            {
                    // LOCALIZE THIS
                    "ADD_METRICS_CHECKBOX_PROMPT", "Mostrar Sólo las Métricas con Recopilaciones Activadas"
            },   
            {
                // LOCALIZE THIS
                "ADD_METRICS_DESCRIPTIVE_TEXT", "Seleccione las métricas del destino {0} cuyo umbral y valores de recopilación desee que formen parte de la plantilla " +
                "de control. Si una métrica seleccionada ya está presente en la plantilla, sólo se importarán los valores de umbral. Consulte la ayuda en " +
                "pantalla para obtener más información."
    },    
                
            {
                // LOCALIZE THIS
                "DUPLICATE_TEMPLATE_ERROR_MESSAGE", "La plantilla {0} ya existe. Especifique un nombre válido para esta plantilla."
            },        
            {
                    // LOCALIZE THIS
                    "SAVE_TEMPLATE_ERROR_MESSAGE", "Se ha producido un error al intentar guardar los datos de la plantilla {0} en el repositorio: {1}"
            },                  
            {
                // LOCALIZE THIS
                "APPLY_HEADER", "Aplicar Plantilla de Control {0}: {1}"
            },      
            {
                // LOCALIZE THIS
                "COMPARE_SETTINGS_HEADER", "Comparar Plantilla de Control {0}: {1}"
            },
            {
                // LOCALIZE THIS
                "COMPARE_SETTINGS_UI_HEADER", "Comparar Plantilla de Control"
            },    
		    {
			    // LOCALIZE THIS
			    "COMPARE_METRIC_SETTINGS", "Comparar Valores de Métricas"
		    },  
                            {
                                // LOCALIZE THIS
                                "COMPARE_POLICY_SETTINGS", "Comparar Valores de Política"
            },                       
            {
                // LOCALIZE THIS
                "APPLY_HEADER_DRILL_DOWN", "Aplicar Plantilla de Control {0}: {1}: {2}"
            },                
            {
                // LOCALIZE THIS
                "APPLY_SOURCE_TEMPLATE_PROMPT", "Plantilla de Origen"
            },              
            {
                // LOCALIZE THIS
                "APPLY_OPTION", "Métricas con varios valores de umbral"
            },   
            {
                // LOCALIZE THIS
                "APPLY_ALL_THRESHOLDS", "Eliminar los valores de umbral de valores de clave del destino y sustituirlos por los valores de umbral de valores de clave de la plantilla"
            },     
            {
                    // LOCALIZE THIS
                    "APPLY_COMMON_THRESHOLDS", "Aplicar valores de umbral para valores de clave comunes a plantilla y destino"
            },                 
            {
                // LOCALIZE THIS
                "APPLY_OPTIONS_DESCRIPTION", "Descripción de opciones de aplicación"
            },            
            {
                // LOCALIZE THIS
                "APPLY_COMMON_DESCRIPTION", "La opción \"Aplicar Umbrales Comunes\" aplicará los valores de control de la plantilla de origen " +
                "en los destinos finales. Sólo se aplicarán los valores para las métricas que sean comunes a la plantilla de origen y a los destinos finales."
            },
            {
                // LOCALIZE THIS
                "APPLY_ALL_DESCRIPTION", "La opción \"Aplicar Todos los Umbrales\" hará que los valores de control de los destinos finales sean esencialmente los mismos " +
                "que los de la plantilla de origen. Si una métrica de la plantilla de origen se ha personalizado para controlar diferentes objetos en varios umbrales (como el control de diferentes tablespaces " + 
                "en varios umbrales), estos valores se agregarán a los destinos finales. Sin embargo, si existen varios umbrales para una métrica sólo en los destinos finales, éstos se suprimirán."
            },     
            {
                // LOCALIZE THIS
                "APPLY_DESTINATION_TARGETS_PROMPT", "Seleccione los destinos {0} a los que se aplicará esta plantilla de control."
            },  
            {
                // LOCALIZE THIS
                "COMPARE_TEMPLATE_WTH_DESTINATION_TARGETS_PROMPT", "Seleccione los destinos {0} con los que se comparará esta plantilla de control."
            },    
            {
                // LOCALIZE THIS
                "APPLY_REVIEW_DESCRIPTIVE_TEXT", "Esta página resume los importantes cambios que se producirán en cada destino final después de aplicarles la plantilla."
            },    
            {
                // LOCALIZE THIS
                "APPLY_ERROR_MESSAGE", "Se ha producido un error al intentar aplicar la plantilla {0}: {1}."
            },               
            {
                // LOCALIZE THIS
                "APPLY_SUCCESS_MESSAGE", "La plantilla {0} se ha aplicado correctamente."
            },              
            {
                // LOCALIZE THIS
                "APPLY_GENERAL_STEP_LABEL", "General"
            },
            {
                // LOCALIZE THIS
                "APPLY_TESTS_STEP_LABEL", "Pruebas"
            },
            {
                // LOCALIZE THIS
                "APPLY_REVIEW_STEP_LABEL", "Revisar"
            },                 
            {
                // LOCALIZE THIS
                "APPLY_UDM_CREDENTIALS_CHOICE_LABEL", "Especificar Credenciales para"
            },    
            {
                // LOCALIZE THIS
                "APPLY_ALL_UDMS_ALL_TARGETS_CHOICE", "Todas las métricas definidas por el usuario utilizan las mismas credenciales"
            },   
            {
                // LOCALIZE THIS
                "APPLY_EACH_UDM_ALL_TARGETS_CHOICE", "Cada métrica definida por el usuario utiliza sus propias credenciales"
            },                 
            {
                // LOCALIZE THIS
                "APPLY_EACH_UDM_EACH_TARGET_CHOICE", "Cada métrica definida por el usuario utiliza credenciales distintas para destinos diferentes"
            },    
            {
                // LOCALIZE THIS
                "APPLY_ALL_UDMS_ALL_TARGETS_TEXT", "Especifique las credenciales que desea utilizar para todas las métricas definidas por el usuario en todos los destinos finales."
            },   
            {
                // LOCALIZE THIS
                "APPLY_EACH_UDM_ALL_TARGETS_TEXT", "Especifique credenciales para cada métrica definida por el usuario. Éstas se utilizarán en todos los destinos finales"
            },   
            {
                // LOCALIZE THIS
                "APPLY_EACH_UDM_EACH_TARGET_TEXT", "Especifique credenciales para cada métrica definida por el usuario para destinos individuales. Utilice Actualización por Lotes para definir credenciales comunes en destinos."
            },    
            {
                // LOCALIZE THIS
                "APPLY_BATCH_UPDATE_BUTTON_LABEL", "Actualización por Lotes"
            },
            {
                // LOCALIZE THIS
                "SPECIFY_UDM_CREDENTIALS_HEADER", "Credenciales"
            },
            {
                // LOCALIZE THIS
                "APPLY_NO_TARGET_SELECTED_ERROR_MESSAGE", "Debe seleccionar al menos un destino final para continuar."
            },
            {
                // LOCALIZE THIS
                "USER_DEFINED_METRICS", "Métricas Definidas por el Usuario"
            },
            {
                // LOCALIZE THIS
                "USER_DEFINED_METRIC_LABEL", "Métrica Definida por el Usuario"
            },
            {
                // LOCALIZE THIS
                "SELECT_TARGETS", "Destinos"
            },
            {
                // LOCALIZE THIS
                "SELECT_USER_DEFINED_METRICS", "Métricas Definidas por el Usuario"
             }, 
            {
                // LOCALIZE THIS
                "MISSING_USER_NAME", "El nombre de usuario está vacío."
            },    
            {
                // LOCALIZE THIS
                "MISSING_PASSWORD", "La contraseña está vacía."
            },          
            {
                // LOCALIZE THIS
                "NO_TARGETS_SELECTED", "No se ha seleccionado ningún destino."
            },
            {
                // LOCALIZE THIS
                "NO_UDMS_SELECTED", "No se ha seleccionado ninguna métrica definida por el usuario."
            },                           
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_HEADER", "Operaciones de Aplicación Pendientes"
            },       
            {
                // LOCALIZE THIS
                "NO_PENDING_CHANGES_LABEL", "Ninguno"
            },     
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_PAGE_HEADER_SIMPLE", "Operaciones de Aplicación Pendientes"
            },    
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_DESCRIPTIVE_TEXT", "La tabla muestra todos los destinos de {0} en los que se está aplicando la plantilla {1}. Haga clic en el icono de gafas para ver los datos exactos que se están aplicando a un destino concreto."
            },        
            {
            // LOCALIZE THIS
            "PENDING_CHANGES_DESCRIPTIVE_TEXT_SIMPLE", "La tabla muestra los cambios pendientes de todas las plantillas del sistema, " + 
            "incluidas las plantillas que se han suprimido. "
            },                 
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_PAGE_HEADER", "Operaciones de Aplicación Pendientes: {0}"
            },  
            {
                // LOCALIZE THIS
                "VIEW_PENDING_CHANGES_HEADER", "Operaciones de Aplicación Pendientes: Plantilla de Control {0} a Destino {1}"
    },   
            {
                // LOCALIZE THIS
                "JOB_STATUS", "Estado"
    },        
            {
                // LOCALIZE THIS
                "APPLIED_ON_HEADER", "Aplicada el"
    },        
            {
                // LOCALIZE THIS
                "APPLIED_BY_HEADER", "Aplicada por"
    },
            {
                // LOCALIZE THIS
                "TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE", "La plantilla {0} no existe"
        },   
            {
                // LOCALIZE THIS
                "INSUFFICIENT_PRIVILEGES_EDIT_ERROR_MESSAGE", "No tiene privilegios suficientes para editar la plantilla {0}."
        },  
            {
                // LOCALIZE THIS
                "INSUFFICIENT_PRIVILEGES_DELETE_ERROR_MESSAGE", "No tiene privilegios suficientes para suprimir la plantilla {0}."
        },              
            {
                // LOCALIZE THIS
                "VIEW_TEMPLATE", "Ver"
        },          
            {
                // LOCALIZE THIS
                "FULL_TEMPLATE", "Completa"
            },
            {
                // LOCALIZE THIS
                "SELECT_A_TARGET", "Seleccione un destino"
            },
            {
                // LOCALIZE THIS
                "PROVIDE_USERNAME_ERROR_MESSAGE", "Introduzca un nombre de usuario"
            },     
            {
                // LOCALIZE THIS
                "PROVIDE_PASSWORD_ERROR_MESSAGE", "Introduzca una contraseña"
            },   
            {
                // LOCALIZE THIS
                "TARGET_DOES_NOT_EXIST_ERROR_MESSAGE", "El destino {0} no existe o no es de tipo {1}. Especifique un destino válido."
        },              
            {
                // LOCALIZE THIS
                "DUPLICATE_NAME_INLINE_MESSAGE", "Especifique un nombre válido para esta plantilla"
            },                        
            {
                // LOCALIZE THIS
                "EMPTY_NAME_INLINE_MESSAGE", "Especificar un nombre para esta plantilla"
            },     
            {
                // LOCALIZE THIS
                "EMPTY_NAME_ERROR_MESSAGE", "El nombre no puede estar vacío"
            },           
            {
                // LOCALIZE THIS
                "SELECT_TARGET_BUTTON_LABEL", "Seleccionar"
            },         
            {
                // LOCALIZE THIS
                "TARGETS_AWAITING_APPLY", "Destinos esperando aplicación"
            }, 
            {
                // LOCALIZE THIS
                "TEMPLATE_NAME_PROMPT", "Nombre de la Plantilla"
            },  
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_PROMPT", "Cambios Pendientes"
        },                                  
            {
                // LOCALIZE THIS
                "DELETED_TEMPLATE_STRING", "<Plantilla Suprimida>"
            },
            {
                // LOCALIZE THIS
                "TARGET_NAME", "Nombre del Destino"
            },   
            {
                    // LOCALIZE THIS
                    "TARGET_TYPE", "Tipo de Destino"
            },
             {
                // LOCALIZE THIS
                "PENDING_CHANGES_SHORT_DESC_ENABLED", "Ver Detalles de Operación de Aplicación"
            },   
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_SHORT_DESC_DISABLED", "Se ha suprimido la plantilla. La opción Ver Detalles de Operación de Aplicación no está disponible."
            },  
            {
                // LOCALIZE THIS
                "OLDER_AGENTS_INFORMATIONAL_MESSAGE", "Esta plantilla de control utiliza funciones soportadas exclusivamente por la versión 10.2 o superior " +
                "de Management Agent. Por esta razón, la plantilla sólo se puede aplicar a los destinos controlados actualmente por la versión 10.2 o " +
                "superior de Management Agent. Los destinos y los destinos miembros de grupo controlados mediante versiones anteriores de Management Agent " + 
                "no se podrán seleccionar."
    },    
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATION_BUTTON_LABEL", "Parar"
            },   
            {
                // LOCALIZE THIS
                "STOP_ALL_APPLY_OPERATIONS_BUTTON_LABEL", "Parar Todo"
            },   
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE", "Ha seleccionado parar la operación de aplicación pendiente de la plantilla {0} en el destino {1}."
            },   
            {
                // LOCALIZE THIS
                "STOP_ALL_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", "Ha seleccionado parar todas las operaciones de aplicación pendientes."
    },         
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATION_ERROR_MESSAGE", "No puede parar esta operación de aplicación pendiente. Ha fallado o ya ha terminado."
            },         
            {
                // LOCALIZE THIS
                "TEMPLATE_APPLY_CONFIRMATION_MESSAGE", "La aplicación de la plantilla de control {0} se ha ejecutado correctamente. Es posible " +
                "que haya un retraso antes de que se aplique la plantilla en todos los destinos. La columna Destinos esperando " + 
                "aplicación indica el número de destinos que aún no se han actualizado."
            },      
            {
                // LOCALIZE THIS
                "TEMPLATE_APPLY_CONFIRMATION_MESSAGE_2", "La aplicación de la plantilla de control {0} se ha ejecutado correctamente. Es posible " +
                "que haya un retraso antes de que se aplique la plantilla a todos los destinos. La columna Operaciones de Aplicación Pendientes " + 
                "indica el número de destinos que aún no se han actualizado."
    },  
            {
                // LOCALIZE THIS
                "TARGETS_AWAITING_APPLY_HEADER_SIMPLE", "Destinos esperando aplicación"
    },  
            {
                // LOCALIZE THIS
                "TARGETS_AWAITING_APPLY_HEADER", "Destinos Esperando Aplicación: Plantilla de Control {0}"
            },   
            {
                // LOCALIZE THIS
                "APPLY_OPERATIONS_HEADER_SIMPLE", "Operaciones de Aplicación"
            },
            {
                // LOCALIZE THIS
                "APPLY_OPERATIONS_HEADER", "Operaciones de Aplicación: {0}"
        }, 
            {
                // LOCALIZE THIS
                "APPLY_TEMPLATE_UDM_INSTRUCTION_TEXT", "Especifique credenciales de requisitos (nombre de usuario y contraseña) para cualquier métrica definida por el usuario y asociada a la plantilla de control. Si no se proporcionan credenciales, las métricas definidas por el usuario se interrumpirán cuando la plantilla se aplique a los destinos finales específicos."
        },  
            {
                    // LOCALIZE THIS
                    "APPLY_TEMPLATE_UDM_CREDENTIALS_TIP", "Para las plantillas que contengan métricas de host definidas por el usuario, cualquier archivo de comandos asociado a estas métricas debe residir en los destinos finales. Los archivos de comandos que no estén disponibles localmente en el destino final darán como resultado métricas definidas por el usuario interrumpidas para ese destino."
            },                 
            {
                // LOCALIZE THIS
                "DELETE_TEMPLATE_CONFIRMATION_MESSAGE", "Ha seleccionado suprimir la plantilla de control {0}. Esta plantilla tiene actualmente {1} operaciones de aplicación pendientes en los destinos en los que al menos cuenta con el privilegio de visualización. Las operaciones de aplicación pendientes siguen activas, aun cuando se elimine la propia plantilla."
            },   
            {
                // LOCALIZE THIS
                "STOP_ALL_APPLY_OPERATIONS_CHECKBOX_LABEL", "Parar Todas las Operaciones de Aplicación Pendientes para la Plantilla {0}"
            },    
            {
                // LOCALIZE THIS
                "DELETE_TEMPLATE_CONFIRMATION_TIP", "La plantilla {0} también tiene {1} operaciones de aplicación pendientes en los destinos en los que no tiene ningún privilegio. No se pueden parar las operaciones de aplicación pendientes para estos destinos."
        },                   
            {
                // LOCALIZE THIS
                "VIEW_APPLY_OPERATIONS_DROPDOWN_LABEL", "Ver"
            },     
            {
                // LOCALIZE THIS
                "PENDING_STATUS", "Operaciones Pendientes"
            },                         
            {
                // LOCALIZE THIS
                "PAST_STATUS", "Operaciones Pasadas"
            },
            {
                // LOCALIZE THIS
                "EXECUTIONG_APPLY_OPERATIONS_TIP", "No se pueden parar operaciones de aplicación en ejecución."
    },    
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_SUCCESSFUL_CONFIRMATION_MESSAGE", "La solicitud de parada de operaciones de aplicación pendientes se ha ejecutado correctamente."
    }, 
            {
                // LOCALIZE THIS
                "PROCESSING_PAGE_PRIMARY_MESSAGE", "La plantilla de control {0} se está aplicando a {1} destinos finales."
            },   
            {
                // LOCALIZE THIS
                "PROCESSING_PAGE_SECONDARY_MESSAGE", "Puede que tarde algún tiempo."
    },   
            {
                // LOCALIZE THIS
                "APPLY_TEMPLATE_ERROR_MESSAGE_SIMPLE", "Se ha producido un error al intentar aplicar la plantilla de control {0}"
            },                                              
            {
                // LOCALIZE THIS
                "PROCESSING_PAGE_HEADER", "Aplicar Plantilla de Control"
            },   
            {
                // LOCALIZE THIS
                "PROCESSING_PAGE_STEP_DESCRIPTION", "Operación de aplicación de plantilla de control en curso..."
            },  
            {
                // LOCALIZE THIS
                "ERROR_MESSAGE", "Mensaje"
            },
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE_SIMPLE", "Ha seleccionado parar las operaciones de aplicación pendientes seleccionadas."
            },  
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATION_CONFIRMATION_TIP", "Sólo puede parar operaciones de aplicación en estado Planificado y necesita el privilegio de operador en los destinos finales."
            },      
            {
                // LOCALIZE THIS
                "STOP_PENDING_APPLY_OPERATIONS_HEADER", "Parar Operaciones de Aplicación Pendientes"
            },   
            {
                // LOCALIZE THIS
                "APPLY_GENERAL_TIP", "Los valores de umbral incluyen umbrales y acciones correctivas."
                },   
                {
                        // LOCALIZE THIS
                        "APPLY_GENERAL_INLINE_TIP",  "Se eliminarán los valores de umbral para objetos controlados que sólo existen en el destino."
                },
                {
                        // LOCALIZE THIS
                        "APPLY_GENERAL_INLINE_TIP_FOR_RETAIN",  "Se mantendrán los valores de umbral para objetos controlados que sólo existen en el destino."
                },				
            {
                // LOCALIZE THIS
                "APPLY_HOST_UDM_INFORMATION_MESSAGE", "Sólo se copiarán las definiciones de métricas definidas por el usuario al aplicar esta " +
                "plantilla. Asegúrese de que todos los archivos de comandos del sistema operativo utilizados por cualquier métrica definida por " + 
                "el usuario existen en todos los destinos finales."
            },
            {
                // LOCALIZE THIS
                "STOP_ALL_PENDING_APPLY_OPERATIONS_HEADER", "Parar Todas las Operaciones de Aplicación Pendientes"
        },
            {
                // LOCALIZE THIS
                "DELETE_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", "Ha seleccionado suprimir las operaciones de aplicación pasadas seleccionadas."
        },
            {
                // LOCALIZE THIS
                "DELETE_ALL_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", "Ha seleccionado suprimir todas las operaciones de aplicación pasadas."
        }, 
            {
                // LOCALIZE THIS
                "DELETE_PAST_APPLY_OPERATIONS_PAGE_HEADER", "Suprimir Operaciones de Aplicación Pasadas"
        },       
            {
                // LOCALIZE THIS
                "DELETE_ALL_PAST_APPLY_OPERATIONS_PAGE_HEADER", "Suprimir Todas las Operaciones de Aplicación Pasadas"
        }, 
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_RESULT_INFO_SUCCESS", "La operación de parada se ha realizado correctamente."
            },
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV", "{0} de las operaciones no se ha podido parar porque no tiene privilegios de operador en los destinos finales."
            },  
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_RESULT_INFO_ALREADY_EXECUTING", "{0} de las operaciones no se ha podido parar porque ya se ha iniciado su ejecución."
            },  
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS", "Las operaciones de {0} restantes se han realizado correctamente."
            },   
            {
                // LOCALIZE THIS
                "STOP_APPLY_OPERATIONS_RESULT_ERROR", "Se ha producido un error al intentar parar las operaciones."
            },
            {
                // LOCALIZE THIS
                "STOP_DELETE_APPLY_OPERATIONS_NO_SELECTION_ERROR", "Debe seleccionar al menos una operación."
            },
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATIONS_BUTTON_LABEL", "Suprimir"
        }, 
            {
                // LOCALIZE THIS
                "DELETE_ALL_APPLY_OPERATIONS_BUTTON_LABEL", "Suprimir Todo"
    },   
            {
                // LOCALIZE THIS
                "PENDING_CHANGES_SESSION_EXPIRED", "Los datos almacenados en caché ya no están disponibles debido a la inactividad. Puede volver a intentar la operación ahora."
    },  
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATIONS_RESULT_INFO_SUCCESS", "La operación de supresión se ha realizado correctamente."
            },
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV", "{0} de las operaciones no se ha podido suprimir porque no tiene privilegios de operador en los destinos finales."
            },
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS", "Las operaciones de {0} restantes se han realizado correctamente."
            },
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATIONS_RESULT_ERROR", "Se ha producido un error al intentar suprimir las operaciones."
            },
            {
                // LOCALIZE THIS
                "PAST_APPLY_OPERATIONS_RELATED_LINK", "Operaciones de Aplicación Pasadas"
            },
            {
                // LOCALIZE THIS
                "JOB_SCHEDULED", "Planificado"
            },                              
            {
                // LOCALIZE THIS
                "JOB_EXECUTING", "En Ejecución"
            },   
            {
                // LOCALIZE THIS
                "JOB_ABORTED", "Abortado"
            },                  
            {
                // LOCALIZE THIS
                "JOB_FAILED", "Fallo"
            },          
            {
                // LOCALIZE THIS
                "JOB_COMPLETED", "Terminado"
            },                  
            {
                // LOCALIZE THIS
                "JOB_SUSPENDED", "Suspendido"
            },   
            {
                // LOCALIZE THIS
                "JOB_STOPPED", "Parado"
            },  
            {
                // LOCALIZE THIS
                "TIP", "Consejo"
            },
            {
                // LOCALIZE THIS
                "DO_YOU_WANT_TO_CONTINUE", "¿Desea continuar?"
            },
            {
                // LOCALIZE THIS
                "APPLY_OPERATION_DETAILS_BREADCRUMBS", "Detalles de Operación de Aplicación: {0}"
            },                  
            {
                // LOCALIZE THIS
                "APPLY_OPERATION_DETAILS_HEADER", "Detalles de Operación de Aplicación: Plantillas de Control {0} en Destino {1}"
            },                              
            {
                // LOCALIZE THIS
                "APPLY_OPERATION_DETAILS_DESCRIPTIVE_TEXT", "Ésta es la copia de la plantilla en el momento en que se ejecutó la operación de " +
                "aplicación de la plantilla."
            },       
            {
                // LOCALIZE THIS
                "APPLY_OPERATION_STOPPED_BY_MESSAGE", "Parado por {0} el {1}."
    },                                               
            {
                // LOCALIZE THIS
                "ACCESS_TAB_TIP_1", "El propietario tiene privilegios completos sobre la plantilla. Los superadministradores tienen privilegios " + 
                "completos sobre todas las plantillas."
            },
            {
                // LOCALIZE THIS
                "ACCESS_TAB_TIP_2", "Sólo el propietario puede cambiar el acceso de la plantilla."
            },
            {
                // LOCALIZE THIS
                "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT", "Ha seleccionado aplicar la plantilla de control {0} a {1} destinos."
            },
            {
                // LOCALIZE THIS
                "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT_UDM", "No se han definido las credenciales para al menos una métrica definida por el usuario. " + 
                "Si continúa, esto romperá la métrica definida por el usuario y provocará un error de recopilación. Puede ver los errores de recopilación " + 
                "en el subseparador Errores del separador Alertas y definir las credenciales desde la página Métricas Definidas por el Usuario del destino."
            },
            {
                // LOCALIZE THIS
                "SELECT_TARGET_CONTAINER", "Una vez que se ha definido la plantilla y se ha aplicado a los destinos, si realiza cambios en los valores " + 
                "de la plantilla, debe volver a aplicar la plantilla a los destinos afectados. Por el contrario, cualquier cambio realizado en los valores " +
                "de política y control de destinos individuales no aparecerá en la plantilla."
    },  
    
            {
                // LOCALIZE THIS
                "COPY_METRICS_FROM_TARGET_SUBHEADER", "Copiar Métricas desde Destino"
            }, 
            {
                // LOCALIZE THIS
                "ADD_POLICIES_BUTTON_LABEL", "Agregar Políticas a Plantilla"
            }, 
            {
                // LOCALIZE THIS
                "REMOVE_BUTTON_LABEL", "Eliminar Métricas de Plantilla"
        },               
            {
                // LOCALIZE THIS
                "ADD_METRICS_TARGET_SEARCH_DESCRIPTIVE_TEXT", "Seleccione un destino desde el que se puedan copiar métricas adicionales en esta plantilla."
            },  
            {
                // LOCALIZE THIS
                "EDIT_THRESHOLD_SETTINGS_TOOLTIP_NO_KEY", "Especificar Umbrales"
    },   
            {
                // LOCALIZE THIS
                "EDIT_THRESHOLD_SETTINGS_TOOLTIP_KEY", "Especificar Varios Umbrales"
    }, 
            {
                // LOCALIZE THIS
                "DELETE_APPLY_OPERATION_CONFIRMATION_TIP", "Para suprimir una operación de aplicación pasada, necesita el privilegio de operador " +
                "en el destino final."
            },  
    
    
            {
                // LOCALIZE THIS
                "DELETE_TEMPLATE_ERROR_MESSAGE", "Se ha producido un error al intentar suprimir la plantilla de control {0}."
        }, 
            {
                // LOCALIZE THIS
                "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE", "Se ha producido un error al intentar suprimir la plantilla de control {0}. " +
                "Las operaciones de aplicación pendientes no se han parado."
        },  
            {
                // LOCALIZE THIS
                "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE_2", "La plantilla de control {0} se ha suprimido correctamente pero se ha producido " +
                "un error al intentar parar las operaciones de aplicación pendientes."
            },                                                          
  
            {
                // LOCALIZE THIS
                "APPLY_NON_APPLICABLE_TARGETS_ERROR_MESSAGE", "La plantilla de control {0} no se puede aplicar a los destinos seleccionados. Compruebe " +
                "que los destinos están controlados por la versión 10.2 o superior de Management Agent."
    },                                                          
  
            {
                // LOCALIZE THIS
                "SERVICE_TEST_CHANGES_DESCRIPTIVE_TEXT", "Para revisar el estado de los cambios de pruebas de servicio, utilice la página Operaciones " +  
                "de Aplicación de los destinos finales. Hay un enlace a esta página disponible en la sección de páginas iniciales de los destinos finales."
            },                                     
            {
                // LOCALIZE THIS
                "SERVICE_TEMPLATE_APPLY_CONFIRMATION_MESSAGE", "La columna Operaciones de Aplicación Pendientes no incluye operaciones de aplicación " +
                "pendientes para pruebas de servicio. Utilice la página Operaciones de Aplicación de los destinos finales en su lugar. Hay un enlace a " + 
                "esta página disponible en la sección Enlaces Relacionados de las páginas iniciales de los destinos finales."
            },              
            {
                // LOCALIZE THIS
                "SESSION_EXPIRED", "Solicitud no válida. Seleccione un destino de origen para crear la plantilla."
            },
            {
                // LOCALIZE THIS
                "ACCESS_TAB_WARNING", "Esta plantilla ha enviado datos que pueden contener información confidencial. Los datos " +
                "enviados serán accesibles por cualquier usuario con privilegios de visualización en la plantilla."
    },         
            {
                // LOCALIZE THIS
                "TEMPLATE_HAS_POST_DATA_WARNING", "Esta plantilla ha enviado datos que pueden contener información confidencial. Revise todas las pruebas " +
                "de transacciones Web y suprima la información confidencial de los campos de envío de datos antes de guardar la plantilla."
    },
            {
                // LOCALIZE THIS
                "TYPE_MISMATCH_ERROR", "Algunas métricas con el mismo nombre pero diferente tipo ya están presentes en la plantilla."
            },
            {
                // LOCALIZE THIS
                "TYPE_MISMATCH_ERROR_TIP", "La métrica con este nombre pero diferente tipo ya existe en la plantilla."
        },   
            {
                // LOCALIZE THIS
                "TEMPLATE", "Plantilla"
        },   
            {
                // LOCALIZE THIS
                "DIFF_SETTINGS_DESC", "Los valores del destino y la plantilla son diferentes."
            },
            {
                // LOCALIZE THIS
    "OVERRIDE_DISABLED_DESC", "Sustitución desactivada: El valor de métrica para el destino no se sustituirá por el valor de plantilla"
            },
            {
                // LOCALIZE THIS
                "METRIC_MISSING_KEYS_DESC", "Sólo existe en el destino"
            },
            {
                // LOCALIZE THIS
                "METRIC_ADDITIONAL_KEYS_DESC", "Sólo existe en la plantilla"
            },
            {
                // LOCALIZE THIS
                "UDM_MARKED_FOR_DELETE_DESC", "La métrica definida por el usuario está marcada para supresión en la plantilla"
    },
            {
                // LOCALIZE THIS
                "UDM_TYPE_MISMATCH_DESC", "No coincide el tipo de métrica de la métrica definida por el usuario en la plantilla y el destino. No se aplicarán los valores de plantilla."
            },
            {
                // LOCALIZE THIS
                "COMPARE_MNTR_SETTINGS_DESC_1", "Comparar Valor de Plantilla de Control con"
            },                              
            {
                // LOCALIZE THIS
                "COMPARE_MNTR_SETTINGS_DESC_2", "Comparar Valores de Destino y Plantilla"
            },                          
            {
                // LOCALIZE THIS
                "COMPARE_MNTR_SETTINGS_DESC_3", "Seleccionar una plantilla para comparar con los destinos en {0}"
            },       
            {
                // LOCALIZE THIS
                "COMPARE_MNTR_SETTINGS_DESC_4", "Seleccionar una plantilla para comparar con {0}"
            },                  
            {
                // LOCALIZE THIS
                "COMPARE_MNTR_SETTINGS_DESC_5", "Seleccionar una plantilla"
            },                                  
            {
                // LOCALIZE THIS
                "NO_TEMPLATE_MSG_1", "No hay ninguna plantilla aplicable para {0}."
            },       
            {
                // LOCALIZE THIS
                "NO_TEMPLATE_MSG_2", "No hay ninguna plantilla para comparar con {0}."
            }, 
            {
                // LOCALIZE THIS
                "NO_TEMPLATE_MSG_3", "No hay ninguna plantilla presente en el sistema"
            }, 
            {
                // LOCALIZE THIS
                "DIFF_METRICS", "Métricas con Diferencias"
            }, 
            {
                // LOCALIZE THIS
                "DIFF_POLICIES", "Políticas con Diferencias"
            }, 
            {
                // LOCALIZE THIS
                "ALL_POLICIES", "Todas las Políticas"
        },   
        {
                            // LOCALIZE THIS
                            "APPLY_TEMPLATE", "Aplicar Plantilla"
        },                
            {
                // LOCALIZE THIS
                "DIFF_TARGETS", "Destinos con Diferencias"
            }, 
            {
                // LOCALIZE THIS
                "ALL_TARGETS", "Todos los Destinos"
            }, 
        {
                        // LOCALIZE THIS
                        "DIFFERENT", "Diferente"
        }, 
        {
                        // LOCALIZE THIS
                        "METRIC_ALREADY_EXIST", "Ya existe una métrica con el mismo nombre."
    },   
                {
                                // LOCALIZE THIS
                                "METRIC_ALREADY_EXIST_COMMENT1", "Las siguientes métricas que intenta importar de {0}({1}) ya existen en esta plantilla."
            },                 
                {
                                // LOCALIZE THIS
                                "METRIC_ALREADY_EXIST_COMMENT2", "Haga clic para continuar con la sustitución de métricas."
                },                 
            {
                        // LOCALIZE THIS
                            "SAME", "Igual"
                    },                  
            {
                        // LOCALIZE THIS
                            "COMPARISON_RESULT", "Resultado de la Comparación"
                    },       
            {
                        // LOCALIZE THIS
                            "TEMPLATE_JOB_CONFIMATION", "El trabajo Comparar Plantilla de Control {0} se ha ejecutado correctamente. Haga clic en Aceptar para seguir visualizando los resultados del trabajo."
                    }, 
            {
                        // LOCALIZE THIS
                            "COMPARE_SUMMARY_HEADER", "Resumen de Comparación de Métricas"
                    },  
            {
                                    // LOCALIZE THIS
                                        "COMPARE_SUMMARY_NO_TARGETS_DISPLAY", "El trabajo de ejecución no ha terminado aún. Refresque la página para ver los resultados del resumen de comparación o haga clic en el separador de resumen para ver el estado de los detalles de la ejecución de cada destino."
            }, 
            
            {
                                        // LOCALIZE THIS
                                        "COMPARISON_JOB_SUMMARY_DESCRIPTION", "Comparación de valores de plantilla: {0} a múltiples destinos {1}"
            },                
            {
                                                // LOCALIZE THIS
                                                "COMPARE_TEMPLATE_SETTINGS", "Comparar Valores de Plantilla {0}"
                                },                
            {
                                            // LOCALIZE THIS
                                        "UDM_TEMPLATE_DEFN_COMPARE", "Comparar Definición de Métrica Definida por el Usuario: {0}"
                                },                
            {
                                            // LOCALIZE THIS
                                        "UDM_DEFINITION_TIP_TEXT", "Para ver la comparación de las definiciones de métricas definidas por el usuario de plantillas y destinos, haga clic en el enlace de las métricas definidas por el usuario"
                            },      
            {
                                        // LOCALIZE THIS
                                        "UDM_DEFN_MISMATCH", "Hay una diferencia en la definición de métrica definida por el usuario entre {0} y {1}"
                            },  
            {
                                        // LOCALIZE THIS
                                        "UDM_DEFN_NO_MISMATCH", "No hay ninguna diferencia en la definición de métrica definida por el usuario entre {0} y {1}"
                            },  
        {
                                        // LOCALIZE THIS
                                        "UDM_EXISTS_ONLY_TEMPLATE", "La métrica definida por el usuario sólo existe en la plantilla"
                                },    
            {
                                        // LOCALIZE THIS
                                        "COMPARE_DIFF_COLUMN", "Diferencias"
                    },                                   
            {
                                    // LOCALIZE THIS
                                    "APPLY_ALL_THRESHOLDS_WITH_RETAIN", "Aplicar valores de umbral para todos los valores de clave definidos en la plantilla"
        },   
            {
                // LOCALIZE THIS
                "COMPARE_COMMON_TIP", "Comparar valores de umbral para valores de clave comunes a plantilla y destino"
            },   
            {
                // LOCALIZE THIS
                "COMPARE_FULLY_TIP", "Comparar valores de umbral para todos los valores de clave definidos en la plantilla"
            },   
            {
                // LOCALIZE THIS
                "REPLACE_ALL_RADIO", "Sustituir Totalmente"
            },   
            {
                // LOCALIZE THIS
                "APPLY_COMMON_RADIO", "Aplicar de Forma Selectiva"
        },            
            {
                // LOCALIZE THIS
                "COMPARE_COMMON_RADIO", "Comparar de Forma Selectiva"
        },            
            {
                // LOCALIZE THIS
                "APPLY_FULLY_RADIO", "Aplicar Completamente"
        },   
            {
                // LOCALIZE THIS
                "COMPARE_FULLY_RADIO", "Comparar Completamente"
            },                      
               {
                // LOCALIZE THIS
                "SETTINGS_HEADER_NEW", "Métricas con Valores de Clave"
    },            
            {
                // LOCALIZE THIS
                "APPLY_COMMON_THRESHOLDS_NEW", "Sólo los valores para valores de clave comunes a plantilla y destino se aplicarán al destino"
                },
            {
                    // LOCALIZE THIS
                    "APPLY_ALL_THRESHOLDS_NEW", "Todos los valores de clave de la plantilla se aplicarán al destino; los valores de clave adicionales del destino se eliminarán"
                },
            {
                    // LOCALIZE THIS
                    "APPLY_ALL_THRESHOLDS_WITH_RETAIN_NEW", "Todos los valores de clave de la plantilla se aplicarán al destino; los valores de clave adicionales del destino no se eliminarán"
                },
            {
                // LOCALIZE THIS
                "COMPARE_COMMON_RADIO_NEW", "Los valores de clave comunes a plantilla y destino deben coincidir"
                },                
            {
                    // LOCALIZE THIS
                    "COMPARE_COMMON_TIP_NEW",  "Los valores de clave encontrados sólo en el destino o en la plantilla no generarán diferencias"
                },
            {
                    // LOCALIZE THIS
                    "REPLACE_ALL_RADIO_NEW",  "Todos los valores de clave tanto en la plantilla como en el destino deben coincidir"
                },
            {
                    // LOCALIZE THIS
                    "REPLACE_ALL_TIP_NEW",  "Los valores de clave encontrados sólo en el destino o en la plantilla generarán diferencias"
                },
            {
                    // LOCALIZE THIS
                    "COMPARE_FULLY_RADIO_NEW",  "Todos los valores de clave de la plantilla deben coincidir con el destino"
                },
            {
                    // LOCALIZE THIS
                    "COMPARE_FULLY_TIP_NEW",  "Los valores de clave encontrados sólo en la plantilla generarán diferencias. Los valores de clave adicionales definidos en el destino no generarán diferencias"
                },
            {
                    // LOCALIZE THIS
                    "KEY_VALUE_QSN_NEW",  "¿Qué es un valor de clave?"
                },
            {
                    // LOCALIZE THIS
                    "KEY_VALUE_ANS_NEW",  "Las métricas como Espacio Disponible de Sistema de Archivos (%) pueden controlar diferentes puntos de " + 
                    "montaje. Cada punto de montaje se denomina ''valor de clave'' de la métrica Espacio Disponible de Sistema de Archivos (%). " + 
                    "Los usuarios pueden definir diferentes valores de umbral para cada punto de montaje individual (valor de clave)."
                },
        };        
}
