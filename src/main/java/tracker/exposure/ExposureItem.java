/*
 * Holds one tracked list item: its position, id, list key and timer start, where -1 means not
 * timing. startExposure sets the start time, getAdjustedIndex lowers "home" list positions by one,
 * and toString logs the elapsed seconds.
 */
package tracker.exposure;

import android.util.Log;

public class ExposureItem {
    public long exposeStartTime = -1L;//曝光开始时间
    public int index;//对象位置
    public String itemId = null; /** 内部id名称 */
    public String listKey;

    public int getAdjustedIndex() {
        if (listKey != null && listKey.equals("home")) {
            return index - 1;
        } else {
            return index;
        }
    }
    public void startExposure() {
        exposeStartTime = System.currentTimeMillis();
        Log.i("Tracker_ExpViewInfo", "index:+" + index + "开始曝光");
    }
    @Override
    public String toString() {
        long expTime = 0;
        expTime = System.currentTimeMillis() - exposeStartTime;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("index:").append(index).append(",itemId:").append(itemId).append(",expTime:").append((expTime / 1000.0F)).append("s");
        return stringBuilder.toString();
    }
}
