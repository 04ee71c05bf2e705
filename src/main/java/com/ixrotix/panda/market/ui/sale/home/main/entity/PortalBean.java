/*
 * Holds one portal's location data (portal, region and city ids, country, address, a usable flag
 * and an age limit) and makes it Parcelable so it can be passed between Android components. The
 * parent's fields are written and read first, then this class's fields in one fixed order.
 * writeToParcel and the Parcel constructor must therefore stay in step: adding, removing or
 * reordering a field in only one of them shifts every later read.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

public class PortalBean extends BaseDataBean {
    public long portalId;
    public String portalName;
    public String country;
    public long regionId;
    public long cityId;
    public boolean useable;
    public String address;
    public int confineAge;


    public String getAddress() {
        return address;
    }

    public long getCityId() {
        return cityId;
    }

    public int getConfineAge() {
        return confineAge;
    }

    public String getCountry() {
        return country;
    }

    public long getPortalId() {
        return portalId;
    }

    public String getPortalName() {
        return portalName;
    }

    public long getRegionId() {
        return regionId;
    }

    public boolean isUseable() {
        return useable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setConfineAge(int confineAge) {
        this.confineAge = confineAge;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPortalId(long portalId) {
        this.portalId = portalId;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setUseable(boolean useable) {
        this.useable = useable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its own fields first, and the Parcel constructor calls super(in)
        // first, so both sides consume the same leading section.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.portalId);
        dest.writeLong(this.cityId);
        dest.writeLong(this.regionId);
        dest.writeString(this.address);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.useable ? (byte) 1 : (byte) 0);
        dest.writeString(this.country);
        dest.writeString(this.portalName);
        dest.writeInt(this.confineAge);
    }

    public PortalBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three longs, address, the flag byte,
     * country, name, then the int.
     */
    public PortalBean(Parcel in) {
        super(in);
        this.portalId = in.readLong();
        this.cityId = in.readLong();
        this.regionId = in.readLong();
        this.address = in.readString();
        this.useable = in.readByte() != 0;
        this.country = in.readString();
        this.portalName = in.readString();
        this.confineAge = in.readInt();
    }

    /**
     * Android uses this creator to rebuild PortalBean instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<PortalBean> CREATOR = new Parcelable.Creator<PortalBean>() {
        @Override
        public PortalBean createFromParcel(Parcel source) {
            return new PortalBean(source);
        }

        @Override
        public PortalBean[] newArray(int size) {
            return new PortalBean[size];
        }
    };
}
