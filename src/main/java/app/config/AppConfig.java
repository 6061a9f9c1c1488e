/*
 * Mutable static strings for source, campaign and id type.
 */
package app.config;

public final class AppConfig {
   public static String source = "";
   public static String campaign = "";
   public static String idType = "ID";
   public static final AppConfig INSTANCE = new AppConfig();
}
