package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_es extends ListResourceBundle{

	/**
	 * Returns the same static array on every call, and ListResourceBundle caches its pairs after
	 * the first load.
	 */
	public Object[][] getContents() {
		return contents;
	}
	
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
		 { "WEBDAV_URL", "WEBDAV URL" },
		 { "WEBDAV_USER_NAME", "Usuario de WEBDAV" },
		 { "WEBDAV_PASSWORD", "Contrase\u00f1a de WEBDAV" },
		 { "WEBDAV_STATUS", "Estado de WEBDAV"},
		 { "WEBDAV_RETRY_INTERVAL", "Intervalo de Reintentos (minutos)"},
		 { "WEBDAV_NUMRETRIES", "N\u00famero Total de Reintentos"},
		 { "WEBDAV_TIMEOUT", "Timeout de Conexi\u00f3n"},
		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
		 { "WEBDAV_COLLECTION_INTERVAL", "Intervalo de Recopilaci\u00f3n (minutos)"},
		 { "WEBDAV_COPY_FILE", "Archivo WEBDAV a Copiar"},
		 { "WEBDAV_TARGET_DIRECTORY", "Directorio de Destino WEBDAV"}
    };
}
