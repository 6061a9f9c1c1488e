/*
 * Lazily created shared scheduler for IndexedRecord items, timed in milliseconds and ordered by
 * PriorityComparator in a PriorityBlockingQueue.
 */
package app.cache;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PriorityScheduler extends AbstractScheduler<IndexedRecord> {
   public static PriorityScheduler instance = null;

   public PriorityScheduler() {
      super(PriorityScheduler.class.getName(), TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(11, new PriorityComparator()));
   }

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized PriorityScheduler getInstance() {
      if(instance == null) {
         instance = new PriorityScheduler();
      }

      return instance;
   }
}
