/*
 * Contract for the generated component: inject fills a DeclarActivity's dependencies.
 */
package com.cynonex.neptune.ui.mvp.declar;

import com.cynonex.neptune.ui.activity.DeclarActivity;

public interface DeclarComponent {
    void inject(DeclarActivity activity);
}
