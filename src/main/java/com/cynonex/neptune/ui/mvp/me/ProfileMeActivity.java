package com.cynonex.neptune.ui.mvp.me;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import com.pasaruang.kid.duanchun.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public final class ProfileMeActivity extends RxAppCompatActivity {

    public ProfileMeActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_me);
        // Adds a ProfileMeFragment into container_layout on a first start; after recreation the
        // fragment manager has restored it.
        if (savedInstanceState == null) {
            FragmentTransaction transact = this.getSupportFragmentManager().beginTransaction();
            transact.add(R.id.container_layout, new ProfileMeFragment(), null);
            transact.commit();
        }
    }

}
