/*
 * Starts the launcher activity on its own, sets the portal value in its view model directly and
 * reads the next activity it starts. This is done once for each outcome: no portal, a portal not
 * marked usable, and a usable portal with id 101. Only the last opens the main screen; the other
 * two open the location error page. The unusable portal's address is carried in that page's view
 * params.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.address.location.error.LocationErrorActivity;
import com.ixrotix.panda.market.ui.account.address.location.error.entity.LocationErrorViewParams;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's answer to the portal: only a usable one opens the main screen; a null or unusable one opens the
 * location error page, with the portal's address when there is one.
 */
@RunWith(BackendRunner.class)
public class PortalBranchesTest {

    @Test
    public void onlyAUsablePortalOpensTheMainScreen() {
        Intent none = after(null);
        assertEquals(LocationErrorActivity.class.getName(), none.getComponent().getClassName());

        // A new bean with only an address set is not marked usable, so it takes the error branch
        // with its address.
        PortalBean unusable = new PortalBean();
        unusable.setAddress("Paris");
        Intent outside = after(unusable);
        assertEquals(LocationErrorActivity.class.getName(), outside.getComponent().getClassName());
        LocationErrorViewParams params = outside.getParcelableExtra(DefaultViewParams.KEY_VIEW_PARAMS);
        assertEquals("Paris", params.getAddressText());

        PortalBean usable = new PortalBean();
        usable.setUseable(true);
        usable.setPortalId(101L);
        assertEquals(MainActivity.class.getName(), after(usable).getComponent().getClassName());
    }

    /**
     * The unchecked cast lets the test set the view model's portal value directly; it fails if the
     * holder is not a MutableLiveData.
     */
    @SuppressWarnings("unchecked")
    private Intent after(PortalBean portal) {
        LoadingActivity loading = (LoadingActivity) AppHost.create().start(new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        ((MutableLiveData<PortalBean>) loading.getViewModelInstance().getPortal()).setValue(portal);
        // Setting the value runs the launcher's observer, and nextStarted returns the intent it
        // issued in response.
        return AppHost.nextStarted();
    }
}
