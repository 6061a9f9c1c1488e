/*
 * Tracks which RecyclerView items have been on screen and reports those that stayed visible at
 * least 2000 ms. Each list is keyed by its exp_view_name_id tag, and the static recyclerInfos map
 * holds one RecyclerExposure per key. bindRecycler adds a scroll listener that calls
 * reportExposure, which sorts the visible positions into tracked and new items for updateItems.
 * setVisible starts the timers when a list is shown; when the list is hidden, it reports
 * long-enough exposures and resets the timers. Lists start hidden, so nothing is timed until
 * setVisible(true) is called for a registered key.
 */
package tracker.exposure;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ExposureHelper {
    private static final String TAG = "Tracker_ExposureHelper";
    /** 曝光recyclerViews信息汇总 */
    public static HashMap<String,RecyclerExposure> recyclerInfos = new HashMap<>();

    /**
     * Splits the first through the last visible positions into already-tracked items and newly seen ones, then hands
     * both maps to updateItems. Only LinearLayoutManager lists are handled.
     */
    public static void reportExposure(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The loop covers the range inclusively, e.g. first 3 and last 6 visit positions
                // 3, 4, 5 and 6.
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                String recyclerKey = getRecyclerKey(recyclerView);
                // getOrCreateInfo creates the entry when it is absent, so the null check below
                // always passes.
                RecyclerExposure recyclerExposure = getOrCreateInfo(recyclerKey);
                if (recyclerExposure != null) {
                    Log.d(TAG, "lastItemPosition:" + lastItemPosition + ",firstItemPosition:" + firstItemPosition);
                    // items collects newly seen positions as fresh ExposureItems. gotContainer
                    // keeps the stored objects of positions that are already tracked, so their
                    // timers keep running.
                    HashMap<Integer, ExposureItem> items = new HashMap<>();
                    HashMap<Integer, ExposureItem> gotContainer = new HashMap<>();
                    // If the first visible position exceeds the last, both maps stay empty, so updateItems treats every
                    // tracked item as gone.
                    for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                        View view = linearLayoutManager.findViewByPosition(i);

                        ExposureItem item = recyclerExposure.items.get(i);
                        if (item == null) {
                            if (view == null) {
                                // An untracked position with no laid-out view ends the whole pass
                                // before updateItems runs, so nothing is added or removed this
                                // time.
                                return;
                            }
                            Object tag = view.getTag(R.id.homePageScmTag);
                            if (tag == null) {
                                Log.i(TAG, "scm is null, recycler code is" + getRecyclerKey(recyclerView) + ",position:" + i);
                                // Views without a homePageScmTag tag are never tracked, and neither are
                                // views whose tag is an empty string.
                                continue;
                            }
                            // The tag is expected to be a String id.
                            String id = (String)tag;
                            if (id != null && !id.equals("")) {
                                String listKey = getRecyclerKey(recyclerView);
                                ExposureItem newItem = new ExposureItem();
                                newItem.itemId = id;
                                newItem.index = i;
                                newItem.listKey = listKey;
                                items.put(i, newItem);
                            } else {
                                Log.i(TAG, "scm is null, recycler code is" + getRecyclerKey(recyclerView) + ",position:" + i);
                            }
                        } else {
                            gotContainer.put(i, item);
                        }
                    }

                    // Stored positions found in neither map are dropped, and reported first if
                    // exposed long enough. New positions are stored.
                    recyclerExposure.updateItems(gotContainer, items);
                }
            }
        }
    }

    public static RecyclerExposure getOrCreateInfo(final String key) {
        RecyclerExposure recyclerExposure = recyclerInfos.get(key);
        // A list is registered the first time its key is seen, and the same object is returned on
        // every later call.
        if (recyclerExposure == null) {
            recyclerExposure = new RecyclerExposure();
            recyclerExposure.recyclerId = key;
            recyclerInfos.put(recyclerExposure.recyclerId, recyclerExposure);
        }
        return recyclerExposure;
    }

    /**
     * 切换RecyclerView的可见状态：可见时开始曝光计时，不可见时上报已满足时长的曝光并重置计时
     */
    public static void setVisible(RecyclerView recyclerView, boolean visible) {
        if (recyclerView == null) {
            Log.i(TAG, "Exposure recycleView is null");
        } else {
            RecyclerExposure recyclerExposure = recyclerInfos.get(getRecyclerKey(recyclerView));
            // Only an actual change of visibility touches the timers, and lists that were never
            // registered are skipped. The state log below runs on every call.
            if (recyclerExposure != null && (visible != recyclerExposure.visible)) {
                if (visible) {
                    Set<Map.Entry<Integer, ExposureItem>> entries = recyclerExposure.items.entrySet();
                    for (Map.Entry<Integer, ExposureItem> entry : entries) {
                        entry.getValue().startExposure();
                    }
                } else {
                    Set<Map.Entry<Integer, ExposureItem>> entries = recyclerExposure.items.entrySet();
                    Iterator<Map.Entry<Integer, ExposureItem>> iterator = entries.iterator();
                    long now = System.currentTimeMillis();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, ExposureItem> next = iterator.next();
                        ExposureItem item = next.getValue();
                        // The stored flag is true here, so only the duration matters. The
                        // exposeStartTime > 0 check excludes reset items, whose -1 would otherwise
                        // pass the duration test. Example: started at 10000 and hidden at 12500
                        // gives 2500, which is reported; hidden at 11000 gives 1000, which is not.
                        if (now - item.exposeStartTime >= 2000L && recyclerExposure.visible) {
                            if (item.exposeStartTime > 0) {
                                RecyclerExposure.reportItem(item);
                            }
                        }
                        // Items stay in the map with the timer reset, so showing the list again
                        // restarts them.
                        item.exposeStartTime = -1;
                        Log.i("Tracker_ExpViewInfo", "index:+" + item.index + "重置曝光时间");
                    }
                }
                // This flag also controls whether updateItems reports and starts timers.
                recyclerExposure.visible = visible;
            }
            Set<Map.Entry<String, RecyclerExposure>> entries = recyclerInfos.entrySet();
            Iterator<Map.Entry<String, RecyclerExposure>> iterator = entries.iterator();

            Log.i(TAG, "===============recycleView visible change start====================");
            StringBuffer output = new StringBuffer();


            while (iterator.hasNext()) {
                Map.Entry<String, RecyclerExposure> next = iterator.next();
                output.append(next.getValue().toString());
                output.append("\n");
            }
            Log.i(TAG, output.toString());
            Log.i(TAG, "===============recycleView visible change end======================");
        }
    }

    /**
     * Returns the tag's string form, or null when the view or tag is missing.
     */
    public static String getRecyclerKey(RecyclerView recyclerView) {
        Object expName = null;
        if (recyclerView != null) {
            expName = recyclerView.getTag(R.id.exp_view_name_id);
            if (expName != null) {
                return expName.toString();
            }
        }
        return null;
    }

    public static void bindRecycler(RecyclerView recyclerView) {
        // Lists without a name tag are never bound. Each call adds another listener, so binding
        // the same view twice runs reportExposure twice per scroll.
        if (recyclerView == null || recyclerView.getTag(R.id.exp_view_name_id) == null) {
            Log.i(TAG, "Exposure recycleView is null");
        } else {
            // Registering here lets setVisible find the entry before the first scroll.
            RecyclerExposure recyclerExposure = getOrCreateInfo(getRecyclerKey(recyclerView));
            Log.d(TAG, "start up addOnScrollListener");
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    reportExposure(recyclerView);
                }
            });
        }
    }
}
