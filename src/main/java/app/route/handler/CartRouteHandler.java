/*
 * Deep-link handler for the cart host that opens the cart screen route and ignores any query
 * parameters.
 */
package app.route.handler;

import android.net.Uri;

import app.deeplink.parser.DeepLinkParser;

public class CartRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "cart";
    }

    @Override
    public void parseUri(Uri uri) {
        openUrl("/app/ui/account/cart/CartActivity");
    }
}
