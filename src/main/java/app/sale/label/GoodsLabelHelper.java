/*
 * Puts product labels onto list and detail views. A label image can be drawn inline before the
 * goods name, sized to the text's line height. createLabelSpannable scales the drawable and places
 * it over a leading space. bindGoodsName first shows the plain name, then loads the marketing
 * image asynchronously and swaps in the labeled text only if the view still shows that name.
 * bindPreSellName picks a bundled presale icon over the marketing image when the goods is in
 * presale.
 */
package app.sale.label;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsLabelBean;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.image.request.DefaultRequestFactory;
import app.util.ListUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util2.AppHelper;

import java.util.List;

public class GoodsLabelHelper {

    /**
     * @param drawable     标签Drawable
     * @param targetHeight 期望的高度
     */
    public static SpannableStringBuilder createLabelText(Drawable drawable, float targetHeight, String goodsName) {
        return createLabelSpannable(
                drawable,
                targetHeight,
                goodsName
        );
    }

    /**
     * Scales to the target height and keeps the aspect ratio. For example, a 40×20 drawable with
     * target 30 gives scale 1.5, width 60, bounds (0, 0, 60, 30); widths are truncated by the int
     * cast.
     */
    public static SpannableStringBuilder createLabelSpannable(Drawable drawable, float targetHeight, String goodsName) {
        // 根据目标高宽计算缩放比例
        float widthScale = targetHeight / drawable.getIntrinsicHeight();
        int w = (int) (drawable.getIntrinsicWidth() * widthScale);
        drawable.setBounds(0, 0, w, (int) targetHeight);
        // 创建一个SpannableStringBuilder对象
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // 拼接商品名称文本
        spanStr.append(goodsName);
        // 插入两个空格
        spanStr.insert(0, "  ");
        // 自定义Span
        ImageSpan imageSpan = new ImageSpan(drawable,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER
                        : ImageSpan.ALIGN_BASELINE
        );
        // Only index 0 is covered, so the first space is drawn as the icon and the second stays as
        // a gap before the name. ALIGN_CENTER exists only from Android Q, so older versions fall
        // back to baseline alignment.
        spanStr.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 绑定属性标签
     */
    public static void bindAttributeLabel(ImageView ivProductTypeLabel, GoodsBean goodsBean) {
        // No label group, or an empty attribute image URL, hides the image view.
        if (goodsBean.getGoodsLabelGroup() == null ||
                StringUtils.isEmpty(goodsBean.getGoodsLabelGroup().getAttributeLabelImage())) {
            ViewUtils.hide(ivProductTypeLabel);
            return;
        }

        // The explicit show undoes a hide left by an earlier binding of the same view.
        ViewUtils.show(ivProductTypeLabel);
        DefaultRequestFactory.getInstance()
                .withView(ivProductTypeLabel)
                .load(goodsBean.getGoodsLabelGroup().getAttributeLabelImage())
                .withDefaultOptions()
                .intoView(ivProductTypeLabel);
    }

    /**
     * 绑定商品标签
     */
    public static void bindGoodsLabels(TextView tvLabel, List<GoodsLabelBean> list) {
        // A null or empty list hides the label view.
        if (!ListUtils.isNotEmpty(list)) {
            ViewUtils.hide(tvLabel);
            return;
        }

        boolean hasBasicLabel = list.stream()
                .anyMatch(it -> 0 == it.getType());

        // The view is visible only when at least one label has type 0. With none, it stays hidden
        // and its old text is left in place.
        ViewUtils.setVisible(hasBasicLabel, tvLabel);

        // 基础标签
        list.stream()
                .filter(it -> 0 == it.getType())
                .findFirst()
                .ifPresent(it -> tvLabel.setText(it.getShowLabel()));
    }

    /**
     * 绑定名称及促销图标
     */
    public static void bindGoodsName(TextView tvName, BaseGoodsBean goodsBean) {
        // 兜底名称
        tvName.setText(goodsBean.getGoodsName());
        // With no marketing image, the plain name set above is the final text.
        if (goodsBean.getGoodsLabelGroup() == null ||
                !StringUtils.isNotEmpty(goodsBean.getGoodsLabelGroup().getMarketingLabelImage())) {
            return;
        }

        // The image loads asynchronously into a target, not the view itself, so the result can be
        // merged into the name as a span.
        DefaultRequestFactory.getInstance()
                .withContext(tvName.getContext())
                .load(goodsBean.getGoodsLabelGroup().getMarketingLabelImage())
                .intoTarget(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> transition) {
                        // The view may have been rebound to another product meanwhile.
                        if (!TextUtils.equals(tvName.getText(), goodsBean.getGoodsName())) {
                            return;
                        }
                        // Text below 14 sp uses the full line height; larger text uses 90 %. For
                        // example, a 50 px line spacing at 16 sp gives a 45 px icon.
                        float ratio = (tvName.getTextSize() < DensityUtils.sp2px(14.0F)) ? 1f : 0.9f;
                        float targetHeight = ratio * tvName.getPaint().getFontMetricsInt(null);
                        // The span is rebuilt from the bean's name rather than the view's current
                        // text, which was just checked to match it.
                        SpannableStringBuilder sb = createLabelText(resource, targetHeight, goodsBean.getGoodsName());
                        tvName.setText(sb);
                    }
                });
    }

    /**
     * Synchronous counterpart of the marketing label path, using the same size rule, for a
     * drawable already in hand.
     */
    public static void bindLabelWithIcon(TextView textView, String label, Drawable drawable) {
        float ratio = (textView.getTextSize() < DensityUtils.sp2px(14.0F)) ? 1f : 0.9f;
        float targetHeight = ratio * textView.getPaint().getFontMetricsInt(null);
        SpannableStringBuilder span = createLabelSpannable(drawable, targetHeight, label);
        textView.setText(span);
    }

    public static void bindPreSellName(TextView textView, BaseGoodsBean goodsBean) {
        // Presale status 1 with the bundled icon available shows the icon. Any other status, or a
        // missing drawable, falls through to the marketing label path.
        if (1 == goodsBean.getPreSellActualStatus()) {
            // 预售标签图标
            Drawable drawable = AppCompatResources.getDrawable(AppHelper.getContext(), R.drawable.ic_pre_sell_label);
            if (drawable != null) {
                bindLabelWithIcon(textView, goodsBean.getGoodsName(), drawable);
                return;
            }
        }
        GoodsLabelHelper.bindGoodsName(textView, goodsBean);
    }
}
