package unnamed;

/** The kind of config that the main-business service asks the main module to use (getConfigType; null: its own). */
public enum ConfigType {
}
