package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_pt_BR extends ListResourceBundle{
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The _pt_BR suffix means getBundle chooses this table only for Portuguese with country BR.
     * Other Portuguese locales find no bundle of their own and fall back along getBundle's
     * candidate list.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
		 { "WEBDAV_URL", "WEBDAV URL" },
		 { "WEBDAV_USER_NAME", "Nome do Usu\u00e1rio WEBDAV" },
		 { "WEBDAV_PASSWORD", "Senha WEBDAV" },
		 { "WEBDAV_STATUS", "Status WEBDAV"},
		 { "WEBDAV_RETRY_INTERVAL", "Intervalo de Repeti\u00e7\u00e3o (min)"},
		 { "WEBDAV_NUMRETRIES", "N\u00famero Total de Repeti\u00e7\u00f5es"},
		 { "WEBDAV_TIMEOUT", "Timeout da Conex\u00e3o"},
		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"}, 
		 { "WEBDAV_COLLECTION_INTERVAL", "Intervalo de Coleta (minutos)"},
		 { "WEBDAV_COPY_FILE", "Arquivo WEBDAV para C\u00f3pia"},
		 { "WEBDAV_TARGET_DIRECTORY", "Diret\u00f3rio Alvo do WEBDAV"}
    };
}
