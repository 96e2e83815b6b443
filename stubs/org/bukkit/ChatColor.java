// Stand-in for the Spigot 1.8.8 server.
package org.bukkit;

public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, keeps the code letter's case.
        return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9A-FK-OR])", "\u00A7$1");
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
    }
}
