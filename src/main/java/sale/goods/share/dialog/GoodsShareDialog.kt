/*
 * Shows a bottom-anchored dialog for sharing a goods item to WeChat (friend or timeline) or
 * Facebook, or for copying its link. Once the view model's share data arrives, bindShareData
 * stores it, loads the icon and hint, and applies the app's current language. The radio group can
 * then switch the language. The chosen language sets the title and description on screen, which
 * the WeChat path reads back from the views, and the language parameter that buildShareUrl
 * appends. Each share path sets the user's share status, registers a builder with ShareManager,
 * shares and sends a tracking event.
 */
package sale.goods.share.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.activity.LanguageManager
import app.barcode.ClipboardHelper
import app.binding.RadioFilterBinding
import app.dialog.CommonDialogFragment
import app.image.request.DefaultRequestFactory
import app.sale.label.ShareHintUtils
import app.share.core.ShareCallback
import app.share.core.ShareManager
import app.share.wechat.WeChatFriendBuilder
import app.share.wechat.WeChatShareBuilder
import app.share.wechat.WeChatTimelineBuilder
import app.tracking.ImageLoader
import app.tracking.TrackEvents
import app.user.UserConfig
import app.util.DensityUtils
import app.util.ViewUtils
import app.util2.AppHelper
import com.ixrotix.panda.android.lib.share.base.entity.ShareResultModel
import com.ixrotix.panda.android.lib.share.facebook.FacebookShareBuilder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.base.base.application.BaseApplication
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareBean
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareViewParams

/**
 * Acts as the ShareCallback for every builder it registers, so share results come back to
 * onShareResult.
 */
