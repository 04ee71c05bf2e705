/*
 * Feeds a product picture carousel through two item providers. Entries whose type is
 * GoodsPictureBean.TYPE_VIDEO go to the placeholder provider, which wraps the FrameLayout given to
 * the constructor. All other entries go to the picture provider, which loads the primary picture.
 * When mediaUrl is set, a picture item at the head of the list, or right after a leading video
 * entry, also shows a frame of that video.
 */
package app.goods.details.picture;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsPictureBean;

import app.image.request.DefaultRequestFactory;
import app.util.StringUtils;

import java.util.List;

/**
 * Each bean's type chooses the holder: getItemType returns 1 for type 2 and 2 for any other type, matching
 * the getItemViewType values of PlaceholderHolder and PictureHolder.
 */
public class GoodsPictureAdapter extends com.chad.library.adapter.base.BaseProviderMultiAdapter<GoodsPictureBean> {

  /**
   * Video address used for the banner frame; while it is null or empty, isBannerPosition is always
   * false.
   */
  public String mediaUrl;

  public GoodsPictureAdapter(FrameLayout container) {
    addItemProvider(new PlaceholderHolder(container));
    addItemProvider(new PictureHolder());
  }

  @Override
  public int getItemType(List<? extends GoodsPictureBean> data, int position) {
    if (data.get(position).getType() == GoodsPictureBean.TYPE_VIDEO) {
      return 1;
    }
    return 2;
  }

  ///视频链接
  public void setMediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
  }

  ///是否是视频顶部轮播位置
  public final boolean isBannerPosition(GoodsPictureBean bean) {
    if (StringUtils.isEmpty(mediaUrl)) {
      return false;
    }
    int position = getItemPosition(bean);
    if (position == 0) {
      return true;
    } else return position == 1 && getItem(position - 1).getType() == GoodsPictureBean.TYPE_VIDEO;
  }

  ///占位ViewHolder
  public class PlaceholderHolder extends com.chad.library.adapter.base.provider.BaseItemProvider<GoodsPictureBean> {

    public FrameLayout container;

    public PlaceholderHolder(FrameLayout container) {
      this.container = container;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Every holder made by this provider wraps the same container instance instead of inflating
      // a layout, so the 0 from getLayoutId is not inflated here and convert has nothing to bind.
      return new BaseViewHolder(container);
    }

    @Override
    public int getItemViewType() {
      return 1;
    }

    @Override
    public int getLayoutId() {
      return 0;
    }

    @Override
    public void convert(@NonNull  BaseViewHolder holder, GoodsPictureBean data) {

    }
  }

  ///图片ViewHolder
  public class PictureHolder extends com.chad.library.adapter.base.provider.BaseItemProvider<GoodsPictureBean> {
    @Override
    public int getItemViewType() {
      return 2;
    }

    @Override
    public int getLayoutId() {
      return R.layout.goods_picture_video_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoodsPictureBean item) {
      ImageView imageView = holder.getView(R.id.go_picture);
      DefaultRequestFactory.getInstance()
          .withContext(getContext())
          .load(item.getPrimaryPic())
          .placeholder(R.drawable.goods_picture_loading)
          .error(R.drawable.goods_picture_loading)
          .into(imageView);

      int position = holder.getBindingAdapterPosition();
      boolean isBanner = isBannerPosition(item);
      // go_media_container is hidden for non-banner items. For a banner it is shown and gets the
      // video frame of mediaUrl loaded into it as an ImageView.
      holder.setGone(R.id.go_media_container, !isBanner);
      /// 视频位置
      if (isBanner) {
        DefaultRequestFactory.getInstance()
            .withContext(getContext())
            .load(mediaUrl)
            .videoFrame()
            .into((ImageView) holder.getView(R.id.go_media_container));
      }
    }
  }
}
