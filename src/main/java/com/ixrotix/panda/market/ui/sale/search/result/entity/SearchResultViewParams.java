/*
 * Passes the search text to the search result screen as parcelable view parameters built on
 * BaseViewParams, and the static CREATOR rebuilds an instance from a Parcel through the Parcel
 * constructor.
 */
package com.ixrotix.panda.market.ui.sale.search.result.entity;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class SearchResultViewParams extends BaseViewParams {

    public String searchText;

    public SearchResultViewParams(String searchText) {
        this.searchText = searchText;
    }


    public String getSearchText() {
        return searchText;
    }


    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Base class fields go first, then the search text.
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchText);
    }

    /**
     * Leaves searchText null until setSearchText is called.
     */
    public SearchResultViewParams() { }

    public SearchResultViewParams(android.os.Parcel in) {
        // readString gives back null when null was written, so a missing search text stays null
        // after the round trip.
        this.searchText = in.readString();
    }

    public static final android.os.Parcelable.Creator<SearchResultViewParams> CREATOR = new android.os.Parcelable.Creator<SearchResultViewParams>() {
        @Override
        public SearchResultViewParams createFromParcel(android.os.Parcel source) { return new SearchResultViewParams(source); }

        @Override
        public SearchResultViewParams[] newArray(int size) { return new SearchResultViewParams[size]; }
    };
}