class GoodsShareDialog : CommonDialogFragment<GoodsShareViewParams, GoodsShareViewModel>(),
    ShareCallback {
    /**
     * Null until bindShareData runs; the icon, texts and URL read from it through safe calls.
     */
    var shareBean: GoodsShareBean? = null
    /**
     * Language code appended to the share URL; setLanguage replaces it and keeps even codes it
     * does not recognise.
     */
    private var language = "EN"
    private var _binding: RadioFilterBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding: RadioFilterBinding
        get() = checkNotNull(_binding)

    override fun getViewModelClass(): Class<GoodsShareViewModel> = GoodsShareViewModel::class.java

    override fun onInitData(bundle: Bundle) {
        // Full-width dialog anchored to the bottom of the screen
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(R.drawable.bg_share_dialog)
            it.attributes?.gravity = Gravity.BOTTOM
            it.attributes?.windowAnimations = R.style.shareDialogAnimation
        }
    }

    override fun onSaveState(bundle: Bundle) {
        ViewUtils.setOnClickListener(this, binding.text6, binding.text8, binding.text9, binding.text4, binding.text1)
        // Each of the three radio choices maps to a code that setLanguage handles; any other
        // checked id is ignored.
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.text8_radio1 -> setLanguage("EN")
                R.id.text8_radio2 -> setLanguage("CN")
                R.id.text8_radio3 -> setLanguage("TC")
                else -> Unit
            }
        }
    }

    override fun onShow(bundle: Bundle) {
        // Each call starts a new request and observes a fresh LiveData, so every show fetches
        // again; the observer is tied to this fragment's lifecycle.
        viewModel.loadShareData().observe(this) { bindShareData(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        _binding = RadioFilterBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view hierarchy is not kept after the view is gone; reading binding after
        // this throws.
        _binding = null
        // Releases what ShareManager holds for this context once the view is destroyed.
        ShareManager.getInstance().unregister(context2)
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.text1_image -> dismiss()
            R.id.text4_layout -> {
                shareToWeChat(false)
            }
            R.id.text2_layout -> {
                shareToWeChat(true)
            }
            R.id.text9_layout -> {
                shareToFacebook()
            }
            R.id.text6 -> {
                // Copies the same language-tagged URL that the share paths send.
                ClipboardHelper.copyText(this, buildShareUrl())
                val userConfig = UserConfig.getInstance()
                // The status is set and then applied, the same steps as in each share path.
                userConfig.setShareGoodsStatus(true)
                userConfig.apply()
                TrackEvents.trackShareClick(shareBean?.title?.cn,
                    "\u590d\u5236\u94fe\u63a5",
                    params.goodsDetailsBean.goodsId,params.goodsDetailsBean.originalPrice,params.goodsDetailsBean.price,params.goodsDetailsBean.goodsSkuId)
            }
        }
    }

    /**
     * isFriends true picks the WeChat friend builder, and false picks the timeline builder.
     */
    fun shareToWeChat(isFriends: Boolean) {
        val userConfig = UserConfig.getInstance()
        userConfig.setShareGoodsStatus(true)
        userConfig.apply()
        val shareManager = ShareManager.getInstance()
        val builder = createShareHandler(isFriends)
        builder.setType(105)
        // Title and description are read from the on-screen text views, so they follow the
        // language last passed to setLanguage.
        builder.setTitle(binding.text2.text.toString())
        builder.setDescription(binding.text7.text.toString())
        builder.setImageUrl(shareBean?.icon)
        builder.setWebpageUrl(buildShareUrl())
        builder.setCallback(this)
        // This dialog is the builder's callback, so the outcome of this share reaches
        // onShareResult.
        shareManager.register(builder).share()
        TrackEvents.trackShareClick(shareBean?.title?.cn,
            if (isFriends) "\u5fae\u4fe1" else "\u670b\u53cb\u5708",
            params.goodsDetailsBean.goodsId,params.goodsDetailsBean.originalPrice,params.goodsDetailsBean.price,params.goodsDetailsBean.goodsSkuId)
    }

    private fun createShareHandler(isFriends: Boolean): WeChatShareBuilder {
        val baseApplication = BaseApplication.getInstance()
        val appConfig = AppHelper.getAppComponent()
        // Both builders use the same app id, taken from the app component.
        val weChatAppId = appConfig.wechatAppId
        return if (isFriends) {
            WeChatFriendBuilder(baseApplication, weChatAppId)
        } else {
            WeChatTimelineBuilder(baseApplication, weChatAppId)
        }
    }

    fun shareToFacebook() {
        val userConfig = UserConfig.getInstance()
        userConfig.setShareGoodsStatus(true)
        userConfig.apply()
        val shareManager = ShareManager.getInstance()
        val builder = FacebookShareBuilder(context2)
        builder.setCallbackCode(105)
        // Facebook receives only the share URL, passed as the title; no description or image is
        // set.
        builder.setTitle(buildShareUrl())
        builder.setCallback(this)
        shareManager.register(builder).share()
        TrackEvents.trackShareClick(shareBean?.title?.cn,
            "FB",
            params.goodsDetailsBean.goodsId,params.goodsDetailsBean.originalPrice,params.goodsDetailsBean.price,params.goodsDetailsBean.goodsSkuId)
    }

    fun buildShareUrl(): String {
        // For example, an H5 URL ending in ?id=7 with language TC gives ?id=7&language=TC. Because
        // & is appended directly, the parameter only parses as a query parameter if the URL
        // already has a query string.
        return "${shareBean?.shareH5Url}&language=${language}"
    }

    override fun onShareResult(shareResultModel: ShareResultModel) {
        // Only result code 2 shows the result message; any other code produces nothing.
        if (2 == shareResultModel.resultCode) {
            progressDelegate.showMessage(shareResultModel.resultMessage)
        }
    }

    fun setLanguage(lan: String) {
        language = lan
        // Unrecognised codes fall back to the English texts, while language keeps the raw code for
        // the URL.
        binding.text2.text = when (lan) {
            "EN" -> shareBean?.title?.en
            "CN" -> shareBean?.title?.cn
            "TC" -> shareBean?.title?.tc
            else -> shareBean?.title?.en
        }
        binding.text7.text = when (lan) {
            "EN" -> shareBean?.content?.en
            "CN" -> shareBean?.content?.cn
            "TC" -> shareBean?.content?.tc
            else -> shareBean?.content?.en
        }
    }

    fun bindShareData(shareBean: GoodsShareBean) {
        this.shareBean = shareBean
        // The icon is center-cropped with 4dp rounded corners, and a placeholder shows while it
        // loads.
        DefaultRequestFactory.getInstance().withContext(context2).load(shareBean.icon).placeholder(ImageLoader.loadPlaceholderImage(context2, 4)).centerCrop().roundedCorners(DensityUtils.dp2px(4f)).into(binding.image)
        // The hint is built from the goods' activity status, the share currency and the red packet
        // price.
        binding.text3.text = ShareHintUtils.buildShareHint(this,
            params.goodsDetailsBean.isActivityStatus,
            shareBean.currency,
            params.goodsDetailsBean.redPacketPrice)
        // Applied last, after shareBean is set, so the title and description fill in from the new
        // data in the app's current language.
        setLanguage(LanguageManager.getInstance().languageCode)
    }
}
