/*
 * Keeps one list's tracked items, keyed by adapter position, plus a visible flag that controls
 * timing and reporting. Each scroll pass calls updateItems. Stored positions that are no longer
 * present are removed, with those timed at least 2000 ms while visible reported first. New
 * positions are stored, and their timers start only if the list is visible. reportItem sends an
 * item's id and adjusted index to LogReporter. removedIds and removeCount only feed a debug log
 * and are cleared at the end of every update.
 */
package tracker.exposure;

import android.util.Log;

import app.analytics.LogReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RecyclerExposure {
    /** recycler的唯一标示key */
    public String recyclerId;
    public HashMap<Integer,ExposureItem> items = new HashMap<>();
    public boolean visible = false;//recyclerView初始是不可见的
    /**
     * 只用于统计debug日志
     */
    public Set<Integer> removedIds = new HashSet<>();
    public int removeCount = 0;

    public void updateItems(HashMap<Integer, ExposureItem> containers, HashMap<Integer, ExposureItem> incoming) {
        if (incoming == null) {
            return;
        }

        Set<Integer> nAll = incoming.keySet();//新的所有集合
        Set<Integer> oAll = items.keySet(); //原有的所有集合
        Set<Integer> intersection = new HashSet<>();
        Set<Integer> pre = new HashSet<>();
        Set<Integer> lat = new HashSet<>();

        // For example, stored {2,3,4}, still-tracked {3,4} and incoming {5} give pre {2} and lat
        // {5}.
        intersection.addAll(containers.keySet());//交集
        pre.addAll(oAll);
        pre.removeAll(intersection);//移除掉这次仍在的数据,剩下就应该被移除的
        lat.addAll(nAll);
        lat.removeAll(intersection);//结果就是新进入的数据

        StringBuffer sb = new StringBuffer();
        sb.append("rvid：").append(recyclerId).append(";visible:").append(visible).append("\t");
        sb.append("交集个数：" + intersection.size() + "\t");
        sb.append("pre个数：" + pre.size() + "\t");
        sb.append("lat个数：" + lat.size() + "\t");
        Log.i("Tracker_ExpRecycleInfo", sb.toString());

        /**
         * 移除出列表
         */
        if (pre.size() >= 0 && visible) {
            // This only happens while the list is visible; while hidden, items that scrolled away
            // stay stored.
            Iterator<Integer> iterator = pre.iterator();
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                ExposureItem item = items.get(next);
                long expTime = 0;
                if (item != null) {
                    // Unstarted items are removed without a report. Example: started at 1000 with
                    // now at 3500 gives 2500, which is reported.
                    if (item.exposeStartTime > 0) {
                        expTime = System.currentTimeMillis() - item.exposeStartTime;
                        if (expTime >= 2000L && item.exposeStartTime > 0) {
                            reportItem(item);
                            if (!removedIds.contains(next)) {
                                removedIds.add(next);
                            }
                        }
                    }
                    ++removeCount;
                    Log.i("Tracker_ExpRecycleInfo", "移除的对象：index:" + items.get(next).getAdjustedIndex() +",itemId:" + items.get(next).itemId + ",expTime:" + expTime / 2000.0F + "");
                    items.remove(next);
                }
            }
        }
        /**
         * 新增列表
         */
        if (visible) {
            Set<Map.Entry<Integer, ExposureItem>> entries = incoming.entrySet();
            for (Map.Entry<Integer, ExposureItem> entry : entries) {
                entry.getValue().startExposure();
            }
        }
        // Incoming positions were untracked, so they add entries. While hidden they keep
        // exposeStartTime -1 until setVisible(true) starts them.
        items.putAll(incoming);

        if (removeCount > 0) {
            Log.i("Tracker_ExpRecycleInfo", "==================start================");
            StringBuffer output = new StringBuffer();
            output.append("哈希值为：" + recyclerId + "\t" + "移除记录：" + removedIds.size() + "\t" + "移除记录countRe：" + removeCount + "\t" + "新添记录：" + lat.size() + "\t" + "总数记录：" + items.size() + "\t");
            Log.i("Tracker_ExpRecycleInfo", output.toString());
            Log.i("Tracker_ExpRecycleInfo", "==================end================");
        }
        // Resetting here makes the counts describe only the current call.
        removedIds.clear();
        removeCount = 0;
    }

    public static void reportItem(ExposureItem exposureItem) {
        if (exposureItem == null) {
            return;
        }
        if ((exposureItem.itemId == null || exposureItem.itemId.equals(""))) {
            Log.i("Tracker_ExpRecycleInfo", "itemId is null");
            return;
        }
        Log.v("Tracker_ExpRecycleInfo", "exp_nameId:" + exposureItem.itemId);
        // The adjusted index reports "home" list positions one lower.
        LogReporter.INSTANCE.logScmEvent(exposureItem.itemId, exposureItem.getAdjustedIndex());
    }

    /**
     *  nameId:%s, isVisible:%s
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("nameId:").append(recyclerId).append(", isVisible:").append(visible);
        return stringBuilder.toString();
    }

}
