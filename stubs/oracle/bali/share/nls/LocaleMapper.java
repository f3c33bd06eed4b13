// Stand-in for the vendor UI share library's LocaleMapper: maps a client's locale to the locale an
// application is translated into.
package oracle.bali.share.nls;

import java.util.Locale;

public interface LocaleMapper {

    Locale mapLocale(Locale locale);
}
