// Stand-in for the vendor application server's principal of a signed-in realm user.
package oracle.security.jazn.oc4j;

import java.security.Principal;

import oracle.security.jazn.spi.xml.XMLRealmUser;

public class JAZNUserAdaptor implements Principal {
    private final XMLRealmUser user;

    public JAZNUserAdaptor(XMLRealmUser user) {
        this.user = user;
    }

    public String getName() {
        return user.getName();
    }

    public XMLRealmUser getRealmUser() {
        return user;
    }
}
