// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), not served by the
// registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {
}
