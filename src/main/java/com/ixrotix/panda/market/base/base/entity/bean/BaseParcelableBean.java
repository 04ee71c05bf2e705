/*
 * Common abstract root for Parcelable beans; it adds no members of its own.
 */
package com.ixrotix.panda.market.base.base.entity.bean;

import android.os.Parcelable;

public abstract class BaseParcelableBean implements Parcelable {
}
