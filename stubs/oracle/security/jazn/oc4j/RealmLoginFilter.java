// Stand-in for the vendor application server's container login of a web application's users against
// a security realm: a servlet filter (WEB-INF/web.xml maps it on the pages that need it, its init
// parameter "realm" names the realm of JAZNConfig) that asks for the user name and password by
// HTTP BASIC authentication and passes on a request whose user principal is the one the server
// gives, a JAZNUserAdaptor over the realm user whose password the realm accepts.
package oracle.security.jazn.oc4j;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.spi.xml.XMLRealmUser;

public class RealmLoginFilter implements Filter {
    private String realm;

    public void init(FilterConfig config) {
        realm = config.getInitParameter("realm");
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        String auth = ((HttpServletRequest)req).getHeader("Authorization");
        XMLRealmUser user = null;
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] login = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            user = JAZNConfig.getJAZNConfig().getRealmManager().getRealm(realm).getUserManager().getUser(login[0]);
            if (user != null && (login.length < 2 || !user.authenticate(login[1])))
                user = null;
        }
        if (user == null) {
            ((HttpServletResponse)res).setHeader("WWW-Authenticate", "Basic realm=\"" + realm + "\"");
            ((HttpServletResponse)res).sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        final Principal principal = new JAZNUserAdaptor(user);
        chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest)req) {
            public Principal getUserPrincipal() {
                return principal;
            }

            public String getRemoteUser() {
                return principal.getName();
            }

            public String getAuthType() {
                return BASIC_AUTH;
            }
        }, res);
    }

    public void destroy() {
    }
}
