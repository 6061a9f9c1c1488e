/*
 * Runtime-retained marker annotation with no members, so reflection can read it on whatever it
 * annotates.
 */
package com.cynonex.neptune.ui.mvp.home;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention( RetentionPolicy.RUNTIME)
public @interface HomeFragmentScope {
}
