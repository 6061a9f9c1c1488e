/*
 * Handles an install-referrer broadcast by copying its "referrer" extra into the disk cache under
 * two keys and into shared preferences, then handing the same intent to Adjust's receiver.
 */
package com.cynonex.neptune.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.referrer.ReferrerInfo;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;

import com.adjust.sdk.AdjustReferrerReceiver;

public class InstallTrackingReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive (Context context, Intent intent)
  {
    if (intent == null) {
      return;
    }

    String s = intent.getStringExtra("referrer");
    String referrerLog = "REFERRER----" + s;
    Logger.d(referrerLog);

    // A missing extra is still logged, as "REFERRER----null", but nothing is stored; Adjust gets
    // the intent either way.
    if (s != null) {
      CacheDiskUtils.getInstance().put("INSTALL_REFERRER", s);
      CacheDiskUtils.getInstance().put(ReferrerInfo.INSTANCE.getUid()+"", s);
      SPUtils.getInstance().put("referrer", s);
    }

    new AdjustReferrerReceiver().onReceive(context, intent);
  }
}
