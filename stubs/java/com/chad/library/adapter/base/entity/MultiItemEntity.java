// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by the
// registry: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the
 * layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
