/*
 * Opens one JDBC connection to a MySQL database from host, port, database name and credentials,
 * then creates the players table if it is missing, with uuid as its primary key. If opening the
 * connection throws, the trace is printed and getConnection returns null; if only the table step
 * throws, the open connection is still returned.
 */
package me.wellatix.moderation.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class MySql {

    private Connection connection;

    public MySql(String host, int port, String database, String user, String password) {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);

            try (Statement statement = connection.createStatement()) {
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS players (uuid VARCHAR(36) NOT NULL PRIMARY KEY, name VARCHAR(16) NOT NULL, mode BOOLEAN NOT NULL)");
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }
}
