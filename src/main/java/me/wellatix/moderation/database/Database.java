/*
 * Reads and writes one row per player in the players table, keyed by the UUID's text form, through
 * PreparedStatements on a connection the caller opens and keeps open. Each method prints and
 * swallows SQLException, so a failed read answers false and a failed write does nothing. setMode
 * only updates an existing row, so a player needs playerCreate first, and playerExists tells which
 * of the two to call.
 */
package me.wellatix.moderation.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class Database {

    private Database() {
    }

    public static boolean getMode(Connection connection, UUID uuid) {
        try (PreparedStatement statement = connection.prepareStatement("SELECT mode FROM players WHERE uuid = ?")) {
            statement.setString(1, uuid.toString());

            try (ResultSet result = statement.executeQuery()) {
                // False both when no row matches and when the stored mode is false, so
                // playerExists is the way to tell these cases apart.
                return result.next() && result.getBoolean("mode");
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static void setMode(Connection connection, UUID uuid, boolean mode) {
        try (PreparedStatement statement = connection.prepareStatement("UPDATE players SET mode = ? WHERE uuid = ?")) {
            statement.setBoolean(1, mode);
            statement.setString(2, uuid.toString());
            statement.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public static boolean playerExists(Connection connection, UUID uuid) {
        try (PreparedStatement statement = connection.prepareStatement("SELECT uuid FROM players WHERE uuid = ?")) {
            statement.setString(1, uuid.toString());

            try (ResultSet result = statement.executeQuery()) {
                return result.next();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static void playerCreate(Connection connection, UUID uuid, String name, boolean mode) {
        // uuid is the primary key of the table MySql creates, so inserting the same player twice
        // fails and the error is only printed.
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO players (uuid, name, mode) VALUES (?, ?, ?)")) {
            statement.setString(1, uuid.toString());
            statement.setString(2, name);
            statement.setBoolean(3, mode);
            statement.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
}
