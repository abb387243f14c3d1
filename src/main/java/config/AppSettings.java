package config;

/**
 * Build-time switches of the app.
 */
public final class AppSettings {
    // Shows the radio in the drawer and the options menu.
    public static boolean showRadio = true;
}
