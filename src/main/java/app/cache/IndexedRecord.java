package app.cache;

/**
 * Adds a public priority field to BaseRecord; PriorityScheduler queues these records.
 */
public abstract class IndexedRecord extends BaseRecord {
   public int priority;
}
