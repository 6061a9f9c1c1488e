package com.cynonex.neptune.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * 说明: base 容器
 */
public abstract class BaseActivity extends RxAppCompatActivity {

  public abstract int getFragmentContentId();

  public abstract Fragment getFragment();

  public abstract int getLayout();

  public abstract void handleIntent(Intent intent);

  public void initView(){}

  public abstract void initData();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayout());
    handleIntent(getIntent());
    addFragmentToActivity();
    initView();
    initData();
  }

  private void addFragmentToActivity() {
    // A fragment already in the container, such as one restored after recreation, is kept as it
    // is, so getFragment is only asked, and its fragment added, when none is found.
    Fragment fragment = getSupportFragmentManager().findFragmentById(getFragmentContentId());
    if (fragment == null) {
      fragment = getFragment();
    } else {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // adds the fragment to the content container
    transaction.add(getFragmentContentId(), fragment, null);
    transaction.commit();
  }



  public HashMap viewCache;

  public void clearViewCache() {
    if (viewCache != null) viewCache.clear();
  }

  public View findCachedViewById(int viewId) {
    // The cache is created on first lookup. A view that is not found is stored as null and
    // searched for again on the next call.
    if (viewCache == null) viewCache = new HashMap();
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }


}
