package com.renmedor.fun.entity.item;

/**
 * A picture picked for a comment (its file path); without a path it is the add cell (as find's).
 */
public class ImageItem extends com.renmedor.find.entity.item.ImageItem {
}
