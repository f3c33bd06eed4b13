// Stand-in for the vendor JDBC driver's DatabaseChangeRegistration: a registration for database
// change notification, which a standard driver does not offer.
package oracle.jdbc.dcn;

public interface DatabaseChangeRegistration {
}
