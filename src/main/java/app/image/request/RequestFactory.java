/*
 * Creates an options object of type T scoped to a host (an activity, a fragment, a context or a
 * view) so settings can be chained onto it.
 */
package app.image.request;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.options.BaseRequestOptions;

/**
 * 图片加载请求的创建接口，按不同的宿主创建请求选项
 */
public interface RequestFactory<T extends BaseRequestOptions> {
    T withActivity(FragmentActivity activity);

    T withFragment(Fragment fragment);

    T withContext(Context context);

    T withView(View view);

}
