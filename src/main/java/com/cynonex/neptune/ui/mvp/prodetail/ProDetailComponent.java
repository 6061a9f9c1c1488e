/*
 * Declares the single entry point that fills a ProDetailFragment's injected members.
 */
package com.cynonex.neptune.ui.mvp.prodetail;

public interface ProDetailComponent {
   void inject(ProDetailFragment fragment);
}
