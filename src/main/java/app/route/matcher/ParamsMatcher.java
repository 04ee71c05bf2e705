/*
 * Single predicate that tests whether a BaseAnalyticsFragment matches.
 */
package app.route.matcher;

import app.fragment.BaseAnalyticsFragment;

public interface ParamsMatcher {
    boolean matches(BaseAnalyticsFragment view);
}
