/*
 * Supplies French display strings for the same fifteen keys as the base bundle, selected by the
 * _fr suffix. Unlike the other bundles, accented letters here are written literally rather than
 * escaped.
 */
package oracle.sysman.eml.gensvc.test.webdav.resources;

import java.util.ListResourceBundle;

public class WEBDAVTestResource_fr extends ListResourceBundle{

	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * Because the copy-file and target-directory labels contain literal accented letters, the
     * compiler must read this file with an encoding that holds them, or those two values change.
     */
    static final Object[][] contents = {
         { "WEBDAV_TEST_NAME", "WEBDAV" },
         { "WEBDAV_TEST_GROUP_NAME", "STRAY" },
 		 { "WEBDAV_URL", "WEBDAV URL" },
 		 { "WEBDAV_USER_NAME", "Nom utilisateur WEBDAV" },
 		 { "WEBDAV_PASSWORD", "Mot de passe WebDAV" },
 		 { "WEBDAV_STATUS", "Statut WEBDAV"},
 		 { "WEBDAV_RETRY_INTERVAL", "Intervalle entre les tentatives (mn)"},
 		 { "WEBDAV_NUMRETRIES", "Nombre total de tentatives"},
 		 { "WEBDAV_TIMEOUT", "Temporisation de la connexion"},
 		 { "WEBDAV_STATUS_DESC", "WEBDAV_STATUS_DESC"},
 		 { "WEBDAV_CONNECT_TIME_DESC", "WEBDAV_CONNECT_TIME_DESC"},
 		 { "WEBDAV_COPY_TIME_DESC", "WEBDAV_COPY_TIME_DESC"},
 		 { "WEBDAV_COLLECTION_INTERVAL", "Intervalle de collecte (minutes)"},
 		 { "WEBDAV_COPY_FILE", "Fichier WEBDAV à copier"},
 		 { "WEBDAV_TARGET_DIRECTORY", "Répertoire cible WEBDAV"}
    };
}
