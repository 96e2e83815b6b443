/*
 * Defines the common read interface for a YAML-backed file: typed lookups by dotted path, plus
 * color and placeholder parsing of text.
 */
package me.wellatix.moderation.files;

import java.util.List;

import org.bukkit.entity.Player;

public interface KFiles {

    String getString(String path);
    String parseColor(String string, Player player);
    List<String> getList(String path);
    List<String> parseColorList(List<String> list);
    int getInt(String path);
    boolean getBoolean(String path);

}
