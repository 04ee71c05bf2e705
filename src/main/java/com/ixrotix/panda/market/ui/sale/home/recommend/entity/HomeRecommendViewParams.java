/*
 * Wraps one HomeRecommendBean as view parameters that can cross a Parcel. writeToParcel lets the
 * base class write first and then appends the bean as a nested Parcelable. The Parcel constructor
 * reads that bean back using the bean's class loader, and CREATOR routes through that constructor.
 */
package com.ixrotix.panda.market.ui.sale.home.recommend.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class HomeRecommendViewParams extends BaseViewParams {

  public HomeRecommendBean homeRecommendBean;

  public HomeRecommendViewParams(HomeRecommendBean homeRecommendBean) {
    this.homeRecommendBean = homeRecommendBean;
  }

  public HomeRecommendBean getHomeRecommendBean() {
    return homeRecommendBean;
  }

  public void setHomeRecommendBean(HomeRecommendBean homeRecommendBean) {
    this.homeRecommendBean = homeRecommendBean;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.homeRecommendBean, flags);
  }

  public HomeRecommendViewParams() {
  }

  public HomeRecommendViewParams(Parcel in) {
    // The bean class's own loader is passed so its CREATOR can be found when unparceling; a bean
    // written as null comes back as null.
    this.homeRecommendBean = in.readParcelable(
        HomeRecommendBean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HomeRecommendViewParams> CREATOR =
      new Parcelable.Creator<HomeRecommendViewParams>() {
        @Override
        public HomeRecommendViewParams createFromParcel(Parcel source) {
          return new HomeRecommendViewParams(source);
        }

        @Override
        public HomeRecommendViewParams[] newArray(int size) {
          return new HomeRecommendViewParams[size];
        }
      };
}
