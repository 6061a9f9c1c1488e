package app.cache;

/**
 * A unit of work a scheduler runs.
 */
public abstract class BaseRecord implements Runnable {
}
