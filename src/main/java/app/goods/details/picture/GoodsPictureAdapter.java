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
 * Each bean's type chooses the holder: i returns 1 for type 2 and 2 for any other type, matching
 * the g values of PlaceholderHolder and PictureHolder.
 */
public class GoodsPictureAdapter extends i.f.a.a.a.c<GoodsPictureBean> {

  public String mediaUrl;

  public GoodsPictureAdapter(FrameLayout container) {
    e(new PlaceholderHolder(container));
    e(new PictureHolder());
  }

  @Override
  public int i(List<? extends GoodsPictureBean> data, int position) {
    if (data.get(position).getType() == 2) {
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
    } else return position == 1 && getItem(position - 1).getType() == 2;
  }

  ///占位ViewHolder
  public class PlaceholderHolder extends i.f.a.a.a.n.a<GoodsPictureBean> {

    public FrameLayout container;

    public PlaceholderHolder(FrameLayout container) {
      this.container = container;
    }

    @Override
    public BaseViewHolder m(@NonNull ViewGroup parent, int viewType) {
      // Every placeholder holder wraps the same container passed to the adapter.
      return new BaseViewHolder(container);
    }

    @Override
    public int g() {
      return 1;
    }

    @Override
    public int h() {
      return 0;
    }

    @Override
    public void a(@NonNull  BaseViewHolder holder, GoodsPictureBean data) {

    }
  }

  ///图片ViewHolder
  public class PictureHolder extends i.f.a.a.a.n.a<GoodsPictureBean> {
    @Override
    public int g() {
      return 2;
    }

    @Override
    public int h() {
      return R.layout.goods_picture_video_item;
    }

    @Override
    public void a(@NonNull BaseViewHolder holder, GoodsPictureBean item) {
      ImageView imageView = holder.getView(R.id.go_picture);
      DefaultRequestFactory.getInstance()
          .withContext(f())
          .load(item.getPrimaryPic())
          .placeholder(R.drawable.goods_picture_loading)
          .error(R.drawable.goods_picture_loading)
          .into(imageView);

      int position = holder.getBindingAdapterPosition();
      boolean isBanner = isBannerPosition(item);
      // Hidden for non-banner items so a reused holder does not keep an earlier video frame.
      holder.setGone(R.id.go_media_container, !isBanner);
      /// 视频位置
      if (isBanner) {
        DefaultRequestFactory.getInstance()
            .withContext(f())
            .load(mediaUrl)
            .videoFrame()
            .into((ImageView) holder.getView(R.id.go_media_container));
      }
    }
  }
}
