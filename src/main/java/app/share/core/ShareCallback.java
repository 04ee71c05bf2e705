/*
 * Receives the outcome of a share attempt as a ShareResultModel.
 */
package app.share.core;

import com.ixrotix.panda.android.lib.share.base.entity.ShareResultModel;

/**
 * <p>分享回调接口</p>
 *
 */

public interface ShareCallback {

    void onShareResult(ShareResultModel resultModel);

}
