/*
 * Logging levels, each carrying a fixed integer from 0 for no logs up to 5 for errors.
 */
package obfuscated;

public enum LogLevel {
    NO_LOGS(0),
    LOG_LEVEL_VERBOSE(1),
    LOG_LEVEL_INFO(2),
    LOG_LEVEL_DEBUG(3),
    LOG_LEVEL_WARN(4),
    LOG_LEVEL_ERROR(5);

    public int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
