// Stand-in for the IDE's AppDatabaseConnPanel: the wizard page that picks a database connection
// (a named one of AppDatabaseConnections, or a new one from host, port, SID, user and password,
// saved under its name). Leaving it connects (a thin JDBC URL) and puts the connection's Database
// under "DBObjectProvider" and its name under "CHOSEN_DB_CONN_NAME" in the wizard's values.
package oracle.jdeveloper.db.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.db.AppDatabaseConnections;
import oracle.jdeveloper.db.DatabaseConnections;

public class AppDatabaseConnPanel extends DefaultTraversablePanel {
    private final JComboBox<String> name = new JComboBox<String>();
    private final JTextField host = new JTextField(20);
    private final JTextField port = new JTextField(6);
    private final JTextField sid = new JTextField(12);
    private final JTextField user = new JTextField(12);
    private final JPasswordField password = new JPasswordField(12);

    public AppDatabaseConnPanel() {
        setLayout(new GridBagLayout());
        name.setEditable(true);
        String[] labels = { "Connection Name:", "Host Name:", "Port:", "SID:", "User Name:", "Password:" };
        java.awt.Component[] fields = { name, host, port, sid, user, password };
        for (int i = 0; i < labels.length; i++) {
            JLabel l = new JLabel(labels[i]);
            l.setLabelFor(fields[i]);
            add(l, gbc(0, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 5, 3, 5)));
            add(fields[i], gbc(1, i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                               new Insets(3, 5, 3, 5)));
        }
        name.addActionListener(e -> fill());
    }

    /** Shows the chosen named connection's properties. */
    private void fill() {
        Properties p = AppDatabaseConnections.getAppDatabaseConnections().getProperties(chosenName());
        if (p == null)
            return;
        host.setText(p.getProperty("hostname", ""));
        port.setText(p.getProperty("port", ""));
        sid.setText(p.getProperty("sid", ""));
        user.setText(p.getProperty("user", ""));
        password.setText(p.getProperty("password", ""));
    }

    private String chosenName() {
        Object o = ((JTextComponent) name.getEditor().getEditorComponent()).getText();
        return o == null ? "" : o.toString().trim();
    }

    public void onEntry(TraversableContext tc) {
        name.removeAllItems();
        for (String n : AppDatabaseConnections.getAppDatabaseConnections().getConnectionNames())
            name.addItem(n);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        String conn = chosenName();
        if (conn.length() == 0)
            throw new TraversalException("Choose a database connection.");
        Properties p = new Properties();
        p.setProperty("hostname", host.getText().trim());
        p.setProperty("port", port.getText().trim());
        p.setProperty("sid", sid.getText().trim());
        p.setProperty("user", user.getText().trim());
        p.setProperty("password", new String(password.getPassword()));
        try {
            Class.forName("oracle.jdbc.OracleDriver");
            DatabaseConnections all = AppDatabaseConnections.getAppDatabaseConnections();
            all.addConnection(conn, p);
            Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + p.getProperty("hostname") + ":"
                                                       + p.getProperty("port") + ":" + p.getProperty("sid"),
                                                       p.getProperty("user"), p.getProperty("password"));
            tc.put("DBObjectProvider", new Database(conn, c, p.getProperty("user")));
            tc.put("CHOSEN_DB_CONN_NAME", conn);
        } catch (Exception e) {
            throw new TraversalException(e.getMessage());
        }
    }
}
