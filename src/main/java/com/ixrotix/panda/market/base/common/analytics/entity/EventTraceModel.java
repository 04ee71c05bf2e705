/*
 * Describes an analytics event: an event name, optional string key/value segments and the page
 * config the event belongs to. The public constructor rejects a null page or an empty name, and
 * each setter returns this so calls can be chained. Parceling covers only the name and the
 * segments. The page is never written, so an instance rebuilt from a Parcel has a null page. The
 * Parcel constructor also skips checkConstructorParams, so no validation is run on the rebuilt
 * name.
 */
package com.ixrotix.panda.market.base.common.analytics.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import app.event.NavigationConfig;
import com.alibaba.android.arouter.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTraceModel extends BaseParcelableBean {

    // 事件码
    public String eventName;
    // 事件参数
    public Map<String, String> segments;
    // 页面配置
    public NavigationConfig page;

    public EventTraceModel(String evtName, NavigationConfig page) {
        checkConstructorParams(evtName, page);
        this.eventName = evtName;
        this.page = page;
    }

    /**
     * The page is checked first, so when both arguments are bad the exception reports the page.
     */
    private void checkConstructorParams(String evtName, NavigationConfig page) {
        if (null == page) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() page is null！！！");
        }

        // An evtName for which TextUtils.isEmpty returns true is rejected here.
        if (TextUtils.isEmpty(evtName)) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() eventName is empty！！！");
        }
    }

    public String getEventName() {
        return eventName;
    }

    public NavigationConfig getPage() {
        return page;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public EventTraceModel setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventTraceModel setPage(NavigationConfig pageConfig) {
        this.page = pageConfig;
        return this;
    }

    public EventTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    /**
     * Prints the page through its own toString, followed by the name and the segments map.
     */
    public String toString() {
        return this.page + ", evtName:" + this.eventName + ", segs:" + this.segments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventName);
        // A null map is written as size 0, the same as an empty map, so both come back from a
        // Parcel as a null segments field.
        if (null == this.segments) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.segments.size());
            // After the count, each entry is written as its key followed by its value; for
            // example, two segments produce the count 2 and then four strings.
            for (Map.Entry<String, String> item : this.segments.entrySet()) {
                dest.writeString(item.getKey());
                dest.writeString(item.getValue());
            }
        }
    }

    public EventTraceModel(Parcel in) {
        this.eventName = in.readString();
        int segSize = in.readInt();
        // A count of 0 leaves segments null rather than creating an empty map.
        if (segSize > 0) {
            this.segments = new HashMap<>(segSize);
            for (int i = 0; i < segSize; i++) {
                String key = in.readString();
                String value = in.readString();
                // Pairs are read in the order they were written; a repeated key would keep only
                // its last value.
                this.segments.put(key, value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventTraceModel> CREATOR = new Creator<EventTraceModel>() {
        @Override
        public EventTraceModel createFromParcel(Parcel source) {
            return new EventTraceModel(source);
        }

        @Override
        public EventTraceModel[] newArray(int size) {
            return new EventTraceModel[size];
        }
    };
}
