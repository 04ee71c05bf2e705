/*
 * Shows a popup advert in a dialog with a transparent window, an image loaded from a locally
 * stored file and a close button. Opening it records a browse tracking event. Tapping the image
 * opens the advert's deep link, if there is one, and records a click event. Any tap handled here
 * closes the dialog. Every dismissal posts true to HomePopWindowManager's status LiveData.
 */
package com.ixrotix.panda.market.ui.sale.home.advert;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.advert.entity.HomeAdvertViewParams;

import app.image.request.DefaultRequestFactory;
import app.util.StringUtils;
import app.dialog.CommonDialogFragment;
import app.tracking.TrackEvents;
import app.barcode.ReportHelper;
import app.sale.home.popwindow.HomePopWindowManager;
import home.advert.HomeAdvertViewModel;

public class HomeAdvertDialogFragment extends CommonDialogFragment<HomeAdvertViewParams, HomeAdvertViewModel> {

    @BindView(R.id.iv_advert_image)
    public ImageView ivAdvertImage;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @Override
    public Class<HomeAdvertViewModel> getViewModelClass() {
        return HomeAdvertViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Without a window the method returns before it loads the image or tracks the browse
        // event.
        if (window == null) return;
        // Colour 0 is fully transparent, so only the layout's own content shows around the advert.
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (getParams().getAdvertModel() != null)
            DefaultRequestFactory.getInstance().withFragment(this).load(getParams().getAdvertModel().getPicLocalPath()).into(ivAdvertImage);

        if (getParams().getAdvertModel() != null && getParams().getAdvertModel().getAdTrackEventBean() != null) {
            TrackEvents.trackAdClick("home_popup_browse", getParams().getAdvertModel().getAdTrackEventBean());
        }
    }

    @Override
    public void onSaveState(Bundle state) {
        setClickListeners(ivClose, ivAdvertImage);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // postValue lets the update be queued from any thread. It runs on every dismissal,
        // whichever view closed the dialog.
        HomePopWindowManager.getStatusLiveData().postValue(true);
    }

    @Override
    public void onViewClick(View view) {
        // Clicks on the close button skip this block and only dismiss.
        if (view.getId() == R. id.iv_advert_image && getParams().getAdvertModel() != null) {
            if (StringUtils.isNotEmpty(getParams().getAdvertModel().getDeepLink()))
                ReportHelper.report(this, getParams().getAdvertModel().getDeepLink());
            if (getParams().getAdvertModel().getAdTrackEventBean() != null) {
                TrackEvents.trackAdClick("home_popup_click", getParams().getAdvertModel().getAdTrackEventBean());
            }
        }
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R. layout.dialog_fragment_home_advert;
    }
}
